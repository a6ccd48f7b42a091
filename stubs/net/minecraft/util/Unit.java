// Host stand-in: the unit value.
package net.minecraft.util;

public enum Unit {
    INSTANCE
}
