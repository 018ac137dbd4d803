package weblogic.debugging.packet;

/**
 * Debug packet returned by a server to a client to initiate a setup on a client
 */
public class SetupPacket extends DebugPacket {
}
