/*
 * Client-side proxy for a remote home interface. Every public method packs its arguments into an
 * Object array and forwards them through the RemoteReference, together with that method's
 * RuntimeMethodDescriptor and the matching reflected Method, and then casts the reply to the
 * declared return type. The descriptors and the methods array are static and shared by all
 * instances. They are built once, under the class lock, by the first constructor call that
 * completes ensureInitialized. The index each method uses into methods (0 to 9) is the same number
 * the skeleton's switch uses for that operation, so the two orderings must stay in step. Errors,
 * RuntimeExceptions, RemoteExceptions and each method's declared checked exceptions pass through
 * unchanged; any other Throwable is wrapped in a RemoteRuntimeException.
 */
package com.bea.wlw.runtime.core.bean;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class SyncDispatcher_k1mrl8_HomeImpl_814_WLStub
  extends Stub
  implements StubInfoIntf, SyncDispatcherHome, EJBHome, RemoteHome
{
  /**
   * Descriptor for the one-argument allocateEJBObject, paired with methods[1]. Like every other
   * descriptor, it is assigned only inside ensureInitialized.
   */
  private static RuntimeMethodDescriptor allocateWithArgDescriptor = null;
  private static RuntimeMethodDescriptor allocateDescriptor;
  private static RuntimeMethodDescriptor createDescriptor;
  private static RuntimeMethodDescriptor getMetaDataDescriptor;

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so it can be called
   * inside the field-caching ternaries without a throws clause.
   */
  static Class classForName(String paramString) {
    try
    {
      return Class.forName(paramString); } catch (ClassNotFoundException localClassNotFoundException) {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }

  /**
   * Per-instance connection data, and the source of remoteRef and of toString's text.
   */
  private final StubInfo stubinfo;
  private static RuntimeMethodDescriptor getHomeHandleDescriptor;
  private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;
  private static RuntimeMethodDescriptor removeHandleDescriptor;
  private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;
  private static RuntimeMethodDescriptor undeployDescriptor;
  /**
   * Reflected remote methods, in the order Utilities.getRemoteRMIMethods returns them for the
   * stub's interfaces. Each call passes methods[i] alongside descriptor i, so an index mismatch
   * would describe one method while invoking another.
   */
  private static Method[] methods;
  /**
   * Read once from stubinfo in the constructor; every remote call goes through it.
   */
  private final RemoteReference remoteRef;
  /**
   * Guards the one-time static setup. It is read and written only inside the synchronized
   * ensureInitialized.
   */
  private static boolean initialized = false;
  private static RuntimeMethodDescriptor removeDescriptor;

  /**
   * Filled lazily by the first descriptor construction and reused by the other nine.
   */
  private static Class syncDispatcherHomeClass = null;

  public SyncDispatcher_k1mrl8_HomeImpl_814_WLStub(StubInfo paramStubInfo)
  {
    super(paramStubInfo);
    this.stubinfo = paramStubInfo;
    // Static setup must finish before any business method runs, because every method reads the
    // static descriptors and methods. This constructor is the only caller of ensureInitialized
    // shown here.
    ensureInitialized(this.stubinfo);
    this.remoteRef = this.stubinfo.getRemoteRef();
  }

  public StubInfo getStubInfo()
  {
    return this.stubinfo;
  }

  /**
   * Later calls return at once. Because initialized is set only at the end, an exception part way
   * through, such as a missing class or fewer than ten methods in the array, leaves the flag
   * false, so the next constructor call repeats the whole setup.
   */
  private static synchronized void ensureInitialized(StubInfo paramStubInfo) {
    if (initialized) return;

    // The interfaces are resolved through the stub's own class loader rather than this class's
    // loader.
    ClassLoader localClassLoader = paramStubInfo.getClassLoader();

    Class[] arrayOfClass = paramStubInfo.getInterfaces(localClassLoader);

    methods = Utilities.getRemoteRMIMethods(arrayOfClass);

    // The ternary loads the home interface class on the first descriptor and caches it in
    // syncDispatcherHomeClass. Every descriptor here passes the same flag values and trailing 0.
    allocateDescriptor = new MethodDescriptor(
      methods[0], syncDispatcherHomeClass == null ? 
      syncDispatcherHomeClass = classForName("com.bea.wlw.runtime.core.bean.SyncDispatcherHome") : 
      syncDispatcherHomeClass, 
      false, 
      true, 
      false, 
      true, 
      0); 
    allocateWithArgDescriptor = new MethodDescriptor(
      methods[1], syncDispatcherHomeClass == null ? 
      syncDispatcherHomeClass = classForName("com.bea.wlw.runtime.core.bean.SyncDispatcherHome") : 
      syncDispatcherHomeClass, 
      false, 
      true, 
      false, 
      true, 
      0); 
    createDescriptor = new MethodDescriptor(
      methods[2], syncDispatcherHomeClass == null ? 
      syncDispatcherHomeClass = classForName("com.bea.wlw.runtime.core.bean.SyncDispatcherHome") : 
      syncDispatcherHomeClass, 
      false, 
      true, 
      false, 
      true, 
      0); 
    getMetaDataDescriptor = new MethodDescriptor(
      methods[3], syncDispatcherHomeClass == null ? 
      syncDispatcherHomeClass = classForName("com.bea.wlw.runtime.core.bean.SyncDispatcherHome") : 
      syncDispatcherHomeClass, 
      false, 
      true, 
      false, 
      true, 
      0); 
    getHomeHandleDescriptor = new MethodDescriptor(
      methods[4], syncDispatcherHomeClass == null ? 
      syncDispatcherHomeClass = classForName("com.bea.wlw.runtime.core.bean.SyncDispatcherHome") : 
      syncDispatcherHomeClass, 
      false, 
      true, 
      false, 
      true, 
      0); 
    getIsIdenticalKeyDescriptor = new MethodDescriptor(
      methods[5], syncDispatcherHomeClass == null ? 
      syncDispatcherHomeClass = classForName("com.bea.wlw.runtime.core.bean.SyncDispatcherHome") : 
      syncDispatcherHomeClass, 
      false, 
      true, 
      false, 
      true, 
      0); 
    removeDescriptor = new MethodDescriptor(
      methods[6], syncDispatcherHomeClass == null ? 
      syncDispatcherHomeClass = classForName("com.bea.wlw.runtime.core.bean.SyncDispatcherHome") : 
      syncDispatcherHomeClass, 
      false, 
      true, 
      false, 
      true, 
      0); 
    removeHandleDescriptor = new MethodDescriptor(
      methods[7], syncDispatcherHomeClass == null ? 
      syncDispatcherHomeClass = classForName("com.bea.wlw.runtime.core.bean.SyncDispatcherHome") : 
      syncDispatcherHomeClass, 
      false, 
      true, 
      false, 
      true, 
      0); 
    undeployDescriptor = new MethodDescriptor(
      methods[8], syncDispatcherHomeClass == null ? 
      syncDispatcherHomeClass = classForName("com.bea.wlw.runtime.core.bean.SyncDispatcherHome") : 
      syncDispatcherHomeClass, 
      false, 
      true, 
      false, 
      true, 
      0); 
    usesBeanManagedTxDescriptor = new MethodDescriptor(
      methods[9], syncDispatcherHomeClass == null ? 
      syncDispatcherHomeClass = classForName("com.bea.wlw.runtime.core.bean.SyncDispatcherHome") : 
      syncDispatcherHomeClass, 
      false, 
      true, 
      false, 
      true, 
      0);

    // Set last, so that a failure in any descriptor above leaves setup to be redone.
    initialized = true;
  }

  public EJBObject allocateEJBObject()
    throws RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[0];
      // An empty argument array marks the no-argument operation. The first argument to invoke is
      // null in every call in this class.
      return (EJBObject)this.remoteRef.invoke(null, allocateDescriptor, 
        arrayOfObject, methods[0]);
    } catch (Error localError) {
      throw localError; } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException; } catch (RemoteException localRemoteException) {
      throw localRemoteException; } catch (Throwable localThrowable) {
      // Only reached for checked exceptions that the method does not declare. These are wrapped
      // because the interface signature cannot throw them.
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  public EJBObject allocateEJBObject(Object paramObject)
    throws RemoteException
  {
    try
    {
      // A single-slot array; the argument is sent as is, including null.
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = paramObject;
      return (EJBObject)this.remoteRef.invoke(null, allocateWithArgDescriptor, 
        arrayOfObject, methods[1]);
    } catch (Error localError) {
      throw localError; } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException; } catch (RemoteException localRemoteException) {
      throw localRemoteException; } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  public SyncDispatcher create()
    throws RemoteException, CreateException
  {
    try
    {
      Object[] arrayOfObject = new Object[0];
      return (SyncDispatcher)this.remoteRef.invoke(null, createDescriptor, 
        arrayOfObject, methods[2]);
    } catch (Error localError) {
      throw localError; } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException; } catch (RemoteException localRemoteException) {
      // CreateException is listed before Throwable so that it keeps its declared type instead of
      // being wrapped.
      throw localRemoteException; } catch (CreateException localCreateException) {
      throw localCreateException; } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  public EJBMetaData getEJBMetaData() throws RemoteException {
    try {
      Object[] arrayOfObject = new Object[0];
      return (EJBMetaData)this.remoteRef.invoke(null, getMetaDataDescriptor, 
        arrayOfObject, methods[3]);
    } catch (Error localError) {
      throw localError; } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException; } catch (RemoteException localRemoteException) {
      throw localRemoteException; } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  public HomeHandle getHomeHandle() throws RemoteException {
    try {
      Object[] arrayOfObject = new Object[0];
      return (HomeHandle)this.remoteRef.invoke(null, getHomeHandleDescriptor, 
        arrayOfObject, methods[4]);
    } catch (Error localError) {
      throw localError; } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException; } catch (RemoteException localRemoteException) {
      throw localRemoteException; } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  public String getIsIdenticalKey() throws RemoteException {
    try {
      Object[] arrayOfObject = new Object[0];
      // The reply is cast to String; a reply of another type would raise ClassCastException, which
      // the RuntimeException clause rethrows.
      return (String)this.remoteRef.invoke(null, getIsIdenticalKeyDescriptor, 
        arrayOfObject, methods[5]);
    } catch (Error localError) {
      throw localError; } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException; } catch (RemoteException localRemoteException) {
      throw localRemoteException; } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  /**
   * The overload is chosen by the compile-time type of the argument. This overload uses descriptor
   * and index 6, while the Handle overload uses 7.
   */
  public void remove(Object paramObject) throws RemoteException, RemoveException {
    try {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = paramObject;
      // The call has no return value, so the invoke result is discarded.
      this.remoteRef.invoke(null, removeDescriptor, arrayOfObject, methods[6]);
    } catch (Error localError) {
      throw localError; } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException; } catch (RemoteException localRemoteException) {
      throw localRemoteException; } catch (RemoveException localRemoveException) {
      throw localRemoveException; } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  public void remove(Handle paramHandle)
    throws RemoteException, RemoveException
  {
    try
    {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = paramHandle;
      this.remoteRef.invoke(null, removeHandleDescriptor, arrayOfObject, 
        methods[7]);
    } catch (Error localError) {
      throw localError; } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException; } catch (RemoteException localRemoteException) {
      throw localRemoteException; } catch (RemoveException localRemoveException) {
      throw localRemoveException; } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  public void undeploy() throws RemoteException {
    try {
      Object[] arrayOfObject = new Object[0];
      this.remoteRef.invoke(null, undeployDescriptor, arrayOfObject, 
        methods[8]);
    } catch (Error localError) {
      throw localError; } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException; } catch (RemoteException localRemoteException) {
      throw localRemoteException; } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  public boolean usesBeanManagedTx() throws RemoteException {
    try {
      Object[] arrayOfObject = new Object[0];
      // The reply is cast to Boolean and unboxed. A null reply would throw NullPointerException
      // inside the try, which is rethrown unchanged as a RuntimeException.
      return ((Boolean)this.remoteRef.invoke(null, 
        usesBeanManagedTxDescriptor, arrayOfObject, methods[9])).booleanValue();
    } catch (Error localError) {
      throw localError; } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException; } catch (RemoteException localRemoteException) {
      throw localRemoteException; } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  public String toString() {
    // The text comes from the StubInfo, not from the remote object.
    return this.stubinfo.toString();
  }
}
