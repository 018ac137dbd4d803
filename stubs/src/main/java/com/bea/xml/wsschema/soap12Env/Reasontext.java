// Stand-in for the XMLBeans types generated from the public SOAP 1.2 envelope schema: signatures their callers use.
package com.bea.xml.wsschema.soap12Env;

public interface Reasontext extends com.bea.xml.XmlObject {
    default void set(java.lang.String a0) { }
    default void setLang(java.lang.String a0) { }
}
