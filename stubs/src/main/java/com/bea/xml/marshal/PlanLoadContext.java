// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class PlanLoadContext {
    public PlanLoadContext() {
    }
    public PlanLoadContext(java.io.InputStream a0, com.bea.xml.SchemaTypeLoader a1, java.lang.ClassLoader a2, java.lang.Object a3) {
    }
    public java.lang.Object getXMap() { return null; }
}
