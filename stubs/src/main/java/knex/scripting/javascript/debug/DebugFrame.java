// Stand-in for the script engine's view of one running script or function call.
package knex.scripting.javascript.debug;

import knex.scripting.javascript.Scriptable;

public interface DebugFrame {

    public DebuggableScript getScript();

    public String getSourceName();

    public int getLineNumber();

    public Scriptable getVariableObject();

    public Scriptable getVariableObject(Scriptable vars);
}
