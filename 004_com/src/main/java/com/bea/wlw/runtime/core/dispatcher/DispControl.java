/*
 * Base for fields that hold a control. It keeps the container's and the control's DispClass and
 * forms each field's id as the container's control id, a colon and the field name. The static
 * helpers parse these colon-separated ids, in which a segment starting with a digit marks a
 * factory-made instance. getRelativeID picks a short name, getLogicalID drops digit segments, and
 * getCallbackHookName appends $callback. reset resets the proxy stored in the field through its
 * ProxyHandler.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.container.Container;
import com.bea.wlw.runtime.core.container.ProxyHandler;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.lang.reflect.Proxy;
import java.text.MessageFormat;

public class DispControl extends DispEventField {
  private static final Logger _log =
   new InternalLogger(DispControl.class.getName());

  public static final char FieldDelimitor = ':';
  
  private DispClass _controlDispClass;
  private DispClass _containerDispClass;

  public interface Walker {
    void walkControls(DispControl fieldControl, DispControl [] nestedControls,
        String controlID);
  }

  public DispControl(LoadContext context, String name,
                     DispClass containerDispClass, DispClass dispClass,
                     int fieldType, AnnotationMap am) {
    super(context, name, containerDispClass, dispClass, fieldType, am);
    
    _containerDispClass = containerDispClass;
    _controlDispClass = dispClass;
  }
  
  // Get the short, user readable, identifier from the given control id
  public static String getRelativeID(String id) {
    // Examples: x gives x, a:b:c gives c, and a:b:3 gives b, the segment before the numeric
    // suffix; b:3 also gives b because delim2 is then -1.
    int delim = id.lastIndexOf(':');
    if (delim < 0) {
      return id;
    }
    if (!Character.isDigit(id.charAt(delim + 1))) {
      return id.substring(delim + 1);
    }
    int delim2 = id.lastIndexOf(':', delim - 1);
    return id.substring(delim2 + 1, delim);
  }

  
  public Object getInitialValue(Container container) {
    String containerID = container.getService().getControlID();
    String fieldID;
    // A container without a control id is top level, so the bare field name becomes the id.
    if (containerID == null) {
      fieldID = _name;
    }
    else {
      fieldID = containerID + ':' + _name;
    }
    // Delegates to the two-argument overload, which the subclasses override to build the actual
    // value.
    return getInitialValue(container, fieldID);
  }

  // Reset field to prepare for next use
  public void reset(Container container) {
    Object proxy = container.getFieldValue(_field);
    // A field that was never initialized holds null and needs no reset.
    if (proxy == null) {
      return;
    }
    assert Proxy.isProxyClass(proxy.getClass());
    // The stored value must be a dynamic proxy whose handler is a ProxyHandler, or the cast fails.
    ProxyHandler handler = (ProxyHandler) Proxy.getInvocationHandler(proxy);
    handler.resetProxy();
  }
  
  public boolean isFactory() {
    return (_fieldType == DispFactoryField.TYPE);
  }
  
  public boolean isCallback() {
    return (_fieldType == DispCallbackField.TYPE);
  }
  
  public boolean isControl() {
    return (_fieldType == DispControlField.TYPE);
  }
  
  public static String getLogicalID(String controlID, char delimitor) {
    if (_log.isDebugEnabled()) {
      Object[] __args = new Object[]{ controlID };
      String __msg = Wiki.wikiToPlainText(MessageFormat.format(
    		  "Getting callback hook for {0}", __args));
      _log.debug(__msg);
    }
    
    StringBuffer result = new StringBuffer();

    if (controlID.indexOf(':') < 0) {
      result.append(controlID);
    } else {
      boolean inFactoryID = false;
      int len = controlID.length() ;
      for (int i = 0; i < len; ++i) {
        char c = controlID.charAt(i);
        if (c == ':') {
          // Each colon decides whether the following segment is kept: a segment starting with a
          // digit is dropped along with its delimiter. Example: a:2:b with '$' gives a$b.
          inFactoryID = Character.isDigit(controlID.charAt(i + 1));
          c = delimitor;
        }
        if (!inFactoryID) {
          result.append(c);
        }
      }
    }

    return result.toString();
  }
  
  public static String getLogicalID(String controlID) {
    return getLogicalID(controlID,':');
  }

  public static String getCallbackHookName(String controlID) {
    if (_log.isDebugEnabled()) {
      Object[] __args = new Object[]{controlID};
      String __msg = Wiki.wikiToPlainText(MessageFormat.format(
      		"Getting callback hook for {0}", __args));
      _log.debug(__msg);
    }

    // Example: a:2:b gives a$b$callback, and x gives x$callback.
    StringBuffer result=new StringBuffer(getLogicalID(controlID,'$'));
    result.append("$callback");
    String hookName = result.toString();

    if (_log.isDebugEnabled()) {
      Object[] __args = new Object[]{hookName};
      String __msg = Wiki.wikiToPlainText(MessageFormat.format(
      		"Hook name is {0}", __args));
      _log.debug(__msg);
    }

    return hookName;
  }

  public DispClass getControlDispClass() {
    return _controlDispClass;
  }

  public DispClass getImplDispClass() {
    return _controlDispClass.getJcsDispClass();
  }

  public DispClass getContainerDispClass() {
    return _containerDispClass;
  }
  
}
