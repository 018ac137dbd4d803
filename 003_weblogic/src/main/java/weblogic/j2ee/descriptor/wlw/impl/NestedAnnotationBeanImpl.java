/*
 * XML Type:  nested-annotation-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.NestedAnnotationBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw.impl;
/**
 * An XML nested-annotation-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public class NestedAnnotationBeanImpl extends com.bea.xbean.values.XmlComplexContentImpl implements weblogic.j2ee.descriptor.wlw.NestedAnnotationBean
{
    private static final long serialVersionUID = 1L;
    
    public NestedAnnotationBeanImpl(com.bea.xml.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName MEMBERNAME$0 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "member-name");
    private static final javax.xml.namespace.QName ANNOTATION$2 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "annotation");
    
    
    /**
     * Gets the "member-name" element
     */
    public java.lang.String getMemberName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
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
            target.set(memberName);
        }
    }
    
    /**
     * Gets the "annotation" element
     */
    public weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean getAnnotation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean target = null;
            target = (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean)get_store().find_element_user(ANNOTATION$2, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "annotation" element
     */
    public void setAnnotation(weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean annotation)
    {
        generatedSetterHelperImpl(annotation, ANNOTATION$2, 0, com.bea.xbean.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "annotation" element
     */
    public weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean addNewAnnotation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean target = null;
            target = (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean)get_store().add_element_user(ANNOTATION$2);
            return target;
        }
    }
}
