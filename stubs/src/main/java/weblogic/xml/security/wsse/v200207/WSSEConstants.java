// Stand-in for the host server's WS-Security library: signatures its callers use, minimal bodies.
package weblogic.xml.security.wsse.v200207;

public class WSSEConstants {
    public WSSEConstants() {
    }
}
