// Stand-in of Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType type);

	/** Ending a batch prints what it drew. */
	class BufferSource implements MultiBufferSource {
		public int drawn;
		private final VertexConsumer lines = new VertexConsumer();

		/**
		 * Every render type gets the same list here, and ending any batch flushes it all, unlike
		 * the game's buffers per type.
		 */
		@Override public VertexConsumer getBuffer(RenderType type) { return lines; }
		public void endBatch(RenderType type) { endBatch(); }
		public void endBatch() { lines.forEach(System.out::println); drawn += lines.size(); lines.clear(); }
	}
}
