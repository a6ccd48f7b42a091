// Host stand-in: writes the tags of one registry to data/<ns>/tags/<registry>/<path>.json as {"values": [...]}.
package net.minecraft.data.tags;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.neoforged.neoforge.common.data.*;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<ResourceLocation, TagBuilder> builders = new LinkedHashMap<>();
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, Registries.tagsDirPath(registryKey));
        this.lookupProvider = lookupProvider;
    }

    protected abstract void addTags(HolderLookup.Provider provider);
    protected TagAppender<T> tag(TagKey<T> tag) { return new TagAppender<>(getOrCreateRawBuilder(tag)); }
    protected TagBuilder getOrCreateRawBuilder(TagKey<T> tag) { return builders.computeIfAbsent(tag.location(), id -> new TagBuilder()); }
    public CompletableFuture<TagLookup<T>> contentsGetter() { return contents; }

    @Override public void run() throws IOException {
        addTags(lookupProvider.join());
        for (Map.Entry<ResourceLocation, TagBuilder> tag : builders.entrySet()) {
            JsonObject json = new JsonObject();
            json.add("values", tag.getValue().build());
            DataProvider.saveStable(json, pathProvider.json(tag.getKey()));
        }
        contents.complete(tag -> Optional.ofNullable(builders.get(tag.location())));
    }

    public static class TagAppender<T> {
        protected final TagBuilder builder;
        protected TagAppender(TagBuilder builder) { this.builder = builder; }

        public TagAppender<T> addTag(TagKey<T> tag) {
            builder.addTag(tag.location());
            return this;
        }

        @SafeVarargs public final TagAppender<T> addTags(TagKey<T>... tags) {
            for (TagKey<T> tag : tags) addTag(tag);
            return this;
        }

        public TagAppender<T> addOptional(ResourceLocation id) {
            builder.addOptionalElement(id);
            return this;
        }
    }

    public interface TagLookup<T> extends Function<TagKey<T>, Optional<TagBuilder>> { }
}
