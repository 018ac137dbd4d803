// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class MarshalPlan {
    public MarshalPlan() {
    }
    public void loadForRuntime(com.bea.xml.marshal.PlanLoadContext a0) throws java.io.IOException { }
    public void marshal(java.lang.Object a0, com.bea.xml.marshal.MarshalContext a1) { }
    public void saveCompiled(com.bea.xml.marshal.PlanSaveContext a0) throws java.io.IOException { }
}
