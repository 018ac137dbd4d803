/*
 * Holds the namespace URIs used when reading and writing WSDL, SOAP and schema documents, plus a
 * small serializable pair of a prefix and its namespace URI. Most URIs are compile-time constants;
 * the SOAP 1.2 encoding and envelope URIs are plain static fields set once at class load from
 * system properties, falling back to the W3C 2003/05 URIs when a property is unset. Because those
 * two fields are public and not final, callers read them at run time and any code may reassign
 * them.
 */
package com.bea.wlw.runtime.core.util;

import java.io.Serializable;

public final class Namespace implements Serializable {

  public static final String SCHEMA =
    "http://www.w3.org/2001/XMLSchema";

  public static final String SCHEMAINSTANCE =
    "http://www.w3.org/2001/XMLSchema-instance";

  public static final String WSDL =
    "http://schemas.xmlsoap.org/wsdl/";

  public static final String WSDL_HTTP =
    "http://schemas.xmlsoap.org/wsdl/http/";

  public static final String WSDL_MIME =
    "http://schemas.xmlsoap.org/wsdl/mime/";

  public static final String WSDL_SOAP =
    "http://schemas.xmlsoap.org/wsdl/soap/";

  /**
   * Namespace for SOAP binding to WSDL as specified in SOAP 1.2
   */
  public static final String WSDL_SOAP12 =
    "http://schemas.xmlsoap.org/wsdl/soap12/";

  public static final String OPEN_WSDL_JMS =
    "http://www.openuri.org/2002/04/wsdl/jms/";

  public static final String OPEN_WSDL_CONV =
    "http://www.openuri.org/2002/04/wsdl/conversation/";

  public static final String SOAP_ENCODING =
    "http://schemas.xmlsoap.org/soap/encoding/";

  /**
   * SOAP 1.2 Encoding namespace, determined from com.bea.jws.soap12.enc property
   */
  public static String SOAP12_ENCODING = null;

  public static final String SOAP_LITERALXML = 
    "http://schemas.xmlsoap.org/soap/literalxml/";

  public static final String SOAP_HTTP = 
    "http://schemas.xmlsoap.org/soap/http";

  public static final String SOAP12_HTTP = 
    "http://schemas.xmlsoap.org/soap12/http";

  public static final String SOAP_ENVELOPE =
    "http://schemas.xmlsoap.org/soap/envelope/";

  /**
   * SOAP 1.2 Envelope namespace, determined from com.bea.jws.soap12.env property
   */
  public static String SOAP12_ENVELOPE = null;

  public static final String OPEN_SOAP_JMS =
    "http://www.openuri.org/2002/04/soap/jms/";

  public static final String OPEN_SOAP12_JMS =
    "http://www.openuri.org/2002/04/soap12/jms/";

  public static final String OPEN_SOAP_CONV =
    "http://www.openuri.org/2002/04/soap/conversation/";

  public static final String OPEN_TNS =
    "http://www.openuri.org/";

  public static final String BEA_JWS_XMLMAP =
    "http://www.bea.com/2002/04/xmlmap/";

  public static final String BEA_WLW_COMP_GRAMMAR = 
    "http://www.bea.com/2003/03/controls/";

  /**
   * Neither argument is checked, so a prefix or namespace may be null.
   */
  public Namespace(String p, String n) {
    prefix = p;
    namespace = n;
  }
  
  public String prefix;
  public String namespace;
  
  static {
      // This block runs after the field initializers above it, so the null given in those
      // declarations is replaced here; moving the block above the declarations would let the nulls
      // win.
      String tmp = System.getProperty("com.bea.jws.soap12.enc");
      if (tmp != null) {
          SOAP12_ENCODING = tmp;
      } else {
          SOAP12_ENCODING = "http://www.w3.org/2003/05/soap-encoding";
      }
      // The same variable is reused for the envelope property; an empty string set on the property
      // is kept as is, since only null selects the default.
      tmp = System.getProperty("com.bea.jws.soap12.env");
      if (tmp != null) {
          SOAP12_ENVELOPE = tmp;
      } else {
          SOAP12_ENVELOPE = "http://www.w3.org/2003/05/soap-envelope";
      }
  }
}
