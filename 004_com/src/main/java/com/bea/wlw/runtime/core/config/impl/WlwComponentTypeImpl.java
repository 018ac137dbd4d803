/*
 * Typed binding for the wlwComponentType string enumeration, with all value handling inherited
 * from JavaStringEnumerationHolderEx; the public constructor fixes the base flag to false, while
 * the protected one lets subclasses choose it.
 */
package com.bea.wlw.runtime.core.config.impl;

import com.bea.wlw.runtime.core.config.WlwComponentType;
import com.bea.xbean.values.JavaStringEnumerationHolderEx;
import com.bea.xml.SchemaType;

/**
 * An XML wlwComponentType.
 *
 * This is a string enumeration type.
 */
public class WlwComponentTypeImpl extends JavaStringEnumerationHolderEx implements WlwComponentType {
    public WlwComponentTypeImpl(SchemaType sType) {
        super(sType, false);
    }
    
        protected WlwComponentTypeImpl(SchemaType sType, boolean b) {
        super(sType, b);
    }
}
