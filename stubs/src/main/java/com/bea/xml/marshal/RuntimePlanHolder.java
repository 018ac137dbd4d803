// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class RuntimePlanHolder {
    public RuntimePlanHolder() {
    }
    public com.bea.xml.marshal.MarshalPlan getTopMPlan() { return null; }
    public com.bea.xml.marshal.UnmarshalPlan getTopUPlan() { return null; }
    public static java.util.Map loadMapOfPlans(com.bea.xml.marshal.PlanLoadContext a0) throws java.io.IOException { return null; }
}
