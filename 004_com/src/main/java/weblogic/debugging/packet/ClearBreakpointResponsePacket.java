package weblogic.debugging.packet;

/**
 * Debug packet used to acknowledge a request to remove a breakpoint from a
 * debugging session.
 */
public class ClearBreakpointResponsePacket extends DebugPacket {

    /**
     * Carries no fields, so the reply does not say which breakpoint was cleared.
     */
    public ClearBreakpointResponsePacket() {
    }

    /**
     * @return The ImmediatePriority value of the Packet base class.
     */
    public int getPriority() {
        return IMMEDIATE_PRIORITY;
    }
}
