/*
 * Builds the mod's generated assets and data when the gather-data event fires on the mod bus. All
 * providers share one pack output and the same registry lookup future. Server-side outputs are
 * registered only when the event includes server data: recipes, loot tables, worldgen entries,
 * tags and advancements. Block states, item models and the English language file are registered
 * only when it includes client data.
 */
package dev.tauri.jsgcore.datagen;

import dev.tauri.jsgcore.datagen.loot.CoreLootTableProvider;
import dev.tauri.jsgcore.datagen.tag.CoreBiomeTagGenerator;
import dev.tauri.jsgcore.datagen.tag.CoreBlockTagGenerator;
import dev.tauri.jsgcore.datagen.tag.CoreFluidTagGenerator;
import dev.tauri.jsgcore.datagen.tag.CoreItemTagGenerator;
import dev.tauri.jsgcore.datagen.tag.CorePlacedFeatureTagGenerator;
import dev.tauri.jsgcore.datagen.tag.CoreStructureTagGenerator;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

@EventBusSubscriber(modid = "jsg_core", bus = EventBusSubscriber.Bus.MOD)
public class JSGDataGenerators {

    @SubscribeEvent
    public static void generate(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        // Passed to the model and tag providers so they can check that files they reference
        // already exist.
        ExistingFileHelper exFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        generator.addProvider(event.includeServer(), new CoreRecipeProvider(output, lookupProvider));
        generator.addProvider(event.includeServer(), CoreLootTableProvider.create(output, lookupProvider));
        generator.addProvider(event.includeServer(), new CoreWorldgenProvider(output, lookupProvider));

        generator.addProvider(event.includeClient(), new CoreBlockStateProvider(output, exFileHelper));
        generator.addProvider(event.includeClient(), new CoreItemModelProvider(output, exFileHelper));

        // addProvider returns the provider it was given, so its contents getter can be handed to
        // the item tag generator. That getter is how item tags can copy block tags, so the block
        // tag generator must be created first.
        var blockTagGen = generator.addProvider(event.includeServer(), new CoreBlockTagGenerator(output, lookupProvider, exFileHelper));
        generator.addProvider(event.includeServer(), new CoreItemTagGenerator(output, lookupProvider, blockTagGen.contentsGetter(), exFileHelper));
        generator.addProvider(event.includeServer(), new CoreBiomeTagGenerator(output, lookupProvider, exFileHelper));
        generator.addProvider(event.includeServer(), new CoreFluidTagGenerator(output, lookupProvider, exFileHelper));
        generator.addProvider(event.includeServer(), new CoreStructureTagGenerator(output, lookupProvider, exFileHelper));
        generator.addProvider(event.includeServer(), new CorePlacedFeatureTagGenerator(output, lookupProvider, exFileHelper));
        generator.addProvider(event.includeServer(), CoreAdvancementProvider.create(output, lookupProvider, exFileHelper));

        // Only the en_us locale is generated; any other language would need its own provider
        // instance here.
        generator.addProvider(event.includeClient(), new CoreLanguageProvider(output, "en_us"));
    }

}
