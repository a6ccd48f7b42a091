// Host stand-in: matches item stacks by item or tag; reads and writes the game's ingredient JSON.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public final class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;
    private final List<TagKey<Item>> tags;

    private Ingredient(List<Item> items, List<TagKey<Item>> tags) {
        this.items = items;
        this.tags = tags;
    }

    public static Ingredient of(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList(), List.of()); }
    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(List.of(), List.of(tag)); }
    /**
     * A null stack throws here and an empty one never matches, whereas the game returns false for
     * null and lets an empty ingredient match an empty stack.
     */
    @Override public boolean test(ItemStack stack) { return !stack.isEmpty() && (items.contains(stack.getItem()) || tags.stream().anyMatch(stack::is)); }

    public JsonElement toJson() {
        JsonArray values = new JsonArray();
        items.forEach(item -> values.add(entry("item", BuiltInRegistries.ITEM.getKey(item))));
        tags.forEach(tag -> values.add(entry("tag", tag.location())));
        return values.size() == 1 ? values.get(0) : values;
    }

    public static Ingredient fromJson(JsonElement json) {
        List<Item> items = new ArrayList<>();
        List<TagKey<Item>> tags = new ArrayList<>();
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)) {
            JsonObject value = element.getAsJsonObject();
            if (value.has("tag")) tags.add(TagKey.create(Registries.ITEM, ResourceLocation.parse(value.get("tag").getAsString())));
            else items.add(BuiltInRegistries.ITEM.get(ResourceLocation.parse(value.get("item").getAsString())));
        }
        return new Ingredient(items, tags);
    }

    private static JsonObject entry(String key, ResourceLocation id) {
        JsonObject value = new JsonObject();
        value.addProperty(key, id.toString());
        return value;
    }
}
