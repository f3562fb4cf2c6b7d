/*
 * Treats a filter as a plain string, either "all", "valuable" or an OreType id. It builds the
 * filters a tier can offer, tests ores against a filter, and resolves a filter's position, color
 * and colored name. Ore-id filters take their color and name from OreType. The two group filters
 * use their own colors and translation keys.
 */
package com.obsania.oresense;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

/** Filters choosing which ores to highlight. */
public final class ScanFilter {

    public static final String ALL_ORES = "all";
    public static final String VALUABLE = "valuable";

    /** Master scanner cycle: all -> valuable -> ... -> debris. */
    public static final List<String> ALL = List.of(
            ALL_ORES, VALUABLE,
            "coal", "copper", "iron", "gold", "redstone", "lapis", "diamond", "emerald", "debris");

    private static final int ALL_COLOR = 0x8FE6FF;
    private static final int VALUABLE_COLOR = 0xFFCF3D;

    private ScanFilter() {
    }

    /** Filter list available for a tier (it never offers something it can't show). */
    public static List<String> of(ScannerTier tier) {
        // BASIC gets all, coal, copper and iron. ADVANCED adds valuable, gold, redstone and lapis.
        // The order follows the OreType declarations.
        List<String> filters = new ArrayList<>();
        filters.add(ALL_ORES);
        if (tier.level() >= 1) {
            filters.add(VALUABLE);
        }
        for (OreType type : OreType.values()) {
            // OTHER is skipped even when detected, so it can only show up through "all".
            if (type != OreType.OTHER && tier.detects(type)) {
                filters.add(type.id());
            }
        }
        return filters;
    }

    public static boolean matches(String filter, OreType type) {
        if (ALL_ORES.equals(filter)) {
            return true;
        }
        if (VALUABLE.equals(filter)) {
            return type.valuable();
        }
        // An unknown filter string matches no ore.
        return type.id().equals(filter);
    }

    public static int index(String filter) {
        // An unknown filter gives -1 from indexOf and is clamped to 0, the "all" position.
        return Math.max(0, ALL.indexOf(filter));
    }

    public static int color(String filter) {
        if (ALL_ORES.equals(filter)) {
            return ALL_COLOR;
        }
        if (VALUABLE.equals(filter)) {
            return VALUABLE_COLOR;
        }
        OreType type = OreType.byId(filter);
        // Unknown filters fall back to the "all" color.
        return type == null ? ALL_COLOR : type.color();
    }

    public static MutableComponent displayName(String filter) {
        OreType type = OreType.byId(filter);
        if (type != null) {
            return type.displayName();
        }
        // The group filters use the filter.oresense.<filter> key, colored with the filter's own
        // color.
        return Component.translatable("filter.oresense." + filter)
                .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(color(filter))));
    }
}
