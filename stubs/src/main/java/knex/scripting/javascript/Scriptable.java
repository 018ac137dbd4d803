// Stand-in for the script engine's Scriptable interface (the engine core is not in the tree): the members the
// tree's script objects implement and call.
package knex.scripting.javascript;

public interface Scriptable {

    /** Value returned by get when a property is absent. */
    public static final Object NOT_FOUND = new Object() {
        public String toString() {
            return "NOT_FOUND";
        }
    };

    public String getClassName();

    public Object get(String name, Scriptable start);

    public Object get(int index, Scriptable start);

    public boolean has(String name, Scriptable start);

    public boolean has(int index, Scriptable start);

    public void put(String name, Scriptable start, Object value);

    public void put(int index, Scriptable start, Object value);

    public void delete(String name);

    public void delete(int index);

    public Scriptable getPrototype();

    public void setPrototype(Scriptable prototype);

    public Scriptable getParentScope();

    public void setParentScope(Scriptable parent);

    public Object[] getIds();

    public Object[] getIdsForDebug();

    public Object getDefaultValue(Class hint);

    public boolean hasInstance(Scriptable instance);
}
