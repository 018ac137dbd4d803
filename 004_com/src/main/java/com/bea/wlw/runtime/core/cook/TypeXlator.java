package com.bea.wlw.runtime.core.cook;

import com.bea.wlw.runtime.core.dispatcher.LoadErrors;

import java.util.Map;

/**
 * Converts a JavaService to a WSDL.
 *
 * If errors are encountered when converting a Java service to a
 * WSDL service, they should be put into a LoadErrors.
 */
public interface TypeXlator {
  /**
   * Convert a JavaService representation into a WSDL representation.
   *
   * targetNSPrefixes are from the prefixes on the wsdl:{definitions,import}
   * elements; prefix="." means the definition's targetNamespace, and prefix==""
   * means the WSDL's DEFAULT namespace.
   *
   * @param warnings receives errors found at this step.
   */
  public WsdlService fromJavaService(JavaService jops, Map targetNSPrefixes,
                                     String wsdlTargetNamespace, LoadErrors warnings);
}
