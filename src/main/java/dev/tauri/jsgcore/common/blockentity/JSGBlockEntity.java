/*
 * Passes the type, position and state straight to BlockEntity and adds no behaviour of its own.
 */
package dev.tauri.jsgcore.common.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Base of the mod's block entities.
 */
public class JSGBlockEntity extends BlockEntity {
    public JSGBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        super(type, pos, blockState);
    }
}
