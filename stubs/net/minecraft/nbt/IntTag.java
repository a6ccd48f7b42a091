// Host stand-in: an NBT integer.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    @Override public Tag copy() { return this; }
    @Override public String toString() { return Integer.toString(value); }
}
