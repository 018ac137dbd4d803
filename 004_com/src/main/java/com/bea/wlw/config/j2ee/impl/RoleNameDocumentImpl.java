/*
 * Maps an XML document that holds a single role-name element, in no namespace, to string and
 * XmlString accessors. Each accessor takes the object's monitor and runs check_orphaned before
 * using the store, then acts on the first role-name child. Reads return null until a setter has
 * created the element, because only the setters add it.
 */
package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.RoleNameDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * An XML RoleName(@).
 *
 * This is a complex type.
 */
public class RoleNameDocumentImpl extends XmlComplexContentImpl implements RoleNameDocument
{
    
    /**
     * The schema type passes straight to the base class, which carries the type for this object.
     */
    public RoleNameDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * This QName has an empty namespace URI. All four accessors locate their element through this
     * QName alone.
     */
    private static final QName ROLENAME$0 = 
        new QName("", "role-name");
    
    
    /**
     * Gets the "role-name" element
     */
    public String getRoleName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // The second argument 0 means only the first role-name child is read; extra children
            // are never reached by these methods.
            target = (SimpleValue)get_store().find_element_user(ROLENAME$0, 0);
            if (target == null)
            {
                // When no role-name element exists, the string getter gives null.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "role-name" element
     */
    public XmlString xgetRoleName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(ROLENAME$0, 0);
            // May return null, because nothing here creates the element on read.
            return target;
        }
    }
    
    /**
     * Sets the "role-name" element
     */
    public void setRoleName(String roleName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Searching first keeps a single role-name element. For example, calling setRoleName
            // twice leaves one child holding the second value.
            target = (SimpleValue)get_store().find_element_user(ROLENAME$0, 0);
            if (target == null)
            {
                // The element is added only on the first set, when the find above returned null.
                target = (SimpleValue)get_store().add_element_user(ROLENAME$0);
            }
            target.setStringValue(roleName);
        }
    }
    
    /**
     * Sets (as xml) the "role-name" element
     */
    public void xsetRoleName(XmlString roleName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // The XmlString setter repeats the find-or-add pattern, then copies the given object's
            // value into the target through XmlObject.set.
            target = (XmlString)get_store().find_element_user(ROLENAME$0, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(ROLENAME$0);
            }
            ((XmlObject)target).set(roleName);
        }
    }
}
