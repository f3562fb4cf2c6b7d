/*
 * In-world game tests for the scanner, run in the shared empty_9x9 template. Scan tests lay ores
 * with placeOres, call OreScanner.scan through scan(), which always centers on template cell
 * (4,3,4), and check the hits per ore type with count and expect. Item tests build a survival
 * player with player() and call use or isValidRepairItem directly to check durability, cooldown,
 * filter cycling and repair. Each test ends with helper.succeed() after its checks.
 */
package com.obsania.oresense.gametest;

import com.mojang.authlib.GameProfile;
import com.obsania.oresense.OreSense;
import com.obsania.oresense.OreType;
import com.obsania.oresense.ScannerTier;
import com.obsania.oresense.item.ScannerItem;
import com.obsania.oresense.scan.OreScanner;

import io.netty.channel.embedded.EmbeddedChannel;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.CommonListenerCookie;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

/**
 * In-world checks of the scanner. Ores are placed in the empty_9x9 template
 * around the scan center (4,3,4), so the scan radius is deterministic and
 * nothing can interfere.
 */
@GameTestHolder("oresense")
@PrefixGameTestTemplate(false)
public final class ScannerGameTests {
	private static final String TEMPLATE = "empty_9x9";

	private ScannerGameTests() {}

	/** A survival player in the cell, with the given item in hand. */
	private static ServerPlayer player(GameTestHelper helper, Item item) {
		// The level from the helper is a ServerLevel, so a use() call on this player takes the
		// server-side branches.
		ServerLevel level = helper.getLevel();
		// A random UUID gives each test its own player identity.
		GameProfile profile = new GameProfile(UUID.randomUUID(), "os-test-player");
		ServerPlayer player = new ServerPlayer(level.getServer(), level, profile, ClientInformation.createDefault());
		// The connection, its embedded channel and the packet listener give the player a network
		// path, so messages and cooldown updates sent to it during use() have somewhere to go.
		Connection connection = new Connection(PacketFlow.SERVERBOUND);
		new EmbeddedChannel(connection);
		new ServerGamePacketListenerImpl(
				level.getServer(), connection, player, CommonListenerCookie.createInitial(profile, false));
		player.setGameMode(GameType.SURVIVAL);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
		// absolutePos turns template-relative coordinates into world coordinates; the player
		// stands centered on cell (4,1,1).
		var feet = helper.absolutePos(new BlockPos(4, 1, 1));
		player.moveTo(feet.getX() + 0.5, feet.getY(), feet.getZ() + 0.5, 0f, 0f);
		return player;
	}

	/** A few ores around the scan center, plus stone and deepslate. */
	private static void placeOres(GameTestHelper helper) {
		// Each of the six ores sits one block from the center (4,3,4) along a single axis: coal at
		// -x, iron at +x, deepslate iron at -y, gold at +y, diamond at -z and emerald at +z.
		// Radius 3 therefore reaches all of them.
		helper.setBlock(3, 3, 4, Blocks.COAL_ORE);
		helper.setBlock(5, 3, 4, Blocks.IRON_ORE);
		helper.setBlock(4, 2, 4, Blocks.DEEPSLATE_IRON_ORE);
		helper.setBlock(4, 4, 4, Blocks.GOLD_ORE);
		helper.setBlock(4, 3, 3, Blocks.DIAMOND_ORE);
		helper.setBlock(4, 3, 5, Blocks.EMERALD_ORE);
		// neighbors that must never be mistaken for ores
		helper.setBlock(3, 2, 3, Blocks.STONE);
		helper.setBlock(5, 2, 5, Blocks.DEEPSLATE);
	}

	/**
	 * The relative center (4,3,4) is converted to an absolute position before scanning; the tier
	 * and filter strings are passed through unchanged.
	 */
	private static List<OreScanner.Hit> scan(GameTestHelper helper, ScannerTier tier, String filter, int radius) {
		return OreScanner.scan(
				helper.getLevel(), helper.absolutePos(new BlockPos(4, 3, 4)), radius, tier, filter);
	}

