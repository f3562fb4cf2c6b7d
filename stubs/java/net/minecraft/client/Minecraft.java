// Stand-in of Minecraft.
package net.minecraft.client;

import net.minecraft.client.renderer.RenderBuffers;

public class Minecraft {
	/**
	 * The instance exists from class load here, unlike the game, which sets it when its client
	 * starts.
	 */
	private static final Minecraft INSTANCE = new Minecraft();
	private final RenderBuffers renderBuffers = new RenderBuffers();

	public static Minecraft getInstance() { return INSTANCE; }
	public RenderBuffers renderBuffers() { return renderBuffers; }
}
