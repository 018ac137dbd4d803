/*
 * XML Type:  member-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.MemberBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw.impl;
/**
 * An XML member-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public class MemberBeanImpl extends com.bea.xbean.values.XmlComplexContentImpl implements weblogic.j2ee.descriptor.wlw.MemberBean
{
    /**
     * A fixed serialization version, so the value does not shift when the class shape changes.
     */
    private static final long serialVersionUID = 1L;
    
    public MemberBeanImpl(com.bea.xml.SchemaType sType)
    {
        // Passes the schema type up; the class has no fields of its own, and every accessor reads
        // and writes the store from get_store().
        super(sType);
    }
    
    /**
     * Store key for member-name; each QName here is matched by exact namespace and local name.
     */
    private static final javax.xml.namespace.QName MEMBERNAME$0 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "member-name");
    /**
     * member-value is a single optional element in this type, so its accessors use index 0 and
     * have isSet and unset forms.
     */
    private static final javax.xml.namespace.QName MEMBERVALUE$2 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "member-value");
    /**
     * Store key for the optional requires-encryption flag.
     */
    private static final javax.xml.namespace.QName REQUIRESENCRYPTION$4 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "requires-encryption");
    
    
    /**
     * Gets the "member-name" element
     */
    public java.lang.String getMemberName()
    {
        // Each accessor holds the monitor() lock and calls check_orphaned() first, so a find and a
        // following add run as one step for callers synchronizing on the same monitor.
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Reads the first member-name and returns null when it is absent.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(MEMBERNAME$0, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "member-name" element
     */
    public com.bea.xml.XmlString xgetMemberName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // No null check, so an absent member-name returns null rather than an empty XmlString.
            target = (com.bea.xml.XmlString)get_store().find_element_user(MEMBERNAME$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "member-name" element
     */
    public void setMemberName(java.lang.String memberName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Find-or-add keeps a single member-name: the first element is updated in place, or
            // one is appended when none exists.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(MEMBERNAME$0, 0);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(MEMBERNAME$0);
            }
            target.setStringValue(memberName);
        }
    }
    
    /**
     * Sets (as xml) the "member-name" element
     */
    public void xsetMemberName(com.bea.xml.XmlString memberName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // Same find-or-add, with the content written from the given XmlString via set().
            target = (com.bea.xml.XmlString)get_store().find_element_user(MEMBERNAME$0, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_element_user(MEMBERNAME$0);
            }
            target.set(memberName);
        }
    }
    
    /**
     * Gets the "member-value" element
     */
    public java.lang.String getMemberValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Absence gives null, so callers cannot tell a missing member-value from a null result
            // without isSetMemberValue.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(MEMBERVALUE$2, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "member-value" element
     */
    public com.bea.xml.XmlString xgetMemberValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // Returns the element object or null; nothing is created on read.
            target = (com.bea.xml.XmlString)get_store().find_element_user(MEMBERVALUE$2, 0);
            return target;
        }
    }
    
    /**
     * True if has "member-value" element
     */
    public boolean isSetMemberValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Presence is a count test, true for one or more member-value children.
            return get_store().count_elements(MEMBERVALUE$2) != 0;
        }
    }
    
    /**
     * Sets the "member-value" element
     */
    public void setMemberValue(java.lang.String memberValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Find-or-add, so after any call isSetMemberValue returns true; setMemberValue("v")
            // twice still leaves one element holding "v".
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(MEMBERVALUE$2, 0);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(MEMBERVALUE$2);
            }
            target.setStringValue(memberValue);
        }
    }
    
    /**
     * Sets (as xml) the "member-value" element
     */
    public void xsetMemberValue(com.bea.xml.XmlString memberValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // Same find-or-add as setMemberValue, taking the content of the given XmlString.
            target = (com.bea.xml.XmlString)get_store().find_element_user(MEMBERVALUE$2, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_element_user(MEMBERVALUE$2);
            }
            target.set(memberValue);
        }
    }
    
    /**
     * Unsets the "member-value" element
     */
    public void unsetMemberValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the child at index 0; if it was the only one, getMemberValue then returns
            // null and isSetMemberValue false.
            get_store().remove_element(MEMBERVALUE$2, 0);
        }
    }
    
    /**
     * Gets the "requires-encryption" element
     */
    public boolean getRequiresEncryption()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // A missing requires-encryption reads as false, the same as an explicit false;
            // isSetRequiresEncryption tells them apart.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(REQUIRESENCRYPTION$4, 0);
            if (target == null)
            {
                return false;
            }
            return target.getBooleanValue();
        }
    }
    
    /**
     * Gets (as xml) the "requires-encryption" element
     */
    public com.bea.xml.XmlBoolean xgetRequiresEncryption()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlBoolean target = null;
            // Returns null when absent, unlike getRequiresEncryption, which maps absence to false.
            target = (com.bea.xml.XmlBoolean)get_store().find_element_user(REQUIRESENCRYPTION$4, 0);
            return target;
        }
    }
    
    /**
     * True if has "requires-encryption" element
     */
    public boolean isSetRequiresEncryption()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True when at least one requires-encryption child exists.
            return get_store().count_elements(REQUIRESENCRYPTION$4) != 0;
        }
    }
    
    /**
     * Sets the "requires-encryption" element
     */
    public void setRequiresEncryption(boolean requiresEncryption)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Find-or-add, so setRequiresEncryption(false) still creates the element and makes
            // isSetRequiresEncryption true.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(REQUIRESENCRYPTION$4, 0);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(REQUIRESENCRYPTION$4);
            }
            target.setBooleanValue(requiresEncryption);
        }
    }
    
    /**
     * Sets (as xml) the "requires-encryption" element
     */
    public void xsetRequiresEncryption(com.bea.xml.XmlBoolean requiresEncryption)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlBoolean target = null;
            // Same find-or-add, writing from the given XmlBoolean through set().
            target = (com.bea.xml.XmlBoolean)get_store().find_element_user(REQUIRESENCRYPTION$4, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlBoolean)get_store().add_element_user(REQUIRESENCRYPTION$4);
            }
            target.set(requiresEncryption);
        }
    }
    
    /**
     * Unsets the "requires-encryption" element
     */
    public void unsetRequiresEncryption()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Only index 0 is removed; once no child remains, the getter falls back to false.
            get_store().remove_element(REQUIRESENCRYPTION$4, 0);
        }
    }
}
