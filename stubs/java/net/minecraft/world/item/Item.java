// Stand-in of Minecraft.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
	final int maxDamage;

	public Item(Properties properties) { this.maxDamage = properties.durability; }
	@Override public Item asItem() { return this; }
	public String getDescriptionId() { return "item." + Registries.ITEM.getKey(this).toString().replace(':', '.'); }
	public boolean isValidRepairItem(ItemStack stack, ItemStack repair) { return false; }
	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) { }

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return InteractionResultHolder.pass(player.getItemInHand(hand));
	}

	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() {
		};
	}

	public static class Properties {
		private int durability;

		public Properties durability(int durability) { this.durability = durability; return this; }
		/**
		 * The rarity is ignored here, unlike Minecraft, which stores it on the item.
		 */
		public Properties rarity(Rarity rarity) { return this; }
	}
}
