package com.bea.x2003.x03.controls.impl;

/**
 * An XML AttributeGroupType(@http://www.bea.com/2003/03/controls/).
 *
 * This is a enumerated restriction of {@link com.bea.x2003.x03.controls.AttributeGroupType}.
 */
public class AttributeGroupTypeImpl extends com.bea.xbean.values.JavaStringEnumerationHolderEx implements com.bea.x2003.x03.controls.AttributeGroupType
{
    /**
     * Builds a holder whose value must be one of the enumeration's strings; the false flag is
     * passed straight to the superclass.
     */
    public AttributeGroupTypeImpl(com.bea.xml.SchemaType sType)
    {
        super(sType, false);
    }

    /**
     * Lets subclasses choose the superclass flag themselves instead of the fixed false.
     */
    protected AttributeGroupTypeImpl(com.bea.xml.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
