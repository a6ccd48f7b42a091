package dev.tauri.jsgcore.client.sound;

import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/**
 * A block's sound, played at the block's centre, once or looping.
 */
public class JSGPositionedSound extends AbstractSoundInstance {
    public JSGPositionedSound(SoundEvent sound, BlockPos pos, float volume, boolean loop) {
        super(sound, SoundSource.BLOCKS, RandomSource.create());
        this.volume = volume;
        this.looping = loop;
        this.x = pos.getX() + 0.5;
        this.y = pos.getY() + 0.5;
        this.z = pos.getZ() + 0.5;
    }
}
