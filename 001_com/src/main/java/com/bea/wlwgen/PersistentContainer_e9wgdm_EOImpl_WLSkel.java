/*
 * Dispatches an incoming remote call to the target object and writes the outcome back to the
 * caller. The stream-based invoke switches on a method index that follows the signature table
 * below: it reads any argument from the request, calls the method on obj, calls
 * BasicServerRef.associateTxContext, and then writes the return value into the response. The
 * array-based invoke uses the same index numbering but takes arguments that have already been
 * unmarshalled and returns the result as an Object. Both paths share static Class fields that are
 * resolved on first use through classForName.
 */
package com.bea.wlwgen;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

//---------------------------------------------
// Method Signatures
/* 0 - public abstract javax.ejb.EJBHome javax.ejb.EJBObject.getEJBHome() throws java.rmi.RemoteException
/* 1 - public abstract javax.ejb.Handle javax.ejb.EJBObject.getHandle() throws java.rmi.RemoteException
/* 2 - public abstract com.bea.wli.management.runtime.ProcessVariableValue com.bea.wli.bpm.runtime.ProcessContainer.getInitialMessage() throws java.rmi.RemoteException
/* 3 - public abstract java.lang.String weblogic.ejb20.interfaces.EntityEJBObjectIntf.getJNDINameAsString() throws java.rmi.RemoteException
/* 4 - public abstract int[] com.bea.wli.bpm.runtime.ProcessContainer.getPendingActivityIds() throws java.rmi.RemoteException
/* 5 - public abstract java.lang.String[] com.bea.wli.bpm.runtime.ProcessContainer.getPendingActivityMethods() throws java.rmi.RemoteException
/* 6 - public abstract java.lang.Exception com.bea.wli.bpm.runtime.ProcessContainer.getPendingException() throws java.rmi.RemoteException
/* 7 - public abstract java.lang.Object javax.ejb.EJBObject.getPrimaryKey() throws java.rmi.RemoteException
/* 8 - public abstract com.bea.wli.management.runtime.ProcessVariableValue com.bea.wli.bpm.runtime.ProcessContainer.getVariable(java.lang.String) throws java.rmi.RemoteException
/* 9 - public abstract java.util.Map com.bea.wli.bpm.runtime.ProcessContainer.getVariableSummary() throws java.rmi.RemoteException
/* 10 - public abstract boolean javax.ejb.EJBObject.isIdentical(javax.ejb.EJBObject) throws java.rmi.RemoteException
/* 11 - public abstract void javax.ejb.EJBObject.remove() throws javax.ejb.RemoveException, java.rmi.RemoteException
/* 12 - public abstract void com.bea.wli.bpm.runtime.ProcessContainer.resume() throws java.rmi.RemoteException
/* 13 - public abstract void weblogic.ejb20.interfaces.EntityEJBObjectIntf.setPrimaryKey(java.lang.Object) throws java.rmi.RemoteException
/* 14 - public abstract void com.bea.wli.bpm.runtime.ProcessContainer.suspend() throws java.rmi.RemoteException
/* 15 - public abstract void com.bea.wli.bpm.runtime.ProcessContainer.terminate() throws java.rmi.RemoteException
/* 16 - public abstract void com.bea.wli.bpm.runtime.ProcessContainer.unfreeze() throws java.rmi.RemoteException
*/

public final class PersistentContainer_e9wgdm_EOImpl_WLSkel extends Skeleton {

  // cached Class objects used for marshalling arguments and return values
  private static Class exceptionClass;
  /**
   * Each of these fields starts as null and is set the first time a case needs it, through the
   * ternary inside invoke. A field can be shared by several cases, for example stringClass by
   * cases 3 and 8. If two threads reach the ternary at once, each calls Class.forName and stores
   * the result.
   */
  private static Class stringArrayClass;
  private static Class stringClass;
  private static Class intArrayClass;
  private static Class processVariableValueClass;
  private static Class mapClass;
  private static Class handleClass;
  private static Class ejbObjectClass;
  private static Class objectClass;
  private static Class ejbHomeClass;
	
  

