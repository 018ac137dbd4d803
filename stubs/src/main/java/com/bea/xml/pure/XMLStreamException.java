// Stand-in for the vendor's streaming XML writer API (com.bea.xml.pure): a failure to write XML.
package com.bea.xml.pure;

import java.io.IOException;

public class XMLStreamException extends IOException {
    public XMLStreamException(String msg) {
        super(msg);
    }

    public XMLStreamException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
