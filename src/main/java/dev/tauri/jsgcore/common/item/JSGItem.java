/*
 * Items keep their creative tab suppliers and a tooltip flag that is off unless asked for.
 * appendTooltip turns a translation key into tooltip lines and is shared with block items and
 * CrystalSeedItem.
 */
package dev.tauri.jsgcore.common.item;

import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.locale.Language;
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
        // Keeps the caller's list itself, so later changes to that list show through getTabs.
        this.tabs = tabs;
        this.tooltip = tooltip;
    }

    public JSGItem(Properties properties, List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs) {
        // Items made this way show no tooltip.
        this(properties, tabs, false);
    }

    public List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> getTabs() {
        return tabs;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        if (tooltip) {
            appendTooltip(getDescriptionId() + ".tooltip", tooltipComponents);
        }
    }

    /**
     * The key's lines (split at %nl%); where "<key>.extended" exists, its lines with Shift held,
     * else the hold_shift line.
     */
    public static void appendTooltip(String key, List<Component> tooltipComponents) {
        Language language = Language.getInstance();
        String text = language.getOrDefault(key);
        // The extended text is only offered when its key exists; otherwise the tooltip is just the
        // base key's lines.
        if (language.has(key + ".extended")) {
            text += "%nl%" + (Screen.hasShiftDown() ? language.getOrDefault(key + ".extended") : language.getOrDefault("tooltip.general.hold_shift").replace("%key%", "Shift"));
        }
        // Example: base text "A%nl%B" with an extended key and Shift not held gives three lines:
        // A, B, and the hold-shift text with %key% replaced by Shift.
        for (String line : text.split("%nl%")) {
            tooltipComponents.add(Component.literal(line));
        }
    }
}
