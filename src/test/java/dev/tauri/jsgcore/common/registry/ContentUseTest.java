/*
 * Tests the registered content by using it in a server level: crystal budding growth and seeding,
 * fertiliser, the notebook crafting recipes, an addon boat, the wrench, the lemon block and slice,
 * and hammer tooltips. The shared RecipeManager is filled once in load() by posting the
 * reload-listener event and running each listener on the calling thread, and craft() looks up
 * recipes in it. Each test gets its own level and player. tickUntil random-ticks the level until a
 * given block appears above ORIGIN, so growth tests need no fixed tick count.
 */
package dev.tauri.jsgcore.common.registry;

import dev.tauri.jsgcore.common.block.LemonBlock;
import dev.tauri.jsgcore.common.block.crystal.CrystalBuddingBlock;
import dev.tauri.jsgcore.common.block.crystal.CrystalUnstableBuddingBlock;
import dev.tauri.jsgcore.common.block.util.WrenchRotatable;
import dev.tauri.jsgcore.common.definition.crystal.CrystalBudType;
import dev.tauri.jsgcore.common.definition.crystal.CrystalType;
import dev.tauri.jsgcore.common.definition.crystal.CrystallizationBlock;
import dev.tauri.jsgcore.common.entity.vehicle.JSGBoat;
import dev.tauri.jsgcore.common.entity.vehicle.JSGBoatTypeWrapper;
import dev.tauri.jsgcore.common.recipe.notebook.NotebookCloneRecipe;
import dev.tauri.jsgcore.common.registry.helper.RegistryHelper;
import dev.tauri.jsgcore.common.registry.helper.builder.entity.EntityRegistryHelperBoat;
import dev.tauri.jsgcore.common.registry.tag.CoreBlockTags;
import dev.tauri.jsgcore.common.registry.tag.CoreItemTags;
import dev.tauri.jsgcore.datagen.CoreLanguageProvider;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

class ContentUseTest {
    /**
     * Static so that the reload in load() fills the same manager that each test's level is built
     * with.
     */
    private static final RecipeManager RECIPES = new RecipeManager();
    private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    /**
     * Hits the top face of ORIGIN from its centre; the fertiliser, seed and wrench tests reuse it.
     */
    private static final BlockHitResult HIT = new BlockHitResult(ORIGIN.getCenter(), Direction.UP, ORIGIN, false);
    private final ServerLevel level = new ServerLevel(RECIPES);
    private final Player player = new Player(level);

    /**
     * Two wood kinds for the addon boat test; each serialised name is the constant name unchanged,
     * such as "EBONY".
     */
    enum Wood implements JSGBoatTypeWrapper.Type {
        PALM, EBONY;

        @Override
        public String getSerializedName() {
            return name();
        }
    }

    @BeforeAll
    static void load() {
        ModLoader.load();
        // Binding crushed calcite into the crystal fertiliser tag lets the fertiliser test use it
        // on an unstable budding block.
        BuiltInRegistries.ITEM.bindTags(Map.of(CoreItemTags.CRYSTAL_FERTILIZERS, Set.of(CoreItems.CRUSHED_CALCITE.get())));
        AddReloadListenerEvent event = NeoForge.EVENT_BUS.post(new AddReloadListenerEvent(new ReloadableServerResources(RECIPES)));
        // Passing completedFuture as the barrier and Runnable::run for both executors runs each
        // reload on this thread, and join waits for it, so the recipes are loaded before any test
        // runs; the resource manager and profilers are null.
        event.getListeners().forEach(listener -> listener.reload(CompletableFuture::completedFuture, null, null, null, Runnable::run, Runnable::run).join());
    }

    private BlockState tickUntil(Block block) {
        // Stops as soon as the block above ORIGIN matches, or after 5000 random ticks, whichever
        // comes first.
        for (int i = 0; i < 5000 && !level.getBlockState(ORIGIN.above()).is(block); i++) level.tickRandomly();
        // The state is returned even if the block never appeared, so the caller's assertion
        // reports what grew instead.
        return level.getBlockState(ORIGIN.above());
    }

