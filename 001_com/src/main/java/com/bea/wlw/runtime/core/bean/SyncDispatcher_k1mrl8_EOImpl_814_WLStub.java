/*
 * Client-side stub for SyncDispatcher. Each method packs its arguments into an Object array and
 * sends them through the RemoteReference taken from the StubInfo, together with a per-method
 * descriptor and reflective Method. The descriptors and the Method array are static, and the first
 * constructor call fills them once under the class lock. The fixed indexes 0 to 6 used here follow
 * the same order as the skeleton's switch cases. Every method sorts exceptions the same way:
 * Errors, RuntimeExceptions and its declared checked exceptions pass through, and any other
 * Throwable becomes a RemoteRuntimeException.
 */
package com.bea.wlw.runtime.core.bean;

public final class SyncDispatcher_k1mrl8_EOImpl_814_WLStub extends weblogic.rmi.extensions.server.Stub implements weblogic.rmi.internal.StubInfoIntf, com.bea.wlw.runtime.core.bean.SyncDispatcher, javax.ejb.EJBObject, weblogic.ejb20.interfaces.BaseEJBObjectIntf
{
  /**
   * One static descriptor per remote method, shared by all instances and assigned only inside
   * ensureInitialized.
   */
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor removeDescriptor;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor isIdenticalDescriptor;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor getHandleDescriptor;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor getPrimaryKeyDescriptor;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor invokeDescriptor;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor confirmDeploymentDescriptor;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor getEJBHomeDescriptor;
  /**
   * Both final fields are set in the constructor, and ror is the reference every remote call goes
   * through.
   */
  private final weblogic.rmi.internal.StubInfo stubinfo;
  private final weblogic.rmi.extensions.server.RemoteReference ror;
  /**
   * Remote methods of all interfaces in the StubInfo, indexed in the positions the descriptors and
   * calls below expect.
   */
  private static java.lang.reflect.Method[] methods;
  /**
   * Lets ensureInitialized build the static tables only once per loaded class.
   */
  private static boolean initialized;
  
  
  public SyncDispatcher_k1mrl8_EOImpl_814_WLStub(weblogic.rmi.internal.StubInfo stubinfo) {
    super(stubinfo);
    this.stubinfo = stubinfo;
    // Initialization runs before the remote reference is stored, so the static tables are ready
    // before any call on this instance.
    ensureInitialized(this.stubinfo);
    ror = this.stubinfo.getRemoteRef();
  }
  
  public weblogic.rmi.internal.StubInfo getStubInfo() {
    return this.stubinfo;
  }
  
