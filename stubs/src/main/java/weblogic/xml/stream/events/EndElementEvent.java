// Stand-in for the host server's streaming-XML API: an end tag.
package weblogic.xml.stream.events;

import weblogic.xml.stream.EndElement;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLName;

public class EndElementEvent extends XMLEventBase implements EndElement {
    public EndElementEvent(XMLName name) {
        super(XMLEvent.END_ELEMENT, name);
    }
}
