// Host stand-in: a blockstate of conditional parts.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.*;
import java.util.stream.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public class MultiPartBlockStateBuilder implements IGeneratedBlockState {
    private final JsonArray parts = new JsonArray();
    MultiPartBlockStateBuilder(Block owner) { }
    public ConfiguredModel.Builder<PartBuilder> part() { return new ConfiguredModel.Builder<>(PartBuilder::new); }

    @Override public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("multipart", parts);
        return json;
    }

    public class PartBuilder {
        private final JsonObject part = new JsonObject();
        private final JsonObject when = new JsonObject();
        PartBuilder(ConfiguredModel[] models) { part.add("apply", ConfiguredModel.toJson(models)); }

        @SafeVarargs public final <T extends Comparable<T>> PartBuilder condition(Property<T> property, T... values) {
            // A repeated property replaces its earlier condition; NeoForge rejects a second
            // condition on one property.
            when.addProperty(property.getName(), Stream.of(values).map(property::getName).collect(Collectors.joining("|")));
            return this;
        }

        public MultiPartBlockStateBuilder end() {
            part.add("when", when);
            parts.add(part);
            return MultiPartBlockStateBuilder.this;
        }
    }
}
