// Stand-in of the game and its loader: loads the mod as NeoForge would, joins a world as a client
// with its integrated server, and plays the console's commands.
package standin;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.*;
import com.mojang.authlib.GameProfile;
import java.io.*;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.*;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.joml.Matrix4f;

public final class Game {
	private static final Pattern DATA = Pattern.compile("data/([^/]+)/(tags/block|recipe)/(.+)\\.json|assets/[^/]+/lang/en_us\\.json");
	private static final Map<ResourceLocation, JsonArray> TAGS = new HashMap<>();
	private static final List<Recipe<CraftingInput>> RECIPES = new ArrayList<>();
	/** The @GameTest methods of the mod's @GameTestHolder classes. */
	public static final List<Method> GAME_TESTS = new ArrayList<>();
	private static ModContainer container;
	private static Game current;

	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final ServerLevel level = new ServerLevel(new MinecraftServer(), blocks);
	private final ClientLevel clientLevel = new ClientLevel(blocks);
	private final ServerPlayer player = new ServerPlayer(level.getServer(), level, new GameProfile(UUID.randomUUID(), "Player"), ClientInformation.createDefault());
	private int areas;

	/** Joins a new world in the game directory, after leaving the last one; the mod loads with the first. */
	public Game(Path gameDir) throws Exception {
		if (container == null) {
			load();
		}
		if (current != null) {
			current.run("logout");
		}
		current = this;
		// The mod's configs are all SERVER ones, read from their file when it is there.
		Path file = gameDir.resolve("world/serverconfig/" + container.getModId() + "-server.toml");
		// A missing file is not written here; NeoForge creates it with the default values.
		UnmodifiableConfig read = Files.exists(file) ? new TomlParser().parse(Files.readString(file)) : Config.inMemory();
		container.configs.keySet().forEach(spec -> spec.acceptConfig(read));
	}

