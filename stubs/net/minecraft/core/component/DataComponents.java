// Host stand-in: the item-stack components the mod reads and writes.
package net.minecraft.core.component;

import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.item.component.*;

public class DataComponents {
    public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>("minecraft:custom_data");
    public static final DataComponentType<PotionContents> POTION_CONTENTS = new DataComponentType<>("minecraft:potion_contents");
}
