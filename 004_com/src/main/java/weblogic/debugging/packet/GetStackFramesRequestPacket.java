/*
 * Empty request asking for stack frames; it keeps the default medium priority.
 */
package weblogic.debugging.packet;

public class GetStackFramesRequestPacket extends DebugPacket {
}
