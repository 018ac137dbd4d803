package weblogic.debugging.packet;

/**
 * Debug packet sent from a debug server to a client reporting the result of
 * changing the value of a given variable.
 */
public class SetValueResponsePacket extends DebugPacket {

    private String _variable;
    /**
     * There is no priority override, so replies go out at MEDIUM_PRIORITY.
     */
    private boolean _success;
    private String _currentValue;

    /**
     * Allow initialization of the fields.
     *
     * @param variable The variable that was attempted to be set.
     * @param success Whether or not changing the variable succeeded.
     * @param currentValue If changing the variable failed, this holds the current value of the variable.
     */
    public SetValueResponsePacket(String variable, boolean success, String currentValue) {
        _variable = variable;
        _success = success;
        // Per the docs, currentValue matters only when success is false. In that case it holds the
        // value the variable still has.
        _currentValue = currentValue;
    }

    /**
     *
     * @return The variable that tried to get changed.
     */
    public String getVariable() {
        return _variable;
    }

    /**
     *
     * @return Whether or not it was successful to set the variable's value.
     */
    public boolean wasSuccessful() {
        return _success;
    }

    /**
     *
     * @return The current value of the variable if it wasn't successful to change its value.
     */
    public String getCurrentValue() {
        return _currentValue;
    }
}
