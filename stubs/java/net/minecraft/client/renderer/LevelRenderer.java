// Stand-in of Minecraft 1.21.1: a box is its two corners in view space.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.Locale;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class LevelRenderer {
    public static void renderLineBox(PoseStack poseStack, VertexConsumer consumer, double minX, double minY, double minZ,
            double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {
        Matrix4f pose = poseStack.last().pose();
        Vector3f min = pose.transformPosition((float) minX, (float) minY, (float) minZ, new Vector3f());
        Vector3f max = pose.transformPosition((float) maxX, (float) maxY, (float) maxZ, new Vector3f());
        consumer.boxes.add(String.format(Locale.ROOT, "outline %.2f %.2f %.2f to %.2f %.2f %.2f colour %.2f %.2f %.2f %.2f",
                min.x, min.y, min.z, max.x, max.y, max.z, red, green, blue, alpha));
    }
}
