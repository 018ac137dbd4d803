// Stand-in for the host server's web-service stack: a handler chain the message context passes
// through (false: the chain stopped before its end).
package weblogic.webservice;

public interface HandlerChain {
    void destroy();
    boolean handleRequest(weblogic.webservice.WLMessageContext context);
    boolean handleResponse(weblogic.webservice.WLMessageContext context);
}
