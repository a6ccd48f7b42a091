// Host stand-in: a sound; there is no client to play it.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public class SoundEvent {
    public static SoundEvent createVariableRangeEvent(ResourceLocation location) { return new SoundEvent(); }
}
