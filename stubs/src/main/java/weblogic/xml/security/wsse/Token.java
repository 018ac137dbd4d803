// Stand-in for the host server's WS-Security library: signatures its callers use, minimal bodies.
package weblogic.xml.security.wsse;

public class Token {
    public Token() {
    }
}
