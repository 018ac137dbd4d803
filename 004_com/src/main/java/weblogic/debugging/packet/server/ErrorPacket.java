/*
 * Debug packet with priority 1 that carries one error string, returned by getError; toString
 * prints ErrorPacket(text), or ErrorPacket(null) when the string is null.
 */
package weblogic.debugging.packet.server;

import weblogic.debugging.packet.DebugPacket;

public class ErrorPacket extends DebugPacket {
	String _strErr;
	public ErrorPacket(String strError) {
		super();
		_strErr = strError;
	}
	
	public String getError() {
		return _strErr;
	}

	public int getPriority() {
		return 1;
	}
	
	public String toString() {
		return new StringBuffer().append("ErrorPacket(").append(_strErr).append(")").toString();
	}
}
