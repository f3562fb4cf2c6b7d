// Stand-in of Minecraft.
package net.minecraft.network.protocol;

public enum PacketFlow { SERVERBOUND }
