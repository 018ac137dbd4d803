// Stand-in for the script engine's String object (backed by the served engine's String).
package knex.scripting.javascript;

public class NativeString extends NativeObject {

    public NativeString() {
    }

    public String getClassName() {
        return "String";
    }
}
