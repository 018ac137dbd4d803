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
    ClassLoader cl=(_dispFile!=null)?_dispFile.getClassLoader():null;
    if (cl == null) {
      cl=Thread.currentThread().getContextClassLoader();
    }
    if (cl != null) {
      try {
        return Class.forName(desc.getName(), false, cl);
      } catch (ClassNotFoundException cnfe) {
        // fall through to the default resolution
      }
    }
    return super.resolveClass(desc);
  }
}