    /**
     * A filled notebook page whose custom data holds only the given "address" string.
     */
    private static ItemStack page(String address) {
        CompoundTag contents = new CompoundTag();
        contents.putString("address", address);
        ItemStack page = new ItemStack(CoreItems.NOTEBOOK_PAGE_FILLED.get());
        page.set(DataComponents.CUSTOM_DATA, CustomData.of(contents));
        return page;
    }

    private static CraftingInput grid(ItemStack... stacks) {
        // The list is copied so it can be padded to 9 slots; grid(a, b) puts a in slot 0, b in
        // slot 1 and leaves slots 2 to 8 empty.
        List<ItemStack> items = new ArrayList<>(List.of(stacks));
        while (items.size() < 9) items.add(ItemStack.EMPTY);
        return CraftingInput.of(3, 3, items);
    }

    private ItemStack craft(ItemStack... stacks) {
        CraftingInput grid = grid(stacks);
        // Assembles the first crafting recipe that matches the grid, with null registry access,
        // and gives an empty stack when no recipe matches.
        return RECIPES.getRecipeFor(RecipeType.CRAFTING, grid, level).map(holder -> holder.value().assemble(grid, null)).orElse(ItemStack.EMPTY);
    }

    private static List<String> addresses(ItemStack notebook) {
        CompoundTag pages = notebook.get(DataComponents.CUSTOM_DATA).copyTag().getCompound("pages");
        // Collects each page's "address" from the notebook's "pages" compound, in the order
        // getAllKeys yields the keys.
        return pages.getAllKeys().stream().map(key -> pages.getCompound(key).getString("address")).toList();
    }

    @Test
    void buddingGrowsBudsOfItsColourUpToTheCluster() {
        // Stone on every side except up leaves the face above ORIGIN as the only open face; the
        // north stone is then replaced by a red bud.
        for (Direction side : Direction.values()) if (side != Direction.UP) level.setBlockAndUpdate(ORIGIN.relative(side), Blocks.STONE.defaultBlockState());
        BlockState red = CrystalType.RED.getBud(CrystalBudType.SMALL).get().defaultBlockState().setValue(AmethystClusterBlock.FACING, Direction.NORTH);
        // A red small bud facing north; the last assertion checks that the blue budding block
        // leaves this exact state unchanged.
        level.setBlockAndUpdate(ORIGIN.relative(Direction.NORTH), red);
        level.setBlockAndUpdate(ORIGIN, CrystalType.BLUE.getCrystalBuddingBlock(CrystallizationBlock.STONE).get().defaultBlockState());
        // Each bud size, in declaration order, must appear above ORIGIN as the blue bud of that
        // size facing up.
        for (CrystalBudType size : CrystalBudType.values()) {
            BlockState bud = tickUntil(CrystalType.BLUE.getBud(size).get());
            assertEquals(List.of(CrystalType.BLUE.getBud(size).get(), Direction.UP), List.of(bud.getBlock(), bud.getValue(AmethystClusterBlock.FACING)));
        }
        // 500 more ticks after the cluster appears show that growth stops at the cluster.
        for (int i = 0; i < 500; i++) level.tickRandomly();
        assertTrue(level.getBlockState(ORIGIN.above()).is(CrystalType.BLUE.getBud(CrystalBudType.CLUSTER).get()));
        assertSame(red, level.getBlockState(ORIGIN.relative(Direction.NORTH)));
    }

    @Test
    void unstableBuddingAgesToStableByTicksOrFertiliser() {
        BlockState unstable = CrystalType.BLUE.getCrystalUnstableBuddingBlock(CrystallizationBlock.DEEPSLATE).get().defaultBlockState();
        CrystalBuddingBlock stable = CrystalType.BLUE.getCrystalBuddingBlock(CrystallizationBlock.DEEPSLATE).get();
        // Placed above ORIGIN, where tickUntil looks, so random ticks alone must turn it into the
        // stable budding block.
        level.setBlockAndUpdate(ORIGIN.above(), unstable);
        assertTrue(tickUntil(stable).is(stable));

        level.setBlockAndUpdate(ORIGIN, unstable);
        ItemStack calcite = new ItemStack(CoreItems.CRUSHED_CALCITE.get(), 5);
        for (int age = 1; age <= 3; age++) {
            // Each use of calcite returns CONSUME and advances AGE_2 by one: ages 1 and 2 stay
            // unstable, and the third use gives the stable block.
            assertEquals(InteractionResult.CONSUME, level.getBlockState(ORIGIN).useItemOn(calcite, level, player, MAIN_HAND, HIT).result());
            assertSame(age < 3 ? unstable.setValue(CrystalUnstableBuddingBlock.AGE_2, age) : stable.defaultBlockState(), level.getBlockState(ORIGIN));
        }
        // Three uses take one calcite each, so 5 becomes 2.
        assertEquals(2, calcite.getCount());
    }

