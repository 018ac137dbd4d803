/*
 * Client-side proxy for a remote home of process containers: each public method packs its
 * arguments into an Object array and passes them to the remote reference from the StubInfo,
 * together with a per-method descriptor and reflective Method. The descriptors and the method
 * table are static and are built once, on the first construction, from the interfaces and class
 * loader of that first StubInfo; every later instance reuses them. Each method addresses its
 * target by a fixed index into that table, and that index must agree with the case number the
 * server-side dispatcher uses for the same method. Failures come back as the declared exceptions,
 * or wrapped in RemoteRuntimeException.
 */
package com.bea.wlwgen;

import com.bea.wli.bpm.runtime.ProcessContainerHome;

import javax.ejb.EJBHome;

import weblogic.ejb20.interfaces.QueryHandler;
import weblogic.ejb20.interfaces.RemoteHome;

/**
 * Implements the home, EJB home, query and remote-home interfaces at once, so one proxy serves
 * callers of any of them, and every call goes through remoteReference.
 */
public final class PersistentContainer_e9wgdm_HomeImpl_814_WLStub extends weblogic.rmi.extensions.server.Stub implements weblogic.rmi.internal.StubInfoIntf,ProcessContainerHome, EJBHome, QueryHandler , RemoteHome
{
	/**
	 * Transport handle read from stubinfo in the constructor; because it is final, one stub always
	 * talks to the same remote reference.
	 */
	private final weblogic.rmi.extensions.server.RemoteReference remoteReference;
	/**
	 * Descriptor for methods[0]; each methodDescriptorN pairs with methods[N], and every instance
	 * shares them once ensureInitialized has run.
	 */
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor methodDescriptor0;
	/**
	 * Remote methods of the stub's interfaces, indexed 0 to 10 by the calls below; a table with
	 * fewer than eleven entries makes ensureInitialized throw ArrayIndexOutOfBoundsException.
	 */
	private static java.lang.reflect.Method[] methods;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor methodDescriptor1;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor methodDescriptor2;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor methodDescriptor3;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor methodDescriptor4;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor methodDescriptor5;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor methodDescriptor6;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor methodDescriptor7;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor methodDescriptor8;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor methodDescriptor9;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor methodDescriptor10;
	/**
	 * Kept for getStubInfo and toString; it is also the source of the interfaces and class loader
	 * for the one-time method lookup.
	 */
	private final weblogic.rmi.internal.StubInfo stubinfo;
	/**
	 * Set only at the end of ensureInitialized, so an exception part-way leaves it false and the
	 * next constructor retries the whole setup.
	 */
	private static boolean initialized;
	/**
	 * Home interface class, loaded by classForName on first need and then reused by each
	 * descriptor.
	 */
	private static java.lang.Class processContainerHomeClass;

	/**
	 * Order matters: ensureInitialized must run before any call so that the static tables exist,
	 * and remoteReference is then read from the same StubInfo.
	 */
	public PersistentContainer_e9wgdm_HomeImpl_814_WLStub(weblogic.rmi.internal.StubInfo stubinfo){
		super(stubinfo);
		this.stubinfo = stubinfo;
		ensureInitialized(stubinfo);
		remoteReference = stubinfo.getRemoteRef();
	}

	public weblogic.rmi.internal.StubInfo getStubInfo(){
		return stubinfo;
	}

