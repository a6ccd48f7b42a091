// Host stand-in: vanilla item tags the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class ItemTags {
    public static final TagKey<Item> BEACON_PAYMENT_ITEMS = create(ResourceLocation.withDefaultNamespace("beacon_payment_items"));
    public static TagKey<Item> create(ResourceLocation location) { return TagKey.create(Registries.ITEM, location); }
}
