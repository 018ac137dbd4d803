/*
 * Dispatch file for a control client (JCX) whose primary class is a JcxDispClass wrapping a JCS
 * implementation. Setting the service type chooses conversational or stateless dispatch methods.
 * It builds them on the client class, on any special JWS class and on their JCS implementations,
 * passes the JCS class to the base file, and then generates an EJB for the top-level control.
 * needsConversational makes that choice from the control kind, reliable service methods, nested
 * asynchronous controls and callbacks, found by walking the controls of the implementation class.
 */
package com.bea.wlw.runtime.jcx.dispatcher;

import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.DispControlField;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.DispResources;
import com.bea.wlw.runtime.core.dispatcher.DispUnit;
import com.bea.wlw.runtime.core.dispatcher.JcxConversation;
import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.metadata.AnnotatedClassV2;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispClass;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispMethod;
import com.bea.wlw.util.Logger;

public class JcxDispFile extends DispFile {
  private static final Logger _log = new InternalLogger(JcxDispFile.class.getName());


  public JcxDispFile(LoadContext f, DispUnit unit) throws Exception {
    super(f, unit);
  }

  public DispClass createPrimaryDispClass(LoadContext ctx, DispFile file,
                                    Class theClass, AnnotatedClassV2 anno)
  {
    JcxDispClass jcx;
    jcx = new JcxDispClass(ctx, file, theClass, anno);
    ctx.getErrors();
    // When assertions are enabled, a client class whose constructor found no JCS implementation
    // fails here.
    assert jcx.getJcsDispClass() != null;
    return jcx;
  }

  /**
   * Walks the controls of the implementation class behind the primary
   * Control Client class.
   *
   * @param walker       the walker to be notified for each control
   */
  public void walkControls(DispControl.Walker walker)
  {
    // The walk starts at the JCS implementation, not the client class, with no parent control and
    // no id.
    getPrimaryDispClass().getJcsDispClass().walkControls(null, null, walker);
  }

  protected void setServiceType(LoadContext ctx, DispResources jar,
                                DispClass spec) {
    // Skips building conversational methods when the client class already has the start method.
    if (needsConversational() && getPrimaryDispClass().getDispMethod(JcxConversation.JC_START_METHOD_NAME) == null) {
      spec.buildControlConversationalDispMethods(ctx);

      if (spec.hasSpecialJwsDispClass()) {
        DispClass impl = spec.getSpecialJwsDispClass();
        impl.buildControlConversationalDispMethods(ctx);
        // The special JWS class is covered, and so is its own JCS implementation.
        impl = impl.getJcsDispClass();
        impl.buildControlConversationalDispMethods(ctx);
      }

      DispClass impl = spec.getJcsDispClass();
      impl.buildControlConversationalDispMethods(ctx);

    } else {
      spec.buildControlStatelessDispMethods(ctx);
    }

    // The base class receives the JCS implementation rather than the client spec.
    super.setServiceType(ctx, jar, spec.getJcsDispClass());

    // Generate the EJB for the top-level control.
    DispControlField field = new DispControlField(ctx, "TOPLEVEL", spec, spec, new AnnotationMap());
    spec.ejbGenerate(ctx, field, jar, null);
  }

  /**
   * Returns <code>true</code> if the primary Control Client class needs
   * conversational support.
   */
  public boolean needsConversational()
  {
    DispClass primaryDispClass = getPrimaryDispClass();
    Class dcc = primaryDispClass.getTheClass();

    // Cause all external callback defns to be discovered:

    walkControls(new ExternalCallbackWalker());

    // Only a control can be conversational

    if (!primaryDispClass.isControl())
      return false;

    // Event controls and MDB listeners don't need conversational support.
    if ( dcc == (eventControlClass != null ? eventControlClass :
		    (eventControlClass = classForName("com.bea.wlw.runtime.core.control.EventControl"))) ||
	    "com.bea.wlw.runtime.core.control.BufferedEventControl".equals(dcc.getName()) ||
	    "com.bea.wlw.runtime.core.control.jmscontrol.MDBListener".equals(dcc.getName())) {
      return false;
    }

    // Async methods on nested controls also need conversational support:
    boolean isNestedAsync = false;
    // Nested controls are searched only when this file is asynchronous; otherwise isNestedAsync
    // stays false.
    if(isAsync()) {
      AsyncMethodFinder amf = new AsyncMethodFinder();
      walkControls(amf);
      isNestedAsync = amf.foundAsyncMethod();
    }

    // A service control is conversational only if its special JWS class has a reliable method or a
    // nested control is asynchronous; callbacks are not checked for it.
    if ((serviceControlClass != null ? serviceControlClass :
		    (serviceControlClass = classForName("com.bea.control.ServiceControl"))).isAssignableFrom(dcc)) {
      JwsDispClass sjdc = primaryDispClass.getSpecialJwsDispClass();
      if (sjdc != null) {
        DispMethod[] dms = sjdc.getDispMethods();
        for (int i = 0; (dms != null) && (i < dms.length); i++) {
          if ((dms[i] instanceof JwsDispMethod) && ((JwsDispMethod) dms[i]).isReliable())
            return true;
        }
      }
      if(isNestedAsync) {
          return true;
      } else {
        return false;
      }
    }

    // With no callback controls and no nested async, the result is true only if the client has a
    // callback class and the JCS implementation class implements ExternalCallbackTarget.
    return !getCallbackControls().isEmpty() ||
           isNestedAsync ||
           primaryDispClass.getCallbackDispClass() != null &&
           (externalCallbackTargetClass != null ? externalCallbackTargetClass :
		   (externalCallbackTargetClass = classForName("com.bea.control.ExternalCallbackTarget"))).
			isAssignableFrom(primaryDispClass.getJcsDispClass().getTheClass());
  }

  /**
   * Each of these Class fields is cached by name on first use through classForName and shared
   * across instances.
   */
  static Class /*<? extends ExternalCallbackTarget>*/ externalCallbackTargetClass;
  static Class /*<? extends EventControl>*/ eventControlClass;
  static Class /*<? extends ServiceControl>*/ serviceControlClass;
  static Class jcxDispFileClass;

  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw rethrowUnchecked(new NoClassDefFoundError().initCause(e));
    }
  }

  /**
   * Throws the given throwable without requiring it to be declared.
   *
   * @param <T>   the type of the throwable being thrown
   * @param t     the throwable being thrown
   * @return      never returns normally
   * @throws T    the computed generic exception type
   */
  @SuppressWarnings( {"unchecked"})
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T
  {
    throw (T)t;
  }

  /**
   * A visitor that records the first control exposing a non-blocking method in _foundAsyncMethod
   * and returns false for it; a null control also returns false but records nothing.
   */
  protected class AsyncMethodFinder extends ExternalCallbackWalker {
    private boolean _foundAsyncMethod = false;
    protected boolean visit(DispControl parentControl, String id, DispControl ctlDC)  {
      if(ctlDC == null) {
        return false;
      }
      DispClass dc = ctlDC.getControlDispClass();
      DispMethod[] methods = dc.getDispMethods();
      for(int i = 0; i < methods.length; i++) {
        if(!methods[i].isBlocking()) {
          _foundAsyncMethod = true;
          return false;
        }
      }
      return true;
    }
    public boolean foundAsyncMethod() {
      return _foundAsyncMethod;
    }
  }
}
