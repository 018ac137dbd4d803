// Stand-in for the host server's XmlWriterImpl (com.bea.xml.pure.impl).
package com.bea.xml.pure.impl;

public class XmlWriterImpl {
}
