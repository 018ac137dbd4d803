// Stand-in for the debugger's transport layer: what the server side is told while it talks to the proxy.
package weblogic.debugging.comm;

public interface ServerEvents {
    public void initDone();

    public void pushRequestDone();

    public void requestLanguagePacket();
}
