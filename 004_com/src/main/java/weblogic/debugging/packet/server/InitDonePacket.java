/*
 * Fieldless debug packet whose only behavior is reporting priority 1.
 */
package weblogic.debugging.packet.server;

import weblogic.debugging.packet.DebugPacket;

public class InitDonePacket extends DebugPacket {

	public int getPriority() {
		return 1;
	}

}
