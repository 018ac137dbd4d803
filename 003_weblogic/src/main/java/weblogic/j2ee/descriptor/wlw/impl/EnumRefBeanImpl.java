/*
 * XML Type:  enum-ref-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.EnumRefBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw.impl;
/**
 * An XML enum-ref-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public class EnumRefBeanImpl extends com.bea.xbean.values.XmlComplexContentImpl implements weblogic.j2ee.descriptor.wlw.EnumRefBean
{
    /**
     * An explicit serialization version keeps the value stable across changes to the class shape.
     */
    private static final long serialVersionUID = 1L;
    
    public EnumRefBeanImpl(com.bea.xml.SchemaType sType)
    {
        // The schema type is the only constructor input and goes to the superclass; element data
        // is held in the store, not in fields here.
        super(sType);
    }
    
    /**
     * Store key for the single enum-class-name child; lookups with this key return null when the
     * element is absent.
     */
    private static final javax.xml.namespace.QName ENUMCLASSNAME$0 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "enum-class-name");
    /**
     * Store key for the repeatable default-value children, reached by index or as a whole list.
     */
    private static final javax.xml.namespace.QName DEFAULTVALUE$2 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "default-value");
    
    
    /**
     * Gets the "enum-class-name" element
     */
    public java.lang.String getEnumClassName()
    {
        // Like every accessor here, this takes the monitor() lock and calls check_orphaned()
        // before any store call, so a find and a later add are not split by callers synchronized
        // on that monitor.
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // The first enum-class-name is read; when none exists the result is null, not an empty
            // string.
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
            // Returns the element object itself or null when absent; there is no fallback value.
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
            // Find-or-add: the first element is updated in place, or one is appended, so calling
            // this twice still leaves exactly one enum-class-name.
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
            // The same find-or-add, with the content taken from the given XmlString by set().
            target = (com.bea.xml.XmlString)get_store().find_element_user(ENUMCLASSNAME$0, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_element_user(ENUMCLASSNAME$0);
            }
            target.set(enumClassName);
        }
    }
    
    /**
     * Gets array of all "default-value" elements
     */
    public java.lang.String[] getDefaultValueArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            // Gathers every default-value child and converts each with getStringValue; no children
            // gives a zero-length array, never null.
            get_store().find_all_element_users(DEFAULTVALUE$2, targetList);
            java.lang.String[] result = new java.lang.String[targetList.size()];
            for (int i = 0, len = targetList.size() ; i < len ; i++)
                result[i] = ((com.bea.xml.SimpleValue)targetList.get(i)).getStringValue();
            return result;
        }
    }
    
    /**
     * Gets ith "default-value" element
     */
    public java.lang.String getDefaultValueArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Index i counts default-value children only; past the end it throws
            // IndexOutOfBoundsException, so with one value, index 1 throws.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(DEFAULTVALUE$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) array of all "default-value" elements
     */
    public com.bea.xml.XmlString[] xgetDefaultValueArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(DEFAULTVALUE$2, targetList);
            com.bea.xml.XmlString[] result = new com.bea.xml.XmlString[targetList.size()];
            // toArray writes into the array sized from the list; a stored child that is not an
            // XmlString would cause ArrayStoreException.
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets (as xml) ith "default-value" element
     */
    public com.bea.xml.XmlString xgetDefaultValueArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // Same bounds rule as getDefaultValueArray(int): a missing index throws instead of
            // returning null.
            target = (com.bea.xml.XmlString)get_store().find_element_user(DEFAULTVALUE$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "default-value" element
     */
    public int sizeOfDefaultValueArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts default-value children; the result matches the length of
            // getDefaultValueArray() at the same moment.
            return get_store().count_elements(DEFAULTVALUE$2);
        }
    }
    
    /**
     * Sets array of all "default-value" element
     */
    public void setDefaultValueArray(java.lang.String[] defaultValueArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The full list is handed to the inherited arraySetterHelper under DEFAULTVALUE$2,
            // unlike the indexed setters, which never add elements.
            arraySetterHelper(defaultValueArray, DEFAULTVALUE$2);
        }
    }
    
    /**
     * Sets ith "default-value" element
     */
    public void setDefaultValueArray(int i, java.lang.String defaultValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Overwrites only: with no default-value present, setDefaultValueArray(0, "x") throws,
            // and addDefaultValue must be used first.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(DEFAULTVALUE$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.setStringValue(defaultValue);
        }
    }
    
    /**
     * Sets (as xml) array of all "default-value" element
     */
    public void xsetDefaultValueArray(com.bea.xml.XmlString[]defaultValueArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Same helper as setDefaultValueArray, given XmlString values.
            arraySetterHelper(defaultValueArray, DEFAULTVALUE$2);
        }
    }
    
    /**
     * Sets (as xml) ith "default-value" element
     */
    public void xsetDefaultValueArray(int i, com.bea.xml.XmlString defaultValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // A missing index throws; the element is never created here.
            target = (com.bea.xml.XmlString)get_store().find_element_user(DEFAULTVALUE$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(defaultValue);
        }
    }
    
    /**
     * Inserts the value as the ith "default-value" element
     */
    public void insertDefaultValue(int i, java.lang.String defaultValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The new element is inserted at position i and then filled; with values p, q,
            // insertDefaultValue(2, "r") places it after q, giving p, q, r.
            com.bea.xml.SimpleValue target = 
                (com.bea.xml.SimpleValue)get_store().insert_element_user(DEFAULTVALUE$2, i);
            target.setStringValue(defaultValue);
        }
    }
    
    /**
     * Appends the value as the last "default-value" element
     */
    public void addDefaultValue(java.lang.String defaultValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Always creates a new last default-value, so no bounds check applies.
            target = (com.bea.xml.SimpleValue)get_store().add_element_user(DEFAULTVALUE$2);
            target.setStringValue(defaultValue);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "default-value" element
     */
    public com.bea.xml.XmlString insertNewDefaultValue(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // Returns the newly inserted element with no value; the caller must set it through the
            // XmlString.
            target = (com.bea.xml.XmlString)get_store().insert_element_user(DEFAULTVALUE$2, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "default-value" element
     */
    public com.bea.xml.XmlString addNewDefaultValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // Appends an empty default-value and returns it for the caller to fill.
            target = (com.bea.xml.XmlString)get_store().add_element_user(DEFAULTVALUE$2);
            return target;
        }
    }
    
    /**
     * Removes the ith "default-value" element
     */
    public void removeDefaultValue(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Positional removal among default-value children with no range check in this method,
            // unlike the indexed getters and setters.
            get_store().remove_element(DEFAULTVALUE$2, i);
        }
    }
}
