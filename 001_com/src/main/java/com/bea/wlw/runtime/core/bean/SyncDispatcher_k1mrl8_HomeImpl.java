/*
 * Home for the stateless SyncDispatcher bean. It hands the EJB object class to its superclass, and
 * create and both remove overloads pass a matching MethodDescriptor field to superclass methods. A
 * static block looks up the no-argument ejbCreate on the Intf class at class initialization and
 * throws AssertionError if it cannot be found. The EJB object class reads the public descriptor
 * fields directly.
 */
package com.bea.wlw.runtime.core.bean;

import java.lang.reflect.Method;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class SyncDispatcher_k1mrl8_HomeImpl extends StatelessEJBHome implements SyncDispatcherHome, PlatformConstants {

  public SyncDispatcher_k1mrl8_HomeImpl() {
    // The EJB object class is loaded once and cached in eoImplClass, a static field declared
    // further down.
    super(eoImplClass != null ? eoImplClass : (eoImplClass = classForName("com.bea.wlw.runtime.core.bean.SyncDispatcher_k1mrl8_EOImpl")));
  }

  public MethodDescriptor md_eo_invoke_com_bea_wlw_runtime_core_request_Request;
  public MethodDescriptor md_eo_confirmDeployment_S;
  public MethodDescriptor md_ejbCreate;
  private static Method ejbCreateMethod;
  private static Method postEjbCreateMethod;
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;
  static {

  // Acquire a reference to the ejbCreate method in the Intf class
  try { 
       // intfClass is read through the class name because a static initializer may not read, by
       // simple name, a static field declared later. Since intfClass has no initializer of its
       // own, the value set here is kept.
       ejbCreateMethod = (SyncDispatcher_k1mrl8_HomeImpl.intfClass != null ? SyncDispatcher_k1mrl8_HomeImpl.intfClass : (intfClass = classForName("com.bea.wlw.runtime.core.bean.SyncDispatcher_k1mrl8_Intf"))).getMethod("ejbCreate", new Class[] {});
  } catch (Exception e) {
       // A missing Intf class or method means ejbc must be re-run.
       throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
  }

  
  }
  public SyncDispatcher create()
   throws java.rmi.RemoteException, javax.ejb.CreateException {
    try {
      // RemoteException and CreateException pass through unchanged, and any other Exception
      // becomes a CreateException that carries only its toString text.
      return (SyncDispatcher)super.create(md_ejbCreate);
    }
    catch (java.lang.Exception e) {
        if (e instanceof java.rmi.RemoteException) {
           throw (java.rmi.RemoteException)e;
        } 
        if (e instanceof javax.ejb.CreateException) {
           throw (javax.ejb.CreateException)e;
        } 
       throw new javax.ejb.CreateException("Error while creating bean: "+e.toString());
    }
  }

  public void remove(java.lang.Object p)
      throws java.rmi.RemoteException, javax.ejb.RemoveException {
    // Removal by key and removal by handle each forward to the superclass with their own
    // descriptor.
    super.remove(md_ejbRemove_O, p);
  }

  public void remove(javax.ejb.Handle h)
      throws java.rmi.RemoteException, javax.ejb.RemoveException {
    super.remove(md_ejbRemove_javax_ejb_Handle, h);
  }

  static Class intfClass;
  static Class eoImplClass;

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch(ClassNotFoundException cnfe) {
      throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
