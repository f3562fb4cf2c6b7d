// Stand-in of Minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
	public static final SoundEvent AMETHYST_BLOCK_CHIME = get("block.amethyst_block.chime"), AMETHYST_BLOCK_RESONATE = get("block.amethyst_block.resonate");

	/**
	 * Not registered, unlike Minecraft's sound events.
	 */
	private static SoundEvent get(String id) { return new SoundEvent(ResourceLocation.withDefaultNamespace(id)); }
}
