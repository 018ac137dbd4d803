/*
 * Serves as the local home for the entity bean, routing create, find and remove through
 * EntityEJBLocalHome with a MethodDescriptor field for each operation. Create also passes the
 * reflected ejbCreate and ejbPostCreate methods. getAdaptor is a home method that runs on a bean
 * instance borrowed through preEntityHomeInvoke and handed back through postEntityHomeInvoke.
 * Class objects are resolved lazily into static fields, and the static initializer resolves the
 * two reflected methods when the class loads. The descriptor fields are public, and none of them
 * are assigned in this class.
 */
package com.bea.wlwgen;

import javax.ejb.EJBException;

import weblogic.ejb20.internal.MethodDescriptor;

public final class PersistentContainer_e9wgdm_LocalHomeImpl extends weblogic.ejb20.internal.EntityEJBLocalHome implements com.bea.wlwgen.LargeFileBMPContHome, weblogic.utils.PlatformConstants
{
  public MethodDescriptor md_eo_subscription_com_bea_wlw_runtime_core_request_Request;
  public MethodDescriptor md_eo_readFileReadLine11_com_bea_wlw_runtime_core_request_Request;
  public MethodDescriptor md_eo_readFileSetProperties_com_bea_wlw_runtime_core_request_Request;
  public MethodDescriptor md_eo_dBInsert_com_bea_wlw_runtime_core_request_Request;
  public MethodDescriptor md_eo_invoke_com_bea_wlw_runtime_core_request_Request;
  public MethodDescriptor md_eo_readFileReadLine1_com_bea_wlw_runtime_core_request_Request;
  public MethodDescriptor md_ejbCreate_com_bea_wlw_runtime_core_request_Request;
  public MethodDescriptor md_ejbFindByPrimaryKey_S;
  private static java.lang.reflect.Method mth_ejbCreate_com_bea_wlw_runtime_core_request_Request;
  private static java.lang.reflect.Method mth_postejbCreate_com_bea_wlw_runtime_core_request_Request;

  public MethodDescriptor md_ejbHomegetAdaptor;
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_O;

  /**
   * Each cache is null until first needed and is filled by the x==null? x=classForName(...) : x
   * pattern where it is used, so later uses skip the lookup.
   */
  static Class requestClass;
  static Class intfClass;
  static Class eloImplClass;
  static Class stringClass;

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message, so
   * it can be called in static initializers and constructor arguments without a try block.
   */
  static Class classForName(String _name) {
    try {
      return Class.forName(_name);
    } catch (ClassNotFoundException t) {
      throw new java.lang.NoClassDefFoundError(t.getMessage());
    }
  }

