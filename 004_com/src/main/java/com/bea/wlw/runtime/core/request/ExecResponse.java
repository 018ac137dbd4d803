package com.bea.wlw.runtime.core.request;

import java.io.StringWriter;
import java.text.MessageFormat;

/**
 * Response to an ExecRequest; carries the executed method's return value.
 */
public class ExecResponse extends BaseResponse {
  private static final transient com.bea.wlw.util.Logger _log = 
  new com.bea.wlw.runtime.core.util.InternalLogger("com.bea.wlw.runtime.core.request.ExecResponse");


  /**
   * Value returned by the executed method.
   */
  private Object _returnValue;


  public ExecResponse() {
  }


  /**
   * Accepts any value including null; nothing is checked despite the declared exception.
   */
  public void setReturnValue(Object returnValue) throws ResponseValidationException  {
    if (_log.isDebugEnabled()) {
      Object[] __args = { returnValue == null ? "null" : returnValue.getClass().getName() };
      _log.debug(com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText(
                                     MessageFormat.format("+-setReturnValue(): {0}", __args)
                                     ));
    }
    _returnValue = returnValue;
  }


  public Object getReturnValue() {
    return _returnValue;
  }


  /**
   * Exceptions pass through unchanged for this response type.
   */
  protected Exception processException(Exception e) {
    return e;
  }


  /**
   * Creates a String representation of the response: the fault with its
   * root cause and stack trace, or the return value.
   *
   * @return the response in a String format
   */
  public String toString() {
    StringWriter sw = new StringWriter();
    sw.write("ExecResponse: ");
    // A fault takes precedence over any return value.
    if (faultOccurred()) {
      sw.write(getFault().getMessage());
      if (getFault().getCause() != null) {
        sw.write(": root cause: " + getFault().getCause().getMessage());
      }
      sw.write("\n");
      // The stack trace text comes from Config, which decides what is included.
      sw.write(com.bea.wlw.runtime.core.util.Config.getStackTraceForMessages(getFault()));
    }
    else if (_returnValue != null) {
      sw.write(_returnValue.toString());
    }
    else {
      sw.write("<null>");
    }
    sw.write("\n");
    return sw.toString();
  }
  
}
