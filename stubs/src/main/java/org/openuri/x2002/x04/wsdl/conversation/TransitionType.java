// Stand-in for the XMLBeans types generated from the vendor's WSDL extension schemas (JMS binding, conversation): signatures their callers use.
package org.openuri.x2002.x04.wsdl.conversation;

public interface TransitionType extends com.bea.xml.XmlObject {
    /**
     * Always null here; a generated XMLBeans type reads the phase from its document.
     */
    default java.lang.Object getPhase() { return null; }
}
