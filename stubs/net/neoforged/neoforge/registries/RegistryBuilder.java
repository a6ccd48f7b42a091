// Host stand-in: creates a new registry.
package net.neoforged.neoforge.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;

/**
 * None of the library builder's options, such as syncing, a default key or a maximum id, are
 * offered here.
 */
public class RegistryBuilder<T> {
    private final ResourceKey<? extends Registry<T>> key;
    public RegistryBuilder(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public Registry<T> create() { return new Registry<>(key); }
}