  static {
    try {
      mth_ejbCreate_com_bea_wlw_runtime_core_request_Request = (intfClass==null? intfClass= classForName("com.bea.wlwgen.PersistentContainer_e9wgdm_Intf"):intfClass).getMethod("ejbCreate", new Class[] { requestClass==null?(requestClass=classForName("com.bea.wlw.runtime.core.request.Request")):requestClass });
      mth_postejbCreate_com_bea_wlw_runtime_core_request_Request = (intfClass==null? intfClass= classForName("com.bea.wlwgen.PersistentContainer_e9wgdm_Intf"):intfClass).getMethod("ejbPostCreate", new Class[] { requestClass==null?(requestClass=classForName("com.bea.wlw.runtime.core.request.Request")):requestClass });
    } catch(Exception t) {
      // Catches only Exception, so a NoSuchMethodException ends up here. A missing class instead
      // reaches the caller as the NoClassDefFoundError from classForName, since that is an Error.
      throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }

  public PersistentContainer_e9wgdm_LocalHomeImpl()
  {
    // The base receives the ELOImpl class and the String class, matching the String key used by
    // findByPrimaryKey and ejbCreate.
    super(eloImplClass==null? eloImplClass=classForName("com.bea.wlwgen.PersistentContainer_e9wgdm_ELOImpl"):eloImplClass,
          stringClass==null? stringClass=classForName("java.lang.String"):stringClass);
  }

  public com.bea.wlwgen.LargeFileBMPContIntf create(com.bea.wlw.runtime.core.request.Request request)
    throws 
      javax.ejb.CreateException
      
  {
    try
    {
      return (com.bea.wlwgen.LargeFileBMPContIntf)super.create(md_ejbCreate_com_bea_wlw_runtime_core_request_Request, mth_ejbCreate_com_bea_wlw_runtime_core_request_Request, mth_postejbCreate_com_bea_wlw_runtime_core_request_Request, new java.lang.Object[] { request });
    }
    catch (java.lang.Exception t)
    {
      // The two exception types the caller already expects are rethrown unchanged. Anything else,
      // such as another checked exception from the base, becomes a CreateException whose message
      // includes the original's toString.
      if (t instanceof javax.ejb.EJBException)
        throw (javax.ejb.EJBException)t;

      if (t instanceof javax.ejb.CreateException) {
        throw (javax.ejb.CreateException)t;
      }
      throw new javax.ejb.CreateException("Error while creating bean: " + t.toString());
    }
  }

  public com.bea.wlwgen.LargeFileBMPContIntf findByPrimaryKey(java.lang.String pk)
    throws 
      javax.ejb.FinderException
  {
    try
    {
      return (com.bea.wlwgen.LargeFileBMPContIntf)super.findByPrimaryKey(md_ejbFindByPrimaryKey_S, pk );
    }
    catch (java.lang.Exception e)
    {
      if (e instanceof javax.ejb.EJBException)
        throw (javax.ejb.EJBException)e;
      // ObjectNotFoundException is a FinderException subtype, so a missing key reaches the caller
      // as that exact type.
      if (e instanceof javax.ejb.FinderException) {
        throw (javax.ejb.FinderException)e;
      }
      throw new javax.ejb.FinderException("Error while finding bean: " + e.toString());
    }
  }

  public com.bea.wlw.runtime.core.bean.ContainerAdaptor getAdaptor()
  {
    java.lang.Throwable ex = null;
    weblogic.ejb20.internal.InvocationWrapper wrap = super.preEntityHomeInvoke(md_ejbHomegetAdaptor);
    com.bea.wlwgen.PersistentContainer_e9wgdm_Intf beanObj = (com.bea.wlwgen.PersistentContainer_e9wgdm_Intf)wrap.getBean();
    int old_method_state = beanObj.__WL_getMethodState();
    com.bea.wlw.runtime.core.bean.ContainerAdaptor __WL_return_value = null;
    try
    {
      beanObj.__WL_setMethodState(8192);
      __WL_return_value = beanObj.ejbHomeGetAdaptor();
    }
    catch (java.lang.Throwable t)
    {
      // Any Throwable from the bean is held rather than thrown, so the state is restored and
      // postEntityHomeInvoke still sees the outcome. If that call returns normally after a
      // failure, this method returns null.
      ex = t;
    }
    finally
    {
      beanObj.__WL_setMethodState(old_method_state);
    }
    try
    {
      // An EJBException from the post step is rethrown as is; any other Exception is wrapped in an
      // EJBException whose message carries its stack trace text.
      super.postEntityHomeInvoke(wrap, ex);
    }
    catch (Exception __e)
    {
      if (__e instanceof javax.ejb.EJBException)
        throw (javax.ejb.EJBException)__e;
      else 
        throw new EJBException( "Unexpected exception in com.bea.wlwgen.LargeFileBMPContImpl.getAdaptor():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(__e),__e);
    }
    return __WL_return_value;
  }


  /**
   * Generated base method for the remove(java.lang.Object) 
   * declared on 'javax.ejb.EJBLocalHome' component.
   */
  public void remove(java.lang.Object pk)
    throws 
      javax.ejb.RemoveException
      
  {
    // Unlike create and find, no exception mapping is done here, so a RemoveException or any
    // unchecked exception from the base reaches the caller directly.
    super.remove(md_ejbRemove_O , pk);
  }


}
