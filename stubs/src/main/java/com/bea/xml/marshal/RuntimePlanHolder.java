// Stand-in for the vendor's XML binding (marshal) runtime: the plans of one message for one protocol, loaded from
// what CompiletimePlanHolder.saveMapOfPlans wrote (per protocol name: the classes of the top marshal and unmarshal
// plans, then whatever each plan saves of itself).
package com.bea.xml.marshal;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RuntimePlanHolder {
    private MarshalPlan _topMPlan;
    private UnmarshalPlan _topUPlan;

    public RuntimePlanHolder() {
    }
    public com.bea.xml.marshal.MarshalPlan getTopMPlan() { return _topMPlan; }
    public com.bea.xml.marshal.UnmarshalPlan getTopUPlan() { return _topUPlan; }

    /** Protocol name to RuntimePlanHolder. */
    public static java.util.Map loadMapOfPlans(com.bea.xml.marshal.PlanLoadContext loadContext) throws java.io.IOException {
        DataInputStream in = loadContext.getInput();
        Map plans = new HashMap();
        for (int n = in.readInt(); n > 0; n--) {
            String name = in.readUTF();
            RuntimePlanHolder holder = new RuntimePlanHolder();
            holder._topMPlan = (MarshalPlan) newPlan(in.readUTF(), loadContext);
            holder._topUPlan = (UnmarshalPlan) newPlan(in.readUTF(), loadContext);
            if (holder._topMPlan != null)
                holder._topMPlan.loadForRuntime(loadContext);
            if (holder._topUPlan != null)
                holder._topUPlan.loadForRuntime(loadContext);
            plans.put(name, holder);
        }
        return plans;
    }

    private static Object newPlan(String className, PlanLoadContext context) throws IOException {
        if (className.length() == 0)
            return null;
        try {
            ClassLoader cl = context.getClassLoader();
            Class c = cl != null ? Class.forName(className, true, cl) : Class.forName(className);
            return c.getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e) {
            throw (IOException) new IOException("cannot create plan " + className).initCause(e);
        }
    }
}
