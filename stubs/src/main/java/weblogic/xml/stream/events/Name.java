// Stand-in for the host server's streaming-XML API: a qualified name (namespace URI, local name,
// prefix).
package weblogic.xml.stream.events;

import weblogic.xml.stream.XMLName;

public class Name implements XMLName {
    private final String namespaceUri;
    private final String localName;
    private final String prefix;

    public Name(String localName) {
        this(null, localName, null);
    }

    public Name(String namespaceUri, String localName) {
        this(namespaceUri, localName, null);
    }

    public Name(String namespaceUri, String localName, String prefix) {
        this.namespaceUri = namespaceUri;
        this.localName = localName;
        this.prefix = prefix;
    }

    public String getNamespaceUri() {
        return namespaceUri;
    }

    public String getLocalName() {
        return localName;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getQualifiedName() {
        return prefix == null || prefix.length() == 0 ? localName : prefix + ":" + localName;
    }

    public boolean equals(Object o) {
        if (!(o instanceof XMLName)) {
            return false;
        }
        XMLName n = (XMLName) o;
        String a = namespaceUri == null ? "" : namespaceUri;
        String b = n.getNamespaceUri() == null ? "" : n.getNamespaceUri();
        return a.equals(b) && localName.equals(n.getLocalName());
    }

    public int hashCode() {
        return localName.hashCode();
    }

    public String toString() {
        return namespaceUri == null || namespaceUri.length() == 0 ? getQualifiedName()
                : "['" + namespaceUri + "']:" + getQualifiedName();
    }
}
