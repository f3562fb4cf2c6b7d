// Stand-in of Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.Locale;
import org.joml.Vector3f;

public class LevelRenderer {
	/** A box is drawn as its two corners in view space. */
	public static void renderLineBox(PoseStack poseStack, VertexConsumer consumer, double minX, double minY, double minZ,
			double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {
		Vector3f min = poseStack.last().pose().transformPosition((float) minX, (float) minY, (float) minZ, new Vector3f());
		Vector3f max = poseStack.last().pose().transformPosition((float) maxX, (float) maxY, (float) maxZ, new Vector3f());
		// Records one text line per box, instead of the game's twelve edges of line vertices.
		consumer.add(String.format(Locale.ROOT, "outline %.2f %.2f %.2f to %.2f %.2f %.2f colour %.2f %.2f %.2f %.2f",
				min.x, min.y, min.z, max.x, max.y, max.z, red, green, blue, alpha));
	}
}
