// Host stand-in: gives a loot entry's item a potion.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.core.*;
import net.minecraft.world.item.alchemy.*;

public record SetPotionFunction(Holder<Potion> id) implements LootItemFunction {
    public static LootItemFunction.Builder setPotion(Holder<Potion> potion) { return () -> new SetPotionFunction(potion); }
}
