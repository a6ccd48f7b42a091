/*
 * Exposes, for each symbol type, an address and a nullable point of origin, plus a single integer
 * page progress value.
 */
package dev.tauri.jsgcore.common.blockentity;

import dev.tauri.jsgcore.common.symbol.SymbolType;
import dev.tauri.jsgcore.common.symbol.address.IAddress;
import dev.tauri.jsgcore.common.symbol.pointoforigin.PointOfOrigin;

import javax.annotation.Nullable;

public interface IAddressProvider {

    int getPageProgress();

    IAddress getAddress(SymbolType<?> type);

    @Nullable PointOfOrigin getPointOfOrigin(SymbolType<?> type);

}
