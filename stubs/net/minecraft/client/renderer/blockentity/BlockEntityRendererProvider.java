// Host stand-in: makes a block entity renderer; the stand-in host renders nothing.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.*;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
}
