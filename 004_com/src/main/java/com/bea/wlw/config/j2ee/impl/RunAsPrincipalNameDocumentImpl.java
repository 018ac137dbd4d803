/*
 * Gives typed access to an XML document containing one run-as-principal-name element with no
 * namespace. Every method synchronizes on monitor() and calls check_orphaned first, then looks up
 * the element at index 0 in the store. The string and XmlString getters return null while the
 * element is absent. Both setters create the element on first use and later overwrite that same
 * element.
 */
package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * An XML RunAsPrincipalName(@).
 *
 * This is a complex type.
 */
public class RunAsPrincipalNameDocumentImpl extends XmlComplexContentImpl implements RunAsPrincipalNameDocument
{
    
    /**
     * Only forwards the schema type to XmlComplexContentImpl.
     */
    public RunAsPrincipalNameDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Qualified name with an empty namespace. The element lookups and additions in this class all
     * rely on this constant.
     */
    private static final QName RUNASPRINCIPALNAME$0 = 
        new QName("", "run-as-principal-name");
    
    
    /**
     * Gets the "run-as-principal-name" element
     */
    public String getRunAsPrincipalName()
    {
        // All reads and writes in this class lock the same monitor, so a concurrent get never sees
        // a half-finished find-or-add from a set.
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Looks up the first run-as-principal-name child; if there are several, the others are
            // left untouched.
            target = (SimpleValue)get_store().find_element_user(RUNASPRINCIPALNAME$0, 0);
            if (target == null)
            {
                // Absence of the element is reported as null, so callers must tell a missing value
                // apart from an empty one.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "run-as-principal-name" element
     */
    public XmlString xgetRunAsPrincipalName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // The XmlString form skips the null branch and passes the lookup result through as is.
            target = (XmlString)get_store().find_element_user(RUNASPRINCIPALNAME$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "run-as-principal-name" element
     */
    public void setRunAsPrincipalName(String runAsPrincipalName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // The setter first looks for an existing element so that it can replace that element's
            // text.
            target = (SimpleValue)get_store().find_element_user(RUNASPRINCIPALNAME$0, 0);
            if (target == null)
            {
                // Reached only when the document has no such element yet; the new child then
                // receives the string below.
                target = (SimpleValue)get_store().add_element_user(RUNASPRINCIPALNAME$0);
            }
            target.setStringValue(runAsPrincipalName);
        }
    }
    
    /**
     * Sets (as xml) the "run-as-principal-name" element
     */
    public void xsetRunAsPrincipalName(XmlString runAsPrincipalName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // Follows the same find-then-add order as the string setter, so both setters write to
            // the same single element.
            target = (XmlString)get_store().find_element_user(RUNASPRINCIPALNAME$0, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(RUNASPRINCIPALNAME$0);
            }
            ((XmlObject)target).set(runAsPrincipalName);
        }
    }
}
