// Stand-in for the XMLBeans types generated from the public SOAP 1.2 envelope schema: signatures their callers use.
package com.bea.xml.wsschema.soap12Env;

public interface Fault extends com.bea.xml.XmlObject {
    default com.bea.xml.wsschema.soap12Env.Faultcode addNewCode() { return null; }
    default com.bea.xml.wsschema.soap12Env.Detail addNewDetail() { return null; }
    default com.bea.xml.wsschema.soap12Env.Faultreason addNewReason() { return null; }
    default com.bea.xml.wsschema.soap12Env.Detail getDetail() { return null; }
    default boolean isSetDetail() { return false; }
    default void setDetail(java.lang.Object a0) { }
    default void setRole(java.lang.String a0) { }
    public static class Factory {
        public Factory() {
        }
        public static com.bea.xml.wsschema.soap12Env.Fault newInstance() { return null; }
    }
}
