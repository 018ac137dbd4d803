// Stand-in for the host server's WS-Security library: what a secured message was found to assert. Type codes:
// 0 identity (a username token), 2 integrity (a signature), 4 confidentiality (an encryption).
package weblogic.xml.security;

public class SecurityAssertion {
    private final int typeCode;

    public SecurityAssertion() {
        this(0);
    }

    protected SecurityAssertion(int typeCode) {
        this.typeCode = typeCode;
    }

    public int getAssertionTypeCode() {
        return typeCode;
    }
}
