// Host stand-in: the server's level, which runs random ticks.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class ServerLevel extends Level {
    public ServerLevel(RecipeManager recipeManager) { super(false, recipeManager); }
    public List<Entity> getAllEntities() { return entities; }

    /**
     * Each call ticks every randomly ticking block once; the game picks random positions per
     * section instead.
     */
    public void tickRandomly() {
        List<Map.Entry<BlockPos, BlockState>> ticking = blocks.entrySet().stream().filter(e -> e.getValue().isRandomlyTicking()).toList();
        for (Map.Entry<BlockPos, BlockState> entry : ticking) {
            BlockState current = getBlockState(entry.getKey());
            if (current.isRandomlyTicking()) current.randomTick(this, entry.getKey(), getRandom());
        }
    }
}
