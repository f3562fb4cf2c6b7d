package com.obsania.oresense;

import com.obsania.oresense.item.ScannerItem;
import com.obsania.oresense.recipe.KeepDataShapelessRecipe;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * OreSense — Mod de NeoForge.
 *
 * Registra los tres escaneres de minerales ({@link ScannerItem}), la receta sin forma que conserva
 * los datos y la pestaña creativa del mod.
 */
@Mod(OreSense.MODID)
public class OreSense {

    /** Identificador unico del mod. */
    public static final String MODID = "oresense";

    /** Registro diferido: todos los items del mod se registran a traves de aqui. */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);

    /** Registro de serializadores de recetas. */
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, MODID);

    /** Pestaña creativa propia del mod. */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /** El escaner basico. */
    public static final DeferredItem<Item> BASIC_SCANNER = ITEMS.register("basic_scanner", () ->
            new ScannerItem(ScannerTier.BASIC, new Item.Properties()));

    /** El escaner avanzado. */
    public static final DeferredItem<Item> ADVANCED_SCANNER = ITEMS.register("advanced_scanner", () ->
            new ScannerItem(ScannerTier.ADVANCED,
                    new Item.Properties().rarity(Rarity.UNCOMMON)));

    /** El escaner maestro. */
    public static final DeferredItem<Item> MASTER_SCANNER = ITEMS.register("master_scanner", () ->
            new ScannerItem(ScannerTier.MASTER,
                    new Item.Properties().rarity(Rarity.RARE)));

    /** Los escaneres en orden de nivel. */
    public static final List<DeferredItem<Item>> SCANNERS =
            List.of(BASIC_SCANNER, ADVANCED_SCANNER, MASTER_SCANNER);

    /** Receta sin forma que conserva los datos del item. */
    public static final DeferredHolder<RecipeSerializer<?>, KeepDataShapelessRecipe.Serializer>
            KEEP_DATA_SHAPELESS = RECIPE_SERIALIZERS.register("keep_data_shapeless",
            KeepDataShapelessRecipe.Serializer::new);

    /** Unica pestaña creativa, con los tres escaneres. */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB = TABS.register("main",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup." + MODID))
                    // El icono de la pestaña es el escaner avanzado
                    .icon(() -> new ItemStack(ADVANCED_SCANNER.get()))
                    .displayItems((params, output) -> {
                        // Walks SCANNERS, so the tab lists the scanners in tier order, and any
                        // scanner added to that list also shows up in the tab.
                        for (DeferredItem<Item> scanner : SCANNERS) {
                            output.accept(scanner.get());
                        }
                    })
                    .build());

    /**
     * The three deferred registers are attached to the mod bus here, and their holders are only
     * filled once the bus fires the registry events. The config is SERVER type, so it loads with a
     * world; until then OreSenseConfig falls back to its built-in defaults.
     */
    public OreSense(IEventBus modBus, ModContainer container) {
        ITEMS.register(modBus);
        RECIPE_SERIALIZERS.register(modBus);
        TABS.register(modBus);

        // Config del lado del servidor
        container.registerConfig(ModConfig.Type.SERVER, OreSenseConfig.SPEC);
    }

    /** Atajo para crear ResourceLocation dentro del namespace del mod. */
    public static ResourceLocation id(String path) {
        // Example: id("scan") gives "oresense:scan". The path must be a valid resource path, or
        // fromNamespaceAndPath throws.
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}
