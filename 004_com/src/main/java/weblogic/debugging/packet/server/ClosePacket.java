/*
 * Fieldless debug packet reporting priority 1 and printing as Close().
 */
package weblogic.debugging.packet.server;

import weblogic.debugging.packet.DebugPacket;

public class ClosePacket extends DebugPacket {


	public int getPriority() {
		return 1;
	}

	public String toString() {
		return "Close()";
	}
}
