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
    public CompiletimePlanHolder(com.bea.xml.SchemaTypeLoader typeLoader, boolean soapEncoded, boolean soap12, java.lang.Object namespacesOfInterest, java.lang.Object errors) {
    }
    public com.bea.xml.marshal.CompiletimeJavaType addJavaSignature(java.lang.String operationName, java.lang.Object[] parameterTypes, java.lang.String[] parameterNames) { return null; }
    public com.bea.xml.marshal.CompiletimeJavaType addJavaType(java.lang.Object javaType) { return null; }
    public com.bea.xml.marshal.MarshalPlan addMarshalPlan(com.bea.xml.marshal.CompiletimeJavaType javaType, com.bea.xml.marshal.CompiletimeXmlType xmlType) { return null; }
    public void addMarshalPlanForIncludedJavaType(com.bea.xml.marshal.CompiletimeJavaType includedType) { }
    public com.bea.xml.marshal.CompiletimeXmlType addMimeVoidType() { return null; }
    public com.bea.xml.marshal.CompiletimeXmlType addSchemaType(com.bea.xml.SchemaType schemaType, javax.xml.namespace.QName elementName) { return null; }
    public com.bea.xml.marshal.CompiletimeXmlType addSoapVoidType() { return null; }
    public void addSpecialMarshalPlan(com.bea.xml.marshal.MarshalPlan marshalPlan) { }
    public void addSpecialUnmarshalPlan(com.bea.xml.marshal.UnmarshalPlan unmarshalPlan) { }
    public com.bea.xml.marshal.UnmarshalPlan addUnmarshalPlan(com.bea.xml.marshal.CompiletimeJavaType javaType, com.bea.xml.marshal.CompiletimeXmlType xmlType) { return null; }
    public void addUnmarshalPlanForIncludedJavaType(com.bea.xml.marshal.CompiletimeJavaType includedType) { }
    public com.bea.xml.marshal.CompiletimeXmlType addWrappedType(com.bea.xml.SchemaType schemaType, javax.xml.namespace.QName name) { return null; }
    public com.bea.xml.marshal.CompiletimeXmlType addWsdlSignature(com.bea.xml.SchemaGlobalElement element, java.util.Map contentTypes) { return null; }
    public com.bea.xml.marshal.CompiletimeXmlType addWsdlSignature(javax.xml.namespace.QName operationName, com.bea.xml.SchemaType[] partTypes, javax.xml.namespace.QName[] partNames, java.util.Map contentTypes) { return null; }
    /** Protocol name to CompiletimePlanHolder. */
    public static void saveMapOfPlans(java.util.Map plans, com.bea.xml.marshal.PlanSaveContext saveContext) throws java.io.IOException {
        DataOutputStream out = saveContext.getOutput();
        out.writeInt(plans.size());
        for (Iterator it = plans.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            CompiletimePlanHolder holder = (CompiletimePlanHolder) e.getValue();
            out.writeUTF((String) e.getKey());
            out.writeUTF(holder._topMPlan == null ? "" : holder._topMPlan.getClass().getName());
            out.writeUTF(holder._topUPlan == null ? "" : holder._topUPlan.getClass().getName());
            if (holder._topMPlan != null)
                holder._topMPlan.saveCompiled(saveContext);
            if (holder._topUPlan != null)
                holder._topUPlan.saveCompiled(saveContext);
        }
        out.flush();
    }
    public void setTopMPlan(java.lang.Object marshalPlan) { _topMPlan = (MarshalPlan) marshalPlan; }
    public void setTopUPlan(java.lang.Object unmarshalPlan) { _topUPlan = (UnmarshalPlan) unmarshalPlan; }
}
