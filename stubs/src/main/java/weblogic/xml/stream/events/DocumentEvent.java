// Stand-in for the host server's streaming-XML API: the start or the end of a document.
package weblogic.xml.stream.events;

import weblogic.xml.stream.EndDocument;
import weblogic.xml.stream.StartDocument;
import weblogic.xml.stream.XMLEvent;

public class DocumentEvent extends XMLEventBase implements StartDocument, EndDocument {
    public DocumentEvent(boolean start) {
        super(start ? XMLEvent.START_DOCUMENT : XMLEvent.END_DOCUMENT, null);
    }

    public String getSystemId() {
        return null;
    }

    public String getCharacterEncodingScheme() {
        return "UTF-8";
    }

    public boolean isStandalone() {
        return false;
    }

    public String getVersion() {
        return "1.0";
    }
}
