// Host stand-in: a registered value with its key.
package net.minecraft.core;

import net.minecraft.resources.*;

public interface Holder<T> {
    T value();
    ResourceKey<T> getKey();
    record Reference<T>(ResourceKey<T> getKey, T value) implements Holder<T> { }
}
