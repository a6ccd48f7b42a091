// Host stand-in: writes bootstrapped registry entries to data/<ns>/<registry>.
package net.neoforged.neoforge.common.data;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    /**
     * The registries argument is ignored, whereas NeoForge's provider merges the builder's entries
     * into that lookup.
     */
    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.builder = builder;
        this.modIds = modIds;
    }

    @Override public void run() {
        builder.build().forEach((key, value) -> {
            if (modIds.contains(key.location().getNamespace())) DataProvider.saveStable(DataProvider.encode(value),
                    output.createPathProvider(PackOutput.Target.DATA_PACK, Registries.elementsDirPath(ResourceKey.createRegistryKey(key.registry()))).json(key.location()));
        });
    }
}
