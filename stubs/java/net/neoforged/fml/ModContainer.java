// Stand-in of NeoForge.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
	/** The mod's configs, each with its type. */
	public final Map<ModConfigSpec, ModConfig.Type> configs = new LinkedHashMap<>();
	private final String modId;

	public ModContainer(String modId) { this.modId = modId; }
	public String getModId() { return modId; }
	/**
	 * Records the pair only; no file gets read.
	 */
	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { configs.put(spec, type); }
}
