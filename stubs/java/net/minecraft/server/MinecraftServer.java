// Stand-in of Minecraft 1.21.1.
package net.minecraft.server;

/** Its levels are made beside it. */
public class MinecraftServer {
}
