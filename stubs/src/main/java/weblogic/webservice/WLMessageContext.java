// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice;

public interface WLMessageContext {
    default javax.xml.soap.SOAPMessage getMessage() { return null; }
    default boolean hasFault() { return false; }
    default void setMessage(javax.xml.soap.SOAPMessage a0) { }
}
