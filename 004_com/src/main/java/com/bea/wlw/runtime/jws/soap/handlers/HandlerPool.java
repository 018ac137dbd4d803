/*
 * Keeps idle handler chains in two separate sets, one for callback traffic and one for operation
 * traffic, with the isCallback flag choosing the set. Each set is locked while a chain is added or
 * removed. Alongside the sets it caches, per side, the HandlerInfo array used to build new chains
 * and a disabled flag, which HandlerUtil.ensureHandlerChain checks before building anything.
 */
package com.bea.wlw.runtime.jws.soap.handlers;

import java.util.HashSet;
import java.util.Iterator;

import javax.xml.rpc.handler.HandlerInfo;

/**
 * A pool of handler chains
 *
 */
public class HandlerPool
{
  /**
   * Takes out whichever idle chain the HashSet iterator yields first, in no defined order. Returns
   * null when the set is empty, and the caller must then build a new chain.
   */
  public WlwHandlerChain remove(boolean isCallback)
  {
    HashSet hcs = getSet(isCallback);
    synchronized (hcs)
    {
      if (hcs.size() > 0)
      {
        Iterator it = hcs.iterator();
        if (it.hasNext())
        {
          WlwHandlerChain hc = (WlwHandlerChain) it.next();
          hcs.remove(hc);
          return hc;
        }
      }
    }
    return null;
  }

  public void add(WlwHandlerChain hc)
  {
    if (hc != null)
    {
      HashSet hcs = getSet(hc.isCallback());
      synchronized (hcs)
      {
        hcs.add(hc);
      }
    }
  }

  private HashSet getSet(boolean isCallback)
  {
    if (isCallback)
    {
      return _callbackHandlerChains;
    }
    return _opHandlerChains;
  }

  public boolean handlersDisabled(boolean isCallback)
  {
    if (isCallback)
    {
      return _callbackHandlersDisabled;
    }
    return _opHandlersDisabled;
  }

  /**
   * The flag is only ever set to true. No method clears it, so once a side is disabled it stays
   * disabled for the life of this pool.
   */
  public void setHandlersDisabled(boolean isCallback)
  {
    if (isCallback)
    {
      _callbackHandlersDisabled = true;
    }
    else
    {
      _opHandlersDisabled = true;
    }
  }

  public HandlerInfo[] getHandlerInfos(boolean isCallback)
  {
    if (isCallback)
    {
      return _callbackHandlerInfos;
    }
    return _opHandlerInfos;
  }

  public void setHandlerInfos(HandlerInfo[] his, boolean isCallback)
  {
    if (isCallback)
    {
      _callbackHandlerInfos = his;
    }
    else
    {
      _opHandlerInfos = his;
    }
  }

  private HashSet _opHandlerChains = new HashSet();
  private HashSet _callbackHandlerChains = new HashSet();

  private boolean _callbackHandlersDisabled = false;
  private boolean _opHandlersDisabled = false;

  private HandlerInfo[] _callbackHandlerInfos = null;
  private HandlerInfo[] _opHandlerInfos = null;
}
