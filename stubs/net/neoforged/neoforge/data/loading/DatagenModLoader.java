// Host stand-in: tells whether this start is a data run.
package net.neoforged.neoforge.data.loading;

public class DatagenModLoader {
    static boolean runningDataGen;
    public static boolean isRunningDataGen() { return runningDataGen; }
}
