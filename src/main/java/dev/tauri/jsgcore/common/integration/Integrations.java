package dev.tauri.jsgcore.common.integration;

import dev.tauri.jsgcore.common.integration.oc.OCIntegrationLoaded;
import dev.tauri.jsgcore.common.integration.oc.OCIntegrationNotLoaded;
import dev.tauri.jsgcore.common.integration.oc.OCIntegrationWrapper;
import dev.tauri.jsgcore.common.integration.oculus.OculusAPIWrapper;
import dev.tauri.jsgcore.common.integration.oculus.OculusAPIWrapperLoaded;
import dev.tauri.jsgcore.common.integration.oculus.OculusAPIWrapperNotLoaded;
import dev.tauri.jsgcore.common.integration.sable.ISableIntegration;
import dev.tauri.jsgcore.common.integration.sable.SableIntegrationLoaded;
import dev.tauri.jsgcore.common.integration.sable.SableIntegrationNotLoaded;

import net.neoforged.fml.ModList;

/**
 * The other mods this one works with, each chosen by the host's mod list.
 */
public class Integrations {
	public static final ModIntegration CREATE = new ModIntegration("create");
	public static final OCIntegrationWrapper OC = ModList.get().isLoaded("opencomputers") ? new OCIntegrationLoaded() : new OCIntegrationNotLoaded();
	public static final OculusAPIWrapper OCULUS = ModList.get().isLoaded("iris") ? new OculusAPIWrapperLoaded() : new OculusAPIWrapperNotLoaded();
	public static final ISableIntegration SABLE = ModList.get().isLoaded("sable") ? new SableIntegrationLoaded() : new SableIntegrationNotLoaded();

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
			if (ModList.get().isLoaded(modId)) {
				loader.load();
			}
		}
	}
}
