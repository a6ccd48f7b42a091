/*
 * Loads the mod once and checks its registry contents: which blocks, items, fluids, fluid types,
 * recipe serializers and sounds are present or absent for each material. It also checks which
 * creative tabs list which items, and that a molten naquadah source set next to water turns into
 * its storage block. The block and item helpers look up a path under the jsg_core namespace in the
 * built-in registries.
 */
package dev.tauri.jsgcore.common.registry;

import dev.tauri.jsgcore.common.definition.material.MaterialItemType;
import dev.tauri.jsgcore.common.definition.material.MaterialType;
import dev.tauri.jsgcore.mapping.JSGMapping;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ContentRegistrationTest {
    @BeforeAll
    static void load() {
        ModLoader.load();
    }

    /**
     * True when a block with this path is registered under jsg_core.
     */
    private static boolean block(String path) {
        return BuiltInRegistries.BLOCK.containsKey(JSGMapping.rl("jsg_core", path));
    }

    private static boolean item(String path) {
        return BuiltInRegistries.ITEM.containsKey(JSGMapping.rl("jsg_core", path));
    }

    @Test
    void materialsAreRegisteredWithWhatTheirDataGives() {
        // Every naquadah ore variant must exist both as a block and as its block item; the ore
        // name is passed as the failure message.
        for (String ore : new String[]{"naquadah_ore", "deepslate_naquadah_ore", "sandstone_naquadah_ore", "smooth_red_sandstone_naquadah_ore", "end_stone_naquadah_ore"}) {
            assertTrue(block(ore) && item(ore), ore);
        }
        assertTrue(block("raw_naquadah_block") && block("naquadah_block") && block("molten_naquadah"));
        assertTrue(item("raw_naquadah") && item("naquadah_ingot") && item("naquadah_gear") && item("molten_naquadah_bucket"));
        assertTrue(BuiltInRegistries.FLUID.containsKey(JSGMapping.rl("jsg_core", "molten_naquadah_flowing")));
        assertTrue(NeoForgeRegistries.FLUID_TYPES.containsKey(JSGMapping.rl("jsg_core", "molten_naquadah")));

        // No world generation: no ores, no raw block and no raw item.
        assertFalse(block("naquadah_alloy_ore") || block("raw_naquadah_alloy_block") || item("raw_naquadah_alloy"));
        assertTrue(block("naquadah_alloy_block") && item("naquadah_alloy_ingot"));
        // Without create in the mod list, the incomplete titanium gear is not registered.
        assertFalse(item("incomplete_titanium_gear"));

        assertTrue(BuiltInRegistries.RECIPE_SERIALIZER.containsKey(JSGMapping.rl("jsg_core", "cauldron_melting")));
        assertTrue(BuiltInRegistries.SOUND_EVENT.containsKey(JSGMapping.rl("jsg_core", "misc.page.flip")));
    }

    @Test
    void eachTabListsTheItemsThatNameIt() {
        assertTrue(CoreTabs.TAB_BUILDING_BLOCKS.get().getDisplayItems().stream().anyMatch(s -> s.is(MaterialType.NAQUADAH.getStorage().get().asItem())));
        assertTrue(CoreTabs.TAB_BUILDING_BLOCKS.get().getDisplayItems().stream().anyMatch(s -> s.is(CoreBlocks.LEMON_BLOCK.get().asItem())));
        assertTrue(CoreTabs.TAB_RESOURCES.get().getDisplayItems().stream().anyMatch(s -> s.is(MaterialType.NAQUADAH.getItem(MaterialItemType.INGOT).get())));
        // The naquadah storage block is listed in the building blocks tab but not in the resources
        // tab.
        assertFalse(CoreTabs.TAB_RESOURCES.get().getDisplayItems().stream().anyMatch(s -> s.is(MaterialType.NAQUADAH.getStorage().get().asItem())));
        // Nothing is listed under integrations when no integration item is registered.
        assertTrue(CoreTabs.TAB_INTEGRATIONS.get().getDisplayItems().isEmpty());
    }

    @Test
    void onlyAHotMoltenSourceTurnsIntoItsStorageBlockBesideWater() {
        ServerLevel level = new ServerLevel(new RecipeManager());
        // The water is placed first, so the molten source set at x=1 already has water beside it.
        level.setBlockAndUpdate(new BlockPos(0, 0, 0), Blocks.WATER.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(1, 0, 0), MaterialType.NAQUADAH.getFluid().block.get().defaultBlockState());
        assertSame(MaterialType.NAQUADAH.getStorage().get(), level.getBlockState(new BlockPos(1, 0, 0)).getBlock());

        level.setBlockAndUpdate(new BlockPos(0, 0, 2), Blocks.WATER.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(1, 0, 2), MaterialType.TITANIUM.getFluid().block.get().defaultBlockState());
        // Titanium's molten source keeps its fluid block beside water, unlike naquadah.
        assertSame(MaterialType.TITANIUM.getFluid().block.get(), level.getBlockState(new BlockPos(1, 0, 2)).getBlock());
    }
}
