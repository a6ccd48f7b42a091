/*
 * Generates the mod's worldgen datapack entries. One registry set holds four bootstrap functions,
 * one each for configured features, placed features, processor lists and biome modifiers. The
 * NeoForge datapack provider runs them against the shared registry lookup and writes the results
 * as JSON.
 */
package dev.tauri.jsgcore.datagen;

import dev.tauri.jsgcore.datagen.worldgen.JSGBiomeModifiers;
import dev.tauri.jsgcore.datagen.worldgen.JSGConfiguredFeatures;
import dev.tauri.jsgcore.datagen.worldgen.JSGPlacedFeatures;
import dev.tauri.jsgcore.datagen.worldgen.JSGProcessorLists;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class CoreWorldgenProvider extends DatapackBuiltinEntriesProvider {

    /**
     * Built once and shared by every instance. Each add call binds one registry key to the method
     * that registers that registry's entries when the provider runs.
     */
    private static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .add(Registries.CONFIGURED_FEATURE, JSGConfiguredFeatures::bootstrap)
            .add(Registries.PLACED_FEATURE, JSGPlacedFeatures::bootstrap)
            .add(Registries.PROCESSOR_LIST, JSGProcessorLists::bootstrap)
            .add(NeoForgeRegistries.Keys.BIOME_MODIFIERS, JSGBiomeModifiers::bootstrap);

    public CoreWorldgenProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // The namespace set limits output to entries under jsg_core, so vanilla registry contents
        // merged into the lookup are not written out.
        super(output, registries, BUILDER, Set.of("jsg_core"));
    }

}
