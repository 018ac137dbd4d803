// Stand-in for the vendor's XML binding (marshal) runtime: what an unmarshal plan reads from, the message's XML
// stream (the SOAP Body when the message has an envelope, else its top element).
package com.bea.xml.marshal;

import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

public class UnmarshalContext {
    private XMLInputStream _in;
    private boolean _hasEnvelope;

    public UnmarshalContext() {
    }
    public void complete() { }
    public void init(weblogic.xml.stream.XMLInputStream input, javax.xml.soap.SOAPMessage message, com.bea.xml.marshal.RuntimePlanHolder holder, com.bea.xml.SchemaTypeLoader typeLoader, boolean hasEnvelope, boolean soap12) {
        _in = input;
        _hasEnvelope = hasEnvelope;
    }

    /** The stream of the element the message's content is in: the Body of an envelope, past its Header. */
    public weblogic.xml.stream.XMLInputStream readSubstream() {
        try {
            toStart();
            if (_hasEnvelope) {
                _in.next();
                toStart();
                if ("Header".equals(_in.peek().getName().getLocalName())) {
                    _in.skipElement();
                    toStart();
                }
            }
            return _in.getSubStream();
        }
        catch (XMLStreamException e) {
            throw new XmlEncodingException(e);
        }
    }

    private void toStart() throws XMLStreamException {
        while (_in.hasNext() && _in.peek().getType() != XMLEvent.START_ELEMENT)
            _in.next();
        if (!_in.hasNext())
            throw new XMLStreamException("no element to read");
    }
}
