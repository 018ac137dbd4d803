/*
 * Local home for the bean. It holds the public MethodDescriptor fields the local object reads on
 * every call, creates local objects through StatelessEJBLocalHome, and removes by primary key. A
 * static initializer resolves ejbCreate on the bean interface when the class loads and throws
 * AssertionError if it cannot. The constructor passes the local object class, loaded by name and
 * cached, to the superclass.
 */
package com.bea.wlwgen;

import java.lang.reflect.Method;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBLocalHome;
import weblogic.utils.PlatformConstants;

public final class StatelessContainer_ly05hg_LocalHomeImpl
	extends StatelessEJBLocalHome
	implements GenericStatelessSLSBContHome, PlatformConstants
{

	/**
	 * None of these descriptor fields is assigned in this class, so they must be filled from
	 * outside before any business call or remove.
	 */
	public MethodDescriptor md_eo_getAdaptor;
	
	public MethodDescriptor md_eo____wlw___12finish34_com_bea_wlw_runtime_core_request_Request;
	
	public MethodDescriptor md_eo_getService_com_bea_wlw_runtime_core_request_Request;
	
	public MethodDescriptor md_eo_invoke_com_bea_wlw_runtime_core_request_Request;
	
	public MethodDescriptor md_ejbCreate;
	

	public MethodDescriptor md_ejbRemove_O;
	
	public MethodDescriptor md_eo_remove;
	
	private static Method mth_ejbCreate;
	

	private static Method mth_postejbCreate;
	static Class intfClass;
	static Class eloImplClass;

	static {
		try {
			// intfClass is loaded on first use and cached, so later lookups reuse the same Class
			// object.
			mth_ejbCreate = (intfClass == null ? (intfClass = classForName("com.bea.wlwgen.StatelessContainer_ly05hg_Intf")) : intfClass).getMethod("ejbCreate",new Class[]{
			});
		} catch (Exception ___e) {
			throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc"
			);
		}
	}

	public StatelessContainer_ly05hg_LocalHomeImpl()
	{
		// The static eloImplClass cache means the class name is resolved only when the field is
		// still null.
		super((eloImplClass == null ? (eloImplClass = classForName(
				"com.bea.wlwgen.StatelessContainer_ly05hg_ELOImpl")) : eloImplClass));
	}
	
	public GenericStatelessSLSBContIntf
	create()
	throws CreateException
	{
    try {
      return (GenericStatelessSLSBContIntf)super.create( md_ejbCreate);
    } catch (Exception ex) {	
      // EJBException and CreateException are rethrown as they are; any other Exception becomes a
      // CreateException that keeps only ex.toString() and not the cause.
      if (ex instanceof javax.ejb.EJBException) throw (javax.ejb.EJBException)ex;
      if (ex instanceof javax.ejb.CreateException) throw (javax.ejb.CreateException)ex;
      throw new javax.ejb.CreateException("Error while creating bean: " + ex.toString());
    }

	}

	public void
	remove(Object p)
	throws RemoveException
	{
    super.remove(md_ejbRemove_O, p);
  }

  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      // A missing class surfaces as NoClassDefFoundError, an unchecked Error, so the static
      // initializer and constructor need no checked handling.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
