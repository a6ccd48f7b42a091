// Host stand-in: the potion a bottle holds.
package net.minecraft.world.item.alchemy;

import java.util.*;
import net.minecraft.core.*;

/**
 * Unlike the game's record, stores no colour or effects.
 */
public record PotionContents(Optional<Holder<Potion>> potion) {
    public static final PotionContents EMPTY = new PotionContents(Optional.empty());
    public PotionContents(Holder<Potion> potion) { this(Optional.of(potion)); }
    public boolean is(Holder<Potion> other) { return potion.isPresent() && potion.get().value() == other.value(); }
}
