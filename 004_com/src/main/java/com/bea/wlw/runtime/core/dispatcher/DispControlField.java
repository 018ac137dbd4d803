/*
 * Declares the plain control field kind under its own registered field type. Its initial value is
 * the proxy that JcsProxy.getProxy builds for the container, this field and the field's id.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.container.Container;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.jcs.container.JcsProxy;
import com.bea.wlw.util.Logger;

public class DispControlField extends DispControl {
  private static final Logger _log =
   new InternalLogger(DispControlField.class.getName());

  public static final int TYPE = DispField.registerFieldType();
  
  public DispControlField(LoadContext context, String name,
                          DispClass containerDispClass, DispClass dispClass,
                          AnnotationMap am) {
    super(context, name, containerDispClass, dispClass, TYPE, am);
  }
  
  public Object getInitialValue(Container container, String id) {
    return JcsProxy.getProxy(container, this, id);
  }
}
