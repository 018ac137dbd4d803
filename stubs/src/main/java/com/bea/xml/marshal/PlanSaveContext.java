// Stand-in for the vendor's XML binding (marshal) runtime: where the compiler writes the plans of an operation
// (see CompiletimePlanHolder.saveMapOfPlans).
package com.bea.xml.marshal;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public class PlanSaveContext {
    private DataOutputStream _out;

    public PlanSaveContext() {
        this(new ByteArrayOutputStream());
    }
    public PlanSaveContext(java.io.ByteArrayOutputStream out) {
        _out = new DataOutputStream(out);
    }

    DataOutputStream getOutput() {
        return _out;
    }
}
