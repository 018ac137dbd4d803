package com.bea.wlw.runtime.core.cook;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.binding.XMLTransform;

/**
 * Represents a single Java Service operation.
 */
public class JavaOp {
  /**
   * "phase" is "start" if it represents the start (from the perspective of the
   * user's application) of a 2-way operation, or a 1-way operation.
   * <p/>
   * "phase" is "finish" if it represents the finish (from the perspective of
   * the user's application) of a 2-way operation.
   * <p/>
   * "phase" is "none" if the operation is not one-way or two-way.
   */
  public static final String PHASE_NONE = "none";
  /**
   * Phase strings below are the values the phase field takes. See the comment above.
   */
  public static final String PHASE_START = "start";
  public static final String PHASE_CONTINUE = "continue";
  public static final String PHASE_FINISH = "finish";

  public String name;
  public String comment;
  public String phase;
  public boolean callback;
  public boolean oneWay;

  public JavaOpParam[] inputParams;
  public String inputSchema;
  public XMLTransform inputMap;
  public Class[] inputTypes;
  public boolean isUserDefinedInputMap;

  public JavaOpParam[] outputParams;
  public String outputSchema;
  public XMLTransform outputMap;
  public Class[] outputTypes;
  public boolean isUserDefinedOutputMap;

  public Protocol[] transports;
  /**
   * Holds STYLE_DOC or STYLE_RPC.
   */
  public String soapStyle;  // "document"/"rpc"
  
  public static final String STYLE_DOC = "document";
  public static final String STYLE_RPC = "rpc";
}
