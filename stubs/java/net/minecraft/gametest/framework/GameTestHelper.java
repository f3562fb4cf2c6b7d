// Stand-in of Minecraft.
package net.minecraft.gametest.framework;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;

/** The test's template is an empty area whose corner is the origin. */
public class GameTestHelper {
	private final ServerLevel level;
	private final BlockPos origin;
	private boolean succeeded;

	public GameTestHelper(ServerLevel level, BlockPos origin) { this.level = level; this.origin = origin; }
	public ServerLevel getLevel() { return level; }
	public BlockPos absolutePos(BlockPos pos) { return origin.offset(pos.getX(), pos.getY(), pos.getZ()); }
	public void setBlock(int x, int y, int z, Block block) { level.setBlockAndUpdate(absolutePos(new BlockPos(x, y, z)), block.defaultBlockState()); }
	/**
	 * Throws AssertionError here, where the game's helper throws its own GameTestAssertException.
	 */
	public void fail(String message) { throw new AssertionError(message); }
	public void succeed() { succeeded = true; }
	public boolean succeeded() { return succeeded; }
}
