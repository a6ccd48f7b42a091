// Host stand-in: the vanilla items the mod and its tests name.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;

public class Items {
    public static final Item AIR = Blocks.AIR.asItem();
    public static final Item BLUE_ICE = Blocks.BLUE_ICE.asItem();
    public static final Item BUCKET = register("bucket", new BucketItem(Fluids.EMPTY, new Item.Properties().stacksTo(16)));
    public static final Item WATER_BUCKET = register("water_bucket", new BucketItem(Fluids.WATER, new Item.Properties().craftRemainder(BUCKET).stacksTo(1)));
    public static final Item LAVA_BUCKET = register("lava_bucket", new BucketItem(Fluids.LAVA, new Item.Properties().craftRemainder(BUCKET).stacksTo(1)));
    /**
     * This is a plain Item, where the game uses a potion item class.
     */
    public static final Item POTION = register("potion", new Item(new Item.Properties().stacksTo(1)));
    public static final Item SNOWBALL = register("snowball");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item BLAZE_POWDER = register("blaze_powder");
    public static final Item COPPER_INGOT = register("copper_ingot");
    public static final Item WHEAT = register("wheat");
    public static final Item DIAMOND = register("diamond");
    /**
     * Dead bush, cactus, pumpkin, sand, mud, sugar cane, kelp, flowers, saplings, fern, mushrooms,
     * lily pad and mossy cobblestone are plain Item instances here with no block behind them,
     * unlike the game, where they are block items that place their block.
     */
    public static final Item DEAD_BUSH = register("dead_bush");
    public static final Item CACTUS = register("cactus");
    public static final Item APPLE = register("apple");
    public static final Item IRON_NUGGET = register("iron_nugget");
    public static final Item EMERALD = register("emerald");
    public static final Item BREAD = register("bread");
    public static final Item GOLD_NUGGET = register("gold_nugget");
    public static final Item CLAY_BALL = register("clay_ball");
    public static final Item STICK = register("stick");
    /**
     * This is a plain Item, where the game uses a boat item.
     */
    public static final Item OAK_BOAT = register("oak_boat");
    public static final Item LILY_PAD = register("lily_pad");
    public static final Item MUD = register("mud");
    public static final Item SLIME_BALL = register("slime_ball");
    public static final Item BROWN_MUSHROOM = register("brown_mushroom");
    public static final Item RED_MUSHROOM = register("red_mushroom");
    public static final Item PUMPKIN = register("pumpkin");
    public static final Item SUGAR_CANE = register("sugar_cane");
    public static final Item BLUE_ORCHID = register("blue_orchid");
    public static final Item COCOA_BEANS = register("cocoa_beans");
    public static final Item KELP = register("kelp");
    public static final Item PRISMARINE_SHARD = register("prismarine_shard");
    public static final Item PRISMARINE_CRYSTALS = register("prismarine_crystals");
    public static final Item SAND = register("sand");
    public static final Item WET_SPONGE = register("wet_sponge");
    public static final Item PAPER = register("paper");
    public static final Item FEATHER = register("feather");
    public static final Item BOOK = register("book");
    public static final Item DANDELION = register("dandelion");
    public static final Item OAK_SAPLING = register("oak_sapling");
    public static final Item ROTTEN_FLESH = register("rotten_flesh");
    public static final Item ACACIA_SAPLING = register("acacia_sapling");
    public static final Item REDSTONE = register("redstone");
    public static final Item COAL = register("coal");
    public static final Item CHARCOAL = register("charcoal");
    public static final Item POTATO = register("potato");
    public static final Item POISONOUS_POTATO = register("poisonous_potato");
    public static final Item SWEET_BERRIES = register("sweet_berries");
    public static final Item FERN = register("fern");
    public static final Item MOSSY_COBBLESTONE = register("mossy_cobblestone");
    public static final Item BEETROOT_SEEDS = register("beetroot_seeds");
    private static Item register(String name) { return register(name, new Item(new Item.Properties())); }
    private static Item register(String name, Item item) { return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item); }
}
