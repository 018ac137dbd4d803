// Stand-in for the host server's web-service stack: the message context its handler chains pass
// along (a JAX-RPC SOAP message context that also says whether the message holds a fault).
package weblogic.webservice;

public interface WLMessageContext extends javax.xml.rpc.handler.soap.SOAPMessageContext {
    boolean hasFault();
}
