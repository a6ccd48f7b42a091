// Host stand-in: sets a loot item's count.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.*;

public record SetItemCountFunction(NumberProvider count, boolean add) implements LootItemFunction {
    public static LootItemFunction.Builder setCount(NumberProvider count, boolean add) { return () -> new SetItemCountFunction(count, add); }
}
