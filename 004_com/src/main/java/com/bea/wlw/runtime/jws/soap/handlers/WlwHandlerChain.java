/*
 * Handler chain type that knows its side and can return itself to its pool.
 */
package com.bea.wlw.runtime.jws.soap.handlers;

import weblogic.webservice.HandlerChain;

public interface WlwHandlerChain extends HandlerChain
{
  public boolean isCallback();

  public void returnToPool();
}
