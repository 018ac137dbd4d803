package weblogic.debugging.packet;

/**
 * Debug packet sent from a client to a debug server requesting that all breakpoints
 * be cleared.
 */
public class ClearAllBreakpointsRequestPacket extends DebugPacket {

    /**
     * @return The ImmediatePriority value of the Packet base class.
     */
    public int getPriority() {
        // IMMEDIATE_PRIORITY is 0, the most urgent of the four levels.
        return IMMEDIATE_PRIORITY;
    }

}
