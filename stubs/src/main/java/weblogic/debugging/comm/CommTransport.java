// Stand-in for the debugger's transport layer: a connection that carries debug packets both ways.
package weblogic.debugging.comm;

import weblogic.debugging.packet.DebugPacket;

public interface CommTransport {
    public void sendPacket(DebugPacket packet) throws TransportException;

    public DebugPacket getPacket() throws TransportException;

    public void close();
}
