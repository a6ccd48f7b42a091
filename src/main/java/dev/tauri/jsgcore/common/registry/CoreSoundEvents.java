/*
 * Creates the page-flip sound event in the "jsg_core" namespace and registers it with the helper's
 * sound registry when the class initializes, which a call to init() triggers.
 */
package dev.tauri.jsgcore.common.registry;

import dev.tauri.jsgcore.JSGCore;
import dev.tauri.jsgcore.common.sound.SoundEvent;
import dev.tauri.jsgcore.mapping.JSGMapping;

public class CoreSoundEvents {
	
	public static final SoundEvent PAGE_FLIP = new SoundEvent(JSGMapping.rl("jsg_core", "misc.page.flip"), 1.0F)
			.register(JSGCore.REGISTRY_HELPER.sound());
	
	public static void init() {}
	
}
