// Stand-in for the host server's XMLWriter (com.bea.xml.pure).
package com.bea.xml.pure;

public interface XMLWriter {
}
