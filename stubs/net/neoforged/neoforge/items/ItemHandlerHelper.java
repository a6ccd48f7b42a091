// Host stand-in: hands items to a player.
package net.neoforged.neoforge.items;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class ItemHandlerHelper {
    public static void giveItemToPlayer(Player player, ItemStack stack) { if (!player.getInventory().add(stack)) player.drop(stack, false); }
}
