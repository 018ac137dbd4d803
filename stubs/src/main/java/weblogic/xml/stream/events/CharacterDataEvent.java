// Stand-in for the host server's streaming-XML API: text (white space only: a space event).
package weblogic.xml.stream.events;

import weblogic.xml.stream.Space;
import weblogic.xml.stream.XMLEvent;

public class CharacterDataEvent extends XMLEventBase implements Space {
    private final String content;

    public CharacterDataEvent(String content, boolean space) {
        super(space ? XMLEvent.SPACE : XMLEvent.CHARACTER_DATA, null);
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public boolean hasContent() {
        return content != null && content.length() > 0;
    }

    public boolean ignorable() {
        return type == XMLEvent.SPACE;
    }

    public String toString() {
        return getTypeAsString() + " '" + content + "'";
    }
}
