package dev.tauri.jsgcore.client.sound;

import java.util.function.Supplier;

import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/**
 * A sound heard the same from anywhere, such as the main menu's, whose volume is read from
 * volumeGetter each time it is asked for.
 */
public class JSGMainMenuSound extends AbstractSoundInstance {
    private final Supplier<Float> volumeGetter;

    public JSGMainMenuSound(SoundEvent sound, Supplier<Float> volumeGetter, boolean loop) {
        super(sound, SoundSource.MUSIC, RandomSource.create());
        this.volumeGetter = volumeGetter;
        this.looping = loop;
        this.relative = true;
    }

    @Override
    public float getVolume() {
        return volumeGetter.get();
    }
}