    @Test
    void seedMakesAHostUnstableBuddingAndRefusesOtherBlocks() {
        player.setItemInHand(MAIN_HAND, new ItemStack(CrystalType.BLUE.getSeedItem().get(), 2));
        UseOnContext use = new UseOnContext(player, MAIN_HAND, HIT);
        level.setBlockAndUpdate(ORIGIN, Blocks.STONE.defaultBlockState());
        // Seeding stone returns CONSUME, turns it into the blue unstable budding stone variant and
        // uses one of the two seeds.
        assertEquals(InteractionResult.CONSUME, use.getItemInHand().useOn(use));
        assertTrue(level.getBlockState(ORIGIN).is(CrystalType.BLUE.getCrystalUnstableBuddingBlock(CrystallizationBlock.STONE).get()));

        level.setBlockAndUpdate(ORIGIN, Blocks.DIRT.defaultBlockState());
        // Dirt is not a host, so the use passes, the block stays dirt and the stack stays at 1.
        assertEquals(InteractionResult.PASS, use.getItemInHand().useOn(use));
        assertTrue(level.getBlockState(ORIGIN).is(Blocks.DIRT));
        assertEquals(1, use.getItemInHand().getCount());
    }

    @Test
    void reloadedNotebookRecipesCopyBindAndMergePages() {
        ItemStack empty = new ItemStack(CoreItems.NOTEBOOK_PAGE_EMPTY.get());
        // Slots 0 and 3 hold empty pages, slot 1 the source page and slot 2 nothing; the result is
        // one filled copy per empty page, so the count is 2, and the copies carry the source's
        // custom data.
        ItemStack copies = craft(empty, page("a"), ItemStack.EMPTY, empty);
        assertEquals("2 jsg_core:page_notebook_filled", copies.toString());
        assertEquals(page("a").get(DataComponents.CUSTOM_DATA), copies.get(DataComponents.CUSTOM_DATA));
        // The source page in slot 1 is given back as a remaining item with a count of 1.
        assertEquals(1, new NotebookCloneRecipe().getRemainingItems(grid(empty, page("a"))).get(1).getCount());

        // Two pages with a gap between them bind into one notebook, in grid order a then b.
        ItemStack notebook = craft(page("a"), ItemStack.EMPTY, page("b"));
        assertEquals(List.of("a", "b"), addresses(notebook));
        // Page c sits in slot 0, before the notebook, but its address is still added after the
        // notebook's pages.
        ItemStack longer = craft(page("c"), notebook);
        assertEquals(List.of("a", "b", "c"), addresses(longer));
        // Two notebooks merge by joining their page lists: a, b, c followed by a, b.
        assertEquals(List.of("a", "b", "c", "a", "b"), addresses(craft(longer, ItemStack.EMPTY, notebook)));
    }

    @Test
    void notebookRecipesGoByTheirRegisteredSerializersAndReadPagesByIndex() {
        // Every loaded recipe's id equals the registry key of its serializer.
        RECIPES.getRecipes().forEach(holder -> assertEquals(holder.id(), BuiltInRegistries.RECIPE_SERIALIZER.getKey(holder.value().getSerializer())));
        CompoundTag pages = new CompoundTag();
        // The keys are added as "1" then "0"; adding page 2 must still read 0, 1, 2, so pages are
        // read by index and not by the order they were added.
        for (String index : List.of("1", "0")) pages.put(index, page(index).get(DataComponents.CUSTOM_DATA).copyTag());
        CompoundTag data = new CompoundTag();
        data.put("pages", pages);
        ItemStack notebook = new ItemStack(CoreItems.NOTEBOOK.get());
        notebook.set(DataComponents.CUSTOM_DATA, CustomData.of(data));
        assertEquals(List.of("0", "1", "2"), addresses(craft(notebook, page("2"))));
    }

