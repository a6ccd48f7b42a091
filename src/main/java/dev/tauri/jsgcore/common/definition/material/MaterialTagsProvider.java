/*
 * Builds block and item tag keys for one material under a given namespace. Each path is a category
 * folder followed by the material's tag name. MaterialType keeps one instance per namespace,
 * jsg_core and c.
 */
package dev.tauri.jsgcore.common.definition.material;

import dev.tauri.jsgcore.mapping.JSGMapping;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public record MaterialTagsProvider(String namespace, MaterialType type) {
    /**
     * Block and item methods of the same category share a path, so the matching block and item
     * tags line up by name. For NAQUADAH both use storage_blocks/raw_naquadah.
     */
    public TagKey<Block> rawStorages() {
        return BlockTags.create(JSGMapping.rl(namespace, "storage_blocks/raw_" + type.getTagName()));
    }

    public TagKey<Block> storages() {
        return BlockTags.create(JSGMapping.rl(namespace, "storage_blocks/" + type.getTagName()));
    }

    public TagKey<Block> ores() {
        return BlockTags.create(JSGMapping.rl(namespace, "ores/" + type.getTagName()));
    }

    public TagKey<Item> rawStoragesItem() {
        return ItemTags.create(JSGMapping.rl(namespace, "storage_blocks/raw_" + type.getTagName()));
    }

    public TagKey<Item> storagesItem() {
        return ItemTags.create(JSGMapping.rl(namespace, "storage_blocks/" + type.getTagName()));
    }

    public TagKey<Item> oresItem() {
        return ItemTags.create(JSGMapping.rl(namespace, "ores/" + type.getTagName()));
    }

    public TagKey<Item> dusts() {
        return ItemTags.create(JSGMapping.rl(namespace, "dusts/" + type.getTagName()));
    }

    public TagKey<Item> nuggets() {
        return ItemTags.create(JSGMapping.rl(namespace, "nuggets/" + type.getTagName()));
    }

    /**
     * Uses the tag name, not the material name, so REFINED_NAQUADAH gives ingots/naquadah_refined
     * rather than ingots/refined_naquadah.
     */
    public TagKey<Item> ingots() {
        return ItemTags.create(JSGMapping.rl(namespace, "ingots/" + type.getTagName()));
    }

    public TagKey<Item> plates() {
        return ItemTags.create(JSGMapping.rl(namespace, "plates/" + type.getTagName()));
    }

    public TagKey<Item> gears() {
        return ItemTags.create(JSGMapping.rl(namespace, "gears/" + type.getTagName()));
    }

    /**
     * Raw items use the raw_materials/ folder, which differs from the storage_blocks/raw_ path of
     * rawStorages.
     */
    public TagKey<Item> raw() {
        return ItemTags.create(JSGMapping.rl(namespace, "raw_materials/" + type.getTagName()));
    }
}
