package com.bea.wlw.runtime.jws.dispatcher;

public class SoapFaultException extends Exception
{
  /**
   * @param faultCode String describing the SOAP fault code.
   * @param faultString String describing the fault; also used as the message.
   * @param detail String describing the detailed error.
   * @param actor String identifying the Actor.
   */
  public SoapFaultException( String faultCode,
                             String faultString,
                             String detail,
                             String actor )
  {
    // The fault string also serves as the exception message, so getMessage() returns the same
    // value as getFaultString().
    super(faultString);
      
    _faultCode   = faultCode;
    _faultString = faultString;
    _detail      = detail;
    _faultActor  = actor;
  }

  /**
   * @return String describing the SOAP fault code.
   */
  public String getFaultCode()
  {
    return _faultCode;
  }
    
  /**
   * @return String describing the fault.
   */
  public String getFaultString()
  {
    return _faultString;
  }

  /**
   * @return String describing the Actor.
   */
  public String getFaultActor()
  {
    return _faultActor;
  }
    
  /**
   * @return String describing the detailed error.
   */
  public String getDetail()
  {
    return _detail;
  }

  private String _faultCode;
  private String _faultString;
  private String _detail;
  private String _faultActor;
}
