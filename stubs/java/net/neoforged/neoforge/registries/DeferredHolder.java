// Stand-in of NeoForge.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	final ResourceLocation id;
	T value;

	protected DeferredHolder(ResourceLocation id) { this.id = id; }
	@Override public T get() { return Objects.requireNonNull(value, () -> "Trying to access unbound value: " + id); }
}
