package com.bea.wlw.runtime.core.cook;

/**
 * Represents an input/output message part of a JavaOp.
 */
public class JavaOpParam {
  /**
   * A single message part, with its declared type name and its resolved Java class.
   */
  public String name;
  public String type;
  public Class clazz;
}
