// Stand-in for the debugger's transport layer: debug packets as serialized Java objects over a TCP socket.
package weblogic.debugging.comm;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.net.SocketException;

import weblogic.debugging.packet.DebugPacket;

public class SocketComm implements CommTransport {
    private Socket socket;
    private ObjectOutputStream out;
    private ObjectInputStream in;

    public SocketComm() {
    }

    /** A transport over a socket that is already connected (the accepting side). */
    public SocketComm(Socket socket) throws SocketCommException {
        open(socket);
    }

    public void attach(String host, int port) throws SocketCommException {
        try {
            open(new Socket(host, port));
        } catch (IOException e) {
            throw new SocketCommException("cannot attach to " + host + ":" + port, e);
        }
    }

    private void open(Socket s) throws SocketCommException {
        try {
            socket = s;
            out = new ObjectOutputStream(s.getOutputStream());
            out.flush();
        } catch (IOException e) {
            throw new SocketCommException("cannot open the connection", e);
        }
    }

    public synchronized void sendPacket(DebugPacket packet) throws TransportException {
        if (out == null) {
            throw new SocketCommException("not attached", null);
        }
        try {
            out.writeObject(packet);
            out.flush();
            out.reset();
        } catch (IOException e) {
            throw new SocketCommException("cannot send " + packet, e);
        }
    }

    public DebugPacket getPacket() throws TransportException {
        if (socket == null) {
            throw new SocketCommException("not attached", null);
        }
        try {
            if (in == null) {
                in = new ObjectInputStream(socket.getInputStream());
            }
            return (DebugPacket) in.readObject();
        } catch (EOFException e) {
            throw new DbgCtrlSocketException("connection closed", e);
        } catch (SocketException e) {
            throw new DbgCtrlSocketException("connection closed", e);
        } catch (IOException e) {
            throw new SocketCommException("cannot read a packet", e);
        } catch (ClassNotFoundException e) {
            throw new TransportException("unknown packet class", e);
        }
    }

    public void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            // already closed
        }
        socket = null;
        out = null;
        in = null;
    }
}
