/*
 * Holds one inline WSDL message part by name, with its type or element as a string, and copies
 * itself field by field.
 */
package com.bea.wlw.runtime.core.cook;

/**
 * Represents a WSDL part.
 */
public class WsdlOpPart {
  public String  name;

  public String  type; // QName.toString()
  public String  element; // QName.toString()

  public WsdlOpPart copy()
  {
    WsdlOpPart result = new WsdlOpPart();
    result.name = name;
    result.type = type;
    result.element = element;
    return result;
  }

  public String toString()
  {
    return "{name=\""+name+"\",type=\""+type+"\",element=\""+element+"\"}";
  }
  
}
