/*
 * Exercises the cauldron block, its block entity and its game-bus handler in a fresh server level
 * for each test. Before each test a magma block goes under the cauldron and five recipes are
 * loaded. They are: an iron ingot melting to 250 naquadah, two circuit baths needing 600 naquadah
 * or 500 alloy, and water-cooled casting of 10 naquadah into an iron nugget or 90 into an iron
 * ingot. The player records each client message as the key's tail plus its arguments, so tests
 * compare strings such as full[] or bath_low_fluid[500].
 */
package dev.tauri.jsgcore.common.block;

import com.google.gson.JsonObject;

import dev.tauri.jsgcore.common.blockentity.CauldronBE;
import dev.tauri.jsgcore.common.definition.material.MaterialType;
import dev.tauri.jsgcore.common.recipe.cauldron.CauldronBathingRecipe;
import dev.tauri.jsgcore.common.recipe.cauldron.CauldronCastingRecipe;
import dev.tauri.jsgcore.common.recipe.cauldron.CauldronMeltingRecipe;
import dev.tauri.jsgcore.common.registry.CoreBlocks;
import dev.tauri.jsgcore.common.registry.CoreItems;
import dev.tauri.jsgcore.common.registry.tag.CoreBlockTags;
import dev.tauri.jsgcore.common.registry.tag.CoreFluidTags;
import dev.tauri.jsgcore.common.registry.tag.CoreItemTags;
import dev.tauri.jsgcore.datagen.CoreRecipeProvider;
import dev.tauri.jsgcore.mapping.JSGMapping;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.crafting.SizedIngredient;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.crafting.FluidIngredient;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CauldronBlockTest {
    /**
     * The cauldron sits at y 1, so the heat source can go directly below at y 0.
     */
    static final BlockPos POS = new BlockPos(0, 1, 2);
    static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    /**
     * No hit location is given; only the cauldron's position and its top face matter here.
     */
    static final BlockHitResult HIT = new BlockHitResult(null, Direction.UP, POS, false);
    static Fluid naquadah;
    static Fluid alloy;
    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test.
     */
    final List<String> messages = new ArrayList<>();
    ServerLevel level;
    CauldronBE cauldron;
    Player player;

    @BeforeAll
    static void load() {
        ModLoader.load();
        // These fluids exist only after the loader has registered them, so they are read here and
        // not in field initialisers.
        naquadah = MaterialType.NAQUADAH.getFluid().get();
        alloy = MaterialType.NAQUADAH_ALLOY.getFluid().get();
        // Binds snowballs as nugget coolant, which aBottleOrCoolantCastsOneNugget relies on.
        BuiltInRegistries.ITEM.bindTags(Map.of(CoreItemTags.COOLANT_FOR_NUGGETS, Set.of(Items.SNOWBALL)));
    }

    static SizedFluidIngredient sized(Fluid fluid, int amount) {
        return new SizedFluidIngredient(FluidIngredient.of(fluid), amount);
    }

    @BeforeEach
    void place() {
        // Block heat tags are bound again before every test because
        // overheatingWinsAndAFluidGoesBeforeItsBlock binds other block tags. Magma counts as
        // ordinary solid fuel and soul fire as overheating fuel.
        BuiltInRegistries.BLOCK.bindTags(Map.of(CoreBlockTags.SOLID_FUEL_CAULDRON, Set.of(Blocks.MAGMA_BLOCK), CoreBlockTags.OVERHEATED_SOLID_FUEL_CAULDRON, Set.of(Blocks.SOUL_FIRE)));
        level = new ServerLevel(new RecipeManager());
        var water = new CauldronCastingRecipe.Cooling(Optional.empty(), Optional.of(FluidIngredient.of(Fluids.WATER)));
        var recipes = List.of(new CauldronMeltingRecipe(Ingredient.of(Items.IRON_INGOT), new FluidStack(naquadah, 250), true, false),
                new CauldronBathingRecipe(new SizedIngredient(Ingredient.of(CoreItems.CIRCUIT_CONTROL_BASE.get()), 1), sized(naquadah, 600), new ItemStack(CoreItems.CIRCUIT_CONTROL_CRYSTAL.get()), 0),
                new CauldronBathingRecipe(new SizedIngredient(Ingredient.of(CoreItems.CIRCUIT_CONTROL_BASE.get()), 1), sized(alloy, 500), new ItemStack(CoreItems.CIRCUIT_CONTROL_NAQUADAH.get()), 0),
                new CauldronCastingRecipe(sized(naquadah, 10), new ItemStack(Items.IRON_NUGGET), water),
                new CauldronCastingRecipe(sized(naquadah, 90), new ItemStack(Items.IRON_INGOT), water));
        // Each recipe gets the id r0 to r4 in the minecraft namespace, taken from its list
        // position.
        level.getRecipeManager().replaceRecipes(recipes.stream().<RecipeHolder<?>>map(r -> new RecipeHolder<>(JSGMapping.rl("r" + recipes.indexOf(r)), r)).toList());
        player = new Player(level) {
            @Override
            public void displayClientMessage(Component message, boolean actionBar) {
                // Drops the first 29 characters of the translation key and appends the arguments.
                // A key ending in full with no arguments is therefore recorded as full[].
                messages.add(((MutableComponent) message).getKey().substring(29) + List.of(((MutableComponent) message).getArgs()));
            }
        };
        // The hand is hotbar slot 8, which leaves slot 0 empty, so items given to the player go
        // there. bucketsTakeOrGiveAFullLoad reads that slot.
        player.getInventory().selected = 8;
        // The fuel block is set before the cauldron, so the cauldron is placed onto it.
        level.setBlockAndUpdate(POS.below(), Blocks.MAGMA_BLOCK.defaultBlockState());
        level.setBlockAndUpdate(POS, CoreBlocks.CAULDRON.get().defaultBlockState());
        // Placing the block creates its block entity, which the cast takes to be a CauldronBE.
        cauldron = (CauldronBE) level.getBlockEntity(POS);
    }

    ItemStack use(ItemStack stack) {
        player.setItemInHand(HAND, stack);
        // Calls the block's use-with-item path directly. It returns whatever the hand then holds,
        // which may be a new stack such as an emptied bucket.
        level.getBlockState(POS).useItemOn(stack, level, player, HAND, HIT);
        return player.getMainHandItem();
    }

    boolean crouchUse(ItemStack stack) {
        player.setItemInHand(HAND, stack);
        player.setShiftKeyDown(true);
        // Returns whether the handler cancelled the click, which is how the crouched actions
        // report that they ran. The shift state stays set for later calls.
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, HAND, POS)).isCanceled();
    }

    FluidStack tank() {
        return cauldron.getFluidTank().getFluid();
    }

    void fill(Fluid fluid, int amount) {
        // Replaces the tank's contents outright instead of adding to them.
        cauldron.getFluidTank().setFluid(new FluidStack(fluid, amount));
    }

    int count(Item item) {
        // Sums the counts over the whole main inventory, so split stacks count together.
        return player.getInventory().items.stream().filter(s -> s.is(item)).mapToInt(ItemStack::getCount).sum();
    }

    void heatedBy(Block below, boolean heated, boolean overheated) {
        // Replacing the block below updates the cauldron. Its state must then show heated and
        // overheated, and a light level of 15 whenever it is heated (overheated included) or 0
        // otherwise.
        level.setBlockAndUpdate(POS.below(), below.defaultBlockState());
        var state = level.getBlockState(POS);
        assertEquals(List.of(heated, overheated, heated ? 15 : 0), List.of(state.getValue(CauldronBlock.HEATED), state.getValue(CauldronBlock.OVERHEATED), state.getLightEmission()));
    }

    @Test
    void heatAndLightFollowTheBlockBelow() {
        heatedBy(Blocks.MAGMA_BLOCK, true, false);
        heatedBy(Blocks.SOUL_FIRE, true, true);
        heatedBy(Blocks.STONE, false, false);
    }

    @Test
    void overheatingWinsAndAFluidGoesBeforeItsBlock() {
        // Lava in the overheating fluid tag but in the ordinary solid tag still gives overheated,
        // and so does the reverse pairing below. Stone in between resets both properties.
        BuiltInRegistries.FLUID.bindTags(Map.of(CoreFluidTags.OVERHEATED_LIQUID_FUEL_CAULDRON, Set.of(Fluids.LAVA)));
        BuiltInRegistries.BLOCK.bindTags(Map.of(CoreBlockTags.SOLID_FUEL_CAULDRON, Set.of(Blocks.LAVA)));
        heatedBy(Blocks.LAVA, true, true);
        heatedBy(Blocks.STONE, false, false);
        BuiltInRegistries.FLUID.bindTags(Map.of(CoreFluidTags.LIQUID_FUEL_CAULDRON, Set.of(Fluids.LAVA)));
        BuiltInRegistries.BLOCK.bindTags(Map.of(CoreBlockTags.OVERHEATED_SOLID_FUEL_CAULDRON, Set.of(Blocks.LAVA)));
        heatedBy(Blocks.LAVA, true, true);
    }

    @Test
    void meltingFillsOnlyIfTheWholeResultFits() {
        ItemStack ingots = use(new ItemStack(Items.IRON_INGOT, 5));
        // Each use melts one ingot into 250 naquadah, so two uses leave 3 ingots and 500 in the
        // tank. The returned stack is the one still in hand.
        use(ingots);
        assertEquals(List.of(3, naquadah, 500), List.of(ingots.getCount(), tank().getFluid(), tank().getAmount()));
        fill(naquadah, 900);
        // 900 + 250 = 1150 does not fit, so no ingot melts, the tank stays at 900, and the player
        // gets the full message.
        use(ingots);
        assertEquals(List.of(3, 900, List.of("full[]")), List.of(ingots.getCount(), tank().getAmount(), messages));
    }

    @Test
    void mixtureConvertsWholeMultiplesOfItsBase() {
        List<RecipeHolder<?>> generated = new ArrayList<>();
        // The anonymous subclass calls the protected buildRecipes from its initializer. The
        // generated recipes it collects replace the five that place loaded.
        new CoreRecipeProvider(new PackOutput(Path.of("")), null) {
            {
                buildRecipes((id, recipe) -> generated.add(new RecipeHolder<>(id, recipe)));
            }
        };
        level.getRecipeManager().replaceRecipes(generated);
        fill(naquadah, 100);
        // 100 is no whole multiple of the ingot volume of 90, so nothing mixes and
        // invalid_fluid_amount[90] is reported.
        ItemStack iron = use(new ItemStack(Items.IRON_INGOT, 2));
        fill(naquadah, 270);
        // 270 is three ingots' worth and needs three iron ingots. With only 2 in hand,
        // missing_materials[1] is reported and none are used.
        use(iron);
        assertEquals(2, iron.getCount());
        iron.grow(2);
        // With 4 in hand, three are used and all 270 naquadah becomes 270 alloy, leaving 1 ingot.
        use(iron);
        assertEquals(List.of(1, alloy, 270), List.of(iron.getCount(), tank().getFluid(), tank().getAmount()));
        assertEquals(List.of("invalid_fluid_amount[90]", "missing_materials[1]"), messages);
    }

    @Test
    void bathingPassesOtherFluidsOnAndSparesCreativeItems() {
        fill(Fluids.WATER, 400);
        // No bath recipe takes water, so the bases stay untouched and no message is sent.
        ItemStack base = use(new ItemStack(CoreItems.CIRCUIT_CONTROL_BASE.get(), 2));
        fill(alloy, 400);
        // 400 alloy falls short of the 500 the alloy bath needs, and the message names that 500.
        use(base);
        assertEquals(List.of("bath_low_fluid[500]"), messages);
        fill(alloy, 1000);
        // With 1000 alloy, one base and 500 alloy become a naquadah control circuit.
        use(base);
        player.getAbilities().instabuild = true;
        // In creative mode the base is kept but the fluid is still used, which empties the tank
        // and gives a second circuit.
        use(base);
        assertEquals(List.of(1, 2, 0), List.of(base.getCount(), count(CoreItems.CIRCUIT_CONTROL_NAQUADAH.get()), tank().getAmount()));
    }

    @Test
    void bucketsTakeOrGiveAFullLoadAndAnEmptyHandShowsTheVolume() {
        fill(naquadah, 1000);
        // The first use fills a bucket from the 1000 in the tank. The second use, on the now empty
        // tank, reports not_enough_fluid_for_bucket.
        use(use(new ItemStack(Items.BUCKET, 2)));
        // The filled bucket went to slot 0. Using it pours the fluid back and leaves an empty
        // bucket in hand.
        assertSame(Items.BUCKET, use(player.getInventory().items.get(0)).getItem());
        // Using the block with no item reports the volume, now 1000 again.
        level.getBlockState(POS).useWithoutItem(level, player, HIT);
        assertEquals(List.of("not_enough_fluid_for_bucket[]", "current_status[1000]"), messages);
    }

    @Test
    void aBottleOrCoolantCastsOneNugget() {
        fill(naquadah, 200);
        ItemStack bottle = new ItemStack(Items.POTION);
        bottle.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.WATER));
        // The water bottle and one snowball each cast a 10 nugget. That leaves 180 in the tank and
        // one snowball in hand.
        assertTrue(crouchUse(bottle) && crouchUse(new ItemStack(Items.SNOWBALL, 2)));
        assertEquals(List.of(2, 180, 1), List.of(count(Items.IRON_NUGGET), tank().getAmount(), player.getMainHandItem().getCount()));
    }

    @Test
    void aWaterBucketCastsOneLargestPieceCrouchingAndTheWholeTankOtherwise() {
        fill(naquadah, 200);
        // Crouching casts only the largest piece that fits: one 90 ingot from 200 leaves 110.
        assertTrue(crouchUse(new ItemStack(Items.WATER_BUCKET)));
        assertEquals(List.of(1, 0, 110), List.of(count(Items.IRON_INGOT), count(Items.IRON_NUGGET), tank().getAmount()));
        assertSame(Items.BUCKET, player.getMainHandItem().getItem());
        player.setShiftKeyDown(false);
        // Standing casts the whole tank, largest pieces first: 110 gives one ingot (90) and two
        // nuggets (20), which empties the tank.
        assertSame(Items.BUCKET, use(new ItemStack(Items.WATER_BUCKET)).getItem());
        assertEquals(List.of(2, 2, 0), List.of(count(Items.IRON_INGOT), count(Items.IRON_NUGGET), tank().getAmount()));
    }

    @Test
    void crouchingItemUseAtACauldronIsCancelled() {
        player.setShiftKeyDown(true);
        assertTrue(NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, HAND)).isCanceled());
        // Looking toward z -5, away from the cauldron at z 2, lets the item use through. The
        // cancel therefore depends on what the player aims at.
        player.lookAt(new Vec3(0.5, 1.5, -5));
        assertFalse(NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, HAND)).isCanceled());
    }

    @Test
    void theTankIsOfferedOnEverySideSavedAndSent() {
        // Fills through the unsided capability. Every side must then report the same 300, so all
        // sides share one tank.
        level.getCapability(Capabilities.FluidHandler.BLOCK, POS, null).fill(new FluidStack(naquadah, 300), IFluidHandler.FluidAction.EXECUTE);
        for (Direction side : Direction.values()) assertEquals(300, level.getCapability(Capabilities.FluidHandler.BLOCK, POS, side).getFluidInTank(0).getAmount());
        CauldronBE other = new CauldronBE(POS, cauldron.getBlockState());
        // Saving and loading into a second block entity must reproduce the tank's contents.
        other.loadWithComponents(cauldron.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        assertEquals(tank().toString(), other.getFluidTank().getFluid().toString());
        fill(alloy, 400);
        // The update packet's tag must carry the changed contents, 400 alloy, to the copy.
        other.loadWithComponents(((ClientboundBlockEntityDataPacket) cauldron.getUpdatePacket()).tag(), level.registryAccess());
        assertEquals(tank().toString(), other.getFluidTank().getFluid().toString());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    void recipesReadBackTheirJson() {
        // Covers the five recipes place loaded. Each must serialize, parse and serialize again to
        // equal JSON, and raw types let one serializer variable take every recipe type.
        for (RecipeHolder<?> holder : level.getRecipeManager().getRecipes()) {
            RecipeSerializer serializer = holder.value().getSerializer();
            JsonObject json = serializer.toJson(holder.value());
            assertEquals(json, serializer.toJson(serializer.fromJson(json)));
        }
    }
}
