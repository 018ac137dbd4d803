package weblogic.debugging.packet;

/**
 * Debug packet sent from a client to a debug server telling the server to exit/die.
 */
public class ExitPacket extends DebugPacket {
}
