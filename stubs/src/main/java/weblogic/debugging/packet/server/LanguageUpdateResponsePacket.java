// Stand-in for the debug proxy protocol's packet (not in the tree): the proxy took a LanguageUpdatePacket.
package weblogic.debugging.packet.server;

import weblogic.debugging.packet.DebugPacket;

public class LanguageUpdateResponsePacket extends DebugPacket {

	public int getPriority() {
		return 1;
	}
}
