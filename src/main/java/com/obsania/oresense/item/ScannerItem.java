/*
 * Handheld ore scanner: each instance takes its durability from its tier and its ordered filter
 * list from ScanFilter.of(tier), and stores the chosen filter as a string under "Filter" in the
 * stack's custom data. Using it while sneaking advances the filter on the server and confirms it
 * with a message and a chime. Plain use runs the clientScan hook on the client, while the server
 * plays a sound, records the stat and spends 1 durability, and both sides start the cooldown.
 * filterOf validates the saved filter against the tier's list, and the tooltip reuses it.
 */
package com.obsania.oresense.item;

import com.obsania.oresense.OreSense;
import com.obsania.oresense.OreSenseConfig;
import com.obsania.oresense.OreType;
import com.obsania.oresense.ScanFilter;
import com.obsania.oresense.ScannerTier;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

public class ScannerItem extends Item {
	/** Custom data key where the selected filter is saved. */
	public static final String FILTER_TAG = "Filter";

	/** Scan hook run on the client side; replaced during client setup. */
	public static BiConsumer<Player, ItemStack> clientScan = (player, stack) -> {};

	private final ScannerTier tier;
	/**
	 * Built once from the tier; filterOf checks saved values against it and nextFilter cycles
	 * through it in list order.
	 */
	private final List<String> filters;

	public ScannerItem(ScannerTier tier, Properties properties) {
		// Durability is set on the properties before they reach the Item constructor.
		super(properties.durability(tier.durability()));
		this.tier = tier;
		this.filters = ScanFilter.of(tier);
	}

	public ScannerTier tier() {
		return tier;
	}

	public List<String> filters() {
		return filters;
	}

	/** The stack's filter; "all" if none is saved or the saved one isn't valid for this tier. */
	public static String filterOf(ItemStack stack) {
		if (stack.getItem() instanceof ScannerItem scanner) {
			CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).getUnsafe();
			if (tag.contains(FILTER_TAG)) {
				String saved = tag.getString(FILTER_TAG);
				// A saved filter that is not in this tier's list falls back to ALL_ORES, as does a
				// stack with no saved filter or one that is not a scanner.
				if (scanner.filters.contains(saved)) return saved;
			}
		}
		return ScanFilter.ALL_ORES;
	}

	public static void setFilter(ItemStack stack, String filter) {
		// No check here: an invalid filter can be saved, and filterOf later reads it as ALL_ORES.
		CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putString(FILTER_TAG, filter));
	}

	public String nextFilter(ItemStack stack) {
		// filterOf returns either a list member or ALL_ORES; if ALL_ORES is missing from the list,
		// indexOf gives -1 and the next filter is index 0.
		int index = filters.indexOf(filterOf(stack));
		// Wraps around: with 8 filters, index 7 becomes (7 + 1) % 8 = 0, back to the first.
		return filters.get((index + 1) % filters.size());
	}

	@SuppressWarnings("deprecation")
	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);

		if (player.isShiftKeyDown()) {
			// The filter is changed only on the server. The client still returns success below,
			// but it does not scan or start a cooldown.
			if (!level.isClientSide()) {
				String next = nextFilter(stack);
				setFilter(stack, next);
				player.displayClientMessage(
						Component.translatable("message.oresense.filter", ScanFilter.displayName(next)), true);
				// Pitch rises with the filter index: index 5 gives 0.8 + 0.06 × 5 = 1.1.
				level.playSound(
						null, player.getX(), player.getY(), player.getZ(),
						SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 1.0F, 0.8F + 0.06F * ScanFilter.index(next));
			}
			return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
		}

		if (level.isClientSide()) {
			// The default hook does nothing, so until client setup replaces it, a client-side use
			// shows nothing.
			clientScan.accept(player, stack);
		} else {
			// Pitch drops as the tier level rises: level 2 gives 1.3 − 0.2 × 2 = 0.9.
			level.playSound(
					null, player.getX(), player.getY(), player.getZ(),
					SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.PLAYERS, 1.0F, 1.3F - 0.2F * tier.level());
			player.awardStat(Stats.ITEM_USED.get(this));
			stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
		}
		// Runs on both sides, in ticks at 20 per second, so a 5-second tier gives 100 ticks.
		player.getCooldowns().addCooldown(this, tier.cooldownSeconds() * 20);
		return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
	}

	/**
	 * The stack being repaired is ignored; only the repair item's type is checked.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean isValidRepairItem(ItemStack stack, ItemStack repair) {
		// Only redstone repairs the scanner.
		return repair.is(Items.REDSTONE);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
		tooltip.add(Component.translatable("tooltip." + OreSense.MODID + ".radius", tier.radius())
				.withStyle(ChatFormatting.GRAY));
		// The cooldown comes from the tier, and the highlight duration comes from the config.
		tooltip.add(Component.translatable("tooltip." + OreSense.MODID + ".cooldown",
						tier.cooldownSeconds(), OreSenseConfig.highlightSeconds())
				.withStyle(ChatFormatting.DARK_GRAY));
		tooltip.add(Component.translatable("tooltip." + OreSense.MODID + ".detects").withStyle(ChatFormatting.GRAY));

		// Every detectable ore, 4 per line.
		var line = Component.literal(" ");
		// Builds comma-separated lines of at most four ores. Six detectable ores give " A, B, C,
		// D" followed by " E, F".
		int onLine = 0;
		for (OreType type : OreType.values()) {
			if (!tier.detects(type)) continue;
			if (onLine == 4) {
				tooltip.add(line);
				line = Component.literal(" ");
				onLine = 0;
			}
			if (onLine > 0) line.append(Component.literal(", ").withStyle(ChatFormatting.DARK_GRAY));
			line.append(type.displayName());
			onLine++;
		}
		// Adds the last partial line; if the tier detects no ore, a line holding only a space is
		// still added.
		tooltip.add(line);

		// Uses filterOf, so a missing or invalid saved filter shows as the all-ores filter.
		tooltip.add(Component.translatable("tooltip." + OreSense.MODID + ".filter", ScanFilter.displayName(filterOf(stack)))
				.withStyle(ChatFormatting.GRAY));
		tooltip.add(Component.translatable("tooltip." + OreSense.MODID + ".use").withStyle(ChatFormatting.DARK_AQUA));
		tooltip.add(Component.translatable("tooltip." + OreSense.MODID + ".switch").withStyle(ChatFormatting.DARK_AQUA));
	}
}
