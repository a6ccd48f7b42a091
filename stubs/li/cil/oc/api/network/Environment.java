// OpenComputers API stand-in: something that owns a network node.
package li.cil.oc.api.network;

public interface Environment {
    Node node();
    void onConnect(Node node);
    void onDisconnect(Node node);
    void onMessage(Node source, String name, Object... data);
}
