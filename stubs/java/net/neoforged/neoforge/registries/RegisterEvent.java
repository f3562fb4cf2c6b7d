// Stand-in of NeoForge 21.1.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.neoforged.bus.api.Event;

/** Posted once for each registry. */
public class RegisterEvent extends Event {
	private final Registry<?> registry;

	public RegisterEvent(Registry<?> registry) { this.registry = registry; }

	public Registry<?> getRegistry() { return registry; }
}
