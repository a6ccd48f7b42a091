// Host stand-in: text formatting codes.
package net.minecraft;

public enum ChatFormatting {
    DARK_AQUA('3');
    private final char code;
    ChatFormatting(char code) { this.code = code; }
    @Override public String toString() { return "\u00a7" + code; }
}
