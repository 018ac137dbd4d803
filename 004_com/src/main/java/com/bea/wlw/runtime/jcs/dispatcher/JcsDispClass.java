package com.bea.wlw.runtime.jcs.dispatcher;

import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.dispatcher.LoadErrors;
import com.bea.wlw.runtime.core.metadata.AnnotatedClassV2;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.lang.reflect.Method;
import java.text.MessageFormat;

/**
 * Dispatch metadata for a JCS implementation class. It records the Control-derived interface it
 * implements and checks the callback implementations against that interface's Callback methods.
 */
public class JcsDispClass extends DispClass {
  private static final Logger _log = new InternalLogger(JcsDispClass.class.getName());

  /**
   * The interface implemented by the JCS class that extends
   * com.bea.control.Control; it holds the public contract methods.
   */
  Class _jcsInterface;

  /*
   * Class objects looked up by name and cached on first use
   */

  static Class /*<? extends Control> */ controlClass;
  /**
   * Each of these is filled on first use by classForName and then reused. Unsynchronized first use
   * may look a class up twice, but every lookup yields the same Class object.
   */
  static Class /*<? extends ControlContext> */ controlContextClass;
  static Class /*<JcsContainer> */ jcsContainerClass;


  /**
   * Creates an information holder with all the metadata for the
   * given component implementation class and other info provided. Note
   * that the constructor will reject the class implementation with
   * an error if it does not formally implement the JCS's interface.
   *
   * @param theClass compile-time JCS interface implementation class
   */
  public JcsDispClass(LoadContext ctx, DispFile file, Class theClass, AnnotatedClassV2 ac) {
    super(ctx, file, theClass, ac);

    LoadErrors errors = ctx.getErrors();
    // An interface has no contract interface of its own to find, so the Control and callback
    // checks are skipped.
    if (theClass.isInterface()) return;
    Class[] interfaces = theClass.getInterfaces();
    for (int i=0; i < interfaces.length; i++) {
      // Only directly declared interfaces are searched, not those inherited through a superclass.
      // The first interface assignable to Control wins.
      if ((controlClass != null ? controlClass :
		    (controlClass = classForName("com.bea.control.Control"))).
		  isAssignableFrom(interfaces[i])) {
      	_jcsInterface = interfaces[i];
      	break;
      }
    }

    // A class with no Control-derived interface gets a load error and is left without a contract
    // or callback checks.
    if (_jcsInterface == null) {
      LoadErrors.__addError(errors, Resources.getString("knex_656261158", theClass.getName()),
			    Resources.getString("knex_405546187"), null);
      return;
    }

    if (_log.isDebugEnabled()) {
      String msg = MessageFormat.format("Public contract: {0}", new Object[] { _jcsInterface });
      msg = Wiki.wikiToPlainText(msg);
      _log.debug(msg);
    }

    // Callback signatures are checked only when this class has a callback dispatch class.
    DispClass callback = getCallbackDispClass();
    if (callback != null) {
      ClassLoader loader = ctx.getClassLoader();

      try {
        // The public callbacks are taken from the nested interface named after the contract
        // interface with "$Callback" appended.
        Class compCallback = loader.loadClass(_jcsInterface.getName() + "$Callback");
        Method[] callbacks = compCallback.getMethods();
        for (int i=0; i < callbacks.length; i++) {
          DispMethod dispCallback = callback.getDispMethod(callbacks[i].getName());

          // Every public callback needs a dispatch method of the same name in the callback class.
          // A missing one is recorded as an error and checking carries on.
          if (dispCallback == null)
          {
              LoadErrors.__addError(errors,
                  Resources.getString("knex_1496113257",
                      callbacks[i].getName(),
                      compCallback.getName()),
                  Resources.getString("knex_1152037689"),
                  null);
          }
          else
          {
              boolean isValid = true;
              Method callbackImpl = dispCallback.getMethod();

              // Parameter types and return type of the implementation
              // must match the public callback.

              Class[] publicTypes = callbacks[i].getParameterTypes();
              Class[] implTypes = callbackImpl.getParameterTypes();
              // Parameter lists must match exactly, position by position. Subtypes do not count,
              // and neither does a different arity.
              if (publicTypes.length == implTypes.length)
              {
                  for (int j = 0; j < publicTypes.length; j++)
                  {
                      if (!publicTypes[j].equals(implTypes[j]))
                      {
                          isValid = false;
                          break;
                      }
                  }
              }
              else
              {
                  isValid = false;
              }

              // The return type must be identical as well. A single error entry covers both kinds
              // of mismatch.
              if (!callbacks[i].getReturnType().equals(callbackImpl.getReturnType()))
              {
                  isValid = false;
              }

              if (!isValid)
              {
                  LoadErrors.Entry entry = LoadErrors.__addError(errors);
                  entry.setDesc(Resources.getString(
                      "knex_1710009271",
                      callbacks[i].getName(),
                      theClass.getName()));
                  entry.setLocation(null);
              }
          }
        }
      }
      catch (ClassNotFoundException cnfe) {
        // a missing callback interface is ignored here
      }
    }
  }

  public DispClass createDispClass(LoadContext ctx, DispFile file,
				   Class theClass, AnnotatedClassV2 anno) {
    return new JcsDispClass(ctx, file, theClass, anno);
  }

  public DispMethod createDispMethod(LoadContext ctx, Method m, AnnotationMap anno) {
      return new JcsDispMethod(ctx, this, m, anno);
  }

  /**
  * Returns <code>true</code> if the method should be considered as
  * invocable over the wire.
  */
  public boolean isDispatchableMethod(Method m, AnnotationMap anno) {
      // On an interface the base rule applies. On an implementation class, only methods annotated
      // core_operation are dispatchable.
      if (getTheClass().isInterface())
          return super.isDispatchableMethod(m, anno);
      else if (anno != null && anno.hasAnnotation("core_operation"))
          return true;
      else
          return false;
  }


  public Class getContextClass() {
    return controlContextClass != null ? controlContextClass :
			   (controlContextClass = classForName("com.bea.control.ControlContext"));
  }

  public Class getContainerClass() {
    return jcsContainerClass != null ? jcsContainerClass :
				(jcsContainerClass = classForName("com.bea.wlw.runtime.jcs.container.JcsContainer"));
  }

  String getClassName() {
    return _class.getName();
  }

  /**
   * A missing class is rethrown as NoClassDefFoundError with the ClassNotFoundException as its
   * cause, so callers need not declare a checked exception.
   */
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
    // The unchecked cast lets a checked throwable escape undeclared. The RuntimeException return
    // type exists only so callers can write "throw".
    throw (T)t;
  }
}
