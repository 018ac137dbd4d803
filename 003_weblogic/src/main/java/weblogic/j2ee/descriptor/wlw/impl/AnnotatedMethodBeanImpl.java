/*
 * XML Type:  annotated-method-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw.impl;
/**
 * An XML annotated-method-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public class AnnotatedMethodBeanImpl extends com.bea.xbean.values.XmlComplexContentImpl implements weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean
{
    /**
     * Kept at 1; changing it makes instances serialized under the current value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * The schema type goes straight to the superclass. The class holds no instance fields, so
     * every value the accessors below read or write lives in the store returned by get_store().
     */
    public AnnotatedMethodBeanImpl(com.bea.xml.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Each accessor finds its child elements by one of these four QNames, all in the same
     * namespace. Changing a local name changes which elements the getters see and which name the
     * setters create.
     */
    private static final javax.xml.namespace.QName METHODNAME$0 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "method-name");
    private static final javax.xml.namespace.QName METHODKEY$2 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "method-key");
    /**
     * The local name is "paramter-type" exactly as written, and only elements with that spelling
     * are found, counted or created by the paramter-type methods.
     */
    private static final javax.xml.namespace.QName PARAMTERTYPE$4 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "paramter-type");
    private static final javax.xml.namespace.QName ANNOTATION$6 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "annotation");
    
    
    /**
     * Gets the "method-name" element
     */
    public java.lang.String getMethodName()
    {
        // Every method in this class holds synchronized(monitor()) while using the store and calls
        // check_orphaned() before get_store(), except the two setAnnotationArray overloads.
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Only the first method-name element, index 0, is consulted. When none exists the
            // method returns null, not an empty string, so callers must handle null.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(METHODNAME$0, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "method-name" element
     */
    public com.bea.xml.XmlString xgetMethodName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // Returns the element object at index 0 without reading its text, or null when there
            // is none. Calling set on that object changes the element in place, which is how
            // xsetMethodName writes its value.
            target = (com.bea.xml.XmlString)get_store().find_element_user(METHODNAME$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "method-name" element
     */
    public void setMethodName(java.lang.String methodName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Find-or-create: an existing first element is reused and only its text is replaced,
            // so calling the setter twice still leaves one method-name element. A new element is
            // appended only when none exists.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(METHODNAME$0, 0);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(METHODNAME$0);
            }
            target.setStringValue(methodName);
        }
    }
    
    /**
     * Sets (as xml) the "method-name" element
     */
    public void xsetMethodName(com.bea.xml.XmlString methodName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(METHODNAME$0, 0);
            // Same find-or-create rule as setMethodName, but the typed value is written with set
            // instead of as a string.
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_element_user(METHODNAME$0);
            }
            target.set(methodName);
        }
    }
    
    /**
     * Gets the "method-key" element
     */
    public java.lang.String getMethodKey()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // method-key follows the same rules as method-name: index 0 only, and null when the
            // element is absent.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(METHODKEY$2, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "method-key" element
     */
    public com.bea.xml.XmlString xgetMethodKey()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(METHODKEY$2, 0);
            return target;
        }
    }
    
    /**
     * Sets the "method-key" element
     */
    public void setMethodKey(java.lang.String methodKey)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Reuses the first method-key element when present, so repeated calls overwrite rather
            // than add another element.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(METHODKEY$2, 0);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(METHODKEY$2);
            }
            target.setStringValue(methodKey);
        }
    }
    
    /**
     * Sets (as xml) the "method-key" element
     */
    public void xsetMethodKey(com.bea.xml.XmlString methodKey)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(METHODKEY$2, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_element_user(METHODKEY$2);
            }
            target.set(methodKey);
        }
    }
    
    /**
     * Gets array of all "paramter-type" elements
     */
    public java.lang.String[] getParamterTypeArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            // The store fills targetList with every paramter-type element, and the loop copies
            // each element's text into a new String array. Its length matches
            // sizeOfParamterTypeArray() at the time of the call, edits to the returned array never
            // reach the document, and no elements give an empty array rather than null.
            get_store().find_all_element_users(PARAMTERTYPE$4, targetList);
            java.lang.String[] result = new java.lang.String[targetList.size()];
            for (int i = 0, len = targetList.size() ; i < len ; i++)
                result[i] = ((com.bea.xml.SimpleValue)targetList.get(i)).getStringValue();
            return result;
        }
    }
    
    /**
     * Gets ith "paramter-type" element
     */
    public java.lang.String getParamterTypeArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Valid indices run from 0 to sizeOfParamterTypeArray() - 1. With three elements, i =
            // 3 finds nothing and the method throws IndexOutOfBoundsException instead of returning
            // null.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(PARAMTERTYPE$4, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) array of all "paramter-type" elements
     */
    public com.bea.xml.XmlString[] xgetParamterTypeArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(PARAMTERTYPE$4, targetList);
            com.bea.xml.XmlString[] result = new com.bea.xml.XmlString[targetList.size()];
            // Unlike getParamterTypeArray, this array holds the XmlString element objects
            // themselves rather than copies of their text. When no elements are found the result
            // is a zero-length array.
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets (as xml) ith "paramter-type" element
     */
    public com.bea.xml.XmlString xgetParamterTypeArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(PARAMTERTYPE$4, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "paramter-type" element
     */
    public int sizeOfParamterTypeArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // This count bounds the indexed accessors: the indices they accept run from 0 to this
            // value minus one.
            return get_store().count_elements(PARAMTERTYPE$4);
        }
    }
    
    /**
     * Sets array of all "paramter-type" element
     */
    public void setParamterTypeArray(java.lang.String[] paramterTypeArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // arraySetterHelper replaces the whole paramter-type sequence with the given values.
            // Here it runs while monitor() is held, unlike the setAnnotationArray overload further
            // down.
            arraySetterHelper(paramterTypeArray, PARAMTERTYPE$4);
        }
    }
    
    /**
     * Sets ith "paramter-type" element
     */
    public void setParamterTypeArray(int i, java.lang.String paramterType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(PARAMTERTYPE$4, i);
            // Only an existing element is overwritten. An i equal to the current size throws
            // IndexOutOfBoundsException rather than appending, so growing the list needs
            // addParamterType or insertParamterType.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.setStringValue(paramterType);
        }
    }
    
    /**
     * Sets (as xml) array of all "paramter-type" element
     */
    public void xsetParamterTypeArray(com.bea.xml.XmlString[]paramterTypeArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(paramterTypeArray, PARAMTERTYPE$4);
        }
    }
    
    /**
     * Sets (as xml) ith "paramter-type" element
     */
    public void xsetParamterTypeArray(int i, com.bea.xml.XmlString paramterType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(PARAMTERTYPE$4, i);
            // Same bounds rule as setParamterTypeArray(int, String): the element at i must already
            // exist.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(paramterType);
        }
    }
    
    /**
     * Inserts the value as the ith "paramter-type" element
     */
    public void insertParamterType(int i, java.lang.String paramterType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The new element is created at position i before its text is written. With values [a,
            // b], insertParamterType(1, "x") leaves [a, x, b].
            com.bea.xml.SimpleValue target = 
                (com.bea.xml.SimpleValue)get_store().insert_element_user(PARAMTERTYPE$4, i);
            target.setStringValue(paramterType);
        }
    }
    
    /**
     * Appends the value as the last "paramter-type" element
     */
    public void addParamterType(java.lang.String paramterType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Appends unconditionally, so a value already present is added again as a duplicate.
            target = (com.bea.xml.SimpleValue)get_store().add_element_user(PARAMTERTYPE$4);
            target.setStringValue(paramterType);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "paramter-type" element
     */
    public com.bea.xml.XmlString insertNewParamterType(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // The element created at i has no value written; the caller fills it, for example
            // through set.
            target = (com.bea.xml.XmlString)get_store().insert_element_user(PARAMTERTYPE$4, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "paramter-type" element
     */
    public com.bea.xml.XmlString addNewParamterType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // Its index equals the size before the call: with two paramter-type elements, the new
            // one becomes index 2.
            target = (com.bea.xml.XmlString)get_store().add_element_user(PARAMTERTYPE$4);
            return target;
        }
    }
    
    /**
     * Removes the ith "paramter-type" element
     */
    public void removeParamterType(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removal is positional and later elements move down one index. When removing several,
            // go from the highest index down so the remaining indices stay valid.
            get_store().remove_element(PARAMTERTYPE$4, i);
        }
    }
    
    /**
     * Gets array of all "annotation" elements
     */
    public weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean[] getAnnotationArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(ANNOTATION$6, targetList);
            weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean[] result = new weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean[targetList.size()];
            // The new array holds the annotation element objects typed as AnnotationInstanceBean,
            // one per element the store finds. None found gives a zero-length array.
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "annotation" element
     */
    public weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean getAnnotationArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean target = null;
            // Same index rule as the paramter-type accessors: no annotation at i means
            // IndexOutOfBoundsException, never null.
            target = (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean)get_store().find_element_user(ANNOTATION$6, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "annotation" element
     */
    public int sizeOfAnnotationArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(ANNOTATION$6);
        }
    }
    
    /**
     * Sets array of all "annotation" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setAnnotationArray(weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean[] annotationArray)
    {
        check_orphaned();
        // Neither check_orphaned() nor arraySetterHelper runs under monitor() here, in contrast to
        // setParamterTypeArray. Another thread can therefore act on this object during the
        // replacement.
        arraySetterHelper(annotationArray, ANNOTATION$6);
    }
    
    /**
     * Sets ith "annotation" element
     */
    public void setAnnotationArray(int i, weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean annotation)
    {
        // All work is handed to generatedSetterHelperImpl with index i and the array-item kind. No
        // lock and no check_orphaned() call appear in this method itself.
        generatedSetterHelperImpl(annotation, ANNOTATION$6, i, com.bea.xbean.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "annotation" element
     */
    public weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean insertNewAnnotation(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean target = null;
            // The empty AnnotationInstanceBean is placed at position i and returned for the caller
            // to fill, for example with setAnnotationClassName.
            target = (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean)get_store().insert_element_user(ANNOTATION$6, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "annotation" element
     */
    public weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean addNewAnnotation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean target = null;
            // Because it is appended, with two annotations present the new one is reachable
            // afterwards as getAnnotationArray(2).
            target = (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean)get_store().add_element_user(ANNOTATION$6);
            return target;
        }
    }
    
    /**
     * Removes the ith "annotation" element
     */
    public void removeAnnotation(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later annotations shift down one index after the removal, as with
            // removeParamterType.
            get_store().remove_element(ANNOTATION$6, i);
        }
    }
}
