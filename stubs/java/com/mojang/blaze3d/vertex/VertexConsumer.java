// Stand-in of Minecraft.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;

/** A line buffer: one printed line a box. */
public class VertexConsumer extends ArrayList<String> {
}
