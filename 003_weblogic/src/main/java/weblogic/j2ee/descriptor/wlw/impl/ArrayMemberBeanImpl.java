/*
 * XML Type:  array-member-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.ArrayMemberBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw.impl;
/**
 * An XML array-member-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public class ArrayMemberBeanImpl extends com.bea.xbean.values.XmlComplexContentImpl implements weblogic.j2ee.descriptor.wlw.ArrayMemberBean
{
    /**
     * An explicit serialization version; without it the JVM derives one from the class shape, so
     * any change to this class would alter the value and break reading of previously serialized
     * instances.
     */
    private static final long serialVersionUID = 1L;
    
    public ArrayMemberBeanImpl(com.bea.xml.SchemaType sType)
    {
        // The schema type goes straight to the superclass; this class has no per-instance fields,
        // so all element content lives in the store reached through get_store().
        super(sType);
    }
    
    /**
     * Qualified names serve as lookup keys into the store for every accessor below; a name that
     * differs from the element name in the urn:weblogic.j2ee.descriptor.wlw namespace makes
     * lookups return null or an empty list.
     */
    private static final javax.xml.namespace.QName MEMBERNAME$0 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "member-name");
    /**
     * member-value is repeatable in this type, so each method that reads or writes it takes an
     * index or works on the whole list.
     */
    private static final javax.xml.namespace.QName MEMBERVALUE$2 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "member-value");
    /**
     * requires-encryption is optional: isSetRequiresEncryption tests whether it is present and
     * unsetRequiresEncryption removes it.
     */
    private static final javax.xml.namespace.QName REQUIRESENCRYPTION$4 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "requires-encryption");
    
    
    /**
     * Gets the "member-name" element
     */
    public java.lang.String getMemberName()
    {
        // Every accessor holds the monitor() lock and calls check_orphaned() before using the
        // store, so a lookup and any add that follows it run as one step for callers that
        // synchronize on the same monitor.
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Index 0 selects the first member-name child; when there is none the method returns
            // null rather than an empty string.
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
            // There is no null check, so an absent element yields null; the object returned is the
            // same kind of store object the setters write through, so setting it changes the
            // element.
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
            // Find-or-add: the first element is overwritten if present, otherwise one is appended,
            // so setMemberName("a") followed by setMemberName("b") leaves a single element holding
            // "b".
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
            // Same find-or-add as setMemberName, but the new content is written with set() from
            // the given XmlString instead of from a Java string.
            target = (com.bea.xml.XmlString)get_store().find_element_user(MEMBERNAME$0, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_element_user(MEMBERNAME$0);
            }
            target.set(memberName);
        }
    }
    
    /**
     * Gets array of all "member-value" elements
     */
    public java.lang.String[] getMemberValueArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            // find_all_element_users fills targetList with every member-value child, and each is
            // then converted with getStringValue; with no such children the result is a
            // zero-length array, not null.
            get_store().find_all_element_users(MEMBERVALUE$2, targetList);
            java.lang.String[] result = new java.lang.String[targetList.size()];
            for (int i = 0, len = targetList.size() ; i < len ; i++)
                result[i] = ((com.bea.xml.SimpleValue)targetList.get(i)).getStringValue();
            return result;
        }
    }
    
    /**
     * Gets ith "member-value" element
     */
    public java.lang.String getMemberValueArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Index i counts only member-value children; a missing one throws
            // IndexOutOfBoundsException instead of returning null, so with two values present
            // index 2 throws.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(MEMBERVALUE$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) array of all "member-value" elements
     */
    public com.bea.xml.XmlString[] xgetMemberValueArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(MEMBERVALUE$2, targetList);
            com.bea.xml.XmlString[] result = new com.bea.xml.XmlString[targetList.size()];
            // toArray fills the presized XmlString array; if a stored child were not an XmlString
            // this would throw ArrayStoreException.
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets (as xml) ith "member-value" element
     */
    public com.bea.xml.XmlString xgetMemberValueArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // Same lookup as the String variant, but the XmlString is returned; an absent index
            // still throws instead of returning null.
            target = (com.bea.xml.XmlString)get_store().find_element_user(MEMBERVALUE$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "member-value" element
     */
    public int sizeOfMemberValueArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts member-value children in the store, giving the same number as the length of
            // getMemberValueArray() at that moment.
            return get_store().count_elements(MEMBERVALUE$2);
        }
    }
    
    /**
     * Sets array of all "member-value" element
     */
    public void setMemberValueArray(java.lang.String[] memberValueArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Whole-list assignment is delegated to the inherited arraySetterHelper keyed by
            // MEMBERVALUE$2, unlike the per-index setters, which only overwrite elements that
            // already exist.
            arraySetterHelper(memberValueArray, MEMBERVALUE$2);
        }
    }
    
    /**
     * Sets ith "member-value" element
     */
    public void setMemberValueArray(int i, java.lang.String memberValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Only an existing element is overwritten: with one value present,
            // setMemberValueArray(1, "x") throws IndexOutOfBoundsException, and addMemberValue is
            // needed to append.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(MEMBERVALUE$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.setStringValue(memberValue);
        }
    }
    
    /**
     * Sets (as xml) array of all "member-value" element
     */
    public void xsetMemberValueArray(com.bea.xml.XmlString[]memberValueArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Same helper as setMemberValueArray, here given XmlString values.
            arraySetterHelper(memberValueArray, MEMBERVALUE$2);
        }
    }
    
    /**
     * Sets (as xml) ith "member-value" element
     */
    public void xsetMemberValueArray(int i, com.bea.xml.XmlString memberValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // As with the String variant, a missing index throws rather than creating the element.
            target = (com.bea.xml.XmlString)get_store().find_element_user(MEMBERVALUE$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(memberValue);
        }
    }
    
    /**
     * Inserts the value as the ith "member-value" element
     */
    public void insertMemberValue(int i, java.lang.String memberValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The new element is created at position i and then filled, so with values a, b,
            // calling insertMemberValue(1, "x") gives a, x, b and the count grows by one.
            com.bea.xml.SimpleValue target = 
                (com.bea.xml.SimpleValue)get_store().insert_element_user(MEMBERVALUE$2, i);
            target.setStringValue(memberValue);
        }
    }
    
    /**
     * Appends the value as the last "member-value" element
     */
    public void addMemberValue(java.lang.String memberValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // add_element_user always creates a new last element, so no index check is involved:
            // with a, b present, addMemberValue("c") gives a, b, c.
            target = (com.bea.xml.SimpleValue)get_store().add_element_user(MEMBERVALUE$2);
            target.setStringValue(memberValue);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "member-value" element
     */
    public com.bea.xml.XmlString insertNewMemberValue(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // The inserted element is returned with no value set; the caller fills it through the
            // returned XmlString.
            target = (com.bea.xml.XmlString)get_store().insert_element_user(MEMBERVALUE$2, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "member-value" element
     */
    public com.bea.xml.XmlString addNewMemberValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // Like insertNewMemberValue, but the empty element is placed after every existing
            // member-value.
            target = (com.bea.xml.XmlString)get_store().add_element_user(MEMBERVALUE$2);
            return target;
        }
    }
    
    /**
     * Removes the ith "member-value" element
     */
    public void removeMemberValue(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removal is by position among member-value children only; this method does no range
            // check of its own, unlike the indexed getters and setters.
            get_store().remove_element(MEMBERVALUE$2, i);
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
            // An absent element reads as false, so a missing requires-encryption and an explicit
            // false give the same result; isSetRequiresEncryption tells the two apart.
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
            // Returns null when the element is absent, whereas getRequiresEncryption maps absence
            // to false.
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
            // Presence is a count test, so the result is true for one or more requires-encryption
            // children.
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
            // Find-or-add means setRequiresEncryption(false) still creates the element, so
            // isSetRequiresEncryption turns true although the getter reads false either way.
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
            // Same find-or-add as setRequiresEncryption, writing the content of the given
            // XmlBoolean with set().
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
            // Only the child at index 0 is removed; once none remain, getRequiresEncryption falls
            // back to false and xgetRequiresEncryption to null.
            get_store().remove_element(REQUIRESENCRYPTION$4, 0);
        }
    }
}
