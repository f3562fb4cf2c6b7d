// Stand-in of Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
	public static final Item AIR = get("air"), REDSTONE = get("redstone"), IRON_INGOT = get("iron_ingot");

	private static Item get(String id) { return Registries.ITEM.get(ResourceLocation.withDefaultNamespace(id)); }
}
