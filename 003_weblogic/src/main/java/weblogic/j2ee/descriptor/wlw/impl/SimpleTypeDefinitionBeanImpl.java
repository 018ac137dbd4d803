/*
 * XML Type:  simple-type-definition-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw.impl;
/**
 * An XML simple-type-definition-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public class SimpleTypeDefinitionBeanImpl extends com.bea.xbean.values.XmlComplexContentImpl implements weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean
{
    private static final long serialVersionUID = 1L;
    
    public SimpleTypeDefinitionBeanImpl(com.bea.xml.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName BASETYPE$0 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "base-type");
    private static final javax.xml.namespace.QName DEFAULTVALUE$2 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "default-value");
    private static final javax.xml.namespace.QName REQUIRESENCRYPTION$4 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "requires-encryption");
    private static final javax.xml.namespace.QName CONSTRAINT$6 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "constraint");
    
    
    /**
     * Gets the "base-type" element
     */
    public weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean.BaseType.Enum getBaseType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(BASETYPE$0, 0);
            if (target == null)
            {
                return null;
            }
            return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean.BaseType.Enum)target.getEnumValue();
        }
    }
    
    /**
     * Gets (as xml) the "base-type" element
     */
    public weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean.BaseType xgetBaseType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean.BaseType target = null;
            target = (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean.BaseType)get_store().find_element_user(BASETYPE$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "base-type" element
     */
    public void setBaseType(weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean.BaseType.Enum baseType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(BASETYPE$0, 0);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(BASETYPE$0);
            }
            target.setEnumValue(baseType);
        }
    }
    
    /**
     * Sets (as xml) the "base-type" element
     */
    public void xsetBaseType(weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean.BaseType baseType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean.BaseType target = null;
            target = (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean.BaseType)get_store().find_element_user(BASETYPE$0, 0);
            if (target == null)
            {
                target = (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean.BaseType)get_store().add_element_user(BASETYPE$0);
            }
            target.set(baseType);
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
            get_store().remove_element(DEFAULTVALUE$2, i);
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
            get_store().remove_element(REQUIRESENCRYPTION$4, 0);
        }
    }
    
    /**
     * Gets the "constraint" element
     */
    public weblogic.j2ee.descriptor.wlw.MemberConstraintBean getConstraint()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.MemberConstraintBean target = null;
            target = (weblogic.j2ee.descriptor.wlw.MemberConstraintBean)get_store().find_element_user(CONSTRAINT$6, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "constraint" element
     */
    public boolean isSetConstraint()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(CONSTRAINT$6) != 0;
        }
    }
    
    /**
     * Sets the "constraint" element
     */
    public void setConstraint(weblogic.j2ee.descriptor.wlw.MemberConstraintBean constraint)
    {
        generatedSetterHelperImpl(constraint, CONSTRAINT$6, 0, com.bea.xbean.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "constraint" element
     */
    public weblogic.j2ee.descriptor.wlw.MemberConstraintBean addNewConstraint()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.MemberConstraintBean target = null;
            target = (weblogic.j2ee.descriptor.wlw.MemberConstraintBean)get_store().add_element_user(CONSTRAINT$6);
            return target;
        }
    }
    
    /**
     * Unsets the "constraint" element
     */
    public void unsetConstraint()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(CONSTRAINT$6, 0);
        }
    }
    /**
     * An XML base-type(@urn:weblogic.j2ee.descriptor.wlw).
     *
     * This is an atomic type that is a restriction of weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean$BaseType.
     */
    public static class BaseTypeImpl extends com.bea.xbean.values.JavaStringEnumerationHolderEx implements weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean.BaseType
    {
        private static final long serialVersionUID = 1L;
        
        public BaseTypeImpl(com.bea.xml.SchemaType sType)
        {
            super(sType, false);
        }
        
        protected BaseTypeImpl(com.bea.xml.SchemaType sType, boolean b)
        {
            super(sType, b);
        }
    }
}
