/*
 * Forwards calls from co-located clients to a pooled bean instance, placing each business call
 * between the container's preInvoke and postInvoke. Every business method first fetches its
 * MethodDescriptor from the local home returned by getEJBLocalHome. It then gets a wrapper and the
 * bean from preInvoke, sets the bean's method state for the duration of the call, and passes any
 * throwable to postInvoke before returning the bean's result. The bean's previous state is
 * restored in a finally block, so a later call starts from the state the earlier one found. The
 * serialization hooks refuse both writing and reading, which keeps references local.
 */
package com.bea.wlwgen;

/**
 * Declares Serializable, yet both serialization hooks below throw, so writing or reading an
 * instance fails at runtime with EJBException.
 */
public final class StatelessContainer_chqbk6_ELOImpl
    extends weblogic.ejb20.internal.StatelessEJBLocalObject
    implements com.bea.wlwgen.LargeFileSLSBContIntf, weblogic.utils.PlatformConstants, java.io.Serializable
{


    /**
     * Runs the bean's readFileReadLine11 between preInvoke and postInvoke. The result is whatever
     * the bean returned, or null when the bean threw, and it reaches the caller only if postInvoke
     * completes without throwing.
     */
    public com.bea.wlw.runtime.core.dispatcher.InvokeResult readFileReadLine11(com.bea.wlw.runtime.core.request.Request param0) {
        Throwable throwable = null;
        // dispatch the call to the bean 
        weblogic.ejb20.internal.MethodDescriptor md = 
           ((com.bea.wlwgen.StatelessContainer_chqbk6_LocalHomeImpl) getEJBLocalHome()).md_eo_readFileReadLine11_com_bea_wlw_runtime_core_request_Request;
        weblogic.ejb20.internal.InvocationWrapper wrapper = null;
        // fall back to a context handler carrying the call arguments when one is required
        try {
           // The shared dummy handler is tried first. Only when preInvoke signals
           // NeedRealContextHandlerError is a real handler built, so the argument array is
           // allocated only in that case.
           wrapper = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }  catch (final weblogic.ejb20.internal.NeedRealContextHandlerError need) {
           // The retry passes the descriptor together with the call's single Request argument in a
           // one-element array.
           wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new java.lang.Object[]{param0}));
        }
        // The wrapper yields the instance that preInvoke selected. It is cast to the interface
        // that declares both the business method and the state accessors used below.
        com.bea.wlwgen.StatelessContainer_chqbk6_Intf bean = (com.bea.wlwgen.StatelessContainer_chqbk6_Intf) wrapper.getBean();
        com.bea.wlw.runtime.core.dispatcher.InvokeResult retVal = null;
        // The previous state is read before it is overwritten. For example, a bean at state 0 is
        // set to 128 for the call and returned to 0 in finally, whether the call returns or
        // throws.
        int prevState = bean.__WL_getMethodState();
        try {
           bean.__WL_setMethodState(128);
           retVal=
              bean.readFileReadLine11( param0 );
        } catch (java.lang.Throwable t) {
           // Every Throwable, Errors included, is held rather than thrown, so the state restore
           // and postInvoke both still run. postInvoke receives the held value.
           throwable = t;
        } finally {
           bean.__WL_setMethodState(prevState);
        }
        try {
           // postInvoke gets null after a normal call and the bean's throwable otherwise. If it
           // returns normally, retVal is returned even when the bean threw, and in that case
           // retVal is still null.
           super.postInvoke(wrapper, throwable);
           return retVal;
        } catch (Exception ex) {
           // An EJBException from postInvoke passes through unchanged. Any other Exception is
           // wrapped with its stack trace text and kept as the cause. Errors thrown by postInvoke
           // are not caught here and propagate as they are.
           if (ex instanceof javax.ejb.EJBException) {
              throw (javax.ejb.EJBException) ex;
           }
           throw new javax.ejb.EJBException("Unexpected exception in com.bea.wlwgen.LargeFileSLSBContImpl.readFileReadLine11():" + EOL + 
              weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
        } 
     }

    /**
     * Follows the same sequence as readFileReadLine11, using the readFileSetProperties descriptor
     * and bean method. The dummy-then-real handler order and the null result on a bean exception
     * apply equally.
     */
    public com.bea.wlw.runtime.core.dispatcher.InvokeResult readFileSetProperties(com.bea.wlw.runtime.core.request.Request param0) {
        Throwable throwable = null;
        // dispatch the call to the bean 
        weblogic.ejb20.internal.MethodDescriptor md = 
           ((com.bea.wlwgen.StatelessContainer_chqbk6_LocalHomeImpl) getEJBLocalHome()).md_eo_readFileSetProperties_com_bea_wlw_runtime_core_request_Request;
        weblogic.ejb20.internal.InvocationWrapper wrapper = null;
        // fall back to a context handler carrying the call arguments when one is required
        try {
           wrapper = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }  catch (final weblogic.ejb20.internal.NeedRealContextHandlerError need) {
           wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new java.lang.Object[]{param0}));
        }
        com.bea.wlwgen.StatelessContainer_chqbk6_Intf bean = (com.bea.wlwgen.StatelessContainer_chqbk6_Intf) wrapper.getBean();
        com.bea.wlw.runtime.core.dispatcher.InvokeResult retVal = null;
        int prevState = bean.__WL_getMethodState();
        try {
           bean.__WL_setMethodState(128);
           retVal=
              bean.readFileSetProperties( param0 );
        } catch (java.lang.Throwable t) {
           throwable = t;
        } finally {
           bean.__WL_setMethodState(prevState);
        }
        try {
           super.postInvoke(wrapper, throwable);
           return retVal;
        } catch (Exception ex) {
           if (ex instanceof javax.ejb.EJBException) {
              throw (javax.ejb.EJBException) ex;
           }
           throw new javax.ejb.EJBException("Unexpected exception in com.bea.wlwgen.LargeFileSLSBContImpl.readFileSetProperties():" + EOL + 
              weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
        } 
     }

    /**
     * dBInsert repeats the identical sequence, and only the descriptor field and the bean method
     * differ. A change to the sequence must therefore be made in each of the six business methods.
     */
    public com.bea.wlw.runtime.core.dispatcher.InvokeResult dBInsert(com.bea.wlw.runtime.core.request.Request param0) {
        Throwable throwable = null;
        // dispatch the call to the bean 
        weblogic.ejb20.internal.MethodDescriptor md = 
           ((com.bea.wlwgen.StatelessContainer_chqbk6_LocalHomeImpl) getEJBLocalHome()).md_eo_dBInsert_com_bea_wlw_runtime_core_request_Request;
        weblogic.ejb20.internal.InvocationWrapper wrapper = null;
        // fall back to a context handler carrying the call arguments when one is required
        try {
           wrapper = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }  catch (final weblogic.ejb20.internal.NeedRealContextHandlerError need) {
           wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new java.lang.Object[]{param0}));
        }
        com.bea.wlwgen.StatelessContainer_chqbk6_Intf bean = (com.bea.wlwgen.StatelessContainer_chqbk6_Intf) wrapper.getBean();
        com.bea.wlw.runtime.core.dispatcher.InvokeResult retVal = null;
        // If prevState were read after the state was set to 128, the finally block would restore
        // 128 instead of the caller's state.
        int prevState = bean.__WL_getMethodState();
        try {
           bean.__WL_setMethodState(128);
           retVal=
              bean.dBInsert( param0 );
        } catch (java.lang.Throwable t) {
           throwable = t;
        } finally {
           bean.__WL_setMethodState(prevState);
        }
        try {
           super.postInvoke(wrapper, throwable);
           return retVal;
        } catch (Exception ex) {
           if (ex instanceof javax.ejb.EJBException) {
              throw (javax.ejb.EJBException) ex;
           }
           throw new javax.ejb.EJBException("Unexpected exception in com.bea.wlwgen.LargeFileSLSBContImpl.dBInsert():" + EOL + 
              weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
        } 
     }

    /**
     * Forwards the Request to the bean's invoke method, looking up the invoke descriptor in the
     * same way.
     */
    public com.bea.wlw.runtime.core.dispatcher.InvokeResult invoke(com.bea.wlw.runtime.core.request.Request param0) {
        Throwable throwable = null;
        // dispatch the call to the bean 
        weblogic.ejb20.internal.MethodDescriptor md = 
           ((com.bea.wlwgen.StatelessContainer_chqbk6_LocalHomeImpl) getEJBLocalHome()).md_eo_invoke_com_bea_wlw_runtime_core_request_Request;
        weblogic.ejb20.internal.InvocationWrapper wrapper = null;
        // fall back to a context handler carrying the call arguments when one is required
        try {
           wrapper = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }  catch (final weblogic.ejb20.internal.NeedRealContextHandlerError need) {
           wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new java.lang.Object[]{param0}));
        }
        com.bea.wlwgen.StatelessContainer_chqbk6_Intf bean = (com.bea.wlwgen.StatelessContainer_chqbk6_Intf) wrapper.getBean();
        com.bea.wlw.runtime.core.dispatcher.InvokeResult retVal = null;
        int prevState = bean.__WL_getMethodState();
        try {
           bean.__WL_setMethodState(128);
           retVal=
              bean.invoke( param0 );
        } catch (java.lang.Throwable t) {
           throwable = t;
        } finally {
           // Without this restore in finally, a throwing call would leave the bean's state at 128
           // for its next use.
           bean.__WL_setMethodState(prevState);
        }
        try {
           super.postInvoke(wrapper, throwable);
           return retVal;
        } catch (Exception ex) {
           if (ex instanceof javax.ejb.EJBException) {
              throw (javax.ejb.EJBException) ex;
           }
           throw new javax.ejb.EJBException("Unexpected exception in com.bea.wlwgen.LargeFileSLSBContImpl.invoke():" + EOL + 
              weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
        } 
     }

    /**
     * getAdaptor takes no arguments, so the fallback handler is built with an empty argument
     * array. Its ContainerAdaptor result is null whenever the bean throws.
     */
    public com.bea.wlw.runtime.core.bean.ContainerAdaptor getAdaptor() {
        Throwable throwable = null;
        // dispatch the call to the bean 
        weblogic.ejb20.internal.MethodDescriptor md = 
           ((com.bea.wlwgen.StatelessContainer_chqbk6_LocalHomeImpl) getEJBLocalHome()).md_eo_getAdaptor;
        weblogic.ejb20.internal.InvocationWrapper wrapper = null;
        // fall back to a context handler carrying the call arguments when one is required
        try {
           wrapper = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }  catch (final weblogic.ejb20.internal.NeedRealContextHandlerError need) {
           wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new java.lang.Object[]{}));
        }
        com.bea.wlwgen.StatelessContainer_chqbk6_Intf bean = (com.bea.wlwgen.StatelessContainer_chqbk6_Intf) wrapper.getBean();
        com.bea.wlw.runtime.core.bean.ContainerAdaptor retVal = null;
        int prevState = bean.__WL_getMethodState();
        try {
           bean.__WL_setMethodState(128);
           retVal=
              bean.getAdaptor( 
                             );
        } catch (java.lang.Throwable t) {
           throwable = t;
        } finally {
           bean.__WL_setMethodState(prevState);
        }
        try {
           super.postInvoke(wrapper, throwable);
           return retVal;
        } catch (Exception ex) {
           if (ex instanceof javax.ejb.EJBException) {
              throw (javax.ejb.EJBException) ex;
           }
           throw new javax.ejb.EJBException("Unexpected exception in com.bea.wlwgen.LargeFileSLSBContImpl.getAdaptor():" + EOL + 
              weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
        } 
     }

    /**
     * readFileReadLine1 has its own descriptor and bean method, separate from readFileReadLine11.
     * The two share only the surrounding sequence.
     */
    public com.bea.wlw.runtime.core.dispatcher.InvokeResult readFileReadLine1(com.bea.wlw.runtime.core.request.Request param0) {
        Throwable throwable = null;
        // dispatch the call to the bean 
        weblogic.ejb20.internal.MethodDescriptor md = 
           ((com.bea.wlwgen.StatelessContainer_chqbk6_LocalHomeImpl) getEJBLocalHome()).md_eo_readFileReadLine1_com_bea_wlw_runtime_core_request_Request;
        weblogic.ejb20.internal.InvocationWrapper wrapper = null;
        // fall back to a context handler carrying the call arguments when one is required
        try {
           wrapper = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }  catch (final weblogic.ejb20.internal.NeedRealContextHandlerError need) {
           wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new java.lang.Object[]{param0}));
        }
        com.bea.wlwgen.StatelessContainer_chqbk6_Intf bean = (com.bea.wlwgen.StatelessContainer_chqbk6_Intf) wrapper.getBean();
        com.bea.wlw.runtime.core.dispatcher.InvokeResult retVal = null;
        int prevState = bean.__WL_getMethodState();
        try {
           bean.__WL_setMethodState(128);
           retVal=
              bean.readFileReadLine1( param0 );
        } catch (java.lang.Throwable t) {
           throwable = t;
        } finally {
           bean.__WL_setMethodState(prevState);
        }
        try {
           super.postInvoke(wrapper, throwable);
           return retVal;
        } catch (Exception ex) {
           if (ex instanceof javax.ejb.EJBException) {
              throw (javax.ejb.EJBException) ex;
           }
           throw new javax.ejb.EJBException("Unexpected exception in com.bea.wlwgen.LargeFileSLSBContImpl.readFileReadLine1():" + EOL + 
              weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
        } 
     }


    /**
     * Removal goes through the superclass with the md_eo_remove descriptor. No bean state is
     * touched here, and a RemoveException from the superclass propagates without wrapping.
     */
    public void remove()
      throws javax.ejb.RemoveException
    {
        super.remove( ((com.bea.wlwgen.StatelessContainer_chqbk6_LocalHomeImpl) getEJBLocalHome()).md_eo_remove);
    }

    /**
     * Any attempt to serialize this object, such as passing it to a remote client, stops here and
     * nothing is written. EJBException is unchecked, so it escapes despite the IOException
     * signature.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
    {
       throw new javax.ejb.EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
    }

    /**
     * Deserialization is refused in the same way, so a stream containing this object cannot be
     * read back into a reference.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException
    {
       throw new javax.ejb.EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
    }

}
