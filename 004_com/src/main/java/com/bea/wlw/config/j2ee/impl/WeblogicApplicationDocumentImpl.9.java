package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.WeblogicApplicationDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * Typed view over a weblogic-application document; every accessor in the nested types reads or
 * writes the shared XML store directly, so there is no cached copy to keep in step.
 */
public class WeblogicApplicationDocumentImpl extends XmlComplexContentImpl implements WeblogicApplicationDocument
{
    /**
     * An XML weblogic-application element.
     *
     * This is a complex type.
     */
    public static class WeblogicApplicationImpl extends XmlComplexContentImpl implements WeblogicApplication
    {
        /**
         * An XML jdbc-connection-pool element.
         *
         * This is a complex type.
         */
        public static class JdbcConnectionPoolImpl extends XmlComplexContentImpl implements JdbcConnectionPool
        {
            /**
             * An XML pool-params element.
             *
             * This is a complex type.
             */
            public static class PoolParamsImpl extends XmlComplexContentImpl implements PoolParams
            {
                /**
                 * An XML xa-params element.
                 *
                 * This is a complex type.
                 */
                public static class XaParamsImpl extends XmlComplexContentImpl implements XaParams
                {
                    
                    /**
                     * Both names have an empty namespace URI, so they match only unqualified child
                     * elements; giving them a namespace would stop every accessor below from
                     * finding existing data.
                     */
                    private static final QName XASETTRANSACTIONTIMEOUT$20 = 
                        new QName("", "xa-set-transaction-timeout");
                    private static final QName XATRANSACTIONTIMEOUT$22 = 
                        new QName("", "xa-transaction-timeout");
                    
                    /**
                     * Sets the "xa-set-transaction-timeout" element
                     */
                    public void setXaSetTransactionTimeout(String xaSetTransactionTimeout)
                    {
                        // All reads and writes lock the same monitor as the rest of the document,
                        // so a find followed by an add cannot race with another thread adding the
                        // same element.
                        synchronized (monitor())
                        {
                            // This must run before the store is touched, because an orphaned
                            // object no longer belongs to a live document and its store cannot be
                            // used.
                            check_orphaned();
                            SimpleValue target = null;
                            // Only the first matching child is ever touched; any further elements
                            // with this name are left as they are by set and unset alike.
                            target = (SimpleValue)get_store().find_element_user(XASETTRANSACTIONTIMEOUT$20, 0);
                            // A missing element is created here, so calling a setter is what makes
                            // the element appear in the document; afterwards the matching isSet
                            // method returns true.
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_element_user(XASETTRANSACTIONTIMEOUT$20);
                            }
                            // Every value, including the timeout, is kept as text; no number check
                            // is made here, so a string such as "abc" is stored as given.
                            target.setStringValue(xaSetTransactionTimeout);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "xa-set-transaction-timeout" element
                     */
                    public void xsetXaSetTransactionTimeout(XmlString xaSetTransactionTimeout)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            // This is the same lookup as the string setter, but the element comes
                            // back as an XmlString so that the whole typed value can be copied in
                            // with set.
                            target = (XmlString)get_store().find_element_user(XASETTRANSACTIONTIMEOUT$20, 0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_element_user(XASETTRANSACTIONTIMEOUT$20);
                            }
                            // The value of the given XmlString is copied into the element in the
                            // store; the argument itself is not attached to the document.
                            target.set(xaSetTransactionTimeout);
                        }
                    }
                    
                    /**
                     * Unsets the "xa-set-transaction-timeout" element
                     */
                    public void unsetXaSetTransactionTimeout()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // This removes only the first element with this name, at index 0; with
                            // duplicates, one call leaves the rest behind and isSet stays true.
                            get_store().remove_element(XASETTRANSACTIONTIMEOUT$20, 0);
                        }
                    }
                    
                    /**
                     * Gets the "xa-transaction-timeout" element
                     */
                    public String getXaTransactionTimeout()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // When the element is absent this returns null rather than an empty
                            // string, so callers can tell "never set" from "set to empty".
                            target = (SimpleValue)get_store().find_element_user(XATRANSACTIONTIMEOUT$22, 0);
                            if (target == null)
                            {
                                // Null here means the element is missing; an element that is
                                // present but empty gives back "" from getStringValue instead.
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "xa-transaction-timeout" element
                     */
                    public XmlString xgetXaTransactionTimeout()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(XATRANSACTIONTIMEOUT$22, 0);
                            // This may be null when the element is absent; unlike the setters,
                            // this getter never creates the element.
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "xa-transaction-timeout" element
                     */
                    public boolean isSetXaTransactionTimeout()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Presence is counted, not checked for content, so an element set to
                            // an empty string still counts as set.
                            return get_store().count_elements(XATRANSACTIONTIMEOUT$22) != 0;
                        }
                    }
                    
