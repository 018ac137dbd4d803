// Stand-in for the host server's streaming-XML API: hands out input streams over text or bytes and
// takes them back when their user is done (closing them).
package weblogic.xml.stream.util;

import java.io.InputStream;
import java.io.Reader;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLInputStreamFactory;
import weblogic.xml.stream.XMLStreamException;

public class RecyclingFactory {
    public XMLInputStream remove(InputStream in) throws XMLStreamException {
        return XMLInputStreamFactory.newInstance().newInputStream(in);
    }

    public XMLInputStream remove(Reader in) throws XMLStreamException {
        return XMLInputStreamFactory.newInstance().newInputStream(in);
    }

    public void add(XMLInputStream stream) throws XMLStreamException {
        stream.close();
    }
}
