package weblogic.debugging.packet;

/**
 * Debug packet sent from a client to a debug server telling the server to execute
 * a step in command on the given thread
 */
public class StepInPacket extends DebugPacket {
    private long _threadId;

    /**
     *
     * @param threadId The thread id to continue execution on.
     */
    public StepInPacket(long threadId) {
        _threadId = threadId;
    }

    /**
     *
     * @return The id of the thread to continue execution.
     */
    public long getThreadId() {
        return _threadId;
    }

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
        // Returning true makes the server clear its packet queue when this packet is sent,
        // dropping packets queued before the step.
        return true;
    }
}
