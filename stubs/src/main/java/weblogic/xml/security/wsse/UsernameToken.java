// Stand-in for the host server's WS-Security library: a username token (user name, password, password type).
package weblogic.xml.security.wsse;

public class UsernameToken extends Token {
    private final String username;
    private final String password;
    private final String passwordType;

    public UsernameToken(String username, String password, String passwordType) {
        this.username = username;
        this.password = password;
        this.passwordType = passwordType;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordType() {
        return passwordType;
    }
}
