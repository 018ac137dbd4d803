/*
 * XML Type:  detail
 * Namespace: http://schemas.xmlsoap.org/soap/envelope/
 * Java type: weblogic.wsee.jws.wlw.schemas.soap11.Detail
 *
 * Automatically generated - do not modify.
 */
package weblogic.wsee.jws.wlw.schemas.soap11.impl;
/**
 * An XML detail(@http://schemas.xmlsoap.org/soap/envelope/).
 *
 * This is a complex type.
 */
public class DetailImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements weblogic.wsee.jws.wlw.schemas.soap11.Detail
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Called by the XmlBeans type system with the detail type; no typed accessors exist beyond
     * XmlObject.
     */
    public DetailImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    
}
