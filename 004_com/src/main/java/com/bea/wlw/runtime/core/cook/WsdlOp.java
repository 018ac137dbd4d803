package com.bea.wlw.runtime.core.cook;

/**
 * The information resulting from parsing a WSDL operation.
 */
public class WsdlOp {
  public String         name;   // (operation) name:
  public String         documentation; // (operation) minimal doc from wsdl
  public String         phase;
  public String         soapAction;
  public boolean        callback;
  // The list of ports this operation shows up on.
  public WsdlOpPort[]   ports;
  // Whether the use of this operation creates an error. This is different
  // from having ports==null.
  public boolean containsError;


  /**
   * Deep copy: each port is copied as well, so later edits to the copy's ports do not reach this
   * op. A null ports array stays null.
   */
  public WsdlOp copy() {
    WsdlOp result = new WsdlOp();
    result.name = name;
    result.documentation = documentation;
    result.phase = phase;
    result.soapAction = soapAction;
    result.callback = callback;
    result.containsError = containsError;
    if (ports != null) {
      result.ports = new WsdlOpPort[ports.length];
      for (int i = 0; i < ports.length; i++) {
        result.ports[i] = ports[i].copy();
      }
    }
    return result;
  }

  public String toString() {
    StringBuffer result = new StringBuffer();
    result.append("{name=");
    result.append(name);
    result.append(";phase=");
    result.append(phase);
    result.append(";soapAction=");
    result.append(soapAction);
    result.append(";callback=");
    result.append(callback);
    result.append(";ports=\n");
    // Throws when ports is null, even though copy() allows a null array.
    for (int i = 0; i < ports.length; i++) {
      result.append(ports[i].toString());
      result.append('\n');
    }
    result.append('}');
    return result.toString();
  }

}
