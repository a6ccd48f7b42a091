package dev.tauri.jsgcore.common.block;

import net.minecraft.world.level.block.Block;

/**
 * Base of the mod's blocks.
 */
public class JSGBlock extends Block {
    public JSGBlock(Properties properties) {
        super(properties);
    }
}
