/*
 * Declares the factory control field kind under its own registered field type. It keeps the
 * factory interface given at construction. It passes that interface, with the container, this
 * field and the id, to JcsFactory.getProxy to make the field's initial value.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.container.Container;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.jcs.container.JcsFactory;
import com.bea.wlw.util.Logger;

public class DispFactoryField extends DispControl {
  private static final Logger _log =
   new InternalLogger(DispFactoryField.class.getName());

  public static final int TYPE = DispField.registerFieldType();
  private Class _factoryInterface;
  
  public DispFactoryField(LoadContext context, String name,
                          DispClass containerDispClass,
                          DispClass controlDispClass,
                          Class factoryInterface,
                          AnnotationMap am) {
    super(context, name, containerDispClass, controlDispClass, TYPE, am);
    _factoryInterface = factoryInterface;
  }
  
  public Object getInitialValue(Container container, String id) {
    return JcsFactory.getProxy(container, this, id, _factoryInterface);
  }
}
