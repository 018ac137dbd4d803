package weblogic.debugging.packet;

/**
 * Debug packet sent from a debug server to a client acknowledging resumption of
 * normal execution.
 */
public class GoResponsePacket extends DebugPacket {

    /**
     * @return The debug packet's HIGH_PRIORITY value.
     */
    public int getPriority() {
        return HIGH_PRIORITY;
    }

    /**
     *
     * @return This method returns true.
     */
    public boolean invalidatesOldPackets() {
        // Like the GoRequestPacket it acknowledges, this also clears the packet queue when sent.
        return true;
    }

}
