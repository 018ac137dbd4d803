// Stand-in for the debugger's transport layer: the server side of the connection to the debug proxy. It reads
// the proxy's packets one at a time and tells a ServerEvents of them.
package weblogic.debugging.comm;

import weblogic.debugging.packet.DebugPacket;
import weblogic.debugging.packet.server.InitDonePacket;
import weblogic.debugging.packet.server.OperationDonePacket;

public class ServerController {
    private CommTransport transport;
    private String client;

    public ServerController(CommTransport transport) {
        this.transport = transport;
    }

    public void setTransport(CommTransport transport) {
        this.transport = transport;
    }

    public void init(String client, boolean server) throws TransportException {
        this.client = client;
    }

    public void processNextEvent(ServerEvents events) throws TransportException {
        DebugPacket packet = transport.getPacket();
        if (packet instanceof InitDonePacket) {
            events.initDone();
        } else if (packet instanceof OperationDonePacket) {
            events.pushRequestDone();
        }
    }

    public void operationDone() throws TransportException {
        transport.sendPacket(new OperationDonePacket());
    }

    public void close() {
        if (transport != null) {
            transport.close();
            transport = null;
        }
    }
}
