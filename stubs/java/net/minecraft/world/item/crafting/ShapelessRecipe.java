// Stand-in of Minecraft.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.mojang.serialization.MapCodec;
import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

/** Its ingredients are items. */
public class ShapelessRecipe implements Recipe<CraftingInput> {
	private final String group, category;
	private final ItemStack result;
	private final List<Item> ingredients;

	public ShapelessRecipe(String group, String category, ItemStack result, List<Item> ingredients) {
		this.group = group;
		this.category = category;
		this.result = result;
		this.ingredients = ingredients;
	}

	public String getGroup() { return group; }
	public String category() { return category; }
	public ItemStack getResultItem(HolderLookup.Provider registries) { return result; }
	public List<Item> getIngredients() { return ingredients; }
	@Override public RecipeSerializer<?> getSerializer() { return RecipeSerializer.SHAPELESS_RECIPE; }
	/**
	 * Only the result's item and count carry over here; Minecraft copies the whole result stack,
	 * data included.
	 */
	@Override public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) { return new ItemStack(result.getItem(), result.getCount()); }

	/** Each ingredient takes one item of the grid, in any order, and no item is left over. */
	@Override
	public boolean matches(CraftingInput input, Level level) {
		List<Item> left = new ArrayList<>(ingredients);
		return input.items().stream().allMatch(stack -> stack.isEmpty() || left.remove(stack.getItem())) && left.isEmpty();
	}

	public static class Serializer implements RecipeSerializer<ShapelessRecipe> {
		private static final MapCodec<ShapelessRecipe> CODEC = new MapCodec<>(json -> {
			List<Item> ingredients = new ArrayList<>();
			json.getAsJsonArray("ingredients").forEach(ingredient -> ingredients.add(item(ingredient.getAsJsonObject().get("item"))));
			var result = json.getAsJsonObject("result");
			// A recipe without a category fails here; Minecraft falls back to MISC.
			return new ShapelessRecipe(json.has("group") ? json.get("group").getAsString() : "",
					json.get("category").getAsString(), new ItemStack(item(result.get("id")), result.get("count").getAsInt()), ingredients);
		});
		private static final StreamCodec<RegistryFriendlyByteBuf, ShapelessRecipe> STREAM_CODEC =
				new StreamCodec<>(buf -> (ShapelessRecipe) buf.remove(), RegistryFriendlyByteBuf::add);

		private static Item item(JsonElement id) {
			return Objects.requireNonNull(Registries.ITEM.get(ResourceLocation.parse(id.getAsString())), id.getAsString());
		}

		@Override public MapCodec<ShapelessRecipe> codec() { return CODEC; }
		@Override public StreamCodec<RegistryFriendlyByteBuf, ShapelessRecipe> streamCodec() { return STREAM_CODEC; }
	}
}
