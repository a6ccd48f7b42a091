// Host stand-in: writes a registry's tags to data/<ns>/tags/<registry>.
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
    private final Map<ResourceLocation, TagBuilder> builders = new LinkedHashMap<>();
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        this.registryKey = registryKey;
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, Registries.tagsDirPath(registryKey));
        this.lookupProvider = lookupProvider;
    }

    protected abstract void addTags(HolderLookup.Provider provider);
    public CompletableFuture<TagLookup<T>> contentsGetter() { return contents; }

    /** Values are added by their id in the registry this provider's tags are of. */
    protected IntrinsicTagAppender<T> tag(TagKey<T> tag) { return new IntrinsicTagAppender<>(builders.computeIfAbsent(tag.location(), id -> new TagBuilder()), Registry.byKey(registryKey)); }

    @Override public void run() {
        addTags(lookupProvider.join());
        builders.forEach((id, builder) -> {
            JsonObject json = new JsonObject();
            json.add("values", builder.build());
            DataProvider.saveStable(json, pathProvider.json(id));
        });
        contents.complete(tag -> Optional.ofNullable(builders.get(tag.location())));
    }

    public interface TagLookup<T> extends Function<TagKey<T>, Optional<TagBuilder>> { }

    public static class TagAppender<T> {
        protected final TagBuilder builder;
        protected TagAppender(TagBuilder builder) { this.builder = builder; }
        public TagAppender<T> addOptional(ResourceLocation id) { builder.addOptionalElement(id); return this; }
        public TagAppender<T> addTag(TagKey<T> tag) { builder.addTag(tag.location()); return this; }

        @SafeVarargs public final TagAppender<T> addTags(TagKey<T>... tags) {
            for (TagKey<T> tag : tags) addTag(tag);
            return this;
        }
    }

    public static class IntrinsicTagAppender<T> extends TagAppender<T> {
        private final Registry<T> registry;
        IntrinsicTagAppender(TagBuilder builder, Registry<T> registry) { super(builder); this.registry = registry; }
        public IntrinsicTagAppender<T> add(T value) { builder.addElement(registry.getKey(value)); return this; }

        @SafeVarargs public final IntrinsicTagAppender<T> add(T... values) {
            for (T value : values) add(value);
            return this;
        }
    }
}
