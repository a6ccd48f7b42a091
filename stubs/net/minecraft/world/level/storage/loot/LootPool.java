// Host stand-in: a loot pool.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.providers.number.*;

/**
 * Keeps only item entries; the game's pool also holds conditions and functions.
 */
public record LootPool(NumberProvider rolls, NumberProvider bonusRolls, List<LootItem> entries) {
    public static Builder lootPool() { return new Builder(); }

    public static class Builder {
        private final List<LootItem> entries = new ArrayList<>();
        private NumberProvider rolls = ConstantValue.exactly(1.0F);
        private NumberProvider bonusRolls = ConstantValue.exactly(0.0F);
        public Builder setRolls(NumberProvider rolls) { this.rolls = rolls; return this; }
        public Builder setBonusRolls(NumberProvider bonusRolls) { this.bonusRolls = bonusRolls; return this; }
        public Builder add(LootItem.Builder entry) { entries.add(entry.build()); return this; }
        public LootPool build() { return new LootPool(rolls, bonusRolls, entries); }
    }
}
