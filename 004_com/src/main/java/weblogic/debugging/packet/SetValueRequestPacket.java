package weblogic.debugging.packet;

/**
 * Debug packet sent from a client to a debug server asking that a value be changed
 * for a given variable.
 */
public class SetValueRequestPacket extends DebugPacket {

    /**
     * There is no priority override, so MEDIUM_PRIORITY applies and queued packets are kept.
     */
    private int _frame;
    private long _threadId;
    private String _variable;
    private String _newValue;

    /**
     * Allow the creation of this packet
     *
     * @param frame The frame to use when editing this value (needed for primitive
     * values).
     * @param variable The variable to be edited.
     * @param newValue The new value to be used for the edit.
     */
    public SetValueRequestPacket(int frame, long threadId, String variable, String newValue) {
        // threadId is missing from the parameter docs. Values are stored as given, and newValue is
        // sent as a string for the server to interpret.
        _frame = frame;
        _threadId = threadId;
        _variable = variable;
        _newValue = newValue;
    }

    /**
     *
     * @return The frame that should be used when setting this value.
     */
    public int getFrame() {
        return _frame;
    }

    public long getThreadId() {
        return (_threadId);
    }

    /**
     *
     * @return The variable to be edited.
     */
    public String getVariable() {
        return _variable;
    }

    /**
     *
     * @return The new value to be used for the variable.
     */
    public String getNewValue() {
        return _newValue;
    }

}
