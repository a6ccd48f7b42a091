/*
 * A cauldron block whose stored fluid and processing live in CauldronBE; the block itself carries
 * only facing, heated, overheated and light-level states. Placement and neighbour changes ask the
 * block entity to recompute heat from the block state. The emitted light is read straight from
 * LIGHT_LEVEL. Using an item tries the block entity's melting, mixture, bathing and casting steps
 * in turn, then falls back to moving fluid between the held container and the tank. After any step
 * succeeds, the heat state is recomputed. An empty hand shows the tank amount on the action bar.
 */
package dev.tauri.jsgcore.common.block;

import dev.tauri.jsgcore.common.blockentity.CauldronBE;
import dev.tauri.jsgcore.common.util.FluidTank;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * The cauldron. Its heat and light follow what is below it (see CauldronBE.updateHeatState).
 */
public class CauldronBlock extends JSGBlock implements EntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty HEATED = BooleanProperty.create("heated");
    public static final BooleanProperty OVERHEATED = BooleanProperty.create("overheated");
    /**
     * The 0 to 15 range is the vanilla light scale, and the constructor maps this value straight
     * to the block's emitted light.
     */
    public static final IntegerProperty LIGHT_LEVEL = IntegerProperty.create("light_level", 0, 15);

    public CauldronBlock(Properties properties) {
        // Light is read from the state on each query, so changing LIGHT_LEVEL alone is enough to
        // change the block's brightness.
        super(properties.lightLevel(state -> state.getValue(LIGHT_LEVEL)));
        // A fresh cauldron is unheated and dark, with its heat set only once the block entity runs
        // updateHeatState.
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(HEATED, false).setValue(OVERHEATED, false).setValue(LIGHT_LEVEL, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, HEATED, OVERHEATED, LIGHT_LEVEL);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The front faces the placer: a player looking north places a cauldron with FACING south.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new CauldronBE(pos, state);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // This only acts when a CauldronBE is found at the position; otherwise placement leaves
        // the default unheated state.
        if (level.getBlockEntity(pos) instanceof CauldronBE cauldron) {
            cauldron.updateHeatState(state);
        }
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        // Any neighbour change, such as the block below being swapped, recomputes heat and light
        // from the current state.
        if (level.getBlockEntity(pos) instanceof CauldronBE cauldron) {
            cauldron.updateHeatState(state);
        }
    }

    /**
     * Melting, then mixture, then bathing, then casting, then filling or emptying a fluid
     * container. The light follows the new contents. Crouching use goes to
     * CoreForgeEventHandler.onCauldronShiftClick instead.
     */
    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (!(level.getBlockEntity(pos) instanceof CauldronBE cauldron)) {
            // Without a cauldron block entity there is nothing to process, so vanilla handling
            // takes over.
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // Each step runs only when none before it took the item.
        boolean used = cauldron.tryMelting(player, stack)
                || cauldron.tryMixture(player, stack)
                || cauldron.tryBathing(player, stack)
                // Not crouching, a cooling item casts until the tank runs out.
                || cauldron.tryCasting(player, stack, hand)
                || useFluidContainer(cauldron.getFluidTank(), level, player, hand, stack);
        if (!used) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // Uses the block entity's current state, not the state parameter, so any state change made
        // by the steps above is the one recomputed from.
        cauldron.updateHeatState(cauldron.getBlockState());
        // Returns success on the client and consume on the server, which gives the arm swing
        // without running the action twice.
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!(level.getBlockEntity(pos) instanceof CauldronBE cauldron)) {
            return InteractionResult.PASS;
        }
        // The message is sent only from the server; true puts it on the action bar instead of in
        // chat.
        if (!level.isClientSide) {
            player.displayClientMessage(Component.translatable("action_bar.jsg_core.cauldron_current_status", cauldron.getFluidTank().getFluid().getAmount()), true);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    /**
     * An empty container takes one full load from the tank, or shows that there is not enough;
     * a full one empties into the tank only if all of it fits. One container of the stack is used.
     */
    private static boolean useFluidContainer(FluidTank tank, Level level, Player player, InteractionHand hand, ItemStack stack) {
        // Works on a one-item copy, so filling or draining touches only that copy; a stack of
        // three buckets yields one bucket to fill.
        IFluidHandlerItem container = stack.copyWithCount(1).getCapability(Capabilities.FluidHandler.ITEM);
        if (container == null) {
            // An item with no fluid capability returns false, so useItemOn passes it to the
            // default interaction.
            return false;
        }
        // Only the container's first tank is inspected.
        FluidStack held = container.getFluidInTank(0);
        if (held.isEmpty()) {
            // The load is the container's full capacity, so a bucket asks for a whole bucket: with
            // 800 mB in the tank and a 1000 mB bucket, the not-enough message is shown.
            int load = container.getTankCapacity(0);
            if (tank.getFluid().getAmount() < load) {
                if (!level.isClientSide) {
                    player.displayClientMessage(Component.translatable("action_bar.jsg_core.cauldron_not_enough_fluid_for_bucket"), true);
                }
                // Returns true so the click counts as handled, even though no fluid moved.
                return true;
            }
            // Offers the tank's fluid up to one load, then drains from the tank exactly the amount
            // the container accepted.
            tank.drain(container.fill(tank.getFluid().copyWithAmount(load), IFluidHandler.FluidAction.EXECUTE), IFluidHandler.FluidAction.EXECUTE);
        } else if (tank.fill(held, IFluidHandler.FluidAction.SIMULATE) == held.getAmount()) {
            // Drains the container and puts the drained stack into the tank.
            tank.fill(container.drain(held, IFluidHandler.FluidAction.EXECUTE), IFluidHandler.FluidAction.EXECUTE);
        } else {
            return true;
        }
        // Removes the original container; the changed copy from getContainer, such as the now-full
        // bucket, replaces it.
        stack.shrink(1);
        if (stack.isEmpty()) {
            // With the stack used up, the result goes straight into the hand that held it.
            player.setItemInHand(hand, container.getContainer());
        } else {
            // Otherwise the result is added to the inventory, or dropped at the player if the
            // inventory has no room.
            ItemHandlerHelper.giveItemToPlayer(player, container.getContainer());
        }
        return true;
    }
}
