/*
 * Binds an XML document whose one child element, profiling-enabled in no namespace, holds a string
 * value. All four accessors lock the object's monitor and call check_orphaned before touching the
 * backing store, then work on the first element with that name. The setters add the element when
 * it is missing, so reads made before any set return null.
 */
package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.ProfilingEnabledDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * An XML ProfilingEnabled(@).
 *
 * This is a complex type.
 */
public class ProfilingEnabledDocumentImpl extends XmlComplexContentImpl implements ProfilingEnabledDocument
{
    
    /**
     * Hands the schema type unchanged to the XmlComplexContentImpl base; this class sets no fields
     * of its own.
     */
    public ProfilingEnabledDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The namespace URI is empty. Every lookup and insert below uses this one QName, so changing
     * it changes which child all four accessors reach.
     */
    private static final QName PROFILINGENABLED$0 = 
        new QName("", "profiling-enabled");
    
    
    /**
     * Gets the "profiling-enabled" element
     */
    public String getProfilingEnabled()
    {
        // Holding the monitor makes the find and the read one step with respect to setters on the
        // same object.
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Index 0 picks the first matching child, so any later duplicates are ignored here.
            target = (SimpleValue)get_store().find_element_user(PROFILINGENABLED$0, 0);
            if (target == null)
            {
                // A missing element reads as null, not as an empty string.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "profiling-enabled" element
     */
    public XmlString xgetProfilingEnabled()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(PROFILINGENABLED$0, 0);
            // Unlike getProfilingEnabled this does no null check, so the caller receives null when
            // the element is absent.
            return target;
        }
    }
    
    /**
     * Sets the "profiling-enabled" element
     */
    public void setProfilingEnabled(String profilingEnabled)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(PROFILINGENABLED$0, 0);
            // Because it finds before it adds, repeated sets overwrite one element instead of
            // appending new ones.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(PROFILINGENABLED$0);
            }
            target.setStringValue(profilingEnabled);
        }
    }
    
    /**
     * Sets (as xml) the "profiling-enabled" element
     */
    public void xsetProfilingEnabled(XmlString profilingEnabled)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // Uses the same find-or-add as setProfilingEnabled, but the content comes from an
            // XmlString through set rather than from a plain Java string.
            target = (XmlString)get_store().find_element_user(PROFILINGENABLED$0, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(PROFILINGENABLED$0);
            }
            ((XmlObject)target).set(profilingEnabled);
        }
    }
}
