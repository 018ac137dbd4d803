/*
 * Carries a control failure message and an optional cause, plus an optional SoapFault attached
 * after construction through setSoapFault; hasSoapFault reports whether one is set.
 */
package com.bea.control;

public class ServiceControlException extends weblogic.jws.control.ControlException
{
    public ServiceControlException (String msg)
    {
        super (msg);
    }

    public ServiceControlException (String msg, Throwable t)
    {
        super (msg, t);
    }

    public boolean hasSoapFault() {
        return this._soapFault != null;
    }

    public SoapFault getSoapFault() {
        return this._soapFault;
    }
    
    public void setSoapFault(SoapFault sf) {
        this._soapFault = sf;
    }
    
    private SoapFault _soapFault;
}
