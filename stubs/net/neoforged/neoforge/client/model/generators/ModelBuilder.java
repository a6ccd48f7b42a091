// Host stand-in: a model being generated: parent, textures, render type and display transforms.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    private final Map<String, String> textures = new LinkedHashMap<>();
    private final Map<ItemDisplayContext, float[]> translations = new LinkedHashMap<>();
    private ModelFile parent;
    private String renderType;
    protected ModelBuilder(ResourceLocation location) { super(location); }

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }

    public T parent(ModelFile parent) {
        this.parent = parent;
        return self();
    }

    public T texture(String key, ResourceLocation texture) {
        textures.put(key, texture.toString());
        return self();
    }

    public T renderType(String renderType) {
        this.renderType = renderType;
        return self();
    }

    public TransformsBuilder transforms() { return new TransformsBuilder(); }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (parent != null) json.addProperty("parent", parent.getLocation().toString());
        if (renderType != null) json.addProperty("render_type", renderType);
        if (!textures.isEmpty()) json.add("textures", new Gson().toJsonTree(textures));
        if (!translations.isEmpty()) {
            JsonObject display = new JsonObject();
            translations.forEach((context, translation) -> display.add(context.getSerializedName(), new Gson().toJsonTree(Map.of("translation", translation))));
            json.add("display", display);
        }
        return json;
    }

    public class TransformsBuilder {
        public TransformVecBuilder transform(ItemDisplayContext type) { return new TransformVecBuilder(type); }
        public T end() { return self(); }

        public class TransformVecBuilder {
            private final ItemDisplayContext type;
            TransformVecBuilder(ItemDisplayContext type) { this.type = type; }

            public TransformVecBuilder translation(float x, float y, float z) {
                translations.put(type, new float[] {x, y, z});
                return this;
            }

            public TransformsBuilder end() { return TransformsBuilder.this; }
        }
    }
}
