// Host stand-in: runs the data run's providers.
package net.minecraft.data;

import java.nio.file.*;
import java.util.*;

/**
 * Unlike the game's generator, runs providers with no hash cache.
 */
public class DataGenerator {
    private final List<DataProvider> providers = new ArrayList<>();
    private final PackOutput packOutput;
    public DataGenerator(Path outputFolder) { this.packOutput = new PackOutput(outputFolder); }
    public PackOutput getPackOutput() { return packOutput; }
    public void run() { providers.forEach(DataProvider::run); }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }
}
