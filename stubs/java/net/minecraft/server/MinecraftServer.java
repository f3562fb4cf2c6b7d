// Stand-in of Minecraft.
package net.minecraft.server;

public class MinecraftServer {
}
