// Host stand-in: the Shift key state, which the host sets.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    public static boolean shiftDown;
    public static boolean hasShiftDown() { return shiftDown; }
}
