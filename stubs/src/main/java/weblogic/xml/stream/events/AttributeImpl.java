// Stand-in for the host server's streaming-XML API: an attribute (or a namespace declaration,
// whose name has the prefix "xmlns", or is "xmlns" for the default namespace).
package weblogic.xml.stream.events;

import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.XMLName;

public class AttributeImpl implements Attribute {
    private final XMLName name;
    private final String value;

    public AttributeImpl(XMLName name, String value) {
        this.name = name;
        this.value = value;
    }

    public XMLName getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return "CDATA";
    }

    public XMLName getSchemaType() {
        return null;
    }

    public boolean isNamespace() {
        return "xmlns".equals(name.getPrefix())
            || ((name.getPrefix() == null || name.getPrefix().length() == 0) && "xmlns".equals(name.getLocalName()));
    }

    public String toString() {
        return name.getQualifiedName() + "='" + value + "'";
    }
}
