// Stand-in for the XMLBeans types generated from the public SOAP 1.2 envelope schema: signatures their callers use.
package com.bea.xml.wsschema.soap12Env;

public interface Faultcode extends com.bea.xml.XmlObject {
    default void setValue(javax.xml.namespace.QName a0) { }
}
