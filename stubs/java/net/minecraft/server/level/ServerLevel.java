// Stand-in of Minecraft.
package net.minecraft.server.level;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
	private final MinecraftServer server;

	/**
	 * Only a server and a block map here, unlike the game's many arguments.
	 */
	public ServerLevel(MinecraftServer server, Map<BlockPos, BlockState> blocks) { super(blocks, false); this.server = server; }
	public MinecraftServer getServer() { return server; }
}
