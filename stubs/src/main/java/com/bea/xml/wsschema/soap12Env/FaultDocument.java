// Stand-in for the XMLBeans types generated from the public SOAP 1.2 envelope schema: signatures their callers use.
package com.bea.xml.wsschema.soap12Env;

public interface FaultDocument extends com.bea.xml.XmlObject {
    com.bea.xml.SchemaType type = null;
    default com.bea.xml.wsschema.soap12Env.Fault getFault() { return null; }
    public static class Factory {
        public Factory() {
        }
        public static com.bea.xml.wsschema.soap12Env.FaultDocument parse(weblogic.xml.stream.XMLInputStream a0) { return null; }
    }
}
