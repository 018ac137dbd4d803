package knex.scripting.javascript;

/**
 * An interface for debugger listeners.
 *
*/
public interface DebugListener
{
    /**
     * These are the engine type values passed as engineType to every callback. DebugHandler
     * reports every event with VM.
     */
    public static final int VM = 1;
    /**
     * DebugHandler never sends SCRIPT.
     */
    public static final int SCRIPT = 2;

    /**
     * Called indicating that we entered a webservice
     *
     * @param engineType an engine constant defined in this class
     */
    void onWebServiceEnter(int engineType,DebugCommands dbgCommands);

    /**
     * Called indicating that we exited a webservice
     *
     * @param engineType an engine constant defined in this class
     */
    void onWebServiceExit(int engineType,DebugCommands dbgCommands);

    /**
     * Called indicating that we hit a breakpoint.
     *
     * @param engineType an engine constant defined in this class
     */
    void onBreak(int engineType,int command,int line,String fullName,String parentName,
        DebugCommands dbgCommands);

    /**
     * Called when the interpreter has finished executing.
     *
     * @param engineType an engine constant defined in this class
     */
    void onProcessDone(int engineType,DebugCommands dbgCommands);

    /**
     * Called in reply to commands issued through DebugCommands like getValue().
     *
     * @param engineType an engine constant defined in this class
     */
    void onCommand(int engineType,int command,String[] data,DebugCommands dbgCommands);

    /**
     * Called when the interpreter encounters an internal exception.
     *
     * @param engineType an engine constant defined in this class
     */
    void onException(int engineType,int command,String fileName,String message);
}
