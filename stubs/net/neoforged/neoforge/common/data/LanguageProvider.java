// Host stand-in: writes a locale to assets/<modid>/lang.
package net.neoforged.neoforge.common.data;

import com.google.gson.*;
import java.util.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public abstract class LanguageProvider implements DataProvider {
    private final Map<String, String> data = new TreeMap<>();
    private final PackOutput.PathProvider pathProvider;
    private final ResourceLocation file;

    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "lang");
        this.file = ResourceLocation.fromNamespaceAndPath(modid, locale);
    }

    protected abstract void addTranslations();
    public void add(Block key, String name) { add(key.getDescriptionId(), name); }
    public void add(Item key, String name) { add(key.getDescriptionId(), name); }

    public void add(String key, String value) {
        if (data.put(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key);
    }

    @Override public void run() {
        addTranslations();
        // Writes the file even when no translations were added, whereas NeoForge's provider skips
        // writing an empty map.
        DataProvider.saveStable(new Gson().toJsonTree(data), pathProvider.json(file));
    }
}
