/*
 * Builds a crystal bud or cluster block on the vanilla amethyst cluster block. It copies all of
 * that block's properties, then sets the map color from the CrystalType. The CrystalBudType
 * supplies the size and offset passed to the cluster constructor. The block appears in the
 * building blocks tab.
 */
package dev.tauri.jsgcore.common.block.crystal;

import dev.tauri.jsgcore.common.definition.crystal.CrystalBudType;
import dev.tauri.jsgcore.common.definition.crystal.CrystalType;
import dev.tauri.jsgcore.common.item.ITabbedItem;
import dev.tauri.jsgcore.common.registry.CoreTabs;
import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;

import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CrystalBudBlock extends AmethystClusterBlock implements ITabbedItem {

    public final CrystalBudType type;
    public final CrystalType color;

    public CrystalBudBlock(CrystalBudType type, CrystalType color) {

        // Light comes from the bud type's enum position as ordinal * 2 + 1 and does not depend on
        // block state. The first constant gives 1 and the third gives 5.
        super(type.size, type.offset, BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER).mapColor(color.getColor()).lightLevel(blockState -> type.ordinal() * 2 + 1));

        this.type = type;
        this.color = color;
    }

    @Override
    public Supplier<RegistryObjectWrapper<CreativeModeTab>> getTab() {
        return () -> CoreTabs.TAB_BUILDING_BLOCKS;
    }
}
