/*
 * Binds the wlw-config XML document to typed Java accessors. The outer class wraps the document
 * whose single child is wlw-config. WlwConfigImpl maps each child element of that config to get,
 * xget, isSet, set, xset and unset methods, and WebTierControlsImpl does the same for its repeated
 * class-name list. Each accessor takes the lock from monitor(), calls check_orphaned, then reads
 * or writes the backing store by QName, so every value lives in the store and none in Java fields.
 * Single-valued setters reuse the first matching child and add one only when none exists, while
 * addNew and insert methods always create a new child.
 */
package com.bea.wlw.runtime.core.config.impl;

import com.bea.wlw.runtime.core.config.CompileTimeServiceType;
import com.bea.wlw.runtime.core.config.ComponentGroupType;
import com.bea.wlw.runtime.core.config.ConcurrencyType;
import com.bea.wlw.runtime.core.config.ProtocolType;
import com.bea.wlw.runtime.core.config.TxnIsolationType;
import com.bea.wlw.runtime.core.config.WlwConfigDocument;
import com.bea.xbean.values.JavaStringHolderEx;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlPositiveInteger;
import com.bea.xml.XmlString;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * An XML document.
 * This is a document type whose content model is a single element.
 *
 * This is a complex type.
 */
public class WlwConfigDocumentImpl extends XmlComplexContentImpl implements WlwConfigDocument {
  /**
   * Only forwards the schema type to the superclass. The class declares no instance fields, so all
   * content is reached through get_store() in the methods below.
   */
  public WlwConfigDocumentImpl(SchemaType sType) {
    super(sType);
  }

  /**
   * Namespace URI and local name together identify the root child, and every lookup here matches
   * both. A document whose wlw-config element sits in another namespace is therefore not found,
   * and getWlwConfig returns null for it.
   */
  private static final QName WLWCONFIG = new QName("http://www.bea.com/2003/03/wlw/config/", "wlw-config");

  /**
   * Returns the child at index 0, or null when the document has no wlw-config element. The null
   * branch returns the same value the lookup gave, so the result is exactly what find_element_user
   * produced.
   */
  public WlwConfigDocument.WlwConfig getWlwConfig() {
    // Locking on monitor() keeps this lookup from interleaving with setters that use the same
    // monitor.
    synchronized (monitor()) {
      // Runs before any store access, so a call on an object detached from its document fails here
      // instead of reading the store.
      check_orphaned();
      WlwConfigDocument.WlwConfig target = null;
      target = (WlwConfigDocument.WlwConfig)get_store().find_element_user(WLWCONFIG, 0);
      if (target == null) {
        return null;
      }
      return target;
    }
  }

  /**
   * Sets (as xml) the "wlw-config" element.
   */
  public void setWlwConfig(WlwConfigDocument.WlwConfig wlwConfig) {
    synchronized (monitor()) {
      check_orphaned();
      WlwConfigDocument.WlwConfig target = null;
      // Find-or-add order. The first call on an empty document appends a wlw-config child, and
      // later calls reuse index 0, so repeated calls keep exactly one child holding the latest
      // value.
      target = (WlwConfigDocument.WlwConfig)get_store().find_element_user(WLWCONFIG, 0);
      if (target == null) {
        target = (WlwConfigDocument.WlwConfig)get_store().add_element_user(WLWCONFIG);
      }
      // Content goes into the store-owned child found or created above. That child, not the
      // argument object, is what later getWlwConfig calls return.
      target.set(wlwConfig);
    }
  }

  /**
   * Appends and returns a new empty (as xml) "wlw-config" element.
   */
  public WlwConfigDocument.WlwConfig addNewWlwConfig() {
    synchronized (monitor()) {
      check_orphaned();
      WlwConfigDocument.WlwConfig target = null;
      // Never looks for an existing child. Calling this on a document that already has wlw-config
      // appends a second one, while getWlwConfig and setWlwConfig keep acting on the first.
      target = (WlwConfigDocument.WlwConfig)get_store().add_element_user(WLWCONFIG);
      return target;
    }
  }
  /**
   * An XML wlw-config(@http://www.bea.com/2003/03/wlw/config/).
   *
   * This is a complex type.
   */
  public static class WlwConfigImpl extends XmlComplexContentImpl implements WlwConfigDocument.WlwConfig {
    /**
     * Forwards the schema type like the outer constructor. The seventeen child elements named by
     * the constants below are kept in the store, not in fields.
     */
    public WlwConfigImpl(SchemaType sType) {
      super(sType);
    }

    /**
     * Each constant names one child element in the config namespace, and the getter, setter, isSet
     * and unset methods for that element all use it. Changing a constant makes existing documents
     * unreadable for that element and writes new elements under the new name.
     */
    private static final QName HOSTNAME = new QName("http://www.bea.com/2003/03/wlw/config/", "hostname");
    private static final QName PROTOCOL = new QName("http://www.bea.com/2003/03/wlw/config/", "protocol");
    private static final QName HTTPPORT = new QName("http://www.bea.com/2003/03/wlw/config/", "http-port");
    private static final QName HTTPSPORT = new QName("http://www.bea.com/2003/03/wlw/config/", "https-port");
    private static final QName TRANSACTIONISOLATIONLEVEL = new QName("http://www.bea.com/2003/03/wlw/config/", "transaction-isolation-level");
    private static final QName TRANSACTIONTIMEOUT = new QName("http://www.bea.com/2003/03/wlw/config/", "transaction-timeout");
    private static final QName MESSAGETRANSACTIONTIMEOUT = new QName("http://www.bea.com/2003/03/wlw/config/", "message-transaction-timeout");
    private static final QName EJBCONCURRENCYSTRATEGY = new QName("http://www.bea.com/2003/03/wlw/config/", "ejb-concurrency-strategy");
    private static final QName MAXBEANSINCACHE = new QName("http://www.bea.com/2003/03/wlw/config/", "max-beans-in-cache");
    private static final QName IDLETIMEOUTSECONDS = new QName("http://www.bea.com/2003/03/wlw/config/", "idle-timeout-seconds");
    private static final QName READTIMEOUTSECONDS = new QName("http://www.bea.com/2003/03/wlw/config/", "read-timeout-seconds");
    private static final QName INITIALBEANSINFREEPOOL = new QName("http://www.bea.com/2003/03/wlw/config/", "initial-beans-in-free-pool");
    private static final QName MAXBEANSINFREEPOOL = new QName("http://www.bea.com/2003/03/wlw/config/", "max-beans-in-free-pool");
    /**
     * web-tier-controls is a complex child handled by WebTierControlsImpl. For that reason it has
     * only node-level get, set and addNew methods, with no string or number conversion.
     */
    private static final QName WEBTIERCONTROLS = new QName("http://www.bea.com/2003/03/wlw/config/", "web-tier-controls");
    private static final QName ASYNCDISPATCHPOLICY = new QName("http://www.bea.com/2003/03/wlw/config/", "async-dispatch-policy");
    /**
     * component-group and service may repeat. Their methods therefore take an index or a whole
     * array instead of always using index 0 like the single-valued elements above.
     */
    private static final QName COMPONENTGROUP = new QName("http://www.bea.com/2003/03/wlw/config/", "component-group");
    private static final QName SERVICE = new QName("http://www.bea.com/2003/03/wlw/config/", "service");

