package com.bea.wlw.runtime.core.bean;

import com.bea.wlw.runtime.core.dispatcher.DispFile;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * Subclass of ObjectInputStream that resolves classes through the class loader of the
 * component (DispFile) whose state or requests are read, counterpart of WlwObjectOutputStream.
 */
public class WlwObjectInputStream extends ObjectInputStream {
  DispFile _dispFile;

  public WlwObjectInputStream (InputStream is, DispFile dispFile) throws IOException, SecurityException {
    super(is);
    _dispFile=dispFile;
  }

  /**
   * The component's class loader is tried first; the default resolution (which also knows
   * primitives) is the fallback.
   */
  @Override
  protected Class resolveClass (ObjectStreamClass desc) throws IOException, ClassNotFoundException {
    ClassLoader cl=loader();
    if (cl != null) {
      try {
        // Passing false leaves static initializers of the loaded class unrun at resolution time.
        return Class.forName(desc.getName(), false, cl);
      } catch (ClassNotFoundException cnfe) {
        // fall through to the default resolution
      }
    }
    return super.resolveClass(desc);
  }

  /** A proxy (a callback or control proxy kept in a container's state) is rebuilt on the component's interfaces. */
  @Override
  protected Class resolveProxyClass (String[] interfaces) throws IOException, ClassNotFoundException {
    ClassLoader cl=loader();
    if (cl == null)
      return super.resolveProxyClass(interfaces);
    Class[] types=new Class[interfaces.length];
    // Unlike resolveClass, a missing interface throws ClassNotFoundException here with no fallback
    // to the default resolution.
    for (int i=0; i<interfaces.length; i++)
      types[i]=Class.forName(interfaces[i], false, cl);
    // The proxy class is defined in the same loader that loaded the interfaces, so they are
    // visible to it.
    return java.lang.reflect.Proxy.getProxyClass(cl, types);
  }

  /**
   * Order: the component's loader, then the thread context loader; null only when both are null.
   */
  private ClassLoader loader () {
    ClassLoader cl=(_dispFile!=null)?_dispFile.getClassLoader():null;
    return (cl != null)?cl:Thread.currentThread().getContextClassLoader();
  }
}
