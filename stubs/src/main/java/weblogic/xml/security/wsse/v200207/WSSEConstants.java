// Stand-in for the host server's WS-Security library: signatures its callers use, minimal bodies.
package weblogic.xml.security.wsse.v200207;

public class WSSEConstants {
    public static final java.lang.String PASSWORDTYPE_PASSWORDTEXT = "PASSWORDTYPE_PASSWORDTEXT";
    public static final weblogic.xml.stream.XMLName QNAME_FAULT_FAILEDAUTHENTICATION = null;
    public static final weblogic.xml.stream.XMLName QNAME_FAULT_FAILEDCHECK = null;
    public static final weblogic.xml.stream.XMLName QNAME_FAULT_SECURITYTOKENUNAVAILBLE = null;
    public WSSEConstants() {
    }
}
