// Stand-in of Minecraft 1.21.1: entries by id, and tags filled from data; a vanilla entry is made on
// first use of its id.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    /** Members of each tag, by tag id. */
    public final Map<ResourceLocation, Set<T>> tags = new HashMap<>();
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new HashMap<>();
    private final Function<ResourceLocation, T> vanilla;

    public Registry(Function<ResourceLocation, T> vanilla) {
        this.vanilla = vanilla;
    }

    /** Null for an unknown id outside the minecraft namespace. */
    public T get(ResourceLocation id) {
        T value = byId.get(id);
        if (value == null && vanilla != null && id.namespace().equals("minecraft")) {
            value = register(id, vanilla.apply(id));
        }
        return value;
    }

    public ResourceLocation getKey(T value) {
        return ids.get(value);
    }

    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }

    public T register(ResourceLocation id, T value) {
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }
}
