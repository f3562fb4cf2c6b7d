// Stand-in of Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public final class Blocks {
	public static final Block AIR = get("air"), STONE = get("stone"), DEEPSLATE = get("deepslate"), COAL_ORE = get("coal_ore"),
			IRON_ORE = get("iron_ore"), DEEPSLATE_IRON_ORE = get("deepslate_iron_ore"), GOLD_ORE = get("gold_ore"),
			DIAMOND_ORE = get("diamond_ore"), EMERALD_ORE = get("emerald_ore");

	private static Block get(String id) { return Registries.BLOCK.get(ResourceLocation.withDefaultNamespace(id)); }
}
