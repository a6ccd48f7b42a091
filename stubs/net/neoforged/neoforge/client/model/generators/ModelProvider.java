// Host stand-in: writes the models of one folder to assets/<ns>/models.
package net.neoforged.neoforge.client.model.generators;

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

    protected ModelProvider(PackOutput output, String modid, String folder, Function<ResourceLocation, T> factory, ExistingFileHelper existingFileHelper) {
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
        this.pathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
    }

    protected void registerModels() { }
    public ResourceLocation modLoc(String name) { return ResourceLocation.fromNamespaceAndPath(modid, name); }
    public T withExistingParent(String name, String parent) { return withExistingParent(name, ResourceLocation.withDefaultNamespace(parent)); }
    public T withExistingParent(String name, ResourceLocation parent) { return getBuilder(name).parent(getExistingFile(parent)); }
    public T cubeAll(String name, ResourceLocation texture) { return withExistingParent(name, "block/cube_all").texture("all", texture); }
    public ModelFile.ExistingModelFile getExistingFile(ResourceLocation path) { return new ModelFile.ExistingModelFile(path); }

    /** A name without a namespace is in the mod's, one without a folder in this provider's. */
    public T getBuilder(String path) {
        ResourceLocation location = path.contains(":") ? ResourceLocation.parse(path) : modLoc(path);
        return generatedModels.computeIfAbsent(location.getPath().contains("/") ? location : location.withPrefix(folder + "/"), factory);
    }

    @Override public void run() {
        registerModels();
        generatedModels.forEach((location, model) -> DataProvider.saveStable(model.toJson(), pathProvider.json(location)));
    }
}