    @Test
    void notebookRecipesRefuseASinglePageAnEmptyNotebookOrMixedItems() {
        ItemStack notebook = craft(page("a"), page("b"));
        ItemStack emptyNotebook = new ItemStack(CoreItems.NOTEBOOK.get());
        ItemStack emptyPage = new ItemStack(CoreItems.NOTEBOOK_PAGE_EMPTY.get());
        // The six refused grids are a single page, an empty notebook with a page, a notebook with
        // an empty notebook, a page with stone, two pages with an empty page, and a notebook with
        // an empty page; each must match no recipe.
        for (ItemStack made : List.of(craft(page("a")), craft(emptyNotebook, page("a")), craft(notebook, emptyNotebook),
                craft(page("a"), new ItemStack(Blocks.STONE)), craft(page("a"), page("b"), emptyPage), craft(notebook, emptyPage))) {
            assertTrue(made.isEmpty(), made.toString());
        }
    }

    @Test
    void addonBoatItemPlacesItsBoatOnWater() {
        RegistryHelper addon = new RegistryHelper("addon");
        // Builds one boat item and one boat entity type under the "addon" helper for each Wood
        // constant.
        var boats = new EntityRegistryHelperBoat(addon::item, addon::entity).builder("boat").buildBoats(new JSGBoatTypeWrapper<>(Wood.values()));
        var addonBus = BusBuilder.builder().build();
        addon.register(addonBus);
        // The addon's entries are registered only when this private bus receives a RegisterEvent,
        // so one is posted for every registry before the item is used.
        Registry.all().forEach(registry -> addonBus.post(new RegisterEvent(registry.key())));

        level.setBlockAndUpdate(new BlockPos(0, 0, 3), Blocks.WATER.defaultBlockState());
        // The player looks at the water block at z=3, so using the item places the boat there.
        player.lookAt(new Vec3(0.5, 0.5, 3.5));
        player.setItemInHand(MAIN_HAND, new ItemStack(boats.item().get(Wood.EBONY).get()));
        assertEquals(InteractionResult.CONSUME, player.getMainHandItem().use(level, player, MAIN_HAND).getResult());
        // The boat is expected to be the level's first entity, since nothing else was added in
        // this test.
        JSGBoat<?> boat = (JSGBoat<?>) level.getAllEntities().get(0);
        // The boat keeps the ebony type, the addon entity type, and a z position that truncates to
        // 3.
        assertEquals(List.of(Wood.EBONY, boats.entity().get(), 3), List.of(boat.getBoatType(), boat.getType(), (int) boat.position().z()));
        JSGBoat<?> loaded = boats.entity().get().create(level);
        // A save and load round trip must keep the boat type, and the drop item must still be the
        // ebony boat item.
        loaded.load(boat.saveWithoutId(new CompoundTag()));
        assertEquals(List.of(Wood.EBONY, boats.item().get(Wood.EBONY).get()), List.of(loaded.getBoatType(), loaded.getDropItem()));
    }

    @Test
    void wrenchTurnsOnlyAWrenchRotatableBlock() {
        List<BlockState> turned = new ArrayList<>();
        // A local block that records each state passed to onWrenchUse in turned.
        class Turntable extends Block implements WrenchRotatable {
            Turntable() {
                super(Properties.of());
            }

            @Override
            public void onWrenchUse(BlockState state, UseOnContext context) {
                turned.add(state);
            }
        }
        BlockState turntable = new Turntable().defaultBlockState();
        player.setItemInHand(MAIN_HAND, new ItemStack(CoreItems.JSG_WRENCH.get()));
        UseOnContext use = new UseOnContext(player, MAIN_HAND, HIT);
        level.setBlockAndUpdate(ORIGIN, turntable);
        assertEquals(InteractionResult.CONSUME, use.getItemInHand().useOn(use));
        level.setBlockAndUpdate(ORIGIN, Blocks.STONE.defaultBlockState());
        // On stone, which is not WrenchRotatable, the wrench passes, so turned holds only the
        // single turntable use.
        assertEquals(InteractionResult.PASS, use.getItemInHand().useOn(use));
        assertEquals(List.of(turntable), turned);
    }

