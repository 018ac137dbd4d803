/*
 * XML Type:  annotation-manifest-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.AnnotationManifestBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw.impl;
/**
 * An XML annotation-manifest-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public class AnnotationManifestBeanImpl extends com.bea.xbean.values.XmlComplexContentImpl implements weblogic.j2ee.descriptor.wlw.AnnotationManifestBean
{
    private static final long serialVersionUID = 1L;
    
    public AnnotationManifestBeanImpl(com.bea.xml.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Accessors find their children by these QNames, so the namespace and local names must match
     * the schema or lookups come back empty.
     */
    private static final javax.xml.namespace.QName VERSION$0 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "version");
    private static final javax.xml.namespace.QName ANNOTATEDCLASS$2 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "annotated-class");
    private static final javax.xml.namespace.QName ANNOTATIONDEFINITION$4 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "annotation-definition");
    private static final javax.xml.namespace.QName ENUMDEFINITION$6 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "enum-definition");
    
    
    /**
     * Gets the "version" element
     */
    public java.lang.String getVersion()
    {
        synchronized (monitor())
        {
            // Each accessor runs under monitor() and calls check_orphaned first, so a bean
            // detached from its document fails instead of reading stale data.
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(VERSION$0, 0);
            if (target == null)
            {
                // A missing "version" gives null, not "". Use isSetVersion to test for presence
                // without reading the value.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "version" element
     */
    public com.bea.xml.XmlString xgetVersion()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(VERSION$0, 0);
            // Returns null when "version" is absent. A non-null result is the node in the
            // document, so edits through it change the document.
            return target;
        }
    }
    
    /**
     * True if has "version" element
     */
    public boolean isSetVersion()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Unlike getVersion, this separates an absent "version" from one that is present but
            // empty: an empty element still counts as set.
            return get_store().count_elements(VERSION$0) != 0;
        }
    }
    
    /**
     * Sets the "version" element
     */
    public void setVersion(java.lang.String version)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(VERSION$0, 0);
            // Creates the "version" element on the first set; later calls overwrite the same first
            // element.
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(VERSION$0);
            }
            target.setStringValue(version);
        }
    }
    
    /**
     * Sets (as xml) the "version" element
     */
    public void xsetVersion(com.bea.xml.XmlString version)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(VERSION$0, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_element_user(VERSION$0);
            }
            target.set(version);
        }
    }
    
    /**
     * Unsets the "version" element
     */
    public void unsetVersion()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the first "version" element. After this, getVersion and xgetVersion
            // return null and isSetVersion returns false unless a second "version" element was
            // present.
            get_store().remove_element(VERSION$0, 0);
        }
    }
    
    /**
     * Gets array of all "annotated-class" elements
     */
    public weblogic.j2ee.descriptor.wlw.AnnotatedClassBean[] getAnnotatedClassArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // A new array is built on every call, so later adds or removes do not affect one
            // already returned.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(ANNOTATEDCLASS$2, targetList);
            weblogic.j2ee.descriptor.wlw.AnnotatedClassBean[] result = new weblogic.j2ee.descriptor.wlw.AnnotatedClassBean[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "annotated-class" element
     */
    public weblogic.j2ee.descriptor.wlw.AnnotatedClassBean getAnnotatedClassArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.AnnotatedClassBean target = null;
            target = (weblogic.j2ee.descriptor.wlw.AnnotatedClassBean)get_store().find_element_user(ANNOTATEDCLASS$2, i);
            if (target == null)
            {
                // An index with no "annotated-class" element throws instead of returning null;
                // check sizeOfAnnotatedClassArray() first.
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "annotated-class" element
     */
    public int sizeOfAnnotatedClassArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(ANNOTATEDCLASS$2);
        }
    }
    
    /**
     * Sets array of all "annotated-class" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setAnnotatedClassArray(weblogic.j2ee.descriptor.wlw.AnnotatedClassBean[] annotatedClassArray)
    {
        check_orphaned();
        // Replaces all "annotated-class" elements with the given array; the count afterwards
        // equals its length.
        arraySetterHelper(annotatedClassArray, ANNOTATEDCLASS$2);
    }
    
    /**
     * Sets ith "annotated-class" element
     */
    public void setAnnotatedClassArray(int i, weblogic.j2ee.descriptor.wlw.AnnotatedClassBean annotatedClass)
    {
        // The ith "annotated-class" element must already exist. generatedSetterHelperImpl replaces
        // it and takes the lock itself, which is why no synchronized block appears here.
        generatedSetterHelperImpl(annotatedClass, ANNOTATEDCLASS$2, i, com.bea.xbean.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "annotated-class" element
     */
    public weblogic.j2ee.descriptor.wlw.AnnotatedClassBean insertNewAnnotatedClass(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.AnnotatedClassBean target = null;
            // The new element goes before the current ith "annotated-class", and later ones move
            // up by one.
            target = (weblogic.j2ee.descriptor.wlw.AnnotatedClassBean)get_store().insert_element_user(ANNOTATEDCLASS$2, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "annotated-class" element
     */
    public weblogic.j2ee.descriptor.wlw.AnnotatedClassBean addNewAnnotatedClass()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.AnnotatedClassBean target = null;
            target = (weblogic.j2ee.descriptor.wlw.AnnotatedClassBean)get_store().add_element_user(ANNOTATEDCLASS$2);
            return target;
        }
    }
    
    /**
     * Removes the ith "annotated-class" element
     */
    public void removeAnnotatedClass(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later "annotated-class" elements move down by one. Remove from the highest index
            // down when deleting several.
            get_store().remove_element(ANNOTATEDCLASS$2, i);
        }
    }
    
    /**
     * Gets array of all "annotation-definition" elements
     */
    public weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean[] getAnnotationDefinitionArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(ANNOTATIONDEFINITION$4, targetList);
            weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean[] result = new weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "annotation-definition" element
     */
    public weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean getAnnotationDefinitionArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean target = null;
            target = (weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean)get_store().find_element_user(ANNOTATIONDEFINITION$4, i);
            if (target == null)
            {
                // An index with no "annotation-definition" element throws
                // IndexOutOfBoundsException.
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "annotation-definition" element
     */
    public int sizeOfAnnotationDefinitionArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(ANNOTATIONDEFINITION$4);
        }
    }
    
    /**
     * Sets array of all "annotation-definition" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setAnnotationDefinitionArray(weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean[] annotationDefinitionArray)
    {
        check_orphaned();
        // Replaces every "annotation-definition" element. The other lists under this bean are not
        // touched.
        arraySetterHelper(annotationDefinitionArray, ANNOTATIONDEFINITION$4);
    }
    
    /**
     * Sets ith "annotation-definition" element
     */
    public void setAnnotationDefinitionArray(int i, weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean annotationDefinition)
    {
        generatedSetterHelperImpl(annotationDefinition, ANNOTATIONDEFINITION$4, i, com.bea.xbean.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "annotation-definition" element
     */
    public weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean insertNewAnnotationDefinition(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean target = null;
            target = (weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean)get_store().insert_element_user(ANNOTATIONDEFINITION$4, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "annotation-definition" element
     */
    public weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean addNewAnnotationDefinition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean target = null;
            target = (weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean)get_store().add_element_user(ANNOTATIONDEFINITION$4);
            return target;
        }
    }
    
    /**
     * Removes the ith "annotation-definition" element
     */
    public void removeAnnotationDefinition(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later "annotation-definition" elements move down by one after the removal.
            get_store().remove_element(ANNOTATIONDEFINITION$4, i);
        }
    }
    
    /**
     * Gets array of all "enum-definition" elements
     */
    public weblogic.j2ee.descriptor.wlw.EnumDefinitionBean[] getEnumDefinitionArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(ENUMDEFINITION$6, targetList);
            weblogic.j2ee.descriptor.wlw.EnumDefinitionBean[] result = new weblogic.j2ee.descriptor.wlw.EnumDefinitionBean[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "enum-definition" element
     */
    public weblogic.j2ee.descriptor.wlw.EnumDefinitionBean getEnumDefinitionArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.EnumDefinitionBean target = null;
            target = (weblogic.j2ee.descriptor.wlw.EnumDefinitionBean)get_store().find_element_user(ENUMDEFINITION$6, i);
            if (target == null)
            {
                // An index with no "enum-definition" element throws IndexOutOfBoundsException.
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "enum-definition" element
     */
    public int sizeOfEnumDefinitionArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(ENUMDEFINITION$6);
        }
    }
    
    /**
     * Sets array of all "enum-definition" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setEnumDefinitionArray(weblogic.j2ee.descriptor.wlw.EnumDefinitionBean[] enumDefinitionArray)
    {
        check_orphaned();
        // Replaces all "enum-definition" elements; an empty array leaves none.
        arraySetterHelper(enumDefinitionArray, ENUMDEFINITION$6);
    }
    
    /**
     * Sets ith "enum-definition" element
     */
    public void setEnumDefinitionArray(int i, weblogic.j2ee.descriptor.wlw.EnumDefinitionBean enumDefinition)
    {
        generatedSetterHelperImpl(enumDefinition, ENUMDEFINITION$6, i, com.bea.xbean.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "enum-definition" element
     */
    public weblogic.j2ee.descriptor.wlw.EnumDefinitionBean insertNewEnumDefinition(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.EnumDefinitionBean target = null;
            target = (weblogic.j2ee.descriptor.wlw.EnumDefinitionBean)get_store().insert_element_user(ENUMDEFINITION$6, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "enum-definition" element
     */
    public weblogic.j2ee.descriptor.wlw.EnumDefinitionBean addNewEnumDefinition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.EnumDefinitionBean target = null;
            // The appended bean is empty and already in the document; set its content in place.
            target = (weblogic.j2ee.descriptor.wlw.EnumDefinitionBean)get_store().add_element_user(ENUMDEFINITION$6);
            return target;
        }
    }
    
    /**
     * Removes the ith "enum-definition" element
     */
    public void removeEnumDefinition(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(ENUMDEFINITION$6, i);
        }
    }
}
