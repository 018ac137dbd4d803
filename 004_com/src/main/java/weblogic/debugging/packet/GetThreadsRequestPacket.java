/*
 * Empty request for thread information; it keeps the default medium priority.
 */
package weblogic.debugging.packet;

public class GetThreadsRequestPacket extends DebugPacket {
}
