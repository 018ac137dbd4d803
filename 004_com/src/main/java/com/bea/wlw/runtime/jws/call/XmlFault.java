package com.bea.wlw.runtime.jws.call;

import com.bea.wlw.runtime.core.call.Fault;

/**
 **********************************************************************
 * Implements the <code>com.bea.wlw.runtime.core.call.Fault</code>
 * interface for XML errors; the message serves as both fault string
 * and fault detail.
 * 
 *@see				com.bea.wlw.runtime.core.call.Response
 **********************************************************************
 */
public class XmlFault implements Fault
{

    private String _message;

    /**
     * The message is stored as given; a null stays null in both getters.
     */
    XmlFault(String message)
    {
        _message = message;
    }

    public String getFaultCode()
    {
        // Every fault of this kind shares this one fixed code.
        return "XMLError";
    }

    public String getFaultString()
    {
        return _message;
    }

    public String getFaultDetail()
    {
        return _message;
    }

}
