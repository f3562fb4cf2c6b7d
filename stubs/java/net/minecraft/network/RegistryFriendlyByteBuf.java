// Stand-in of Minecraft.
package net.minecraft.network;

import java.util.ArrayDeque;

/** The integrated server's connection passes values in memory, in order. */
public class RegistryFriendlyByteBuf extends ArrayDeque<Object> {
}
