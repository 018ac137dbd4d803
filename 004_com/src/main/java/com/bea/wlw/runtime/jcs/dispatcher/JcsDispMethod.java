/*
 * Creates dispatch methods for JCS classes and filters each method's annotation map before the
 * base DispMethod sees it. For setTimeout and setRepeatsEvery on TimerControlImpl, and setKeystore
 * on ServiceControlImpl, the map becomes null; every other method keeps its map unchanged.
 */
package com.bea.wlw.runtime.jcs.dispatcher;

import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;

import java.lang.reflect.Method;

public class JcsDispMethod extends DispMethod
{
  public JcsDispMethod(LoadContext ctx,
                       DispClass theClass,
                       Method m,
                       AnnotationMap anno)
  {
    // The filter is a static call because its result is the super constructor's argument, which
    // has to be computed before this object exists.
    super(ctx, theClass, m, overloadHack(theClass, m, anno));
  }

  private static AnnotationMap overloadHack(DispClass theClass, Method m, AnnotationMap anno)
  {
    // Drop the annotations of these specific setter methods on the
    // timer and service control implementations.
    JcsDispClass jdc = (JcsDispClass)theClass;
    String cName = jdc.getClassName();
    String mName = m.getName();
    if (("com.bea.wlw.runtime.core.control.TimerControlImpl".equals(cName) &&
      ("setTimeout".equals(mName) || "setRepeatsEvery".equals(mName))) ||
        "com.bea.wlw.runtime.core.control.ServiceControlImpl".equals(cName) &&
                "setKeystore".equals(mName))
    {
      return null;
    }

    return anno;
  }
}