	/**
	 * Counts the hits of one type; for example, the two iron blocks from placeOres both count as
	 * OreType.IRON.
	 */
	private static int count(List<OreScanner.Hit> hits, OreType type) {
		int n = 0;
		for (OreScanner.Hit hit : hits) {
			if (hit.type() == type) n++;
		}
		return n;
	}

	/**
	 * Reports the expected and found counts in the failure message.
	 */
	private static void expect(GameTestHelper helper, List<OreScanner.Hit> hits, OreType type, int expected) {
		int got = count(hits, type);
		if (got != expected) {
			helper.fail("Expected " + expected + " " + type.id() + ", found " + got);
		}
	}

	/** The Basic scanner finds coal and iron, but not gold, diamond or emerald. */
	@GameTest(templateNamespace = "oresense", template = TEMPLATE)
	public static void basicFindsOnlyCommonOres(GameTestHelper helper) {
		placeOres(helper);
		// The "all" filter keeps the filter from excluding anything, so any missing type here
		// comes from the tier alone.
		var hits = scan(helper, ScannerTier.BASIC, "all", 3);

		expect(helper, hits, OreType.COAL, 1);
		expect(helper, hits, OreType.IRON, 2); // iron ore + deepslate_iron_ore
		expect(helper, hits, OreType.GOLD, 0);
		expect(helper, hits, OreType.DIAMOND, 0);
		expect(helper, hits, OreType.EMERALD, 0);
		helper.succeed();
	}

	/** The Advanced scanner also adds gold. */
	@GameTest(templateNamespace = "oresense", template = TEMPLATE)
	public static void advancedAddsGold(GameTestHelper helper) {
		placeOres(helper);
		var hits = scan(helper, ScannerTier.ADVANCED, "all", 3);

		expect(helper, hits, OreType.IRON, 2);
		expect(helper, hits, OreType.GOLD, 1);
		expect(helper, hits, OreType.DIAMOND, 0);
		helper.succeed();
	}

	/** The Master scanner sees every ore in place. */
	@GameTest(templateNamespace = "oresense", template = TEMPLATE)
	public static void masterFindsEverything(GameTestHelper helper) {
		placeOres(helper);
		var hits = scan(helper, ScannerTier.MASTER, "all", 3);

		// Six is every ore placed by placeOres; the stone and deepslate must add nothing.
		if (hits.size() != 6) {
			helper.fail("Expected 6 ores, found " + hits.size());
		}
		expect(helper, hits, OreType.DIAMOND, 1);
		expect(helper, hits, OreType.EMERALD, 1);
		helper.succeed();
	}

	/** A filter for a single ore returns only that type. */
	@GameTest(templateNamespace = "oresense", template = TEMPLATE)
	public static void oneOreFilter(GameTestHelper helper) {
		placeOres(helper);
		// Both iron ore and deepslate iron ore must come back as IRON, and no other hits may
		// appear.
		var hits = scan(helper, ScannerTier.MASTER, "iron", 3);

		if (hits.size() != 2 || count(hits, OreType.IRON) != 2) {
			helper.fail("Expected only the 2 iron ores, found " + hits.size() + " ores");
		}
		helper.succeed();
	}

	/** The "valuable" group excludes coal and iron. */
	@GameTest(templateNamespace = "oresense", template = TEMPLATE)
	public static void valuableFilter(GameTestHelper helper) {
		placeOres(helper);
		var hits = scan(helper, ScannerTier.MASTER, "valuable", 3);

		expect(helper, hits, OreType.GOLD, 1);
		expect(helper, hits, OreType.DIAMOND, 1);
		expect(helper, hits, OreType.EMERALD, 1);
		expect(helper, hits, OreType.IRON, 0);
		expect(helper, hits, OreType.COAL, 0);
		helper.succeed();
	}

