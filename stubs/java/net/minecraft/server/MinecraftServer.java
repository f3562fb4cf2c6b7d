// Stand-in of Minecraft 1.21.1: the levels it runs are made beside it.
package net.minecraft.server;

public class MinecraftServer {
}
