package weblogic.debugging.packet;

/**
 * Debug packet sent from a client to a debug server requesting that a
 * particular breakpoint be removed.
 */
public class ClearBreakpointRequestPacket extends DebugPacket {
    public int _id;
    public String _className;
    public int _line;

    /**
     * Argument order is className, line, id, which differs from the field order. line and id are
     * both int, so swapping them still compiles.
     */
    public ClearBreakpointRequestPacket(String className, int line, int id) {
        _id = id;
        _className = className;
        _line = line;
    }

    /**
     *
     * @return The id of the breakpoint being cleared.
     */
    public int getId() {
        return _id;
    }

    /**
     *
     * @return The client-side identifier for the class containing the breakpoint.
     */
    public String getClassName() {
        return _className;
    }

    /**
     *
     * @return The line where the breakpoint was set.
     */
    public int getLine() {
        return _line;
    }

    /**
     * @return The ImmediatePriority value of the Packet base class.
     */
    public int getPriority() {
        return IMMEDIATE_PRIORITY;
    }
}
