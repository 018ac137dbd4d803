package weblogic.debugging.packet;

/**
 * Debug packet sent from a debug server to a client allowing the client to
 * disconnect
 */
public class DisconnectResponsePacket extends DebugPacket {

    /**
     * @return The debug packet's HIGH_PRIORITY value.
     */
    public int getPriority() {
        // Less urgent than DisconnectRequestPacket, which uses IMMEDIATE_PRIORITY.
        return HIGH_PRIORITY;
    }

}
