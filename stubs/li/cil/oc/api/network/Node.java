// OpenComputers API stand-in: a network node, linked to its neighbours.
package li.cil.oc.api.network;

import java.util.*;

public class Node {
    private final Environment host;
    private final Set<Node> neighbours = new LinkedHashSet<>();
    public Node(Environment host) { this.host = host; }

    public void connect(Node other) {
        if (other == this || !neighbours.add(other)) return;
        other.neighbours.add(this);
        host.onConnect(other);
        other.host.onConnect(this);
    }

    public void remove() {
        for (Node other : List.copyOf(neighbours)) {
            neighbours.remove(other);
            other.neighbours.remove(this);
            host.onDisconnect(other);
            other.host.onDisconnect(this);
        }
    }

    /**
     * Reaches every node linked by any path, ignoring visibility, which OpenComputers' nodes use
     * to limit reach.
     */
    public void sendToReachable(String name, Object... data) {
        Set<Node> reached = new LinkedHashSet<>(List.of(this));
        Deque<Node> open = new ArrayDeque<>(reached);
        while (!open.isEmpty()) for (Node next : open.pop().neighbours) if (reached.add(next)) open.add(next);
        reached.remove(this);
        for (Node node : reached) node.host.onMessage(this, name, data);
    }
}
