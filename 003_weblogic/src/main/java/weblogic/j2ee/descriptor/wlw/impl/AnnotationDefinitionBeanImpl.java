/*
 * XML Type:  annotation-definition-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw.impl;
/**
 * An XML annotation-definition-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public class AnnotationDefinitionBeanImpl extends com.bea.xbean.values.XmlComplexContentImpl implements weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean
{
    /**
     * Kept at 1; changing it breaks deserialization of instances written under the current value.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * The schema type goes to the superclass. Values live in the store reached through
     * get_store(), not in fields.
     */
    public AnnotationDefinitionBeanImpl(com.bea.xml.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Four child element names share one namespace, and the accessors select children only by
     * these QNames.
     */
    private static final javax.xml.namespace.QName ANNOTATIONCLASSNAME$0 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "annotation-class-name");
    private static final javax.xml.namespace.QName ALLOWEDONDECLARATION$2 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "allowed-on-declaration");
    private static final javax.xml.namespace.QName MEMBERDEFINITION$4 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "member-definition");
    private static final javax.xml.namespace.QName MEMBERSHIPCONSTRAINT$6 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "membership-constraint");
    
    
    /**
     * Gets the "annotation-class-name" element
     */
    public java.lang.String getAnnotationClassName()
    {
        // Every method here holds monitor() and calls check_orphaned() before using the store,
        // except both setMemberDefinitionArray overloads and setMembershipConstraint.
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Reads index 0 only, and returns null, not an empty string, when no
            // annotation-class-name element exists.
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
            // Returns the element object itself, or null when absent, so calling set on it edits
            // the document in place.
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
            // Find-or-create keeps a single element: the first one is reused, and one is appended
            // only when the store has none.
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
            target = (com.bea.xml.XmlString)get_store().find_element_user(ANNOTATIONCLASSNAME$0, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_element_user(ANNOTATIONCLASSNAME$0);
            }
            target.set(annotationClassName);
        }
    }
    
    /**
     * Gets the "allowed-on-declaration" element
     */
    public boolean getAllowedOnDeclaration()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(ALLOWEDONDECLARATION$2, 0);
            if (target == null)
            {
                // A missing element reads as false, the same as an element holding false.
                // xgetAllowedOnDeclaration returns null when the element is absent, so it can tell
                // the two apart.
                return false;
            }
            return target.getBooleanValue();
        }
    }
    
    /**
     * Gets (as xml) the "allowed-on-declaration" element
     */
    public com.bea.xml.XmlBoolean xgetAllowedOnDeclaration()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlBoolean target = null;
            target = (com.bea.xml.XmlBoolean)get_store().find_element_user(ALLOWEDONDECLARATION$2, 0);
            return target;
        }
    }
    
    /**
     * Sets the "allowed-on-declaration" element
     */
    public void setAllowedOnDeclaration(boolean allowedOnDeclaration)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Because of find-or-create, setAllowedOnDeclaration(false) on a bean without the
            // element adds one. getAllowedOnDeclaration still returns false, but
            // xgetAllowedOnDeclaration now returns an object instead of null.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(ALLOWEDONDECLARATION$2, 0);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(ALLOWEDONDECLARATION$2);
            }
            target.setBooleanValue(allowedOnDeclaration);
        }
    }
    
    /**
     * Sets (as xml) the "allowed-on-declaration" element
     */
    public void xsetAllowedOnDeclaration(com.bea.xml.XmlBoolean allowedOnDeclaration)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlBoolean target = null;
            // Same find-or-create path as the boolean setter, writing the typed value with set.
            target = (com.bea.xml.XmlBoolean)get_store().find_element_user(ALLOWEDONDECLARATION$2, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlBoolean)get_store().add_element_user(ALLOWEDONDECLARATION$2);
            }
            target.set(allowedOnDeclaration);
        }
    }
    
    /**
     * Gets array of all "member-definition" elements
     */
    public weblogic.j2ee.descriptor.wlw.MemberDefinitionBean[] getMemberDefinitionArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(MEMBERDEFINITION$4, targetList);
            weblogic.j2ee.descriptor.wlw.MemberDefinitionBean[] result = new weblogic.j2ee.descriptor.wlw.MemberDefinitionBean[targetList.size()];
            // Built anew on every call from the member-definition elements the store finds. None
            // found gives a zero-length array, never null.
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "member-definition" element
     */
    public weblogic.j2ee.descriptor.wlw.MemberDefinitionBean getMemberDefinitionArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.MemberDefinitionBean target = null;
            // Indices run from 0 to sizeOfMemberDefinitionArray() - 1. With two member
            // definitions, i = 2 finds nothing and throws IndexOutOfBoundsException.
            target = (weblogic.j2ee.descriptor.wlw.MemberDefinitionBean)get_store().find_element_user(MEMBERDEFINITION$4, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "member-definition" element
     */
    public int sizeOfMemberDefinitionArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // This count is the upper bound, exclusive, for the indexed member-definition
            // accessors.
            return get_store().count_elements(MEMBERDEFINITION$4);
        }
    }
    
    /**
     * Sets array of all "member-definition" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setMemberDefinitionArray(weblogic.j2ee.descriptor.wlw.MemberDefinitionBean[] memberDefinitionArray)
    {
        // Not wrapped in synchronized(monitor()), unlike the other collection methods here, so the
        // replacement can overlap calls from other threads on this object.
        check_orphaned();
        arraySetterHelper(memberDefinitionArray, MEMBERDEFINITION$4);
    }
    
    /**
     * Sets ith "member-definition" element
     */
    public void setMemberDefinitionArray(int i, weblogic.j2ee.descriptor.wlw.MemberDefinitionBean memberDefinition)
    {
        // Delegates to generatedSetterHelperImpl with index i and the array-item kind; this method
        // takes no lock itself.
        generatedSetterHelperImpl(memberDefinition, MEMBERDEFINITION$4, i, com.bea.xbean.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "member-definition" element
     */
    public weblogic.j2ee.descriptor.wlw.MemberDefinitionBean insertNewMemberDefinition(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.MemberDefinitionBean target = null;
            // The empty MemberDefinitionBean is created at position i, ahead of the element
            // previously there, which moves to i + 1.
            target = (weblogic.j2ee.descriptor.wlw.MemberDefinitionBean)get_store().insert_element_user(MEMBERDEFINITION$4, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "member-definition" element
     */
    public weblogic.j2ee.descriptor.wlw.MemberDefinitionBean addNewMemberDefinition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.MemberDefinitionBean target = null;
            // With n member definitions already present, the returned bean is at index n.
            target = (weblogic.j2ee.descriptor.wlw.MemberDefinitionBean)get_store().add_element_user(MEMBERDEFINITION$4);
            return target;
        }
    }
    
    /**
     * Removes the ith "member-definition" element
     */
    public void removeMemberDefinition(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes by position; later member definitions move down one index.
            get_store().remove_element(MEMBERDEFINITION$4, i);
        }
    }
    
    /**
     * Gets the "membership-constraint" element
     */
    public weblogic.j2ee.descriptor.wlw.MembershipConstraintBean getMembershipConstraint()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.MembershipConstraintBean target = null;
            // Looks only at index 0 and yields null when there is no membership-constraint
            // element. isSetMembershipConstraint answers the presence question without fetching
            // the bean.
            target = (weblogic.j2ee.descriptor.wlw.MembershipConstraintBean)get_store().find_element_user(MEMBERSHIPCONSTRAINT$6, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "membership-constraint" element
     */
    public boolean isSetMembershipConstraint()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Presence is a count test: one or more membership-constraint elements make this true,
            // and zero makes it false.
            return get_store().count_elements(MEMBERSHIPCONSTRAINT$6) != 0;
        }
    }
    
    /**
     * Sets the "membership-constraint" element
     */
    public void setMembershipConstraint(weblogic.j2ee.descriptor.wlw.MembershipConstraintBean membershipConstraint)
    {
        // Passes index 0 and the singleton kind to generatedSetterHelperImpl, in contrast to the
        // array-item kind the member-definition setter uses. No lock is taken in this method.
        generatedSetterHelperImpl(membershipConstraint, MEMBERSHIPCONSTRAINT$6, 0, com.bea.xbean.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "membership-constraint" element
     */
    public weblogic.j2ee.descriptor.wlw.MembershipConstraintBean addNewMembershipConstraint()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.MembershipConstraintBean target = null;
            // Appends with add_element_user without looking for an existing membership-constraint,
            // unlike the find-at-index-0 pattern of the setters. Check isSetMembershipConstraint()
            // first when only one should exist.
            target = (weblogic.j2ee.descriptor.wlw.MembershipConstraintBean)get_store().add_element_user(MEMBERSHIPCONSTRAINT$6);
            return target;
        }
    }
    
    /**
     * Unsets the "membership-constraint" element
     */
    public void unsetMembershipConstraint()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the element at index 0. When it was the only one,
            // isSetMembershipConstraint() then returns false and getMembershipConstraint() returns
            // null.
            get_store().remove_element(MEMBERSHIPCONSTRAINT$6, 0);
        }
    }
}
