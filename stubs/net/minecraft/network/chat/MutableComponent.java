// Host stand-in: a chat text; translated ones fill %s and %n$s from their arguments.
package net.minecraft.network.chat;

import java.util.regex.*;
import net.minecraft.locale.*;

public class MutableComponent implements Component {
    private static final Pattern ARGUMENT = Pattern.compile("%(?:(\\d+)\\$)?s");
    private final String text;
    private final Object[] args;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public String getKey() { return text; }
    public Object[] getArgs() { return args; }

    @Override public String getString() {
        if (args == null) return text;
        Matcher matcher = ARGUMENT.matcher(Language.getInstance().getOrDefault(text));
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (matcher.find()) {
            int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
            // An index beyond args gives an empty string here; the game treats it as a format
            // error and shows the unformatted translation.
            Object arg = index < args.length ? args[index] : "";
            matcher.appendReplacement(out, Matcher.quoteReplacement(arg instanceof Component c ? c.getString() : String.valueOf(arg)));
        }
        return matcher.appendTail(out).toString();
    }

    @Override public String toString() { return getString(); }
}
