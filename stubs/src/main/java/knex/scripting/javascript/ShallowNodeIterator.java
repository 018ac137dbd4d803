// Stand-in for the script engine's iterator over a Node's direct children.
package knex.scripting.javascript;

import java.util.Enumeration;
import java.util.Vector;

public class ShallowNodeIterator implements Enumeration {
    private final Enumeration e;

    ShallowNodeIterator(Vector children) {
        e = children.elements();
    }

    public boolean hasMoreElements() {
        return e.hasMoreElements();
    }

    public Object nextElement() {
        return e.nextElement();
    }
}
