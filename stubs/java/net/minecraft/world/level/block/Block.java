// Stand-in of Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

/** A block with one state. */
public class Block {
	private final BlockState defaultState = new BlockState(this);

	public BlockState defaultBlockState() { return defaultState; }
}
