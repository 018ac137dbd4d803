// Stand-in for the vendor's streaming XML writer API (com.bea.xml.pure): writes elements,
// attributes and text, declaring namespaces as needed, with preferred prefixes that callers
// suggest.
package com.bea.xml.pure;

import java.io.Writer;

public interface XMLWriter {
    void writeStartElement(String prefix, String localName, String namespaceUri) throws XMLStreamException;

    void writeEndElement(String namespaceUri, String localName) throws XMLStreamException;

    void writeAttribute(String namespaceUri, String localName, String value) throws XMLStreamException;

    void writeCharacterData(String text) throws XMLStreamException;

    void writeComment(String text) throws XMLStreamException;

    void writeProcessingInstruction(String target, String data) throws XMLStreamException;

    /** Prefers the prefix for the namespace; inside an open start tag it also declares it there. */
    void sugestNamespacePrefix(String namespaceUri, String prefix);

    /** Takes the namespaces suggested so far as declared already (by an enclosing document). */
    void doNotRedeclarePreviouslySugestedNamespaces();

    void reset(Writer out);

    void flush() throws XMLStreamException;

    void close() throws XMLStreamException;
}
