// Host stand-in: the registries a level offers.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
}
