package com.bea.wlw.runtime.core.cook;

import com.bea.wlw.runtime.core.dispatcher.LoadErrors;

import java.util.Map;

/**
 * Given a Java Service representation (aka JavaService and JavaOp), and a WSDL
 * representation (aka WsdlService and WsdlOp), make sure they "match" ...
 * if not, update the Java Service representation to reflect that.
 */
public interface TypeVlator {
  /**
   * Convert WSDL files to a TypeBag (TypeSystem).
   *
   * @return TypeBag
   */
  public Object makeWsdlTypeBag();

  /**
   * Parse a WSDL file.
   *
   * @return a parsed representation of a WSDL file
   */
  public WsdlOp[] parseWsdl(LoadErrors.Source errorsSource, Object wsdlTypeBag,
                    LoadErrors errors);

  /**
   * Ensure the Java operation matches the WSDL operation.
   * <p/>
   * Any differences will either be logged as warnings, or updated in
   * the Java operation.
   * <p/>
   *
   * @param targetNSPrefixes may be null; from wsdl:definition and wsdl:import namespaces
   * @param errors will get warnings
   * @param javaService will get updated if necessary
   * @param wsdlOperations the operation from parsing the WSDL
   * @param wsdlTypeBag used to store xml type definitions generated from the wsdl
   */
  public void validate(boolean allowAutoFix, JavaOp javaService, WsdlOp wsdlOperations,
                       Object wsdlTypeBag, Map xmlMap, Map serviceNSPrefixes,
                       Map targetNSPrefixes, Map options, LoadErrors errors);
}
