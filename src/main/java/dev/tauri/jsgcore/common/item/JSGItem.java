package dev.tauri.jsgcore.common.item;

import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * Base of the mod's items: it names its creative tabs and, when asked to, shows the
 * "<description id>.tooltip" text.
 */
public class JSGItem extends Item {
    protected final List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs;
    protected final boolean tooltip;

    public JSGItem(Properties properties, List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs, boolean tooltip) {
        super(properties);
        this.tabs = tabs;
        this.tooltip = tooltip;
    }

    public JSGItem(Properties properties, List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs) {
        this(properties, tabs, false);
    }

    public List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> getTabs() {
        return tabs;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        if (tooltip) tooltipComponents.add(Component.translatable(getDescriptionId() + ".tooltip"));
    }
}
