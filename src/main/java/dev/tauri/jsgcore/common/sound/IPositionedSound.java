/*
 * Adds to a sound description whether it loops, plus two instance factories: one at a block
 * position, one unpositioned with a volume supplier.
 */
package dev.tauri.jsgcore.common.sound;

import dev.tauri.jsgcore.client.sound.JSGMainMenuSound;
import dev.tauri.jsgcore.client.sound.JSGPositionedSound;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;

public interface IPositionedSound extends ISoundEvent {
    boolean isLoopSound();

    JSGPositionedSound getInstance(BlockPos pos);

    JSGMainMenuSound getInstanceAbsolute(Supplier<Float> volumeGetter);
}
