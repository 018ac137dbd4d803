// Stand-in for the host server's WS-Security library: the user name and password of a username token.
package weblogic.xml.security;

public class UserInfo {
    private final String username;
    private final String password;

    public UserInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public Object getUsername() {
        return username;
    }
}
