// Host stand-in: a blockstate of variants.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class VariantBlockStateBuilder implements IGeneratedBlockState {
    private final Block owner;
    private final Map<String, ConfiguredModel[]> models = new LinkedHashMap<>();
    VariantBlockStateBuilder(Block owner) { this.owner = owner; }
    public PartialBlockstate partialState() { return new PartialBlockstate(); }

    /** One variant per distinct combination of the properties not ignored, its models given by the mapper. */
    public VariantBlockStateBuilder forAllStatesExcept(Function<BlockState, ConfiguredModel[]> mapper, Property<?>... ignored) {
        for (BlockState state : owner.getStateDefinition().getPossibleStates()) {
            PartialBlockstate partial = partialState();
            state.getValues().forEach((property, value) -> { if (!List.of(ignored).contains(property)) partial.values.put(property, value); });
            models.computeIfAbsent(partial.toString(), key -> mapper.apply(state));
        }
        return this;
    }

    /**
     * Nothing here checks that the variants cover every state of the block, which NeoForge does
     * before writing.
     */
    @Override public JsonObject toJson() {
        JsonObject variants = new JsonObject();
        models.forEach((key, configured) -> variants.add(key, ConfiguredModel.toJson(configured)));
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        return json;
    }

    public class PartialBlockstate {
        private final SortedMap<Property<?>, Comparable<?>> values = new TreeMap<>(Comparator.comparing(Property::getName));
        public <T extends Comparable<T>> PartialBlockstate with(Property<T> property, T value) { values.put(property, value); return this; }
        /**
         * Setting a state twice replaces its models; NeoForge rejects a repeat.
         */
        public VariantBlockStateBuilder setModels(ConfiguredModel... configured) { models.put(toString(), configured); return VariantBlockStateBuilder.this; }

        public ConfiguredModel.Builder<PartialBlockstate> modelForState() { return new ConfiguredModel.Builder<>(added -> { setModels(added); return this; }); }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override public String toString() { return values.entrySet().stream().map(e -> e.getKey().getName() + "=" + ((Property) e.getKey()).getName((Comparable) e.getValue())).collect(Collectors.joining(",")); }
    }
}
