// Host stand-in: interactions between a fluid and its neighbours, run when a liquid block is placed or updated.
package net.neoforged.neoforge.fluids;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public final class FluidInteractionRegistry {
    private static final Map<FluidType, List<InteractionInformation>> INTERACTIONS = new HashMap<>();
    public static synchronized void addInteraction(FluidType source, InteractionInformation interaction) { INTERACTIONS.computeIfAbsent(source, type -> new ArrayList<>()).add(interaction); }

    public static boolean canInteract(Level level, BlockPos pos) {
        FluidState state = level.getFluidState(pos);
        for (Direction direction : new Direction[]{Direction.DOWN, Direction.SOUTH, Direction.NORTH, Direction.EAST, Direction.WEST}) {
            BlockPos relativePos = pos.relative(direction.getOpposite());
            for (InteractionInformation interaction : INTERACTIONS.getOrDefault(state.getFluidType(), List.of())) {
                if (interaction.predicate().test(level, pos, relativePos, state)) {
                    // Only places the state; NeoForge's state-based interaction also fires the
                    // fluid place-block event and plays the fizz effect.
                    level.setBlockAndUpdate(pos, interaction.state());
                    return true;
                }
            }
        }
        return false;
    }

    public record InteractionInformation(HasFluidInteraction predicate, BlockState state) { }

    @FunctionalInterface
    public interface HasFluidInteraction {
        boolean test(Level level, BlockPos currentPos, BlockPos relativePos, FluidState currentState);
    }
}
