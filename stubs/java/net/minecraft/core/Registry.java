// Stand-in of Minecraft.
package net.minecraft.core;

import java.util.*;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;

/** Entries by id, and tags filled from data; a vanilla entry is made on first use of its id. */
public class Registry<T> {
	public final Map<ResourceLocation, Set<T>> tags = new HashMap<>();
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> ids = new HashMap<>();
	private final Function<ResourceLocation, T> vanilla;

	public Registry(Function<ResourceLocation, T> vanilla) { this.vanilla = vanilla; }

	/** Null for an unknown id outside the minecraft namespace. */
	public T get(ResourceLocation id) {
		T value = byId.get(id);
		return value == null && vanilla != null && id.namespace().equals("minecraft") ? register(id, vanilla.apply(id)) : value;
	}

	public ResourceLocation getKey(T value) { return ids.get(value); }
	public Set<ResourceLocation> keySet() { return byId.keySet(); }
	public T register(ResourceLocation id, T value) { byId.put(id, value); ids.put(value, id); return value; }
}
