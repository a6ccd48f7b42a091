// Host stand-in: loads the vanilla content before any mod.
package net.minecraft.server;

import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.common.*;

public class Bootstrap {
    /**
     * Unlike the game's, only triggers these classes' static setup.
     */
    public static void bootStrap() {
        NeoForgeMod.EMPTY_TYPE.value();
        Fluids.EMPTY.defaultFluidState();
        Blocks.AIR.defaultBlockState();
        Items.AIR.asItem();
        RecipeSerializer.SMELTING_RECIPE.toString();
    }
}
