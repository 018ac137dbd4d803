// Stand-in for the host server's WS-Security library: signatures its callers use, minimal bodies.
package weblogic.xml.security;

public class UserInfo {
    public UserInfo() {
    }
    public java.lang.String getPassword() { return null; }
    public java.lang.Object getUsername() { return null; }
}
