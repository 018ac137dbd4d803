package weblogic.debugging.packet;

/**
 * Debug packet sent from a client to a debug server requesting that a
 * particular method breakpoint be removed.
 */
public class ClearMethodBreakpointPacket extends DebugPacket {
}
