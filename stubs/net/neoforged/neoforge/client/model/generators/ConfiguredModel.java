// Host stand-in: a model as a blockstate uses it: rotations and uvlock.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;

public final class ConfiguredModel {
    public final ModelFile model;
    public final int rotationX;
    public final int rotationY;
    public final boolean uvLock;

    public ConfiguredModel(ModelFile model, int rotationX, int rotationY, boolean uvLock) {
        this.model = model;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.uvLock = uvLock;
    }

    public ConfiguredModel(ModelFile model) { this(model, 0, 0, false); }
    public static Builder<?> builder() { return new Builder<>(models -> null); }

    public static ConfiguredModel[] allYRotations(ModelFile model, int x, boolean uvlock) {
        return new ConfiguredModel[] {new ConfiguredModel(model, x, 0, uvlock), new ConfiguredModel(model, x, 90, uvlock), new ConfiguredModel(model, x, 180, uvlock), new ConfiguredModel(model, x, 270, uvlock)};
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.getLocation().toString());
        if (rotationX != 0) json.addProperty("x", rotationX);
        if (rotationY != 0) json.addProperty("y", rotationY);
        if (uvLock) json.addProperty("uvlock", true);
        return json;
    }

    static JsonElement toJson(ConfiguredModel[] models) {
        if (models.length == 1) return models[0].toJson();
        JsonArray array = new JsonArray();
        Arrays.stream(models).forEach(model -> array.add(model.toJson()));
        return array;
    }

    public static class Builder<T> {
        private final Function<ConfiguredModel[], T> callback;
        private ModelFile model;
        private int rotationX;
        private int rotationY;
        Builder(Function<ConfiguredModel[], T> callback) { this.callback = callback; }

        public Builder<T> modelFile(ModelFile model) {
            this.model = model;
            return this;
        }

        public Builder<T> rotationX(int rotationX) {
            this.rotationX = rotationX;
            return this;
        }

        public Builder<T> rotationY(int rotationY) {
            this.rotationY = rotationY;
            return this;
        }

        public ConfiguredModel[] build() { return new ConfiguredModel[] {new ConfiguredModel(model, rotationX, rotationY, false)}; }
        public T addModel() { return callback.apply(build()); }
    }
}
