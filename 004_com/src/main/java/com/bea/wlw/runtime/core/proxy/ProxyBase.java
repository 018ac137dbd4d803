/*
 * Holds the settings a proxy needs for calls to a remote service: the endpoint URL, the callback
 * port and instance, the target instance, and protected state for subclasses. Only the endpoint
 * accessors are synchronized on the proxy, so the other fields are read and written without
 * locking.
 */
package com.bea.wlw.runtime.core.proxy;

import java.net.URL;

public class ProxyBase
{
  public synchronized void setEndPoint( URL endPoint )
  {
    _endPoint = endPoint;
  }

  public synchronized URL getEndPoint()
  {
    return _endPoint;
  }

  public String getCallbackPort()
  {
    return _callbackPort;
  }

  public void setCallbackPort( String callbackPort )
  {
    _callbackPort = callbackPort;
  }

  public String getCallbackInstance()
  {
    return _callbackInstance;
  }

  public void setCallbackInstance( String instance )
  {
    _callbackInstance = instance;
  }

  public String getTargetInstance()
  {
    return _targetInstance;
  }

  public void setTargetInstance( String instance )
  {
    _targetInstance = instance;
  }

  /**
   * The key is the current time in milliseconds as decimal text, so a clock reading of 1234 gives
   * "1234".
   */
  protected String genNewKey()
  {
    return ( "" + System.currentTimeMillis() );
  }

  protected URL _endPoint;
  protected String _callbackPort;
  protected String _callbackInstance;
  protected String _targetInstance = null;
  protected boolean _bStarted = false;
  protected String _SOAPActionURI = "";
}