    /**
     * Gets the "hostname" element
     */
    public String getHostname() {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        // Only the first hostname child is read. A null result means the element is absent, which
        // isSetHostname reports directly.
        target = (SimpleValue)get_store().find_element_user(HOSTNAME, 0);
        if (target == null) {
          return null;
        }
        // Converts the element's text to a plain Java String. xgetHostname returns the typed node
        // itself instead.
        return target.getStringValue();
      }
    }

    /**
     * Gets (as xml) the "hostname" element
     */
    public WlwConfigDocument.WlwConfig.Hostname xgetHostname() {
      synchronized (monitor()) {
        check_orphaned();
        WlwConfigDocument.WlwConfig.Hostname target = null;
        // Returns the stored node, or null, without conversion, so a caller can work with the
        // element directly.
        target = (WlwConfigDocument.WlwConfig.Hostname)get_store().find_element_user(HOSTNAME, 0);
        return target;
      }
    }

    /**
     * True if has "hostname" element
     */
    public boolean isSetHostname() {
      synchronized (monitor()) {
        check_orphaned();
        // Counts every hostname child, not just the first. With two hostname children, one
        // unsetHostname call leaves a count of 1, so this still returns true.
        return get_store().count_elements(HOSTNAME) != 0;
      }
    }

    /**
     * Sets the "hostname" element
     */
    public void setHostname(String hostname) {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        // Find-or-add. The first call on a config without hostname appends the element, and later
        // calls overwrite index 0, so the element count stays at 1 however often this runs.
        target = (SimpleValue)get_store().find_element_user(HOSTNAME, 0);
        if (target == null) {
          target = (SimpleValue)get_store().add_element_user(HOSTNAME);
        }
        target.setStringValue(hostname);
      }
    }

    /**
     * Sets (as xml) the "hostname" element
     */
    public void xsetHostname(WlwConfigDocument.WlwConfig.Hostname hostname) {
      synchronized (monitor()) {
        check_orphaned();
        WlwConfigDocument.WlwConfig.Hostname target = null;
        // Same find-or-add order as setHostname, but the content comes from a typed Hostname node
        // through set instead of from a String.
        target = (WlwConfigDocument.WlwConfig.Hostname)get_store().find_element_user(HOSTNAME, 0);
        if (target == null) {
          target = (WlwConfigDocument.WlwConfig.Hostname)get_store().add_element_user(HOSTNAME);
        }
        target.set(hostname);
      }
    }

    /**
     * Unsets the "hostname" element
     */
    public void unsetHostname() {
      synchronized (monitor()) {
        check_orphaned();
        // Removes only index 0 and does no presence check of its own first.
        get_store().remove_element(HOSTNAME, 0);
      }
    }

    /**
     * Gets the "protocol" element
     */
    public ProtocolType.Enum getProtocol() {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        // Same index-0 lookup as the hostname getter, but the value is read as an enumeration
        // entry, not as text.
        target = (SimpleValue)get_store().find_element_user(PROTOCOL, 0);
        if (target == null) {
          return null;
        }
        // The cast assumes the stored enumeration value belongs to ProtocolType. A value from
        // another enumeration type would raise ClassCastException here.
        return (ProtocolType.Enum)target.getEnumValue();
      }
    }

    /**
     * Gets (as xml) the "protocol" element
     */
    public ProtocolType xgetProtocol() {
      synchronized (monitor()) {
        check_orphaned();
        ProtocolType target = null;
        target = (ProtocolType)get_store().find_element_user(PROTOCOL, 0);
        return target;
      }
    }

    /**
     * True if has "protocol" element
     */
    public boolean isSetProtocol() {
      synchronized (monitor()) {
        check_orphaned();
        return get_store().count_elements(PROTOCOL) != 0;
      }
    }

    /**
     * Sets the "protocol" element
     */
    public void setProtocol(ProtocolType.Enum protocol) {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue)get_store().find_element_user(PROTOCOL, 0);
        if (target == null) {
          target = (SimpleValue)get_store().add_element_user(PROTOCOL);
        }
        // Takes a ProtocolType.Enum constant, so callers pass one of that type's defined entries.
        // xsetProtocol accepts a whole ProtocolType node instead.
        target.setEnumValue(protocol);
      }
    }

    /**
     * Sets (as xml) the "protocol" element
     */
    public void xsetProtocol(ProtocolType protocol) {
      synchronized (monitor()) {
        check_orphaned();
        ProtocolType target = null;
        // Uses the same find-or-add pattern as setProtocol, so mixing set and xset calls still
        // updates a single protocol child.
        target = (ProtocolType)get_store().find_element_user(PROTOCOL, 0);
        if (target == null) {
          target = (ProtocolType)get_store().add_element_user(PROTOCOL);
        }
        target.set(protocol);
      }
    }

    /**
     * Unsets the "protocol" element
     */
    public void unsetProtocol() {
      synchronized (monitor()) {
        check_orphaned();
        // Drops the first protocol child. getProtocol then returns null unless a second protocol
        // child was present.
        get_store().remove_element(PROTOCOL, 0);
      }
    }

    /**
     * Gets the "http-port" element
     */
    public BigInteger getHttpPort() {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        // Index-0 lookup. A null result means no http-port child, never a zero port.
        target = (SimpleValue)get_store().find_element_user(HTTPPORT, 0);
        if (target == null) {
          return null;
        }
        // The value comes back as BigInteger, so large values are carried without narrowing to int
        // or long.
        return target.getBigIntegerValue();
      }
    }

    /**
     * Gets (as xml) the "http-port" element
     */
    public XmlPositiveInteger xgetHttpPort() {
      synchronized (monitor()) {
        check_orphaned();
        XmlPositiveInteger target = null;
        // XmlPositiveInteger is the typed view used by the xget/xset pair, while get and set deal
        // in BigInteger.
        target = (XmlPositiveInteger)get_store().find_element_user(HTTPPORT, 0);
        return target;
      }
    }

    /**
     * True if has "http-port" element
     */
    public boolean isSetHttpPort() {
      synchronized (monitor()) {
        check_orphaned();
        return get_store().count_elements(HTTPPORT) != 0;
      }
    }

    /**
     * Sets the "http-port" element
     */
    public void setHttpPort(BigInteger httpPort) {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue)get_store().find_element_user(HTTPPORT, 0);
        if (target == null) {
          target = (SimpleValue)get_store().add_element_user(HTTPPORT);
        }
        // Writes through the typed node without a range check of its own, so any restriction comes
        // from the XmlPositiveInteger type behind the store.
        target.setBigIntegerValue(httpPort);
      }
    }

    /**
     * Sets (as xml) the "http-port" element
     */
    public void xsetHttpPort(XmlPositiveInteger httpPort) {
      synchronized (monitor()) {
        check_orphaned();
        XmlPositiveInteger target = null;
        target = (XmlPositiveInteger)get_store().find_element_user(HTTPPORT, 0);
        if (target == null) {
          target = (XmlPositiveInteger)get_store().add_element_user(HTTPPORT);
        }
        target.set(httpPort);
      }
    }

    /**
     * Unsets the "http-port" element
     */
    public void unsetHttpPort() {
      synchronized (monitor()) {
        check_orphaned();
        get_store().remove_element(HTTPPORT, 0);
      }
    }

    /**
     * Gets the "https-port" element
     */
    public BigInteger getHttpsPort() {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        // Mirrors the http-port getter with the HTTPSPORT name. The two ports are separate
        // elements, and setting one never creates or changes the other.
        target = (SimpleValue)get_store().find_element_user(HTTPSPORT, 0);
        if (target == null) {
          return null;
        }
        return target.getBigIntegerValue();
      }
    }

    /**
     * Gets (as xml) the "https-port" element
     */
    public XmlPositiveInteger xgetHttpsPort() {
      synchronized (monitor()) {
        check_orphaned();
        XmlPositiveInteger target = null;
        target = (XmlPositiveInteger)get_store().find_element_user(HTTPSPORT, 0);
        return target;
      }
    }

    /**
     * True if has "https-port" element
     */
    public boolean isSetHttpsPort() {
      synchronized (monitor()) {
        check_orphaned();
        return get_store().count_elements(HTTPSPORT) != 0;
      }
    }

    /**
     * Sets the "https-port" element
     */
    public void setHttpsPort(BigInteger httpsPort) {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue)get_store().find_element_user(HTTPSPORT, 0);
        // Find-or-add on https-port only. Leaves http-port untouched, so each port must be set on
        // its own.
        if (target == null) {
          target = (SimpleValue)get_store().add_element_user(HTTPSPORT);
        }
        target.setBigIntegerValue(httpsPort);
      }
    }

    /**
     * Sets (as xml) the "https-port" element
     */
    public void xsetHttpsPort(XmlPositiveInteger httpsPort) {
      synchronized (monitor()) {
        check_orphaned();
        XmlPositiveInteger target = null;
        target = (XmlPositiveInteger)get_store().find_element_user(HTTPSPORT, 0);
        if (target == null) {
          target = (XmlPositiveInteger)get_store().add_element_user(HTTPSPORT);
        }
        target.set(httpsPort);
      }
    }

    /**
     * Unsets the "https-port" element
     */
    public void unsetHttpsPort() {
      synchronized (monitor()) {
        check_orphaned();
        get_store().remove_element(HTTPSPORT, 0);
      }
    }

    /**
     * Gets the "transaction-isolation-level" element
     */
    public TxnIsolationType.Enum getTransactionIsolationLevel() {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        // Reads the enumeration entry of the first transaction-isolation-level child, with null
        // for absence, just as getProtocol does for protocol.
        target = (SimpleValue)get_store().find_element_user(TRANSACTIONISOLATIONLEVEL, 0);
        if (target == null) {
          return null;
        }
        // The cast requires the stored enumeration value to be a TxnIsolationType entry.
        return (TxnIsolationType.Enum)target.getEnumValue();
      }
    }

    /**
     * Gets (as xml) the "transaction-isolation-level" element
     */
    public TxnIsolationType xgetTransactionIsolationLevel() {
      synchronized (monitor()) {
        check_orphaned();
        TxnIsolationType target = null;
        target = (TxnIsolationType)get_store().find_element_user(TRANSACTIONISOLATIONLEVEL, 0);
        return target;
      }
    }

    /**
     * True if has "transaction-isolation-level" element
     */
    public boolean isSetTransactionIsolationLevel() {
      synchronized (monitor()) {
        check_orphaned();
        return get_store().count_elements(TRANSACTIONISOLATIONLEVEL) != 0;
      }
    }

    /**
     * Sets the "transaction-isolation-level" element
     */
    public void setTransactionIsolationLevel(TxnIsolationType.Enum transactionIsolationLevel) {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue)get_store().find_element_user(TRANSACTIONISOLATIONLEVEL, 0);
        if (target == null) {
          target = (SimpleValue)get_store().add_element_user(TRANSACTIONISOLATIONLEVEL);
        }
        // Accepts only TxnIsolationType.Enum constants. The typed node variant is
        // xsetTransactionIsolationLevel.
        target.setEnumValue(transactionIsolationLevel);
      }
    }

    /**
     * Sets (as xml) the "transaction-isolation-level" element
     */
    public void xsetTransactionIsolationLevel(TxnIsolationType transactionIsolationLevel) {
      synchronized (monitor()) {
        check_orphaned();
        TxnIsolationType target = null;
        target = (TxnIsolationType)get_store().find_element_user(TRANSACTIONISOLATIONLEVEL, 0);
        if (target == null) {
          target = (TxnIsolationType)get_store().add_element_user(TRANSACTIONISOLATIONLEVEL);
        }
        target.set(transactionIsolationLevel);
      }
    }

    /**
     * Unsets the "transaction-isolation-level" element
     */
    public void unsetTransactionIsolationLevel() {
      synchronized (monitor()) {
        check_orphaned();
        get_store().remove_element(TRANSACTIONISOLATIONLEVEL, 0);
      }
    }

    /**
     * Gets the "transaction-timeout" element
     */
    public BigInteger getTransactionTimeout() {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        // Reads the first transaction-timeout child as BigInteger, or null when absent.
        target = (SimpleValue)get_store().find_element_user(TRANSACTIONTIMEOUT, 0);
        if (target == null) {
          return null;
        }
        return target.getBigIntegerValue();
      }
    }

    /**
     * Gets (as xml) the "transaction-timeout" element
     */
    public XmlPositiveInteger xgetTransactionTimeout() {
      synchronized (monitor()) {
        check_orphaned();
        XmlPositiveInteger target = null;
        target = (XmlPositiveInteger)get_store().find_element_user(TRANSACTIONTIMEOUT, 0);
        return target;
      }
    }

    /**
     * True if has "transaction-timeout" element
     */
    public boolean isSetTransactionTimeout() {
      synchronized (monitor()) {
        check_orphaned();
        return get_store().count_elements(TRANSACTIONTIMEOUT) != 0;
      }
    }

    /**
     * Sets the "transaction-timeout" element
     */
    public void setTransactionTimeout(BigInteger transactionTimeout) {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue)get_store().find_element_user(TRANSACTIONTIMEOUT, 0);
        if (target == null) {
          target = (SimpleValue)get_store().add_element_user(TRANSACTIONTIMEOUT);
        }
        // Writes into the existing child when there is one, so a second call replaces the first
        // value instead of adding another element.
        target.setBigIntegerValue(transactionTimeout);
      }
    }

    /**
     * Sets (as xml) the "transaction-timeout" element
     */
    public void xsetTransactionTimeout(XmlPositiveInteger transactionTimeout) {
      synchronized (monitor()) {
        check_orphaned();
        XmlPositiveInteger target = null;
        target = (XmlPositiveInteger)get_store().find_element_user(TRANSACTIONTIMEOUT, 0);
        if (target == null) {
          target = (XmlPositiveInteger)get_store().add_element_user(TRANSACTIONTIMEOUT);
        }
        target.set(transactionTimeout);
      }
    }

    /**
     * Unsets the "transaction-timeout" element
     */
    public void unsetTransactionTimeout() {
      synchronized (monitor()) {
        check_orphaned();
        get_store().remove_element(TRANSACTIONTIMEOUT, 0);
      }
    }

    /**
     * Gets the "message-transaction-timeout" element
     */
    public BigInteger getMessageTransactionTimeout() {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        // Separate from transaction-timeout. Neither getter falls back to the other, so each
        // returns null on its own when its element is absent.
        target = (SimpleValue)get_store().find_element_user(MESSAGETRANSACTIONTIMEOUT, 0);
        if (target == null) {
          return null;
        }
        return target.getBigIntegerValue();
      }
    }

    /**
     * Gets (as xml) the "message-transaction-timeout" element
     */
    public XmlPositiveInteger xgetMessageTransactionTimeout() {
      synchronized (monitor()) {
        check_orphaned();
        XmlPositiveInteger target = null;
        target = (XmlPositiveInteger)get_store().find_element_user(MESSAGETRANSACTIONTIMEOUT, 0);
        return target;
      }
    }

    /**
     * True if has "message-transaction-timeout" element
     */
    public boolean isSetMessageTransactionTimeout() {
      synchronized (monitor()) {
        check_orphaned();
        return get_store().count_elements(MESSAGETRANSACTIONTIMEOUT) != 0;
      }
    }

    /**
     * Sets the "message-transaction-timeout" element
     */
    public void setMessageTransactionTimeout(BigInteger messageTransactionTimeout) {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue)get_store().find_element_user(MESSAGETRANSACTIONTIMEOUT, 0);
        if (target == null) {
          target = (SimpleValue)get_store().add_element_user(MESSAGETRANSACTIONTIMEOUT);
        }
        // Updates only message-transaction-timeout. transaction-timeout keeps whatever value it
        // had.
        target.setBigIntegerValue(messageTransactionTimeout);
      }
    }

    /**
     * Sets (as xml) the "message-transaction-timeout" element
     */
    public void xsetMessageTransactionTimeout(XmlPositiveInteger messageTransactionTimeout) {
      synchronized (monitor()) {
        check_orphaned();
        XmlPositiveInteger target = null;
        target = (XmlPositiveInteger)get_store().find_element_user(MESSAGETRANSACTIONTIMEOUT, 0);
        if (target == null) {
          target = (XmlPositiveInteger)get_store().add_element_user(MESSAGETRANSACTIONTIMEOUT);
        }
        target.set(messageTransactionTimeout);
      }
    }

    /**
     * Unsets the "message-transaction-timeout" element
     */
    public void unsetMessageTransactionTimeout() {
      synchronized (monitor()) {
        check_orphaned();
        get_store().remove_element(MESSAGETRANSACTIONTIMEOUT, 0);
      }
    }

    /**
     * Gets the "ejb-concurrency-strategy" element
     */
    public ConcurrencyType.Enum getEjbConcurrencyStrategy() {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        // Index-0 lookup of the concurrency strategy, returning null when the element is absent.
        target = (SimpleValue)get_store().find_element_user(EJBCONCURRENCYSTRATEGY, 0);
        if (target == null) {
          return null;
        }
        // The cast expects a ConcurrencyType entry from the store's enumeration value.
        return (ConcurrencyType.Enum)target.getEnumValue();
      }
    }

    /**
     * Gets (as xml) the "ejb-concurrency-strategy" element
     */
    public ConcurrencyType xgetEjbConcurrencyStrategy() {
      synchronized (monitor()) {
        check_orphaned();
        ConcurrencyType target = null;
        target = (ConcurrencyType)get_store().find_element_user(EJBCONCURRENCYSTRATEGY, 0);
        return target;
      }
    }

    /**
     * True if has "ejb-concurrency-strategy" element
     */
    public boolean isSetEjbConcurrencyStrategy() {
      synchronized (monitor()) {
        check_orphaned();
        return get_store().count_elements(EJBCONCURRENCYSTRATEGY) != 0;
      }
    }

    /**
     * Sets the "ejb-concurrency-strategy" element
     */
    public void setEjbConcurrencyStrategy(ConcurrencyType.Enum ejbConcurrencyStrategy) {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue)get_store().find_element_user(EJBCONCURRENCYSTRATEGY, 0);
        if (target == null) {
          target = (SimpleValue)get_store().add_element_user(EJBCONCURRENCYSTRATEGY);
        }
        // Find-or-add, then stores the enum constant, so the config ends up with one
        // ejb-concurrency-strategy child.
        target.setEnumValue(ejbConcurrencyStrategy);
      }
    }

    /**
     * Sets (as xml) the "ejb-concurrency-strategy" element
     */
    public void xsetEjbConcurrencyStrategy(ConcurrencyType ejbConcurrencyStrategy) {
      synchronized (monitor()) {
        check_orphaned();
        ConcurrencyType target = null;
        target = (ConcurrencyType)get_store().find_element_user(EJBCONCURRENCYSTRATEGY, 0);
        if (target == null) {
          target = (ConcurrencyType)get_store().add_element_user(EJBCONCURRENCYSTRATEGY);
        }
        target.set(ejbConcurrencyStrategy);
      }
    }

    /**
     * Unsets the "ejb-concurrency-strategy" element
     */
    public void unsetEjbConcurrencyStrategy() {
      synchronized (monitor()) {
        check_orphaned();
        get_store().remove_element(EJBCONCURRENCYSTRATEGY, 0);
      }
    }

    /**
     * Gets the "max-beans-in-cache" element
     */
    public BigInteger getMaxBeansInCache() {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        // Returns null when max-beans-in-cache is absent, so callers needing a number must handle
        // that case themselves.
        target = (SimpleValue)get_store().find_element_user(MAXBEANSINCACHE, 0);
        if (target == null) {
          return null;
        }
        return target.getBigIntegerValue();
      }
    }

    /**
     * Gets (as xml) the "max-beans-in-cache" element
     */
    public XmlPositiveInteger xgetMaxBeansInCache() {
      synchronized (monitor()) {
        check_orphaned();
        XmlPositiveInteger target = null;
        target = (XmlPositiveInteger)get_store().find_element_user(MAXBEANSINCACHE, 0);
        return target;
      }
    }

    /**
     * True if has "max-beans-in-cache" element
     */
    public boolean isSetMaxBeansInCache() {
      synchronized (monitor()) {
        check_orphaned();
        return get_store().count_elements(MAXBEANSINCACHE) != 0;
      }
    }

    /**
     * Sets the "max-beans-in-cache" element
     */
    public void setMaxBeansInCache(BigInteger maxBeansInCache) {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue)get_store().find_element_user(MAXBEANSINCACHE, 0);
        if (target == null) {
          target = (SimpleValue)get_store().add_element_user(MAXBEANSINCACHE);
        }
        // Does not compare the value with the free-pool settings. Each bean count element is
        // written independently.
        target.setBigIntegerValue(maxBeansInCache);
      }
    }

    /**
     * Sets (as xml) the "max-beans-in-cache" element
     */
    public void xsetMaxBeansInCache(XmlPositiveInteger maxBeansInCache) {
      synchronized (monitor()) {
        check_orphaned();
        XmlPositiveInteger target = null;
        target = (XmlPositiveInteger)get_store().find_element_user(MAXBEANSINCACHE, 0);
        if (target == null) {
          target = (XmlPositiveInteger)get_store().add_element_user(MAXBEANSINCACHE);
        }
        target.set(maxBeansInCache);
      }
    }

    /**
     * Unsets the "max-beans-in-cache" element
     */
    public void unsetMaxBeansInCache() {
      synchronized (monitor()) {
        check_orphaned();
        get_store().remove_element(MAXBEANSINCACHE, 0);
      }
    }

    /**
     * Gets the "idle-timeout-seconds" element
     */
    public BigInteger getIdleTimeoutSeconds() {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        // Reads idle-timeout-seconds as a BigInteger count, or null when the element is absent.
        target = (SimpleValue)get_store().find_element_user(IDLETIMEOUTSECONDS, 0);
        if (target == null) {
          return null;
        }
        return target.getBigIntegerValue();
      }
    }

    /**
     * Gets (as xml) the "idle-timeout-seconds" element
     */
    public XmlPositiveInteger xgetIdleTimeoutSeconds() {
      synchronized (monitor()) {
        check_orphaned();
        XmlPositiveInteger target = null;
        target = (XmlPositiveInteger)get_store().find_element_user(IDLETIMEOUTSECONDS, 0);
        return target;
      }
    }

    /**
     * True if has "idle-timeout-seconds" element
     */
    public boolean isSetIdleTimeoutSeconds() {
      synchronized (monitor()) {
        check_orphaned();
        return get_store().count_elements(IDLETIMEOUTSECONDS) != 0;
      }
    }

    /**
     * Sets the "idle-timeout-seconds" element
     */
    public void setIdleTimeoutSeconds(BigInteger idleTimeoutSeconds) {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue)get_store().find_element_user(IDLETIMEOUTSECONDS, 0);
        if (target == null) {
          target = (SimpleValue)get_store().add_element_user(IDLETIMEOUTSECONDS);
        }
        // Find-or-add on idle-timeout-seconds only. read-timeout-seconds is unaffected.
        target.setBigIntegerValue(idleTimeoutSeconds);
      }
    }

    /**
     * Sets (as xml) the "idle-timeout-seconds" element
     */
    public void xsetIdleTimeoutSeconds(XmlPositiveInteger idleTimeoutSeconds) {
      synchronized (monitor()) {
        check_orphaned();
        XmlPositiveInteger target = null;
        target = (XmlPositiveInteger)get_store().find_element_user(IDLETIMEOUTSECONDS, 0);
        if (target == null) {
          target = (XmlPositiveInteger)get_store().add_element_user(IDLETIMEOUTSECONDS);
        }
        target.set(idleTimeoutSeconds);
      }
    }

    /**
     * Unsets the "idle-timeout-seconds" element
     */
    public void unsetIdleTimeoutSeconds() {
      synchronized (monitor()) {
        check_orphaned();
        get_store().remove_element(IDLETIMEOUTSECONDS, 0);
      }
    }

    /**
     * Gets the "read-timeout-seconds" element
     */
    public BigInteger getReadTimeoutSeconds() {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        // Same pattern as the idle timeout getter, keyed by READTIMEOUTSECONDS.
        target = (SimpleValue)get_store().find_element_user(READTIMEOUTSECONDS, 0);
        if (target == null) {
          return null;
        }
        return target.getBigIntegerValue();
      }
    }

    /**
     * Gets (as xml) the "read-timeout-seconds" element
     */
    public XmlPositiveInteger xgetReadTimeoutSeconds() {
      synchronized (monitor()) {
        check_orphaned();
        XmlPositiveInteger target = null;
        target = (XmlPositiveInteger)get_store().find_element_user(READTIMEOUTSECONDS, 0);
        return target;
      }
    }

    /**
     * True if has "read-timeout-seconds" element
     */
    public boolean isSetReadTimeoutSeconds() {
      synchronized (monitor()) {
        check_orphaned();
        return get_store().count_elements(READTIMEOUTSECONDS) != 0;
      }
    }

    /**
     * Sets the "read-timeout-seconds" element
     */
    public void setReadTimeoutSeconds(BigInteger readTimeoutSeconds) {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue)get_store().find_element_user(READTIMEOUTSECONDS, 0);
        if (target == null) {
          target = (SimpleValue)get_store().add_element_user(READTIMEOUTSECONDS);
        }
        // Overwrites the first read-timeout-seconds child, or appends one if none exists.
        target.setBigIntegerValue(readTimeoutSeconds);
      }
    }

    /**
     * Sets (as xml) the "read-timeout-seconds" element
     */
    public void xsetReadTimeoutSeconds(XmlPositiveInteger readTimeoutSeconds) {
      synchronized (monitor()) {
        check_orphaned();
        XmlPositiveInteger target = null;
        target = (XmlPositiveInteger)get_store().find_element_user(READTIMEOUTSECONDS, 0);
        if (target == null) {
          target = (XmlPositiveInteger)get_store().add_element_user(READTIMEOUTSECONDS);
        }
        target.set(readTimeoutSeconds);
      }
    }

    /**
     * Unsets the "read-timeout-seconds" element
     */
    public void unsetReadTimeoutSeconds() {
      synchronized (monitor()) {
        check_orphaned();
        get_store().remove_element(READTIMEOUTSECONDS, 0);
      }
    }

    /**
     * Gets the "initial-beans-in-free-pool" element
     */
    public BigInteger getInitialBeansInFreePool() {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        // Reads the first initial-beans-in-free-pool child, or null when absent.
        target = (SimpleValue)get_store().find_element_user(INITIALBEANSINFREEPOOL, 0);
        if (target == null) {
          return null;
        }
        return target.getBigIntegerValue();
      }
    }

    /**
     * Gets (as xml) the "initial-beans-in-free-pool" element
     */
    public XmlPositiveInteger xgetInitialBeansInFreePool() {
      synchronized (monitor()) {
        check_orphaned();
        XmlPositiveInteger target = null;
        target = (XmlPositiveInteger)get_store().find_element_user(INITIALBEANSINFREEPOOL, 0);
        return target;
      }
    }

    /**
     * True if has "initial-beans-in-free-pool" element
     */
    public boolean isSetInitialBeansInFreePool() {
      synchronized (monitor()) {
        check_orphaned();
        return get_store().count_elements(INITIALBEANSINFREEPOOL) != 0;
      }
    }

    /**
     * Sets the "initial-beans-in-free-pool" element
     */
    public void setInitialBeansInFreePool(BigInteger initialBeansInFreePool) {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue)get_store().find_element_user(INITIALBEANSINFREEPOOL, 0);
        if (target == null) {
          target = (SimpleValue)get_store().add_element_user(INITIALBEANSINFREEPOOL);
        }
        // No cross-check against max-beans-in-free-pool happens here or in its setter. Each call
        // writes only its own element.
        target.setBigIntegerValue(initialBeansInFreePool);
      }
    }

    /**
     * Sets (as xml) the "initial-beans-in-free-pool" element
     */
    public void xsetInitialBeansInFreePool(XmlPositiveInteger initialBeansInFreePool) {
      synchronized (monitor()) {
        check_orphaned();
        XmlPositiveInteger target = null;
        target = (XmlPositiveInteger)get_store().find_element_user(INITIALBEANSINFREEPOOL, 0);
        if (target == null) {
          target = (XmlPositiveInteger)get_store().add_element_user(INITIALBEANSINFREEPOOL);
        }
        target.set(initialBeansInFreePool);
      }
    }

    /**
     * Unsets the "initial-beans-in-free-pool" element
     */
    public void unsetInitialBeansInFreePool() {
      synchronized (monitor()) {
        check_orphaned();
        get_store().remove_element(INITIALBEANSINFREEPOOL, 0);
      }
    }

    /**
     * Gets the "max-beans-in-free-pool" element
     */
    public BigInteger getMaxBeansInFreePool() {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        // Reads max-beans-in-free-pool independently of the initial pool size.
        target = (SimpleValue)get_store().find_element_user(MAXBEANSINFREEPOOL, 0);
        if (target == null) {
          return null;
        }
        return target.getBigIntegerValue();
      }
    }

    /**
     * Gets (as xml) the "max-beans-in-free-pool" element
     */
    public XmlPositiveInteger xgetMaxBeansInFreePool() {
      synchronized (monitor()) {
        check_orphaned();
        XmlPositiveInteger target = null;
        target = (XmlPositiveInteger)get_store().find_element_user(MAXBEANSINFREEPOOL, 0);
        return target;
      }
    }

    /**
     * True if has "max-beans-in-free-pool" element
     */
    public boolean isSetMaxBeansInFreePool() {
      synchronized (monitor()) {
        check_orphaned();
        return get_store().count_elements(MAXBEANSINFREEPOOL) != 0;
      }
    }

    /**
     * Sets the "max-beans-in-free-pool" element
     */
    public void setMaxBeansInFreePool(BigInteger maxBeansInFreePool) {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue)get_store().find_element_user(MAXBEANSINFREEPOOL, 0);
        if (target == null) {
          target = (SimpleValue)get_store().add_element_user(MAXBEANSINFREEPOOL);
        }
        // Find-or-add keeps one max-beans-in-free-pool child, and repeated calls replace its
        // value.
        target.setBigIntegerValue(maxBeansInFreePool);
      }
    }

    /**
     * Sets (as xml) the "max-beans-in-free-pool" element
     */
    public void xsetMaxBeansInFreePool(XmlPositiveInteger maxBeansInFreePool) {
      synchronized (monitor()) {
        check_orphaned();
        XmlPositiveInteger target = null;
        target = (XmlPositiveInteger)get_store().find_element_user(MAXBEANSINFREEPOOL, 0);
        if (target == null) {
          target = (XmlPositiveInteger)get_store().add_element_user(MAXBEANSINFREEPOOL);
        }
        target.set(maxBeansInFreePool);
      }
    }

    /**
     * Unsets the "max-beans-in-free-pool" element
     */
    public void unsetMaxBeansInFreePool() {
      synchronized (monitor()) {
        check_orphaned();
        // Drops only the first max-beans-in-free-pool child.
        get_store().remove_element(MAXBEANSINFREEPOOL, 0);
      }
    }

    /**
     * Gets the "web-tier-controls" element
     */
    public WlwConfigDocument.WlwConfig.WebTierControls getWebTierControls() {
      synchronized (monitor()) {
        check_orphaned();
        WlwConfigDocument.WlwConfig.WebTierControls target = null;
        // Returns the complex child node itself, which holds the class-name list. An xget variant
        // is not needed because the result is already a typed node.
        target = (WlwConfigDocument.WlwConfig.WebTierControls)get_store().find_element_user(WEBTIERCONTROLS, 0);
        if (target == null) {
          return null;
        }
        return target;
      }
    }

    /**
     * True if has "web-tier-controls" element
     */
    public boolean isSetWebTierControls() {
      synchronized (monitor()) {
        check_orphaned();
        // True as soon as any web-tier-controls child exists, even an empty one created by
        // addNewWebTierControls.
        return get_store().count_elements(WEBTIERCONTROLS) != 0;
      }
    }

    /**
     * Sets the "web-tier-controls" element
     */
    public void setWebTierControls(WlwConfigDocument.WlwConfig.WebTierControls webTierControls) {
      synchronized (monitor()) {
        check_orphaned();
        WlwConfigDocument.WlwConfig.WebTierControls target = null;
        // Find-or-add, so this updates the existing web-tier-controls child when one is present
        // instead of adding a second.
        target = (WlwConfigDocument.WlwConfig.WebTierControls)get_store().find_element_user(WEBTIERCONTROLS, 0);
        if (target == null) {
          target = (WlwConfigDocument.WlwConfig.WebTierControls)get_store().add_element_user(WEBTIERCONTROLS);
        }
        target.set(webTierControls);
      }
    }

    /**
     * Appends and returns a new empty "web-tier-controls" element
     */
    public WlwConfigDocument.WlwConfig.WebTierControls addNewWebTierControls() {
      synchronized (monitor()) {
        check_orphaned();
        WlwConfigDocument.WlwConfig.WebTierControls target = null;
        // Always appends, even when a web-tier-controls child is present. getWebTierControls and
        // setWebTierControls then act only on the first one.
        target = (WlwConfigDocument.WlwConfig.WebTierControls)get_store().add_element_user(WEBTIERCONTROLS);
        return target;
      }
    }

    /**
     * Unsets the "web-tier-controls" element
     */
    public void unsetWebTierControls() {
      synchronized (monitor()) {
        check_orphaned();
        // After removal of the only child, getWebTierControls returns null and
        // isSetWebTierControls returns false.
        get_store().remove_element(WEBTIERCONTROLS, 0);
      }
    }

    /**
     * Gets the "async-dispatch-policy" element
     */
    public String getAsyncDispatchPolicy() {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        // Returns the first async-dispatch-policy child's text, or null when the element is
        // absent.
        target = (SimpleValue)get_store().find_element_user(ASYNCDISPATCHPOLICY, 0);
        if (target == null) {
          return null;
        }
        return target.getStringValue();
      }
    }

    /**
     * Gets (as xml) the "async-dispatch-policy" element
     */
    public XmlString xgetAsyncDispatchPolicy() {
      synchronized (monitor()) {
        check_orphaned();
        XmlString target = null;
        target = (XmlString)get_store().find_element_user(ASYNCDISPATCHPOLICY, 0);
        return target;
      }
    }

    /**
     * True if the "async-dispatch-policy" element is present and nil
     */
    public boolean isNilAsyncDispatchPolicy() {
      synchronized (monitor()) {
        check_orphaned();
        XmlString target = null;
        // An absent element yields false, so false alone does not mean a value is present. Pair
        // this with isSetAsyncDispatchPolicy to tell "absent" from "present and not nil".
        target = (XmlString)get_store().find_element_user(ASYNCDISPATCHPOLICY, 0);
        if (target == null) {
          return false;
        }
        return target.isNil();
      }
    }

    /**
     * True if has "async-dispatch-policy" element
     */
    public boolean isSetAsyncDispatchPolicy() {
      synchronized (monitor()) {
        check_orphaned();
        return get_store().count_elements(ASYNCDISPATCHPOLICY) != 0;
      }
    }

    /**
     * Sets the "async-dispatch-policy" element
     */
    public void setAsyncDispatchPolicy(String asyncDispatchPolicy) {
      synchronized (monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue)get_store().find_element_user(ASYNCDISPATCHPOLICY, 0);
        if (target == null) {
          target = (SimpleValue)get_store().add_element_user(ASYNCDISPATCHPOLICY);
        }
        // Find-or-add, then stores the String as the element's text.
        target.setStringValue(asyncDispatchPolicy);
      }
    }

    /**
     * Sets (as xml) the "async-dispatch-policy" element
     */
    public void xsetAsyncDispatchPolicy(XmlString asyncDispatchPolicy) {
      synchronized (monitor()) {
        check_orphaned();
        XmlString target = null;
        target = (XmlString)get_store().find_element_user(ASYNCDISPATCHPOLICY, 0);
        if (target == null) {
          target = (XmlString)get_store().add_element_user(ASYNCDISPATCHPOLICY);
        }
        target.set(asyncDispatchPolicy);
      }
    }

    /**
     * Nils the "async-dispatch-policy" element
     */
    public void setNilAsyncDispatchPolicy() {
      synchronized (monitor()) {
        check_orphaned();
        XmlString target = null;
        // Creates the element first when needed and then marks it nil. After this call,
        // isSetAsyncDispatchPolicy and isNilAsyncDispatchPolicy both return true.
        target = (XmlString)get_store().find_element_user(ASYNCDISPATCHPOLICY, 0);
        if (target == null) {
          target = (XmlString)get_store().add_element_user(ASYNCDISPATCHPOLICY);
        }
        target.setNil();
      }
    }

    /**
     * Unsets the "async-dispatch-policy" element
     */
    public void unsetAsyncDispatchPolicy() {
      synchronized (monitor()) {
        check_orphaned();
        // Removes the first async-dispatch-policy child, whether it holds text or is nil.
        get_store().remove_element(ASYNCDISPATCHPOLICY, 0);
      }
    }

    /**
     * Gets array of all "component-group" elements
     */
    public ComponentGroupType[] getComponentGroupArray() {
      synchronized (monitor()) {
        check_orphaned();
        // Collects every matching child into a raw list, then copies it into an array sized to the
        // list. A config with no component-group yields a zero-length array, never null.
        List targetList = new ArrayList();
        get_store().find_all_element_users(COMPONENTGROUP, targetList);
        ComponentGroupType[] result = new ComponentGroupType[targetList.size()];
        targetList.toArray(result);
        return result;
      }
    }

    /**
     * Gets ith "component-group" element
     */
    public ComponentGroupType getComponentGroupArray(int i) {
      synchronized (monitor()) {
        check_orphaned();
        ComponentGroupType target = null;
        // find_element_user gives null for an index with no child, and that becomes
        // IndexOutOfBoundsException. With two groups, i = 2 throws.
        target = (ComponentGroupType)get_store().find_element_user(COMPONENTGROUP, i);
        if (target == null) {
          throw new IndexOutOfBoundsException();
        }
        return target;
      }
    }

    /**
     * Returns number of "component-group" element
     */
    public int sizeOfComponentGroupArray() {
      synchronized (monitor()) {
        check_orphaned();
        // Counts all component-group children. Valid indexes for the indexed methods run from 0 to
        // this value minus one.
        return get_store().count_elements(COMPONENTGROUP);
      }
    }

    /**
     * Sets array of all "component-group" element
     */
    public void setComponentGroupArray(ComponentGroupType[] componentGroupArray) {
      synchronized (monitor()) {
        check_orphaned();
        // The whole sequence goes to the inherited arraySetterHelper with the element name in one
        // call made under the lock. Threads on the same monitor never see the list half replaced.
        arraySetterHelper(componentGroupArray, COMPONENTGROUP);
      }
    }

    /**
     * Sets ith "component-group" element
     */
    public void setComponentGroupArray(int i, ComponentGroupType componentGroup) {
      synchronized (monitor()) {
        check_orphaned();
        ComponentGroupType target = null;
        // Unlike the single-valued setters, an index past the end is not appended but throws.
        // Growing the list needs insertNewComponentGroup or addNewComponentGroup.
        target = (ComponentGroupType)get_store().find_element_user(COMPONENTGROUP, i);
        if (target == null) {
          throw new IndexOutOfBoundsException();
        }
        target.set(componentGroup);
      }
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "component-group" element
     */
    public ComponentGroupType insertNewComponentGroup(int i) {
      synchronized (monitor()) {
        check_orphaned();
        ComponentGroupType target = null;
        // Children from index i onward move up by one. With groups A and B, inserting at 1 gives
        // A, new, B, and B's index becomes 2.
        target = (ComponentGroupType)get_store().insert_element_user(COMPONENTGROUP, i);
        return target;
      }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "component-group" element
     */
    public ComponentGroupType addNewComponentGroup() {
      synchronized (monitor()) {
        check_orphaned();
        ComponentGroupType target = null;
        // Appends at the end. The new group's index equals sizeOfComponentGroupArray() minus one
        // afterwards.
        target = (ComponentGroupType)get_store().add_element_user(COMPONENTGROUP);
        return target;
      }
    }

    /**
     * Removes the ith "component-group" element
     */
    public void removeComponentGroup(int i) {
      synchronized (monitor()) {
        check_orphaned();
        // Later groups move down one index after a removal. A loop that removes at increasing
        // indexes therefore skips elements.
        get_store().remove_element(COMPONENTGROUP, i);
      }
    }

    /**
     * Gets array of all "service" elements
     */
    public CompileTimeServiceType[] getServiceArray() {
      synchronized (monitor()) {
        check_orphaned();
        List targetList = new ArrayList();
        // Same collect-then-copy as getComponentGroupArray, keyed by SERVICE. No service children
        // gives an empty array.
        get_store().find_all_element_users(SERVICE, targetList);
        CompileTimeServiceType[] result = new CompileTimeServiceType[targetList.size()];
        targetList.toArray(result);
        return result;
      }
    }

    /**
     * Gets ith "service" element
     */
    public CompileTimeServiceType getServiceArray(int i) {
      synchronized (monitor()) {
        check_orphaned();
        CompileTimeServiceType target = null;
        // An index with no service child throws IndexOutOfBoundsException instead of returning
        // null.
        target = (CompileTimeServiceType)get_store().find_element_user(SERVICE, i);
        if (target == null) {
          throw new IndexOutOfBoundsException();
        }
        return target;
      }
    }

    /**
     * Returns number of "service" element
     */
    public int sizeOfServiceArray() {
      synchronized (monitor()) {
        check_orphaned();
        return get_store().count_elements(SERVICE);
      }
    }

    /**
     * Sets array of all "service" element
     */
    public void setServiceArray(CompileTimeServiceType[] serviceArray) {
      synchronized (monitor()) {
        check_orphaned();
        // Replaces all service children in one helper call, like setComponentGroupArray.
        arraySetterHelper(serviceArray, SERVICE);
      }
    }

    /**
     * Sets ith "service" element
     */
    public void setServiceArray(int i, CompileTimeServiceType service) {
      synchronized (monitor()) {
        check_orphaned();
        CompileTimeServiceType target = null;
        // Overwrites an existing service only. An index equal to the current count throws instead
        // of appending.
        target = (CompileTimeServiceType)get_store().find_element_user(SERVICE, i);
        if (target == null) {
          throw new IndexOutOfBoundsException();
        }
        target.set(service);
      }
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "service" element
     */
    public CompileTimeServiceType insertNewService(int i) {
      synchronized (monitor()) {
        check_orphaned();
        CompileTimeServiceType target = null;
        // Shifts services from i onward up one index before returning the new empty node.
        target = (CompileTimeServiceType)get_store().insert_element_user(SERVICE, i);
        return target;
      }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "service" element
     */
    public CompileTimeServiceType addNewService() {
      synchronized (monitor()) {
        check_orphaned();
        CompileTimeServiceType target = null;
        // Returns the new empty service node so the caller can fill its content afterwards.
        target = (CompileTimeServiceType)get_store().add_element_user(SERVICE);
        return target;
      }
    }

    /**
     * Removes the ith "service" element
     */
    public void removeService(int i) {
      synchronized (monitor()) {
        check_orphaned();
        // Services after index i move down by one.
        get_store().remove_element(SERVICE, i);
      }
    }
    /**
     * An XML hostname(@http://www.bea.com/2003/03/wlw/config/), held as a string.
     */
    public static class HostnameImpl extends JavaStringHolderEx implements WlwConfigDocument.WlwConfig.Hostname {
      /**
       * The public constructor fixes the second JavaStringHolderEx argument to false. The
       * protected constructor below lets a subclass pass its own flag through.
       */
      public HostnameImpl(SchemaType sType) {
        super(sType, false);
      }

      protected HostnameImpl(SchemaType sType, boolean b) {
        super(sType, b);
      }
    }
    /**
     * An XML web-tier-controls(@http://www.bea.com/2003/03/wlw/config/).
     *
     * This is a complex type.
     */
    public static class WebTierControlsImpl extends XmlComplexContentImpl implements WlwConfigDocument.WlwConfig.WebTierControls {
      /**
       * Forwards the schema type. class-name is the only child element this class reads or writes.
       */
      public WebTierControlsImpl(SchemaType sType) {
        super(sType);
      }

      /**
       * Shared by every method in this class. All of them are indexed or whole-array operations
       * because class-name may repeat.
       */
      private static final QName CLASSNAME = new QName("http://www.bea.com/2003/03/wlw/config/", "class-name");

      /**
       * Gets array of all "class-name" elements
       */
      public String[] getClassNameArray() {
        synchronized (monitor()) {
          check_orphaned();
          // Converts each node to its text in document order, so result[0] is the first
          // class-name. An empty list gives a zero-length array.
          List targetList = new ArrayList();
          get_store().find_all_element_users(CLASSNAME, targetList);
          String[] result = new String[targetList.size()];
          for (int i = 0, len = targetList.size() ; i < len ; i++)
            result[i] = ((SimpleValue)targetList.get(i)).getStringValue();
          return result;
        }
      }

      /**
       * Gets ith "class-name" element
       */
      public String getClassNameArray(int i) {
        synchronized (monitor()) {
          check_orphaned();
          SimpleValue target = null;
          // A missing index throws instead of returning null, unlike the single-valued getters of
          // WlwConfigImpl.
          target = (SimpleValue)get_store().find_element_user(CLASSNAME, i);
          if (target == null) {
            throw new IndexOutOfBoundsException();
          }
          return target.getStringValue();
        }
      }

      /**
       * Gets (as xml) array of all "class-name" elements
       */
      public WlwConfigDocument.WlwConfig.WebTierControls.ClassName[] xgetClassNameArray() {
        synchronized (monitor()) {
          check_orphaned();
          List targetList = new ArrayList();
          // Returns the typed ClassName nodes rather than their text, in the same document order
          // as getClassNameArray.
          get_store().find_all_element_users(CLASSNAME, targetList);
          WlwConfigDocument.WlwConfig.WebTierControls.ClassName[] result = new WlwConfigDocument.WlwConfig.WebTierControls.ClassName[targetList.size()];
          targetList.toArray(result);
          return result;
        }
      }

      /**
       * Gets (as xml) ith "class-name" element
       */
      public WlwConfigDocument.WlwConfig.WebTierControls.ClassName xgetClassNameArray(int i) {
        synchronized (monitor()) {
          check_orphaned();
          WlwConfigDocument.WlwConfig.WebTierControls.ClassName target = null;
          // Typed counterpart of getClassNameArray(int), with the same out-of-range exception.
          target = (WlwConfigDocument.WlwConfig.WebTierControls.ClassName)get_store().find_element_user(CLASSNAME, i);
          if (target == null) {
            throw new IndexOutOfBoundsException();
          }
          return target;
        }
      }

      /**
       * Returns number of "class-name" element
       */
      public int sizeOfClassNameArray() {
        synchronized (monitor()) {
          check_orphaned();
          // Current number of class-name children. Indexed calls are valid for 0 up to this count
          // minus one.
          return get_store().count_elements(CLASSNAME);
        }
      }

      /**
       * Sets array of all "class-name" element
       */
      public void setClassNameArray(String[] classNameArray) {
        synchronized (monitor()) {
          check_orphaned();
          // Plain strings and typed nodes both go through arraySetterHelper with CLASSNAME, so
          // setClassNameArray and xsetClassNameArray replace the same list.
          arraySetterHelper(classNameArray, CLASSNAME);
        }
      }

      /**
       * Sets ith "class-name" element
       */
      public void setClassNameArray(int i, String className) {
        synchronized (monitor()) {
          check_orphaned();
          SimpleValue target = null;
          // Overwrites the text of an existing entry only. An index equal to the current count
          // throws, so appending needs addClassName.
          target = (SimpleValue)get_store().find_element_user(CLASSNAME, i);
          if (target == null) {
            throw new IndexOutOfBoundsException();
          }
          target.setStringValue(className);
        }
      }

      /**
       * Sets (as xml) array of all "class-name" element
       */
      public void xsetClassNameArray(WlwConfigDocument.WlwConfig.WebTierControls.ClassName[]classNameArray) {
        synchronized (monitor()) {
          check_orphaned();
          // Typed variant of the whole-list replacement, made in one call under the lock.
          arraySetterHelper(classNameArray, CLASSNAME);
        }
      }

      /**
       * Sets (as xml) ith "class-name" element
       */
      public void xsetClassNameArray(int i, WlwConfigDocument.WlwConfig.WebTierControls.ClassName className) {
        synchronized (monitor()) {
          check_orphaned();
          WlwConfigDocument.WlwConfig.WebTierControls.ClassName target = null;
          // Replaces the ith node's content from a typed ClassName. An out-of-range index throws
          // before anything is written.
          target = (WlwConfigDocument.WlwConfig.WebTierControls.ClassName)get_store().find_element_user(CLASSNAME, i);
          if (target == null) {
            throw new IndexOutOfBoundsException();
          }
          target.set(className);
        }
      }

      /**
       * Inserts the value as the ith "class-name" element
       */
      public void insertClassName(int i, String className) {
        synchronized (monitor()) {
          check_orphaned();
          // The node is inserted at position i first and only then gets its text, so the value
          // becomes the ith entry and former entries from i onward shift up one.
          SimpleValue target = (SimpleValue)get_store().insert_element_user(CLASSNAME, i);
          target.setStringValue(className);
        }
      }

      /**
       * Appends the value as the last "class-name" element
       */
      public void addClassName(String className) {
        synchronized (monitor()) {
          check_orphaned();
          SimpleValue target = null;
          // Appends at the end. After this call the value sits at index sizeOfClassNameArray()
          // minus one.
          target = (SimpleValue)get_store().add_element_user(CLASSNAME);
          target.setStringValue(className);
        }
      }

      /**
       * Removes the ith "class-name" element
       */
      public void removeClassName(int i) {
        synchronized (monitor()) {
          check_orphaned();
          // Entries after index i move down one position once this removal completes.
          get_store().remove_element(CLASSNAME, i);
        }
      }
      /**
       * An XML class-name(@http://www.bea.com/2003/03/wlw/config/), held as a string.
       */
      public static class ClassNameImpl extends JavaStringHolderEx implements WlwConfigDocument.WlwConfig.WebTierControls.ClassName {
        /**
         * Like HostnameImpl, the public constructor passes false as the holder flag, while the
         * protected one forwards a caller-chosen flag.
         */
        public ClassNameImpl(SchemaType sType) {
          super(sType, false);
        }

        protected ClassNameImpl(SchemaType sType, boolean b) {
          super(sType, b);
        }
      }
    }
  }
}
