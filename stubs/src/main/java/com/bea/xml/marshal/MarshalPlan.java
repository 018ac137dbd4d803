// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class MarshalPlan {
    public MarshalPlan() {
    }
    public void loadForRuntime(com.bea.xml.marshal.PlanLoadContext loadContext) throws java.io.IOException { }
    public void marshal(java.lang.Object object, com.bea.xml.marshal.MarshalContext context) { }
    public void saveCompiled(com.bea.xml.marshal.PlanSaveContext saveContext) throws java.io.IOException { }
}
