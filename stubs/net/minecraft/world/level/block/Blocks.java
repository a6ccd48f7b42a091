// Host stand-in: the vanilla blocks the mod and its tests name, each with its block item where the game has one.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockBehaviour.*;
import net.minecraft.world.level.material.*;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().air()), true);
    public static final Block STONE = register("stone", Properties.of().mapColor(MapColor.STONE));
    public static final Block DIRT = register("dirt", Properties.of());
    public static final Block COBBLESTONE = register("cobblestone", Properties.of().mapColor(MapColor.STONE));
    public static final Block SANDSTONE = register("sandstone", Properties.of());
    public static final Block RED_SANDSTONE = register("red_sandstone", Properties.of());
    public static final Block SMOOTH_SANDSTONE = register("smooth_sandstone", Properties.of());
    public static final Block SMOOTH_RED_SANDSTONE = register("smooth_red_sandstone", Properties.of());
    public static final Block NETHERRACK = register("netherrack", Properties.of());
    public static final Block DEEPSLATE = register("deepslate", Properties.of());
    public static final Block END_STONE = register("end_stone", Properties.of());
    public static final Block CALCITE = register("calcite", Properties.of());
    public static final Block SMOOTH_BASALT = register("smooth_basalt", Properties.of());
    public static final Block RAW_IRON_BLOCK = register("raw_iron_block", Properties.of());
    public static final Block IRON_BLOCK = register("iron_block", Properties.of());
    public static final Block COAL_BLOCK = register("coal_block", Properties.of());
    public static final Block QUARTZ_BLOCK = register("quartz_block", Properties.of());
    public static final Block QUARTZ_BRICKS = register("quartz_bricks", Properties.of());
    public static final Block QUARTZ_PILLAR = register("quartz_pillar", Properties.of());
    public static final Block ICE = register("ice", Properties.of().mapColor(MapColor.ICE));
    public static final Block PACKED_ICE = register("packed_ice", Properties.of().mapColor(MapColor.ICE));
    public static final Block BLUE_ICE = register("blue_ice", Properties.of().mapColor(MapColor.ICE));
    /**
     * Vine, cobweb, ice, magma and the stained glass are plain blocks here, with none of the
     * special behaviour of the game's block classes.
     */
    public static final Block VINE = register("vine", Properties.of().replaceable());
    public static final Block COBWEB = register("cobweb", Properties.of());
    public static final Block GRAY_STAINED_GLASS = register("gray_stained_glass", Properties.of());
    public static final Block BLACK_STAINED_GLASS = register("black_stained_glass", Properties.of());
    public static final Block MAGMA_BLOCK = register("magma_block", Properties.of().lightLevel(state -> 3));
    /**
     * This is a plain block with a constant light level of 10 and no block entity, where the
     * game's campfire has a block entity and gives off light only while lit.
     */
    public static final Block SOUL_CAMPFIRE = register("soul_campfire", Properties.of().lightLevel(state -> 10));
    public static final Block FIRE = register("fire", new Block(Properties.of().replaceable().lightLevel(state -> 15)), false);
    public static final Block SOUL_FIRE = register("soul_fire", new Block(Properties.of().replaceable().lightLevel(state -> 10)), false);
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().replaceable()), false);
    public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, Properties.of().replaceable().lightLevel(state -> 15)), false);
    public static final Block AMETHYST_CLUSTER = register("amethyst_cluster", new AmethystClusterBlock(7, 3, Properties.of().mapColor(MapColor.COLOR_PURPLE).lightLevel(state -> 5)), true);
    private static Block register(String name, Properties properties) { return register(name, new Block(properties), true); }

    private static Block register(String name, Block block, boolean hasItem) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        BuiltInRegistries.BLOCK.register(id, block);
        if (hasItem) BuiltInRegistries.ITEM.register(id, new BlockItem(block, new Item.Properties()));
        return block;
    }
}
