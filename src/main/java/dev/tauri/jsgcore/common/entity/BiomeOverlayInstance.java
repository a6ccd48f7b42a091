package dev.tauri.jsgcore.common.entity;

import dev.tauri.jsgcore.common.registry.helper.RegistryHelper;

import java.util.List;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * A biome overlay, whose look the items in its tag override.
 */
public class BiomeOverlayInstance {
    private final TagKey<Item> overlayItemsTag;

    public BiomeOverlayInstance(TagKey<Item> overlayItemsTag) {
        this.overlayItemsTag = overlayItemsTag;
    }

    public TagKey<Item> getOverlayItemsTag() {
        return overlayItemsTag;
    }

    /**
     * Every registered overlay, in registration order.
     */
    public static List<BiomeOverlayInstance> values() {
        return RegistryHelper.BIOME_OVERLAY_REGISTRY.stream().toList();
    }
}
