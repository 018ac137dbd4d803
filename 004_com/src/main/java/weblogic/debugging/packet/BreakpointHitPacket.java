package weblogic.debugging.packet;

/**
 * Debug packet sent when a breakpoint is encountered.
 */
public class BreakpointHitPacket extends DebugPacket {

    // Line at which the breakpoint occurred.
    private int _lineNumber;

    // Class containing the breakpoint location.
    private String _className;

    // File containing the breakpoint location.
    private String _sourceFile;

    // Id assigned to breakpoint at time of setting.
    private int _id;

    // Optional message (e.g. writeTrace value)
    private String _message;

    // ThreadId of the thread that hit the breakpoint
    private long _threadId;

    // Whether or not the thread can support pausing and other stepping
    // operations.
    private boolean _pausable;

    /**
     *
     * @param lineNumber The line the breakpoint occurred at.
     * @param className The class containing the breakpoint.
     * @param id The id number assigned to the breakpoint.
     * @param msg An optional message.
     * @param threadId The id of the thread that has hit this breakpoint
     */
    public BreakpointHitPacket(int lineNumber, String className, String sourceFile, int id, String msg,
            long threadId, boolean pausable) {
        // sourceFile and pausable are missing from the parameter docs above. Every argument is
        // stored as given, and null strings are kept as null.
        _lineNumber = lineNumber;
        _className = className;
        _sourceFile = sourceFile;
        _id = id;
        _message = msg;
        _threadId = threadId;
        _pausable = pausable;
    }

    /**
     *
     * @return The line the breakpoint was set on.
     */
    public int getLineNumber() {
        return _lineNumber;
    }

    /**
     *
     * @return The class containing the breakpoint.
     */
    public String getClassName() {
        return _className;
    }

    public String getSourceFile() {
        return (_sourceFile);
    }

    /**
     *
     * @return The id of the breakpoint that was hit.
     */
    public int getId() {
        return _id;
    }

    /**
     * Breakpoint hit packets have high priority.
     *
     * @return HIGH_PRIORITY
     */
    public int getPriority() {
        // HIGH_PRIORITY is 1. That is one step more urgent than the MEDIUM_PRIORITY default and
        // one step below IMMEDIATE_PRIORITY.
        return HIGH_PRIORITY;
    }

    /**
     * Breakpoint packets always invalidate all old packets in the queue.
     *
     * @return true
     */
    public boolean invalidatesOldPackets() {
        // Returning true tells the server to clear its queue when this packet is sent, so packets
        // queued before the hit are dropped.
        return true;
    }

    /**
     * Get the message (e.g. trace output).
     */
    public String getMessage() {
        return (_message);
    }

    /**
     * Get the Thread ID of the thread that hit the breakpoint
     *
     */
    public long getThreadId() {
        return _threadId;
    }

    /**
     * Whether the thread that hit the breakpoint is currently able to
     * be paused or otherwise be stepped around
     */
    public boolean isPausable() {
        return _pausable;
    }

    public String toString() {
        // The text shows only class, line, id and thread id; source file, message and pausable are
        // left out.
        return new StringBuffer().append("BreakpointHit(").append(_className).append(":").append(_lineNumber).append(
                ", id=").append(_id).append(", tid = ").append(_threadId).append(")").toString();
    }
}
