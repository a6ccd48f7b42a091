// Host stand-in: the entries of one tag file.
package net.minecraft.tags;

import com.google.gson.*;
import net.minecraft.resources.*;

public class TagBuilder {
    private final JsonArray entries = new JsonArray();
    public TagBuilder addElement(ResourceLocation id) { return add(new JsonPrimitive(id.toString())); }
    public TagBuilder addTag(ResourceLocation id) { return add(new JsonPrimitive("#" + id)); }

    public TagBuilder addOptionalElement(ResourceLocation id) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", id.toString());
        entry.addProperty("required", false);
        return add(entry);
    }

    private TagBuilder add(JsonElement entry) {
        entries.add(entry);
        return this;
    }

    public JsonArray build() { return entries; }
}
