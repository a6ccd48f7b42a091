// Host stand-in: reads and writes a recipe's JSON with Gson where the game uses its codecs.
package net.minecraft.world.item.crafting;

import com.google.gson.*;

public interface RecipeSerializer<T extends Recipe<?>> {
    T fromJson(JsonObject json);
    JsonObject toJson(T recipe);
}
