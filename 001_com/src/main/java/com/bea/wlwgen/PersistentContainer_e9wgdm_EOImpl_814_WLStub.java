/*
 * Acts as a client-side proxy for a remote process container entity bean: each of its seventeen
 * remote methods packs its arguments into an Object array and hands them, with a per-method
 * descriptor, to a RemoteReference that carries out the call. The constructor runs
 * ensureInitialized before any call can be made, because that step fills the static methods array
 * and the seventeen descriptors that all instances of the class share. Each remote method casts
 * the returned Object to its declared type. Errors, runtime exceptions and the method's declared
 * checked exceptions pass through unchanged, while any other Throwable is wrapped in
 * RemoteRuntimeException.
 */
package com.bea.wlwgen;

import com.bea.wli.bpm.runtime.ProcessContainer;
import com.bea.wli.management.runtime.ProcessVariableValue;
import com.bea.wli.store.DocumentStoreException;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.ejb20.interfaces.EntityEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

/**
 * Implements ProcessContainer and EJBObject so callers can hold it as the bean's remote interface;
 * the only per-instance state is the stub info and remote reference fixed at construction.
 */
public final class PersistentContainer_e9wgdm_EOImpl_814_WLStub extends Stub implements StubInfoIntf, ProcessContainer, EJBObject, EntityEJBObjectIntf, BaseEJBObjectIntf {

  /**
   * Cached result of loadClass for the ProcessContainer interface; null until the first descriptor
   * is built in ensureInitialized, then reused for the other sixteen.
   */
  private static Class processContainerClass;

  /**
   * Target of every remote call, taken from the stub info once in the constructor.
   */
  private final RemoteReference remoteReference;

  /**
   * Each methodDescriptorN describes methods[N], and the stub method that passes methods[N] passes
   * methodDescriptorN with it, so renumbering one without the other sends a call with a mismatched
   * descriptor.
   */
  private static RuntimeMethodDescriptor methodDescriptor4;

  private static RuntimeMethodDescriptor methodDescriptor13;

  private static RuntimeMethodDescriptor methodDescriptor12;

  private static RuntimeMethodDescriptor methodDescriptor0;

  private static RuntimeMethodDescriptor methodDescriptor16;

  private static RuntimeMethodDescriptor methodDescriptor5;

  private static RuntimeMethodDescriptor methodDescriptor6;

  private static RuntimeMethodDescriptor methodDescriptor2;

  /**
   * Remote methods of the stub's interfaces. Indices 0 to 16 are fixed in the stub methods, which
   * follow alphabetical order of name (getEJBHome is 0, unfreeze is 16), so this array must hold
   * the methods in that same order.
   */
  private static Method[] methods;

  private static RuntimeMethodDescriptor methodDescriptor1;

  private static RuntimeMethodDescriptor methodDescriptor15;

  private static RuntimeMethodDescriptor methodDescriptor10;

  private static RuntimeMethodDescriptor methodDescriptor9;

  private static RuntimeMethodDescriptor methodDescriptor3;

  /**
   * Set only after every descriptor is built, so a failure while loading the class leaves it false
   * and the next construction retries the whole setup.
   */
  private static boolean initialized;

  private static RuntimeMethodDescriptor methodDescriptor8;

  /**
   * Supplies the remote reference, the interfaces and class loader used in setup, and the text
   * returned by toString.
   */
  private final StubInfo stubinfo;

  private static RuntimeMethodDescriptor methodDescriptor11;

  private static RuntimeMethodDescriptor methodDescriptor7;

  private static RuntimeMethodDescriptor methodDescriptor14;

  public PersistentContainer_e9wgdm_EOImpl_814_WLStub(StubInfo stubinfo)
  {
    super(stubinfo);
    this.stubinfo = stubinfo;
    // Runs before remoteReference is read so the shared descriptors exist before any method on
    // this instance can be called; it needs stubinfo for the interface list and class loader.
    ensureInitialized(this.stubinfo);
    // Held in a final field, so every call on this stub goes through the same reference for its
    // whole lifetime.
    this.remoteReference = this.stubinfo.getRemoteRef();
  }

