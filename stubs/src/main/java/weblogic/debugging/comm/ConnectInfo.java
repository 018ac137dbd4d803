// Stand-in for the debugger's transport layer: where the debug proxy listens; each createTransport opens a
// new connection there.
package weblogic.debugging.comm;

public class ConnectInfo {
    private final String host;
    private final int port;
    private final int timeout;

    public ConnectInfo(String host, int port, int timeout) {
        this.host = host;
        this.port = port;
        this.timeout = timeout;
    }

    public CommTransport createTransport() throws TransportException {
        SocketComm comm = new SocketComm();
        comm.attach(host, port);
        return comm;
    }
}
