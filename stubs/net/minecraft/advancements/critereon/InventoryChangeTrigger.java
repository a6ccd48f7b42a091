// Host stand-in: the player holds the items.
package net.minecraft.advancements.critereon;

import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public class InventoryChangeTrigger {
    /**
     * Unlike Minecraft, this keeps no slot or player conditions.
     */
    public record TriggerInstance(List<ItemPredicate> items) {
        public static Criterion<TriggerInstance> hasItems(ItemLike... items) {
            return new Criterion<>(ResourceLocation.withDefaultNamespace("inventory_changed"), new TriggerInstance(Arrays.stream(items).map(item -> new ItemPredicate(List.of(item.asItem()))).toList()));
        }
    }
}
