/*
 * XML Type:  member-definition-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.MemberDefinitionBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw.impl;
/**
 * An XML member-definition-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public class MemberDefinitionBeanImpl extends com.bea.xbean.values.XmlComplexContentImpl implements weblogic.j2ee.descriptor.wlw.MemberDefinitionBean
{
    /**
     * Fixed serialization version, as in the other bean implementations.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * All state lives in the base class's store, keyed by the six element names below.
     */
    public MemberDefinitionBeanImpl(com.bea.xml.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Element names for the six children of a member definition. Accessors look elements up only
     * by these, so they must match the document exactly.
     */
    private static final javax.xml.namespace.QName MEMBERNAME$0 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "member-name");
    /**
     * Names the is-array element. The accessors built on it keep the suffix 1 in their names
     * (getIsArray1, setIsArray1 and the others).
     */
    private static final javax.xml.namespace.QName ISARRAY1$2 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "is-array");
    private static final javax.xml.namespace.QName ISREQUIRED$4 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "is-required");
    private static final javax.xml.namespace.QName ANNOTATIONREF$6 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "annotation-ref");
    private static final javax.xml.namespace.QName ENUMREF$8 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "enum-ref");
    private static final javax.xml.namespace.QName SIMPLETYPEDEFINITION$10 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "simple-type-definition");
    
    
    /**
     * Gets the "member-name" element
     */
    public java.lang.String getMemberName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // member-name has no isSet or unset accessor here, so it is handled as a required
            // element. A null result only shows up when the document lacks it.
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
            target = (com.bea.xml.XmlString)get_store().find_element_user(MEMBERNAME$0, 0);
            // Returns the element object or null. Unlike getMemberName, it gives access to the XML
            // value itself.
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
            // Find-or-create: the first member-name is overwritten in place, or appended when
            // missing, so this setter never produces duplicates.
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
            target = (com.bea.xml.XmlString)get_store().find_element_user(MEMBERNAME$0, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_element_user(MEMBERNAME$0);
            }
            // Copies the given value into the element held here; the argument object itself is not
            // attached.
            target.set(memberName);
        }
    }
    
    /**
     * Gets the "is-array" element
     */
    public boolean getIsArray1()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // An absent is-array reads as false. For example, a definition with no is-array
            // element and one holding false both return false here; use xgetIsArray1, which
            // returns null when absent, to tell them apart.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(ISARRAY1$2, 0);
            if (target == null)
            {
                return false;
            }
            return target.getBooleanValue();
        }
    }
    
    /**
     * Gets (as xml) the "is-array" element
     */
    public com.bea.xml.XmlBoolean xgetIsArray1()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlBoolean target = null;
            target = (com.bea.xml.XmlBoolean)get_store().find_element_user(ISARRAY1$2, 0);
            // Null when is-array is absent, which makes this the way to detect a missing element.
            return target;
        }
    }
    
    /**
     * Sets the "is-array" element
     */
    public void setIsArray1(boolean isArray1)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // After setIsArray1(true) the element exists and getIsArray1 returns true. There is no
            // unset accessor for is-array, so once written it stays in the document.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(ISARRAY1$2, 0);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(ISARRAY1$2);
            }
            target.setBooleanValue(isArray1);
        }
    }
    
    /**
     * Sets (as xml) the "is-array" element
     */
    public void xsetIsArray1(com.bea.xml.XmlBoolean isArray1)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlBoolean target = null;
            target = (com.bea.xml.XmlBoolean)get_store().find_element_user(ISARRAY1$2, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlBoolean)get_store().add_element_user(ISARRAY1$2);
            }
            // Copies the XmlBoolean's value into the first is-array element.
            target.set(isArray1);
        }
    }
    
    /**
     * Gets the "is-required" element
     */
    public boolean getIsRequired()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Like is-array, a missing is-required defaults to false, so absence and an explicit
            // false look the same through this getter.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(ISREQUIRED$4, 0);
            if (target == null)
            {
                return false;
            }
            return target.getBooleanValue();
        }
    }
    
    /**
     * Gets (as xml) the "is-required" element
     */
    public com.bea.xml.XmlBoolean xgetIsRequired()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlBoolean target = null;
            target = (com.bea.xml.XmlBoolean)get_store().find_element_user(ISREQUIRED$4, 0);
            // Returns null when is-required is absent, which distinguishes absence from false.
            return target;
        }
    }
    
    /**
     * Sets the "is-required" element
     */
    public void setIsRequired(boolean isRequired)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Creates is-required on first use; later calls overwrite that same element.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(ISREQUIRED$4, 0);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(ISREQUIRED$4);
            }
            target.setBooleanValue(isRequired);
        }
    }
    
    /**
     * Sets (as xml) the "is-required" element
     */
    public void xsetIsRequired(com.bea.xml.XmlBoolean isRequired)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlBoolean target = null;
            target = (com.bea.xml.XmlBoolean)get_store().find_element_user(ISREQUIRED$4, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlBoolean)get_store().add_element_user(ISREQUIRED$4);
            }
            // Copies the given XmlBoolean's value into is-required.
            target.set(isRequired);
        }
    }
    
    /**
     * Gets the "annotation-ref" element
     */
    public java.lang.String getAnnotationRef()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // annotation-ref is optional, so null means absent, not an empty reference.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(ANNOTATIONREF$6, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "annotation-ref" element
     */
    public com.bea.xml.XmlString xgetAnnotationRef()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(ANNOTATIONREF$6, 0);
            return target;
        }
    }
    
    /**
     * True if has "annotation-ref" element
     */
    public boolean isSetAnnotationRef()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True when at least one annotation-ref element is present.
            return get_store().count_elements(ANNOTATIONREF$6) != 0;
        }
    }
    
    /**
     * Sets the "annotation-ref" element
     */
    public void setAnnotationRef(java.lang.String annotationRef)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Writes the first annotation-ref, appending one if absent.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(ANNOTATIONREF$6, 0);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(ANNOTATIONREF$6);
            }
            target.setStringValue(annotationRef);
        }
    }
    
    /**
     * Sets (as xml) the "annotation-ref" element
     */
    public void xsetAnnotationRef(com.bea.xml.XmlString annotationRef)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(ANNOTATIONREF$6, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_element_user(ANNOTATIONREF$6);
            }
            target.set(annotationRef);
        }
    }
    
    /**
     * Unsets the "annotation-ref" element
     */
    public void unsetAnnotationRef()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first annotation-ref. isSetAnnotationRef reports false afterwards only
            // if no others remain.
            get_store().remove_element(ANNOTATIONREF$6, 0);
        }
    }
    
    /**
     * Gets the "enum-ref" element
     */
    public weblogic.j2ee.descriptor.wlw.EnumRefBean getEnumRef()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.EnumRefBean target = null;
            // Returns the child bean itself, or null when absent, so edits made through the
            // returned bean change this definition's enum-ref.
            target = (weblogic.j2ee.descriptor.wlw.EnumRefBean)get_store().find_element_user(ENUMREF$8, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "enum-ref" element
     */
    public boolean isSetEnumRef()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts enum-ref elements; nothing in this class stops enum-ref and
            // simple-type-definition from both being set.
            return get_store().count_elements(ENUMREF$8) != 0;
        }
    }
    
    /**
     * Sets the "enum-ref" element
     */
    public void setEnumRef(weblogic.j2ee.descriptor.wlw.EnumRefBean enumRef)
    {
        // Unlike the other setters here, this takes no lock itself. Locking, locating the element
        // at index 0 and copying the value are left to generatedSetterHelperImpl, and the
        // singleton kind marks enum-ref as a single-occurrence element.
        generatedSetterHelperImpl(enumRef, ENUMREF$8, 0, com.bea.xbean.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "enum-ref" element
     */
    public weblogic.j2ee.descriptor.wlw.EnumRefBean addNewEnumRef()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.EnumRefBean target = null;
            // Always appends without checking for an existing enum-ref. Called when one already
            // exists, this leaves two, and getEnumRef keeps returning the first.
            target = (weblogic.j2ee.descriptor.wlw.EnumRefBean)get_store().add_element_user(ENUMREF$8);
            return target;
        }
    }
    
    /**
     * Unsets the "enum-ref" element
     */
    public void unsetEnumRef()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first enum-ref only.
            get_store().remove_element(ENUMREF$8, 0);
        }
    }
    
    /**
     * Gets the "simple-type-definition" element
     */
    public weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean getSimpleTypeDefinition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean target = null;
            // Returns the live child bean, or null when there is no simple-type-definition.
            target = (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean)get_store().find_element_user(SIMPLETYPEDEFINITION$10, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "simple-type-definition" element
     */
    public boolean isSetSimpleTypeDefinition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True for any count of simple-type-definition elements above zero.
            return get_store().count_elements(SIMPLETYPEDEFINITION$10) != 0;
        }
    }
    
    /**
     * Sets the "simple-type-definition" element
     */
    public void setSimpleTypeDefinition(weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean simpleTypeDefinition)
    {
        // Delegates to the same generated helper as setEnumRef, targeting index 0 of
        // simple-type-definition.
        generatedSetterHelperImpl(simpleTypeDefinition, SIMPLETYPEDEFINITION$10, 0, com.bea.xbean.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "simple-type-definition" element
     */
    public weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean addNewSimpleTypeDefinition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean target = null;
            // Appends unconditionally, so an existing simple-type-definition stays in place and
            // remains the one that getSimpleTypeDefinition returns.
            target = (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean)get_store().add_element_user(SIMPLETYPEDEFINITION$10);
            return target;
        }
    }
    
    /**
     * Unsets the "simple-type-definition" element
     */
    public void unsetSimpleTypeDefinition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first simple-type-definition only.
            get_store().remove_element(SIMPLETYPEDEFINITION$10, 0);
        }
    }
}
