// Stand-in of Minecraft 1.21.1.
package net.minecraft.network;

import java.util.ArrayDeque;

/** The integrated server's connection passes values in memory, in order. */
public class RegistryFriendlyByteBuf extends ArrayDeque<Object> {
}
