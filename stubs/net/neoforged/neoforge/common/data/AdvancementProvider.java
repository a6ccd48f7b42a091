// Host stand-in: writes the generators' advancements to data/<ns>/advancement/<path>.json.
package net.neoforged.neoforge.common.data;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.advancements.*;
import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;

public class AdvancementProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final ExistingFileHelper existingFileHelper;
    private final List<AdvancementGenerator> generators;

    public AdvancementProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, ExistingFileHelper existingFileHelper, List<AdvancementGenerator> generators) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancement");
        this.registries = registries;
        this.existingFileHelper = existingFileHelper;
        this.generators = generators;
    }

    @Override public void run() throws IOException {
        Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();
        for (AdvancementGenerator generator : generators) {
            generator.generate(registries.join(), holder -> {
                if (advancements.put(holder.id(), holder.value()) != null) throw new IllegalStateException("Duplicate advancement " + holder.id());
            }, existingFileHelper);
        }
        for (Map.Entry<ResourceLocation, Advancement> advancement : advancements.entrySet()) DataProvider.saveStable(DataProvider.encode(advancement.getValue()), pathProvider.json(advancement.getKey()));
    }

    public interface AdvancementGenerator {
        void generate(HolderLookup.Provider registries, Consumer<AdvancementHolder> saver, ExistingFileHelper existingFileHelper);
    }
}
