package com.bea.wlw.runtime.core.cook;

/**
 * Represents a Java Service.
 */
public class JavaService {
  /**
   * A named Java service together with its list of operations.
   */
  public String name;
  public String comment;
  public JavaOp[] operations;
}
