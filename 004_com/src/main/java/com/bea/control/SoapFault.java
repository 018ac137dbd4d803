/*
 * Wraps a parsed SOAP 1.1 or SOAP 1.2 fault object and gives access to its detail element
 * whichever version it is. The constructor checks the runtime type once and records the version in
 * _soapFaultVersion. hasDetail and getDetail then switch on that value and cast _faultContent back
 * to the matching schema type. getDetailContents builds on getDetail and walks the detail's child
 * elements with a cursor. get11Fault and get12Fault return the typed fault only for the matching
 * version, and null otherwise.
 */
package com.bea.control;

import com.bea.xml.XmlCursor;
import com.bea.xml.XmlObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xmlsoap.schemas.soap.envelope.Fault;

/**
 * Generic data structure for holding SOAP fault data for SOAP 1.1 or 
 * SOAP 1.2 messages.
 */
public class SoapFault implements Serializable
{
    private XmlObject _faultContent;

    /**
     * These are instance fields, but their constant initializers make them constant expressions,
     * so they can serve as case labels in the switches below.
     */
    private final int FAULT_SOAP11 = 1;
    private final int FAULT_SOAP12 = 2;

    private int _soapFaultVersion;

    public SoapFault(XmlObject jaxmlFault)
    {
        if (jaxmlFault instanceof org.xmlsoap.schemas.soap.envelope.Fault)
        {
            this._faultContent = jaxmlFault;
            this._soapFaultVersion = this.FAULT_SOAP11;
        }
        else if (jaxmlFault instanceof com.bea.xml.wsschema.soap12Env.Fault)
        {
            this._faultContent = jaxmlFault;
            this._soapFaultVersion = this.FAULT_SOAP12;
        }
        else
        {
            // Any other type is rejected, including null, because instanceof is false for null.
            throw new IllegalArgumentException("Only " +
                    "org.xmlsoap.schemas.soap.envelope.Fault and " +
                    "com.bea.xml.wsschema.soap12Env.Fault types accepted.");
        }
    }

    public boolean hasDetail()
    {
        switch (this._soapFaultVersion)
        {
            case FAULT_SOAP11:
            {
                Fault f = (Fault) this._faultContent;
                return f.isSetDetail();
            }
            case FAULT_SOAP12:
            {
                com.bea.xml.wsschema.soap12Env.Fault f = (com.bea.xml.wsschema.soap12Env.Fault) this._faultContent;
                return f.isSetDetail();
            }
            default:
            {
                // Not reached once the constructor has returned, because it always sets one of the
                // two codes.
                throw new IllegalStateException("Unknown soap fault version.");
            }
        }
    }

    public XmlObject getDetail()
    {
        // With no detail element this returns null before any cast is made.
        if (!this.hasDetail())
        {
            return null;
        }

        switch (this._soapFaultVersion)
        {
            case FAULT_SOAP11:
            {
                Fault f = (Fault) this._faultContent;
                return f.getDetail();
            }
            case FAULT_SOAP12:
            {
                com.bea.xml.wsschema.soap12Env.Fault f = (com.bea.xml.wsschema.soap12Env.Fault) this._faultContent;
                return f.getDetail();
            }
            default:
            {
                throw new IllegalStateException("Unknown soap fault version.");
            }
        }
    }

    public XmlObject[] getDetailContents()
    {
        XmlObject container = this.getDetail();
        if (container == null)
        {
            // With no detail the result is an empty array, not null.
            return new XmlObject[ 0 ];
        }
        List resultList = new ArrayList();
        XmlCursor cursor = container.newCursor();
        // Collects the children in document order, so a detail holding <a/><b/> gives [a, b]; a
        // detail with no child also gives an empty array.
        if (cursor.toFirstChild())
        {
            do
            {
                resultList.add(cursor.getObject());
            }
            while (cursor.toNextSibling());
        }
        else
        {
            return new XmlObject[ 0 ];
        }
        return (XmlObject[]) resultList.toArray(new XmlObject[ resultList.size() ]);
    }

    public boolean isSoap11()
    {
        return this._soapFaultVersion == this.FAULT_SOAP11;
    }

    public boolean isSoap12()
    {
        return this._soapFaultVersion == this.FAULT_SOAP12;
    }

    public org.xmlsoap.schemas.soap.envelope.Fault get11Fault()
    {
        if (isSoap11())
        {
            return (org.xmlsoap.schemas.soap.envelope.Fault) this._faultContent;
        }
        return null;
    }

    public com.bea.xml.wsschema.soap12Env.Fault get12Fault()
    {
        if (isSoap12())
        {
            return (com.bea.xml.wsschema.soap12Env.Fault) this._faultContent;
        }
        return null;
    }
}
