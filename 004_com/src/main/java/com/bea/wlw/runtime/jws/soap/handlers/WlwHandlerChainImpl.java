/*
 * Concrete chain that the platform HandlerChainImpl builds from HandlerInfos, remembering which
 * side it serves and which pool it goes back to.
 */
package com.bea.wlw.runtime.jws.soap.handlers;

import javax.xml.rpc.handler.HandlerInfo;

import weblogic.webservice.core.HandlerChainImpl;

public class WlwHandlerChainImpl
  extends HandlerChainImpl implements WlwHandlerChain
{
  public WlwHandlerChainImpl(HandlerInfo[] his, boolean isCallback, HandlerPool pool)
  {
    super(his);
    _isCallback = isCallback;
    _handlerPool = pool;
  }

  public boolean isCallback()
  {
    return _isCallback;
  }

  /**
   * Adds this chain back to the pool set for its side, where a later ensureHandlerChain call can
   * remove and reuse it.
   */
  public void returnToPool()
  {
    _handlerPool.add(this);
  }

  private HandlerPool _handlerPool;
  private boolean _isCallback;
}
