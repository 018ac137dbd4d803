/*
 * Holds one int value of the schema type it is built with; JavaIntHolderEx supplies storage and
 * conversion, and both constructors pass the type through.
 */
package com.bea.x2003.x03.controls.impl;

import com.bea.xml.SchemaType;

/**
 * This is an atomic int type.
 */
public class PalettePriorityTypeImpl extends com.bea.xbean.values.JavaIntHolderEx implements com.bea.x2003.x03.controls.PalettePriorityType
{
    
    public PalettePriorityTypeImpl(SchemaType sType)
    {
        super(sType, false);
    }
    
    protected PalettePriorityTypeImpl(SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
