// Stand-in of Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.*;

/** What the client shows the player is printed; no stats are kept. */
public class Player extends LivingEntity {
	protected GameType gameMode = GameType.SURVIVAL;
	private final ItemCooldowns cooldowns = new ItemCooldowns();

	public Player(Level level) { super(level); }
	public ItemCooldowns getCooldowns() { return cooldowns; }
	public boolean hasInfiniteMaterials() { return gameMode == GameType.CREATIVE; }
	public void awardStat(Stat<?> stat) { }

	/**
	 * Prints here; the game's base Player does nothing, and only its client and server players
	 * show the message.
	 */
	public void displayClientMessage(Component message, boolean actionBar) {
		System.out.println((actionBar ? "action bar: " : "chat: ") + message.getString());
	}
}
