/*
 * Makes a shapeless recipe whose output is built from the scanner found in the grid rather than
 * from a fresh stack. The constructor copies a decoded vanilla shapeless recipe, and the nested
 * Serializer wraps vanilla's codecs so both data files and network packets decode straight into
 * this class.
 */
package com.obsania.oresense.recipe;

import com.mojang.serialization.MapCodec;
import com.obsania.oresense.OreSense;
import com.obsania.oresense.item.ScannerItem;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapelessRecipe;

/**
 * A shapeless recipe whose result keeps the data of the scanner in the grid (saved filter, damage),
 * so upgrading a scanner loses neither.
 */
public class KeepDataShapelessRecipe extends ShapelessRecipe {

    public KeepDataShapelessRecipe(ShapelessRecipe recipe) {
        // The vanilla shapeless result does not depend on registries, so an empty lookup is enough
        // to copy it.
        super(recipe.getGroup(), recipe.category(), recipe.getResultItem(RegistryAccess.EMPTY), recipe.getIngredients());
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        // Called first so the item and count to craft come from the recipe itself.
        ItemStack result = super.assemble(input, registries);
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.getItem() instanceof ScannerItem) {
                // Takes the first scanner in slot order and copies its components onto the result
                // item; in the upgrade test a damage of 1 and the coal filter carry over into an
                // advanced scanner at 1/128.
                return stack.transmuteCopy(result.getItem(), result.getCount());
            }
        }
        // With no scanner in the grid, the plain vanilla output is returned.
        return result;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return OreSense.KEEP_DATA_SHAPELESS.get();
    }

    /** Same JSON and network form as the vanilla shapeless recipe. */
    public static class Serializer implements RecipeSerializer<KeepDataShapelessRecipe> {
        /**
         * The way back is the identity, since this class is a ShapelessRecipe and encodes in the
         * vanilla form.
         */
        private static final MapCodec<KeepDataShapelessRecipe> CODEC =
                RecipeSerializer.SHAPELESS_RECIPE.codec().xmap(KeepDataShapelessRecipe::new, recipe -> recipe);
        private static final StreamCodec<RegistryFriendlyByteBuf, KeepDataShapelessRecipe> STREAM_CODEC =
                RecipeSerializer.SHAPELESS_RECIPE.streamCodec().map(KeepDataShapelessRecipe::new, recipe -> recipe);

        @Override
        public MapCodec<KeepDataShapelessRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, KeepDataShapelessRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
