// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class UnmarshalContext {
    public UnmarshalContext() {
    }
    public void complete() { }
    public void init(weblogic.xml.stream.XMLInputStream a0, javax.xml.soap.SOAPMessage a1, com.bea.xml.marshal.RuntimePlanHolder a2, com.bea.xml.SchemaTypeLoader a3, boolean a4, boolean a5) { }
    public weblogic.xml.stream.XMLInputStream readSubstream() { return null; }
}
