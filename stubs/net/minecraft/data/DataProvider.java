// Host stand-in: a data-run provider; writes plain JSON (Gson) of the game's objects in the game's layout.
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
    void run() throws IOException;

    static void saveStable(JsonElement json, Path path) throws IOException {
        Files.createDirectories(path.getParent());
        Files.writeString(path, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json));
    }

    /** Values as the game's codecs write them: ids for registered objects and keys, objects of their fields (snake_case) otherwise. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static JsonElement encode(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement json) return json;
        if (value instanceof Optional<?> optional) return encode(optional.orElse(null));
        if (value instanceof Number || value instanceof Boolean || value instanceof String) return new Gson().toJsonTree(value);
        if (value instanceof ResourceLocation || value instanceof StringRepresentable || value instanceof Enum<?>) return new JsonPrimitive(value instanceof StringRepresentable s ? s.getSerializedName() : value instanceof Enum<?> e ? e.name().toLowerCase() : value.toString());
        if (value instanceof ResourceKey<?> key) return encode(key.location());
        if (value instanceof TagKey<?> tag) return encode(tag.location());
        if (value instanceof Holder<?> holder) return encode(holder.getKey());
        if (value instanceof HolderSet.Named<?> named) return new JsonPrimitive("#" + named.key().location());
        if (value instanceof HolderSet.Direct<?> direct) return direct.contents().size() == 1 ? encode(direct.contents().get(0)) : encode(direct.contents());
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
            map.forEach((k, v) -> json.add(encode(k).getAsString(), encode(v)));
            return json;
        }
        for (Registry<?> registry : Registry.all()) {
            ResourceLocation id = ((Registry<Object>) registry).getKey(value);
            if (id != null) return encode(id);
        }
        JsonObject json = new JsonObject();
        String type = typeOf(value.getClass().getSimpleName());
        if (type != null) json.addProperty(type.split(" ")[0], type.split(" ")[1]);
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
            case "TagMatchTest" -> "predicate_type minecraft:tag_match";
            case "BlockMatchTest" -> "predicate_type minecraft:block_match";
            case "RandomBlockMatchTest" -> "predicate_type minecraft:random_block_match";
            case "AlwaysTrueTest", "PosAlwaysTrueTest" -> "predicate_type minecraft:always_true";
            case "RuleProcessor" -> "processor_type minecraft:rule";
            case "SimpleStateProvider" -> "type minecraft:simple_state_provider";
            case "UniformInt", "UniformGenerator", "UniformHeight" -> "type minecraft:uniform";
            case "TrapezoidHeight" -> "type minecraft:trapezoid";
            case "CountPlacement" -> "type minecraft:count";
            case "InSquarePlacement" -> "type minecraft:in_square";
            case "HeightRangePlacement" -> "type minecraft:height_range";
            case "BiomeFilter" -> "type minecraft:biome";
            case "RarityFilter" -> "type minecraft:rarity_filter";
            case "AddFeaturesBiomeModifier" -> "type neoforge:add_features";
            case "LootItem" -> "type minecraft:item";
            case "SetItemCountFunction" -> "function minecraft:set_count";
            case "SetPotionFunction" -> "function minecraft:set_potion";
            default -> null;
        };
    }
}
