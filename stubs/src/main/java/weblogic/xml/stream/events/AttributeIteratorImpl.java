// Stand-in for the host server's streaming-XML API: an iterator over attributes.
package weblogic.xml.stream.events;

import java.util.List;

import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.AttributeIterator;

public class AttributeIteratorImpl implements AttributeIterator {
    private final List list;
    private int i = 0;

    public AttributeIteratorImpl(List list) {
        this.list = list;
    }

    public Attribute next() {
        return (Attribute) list.get(i++);
    }

    public boolean hasNext() {
        return i < list.size();
    }

    public Attribute peek() {
        return hasNext() ? (Attribute) list.get(i) : null;
    }

    public void skip() {
        i++;
    }
}
