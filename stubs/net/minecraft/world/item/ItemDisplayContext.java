// Host stand-in: where an item model is drawn.
package net.minecraft.world.item;

import net.minecraft.util.*;

public enum ItemDisplayContext implements StringRepresentable {
    GUI;
    @Override public String getSerializedName() { return name().toLowerCase(); }
}
