// Host stand-in: matches fluid stacks of one fluid; its JSON is {"fluid": id}.
package net.neoforged.neoforge.fluids.crafting;

import com.google.gson.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.fluids.*;

/**
 * A record that matches exactly one fluid, unlike the library's FluidIngredient, an abstract class
 * with several kinds (single fluid, tag, compound, empty) serialized through codecs.
 */
public record FluidIngredient(Fluid fluid) implements Predicate<FluidStack> {
    public static FluidIngredient of(Fluid fluid) { return new FluidIngredient(fluid); }
    @Override public boolean test(FluidStack stack) { return stack.is(fluid); }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("fluid", BuiltInRegistries.FLUID.getKey(fluid).toString());
        return json;
    }

    public static FluidIngredient fromJson(JsonElement json) { return of(BuiltInRegistries.FLUID.get(ResourceLocation.parse(json.getAsJsonObject().get("fluid").getAsString()))); }
}
