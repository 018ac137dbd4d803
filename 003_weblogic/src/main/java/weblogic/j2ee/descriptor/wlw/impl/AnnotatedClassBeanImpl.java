/*
 * XML Type:  annotated-class-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.AnnotatedClassBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw.impl;
/**
 * An XML annotated-class-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public class AnnotatedClassBeanImpl extends com.bea.xbean.values.XmlComplexContentImpl implements weblogic.j2ee.descriptor.wlw.AnnotatedClassBean
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Passes the schema type straight to the superclass; the class keeps no instance state of its
     * own, and every accessor below reads and writes child elements through get_store().
     */
    public AnnotatedClassBeanImpl(com.bea.xml.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * These names are the only keys the accessors use to find child elements in the store, and all
     * five share one namespace. If a namespace or local name here changed, documents written with
     * the old name would give null from the getters and empty arrays from the array getters.
     */
    private static final javax.xml.namespace.QName ANNOTATEDCLASSNAME$0 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "annotated-class-name");
    private static final javax.xml.namespace.QName COMPONENTTYPE$2 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "component-type");
    private static final javax.xml.namespace.QName ANNOTATION$4 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "annotation");
    private static final javax.xml.namespace.QName FIELD$6 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "field");
    private static final javax.xml.namespace.QName METHOD$8 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "method");
    
    
    /**
     * Gets the "annotated-class-name" element
     */
    public java.lang.String getAnnotatedClassName()
    {
        // Each locked accessor takes monitor() and calls check_orphaned() before touching the
        // store. The lookup and the null test therefore run as one step for all threads that use
        // the same monitor.
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Index 0 picks the first annotated-class-name child. When there is none, this returns
            // null rather than throwing, so callers must handle a missing name.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(ANNOTATEDCLASSNAME$0, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "annotated-class-name" element
     */
    public com.bea.xml.XmlString xgetAnnotatedClassName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // Returns the XmlString object that the store gives back, or null when the element is
            // absent. Unlike getAnnotatedClassName, there is no conversion to String.
            target = (com.bea.xml.XmlString)get_store().find_element_user(ANNOTATEDCLASSNAME$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "annotated-class-name" element
     */
    public void setAnnotatedClassName(java.lang.String annotatedClassName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Find-or-add: only the first occurrence is overwritten, and a new element is appended
            // only when none exists. Calling this twice therefore leaves one annotated-class-name,
            // not two.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(ANNOTATEDCLASSNAME$0, 0);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(ANNOTATEDCLASSNAME$0);
            }
            target.setStringValue(annotatedClassName);
        }
    }
    
    /**
     * Sets (as xml) the "annotated-class-name" element
     */
    public void xsetAnnotatedClassName(com.bea.xml.XmlString annotatedClassName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(ANNOTATEDCLASSNAME$0, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_element_user(ANNOTATEDCLASSNAME$0);
            }
            // The element that was found or added stays in the store and takes the argument's
            // value through set.
            target.set(annotatedClassName);
        }
    }
    
    /**
     * Gets the "component-type" element
     */
    public java.lang.String getComponentType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Same lookup as getAnnotatedClassName: the first component-type child, or null.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(COMPONENTTYPE$2, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "component-type" element
     */
    public com.bea.xml.XmlString xgetComponentType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(COMPONENTTYPE$2, 0);
            return target;
        }
    }
    
    /**
     * True if has "component-type" element
     */
    public boolean isSetComponentType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts instead of fetching, so this is true for one or more component-type children
            // and false only when there are none. Component-type is the only element in this class
            // with isSet and unset accessors.
            return get_store().count_elements(COMPONENTTYPE$2) != 0;
        }
    }
    
    /**
     * Sets the "component-type" element
     */
    public void setComponentType(java.lang.String componentType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(COMPONENTTYPE$2, 0);
            if (target == null)
            {
                // After unsetComponentType has removed the element, this branch creates it again
                // by appending.
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(COMPONENTTYPE$2);
            }
            target.setStringValue(componentType);
        }
    }
    
    /**
     * Sets (as xml) the "component-type" element
     */
    public void xsetComponentType(com.bea.xml.XmlString componentType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(COMPONENTTYPE$2, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_element_user(COMPONENTTYPE$2);
            }
            target.set(componentType);
        }
    }
    
    /**
     * Unsets the "component-type" element
     */
    public void unsetComponentType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the child at index 0. If several component-type elements exist, the
            // next one becomes the value that getComponentType returns.
            get_store().remove_element(COMPONENTTYPE$2, 0);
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
            // The store fills this list with every annotation child, and the list is then copied
            // into a typed array of the same size. With no annotations the result is a zero-length
            // array, never null.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(ANNOTATION$4, targetList);
            weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean[] result = new weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean[targetList.size()];
            // A new array is built on each call, so later adds or removes do not change an array a
            // caller already holds.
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
            // Unlike the single-value getters, a missing index throws IndexOutOfBoundsException
            // instead of returning null. With two annotations, valid indexes are 0 and 1, and i =
            // 2 throws.
            target = (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean)get_store().find_element_user(ANNOTATION$4, i);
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
            // This count is the exclusive upper bound for getAnnotationArray(i).
            return get_store().count_elements(ANNOTATION$4);
        }
    }
    
    /**
     * Sets array of all "annotation" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setAnnotationArray(weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean[] annotationArray)
    {
        // Here check_orphaned() runs without the monitor() lock that the other accessors take. The
        // whole array and the element name then go to the inherited arraySetterHelper.
        check_orphaned();
        arraySetterHelper(annotationArray, ANNOTATION$4);
    }
    
    /**
     * Sets ith "annotation" element
     */
    public void setAnnotationArray(int i, weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean annotation)
    {
        // Delegates to the inherited generatedSetterHelperImpl, where KIND_SETTERHELPER_ARRAYITEM
        // selects the single indexed item case. This method takes no lock and makes no
        // check_orphaned() call itself.
        generatedSetterHelperImpl(annotation, ANNOTATION$4, i, com.bea.xbean.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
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
            // The new annotation is empty and already in the store at position i, and the caller
            // fills it in through the returned bean. Elements at i or later move up one: inserting
            // at 0 among three makes the old first element index 1.
            target = (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean)get_store().insert_element_user(ANNOTATION$4, i);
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
            // The new annotation is appended last, so its index equals sizeOfAnnotationArray()
            // before the call. For example, with two existing annotations it lands at index 2.
            target = (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean)get_store().add_element_user(ANNOTATION$4);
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
            // Later annotations shift down by one. Removing index 0 of three leaves two, and the
            // former index 1 becomes index 0, so deleting several in a loop by ascending index
            // skips elements.
            get_store().remove_element(ANNOTATION$4, i);
        }
    }
    
    /**
     * Gets array of all "field" elements
     */
    public weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean[] getFieldArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Same pattern as getAnnotationArray. Entries are typed as AnnotatedFieldBean, the
            // interface that AnnotatedFieldBeanImpl implements.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(FIELD$6, targetList);
            weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean[] result = new weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "field" element
     */
    public weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean getFieldArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean target = null;
            // A missing index throws IndexOutOfBoundsException. The cast expects the store to
            // return AnnotatedFieldBean objects for field elements; any other object would raise
            // ClassCastException.
            target = (weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean)get_store().find_element_user(FIELD$6, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "field" element
     */
    public int sizeOfFieldArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Valid indexes for getFieldArray(i) run from 0 to this count minus one.
            return get_store().count_elements(FIELD$6);
        }
    }
    
    /**
     * Sets array of all "field" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setFieldArray(weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean[] fieldArray)
    {
        // Same unlocked check followed by arraySetterHelper as setAnnotationArray, but keyed by
        // FIELD$6.
        check_orphaned();
        arraySetterHelper(fieldArray, FIELD$6);
    }
    
    /**
     * Sets ith "field" element
     */
    public void setFieldArray(int i, weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean field)
    {
        // Indexed replace through generatedSetterHelperImpl, with no monitor() lock or
        // check_orphaned() call in this method.
        generatedSetterHelperImpl(field, FIELD$6, i, com.bea.xbean.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "field" element
     */
    public weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean insertNewField(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean target = null;
            // Returns a new empty field element at position i. The caller then sets its field
            // name, instance type and annotations through the returned bean.
            target = (weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean)get_store().insert_element_user(FIELD$6, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "field" element
     */
    public weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean addNewField()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean target = null;
            // The new field lands at the index equal to sizeOfFieldArray() before the call.
            target = (weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean)get_store().add_element_user(FIELD$6);
            return target;
        }
    }
    
    /**
     * Removes the ith "field" element
     */
    public void removeField(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes one field and shifts later ones down by one, just as removeAnnotation does.
            get_store().remove_element(FIELD$6, i);
        }
    }
    
    /**
     * Gets array of all "method" elements
     */
    public weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean[] getMethodArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Collects all method children into a new AnnotatedMethodBean array, which is
            // zero-length when there are none.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(METHOD$8, targetList);
            weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean[] result = new weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "method" element
     */
    public weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean getMethodArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean target = null;
            // A missing index throws IndexOutOfBoundsException rather than returning null.
            target = (weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean)get_store().find_element_user(METHOD$8, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "method" element
     */
    public int sizeOfMethodArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(METHOD$8);
        }
    }
    
    /**
     * Sets array of all "method" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setMethodArray(weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean[] methodArray)
    {
        // Whole-array replace keyed by METHOD$8, with no monitor() lock taken in this method.
        check_orphaned();
        arraySetterHelper(methodArray, METHOD$8);
    }
    
    /**
     * Sets ith "method" element
     */
    public void setMethodArray(int i, weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean method)
    {
        // Indexed replace through generatedSetterHelperImpl, without a lock or check_orphaned()
        // call here.
        generatedSetterHelperImpl(method, METHOD$8, i, com.bea.xbean.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "method" element
     */
    public weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean insertNewMethod(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean target = null;
            // Inserts an empty method element at i, and later ones shift up by one.
            target = (weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean)get_store().insert_element_user(METHOD$8, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "method" element
     */
    public weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean addNewMethod()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean target = null;
            // The method is appended at the end, so its index is the count before the call.
            target = (weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean)get_store().add_element_user(METHOD$8);
            return target;
        }
    }
    
    /**
     * Removes the ith "method" element
     */
    public void removeMethod(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later method elements shift down by one after the removal.
            get_store().remove_element(METHOD$8, i);
        }
    }
}