  /**
   * Unmarshals the arguments of the remote method identified by methodindex,
   * invokes it on obj and marshals its return value into res.
   */
  public OutboundResponse invoke(int methodindex, InboundRequest req, OutboundResponse res, Object obj)
	throws Exception
  {
    
        // The index must use the same numbering as the signature table. For example, index 8 reads
        // one String and calls getVariable, and index 11 reads nothing and writes nothing. A
        // negative index or one above 16 falls to the default branch.
        switch (methodindex) {
          case 0 : 
            {
              // javax.ejb.EJBHome javax.ejb.EJBObject.getEJBHome() throws java.rmi.RemoteException
              

              javax.ejb.EJBHome ret = ((javax.ejb.EJBObject)obj).getEJBHome();

              // associateTxContext runs only after getEJBHome has returned normally and before any
              // result bytes are written to res. If the target method throws, this call is skipped
              // and the exception leaves invoke unchanged.
              BasicServerRef.associateTxContext(req, res);

              // The second argument to writeObject is the declared return type resolved from the
              // table, not ret.getClass(), so a null ret still has a type to go with it.
              try {
                res.getMsgOutput().writeObject((java.lang.Object)
                    ret, ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) : ejbHomeClass);
              } catch (java.io.IOException e) {
                // Only an IOException raised while writing is wrapped here, as a MarshalException
                // that keeps the original as its cause. Exceptions from the target method are not
                // caught in this block.
                throw new java.rmi.MarshalException("error marshalling return", 
                  (java.lang.Exception)e);
              } 
            }
            break;
          case 1 : 
            {
              // javax.ejb.Handle javax.ejb.EJBObject.getHandle() throws java.rmi.RemoteException
              

              javax.ejb.Handle ret = ((javax.ejb.EJBObject)obj).getHandle();

              BasicServerRef.associateTxContext(req, res);

              try {
                // The declared type javax.ejb.Handle is resolved once into handleClass and reused
                // on later calls.
                res.getMsgOutput().writeObject((java.lang.Object)
                    ret, handleClass == null ? (handleClass = classForName("javax.ejb.Handle")) : handleClass);
              } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", 
                  (java.lang.Exception)e);
              } 
            }
            break;
          case 2 : 
            {
              // com.bea.wli.management.runtime.ProcessVariableValue com.bea.wli.bpm.runtime.ProcessContainer.getInitialMessage() throws java.rmi.RemoteException
              

              com.bea.wli.management.runtime.ProcessVariableValue ret = ((com.bea.wli.bpm.runtime.ProcessContainer)obj).getInitialMessage();

              BasicServerRef.associateTxContext(req, res);

              try {
                // processVariableValueClass is shared with case 8, so whichever case runs first
                // resolves it.
                res.getMsgOutput().writeObject((java.lang.Object)
                    ret, processVariableValueClass == null ? (processVariableValueClass = classForName("com.bea.wli.management.runtime.ProcessVariableValue")) : processVariableValueClass);
              } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", 
                  (java.lang.Exception)e);
              } 
            }
            break;
          case 3 : 
            {
              // java.lang.String weblogic.ejb20.interfaces.EntityEJBObjectIntf.getJNDINameAsString() throws java.rmi.RemoteException
              

              java.lang.String ret = ((weblogic.ejb20.interfaces.EntityEJBObjectIntf)obj).getJNDINameAsString();

              BasicServerRef.associateTxContext(req, res);

              try {
                // The JNDI name string is written with the declared type String, using the same
                // cached stringClass that case 8 uses to read its argument.
                res.getMsgOutput().writeObject((java.lang.Object)
                    ret, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
              } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", 
                  (java.lang.Exception)e);
              } 
            }
            break;
          case 4 : 
            {
              // int[] com.bea.wli.bpm.runtime.ProcessContainer.getPendingActivityIds() throws java.rmi.RemoteException
              

              int[] ret = ((com.bea.wli.bpm.runtime.ProcessContainer)obj).getPendingActivityIds();

              BasicServerRef.associateTxContext(req, res);

              try {
                // "[I" is the binary class name that Class.forName accepts for int[], so
                // intArrayClass ends up holding int[].class.
                res.getMsgOutput().writeObject((java.lang.Object)
                    ret, intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass);
              } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", 
                  (java.lang.Exception)e);
              } 
            }
            break;
          case 5 : 
            {
              // java.lang.String[] com.bea.wli.bpm.runtime.ProcessContainer.getPendingActivityMethods() throws java.rmi.RemoteException
              

              java.lang.String[] ret = ((com.bea.wli.bpm.runtime.ProcessContainer)obj).getPendingActivityMethods();

              BasicServerRef.associateTxContext(req, res);

              try {
                // "[Ljava.lang.String;" is the binary name for String[]; the array-of-objects form
                // puts L before the element class name and ; after it.
                res.getMsgOutput().writeObject((java.lang.Object)
                    ret, stringArrayClass == null ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass);
              } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", 
                  (java.lang.Exception)e);
              } 
            }
            break;
          case 6 : 
            {
              // java.lang.Exception com.bea.wli.bpm.runtime.ProcessContainer.getPendingException() throws java.rmi.RemoteException
              

              java.lang.Exception ret = ((com.bea.wli.bpm.runtime.ProcessContainer)obj).getPendingException();

              BasicServerRef.associateTxContext(req, res);

              try {
                // The pending exception is returned as an ordinary value and written like any
                // other object. It is not thrown to the caller.
                res.getMsgOutput().writeObject((java.lang.Object)
                    ret, exceptionClass == null ? (exceptionClass = classForName("java.lang.Exception")) : exceptionClass);
              } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", 
                  (java.lang.Exception)e);
              } 
            }
            break;
          case 7 : 
            {
              // java.lang.Object javax.ejb.EJBObject.getPrimaryKey() throws java.rmi.RemoteException
              

              java.lang.Object ret = ((javax.ejb.EJBObject)obj).getPrimaryKey();

              BasicServerRef.associateTxContext(req, res);

              try {
                // The declared type here is only Object, so the runtime class of the primary key
                // determines what is written.
                res.getMsgOutput().writeObject((java.lang.Object)
                    ret, objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
              } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", 
                  (java.lang.Exception)e);
              } 
            }
            break;
          case 8 : 
            {
              // com.bea.wli.management.runtime.ProcessVariableValue com.bea.wli.bpm.runtime.ProcessContainer.getVariable(java.lang.String) throws java.rmi.RemoteException
              




              java.lang.String arg0;
              // The argument must be read from the request before the target method is called. If
              // reading fails, getVariable never runs and no result is written.
              try {
                arg0 = (java.lang.String)req.getMsgInput().readObject(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
              } catch (java.io.IOException e) {
                // I/O failures while reading the argument become an UnmarshalException that keeps
                // the original as its cause.
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", 
                  (java.lang.Exception)e);
              } catch (java.lang.ClassNotFoundException e) {
                // A ClassNotFoundException from readObject is wrapped the same way, so the caller
                // sees a single UnmarshalException type for any argument-reading failure.
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", 
                  (java.lang.Exception)e);
              }
              // The String from the stream is passed on as is, with no check made here.
              com.bea.wli.management.runtime.ProcessVariableValue ret = ((com.bea.wli.bpm.runtime.ProcessContainer)obj).getVariable(arg0);

              BasicServerRef.associateTxContext(req, res);

              try {
                res.getMsgOutput().writeObject((java.lang.Object)
                    ret, processVariableValueClass == null ? (processVariableValueClass = classForName("com.bea.wli.management.runtime.ProcessVariableValue")) : processVariableValueClass);
              } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", 
                  (java.lang.Exception)e);
              } 
            }
            break;
          case 9 : 
            {
              // java.util.Map com.bea.wli.bpm.runtime.ProcessContainer.getVariableSummary() throws java.rmi.RemoteException
              

              java.util.Map ret = ((com.bea.wli.bpm.runtime.ProcessContainer)obj).getVariableSummary();

              BasicServerRef.associateTxContext(req, res);

              try {
                res.getMsgOutput().writeObject((java.lang.Object)
                    ret, mapClass == null ? (mapClass = classForName("java.util.Map")) : mapClass);
              } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", 
                  (java.lang.Exception)e);
              } 
            }
            break;
          case 10 : 
            {
              // boolean javax.ejb.EJBObject.isIdentical(javax.ejb.EJBObject) throws java.rmi.RemoteException
              




              javax.ejb.EJBObject arg0;
              try {
                // The argument is read with the declared type EJBObject, resolved into
                // ejbObjectClass on first use.
                arg0 = (javax.ejb.EJBObject)req.getMsgInput().readObject(ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
              } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", 
                  (java.lang.Exception)e);
              } catch (java.lang.ClassNotFoundException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", 
                  (java.lang.Exception)e);
              }
              // isIdentical compares obj with the object read from the stream.
              boolean ret = ((javax.ejb.EJBObject)obj).isIdentical(arg0);

              BasicServerRef.associateTxContext(req, res);

              // The boolean is written with DataOutput.writeBoolean rather than writeObject, so no
              // Class lookup is needed. The cast requires the message output to implement
              // java.io.DataOutput.
              try {
                ((java.io.DataOutput)res.getMsgOutput()).writeBoolean(ret);
              } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", 
                  (java.lang.Exception)e);
              } 
            }
            break;
          case 11 : 
            {
              // void javax.ejb.EJBObject.remove() throws javax.ejb.RemoveException, java.rmi.RemoteException
              
              ((javax.ejb.EJBObject)obj).remove(  );

              // Void methods write nothing after associateTxContext, so the response carries no
              // return value. If remove throws RemoveException, this line is skipped.
              BasicServerRef.associateTxContext(req, res);
              

            }
            break;
          case 12 : 
            {
              // void com.bea.wli.bpm.runtime.ProcessContainer.resume() throws java.rmi.RemoteException
              
              ((com.bea.wli.bpm.runtime.ProcessContainer)obj).resume(  );

              // Like the other void cases, resume adds no output to res.
              BasicServerRef.associateTxContext(req, res);
              

            }
            break;
          case 13 : 
            {
              // void weblogic.ejb20.interfaces.EntityEJBObjectIntf.setPrimaryKey(java.lang.Object) throws java.rmi.RemoteException
              




              java.lang.Object arg0;
              try {
                // The new key is read with declared type Object, the same type that case 7 uses
                // when it writes getPrimaryKey.
                arg0 = (java.lang.Object)req.getMsgInput().readObject(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
              } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", 
                  (java.lang.Exception)e);
              } catch (java.lang.ClassNotFoundException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", 
                  (java.lang.Exception)e);
              }
            
              
              ((weblogic.ejb20.interfaces.EntityEJBObjectIntf)obj).setPrimaryKey(arg0  );

              // setPrimaryKey is called only after its argument has been read successfully.
              BasicServerRef.associateTxContext(req, res);
              

            }
            break;
          case 14 : 
            {
              // void com.bea.wli.bpm.runtime.ProcessContainer.suspend() throws java.rmi.RemoteException
              
              ((com.bea.wli.bpm.runtime.ProcessContainer)obj).suspend(  );

              // suspend takes no arguments, so nothing is read from req before the call.
              BasicServerRef.associateTxContext(req, res);
              

            }
            break;
          case 15 : 
            {
              // void com.bea.wli.bpm.runtime.ProcessContainer.terminate() throws java.rmi.RemoteException
              
              ((com.bea.wli.bpm.runtime.ProcessContainer)obj).terminate(  );

              // terminate follows the same pattern as the other void cases: call, then
              // associateTxContext, then nothing written.
              BasicServerRef.associateTxContext(req, res);
              

            }
            break;
          case 16 : 
            {
              // void com.bea.wli.bpm.runtime.ProcessContainer.unfreeze() throws java.rmi.RemoteException
              
              ((com.bea.wli.bpm.runtime.ProcessContainer)obj).unfreeze(  );

              // unfreeze is the last index, 16, which is the upper bound of the valid range.
              BasicServerRef.associateTxContext(req, res);
              

            }
            break;
          default :
            // Throwing UnmarshalException reports an unknown index as a failure to decode the
            // request. The index is included in the message, for example "Method identifier [17]
            // out of range".
            throw new java.rmi.UnmarshalException("Method identifier [" + methodindex + "] out of range");
        }  // end of switch
  

    // The same response object passed in is returned, after it has been written to for non-void
    // methods.
    return res;
  } // end of invoke

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, which is unchecked.
   * This lets the lookup sit inside the ternary expressions without a try block, and a missing
   * class surfaces as an Error when the case first runs.
   */
  static Class classForName(String cname) {
    try {
      return Class.forName(cname);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * Invokes the remote method identified by method_index on obj
   * with the arguments supplied.
   * @param method_index int Index of the remote method to be invoked
   * @param args Object[] Array of remote method arguments (wrapped in objects)
   * @param obj Object the object the method is invoked on
   * @return Object The return value of the remote method (primitives wrapped in an object), or null for void methods
   * @exception java.lang.Exception The exception thrown by the remote method.
   */
  public Object invoke(int method_index, Object[] args, Object obj)
    throws Exception
  {

    // Unlike the stream-based invoke, this path performs no stream I/O and does not call
    // associateTxContext. Cases 8, 10 and 13 read args[0] and cast it to the declared parameter
    // type, so args must hold at least one element of that type for those indexes.
    switch (method_index) {
      case 0 : // javax.ejb.EJBHome EJBObject.getEJBHome
          return ((javax.ejb.EJBObject)obj).
            getEJBHome();
      case 1 : // javax.ejb.Handle EJBObject.getHandle
          return ((javax.ejb.EJBObject)obj).
            getHandle();
      case 2 : // com.bea.wli.management.runtime.ProcessVariableValue ProcessContainer.getInitialMessage
          return ((com.bea.wli.bpm.runtime.ProcessContainer)obj).
            getInitialMessage();
      case 3 : // java.lang.String EntityEJBObjectIntf.getJNDINameAsString
          return ((weblogic.ejb20.interfaces.EntityEJBObjectIntf)obj).
            getJNDINameAsString();
      case 4 : // int[] ProcessContainer.getPendingActivityIds
          return ((com.bea.wli.bpm.runtime.ProcessContainer)obj).
            getPendingActivityIds();
      case 5 : // java.lang.String[] ProcessContainer.getPendingActivityMethods
          return ((com.bea.wli.bpm.runtime.ProcessContainer)obj).
            getPendingActivityMethods();
      case 6 : // java.lang.Exception ProcessContainer.getPendingException
          return ((com.bea.wli.bpm.runtime.ProcessContainer)obj).
            getPendingException();
      case 7 : // java.lang.Object EJBObject.getPrimaryKey
          return ((javax.ejb.EJBObject)obj).
            getPrimaryKey();
      case 8 : // com.bea.wli.management.runtime.ProcessVariableValue ProcessContainer.getVariable
          return ((com.bea.wli.bpm.runtime.ProcessContainer)obj).
            getVariable((java.lang.String)args[0]);
      case 9 : // java.util.Map ProcessContainer.getVariableSummary
          return ((com.bea.wli.bpm.runtime.ProcessContainer)obj).
            getVariableSummary();
      case 10 : // boolean EJBObject.isIdentical
          // The primitive boolean is boxed into a Boolean, because this method can only return an
          // Object.
          return new Boolean(((javax.ejb.EJBObject)obj).
            isIdentical((javax.ejb.EJBObject)args[0]));
      case 11 : // void EJBObject.remove
          ((javax.ejb.EJBObject)obj).
            remove();
          // Each void method returns null after the call, as the javadoc says.
          return null;
      case 12 : // void ProcessContainer.resume
          ((com.bea.wli.bpm.runtime.ProcessContainer)obj).
            resume();
          return null;
      case 13 : // void EntityEJBObjectIntf.setPrimaryKey
          ((weblogic.ejb20.interfaces.EntityEJBObjectIntf)obj).
            setPrimaryKey((java.lang.Object)args[0]);
          return null;
      case 14 : // void ProcessContainer.suspend
          ((com.bea.wli.bpm.runtime.ProcessContainer)obj).
            suspend();
          return null;
      case 15 : // void ProcessContainer.terminate
          ((com.bea.wli.bpm.runtime.ProcessContainer)obj).
            terminate();
          return null;
      case 16 : // void ProcessContainer.unfreeze
          ((com.bea.wli.bpm.runtime.ProcessContainer)obj).
            unfreeze();
          return null;
        default :
        // Uses the same exception type and message format as the stream-based invoke when the
        // index falls outside 0 to 16.
        throw new java.rmi.UnmarshalException("Method identifier [" +
        method_index + "] out of range");
    }

  }

}
