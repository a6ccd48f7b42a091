package dev.tauri.jsgcore.common.block;

import dev.tauri.jsgcore.common.blockentity.CauldronBE;
import dev.tauri.jsgcore.common.definition.material.MaterialItemType;
import dev.tauri.jsgcore.common.definition.material.MaterialType;
import dev.tauri.jsgcore.common.recipe.cauldron.CauldronBathingRecipe;
import dev.tauri.jsgcore.common.recipe.cauldron.CauldronMeltingRecipe;
import dev.tauri.jsgcore.common.recipe.cauldron.CauldronMixtureRecipe;
import dev.tauri.jsgcore.common.registry.CoreBlocks;
import dev.tauri.jsgcore.common.registry.CoreItems;
import dev.tauri.jsgcore.common.registry.tag.CoreBlockTags;
import dev.tauri.jsgcore.common.registry.tag.CoreFluidTags;
import dev.tauri.jsgcore.mapping.JSGMapping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.crafting.SizedIngredient;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.crafting.FluidIngredient;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CauldronBlockTest {
    static final BlockPos POS = new BlockPos(0, 1, 0);
    static Fluid naquadah;
    static Fluid alloy;
    ServerLevel level;
    CauldronBE cauldron;
    final List<String> messages = new ArrayList<>();
    Player player;

    @BeforeAll
    static void load() {
        ModLoader.load();
        naquadah = MaterialType.NAQUADAH.getFluid().get();
        alloy = MaterialType.NAQUADAH_ALLOY.getFluid().get();
    }

    @BeforeEach
    void place() {
        BuiltInRegistries.BLOCK.bindTags(Map.of(CoreBlockTags.SOLID_FUEL_CAULDRON, Set.of(Blocks.MAGMA_BLOCK), CoreBlockTags.OVERHEATED_SOLID_FUEL_CAULDRON, Set.of(Blocks.SOUL_FIRE)));
        level = new ServerLevel(new RecipeManager());
        level.getRecipeManager().replaceRecipes(List.of(
                new RecipeHolder<>(JSGMapping.rl("melt"), new CauldronMeltingRecipe(Ingredient.of(Items.IRON_INGOT), new FluidStack(naquadah, 250), true, false)),
                new RecipeHolder<>(JSGMapping.rl("mix"), new CauldronMixtureRecipe(new SizedFluidIngredient(FluidIngredient.of(naquadah), 250), Ingredient.of(Items.COPPER_INGOT), new FluidStack(alloy, 200))),
                new RecipeHolder<>(JSGMapping.rl("bath"), new CauldronBathingRecipe(new SizedIngredient(Ingredient.of(CoreItems.CIRCUIT_CONTROL_BASE.get()), 1),
                        new SizedFluidIngredient(FluidIngredient.of(alloy), 500), new ItemStack(CoreItems.CIRCUIT_CONTROL_NAQUADAH.get()), 0))));
        player = new Player(level) {
            @Override
            public void displayClientMessage(Component message, boolean actionBar) {
                messages.add(((MutableComponent) message).getKey() + Arrays.toString(((MutableComponent) message).getArgs()));
            }
        };
        level.setBlockAndUpdate(POS.below(), Blocks.MAGMA_BLOCK.defaultBlockState());
        level.setBlockAndUpdate(POS, CoreBlocks.CAULDRON.get().defaultBlockState());
        cauldron = (CauldronBE) level.getBlockEntity(POS);
    }

    ItemStack use(ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        level.getBlockState(POS).useItemOn(stack, level, player, InteractionHand.MAIN_HAND, new BlockHitResult(null, Direction.UP, POS, false));
        return player.getMainHandItem();
    }

    FluidStack tank() {
        return cauldron.getFluidTank().getFluid();
    }

    void heatedBy(Block below, boolean heated, boolean overheated) {
        level.setBlockAndUpdate(POS.below(), below.defaultBlockState());
        BlockState state = level.getBlockState(POS);
        assertEquals(List.of(heated, overheated, heated ? 15 : 0), List.of(state.getValue(CauldronBlock.HEATED), state.getValue(CauldronBlock.OVERHEATED), state.getLightEmission()), below.toString());
    }

    @Test
    void theBlockBelowHeatsOrOverheatsItAndLightsItUp() {
        heatedBy(Blocks.MAGMA_BLOCK, true, false);
        heatedBy(Blocks.SOUL_FIRE, true, true);
        heatedBy(Blocks.STONE, false, false);
    }

    @Test
    void overheatingGoesBeforeHeatingAndAFluidBeforeItsBlock() {
        BuiltInRegistries.FLUID.bindTags(Map.of(CoreFluidTags.OVERHEATED_LIQUID_FUEL_CAULDRON, Set.of(Fluids.LAVA)));
        BuiltInRegistries.BLOCK.bindTags(Map.of(CoreBlockTags.SOLID_FUEL_CAULDRON, Set.of(Blocks.LAVA)));
        heatedBy(Blocks.LAVA, true, true);
        heatedBy(Blocks.STONE, false, false);
        BuiltInRegistries.FLUID.bindTags(Map.of(CoreFluidTags.LIQUID_FUEL_CAULDRON, Set.of(Fluids.LAVA)));
        BuiltInRegistries.BLOCK.bindTags(Map.of(CoreBlockTags.OVERHEATED_SOLID_FUEL_CAULDRON, Set.of(Blocks.LAVA)));
        heatedBy(Blocks.LAVA, true, true);
    }

    @Test
    void meltingFillsTheTankAndTheWholeResultMustFit() {
        ItemStack ingots = use(new ItemStack(Items.IRON_INGOT, 5));
        use(ingots);
        assertEquals(List.of(3, naquadah, 500), List.of(ingots.getCount(), tank().getFluid(), tank().getAmount()));
        cauldron.getFluidTank().setFluid(new FluidStack(naquadah, 900));
        use(ingots);
        assertEquals(List.of(3, 900), List.of(ingots.getCount(), tank().getAmount()));
        assertEquals(List.of("action_bar.jsg_core.cauldron_full[]"), messages);
    }

    @Test
    void mixtureConvertsTheWholeTankForWholeMultiplesOfItsBase() {
        cauldron.getFluidTank().setFluid(new FluidStack(naquadah, 600));
        ItemStack copper = use(new ItemStack(Items.COPPER_INGOT, 2));
        cauldron.getFluidTank().setFluid(new FluidStack(naquadah, 750));
        use(copper);
        assertEquals(2, copper.getCount());
        copper.grow(2);
        use(copper);
        assertEquals(List.of(1, alloy, 600), List.of(copper.getCount(), tank().getFluid(), tank().getAmount()));
        assertEquals(List.of("action_bar.jsg_core.cauldron_invalid_fluid_amount[250]", "action_bar.jsg_core.cauldron_missing_materials[1]"), messages);
    }

    @Test
    void bathingGivesTheResultChecksTheAmountBeforeTheFluidAndCostsCreativePlayersNothing() {
        cauldron.getFluidTank().setFluid(new FluidStack(Fluids.WATER, 400));
        ItemStack base = use(new ItemStack(CoreItems.CIRCUIT_CONTROL_BASE.get(), 2));
        assertEquals(List.of("action_bar.jsg_core.cauldron_bath_low_fluid[500]"), messages);
        cauldron.getFluidTank().setFluid(new FluidStack(alloy, 1000));
        use(base);
        player.getAbilities().instabuild = true;
        use(base);
        assertEquals(1, base.getCount());
        assertTrue(tank().isEmpty());
        assertEquals(new ItemStack(CoreItems.CIRCUIT_CONTROL_NAQUADAH.get(), 2).toString(), player.getInventory().items.get(1).toString());
    }

    @Test
    void aBucketTakesOrGivesAFullLoadAndAnEmptyHandShowsTheVolume() {
        cauldron.getFluidTank().setFluid(new FluidStack(naquadah, 1000));
        ItemStack buckets = use(new ItemStack(Items.BUCKET, 2));
        assertTrue(tank().isEmpty());
        use(buckets);
        assertEquals(1, buckets.getCount());
        assertSame(MaterialType.NAQUADAH.getFluid().bucket.get(), player.getInventory().items.get(1).getItem());
        assertSame(Items.BUCKET, use(player.getInventory().items.get(1)).getItem());
        level.getBlockState(POS).useWithoutItem(level, player, new BlockHitResult(null, Direction.UP, POS, false));
        assertEquals(List.of("action_bar.jsg_core.cauldron_not_enough_fluid_for_bucket[]", "action_bar.jsg_core.cauldron_current_status[1000]"), messages);
    }

    @Test
    void theTankIsOfferedOnEverySideSavedAndSentToClients() {
        level.getCapability(Capabilities.FluidHandler.BLOCK, POS, null).fill(new FluidStack(naquadah, 300), IFluidHandler.FluidAction.EXECUTE);
        for (Direction side : Direction.values()) assertEquals(300, level.getCapability(Capabilities.FluidHandler.BLOCK, POS, side).getFluidInTank(0).getAmount());
        level.setBlockAndUpdate(POS.above(), CoreBlocks.CAULDRON.get().defaultBlockState());
        CauldronBE other = (CauldronBE) level.getBlockEntity(POS.above());
        other.loadWithComponents(cauldron.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        assertEquals(tank().toString(), other.getFluidTank().getFluid().toString());
        cauldron.getFluidTank().setFluid(new FluidStack(alloy, 400));
        other.loadWithComponents(((ClientboundBlockEntityDataPacket) cauldron.getUpdatePacket()).tag(), level.registryAccess());
        assertEquals(tank().toString(), other.getFluidTank().getFluid().toString());
    }
}
