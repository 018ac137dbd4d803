package com.bea.wlw.config.j2ee.impl;
import com.bea.wlw.config.j2ee.WeblogicApplicationDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * Bean for the document root. Each nested Impl class below handles one element level, going down
 * from weblogic-application to the pool size and XA settings.
 */
public class WeblogicApplicationDocumentImpl extends XmlComplexContentImpl implements WeblogicApplicationDocument
{

    public static class WeblogicApplicationImpl extends XmlComplexContentImpl implements WeblogicApplicationDocument.WeblogicApplication
    {

        public static class JdbcConnectionPoolImpl extends XmlComplexContentImpl implements WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool
        {


            public static class PoolParamsImpl extends XmlComplexContentImpl implements WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams
            {

                /**
                 * Bean for the size-params element. It has eight optional string-valued children,
                 * and each one gets the same get, xget, isSet, set, xset and unset group.
                 */
                public static class SizeParamsImpl extends XmlComplexContentImpl implements WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.SizeParams
                {
                    /**
                     * The schema type comes from the caller and is passed straight to the base
                     * class. It decides how the store validates and creates child nodes.
                     */
                    public SizeParamsImpl(SchemaType sType)
                    {
                        super(sType);
                    }

                    /**
                     * Every element name here uses the empty namespace, so these accessors only
                     * match unqualified child elements with exactly these local names. A child
                     * element with the same local name in any namespace is a different QName and
                     * is never seen.
                     */
                    private static final QName INITIALCAPACITY$0 = new QName("", "initial-capacity");
                    private static final QName MAXCAPACITY$2 = new QName("", "max-capacity");
                    private static final QName CAPACITYINCREMENT$4 = new QName("", "capacity-increment");
                    private static final QName SHRINKINGENABLED$6 = new QName("", "shrinking-enabled");
                    private static final QName SHRINKPERIODMINUTES$8 = new QName("", "shrink-period-minutes");
                    private static final QName SHRINKFREQUENCYSECONDS$10 = new QName("", "shrink-frequency-seconds");
                    private static final QName HIGHESTNUMWAITERS$12 = new QName("", "highest-num-waiters");
                    private static final QName HIGHESTNUMUNAVAILABLE$14 = new QName("", "highest-num-unavailable");

                    /**
                     * Returns the text of the first initial-capacity child, or null when there is
                     * none.
                     */
                    public String getInitialCapacity()
                    {
                        // All reads and writes take the lock from monitor() before touching the
                        // store. This keeps a find followed by an add atomic against other threads
                        // using the same document.
                        synchronized (monitor())
                        {
                            // check_orphaned runs before get_store() so that a detached bean fails
                            // here instead of reading from or writing to a store it no longer
                            // belongs to.
                            check_orphaned();
                            SimpleValue target = null;
                            // Index 0 means only the first matching child is read. If the document
                            // holds several initial-capacity elements, the later ones are ignored
                            // by every accessor in this class.
                            target = (SimpleValue)get_store().find_element_user(INITIALCAPACITY$0, 0);
                            if (target == null)
                            {
                                // A missing element gives null, not an empty string. Callers must
                                // use null, or isSetInitialCapacity, to tell "absent" apart from
                                // "present but empty".
                                return null;
                            }
                            // The value comes back as raw text, even though the name suggests a
                            // number. Parsing and range checks are left to the caller.
                            return target.getStringValue();
                        }
                    }

                    public XmlString xgetInitialCapacity()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(INITIALCAPACITY$0, 0);
                            // Returns the live typed node rather than a copy, or null when the
                            // element is absent. Changes made through the returned XmlString go
                            // straight into the document.
                            return target;
                        }
                    }

                    public boolean isSetInitialCapacity()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // This counts every occurrence, not just the first. It is true exactly
                            // when getInitialCapacity would return non-null.
                            return get_store().count_elements(INITIALCAPACITY$0) != 0;
                        }
                    }

