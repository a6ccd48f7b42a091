// Host stand-in: a rotated model of a blockstate.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.*;
import java.util.function.*;

public record ConfiguredModel(ModelFile model, int rotationX, int rotationY, boolean uvLock) {
    public ConfiguredModel(ModelFile model) { this(model, 0, 0, false); }
    public static Builder<?> builder() { return new Builder<>(models -> null); }

    public static ConfiguredModel[] allYRotations(ModelFile model, int x, boolean uvlock) {
        return new ConfiguredModel[] {new ConfiguredModel(model, x, 0, uvlock), new ConfiguredModel(model, x, 90, uvlock), new ConfiguredModel(model, x, 180, uvlock), new ConfiguredModel(model, x, 270, uvlock)};
    }

    static JsonElement toJson(ConfiguredModel... models) {
        JsonArray array = new JsonArray();
        for (ConfiguredModel configured : models) {
            JsonObject json = new JsonObject();
            json.addProperty("model", configured.model.getLocation().toString());
            if (configured.rotationX != 0) json.addProperty("x", configured.rotationX);
            if (configured.rotationY != 0) json.addProperty("y", configured.rotationY);
            if (configured.uvLock) json.addProperty("uvlock", true);
            array.add(json);
        }
        return array.size() == 1 ? array.get(0) : array;
    }

    public static class Builder<T> {
        private final Function<ConfiguredModel[], T> callback;
        private ModelFile model;
        private int rotationX;
        private int rotationY;
        Builder(Function<ConfiguredModel[], T> callback) { this.callback = callback; }
        public Builder<T> modelFile(ModelFile model) { this.model = model; return this; }
        public Builder<T> rotationX(int rotationX) { this.rotationX = rotationX; return this; }
        public Builder<T> rotationY(int rotationY) { this.rotationY = rotationY; return this; }
        /**
         * There is always one model with uvLock false; NeoForge's builder also sets uvLock and
         * weight, and adds models via nextModel.
         */
        public ConfiguredModel[] build() { return new ConfiguredModel[] {new ConfiguredModel(model, rotationX, rotationY, false)}; }
        public T addModel() { return callback.apply(build()); }
    }
}
