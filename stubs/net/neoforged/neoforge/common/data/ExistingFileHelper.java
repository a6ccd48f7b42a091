// Host stand-in: this host does not check referenced files.
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {
}
