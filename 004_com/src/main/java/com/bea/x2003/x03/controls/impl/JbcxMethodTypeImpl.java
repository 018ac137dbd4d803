/*
 * Holds a string value restricted to an enumeration, the type of the method-location attribute in
 * MethodTagTypeImpl; JavaStringEnumerationHolderEx supplies all behavior.
 */
package com.bea.x2003.x03.controls.impl;

import com.bea.x2003.x03.controls.JbcxMethodType;
import com.bea.xml.SchemaType;

/**
 * This is an atomic string enumeration type.
 */
public class JbcxMethodTypeImpl extends com.bea.xbean.values.JavaStringEnumerationHolderEx implements JbcxMethodType {
    
    public JbcxMethodTypeImpl(SchemaType sType) {
        super(sType, false);
    }
    
    protected JbcxMethodTypeImpl(SchemaType sType, boolean b) {
        super(sType, b);
    }
}
