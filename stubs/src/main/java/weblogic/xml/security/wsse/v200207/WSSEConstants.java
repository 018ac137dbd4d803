// Stand-in for the host server's WS-Security library: the names of the WS-Security draft of 2002/07 (namespaces,
// password type, fault codes).
package weblogic.xml.security.wsse.v200207;

import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.XMLName;

public class WSSEConstants {
    public static final String WSSE_URI = "http://schemas.xmlsoap.org/ws/2002/07/secext";
    public static final String WSU_URI = "http://schemas.xmlsoap.org/ws/2002/07/utility";
    public static final String PASSWORDTYPE_PASSWORDTEXT = "wsse:PasswordText";
    public static final XMLName QNAME_FAULT_FAILEDAUTHENTICATION = ElementFactory.createXMLName(WSSE_URI, "FailedAuthentication", "wsse");
    public static final XMLName QNAME_FAULT_FAILEDCHECK = ElementFactory.createXMLName(WSSE_URI, "FailedCheck", "wsse");
    public static final XMLName QNAME_FAULT_SECURITYTOKENUNAVAILBLE = ElementFactory.createXMLName(WSSE_URI, "SecurityTokenUnavailable", "wsse");

    public WSSEConstants() {
    }
}
