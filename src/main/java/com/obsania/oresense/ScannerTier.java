package com.obsania.oresense;

public enum ScannerTier {
    //      id            level  durability
    BASIC("basic", 0, 64),
    ADVANCED("advanced", 1, 128),
    MASTER("master", 2, 256);

    private final String id;
    private final int level;
    private final int durability;

    ScannerTier(String id, int level, int durability) {
        this.id = id;
        this.level = level;
        this.durability = durability;
    }

    public String id() {
        return id;
    }

    public int level() {
        return level;
    }

    /** Durability of the scanner of this grade. */
    public int durability() {
        return durability;
    }

    /** Does this scanner grade detect this mineral? */
    public boolean detects(OreType type) {
        // Example: ADVANCED (level 1) detects gold, redstone, lapis and OTHER, but not diamond.
        return type.tier() <= level;
    }

    /** Scan radius in blocks. Configurable in the server config. */
    public int radius() {
        // Read from the config on every call, so it returns the default until the server config
        // has loaded.
        return OreSenseConfig.radius(this);
    }

    /** Seconds between two scans, per grade. Configurable too. */
    public int cooldownSeconds() {
        return OreSenseConfig.cooldownSeconds(this);
    }
}
