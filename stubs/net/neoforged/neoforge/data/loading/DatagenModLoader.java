// Host stand-in: the data run: loads the mod, gathers its providers for server and client data and runs them into the folder given as the first argument.
package net.neoforged.neoforge.data.loading;

import java.io.*;
import java.nio.file.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.data.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.common.data.*;
import net.neoforged.neoforge.data.event.*;

public class DatagenModLoader {
    static boolean runningDataGen;
    public static boolean isRunningDataGen() { return runningDataGen; }

    public static void main(String[] args) throws IOException {
        runningDataGen = true;
        DataGenerator generator = new DataGenerator(Path.of(args[0]));
        ModLoader.load().post(new GatherDataEvent(generator, new ExistingFileHelper(), CompletableFuture.completedFuture(new HolderLookup.Provider() { }), true, true));
        generator.run();
    }
}
