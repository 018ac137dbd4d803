package com.bea.wlw.runtime.core.cook;

import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.LoadErrors;
import com.bea.xml.SchemaTypeLoader;

import java.net.URI;

/**
 * Converts a WSDL.
 *
 * If errors are encountered when converting a WSDL, they should be put
 * into a LoadErrors.
 */
public interface TypeX2Java {
  /**
   * Parse a WSDL file into WsdlServices.
   *
   * If errors are encountered, they should be put into the
   * provided LoadErrors.
   *
   * @param source describes the source WSDL
   *
   * @return the services derived from the WSDL.  May be badly broken.
   */
  public WsdlService[] parseWsdl(LoadErrors.Source source, LoadErrors errors,
                               DispClass dclass, URI wsdlUri);

  /**
   * Builds a JavaOp from a parsed WSDL operation, using sl to resolve schema types. Problems are
   * put into errors.
   */
  public JavaOp fromWsdlOp(WsdlOp op, SchemaTypeLoader sl, LoadErrors errors);

  /**
   * Get the language specific name for java objects.
   */
  public String getJavaTypeImpl();
}
