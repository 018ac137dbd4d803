/*
 * Holds the protocol declaration for a JWS class or method, adding the optional soap-style
 * attribute of the protocol tag to the base protocol settings.
 */
package com.bea.wlw.runtime.jws.dispatcher;

import com.bea.wlw.runtime.core.dispatcher.DispAttr;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispProtocol;
import com.bea.wlw.runtime.core.dispatcher.DispTag;
import com.bea.wlw.runtime.core.dispatcher.LoadContext;

import java.util.Set;

public class JwsDispProtocol extends DispProtocol
{
  JwsDispProtocol(LoadContext     context,
                  DispClass       dispClass,
                  DispTag         protocolTag,
                  Set              defaultProtocols)
  {
    super( context, dispClass, protocolTag, defaultProtocols);
   
    if (protocolTag != null)
    {
      DispAttr styleAttr = protocolTag.getAttribute("soap-style");
      // The style stays null when there is no protocol tag or it has no soap-style attribute.
      if (styleAttr != null)
        _soapStyle = styleAttr.getValue();
    }
  }


  public String getSoapStyle()
  {
    return _soapStyle;
  }
  
  
  private String _soapStyle;
}
