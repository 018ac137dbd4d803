// Stand-in for the XMLBeans types generated from the vendor's WSDL extension schemas (JMS binding, conversation): signatures their callers use.
package org.openuri.x2002.x04.wsdl.jms;

public interface AddressType extends com.bea.xml.XmlObject {
    /**
     * Always null, and setLocation stores nothing; generated XMLBeans types read and write the
     * document.
     */
    default java.lang.String getLocation() { return null; }
    default void setLocation(java.lang.String location) { }
}
