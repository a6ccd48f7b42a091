// Host stand-in: a model being generated.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

@SuppressWarnings("unchecked")
public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    private final JsonObject json = new JsonObject();
    private final JsonObject textures = new JsonObject();
    private final JsonObject display = new JsonObject();
    protected ModelBuilder(ResourceLocation location) { super(location); }
    public T parent(ModelFile parent) { json.addProperty("parent", parent.getLocation().toString()); return (T) this; }
    public T texture(String key, ResourceLocation texture) { textures.addProperty(key, texture.toString()); return (T) this; }
    public T renderType(String renderType) { json.addProperty("render_type", renderType); return (T) this; }
    public TransformsBuilder transforms() { return new TransformsBuilder(); }

    JsonObject toJson() {
        if (!textures.isEmpty()) json.add("textures", textures);
        if (!display.isEmpty()) json.add("display", display);
        return json;
    }

    public class TransformsBuilder {
        private String context;
        public TransformsBuilder transform(ItemDisplayContext context) { this.context = context.getSerializedName(); return this; }
        /**
         * Sets a context's display entry to a translation alone; NeoForge's transform builder also
         * offers rotation and scale.
         */
        public TransformsBuilder translation(float x, float y, float z) { display.add(context, new Gson().toJsonTree(Map.of("translation", new float[] {x, y, z}))); return this; }
        public T end() { return (T) ModelBuilder.this; }
    }
}
