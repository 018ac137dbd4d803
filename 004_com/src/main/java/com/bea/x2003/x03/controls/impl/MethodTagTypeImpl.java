/*
 * Reads and writes the enumerated method-location attribute of a method-tag element, on top of the
 * tag behavior inherited from BaseTagTypeImpl. Each accessor locks on monitor(), runs
 * check_orphaned, and addresses the attribute through the single QName field. The plain getter and
 * setter work with JbcxMethodType.Enum constants through SimpleValue, while the x-variants pass
 * whole JbcxMethodType values. Reads fall back to the schema default, and isSet sees only a stored
 * attribute.
 */
package com.bea.x2003.x03.controls.impl;

import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;

import javax.xml.namespace.QName;

/**
 * An XML method-tag(@http://www.bea.com/2003/03/controls/).
 *
 * This is a complex type.
 */
public class MethodTagTypeImpl extends com.bea.x2003.x03.controls.impl.BaseTagTypeImpl implements com.bea.x2003.x03.controls.MethodTagType
{
    
    public MethodTagTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    private static final QName METHODLOCATION$0 = 
        new QName("", "method-location");
    
    
    /**
     * Gets the "method-location" attribute
     */
    public com.bea.x2003.x03.controls.JbcxMethodType.Enum getMethodLocation()
    {
        // Lookup order is stored attribute, then schema default. With neither, this returns null,
        // unlike the boolean getter in ControlTagTypeImpl, which falls back to false. The result
        // of getEnumValue is cast to JbcxMethodType.Enum.
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(METHODLOCATION$0);
            if (target == null)
            {
                target = (SimpleValue)get_default_attribute_value(METHODLOCATION$0);
            }
            if (target == null)
            {
                return null;
            }
            return (com.bea.x2003.x03.controls.JbcxMethodType.Enum)target.getEnumValue();
        }
    }
    
    /**
     * Gets (as xml) the "method-location" attribute
     */
    public com.bea.x2003.x03.controls.JbcxMethodType xgetMethodLocation()
    {
        // Uses the same two-step lookup but returns the XML value object, or null when there is
        // neither a stored value nor a default.
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.x2003.x03.controls.JbcxMethodType target = null;
            target = (com.bea.x2003.x03.controls.JbcxMethodType)get_store().find_attribute_user(METHODLOCATION$0);
            if (target == null)
            {
                target = (com.bea.x2003.x03.controls.JbcxMethodType)get_default_attribute_value(METHODLOCATION$0);
            }
            return target;
        }
    }
    
    /**
     * True if has "method-location" attribute
     */
    public boolean isSetMethodLocation()
    {
        // A value that comes only from the schema default does not count here.
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(METHODLOCATION$0) != null;
        }
    }
    
    /**
     * Sets the "method-location" attribute
     */
    public void setMethodLocation(com.bea.x2003.x03.controls.JbcxMethodType.Enum methodLocation)
    {
        // Stores the enum through setEnumValue on the existing attribute or on a newly added one,
        // so the attribute is never duplicated.
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(METHODLOCATION$0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(METHODLOCATION$0);
            }
            target.setEnumValue(methodLocation);
        }
    }
    
    /**
     * Sets (as xml) the "method-location" attribute
     */
    public void xsetMethodLocation(com.bea.x2003.x03.controls.JbcxMethodType methodLocation)
    {
        // set copies the given value into the stored attribute, which is added first if it is
        // missing.
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.x2003.x03.controls.JbcxMethodType target = null;
            target = (com.bea.x2003.x03.controls.JbcxMethodType)get_store().find_attribute_user(METHODLOCATION$0);
            if (target == null)
            {
                target = (com.bea.x2003.x03.controls.JbcxMethodType)get_store().add_attribute_user(METHODLOCATION$0);
            }
            target.set(methodLocation);
        }
    }
    
    /**
     * Unsets the "method-location" attribute
     */
    public void unsetMethodLocation()
    {
        // Afterwards the getters report the schema default again, or null when there is none.
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_attribute(METHODLOCATION$0);
        }
    }
}
