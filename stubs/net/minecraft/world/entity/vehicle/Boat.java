// Host stand-in: a boat entity.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Boat extends Entity {
    public Boat(EntityType<? extends Boat> type, Level level) { super(type, level); }
    /**
     * Always oak, whatever the wood.
     */
    public Item getDropItem() { return Items.OAK_BOAT; }
}
