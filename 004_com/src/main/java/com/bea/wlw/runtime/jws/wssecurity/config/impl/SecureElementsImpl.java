/*
 * Binds a SecureElements complex-type value that holds a repeated secureElement child, each child
 * carrying name and namespace attributes. The outer class acts as an indexed list over the
 * secureElement children in get_store(). It can copy all of them into an array, fetch, replace,
 * insert, append and remove by index, and count them. The nested SecureElementImpl gives string
 * and typed accessors for its two attributes, using find_attribute_user and add_attribute_user
 * instead of element lookups. As in the other config types, every method synchronizes on monitor()
 * and calls check_orphaned before it touches the store.
 */
package com.bea.wlw.runtime.jws.wssecurity.config.impl;

import com.bea.wlw.runtime.jws.wssecurity.config.SecureElements;

/**
 * An XML SecureElements(@http://www.bea.com/2003/03/wsse/config).
 *
 * This is a complex type.
 */
public class SecureElementsImpl extends com.bea.xbean.values.XmlComplexContentImpl
    implements SecureElements {

  /**
   * An XML secureElement(@http://www.bea.com/2003/03/wsse/config).
   *
   * This is a complex type.
   */
  public static class SecureElementImpl extends
      com.bea.xbean.values.XmlComplexContentImpl
      implements SecureElements.SecureElement {

    public SecureElementImpl(com.bea.xml.SchemaType sType) {
      super(sType);
    }

    /**
     * Attribute names use the empty namespace, so name and namespace are matched unqualified,
     * unlike the config-namespace element names.
     */
    private static final javax.xml.namespace.QName NAME =
        new javax.xml.namespace.QName("", "name");
    private static final javax.xml.namespace.QName NAMESPACE =
        new javax.xml.namespace.QName("", "namespace");

    /**
     * Gets the "name" attribute
     */
    public java.lang.String getName() {
      synchronized (monitor()) {
        check_orphaned();
        com.bea.xml.SimpleValue target = null;
        // XML allows an attribute at most once per element, so no index is passed. A missing
        // attribute yields null.
        target = (com.bea.xml.SimpleValue) get_store().find_attribute_user(NAME);
        if (target == null) {
          return null;
        }
        return target.getStringValue();
      }
    }

    /**
     * Gets (as xml) the "name" attribute
     */
    public com.bea.xml.XmlNCName xgetName() {
      synchronized (monitor()) {
        check_orphaned();
        com.bea.xml.XmlNCName target = null;
        // The typed view is an XmlNCName, so the schema limits name to a name without a colon. The
        // result is null when the attribute is absent.
        target = (com.bea.xml.XmlNCName) get_store().find_attribute_user(NAME);
        return target;
      }
    }

    /**
     * Sets the "name" attribute
     */
    public void setName(java.lang.String name) {
      synchronized (monitor()) {
        check_orphaned();
        com.bea.xml.SimpleValue target = null;
        target = (com.bea.xml.SimpleValue) get_store().find_attribute_user(NAME);
        // Creates the attribute on the first set, and later calls overwrite its value in place.
        if (target == null) {
          target = (com.bea.xml.SimpleValue) get_store().add_attribute_user(NAME);
        }
        target.setStringValue(name);
      }
    }

    /**
     * Sets (as xml) the "name" attribute
     */
    public void xsetName(com.bea.xml.XmlNCName name) {
      synchronized (monitor()) {
        check_orphaned();
        com.bea.xml.XmlNCName target = null;
        target = (com.bea.xml.XmlNCName) get_store().find_attribute_user(NAME);
        if (target == null) {
          target = (com.bea.xml.XmlNCName) get_store().add_attribute_user(NAME);
        }
        target.set(name);
      }
    }

    /**
     * Gets the "namespace" attribute
     */
    public java.lang.String getNamespace() {
      synchronized (monitor()) {
        check_orphaned();
        com.bea.xml.SimpleValue target = null;
        // Returns the anyURI value as a plain string, or null when the attribute is absent.
        target = (com.bea.xml.SimpleValue) get_store().find_attribute_user(NAMESPACE);
        if (target == null) {
          return null;
        }
        return target.getStringValue();
      }
    }

    /**
     * Gets (as xml) the "namespace" attribute
     */
    public com.bea.xml.XmlAnyURI xgetNamespace() {
      synchronized (monitor()) {
        check_orphaned();
        com.bea.xml.XmlAnyURI target = null;
        target = (com.bea.xml.XmlAnyURI) get_store().find_attribute_user(NAMESPACE);
        return target;
      }
    }

    /**
     * Sets the "namespace" attribute
     */
    public void setNamespace(java.lang.String namespace) {
      synchronized (monitor()) {
        check_orphaned();
        com.bea.xml.SimpleValue target = null;
        target = (com.bea.xml.SimpleValue) get_store().find_attribute_user(NAMESPACE);
        // Same create-on-first-set rule as setName.
        if (target == null) {
          target = (com.bea.xml.SimpleValue) get_store().add_attribute_user(NAMESPACE);
        }
        target.setStringValue(namespace);
      }
    }

    /**
     * Sets (as xml) the "namespace" attribute
     */
    public void xsetNamespace(com.bea.xml.XmlAnyURI namespace) {
      synchronized (monitor()) {
        check_orphaned();
        com.bea.xml.XmlAnyURI target = null;
        target = (com.bea.xml.XmlAnyURI) get_store().find_attribute_user(NAMESPACE);
        if (target == null) {
          target = (com.bea.xml.XmlAnyURI) get_store().add_attribute_user(NAMESPACE);
        }
        target.set(namespace);
      }
    }
  }

  public SecureElementsImpl(com.bea.xml.SchemaType sType) {
    super(sType);
  }

  /**
   * Name of the repeated child element. Every list method below keys on it, and its indexes count
   * only these children.
   */
  private static final javax.xml.namespace.QName SECUREELEMENT =
      new javax.xml.namespace.QName("http://www.bea.com/2003/03/wsse/config",
      "secureElement");

  /**
   * Gets array of all "secureElement" elements
   */
  public SecureElements.SecureElement[] getSecureElementArray() {
    synchronized (monitor()) {
      check_orphaned();
      // Collects every matching child into a scratch list and then copies it out. An empty value
      // gives a zero-length array, not null.
      java.util.List targetList = new java.util.ArrayList();
      get_store().find_all_element_users(SECUREELEMENT, targetList);
      // The array is sized exactly to the list, so toArray fills this array instead of allocating
      // its own.
      SecureElements.SecureElement[] result = new SecureElements.SecureElement[targetList.size()];
      targetList.toArray(result);
      return result;
    }
  }

  /**
   * Gets ith "secureElement" element
   */
  public SecureElements.SecureElement getSecureElementArray(int i) {
    synchronized (monitor()) {
      check_orphaned();
      SecureElements.SecureElement target = null;
      // A null result means i is out of range. For example, i = 2 with two children finds nothing
      // and becomes IndexOutOfBoundsException.
      target = (SecureElements.SecureElement) get_store().find_element_user(SECUREELEMENT,
          i);
      if (target == null) {
        throw new IndexOutOfBoundsException();
      }
      return target;
    }
  }

  /**
   * Returns number of "secureElement" element
   */
  public int sizeOfSecureElementArray() {
    synchronized (monitor()) {
      check_orphaned();
      // The indexed getter and setter accept indexes from 0 to this count minus 1.
      return get_store().count_elements(SECUREELEMENT);
    }
  }

  /**
   * Sets array of all "secureElement" element
   */
  public void setSecureElementArray(SecureElements.SecureElement[] secureElementArray) {
    synchronized (monitor()) {
      check_orphaned();
      // This setter does no bounds check; the whole array goes to the inherited arraySetterHelper
      // in one call.
      arraySetterHelper(secureElementArray, SECUREELEMENT);
    }
  }

  /**
   * Sets ith "secureElement" element
   */
  public void setSecureElementArray(int i, SecureElements.SecureElement secureElement) {
    synchronized (monitor()) {
      check_orphaned();
      SecureElements.SecureElement target = null;
      target = (SecureElements.SecureElement) get_store().find_element_user(SECUREELEMENT,
          i);
      if (target == null) {
        // Replacing needs an existing child at i. Unlike insertNewSecureElement, this method never
        // grows the list.
        throw new IndexOutOfBoundsException();
      }
      // Overwrites the found child with the argument's content, and the child stays at index i.
      target.set(secureElement);
    }
  }

  /**
   * Inserts and returns a new empty value (as xml) as the ith "secureElement" element
   */
  public SecureElements.SecureElement insertNewSecureElement(int i) {
    synchronized (monitor()) {
      check_orphaned();
      SecureElements.SecureElement target = null;
      // This method does no bounds check itself; the valid insert positions come from the store's
      // insert_element_user.
      target = (SecureElements.SecureElement) get_store().insert_element_user(SECUREELEMENT,
          i);
      return target;
    }
  }

  /**
   * Appends and returns a new empty value (as xml) as the last "secureElement" element
   */
  public SecureElements.SecureElement addNewSecureElement() {
    synchronized (monitor()) {
      check_orphaned();
      SecureElements.SecureElement target = null;
      // Appends after the current last child, so with three children the new one sits at index 3.
      target = (SecureElements.SecureElement) get_store().add_element_user(SECUREELEMENT);
      return target;
    }
  }

  /**
   * Removes the ith "secureElement" element
   */
  public void removeSecureElement(int i) {
    synchronized (monitor()) {
      check_orphaned();
      // Unlike the indexed getter and setter, this method does no null check of its own before the
      // store removes the child.
      get_store().remove_element(SECUREELEMENT, i);
    }
  }
}
