/*
 * XML Type:  Envelope
 * Namespace: http://schemas.xmlsoap.org/soap/envelope/
 * Java type: weblogic.wsee.jws.wlw.schemas.soap11.Envelope
 *
 * Automatically generated - do not modify.
 */
package weblogic.wsee.jws.wlw.schemas.soap11.impl;
/**
 * An XML Envelope(@http://schemas.xmlsoap.org/soap/envelope/).
 *
 * This is a complex type.
 */
public class EnvelopeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements weblogic.wsee.jws.wlw.schemas.soap11.Envelope
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Instances come from the XmlBeans runtime, which passes the resolved Envelope schema type.
     * The base class keeps sType, and all child access goes through get_store().
     */
    public EnvelopeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Names of the two children, both in the SOAP envelope namespace, and every accessor looks up
     * its child in the backing store by one of these.
     */
    private static final javax.xml.namespace.QName HEADER$0 = 
        new javax.xml.namespace.QName("http://schemas.xmlsoap.org/soap/envelope/", "Header");
    private static final javax.xml.namespace.QName BODY$2 = 
        new javax.xml.namespace.QName("http://schemas.xmlsoap.org/soap/envelope/", "Body");
    
    
    /**
     * Gets the "Header" element
     */
    public weblogic.wsee.jws.wlw.schemas.soap11.Header getHeader()
    {
        // Each accessor holds the store's monitor for the whole call and runs check_orphaned
        // first. Because of that check, a call on an object that has been removed from its
        // document fails instead of reading stale state.
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.wsee.jws.wlw.schemas.soap11.Header target = null;
            // Only index 0 is read, so if there is more than one Header child the others are
            // ignored here. Null means no Header exists, which isSetHeader reports without
            // fetching the element.
            target = (weblogic.wsee.jws.wlw.schemas.soap11.Header)get_store().find_element_user(HEADER$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "Header" element
     */
    public boolean isSetHeader()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(HEADER$0) != 0;
        }
    }
    
    /**
     * Sets the "Header" element
     */
    public void setHeader(weblogic.wsee.jws.wlw.schemas.soap11.Header header)
    {
        // The singleton helper writes the value into the Header at index 0, adding that child
        // first when none exists.
        generatedSetterHelperImpl(header, HEADER$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "Header" element
     */
    public weblogic.wsee.jws.wlw.schemas.soap11.Header addNewHeader()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.wsee.jws.wlw.schemas.soap11.Header target = null;
            // Adds another Header even when one is already there, and setHeader is the way to
            // replace the existing one instead.
            target = (weblogic.wsee.jws.wlw.schemas.soap11.Header)get_store().add_element_user(HEADER$0);
            return target;
        }
    }
    
    /**
     * Unsets the "Header" element
     */
    public void unsetHeader()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the first Header child.
            get_store().remove_element(HEADER$0, 0);
        }
    }
    
    /**
     * Gets the "Body" element
     */
    public weblogic.wsee.jws.wlw.schemas.soap11.Body getBody()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.wsee.jws.wlw.schemas.soap11.Body target = null;
            // Body has no isSet or unset methods here, unlike Header, and getBody returns null
            // while no Body child is present.
            target = (weblogic.wsee.jws.wlw.schemas.soap11.Body)get_store().find_element_user(BODY$2, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "Body" element
     */
    public void setBody(weblogic.wsee.jws.wlw.schemas.soap11.Body body)
    {
        // The singleton helper writes into the Body at index 0, adding it first when absent.
        generatedSetterHelperImpl(body, BODY$2, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "Body" element
     */
    public weblogic.wsee.jws.wlw.schemas.soap11.Body addNewBody()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.wsee.jws.wlw.schemas.soap11.Body target = null;
            target = (weblogic.wsee.jws.wlw.schemas.soap11.Body)get_store().add_element_user(BODY$2);
            return target;
        }
    }
}
