// Stand-in of Minecraft 1.21.1: ending a batch prints what it drew.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        /** Boxes drawn so far. */
        public int drawn;
        private final VertexConsumer lines = new VertexConsumer();

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            return lines;
        }

        public void endBatch(RenderType type) {
            endBatch();
        }

        public void endBatch() {
            lines.boxes.forEach(System.out::println);
            drawn += lines.boxes.size();
            lines.boxes.clear();
        }
    }
}
