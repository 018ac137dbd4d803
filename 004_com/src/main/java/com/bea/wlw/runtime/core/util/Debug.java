/*
 * Describes a class loader chain as identity hash codes, walking parent links until reaching null.
 */
package com.bea.wlw.runtime.core.util;

public class Debug {
  public static String dumpCL(String s, ClassLoader cl) {
    StringBuffer b = new StringBuffer("" + s + " CL dump=");
    while (cl != null) {
      b.append(Integer.toString(System.identityHashCode(cl)));
      b.append(" <= ");
      cl = cl.getParent();
    }
    return b.toString();
  }
}
