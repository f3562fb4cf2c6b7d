// Stand-in of Minecraft.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	public ServerGamePacketListenerImpl connection;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile, ClientInformation information) { super(level); }
	/**
	 * Always true here; the game returns false when the mode is already set.
	 */
	public boolean setGameMode(GameType gameMode) { this.gameMode = gameMode; return true; }
}
