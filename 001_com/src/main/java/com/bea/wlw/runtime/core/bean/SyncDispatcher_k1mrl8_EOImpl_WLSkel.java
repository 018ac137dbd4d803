/*
 * Server-side dispatcher for SyncDispatcher calls. A numeric method index selects one of seven
 * cases. Each case casts the target, reads any argument from the inbound message, calls the
 * method, associates transaction context between request and response, and writes any result to
 * the outbound message. A second invoke overload dispatches on arguments that are already objects,
 * with no message input or output. Both overloads number methods from 0 confirmDeployment to 6
 * remove, the same order the stub uses.
 */
package com.bea.wlw.runtime.core.bean;

public final class SyncDispatcher_k1mrl8_EOImpl_WLSkel extends weblogic.rmi.internal.Skeleton {
  
  
  /**
   * Returns the same OutboundResponse it was given, with the result written into it. Exceptions
   * from the target method itself are not caught here and leave before associateTxContext runs;
   * only reading and writing failures are converted.
   */
  public weblogic.rmi.spi.OutboundResponse invoke(
    int methodIndex,
    weblogic.rmi.spi.InboundRequest bi,
    weblogic.rmi.spi.OutboundResponse bo,
    Object $_weblogic_this)
      throws Exception
  {
    switch(methodIndex) {
      case 0:  {
        // confirmDeployment(java.lang.String)
        com.bea.wlw.runtime.core.bean.SyncDispatcher obj;
        java.lang.String p0;
        java.lang.Object p0_obj;
        // The target is cast to the interface that declares the method: SyncDispatcher for
        // confirmDeployment and invoke, EJBObject for the others.
        obj = (com.bea.wlw.runtime.core.bean.SyncDispatcher) $_weblogic_this;
        
        try {
          // The argument is read as the expected class. Both IOException and
          // ClassNotFoundException become UnmarshalException, so the caller sees one exception
          // type for any argument decoding failure.
          p0_obj = bi.getMsgInput().readObject(__CLASS__java_lang_String != null ? __CLASS__java_lang_String : (__CLASS__java_lang_String = SyncDispatcher_k1mrl8_EOImpl_WLSkel.classForName("java.lang.String")));
          p0 = (java.lang.String)p0_obj;
          
        }
        catch (java.io.IOException ioe) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
        }
        catch (java.lang.ClassNotFoundException cnfe) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
        }
        
        // A void method writes no result, so only the transaction context association follows.
        obj.confirmDeployment(p0);
        // Context is associated after the call returns and before any result is written, an order
        // every case keeps.
        weblogic.rmi.internal.BasicServerRef.associateTxContext(bi, bo);
        break;
      }
      case 1: {
        // getEJBHome()
        javax.ejb.EJBObject obj;
        javax.ejb.EJBHome retVal;
        
        obj = (javax.ejb.EJBObject) $_weblogic_this;
        
        retVal = obj.getEJBHome();
        weblogic.rmi.internal.BasicServerRef.associateTxContext(bi, bo);
        
        try {
          // The result is written with its declared type, EJBHome. An IOException here becomes
          // MarshalException, the output-side match for the UnmarshalException used for arguments.
          bo.getMsgOutput().writeObject(retVal, __CLASS__javax_ejb_EJBHome != null ? __CLASS__javax_ejb_EJBHome : (__CLASS__javax_ejb_EJBHome = SyncDispatcher_k1mrl8_EOImpl_WLSkel.classForName("javax.ejb.EJBHome")));
        }
        catch (java.io.IOException ioe) {
          throw new java.rmi.MarshalException("error marshalling return", ioe);
        }
        
        break;
      }
      case 2: {
        // getHandle()
        javax.ejb.EJBObject obj;
        javax.ejb.Handle retVal;
        
        obj = (javax.ejb.EJBObject) $_weblogic_this;
        
        retVal = obj.getHandle();
        weblogic.rmi.internal.BasicServerRef.associateTxContext(bi, bo);
        
        try {
          bo.getMsgOutput().writeObject(retVal, __CLASS__javax_ejb_Handle != null ? __CLASS__javax_ejb_Handle : (__CLASS__javax_ejb_Handle = SyncDispatcher_k1mrl8_EOImpl_WLSkel.classForName("javax.ejb.Handle")));
        }
        catch (java.io.IOException ioe) {
          throw new java.rmi.MarshalException("error marshalling return", ioe);
        }
        
        break;
      }
      case 3: {
        // getPrimaryKey()
        javax.ejb.EJBObject obj;
        java.lang.Object retVal;
        
        obj = (javax.ejb.EJBObject) $_weblogic_this;
        
        retVal = obj.getPrimaryKey();
        weblogic.rmi.internal.BasicServerRef.associateTxContext(bi, bo);
        
        try {
          // The declared return type is Object, so that class is passed when the primary key is
          // written.
          bo.getMsgOutput().writeObject(retVal, __CLASS__java_lang_Object != null ? __CLASS__java_lang_Object : (__CLASS__java_lang_Object = SyncDispatcher_k1mrl8_EOImpl_WLSkel.classForName("java.lang.Object")));
        }
        catch (java.io.IOException ioe) {
          throw new java.rmi.MarshalException("error marshalling return", ioe);
        }
        
        break;
      }
      case 4:  {
        // invoke(com.bea.wlw.runtime.core.request.Request)
        com.bea.wlw.runtime.core.bean.SyncDispatcher obj;
        com.bea.wlw.runtime.core.request.Response retVal;
        com.bea.wlw.runtime.core.request.Request p0;
        java.lang.Object p0_obj;
        obj = (com.bea.wlw.runtime.core.bean.SyncDispatcher) $_weblogic_this;
        
        try {
          p0_obj = bi.getMsgInput().readObject(__CLASS__com_bea_wlw_runtime_core_request_Request != null ? __CLASS__com_bea_wlw_runtime_core_request_Request : (__CLASS__com_bea_wlw_runtime_core_request_Request = SyncDispatcher_k1mrl8_EOImpl_WLSkel.classForName("com.bea.wlw.runtime.core.request.Request")));
          p0 = (com.bea.wlw.runtime.core.request.Request)p0_obj;
          
        }
        catch (java.io.IOException ioe) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
        }
        catch (java.lang.ClassNotFoundException cnfe) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
        }
        
        // This is the only case that both reads an argument and writes an object result.
        retVal = obj.invoke(p0);
        weblogic.rmi.internal.BasicServerRef.associateTxContext(bi, bo);
        
        try {
          bo.getMsgOutput().writeObject(retVal, __CLASS__com_bea_wlw_runtime_core_request_Response != null ? __CLASS__com_bea_wlw_runtime_core_request_Response : (__CLASS__com_bea_wlw_runtime_core_request_Response = SyncDispatcher_k1mrl8_EOImpl_WLSkel.classForName("com.bea.wlw.runtime.core.request.Response")));
        }
        catch (java.io.IOException ioe) {
          throw new java.rmi.MarshalException("error marshalling return", ioe);
        }
        
        break;
      }
      case 5:  {
        // isIdentical(javax.ejb.EJBObject)
        javax.ejb.EJBObject obj;
        boolean retVal;
        javax.ejb.EJBObject ejbobject;
        java.lang.Object ejbobject_obj;
        obj = (javax.ejb.EJBObject) $_weblogic_this;
        
        try {
          ejbobject_obj = bi.getMsgInput().readObject(__CLASS__javax_ejb_EJBObject != null ? __CLASS__javax_ejb_EJBObject : (__CLASS__javax_ejb_EJBObject = SyncDispatcher_k1mrl8_EOImpl_WLSkel.classForName("javax.ejb.EJBObject")));
          ejbobject = (javax.ejb.EJBObject)ejbobject_obj;
          
        }
        catch (java.io.IOException ioe) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
        }
        catch (java.lang.ClassNotFoundException cnfe) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
        }
        
        retVal = obj.isIdentical(ejbobject);
        weblogic.rmi.internal.BasicServerRef.associateTxContext(bi, bo);
        
        // The primitive boolean is written directly through the message output cast to
        // java.io.DataOutput, not as an object.
        try {
          ((java.io.DataOutput) bo.getMsgOutput()).writeBoolean(retVal);
        }
        catch (java.io.IOException ioe) {
          throw new java.rmi.MarshalException("error marshalling return", ioe);
        }
        
        break;
      }
      case 6: {
        // remove()
        javax.ejb.EJBObject obj;
        
        obj = (javax.ejb.EJBObject) $_weblogic_this;
        
        obj.remove();
        weblogic.rmi.internal.BasicServerRef.associateTxContext(bi, bo);
        
        break;
      }
      default: {
        // Any index outside 0 to 6, such as 7 or -1, ends here with an UnmarshalException that
        // names it.
        throw new java.rmi.UnmarshalException("Method identifier [" + methodIndex + "] out of range");
      }
    }
    // Void cases reach this point with nothing written to bo.
    return bo;
  }
  
  /**
   * Does the same checked-to-error conversion as the stub's helper, so the lazy Class lookups can
   * sit inside expressions.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch(ClassNotFoundException cnfe) {
      throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
    }
  }
  
  /**
   * Calls the target method directly with already unmarshalled arguments.
   */
  public Object invoke(
    int methodIndex,
    java.lang.Object[] parms,
    Object $_weblogic_this)
      throws Exception
  {
    // No message input or output and no transaction context work happen here. Void methods return
    // null, and each argument is cast straight out of parms.
    switch(methodIndex) {
      case 0: {
        ((com.bea.wlw.runtime.core.bean.SyncDispatcher) $_weblogic_this).confirmDeployment((java.lang.String)parms[0]);
        return null;
      }
      case 1: {
        return ((javax.ejb.EJBObject) $_weblogic_this).getEJBHome();
      }
      case 2: {
        return ((javax.ejb.EJBObject) $_weblogic_this).getHandle();
      }
      case 3: {
        return ((javax.ejb.EJBObject) $_weblogic_this).getPrimaryKey();
      }
      case 4: {
        return ((com.bea.wlw.runtime.core.bean.SyncDispatcher) $_weblogic_this).invoke((com.bea.wlw.runtime.core.request.Request)parms[0]);
      }
      case 5: {
        // The primitive result is boxed, because this overload returns Object.
        return new java.lang.Boolean(((javax.ejb.EJBObject) $_weblogic_this).isIdentical((javax.ejb.EJBObject)parms[0]));
      }
      case 6: {
        ((javax.ejb.EJBObject) $_weblogic_this).remove();
        return null;
      }
      default: {
        // Unknown indexes fail the same way as in the message-based overload.
        throw new java.rmi.UnmarshalException("Method identifier [" + methodIndex + "] out of range");
      }
    }
  }
  
  /**
   * Lazily filled Class caches, one per type the message-based invoke reads or writes. Each starts
   * null and is set by classForName on first need.
   */
  private static Class __CLASS__java_lang_String;
  private static Class __CLASS__javax_ejb_EJBHome;
  private static Class __CLASS__java_lang_Object;
  private static Class __CLASS__javax_ejb_Handle;
  private static Class __CLASS__javax_ejb_EJBObject;
  private static Class __CLASS__com_bea_wlw_runtime_core_request_Request;
  private static Class __CLASS__com_bea_wlw_runtime_core_request_Response;
  
}
