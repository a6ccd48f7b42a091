package dev.tauri.jsgcore.common.util;

public class JSGStringUtil {
    /**
     * Upper-cases the first character and leaves the rest as it is; an empty string stays empty.
     */
    public static String capitalize(String text) {
        if (text.isEmpty()) return text;
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
