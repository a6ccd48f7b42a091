// Host stand-in: runs a registry set's bootstraps and writes the entries of the given namespaces to data/<ns>/<registry>/<path>.json.
package net.neoforged.neoforge.common.data;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final RegistrySetBuilder registrySetBuilder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder registrySetBuilder, Set<String> modIds) {
        this.output = output;
        this.registrySetBuilder = registrySetBuilder;
        this.modIds = modIds;
    }

    @Override public void run() throws IOException {
        for (Map.Entry<ResourceKey<?>, Object> entry : registrySetBuilder.build().entrySet()) {
            ResourceKey<?> key = entry.getKey();
            if (!modIds.contains(key.location().getNamespace())) continue;
            String directory = Registries.elementsDirPath(ResourceKey.createRegistryKey(key.registry()));
            DataProvider.saveStable(DataProvider.encode(entry.getValue()), output.createPathProvider(PackOutput.Target.DATA_PACK, directory).json(key.location()));
        }
    }
}
