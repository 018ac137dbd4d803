package weblogic.debugging.packet;

/**
 * Debug packet returned by a server to a client stating that the end
 * of a start setup is complete
 */
public class DoneStartSetupPacket extends DebugPacket {

    /**
     * @return The debug packet's HIGH_PRIORITY value.
     */
    public int getPriority() {
        // Raised above the MEDIUM_PRIORITY default. Queued packets are not cleared.
        return HIGH_PRIORITY;
    }
}
