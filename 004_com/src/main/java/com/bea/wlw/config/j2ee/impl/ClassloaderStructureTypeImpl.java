package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.ClassloaderStructureType;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

/**
 * An XML classloader-structure type.
 *
 * This is a complex type.
 */
public class ClassloaderStructureTypeImpl extends XmlComplexContentImpl implements ClassloaderStructureType
{
    /**
     * The schema type is handed unchanged to the base class.
     */
    public ClassloaderStructureTypeImpl(SchemaType sType)
    {
        // Has no state of its own; all content and typing come from the XmlComplexContentImpl
        // base.
        super(sType);
    }
}
