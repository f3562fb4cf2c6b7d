// Stand-in of Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;

/** Here a registry's key is the registry itself. */
public final class Registries {
	/**
	 * Unknown minecraft ids yield fresh plain blocks and items here, unlike the game's fixed
	 * vanilla entries.
	 */
	public static final Registry<Block> BLOCK = new Registry<>(id -> new Block());
	public static final Registry<Item> ITEM = new Registry<>(id -> new Item(new Item.Properties()));
	public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = new Registry<>(null);
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(null);

	static {
		RECIPE_SERIALIZER.register(ResourceLocation.withDefaultNamespace("crafting_shapeless"), RecipeSerializer.SHAPELESS_RECIPE);
	}
}
