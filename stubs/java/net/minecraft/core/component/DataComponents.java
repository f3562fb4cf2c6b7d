// Stand-in of Minecraft.
package net.minecraft.core.component;

import net.minecraft.world.item.component.CustomData;

/**
 * Component types here carry no codecs.
 */
public final class DataComponents {
	public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>();
	public static final DataComponentType<Integer> DAMAGE = new DataComponentType<>();
}
