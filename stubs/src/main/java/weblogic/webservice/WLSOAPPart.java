// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice;

public interface WLSOAPPart {
    default void setContent(weblogic.webservice.util.BufferStream a0) { }
    default void writeTo(java.lang.Object a0) { }
}
