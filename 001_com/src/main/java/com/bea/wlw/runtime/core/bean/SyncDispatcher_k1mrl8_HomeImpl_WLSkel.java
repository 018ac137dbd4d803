/*
 * Server-side dispatcher for the same ten home operations the stub sends, selected by the same
 * integer index. The first invoke receives arguments already in an array and calls the target
 * directly. The second reads arguments from the InboundRequest stream, calls the target, calls
 * BasicServerRef.associateTxContext, and then writes any result to the OutboundResponse. Both
 * reject an unknown index with an UnmarshalException. Class objects used for marshalling are
 * looked up lazily and cached in static fields.
 */
package com.bea.wlw.runtime.core.bean;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public final class SyncDispatcher_k1mrl8_HomeImpl_WLSkel extends Skeleton
{
  /**
   * Marshalling class caches, each filled by a ternary on first use and reused afterward.
   */
  private static Class objectClass;
  private static Class stringClass;
  private static Class syncDispatcherClass;
  private static Class ejbObjectClass;
  private static Class homeHandleClass;
  private static Class ejbMetaDataClass;
  private static Class handleClass;

  /**
   * Same conversion as the stub's helper: a missing class becomes a NoClassDefFoundError.
   */
  static Class classForName(String paramString)
  {
    try
    {
      return Class.forName(paramString); } catch (ClassNotFoundException localClassNotFoundException) {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }

  /**
   * paramObject is the target, cast to whichever interface declares the method. Void operations
   * return null, and the boolean result is boxed because the return type is Object.
   */
  public Object invoke(int paramInt, Object[] paramArrayOfObject, Object paramObject)
    throws Exception
  {
    switch (paramInt) {
    case 0:
      return ((RemoteHome)paramObject).allocateEJBObject();
    case 1:
      return ((RemoteHome)paramObject).allocateEJBObject(
        paramArrayOfObject[0]);
    case 2:
      return ((SyncDispatcherHome)paramObject).create();
    case 3:
      return ((EJBHome)paramObject).getEJBMetaData();
    case 4:
      return ((EJBHome)paramObject).getHomeHandle();
    case 5:
      return ((RemoteHome)paramObject).getIsIdenticalKey();
    case 6:
      ((EJBHome)paramObject).remove(paramArrayOfObject[0]);
      return null;
    case 7:
      ((EJBHome)paramObject).remove((Handle)paramArrayOfObject[0]);
      return null;
    case 8:
      ((RemoteHome)paramObject).undeploy();
      return null;
    case 9:
      return new Boolean(((RemoteHome)paramObject).usesBeanManagedTx());
    }
    // Reached only when no case matched, because every case returns. For example, index 10 yields
    // "Method identifier [10] out of range".
    throw new UnmarshalException(new StringBuffer().append(
      "Method identifier [").append(paramInt).append(
      "] out of range").toString());
  }

  /**
   * The per-case order is: read arguments, call the target, associate the transaction context,
   * write the result. If the target throws, the later steps are skipped and the exception
   * propagates through the throws clause.
   */
  public OutboundResponse invoke(int paramInt, InboundRequest paramInboundRequest, OutboundResponse paramOutboundResponse, Object paramObject)
    throws Exception
  {
    switch (paramInt) {
    case 0:
      EJBObject localEJBObject = ((RemoteHome)paramObject).allocateEJBObject();
      // Runs after the business call and before the result is written.
      BasicServerRef.associateTxContext(paramInboundRequest, paramOutboundResponse);
      try {
        // The value is written with its declared class, EJBObject. An IOException becomes a
        // MarshalException.
        paramOutboundResponse.getMsgOutput().writeObject(localEJBObject, 
          ejbObjectClass == null ? 
          ejbObjectClass = classForName("javax.ejb.EJBObject") : ejbObjectClass); }
      catch (IOException localIOException1) {
        throw new MarshalException("error marshalling return", 
          localIOException1);
      }
      break;
    case 1:
      Object localObject1;
      try
      {
        // The argument is read with Object as its expected class. Both IOException and
        // ClassNotFoundException become UnmarshalException.
        localObject1 = (Object)paramInboundRequest.getMsgInput().readObject(
          objectClass == null ? 
          objectClass = classForName("java.lang.Object") : objectClass); }
      catch (IOException localIOException2) {
        throw new UnmarshalException("error unmarshalling arguments", 
          localIOException2);
      } catch (ClassNotFoundException localClassNotFoundException1) {
        throw new UnmarshalException("error unmarshalling arguments", 
          localClassNotFoundException1);
      }
      // Reuses the variable declared under case 0, because all switch cases share one block scope;
      // it is assigned here before use.
      localEJBObject = ((RemoteHome)paramObject).allocateEJBObject(
        localObject1);
      BasicServerRef.associateTxContext(paramInboundRequest, paramOutboundResponse);
      try {
        paramOutboundResponse.getMsgOutput().writeObject(localEJBObject, 
          ejbObjectClass == null ? 
          ejbObjectClass = classForName("javax.ejb.EJBObject") : ejbObjectClass); }
      catch (IOException localIOException3) {
        throw new MarshalException("error marshalling return", 
          localIOException3);
      }
      break;
    case 2:
      SyncDispatcher localSyncDispatcher = ((SyncDispatcherHome)paramObject).create();
      BasicServerRef.associateTxContext(paramInboundRequest, paramOutboundResponse);
      try {
        paramOutboundResponse.getMsgOutput().writeObject(localSyncDispatcher, 
          syncDispatcherClass == null ? 
          syncDispatcherClass = classForName("com.bea.wlw.runtime.core.bean.SyncDispatcher") : syncDispatcherClass); }
      catch (IOException localIOException4) {
        throw new MarshalException("error marshalling return", 
          localIOException4);
      }
      break;
    case 3:
      EJBMetaData localEJBMetaData = ((EJBHome)paramObject).getEJBMetaData();
      BasicServerRef.associateTxContext(paramInboundRequest, paramOutboundResponse);
      try {
        paramOutboundResponse.getMsgOutput().writeObject(localEJBMetaData, 
          ejbMetaDataClass == null ? 
          ejbMetaDataClass = classForName("javax.ejb.EJBMetaData") : ejbMetaDataClass); }
      catch (IOException localIOException5) {
        throw new MarshalException("error marshalling return", 
          localIOException5);
      }
      break;
    case 4:
      HomeHandle localHomeHandle = ((EJBHome)paramObject).getHomeHandle();
      BasicServerRef.associateTxContext(paramInboundRequest, paramOutboundResponse);
      try {
        paramOutboundResponse.getMsgOutput().writeObject(localHomeHandle, 
          homeHandleClass == null ? 
          homeHandleClass = classForName("javax.ejb.HomeHandle") : homeHandleClass); }
      catch (IOException localIOException6) {
        throw new MarshalException("error marshalling return", 
          localIOException6);
      }
      break;
    case 5:
      String str = ((RemoteHome)paramObject).getIsIdenticalKey();
      BasicServerRef.associateTxContext(paramInboundRequest, paramOutboundResponse);
      try {
        paramOutboundResponse.getMsgOutput().writeObject(str, 
          stringClass == null ? 
          stringClass = classForName("java.lang.String") : stringClass); }
      catch (IOException localIOException7) {
        throw new MarshalException("error marshalling return", 
          localIOException7);
      }
      break;
    case 6:
      Object localObject2;
      try
      {
        localObject2 = (Object)paramInboundRequest.getMsgInput().readObject(
          objectClass == null ? 
          objectClass = classForName("java.lang.Object") : objectClass); }
      catch (IOException localIOException8) {
        throw new UnmarshalException("error unmarshalling arguments", 
          localIOException8);
      } catch (ClassNotFoundException localClassNotFoundException2) {
        throw new UnmarshalException("error unmarshalling arguments", 
          localClassNotFoundException2);
      }
      ((EJBHome)paramObject).remove(localObject2);
      BasicServerRef.associateTxContext(paramInboundRequest, paramOutboundResponse);
      break;
    case 7:
      Handle localHandle;
      try
      {
        // The stream is read expecting Handle, then cast so that the Handle overload of remove is
        // called.
        localHandle = (Handle)paramInboundRequest.getMsgInput()
          .readObject(
          handleClass == null ? 
          handleClass = classForName("javax.ejb.Handle") : handleClass); }
      catch (IOException localIOException9) {
        throw new UnmarshalException("error unmarshalling arguments", 
          localIOException9);
      } catch (ClassNotFoundException localClassNotFoundException3) {
        throw new UnmarshalException("error unmarshalling arguments", 
          localClassNotFoundException3);
      }
      ((EJBHome)paramObject).remove(localHandle);
      BasicServerRef.associateTxContext(paramInboundRequest, paramOutboundResponse);
      break;
    case 8:
      ((RemoteHome)paramObject).undeploy();
      BasicServerRef.associateTxContext(paramInboundRequest, paramOutboundResponse);
      break;
    case 9:
      boolean bool = ((RemoteHome)paramObject)
        .usesBeanManagedTx();
      BasicServerRef.associateTxContext(paramInboundRequest, paramOutboundResponse);
      try {
        ((DataOutput)paramOutboundResponse.getMsgOutput())
          .writeBoolean(bool); }
      catch (IOException localIOException10) {
        throw new MarshalException("error marshalling return", 
          localIOException10);
      }
      break;
    default:
      // Unknown indexes fail before any stream is read or target is called.
      throw new UnmarshalException(new StringBuffer().append(
        "Method identifier [").append(paramInt).append(
        "] out of range").toString());
    }
    // The same response object passed in is returned. For void cases, nothing has been written to
    // it.
    return paramOutboundResponse;
  }
}
