package weblogic.debugging.packet;

/**
 * Debug packet sent from a client to a debug server requesting that the client
 * be disconnected from the debugging session.
 */
public class DisconnectRequestPacket extends DebugPacket {

    /**
     * @return The debug packet's IMMEDIATE_PRIORITY value.
     */
    public int getPriority() {
        return IMMEDIATE_PRIORITY;
    }

    /**
     * @return This method returns true.
     */
    public boolean invalidatesOldPackets() {
        // Returning true makes the server clear its packet queue when this packet is sent.
        return true;
    }

}
