package weblogic.debugging.packet;

/**
 * Debug packet sent from a client to a debug server requesting that the client
 * be passed debug events only
 */
public class DisconnectReconnectPacket extends DebugPacket {

    /**
     * @return The debug packet's HIGH_PRIORITY value.
     */
    public int getPriority() {
        // Raised above the MEDIUM_PRIORITY default. Unlike DisconnectRequestPacket, it does not
        // clear queued packets.
        return HIGH_PRIORITY;
    }
}
