package weblogic.debugging.packet;

/**
 * Debug packet sent from a client to the debug server requesting that execution
 * continue until the given class/line number is reached.
 */
public class RunToCursorRequestPacket extends DebugPacket {

    // The thread ID on which to execute this request
    private long _threadId;

    // The class name to continue execution to.
    private String _className;

    // The line number to continue execution to.
    private int _lineNumber;

    private String _langExt;

    /**
     *
     * @param threadId ID of the thread to execute request on
     * @param className The class name to continue execution to.
     * @param lineNumber The line number to continue execution to.
     * @param langExt The language extension.
     */
    public RunToCursorRequestPacket(long threadId, String className, int lineNumber, String langExt) {
        // Arguments are stored as given. A null className or langExt is kept as null.
        _threadId = threadId;
        _className = className;
        _lineNumber = lineNumber;
        _langExt = langExt;
    }

    /**
     * Get the ThreadID of the thread in which this request is to be executed.
     */
    public long getThreadId() {
        return (_threadId);
    }

    /**
     *
     * @return The class name to continue execution in
     */
    public String getClassName() {
        return _className;
    }

    /**
     *
     * @return The line number to continue execution to.
     */
    public int getLineNumber() {
        return _lineNumber;
    }

    /**
     * Get the language extension
     */
    public String getLangExt() {
        return (_langExt);
    }


    /**
     * The debug packet's HIGH_PRIORITY value.
     *
     * @return priority
     */
    public int getPriority() {
        // HIGH_PRIORITY, the same level as GoRequestPacket and the step packets.
        return HIGH_PRIORITY;
    }

    /**
     *
     * @return This method returns true.
     */
    public boolean invalidatesOldPackets() {
        // Returning true makes the server clear its packet queue when this packet is sent, as with
        // Go and the step packets.
        return true;
    }
}
