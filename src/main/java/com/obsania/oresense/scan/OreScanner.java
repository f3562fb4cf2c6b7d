package com.obsania.oresense.scan;

import com.obsania.oresense.OreType;
import com.obsania.oresense.ScanFilter;
import com.obsania.oresense.ScannerTier;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/** Finds the ores around a point that a scanner tier detects and its filter lets through. */
public final class OreScanner {

    /** One ore found by a scan. */
    public record Hit(BlockPos pos, OreType type) {
    }

    private OreScanner() {
    }

    /** Scans the cube of side 2 x radius + 1 around the center; the closest ores come first. */
    public static List<Hit> scan(Level level, BlockPos center, int radius, ScannerTier tier, String filter) {
        List<Hit> hits = new ArrayList<>();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos pos = center.offset(dx, dy, dz);
                    OreType type = OreType.of(level.getBlockState(pos));
                    if (type != null && tier.detects(type) && ScanFilter.matches(filter, type)) {
                        hits.add(new Hit(pos, type));
                    }
                }
            }
        }
        hits.sort(Comparator.comparingDouble(hit -> hit.pos().distSqr(center)));
        return hits;
    }
}
