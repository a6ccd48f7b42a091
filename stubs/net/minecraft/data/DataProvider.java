// Host stand-in: a data-run provider; writes the game's objects as plain JSON (Gson).
package net.minecraft.data;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.levelgen.feature.*;
import net.minecraft.world.level.storage.loot.providers.number.*;

public interface DataProvider {
    /**
     * The game's run takes a CachedOutput and returns a CompletableFuture, and its interface also
     * requires getName; here run writes its files directly and returns nothing.
     */
    void run();

    /**
     * Writes at once, with keys in insertion order and no hash cache; the game's saveStable writes
     * through a CachedOutput, sorts keys and returns a future.
     */
    static void saveStable(JsonElement json, Path path) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** As the game's codecs write it: registered objects and keys by id, other objects by their fields (snake_case) after their type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static JsonElement encode(Object value) {
        // The game's DataProvider has no encode; its providers write through each type's codec,
        // which this reflective walk over fields, with Java names turned to snake_case, only
        // imitates.
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement json) return json;
        if (value instanceof Number || value instanceof Boolean || value instanceof String) return new Gson().toJsonTree(value);
        if (value instanceof StringRepresentable named) return new JsonPrimitive(named.getSerializedName());
        if (value instanceof Enum<?> constant) return new JsonPrimitive(constant.name().toLowerCase());
        if (value instanceof ResourceLocation) return new JsonPrimitive(value.toString());
        if (value instanceof ResourceKey<?> key) return encode(key.location());
        if (value instanceof TagKey<?> tag) return encode(tag.location());
        if (value instanceof Holder<?> holder) return encode(holder.getKey());
        if (value instanceof HolderSet.Named<?> named) return new JsonPrimitive("#" + named.key().location());
        if (value instanceof HolderSet.Direct<?> direct) return encode(direct.contents().size() == 1 ? direct.contents().get(0) : direct.contents());
        if (value instanceof ConstantValue constant) return encode(constant.value());
        if (value instanceof ItemStack stack) return stack.toJson();
        if (value instanceof MutableComponent text) return object(text.getArgs() == null ? "text" : "translate", text.getKey());
        if (value instanceof ConfiguredFeature<?, ?> feature) return object("type", feature.feature(), "config", feature.config());
        if (value instanceof BlockState state) {
            JsonObject properties = new JsonObject();
            state.getValues().forEach((property, v) -> properties.addProperty(property.getName(), ((Property) property).getName((Comparable) v)));
            return properties.isEmpty() ? object("Name", state.getBlock()) : object("Name", state.getBlock(), "Properties", properties);
        }
        if (value instanceof Collection<?> list) {
            JsonArray array = new JsonArray();
            list.forEach(element -> array.add(encode(element)));
            return array;
        }
        if (value instanceof Map<?, ?> map) {
            JsonObject json = new JsonObject();
            map.forEach((k, v) -> json.add(k.toString(), encode(v)));
            return json;
        }
        for (Registry registry : Registry.all()) {
            if (registry.getKey(value) != null) return encode(registry.getKey(value));
        }
        String[] type = typeOf(value.getClass().getSimpleName()).split(" ");
        JsonObject json = type.length == 2 ? object(type[0], type[1].contains(":") ? type[1] : "minecraft:" + type[1]) : new JsonObject();
        for (Field field : value.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            try {
                field.setAccessible(true);
                JsonElement element = encode(field.get(value));
                if (!element.isJsonNull() && !(element.isJsonArray() && element.getAsJsonArray().isEmpty())) json.add(field.getName().replaceAll("([A-Z])", "_$1").toLowerCase(), element);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return json;
    }

    private static JsonObject object(Object... keysAndValues) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) json.add((String) keysAndValues[i], encode(keysAndValues[i + 1]));
        return json;
    }

    private static String typeOf(String simpleName) {
        return switch (simpleName) {
            case "TagMatchTest" -> "predicate_type tag_match";
            case "BlockMatchTest" -> "predicate_type block_match";
            case "RandomBlockMatchTest" -> "predicate_type random_block_match";
            case "AlwaysTrueTest", "PosAlwaysTrueTest" -> "predicate_type always_true";
            case "RuleProcessor" -> "processor_type rule";
            case "SimpleStateProvider" -> "type simple_state_provider";
            case "UniformInt", "UniformGenerator", "UniformHeight" -> "type uniform";
            case "TrapezoidHeight" -> "type trapezoid";
            case "CountPlacement" -> "type count";
            case "InSquarePlacement" -> "type in_square";
            case "HeightRangePlacement" -> "type height_range";
            case "BiomeFilter" -> "type biome";
            case "RarityFilter" -> "type rarity_filter";
            case "AddFeaturesBiomeModifier" -> "type neoforge:add_features";
            case "LootItem" -> "type item";
            case "SetItemCountFunction" -> "function set_count";
            case "SetPotionFunction" -> "function set_potion";
            default -> "";
        };
    }
}
