// Stand-in for the host server's streaming-XML API: makes names, attributes and events.
package weblogic.xml.stream;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import weblogic.xml.stream.events.AttributeImpl;
import weblogic.xml.stream.events.AttributeIteratorImpl;
import weblogic.xml.stream.events.CharacterDataEvent;
import weblogic.xml.stream.events.DocumentEvent;
import weblogic.xml.stream.events.EndElementEvent;
import weblogic.xml.stream.events.Name;
import weblogic.xml.stream.events.StartElementEvent;

public class ElementFactory {
    private static final ElementFactory DEFAULT = new ElementFactory();

    public static ElementFactory getDefaultFactory() {
        return DEFAULT;
    }

    public static XMLName createXMLName(String localName) {
        return new Name(localName);
    }

    public static XMLName createXMLName(String namespaceUri, String localName) {
        return new Name(namespaceUri, localName);
    }

    public static XMLName createXMLName(String namespaceUri, String localName, String prefix) {
        return new Name(namespaceUri, localName, prefix);
    }

    public static Attribute createAttribute(XMLName name, String value) {
        return new AttributeImpl(name, value);
    }

    public static Attribute createAttribute(String localName, String value) {
        return new AttributeImpl(new Name(localName), value);
    }

    public static Attribute createAttribute(String namespaceUri, String localName, String value) {
        return new AttributeImpl(new Name(namespaceUri, localName), value);
    }

    /** A namespace declaration: xmlns:prefix="uri", or xmlns="uri" for a null prefix. */
    public static Attribute createNamespaceAttribute(String prefix, String namespaceUri) {
        if (prefix == null || prefix.length() == 0) {
            return new AttributeImpl(new Name(null, "xmlns", null), namespaceUri);
        }
        return new AttributeImpl(new Name(null, prefix, "xmlns"), namespaceUri);
    }

    public static AttributeIterator createAttributeIterator(Iterator attributes) {
        List list = new ArrayList();
        while (attributes != null && attributes.hasNext()) {
            list.add(attributes.next());
        }
        return new AttributeIteratorImpl(list);
    }

    public static StartElement createStartElement(XMLName name) {
        return new StartElementEvent(name);
    }

    public static StartElement createStartElement(XMLName name, AttributeIterator attributes) {
        StartElementEvent e = new StartElementEvent(name);
        while (attributes != null && attributes.hasNext()) {
            e.addAttribute(attributes.next());
        }
        return e;
    }

    public static EndElement createEndElement(XMLName name) {
        return new EndElementEvent(name);
    }

    public static CharacterData createCharacterData(String text) {
        return new CharacterDataEvent(text, false);
    }

    public static Space createSpace(String text) {
        return new CharacterDataEvent(text, true);
    }

    public static StartDocument createStartDocument() {
        return new DocumentEvent(true);
    }

    public static EndDocument createEndDocument() {
        return new DocumentEvent(false);
    }
}
