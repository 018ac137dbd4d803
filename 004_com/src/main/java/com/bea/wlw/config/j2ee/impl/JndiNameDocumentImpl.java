/*
 * Reads and writes one unqualified jndi-name child element of an XML complex value, either as a
 * string or as an XmlString. Each method locks the store's monitor and checks that the object is
 * still attached before it looks up occurrence 0. An absent element gives null to both getters,
 * while both setters append the element when it is absent and then write into it.
 */
package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.JndiNameDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * An XML jndi-name(@).
 *
 * This is a complex type.
 */
public class JndiNameDocumentImpl extends XmlComplexContentImpl implements JndiNameDocument
{
    public JndiNameDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The namespace URI is empty, so a jndi-name element must be unqualified to match.
     */
    private static final QName JNDINAME$0 = 
        new QName("", "jndi-name");
    
    
    /**
     * Gets the "jndi-name" element
     */
    public String getJndiName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(JNDINAME$0, 0);
            // Null here means no jndi-name element exists yet. A present element returns its text
            // as stored, without any lookup of the name.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "jndi-name" element
     */
    public XmlString xgetJndiName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(JNDINAME$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "jndi-name" element
     */
    public void setJndiName(String jndiName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(JNDINAME$0, 0);
            // Doing the find and the add inside one synchronized block stops two setters from each
            // appending a jndi-name. For example, setJndiName("a") followed by setJndiName("b")
            // leaves one element with text b.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(JNDINAME$0);
            }
            target.setStringValue(jndiName);
        }
    }
    
    /**
     * Sets (as xml) the "jndi-name" element
     */
    public void xsetJndiName(XmlString jndiName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(JNDINAME$0, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(JNDINAME$0);
            }
            target.set(jndiName);
        }
    }
}
