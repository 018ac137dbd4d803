// Stand-in for the process server's XML variable type: an XML value held by a process.
package com.bea.wli.variables;

import com.bea.xml.XmlObject;

public interface ProcessXML extends XmlObject {
}
