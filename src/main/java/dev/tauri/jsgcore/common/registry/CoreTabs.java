/*
 * Registers three creative tabs. Each tab's contents are built by a displayItems generator that
 * scans the whole item registry and keeps the items whose tab list contains a tab with this tab's
 * id. Icons are suppliers, so the material items are looked up only when the icon is built. init()
 * only forces the class to load.
 */
package dev.tauri.jsgcore.common.registry;

import dev.tauri.jsgcore.JSGCore;
import dev.tauri.jsgcore.common.definition.material.MaterialItemType;
import dev.tauri.jsgcore.common.definition.material.MaterialType;
import dev.tauri.jsgcore.common.item.ITabbedItem;
import dev.tauri.jsgcore.common.item.JSGBlockItem;
import dev.tauri.jsgcore.common.item.JSGItem;
import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;
import dev.tauri.jsgcore.mapping.JSGMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * The creative tabs. Each lists every registered item that names it, through its JSGItem or
 * JSGBlockItem tabs or through ITabbedItem.getTab().
 */
public class CoreTabs {
    /**
     * The icon suppliers use MaterialType items, which need to exist only when an icon is first
     * built.
     */
    public static final RegistryObjectWrapper<CreativeModeTab> TAB_BUILDING_BLOCKS = register("building_blocks", () -> MaterialType.NAQUADAH.getStorage().get());
    public static final RegistryObjectWrapper<CreativeModeTab> TAB_RESOURCES = register("resources", () -> MaterialType.NAQUADAH.getItem(MaterialItemType.INGOT).get());
    public static final RegistryObjectWrapper<CreativeModeTab> TAB_INTEGRATIONS = register("integrations", () -> MaterialType.TITANIUM.getItem(MaterialItemType.GEAR).get());

    private static RegistryObjectWrapper<CreativeModeTab> register(String name, Supplier<ItemLike> icon) {
        // The id is built once per tab and captured by the filter. It must equal the id under
        // which the tab is registered, or the tab lists no items.
        ResourceLocation id = JSGMapping.rl("jsg_core", name);
        // The title key is "itemGroup.jsg_core.<name>", for example
        // "itemGroup.jsg_core.resources".
        return JSGCore.REGISTRY_HELPER.tab().register(name, () -> CreativeModeTab.builder()
                .title(Component.translatable("itemGroup.jsg_core." + name))
                .icon(() -> new ItemStack(icon.get()))
                .displayItems((parameters, output) -> BuiltInRegistries.ITEM.stream()
                        .filter(item -> getTabs(item).stream().anyMatch(tab -> tab.get().getId().equals(id)))
                        .forEach(output::accept))
                .build());
    }

    /**
     * Gathers tab suppliers from up to three sources, and an item of several of these types adds
     * up all its lists. An item of none of them gets an empty list and appears in no tab.
     */
    private static List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> getTabs(Item item) {
        List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs = new ArrayList<>();
        if (item instanceof JSGItem jsgItem) {
            tabs.addAll(jsgItem.getTabs());
        }
        if (item instanceof JSGBlockItem blockItem) {
            tabs.addAll(blockItem.getTabs());
        }
        // Skipping a null result keeps the filter from calling get() on null.
        if (item instanceof ITabbedItem tabbed && tabbed.getTab() != null) {
            tabs.add(tabbed.getTab());
        }
        return tabs;
    }

    /** Bootstraps all code for this file */
    public static void init() { }
}
