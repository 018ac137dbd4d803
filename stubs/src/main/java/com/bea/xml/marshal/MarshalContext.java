// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class MarshalContext {
    public MarshalContext() {
    }
    public void complete() { }
    public void init(com.bea.xml.marshal.RuntimePlanHolder a0, java.lang.Object a1, javax.xml.soap.SOAPMessage a2, boolean a3) { }
    public void startSecondPass(java.lang.Object a0) { }
    public boolean wasThisPassAborted() { return false; }
    public void writeCopyOfXMLInputStream(weblogic.xml.stream.XMLInputStream a0, boolean a1) { }
}
