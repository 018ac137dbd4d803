package weblogic.debugging.packet;

/**
 * Debug packet sent from a client to a debug server asking that a new breakpoint
 * be set at all occurrences of a particular exception.
 */
public class SetExceptionBreakpointRequestPacket extends DebugPacket {

    /**
     * The exception class is identified by name only.
     */
    private String _exceptionClass;
    private boolean _caught;
    private boolean _uncaught;
    private int _id;
    private String _langExt;


    /**
     * @param exceptionClass Name of a class for an exception.
     * @param caught Whether or not to stop on caught exceptions.
     * @param uncaught Whether or not to stop on uncaught exceptions.
     * @param id The assigned ID of the breakpoint.
     */
    public SetExceptionBreakpointRequestPacket(String exceptionClass, boolean caught, boolean uncaught, int id,
            String langExt) {
        // caught and uncaught are separate flags, stored as given. The langExt parameter is
        // missing from the docs above.
        _exceptionClass = exceptionClass;
        _caught = caught;
        _uncaught = uncaught;
        _id = id;
        _langExt = langExt;
    }

    /**
     *
     * @return Name of an exception class.
     */
    public String getExceptionClass() {
        return _exceptionClass;
    }

    /**
     *
     * @return Whether or not to stop on caught exceptions.
     */
    public boolean isCaught() {
        return _caught;
    }

    /**
     *
     * @return Whether or not to stop uncaught exceptions.
     */
    public boolean isUncaught() {
        return _uncaught;
    }

    /**
     *
     * @return The assigned ID of the exception breakpoint.
     */
    public int getId() {
        return _id;
    }

    /**
     *
     * @return The language extension.
     */
    public String getLangExt() {
        return _langExt;
    }

    /**
     * The setExceptionBreakpoint request has IMMEDIATE priority.
     *
     * @return IMMEDIATE_PRIORITY
     */
    public int getPriority() {
        // IMMEDIATE_PRIORITY, the same as the line and method breakpoint requests.
        return IMMEDIATE_PRIORITY;
    }

    public String toString() {
        // Log text uses the prefix SetExceptionRequestPacket rather than the class name, and
        // leaves out id and langExt.
        return new StringBuffer().append("SetExceptionRequestPacket(").append(_exceptionClass).append(": ").append(
                _caught).append(", ").append(_uncaught).append(")").toString();
    }
}
