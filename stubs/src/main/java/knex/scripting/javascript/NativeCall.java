// Stand-in for the script engine's NativeCall: the variables of a running function call and its this-object.
package knex.scripting.javascript;

public class NativeCall extends ScriptableObject {
    private final Scriptable thisObj;

    NativeCall(Scriptable thisObj) {
        this.thisObj = thisObj;
    }

    public String getClassName() {
        return "Call";
    }

    public Scriptable getThisObj() {
        return thisObj;
    }
}
