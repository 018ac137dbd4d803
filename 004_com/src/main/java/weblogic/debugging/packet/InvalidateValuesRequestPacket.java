package weblogic.debugging.packet;

/**
 * Debug packet sent from a client to a debug server to stop returning
 * values for variables.
 */
public class InvalidateValuesRequestPacket extends DebugPacket {
}
