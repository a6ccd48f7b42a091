/*
 * Defines a crystal block that stores its CrystalType and takes that type's map color, which
 * replaces any map color already set on the properties it is given. It lists itself under the
 * building blocks creative tab. The tab comes through a supplier, so the tab field is read only
 * when the supplier is called.
 */
package dev.tauri.jsgcore.common.block.crystal;

import dev.tauri.jsgcore.common.block.JSGBlock;
import dev.tauri.jsgcore.common.definition.crystal.CrystalType;
import dev.tauri.jsgcore.common.item.ITabbedItem;
import dev.tauri.jsgcore.common.registry.CoreTabs;
import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;

import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.jetbrains.annotations.Nullable;

public class CrystalBlock extends JSGBlock implements ITabbedItem {

    public final CrystalType type;

    public CrystalBlock(BlockBehaviour.Properties properties, CrystalType type) {

        super(properties.mapColor(type.getColor()));

        this.type = type;
    }

    @Override
    public @Nullable Supplier<RegistryObjectWrapper<CreativeModeTab>> getTab() {

        return () -> CoreTabs.TAB_BUILDING_BLOCKS;
    }

}
