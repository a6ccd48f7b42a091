package dev.tauri.jsgcore.common.item;

import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;

import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTab;

import org.jetbrains.annotations.Nullable;

/**
 * Implemented by items, and by blocks for their block items, that name the creative tab they are
 * listed in.
 */
public interface ITabbedItem {
    @Nullable Supplier<RegistryObjectWrapper<CreativeModeTab>> getTab();
}
