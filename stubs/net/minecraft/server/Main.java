// Host stand-in: the server console: loads the mod and the data run's output, then runs one command a line on an in-memory level.
package net.minecraft.server;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.locale.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.*;

/**
 * Unlike the game's Main, which starts a dedicated server with worlds and networking, this reads
 * commands from standard input and acts on one in-memory level and one player.
 */
public class Main {
    private final Path dataFolder;
    private final RecipeManager recipeManager = new RecipeManager();
    private final ServerLevel level = new ServerLevel(recipeManager);
    private final Player player = new Player(level);

    private Main(Path dataFolder) { this.dataFolder = dataFolder; }

    public static void main(String[] args) throws IOException {
        ModLoader.load();
        Main server = new Main(Path.of(args.length > 0 ? args[0] : "run/data"));
        server.reload();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            if (line.isBlank()) continue;
            try {
                server.run(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
    }

    private void run(String[] args) throws IOException {
        switch (args[0]) {
            case "setblock" -> {
                level.setBlockAndUpdate(pos(args), state(arg(args, 4)));
                System.out.println("Placed " + level.getBlockState(pos(args)));
            }
            // Takes the item and then an optional count, with no target selector, unlike the
            // game's give command.
            case "give" -> {
                Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(arg(args, 1)));
                if (item == null) throw new IllegalArgumentException("unknown item " + args[1]);
                player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, args.length > 2 ? Integer.parseInt(args[2]) : 1));
                System.out.println("Holding " + player.getMainHandItem());
            }
            case "look" -> {
                player.lookAt(pos(args).getCenter());
                System.out.println("Looking at " + pos(args));
            }
            case "use" -> {
                player.setShiftKeyDown(args.length > 4 && args[4].equals("sneak"));
                System.out.println("Result: " + useOn(pos(args)));
            }
            case "useitem" -> {
                player.setShiftKeyDown(args.length > 1 && args[1].equals("sneak"));
                System.out.println("Result: " + useItem());
            }
            // Runs n random-tick passes over the level; the game's tick command controls the tick
            // rate instead.
            case "tick" -> {
                int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 1;
                for (int i = 0; i < ticks; i++) level.tickRandomly();
                System.out.println("Ran " + ticks + " random ticks");
            }
            case "data" -> {
                BlockEntity blockEntity = level.getBlockEntity(pos(args));
                System.out.println(level.getBlockState(pos(args)) + (blockEntity == null ? "" : " " + blockEntity.saveWithoutMetadata(level.registryAccess())));
            }
            case "inventory" -> {
                for (int slot = 0; slot < player.getInventory().items.size(); slot++) {
                    ItemStack stack = player.getInventory().items.get(slot);
                    if (!stack.isEmpty()) System.out.println(slot + (slot == player.getInventory().selected ? "*" : "") + ": " + stack);
                }
            }
            case "reload" -> reload();
            default -> throw new IllegalArgumentException("unknown command " + args[0]);
        }
    }

    /** Right-clicks the block as the game does: the event, then the held item on the block, then the block itself, then the item's own use. */
    private InteractionResult useOn(BlockPos pos) {
        InteractionHand hand = InteractionHand.MAIN_HAND;
        ItemStack stack = player.getItemInHand(hand);
        Vec3 toPlayer = player.getEyePosition().subtract(pos.getCenter());
        // The game takes the face and hit point from the client's ray; here the face is the
        // direction that points most toward the player's eyes, and the hit point is always the
        // block's center.
        Direction face = Arrays.stream(Direction.values()).max(Comparator.comparingDouble(d -> d.getStepX() * toPlayer.x() + d.getStepY() * toPlayer.y() + d.getStepZ() * toPlayer.z())).orElseThrow();
        BlockHitResult hit = new BlockHitResult(pos.getCenter(), face, pos, false);
        PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos));
        if (event.isCanceled()) return event.getCancellationResult();
        BlockState state = level.getBlockState(pos);
        // Only the main hand is checked here; the game skips the block when sneaking if either
        // hand holds an item.
        if (!player.isCrouching() || stack.isEmpty()) {
            ItemInteractionResult result = state.useItemOn(stack, level, player, hand, hit);
            if (result.consumesAction()) return result.result();
            if (result == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION) {
                InteractionResult blockResult = state.useWithoutItem(level, player, hit);
                if (blockResult.consumesAction()) return blockResult;
            }
        }
        // The game also returns PASS while the item is on cooldown; no cooldown is checked here.
        return stack.isEmpty() ? InteractionResult.PASS : stack.useOn(new UseOnContext(player, hand, hit));
    }

    private InteractionResult useItem() {
        InteractionHand hand = InteractionHand.MAIN_HAND;
        PlayerInteractEvent.RightClickItem event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
        if (event.isCanceled()) return event.getCancellationResult();
        // Unlike the game, no item cooldown is checked before use.
        InteractionResultHolder<ItemStack> result = player.getItemInHand(hand).use(level, player, hand);
        player.setItemInHand(hand, result.getObject());
        return result.getResult();
    }

    /** Loads the translations, tags and recipes of the data run's output, then runs the mods' reload listeners. */
    private void reload() throws IOException {
        Map<String, String> translations = new HashMap<>();
        for (Path file : files("assets", "lang")) {
            if (file.getFileName().toString().equals("en_us.json")) {
                JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet().forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
            }
        }
        Language.inject(new Language(translations));
        bindTags(BuiltInRegistries.BLOCK, "block");
        bindTags(BuiltInRegistries.ITEM, "item");
        bindTags(BuiltInRegistries.FLUID, "fluid");
        List<RecipeHolder<?>> recipes = new ArrayList<>();
        Set<String> unknownTypes = new TreeSet<>();
        for (Map.Entry<ResourceLocation, JsonObject> entry : read("recipe").entrySet()) {
            String type = entry.getValue().get("type").getAsString();
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(type));
            if (serializer == null) unknownTypes.add(type);
            else recipes.add(new RecipeHolder<>(entry.getKey(), serializer.fromJson(entry.getValue())));
        }
        recipeManager.replaceRecipes(recipes);
        AddReloadListenerEvent event = NeoForge.EVENT_BUS.post(new AddReloadListenerEvent(new ReloadableServerResources(recipeManager)));
        for (PreparableReloadListener listener : event.getListeners()) {
            // Each listener runs to completion on this thread, with null profilers; the game runs
            // reloads on worker executors.
            listener.reload(CompletableFuture::completedFuture, null, null, null, Runnable::run, Runnable::run).join();
        }
        System.out.println("Loaded " + recipeManager.getRecipes().size() + " recipes from " + dataFolder + (unknownTypes.isEmpty() ? "" : "; no serializer for " + unknownTypes));
    }

    private <T> void bindTags(Registry<T> registry, String kind) throws IOException {
        Map<ResourceLocation, JsonObject> files = read("tags/" + kind);
        Map<TagKey<T>, Set<T>> tags = new HashMap<>();
        for (ResourceLocation id : files.keySet()) tags.put(TagKey.create(registry.key(), id), resolve(registry, files, id, new HashSet<>()));
        registry.bindTags(tags);
    }

    private static <T> Set<T> resolve(Registry<T> registry, Map<ResourceLocation, JsonObject> files, ResourceLocation id, Set<ResourceLocation> visiting) {
        Set<T> values = new HashSet<>();
        // Missing entries are dropped here, and a tag met again on the current path adds nothing;
        // the game fails to load a tag whose required entries are missing or whose references
        // loop.
        if (!visiting.add(id) || !files.containsKey(id)) return values;
        for (JsonElement entry : files.get(id).getAsJsonArray("values")) {
            String name = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
            if (name.startsWith("#")) values.addAll(resolve(registry, files, ResourceLocation.parse(name.substring(1)), visiting));
            else if (registry.get(ResourceLocation.parse(name)) != null) values.add(registry.get(ResourceLocation.parse(name)));
        }
        return values;
    }

    /** Every JSON file under data/<namespace>/<folder>, by namespace and path. */
    private Map<ResourceLocation, JsonObject> read(String folder) throws IOException {
        Map<ResourceLocation, JsonObject> files = new HashMap<>();
        for (Path file : files("data", folder)) {
            Path namespaceFolder = dataFolder.resolve("data").relativize(file).getName(0);
            String path = dataFolder.resolve("data").resolve(namespaceFolder).resolve(folder).relativize(file).toString().replace(File.separatorChar, '/');
            files.put(ResourceLocation.fromNamespaceAndPath(namespaceFolder.toString(), path.substring(0, path.length() - ".json".length())), JsonParser.parseString(Files.readString(file)).getAsJsonObject());
        }
        return files;
    }

    private List<Path> files(String root, String folder) throws IOException {
        List<Path> found = new ArrayList<>();
        if (!Files.isDirectory(dataFolder.resolve(root))) return found;
        try (Stream<Path> namespaces = Files.list(dataFolder.resolve(root))) {
            for (Path namespace : namespaces.toList()) {
                if (!Files.isDirectory(namespace.resolve(folder))) continue;
                try (Stream<Path> walk = Files.walk(namespace.resolve(folder))) {
                    walk.filter(p -> p.toString().endsWith(".json")).forEach(found::add);
                }
            }
        }
        return found;
    }

    private static String arg(String[] args, int index) {
        if (index >= args.length) throw new IllegalArgumentException("missing argument " + index + " of " + args[0]);
        return args[index];
    }

    private static BlockPos pos(String[] args) {
        return new BlockPos(Integer.parseInt(arg(args, 1)), Integer.parseInt(arg(args, 2)), Integer.parseInt(arg(args, 3)));
    }

    /** Parses "id[prop=value,...]". */
    private static BlockState state(String text) {
        int bracket = text.indexOf('[');
        Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(bracket < 0 ? text : text.substring(0, bracket)));
        if (block == null) throw new IllegalArgumentException("unknown block " + text);
        BlockState state = block.defaultBlockState();
        if (bracket < 0) return state;
        for (String pair : text.substring(bracket + 1, text.length() - 1).split(",")) {
            String[] nameValue = pair.split("=");
            Property<?> property = block.getStateDefinition().getProperties().stream().filter(p -> p.getName().equals(nameValue[0])).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("unknown property " + nameValue[0]));
            state = with(state, property, nameValue[1]);
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> property, String value) {
        return state.setValue(property, property.getValue(value).orElseThrow(() -> new IllegalArgumentException("bad value " + value)));
    }
}
