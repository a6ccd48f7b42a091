package dev.tauri.jsgcore.common.item.notebook;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Hook for using an item at a block position; the returned flag decides whether that item is
 * consumed.
 */
public interface NotebookPageModifier {

	/**
	 * @param level  - world
	 * @param pos    - position
	 * @param player - player item usage is by
	 * @param hand   - hand item usage is from
	 * @return true if item should be consumed
	 */
	@ParametersAreNonnullByDefault
	boolean consume(Level level, BlockPos pos, Player player, InteractionHand hand);
}
