// Stand-in for the host server's WS-Security library: the identity a username token asserts.
package weblogic.xml.security.assertion;

import weblogic.xml.security.UserInfo;

public class IdentityAssertion extends weblogic.xml.security.SecurityAssertion {
    private final UserInfo userInfo;

    public IdentityAssertion(UserInfo userInfo) {
        super(0);
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
