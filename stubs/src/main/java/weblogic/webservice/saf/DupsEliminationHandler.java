// Stand-in for the host server's web-service stack: the duplicate check of received reliable
// messages. A message is known by the message id of its reliability headers (SAFHandler writes
// them); an id seen before, within the time to live given when it was first seen, is a
// duplicate. The ids are kept in memory.
package weblogic.webservice.saf;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DupsEliminationHandler {
    /** Message id to the time (milliseconds) until which it counts as seen. */
    private static final Map SEEN = new HashMap();

    public DupsEliminationHandler() {
    }

    /**
     * headers: the SOAP Header elements of the received message; timeToLive: seconds an id is kept.
     * The response headers acknowledge the message: a Header element holding wsr:Acknowledgment.
     */
    public static synchronized DupsEliminationResult checkForDups(Element[] headers, long timeToLive) {
        Element messageId = null;
        for (int i = 0; headers != null && i < headers.length && messageId == null; i++) {
            NodeList ids = headers[i].getElementsByTagNameNS(SAFHandler.NS, "MessageId");
            if (ids.getLength() > 0) {
                messageId = (Element) ids.item(0);
            }
        }
        if (messageId == null) {
            return new DupsEliminationResult("Client", "the reliable message has no message id", null, false);
        }
        String id = messageId.getTextContent().trim();
        long now = System.currentTimeMillis();
        for (Iterator i = SEEN.values().iterator(); i.hasNext(); ) {
            if (((Long) i.next()).longValue() < now) {
                i.remove();
            }
        }
        boolean dup = SEEN.containsKey(id);
        if (!dup) {
            SEEN.put(id, new Long(now + timeToLive * 1000L));
        }

        Element received = (Element) messageId.getParentNode();
        Document doc = SAFHandler.newDocument();
        Element header = doc.createElementNS(received.getNamespaceURI(), received.getPrefix() == null ? "Header" : received.getPrefix() + ":Header");
        header.setAttributeNS("http://www.w3.org/2000/xmlns/", received.getPrefix() == null ? "xmlns" : "xmlns:" + received.getPrefix(), received.getNamespaceURI());
        header.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:wsr", SAFHandler.NS);
        Element ack = doc.createElementNS(SAFHandler.NS, "wsr:Acknowledgment");
        Element ref = doc.createElementNS(SAFHandler.NS, "wsr:RefToMessageId");
        ref.setTextContent(id);
        ack.appendChild(ref);
        header.appendChild(ack);
        doc.appendChild(header);
        return new DupsEliminationResult(null, null, new Element[] { header }, dup);
    }
}
