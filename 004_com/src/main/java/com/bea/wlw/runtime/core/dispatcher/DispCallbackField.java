/*
 * Declares the callback field kind and registers its own field type number when the class loads.
 * The class's DispClass serves as the container and its callback DispClass as the field's class.
 * The initial value is the container's callback proxy, whatever id is given.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.container.Container;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

public class DispCallbackField extends DispControl {
  private static final Logger _log =
   new InternalLogger(DispCallbackField.class.getName());

  public static final int TYPE = DispField.registerFieldType();
  
  public DispCallbackField(LoadContext context, String name,
                           DispClass dispClass,
                           AnnotationMap am) {
    super(context, name, dispClass, dispClass.getCallbackDispClass(), TYPE, am);
  }
  
  public Object getInitialValue(Container container, String id) {
    return container.createCallbackProxy();
  }
}
