package weblogic.debugging.packet;

/**
 * Debug packet sent from a client to a debug server asking for the current field values of a
 * variable.
 */
public class GetFieldsRequestPacket extends DebugPacket {

    /**
     * There is no priority override, so field requests go out at MEDIUM_PRIORITY.
     */
    private int _frame;
    private long _threadId;
    private String _variable;

    /**
     * Constructor for initializing the fields.
     *
     * @param frame The current frame to lookup the variable in.
     * @param variable The name of the variable to get fields information for.
     */
    public GetFieldsRequestPacket(int frame, long threadId, String variable) {
        // threadId is missing from the parameter docs above. It is stored and returned unchanged.
        _frame = frame;
        _threadId = threadId;
        _variable = variable;
    }

    /**
     *
     * @return The frame to look up the variable in.
     */
    public int getFrame() {
        return _frame;
    }

    public long getThreadId() {
        return (_threadId);
    }

    /**
     *
     * @return The name of the variable to get fields information for.
     */
    public String getVariable() {
        return _variable;
    }

}
