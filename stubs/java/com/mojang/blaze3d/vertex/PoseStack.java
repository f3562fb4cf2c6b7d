// Stand-in of Minecraft.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class PoseStack {
	private final Pose last = new Pose(new Matrix4f());

	public void mulPose(Matrix4f pose) { last.pose().mul(pose); }
	public Pose last() { return last; }

	/**
	 * Holds no normal matrix, unlike the game's Pose.
	 */
	public record Pose(Matrix4f pose) {
	}
}
