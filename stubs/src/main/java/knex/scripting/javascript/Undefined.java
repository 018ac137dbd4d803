// Stand-in for the script engine's Undefined value: one shared instance, reached through instance() and
// instanceObject().
package knex.scripting.javascript;

public class Undefined extends ScriptableObject {

    private static final Undefined INSTANCE = new Undefined();

    private Undefined() {
    }

    public static Scriptable instance() {
        return INSTANCE;
    }

    public static Object instanceObject() {
        return INSTANCE;
    }

    public String getClassName() {
        return "undefined";
    }

    public Object getDefaultValue(Class hint) {
        return this;
    }

    public String toString() {
        return "undefined";
    }
}
