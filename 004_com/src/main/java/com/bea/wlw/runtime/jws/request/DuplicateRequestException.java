package com.bea.wlw.runtime.jws.request;

import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.request.RequestValidationException;

/**
 * The request has been determined to be a duplicate. 
 */
public class DuplicateRequestException extends RequestValidationException
{  
  /**
   * Has no underlying cause; only the duplicate request itself is recorded.
   */
  public DuplicateRequestException(Request throwingRequest)
  {
    super("Request is a duplicate.", null, throwingRequest);
  }
}
