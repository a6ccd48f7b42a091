// OpenComputers API stand-in: an environment that OpenComputers keeps for a driven block.
package li.cil.oc.api.network;

public interface ManagedEnvironment extends Environment { }
