// Stand-in for the script engine's Script: compiled code that runs in a scope.
package knex.scripting.javascript;

public interface Script {
    public Object exec(Context cx, Scriptable scope) throws JavaScriptException;
}
