// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice;

public interface WLSOAPMessage {
    default void setSOAP11() { }
    default void setSOAP12() { }
}
