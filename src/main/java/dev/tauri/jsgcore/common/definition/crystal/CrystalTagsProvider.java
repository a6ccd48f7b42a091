package dev.tauri.jsgcore.common.definition.crystal;

import dev.tauri.jsgcore.mapping.JSGMapping;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Builds a crystal colour's tag keys from the namespace plus a folder, in the way of
 * MaterialTagsProvider. For BLUE the gem tag is "gems/blue_crystal".
 */
public record CrystalTagsProvider(String namespace, CrystalType type) {
    public TagKey<Item> gems() {
        return ItemTags.create(JSGMapping.rl(namespace, "gems/" + type.getId() + "_crystal"));
    }

    public TagKey<Item> gemsSmall() {
        return ItemTags.create(JSGMapping.rl(namespace, "gems/small_" + type.getId() + "_crystal"));
    }

    public TagKey<Block> storages() {
        return BlockTags.create(JSGMapping.rl(namespace, "storage_blocks/" + type.getId() + "_crystal"));
    }

    public TagKey<Item> storagesItem() {
        return ItemTags.create(JSGMapping.rl(namespace, "storage_blocks/" + type.getId() + "_crystal"));
    }
}
