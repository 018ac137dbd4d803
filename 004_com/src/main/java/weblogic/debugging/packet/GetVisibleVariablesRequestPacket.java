package weblogic.debugging.packet;

/**
 * Debug packet sent from a client to a debug server asking for a list of all variables
 * and their values that are visible to a particular frame at the current breakpoint.
 */
public class GetVisibleVariablesRequestPacket extends DebugPacket {
    // The stack frame whose variables are of interest.
    private int _frame;
    private long _threadId;

    /**
     * threadId is stored and returned unchanged. There is no priority override, so MEDIUM_PRIORITY
     * applies.
     */
    public GetVisibleVariablesRequestPacket(int frame, long threadId) {
        _frame = frame;
        _threadId = threadId;
    }

    /**
     *
     * @return The selected stack frame.
     */
    public int getFrame() {
        return _frame;
    }

    public long getThreadId() {
        return (_threadId);
    }
}
