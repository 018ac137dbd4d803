/*
 * Holds a string-valued simple type restricted by a schema. Both constructors pass the schema type
 * and a flag to JavaStringHolderEx, and the public constructor always passes false.
 */
package com.bea.x2003.x03.controls.impl;

/**
 * An XML ControlGroupNameType(@http://www.bea.com/2003/03/controls/).
 *
 * This is a restriction of {@link com.bea.x2003.x03.controls.ControlGroupNameType}.
 */
public class ControlGroupNameTypeImpl extends com.bea.xbean.values.JavaStringHolderEx implements com.bea.x2003.x03.controls.ControlGroupNameType
{
    public ControlGroupNameTypeImpl(com.bea.xml.SchemaType sType)
    {
        super(sType, false);
    }

    protected ControlGroupNameTypeImpl(com.bea.xml.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
