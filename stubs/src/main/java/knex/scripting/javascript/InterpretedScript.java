// Stand-in for the script engine's script made from interpreter code (ICode). No served engine runs ICode:
// exec stops with an EvaluatorException naming the script.
package knex.scripting.javascript;

import java.util.Enumeration;
import java.util.Vector;

import knex.scripting.javascript.debug.DebuggableScript;

public class InterpretedScript extends NativeFunction implements Script, DebuggableScript {
    final InterpreterData itsData;

    public InterpretedScript(InterpreterData data, Context cx) {
        itsData = data;
        name = data.itsName;
    }

    public Object exec(Context cx, Scriptable scope) throws JavaScriptException {
        throw new EvaluatorException(0, 0, "no engine runs the compiled block " + itsData.itsName);
    }

    public boolean isFunction() {
        return false;
    }

    public Scriptable getScriptable() {
        return this;
    }

    public String getSourceName() {
        return itsData.itsSourceFile;
    }

    public Enumeration getLineNumbers() {
        return itsData.itsLineNumberTable == null ? new Vector().elements() : itsData.itsLineNumberTable.keys();
    }

    /**
     * Never places a breakpoint and always returns false, where the engine sets breakpoints on
     * code lines.
     */
    public boolean placeBreakpoint(int line) {
        return false;
    }

    public boolean removeBreakpoint(int line) {
        return false;
    }
}
