/*
 * Names notebook actions; the only constant is ADDRESS_CHANGE.
 */
package dev.tauri.jsgcore.common.item.notebook;

public enum NotebookActionEnum {
	ADDRESS_CHANGE
}
