// Host stand-in: the data run: loads the mod, gathers its server and client data providers and runs them into the folder given as the first argument.
package net.neoforged.neoforge.data.loading;

import java.nio.file.*;
import net.minecraft.data.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.data.event.*;

public class DatagenModLoader {
    static boolean runningDataGen;
    public static boolean isRunningDataGen() { return runningDataGen; }

    public static void main(String[] args) {
        runningDataGen = true;
        DataGenerator generator = new DataGenerator(Path.of(args[0]));
        ModLoader.load().post(new GatherDataEvent(generator, true, true));
        generator.run();
    }
}
