/*
 * Describes a sound by its ordinal, resource location and volume, plus the wrapper holding its
 * SoundEvent registration.
 */
package dev.tauri.jsgcore.common.sound;

import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public interface ISoundEvent {

    int getOrdinal();

    ResourceLocation getLocation();

    float getVolume();

    RegistryObjectWrapper<SoundEvent> getInstance();
}
