/*
 * Fieldless debug packet whose only behavior is reporting priority 2.
 */
package weblogic.debugging.packet.server;

import weblogic.debugging.packet.DebugPacket;

public class OperationDonePacket extends DebugPacket {

	public int getPriority() {
		return 2;
	}

}
