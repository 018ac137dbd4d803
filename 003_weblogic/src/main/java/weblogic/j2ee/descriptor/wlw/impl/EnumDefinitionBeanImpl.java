/*
 * XML Type:  enum-definition-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.EnumDefinitionBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw.impl;
/**
 * An XML enum-definition-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public class EnumDefinitionBeanImpl extends com.bea.xbean.values.XmlComplexContentImpl implements weblogic.j2ee.descriptor.wlw.EnumDefinitionBean
{
    /**
     * A fixed serialization version, so edits to the class do not change the value the JVM would
     * otherwise compute from its shape.
     */
    private static final long serialVersionUID = 1L;
    
    public EnumDefinitionBeanImpl(com.bea.xml.SchemaType sType)
    {
        // Only the schema type is handed up; the class keeps no state of its own, and every getter
        // and setter works on the store from get_store().
        super(sType);
    }
    
    /**
     * Key for the single enum-class-name child; the same namespace is used for every element of
     * this type.
     */
    private static final javax.xml.namespace.QName ENUMCLASSNAME$0 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "enum-class-name");
    /**
     * Key for the repeatable enum-value children, which the ...EnumValue1... methods reach by
     * index or as a whole list.
     */
    private static final javax.xml.namespace.QName ENUMVALUE1$2 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "enum-value");
    
    
    /**
     * Gets the "enum-class-name" element
     */
    public java.lang.String getEnumClassName()
    {
        // Each method runs under the monitor() lock and calls check_orphaned() first, so a find
        // followed by an add cannot be split by another caller synchronized on that monitor.
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Looks up the first enum-class-name; absence gives null, which callers must handle
            // separately from an empty class name.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(ENUMCLASSNAME$0, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "enum-class-name" element
     */
    public com.bea.xml.XmlString xgetEnumClassName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // No null check here, so a missing element returns null rather than throwing.
            target = (com.bea.xml.XmlString)get_store().find_element_user(ENUMCLASSNAME$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "enum-class-name" element
     */
    public void setEnumClassName(java.lang.String enumClassName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Reuses the first existing element or appends one, so this setter never produces a
            // second enum-class-name.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(ENUMCLASSNAME$0, 0);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(ENUMCLASSNAME$0);
            }
            target.setStringValue(enumClassName);
        }
    }
    
    /**
     * Sets (as xml) the "enum-class-name" element
     */
    public void xsetEnumClassName(com.bea.xml.XmlString enumClassName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // Find-or-add as in setEnumClassName, but writing the content of the given XmlString
            // through set().
            target = (com.bea.xml.XmlString)get_store().find_element_user(ENUMCLASSNAME$0, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_element_user(ENUMCLASSNAME$0);
            }
            target.set(enumClassName);
        }
    }
    
    /**
     * Gets array of all "enum-value" elements
     */
    public java.lang.String[] getEnumValue1Array()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            // Every enum-value child is collected, then each is turned into a String; an
            // element-free store yields an empty array rather than null.
            get_store().find_all_element_users(ENUMVALUE1$2, targetList);
            java.lang.String[] result = new java.lang.String[targetList.size()];
            for (int i = 0, len = targetList.size() ; i < len ; i++)
                result[i] = ((com.bea.xml.SimpleValue)targetList.get(i)).getStringValue();
            return result;
        }
    }
    
    /**
     * Gets ith "enum-value" element
     */
    public java.lang.String getEnumValue1Array(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Position i counts enum-value children only, and a missing one throws
            // IndexOutOfBoundsException: with three values, index 3 throws.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(ENUMVALUE1$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) array of all "enum-value" elements
     */
    public com.bea.xml.XmlString[] xgetEnumValue1Array()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(ENUMVALUE1$2, targetList);
            com.bea.xml.XmlString[] result = new com.bea.xml.XmlString[targetList.size()];
            // The target array is sized from the list first, so toArray fills it in place; a
            // non-XmlString child would raise ArrayStoreException.
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets (as xml) ith "enum-value" element
     */
    public com.bea.xml.XmlString xgetEnumValue1Array(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // An out-of-range index throws rather than returning null, matching
            // getEnumValue1Array(int).
            target = (com.bea.xml.XmlString)get_store().find_element_user(ENUMVALUE1$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "enum-value" element
     */
    public int sizeOfEnumValue1Array()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The count of enum-value children, equal to the length getEnumValue1Array() returns
            // at the same moment.
            return get_store().count_elements(ENUMVALUE1$2);
        }
    }
    
    /**
     * Sets array of all "enum-value" element
     */
    public void setEnumValue1Array(java.lang.String[] enumValue1Array)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Whole-list assignment goes through the inherited arraySetterHelper with the
            // ENUMVALUE1$2 key, while the indexed setters only touch elements already present.
            arraySetterHelper(enumValue1Array, ENUMVALUE1$2);
        }
    }
    
    /**
     * Sets ith "enum-value" element
     */
    public void setEnumValue1Array(int i, java.lang.String enumValue1)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Writes an existing element only: with two values, setEnumValue1Array(2, "x") throws,
            // and addEnumValue1 or insertEnumValue1 is needed to grow the list.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(ENUMVALUE1$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.setStringValue(enumValue1);
        }
    }
    
    /**
     * Sets (as xml) array of all "enum-value" element
     */
    public void xsetEnumValue1Array(com.bea.xml.XmlString[]enumValue1Array)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Same helper as setEnumValue1Array, taking XmlString values.
            arraySetterHelper(enumValue1Array, ENUMVALUE1$2);
        }
    }
    
    /**
     * Sets (as xml) ith "enum-value" element
     */
    public void xsetEnumValue1Array(int i, com.bea.xml.XmlString enumValue1)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // A missing index throws here too; this setter never creates an element.
            target = (com.bea.xml.XmlString)get_store().find_element_user(ENUMVALUE1$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(enumValue1);
        }
    }
    
    /**
     * Inserts the value as the ith "enum-value" element
     */
    public void insertEnumValue1(int i, java.lang.String enumValue1)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The element created at index i is filled immediately; with values A, B, calling
            // insertEnumValue1(0, "Z") gives Z, A, B.
            com.bea.xml.SimpleValue target = 
                (com.bea.xml.SimpleValue)get_store().insert_element_user(ENUMVALUE1$2, i);
            target.setStringValue(enumValue1);
        }
    }
    
    /**
     * Appends the value as the last "enum-value" element
     */
    public void addEnumValue1(java.lang.String enumValue1)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Appending needs no index, so it cannot throw for range; with A, B present,
            // addEnumValue1("C") gives A, B, C.
            target = (com.bea.xml.SimpleValue)get_store().add_element_user(ENUMVALUE1$2);
            target.setStringValue(enumValue1);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "enum-value" element
     */
    public com.bea.xml.XmlString insertNewEnumValue1(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // The inserted element is returned without a value; until the caller sets one it is
            // counted by sizeOfEnumValue1Array like any other.
            target = (com.bea.xml.XmlString)get_store().insert_element_user(ENUMVALUE1$2, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "enum-value" element
     */
    public com.bea.xml.XmlString addNewEnumValue1()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // Appends an empty enum-value and hands it back for the caller to fill.
            target = (com.bea.xml.XmlString)get_store().add_element_user(ENUMVALUE1$2);
            return target;
        }
    }
    
    /**
     * Removes the ith "enum-value" element
     */
    public void removeEnumValue1(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes by position among enum-value children; no range check is made here, unlike
            // the indexed getters and setters.
            get_store().remove_element(ENUMVALUE1$2, i);
        }
    }
}
