package com.bea.wlw.runtime.core.config.impl;

import com.bea.wlw.runtime.core.config.CompileTimeServiceType;
import com.bea.xml.SchemaType;

/**
 * An XML compileTimeServiceType(@http://www.bea.com/2003/03/wlw/config/).
 * <br/>
 * This is a complex type.
 */
public class CompileTimeServiceTypeImpl extends RunTimeServiceTypeImpl implements CompileTimeServiceType {
    /**
     * Adds no members; all element and attribute access comes from the run-time service type it
     * extends.
     */
    public CompileTimeServiceTypeImpl(SchemaType sType) {
        super(sType);
    }
}
