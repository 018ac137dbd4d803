// Stand-in for the XMLBeans types generated from the public SOAP 1.2 envelope schema: signatures their callers use.
package com.bea.xml.wsschema.soap12Env;

public interface Detail extends com.bea.xml.XmlObject {
    public static class Factory {
        public Factory() {
        }
        public static java.lang.Object parse(java.lang.String a0) throws com.bea.xml.XmlException { return null; }
    }
}
