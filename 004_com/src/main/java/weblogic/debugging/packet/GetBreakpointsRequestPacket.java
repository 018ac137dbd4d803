package weblogic.debugging.packet;

/**
 * Debug packet sent from a client to a debug server asking for a list of all current
 * breakpoints.
 */
public class GetBreakpointsRequestPacket extends DebugPacket {
}
