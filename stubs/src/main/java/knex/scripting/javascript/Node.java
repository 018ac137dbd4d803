// Stand-in for the script engine's parse-tree Node: a type code and children.
package knex.scripting.javascript;

import java.util.Vector;

public class Node {
    private final int type;
    final Vector children = new Vector();

    public Node(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public ShallowNodeIterator getChildIterator() {
        return new ShallowNodeIterator(children);
    }
}
