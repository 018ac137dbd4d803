/*
 * Binds a field's events to handler methods declared on its container class. The constructor scans
 * the container class for methods named <field>_<event> whose event exists in the field class's
 * callback DispClass and whose parameters match. It records each as a DispMethod keyed by event
 * name, and getEventMethod looks them up later. A field named with a leading '$', or whose class
 * has no callback class, gets no handlers.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.metadata.AnnotatedClassV2;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.HashMap;

public class DispEventField extends DispField {
  private static final Logger _log =
   new InternalLogger(DispEventField.class.getName());

  public static final char FieldDelimitor = ':';
  
  private DispClass _eventDispClass;
  
  public DispEventField(LoadContext context, String name,
                        DispClass containerDispClass, DispClass fieldDispClass,
                        int fieldType, AnnotationMap am) {
    super(context, name, containerDispClass, fieldType, am);

    if (!hasEvents()) {
      return;
    }
    
    Class fieldClass = fieldDispClass.getTheClass();
    
    _eventDispClass = fieldDispClass.getCallbackDispClass();
    
    if (_eventDispClass == null) {
      return;
    }

    context.getErrors();
    Method [] methods = containerDispClass.getTheClass().getDeclaredMethods();

    for (int i = 0; i < methods.length; ++i) {
      Method handlerMethod = methods[i];
      String handlerName = handlerMethod.getName();

      // For field svc, a method named svc_onDone maps to event onDone.
      if (handlerName.startsWith(name + "_")) {
        // The event name within the JCS interface
        String eventName = handlerName.substring(name.length()+1);
        // The DispMethod representing the Jcs interface
        DispMethod eventDispMethod = _eventDispClass.getDispMethod(eventName);
        if (eventDispMethod == null) {
          continue;
        }

        AnnotationMap handlerAnnotations = null;
        AnnotatedClassV2 ac =
            context.getAnnotatedClass( containerDispClass.getTheClass().getName() );
        handlerAnnotations = ac.getMethodAnnotationsV2(handlerName);

        if (_log.isDebugEnabled()) {
          Object[] __args = new Object[] {
            handlerName
          };
          String __msg = Wiki.wikiToPlainText(MessageFormat.format(
          		"Adding event handler={0}", __args));     	  
          _log.debug(__msg);
        }

        DispMethod handlerDispMethod = new DispMethod(context,
            containerDispClass, handlerMethod, handlerAnnotations);
        if (handlerDispMethod == null) {
          continue;
        }
        
        Class[] handlerArgs = handlerMethod.getParameterTypes();
        Class[] eventArgs = eventDispMethod.getMethod().getParameterTypes();
        
        boolean argsMatch = true;
        boolean isFactory = (fieldType == DispFactoryField.TYPE);
        // Factory fields need an extra leading parameter of the field's class. For event
        // onDone(String), the handler must be svc_onDone(Svc, String) for a factory field and
        // svc_onDone(String) otherwise.
        int offset = isFactory ? 1 : 0;
        if (handlerArgs.length != offset + eventArgs.length) {
          argsMatch = false;
        } else if (isFactory &&
                   !handlerArgs[0].equals(fieldClass)) {
          argsMatch = false;
        } else {
          for (int p = 0; p < eventArgs.length; ++p) {
            if (!eventArgs[p].equals(handlerArgs[p + offset])) {
              argsMatch = false;
            }
          }
        }
        
        if (argsMatch) {
          // The handler takes on the event's blocking setting before it is registered.
          handlerDispMethod.setBlocking(eventDispMethod.isBlocking());
          _handlers.put(eventName, handlerDispMethod);
        }
      }
    }
    return;
  }
  
  public DispMethod getEventMethod(String name) {
    return (DispMethod) _handlers.get(name);
  }
  
  public boolean hasEvents() {
    return (_name.charAt(0) != '$');
  }

  public DispClass getEventDispClass() {
    return _eventDispClass;
  }
  
  /**
   * Field initializers run before the constructor body, so this map already exists when the
   * constructor fills it.
   */
  private HashMap _handlers = new HashMap();
}