	/**
	 * Synchronized on the class so that concurrent first constructions build the tables only once;
	 * after that, the early return makes every call a cheap flag check.
	 */
	private static synchronized void ensureInitialized(weblogic.rmi.internal.StubInfo stubinfo){
		if(initialized){
			return ;
		}
		// The method array comes from the first StubInfo's interfaces as seen through its class
		// loader; later StubInfos with other loaders still use this array.
		methods = weblogic.rmi.utils.Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));
		// Each descriptor wraps one Method with the home interface class; the first line loads
		// that class, and the remaining lines find it cached. The literal flags and the trailing 0
		// are the same for all eleven descriptors.
		methodDescriptor0 = new weblogic.rmi.internal.MethodDescriptor(methods[0],(processContainerHomeClass==null?(processContainerHomeClass = classForName("com.bea.wli.bpm.runtime.ProcessContainerHome")):processContainerHomeClass),false,true,false,false,0);
		methodDescriptor1 = new weblogic.rmi.internal.MethodDescriptor(methods[1],(processContainerHomeClass==null?(processContainerHomeClass = classForName("com.bea.wli.bpm.runtime.ProcessContainerHome")):processContainerHomeClass),false,true,false,false,0);
		methodDescriptor2 = new weblogic.rmi.internal.MethodDescriptor(methods[2],(processContainerHomeClass==null?(processContainerHomeClass = classForName("com.bea.wli.bpm.runtime.ProcessContainerHome")):processContainerHomeClass),false,true,false,false,0);
		methodDescriptor3 = new weblogic.rmi.internal.MethodDescriptor(methods[3],(processContainerHomeClass==null?(processContainerHomeClass = classForName("com.bea.wli.bpm.runtime.ProcessContainerHome")):processContainerHomeClass),false,true,false,false,0);
		methodDescriptor4 = new weblogic.rmi.internal.MethodDescriptor(methods[4],(processContainerHomeClass==null?(processContainerHomeClass = classForName("com.bea.wli.bpm.runtime.ProcessContainerHome")):processContainerHomeClass),false,true,false,false,0);
		methodDescriptor5 = new weblogic.rmi.internal.MethodDescriptor(methods[5],(processContainerHomeClass==null?(processContainerHomeClass = classForName("com.bea.wli.bpm.runtime.ProcessContainerHome")):processContainerHomeClass),false,true,false,false,0);
		methodDescriptor6 = new weblogic.rmi.internal.MethodDescriptor(methods[6],(processContainerHomeClass==null?(processContainerHomeClass = classForName("com.bea.wli.bpm.runtime.ProcessContainerHome")):processContainerHomeClass),false,true,false,false,0);
		methodDescriptor7 = new weblogic.rmi.internal.MethodDescriptor(methods[7],(processContainerHomeClass==null?(processContainerHomeClass = classForName("com.bea.wli.bpm.runtime.ProcessContainerHome")):processContainerHomeClass),false,true,false,false,0);
		methodDescriptor8 = new weblogic.rmi.internal.MethodDescriptor(methods[8],(processContainerHomeClass==null?(processContainerHomeClass = classForName("com.bea.wli.bpm.runtime.ProcessContainerHome")):processContainerHomeClass),false,true,false,false,0);
		methodDescriptor9 = new weblogic.rmi.internal.MethodDescriptor(methods[9],(processContainerHomeClass==null?(processContainerHomeClass = classForName("com.bea.wli.bpm.runtime.ProcessContainerHome")):processContainerHomeClass),false,true,false,false,0);
		methodDescriptor10 = new weblogic.rmi.internal.MethodDescriptor(methods[10],(processContainerHomeClass==null?(processContainerHomeClass = classForName("com.bea.wli.bpm.runtime.ProcessContainerHome")):processContainerHomeClass),false,true,false,false,0);
		// Marked done only after all eleven descriptors exist.
		initialized = true;
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
	 * same message, so the lookup can sit inside the conditional expressions above; Class.forName
	 * resolves the name through this class's own loader.
	 */
	static java.lang.Class classForName(java.lang.String name){
		try{
			return java.lang.Class.forName(name);
		}catch(java.lang.ClassNotFoundException e){
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Pattern shared by every remote method below: build params with one slot per argument, invoke
	 * by index, and cast the result. Error, RuntimeException and the declared checked exceptions
	 * are rethrown unchanged; any other Throwable becomes a RemoteRuntimeException with the cause
	 * attached, because the signature cannot declare it.
	 */
	public javax.ejb.EJBObject allocateEJBObject()
		throws java.rmi.RemoteException 
		{
			try{
				java.lang.Object[] params = new java.lang.Object[0];
				return (javax.ejb.EJBObject)remoteReference.invoke(null,methodDescriptor0,params,methods[0]);
			}catch(java.lang.Error t){
				throw t;
			}catch(java.lang.RuntimeException e){
				throw e;
			}catch(java.rmi.RemoteException e){
				throw e;
			}catch(java.lang.Throwable t){
				throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",t);
			}
		}

	/**
	 * Index 1 is the one-argument overload; the argument travels in params[0] unchanged.
	 */
	public javax.ejb.EJBObject allocateEJBObject(java.lang.Object param0)
		throws java.rmi.RemoteException 
		{
			try{
				java.lang.Object[] params = new java.lang.Object[1];
				params[0] = param0;
				return (javax.ejb.EJBObject)remoteReference.invoke(null,methodDescriptor1,params,methods[1]);
			}catch(java.lang.Error t){
				throw t;
			}catch(java.lang.RuntimeException e){
				throw e;
			}catch(java.rmi.RemoteException e){
				throw e;
			}catch(java.lang.Throwable t){
				throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",t);
			}
		}

	/**
	 * Both RemoteException and FinderException pass through; only undeclared checked exceptions
	 * are wrapped.
	 */
	public java.lang.Object executeQuery(java.lang.String param0,weblogic.ejb.WLQueryProperties param1,boolean param2)
		throws java.rmi.RemoteException ,javax.ejb.FinderException 
		{
			try{
				java.lang.Object[] params = new java.lang.Object[3];
				params[0] = param0;
				params[1] = param1;
				// The primitive flag is boxed because params holds Objects; the server-side
				// dispatcher reads it back as a boolean in third place.
				params[2] = new java.lang.Boolean(param2);
				return (java.lang.Object)remoteReference.invoke(null,methodDescriptor2,params,methods[2]);
			}catch(java.lang.Error t){
				throw t;
			}catch(java.lang.RuntimeException e){
				throw e;
			}catch(java.rmi.RemoteException e){
				throw e;
			}catch(javax.ejb.FinderException e){
				throw e;
			}catch(java.lang.Throwable t){
				throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",t);
			}
		}

	/**
	 * The reply is cast to ProcessContainer; a reply of another type fails with
	 * ClassCastException, which the RuntimeException branch rethrows.
	 */
	public com.bea.wli.bpm.runtime.ProcessContainer findByPrimaryKey(java.lang.String param0)
		throws java.rmi.RemoteException ,javax.ejb.FinderException 
		{
			try{
				java.lang.Object[] params = new java.lang.Object[1];
				params[0] = param0;
				return (com.bea.wli.bpm.runtime.ProcessContainer)remoteReference.invoke(null,methodDescriptor3,params,methods[3]);
			}catch(java.lang.Error t){
				throw t;
			}catch(java.lang.RuntimeException e){
				throw e;
			}catch(java.rmi.RemoteException e){
				throw e;
			}catch(javax.ejb.FinderException e){
				throw e;
			}catch(java.lang.Throwable t){
				throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",t);
			}
		}

	public javax.ejb.EJBMetaData getEJBMetaData()
		throws java.rmi.RemoteException 
		{
			try{
				java.lang.Object[] params = new java.lang.Object[0];
				return (javax.ejb.EJBMetaData)remoteReference.invoke(null,methodDescriptor4,params,methods[4]);
			}catch(java.lang.Error t){
				throw t;
			}catch(java.lang.RuntimeException e){
				throw e;
			}catch(java.rmi.RemoteException e){
				throw e;
			}catch(java.lang.Throwable t){
				throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",t);
			}
		}

	public javax.ejb.HomeHandle getHomeHandle()
		throws java.rmi.RemoteException 
		{
			try{
				java.lang.Object[] params = new java.lang.Object[0];
				return (javax.ejb.HomeHandle)remoteReference.invoke(null,methodDescriptor5,params,methods[5]);
			}catch(java.lang.Error t){
				throw t;
			}catch(java.lang.RuntimeException e){
				throw e;
			}catch(java.rmi.RemoteException e){
				throw e;
			}catch(java.lang.Throwable t){
				throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",t);
			}
		}

	public java.lang.String getIsIdenticalKey()
		throws java.rmi.RemoteException 
		{
			try{
				java.lang.Object[] params = new java.lang.Object[0];
				return (java.lang.String)remoteReference.invoke(null,methodDescriptor6,params,methods[6]);
			}catch(java.lang.Error t){
				throw t;
			}catch(java.lang.RuntimeException e){
				throw e;
			}catch(java.rmi.RemoteException e){
				throw e;
			}catch(java.lang.Throwable t){
				throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",t);
			}
		}

	/**
	 * remove(Object) and remove(Handle) share a name but go out under indexes 7 and 8. The static
	 * type of the argument chooses between them at compile time, so a Handle held in an Object
	 * variable goes through index 7.
	 */
	public void remove(java.lang.Object param0)
		throws java.rmi.RemoteException ,javax.ejb.RemoveException 
		{
			try{
				java.lang.Object[] params = new java.lang.Object[1];
				params[0] = param0;
				// Void methods ignore whatever the invocation returns.
				remoteReference.invoke(null,methodDescriptor7,params,methods[7]);
				return;
			}catch(java.lang.Error t){
				throw t;
			}catch(java.lang.RuntimeException e){
				throw e;
			}catch(java.rmi.RemoteException e){
				throw e;
			}catch(javax.ejb.RemoveException e){
				throw e;
			}catch(java.lang.Throwable t){
				throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",t);
			}
		}

	public void remove(javax.ejb.Handle param0)
		throws java.rmi.RemoteException ,javax.ejb.RemoveException 
		{
			try{
				java.lang.Object[] params = new java.lang.Object[1];
				params[0] = param0;
				remoteReference.invoke(null,methodDescriptor8,params,methods[8]);
				return;
			}catch(java.lang.Error t){
				throw t;
			}catch(java.lang.RuntimeException e){
				throw e;
			}catch(java.rmi.RemoteException e){
				throw e;
			}catch(javax.ejb.RemoveException e){
				throw e;
			}catch(java.lang.Throwable t){
				throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",t);
			}
		}

	public void undeploy()
		throws java.rmi.RemoteException 
		{
			try{
				java.lang.Object[] params = new java.lang.Object[0];
				remoteReference.invoke(null,methodDescriptor9,params,methods[9]);
				return;
			}catch(java.lang.Error t){
				throw t;
			}catch(java.lang.RuntimeException e){
				throw e;
			}catch(java.rmi.RemoteException e){
				throw e;
			}catch(java.lang.Throwable t){
				throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",t);
			}
		}

	/**
	 * The reply is cast to Boolean and unboxed on return, so a null reply ends in
	 * NullPointerException, which passes out through the RuntimeException branch.
	 */
	public boolean usesBeanManagedTx()
		throws java.rmi.RemoteException 
		{
			try{
				java.lang.Object[] params = new java.lang.Object[0];
				return (java.lang.Boolean)remoteReference.invoke(null,methodDescriptor10,params,methods[10]);
			}catch(java.lang.Error t){
				throw t;
			}catch(java.lang.RuntimeException e){
				throw e;
			}catch(java.rmi.RemoteException e){
				throw e;
			}catch(java.lang.Throwable t){
				throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",t);
			}
		}

	/**
	 * Delegates to stubinfo, so two stubs that share a StubInfo print the same text.
	 */
	public java.lang.String toString(){
		return stubinfo.toString();
	}

};
