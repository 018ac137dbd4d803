// Stand-in for the vendor's XML binding (marshal) runtime: what a marshal plan writes to, the message's XML writer.
package com.bea.xml.marshal;

import com.bea.xml.pure.XMLWriter;

import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.AttributeIterator;
import weblogic.xml.stream.CharacterData;
import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;

public class MarshalContext {
    private XMLWriter _writer;

    public MarshalContext() {
    }
    public void complete() {
        try {
            _writer.flush();
        }
        catch (com.bea.xml.pure.XMLStreamException e) {
            throw new MarshalException(e);
        }
    }
    /** The writer is the com.bea.xml.pure.XMLWriter the message is written to. */
    public void init(com.bea.xml.marshal.RuntimePlanHolder holder, java.lang.Object writer, javax.xml.soap.SOAPMessage message, boolean soap12) {
        _writer = (XMLWriter) writer;
    }
    public void startSecondPass(java.lang.Object writer) {
        _writer = (XMLWriter) writer;
    }
    public boolean wasThisPassAborted() { return false; }

    /**
     * Writes the elements, namespaces, attributes and text of the stream to the writer (the stream is a fragment
     * of the message: its document events, comments and processing instructions are not written).
     */
    public void writeCopyOfXMLInputStream(weblogic.xml.stream.XMLInputStream input, boolean writeRootElement) {
        try {
            while (input.hasNext()) {
                XMLEvent ev = input.next();
                switch (ev.getType()) {
                case XMLEvent.START_ELEMENT:
                    StartElement se = (StartElement) ev;
                    XMLName name = se.getName();
                    _writer.writeStartElement(name.getPrefix(), name.getLocalName(), name.getNamespaceUri());
                    for (AttributeIterator it = se.getNamespaces(); it.hasNext();) {
                        Attribute ns = it.next();
                        String prefix = ns.getName().getLocalName();
                        _writer.sugestNamespacePrefix(ns.getValue(), "xmlns".equals(prefix) ? "" : prefix);
                    }
                    for (AttributeIterator it = se.getAttributes(); it.hasNext();) {
                        Attribute at = it.next();
                        _writer.writeAttribute(at.getName().getNamespaceUri(), at.getName().getLocalName(), at.getValue());
                    }
                    break;
                case XMLEvent.END_ELEMENT:
                    _writer.writeEndElement(ev.getName().getNamespaceUri(), ev.getName().getLocalName());
                    break;
                case XMLEvent.CHARACTER_DATA:
                case XMLEvent.SPACE:
                    _writer.writeCharacterData(((CharacterData) ev).getContent());
                    break;
                default:
                    break;
                }
            }
        }
        catch (Exception e) {
            throw new MarshalException(e);
        }
    }
}
