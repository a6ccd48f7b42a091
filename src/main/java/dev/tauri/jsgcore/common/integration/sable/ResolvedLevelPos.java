/*
 * Pairs a level with a block position resolved within it.
 */
package dev.tauri.jsgcore.common.integration.sable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public record ResolvedLevelPos(Level level, BlockPos pos) {
}