	/** A block 4 away is outside radius 3 and inside radius 4. */
	@GameTest(templateNamespace = "oresense", template = TEMPLATE)
	public static void radiusLimitsTheCube(GameTestHelper helper) {
		// The center is x = 4, so this ore at x = 8 is exactly 4 away along x and 0 along the
		// other axes.
		helper.setBlock(8, 3, 4, Blocks.IRON_ORE); // dx = 4 from the center
		if (!scan(helper, ScannerTier.BASIC, "all", 3).isEmpty()) {
			helper.fail("Radius 3 must not reach a block 4 away");
		}
		if (scan(helper, ScannerTier.BASIC, "all", 4).size() != 1) {
			helper.fail("Radius 4 must reach a block 4 away");
		}
		helper.succeed();
	}

	/** Hits come out sorted by proximity: the closest goes first. */
	@GameTest(templateNamespace = "oresense", template = TEMPLATE)
	public static void closestOresComeFirst(GameTestHelper helper) {
		// Coal is placed first but is farther away, so iron at index 0 shows ordering by distance
		// rather than by placement.
		helper.setBlock(7, 3, 4, Blocks.COAL_ORE); // dx 3
		helper.setBlock(5, 3, 4, Blocks.IRON_ORE); // dx 1
		var hits = scan(helper, ScannerTier.BASIC, "all", 4);

		if (hits.size() != 2 || hits.get(0).type() != OreType.IRON) {
			helper.fail("The closest ore must be first");
		}
		helper.succeed();
	}

	/** Using the scanner spends 1 durability and starts the item cooldown. */
	@GameTest(templateNamespace = "oresense", template = TEMPLATE)
	public static void scanSpendsDurabilityAndStartsCooldown(GameTestHelper helper) {
		var player = player(helper, OreSense.BASIC_SCANNER.get());
		var stack = player.getMainHandItem();

		// Calls use directly on the server level, without sneaking, so the scan branch runs: it
		// spends durability and starts the cooldown.
		stack.getItem().use(helper.getLevel(), player, InteractionHand.MAIN_HAND);

		if (stack.getDamageValue() != 1) {
			helper.fail("Expected 1 durability used, got " + stack.getDamageValue());
		}
		if (!player.getCooldowns().isOnCooldown(stack.getItem())) {
			helper.fail("The scanner must be on cooldown after a scan");
		}
		helper.succeed();
	}

	/** Shift-using cycles the filter saved in the item and wraps around. */
	@GameTest(templateNamespace = "oresense", template = TEMPLATE)
	public static void shiftCyclesTheFilters(GameTestHelper helper) {
		var player = player(helper, OreSense.ADVANCED_SCANNER.get());
		player.setShiftKeyDown(true);
		var stack = player.getMainHandItem();

		// Advanced tier order. Each entry is checked before the next use, so entry 0 is the
		// starting filter and the final "all" shows the wrap after the eight filters.
		String[] expected = {"all", "valuable", "coal", "copper", "iron", "gold", "redstone", "lapis", "all"};
		for (int i = 0; i < expected.length; i++) {
			if (!expected[i].equals(ScannerItem.filterOf(stack))) {
				helper.fail("Step " + i + ": expected " + expected[i] + ", got " + ScannerItem.filterOf(stack));
			}
			stack.getItem().use(helper.getLevel(), player, InteractionHand.MAIN_HAND);
		}
		// The shift branch neither damages the stack nor adds a cooldown, so both must stay
		// untouched after all the cycles.
		if (stack.getDamageValue() != 0 || player.getCooldowns().isOnCooldown(stack.getItem())) {
			helper.fail("Changing the filter must not spend durability or start the cooldown");
		}
		helper.succeed();
	}

	/** Redstone repairs the scanner; iron does not. */
	@GameTest(templateNamespace = "oresense", template = TEMPLATE)
	public static void repairsWithRedstone(GameTestHelper helper) {
		var scanner = OreSense.MASTER_SCANNER.get();
		// Only the repair stack matters to isValidRepairItem, so a fresh scanner stack is enough
		// for the check.
		if (!scanner.isValidRepairItem(new ItemStack(scanner), new ItemStack(Items.REDSTONE))) {
			helper.fail("The scanner must be repairable with redstone");
		}
		if (scanner.isValidRepairItem(new ItemStack(scanner), new ItemStack(Items.IRON_INGOT))) {
			helper.fail("Iron must not repair the scanner");
		}
		helper.succeed();
	}
}
