package weblogic.debugging.packet;

/**
 * Debug packet sent from server to client giving the current breakpoints for a debugging session.
 */
public class GetBreakpointsResponsePacket extends DebugPacket {

    private String[] _breakpoints;

    /**
     * Constructor allows packet initialization.
     *
     * @param breakpoints The list of current breakpoints.
     */
    public GetBreakpointsResponsePacket(String[] breakpoints) {
        // The array is stored as passed, with no copy. A null array is returned as null.
        _breakpoints = breakpoints;
    }

    /**
     *
     * @return The list of breakpoints.
     */
    public String[] getBreakpoints() {
        return _breakpoints;
    }
}
