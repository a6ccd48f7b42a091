// Host stand-in: access to the registries, handed to saving and data generation.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
