// Stand-in of Minecraft 1.21.1: a key of an item stack's data.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
