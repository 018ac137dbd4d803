// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice.core;

public class HandlerChainImpl {
    public HandlerChainImpl() {
    }
    public HandlerChainImpl(javax.xml.rpc.handler.HandlerInfo[] a0) {
    }
}
