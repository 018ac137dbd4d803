/*
 * Holds get/set pairs for a synthesized factory's qualified name and its control's name.
 */
package com.bea.wlw.runtime.core.compiler;

public interface ControlFactoryExtension{
  String getControlFactoryName();
  String getControlName();
  void setControlFactoryName(String name);
  void setControlName(String name);
}
