// Host stand-in: the data run's mod-bus event.
package net.neoforged.neoforge.data.event;

import java.nio.file.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.data.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
import net.neoforged.neoforge.common.data.*;

public class GatherDataEvent extends Event implements IModBusEvent {
    private final DataGenerator generator;
    private final boolean server;
    private final boolean client;
    private final ExistingFileHelper existingFileHelper = new ExistingFileHelper(Path.of("src/main/resources"));

    public GatherDataEvent(DataGenerator generator, boolean server, boolean client) {
        this.generator = generator;
        this.server = server;
        this.client = client;
    }

    public DataGenerator getGenerator() { return generator; }
    public ExistingFileHelper getExistingFileHelper() { return existingFileHelper; }
    /**
     * Gives a provider with no registries, unlike NeoForge, which supplies the built registry
     * lookup.
     */
    public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return CompletableFuture.completedFuture(new HolderLookup.Provider() { }); }
    public boolean includeServer() { return server; }
    public boolean includeClient() { return client; }
}