    @Test
    void lemonRipensAfterRandomTicks() {
        level.setBlockAndUpdate(ORIGIN, CoreBlocks.LEMON_BLOCK.get().defaultBlockState());
        // Stops once the lemon no longer ticks randomly, or after 1000 ticks; the ripe age 1 is
        // expected to be reached by then.
        for (int i = 0; i < 1000 && level.getBlockState(ORIGIN).isRandomlyTicking(); i++) level.tickRandomly();
        assertEquals(1, level.getBlockState(ORIGIN).getValue(LemonBlock.AGE_1));
    }

    @Test
    void lemonNeedsASupportToBePlacedAndToStay() {
        // Only stone supports a lemon in this test.
        BuiltInRegistries.BLOCK.bindTags(Map.of(CoreBlockTags.SUPPORT_LEMON, Set.of(Blocks.STONE)));
        player.setItemInHand(MAIN_HAND, new ItemStack(CoreBlocks.LEMON_BLOCK.get(), 2));
        // The hit is on the bottom face of ORIGIN, so placement targets the block below it.
        UseOnContext use = new UseOnContext(player, MAIN_HAND, new BlockHitResult(ORIGIN.getCenter(), Direction.DOWN, ORIGIN, false));
        level.setBlockAndUpdate(ORIGIN, Blocks.DIRT.defaultBlockState());
        // Under dirt, which is not in the support tag, placement fails.
        assertEquals(InteractionResult.FAIL, use.getItemInHand().useOn(use));
        level.setBlockAndUpdate(ORIGIN, Blocks.STONE.defaultBlockState());
        assertEquals(InteractionResult.CONSUME, use.getItemInHand().useOn(use));
        assertTrue(level.getBlockState(ORIGIN.below()).is(CoreBlocks.LEMON_BLOCK.get()));
        // Removing the supporting stone must also remove the lemon that hangs below it.
        level.setBlockAndUpdate(ORIGIN, Blocks.AIR.defaultBlockState());
        assertTrue(level.getBlockState(ORIGIN.below()).isAir());
    }

    @Test
    void hungryPlayerEatsALemonSlice() {
        // A food level of 10 leaves the player hungry, so the slice can be eaten.
        player.getFoodData().setFoodLevel(10);
        player.setItemInHand(MAIN_HAND, new ItemStack(CoreItems.SLICE_LEMON.get(), 2));
        assertEquals(InteractionResult.CONSUME, player.getMainHandItem().use(level, player, MAIN_HAND).getResult());
        // One slice of the two is used and the food level rises from 10 to 12.
        assertEquals(List.of(1, 12), List.of(player.getMainHandItem().getCount(), player.getFoodData().getFoodLevel()));
    }

    private static List<String> tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        // Context and flag are null, so the tooltip lines can depend only on the item and on the
        // Shift state.
        item.appendHoverText(null, null, lines, null);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void tooltipsSplitLinesAndShowExtendedLinesWithShift() {
        Map<String, String> translations = new HashMap<>();
        // An anonymous subclass runs addTranslations in its initializer and stores each key and
        // value in the map instead of writing a file.
        new CoreLanguageProvider(new PackOutput(Path.of("")), "en_us") {
            { addTranslations(); }

            @Override
            public void add(String key, String value) {
                translations.put(key, value);
            }
        };
        // Installs the captured English strings as the active language, so the tooltip components
        // resolve to text.
        Language.inject(new Language(translations));
        // Without Shift the hammer shows its short line followed by the prompt to hold Shift.
        assertEquals(List.of("Used to carve addresses into cartouches", "Hold Shift to view advanced tooltip!"), tooltip(CoreItems.JSG_HAMMER.get()));
        Screen.shiftDown = true;
        // With Shift held the same tooltip grows to 5 lines.
        assertEquals(5, tooltip(CoreItems.JSG_HAMMER.get()).size());
    }
}
