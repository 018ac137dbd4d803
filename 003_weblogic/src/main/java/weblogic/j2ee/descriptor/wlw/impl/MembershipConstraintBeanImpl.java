/*
 * XML Type:  membership-constraint-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.MembershipConstraintBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw.impl;
/**
 * An XML membership-constraint-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public class MembershipConstraintBeanImpl extends com.bea.xbean.values.XmlComplexContentImpl implements weblogic.j2ee.descriptor.wlw.MembershipConstraintBean
{
    private static final long serialVersionUID = 1L;
    
    public MembershipConstraintBeanImpl(com.bea.xml.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName MEMBERSHIPRULE$0 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "membership-rule");
    private static final javax.xml.namespace.QName MEMBERNAME$2 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "member-name");
    
    
    /**
     * Gets the "membership-rule" element
     */
    public java.lang.String getMembershipRule()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(MEMBERSHIPRULE$0, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "membership-rule" element
     */
    public com.bea.xml.XmlString xgetMembershipRule()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(MEMBERSHIPRULE$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "membership-rule" element
     */
    public void setMembershipRule(java.lang.String membershipRule)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(MEMBERSHIPRULE$0, 0);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(MEMBERSHIPRULE$0);
            }
            target.setStringValue(membershipRule);
        }
    }
    
    /**
     * Sets (as xml) the "membership-rule" element
     */
    public void xsetMembershipRule(com.bea.xml.XmlString membershipRule)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(MEMBERSHIPRULE$0, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_element_user(MEMBERSHIPRULE$0);
            }
            target.set(membershipRule);
        }
    }
    
    /**
     * Gets array of all "member-name" elements
     */
    public java.lang.String[] getMemberNameArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(MEMBERNAME$2, targetList);
            java.lang.String[] result = new java.lang.String[targetList.size()];
            for (int i = 0, len = targetList.size() ; i < len ; i++)
                result[i] = ((com.bea.xml.SimpleValue)targetList.get(i)).getStringValue();
            return result;
        }
    }
    
    /**
     * Gets ith "member-name" element
     */
    public java.lang.String getMemberNameArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(MEMBERNAME$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) array of all "member-name" elements
     */
    public com.bea.xml.XmlString[] xgetMemberNameArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(MEMBERNAME$2, targetList);
            com.bea.xml.XmlString[] result = new com.bea.xml.XmlString[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets (as xml) ith "member-name" element
     */
    public com.bea.xml.XmlString xgetMemberNameArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(MEMBERNAME$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "member-name" element
     */
    public int sizeOfMemberNameArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(MEMBERNAME$2);
        }
    }
    
    /**
     * Sets array of all "member-name" element
     */
    public void setMemberNameArray(java.lang.String[] memberNameArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(memberNameArray, MEMBERNAME$2);
        }
    }
    
    /**
     * Sets ith "member-name" element
     */
    public void setMemberNameArray(int i, java.lang.String memberName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(MEMBERNAME$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.setStringValue(memberName);
        }
    }
    
    /**
     * Sets (as xml) array of all "member-name" element
     */
    public void xsetMemberNameArray(com.bea.xml.XmlString[]memberNameArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(memberNameArray, MEMBERNAME$2);
        }
    }
    
    /**
     * Sets (as xml) ith "member-name" element
     */
    public void xsetMemberNameArray(int i, com.bea.xml.XmlString memberName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(MEMBERNAME$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(memberName);
        }
    }
    
    /**
     * Inserts the value as the ith "member-name" element
     */
    public void insertMemberName(int i, java.lang.String memberName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = 
                (com.bea.xml.SimpleValue)get_store().insert_element_user(MEMBERNAME$2, i);
            target.setStringValue(memberName);
        }
    }
    
    /**
     * Appends the value as the last "member-name" element
     */
    public void addMemberName(java.lang.String memberName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().add_element_user(MEMBERNAME$2);
            target.setStringValue(memberName);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "member-name" element
     */
    public com.bea.xml.XmlString insertNewMemberName(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().insert_element_user(MEMBERNAME$2, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "member-name" element
     */
    public com.bea.xml.XmlString addNewMemberName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().add_element_user(MEMBERNAME$2);
            return target;
        }
    }
    
    /**
     * Removes the ith "member-name" element
     */
    public void removeMemberName(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(MEMBERNAME$2, i);
        }
    }
}
