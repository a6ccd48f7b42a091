// Host stand-in: writes the models of one folder to assets/<ns>/models.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.common.data.*;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    protected final String modid;
    private final String folder;
    private final Function<ResourceLocation, T> factory;
    private final PackOutput.PathProvider pathProvider;
    private final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();
    private final ExistingFileHelper existingFileHelper;

    protected ModelProvider(PackOutput output, String modid, String folder, Function<ResourceLocation, T> factory, ExistingFileHelper existingFileHelper) {
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
        this.pathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
        this.existingFileHelper = existingFileHelper;
    }

    protected void registerModels() { }
    public ResourceLocation modLoc(String name) { return ResourceLocation.fromNamespaceAndPath(modid, name); }
    public T withExistingParent(String name, String parent) { return withExistingParent(name, ResourceLocation.withDefaultNamespace(parent)); }
    public T withExistingParent(String name, ResourceLocation parent) { return getBuilder(name).parent(getExistingFile(parent)); }
    public T cubeAll(String name, ResourceLocation texture) { return withExistingParent(name, "block/cube_all").texture("all", texture); }

    public ModelFile.ExistingModelFile getExistingFile(ResourceLocation path) {
        // The path is used as given; NeoForge first adds this provider's folder when the path has
        // no slash.
        existingFileHelper.check(path, "models", ".json");
        return new ModelFile.ExistingModelFile(path);
    }

    /** A name without a namespace is in the mod's, one without a folder in this provider's. */
    public T getBuilder(String path) {
        ResourceLocation location = path.contains(":") ? ResourceLocation.parse(path) : modLoc(path);
        ResourceLocation model = location.getPath().contains("/") ? location : location.withPrefix(folder + "/");
        existingFileHelper.trackGenerated(model);
        return generatedModels.computeIfAbsent(model, factory);
    }

    @Override public void run() {
        registerModels();
        generatedModels.forEach((location, model) -> {
            JsonObject json = model.toJson();
            // Textures are checked when the models are written; NeoForge checks each one when
            // texture() sets it.
            if (json.has("textures")) json.getAsJsonObject("textures").asMap().values().forEach(texture -> existingFileHelper.check(ResourceLocation.parse(texture.getAsString()), "textures", ".png"));
            DataProvider.saveStable(json, pathProvider.json(location));
        });
    }
}
