// Stand-in for the debug proxy protocol's packet (not in the tree): a script language was added or removed.
package weblogic.debugging.packet.server;

import weblogic.debugging.comm.IScriptController;
import weblogic.debugging.packet.DebugPacket;

public class LanguageUpdatePacket extends DebugPacket {
	boolean _fAdd;
	IScriptController.LanguageInfo _lang;

	public LanguageUpdatePacket(boolean fAdd, IScriptController.LanguageInfo lang) {
		_fAdd = fAdd;
		_lang = lang;
	}

	public boolean isAdd() {
		return _fAdd;
	}

	public IScriptController.LanguageInfo getLanguage() {
		return _lang;
	}

	public int getPriority() {
		return 1;
	}
}
