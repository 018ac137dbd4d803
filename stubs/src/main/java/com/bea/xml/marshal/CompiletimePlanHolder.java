// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies; the top plans
// of a holder are saved for RuntimePlanHolder.loadMapOfPlans.
package com.bea.xml.marshal;

import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.Map;

public class CompiletimePlanHolder {
    private MarshalPlan _topMPlan;
    private UnmarshalPlan _topUPlan;

    public CompiletimePlanHolder() {
    }
    public CompiletimePlanHolder(com.bea.xml.SchemaTypeLoader a0, boolean a1, boolean a2, java.lang.Object a3, java.lang.Object a4) {
    }
    public com.bea.xml.marshal.CompiletimeJavaType addJavaSignature(java.lang.String a0, java.lang.Object[] a1, java.lang.String[] a2) { return null; }
    public com.bea.xml.marshal.CompiletimeJavaType addJavaType(java.lang.Object a0) { return null; }
    public com.bea.xml.marshal.MarshalPlan addMarshalPlan(com.bea.xml.marshal.CompiletimeJavaType a0, com.bea.xml.marshal.CompiletimeXmlType a1) { return null; }
    public void addMarshalPlanForIncludedJavaType(com.bea.xml.marshal.CompiletimeJavaType a0) { }
    public com.bea.xml.marshal.CompiletimeXmlType addMimeVoidType() { return null; }
    public com.bea.xml.marshal.CompiletimeXmlType addSchemaType(com.bea.xml.SchemaType a0, javax.xml.namespace.QName a1) { return null; }
    public com.bea.xml.marshal.CompiletimeXmlType addSoapVoidType() { return null; }
    public void addSpecialMarshalPlan(com.bea.xml.marshal.MarshalPlan a0) { }
    public void addSpecialUnmarshalPlan(com.bea.xml.marshal.UnmarshalPlan a0) { }
    public com.bea.xml.marshal.UnmarshalPlan addUnmarshalPlan(com.bea.xml.marshal.CompiletimeJavaType a0, com.bea.xml.marshal.CompiletimeXmlType a1) { return null; }
    public void addUnmarshalPlanForIncludedJavaType(com.bea.xml.marshal.CompiletimeJavaType a0) { }
    public com.bea.xml.marshal.CompiletimeXmlType addWrappedType(com.bea.xml.SchemaType a0, javax.xml.namespace.QName a1) { return null; }
    public com.bea.xml.marshal.CompiletimeXmlType addWsdlSignature(com.bea.xml.SchemaGlobalElement a0, java.util.Map a1) { return null; }
    public com.bea.xml.marshal.CompiletimeXmlType addWsdlSignature(javax.xml.namespace.QName a0, com.bea.xml.SchemaType[] a1, javax.xml.namespace.QName[] a2, java.util.Map a3) { return null; }
    /** Protocol name to CompiletimePlanHolder. */
    public static void saveMapOfPlans(java.util.Map a0, com.bea.xml.marshal.PlanSaveContext a1) throws java.io.IOException {
        DataOutputStream out = a1.getOutput();
        out.writeInt(a0.size());
        for (Iterator it = a0.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            CompiletimePlanHolder holder = (CompiletimePlanHolder) e.getValue();
            out.writeUTF((String) e.getKey());
            out.writeUTF(holder._topMPlan == null ? "" : holder._topMPlan.getClass().getName());
            out.writeUTF(holder._topUPlan == null ? "" : holder._topUPlan.getClass().getName());
            if (holder._topMPlan != null)
                holder._topMPlan.saveCompiled(a1);
            if (holder._topUPlan != null)
                holder._topUPlan.saveCompiled(a1);
        }
        out.flush();
    }
    public void setTopMPlan(java.lang.Object a0) { _topMPlan = (MarshalPlan) a0; }
    public void setTopUPlan(java.lang.Object a0) { _topUPlan = (UnmarshalPlan) a0; }
}
