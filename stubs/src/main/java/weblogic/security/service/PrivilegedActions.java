// Stand-in for the host server's privileged actions: the kernel identity is the server's own
// subject.
package weblogic.security.service;

import java.security.PrivilegedAction;

import weblogic.security.acl.internal.AuthenticatedSubject;

public class PrivilegedActions {

    static final AuthenticatedSubject KERNEL_ID = new AuthenticatedSubject();

    public static PrivilegedAction getKernelIdentityAction() {
        return new PrivilegedAction() {
            public Object run() {
                return KERNEL_ID;
            }
        };
    }
}
