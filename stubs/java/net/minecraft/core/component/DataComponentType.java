// Stand-in of Minecraft 1.21.1.
package net.minecraft.core.component;

/** A key of an item stack's data. */
public final class DataComponentType<T> {
}
