// Stand-in for the host server's WS-Security library: a security token of the Security header.
package weblogic.xml.security.wsse;

public class Token {
    public Token() {
    }
}
