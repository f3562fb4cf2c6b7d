// Stand-in of NeoForge.
package net.neoforged.fml.config;

public final class ModConfig {
	public enum Type { SERVER }
}
