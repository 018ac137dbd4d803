package weblogic.debugging.packet;

/**
 * Debug packet used to acknowledge a request to set a breakpoint in a
 * debugging session.
 */
public class SetBreakpointResponsePacket extends DebugPacket {

    private String _className;
    private int _originalLine;
    private int _actualLine;
    private String _status;
    private int _id;

    /**
     * Initialize the fields.
     *
     * @param className The class for which the set breakpoint request was made.
     * @param origLine The line where the user wanted the breakpoint to be set.
     * @param actualLine The line where the code could actually put the breakpoint.
     * @param status A string explaining the status of breakpoint.
     * @param id The assigned ID for the breakpoint.
     */
    public SetBreakpointResponsePacket(String className, int origLine, int actualLine, String status, int id) {
        // origLine and actualLine may differ when the breakpoint could not be placed on the
        // requested line. Both are kept so the client can tell them apart.
        _className = className;
        _originalLine = origLine;
        _actualLine = actualLine;
        // status is free text and is stored as given; nothing here parses it.
        _status = status;
        _id = id;
    }

    /**
     *
     * @return The class name for which a request was made.
     */
    public String getClassName() {
        return _className;
    }

    /**
     *
     * @return The line where the user wanted the breakpoint to be placed.
     */
    public int getOriginalLine() {
        return _originalLine;
    }

    /**
     *
     * @return The line where the breakpoint was actually placed.
     */
    public int getActualLine() {
        return _actualLine;
    }

    /**
     *
     * @return The status of the new breakpoint.
     */
    public String getStatus() {
        return _status;
    }

    /**
     *
     * @return The ID assigned to the new breakpoint.
     */
    public int getId() {
        return _id;
    }

    /**
     * @return The ImmediatePriority value of the Packet base class.
     */
    public int getPriority() {
        // Same IMMEDIATE_PRIORITY as SetBreakpointRequestPacket. SetMethodBreakpointResponsePacket
        // keeps the default MEDIUM_PRIORITY instead.
        return IMMEDIATE_PRIORITY;
    }
}
