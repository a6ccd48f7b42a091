// Host stand-in: the game's random source, over java.util.Random.
package net.minecraft.util;

import java.util.*;

/**
 * Only nextInt and nextFloat are offered; the game's interface has many more.
 */
public interface RandomSource {
    static RandomSource create() { return create(new Random().nextLong()); }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override public int nextInt(int bound) { return random.nextInt(bound); }
            @Override public float nextFloat() { return random.nextFloat(); }
        };
    }

    int nextInt(int bound);
    float nextFloat();
}
