// Stand-in for the XMLBeans types generated from the vendor's WSDL extension schemas (JMS binding, conversation): signatures their callers use.
package org.openuri.x2002.x04.wsdl.jms;

public interface OperationType extends com.bea.xml.XmlObject {
}
