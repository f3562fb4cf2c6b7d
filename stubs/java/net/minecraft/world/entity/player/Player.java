// Stand-in of Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.*;

/** What the client shows the player is printed. */
public class Player extends LivingEntity {
	protected GameType gameMode = GameType.SURVIVAL;
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final Map<Stat<?>, Integer> stats = new HashMap<>();

	public Player(Level level) { super(level); }

	public ItemCooldowns getCooldowns() { return cooldowns; }
	public boolean hasInfiniteMaterials() { return gameMode == GameType.CREATIVE; }
	public void awardStat(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }

	public void displayClientMessage(Component message, boolean actionBar) {
		System.out.println((actionBar ? "action bar: " : "chat: ") + message.getString());
	}
}
