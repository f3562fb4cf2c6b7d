/*
 * Lists the minerals a scanner can find. Each constant has a 0xRRGGBB color, the minimum scanner
 * level that detects it, a valuable flag, and the block tag oresense:ores/<id>, which is built in
 * the constructor. Blocks are classified by testing these tags. Ids are also looked up as strings,
 * which lets ScanFilter treat filter names that are ore ids specially.
 */
package com.obsania.oresense;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public enum OreType {
    //           id          color     min.tier  valuable
    COAL("coal", 0xEEF1F6, 0, false),
    COPPER("copper", 0xFF9257, 0, false),
    IRON("iron", 0xD8AF93, 0, false),
    GOLD("gold", 0xFFD83D, 1, true),
    REDSTONE("redstone", 0xFF4436, 1, false),
    LAPIS("lapis", 0x5A84FF, 1, false),
    DIAMOND("diamond", 0x5EE8FF, 2, true),
    EMERALD("emerald", 0x3DDC72, 2, true),
    DEBRIS("debris", 0xEEF1F6, 2, true),
    /**
     * OTHER can be detected from level 1, but ScanFilter leaves it out of the selectable filters.
     */
    OTHER("other", 0xEEF1F6, 1, false);

    private final String id;
    private final int color;
    private final int tier;
    private final boolean valuable;
    private final TagKey<Block> tag;

    OreType(String id, int color, int tier, boolean valuable) {
        this.id = id;
        this.color = color;
        this.tier = tier;
        this.valuable = valuable;
        // The namespace is written out and must stay equal to OreSense.MODID for the tags to line
        // up.
        this.tag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("oresense", "ores/" + id));
    }

    public String id() {
        return id;
    }

    public int color() {
        return color;
    }

    public int tier() {
        return tier;
    }

    public boolean valuable() {
        return valuable;
    }

    /** Color channels in 0..1. */
    public float red() {
        // The shift and mask pick out one byte; for IRON (0xD8AF93) red is 216/255, about 0.847.
        return ((color >> 16) & 0xFF) / 255f;
    }

    public float green() {
        return ((color >> 8) & 0xFF) / 255f;
    }

    public float blue() {
        return (color & 0xFF) / 255f;
    }

    /** Translated name, colored like the mineral. */
    public MutableComponent displayName() {
        return Component.translatable("ore.oresense." + id)
                .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(color)));
    }

    /** Classifies a block, or returns null if it isn't a target mineral. */
    public static OreType of(BlockState state) {
        // Tags are tested in declaration order, so a block found in several ore tags is classified
        // as the earliest constant.
        for (OreType type : values()) {
            if (state.is(type.tag)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Returns null for "all" and "valuable", which ScanFilter uses to tell group filters apart
     * from single ores.
     */
    public static OreType byId(String id) {
        for (OreType type : values()) {
            if (type.id.equals(id)) {
                return type;
            }
        }
        return null;
    }
}
