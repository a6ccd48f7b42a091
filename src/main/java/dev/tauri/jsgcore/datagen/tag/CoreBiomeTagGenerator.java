/*
 * Declares biome tags for data generation by nesting vanilla dimension tags rather than listing
 * biomes, so any biome in those vanilla tags is covered. Each material with world gen gets one tag
 * that spans the overworld, nether and end. Each crystal color gets a budding tag and a geode tag
 * that span the overworld only.
 */
package dev.tauri.jsgcore.datagen.tag;

import dev.tauri.jsgcore.common.definition.crystal.CrystalType;
import dev.tauri.jsgcore.common.definition.material.MaterialType;
import dev.tauri.jsgcore.mapping.JSGMapping;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jspecify.annotations.NonNull;

/**
 * The biome tags JSGBiomeModifiers looks up. Ores generate in every dimension, their veins
 * replacing netherrack and end stone too; budding blocks and geodes in the overworld.
 */
public class CoreBiomeTagGenerator extends TagsProvider<Biome> {

    public CoreBiomeTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        // Tag files are written under the jsg_core namespace, and the file helper may be null.
        super(output, Registries.BIOME, lookupProvider, "jsg_core", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.@NonNull Provider lookupProvider) {
        for (MaterialType material : MaterialType.values()) {
            if (material.getWorldGen().isPresent()) {
                // The name is built from the material's name, as has_<name>_generated. Materials
                // without world gen get no tag at all.
                tag(biomes("jsg_core", "has_" + material.getName() + "_generated"))
                        .addTags(biomes("minecraft", "is_overworld"), biomes("minecraft", "is_nether"), biomes("minecraft", "is_end"));
            }
        }
        for (CrystalType color : CrystalType.values()) {
            // One pair of tags per crystal color, keyed by the color's id.
            tag(biomes("jsg_core", "has_budding_" + color.getId())).addTag(biomes("minecraft", "is_overworld"));
            tag(biomes("jsg_core", "has_geodes_" + color.getId())).addTag(biomes("minecraft", "is_overworld"));
        }
    }

    private static TagKey<Biome> biomes(String namespace, String path) {
        // Takes the namespace explicitly, so the same helper names both the mod's tags and the
        // minecraft dimension tags.
        return TagKey.create(Registries.BIOME, JSGMapping.rl(namespace, path));
    }
}