  public StubInfo getStubInfo()
  {
    // Satisfies StubInfoIntf by returning the same StubInfo passed to the constructor.
    return this.stubinfo;
  }

  // Resolves the remote methods and their descriptors once for all stub instances.
  private static synchronized void ensureInitialized(StubInfo info)
  {
    // Because the method is synchronized on the class, the check and the setup are atomic, so
    // concurrent constructors build the descriptors only once; every later call returns here at
    // once.
    if (initialized)
    {
      return;
    }
    // The first stub ever built decides the contents of methods for every later instance, since
    // its StubInfo supplies the interfaces and class loader.
    methods = Utilities.getRemoteRMIMethods(info.getInterfaces(info.getClassLoader()));
    // The ternary loads ProcessContainer for the first descriptor and reuses the cached class for
    // the rest, so all seventeen descriptors share one Class object.
    methodDescriptor0 = new MethodDescriptor(methods[0], ((processContainerClass == null) ? (processContainerClass = loadClass("com.bea.wli.bpm.runtime.ProcessContainer" )) : processContainerClass), false, true, false, false, 0);
    methodDescriptor1 = new MethodDescriptor(methods[1], ((processContainerClass == null) ? (processContainerClass = loadClass("com.bea.wli.bpm.runtime.ProcessContainer" )) : processContainerClass), false, true, false, false, 0);
    methodDescriptor2 = new MethodDescriptor(methods[2], ((processContainerClass == null) ? (processContainerClass = loadClass("com.bea.wli.bpm.runtime.ProcessContainer" )) : processContainerClass), false, true, false, false, 0);
    methodDescriptor3 = new MethodDescriptor(methods[3], ((processContainerClass == null) ? (processContainerClass = loadClass("com.bea.wli.bpm.runtime.ProcessContainer" )) : processContainerClass), false, true, false, false, 0);
    methodDescriptor4 = new MethodDescriptor(methods[4], ((processContainerClass == null) ? (processContainerClass = loadClass("com.bea.wli.bpm.runtime.ProcessContainer" )) : processContainerClass), false, true, false, false, 0);
    methodDescriptor5 = new MethodDescriptor(methods[5], ((processContainerClass == null) ? (processContainerClass = loadClass("com.bea.wli.bpm.runtime.ProcessContainer" )) : processContainerClass), false, true, false, false, 0);
    methodDescriptor6 = new MethodDescriptor(methods[6], ((processContainerClass == null) ? (processContainerClass = loadClass("com.bea.wli.bpm.runtime.ProcessContainer" )) : processContainerClass), false, true, false, false, 0);
    methodDescriptor7 = new MethodDescriptor(methods[7], ((processContainerClass == null) ? (processContainerClass = loadClass("com.bea.wli.bpm.runtime.ProcessContainer" )) : processContainerClass), false, true, false, false, 0);
    methodDescriptor8 = new MethodDescriptor(methods[8], ((processContainerClass == null) ? (processContainerClass = loadClass("com.bea.wli.bpm.runtime.ProcessContainer" )) : processContainerClass), false, true, false, false, 0);
    methodDescriptor9 = new MethodDescriptor(methods[9], ((processContainerClass == null) ? (processContainerClass = loadClass("com.bea.wli.bpm.runtime.ProcessContainer" )) : processContainerClass), false, true, false, false, 0);
    methodDescriptor10 = new MethodDescriptor(methods[10], ((processContainerClass == null) ? (processContainerClass = loadClass("com.bea.wli.bpm.runtime.ProcessContainer" )) : processContainerClass), false, true, false, false, 0);
    methodDescriptor11 = new MethodDescriptor(methods[11], ((processContainerClass == null) ? (processContainerClass = loadClass("com.bea.wli.bpm.runtime.ProcessContainer" )) : processContainerClass), false, true, false, false, 0);
    methodDescriptor12 = new MethodDescriptor(methods[12], ((processContainerClass == null) ? (processContainerClass = loadClass("com.bea.wli.bpm.runtime.ProcessContainer" )) : processContainerClass), false, true, false, false, 0);
    methodDescriptor13 = new MethodDescriptor(methods[13], ((processContainerClass == null) ? (processContainerClass = loadClass("com.bea.wli.bpm.runtime.ProcessContainer" )) : processContainerClass), false, true, false, false, 0);
    methodDescriptor14 = new MethodDescriptor(methods[14], ((processContainerClass == null) ? (processContainerClass = loadClass("com.bea.wli.bpm.runtime.ProcessContainer" )) : processContainerClass), false, true, false, false, 0);
    methodDescriptor15 = new MethodDescriptor(methods[15], ((processContainerClass == null) ? (processContainerClass = loadClass("com.bea.wli.bpm.runtime.ProcessContainer" )) : processContainerClass), false, true, false, false, 0);
    methodDescriptor16 = new MethodDescriptor(methods[16], ((processContainerClass == null) ? (processContainerClass = loadClass("com.bea.wli.bpm.runtime.ProcessContainer" )) : processContainerClass), false, true, false, false, 0);
    initialized = true;
    return;
  }

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the inline
   * calls in ensureInitialized need no try block or throws clause.
   */
  static Class loadClass(String className)
  {
    try
    {
      // Class.forName with one argument uses the class loader of this stub class, not the loader
      // taken from StubInfo.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Shows the pattern every remote method below follows: an argument array sized to the parameter
   * count, methods[N] paired with methodDescriptorN, then a cast of the reply to the return type.
   */
  public EJBHome getEJBHome()
    throws RemoteException
  {
    Object[] arguments;
    try
    {
      arguments = new Object[0];
      // A reply of a type other than EJBHome makes the cast throw ClassCastException, which leaves
      // through the RuntimeException branch unwrapped.
      Object returnObject = remoteReference.invoke(null, methodDescriptor0, arguments, methods[0]);
      return ((EJBHome) returnObject);
    }
    catch (Error e)
    {
      // Errors and runtime exceptions are rethrown before the final Throwable branch can catch
      // them, so they reach the caller unwrapped.
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      // A checked exception the method does not declare cannot be thrown directly, so it is
      // wrapped in the unchecked RemoteRuntimeException with the original as its cause.
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public Handle getHandle()
    throws RemoteException
  {
    Object[] arguments;
    try
    {
      arguments = new Object[0];
      Object returnObject = remoteReference.invoke(null, methodDescriptor1, arguments, methods[1]);
      return ((Handle) returnObject);
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**
   * DocumentStoreException is declared here, so it gets its own rethrow branch instead of being
   * wrapped.
   */
  public ProcessVariableValue getInitialMessage()
    throws DocumentStoreException, RemoteException
  {
    Object[] arguments;
    try
    {
      arguments = new Object[0];
      Object returnObject = remoteReference.invoke(null, methodDescriptor2, arguments, methods[2]);
      return ((ProcessVariableValue) returnObject);
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (DocumentStoreException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public String getJNDINameAsString()
    throws RemoteException
  {
    Object[] arguments;
    try
    {
      arguments = new Object[0];
      Object returnObject = remoteReference.invoke(null, methodDescriptor3, arguments, methods[3]);
      return ((String) returnObject);
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public int[] getPendingActivityIds()
    throws RemoteException
  {
    Object[] arguments;
    try
    {
      arguments = new Object[0];
      Object returnObject = remoteReference.invoke(null, methodDescriptor4, arguments, methods[4]);
      return ((int[]) returnObject);
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public String[] getPendingActivityMethods()
    throws RemoteException
  {
    Object[] arguments;
    try
    {
      arguments = new Object[0];
      Object returnObject = remoteReference.invoke(null, methodDescriptor5, arguments, methods[5]);
      return ((String[]) returnObject);
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public Exception getPendingException()
    throws RemoteException
  {
    Object[] arguments;
    try
    {
      arguments = new Object[0];
      Object returnObject = remoteReference.invoke(null, methodDescriptor6, arguments, methods[6]);
      return ((Exception) returnObject);
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public Object getPrimaryKey()
    throws RemoteException
  {
    Object[] arguments;
    try
    {
      arguments = new Object[0];
      Object returnObject = remoteReference.invoke(null, methodDescriptor7, arguments, methods[7]);
      return ((Object) returnObject);
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public ProcessVariableValue getVariable(String name)
    throws NoSuchFieldException, DocumentStoreException, RemoteException
  {
    Object[] arguments;
    try
    {
      // Like isIdentical and setPrimaryKey, this call sends one argument, placed at index 0 to
      // match the single parameter of methods[8].
      arguments = new Object[1];
      arguments[0] = name;
      Object returnObject = remoteReference.invoke(null, methodDescriptor8, arguments, methods[8]);
      return ((ProcessVariableValue) returnObject);
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (NoSuchFieldException e)
    {
      // A missing variable on the remote side reaches the caller as NoSuchFieldException rather
      // than as a wrapped exception.
      throw e;
    }
    catch (DocumentStoreException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**
   * The reply is cast to a raw Map; the types of its keys and values are not checked here.
   */
  public Map getVariableSummary()
    throws DocumentStoreException, RemoteException
  {
    Object[] arguments;
    try
    {
      arguments = new Object[0];
      Object returnObject = remoteReference.invoke(null, methodDescriptor9, arguments, methods[9]);
      return ((Map) returnObject);
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (DocumentStoreException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**
   * The other EJBObject is sent to the remote side, so the comparison is made there, not by
   * comparing local references.
   */
  public boolean isIdentical(EJBObject ejbObject)
    throws RemoteException
  {
    Object[] arguments;
    try
    {
      arguments = new Object[1];
      arguments[0] = ejbObject;
      Object returnObject = remoteReference.invoke(null, methodDescriptor10, arguments, methods[10]);
      // The primitive boolean comes back boxed as Boolean and is unboxed here.
      Boolean result = (( Boolean ) returnObject);
      return result.booleanValue();
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**
   * As in every void call, the value returned by invoke is ignored; RemoveException is declared
   * and so is rethrown unchanged.
   */
  public void remove()
    throws RemoteException, RemoveException
  {
    Object[] arguments;
    try
    {
      arguments = new Object[0];
      remoteReference.invoke(null, methodDescriptor11, arguments, methods[11]);
      return;
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (RemoveException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**
   * IllegalStateException in the throws clause is unchecked, so the RuntimeException branch passes
   * it through and no separate catch is needed; suspend and unfreeze rely on the same branch.
   */
  public void resume()
    throws IllegalStateException, RemoteException
  {
    Object[] arguments;
    try
    {
      arguments = new Object[0];
      remoteReference.invoke(null, methodDescriptor12, arguments, methods[12]);
      return;
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**
   * The key is sent as the single argument and the stub keeps no copy of it, so getPrimaryKey
   * always asks the remote side.
   */
  public void setPrimaryKey(Object primaryKey)
    throws RemoteException
  {
    Object[] arguments;
    try
    {
      arguments = new Object[1];
      arguments[0] = primaryKey;
      remoteReference.invoke(null, methodDescriptor13, arguments, methods[13]);
      return;
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**
   * Same void pattern as resume, using methods[14] and methodDescriptor14.
   */
  public void suspend()
    throws IllegalStateException, RemoteException
  {
    Object[] arguments;
    try
    {
      arguments = new Object[0];
      remoteReference.invoke(null, methodDescriptor14, arguments, methods[14]);
      return;
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**
   * Declares only RemoteException, so any other checked failure from the remote side reaches the
   * caller wrapped in RemoteRuntimeException.
   */
  public void terminate()
    throws RemoteException
  {
    Object[] arguments;
    try
    {
      arguments = new Object[0];
      remoteReference.invoke(null, methodDescriptor15, arguments, methods[15]);
      return;
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**
   * Last entry of the alphabetical ordering, index 16; any added remote method shifts the indices
   * the methods array must match.
   */
  public void unfreeze()
    throws IllegalStateException, RemoteException
  {
    Object[] arguments;
    try
    {
      arguments = new Object[0];
      remoteReference.invoke(null, methodDescriptor16, arguments, methods[16]);
      return;
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public String toString()
  {
    // Describes the stub by its StubInfo, not by the remote object, so it makes no remote call.
    return this.stubinfo.toString();
  }

}
