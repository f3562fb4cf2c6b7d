// Stand-in of Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Block states by position, air elsewhere; the sounds it plays are printed. */
public abstract class Level {
	private final Map<BlockPos, BlockState> blocks;
	private final boolean clientSide;

	protected Level(Map<BlockPos, BlockState> blocks, boolean clientSide) { this.blocks = blocks; this.clientSide = clientSide; }
	public boolean isClientSide() { return clientSide; }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	/**
	 * No neighbour or client update follows here; Minecraft's version sends both.
	 */
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return blocks.put(pos, state) != state; }

	public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		System.out.printf(Locale.ROOT, "sound: %s pitch %.2f%n", sound.location(), pitch);
	}
}