	/** Loads the mod of META-INF/neoforge.mods.toml from the classes and data beside it. */
	@SuppressWarnings("unchecked")
	private static void load() throws Exception {
		Path toml = Path.of(Game.class.getResource("/META-INF/neoforge.mods.toml").toURI()), root = toml.getParent().getParent();
		List<UnmodifiableConfig> mods = new TomlParser().parse(Files.readString(toml)).get("mods");
		String modId = mods.get(0).get("modId");
		IEventBus modBus = BusBuilder.builder().build();
		container = new ModContainer(modId);
		List<String> files;
		try (Stream<Path> walk = Files.walk(root)) {
			files = walk.map(file -> root.relativize(file).toString().replace('\\', '/')).toList();
		}
		for (String file : files.stream().filter(f -> f.endsWith(".class")).toList()) {
			Class<?> type = Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), false, Game.class.getClassLoader());
			Mod mod = type.getAnnotation(Mod.class);
			EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
			GameTestHolder holder = type.getAnnotation(GameTestHolder.class);
			if (mod != null && mod.value().equals(modId)) {
				type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
			}
			if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
				(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
			}
			if (holder != null && holder.value().equals(modId)) {
				Stream.of(type.getMethods()).filter(method -> method.isAnnotationPresent(GameTest.class)).forEach(GAME_TESTS::add);
			}
		}
		// RegisterEvent goes out only for these four registries, in this order; NeoForge posts one
		// for every registry, so entries of any other registry stay unbound here.
		Stream.of(Registries.BLOCK, Registries.ITEM, Registries.RECIPE_SERIALIZER, Registries.CREATIVE_MODE_TAB)
				.forEach(registry -> modBus.post(new RegisterEvent(registry)));
		modBus.post(new FMLClientSetupEvent());
		for (String file : files) {
			Matcher data = DATA.matcher(file);
			JsonObject json = data.matches() ? JsonParser.parseString(Files.readString(root.resolve(file))).getAsJsonObject() : null;
			if (json != null && data.group(1) == null) {
				json.entrySet().forEach(entry -> MutableComponent.LANG.put(entry.getKey(), entry.getValue().getAsString()));
			} else if (json != null && data.group(2).equals("recipe")) {
				RECIPES.add((Recipe<CraftingInput>) get(Registries.RECIPE_SERIALIZER, json.get("type").getAsString()).codec().decode(json));
			} else if (json != null) {
				TAGS.put(ResourceLocation.fromNamespaceAndPath(data.group(1), data.group(3)), json.getAsJsonArray("values"));
			}
		}
		TAGS.keySet().forEach(tag -> Registries.BLOCK.tags.put(tag, members(tag)));
	}

	/** A tag's blocks, with those of the tags it names; a tag or block that is not there adds none. */
	private static Set<Block> members(ResourceLocation tag) {
		Set<Block> members = new HashSet<>();
		for (JsonElement entry : TAGS.getOrDefault(tag, new JsonArray())) {
			String id = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
			if (id.startsWith("#")) {
				members.addAll(members(ResourceLocation.parse(id.substring(1))));
			} else {
				members.add(Registries.BLOCK.get(ResourceLocation.parse(id)));
			}
		}
		members.remove(null);
		return members;
	}

	private static <T> T get(Registry<T> registry, String id) {
		return Optional.ofNullable(registry.get(ResourceLocation.parse(id))).orElseThrow(() -> new IllegalArgumentException(id));
	}

	/** Runs a game test on a fresh empty area of the server level; it fails unless it succeeds. */
	public void runGameTest(Method test) throws Throwable {
		GameTestHelper helper = new GameTestHelper(level, new BlockPos(16 * areas++, 0, 0));
		try {
			test.invoke(null, helper);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
		// No ticks pass between the call and this check, so a test must succeed within the call
		// itself; the game runs tests over ticks until a timeout.
		if (!helper.succeeded()) {
			throw new AssertionError(test.getName() + " did not succeed");
		}
	}

	/** Plays one console command; a bad one prints a line starting "unknown command". */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		ItemStack hand = player.getMainHandItem();
		try {
			switch (words[0]) {
				case "setblock" -> level.setBlockAndUpdate(new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
						Integer.parseInt(words[3])), get(Registries.BLOCK, words[4]).defaultBlockState());
				case "give" -> hold(new ItemStack(get(Registries.ITEM, words[1])));
				case "sneak" -> player.setShiftKeyDown(switch (words[1]) {
					case "on" -> true;
					case "off" -> false;
					default -> throw new IllegalArgumentException(words[1]);
				});
				case "use" -> {
					// The client checks the cooldown, then the item is used on each side.
					if (player.getCooldowns().isOnCooldown(hand.getItem())) {
						System.out.println("on cooldown");
					} else {
						// Both calls share one player and one stack, so a change made by the
						// client-side call is seen by the server-side call; in the game each side
						// has its own player and stack.
						hand.getItem().use(clientLevel, player, InteractionHand.MAIN_HAND);
						hand.getItem().use(level, player, InteractionHand.MAIN_HAND);
					}
					hold(player.getMainHandItem());
				}
				case "tick" -> {
					// Only the cooldowns and the client tick event advance here; the levels and
					// their entities do not tick.
					for (int i = Integer.parseInt(words[1]); i > 0; i--) {
						player.getCooldowns().tick();
						NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
					}
				}
				case "render" -> {
					MultiBufferSource.BufferSource buffers = Minecraft.getInstance().renderBuffers().bufferSource();
					int before = buffers.drawn;
					NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_LEVEL, new Matrix4f(),
							new Camera(new Vec3(player.getX(), player.getY(), player.getZ())), runsNormally -> 0f));
					buffers.endBatch();
					System.out.println("outlines: " + (buffers.drawn - before));
				}
				case "tooltip" -> hand.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL)
						.forEach(text -> System.out.println("tooltip: " + text.getString()));
				case "craft" -> {
					List<ItemStack> grid = new ArrayList<>(List.of(hand));
					for (int i = 1; i < words.length; i++) {
						grid.add(new ItemStack(get(Registries.ITEM, words[i])));
					}
					CraftingInput input = CraftingInput.of(3, 3, grid);
					RECIPES.stream().filter(recipe -> recipe.matches(input, level)).findFirst().ifPresentOrElse(
							recipe -> hold(recipe.assemble(input, RegistryAccess.EMPTY)), () -> System.out.println("no recipe"));
				}
				case "repair" -> {
					// An anvil restores a quarter of the maximum durability for one repair item.
					if (hand.getItem().isValidRepairItem(hand, new ItemStack(get(Registries.ITEM, words[1])))) {
						hand.setDamageValue(Math.max(0, hand.getDamageValue() - hand.getMaxDamage() / 4));
						hold(hand);
					} else {
						System.out.println("no repair");
					}
				}
				case "tab" -> Registries.CREATIVE_MODE_TAB.keySet().forEach(id -> {
					CreativeModeTab tab = Registries.CREATIVE_MODE_TAB.get(id);
					StringBuilder out = new StringBuilder("tab " + id + ": " + tab.getDisplayName().getString()
							+ ", icon " + Registries.ITEM.getKey(tab.getIconItem().getItem()) + ", items");
					tab.getDisplayItems().forEach(stack -> out.append(' ').append(Registries.ITEM.getKey(stack.getItem())));
					System.out.println(out);
				});
				case "logout" -> NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
				default -> throw new IllegalArgumentException(words[0]);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			System.out.println("unknown command: " + line);
		}
	}

	/** Puts the stack in the main hand and prints the hand line: ID, damage, data, and each item property. */
	private void hold(ItemStack stack) {
		ItemStack hand = stack.isEmpty() ? ItemStack.EMPTY : stack;
		player.setItemInHand(InteractionHand.MAIN_HAND, hand);
		StringBuilder out = new StringBuilder("hand: " + Registries.ITEM.getKey(hand.getItem()) + " damage " + hand.getDamageValue()
				+ "/" + hand.getMaxDamage() + " data " + hand.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY));
		ItemProperties.of(hand.getItem()).forEach((name, property) ->
				out.append(' ').append(name).append('=').append(property.unclampedCall(hand, clientLevel, player, 0)));
		System.out.println(out);
	}

	public static void main(String[] args) throws Exception {
		Game game = new Game(Path.of(""));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
			if (!line.isBlank()) {
				game.run(line);
			}
		}
	}
}
