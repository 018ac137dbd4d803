/*
 * Holds one MIME attachment of a WSDL message as a content part name and its content type, with a
 * field copy and a helper that maps part names to types.
 */
package com.bea.wlw.runtime.core.cook;

import java.util.HashMap;
import java.util.Map;

public class WsdlOpAttachment {
  public String         contentPart;
  public String         contentType;

  public WsdlOpAttachment copy()
  {
    WsdlOpAttachment result = new WsdlOpAttachment();
    result.contentPart = contentPart;
    result.contentType = contentType;
    return result;
  }
  
  public String toString()
  {
    return "WsdlOpAttachment{ contentPart="+contentPart+" contentType="+contentType+" }";
  }
  
  /**
   * When two attachments share a contentPart, the later contentType wins; with assertions off, a
   * null array fails at atts.length instead.
   */
  public static Map getContentNamesToContentType(WsdlOpAttachment atts [])
  {
    assert atts!=null: "WsdlOpAttachment: atts==null";
    Map names = new HashMap();
    for (int i=0; i<atts.length; i++){
      names.put( atts[i].contentPart, atts[i].contentType );
    }
    return names;
  }

}
