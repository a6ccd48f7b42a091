// OpenComputers API stand-in: a managed environment holding its node.
package li.cil.oc.api.prefab;

import li.cil.oc.api.network.*;

public abstract class AbstractManagedEnvironment implements ManagedEnvironment {
    private Node node;
    public Node node() { return node; }
    protected void setNode(Node node) { this.node = node; }
    public void onConnect(Node node) { }
    public void onDisconnect(Node node) { }
    public void onMessage(Node source, String name, Object... data) { }
}
