// Host stand-in: a model, by location.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.*;

public abstract class ModelFile {
    private final ResourceLocation location;
    protected ModelFile(ResourceLocation location) { this.location = location; }
    public ResourceLocation getLocation() { return location; }

    public static class UncheckedModelFile extends ModelFile {
        public UncheckedModelFile(ResourceLocation location) { super(location); }
    }

    /**
     * Holds only the location here; NeoForge's version also checks that the file exists.
     */
    public static class ExistingModelFile extends ModelFile {
        public ExistingModelFile(ResourceLocation location) { super(location); }
    }
}
