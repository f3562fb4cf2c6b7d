/*
 * Builds the server config spec once in a static initializer and reads it back through per-tier
 * lookup methods. The spec has three sections: scan radius, cooldown and highlight duration. Every
 * value is range-checked by the spec. Each lookup catches IllegalStateException from a read before
 * the config is available and returns hardcoded defaults instead. Those defaults repeat the
 * defaults given to defineInRange, so the two must be changed together.
 */
package com.obsania.oresense;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Configuración del servidor para ajustar el radio de escaneo, el cooldown y
 * cuánto tiempo quedan marcados los minerales.
 */
public final class OreSenseConfig {

    /**
     * Registered by the mod constructor as the SERVER config, so the values below come from the
     * server's config file.
     */
    public static final ModConfigSpec SPEC;

    /**
     * Radius in blocks around the scan center; a radius of 8 gives a 17-block cube side. Basic is
     * capped at 32, the other tiers at 48.
     */
    public static final ModConfigSpec.IntValue RADIUS_BASIC, RADIUS_ADVANCED, RADIUS_MASTER;
    public static final ModConfigSpec.IntValue COOLDOWN_BASIC, COOLDOWN_ADVANCED, COOLDOWN_MASTER;
    public static final ModConfigSpec.IntValue HIGHLIGHT_SECONDS;

    static {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        // Each push opens a section that the following pop closes, so the same keys "basic",
        // "advanced" and "master" can be reused under both radius and cooldown without clashing.
        b.comment("Scan radius in blocks: the scanner checks a cube of (2 x radius + 1) blocks per side. / Radio de escaneo en bloques.")
                .push("radius");
        RADIUS_BASIC = b.defineInRange("basic", 8, 1, 32);
        RADIUS_ADVANCED = b.defineInRange("advanced", 16, 1, 48);
        RADIUS_MASTER = b.defineInRange("master", 24, 1, 48);
        b.pop();

        b.comment("Seconds between two scans. / Segundos entre dos escaneos.").push("cooldown");
        // A minimum of 0 allows cooldowns to be turned off entirely.
        COOLDOWN_BASIC = b.defineInRange("basic", 5, 0, 600);
        COOLDOWN_ADVANCED = b.defineInRange("advanced", 8, 0, 600);
        COOLDOWN_MASTER = b.defineInRange("master", 12, 0, 600);
        b.pop();

        b.comment("How the found ores are shown. / Como se muestran los minerales encontrados.").push("display");
        HIGHLIGHT_SECONDS = b.comment("Seconds the outlines stay visible. / Segundos que duran los contornos.")
                .defineInRange("highlightSeconds", 10, 2, 60);
        b.pop();

        SPEC = b.build();
    }

    private OreSenseConfig() {
    }

    /**
     * The switch covers every ScannerTier constant, so adding a tier means updating both switches
     * here.
     */
    public static int radius(ScannerTier tier) {
        try {
            return switch (tier) {
                case BASIC -> RADIUS_BASIC.get();
                case ADVANCED -> RADIUS_ADVANCED.get();
                case MASTER -> RADIUS_MASTER.get();
            };
        } catch (IllegalStateException notLoadedYet) { // Config todavía sin cargar: valores por defecto
            // These must stay equal to the defaults 8, 16 and 24 defined above.
            return switch (tier) {
                case BASIC -> 8;
                case ADVANCED -> 16;
                case MASTER -> 24;
            };
        }
    }

    public static int cooldownSeconds(ScannerTier tier) {
        try {
            return switch (tier) {
                case BASIC -> COOLDOWN_BASIC.get();
                case ADVANCED -> COOLDOWN_ADVANCED.get();
                case MASTER -> COOLDOWN_MASTER.get();
            };
        } catch (IllegalStateException notLoadedYet) { // Config todavía sin cargar: valores por defecto
            // These must stay equal to the defaults 5, 8 and 12 defined above.
            return switch (tier) {
                case BASIC -> 5;
                case ADVANCED -> 8;
                case MASTER -> 12;
            };
        }
    }

    public static int highlightSeconds() {
        try {
            return HIGHLIGHT_SECONDS.get();
        } catch (IllegalStateException notLoadedYet) { // Config todavía sin cargar: valor por defecto
            // Same as the highlightSeconds default; any value returned here is within the 2..60
            // range.
            return 10;
        }
    }
}
