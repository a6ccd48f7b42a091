/*
 * Declares one accessor through which a block supplies its JSGBlockItem.
 */
package dev.tauri.jsgcore.common.block.util;

import dev.tauri.jsgcore.common.item.JSGBlockItem;

public interface IItemBlock {

    JSGBlockItem getItemBlock();
}
