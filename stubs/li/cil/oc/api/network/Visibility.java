// OpenComputers API stand-in: how far a node is seen.
package li.cil.oc.api.network;

public enum Visibility { Network }
