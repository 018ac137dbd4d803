package weblogic.debugging.packet;

/**
 * The two flags are independent and stored as given. HIGH_PRIORITY applies, but unlike the Go and
 * step requests, queued packets are not cleared.
 */
public class SetSmartDebuggingRequestPacket extends DebugPacket {

    private boolean _smartDebugging;
    private boolean _suspendAllStepping;

    /**
     * Constructor allows packet initialization.
     *
     * @param smartDebugging Whether smart debugging should be used during resume operations
     * such as Go, Step Into, or Step Out
     *
     * @param suspendAllStepping Whether no servers should be allowed to resume execution (which
     * encompasses Go, Step Into and Step Out *except* in the server that is being directly
     * stepped (over)
     */
    public SetSmartDebuggingRequestPacket(boolean smartDebugging, boolean suspendAllStepping) {
        _smartDebugging = smartDebugging;
        _suspendAllStepping = suspendAllStepping;
    }

    /**
     *
     * @return Whether smart debugging should be used during resume operations
     * such as Go, Step Into, or Step Out
     *
     */
    public boolean isSmartDebugging() {
        return (_smartDebugging);
    }

    /**
     *
     * @return Whether no servers should be allowed to resume execution (which
     * encompasses Go, Step Into and Step Out *except* the server that is being directly
     * stepped (over), where the operation is allowed.
     *
     */
    public boolean isSuspendAllStepping() {
        return (_suspendAllStepping);
    }

    /**
     *
     * @return The packet priority.
     */
    public int getPriority() {
        return HIGH_PRIORITY;
    }
}