                    public void setInitialCapacity(String initialCapacity)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Looking up the element first makes repeated calls overwrite one
                            // element instead of appending a new one each time. The element count
                            // stays at one.
                            target = (SimpleValue)get_store().find_element_user(INITIALCAPACITY$0, 0);
                            if (target == null)
                            {
                                // The element is only created when none exists. This is why set
                                // works the same on a fresh bean and on one that was parsed from a
                                // file.
                                target = (SimpleValue)get_store().add_element_user(INITIALCAPACITY$0);
                            }
                            // The text is stored as given, with no numeric check. A value such as
                            // "abc" is accepted here.
                            target.setStringValue(initialCapacity);
                        }
                    }

                    public void xsetInitialCapacity(XmlString initialCapacity)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            // Same find-or-add order as the string setter. The difference is that
                            // the typed value is copied in with set(), not passed as text.
                            target = (XmlString)get_store().find_element_user(INITIALCAPACITY$0, 0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_element_user(INITIALCAPACITY$0);
                            }
                            // set() copies the content of the argument into the existing node. The
                            // argument itself does not become attached to the document.
                            target.set(initialCapacity);
                        }
                    }

                    public void unsetInitialCapacity()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Only the first initial-capacity element is removed. If duplicates
                            // exist, isSetInitialCapacity can still be true afterward.
                            get_store().remove_element(INITIALCAPACITY$0, 0);
                        }
                    }

                    public String getMaxCapacity()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Like the other getters, this reads only the first max-capacity
                            // element and returns null when it is absent. The text is not compared
                            // with initial-capacity or checked in any way.
                            target = (SimpleValue)get_store().find_element_user(MAXCAPACITY$2, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    public XmlString xgetMaxCapacity()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(MAXCAPACITY$2, 0);
                            return target;
                        }
                    }

                    public boolean isSetMaxCapacity()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().count_elements(MAXCAPACITY$2) != 0;
                        }
                    }

                    public void setMaxCapacity(String maxCapacity)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Find-or-add keeps at most one max-capacity element that this class
                            // writes to.
                            target = (SimpleValue)get_store().find_element_user(MAXCAPACITY$2, 0);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_element_user(MAXCAPACITY$2);
                            }
                            target.setStringValue(maxCapacity);
                        }
                    }

                    public void xsetMaxCapacity(XmlString maxCapacity)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(MAXCAPACITY$2, 0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_element_user(MAXCAPACITY$2);
                            }
                            target.set(maxCapacity);
                        }
                    }

                    public void unsetMaxCapacity()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Removes only the first max-capacity element, if one is present.
                            get_store().remove_element(MAXCAPACITY$2, 0);
                        }
                    }

                    public String getCapacityIncrement()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Reads only the first capacity-increment element. The value is raw
                            // text, and null means the element is absent.
                            target = (SimpleValue)get_store().find_element_user(CAPACITYINCREMENT$4, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    public XmlString xgetCapacityIncrement()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(CAPACITYINCREMENT$4, 0);
                            return target;
                        }
                    }

                    public boolean isSetCapacityIncrement()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().count_elements(CAPACITYINCREMENT$4) != 0;
                        }
                    }

                    public void setCapacityIncrement(String capacityIncrement)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Find-or-add, so that repeated calls update a single element.
                            target = (SimpleValue)get_store().find_element_user(CAPACITYINCREMENT$4, 0);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_element_user(CAPACITYINCREMENT$4);
                            }
                            target.setStringValue(capacityIncrement);
                        }
                    }

                    public void xsetCapacityIncrement(XmlString capacityIncrement)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(CAPACITYINCREMENT$4, 0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_element_user(CAPACITYINCREMENT$4);
                            }
                            target.set(capacityIncrement);
                        }
                    }

                    public void unsetCapacityIncrement()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_element(CAPACITYINCREMENT$4, 0);
                        }
                    }

                    public String getShrinkingEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // The value is returned as a plain string, not a boolean. Text such as
                            // "true" or "1" comes back exactly as written in the document.
                            target = (SimpleValue)get_store().find_element_user(SHRINKINGENABLED$6, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    public XmlString xgetShrinkingEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(SHRINKINGENABLED$6, 0);
                            return target;
                        }
                    }

                    public boolean isSetShrinkingEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().count_elements(SHRINKINGENABLED$6) != 0;
                        }
                    }

                    public void setShrinkingEnabled(String shrinkingEnabled)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_element_user(SHRINKINGENABLED$6, 0);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_element_user(SHRINKINGENABLED$6);
                            }
                            // Any string is stored. Nothing here limits the value to a boolean
                            // form.
                            target.setStringValue(shrinkingEnabled);
                        }
                    }

                    public void xsetShrinkingEnabled(XmlString shrinkingEnabled)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(SHRINKINGENABLED$6, 0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_element_user(SHRINKINGENABLED$6);
                            }
                            target.set(shrinkingEnabled);
                        }
                    }

                    public void unsetShrinkingEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_element(SHRINKINGENABLED$6, 0);
                        }
                    }

                    public String getShrinkPeriodMinutes()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // The unit lives only in the element name. The value is text and is
                            // not converted into minutes or anything else.
                            target = (SimpleValue)get_store().find_element_user(SHRINKPERIODMINUTES$8, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    public XmlString xgetShrinkPeriodMinutes()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(SHRINKPERIODMINUTES$8, 0);
                            return target;
                        }
                    }

                    public boolean isSetShrinkPeriodMinutes()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().count_elements(SHRINKPERIODMINUTES$8) != 0;
                        }
                    }

                    public void setShrinkPeriodMinutes(String shrinkPeriodMinutes)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_element_user(SHRINKPERIODMINUTES$8, 0);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_element_user(SHRINKPERIODMINUTES$8);
                            }
                            target.setStringValue(shrinkPeriodMinutes);
                        }
                    }

                    public void xsetShrinkPeriodMinutes(XmlString shrinkPeriodMinutes)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(SHRINKPERIODMINUTES$8, 0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_element_user(SHRINKPERIODMINUTES$8);
                            }
                            target.set(shrinkPeriodMinutes);
                        }
                    }

                    public void unsetShrinkPeriodMinutes()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_element(SHRINKPERIODMINUTES$8, 0);
                        }
                    }

                    public String getShrinkFrequencySeconds()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // The unit lives only in the element name. The value is text and is
                            // not converted into seconds.
                            target = (SimpleValue)get_store().find_element_user(SHRINKFREQUENCYSECONDS$10, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    public XmlString xgetShrinkFrequencySeconds()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(SHRINKFREQUENCYSECONDS$10, 0);
                            return target;
                        }
                    }

                    public boolean isSetShrinkFrequencySeconds()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().count_elements(SHRINKFREQUENCYSECONDS$10) != 0;
                        }
                    }

                    public void setShrinkFrequencySeconds(String shrinkFrequencySeconds)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_element_user(SHRINKFREQUENCYSECONDS$10, 0);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_element_user(SHRINKFREQUENCYSECONDS$10);
                            }
                            target.setStringValue(shrinkFrequencySeconds);
                        }
                    }

                    public void xsetShrinkFrequencySeconds(XmlString shrinkFrequencySeconds)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(SHRINKFREQUENCYSECONDS$10, 0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_element_user(SHRINKFREQUENCYSECONDS$10);
                            }
                            target.set(shrinkFrequencySeconds);
                        }
                    }

                    public void unsetShrinkFrequencySeconds()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_element(SHRINKFREQUENCYSECONDS$10, 0);
                        }
                    }

                    public String getHighestNumWaiters()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Reads only the first highest-num-waiters element. Null means the
                            // element is absent.
                            target = (SimpleValue)get_store().find_element_user(HIGHESTNUMWAITERS$12, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    public XmlString xgetHighestNumWaiters()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(HIGHESTNUMWAITERS$12, 0);
                            return target;
                        }
                    }

                    public boolean isSetHighestNumWaiters()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().count_elements(HIGHESTNUMWAITERS$12) != 0;
                        }
                    }

                    public void setHighestNumWaiters(String highestNumWaiters)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_element_user(HIGHESTNUMWAITERS$12, 0);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_element_user(HIGHESTNUMWAITERS$12);
                            }
                            target.setStringValue(highestNumWaiters);
                        }
                    }

                    public void xsetHighestNumWaiters(XmlString highestNumWaiters)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(HIGHESTNUMWAITERS$12, 0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_element_user(HIGHESTNUMWAITERS$12);
                            }
                            target.set(highestNumWaiters);
                        }
                    }

                    public void unsetHighestNumWaiters()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_element(HIGHESTNUMWAITERS$12, 0);
                        }
                    }

                    public String getHighestNumUnavailable()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Reads only the first highest-num-unavailable element. Null means the
                            // element is absent.
                            target = (SimpleValue)get_store().find_element_user(HIGHESTNUMUNAVAILABLE$14, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    public XmlString xgetHighestNumUnavailable()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(HIGHESTNUMUNAVAILABLE$14, 0);
                            return target;
                        }
                    }

                    public boolean isSetHighestNumUnavailable()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().count_elements(HIGHESTNUMUNAVAILABLE$14) != 0;
                        }
                    }

                    public void setHighestNumUnavailable(String highestNumUnavailable)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_element_user(HIGHESTNUMUNAVAILABLE$14, 0);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_element_user(HIGHESTNUMUNAVAILABLE$14);
                            }
                            target.setStringValue(highestNumUnavailable);
                        }
                    }

                    public void xsetHighestNumUnavailable(XmlString highestNumUnavailable)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(HIGHESTNUMUNAVAILABLE$14, 0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_element_user(HIGHESTNUMUNAVAILABLE$14);
                            }
                            target.set(highestNumUnavailable);
                        }
                    }

                    public void unsetHighestNumUnavailable()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_element(HIGHESTNUMUNAVAILABLE$14, 0);
                        }
                    }
                }


                /**
                 * Bean for the xa-params element. It uses the same accessor pattern as
                 * SizeParamsImpl, with twelve element names declared. Only the first two have
                 * accessors here.
                 */
                public static class XaParamsImpl extends XmlComplexContentImpl implements WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.XaParams
                {
                    public XaParamsImpl(SchemaType sType)
                    {
                        super(sType);
                    }

                    /**
                     * These names are also unqualified. Every one is a separate optional child
                     * element that holds string content.
                     */
                    private static final QName DEBUGLEVEL$0 = new QName("", "debug-level");
                    private static final QName KEEPCONNUNTILTXCOMPLETEENABLED$2 = new QName("", "keep-conn-until-tx-complete-enabled");
                    private static final QName ENDONLYONCEENABLED$4 = new QName("", "end-only-once-enabled");
                    private static final QName RECOVERONLYONCEENABLED$6 = new QName("", "recover-only-once-enabled");
                    private static final QName TXCONTEXTONCLOSENEEDED$8 = new QName("", "tx-context-on-close-needed");
                    private static final QName NEWCONNFORCOMMITENABLED$10 = new QName("", "new-conn-for-commit-enabled");
                    private static final QName PREPAREDSTATEMENTCACHESIZE$12 = new QName("", "prepared-statement-cache-size");
                    private static final QName KEEPLOGICALCONNOPENONRELEASE$14 = new QName("", "keep-logical-conn-open-on-release");
                    private static final QName LOCALTRANSACTIONSUPPORTED$16 = new QName("", "local-transaction-supported");
                    private static final QName RESOURCEHEALTHMONITORINGENABLED$18 = new QName("", "resource-health-monitoring-enabled");
                    private static final QName XASETTRANSACTIONTIMEOUT$20 = new QName("", "xa-set-transaction-timeout");
                    private static final QName XATRANSACTIONTIMEOUT$22 = new QName("", "xa-transaction-timeout");

                    public String getDebugLevel()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Reads only the first debug-level element. Null means it is absent,
                            // and the text is not interpreted as a level number.
                            target = (SimpleValue)get_store().find_element_user(DEBUGLEVEL$0, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    public XmlString xgetDebugLevel()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            // This is the live node, or null when the element is absent. Writes
                            // through it change the document directly.
                            target = (XmlString)get_store().find_element_user(DEBUGLEVEL$0, 0);
                            return target;
                        }
                    }

                    public boolean isSetDebugLevel()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // True when at least one debug-level element exists.
                            return get_store().count_elements(DEBUGLEVEL$0) != 0;
                        }
                    }

                    public void setDebugLevel(String debugLevel)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Find-or-add, so that at most one debug-level element is written.
                            target = (SimpleValue)get_store().find_element_user(DEBUGLEVEL$0, 0);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_element_user(DEBUGLEVEL$0);
                            }
                            target.setStringValue(debugLevel);
                        }
                    }

                    public void xsetDebugLevel(XmlString debugLevel)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            // Same find-or-add order, with the typed value copied in through
                            // set().
                            target = (XmlString)get_store().find_element_user(DEBUGLEVEL$0, 0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_element_user(DEBUGLEVEL$0);
                            }
                            target.set(debugLevel);
                        }
                    }

                    public void unsetDebugLevel()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Removes the first debug-level element only.
                            get_store().remove_element(DEBUGLEVEL$0, 0);
                        }
                    }

                    public String getKeepConnUntilTxCompleteEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Reads only the first keep-conn-until-tx-complete-enabled element.
                            // The value is raw text, so any boolean form is left for the caller to
                            // interpret.
                            target = (SimpleValue)get_store().find_element_user(KEEPCONNUNTILTXCOMPLETEENABLED$2, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    public XmlString xgetKeepConnUntilTxCompleteEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            // Live node or null, following the same rules as the other typed
                            // getters.
                            target = (XmlString)get_store().find_element_user(KEEPCONNUNTILTXCOMPLETEENABLED$2, 0);
                            return target;
                        }
                    }

                    public boolean isSetKeepConnUntilTxCompleteEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Counts every keep-conn-until-tx-complete-enabled element, so
                            // duplicates still report true.
                            return get_store().count_elements(KEEPCONNUNTILTXCOMPLETEENABLED$2) != 0;
                        }
                    }
                }
            }
        }
    }
}
