// Stand-in for the XMLBeans types generated from the public SOAP 1.2 envelope schema: signatures their callers use.
package com.bea.xml.wsschema.soap12Env;

public interface Faultreason extends com.bea.xml.XmlObject {
    default com.bea.xml.wsschema.soap12Env.Reasontext addNewText() { return null; }
}
