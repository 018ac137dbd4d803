// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class UnmarshalPlan {
    public UnmarshalPlan() {
    }
    public void loadForRuntime(com.bea.xml.marshal.PlanLoadContext loadContext) throws java.io.IOException { }
    public void saveCompiled(com.bea.xml.marshal.PlanSaveContext saveContext) throws java.io.IOException { }
    public java.lang.Object unmarshal(com.bea.xml.marshal.UnmarshalContext context) { return null; }
}
