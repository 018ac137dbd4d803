/*
 * Gives string and XmlString access to a single unqualified java-charset-name child element. All
 * four methods lock the store's monitor and check that the object is still attached, then address
 * occurrence 0. Reads return null when the element is missing and writes append it first, so the
 * element is created on the first set and overwritten after that.
 */
package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.JavaCharsetNameDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * An XML java-charset-name(@).
 *
 * This is a complex type.
 */
public class JavaCharsetNameDocumentImpl extends XmlComplexContentImpl implements JavaCharsetNameDocument
{
    public JavaCharsetNameDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * With the empty namespace URI, only an unqualified java-charset-name child matches.
     */
    private static final QName JAVACHARSETNAME$0 = 
        new QName("", "java-charset-name");
    
    
    /**
     * Gets the "java-charset-name" element
     */
    public String getJavaCharsetName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(JAVACHARSETNAME$0, 0);
            // A missing element gives null. A present one returns its stored text, and this method
            // does not check that the text names a charset.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "java-charset-name" element
     */
    public XmlString xgetJavaCharsetName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(JAVACHARSETNAME$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "java-charset-name" element
     */
    public void setJavaCharsetName(String javaCharsetName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(JAVACHARSETNAME$0, 0);
            // The lookup and the append share one monitor hold, so two concurrent setters cannot
            // leave two java-charset-name elements. A second call overwrites the first element's
            // text.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(JAVACHARSETNAME$0);
            }
            target.setStringValue(javaCharsetName);
        }
    }
    
    /**
     * Sets (as xml) the "java-charset-name" element
     */
    public void xsetJavaCharsetName(XmlString javaCharsetName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(JAVACHARSETNAME$0, 0);
            // The typed setter uses the same create-if-missing rule, so it can be called before
            // any string set.
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(JAVACHARSETNAME$0);
            }
            target.set(javaCharsetName);
        }
    }
}
