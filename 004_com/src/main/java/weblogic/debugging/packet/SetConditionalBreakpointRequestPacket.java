package weblogic.debugging.packet;

/**
 * Debug packet sent from a client to a debug server asking that a new breakpoint
 * be set at the specified line with a condition attached to it.
 */
public class SetConditionalBreakpointRequestPacket extends DebugPacket {

    private String _name;
    private int _lineNumber;
    private int _id;
    private String _condition;

    /**
     * Constructor for initializing the fields.
     *
     * @param name The name of the class to set the breakpoint in.
     * @param lineNumber Where to set the breakpoint.
     * @param id The breakpoint ID, usually different across debugging sessions but unique
     * across all active breakpoints.
     * @param condition Boolean expression to be integrated into the breakpoint
     */
    public SetConditionalBreakpointRequestPacket(String name, int lineNumber, int id, String condition) {
        // Unlike SetBreakpointRequestPacket, this carries no properties map and no language
        // extension. The condition is sent as an unparsed string.
        _name = name;
        _lineNumber = lineNumber;
        _id = id;
        _condition = condition;
    }

    /**
     *
     * @return The name of the class for setting the breakpoint.
     */
    public String getName() {
        return _name;
    }

    /**
     *
     * @return The line where the breakpoint will be set.
     */
    public int getLineNumber() {
        return _lineNumber;
    }

    /**
     *
     * @return The ID assigned to the new breakpoint.
     */
    public int getId() {
        return _id;
    }

    /**
     *
     * @return The breakpoint condition.
     */
    public String getCondition() {
        // Returned exactly as passed, including null.
        return _condition;
    }

    /**
     * The setConditionalBreakpoint request has IMMEDIATE priority.
     *
     * @return IMMEDIATE_PRIORITY
     */
    public int getPriority() {
        // IMMEDIATE_PRIORITY, as for the other breakpoint set requests. Queued packets are not
        // cleared.
        return IMMEDIATE_PRIORITY;
    }
}
