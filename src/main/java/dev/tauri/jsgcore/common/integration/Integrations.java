package dev.tauri.jsgcore.common.integration;

import net.neoforged.fml.ModList;

/**
 * The other mods this one works with, each chosen by the host's mod list.
 */
public class Integrations {
    public static final ModIntegration CREATE = new ModIntegration("create");

    /**
     * Registration code that only runs with the integrated mod present.
     */
    @FunctionalInterface
    public interface Loader {
        void load();
    }

    public record ModIntegration(String modId) {
        /**
         * Runs the loader at once when the mod is loaded, and never otherwise.
         */
        public void addOnLoad(Loader loader) {
            if (ModList.get().isLoaded(modId)) loader.load();
        }
    }
}
