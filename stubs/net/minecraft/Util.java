// Host stand-in: the small helpers the mod calls.
package net.minecraft;

import java.util.function.*;
import net.minecraft.resources.*;

public class Util {
    public static String makeDescriptionId(String type, ResourceLocation id) { return id == null ? type + ".unregistered_sadface" : type + "." + id.getNamespace() + "." + id.getPath().replace('/', '.'); }

    public static <T> T make(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }
}
