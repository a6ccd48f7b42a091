// OpenComputers API stand-in: an environment that names the block it drives.
package li.cil.oc.api.driver;

public interface NamedBlock {
    String preferredName();
    int priority();
}
