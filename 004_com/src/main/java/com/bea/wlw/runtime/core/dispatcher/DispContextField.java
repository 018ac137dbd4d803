/*
 * Declares the context field kind, whose value is the container itself, under its own registered
 * field type. System fields start as null and all others as the container. reset and release are
 * empty, so nothing is done to this value between uses.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.container.Container;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

public class DispContextField extends DispControl {
  private static final Logger _log =
   new InternalLogger(DispContextField.class.getName());

  public static final int TYPE = DispField.registerFieldType();
  public static final String SYSTEM_CONTEXT = "$context";
  
  public DispContextField(LoadContext context, String name,
                          DispClass containerDispClass, DispClass dispClass,
                          AnnotationMap am) {
    super(context, name, containerDispClass, dispClass, TYPE, am);
  }
  
  public Object getInitialValue(Container container, String id) {
    return (isSystem() ? null : container);
  }
  
  // Reset field to prepare for next use
  public void reset(Container container) { }
  // Release field back to pool
  public void release(Container container) { }
}
