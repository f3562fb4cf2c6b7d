// Stand-in of Minecraft.
package net.minecraft.client.renderer.item;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
	private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();

	public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction property) {
		PROPERTIES.computeIfAbsent(item, i -> new LinkedHashMap<>()).put(name, property);
	}

	/**
	 * Lists an item's properties in registration order; the game instead looks one up by name
	 * through getProperty.
	 */
	public static Map<ResourceLocation, ClampedItemPropertyFunction> of(Item item) { return PROPERTIES.getOrDefault(item, Map.of()); }
}
