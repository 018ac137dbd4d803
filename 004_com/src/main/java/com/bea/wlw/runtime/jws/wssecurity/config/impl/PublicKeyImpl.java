/*
 * Maps a PublicKey complex-type value from the config namespace onto accessors for an alias string
 * and an x509Certificate base64Binary child element. Each accessor locks monitor() and calls
 * check_orphaned, then reads, writes, counts or removes the first matching child in get_store().
 * Unlike PrivateKeyImpl, both children here have isSet and unset methods. Callers can therefore
 * test presence through count_elements and delete the first matching child. The plain accessors
 * pass the certificate as a byte array, and the x-prefixed ones pass it as an XmlBase64Binary
 * node.
 */
package com.bea.wlw.runtime.jws.wssecurity.config.impl;

import com.bea.wlw.runtime.jws.wssecurity.config.PublicKey;

/**
 * An XML PublicKey(@http://www.bea.com/2003/03/wsse/config).
 *
 * This is a complex type.
 */
public class PublicKeyImpl extends com.bea.xbean.values.XmlComplexContentImpl
    implements PublicKey {

  public PublicKeyImpl(com.bea.xml.SchemaType sType) {
    super(sType);
  }

  private static final javax.xml.namespace.QName ALIAS =
      new javax.xml.namespace.QName("http://www.bea.com/2003/03/wsse/config",
      "alias");
  /**
   * Certificate child element. It is typed base64Binary, which is why it goes through
   * getByteArrayValue and XmlBase64Binary rather than strings.
   */
  private static final javax.xml.namespace.QName X509CERTIFICATE =
      new javax.xml.namespace.QName("http://www.bea.com/2003/03/wsse/config",
      "x509Certificate");

  /**
   * Gets the "alias" element
   */
  public java.lang.String getAlias() {
    synchronized (monitor()) {
      check_orphaned();
      com.bea.xml.SimpleValue target = null;
      target = (com.bea.xml.SimpleValue) get_store().find_element_user(ALIAS, 0);
      if (target == null) {
        return null;
      }
      return target.getStringValue();
    }
  }

  /**
   * Gets (as xml) the "alias" element
   */
  public com.bea.xml.XmlString xgetAlias() {
    synchronized (monitor()) {
      check_orphaned();
      com.bea.xml.XmlString target = null;
      target = (com.bea.xml.XmlString) get_store().find_element_user(ALIAS, 0);
      return target;
    }
  }

  /**
   * True if has "alias" element
   */
  public boolean isSetAlias() {
    synchronized (monitor()) {
      check_orphaned();
      // Presence means any count above zero, so a value holding two alias elements still reports
      // true.
      return get_store().count_elements(ALIAS) != 0;
    }
  }

  /**
   * Sets the "alias" element
   */
  public void setAlias(java.lang.String alias) {
    synchronized (monitor()) {
      check_orphaned();
      com.bea.xml.SimpleValue target = null;
      target = (com.bea.xml.SimpleValue) get_store().find_element_user(ALIAS, 0);
      if (target == null) {
        target = (com.bea.xml.SimpleValue) get_store().add_element_user(ALIAS);
      }
      target.setStringValue(alias);
    }
  }

  /**
   * Sets (as xml) the "alias" element
   */
  public void xsetAlias(com.bea.xml.XmlString alias) {
    synchronized (monitor()) {
      check_orphaned();
      com.bea.xml.XmlString target = null;
      target = (com.bea.xml.XmlString) get_store().find_element_user(ALIAS, 0);
      if (target == null) {
        target = (com.bea.xml.XmlString) get_store().add_element_user(ALIAS);
      }
      target.set(alias);
    }
  }

  /**
   * Unsets the "alias" element
   */
  public void unsetAlias() {
    synchronized (monitor()) {
      check_orphaned();
      // Removes only the element at index 0, not every alias element.
      get_store().remove_element(ALIAS, 0);
    }
  }

  /**
   * Gets the "x509Certificate" element
   */
  public byte[] getX509Certificate() {
    synchronized (monitor()) {
      check_orphaned();
      com.bea.xml.SimpleValue target = null;
      target = (com.bea.xml.SimpleValue) get_store().find_element_user(X509CERTIFICATE, 0);
      if (target == null) {
        return null;
      }
      // An absent element gives null here, not an empty array, so callers must check before using
      // the bytes.
      return target.getByteArrayValue();
    }
  }

  /**
   * Gets (as xml) the "x509Certificate" element
   */
  public com.bea.xml.XmlBase64Binary xgetX509Certificate() {
    synchronized (monitor()) {
      check_orphaned();
      com.bea.xml.XmlBase64Binary target = null;
      target = (com.bea.xml.XmlBase64Binary) get_store().find_element_user(X509CERTIFICATE,
          0);
      return target;
    }
  }

  /**
   * True if has "x509Certificate" element
   */
  public boolean isSetX509Certificate() {
    synchronized (monitor()) {
      check_orphaned();
      return get_store().count_elements(X509CERTIFICATE) != 0;
    }
  }

  /**
   * Sets the "x509Certificate" element
   */
  public void setX509Certificate(byte[] x509Certificate) {
    synchronized (monitor()) {
      check_orphaned();
      com.bea.xml.SimpleValue target = null;
      target = (com.bea.xml.SimpleValue) get_store().find_element_user(X509CERTIFICATE, 0);
      // Appends a certificate element only if none exists. Setting after unset recreates the
      // element, while setting on a present element replaces its bytes in place.
      if (target == null) {
        target = (com.bea.xml.SimpleValue) get_store().add_element_user(X509CERTIFICATE);
      }
      target.setByteArrayValue(x509Certificate);
    }
  }

  /**
   * Sets (as xml) the "x509Certificate" element
   */
  public void xsetX509Certificate(com.bea.xml.XmlBase64Binary x509Certificate) {
    synchronized (monitor()) {
      check_orphaned();
      com.bea.xml.XmlBase64Binary target = null;
      target = (com.bea.xml.XmlBase64Binary) get_store().find_element_user(X509CERTIFICATE,
          0);
      if (target == null) {
        target = (com.bea.xml.XmlBase64Binary) get_store().add_element_user(X509CERTIFICATE);
      }
      target.set(x509Certificate);
    }
  }

  /**
   * Unsets the "x509Certificate" element
   */
  public void unsetX509Certificate() {
    synchronized (monitor()) {
      check_orphaned();
      // Same index-0 removal as unsetAlias. isSetX509Certificate turns false once the count of
      // certificate elements reaches zero.
      get_store().remove_element(X509CERTIFICATE, 0);
    }
  }
}
