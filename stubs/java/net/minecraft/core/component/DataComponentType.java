// Stand-in of Minecraft.
package net.minecraft.core.component;

/** A key of an item stack's data. */
public final class DataComponentType<T> {
}
