/*
 * Exposes a Context's debugging state, that is its line-step flag, attached Debugger and frame
 * stack, through the DebuggableEngine interface. Each method reads or writes the Context fields
 * directly, so a change applies to that Context at once.
 */
package knex.scripting.javascript;

import knex.scripting.javascript.debug.DebugFrame;
import knex.scripting.javascript.debug.DebuggableEngine;
import knex.scripting.javascript.debug.Debugger;

/**
 * An implementation of the DebuggableEngine interface for use with the 
 * Debugger interface.
 *
 *
 */
public class DebuggableEngineImpl implements DebuggableEngine {
    
    private Context cx;

    /**
     * Construct a DebuggableEngine object of the given Context object.
     */
    public DebuggableEngineImpl(Context cx) 
    {
        this.cx = cx;
    }

    public void setBreakNextLine(boolean isLineStep)
    {
        cx.inLineStepMode = isLineStep;
    }

    public boolean getBreakNextLine()
    {
        return cx.inLineStepMode;
    }

    public void setDebugger(Debugger debugger)
    {
        cx.debugger = debugger;
    }
    
    public Debugger getDebugger() 
    {
        return cx.debugger;
    }

    public int getFrameCount() 
    {
        // A null frameStack counts as zero frames.
        return (cx.frameStack == null) ? 0 : cx.frameStack.size();
    }

    /**
     * Frame numbers count back from the last element: with three frames, frameNumber 0 reads index
     * 2 and frameNumber 2 reads index 0.
     */
    public DebugFrame getFrame(int frameNumber) 
    {
        return (DebugFrame)cx.frameStack.elementAt(cx.frameStack.size() - 
                                                   frameNumber - 1);
    }

}