                    /**
                     * Sets the "xa-transaction-timeout" element
                     */
                    public void setXaTransactionTimeout(String xaTransactionTimeout)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_element_user(XATRANSACTIONTIMEOUT$22, 0);
                            if (target == null)
                            {
                                // The element is added only when none exists, so calling the
                                // setter again overwrites the first element in place instead of
                                // adding duplicates.
                                target = (SimpleValue)get_store().add_element_user(XATRANSACTIONTIMEOUT$22);
                            }
                            target.setStringValue(xaTransactionTimeout);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "xa-transaction-timeout" element
                     */
                    public void xsetXaTransactionTimeout(XmlString xaTransactionTimeout)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(XATRANSACTIONTIMEOUT$22, 0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_element_user(XATRANSACTIONTIMEOUT$22);
                            }
                            target.set(xaTransactionTimeout);
                        }
                    }
                    
                    /**
                     * Unsets the "xa-transaction-timeout" element
                     */
                    public void unsetXaTransactionTimeout()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Once removed, getXaTransactionTimeout returns null and
                            // xgetXaTransactionTimeout returns null until a setter adds the
                            // element again.
                            get_store().remove_element(XATRANSACTIONTIMEOUT$22, 0);
                        }
                    }
                }
                
                /**
                 * An XML connection-check-params element.
                 *
                 * This is a complex type.
                 */
                public static class ConnectionCheckParamsImpl extends XmlComplexContentImpl implements ConnectionCheckParams
                {
                    /**
                     * The schema type passed in is handed to the base class, which uses it to type
                     * the store behind this object.
                     */
                    public ConnectionCheckParamsImpl(SchemaType sType)
                    {
                        super(sType);
                    }
                    
                    /**
                     * The $-suffixed indexes are even numbers that increase in schema order; new
                     * names must keep this pattern so that existing ones are not renumbered.
                     */
                    private static final QName TABLENAME$0 = 
                        new QName("", "table-name");
                    private static final QName CHECKONRESERVEENABLED$2 = 
                        new QName("", "check-on-reserve-enabled");
                    private static final QName CHECKONRELEASEENABLED$4 = 
                        new QName("", "check-on-release-enabled");
                    private static final QName REFRESHMINUTES$6 = 
                        new QName("", "refresh-minutes");
                    private static final QName CHECKONCREATEENABLED$8 = 
                        new QName("", "check-on-create-enabled");
                    /**
                     * The unit is in the element name, not in the code; the value is stored and
                     * returned as plain text with no conversion, so "30" stays "30".
                     */
                    private static final QName CONNECTIONRESERVETIMEOUTSECONDS$10 = 
                        new QName("", "connection-reserve-timeout-seconds");
                    private static final QName CONNECTIONCREATIONRETRYFREQUENCYSECONDS$12 = 
                        new QName("", "connection-creation-retry-frequency-seconds");
                    private static final QName INACTIVECONNECTIONTIMEOUTSECONDS$14 = 
                        new QName("", "inactive-connection-timeout-seconds");
                    private static final QName TESTFREQUENCYSECONDS$16 = 
                        new QName("", "test-frequency-seconds");
                    /**
                     * This name is declared, but no accessor for it appears in this class.
                     */
                    private static final QName INITSQL$18 = 
                        new QName("", "init-sql");
                    
                    /**
                     * Gets the "table-name" element
                     */
                    public String getTableName()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // As with every getter in this class, only the first "table-name"
                            // child is read.
                            target = (SimpleValue)get_store().find_element_user(TABLENAME$0, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "table-name" element
                     */
                    public XmlString xgetTableName()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(TABLENAME$0, 0);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "table-name" element
                     */
                    public boolean isSetTableName()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // A nonzero count means at least one element is present; with
                            // duplicates the count can be above 1 and this still returns true.
                            return get_store().count_elements(TABLENAME$0) != 0;
                        }
                    }
                    
                    /**
                     * Sets the "table-name" element
                     */
                    public void setTableName(String tableName)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_element_user(TABLENAME$0, 0);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_element_user(TABLENAME$0);
                            }
                            // The flag-like "enabled" elements below are stored the same way as
                            // free text; "true" and "yes" are both kept unchanged.
                            target.setStringValue(tableName);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "table-name" element
                     */
                    public void xsetTableName(XmlString tableName)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(TABLENAME$0, 0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_element_user(TABLENAME$0);
                            }
                            // This copies the value of the given XmlString into the element in the
                            // store, creating the element first if it is missing.
                            target.set(tableName);
                        }
                    }
                    
                    /**
                     * Unsets the "table-name" element
                     */
                    public void unsetTableName()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Only the first matching element is removed; nothing happens to the
                            // other fields of this object.
                            get_store().remove_element(TABLENAME$0, 0);
                        }
                    }
                    
                    /**
                     * Gets the "check-on-reserve-enabled" element
                     */
                    public String getCheckOnReserveEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Although the name reads like a boolean, the element is handled as a
                            // string, so callers must parse it themselves.
                            target = (SimpleValue)get_store().find_element_user(CHECKONRESERVEENABLED$2, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            // Whitespace and case are returned as stored; no normalizing to true
                            // or false is done.
                            return target.getStringValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "check-on-reserve-enabled" element
                     */
                    public XmlString xgetCheckOnReserveEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(CHECKONRESERVEENABLED$2, 0);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "check-on-reserve-enabled" element
                     */
                    public boolean isSetCheckOnReserveEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().count_elements(CHECKONRESERVEENABLED$2) != 0;
                        }
                    }
                    
                    /**
                     * Sets the "check-on-reserve-enabled" element
                     */
                    public void setCheckOnReserveEnabled(String checkOnReserveEnabled)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_element_user(CHECKONRESERVEENABLED$2, 0);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_element_user(CHECKONRESERVEENABLED$2);
                            }
                            // Any string is accepted, including an empty one, and is written as
                            // the text of the element.
                            target.setStringValue(checkOnReserveEnabled);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "check-on-reserve-enabled" element
                     */
                    public void xsetCheckOnReserveEnabled(XmlString checkOnReserveEnabled)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(CHECKONRESERVEENABLED$2, 0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_element_user(CHECKONRESERVEENABLED$2);
                            }
                            target.set(checkOnReserveEnabled);
                        }
                    }
                    
                    /**
                     * Unsets the "check-on-reserve-enabled" element
                     */
                    public void unsetCheckOnReserveEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Afterwards isSetCheckOnReserveEnabled returns false, provided there
                            // were no duplicate elements.
                            get_store().remove_element(CHECKONRESERVEENABLED$2, 0);
                        }
                    }
                    
                    /**
                     * Gets the "check-on-release-enabled" element
                     */
                    public String getCheckOnReleaseEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Read under the monitor so that a concurrent unset cannot remove the
                            // element between the find and the value read.
                            target = (SimpleValue)get_store().find_element_user(CHECKONRELEASEENABLED$4, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "check-on-release-enabled" element
                     */
                    public XmlString xgetCheckOnReleaseEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(CHECKONRELEASEENABLED$4, 0);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "check-on-release-enabled" element
                     */
                    public boolean isSetCheckOnReleaseEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().count_elements(CHECKONRELEASEENABLED$4) != 0;
                        }
                    }
                    
                    /**
                     * Sets the "check-on-release-enabled" element
                     */
                    public void setCheckOnReleaseEnabled(String checkOnReleaseEnabled)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_element_user(CHECKONRELEASEENABLED$4, 0);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_element_user(CHECKONRELEASEENABLED$4);
                            }
                            // The stored text replaces any earlier value of the first element; no
                            // other element is changed.
                            target.setStringValue(checkOnReleaseEnabled);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "check-on-release-enabled" element
                     */
                    public void xsetCheckOnReleaseEnabled(XmlString checkOnReleaseEnabled)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(CHECKONRELEASEENABLED$4, 0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_element_user(CHECKONRELEASEENABLED$4);
                            }
                            target.set(checkOnReleaseEnabled);
                        }
                    }
                    
                    /**
                     * Unsets the "check-on-release-enabled" element
                     */
                    public void unsetCheckOnReleaseEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_element(CHECKONRELEASEENABLED$4, 0);
                        }
                    }
                    
                    /**
                     * Gets the "refresh-minutes" element
                     */
                    public String getRefreshMinutes()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // The minutes value stays text; converting "5" to a number is left to
                            // the caller.
                            target = (SimpleValue)get_store().find_element_user(REFRESHMINUTES$6, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "refresh-minutes" element
                     */
                    public XmlString xgetRefreshMinutes()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(REFRESHMINUTES$6, 0);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "refresh-minutes" element
                     */
                    public boolean isSetRefreshMinutes()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().count_elements(REFRESHMINUTES$6) != 0;
                        }
                    }
                    
                    /**
                     * Sets the "refresh-minutes" element
                     */
                    public void setRefreshMinutes(String refreshMinutes)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_element_user(REFRESHMINUTES$6, 0);
                            if (target == null)
                            {
                                // This is created only on the first set, so repeated sets keep a
                                // single element.
                                target = (SimpleValue)get_store().add_element_user(REFRESHMINUTES$6);
                            }
                            target.setStringValue(refreshMinutes);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "refresh-minutes" element
                     */
                    public void xsetRefreshMinutes(XmlString refreshMinutes)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(REFRESHMINUTES$6, 0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_element_user(REFRESHMINUTES$6);
                            }
                            target.set(refreshMinutes);
                        }
                    }
                    
                    /**
                     * Unsets the "refresh-minutes" element
                     */
                    public void unsetRefreshMinutes()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_element(REFRESHMINUTES$6, 0);
                        }
                    }
                    
                    /**
                     * Gets the "check-on-create-enabled" element
                     */
                    public String getCheckOnCreateEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // A null result means the element is absent; a present but empty
                            // element yields "".
                            target = (SimpleValue)get_store().find_element_user(CHECKONCREATEENABLED$8, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "check-on-create-enabled" element
                     */
                    public XmlString xgetCheckOnCreateEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(CHECKONCREATEENABLED$8, 0);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "check-on-create-enabled" element
                     */
                    public boolean isSetCheckOnCreateEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().count_elements(CHECKONCREATEENABLED$8) != 0;
                        }
                    }
                    
                    /**
                     * Sets the "check-on-create-enabled" element
                     */
                    public void setCheckOnCreateEnabled(String checkOnCreateEnabled)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_element_user(CHECKONCREATEENABLED$8, 0);
                            if (target == null)
                            {
                                // Adding the element also makes isSetCheckOnCreateEnabled return
                                // true from now on.
                                target = (SimpleValue)get_store().add_element_user(CHECKONCREATEENABLED$8);
                            }
                            target.setStringValue(checkOnCreateEnabled);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "check-on-create-enabled" element
                     */
                    public void xsetCheckOnCreateEnabled(XmlString checkOnCreateEnabled)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(CHECKONCREATEENABLED$8, 0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_element_user(CHECKONCREATEENABLED$8);
                            }
                            target.set(checkOnCreateEnabled);
                        }
                    }
                    
                    /**
                     * Unsets the "check-on-create-enabled" element
                     */
                    public void unsetCheckOnCreateEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_element(CHECKONCREATEENABLED$8, 0);
                        }
                    }
                    
                    /**
                     * Gets the "connection-reserve-timeout-seconds" element
                     */
                    public String getConnectionReserveTimeoutSeconds()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // The seconds are kept as text; for example "30" is stored and
                            // returned as "30" with no range check.
                            target = (SimpleValue)get_store().find_element_user(CONNECTIONRESERVETIMEOUTSECONDS$10, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "connection-reserve-timeout-seconds" element
                     */
                    public XmlString xgetConnectionReserveTimeoutSeconds()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(CONNECTIONRESERVETIMEOUTSECONDS$10, 0);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "connection-reserve-timeout-seconds" element
                     */
                    public boolean isSetConnectionReserveTimeoutSeconds()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().count_elements(CONNECTIONRESERVETIMEOUTSECONDS$10) != 0;
                        }
                    }
                    
                    /**
                     * Sets the "connection-reserve-timeout-seconds" element
                     */
                    public void setConnectionReserveTimeoutSeconds(String connectionReserveTimeoutSeconds)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_element_user(CONNECTIONRESERVETIMEOUTSECONDS$10, 0);
                            if (target == null)
                            {
                                // No lower or upper limit is enforced here, so "0" or "-1" is
                                // stored as written.
                                target = (SimpleValue)get_store().add_element_user(CONNECTIONRESERVETIMEOUTSECONDS$10);
                            }
                            target.setStringValue(connectionReserveTimeoutSeconds);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "connection-reserve-timeout-seconds" element
                     */
                    public void xsetConnectionReserveTimeoutSeconds(XmlString connectionReserveTimeoutSeconds)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(CONNECTIONRESERVETIMEOUTSECONDS$10, 0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_element_user(CONNECTIONRESERVETIMEOUTSECONDS$10);
                            }
                            target.set(connectionReserveTimeoutSeconds);
                        }
                    }
                    
                    /**
                     * Unsets the "connection-reserve-timeout-seconds" element
                     */
                    public void unsetConnectionReserveTimeoutSeconds()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_element(CONNECTIONRESERVETIMEOUTSECONDS$10, 0);
                        }
                    }
                    
                    /**
                     * Gets the "connection-creation-retry-frequency-seconds" element
                     */
                    public String getConnectionCreationRetryFrequencySeconds()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // The frequency value is read as text and is not converted from
                            // seconds.
                            target = (SimpleValue)get_store().find_element_user(CONNECTIONCREATIONRETRYFREQUENCYSECONDS$12, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "connection-creation-retry-frequency-seconds" element
                     */
                    public XmlString xgetConnectionCreationRetryFrequencySeconds()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(CONNECTIONCREATIONRETRYFREQUENCYSECONDS$12, 0);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "connection-creation-retry-frequency-seconds" element
                     */
                    public boolean isSetConnectionCreationRetryFrequencySeconds()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().count_elements(CONNECTIONCREATIONRETRYFREQUENCYSECONDS$12) != 0;
                        }
                    }
                    
                    /**
                     * Sets the "connection-creation-retry-frequency-seconds" element
                     */
                    public void setConnectionCreationRetryFrequencySeconds(String connectionCreationRetryFrequencySeconds)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_element_user(CONNECTIONCREATIONRETRYFREQUENCYSECONDS$12, 0);
                            if (target == null)
                            {
                                // This adds the element only when it is missing, so only one copy
                                // is kept across repeated sets.
                                target = (SimpleValue)get_store().add_element_user(CONNECTIONCREATIONRETRYFREQUENCYSECONDS$12);
                            }
                            target.setStringValue(connectionCreationRetryFrequencySeconds);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "connection-creation-retry-frequency-seconds" element
                     */
                    public void xsetConnectionCreationRetryFrequencySeconds(XmlString connectionCreationRetryFrequencySeconds)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(CONNECTIONCREATIONRETRYFREQUENCYSECONDS$12, 0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_element_user(CONNECTIONCREATIONRETRYFREQUENCYSECONDS$12);
                            }
                            target.set(connectionCreationRetryFrequencySeconds);
                        }
                    }
                    
                    /**
                     * Unsets the "connection-creation-retry-frequency-seconds" element
                     */
                    public void unsetConnectionCreationRetryFrequencySeconds()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_element(CONNECTIONCREATIONRETRYFREQUENCYSECONDS$12, 0);
                        }
                    }
                    
                    /**
                     * Gets the "inactive-connection-timeout-seconds" element
                     */
                    public String getInactiveConnectionTimeoutSeconds()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // When the element is absent this returns null rather than a default
                            // timeout.
                            target = (SimpleValue)get_store().find_element_user(INACTIVECONNECTIONTIMEOUTSECONDS$14, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "inactive-connection-timeout-seconds" element
                     */
                    public XmlString xgetInactiveConnectionTimeoutSeconds()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(INACTIVECONNECTIONTIMEOUTSECONDS$14, 0);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "inactive-connection-timeout-seconds" element
                     */
                    public boolean isSetInactiveConnectionTimeoutSeconds()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().count_elements(INACTIVECONNECTIONTIMEOUTSECONDS$14) != 0;
                        }
                    }
                    
                    /**
                     * Sets the "inactive-connection-timeout-seconds" element
                     */
                    public void setInactiveConnectionTimeoutSeconds(String inactiveConnectionTimeoutSeconds)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_element_user(INACTIVECONNECTIONTIMEOUTSECONDS$14, 0);
                            if (target == null)
                            {
                                // The element is created on demand; the value is written as text,
                                // just like the other seconds fields.
                                target = (SimpleValue)get_store().add_element_user(INACTIVECONNECTIONTIMEOUTSECONDS$14);
                            }
                            target.setStringValue(inactiveConnectionTimeoutSeconds);
                        }
                    }
                    
                }
            }
        }
    }
}
