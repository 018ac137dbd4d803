// Stand-in for the script engine's ScriptableObject base class. An object either keeps its own properties or,
// when it is backed by an object of the served engine (org.mozilla.javascript), hands every property access on
// to that object (see ServedEngine).
package knex.scripting.javascript;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ScriptableObject implements Scriptable {

    public static final int EMPTY = 0;
    public static final int READONLY = 1;
    public static final int DONTENUM = 2;
    public static final int PERMANENT = 4;

    /** The served engine's object this one stands for, or null when the properties are kept here. */
    org.mozilla.javascript.Scriptable peer;

    private final Map props = new LinkedHashMap();
    private final Map attrs = new LinkedHashMap();
    private Scriptable prototype;
    private Scriptable parent;

    public ScriptableObject() {
    }

    public ScriptableObject(Scriptable scope, Scriptable prototype) {
        this.parent = scope;
        this.prototype = prototype;
    }

    public abstract String getClassName();

    /** Backs this object with an object of the served engine (stand-in glue, for the shell's global). */
    protected final void useServedObject(org.mozilla.javascript.Scriptable served) {
        ServedEngine.own(this, served);
    }

    /** The served engine's object behind this one, or null. */
    protected final org.mozilla.javascript.Scriptable getServedObject() {
        return peer;
    }

    public Object get(String name, Scriptable start) {
        if (peer != null) {
            return ServedEngine.fromServed(peer.get(name, peer));
        }
        return props.containsKey(name) ? props.get(name) : NOT_FOUND;
    }

    public Object get(int index, Scriptable start) {
        if (peer != null) {
            return ServedEngine.fromServed(peer.get(index, peer));
        }
        Integer key = new Integer(index);
        return props.containsKey(key) ? props.get(key) : NOT_FOUND;
    }

    public boolean has(String name, Scriptable start) {
        return peer != null ? peer.has(name, peer) : props.containsKey(name);
    }

    public boolean has(int index, Scriptable start) {
        return peer != null ? peer.has(index, peer) : props.containsKey(new Integer(index));
    }

    public void put(String name, Scriptable start, Object value) {
        if (peer != null) {
            peer.put(name, peer, ServedEngine.toServed(value));
        } else {
            // READONLY is not checked here, so a put overwrites a property defined read-only,
            // while the engine leaves its value unchanged.
            props.put(name, value);
        }
    }

    public void put(int index, Scriptable start, Object value) {
        if (peer != null) {
            peer.put(index, peer, ServedEngine.toServed(value));
        } else {
            props.put(new Integer(index), value);
        }
    }

    public void delete(String name) {
        if (peer != null) {
            peer.delete(name);
        } else {
            // PERMANENT is not checked here, so delete removes such a property, while the engine
            // keeps it.
            props.remove(name);
        }
    }

    public void delete(int index) {
        if (peer != null) {
            peer.delete(index);
        } else {
            props.remove(new Integer(index));
        }
    }

    public Scriptable getPrototype() {
        return prototype;
    }

    public void setPrototype(Scriptable prototype) {
        this.prototype = prototype;
    }

    public Scriptable getParentScope() {
        return parent;
    }

    public void setParentScope(Scriptable parent) {
        this.parent = parent;
    }

    /** The enumerable ids. */
    public Object[] getIds() {
        if (peer != null) {
            return peer.getIds();
        }
        List ids = new ArrayList();
        for (Object key : props.keySet()) {
            Integer a = (Integer) attrs.get(key);
            if (a == null || (a.intValue() & DONTENUM) == 0) {
                ids.add(key);
            }
        }
        return ids.toArray();
    }

    /** The ids a debugger lists: the enumerable ones. */
    public Object[] getIdsForDebug() {
        return getIds();
    }

    public Object[] getAllIds() {
        if (peer instanceof org.mozilla.javascript.ScriptableObject) {
            return ((org.mozilla.javascript.ScriptableObject) peer).getAllIds();
        }
        if (peer != null) {
            return peer.getIds();
        }
        return props.keySet().toArray();
    }

    public Object getDefaultValue(Class hint) {
        if (peer != null) {
            return ServedEngine.fromServed(peer.getDefaultValue(hint));
        }
        // The hint is ignored and no toString or valueOf property is called here, while the
        // engine's default value calls those functions.
        return "[object " + getClassName() + "]";
    }

    public boolean hasInstance(Scriptable instance) {
        return false;
    }

    public void defineProperty(String name, Object value, int attributes) {
        if (peer instanceof org.mozilla.javascript.ScriptableObject) {
            ((org.mozilla.javascript.ScriptableObject) peer).defineProperty(name, ServedEngine.toServed(value),
                                                                             attributes);
        } else if (peer != null) {
            peer.put(name, peer, ServedEngine.toServed(value));
        } else {
            props.put(name, value);
            attrs.put(name, new Integer(attributes));
        }
    }

    /** Looks the name up along the prototype chain. */
    public static Object getProperty(Scriptable obj, String name) {
        Scriptable start = obj;
        Object result;
        do {
            result = obj.get(name, start);
            if (result != NOT_FOUND) {
                break;
            }
            obj = obj.getPrototype();
        } while (obj != null);
        return result;
    }

    public static Scriptable getTopLevelScope(Scriptable obj) {
        Scriptable next;
        while ((next = obj.getParentScope()) != null) {
            obj = next;
        }
        return obj;
    }
}
