package weblogic.debugging.packet;

/**
 * Debug packet sent from the server to the client when a process is done.
 */
public class ProcessDonePacket extends DebugPacket {

    /**
     * @return The debug packet's LOW_PRIORITY value.
     */
    public int getPriority() {
        // LOW_PRIORITY is 3, below the MEDIUM_PRIORITY default used by most packets.
        return LOW_PRIORITY;
    }
}
