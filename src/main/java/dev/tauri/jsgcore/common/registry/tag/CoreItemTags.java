/*
 * Declares item tag keys in the "jsg_core" namespace. They cover crystal fertilizers, exposed,
 * weathered and oxidized copper ingots, wrenches, items for fluid cauldron heating and nugget
 * coolants.
 */
package dev.tauri.jsgcore.common.registry.tag;

import dev.tauri.jsgcore.mapping.JSGMapping;

import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class CoreItemTags {

    /**
     * Passes the "jsg_core" namespace and the given path to JSGMapping.rl, so "tools/wrench"
     * becomes the path under that namespace.
     */
    private static TagKey<Item> tag(String name) {
        return ItemTags.create(JSGMapping.rl("jsg_core", name));
    }

    public static final TagKey<Item> CRYSTAL_FERTILIZERS = tag("crystal_fertilizers");

    public static final TagKey<Item> INGOT_COPPER_EXPOSED = tag("ingots/copper_exposed");
    public static final TagKey<Item> INGOT_COPPER_WEATHERED = tag("ingots/copper_weathered");
    public static final TagKey<Item> INGOT_COPPER_OXIDIZED = tag("ingots/copper_oxidized");

    public static final TagKey<Item> TOOL_WRENCH = tag("tools/wrench");
    //Fluid Cauldron Heating
    public static final TagKey<Item> FLUID_CAULDRON_HEATING = tag("fluid_cauldron_heating");
    //Nugget Coolant
    public static final TagKey<Item> COOLANT_FOR_NUGGETS = tag("nugget_coolant");
}
