/*
 * Holds one WSDL message: its name, an encoding code from the ENCODE_ constants, its inline parts
 * and its attachments. copy builds an independent copy by copying each part and attachment.
 * toString lists the parts and then the attachments, each numbered from 0.
 */
package com.bea.wlw.runtime.core.cook;

/**
 * A WsdlOpMessage represents a WSDL message.
 */
public class WsdlOpMessage {
  /**
   * ENCODE_UNKNOWN is the only negative code; the others run from 0 to 6.
   */
  public static final int ENCODE_UNKNOWN            = -1;
  public static final int ENCODE_SOAP_LITERAL       = 0;
  public static final int ENCODE_SOAP_ENCODED       = 1;
  public static final int ENCODE_HTTP_URLENCODED    = 2;
  public static final int ENCODE_HTTP_URLREPLACE    = 3;
  public static final int ENCODE_MIME_XML           = 4;
  public static final int ENCODE_MIME_FORMENCODED   = 5;
  public static final int ENCODE_NOT_NEEDED         = 6;

  public String         name;
  public int            encoding;
  /* Just the inline parts. */
  public WsdlOpPart[]   parts;
  public WsdlOpAttachment[] attachments;

  /**
   * A null parts or attachments array stays null in the copy rather than becoming empty, so
   * callers can still tell the two apart.
   */
  public WsdlOpMessage copy()
  {
    WsdlOpMessage result = new WsdlOpMessage();
    result.name = name;
    result.encoding = encoding;
    if (parts != null) {
      result.parts = new WsdlOpPart[parts.length];
      for (int i = 0; i < parts.length; i++) {
        result.parts[i] = parts[i].copy();
      }
    }
    if (attachments != null) {
      result.attachments = new WsdlOpAttachment[attachments.length];
      for (int i = 0; i < attachments.length; i++) {
        result.attachments[i] = attachments[i].copy();
      }
    }
    return result;
  }

  /**
   * Both arrays are walked without a null test, so parts and attachments must be set before
   * calling this.
   */
  public String toString()
  {
    StringBuffer result = new StringBuffer();
    result.append("WsdlOpMessage{ name=\"");
    result.append(name);
    result.append("\", encoding=\"");
    result.append(encoding);
    result.append("\"\n");
    for (int i=0; i<parts.length; i++) {
      result.append("Part "); result.append(i); result.append('=');
      result.append(parts[i].toString());
      result.append(',');
    }
    result.append("\"\n");
    for (int i=0; i<attachments.length; i++) {
      result.append("Attachment "); result.append(i); result.append('=');
      result.append(attachments[i].toString());
      result.append(',');
    }
    return result.toString();
  }
}
