// Stand-in for the host server's streaming-XML API: the common part of the stream events.
package weblogic.xml.stream.events;

import weblogic.xml.stream.Location;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLName;

public class XMLEventBase implements XMLEvent {
    protected int type;
    protected XMLName name;
    protected Location location;

    public XMLEventBase(int type, XMLName name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public XMLName getSchemaType() {
        return null;
    }

    public String getTypeAsString() {
        switch (type) {
            case START_ELEMENT: return "START_ELEMENT";
            case END_ELEMENT: return "END_ELEMENT";
            case CHARACTER_DATA: return "CHARACTER_DATA";
            case SPACE: return "SPACE";
            case COMMENT: return "COMMENT";
            case PROCESSING_INSTRUCTION: return "PROCESSING_INSTRUCTION";
            case START_DOCUMENT: return "START_DOCUMENT";
            case END_DOCUMENT: return "END_DOCUMENT";
            default: return "XML_EVENT";
        }
    }

    public XMLName getName() {
        return name;
    }

    public boolean hasName() {
        return name != null;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public boolean isStartElement() { return type == START_ELEMENT; }
    public boolean isEndElement() { return type == END_ELEMENT; }
    public boolean isEntityReference() { return type == ENTITY_REFERENCE; }
    public boolean isStartPrefixMapping() { return type == START_PREFIX_MAPPING; }
    public boolean isEndPrefixMapping() { return type == END_PREFIX_MAPPING; }
    public boolean isChangePrefixMapping() { return type == CHANGE_PREFIX_MAPPING; }
    public boolean isProcessingInstruction() { return type == PROCESSING_INSTRUCTION; }
    public boolean isCharacterData() { return type == CHARACTER_DATA || type == SPACE; }
    public boolean isSpace() { return type == SPACE; }
    public boolean isNull() { return type == NULL_ELEMENT; }
    public boolean isStartDocument() { return type == START_DOCUMENT; }
    public boolean isEndDocument() { return type == END_DOCUMENT; }

    public String toString() {
        return getTypeAsString() + (name == null ? "" : " " + name);
    }
}
