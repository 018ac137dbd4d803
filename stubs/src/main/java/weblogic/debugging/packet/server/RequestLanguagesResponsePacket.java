// Stand-in for the debug proxy protocol's packet (not in the tree): the server's script languages.
package weblogic.debugging.packet.server;

import weblogic.debugging.comm.IScriptController;
import weblogic.debugging.packet.DebugPacket;

public class RequestLanguagesResponsePacket extends DebugPacket {
	IScriptController.LanguageInfo[] _langs;

	public RequestLanguagesResponsePacket(IScriptController.LanguageInfo[] langs) {
		_langs = langs;
	}

	public IScriptController.LanguageInfo[] getLanguages() {
		return _langs;
	}

	public int getPriority() {
		return 1;
	}
}
