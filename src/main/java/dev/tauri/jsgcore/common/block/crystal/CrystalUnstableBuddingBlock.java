/*
 * An unstable budding block of one crystal colour set in one host block. Random ticks and crystal
 * fertilizer both call age. Aging raises AGE_2 by one, and once AGE_2 is already at the maximum,
 * replaces the block with the stable budding block of the same colour and host, looked up through
 * CrystalType. Its block properties are copied from the host's material block when
 * CrystalType.bootstrapBlocks builds it.
 */
package dev.tauri.jsgcore.common.block.crystal;

import dev.tauri.jsgcore.common.block.JSGBlock;
import dev.tauri.jsgcore.common.definition.crystal.CrystalType;
import dev.tauri.jsgcore.common.definition.crystal.CrystallizationBlock;
import dev.tauri.jsgcore.common.registry.tag.CoreItemTags;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A budding block still crystallizing. It ages through AGE_2 and then becomes the stable budding
 * block of its colour and host.
 */
public class CrystalUnstableBuddingBlock extends JSGBlock {
    public static final IntegerProperty AGE_2 = BlockStateProperties.AGE_2;

    /**
     * Colour and host together choose which stable budding block replaces this one after the last
     * age.
     */
    public final CrystalType color;
    public final CrystallizationBlock host;

    public CrystalUnstableBuddingBlock(Properties properties, CrystalType color, CrystallizationBlock host) {
        // Random ticks must be enabled, or randomTick would never be called and only fertilizer
        // could age the block.
        super(properties.randomTicks());
        this.color = color;
        this.host = host;
        registerDefaultState(defaultBlockState().setValue(AGE_2, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE_2);
    }

    /**
     * Ages on one random tick in five, as often as a budding block grows.
     */
    @Override
    @ParametersAreNonnullByDefault
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (random.nextInt(5) == 0) {
            age(state, level, pos);
        }
    }

    /**
     * A crystal fertilizer ages the block at once and is used up, unless the player is in
     * creative mode.
     */
    @Override
    @ParametersAreNonnullByDefault
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Items outside the CRYSTAL_FERTILIZERS tag fall through to vanilla handling.
        if (!stack.is(CoreItemTags.CRYSTAL_FERTILIZERS)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        // The client only reports success for the swing animation; aging and item use happen on
        // the server.
        if (!level.isClientSide) {
            age(state, level, pos);
            // instabuild is the creative-mode ability, in which the fertilizer is not consumed.
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
            }
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    private void age(BlockState state, Level level, BlockPos pos) {
        int age = state.getValue(AGE_2);
        // MAX_AGE_2 is 2, so a fresh block needs three agings: 0 to 1, 1 to 2, then 2 to the
        // stable budding block. getCrystalBuddingBlock throws if the colour's blocks were never
        // bootstrapped.
        BlockState aged = age < BlockStateProperties.MAX_AGE_2 ? state.setValue(AGE_2, age + 1) : color.getCrystalBuddingBlock(host).get().defaultBlockState();
        // setBlockAndUpdate notifies neighbours and clients of the new block or age.
        level.setBlockAndUpdate(pos, aged);
    }
}
