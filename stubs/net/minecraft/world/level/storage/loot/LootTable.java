// Host stand-in: a loot table: its context type, pools and random sequence.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.parameters.*;

public record LootTable(ResourceLocation type, List<LootPool> pools, ResourceLocation randomSequence) {
    public static Builder lootTable() { return new Builder(); }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();
        /**
         * Stays null unless setParamSet is called, while Minecraft's builder defaults to its
         * all-parameters set.
         */
        private ResourceLocation type;
        private ResourceLocation randomSequence;
        public Builder setParamSet(LootContextParamSet paramSet) { this.type = paramSet.name(); return this; }
        public Builder setRandomSequence(ResourceLocation randomSequence) { this.randomSequence = randomSequence; return this; }
        public Builder withPool(LootPool.Builder pool) { pools.add(pool.build()); return this; }
        public LootTable build() { return new LootTable(type, pools, randomSequence); }
    }
}
