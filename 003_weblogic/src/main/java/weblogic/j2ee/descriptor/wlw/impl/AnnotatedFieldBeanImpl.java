/*
 * XML Type:  annotated-field-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw.impl;
/**
 * An XML annotated-field-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public class AnnotatedFieldBeanImpl extends com.bea.xbean.values.XmlComplexContentImpl implements weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Passes the schema type to the superclass. The field name, instance type and annotations all
     * live in the store and are reached through get_store().
     */
    public AnnotatedFieldBeanImpl(com.bea.xml.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Lookup keys for the three child element kinds. ANNOTATION$4 has the same namespace and local
     * name as the annotation key in AnnotatedClassBeanImpl, so both classes find annotation
     * children by the same name.
     */
    private static final javax.xml.namespace.QName FIELDNAME$0 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "field-name");
    private static final javax.xml.namespace.QName INSTANCETYPE$2 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "instance-type");
    private static final javax.xml.namespace.QName ANNOTATION$4 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "annotation");
    
    
    /**
     * Gets the "field-name" element
     */
    public java.lang.String getFieldName()
    {
        // Locks on monitor() and calls check_orphaned() before reading, as every locked accessor
        // here does.
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Returns the first field-name child, or null when it is absent; a missing name raises
            // no exception.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(FIELDNAME$0, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "field-name" element
     */
    public com.bea.xml.XmlString xgetFieldName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // Returns the store's XmlString, or null, with no conversion to String.
            target = (com.bea.xml.XmlString)get_store().find_element_user(FIELDNAME$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "field-name" element
     */
    public void setFieldName(java.lang.String fieldName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Find-or-add: the first existing field-name is overwritten, otherwise one is
            // appended, so repeated calls never add a second one.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(FIELDNAME$0, 0);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(FIELDNAME$0);
            }
            target.setStringValue(fieldName);
        }
    }
    
    /**
     * Sets (as xml) the "field-name" element
     */
    public void xsetFieldName(com.bea.xml.XmlString fieldName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(FIELDNAME$0, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_element_user(FIELDNAME$0);
            }
            // The element that was found or added takes the argument's value through set.
            target.set(fieldName);
        }
    }
    
    /**
     * Gets the "instance-type" element
     */
    public java.lang.String getInstanceType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Returns null when there is no instance-type. Unlike component-type in
            // AnnotatedClassBeanImpl, this element has no isSet or unset accessor.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(INSTANCETYPE$2, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "instance-type" element
     */
    public com.bea.xml.XmlString xgetInstanceType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(INSTANCETYPE$2, 0);
            return target;
        }
    }
    
    /**
     * Sets the "instance-type" element
     */
    public void setInstanceType(java.lang.String instanceType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Same find-or-add rule as setFieldName.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(INSTANCETYPE$2, 0);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(INSTANCETYPE$2);
            }
            target.setStringValue(instanceType);
        }
    }
    
    /**
     * Sets (as xml) the "instance-type" element
     */
    public void xsetInstanceType(com.bea.xml.XmlString instanceType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(INSTANCETYPE$2, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_element_user(INSTANCETYPE$2);
            }
            target.set(instanceType);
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
            // Copies every annotation child into a new array, which is zero-length, not null, when
            // the field has none.
            get_store().find_all_element_users(ANNOTATION$4, targetList);
            weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean[] result = new weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean[targetList.size()];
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
            // An index past the end throws IndexOutOfBoundsException; with one annotation, only i
            // = 0 succeeds.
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
            // This count is the exclusive upper bound for the indexed annotation getter.
            return get_store().count_elements(ANNOTATION$4);
        }
    }
    
    /**
     * Sets array of all "annotation" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setAnnotationArray(weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean[] annotationArray)
    {
        // This method takes no monitor() lock; the array and ANNOTATION$4 go to the inherited
        // arraySetterHelper.
        check_orphaned();
        arraySetterHelper(annotationArray, ANNOTATION$4);
    }
    
    /**
     * Sets ith "annotation" element
     */
    public void setAnnotationArray(int i, weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean annotation)
    {
        // Indexed replace through generatedSetterHelperImpl, with no lock or check_orphaned() call
        // here.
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
            // Inserts a new empty annotation at position i, and existing ones from i onward move
            // up by one.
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
            // The new annotation is appended last, at the index equal to the count before the
            // call.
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
            // Later annotations shift down by one after the removal, so index-based loops that
            // delete must account for the shift.
            get_store().remove_element(ANNOTATION$4, i);
        }
    }
}
