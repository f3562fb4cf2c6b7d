// Stand-in of NeoForge.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.*;
import net.neoforged.bus.api.Event;
import org.joml.Matrix4f;

public class RenderLevelStageEvent extends Event {
	private final Stage stage;
	private final Matrix4f modelViewMatrix;
	private final Camera camera;
	private final DeltaTracker partialTick;

	public RenderLevelStageEvent(Stage stage, Matrix4f modelViewMatrix, Camera camera, DeltaTracker partialTick) {
		this.stage = stage;
		this.modelViewMatrix = modelViewMatrix;
		this.camera = camera;
		this.partialTick = partialTick;
	}

	public Stage getStage() { return stage; }
	public Matrix4f getModelViewMatrix() { return modelViewMatrix; }
	public Camera getCamera() { return camera; }
	public DeltaTracker getPartialTick() { return partialTick; }
	/**
	 * Only one stage exists here; NeoForge's Stage is a class of many.
	 */
	public enum Stage { AFTER_LEVEL }
}
