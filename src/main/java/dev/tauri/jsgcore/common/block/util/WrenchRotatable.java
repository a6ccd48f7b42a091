/*
 * A block implementing this responds to a wrench through onWrenchUse, receiving its current state
 * and the use context.
 */
package dev.tauri.jsgcore.common.block.util;

import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;

public interface WrenchRotatable {

    void onWrenchUse(BlockState state, UseOnContext context);
}
