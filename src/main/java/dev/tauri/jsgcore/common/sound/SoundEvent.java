/*
 * Holds a mod sound's location and volume and, once register has been called, the game sound event
 * registered for it. Each instance takes its ordinal from one static atomic counter shared by all
 * instances. register must run before getInstance.
 */
package dev.tauri.jsgcore.common.sound;

import dev.tauri.jsgcore.common.registry.helper.DeferredRegisterWrapper;
import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.resources.ResourceLocation;

/**
 * A sound of the mod with its volume. Ordinals count up in creation order.
 */
public class SoundEvent implements ISoundEvent {
    private static final AtomicInteger NEXT_ORDINAL = new AtomicInteger();

    /**
     * getAndIncrement hands out 0, 1, 2 and so on, so the first SoundEvent built gets ordinal 0
     * and no two get the same ordinal, even across threads.
     */
    private final int ordinal = NEXT_ORDINAL.getAndIncrement();
    private final ResourceLocation location;
    private final float volume;
    private RegistryObjectWrapper<net.minecraft.sounds.SoundEvent> instance = null;

    public SoundEvent(ResourceLocation location, float volume) {
        this.location = location;
        this.volume = volume;
    }

    /**
     * Registers the game's sound event under the location's path.
     */
    public SoundEvent register(DeferredRegisterWrapper<net.minecraft.sounds.SoundEvent> register) {
        // The supplier runs when the register fills, so the game event is only created then, keyed
        // by path alone and built from the full location.
        instance = register.register(location.getPath(), () -> net.minecraft.sounds.SoundEvent.createVariableRangeEvent(location));
        return this;
    }

    @Override
    public int getOrdinal() {
        return ordinal;
    }

    @Override
    public ResourceLocation getLocation() {
        return location;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public RegistryObjectWrapper<net.minecraft.sounds.SoundEvent> getInstance() {
        // Throws NullPointerException if register has not been called yet.
        return Objects.requireNonNull(instance);
    }
}
