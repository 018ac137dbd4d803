package com.bea.wlw.runtime.core.cook;

import com.bea.jws.Protocol;

/**
 * Represents one port of a WSDL operation, with its transport, SOAP style
 * and input/output messages.
 */
public class WsdlOpPort {
  /**
   * Values for soapStyle. NOT_SOAP is -1, so 0 means document style and not unset.
   */
  public static final int NOT_SOAP = -1;
  public static final int SOAPSTYLE_DOCUMENT = 0;
  public static final int SOAPSTYLE_RPC = 1;

  public Protocol transport;
  /**
   * NOT_SOAP, SOAPSTYLE_DOCUMENT or SOAPSTYLE_RPC
   */
  public int soapStyle;

  public WsdlOpMessage input;
  public WsdlOpMessage output;
  
  /**
   * When set, marshalling uses the internal message instead of the
   * corresponding input/output message.
   */
  public boolean inputToInternal;
  public boolean outputToInternal;

  public WsdlOpMessage internalInput;
  public WsdlOpMessage internalOutput;
  
  /**
   * Marshalling callers should use these getters rather than input and output directly, so the
   * internal redirect is honoured.
   */
  public WsdlOpMessage getInputForMarshalling() {
    return inputToInternal? internalInput : input;
  }
  
  public WsdlOpMessage getOutputForMarshalling() {
    return outputToInternal? internalOutput : output;
  }
  
  /**
   * The copy carries inputToInternal and outputToInternal, so it marshals the same messages
   * as the original.
   */
  public WsdlOpPort copy()
  {
    WsdlOpPort result = new WsdlOpPort();
    result.transport = transport;
    result.soapStyle = soapStyle;
    result.inputToInternal = inputToInternal;
    result.outputToInternal = outputToInternal;
    if (input != null) {
      result.input = input.copy();
    }
    if (output != null) {
      result.output = output.copy();
    }
    if (internalInput != null) {
      result.internalInput = internalInput.copy();
    }
    if (internalOutput != null) {
      result.internalOutput = internalOutput.copy();
    }
    return result;
  }

  public String toString() {
    return "{transport=\""+transport+"\"; soapStyle=\""+soapStyle+"\", input=\""+input+"\", output=\""+output+"\"}";
  }
}
