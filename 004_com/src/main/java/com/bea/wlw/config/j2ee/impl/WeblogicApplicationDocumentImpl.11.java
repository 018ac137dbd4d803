package com.bea.wlw.config.j2ee.impl;
import com.bea.wlw.config.j2ee.WeblogicApplicationDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * Holds the nested element classes for a weblogic-application document; each nested type reads and
 * writes its child elements through the XmlBeans store of its own instance, not through fields.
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
             * An XML driver-params element.
             *
             * This is a complex type.
             */
            public static class DriverParamsImpl extends XmlComplexContentImpl implements DriverParams
            {
                /**
                 * An XML prepared-statement element.
                 *
                 * This is a complex type.
                 */
                public static class PreparedStatementImpl extends XmlComplexContentImpl implements PreparedStatement
                {
                    public PreparedStatementImpl(SchemaType sType)
                    {
                        // The schema type passed here decides which element and attribute names
                        // the store accepts, so it must be the prepared-statement type for the
                        // QName constants below to match.
                        super(sType);
                    }

                    /**
                     * Every child element is matched by a QName with an empty namespace URI, so
                     * these elements are looked up unqualified; an element written with a
                     * namespace would not be found by any accessor here.
                     */
                    private static final QName PROFILINGENABLED$0 = new QName("", "profiling-enabled");
                    /**
                     * The suffixes on these constant names run 0, 2, 4, and so on; they only keep
                     * the names distinct, and code goes by the QName value, not by the number.
                     */
                    private static final QName CACHEPROFILINGTHRESHOLD$2 = new QName("", "cache-profiling-threshold");
                    private static final QName CACHESIZE$4 = new QName("", "cache-size");
                    private static final QName PARAMETERLOGGINGENABLED$6 = new QName("", "parameter-logging-enabled");
                    private static final QName MAXPARAMETERLENGTH$8 = new QName("", "max-parameter-length");
                    /**
                     * All six children are plain strings at this level, so numeric-looking
                     * elements such as cache-size and max-parameter-length are read and written as
                     * text and never parsed or range-checked here.
                     */
                    private static final QName CACHETYPE$10 = new QName("", "cache-type");

                    /**
                     * Gets the "profiling-enabled" element
                     */
                    public String getProfilingEnabled()
                    {
                        // Every accessor locks the store's shared monitor for the whole
                        // find-then-act sequence, so another thread cannot add or remove the same
                        // element between the lookup and the write.
                        synchronized (monitor())
                        {
                            // Runs before any store access on every accessor, so an object
                            // detached from its document is rejected instead of reading or writing
                            // a store it no longer belongs to.
                            check_orphaned();
                            SimpleValue target = null;
                            // Index 0 means only the first profiling-enabled child is seen; if the
                            // document holds duplicates, the later ones are ignored by every
                            // accessor in this class.
                            target = (SimpleValue) get_store().find_element_user(PROFILINGENABLED$0, 0);
                            if (target == null)
                            {
                                // A missing element yields null, not an empty string, so callers
                                // can tell "absent" apart from "present but empty";
                                // isSetProfilingEnabled gives the same answer without fetching the
                                // value.
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    /**
                     * Gets (as xml) the "profiling-enabled" element
                     */
                    public XmlString xgetProfilingEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString) get_store().find_element_user(PROFILINGENABLED$0, 0);
                            // Returns the live store object itself, or null when the element is
                            // absent; changes made through the returned XmlString go straight into
                            // the document.
                            return target;
                        }
                    }

                    /**
                     * True if has "profiling-enabled" element
                     */
                    public boolean isSetProfilingEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // This counts all matching children, so it reports true even when only
                            // duplicates exist past the first, and the getters would still read
                            // index 0.
                            return get_store().count_elements(PROFILINGENABLED$0) != 0;
                        }
                    }

                    /**
                     * Sets the "profiling-enabled" element
                     */
                    public void setProfilingEnabled(String profilingEnabled)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Looks for an existing element before adding one, so repeated sets
                            // overwrite the first element in place instead of appending another
                            // copy.
                            target = (SimpleValue) get_store().find_element_user(PROFILINGENABLED$0, 0);
                            if (target == null)
                            {
                                // The element is created only on first set, so calling set on an
                                // absent element grows the document by exactly one child.
                                target = (SimpleValue) get_store().add_element_user(PROFILINGENABLED$0);
                            }
                            // Passing null here goes to the store's SimpleValue and does not
                            // remove the element; use unsetProfilingEnabled to drop it.
                            target.setStringValue(profilingEnabled);
                        }
                    }

                    /**
                     * Sets (as xml) the "profiling-enabled" element
                     */
                    public void xsetProfilingEnabled(XmlString profilingEnabled)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString) get_store().find_element_user(PROFILINGENABLED$0, 0);
                            if (target == null)
                            {
                                target = (XmlString) get_store().add_element_user(PROFILINGENABLED$0);
                            }
                            // Copies the content of the given XmlString into the store's element,
                            // so the argument stays a separate object and later changes to it do
                            // not reach the document.
                            target.set(profilingEnabled);
                        }
                    }

                    /**
                     * Unsets the "profiling-enabled" element
                     */
                    public void unsetProfilingEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Removes only the first matching element; with duplicates present,
                            // isSetProfilingEnabled can still return true afterwards.
                            get_store().remove_element(PROFILINGENABLED$0, 0);
                        }
                    }

                    /**
                     * Gets the "cache-profiling-threshold" element
                     */
                    public String getCacheProfilingThreshold()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Same first-match rule as profiling-enabled: only index 0 of
                            // cache-profiling-threshold is read or written.
                            target = (SimpleValue) get_store().find_element_user(CACHEPROFILINGTHRESHOLD$2, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    /**
                     * Gets (as xml) the "cache-profiling-threshold" element
                     */
                    public XmlString xgetCacheProfilingThreshold()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString) get_store().find_element_user(CACHEPROFILINGTHRESHOLD$2, 0);
                            return target;
                        }
                    }

                    /**
                     * True if has "cache-profiling-threshold" element
                     */
                    public boolean isSetCacheProfilingThreshold()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().count_elements(CACHEPROFILINGTHRESHOLD$2) != 0;
                        }
                    }

                    /**
                     * Sets the "cache-profiling-threshold" element
                     */
                    public void setCacheProfilingThreshold(String cacheProfilingThreshold)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue) get_store().find_element_user(CACHEPROFILINGTHRESHOLD$2, 0);
                            if (target == null)
                            {
                                // Adds the element only when none exists, so a document holds at
                                // most the one element this setter creates.
                                target = (SimpleValue) get_store().add_element_user(CACHEPROFILINGTHRESHOLD$2);
                            }
                            target.setStringValue(cacheProfilingThreshold);
                        }
                    }

                    /**
                     * Sets (as xml) the "cache-profiling-threshold" element
                     */
                    public void xsetCacheProfilingThreshold(XmlString cacheProfilingThreshold)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString) get_store().find_element_user(CACHEPROFILINGTHRESHOLD$2, 0);
                            if (target == null)
                            {
                                target = (XmlString) get_store().add_element_user(CACHEPROFILINGTHRESHOLD$2);
                            }
                            target.set(cacheProfilingThreshold);
                        }
                    }

                    /**
                     * Unsets the "cache-profiling-threshold" element
                     */
                    public void unsetCacheProfilingThreshold()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Drops only index 0, so any further cache-profiling-threshold
                            // elements remain.
                            get_store().remove_element(CACHEPROFILINGTHRESHOLD$2, 0);
                        }
                    }

                    /**
                     * Gets the "cache-size" element
                     */
                    public String getCacheSize()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // cache-size is returned as raw text; converting it to a number, and
                            // handling a non-numeric value, is up to the caller.
                            target = (SimpleValue) get_store().find_element_user(CACHESIZE$4, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    /**
                     * Gets (as xml) the "cache-size" element
                     */
                    public XmlString xgetCacheSize()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString) get_store().find_element_user(CACHESIZE$4, 0);
                            return target;
                        }
                    }

                    /**
                     * True if has "cache-size" element
                     */
                    public boolean isSetCacheSize()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().count_elements(CACHESIZE$4) != 0;
                        }
                    }

                    /**
                     * Sets the "cache-size" element
                     */
                    public void setCacheSize(String cacheSize)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue) get_store().find_element_user(CACHESIZE$4, 0);
                            if (target == null)
                            {
                                // The first set creates the cache-size element and later sets
                                // reuse it, so set stays idempotent as far as element count goes.
                                target = (SimpleValue) get_store().add_element_user(CACHESIZE$4);
                            }
                            target.setStringValue(cacheSize);
                        }
                    }

                    /**
                     * Sets (as xml) the "cache-size" element
                     */
                    public void xsetCacheSize(XmlString cacheSize)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString) get_store().find_element_user(CACHESIZE$4, 0);
                            if (target == null)
                            {
                                target = (XmlString) get_store().add_element_user(CACHESIZE$4);
                            }
                            target.set(cacheSize);
                        }
                    }

                    /**
                     * Unsets the "cache-size" element
                     */
                    public void unsetCacheSize()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Removes the first cache-size element only; any later duplicates are
                            // left in the document.
                            get_store().remove_element(CACHESIZE$4, 0);
                        }
                    }

                    /**
                     * Gets the "parameter-logging-enabled" element
                     */
                    public String getParameterLoggingEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // parameter-logging-enabled is kept as a string, so values such as
                            // "true" and "false" are not checked or normalised here.
                            target = (SimpleValue) get_store().find_element_user(PARAMETERLOGGINGENABLED$6, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    /**
                     * Gets (as xml) the "parameter-logging-enabled" element
                     */
                    public XmlString xgetParameterLoggingEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString) get_store().find_element_user(PARAMETERLOGGINGENABLED$6, 0);
                            return target;
                        }
                    }

                    /**
                     * True if has "parameter-logging-enabled" element
                     */
                    public boolean isSetParameterLoggingEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().count_elements(PARAMETERLOGGINGENABLED$6) != 0;
                        }
                    }

                    /**
                     * Sets the "parameter-logging-enabled" element
                     */
                    public void setParameterLoggingEnabled(String parameterLoggingEnabled)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue) get_store().find_element_user(PARAMETERLOGGINGENABLED$6, 0);
                            if (target == null)
                            {
                                // Created on demand, so the element appears in the document only
                                // after the first set.
                                target = (SimpleValue) get_store().add_element_user(PARAMETERLOGGINGENABLED$6);
                            }
                            target.setStringValue(parameterLoggingEnabled);
                        }
                    }

                    /**
                     * Sets (as xml) the "parameter-logging-enabled" element
                     */
                    public void xsetParameterLoggingEnabled(XmlString parameterLoggingEnabled)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString) get_store().find_element_user(PARAMETERLOGGINGENABLED$6, 0);
                            if (target == null)
                            {
                                target = (XmlString) get_store().add_element_user(PARAMETERLOGGINGENABLED$6);
                            }
                            target.set(parameterLoggingEnabled);
                        }
                    }

                    /**
                     * Unsets the "parameter-logging-enabled" element
                     */
                    public void unsetParameterLoggingEnabled()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Removes index 0 only; if the element is absent, the store decides
                            // what happens, and this method adds no check of its own.
                            get_store().remove_element(PARAMETERLOGGINGENABLED$6, 0);
                        }
                    }

                    /**
                     * Gets the "max-parameter-length" element
                     */
                    public String getMaxParameterLength()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // max-parameter-length is returned unparsed, so any length limit it
                            // stands for is applied only by whoever reads this string.
                            target = (SimpleValue) get_store().find_element_user(MAXPARAMETERLENGTH$8, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    /**
                     * Gets (as xml) the "max-parameter-length" element
                     */
                    public XmlString xgetMaxParameterLength()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString) get_store().find_element_user(MAXPARAMETERLENGTH$8, 0);
                            return target;
                        }
                    }

                    /**
                     * True if has "max-parameter-length" element
                     */
                    public boolean isSetMaxParameterLength()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().count_elements(MAXPARAMETERLENGTH$8) != 0;
                        }
                    }

                    /**
                     * Sets the "max-parameter-length" element
                     */
                    public void setMaxParameterLength(String maxParameterLength)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue) get_store().find_element_user(MAXPARAMETERLENGTH$8, 0);
                            if (target == null)
                            {
                                // Added on first set only, so a single max-parameter-length
                                // element is kept and rewritten on later calls.
                                target = (SimpleValue) get_store().add_element_user(MAXPARAMETERLENGTH$8);
                            }
                            target.setStringValue(maxParameterLength);
                        }
                    }

                    /**
                     * Sets (as xml) the "max-parameter-length" element
                     */
                    public void xsetMaxParameterLength(XmlString maxParameterLength)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString) get_store().find_element_user(MAXPARAMETERLENGTH$8, 0);
                            if (target == null)
                            {
                                target = (XmlString) get_store().add_element_user(MAXPARAMETERLENGTH$8);
                            }
                            target.set(maxParameterLength);
                        }
                    }

                    /**
                     * Unsets the "max-parameter-length" element
                     */
                    public void unsetMaxParameterLength()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Removes only the first max-parameter-length element.
                            get_store().remove_element(MAXPARAMETERLENGTH$8, 0);
                        }
                    }

                    /**
                     * Gets the "cache-type" element
                     */
                    public String getCacheType()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // cache-type is free text at this level; no enumeration is checked by
                            // this getter or by the setters below.
                            target = (SimpleValue) get_store().find_element_user(CACHETYPE$10, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    /**
                     * Gets (as xml) the "cache-type" element
                     */
                    public XmlString xgetCacheType()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString) get_store().find_element_user(CACHETYPE$10, 0);
                            return target;
                        }
                    }

                    /**
                     * True if has "cache-type" element
                     */
                    public boolean isSetCacheType()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().count_elements(CACHETYPE$10) != 0;
                        }
                    }

                    /**
                     * Sets the "cache-type" element
                     */
                    public void setCacheType(String cacheType)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue) get_store().find_element_user(CACHETYPE$10, 0);
                            if (target == null)
                            {
                                // Created on first set, after which setCacheType and xsetCacheType
                                // both write into this same element.
                                target = (SimpleValue) get_store().add_element_user(CACHETYPE$10);
                            }
                            target.setStringValue(cacheType);
                        }
                    }

                    /**
                     * Sets (as xml) the "cache-type" element
                     */
                    public void xsetCacheType(XmlString cacheType)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString) get_store().find_element_user(CACHETYPE$10, 0);
                            if (target == null)
                            {
                                target = (XmlString) get_store().add_element_user(CACHETYPE$10);
                            }
                            target.set(cacheType);
                        }
                    }

                    /**
                     * Unsets the "cache-type" element
                     */
                    public void unsetCacheType()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Removes only the first cache-type element; isSetCacheType stays true
                            // while duplicates remain.
                            get_store().remove_element(CACHETYPE$10, 0);
                        }
                    }
                }
}
}
}
}
