package weblogic.debugging.packet;

public class SetSmartDebuggingResponsePacket extends DebugPacket {

    private boolean _enabled;

    /**
     * Constructor allows packet initialization.
     *
     * @param enabled Whether or not the server agreed to enable smart debugging
     */
    public SetSmartDebuggingResponsePacket(boolean enabled) {
        // enabled carries the server's answer, which may differ from what the request asked for.
        _enabled = enabled;
    }

    /**
     *
     * @return Whether or not the server agreed to enable smart debugging
     */
    public boolean isEnabled() {
        return (_enabled);
    }


    /**
     *
     * @return The packet priority.
     */
    public int getPriority() {
        return HIGH_PRIORITY;
    }
}
