// Host stand-in: the player consumes the item.
package net.minecraft.advancements.critereon;

import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public class ConsumeItemTrigger {
    /**
     * Unlike Minecraft, this keeps no player condition.
     */
    public record TriggerInstance(ItemPredicate item) {
        public static Criterion<TriggerInstance> usedItem(ItemLike item) { return new Criterion<>(ResourceLocation.withDefaultNamespace("consume_item"), new TriggerInstance(new ItemPredicate(List.of(item.asItem())))); }
    }
}
