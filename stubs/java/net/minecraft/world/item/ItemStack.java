// Stand-in of Minecraft.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

/** Its data components are its patch over the item. */
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();

	public ItemStack(ItemLike item) { this(item, 1); }
	public ItemStack(ItemLike item, int count) { this.item = item.asItem(); this.count = count; }
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public int getCount() { return count; }
	public boolean isEmpty() { return count <= 0 || item == Items.AIR; }
	public boolean is(Item other) { return getItem() == other; }
	public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }
	public void setDamageValue(int damage) { set(DataComponents.DAMAGE, damage); }
	public int getMaxDamage() { return getItem().maxDamage; }

	@SuppressWarnings("unchecked")
	public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
	public <T> void set(DataComponentType<? super T> type, T value) { components.put(type, value); }

	/** Spends durability unless the player is in creative; the stack breaks at its maximum. */
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		// Here the full amount is spent on either side; Minecraft spends damage only on a server
		// level, after enchantments such as Unbreaking have reduced it.
		if (getMaxDamage() > 0 && !(entity instanceof Player player && player.hasInfiniteMaterials())) {
			setDamageValue(getDamageValue() + amount);
			count -= getDamageValue() >= getMaxDamage() ? 1 : 0;
		}
	}

	/** A stack of another item that keeps this stack's data. */
	public ItemStack transmuteCopy(ItemLike newItem, int newCount) {
		ItemStack copy = new ItemStack(newItem, newCount);
		copy.components.putAll(components);
		return copy;
	}

	public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
		List<Component> lines = new ArrayList<>(List.of(Component.translatable(getItem().getDescriptionId())));
		getItem().appendHoverText(this, context, lines, flag);
		return lines;
	}
}
