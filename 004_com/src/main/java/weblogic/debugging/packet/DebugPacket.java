package weblogic.debugging.packet;

import java.io.Serializable;

/**
 * Base class for debug packets, provides priority info as well as serialization capabilities.
 */
public abstract class DebugPacket implements Serializable {
    // A priority indicating that the message needs to be processed
    // asap (e.g. client commands that block while waiting
    // for a reply packet).
    public static final int IMMEDIATE_PRIORITY = 0;

    // A priority indicating that the message needs to be processed
    // and pushed to the client, but is otherwise not urgent.
    public static final int HIGH_PRIORITY = 1;

    // Lower priority packets.
    public static final int MEDIUM_PRIORITY = 2;
    /**
     * Values rise as urgency falls: 0 is the most urgent level and 3 the least, so sorting packets
     * by value puts the urgent ones first.
     */
    public static final int LOW_PRIORITY = 3;

    /**
     * Returns the priority of the debug packet implementation.  The default behavior is to return a
     * priority of MEDIUM.
     *
     * @return the priority that the packet should be processed at.
     */
    public int getPriority() {
        // Subclasses that do not override this get 2, which sits between HIGH_PRIORITY and
        // LOW_PRIORITY.
        return MEDIUM_PRIORITY;
    }

    /**
     * This method should be overriden to return true if the packet invalidates all other
     * messages in the packet queue (e.g. a breakpoint stop).  The default behavior is to return
     * false.
     *
     * @return true if the server should clear the packet queue when sending this packet to the client,
     * false otherwise.
     */
    public boolean invalidatesOldPackets() {
        return false;
    }
}
