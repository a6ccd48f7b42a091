package dev.tauri.jsgcore.common.block;

/**
 * The kinds of cartouche: how many address symbols one shows and whether it also shows the point
 * of origin.
 */
public enum CartoucheType {
    SYMBOLS_6(6, false),
    SYMBOLS_6_POO(6, true);

    public final int symbolsCount;
    public final boolean hasPoo;

    CartoucheType(int symbolsCount, boolean hasPoo) {
        this.symbolsCount = symbolsCount;
        this.hasPoo = hasPoo;
    }
}
