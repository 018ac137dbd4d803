// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice;

public interface WLSOAPPart {
    default void setContent(weblogic.webservice.util.BufferStream buffer) { }
    default void writeTo(java.lang.Object out) { }
}
