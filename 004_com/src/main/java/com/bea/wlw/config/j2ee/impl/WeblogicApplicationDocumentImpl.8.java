package com.bea.wlw.config.j2ee.impl;
import com.bea.wlw.config.j2ee.WeblogicApplicationDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

public class WeblogicApplicationDocumentImpl extends XmlComplexContentImpl
    implements WeblogicApplicationDocument
{
    /**
     * Binds the weblogic-application element; each nested class binds one child element type, and
     * nesting mirrors the element hierarchy.
     */
    public static class WeblogicApplicationImpl extends XmlComplexContentImpl
        implements WeblogicApplicationDocument.WeblogicApplication
    {
        public static class JdbcConnectionPoolImpl extends XmlComplexContentImpl
            implements WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool
        {
            public static class PoolParamsImpl extends XmlComplexContentImpl
                implements WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams
            {
                /**
                 * Binds the xa-params element. Every property is a string-typed optional child
                 * stored in the underlying store, not in fields, so every accessor reads and
                 * writes the live document.
                 */
                public static class XaParamsImpl extends XmlComplexContentImpl
                    implements WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.XaParams
                {
                    /**
                     * Every element name here uses the empty namespace URI, so these properties
                     * match only unqualified child elements; giving a QName a namespace would stop
                     * it finding elements already in documents.
                     */
                    private static final QName KEEPCONNUNTILTXCOMPLETEENABLED$2 =
                        new QName("", "keep-conn-until-tx-complete-enabled");

                    private static final QName ENDONLYONCEENABLED$4 =
                        new QName("", "end-only-once-enabled");

                    private static final QName RECOVERONLYONCEENABLED$6 =
                        new QName("", "recover-only-once-enabled");

                    private static final QName TXCONTEXTONCLOSENEEDED$8 =
                        new QName("", "tx-context-on-close-needed");

                    private static final QName NEWCONNFORCOMMITENABLED$10 =
                        new QName("", "new-conn-for-commit-enabled");

                    private static final QName PREPAREDSTATEMENTCACHESIZE$12 =
                        new QName("", "prepared-statement-cache-size");

                    private static final QName KEEPLOGICALCONNOPENONRELEASE$14 =
                        new QName("", "keep-logical-conn-open-on-release");

                    private static final QName LOCALTRANSACTIONSUPPORTED$16 =
                        new QName("", "local-transaction-supported");

                    private static final QName RESOURCEHEALTHMONITORINGENABLED$18 =
                        new QName("", "resource-health-monitoring-enabled");

                    private static final QName XASETTRANSACTIONTIMEOUT$20 =
                        new QName("", "xa-set-transaction-timeout");

                    public void setKeepConnUntilTxCompleteEnabled(String keepConnUntilTxCompleteEnabled)
                    {
                        // All store access runs under the shared monitor, so a find followed by an
                        // add cannot interleave with another thread and produce two elements of
                        // the same name.
                        synchronized( monitor() )
                        {
                            // Must come before any store access, so a detached object fails fast
                            // instead of reading or writing a tree it no longer belongs to.
                            check_orphaned();
                            SimpleValue target = null;
                            // Index 0 means only the first matching element is read or written;
                            // any later duplicates in the document are left untouched.
                            target = (SimpleValue)get_store().find_element_user(KEEPCONNUNTILTXCOMPLETEENABLED$2, 0);

                            // Find-then-add keeps at most one element per name when the setter is
                            // the only writer: a second call overwrites the first element's text
                            // rather than appending.
                            if (target == null)
                            {
                                target =
                                    (SimpleValue)get_store().add_element_user( KEEPCONNUNTILTXCOMPLETEENABLED$2);
                            }
                            // The value is stored as raw text with no checks here, so a null or
                            // arbitrary string goes straight into the element.
                            target.setStringValue(keepConnUntilTxCompleteEnabled);
                        }
                    }

                    /**
                     * Typed setter: copies the contents of the given XmlString into the element,
                     * creating the element first if absent.
                     */
                    public void xsetKeepConnUntilTxCompleteEnabled(
                        XmlString keepConnUntilTxCompleteEnabled)
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            XmlString target = null;
                            target =
                                (XmlString)get_store().find_element_user(KEEPCONNUNTILTXCOMPLETEENABLED$2, 0);

                            if (target == null)
                            {
                                target =
                                    (XmlString)get_store().add_element_user( KEEPCONNUNTILTXCOMPLETEENABLED$2);
                            }
                            ((XmlObject)target).set(keepConnUntilTxCompleteEnabled);
                        }
                    }

                    /**
                     * Removes only the first element of this name; if the document held
                     * duplicates, the next one becomes index 0 and the property still reads as
                     * set.
                     */
                    public void unsetKeepConnUntilTxCompleteEnabled()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            // remove_element with index 0 expects the element to exist; call isSet
                            // first if its presence is not known.
                            get_store().remove_element(KEEPCONNUNTILTXCOMPLETEENABLED$2, 0);
                        }
                    }

                    /**
                     * Returns null when the element is absent, which callers must tell apart from
                     * an empty element that returns "".
                     */
                    public String getEndOnlyOnceEnabled()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_element_user(ENDONLYONCEENABLED$4, 0);

                            // Absent element yields null rather than a default, so callers decide
                            // what "unset" means.
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    /**
                     * Returns the live element object, not a copy: changes made through it update
                     * this document. Null when the element is absent.
                     */
                    public XmlString xgetEndOnlyOnceEnabled()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(ENDONLYONCEENABLED$4, 0);

                            return target;
                        }
                    }

                    /**
                     * True when at least one element of this name exists, even one with empty
                     * text.
                     */
                    public boolean isSetEndOnlyOnceEnabled()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            // Counts all matching elements, so duplicates still report true after
                            // a single unset removes the first.
                            return get_store().count_elements(ENDONLYONCEENABLED$4) != 0;
                        }
                    }

                    /**
                     * Creates the element on first use; later calls reuse it, for example two
                     * calls with "true" then "false" leave one element holding "false".
                     */
                    public void setEndOnlyOnceEnabled(String endOnlyOnceEnabled)
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_element_user(ENDONLYONCEENABLED$4, 0);

                            if (target == null)
                            {
                                target =
                                    (SimpleValue)get_store().add_element_user( ENDONLYONCEENABLED$4);
                            }
                            target.setStringValue(endOnlyOnceEnabled);
                        }
                    }

                    /**
                     * Same find-or-add rule as the string setter, but takes a typed value.
                     */
                    public void xsetEndOnlyOnceEnabled(XmlString endOnlyOnceEnabled)
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(ENDONLYONCEENABLED$4, 0);

                            if (target == null)
                            {
                                target =
                                    (XmlString)get_store().add_element_user( ENDONLYONCEENABLED$4);
                            }
                            ((XmlObject)target).set(endOnlyOnceEnabled);
                        }
                    }

                    /**
                     * Clears the property by removing its first element.
                     */
                    public void unsetEndOnlyOnceEnabled()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            get_store().remove_element(ENDONLYONCEENABLED$4, 0);
                        }
                    }

                    /**
                     * Null when absent, otherwise the first element's text exactly as stored.
                     */
                    public String getRecoverOnlyOnceEnabled()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_element_user(RECOVERONLYONCEENABLED$6, 0);

                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    /**
                     * Live element or null; no element is created by reading.
                     */
                    public XmlString xgetRecoverOnlyOnceEnabled()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            XmlString target = null;
                            target =
                                (XmlString)get_store().find_element_user(RECOVERONLYONCEENABLED$6, 0);

                            return target;
                        }
                    }

                    /**
                     * Presence test by count, independent of the element's text.
                     */
                    public boolean isSetRecoverOnlyOnceEnabled()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            return get_store().count_elements(RECOVERONLYONCEENABLED$6) != 0;
                        }
                    }

                    /**
                     * Find-or-add write to the first element of this name.
                     */
                    public void setRecoverOnlyOnceEnabled(String recoverOnlyOnceEnabled)
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_element_user(RECOVERONLYONCEENABLED$6, 0);

                            if (target == null)
                            {
                                target =
                                    (SimpleValue)get_store().add_element_user( RECOVERONLYONCEENABLED$6);
                            }
                            target.setStringValue(recoverOnlyOnceEnabled);
                        }
                    }

                    /**
                     * Copies a typed value into the first element, adding it if missing.
                     */
                    public void xsetRecoverOnlyOnceEnabled(XmlString recoverOnlyOnceEnabled)
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            XmlString target = null;
                            target =
                                (XmlString)get_store().find_element_user(RECOVERONLYONCEENABLED$6, 0);

                            if (target == null)
                            {
                                target =
                                    (XmlString)get_store().add_element_user( RECOVERONLYONCEENABLED$6);
                            }
                            ((XmlObject)target).set(recoverOnlyOnceEnabled);
                        }
                    }

                    /**
                     * Removes the first element of this name only.
                     */
                    public void unsetRecoverOnlyOnceEnabled()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            get_store().remove_element(RECOVERONLYONCEENABLED$6, 0);
                        }
                    }

                    /**
                     * Null when absent, otherwise the stored text.
                     */
                    public String getTxContextOnCloseNeeded()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target =
                                (SimpleValue)get_store().find_element_user(TXCONTEXTONCLOSENEEDED$8, 0);

                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    /**
                     * Live element or null, never created on read.
                     */
                    public XmlString xgetTxContextOnCloseNeeded()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            XmlString target = null;
                            target =
                                (XmlString)get_store().find_element_user(TXCONTEXTONCLOSENEEDED$8, 0);

                            return target;
                        }
                    }

                    /**
                     * True when one or more elements are present.
                     */
                    public boolean isSetTxContextOnCloseNeeded()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            return get_store().count_elements(TXCONTEXTONCLOSENEEDED$8) != 0;
                        }
                    }

                    /**
                     * Overwrites the first element or adds one when none exists.
                     */
                    public void setTxContextOnCloseNeeded(String txContextOnCloseNeeded)
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target =
                                (SimpleValue)get_store().find_element_user(TXCONTEXTONCLOSENEEDED$8, 0);

                            if (target == null)
                            {
                                target =
                                    (SimpleValue)get_store().add_element_user( TXCONTEXTONCLOSENEEDED$8);
                            }
                            target.setStringValue(txContextOnCloseNeeded);
                        }
                    }

                    /**
                     * Typed copy into the first element, adding it if missing.
                     */
                    public void xsetTxContextOnCloseNeeded(XmlString txContextOnCloseNeeded)
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            XmlString target = null;
                            target =
                                (XmlString)get_store().find_element_user(TXCONTEXTONCLOSENEEDED$8, 0);

                            if (target == null)
                            {
                                target =
                                    (XmlString)get_store().add_element_user( TXCONTEXTONCLOSENEEDED$8);
                            }
                            ((XmlObject)target).set(txContextOnCloseNeeded);
                        }
                    }

                    /**
                     * Removes the first element of this name only.
                     */
                    public void unsetTxContextOnCloseNeeded()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            get_store().remove_element(TXCONTEXTONCLOSENEEDED$8, 0);
                        }
                    }

                    /**
                     * Null when absent, otherwise the stored text.
                     */
                    public String getNewConnForCommitEnabled()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target =
                                (SimpleValue)get_store().find_element_user(NEWCONNFORCOMMITENABLED$10, 0);

                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    /**
                     * Live element or null, never created on read.
                     */
                    public XmlString xgetNewConnForCommitEnabled()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            XmlString target = null;
                            target =
                                (XmlString)get_store().find_element_user(NEWCONNFORCOMMITENABLED$10, 0);

                            return target;
                        }
                    }

                    /**
                     * True when one or more elements are present.
                     */
                    public boolean isSetNewConnForCommitEnabled()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            return get_store().count_elements(NEWCONNFORCOMMITENABLED$10) != 0;
                        }
                    }

                    /**
                     * Overwrites the first element or adds one when none exists.
                     */
                    public void setNewConnForCommitEnabled(String newConnForCommitEnabled)
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target =
                                (SimpleValue)get_store().find_element_user(NEWCONNFORCOMMITENABLED$10, 0);

                            if (target == null)
                            {
                                target =
                                    (SimpleValue)get_store().add_element_user( NEWCONNFORCOMMITENABLED$10);
                            }
                            target.setStringValue(newConnForCommitEnabled);
                        }
                    }

                    /**
                     * Typed copy into the first element, adding it if missing.
                     */
                    public void xsetNewConnForCommitEnabled(XmlString newConnForCommitEnabled)
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            XmlString target = null;
                            target =
                                (XmlString)get_store().find_element_user(NEWCONNFORCOMMITENABLED$10, 0);

                            if (target == null)
                            {
                                target =
                                    (XmlString)get_store().add_element_user( NEWCONNFORCOMMITENABLED$10);
                            }
                            ((XmlObject)target).set(newConnForCommitEnabled);
                        }
                    }

                    /**
                     * Removes the first element of this name only.
                     */
                    public void unsetNewConnForCommitEnabled()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            get_store().remove_element(NEWCONNFORCOMMITENABLED$10, 0);
                        }
                    }

                    /**
                     * The size comes back as text, for example "10", with no numeric parsing; null
                     * when absent.
                     */
                    public String getPreparedStatementCacheSize()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target =
                                (SimpleValue)get_store().find_element_user(PREPAREDSTATEMENTCACHESIZE$12, 0);

                            if (target == null)
                            {
                                return null;
                            }
                            // Text is returned as stored, so a non-numeric value reaches the
                            // caller unchanged.
                            return target.getStringValue();
                        }
                    }

                    /**
                     * Live element or null; the value stays string-typed, not integer-typed.
                     */
                    public XmlString xgetPreparedStatementCacheSize()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            XmlString target = null;
                            target =
                                (XmlString)get_store().find_element_user(PREPAREDSTATEMENTCACHESIZE$12, 0);

                            return target;
                        }
                    }

                    /**
                     * True when one or more elements are present.
                     */
                    public boolean isSetPreparedStatementCacheSize()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            return get_store().count_elements(PREPAREDSTATEMENTCACHESIZE$12) != 0;
                        }
                    }

                    /**
                     * Accepts any string; nothing here checks that it is a number or in range.
                     */
                    public void setPreparedStatementCacheSize(String preparedStatementCacheSize)
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target =
                                (SimpleValue)get_store().find_element_user(PREPAREDSTATEMENTCACHESIZE$12, 0);

                            if (target == null)
                            {
                                target =
                                    (SimpleValue)get_store().add_element_user( PREPAREDSTATEMENTCACHESIZE$12);
                            }
                            target.setStringValue(preparedStatementCacheSize);
                        }
                    }

                    /**
                     * Typed copy into the first element, adding it if missing.
                     */
                    public void xsetPreparedStatementCacheSize(XmlString preparedStatementCacheSize)
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            XmlString target = null;
                            target =
                                (XmlString)get_store().find_element_user(PREPAREDSTATEMENTCACHESIZE$12, 0);

                            if (target == null)
                            {
                                target =
                                    (XmlString)get_store().add_element_user( PREPAREDSTATEMENTCACHESIZE$12);
                            }
                            ((XmlObject)target).set(preparedStatementCacheSize);
                        }
                    }

                    /**
                     * Removes the first element of this name only.
                     */
                    public void unsetPreparedStatementCacheSize()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            get_store().remove_element(PREPAREDSTATEMENTCACHESIZE$12, 0);
                        }
                    }

                    /**
                     * Null when absent, otherwise the stored text.
                     */
                    public String getKeepLogicalConnOpenOnRelease()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target =
                                (SimpleValue)get_store().find_element_user(KEEPLOGICALCONNOPENONRELEASE$14, 0);

                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    /**
                     * Live element or null, never created on read.
                     */
                    public XmlString xgetKeepLogicalConnOpenOnRelease()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            XmlString target = null;
                            target =
                                (XmlString)get_store().find_element_user(KEEPLOGICALCONNOPENONRELEASE$14, 0);

                            return target;
                        }
                    }

                    /**
                     * True when one or more elements are present.
                     */
                    public boolean isSetKeepLogicalConnOpenOnRelease()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            return get_store().count_elements(KEEPLOGICALCONNOPENONRELEASE$14) != 0;
                        }
                    }

                    /**
                     * Overwrites the first element or adds one when none exists.
                     */
                    public void setKeepLogicalConnOpenOnRelease(String keepLogicalConnOpenOnRelease)
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target =
                                (SimpleValue)get_store().find_element_user(KEEPLOGICALCONNOPENONRELEASE$14, 0);

                            if (target == null)
                            {
                                target =
                                    (SimpleValue)get_store().add_element_user( KEEPLOGICALCONNOPENONRELEASE$14);
                            }
                            target.setStringValue(keepLogicalConnOpenOnRelease);
                        }
                    }

                    /**
                     * Typed copy into the first element, adding it if missing.
                     */
                    public void xsetKeepLogicalConnOpenOnRelease(XmlString keepLogicalConnOpenOnRelease)
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            XmlString target = null;
                            target =
                                (XmlString)get_store().find_element_user(KEEPLOGICALCONNOPENONRELEASE$14, 0);

                            if (target == null)
                            {
                                target =
                                    (XmlString)get_store().add_element_user( KEEPLOGICALCONNOPENONRELEASE$14);
                            }
                            ((XmlObject)target).set(keepLogicalConnOpenOnRelease);
                        }
                    }

                    /**
                     * Removes the first element of this name only.
                     */
                    public void unsetKeepLogicalConnOpenOnRelease()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            get_store().remove_element(KEEPLOGICALCONNOPENONRELEASE$14, 0);
                        }
                    }

                    /**
                     * Null when absent, otherwise the stored text.
                     */
                    public String getLocalTransactionSupported()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target =
                                (SimpleValue)get_store().find_element_user(LOCALTRANSACTIONSUPPORTED$16, 0);

                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    /**
                     * Live element or null, never created on read.
                     */
                    public XmlString xgetLocalTransactionSupported()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            XmlString target = null;
                            target =
                                (XmlString)get_store().find_element_user(LOCALTRANSACTIONSUPPORTED$16, 0);

                            return target;
                        }
                    }

                    /**
                     * True when one or more elements are present.
                     */
                    public boolean isSetLocalTransactionSupported()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            return get_store().count_elements(LOCALTRANSACTIONSUPPORTED$16) != 0;
                        }
                    }

                    /**
                     * Overwrites the first element or adds one when none exists.
                     */
                    public void setLocalTransactionSupported(String localTransactionSupported)
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target =
                                (SimpleValue)get_store().find_element_user(LOCALTRANSACTIONSUPPORTED$16, 0);

                            if (target == null)
                            {
                                target =
                                    (SimpleValue)get_store().add_element_user( LOCALTRANSACTIONSUPPORTED$16);
                            }
                            target.setStringValue(localTransactionSupported);
                        }
                    }

                    /**
                     * Typed copy into the first element, adding it if missing.
                     */
                    public void xsetLocalTransactionSupported(XmlString localTransactionSupported)
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            XmlString target = null;
                            target =
                                (XmlString)get_store().find_element_user(LOCALTRANSACTIONSUPPORTED$16, 0);

                            if (target == null)
                            {
                                target =
                                    (XmlString)get_store().add_element_user( LOCALTRANSACTIONSUPPORTED$16);
                            }
                            ((XmlObject)target).set(localTransactionSupported);
                        }
                    }

                    /**
                     * Removes the first element of this name only.
                     */
                    public void unsetLocalTransactionSupported()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            get_store().remove_element(LOCALTRANSACTIONSUPPORTED$16, 0);
                        }
                    }

                    /**
                     * Null when absent, otherwise the stored text.
                     */
                    public String getResourceHealthMonitoringEnabled()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target =
                                (SimpleValue)get_store().find_element_user(RESOURCEHEALTHMONITORINGENABLED$18, 0);

                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    /**
                     * Live element or null, never created on read.
                     */
                    public XmlString xgetResourceHealthMonitoringEnabled()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            XmlString target = null;
                            target =
                                (XmlString)get_store().find_element_user(RESOURCEHEALTHMONITORINGENABLED$18, 0);

                            return target;
                        }
                    }

                    /**
                     * True when one or more elements are present.
                     */
                    public boolean isSetResourceHealthMonitoringEnabled()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            return get_store().count_elements(RESOURCEHEALTHMONITORINGENABLED$18) != 0;
                        }
                    }

                    /**
                     * Overwrites the first element or adds one when none exists.
                     */
                    public void setResourceHealthMonitoringEnabled(String resourceHealthMonitoringEnabled)
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target =
                                (SimpleValue)get_store().find_element_user(RESOURCEHEALTHMONITORINGENABLED$18, 0);

                            if (target == null)
                            {
                                target =
                                    (SimpleValue)get_store().add_element_user( RESOURCEHEALTHMONITORINGENABLED$18);
                            }
                            target.setStringValue(resourceHealthMonitoringEnabled);
                        }
                    }

                    /**
                     * Typed copy into the first element, adding it if missing.
                     */
                    public void xsetResourceHealthMonitoringEnabled(XmlString resourceHealthMonitoringEnabled)
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            XmlString target = null;
                            target =
                                (XmlString)get_store().find_element_user(RESOURCEHEALTHMONITORINGENABLED$18, 0);

                            if (target == null)
                            {
                                target =
                                    (XmlString)get_store().add_element_user( RESOURCEHEALTHMONITORINGENABLED$18);
                            }
                            ((XmlObject)target).set(resourceHealthMonitoringEnabled);
                        }
                    }

                    /**
                     * Removes the first element of this name only.
                     */
                    public void unsetResourceHealthMonitoringEnabled()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            get_store().remove_element(RESOURCEHEALTHMONITORINGENABLED$18, 0);
                        }
                    }

                    /**
                     * The timeout comes back as unparsed text; null when the element is absent.
                     */
                    public String getXaSetTransactionTimeout()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target =
                                (SimpleValue)get_store().find_element_user(XASETTRANSACTIONTIMEOUT$20, 0);

                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    /**
                     * Live element or null, never created on read.
                     */
                    public XmlString xgetXaSetTransactionTimeout()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            XmlString target = null;
                            target =
                                (XmlString)get_store().find_element_user(XASETTRANSACTIONTIMEOUT$20, 0);

                            return target;
                        }
                    }

                    /**
                     * True when one or more elements are present, whatever their text.
                     */
                    public boolean isSetXaSetTransactionTimeout()
                    {
                        synchronized( monitor() )
                        {
                            check_orphaned();
                            return get_store().count_elements(XASETTRANSACTIONTIMEOUT$20) != 0;
                        }
                    }
                }
            }
        }
    }
}
