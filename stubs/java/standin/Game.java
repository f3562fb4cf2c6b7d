// Stand-in of the game and its loader: loads the mod as NeoForge would, joins a world as a client
// with its integrated server, and plays the console's commands.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.joml.Matrix4f;

public final class Game {
    private static final Pattern TAG = Pattern.compile("data/([^/]+)/tags/block/(.+)\\.json");
    private static final Pattern RECIPE = Pattern.compile("data/[^/]+/recipe/.+\\.json");
    private static final Pattern LANG = Pattern.compile("assets/[^/]+/lang/en_us\\.json");
    private static final List<Method> GAME_TESTS = new ArrayList<>();
    private static final List<Recipe<CraftingInput>> RECIPES = new ArrayList<>();
    private static ModContainer container;
    private static Game current;

    private final MinecraftServer server = new MinecraftServer();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final ServerLevel level = new ServerLevel(server, blocks);
    private final ClientLevel clientLevel = new ClientLevel(blocks);
    private final ServerPlayer player;
    private int areas;

    /**
     * Joins a new world in the game directory, leaving the last one; the mod loads with the first.
     * The world's server configs are read from world/serverconfig/ when their file is there.
     */
    public Game(Path gameDir) throws Exception {
        if (container == null) {
            load();
        }
        if (current != null) {
            current.run("logout");
        }
        current = this;
        Path file = gameDir.resolve("world/serverconfig/" + container.getModId() + "-server.toml");
        UnmodifiableConfig read = Files.exists(file) ? new TomlParser().parse(Files.readString(file)) : Config.inMemory();
        container.configs.forEach((spec, type) -> {
            if (type == ModConfig.Type.SERVER) {
                spec.acceptConfig(read);
            }
        });
        player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "Player"), ClientInformation.createDefault());
    }

    /** Loads the mod of META-INF/neoforge.mods.toml from the classes and data beside it. */
    @SuppressWarnings("unchecked")
    private static void load() throws Exception {
        Path root = Path.of(Game.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        List<UnmodifiableConfig> mods = new TomlParser().parse(Files.readString(root.resolve("META-INF/neoforge.mods.toml"))).get("mods");
        String modId = mods.get(0).get("modId");
        IEventBus modBus = BusBuilder.builder().build();
        container = new ModContainer(modId);
        List<String> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.map(file -> root.relativize(file).toString().replace('\\', '/')).toList();
        }
        for (String file : files) {
            if (!file.endsWith(".class")) {
                continue;
            }
            Class<?> type = Class.forName(file.replace('/', '.').replace(".class", ""), false, Game.class.getClassLoader());
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            }
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
            }
            GameTestHolder holder = type.getAnnotation(GameTestHolder.class);
            for (Method method : holder != null && holder.value().equals(modId) ? type.getMethods() : new Method[0]) {
                if (method.isAnnotationPresent(GameTest.class)) {
                    GAME_TESTS.add(method);
                }
            }
        }
        modBus.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
        modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(Registries.RECIPE_SERIALIZER, BuiltInRegistries.RECIPE_SERIALIZER));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        modBus.post(new FMLClientSetupEvent());

        Map<ResourceLocation, JsonArray> tags = new HashMap<>();
        for (String file : files) {
            Matcher tag = TAG.matcher(file);
            if (tag.matches()) {
                tags.put(ResourceLocation.fromNamespaceAndPath(tag.group(1), tag.group(2)), json(root, file).getAsJsonArray("values"));
            } else if (RECIPE.matcher(file).matches()) {
                JsonObject json = json(root, file);
                RECIPES.add((Recipe<CraftingInput>) get(BuiltInRegistries.RECIPE_SERIALIZER, json.get("type").getAsString()).codec().decode(json));
            } else if (LANG.matcher(file).matches()) {
                json(root, file).entrySet().forEach(entry -> MutableComponent.LANG.put(entry.getKey(), entry.getValue().getAsString()));
            }
        }
        tags.keySet().forEach(tag -> BuiltInRegistries.BLOCK.tags.put(tag, members(tag, tags)));
    }

    private static JsonObject json(Path root, String file) throws Exception {
        return JsonParser.parseString(Files.readString(root.resolve(file))).getAsJsonObject();
    }

    /** A tag's blocks, with those of the tags it names; a tag that is not there is empty. */
    private static Set<Block> members(ResourceLocation tag, Map<ResourceLocation, JsonArray> tags) {
        Set<Block> members = new HashSet<>();
        for (JsonElement entry : tags.getOrDefault(tag, new JsonArray())) {
            String id = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
            if (id.startsWith("#")) {
                members.addAll(members(ResourceLocation.parse(id.substring(1)), tags));
            } else if (BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id)) != null) {
                members.add(BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id)));
            }
        }
        return members;
    }

    private static <T> T get(Registry<T> registry, String id) {
        T value = registry.get(ResourceLocation.parse(id));
        if (value == null) {
            throw new IllegalArgumentException("unknown id " + id);
        }
        return value;
    }

    /** The @GameTest methods of the mod's @GameTestHolder classes. */
    public static List<Method> gameTests() {
        return GAME_TESTS;
    }

    /** Runs a game test on a fresh empty area of the server level; it fails unless it succeeds. */
    public void runGameTest(Method test) throws Throwable {
        GameTestHelper helper = new GameTestHelper(level, new BlockPos(16 * areas++, 0, 0));
        try {
            test.invoke(null, helper);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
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
                        Integer.parseInt(words[3])), get(BuiltInRegistries.BLOCK, words[4]).defaultBlockState());
                case "give" -> {
                    player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(get(BuiltInRegistries.ITEM, words[1])));
                    printHand();
                }
                case "sneak" -> player.setShiftKeyDown(switch (words[1]) {
                    case "on" -> true;
                    case "off" -> false;
                    default -> throw new IllegalArgumentException(words[1]);
                });
                case "use" -> {
                    // The client checks the cooldown; then the item is used on each side.
                    if (player.getCooldowns().isOnCooldown(hand.getItem())) {
                        System.out.println("on cooldown");
                    } else {
                        hand.getItem().use(clientLevel, player, InteractionHand.MAIN_HAND);
                        hand.getItem().use(level, player, InteractionHand.MAIN_HAND);
                    }
                    printHand();
                }
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        player.getCooldowns().tick();
                        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
                    }
                }
                case "render" -> {
                    MultiBufferSource.BufferSource buffers = Minecraft.getInstance().renderBuffers().bufferSource();
                    int before = buffers.drawn;
                    NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_LEVEL, new Matrix4f(),
                            new Camera(player.position()), runsNormally -> 0f));
                    buffers.endBatch();
                    System.out.println("outlines: " + (buffers.drawn - before));
                }
                case "tooltip" -> hand.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL)
                        .forEach(text -> System.out.println("tooltip: " + text.getString()));
                case "craft" -> {
                    List<ItemStack> grid = new ArrayList<>(List.of(hand));
                    for (int i = 1; i < words.length; i++) {
                        grid.add(new ItemStack(get(BuiltInRegistries.ITEM, words[i])));
                    }
                    CraftingInput input = CraftingInput.of(3, 3, grid);
                    Recipe<CraftingInput> recipe = RECIPES.stream().filter(r -> r.matches(input, level)).findFirst().orElse(null);
                    if (recipe == null) {
                        System.out.println("no recipe");
                    } else {
                        player.setItemInHand(InteractionHand.MAIN_HAND, recipe.assemble(input, RegistryAccess.EMPTY));
                        printHand();
                    }
                }
                case "repair" -> {
                    // An anvil restores a quarter of the maximum durability for one repair item.
                    if (hand.getItem().isValidRepairItem(hand, new ItemStack(get(BuiltInRegistries.ITEM, words[1])))) {
                        hand.setDamageValue(Math.max(0, hand.getDamageValue() - hand.getMaxDamage() / 4));
                        printHand();
                    } else {
                        System.out.println("no repair");
                    }
                }
                case "tab" -> {
                    for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
                        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
                        StringBuilder out = new StringBuilder("tab " + id + ": " + tab.getDisplayName().getString()
                                + ", icon " + BuiltInRegistries.ITEM.getKey(tab.getIconItem().getItem()) + ", items");
                        tab.getDisplayItems().forEach(stack -> out.append(' ').append(BuiltInRegistries.ITEM.getKey(stack.getItem())));
                        System.out.println(out);
                    }
                }
                case "logout" -> NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
                default -> throw new IllegalArgumentException(words[0]);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println("unknown command: " + line);
        }
    }

    /** hand: ID damage D/MAX data TAG, then each item property with its value. */
    private void printHand() {
        ItemStack hand = player.getMainHandItem().isEmpty() ? ItemStack.EMPTY : player.getMainHandItem();
        StringBuilder out = new StringBuilder("hand: " + BuiltInRegistries.ITEM.getKey(hand.getItem()) + " damage "
                + hand.getDamageValue() + "/" + hand.getMaxDamage() + " data " + hand.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY));
        ItemProperties.of(hand.getItem()).forEach((name, property) ->
                out.append(' ').append(name).append('=').append(property.call(hand, clientLevel, player, 0)));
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
