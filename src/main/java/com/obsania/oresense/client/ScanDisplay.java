package com.obsania.oresense.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.obsania.oresense.OreSenseConfig;
import com.obsania.oresense.OreType;
import com.obsania.oresense.ScannerTier;
import com.obsania.oresense.item.ScannerItem;
import com.obsania.oresense.scan.OreScanner;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;

/** Client side: the ores of the last scan, outlined in their colours for a few seconds. */
public final class ScanDisplay {

    private static List<OreScanner.Hit> hits = List.of();
    private static int ticksLeft;

    private ScanDisplay() {
    }

    /** Scans around the player with the stack's tier, radius and filter. */
    public static void start(Player player, ItemStack stack) {
        ScannerTier tier = ((ScannerItem) stack.getItem()).tier();
        hits = OreScanner.scan(player.level(), player.blockPosition(), tier.radius(), tier, ScannerItem.filterOf(stack));
        ticksLeft = OreSenseConfig.highlightSeconds() * 20;
    }

    /** Runs once a client tick; the outlines go when their time is up. */
    public static void tick() {
        if (ticksLeft > 0 && --ticksLeft == 0) {
            clear();
        }
    }

    /** Draws a line box around each hit; the pose is the view's, so boxes are placed relative to the camera. */
    public static void render(Matrix4f pose, Vec3 camera, float partialTick) {
        PoseStack poseStack = new PoseStack();
        poseStack.mulPose(pose);
        MultiBufferSource.BufferSource buffers = Minecraft.getInstance().renderBuffers().bufferSource();
        VertexConsumer lines = buffers.getBuffer(RenderType.lines());
        for (OreScanner.Hit hit : hits) {
            double x = hit.pos().getX() - camera.x();
            double y = hit.pos().getY() - camera.y();
            double z = hit.pos().getZ() - camera.z();
            OreType type = hit.type();
            LevelRenderer.renderLineBox(poseStack, lines, x, y, z, x + 1, y + 1, z + 1,
                    type.red(), type.green(), type.blue(), 1f);
        }
        buffers.endBatch(RenderType.lines());
    }

    public static void clear() {
        hits = List.of();
        ticksLeft = 0;
    }
}
