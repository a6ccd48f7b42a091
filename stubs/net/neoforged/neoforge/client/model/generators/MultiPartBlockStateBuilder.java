// Host stand-in: a blockstate of parts, each drawn when its conditions hold.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public class MultiPartBlockStateBuilder implements IGeneratedBlockState {
    private final Block owner;
    private final JsonArray parts = new JsonArray();
    MultiPartBlockStateBuilder(Block owner) { this.owner = owner; }
    public ConfiguredModel.Builder<PartBuilder> part() { return new ConfiguredModel.Builder<>(PartBuilder::new); }

    @Override public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("multipart", parts);
        return json;
    }

    public class PartBuilder {
        private final ConfiguredModel[] models;
        private final JsonObject when = new JsonObject();
        PartBuilder(ConfiguredModel[] models) { this.models = models; }

        @SafeVarargs public final <T extends Comparable<T>> PartBuilder condition(Property<T> property, T... values) {
            if (!owner.getStateDefinition().getProperties().contains(property)) throw new IllegalArgumentException(owner + " has no property " + property.getName());
            when.addProperty(property.getName(), Arrays.stream(values).map(property::getName).collect(Collectors.joining("|")));
            return this;
        }

        public MultiPartBlockStateBuilder end() {
            JsonObject part = new JsonObject();
            part.add("apply", ConfiguredModel.toJson(models));
            if (!when.isEmpty()) part.add("when", when);
            parts.add(part);
            return MultiPartBlockStateBuilder.this;
        }
    }
}
