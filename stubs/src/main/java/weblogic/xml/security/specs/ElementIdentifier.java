// Stand-in for the host server's WS-Security library: an element by name, restricted to the body or the header (or
// anywhere when the restriction is null).
package weblogic.xml.security.specs;

import javax.xml.namespace.QName;

public class ElementIdentifier {
    private final QName name;
    private final String restriction;

    public ElementIdentifier() {
        this(null, null);
    }

    public ElementIdentifier(QName name, String restriction) {
        this.name = name;
        this.restriction = restriction;
    }

    /** The element name, as the element name sets of SecureSoapInputStream hold it. */
    public Object getXMLName() {
        return name;
    }

    public QName getQName() {
        return name;
    }

    public String getRestriction() {
        return restriction;
    }

    public boolean equals(Object o) {
        return o instanceof ElementIdentifier && java.util.Objects.equals(name, ((ElementIdentifier) o).name)
                && java.util.Objects.equals(restriction, ((ElementIdentifier) o).restriction);
    }

    public int hashCode() {
        return java.util.Objects.hash(name, restriction);
    }

    public String toString() {
        return (restriction == null ? "" : restriction + ":") + name;
    }
}
