/*
 * Holds dispatch data for one JWS method, adding SOAP style, SOAP action and reliable-messaging
 * settings to the XML method. The constructor derives the SOAP style from the class and method
 * protocol declarations, then records load errors for a non-public method, or for a non-callback
 * method with a nonzero action enabled on HTTP_XML or JMS_XML. Errors go into the load context
 * instead of being thrown, so the object is still built and init then reads the reliable tag.
 */
package com.bea.wlw.runtime.jws.dispatcher;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.dispatcher.DispAttr;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispTag;
import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.dispatcher.LoadErrors;
import com.bea.wlw.runtime.core.dispatcher.TypeUtils;
import com.bea.wlw.runtime.core.dispatcher.XmlDispMethod;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.util.Duration;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.MessageFormat;
import java.util.Set;

public class JwsDispMethod extends XmlDispMethod
{
  private static final Logger _log =
    new InternalLogger("com.bea.wlw.runtime.jws.dispatcher.JwsDispMethod");


  public JwsDispMethod(LoadContext context,
                       DispClass dispClass,
                       Method method,
                       AnnotationMap methodAnn)
  {
    super(context, dispClass, method, methodAnn);

    LoadErrors errors = context.getErrors();

    JwsDispProtocol classProtocol = (JwsDispProtocol)dispClass.getDispProtocol();
    JwsDispProtocol methodProtocol = (JwsDispProtocol)getDispProtocol();
    // Both protocol objects are cast to JwsDispProtocol, so the class and the method must carry
    // that protocol type.
    _soapStyle = TypeUtils.getJavaOpSoapStyle(classProtocol, methodProtocol);

    //
    // Get protocols for this method
    //
    Set protocols = getEnabledProtocols();

    //
    // Check that the method is public
    //
    if (!Modifier.isPublic(method.getModifiers()))
    {
      LoadErrors.__addError(errors, Resources.getString("knex_2017351527", method.getName()), Resources.getString("knex_1600833663"), null);
    }

    //
    // Exception if request/response method is enabled on HTTP XML service
    //
    if ( (!isCallbackMethod()) &&
         (getAction() != 0) &&
         ((protocols.contains( Protocol.HTTP_XML )) ||
          (protocols.contains( Protocol.JMS_XML ))) )
    {
      LoadErrors.__addError( errors, Resources.getString("knex_1019606320"), Resources.getString("knex_1025713430"), null );
    }
    
    init();
  }

  public void setSoapAction(String soapAction)
  {
    _soapAction = soapAction;
  }

  public String getSoapAction()
  {
    return _soapAction;
  }
  
  public String getSoapStyle()
  {
    return _soapStyle;
  }

  public boolean isReliable()
  {
    return _reliable;
  }

  public int getReliableRetryCount()
  {
    return _rmRetryCount;
  }

  public int getReliableMessageTTL()
  {
    return _rmMessageTTL;
  }

  private void init()
  {
    initReliableMessaging();
  }


  private void initReliableMessaging()
  {
    // A jc:reliable tag takes precedence; jws:reliable is read only when the first is absent.
    DispTag reliableTag = getTag("jc:reliable");

    if (reliableTag == null)
      reliableTag = getTag("jws:reliable");

    if (reliableTag != null)
    {
      DispAttr attr = null;

      // Only the exact value "true" enables reliability; a missing enable attribute leaves it
      // false.
      if ( (attr = reliableTag.getAttribute("enable")) != null)
        _reliable = "true".equals(attr.getValue());

      // A reliable method is switched to non-blocking.
      if (_reliable)
        setBlocking(false);

      // Retry count and time-to-live are read only for controls; for other classes both stay at
      // -1.
      if ( getDispClass().isControl() )
      {
        try
        {
          attr = reliableTag.getAttribute( "retry-count" );
          if ( attr != null )
            _rmRetryCount = Integer.parseInt( attr.getValue() );
          else
            _rmRetryCount = 1;

          // The assertions check only when enabled, so a retry-count of "0" is otherwise accepted
          // as is.
          assert _rmRetryCount > 0;

          attr = reliableTag.getAttribute( "message-time-to-live" );
          if ( attr != null )
            _rmMessageTTL = (int) (new Duration( attr.getValue() )).convertToSeconds(null);
          else
            _rmMessageTTL = 60;

          assert _rmMessageTTL >= 60;
        }
        catch( Exception e )
        {
          if (_log.isErrorEnabled())
          _log.error( Wiki.wikiToPlainText( MessageFormat.format( "Failed to load RM class attributes : {0}", new Object[]{ e.toString() } )) );
        }
      }
    }
  }

  private String _soapAction;
  private String _soapStyle;
  private boolean _reliable = false;
  /**
   * -1 marks a value that was never read.
   */
  private int _rmRetryCount = -1;
  private int _rmMessageTTL = -1;
}
