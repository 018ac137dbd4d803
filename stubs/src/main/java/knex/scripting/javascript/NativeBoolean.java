// Stand-in for the script engine's Boolean object (backed by the served engine's Boolean).
package knex.scripting.javascript;

public class NativeBoolean extends NativeObject {

    public NativeBoolean() {
    }

    public String getClassName() {
        return "Boolean";
    }
}
