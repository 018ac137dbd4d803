// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice;

public interface HandlerChain {
    default void destroy() { }
    default boolean handleRequest(weblogic.webservice.WLMessageContext a0) { return false; }
    default boolean handleResponse(weblogic.webservice.WLMessageContext a0) { return false; }
}
