// Host stand-in: the loaded mods: this one and those the "mods" system property lists (comma separated).
package net.neoforged.fml;

import java.util.*;
import java.util.stream.*;

public final class ModList {
    private static ModList instance;
    private final Set<String> mods;
    private ModList(Set<String> mods) { this.mods = mods; }

    public static synchronized ModList get() {
        if (instance == null) {
            instance = new ModList(Arrays.stream(System.getProperty("mods", "").split(","))
                    .map(String::trim).filter(id -> !id.isEmpty()).collect(Collectors.toSet()));
        }
        return instance;
    }

    public boolean isLoaded(String modId) { return mods.contains(modId) || ModLoader.MOD_ID.equals(modId); }
}
