// Stand-in of Minecraft 1.21.1: a line buffer holds one printed line a box.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class VertexConsumer {
    public final List<String> boxes = new ArrayList<>();
}
