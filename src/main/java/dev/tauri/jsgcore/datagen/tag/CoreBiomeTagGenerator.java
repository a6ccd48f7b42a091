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
 * Writes the biome tags that JSGBiomeModifiers looks up. Ores generate in every dimension, since
 * their veins replace netherrack and end stone too; budding blocks and geodes only in the
 * overworld, whose stones they replace.
 */
public class CoreBiomeTagGenerator extends TagsProvider<Biome> {
    private static final TagKey<Biome> IS_OVERWORLD = TagKey.create(Registries.BIOME, JSGMapping.rl("minecraft", "is_overworld"));
    private static final TagKey<Biome> IS_NETHER = TagKey.create(Registries.BIOME, JSGMapping.rl("minecraft", "is_nether"));
    private static final TagKey<Biome> IS_END = TagKey.create(Registries.BIOME, JSGMapping.rl("minecraft", "is_end"));

    public CoreBiomeTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, Registries.BIOME, lookupProvider, "jsg_core", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.@NonNull Provider lookupProvider) {
        for (MaterialType material : MaterialType.values()) {
            if (material.getWorldGen().isEmpty()) continue;
            tag(biomeTag("has_" + material.getName() + "_generated")).addTags(IS_OVERWORLD, IS_NETHER, IS_END);
        }
        for (CrystalType color : CrystalType.values()) {
            tag(biomeTag("has_budding_" + color.getId())).addTag(IS_OVERWORLD);
            tag(biomeTag("has_geodes_" + color.getId())).addTag(IS_OVERWORLD);
        }
    }

    private static TagKey<Biome> biomeTag(String path) {
        return TagKey.create(Registries.BIOME, JSGMapping.rl("jsg_core", path));
    }
}
