/*
 * Wraps an XML document with one url-pattern element in no namespace and reads or writes its text.
 * All four accessors lock the monitor and run check_orphaned before touching the store, then
 * address the first url-pattern child. The setters add the child on first use, so until then
 * getUrlPattern and xgetUrlPattern both return null.
 */
package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.UrlPatternDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * An XML UrlPattern(@).
 *
 * This is a complex type.
 */
public class UrlPatternDocumentImpl extends XmlComplexContentImpl implements UrlPatternDocument
{
    
    /**
     * Passes the schema type through to XmlComplexContentImpl without changing it.
     */
    public UrlPatternDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Has an empty namespace URI. This QName is the single name every accessor in this class uses
     * to find or create its element.
     */
    private static final QName URLPATTERN$0 = 
        new QName("", "url-pattern");
    
    
    /**
     * Gets the "url-pattern" element
     */
    public String getUrlPattern()
    {
        // The lock covers both the lookup and the value read, so the two cannot interleave with a
        // set.
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Index 0 means only the first url-pattern child is ever read.
            target = (SimpleValue)get_store().find_element_user(URLPATTERN$0, 0);
            if (target == null)
            {
                // A document without url-pattern gives null here.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "url-pattern" element
     */
    public XmlString xgetUrlPattern()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(URLPATTERN$0, 0);
            // No null guard, so an absent element also comes back as null from the XmlString form.
            return target;
        }
    }
    
    /**
     * Sets the "url-pattern" element
     */
    public void setUrlPattern(String urlPattern)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // The lookup comes before the add, so repeated calls keep a single url-pattern element
            // and overwrite its text.
            target = (SimpleValue)get_store().find_element_user(URLPATTERN$0, 0);
            if (target == null)
            {
                // Only runs when the lookup found nothing; the new element then takes the given
                // string.
                target = (SimpleValue)get_store().add_element_user(URLPATTERN$0);
            }
            target.setStringValue(urlPattern);
        }
    }
    
    /**
     * Sets (as xml) the "url-pattern" element
     */
    public void xsetUrlPattern(XmlString urlPattern)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // Repeats the find-or-add of setUrlPattern, then copies the given XmlString's value
            // into the element.
            target = (XmlString)get_store().find_element_user(URLPATTERN$0, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(URLPATTERN$0);
            }
            ((XmlObject)target).set(urlPattern);
        }
    }
}
