// Stand-in for the script engine's debugger control of a Context: the debugger, line stepping and the frames.
package knex.scripting.javascript.debug;

public interface DebuggableEngine {

    public void setBreakNextLine(boolean breakNextLine);

    public boolean getBreakNextLine();

    public void setDebugger(Debugger debugger);

    public Debugger getDebugger();

    public int getFrameCount();

    public DebugFrame getFrame(int frameNumber);
}
