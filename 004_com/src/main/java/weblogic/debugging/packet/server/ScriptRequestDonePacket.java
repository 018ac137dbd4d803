/*
 * Fieldless debug packet reporting priority 1 and printing as ScriptRequestDonePacket().
 */
package weblogic.debugging.packet.server;

import weblogic.debugging.packet.DebugPacket;

public class ScriptRequestDonePacket extends DebugPacket {

	public int getPriority() {
		return 1;
	}

	public String toString() {
		return "ScriptRequestDonePacket()";
	}

}
