// Host stand-in: the data run's check for files that already exist; this host does not check, so every referenced model counts as present.
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {
}
