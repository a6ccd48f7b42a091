// Host stand-in: the potions the mod names.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/**
 * Only water is registered, unlike the game's full set.
 */
public class Potions {
    public static final Holder<Potion> WATER = register("water");

    private static Holder<Potion> register(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        return new Holder.Reference<>(ResourceKey.create(Registries.POTION, id), BuiltInRegistries.POTION.register(id, new Potion()));
    }
}
