// Stand-in for the debug proxy protocol's packet (not in the tree): the server's scripts paused at a level.
package weblogic.debugging.packet.server;

import weblogic.debugging.packet.DebugPacket;

public class PausePacket extends DebugPacket {
	int _pauseLevel;

	public PausePacket(int pauseLevel) {
		_pauseLevel = pauseLevel;
	}

	public int getPauseLevel() {
		return _pauseLevel;
	}

	public int getPriority() {
		return 1;
	}
}
