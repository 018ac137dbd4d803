// Stand-in for the script engine's debugger interface: what a debugger attached to a Context is told.
package knex.scripting.javascript.debug;

import knex.scripting.javascript.Context;

public interface Debugger {

    public void handleCompilationDone(Context cx, DebuggableScript fnOrScript, StringBuffer source);

    public void handleBreakpointHit(Context cx);

    public void handleExceptionThrown(Context cx, Object exceptionThrown);
}
