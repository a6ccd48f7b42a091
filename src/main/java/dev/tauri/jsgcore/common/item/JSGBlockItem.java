/*
 * Copies the given tab suppliers into its own list and appends the block's own tab after them when
 * the block names one. The tooltip flag decides whether the JSGItem tooltip text is shown.
 */
package dev.tauri.jsgcore.common.item;

import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

/**
 * Block item of the mod's blocks. A block that is an ITabbedItem adds its own tab to the given ones.
 */
public class JSGBlockItem extends BlockItem {
    /**
     * A fresh list, so later changes to the caller's list do not reach this item.
     */
    protected final List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs = new ArrayList<>();
    protected final boolean tooltip;

    public JSGBlockItem(Block block, Properties properties, List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs, boolean tooltip) {
        super(block, properties);
        this.tabs.addAll(tabs);
        // A null tab from the block is not added.
        if (block instanceof ITabbedItem tabbed && tabbed.getTab() != null) {
            this.tabs.add(tabbed.getTab());
        }
        this.tooltip = tooltip;
    }

    public List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> getTabs() {
        return tabs;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        if (tooltip) {
            // Uses the same key format and Shift handling as JSGItem, keyed on this block item's
            // description id.
            JSGItem.appendTooltip(getDescriptionId() + ".tooltip", tooltipComponents);
        }
    }
}
