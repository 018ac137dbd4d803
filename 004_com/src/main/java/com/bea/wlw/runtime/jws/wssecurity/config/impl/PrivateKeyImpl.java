/*
 * Binds a PrivateKey complex-type value from the config namespace to Java accessors for two child
 * elements, alias and password, both held as strings. Every accessor takes the lock from monitor()
 * and calls check_orphaned before it works on the first matching child in get_store(). Plain
 * getters return the child's string value, or null when the store finds none. The x-prefixed
 * variants hand back the XmlString node itself. Setters reuse the first existing child and append
 * a new one only when none is found, so repeated sets overwrite rather than add.
 */
package com.bea.wlw.runtime.jws.wssecurity.config.impl;

import com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey;

/**
 * An XML PrivateKey(@http://www.bea.com/2003/03/wsse/config).
 *
 * This is a complex type.
 */
public class PrivateKeyImpl extends com.bea.xbean.values.XmlComplexContentImpl
    implements PrivateKey {

  public PrivateKeyImpl(com.bea.xml.SchemaType sType) {
    super(sType);
  }

  /**
   * Element names looked up in the store. Both are qualified with the config namespace, unlike the
   * empty-namespace attribute names used by SecureElementImpl.
   */
  private static final javax.xml.namespace.QName ALIAS =
      new javax.xml.namespace.QName("http://www.bea.com/2003/03/wsse/config",
      "alias");
  private static final javax.xml.namespace.QName PASSWORD =
      new javax.xml.namespace.QName("http://www.bea.com/2003/03/wsse/config",
      "password");

  /**
   * Gets the "alias" element
   */
  public java.lang.String getAlias() {
    // Holding monitor() across the lookup and the read keeps them one step with respect to setters
    // on the same value.
    synchronized (monitor()) {
      check_orphaned();
      com.bea.xml.SimpleValue target = null;
      // Index 0 picks the first alias child, and this getter never looks at any later duplicate.
      target = (com.bea.xml.SimpleValue) get_store().find_element_user(ALIAS, 0);
      // An absent element maps to null rather than an empty string, so callers can tell absent
      // from empty.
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
      // Yields null when no alias element is found. There is no empty fallback as there is in the
      // setters.
      target = (com.bea.xml.XmlString) get_store().find_element_user(ALIAS, 0);
      return target;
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
      // Find-then-add: an existing first element is overwritten, and one is appended only when
      // none exists. So two calls still leave a single alias element.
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
   * Gets the "password" element
   */
  public java.lang.String getPassword() {
    synchronized (monitor()) {
      check_orphaned();
      com.bea.xml.SimpleValue target = null;
      // Same first-match lookup as getAlias, keyed on PASSWORD. An absent element gives null.
      target = (com.bea.xml.SimpleValue) get_store().find_element_user(PASSWORD, 0);
      if (target == null) {
        return null;
      }
      return target.getStringValue();
    }
  }

  /**
   * Gets (as xml) the "password" element
   */
  public com.bea.xml.XmlString xgetPassword() {
    synchronized (monitor()) {
      check_orphaned();
      com.bea.xml.XmlString target = null;
      target = (com.bea.xml.XmlString) get_store().find_element_user(PASSWORD, 0);
      return target;
    }
  }

  /**
   * Sets the "password" element
   */
  public void setPassword(java.lang.String password) {
    synchronized (monitor()) {
      check_orphaned();
      com.bea.xml.SimpleValue target = null;
      target = (com.bea.xml.SimpleValue) get_store().find_element_user(PASSWORD, 0);
      // As in setAlias, a password element is appended only when none is present yet.
      if (target == null) {
        target = (com.bea.xml.SimpleValue) get_store().add_element_user(PASSWORD);
      }
      target.setStringValue(password);
    }
  }

  /**
   * Sets (as xml) the "password" element
   */
  public void xsetPassword(com.bea.xml.XmlString password) {
    synchronized (monitor()) {
      check_orphaned();
      com.bea.xml.XmlString target = null;
      target = (com.bea.xml.XmlString) get_store().find_element_user(PASSWORD, 0);
      if (target == null) {
        target = (com.bea.xml.XmlString) get_store().add_element_user(PASSWORD);
      }
      target.set(password);
    }
  }
}
