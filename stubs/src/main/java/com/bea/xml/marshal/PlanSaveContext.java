// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class PlanSaveContext {
    public PlanSaveContext() {
    }
    public PlanSaveContext(java.io.ByteArrayOutputStream a0) {
    }
}
