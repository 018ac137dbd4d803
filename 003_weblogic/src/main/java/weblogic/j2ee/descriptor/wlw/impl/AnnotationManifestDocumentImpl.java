/*
 * An XML document type.
 * Localname: annotation-manifest
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw.impl;
/**
 * A document containing one annotation-manifest(@urn:weblogic.j2ee.descriptor.wlw) element.
 *
 * This is a complex type.
 */
public class AnnotationManifestDocumentImpl extends com.bea.xbean.values.XmlComplexContentImpl implements weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument
{
    private static final long serialVersionUID = 1L;
    
    public AnnotationManifestDocumentImpl(com.bea.xml.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Every store lookup in this class uses this name. The namespace and local name must both
     * match the schema, or no element is found.
     */
    private static final javax.xml.namespace.QName ANNOTATIONMANIFEST$0 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "annotation-manifest");
    
    
    /**
     * Gets the "annotation-manifest" element
     */
    public weblogic.j2ee.descriptor.wlw.AnnotationManifestBean getAnnotationManifest()
    {
        // Store access runs under the shared monitor. check_orphaned runs before the store is
        // touched, so a bean that is no longer attached to its store is not read.
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.AnnotationManifestBean target = null;
            target = (weblogic.j2ee.descriptor.wlw.AnnotationManifestBean)get_store().find_element_user(ANNOTATIONMANIFEST$0, 0);
            // Returns null, rather than creating an element, when the document holds no
            // annotation-manifest.
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "annotation-manifest" element
     */
    public void setAnnotationManifest(weblogic.j2ee.descriptor.wlw.AnnotationManifestBean annotationManifest)
    {
        // The singleton kind works at index 0. It replaces any element already there instead of
        // appending a second one.
        generatedSetterHelperImpl(annotationManifest, ANNOTATIONMANIFEST$0, 0, com.bea.xbean.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "annotation-manifest" element
     */
    public weblogic.j2ee.descriptor.wlw.AnnotationManifestBean addNewAnnotationManifest()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.AnnotationManifestBean target = null;
            // This always appends and never reuses an existing element. The caller gets a fresh,
            // empty bean to fill in.
            target = (weblogic.j2ee.descriptor.wlw.AnnotationManifestBean)get_store().add_element_user(ANNOTATIONMANIFEST$0);
            return target;
        }
    }
}
