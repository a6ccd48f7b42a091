// Host stand-in: writes a registry's tags to data/<ns>/tags/<registry> as {"values": [...]}.
package net.minecraft.data.tags;

import com.google.gson.*;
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
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final PackOutput.PathProvider pathProvider;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<ResourceLocation, JsonArray> builders = new LinkedHashMap<>();
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

    /**
     * modId and existingFileHelper are ignored here; the game's provider uses the helper to check
     * tag references against existing files.
     */
    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        this.registryKey = registryKey;
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, Registries.tagsDirPath(registryKey));
        this.lookupProvider = lookupProvider;
    }

    protected abstract void addTags(HolderLookup.Provider provider);
    public CompletableFuture<TagLookup<T>> contentsGetter() { return contents; }

    /** Values are added by their id in the registry this provider's tags are of. */
    protected IntrinsicTagAppender<T> tag(TagKey<T> tag) { return new IntrinsicTagAppender<>(builders.computeIfAbsent(tag.location(), id -> new JsonArray()), Registry.byKey(registryKey)); }

    /**
     * Writes without checking that referenced elements and tags exist, which the game's provider
     * checks before writing.
     */
    @Override public void run() {
        addTags(lookupProvider.join());
        builders.forEach((id, values) -> {
            JsonObject json = new JsonObject();
            json.add("values", values);
            DataProvider.saveStable(json, pathProvider.json(id));
        });
        contents.complete(tag -> Optional.ofNullable(builders.get(tag.location())));
    }

    public interface TagLookup<T> extends Function<TagKey<T>, Optional<JsonArray>> { }

    public static class IntrinsicTagAppender<T> {
        private final JsonArray values;
        private final Registry<T> registry;
        IntrinsicTagAppender(JsonArray values, Registry<T> registry) { this.values = values; this.registry = registry; }
        public IntrinsicTagAppender<T> add(T value) { values.add(registry.getKey(value).toString()); return this; }
        public IntrinsicTagAppender<T> addTag(TagKey<T> tag) { values.add("#" + tag.location()); return this; }

        public IntrinsicTagAppender<T> addOptional(ResourceLocation id) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", id.toString());
            entry.addProperty("required", false);
            values.add(entry);
            return this;
        }

        @SafeVarargs public final IntrinsicTagAppender<T> add(T... values) {
            for (T value : values) add(value);
            return this;
        }

        @SafeVarargs public final IntrinsicTagAppender<T> addTags(TagKey<T>... tags) {
            for (TagKey<T> tag : tags) addTag(tag);
            return this;
        }
    }
}
