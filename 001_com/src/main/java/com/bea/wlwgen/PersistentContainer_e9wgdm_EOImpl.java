/*
 * Exposes a ProcessContainer entity bean through an EJB object and sends each business call
 * through the superclass's invocation lifecycle. Each forwarding method follows the same path. It
 * looks up its MethodDescriptor on the home, gets an InvocationWrapper from preInvoke, takes the
 * bean from the wrapper, runs the bean method with the bean's method state set to 128 for the
 * call, and then hands any captured Throwable to postInvoke. Exceptions raised by postInvoke are
 * rethrown as the interface's declared types where they match and otherwise wrapped in
 * UnexpectedException. Only remove skips this pattern and delegates to the superclass.
 */
package com.bea.wlwgen;

import com.bea.wli.bpm.runtime.ProcessContainer;
import com.bea.wli.management.runtime.ProcessVariableValue;
import com.bea.wli.store.DocumentStoreException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Map;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.EntityEJBObject_Activatable;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

// EJB object that wraps each ProcessContainer call on the bean in the container's pre/post invoke handling.
public final class PersistentContainer_e9wgdm_EOImpl extends EntityEJBObject_Activatable implements ProcessContainer,PlatformConstants {
   /**
    * Forwards resume to the bean. Since it returns nothing, the call succeeds exactly when
    * postInvoke returns normally. Besides RemoteException, IllegalStateException is the only type
    * from postInvoke that is rethrown unchanged.
    */
   public void resume() throws IllegalStateException,RemoteException {
      // The descriptor is read from the home on each call, so this object keeps no per-method
      // state of its own. The cast assumes the home is a PersistentContainer_e9wgdm_HomeImpl.
      MethodDescriptor md = ((PersistentContainer_e9wgdm_HomeImpl)super.getEJBHome()).md_eo_resume;
      InvocationWrapper wrapper;
      try {
         // The shared DummyContextHandler is tried first. A handler holding the call's arguments
         // is built only when preInvoke signals, through NeedRealContextHandlerError, that it
         // needs one.
         wrapper = super.preInvoke(md,DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError needReal) {
         // Retries with a real handler; resume takes no arguments, so the array is empty. If this
         // second preInvoke fails, its error propagates before the bean is reached.
         wrapper = super.preInvoke(md,new EJBContextHandler(md,new Object[] {}));
      }
      // The bean is taken from the wrapper only after preInvoke, so the wrapper later given to
      // postInvoke matches the instance that ran the call.
      PersistentContainer_e9wgdm_Intf bean = (PersistentContainer_e9wgdm_Intf)wrapper.getBean();
      // The state is saved before the override below so that the finally block can restore
      // whatever state the bean had on entry.
      int methodState = bean.__WL_getMethodState();

      Throwable failure = null;
      try {
         // The fixed state 128 holds only while the bean method runs.
         bean.__WL_setMethodState(128);
         bean.resume();
      }
      catch (Throwable t) {
         // Every Throwable, errors included, is captured instead of thrown here, so postInvoke
         // always runs and decides how the failure surfaces.
         failure = t;
      }
      finally {
         // Restored in finally, so the state is reset whether the bean call returned or threw, and
         // before postInvoke sees the wrapper.
         bean.__WL_setMethodState(methodState);
      }
      try {
         // Receives null on success or the bean's Throwable on failure. If postInvoke returns
         // normally, the caller sees a plain return even when failure was non-null.
         super.postInvoke(wrapper,failure);
      }
      catch (Exception ex) {
         // Only Exception subclasses are sorted here; an Error thrown by postInvoke passes through
         // uncaught.
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         }
         else if (ex instanceof IllegalStateException) {
            throw (IllegalStateException)ex;
         }
         else {
            // Any other exception, such as a checked type the interface does not declare, is
            // wrapped. Its stack trace text is appended after the platform line separator EOL, and
            // the exception is kept as the cause.
            throw new UnexpectedException("Unexpected exception in com.bea.wlwgen.LargeFileBMPContImpl.resume():" + EOL + StackTraceUtils.throwable2StackTrace(ex),ex);
         }
      }
   }

