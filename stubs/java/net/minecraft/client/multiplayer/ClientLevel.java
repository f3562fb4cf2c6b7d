// Stand-in of Minecraft.
package net.minecraft.client.multiplayer;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
	/**
	 * Only a block map here; the game's constructor takes a connection, level data and more.
	 */
	public ClientLevel(Map<BlockPos, BlockState> blocks) { super(blocks, true); }
}
