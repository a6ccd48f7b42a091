// Host stand-in: the entries of one tag file.
package net.minecraft.tags;

import com.google.gson.*;
import net.minecraft.resources.*;

public class TagBuilder {
    private final JsonArray entries = new JsonArray();
    public void addElement(ResourceLocation id) { entries.add(id.toString()); }
    public void addTag(ResourceLocation id) { entries.add("#" + id); }
    public JsonArray build() { return entries; }

    public void addOptionalElement(ResourceLocation id) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", id.toString());
        entry.addProperty("required", false);
        entries.add(entry);
    }
}
