package weblogic.debugging.packet;

/**
 * Debug packet used to acknowledge a request to remove all breakpoints from a debugging
 * session.
 */
public class ClearAllBreakpointsResponsePacket extends DebugPacket {

    /**
     * @return The ImmediatePriority value of the Packet base class.
     */
    public int getPriority() {
        // Uses the same IMMEDIATE_PRIORITY as the clear-all request it acknowledges.
        return IMMEDIATE_PRIORITY;
    }

}
