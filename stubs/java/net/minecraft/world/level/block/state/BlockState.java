// Stand-in of Minecraft.
package net.minecraft.world.level.block.state;

import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public record BlockState(Block block) {
	public boolean is(TagKey<Block> tag) { return tag.registry().tags.getOrDefault(tag.location(), Set.of()).contains(block); }
}
