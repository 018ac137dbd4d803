// Stand-in for the host server's streaming-XML API: a start tag with its attributes and namespace
// declarations.
package weblogic.xml.stream.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.AttributeIterator;
import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLName;

public class StartElementEvent extends XMLEventBase implements StartElement {
    private final List attributes = new ArrayList();
    private final List namespaces = new ArrayList();

    public StartElementEvent(XMLName name) {
        super(XMLEvent.START_ELEMENT, name);
    }

    public void addAttribute(Attribute a) {
        if (a instanceof AttributeImpl && ((AttributeImpl) a).isNamespace()) {
            namespaces.add(a);
        } else {
            attributes.add(a);
        }
    }

    public void addNamespace(Attribute a) {
        namespaces.add(a);
    }

    public AttributeIterator getAttributes() {
        return new AttributeIteratorImpl(attributes);
    }

    public AttributeIterator getNamespaces() {
        return new AttributeIteratorImpl(namespaces);
    }

    public AttributeIterator getAttributesAndNamespaces() {
        List all = new ArrayList(namespaces);
        all.addAll(attributes);
        return new AttributeIteratorImpl(all);
    }

    public Attribute getAttributeByName(XMLName n) {
        for (int i = 0; i < attributes.size(); i++) {
            Attribute a = (Attribute) attributes.get(i);
            String u1 = a.getName().getNamespaceUri() == null ? "" : a.getName().getNamespaceUri();
            String u2 = n.getNamespaceUri() == null ? "" : n.getNamespaceUri();
            if (u1.equals(u2) && a.getName().getLocalName().equals(n.getLocalName())) {
                return a;
            }
        }
        return null;
    }

    /** The namespace this element declares for the prefix ("" for the default), or null. */
    public String getNamespaceUri(String prefix) {
        return (String) getNamespaceMap().get(prefix == null ? "" : prefix);
    }

    private Map inScope;

    /** The namespaces in scope at this element (its parents' and its own), when the reader knows them. */
    public void setNamespaceContext(Map inScope) {
        this.inScope = inScope;
    }

    /** The namespaces in scope when known, else those this element declares; prefix ("" default) to URI. */
    public Map getNamespaceMap() {
        Map m = inScope == null ? new HashMap() : new HashMap(inScope);
        for (int i = 0; i < namespaces.size(); i++) {
            Attribute a = (Attribute) namespaces.get(i);
            String p = "xmlns".equals(a.getName().getPrefix()) ? a.getName().getLocalName() : "";
            m.put(p, a.getValue());
        }
        return m;
    }
}
