/*
 * XML Type:  annotation-instance-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw.impl;
/**
 * An XML annotation-instance-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public class AnnotationInstanceBeanImpl extends com.bea.xbean.values.XmlComplexContentImpl implements weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean
{
    /**
     * Kept at 1; changing it breaks deserialization of instances written under the current value.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Holds no instance fields. The schema type goes to the superclass, and all values live in the
     * store from get_store().
     */
    public AnnotationInstanceBeanImpl(com.bea.xml.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Five child names share one namespace, and each keeps its own sequence. The index passed to
     * getMemberArray(i) counts only member elements, and removing a member never shifts
     * array-member indices.
     */
    private static final javax.xml.namespace.QName ANNOTATIONCLASSNAME$0 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "annotation-class-name");
    private static final javax.xml.namespace.QName MEMBER$2 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "member");
    private static final javax.xml.namespace.QName ARRAYMEMBER$4 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "array-member");
    /**
     * "nested-annotation" and "nested-annotation-array" are separate element names.
     * getNestedAnnotationArray and its siblings work on nested-annotation, while
     * nested-annotation-array is reached only through the methods whose names contain Array1.
     */
    private static final javax.xml.namespace.QName NESTEDANNOTATION$6 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "nested-annotation");
    private static final javax.xml.namespace.QName NESTEDANNOTATIONARRAY1$8 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "nested-annotation-array");
    
    
    /**
     * Gets the "annotation-class-name" element
     */
    public java.lang.String getAnnotationClassName()
    {
        // All methods hold monitor() and call check_orphaned() first, except the eight set...Array
        // overloads for the four bean sequences, which take no lock in this class.
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Index 0 only; returns null, not an empty string, when no annotation-class-name
            // element exists.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(ANNOTATIONCLASSNAME$0, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "annotation-class-name" element
     */
    public com.bea.xml.XmlString xgetAnnotationClassName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // Returns the element object itself, or null when absent. Calling set on it edits that
            // element in place, as xsetAnnotationClassName does.
            target = (com.bea.xml.XmlString)get_store().find_element_user(ANNOTATIONCLASSNAME$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "annotation-class-name" element
     */
    public void setAnnotationClassName(java.lang.String annotationClassName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Find-or-create keeps one annotation-class-name element: the first is reused, and a
            // new one is appended only when none exists.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(ANNOTATIONCLASSNAME$0, 0);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(ANNOTATIONCLASSNAME$0);
            }
            target.setStringValue(annotationClassName);
        }
    }
    
    /**
     * Sets (as xml) the "annotation-class-name" element
     */
    public void xsetAnnotationClassName(com.bea.xml.XmlString annotationClassName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // Same reuse-or-append path, writing the typed value with set.
            target = (com.bea.xml.XmlString)get_store().find_element_user(ANNOTATIONCLASSNAME$0, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_element_user(ANNOTATIONCLASSNAME$0);
            }
            target.set(annotationClassName);
        }
    }
    
    /**
     * Gets array of all "member" elements
     */
    public weblogic.j2ee.descriptor.wlw.MemberBean[] getMemberArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(MEMBER$2, targetList);
            weblogic.j2ee.descriptor.wlw.MemberBean[] result = new weblogic.j2ee.descriptor.wlw.MemberBean[targetList.size()];
            // A new array is built on each call from the member elements the store finds. None
            // found gives a zero-length array, never null.
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "member" element
     */
    public weblogic.j2ee.descriptor.wlw.MemberBean getMemberArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.MemberBean target = null;
            // With two members, getMemberArray(2) finds nothing and throws
            // IndexOutOfBoundsException instead of returning null.
            target = (weblogic.j2ee.descriptor.wlw.MemberBean)get_store().find_element_user(MEMBER$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "member" element
     */
    public int sizeOfMemberArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Upper bound for the indexed member accessors: a valid i runs from 0 to this count
            // minus one.
            return get_store().count_elements(MEMBER$2);
        }
    }
    
    /**
     * Sets array of all "member" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setMemberArray(weblogic.j2ee.descriptor.wlw.MemberBean[] memberArray)
    {
        // Both calls run without monitor(), so the replacement of the whole member sequence can
        // overlap other threads' calls on this object.
        check_orphaned();
        arraySetterHelper(memberArray, MEMBER$2);
    }
    
    /**
     * Sets ith "member" element
     */
    public void setMemberArray(int i, weblogic.j2ee.descriptor.wlw.MemberBean member)
    {
        // Delegates to generatedSetterHelperImpl with index i and the array-item kind; nothing in
        // this method locks or calls check_orphaned().
        generatedSetterHelperImpl(member, MEMBER$2, i, com.bea.xbean.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "member" element
     */
    public weblogic.j2ee.descriptor.wlw.MemberBean insertNewMember(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.MemberBean target = null;
            // The new empty MemberBean takes position i, and the element previously there moves to
            // i + 1. With members [a, b], inserting at 0 makes a index 1 and b index 2.
            target = (weblogic.j2ee.descriptor.wlw.MemberBean)get_store().insert_element_user(MEMBER$2, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "member" element
     */
    public weblogic.j2ee.descriptor.wlw.MemberBean addNewMember()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.MemberBean target = null;
            // With n members already present, the returned bean is getMemberArray(n) afterwards.
            target = (weblogic.j2ee.descriptor.wlw.MemberBean)get_store().add_element_user(MEMBER$2);
            return target;
        }
    }
    
    /**
     * Removes the ith "member" element
     */
    public void removeMember(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later members move down one index. When removing several, work from the highest
            // index down so the indices still to be removed stay correct.
            get_store().remove_element(MEMBER$2, i);
        }
    }
    
    /**
     * Gets array of all "array-member" elements
     */
    public weblogic.j2ee.descriptor.wlw.ArrayMemberBean[] getArrayMemberArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(ARRAYMEMBER$4, targetList);
            weblogic.j2ee.descriptor.wlw.ArrayMemberBean[] result = new weblogic.j2ee.descriptor.wlw.ArrayMemberBean[targetList.size()];
            // Same shape as getMemberArray, but over array-member elements only; member elements
            // are never included.
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "array-member" element
     */
    public weblogic.j2ee.descriptor.wlw.ArrayMemberBean getArrayMemberArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.ArrayMemberBean target = null;
            // Bounded by sizeOfArrayMemberArray(), not by the member count. With three members and
            // one array-member, i = 1 throws here.
            target = (weblogic.j2ee.descriptor.wlw.ArrayMemberBean)get_store().find_element_user(ARRAYMEMBER$4, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "array-member" element
     */
    public int sizeOfArrayMemberArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(ARRAYMEMBER$4);
        }
    }
    
    /**
     * Sets array of all "array-member" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setArrayMemberArray(weblogic.j2ee.descriptor.wlw.ArrayMemberBean[] arrayMemberArray)
    {
        // Unlocked, like setMemberArray. arraySetterHelper is given only the array-member QName,
        // so the replacement targets that sequence.
        check_orphaned();
        arraySetterHelper(arrayMemberArray, ARRAYMEMBER$4);
    }
    
    /**
     * Sets ith "array-member" element
     */
    public void setArrayMemberArray(int i, weblogic.j2ee.descriptor.wlw.ArrayMemberBean arrayMember)
    {
        // Same delegation as setMemberArray(int, MemberBean), keyed by the array-member name.
        generatedSetterHelperImpl(arrayMember, ARRAYMEMBER$4, i, com.bea.xbean.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "array-member" element
     */
    public weblogic.j2ee.descriptor.wlw.ArrayMemberBean insertNewArrayMember(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.ArrayMemberBean target = null;
            // Inserted at position i among array-member elements, where the index counts
            // array-members alone.
            target = (weblogic.j2ee.descriptor.wlw.ArrayMemberBean)get_store().insert_element_user(ARRAYMEMBER$4, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "array-member" element
     */
    public weblogic.j2ee.descriptor.wlw.ArrayMemberBean addNewArrayMember()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.ArrayMemberBean target = null;
            // With two array-members already present, the returned bean becomes
            // getArrayMemberArray(2).
            target = (weblogic.j2ee.descriptor.wlw.ArrayMemberBean)get_store().add_element_user(ARRAYMEMBER$4);
            return target;
        }
    }
    
    /**
     * Removes the ith "array-member" element
     */
    public void removeArrayMember(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes by position within the array-member sequence; later array-members shift down
            // one.
            get_store().remove_element(ARRAYMEMBER$4, i);
        }
    }
    
    /**
     * Gets array of all "nested-annotation" elements
     */
    public weblogic.j2ee.descriptor.wlw.NestedAnnotationBean[] getNestedAnnotationArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(NESTEDANNOTATION$6, targetList);
            weblogic.j2ee.descriptor.wlw.NestedAnnotationBean[] result = new weblogic.j2ee.descriptor.wlw.NestedAnnotationBean[targetList.size()];
            // Returns nested-annotation elements only. Elements named nested-annotation-array come
            // from getNestedAnnotationArray1Array instead.
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "nested-annotation" element
     */
    public weblogic.j2ee.descriptor.wlw.NestedAnnotationBean getNestedAnnotationArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.NestedAnnotationBean target = null;
            // A valid i runs up to sizeOfNestedAnnotationArray() - 1; beyond that the method
            // throws IndexOutOfBoundsException.
            target = (weblogic.j2ee.descriptor.wlw.NestedAnnotationBean)get_store().find_element_user(NESTEDANNOTATION$6, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "nested-annotation" element
     */
    public int sizeOfNestedAnnotationArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts nested-annotation elements only, not nested-annotation-array ones.
            return get_store().count_elements(NESTEDANNOTATION$6);
        }
    }
    
    /**
     * Sets array of all "nested-annotation" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setNestedAnnotationArray(weblogic.j2ee.descriptor.wlw.NestedAnnotationBean[] nestedAnnotationArray)
    {
        // No monitor() is held while the whole nested-annotation sequence is replaced through
        // arraySetterHelper.
        check_orphaned();
        arraySetterHelper(nestedAnnotationArray, NESTEDANNOTATION$6);
    }
    
    /**
     * Sets ith "nested-annotation" element
     */
    public void setNestedAnnotationArray(int i, weblogic.j2ee.descriptor.wlw.NestedAnnotationBean nestedAnnotation)
    {
        // Delegates to generatedSetterHelperImpl with index i and the array-item kind; no lock is
        // taken here.
        generatedSetterHelperImpl(nestedAnnotation, NESTEDANNOTATION$6, i, com.bea.xbean.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "nested-annotation" element
     */
    public weblogic.j2ee.descriptor.wlw.NestedAnnotationBean insertNewNestedAnnotation(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.NestedAnnotationBean target = null;
            // Placed at position i within the nested-annotation sequence; the element previously
            // at i moves to i + 1.
            target = (weblogic.j2ee.descriptor.wlw.NestedAnnotationBean)get_store().insert_element_user(NESTEDANNOTATION$6, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "nested-annotation" element
     */
    public weblogic.j2ee.descriptor.wlw.NestedAnnotationBean addNewNestedAnnotation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.NestedAnnotationBean target = null;
            // With n nested annotations already present, the new one is index n.
            target = (weblogic.j2ee.descriptor.wlw.NestedAnnotationBean)get_store().add_element_user(NESTEDANNOTATION$6);
            return target;
        }
    }
    
    /**
     * Removes the ith "nested-annotation" element
     */
    public void removeNestedAnnotation(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later nested-annotation elements shift down one index.
            get_store().remove_element(NESTEDANNOTATION$6, i);
        }
    }
    
    /**
     * Gets array of all "nested-annotation-array" elements
     */
    public weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean[] getNestedAnnotationArray1Array()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(NESTEDANNOTATIONARRAY1$8, targetList);
            weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean[] result = new weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean[targetList.size()];
            // Built from the elements named by NESTEDANNOTATIONARRAY1$8, that is
            // nested-annotation-array. When there are none, the result is a zero-length array.
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "nested-annotation-array" element
     */
    public weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean getNestedAnnotationArray1Array(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean target = null;
            // Throws IndexOutOfBoundsException when no nested-annotation-array element sits at i,
            // for example i = 1 with one such element.
            target = (weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean)get_store().find_element_user(NESTEDANNOTATIONARRAY1$8, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "nested-annotation-array" element
     */
    public int sizeOfNestedAnnotationArray1Array()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Upper bound, exclusive, for the indexed Array1 accessors; it ignores
            // nested-annotation elements.
            return get_store().count_elements(NESTEDANNOTATIONARRAY1$8);
        }
    }
    
    /**
     * Sets array of all "nested-annotation-array" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setNestedAnnotationArray1Array(weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean[] nestedAnnotationArray1Array)
    {
        // Runs without monitor(), like the other bean-array setters, and passes arraySetterHelper
        // only the nested-annotation-array QName.
        check_orphaned();
        arraySetterHelper(nestedAnnotationArray1Array, NESTEDANNOTATIONARRAY1$8);
    }
    
    /**
     * Sets ith "nested-annotation-array" element
     */
    public void setNestedAnnotationArray1Array(int i, weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean nestedAnnotationArray1)
    {
        // Same generatedSetterHelperImpl delegation with the array-item kind; no lock is taken in
        // this method.
        generatedSetterHelperImpl(nestedAnnotationArray1, NESTEDANNOTATIONARRAY1$8, i, com.bea.xbean.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "nested-annotation-array" element
     */
    public weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean insertNewNestedAnnotationArray1(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean target = null;
            // Inserted at i among nested-annotation-array elements; the previous occupant of i
            // moves to i + 1.
            target = (weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean)get_store().insert_element_user(NESTEDANNOTATIONARRAY1$8, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "nested-annotation-array" element
     */
    public weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean addNewNestedAnnotationArray1()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean target = null;
            // With n nested-annotation-array elements already present, the returned bean is
            // reachable as getNestedAnnotationArray1Array(n).
            target = (weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean)get_store().add_element_user(NESTEDANNOTATIONARRAY1$8);
            return target;
        }
    }
    
    /**
     * Removes the ith "nested-annotation-array" element
     */
    public void removeNestedAnnotationArray1(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removing by position shifts later nested-annotation-array elements down by one. The
            // index counts only elements of that name.
            get_store().remove_element(NESTEDANNOTATIONARRAY1$8, i);
        }
    }
}
