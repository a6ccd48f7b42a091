// Host stand-in: matches fluid stacks by fluid or tag; reads and writes its JSON like Ingredient.
package net.neoforged.neoforge.fluids.crafting;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.fluids.*;

public final class FluidIngredient implements Predicate<FluidStack> {
    private final List<Fluid> fluids;
    private final List<TagKey<Fluid>> tags;

    private FluidIngredient(List<Fluid> fluids, List<TagKey<Fluid>> tags) {
        this.fluids = fluids;
        this.tags = tags;
    }

    public static FluidIngredient of(Fluid... fluids) { return new FluidIngredient(List.of(fluids), List.of()); }
    public static FluidIngredient tag(TagKey<Fluid> tag) { return new FluidIngredient(List.of(), List.of(tag)); }
    @Override public boolean test(FluidStack stack) { return !stack.isEmpty() && (fluids.contains(stack.getFluid()) || tags.stream().anyMatch(tag -> BuiltInRegistries.FLUID.isIn(tag, stack.getFluid()))); }

    public JsonElement toJson() {
        JsonArray values = new JsonArray();
        fluids.forEach(fluid -> values.add(entry("fluid", BuiltInRegistries.FLUID.getKey(fluid))));
        tags.forEach(tag -> values.add(entry("tag", tag.location())));
        return values.size() == 1 ? values.get(0) : values;
    }

    public static FluidIngredient fromJson(JsonElement json) {
        List<Fluid> fluids = new ArrayList<>();
        List<TagKey<Fluid>> tags = new ArrayList<>();
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)) {
            JsonObject value = element.getAsJsonObject();
            if (value.has("tag")) tags.add(FluidTags.create(ResourceLocation.parse(value.get("tag").getAsString())));
            else fluids.add(BuiltInRegistries.FLUID.get(ResourceLocation.parse(value.get("fluid").getAsString())));
        }
        return new FluidIngredient(fluids, tags);
    }

    private static JsonObject entry(String key, ResourceLocation id) {
        JsonObject value = new JsonObject();
        value.addProperty(key, id.toString());
        return value;
    }
}
