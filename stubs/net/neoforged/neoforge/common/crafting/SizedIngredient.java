// Host stand-in: an item ingredient with a count; the test matches the item only, callers compare counts.
package net.neoforged.neoforge.common.crafting;

import com.google.gson.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

public record SizedIngredient(Ingredient ingredient, int count) {
    public boolean test(ItemStack stack) { return ingredient.test(stack); }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("ingredient", ingredient.toJson());
        json.addProperty("count", count);
        return json;
    }

    public static SizedIngredient fromJson(JsonObject json) { return new SizedIngredient(Ingredient.fromJson(json.get("ingredient")), json.get("count").getAsInt()); }
}
