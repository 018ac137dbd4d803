/*
 * Server-side dispatcher for the same home. Given a method index, it unmarshals the arguments from
 * the request, calls the matching method on the target object, ties the transaction context to the
 * response, and writes any return value. Case numbers 0 to 10 must stay aligned with the indexes
 * the client proxy sends. A second invoke overload does the same dispatch on an argument array
 * that is already unpacked, and returns the result instead of writing it. Class objects used as
 * marshalling type hints are cached in static fields on first use.
 */
package com.bea.wlwgen;

public final class PersistentContainer_e9wgdm_HomeImpl_WLSkel extends weblogic.rmi.internal.Skeleton
{
	/**
	 * Type hints for readObject and writeObject; each one is filled by classForName the first time
	 * a case needs it and is then shared across all calls.
	 */
	private static java.lang.Class stringClass;
	private static java.lang.Class wlQueryPropertiesClass;
	private static java.lang.Class objectClass;
	private static java.lang.Class processContainerClass;
	private static java.lang.Class ejbMetaDataClass;
	private static java.lang.Class homeHandleClass;
	private static java.lang.Class handleClass;
	private static java.lang.Class ejbObjectClass;

	/**
	 * Arguments are read in declaration order and must match the order in which the caller wrote
	 * them. Exceptions from the target method are not caught here and propagate out of invoke; in
	 * that case associateTxContext is skipped and nothing is written. I/O failures while reading
	 * become UnmarshalException, and I/O failures while writing become MarshalException, each with
	 * the cause attached.
	 */
	public weblogic.rmi.spi.OutboundResponse invoke(int methodIndex,weblogic.rmi.spi.InboundRequest request,weblogic.rmi.spi.OutboundResponse response,java.lang.Object remoteObj)
		throws java.lang.Exception 
		{
			switch(methodIndex){
				// Methods without arguments skip reading entirely and go straight to the call.
				case 0:
				{
					// allocateEJBObject()
					javax.ejb.EJBObject retVal = ((weblogic.ejb20.interfaces.RemoteHome)remoteObj).allocateEJBObject();
					// Runs after the target returns normally and before the result is written;
					// every case repeats this order.
					weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);
					try{
						response.getMsgOutput().writeObject(retVal,(ejbObjectClass==null?(ejbObjectClass = classForName("javax.ejb.EJBObject")):ejbObjectClass));
					}catch(java.io.IOException ex){
						throw new java.rmi.MarshalException("error marshalling return",ex);
					}
					break;
				}
				case 1:
				{
					// allocateEJBObject(Object)
					java.lang.Object param0;
					try{
						// A ClassNotFoundException means the argument's class cannot be resolved
						// on this side; it is reported in the same way as an I/O failure.
						param0 = (java.lang.Object)request.getMsgInput().readObject((objectClass==null?(objectClass = classForName("java.lang.Object")):objectClass));
					}catch(java.io.IOException ex){
						throw new java.rmi.UnmarshalException("error unmarshalling arguments",ex);
					}catch(java.lang.ClassNotFoundException ex){
						throw new java.rmi.UnmarshalException("error unmarshalling arguments",ex);
					}
					javax.ejb.EJBObject retVal = ((weblogic.ejb20.interfaces.RemoteHome)remoteObj).allocateEJBObject(param0);
					weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);
					try{
						response.getMsgOutput().writeObject(retVal,(ejbObjectClass==null?(ejbObjectClass = classForName("javax.ejb.EJBObject")):ejbObjectClass));
					}catch(java.io.IOException ex){
						throw new java.rmi.MarshalException("error marshalling return",ex);
					}
					break;
				}
				case 2:
				{
					// executeQuery(String,WLQueryProperties,boolean)
					java.lang.String param0;
					weblogic.ejb.WLQueryProperties param1;
					boolean param2;
					try{
						// One input stream is reused, so the three values are read back to back in
						// the order the client packed them.
						weblogic.rmi.spi.MsgInput in = request.getMsgInput();
						param0 = (java.lang.String)in.readObject((stringClass==null?(stringClass = classForName("java.lang.String")):stringClass));
						param1 = (weblogic.ejb.WLQueryProperties)in.readObject((wlQueryPropertiesClass==null?(wlQueryPropertiesClass = classForName("weblogic.ejb.WLQueryProperties")):wlQueryPropertiesClass));
						// The flag is read as a primitive, so the stream must implement DataInput
						// or the cast fails.
						param2 = ((java.io.DataInput)in).readBoolean();
					}catch(java.io.IOException ex){
						throw new java.rmi.UnmarshalException("error unmarshalling arguments",ex);
					}catch(java.lang.ClassNotFoundException ex){
						throw new java.rmi.UnmarshalException("error unmarshalling arguments",ex);
					}
					// The target is cast to QueryHandler because executeQuery belongs to that
					// interface rather than to the home interface.
					java.lang.Object retVal = ((weblogic.ejb20.interfaces.QueryHandler)remoteObj).executeQuery(param0,param1,param2);
					weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);
					try{
						response.getMsgOutput().writeObject(retVal,(objectClass==null?(objectClass = classForName("java.lang.Object")):objectClass));
					}catch(java.io.IOException ex){
						throw new java.rmi.MarshalException("error marshalling return",ex);
					}
					break;
				}
				case 3:
				{
					// findByPrimaryKey(String)
					java.lang.String param0;
					try{
						param0 = (java.lang.String)request.getMsgInput().readObject((stringClass==null?(stringClass = classForName("java.lang.String")):stringClass));
					}catch(java.io.IOException ex){
						throw new java.rmi.UnmarshalException("error unmarshalling arguments",ex);
					}catch(java.lang.ClassNotFoundException ex){
						throw new java.rmi.UnmarshalException("error unmarshalling arguments",ex);
					}
					// Only this case casts the target to the process-container home type; the
					// other cases cast to the EJB or remote-home interface that declares the
					// method they call.
					com.bea.wli.bpm.runtime.ProcessContainer retVal = ((com.bea.wli.bpm.runtime.ProcessContainerHome)remoteObj).findByPrimaryKey(param0);
					weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);
					try{
						response.getMsgOutput().writeObject(retVal,(processContainerClass==null?(processContainerClass = classForName("com.bea.wli.bpm.runtime.ProcessContainer")):processContainerClass));
					}catch(java.io.IOException ex){
						throw new java.rmi.MarshalException("error marshalling return",ex);
					}
					break;
				}
				case 4:
				{
					// getEJBMetaData()
					javax.ejb.EJBMetaData retVal = ((javax.ejb.EJBHome)remoteObj).getEJBMetaData();
					weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);
					try{
						response.getMsgOutput().writeObject(retVal,(ejbMetaDataClass==null?(ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")):ejbMetaDataClass));
					}catch(java.io.IOException ex){
						throw new java.rmi.MarshalException("error marshalling return",ex);
					}
					break;
				}
				case 5:
				{
					// getHomeHandle()
					javax.ejb.HomeHandle retVal = ((javax.ejb.EJBHome)remoteObj).getHomeHandle();
					weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);
					try{
						response.getMsgOutput().writeObject(retVal,(homeHandleClass==null?(homeHandleClass = classForName("javax.ejb.HomeHandle")):homeHandleClass));
					}catch(java.io.IOException ex){
						throw new java.rmi.MarshalException("error marshalling return",ex);
					}
					break;
				}
				case 6:
				{
					// getIsIdenticalKey()
					java.lang.String retVal = ((weblogic.ejb20.interfaces.RemoteHome)remoteObj).getIsIdenticalKey();
					weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);
					try{
						response.getMsgOutput().writeObject(retVal,(stringClass==null?(stringClass = classForName("java.lang.String")):stringClass));
					}catch(java.io.IOException ex){
						throw new java.rmi.MarshalException("error marshalling return",ex);
					}
					break;
				}
				// Void methods write no payload; the response carries only the transaction
				// association.
				case 7:
				{
					// remove(Object)
					java.lang.Object param0;
					try{
						param0 = (java.lang.Object)request.getMsgInput().readObject((objectClass==null?(objectClass = classForName("java.lang.Object")):objectClass));
					}catch(java.io.IOException ex){
						throw new java.rmi.UnmarshalException("error unmarshalling arguments",ex);
					}catch(java.lang.ClassNotFoundException ex){
						throw new java.rmi.UnmarshalException("error unmarshalling arguments",ex);
					}
					((javax.ejb.EJBHome)remoteObj).remove(param0);
					weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);
					break;
				}
				case 8:
				{
					// remove(Handle)
					javax.ejb.Handle param0;
					try{
						param0 = (javax.ejb.Handle)request.getMsgInput().readObject((handleClass==null?(handleClass = classForName("javax.ejb.Handle")):handleClass));
					}catch(java.io.IOException ex){
						throw new java.rmi.UnmarshalException("error unmarshalling arguments",ex);
					}catch(java.lang.ClassNotFoundException ex){
						throw new java.rmi.UnmarshalException("error unmarshalling arguments",ex);
					}
					((javax.ejb.EJBHome)remoteObj).remove(param0);
					weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);
					break;
				}
				case 9:
				{
					// undeploy()
					((weblogic.ejb20.interfaces.RemoteHome)remoteObj).undeploy();
					weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);
					break;
				}
				case 10:
				{
					// usesBeanManagedTx()
					boolean retVal = ((weblogic.ejb20.interfaces.RemoteHome)remoteObj).usesBeanManagedTx();
					weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);
					// The boolean result is written as a primitive through DataOutput rather than
					// as an object, mirroring how the flag argument of executeQuery is read.
					try{
						((java.io.DataOutput)response.getMsgOutput()).writeBoolean(retVal);
					}catch(java.io.IOException ex){
						throw new java.rmi.MarshalException("error marshalling return",ex);
					}
					break;
				}
				default:{
					// Any other index, for example 11, yields the message "Method identifier [11]
					// out of range".
					throw new java.rmi.UnmarshalException(new java.lang.StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
				}
			}
			return response;
		}

	/**
	 * Same conversion as the client proxy: a missing class becomes NoClassDefFoundError, so the
	 * lazy lookups in invoke need no try block of their own.
	 */
	static java.lang.Class classForName(java.lang.String name){
		try{
			return java.lang.Class.forName(name);
		}catch(java.lang.ClassNotFoundException e){
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

		/**
		 * Local variant: arguments arrive already unpacked in args, so nothing is read or written
		 * and no transaction context is associated here. Each case casts its args entries to the
		 * parameter types, and an entry of the wrong type raises ClassCastException.
		 */
		public java.lang.Object invoke(int methodIndex,java.lang.Object[] args,java.lang.Object remoteObj)
			throws java.lang.Exception 
			{
				switch(methodIndex){
					case 0:
						// allocateEJBObject()
						return ((weblogic.ejb20.interfaces.RemoteHome)remoteObj).allocateEJBObject();
					case 1:
						// allocateEJBObject(Object)
						return ((weblogic.ejb20.interfaces.RemoteHome)remoteObj).allocateEJBObject((java.lang.Object)args[0]);
					// args[2] must be a Boolean; it is unboxed, so a null entry raises
					// NullPointerException.
					case 2:
						// executeQuery(String,WLQueryProperties,boolean)
						return ((weblogic.ejb20.interfaces.QueryHandler)remoteObj).executeQuery((java.lang.String)args[0],(weblogic.ejb.WLQueryProperties)args[1],((java.lang.Boolean)args[2]).booleanValue());
					case 3:
						// findByPrimaryKey(String)
						return ((com.bea.wli.bpm.runtime.ProcessContainerHome)remoteObj).findByPrimaryKey((java.lang.String)args[0]);
					case 4:
						// getEJBMetaData()
						return ((javax.ejb.EJBHome)remoteObj).getEJBMetaData();
					case 5:
						// getHomeHandle()
						return ((javax.ejb.EJBHome)remoteObj).getHomeHandle();
					case 6:
						// getIsIdenticalKey()
						return ((weblogic.ejb20.interfaces.RemoteHome)remoteObj).getIsIdenticalKey();
					case 7:
						// remove(Object)
						((javax.ejb.EJBHome)remoteObj).remove((java.lang.Object)args[0]);
						// Void methods return null so that every case yields an Object.
						return null;
					case 8:
						// remove(Handle)
						((javax.ejb.EJBHome)remoteObj).remove((javax.ejb.Handle)args[0]);
						return null;
					case 9:
						// undeploy()
						((weblogic.ejb20.interfaces.RemoteHome)remoteObj).undeploy();
						return null;
					// The primitive result is boxed to fit the Object return type.
					case 10:
						// usesBeanManagedTx()
						return new java.lang.Boolean(((weblogic.ejb20.interfaces.RemoteHome)remoteObj).usesBeanManagedTx());
					default:
						// Same out-of-range error as the stream variant.
						throw new java.rmi.UnmarshalException(new java.lang.StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
				}
			}

}
