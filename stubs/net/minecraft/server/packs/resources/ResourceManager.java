// Host stand-in: the data packs' files, handed to reload listeners.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
