// Stand-in for the script engine's view of a compiled script or function, as the debugger sees it.
package knex.scripting.javascript.debug;

import java.util.Enumeration;

import knex.scripting.javascript.Scriptable;

public interface DebuggableScript {

    public boolean isFunction();

    public Scriptable getScriptable();

    public String getSourceName();

    /** The lines that hold code, as Integer values. */
    public Enumeration getLineNumbers();

    public boolean placeBreakpoint(int line);

    public boolean removeBreakpoint(int line);
}
