// Stand-in for the script engine's plain Object.
package knex.scripting.javascript;

public class NativeObject extends ScriptableObject {

    public NativeObject() {
    }

    public String getClassName() {
        return peer != null ? peer.getClassName() : "Object";
    }

    public String toString() {
        return ScriptRuntime.toString(this);
    }
}