   /**
    * Uses the same lifecycle as resume but returns the bean's value. Only RemoteException is
    * rethrown unchanged; anything else from postInvoke becomes UnexpectedException.
    */
   public Exception getPendingException() throws RemoteException {
      MethodDescriptor md = ((PersistentContainer_e9wgdm_HomeImpl)super.getEJBHome()).md_eo_getPendingException;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(md,DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError needReal) {
         wrapper = super.preInvoke(md,new EJBContextHandler(md,new Object[] {}));
      }
      PersistentContainer_e9wgdm_Intf bean = (PersistentContainer_e9wgdm_Intf)wrapper.getBean();
      // Starts as null, so if the bean call throws and postInvoke still returns normally, the
      // method returns null.
      Exception result = null;
      int methodState = bean.__WL_getMethodState();

      Throwable failure = null;
      try {
         bean.__WL_setMethodState(128);
         // Assigned only when the bean returns; a thrown Throwable leaves result as null.
         result = bean.getPendingException();
      }
      catch (Throwable t) {
         failure = t;
      }
      finally {
         bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(wrapper,failure);
      }
      catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         }
         else {
            throw new UnexpectedException("Unexpected exception in com.bea.wlwgen.LargeFileBMPContImpl.getPendingException():" + EOL + StackTraceUtils.throwable2StackTrace(ex),ex);
         }
      }
      // Reached only after postInvoke completed without throwing, so the value is handed back
      // after the container's post-invoke handling.
      return result;
   }

   /**
    * Mirrors resume step for step, forwarding suspend. It rethrows IllegalStateException and
    * RemoteException from postInvoke unchanged.
    */
   public void suspend() throws IllegalStateException,RemoteException {
      MethodDescriptor md = ((PersistentContainer_e9wgdm_HomeImpl)super.getEJBHome()).md_eo_suspend;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(md,DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError needReal) {
         wrapper = super.preInvoke(md,new EJBContextHandler(md,new Object[] {}));
      }
      PersistentContainer_e9wgdm_Intf bean = (PersistentContainer_e9wgdm_Intf)wrapper.getBean();
      int methodState = bean.__WL_getMethodState();

      Throwable failure = null;
      try {
         bean.__WL_setMethodState(128);
         bean.suspend();
      }
      catch (Throwable t) {
         failure = t;
      }
      finally {
         bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(wrapper,failure);
      }
      catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         }
         else if (ex instanceof IllegalStateException) {
            throw (IllegalStateException)ex;
         }
         else {
            throw new UnexpectedException("Unexpected exception in com.bea.wlwgen.LargeFileBMPContImpl.suspend():" + EOL + StackTraceUtils.throwable2StackTrace(ex),ex);
         }
      }
   }

   /**
    * The only forwarded method that takes an argument. NoSuchFieldException and
    * DocumentStoreException from postInvoke keep their types; other exceptions are wrapped.
    */
   public ProcessVariableValue getVariable(String name) throws NoSuchFieldException,DocumentStoreException,RemoteException {
      MethodDescriptor md = ((PersistentContainer_e9wgdm_HomeImpl)super.getEJBHome()).md_eo_getVariable_S;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(md,DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError needReal) {
         // Unlike the no-argument methods, the real handler receives name so it can see the call's
         // parameters. The dummy attempt above passes none.
         wrapper = super.preInvoke(md,new EJBContextHandler(md,new Object[] {name}));
      }
      PersistentContainer_e9wgdm_Intf bean = (PersistentContainer_e9wgdm_Intf)wrapper.getBean();
      ProcessVariableValue result = null;
      int methodState = bean.__WL_getMethodState();

      Throwable failure = null;
      try {
         bean.__WL_setMethodState(128);
         // name is passed to the bean exactly as received; this method does no null or empty check
         // of its own.
         result = bean.getVariable(name);
      }
      catch (Throwable t) {
         failure = t;
      }
      finally {
         bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(wrapper,failure);
      }
      catch (Exception ex) {
         // The first matching type wins, so the order of these checks decides which type the
         // caller sees when an exception is an instance of more than one.
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         }
         else if (ex instanceof NoSuchFieldException) {
            throw (NoSuchFieldException)ex;
         }
         else if (ex instanceof DocumentStoreException) {
            throw (DocumentStoreException)ex;
         }
         else {
            throw new UnexpectedException("Unexpected exception in com.bea.wlwgen.LargeFileBMPContImpl.getVariable():" + EOL + StackTraceUtils.throwable2StackTrace(ex),ex);
         }
      }
      return result;
   }

   /**
    * Returns whatever array reference the bean returned. It returns null when the bean threw and
    * postInvoke still returned normally.
    */
   public String[] getPendingActivityMethods() throws RemoteException {
      MethodDescriptor md = ((PersistentContainer_e9wgdm_HomeImpl)super.getEJBHome()).md_eo_getPendingActivityMethods;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(md,DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError needReal) {
         wrapper = super.preInvoke(md,new EJBContextHandler(md,new Object[] {}));
      }
      PersistentContainer_e9wgdm_Intf bean = (PersistentContainer_e9wgdm_Intf)wrapper.getBean();
      String[] result = null;
      int methodState = bean.__WL_getMethodState();

      Throwable failure = null;
      try {
         bean.__WL_setMethodState(128);
         result = bean.getPendingActivityMethods();
      }
      catch (Throwable t) {
         failure = t;
      }
      finally {
         bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(wrapper,failure);
      }
      catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         }
         else {
            throw new UnexpectedException("Unexpected exception in com.bea.wlwgen.LargeFileBMPContImpl.getPendingActivityMethods():" + EOL + StackTraceUtils.throwable2StackTrace(ex),ex);
         }
      }
      return result;
   }

   /**
    * Same shape as suspend and resume, forwarding unfreeze with no arguments.
    */
   public void unfreeze() throws IllegalStateException,RemoteException {
      MethodDescriptor md = ((PersistentContainer_e9wgdm_HomeImpl)super.getEJBHome()).md_eo_unfreeze;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(md,DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError needReal) {
         wrapper = super.preInvoke(md,new EJBContextHandler(md,new Object[] {}));
      }
      PersistentContainer_e9wgdm_Intf bean = (PersistentContainer_e9wgdm_Intf)wrapper.getBean();
      int methodState = bean.__WL_getMethodState();

      Throwable failure = null;
      try {
         bean.__WL_setMethodState(128);
         bean.unfreeze();
      }
      catch (Throwable t) {
         failure = t;
      }
      finally {
         bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(wrapper,failure);
      }
      catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         }
         else if (ex instanceof IllegalStateException) {
            throw (IllegalStateException)ex;
         }
         else {
            throw new UnexpectedException("Unexpected exception in com.bea.wlwgen.LargeFileBMPContImpl.unfreeze():" + EOL + StackTraceUtils.throwable2StackTrace(ex),ex);
         }
      }
   }

   /**
    * Forwards terminate. Unlike resume and suspend, it declares only RemoteException, so an
    * IllegalStateException coming out of postInvoke is wrapped in UnexpectedException here.
    */
   public void terminate() throws RemoteException {
      MethodDescriptor md = ((PersistentContainer_e9wgdm_HomeImpl)super.getEJBHome()).md_eo_terminate;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(md,DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError needReal) {
         wrapper = super.preInvoke(md,new EJBContextHandler(md,new Object[] {}));
      }
      PersistentContainer_e9wgdm_Intf bean = (PersistentContainer_e9wgdm_Intf)wrapper.getBean();
      int methodState = bean.__WL_getMethodState();

      Throwable failure = null;
      try {
         bean.__WL_setMethodState(128);
         bean.terminate();
      }
      catch (Throwable t) {
         failure = t;
      }
      finally {
         bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(wrapper,failure);
      }
      catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         }
         else {
            throw new UnexpectedException("Unexpected exception in com.bea.wlwgen.LargeFileBMPContImpl.terminate():" + EOL + StackTraceUtils.throwable2StackTrace(ex),ex);
         }
      }
   }

   /**
    * Same lifecycle as getPendingActivityMethods, returning the bean's int array or null after a
    * failure that postInvoke did not rethrow.
    */
   public int[] getPendingActivityIds() throws RemoteException {
      MethodDescriptor md = ((PersistentContainer_e9wgdm_HomeImpl)super.getEJBHome()).md_eo_getPendingActivityIds;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(md,DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError needReal) {
         wrapper = super.preInvoke(md,new EJBContextHandler(md,new Object[] {}));
      }
      PersistentContainer_e9wgdm_Intf bean = (PersistentContainer_e9wgdm_Intf)wrapper.getBean();
      int[] result = null;
      int methodState = bean.__WL_getMethodState();

      Throwable failure = null;
      try {
         bean.__WL_setMethodState(128);
         result = bean.getPendingActivityIds();
      }
      catch (Throwable t) {
         failure = t;
      }
      finally {
         bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(wrapper,failure);
      }
      catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         }
         else {
            throw new UnexpectedException("Unexpected exception in com.bea.wlwgen.LargeFileBMPContImpl.getPendingActivityIds():" + EOL + StackTraceUtils.throwable2StackTrace(ex),ex);
         }
      }
      return result;
   }

   /**
    * A no-argument read of the bean's initial message. DocumentStoreException from postInvoke
    * keeps its type.
    */
   public ProcessVariableValue getInitialMessage() throws DocumentStoreException,RemoteException {
      MethodDescriptor md = ((PersistentContainer_e9wgdm_HomeImpl)super.getEJBHome()).md_eo_getInitialMessage;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(md,DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError needReal) {
         wrapper = super.preInvoke(md,new EJBContextHandler(md,new Object[] {}));
      }
      PersistentContainer_e9wgdm_Intf bean = (PersistentContainer_e9wgdm_Intf)wrapper.getBean();
      ProcessVariableValue result = null;
      int methodState = bean.__WL_getMethodState();

      Throwable failure = null;
      try {
         bean.__WL_setMethodState(128);
         result = bean.getInitialMessage();
      }
      catch (Throwable t) {
         failure = t;
      }
      finally {
         bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(wrapper,failure);
      }
      catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         }
         else if (ex instanceof DocumentStoreException) {
            throw (DocumentStoreException)ex;
         }
         else {
            throw new UnexpectedException("Unexpected exception in com.bea.wlwgen.LargeFileBMPContImpl.getInitialMessage():" + EOL + StackTraceUtils.throwable2StackTrace(ex),ex);
         }
      }
      return result;
   }

   /**
    * Returns the bean's Map reference as given. DocumentStoreException and RemoteException are
    * rethrown unchanged; anything else is wrapped.
    */
   public Map getVariableSummary() throws DocumentStoreException,RemoteException {
      MethodDescriptor md = ((PersistentContainer_e9wgdm_HomeImpl)super.getEJBHome()).md_eo_getVariableSummary;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(md,DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError needReal) {
         wrapper = super.preInvoke(md,new EJBContextHandler(md,new Object[] {}));
      }
      PersistentContainer_e9wgdm_Intf bean = (PersistentContainer_e9wgdm_Intf)wrapper.getBean();
      Map result = null;
      int methodState = bean.__WL_getMethodState();

      Throwable failure = null;
      try {
         bean.__WL_setMethodState(128);
         // The raw Map type is passed through without any cast or check of its entries.
         result = bean.getVariableSummary();
      }
      catch (Throwable t) {
         failure = t;
      }
      finally {
         bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(wrapper,failure);
      }
      catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         }
         else if (ex instanceof DocumentStoreException) {
            throw (DocumentStoreException)ex;
         }
         else {
            throw new UnexpectedException("Unexpected exception in com.bea.wlwgen.LargeFileBMPContImpl.getVariableSummary():" + EOL + StackTraceUtils.throwable2StackTrace(ex),ex);
         }
      }
      return result;
   }

   /**
    * Skips the bean-call pattern above. The superclass's remove receives the remove descriptor and
    * does all the work, so any RemoveException or RemoteException comes from that call.
    */
   public void remove() throws RemoveException,RemoteException {
      super.remove(((PersistentContainer_e9wgdm_HomeImpl)super.getEJBHome()).md_eo_remove);
   }
}