  /**
   * Because this method is static and synchronized, concurrent constructors wait while the first
   * one fills the tables, and later calls return at once. Interfaces are resolved with the
   * StubInfo's own class loader.
   */
  private static synchronized void ensureInitialized(weblogic.rmi.internal.StubInfo stubinfo) {
    if ( initialized ) {
      return;
    }
    Class allInterfaces[] = stubinfo.getInterfaces(stubinfo.getClassLoader());
    methods = weblogic.rmi.utils.Utilities.getRemoteRMIMethods(allInterfaces);
    
    // Each descriptor pairs a Method, picked by its position in methods, with the SyncDispatcher
    // class, which is loaded on first need and cached in the static field at the end of the class.
    // The boolean and int flags are passed as they stand. Index 0 is taken as confirmDeployment, 1
    // getEJBHome, 2 getHandle, 3 getPrimaryKey, 4 invoke, 5 isIdentical and 6 remove.
    confirmDeploymentDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[0], __CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher != null ? __CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher : (__CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher = SyncDispatcher_k1mrl8_EOImpl_814_WLStub.classForName("com.bea.wlw.runtime.core.bean.SyncDispatcher")), false, true, false, false, 0);
    getEJBHomeDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[1], __CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher != null ? __CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher : (__CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher = SyncDispatcher_k1mrl8_EOImpl_814_WLStub.classForName("com.bea.wlw.runtime.core.bean.SyncDispatcher")), false, true, false, false, 0);
    getHandleDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[2], __CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher != null ? __CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher : (__CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher = SyncDispatcher_k1mrl8_EOImpl_814_WLStub.classForName("com.bea.wlw.runtime.core.bean.SyncDispatcher")), false, true, false, false, 0);
    getPrimaryKeyDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[3], __CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher != null ? __CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher : (__CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher = SyncDispatcher_k1mrl8_EOImpl_814_WLStub.classForName("com.bea.wlw.runtime.core.bean.SyncDispatcher")), false, true, false, false, 0);
    invokeDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[4], __CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher != null ? __CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher : (__CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher = SyncDispatcher_k1mrl8_EOImpl_814_WLStub.classForName("com.bea.wlw.runtime.core.bean.SyncDispatcher")), false, true, false, false, 0);
    isIdenticalDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[5], __CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher != null ? __CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher : (__CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher = SyncDispatcher_k1mrl8_EOImpl_814_WLStub.classForName("com.bea.wlw.runtime.core.bean.SyncDispatcher")), false, true, false, false, 0);
    removeDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[6], __CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher != null ? __CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher : (__CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher = SyncDispatcher_k1mrl8_EOImpl_814_WLStub.classForName("com.bea.wlw.runtime.core.bean.SyncDispatcher")), false, true, false, false, 0);
    // The flag is set last, so if anything above throws it stays false and the next constructor
    // tries again.
    initialized = true;
  }
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so class lookups can sit
   * inside expressions with no try block.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch(ClassNotFoundException cnfe) {
      throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
    }
  }
  
  
  // -- Begin remote method invocations for com.bea.wlw.runtime.core.bean.SyncDispatcher --
  
  public void confirmDeployment(java.lang.String str)
    throws javax.naming.NamingException,
      java.rmi.RemoteException
  {
    // The one String argument travels in a one-element array, and the result of ror.invoke is
    // ignored because the method is void.
    try {
      java.lang.Object params[] = new java.lang.Object[1];
      params[0] = str;
      
      ror.invoke(null, confirmDeploymentDescriptor, params, methods[0]);
      return;
    }
    catch (java.lang.Error t) {
      throw t;
    }
    catch(java.lang.RuntimeException e) {
      throw e;
    }
    catch (javax.naming.NamingException t) {
      // NamingException is a declared checked exception of confirmDeployment, so it is rethrown as
      // is instead of being wrapped.
      throw t;
    }
    catch (java.rmi.RemoteException t) {
      throw t;
    }
    catch (java.lang.Throwable t) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
    }
  }
  
  public com.bea.wlw.runtime.core.request.Response invoke(com.bea.wlw.runtime.core.request.Request request)
    throws com.bea.wlw.runtime.core.dispatcher.ServiceException,
      java.rmi.RemoteException
  {
    try {
      java.lang.Object params[] = new java.lang.Object[1];
      params[0] = request;
      
      // The Object returned by ror.invoke is cast to Response. A result of another type raises
      // ClassCastException, which the RuntimeException handler rethrows unchanged.
      return (com.bea.wlw.runtime.core.request.Response)ror.invoke(null, invokeDescriptor, params, methods[4]);
    }
    catch (java.lang.Error t) {
      throw t;
    }
    catch(java.lang.RuntimeException e) {
      throw e;
    }
    catch (com.bea.wlw.runtime.core.dispatcher.ServiceException t) {
      throw t;
    }
    catch (java.rmi.RemoteException t) {
      throw t;
    }
    catch (java.lang.Throwable t) {
      // Any checked Throwable other than ServiceException or RemoteException becomes an unchecked
      // RemoteRuntimeException that keeps the original as its cause.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
    }
  }
  
  // -- End remote method invocations for com.bea.wlw.runtime.core.bean.SyncDispatcher --
  
  
  // -- Begin remote method invocations for javax.ejb.EJBObject --
  
  public javax.ejb.EJBHome getEJBHome()
    throws java.rmi.RemoteException
  {
    try {
      // An empty array is sent because getEJBHome takes no arguments, and the same holds for
      // getHandle, getPrimaryKey and remove.
      java.lang.Object params[] = new java.lang.Object[0];
      
      return (javax.ejb.EJBHome)ror.invoke(null, getEJBHomeDescriptor, params, methods[1]);
    }
    catch (java.lang.Error t) {
      throw t;
    }
    catch(java.lang.RuntimeException e) {
      throw e;
    }
    catch (java.rmi.RemoteException t) {
      throw t;
    }
    catch (java.lang.Throwable t) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
    }
  }
  
  public javax.ejb.Handle getHandle()
    throws java.rmi.RemoteException
  {
    try {
      java.lang.Object params[] = new java.lang.Object[0];
      
      return (javax.ejb.Handle)ror.invoke(null, getHandleDescriptor, params, methods[2]);
    }
    catch (java.lang.Error t) {
      throw t;
    }
    catch(java.lang.RuntimeException e) {
      throw e;
    }
    catch (java.rmi.RemoteException t) {
      throw t;
    }
    catch (java.lang.Throwable t) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
    }
  }
  
  public java.lang.Object getPrimaryKey()
    throws java.rmi.RemoteException
  {
    try {
      java.lang.Object params[] = new java.lang.Object[0];
      
      return (java.lang.Object)ror.invoke(null, getPrimaryKeyDescriptor, params, methods[3]);
    }
    catch (java.lang.Error t) {
      throw t;
    }
    catch(java.lang.RuntimeException e) {
      throw e;
    }
    catch (java.rmi.RemoteException t) {
      throw t;
    }
    catch (java.lang.Throwable t) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
    }
  }
  
  public boolean isIdentical(javax.ejb.EJBObject ejbobject)
    throws java.rmi.RemoteException
  {
    try {
      java.lang.Object params[] = new java.lang.Object[1];
      params[0] = ejbobject;
      
      // The result comes back boxed as a Boolean and is unboxed before returning.
      return ((java.lang.Boolean)ror.invoke(null, isIdenticalDescriptor, params, methods[5])).booleanValue();
    }
    catch (java.lang.Error t) {
      throw t;
    }
    catch(java.lang.RuntimeException e) {
      throw e;
    }
    catch (java.rmi.RemoteException t) {
      throw t;
    }
    catch (java.lang.Throwable t) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
    }
  }
  
  public void remove()
    throws java.rmi.RemoteException,
      javax.ejb.RemoveException
  {
    try {
      java.lang.Object params[] = new java.lang.Object[0];
      
      // RemoteException and RemoveException are both declared and rethrown unchanged, while any
      // other checked Throwable is wrapped.
      ror.invoke(null, removeDescriptor, params, methods[6]);
      return;
    }
    catch (java.lang.Error t) {
      throw t;
    }
    catch(java.lang.RuntimeException e) {
      throw e;
    }
    catch (java.rmi.RemoteException t) {
      throw t;
    }
    catch (javax.ejb.RemoveException t) {
      throw t;
    }
    catch (java.lang.Throwable t) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
    }
  }
  
  // -- End remote method invocations for javax.ejb.EJBObject --
  
  public java.lang.String toString() {
    // Uses the StubInfo's string form instead of the default Object one.
    return stubinfo.toString();
  }
  
  /**
   * Lazily filled cache of the SyncDispatcher Class shared by all seven descriptors. It starts
   * null and is set on first use in ensureInitialized.
   */
  private static Class __CLASS__com_bea_wlw_runtime_core_bean_SyncDispatcher;
}
