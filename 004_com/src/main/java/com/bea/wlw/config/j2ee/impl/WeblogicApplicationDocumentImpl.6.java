package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.WeblogicApplicationDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * Typed view over a weblogic-application XML document. All state lives in the underlying XML
 * store, not in fields of these classes.
 */
public class WeblogicApplicationDocumentImpl extends XmlComplexContentImpl implements WeblogicApplicationDocument
{

    /**
     * Typed view of the weblogic-application element. Its accessors read and write the store
     * directly.
     */
    public static class WeblogicApplicationImpl extends XmlComplexContentImpl implements WeblogicApplication
    {

        /**
         * Typed view of a JDBC connection pool entry inside weblogic-application.
         */
        public static class JdbcConnectionPoolImpl extends XmlComplexContentImpl implements JdbcConnectionPool
        {

            /**
             * Accessors for the pool-params child elements. Each property exists in four forms: a
             * plain String form, an XmlString form, an isSet test and an unset. Every method runs
             * under monitor() and calls check_orphaned() first. A caller therefore never works on
             * a node that has left its document, and the find-then-add sequences in the setters
             * are not interleaved with other accessors on the same store.
             */
            public static class PoolParamsImpl extends XmlComplexContentImpl implements PoolParams
            {

                /**
                 * The names use an empty namespace URI, so they match only unqualified child
                 * elements. A namespaced element with the same local name is not seen by any of
                 * these accessors.
                 */
                private static final javax.xml.namespace.QName LOGINDELAYSECONDS$4 = new javax.xml.namespace.QName("",
                        "login-delay-seconds");
                private static final javax.xml.namespace.QName LEAKPROFILINGENABLED$6 = new javax.xml.namespace.QName("",
                        "leak-profiling-enabled");
                private static final javax.xml.namespace.QName CONNECTIONCHECKPARAMS$8 = new javax.xml.namespace.QName(
                        "", "connection-check-params");
                private static final javax.xml.namespace.QName JDBCXADEBUGLEVEL$10 = new javax.xml.namespace.QName("",
                        "jdbcxa-debug-level");
                private static final javax.xml.namespace.QName REMOVEINFECTEDCONNECTIONSENABLED$12 = new javax.xml.namespace.QName(
                        "", "remove-infected-connections-enabled");

                /**
                 * Returns the live XmlString held in the store, or null when the element is
                 * absent. Changes made through the returned object go straight into the document.
                 */
                public XmlString xgetLoginDelaySeconds()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_element_user(LOGINDELAYSECONDS$4, 0);
                        return target;
                    }
                }

                /**
                 * Tests presence only. An element that is present but empty still counts as set.
                 */
                public boolean isSetLoginDelaySeconds()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        return (get_store().count_elements(LOGINDELAYSECONDS$4) != 0);
                    }
                }

                /**
                 * Only the first matching element, index 0, is touched. If none exists, one is
                 * appended, so repeated calls never create duplicates. The text is stored as given
                 * and is not checked to be a number.
                 */
                public void setLoginDelaySeconds(String loginDelaySeconds)
                {
                    Object lock;
                    synchronized (lock = monitor())
                    {
                        check_orphaned();
                        com.bea.xml.SimpleValue target = null;
                        target = (com.bea.xml.SimpleValue) get_store().find_element_user(LOGINDELAYSECONDS$4, 0);
                        if (target == null)
                        {
                            target = (com.bea.xml.SimpleValue) get_store().add_element_user(LOGINDELAYSECONDS$4);
                        }
                        target.setStringValue(loginDelaySeconds);
                    }
                }

                /**
                 * Copies the given XmlString's value into the existing or newly added element. The
                 * passed object itself is not inserted into the document.
                 */
                public void xsetLoginDelaySeconds(XmlString loginDelaySeconds)
                {
                    Object lock;
                    synchronized (lock = monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_element_user(LOGINDELAYSECONDS$4, 0);
                        if (target == null)
                        {
                            target = (XmlString) get_store().add_element_user(LOGINDELAYSECONDS$4);
                        }
                        target.set(loginDelaySeconds);
                    }
                }

                /**
                 * Removes the first occurrence only. Any later duplicates read from the source
                 * document stay in place.
                 */
                public void unsetLoginDelaySeconds()
                {
                    Object lock;
                    synchronized (lock = monitor())
                    {
                        check_orphaned();
                        get_store().remove_element(LOGINDELAYSECONDS$4, 0);
                    }
                }

                /**
                 * Returns the element text verbatim, for example "true". Null means the element is
                 * absent, as opposed to present with empty text.
                 */
                public String getLeakProfilingEnabled()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.xml.SimpleValue target = null;
                        target = (com.bea.xml.SimpleValue) get_store().find_element_user(LEAKPROFILINGENABLED$6, 0);
                        if (target == null)
                        {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }

                /**
                 * Same live-object and null rules as xgetLoginDelaySeconds.
                 */
                public XmlString xgetLeakProfilingEnabled()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_element_user(LEAKPROFILINGENABLED$6, 0);
                        return target;
                    }
                }

                public boolean isSetLeakProfilingEnabled()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        return (get_store().count_elements(LEAKPROFILINGENABLED$6) != 0);
                    }
                }

                /**
                 * The value is kept as text, so a caller wanting a boolean must parse it. Only
                 * index 0 is updated, and the element is added when it is missing.
                 */
                public void setLeakProfilingEnabled(String leakProfilingEnabled)
                {
                    Object lock;
                    synchronized (lock = monitor())
                    {
                        check_orphaned();
                        com.bea.xml.SimpleValue target = null;
                        target = (com.bea.xml.SimpleValue) get_store().find_element_user(LEAKPROFILINGENABLED$6, 0);
                        if (target == null)
                        {
                            target = (com.bea.xml.SimpleValue) get_store().add_element_user(LEAKPROFILINGENABLED$6);
                        }
                        target.setStringValue(leakProfilingEnabled);
                    }
                }

                public void xsetLeakProfilingEnabled(XmlString leakProfilingEnabled)
                {
                    Object lock;
                    synchronized (lock = monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_element_user(LEAKPROFILINGENABLED$6, 0);
                        if (target == null)
                        {
                            target = (XmlString) get_store().add_element_user(LEAKPROFILINGENABLED$6);
                        }
                        target.set(leakProfilingEnabled);
                    }
                }

                /**
                 * Removes only the first leak-profiling-enabled element.
                 */
                public void unsetLeakProfilingEnabled()
                {
                    Object lock;
                    synchronized (lock = monitor())
                    {
                        check_orphaned();
                        get_store().remove_element(LEAKPROFILINGENABLED$6, 0);
                    }
                }

                /**
                 * Returns the live child bean, or null when absent. Edits through the result
                 * change this pool's document in place.
                 */
                public ConnectionCheckParams getConnectionCheckParams()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        ConnectionCheckParams target = null;
                        target = (ConnectionCheckParams) get_store().find_element_user(CONNECTIONCHECKPARAMS$8, 0);
                        if (target == null)
                        {
                            return null;
                        }
                        return target;
                    }
                }

                public boolean isSetConnectionCheckParams()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        return (get_store().count_elements(CONNECTIONCHECKPARAMS$8) != 0);
                    }
                }

                /**
                 * Replaces the contents of the existing connection-check-params element, or of a
                 * newly appended one. The argument's contents are copied, so later edits to the
                 * argument do not reach this document.
                 */
                public void setConnectionCheckParams(ConnectionCheckParams connectionCheckParams)
                {
                    Object lock;
                    synchronized (lock = monitor())
                    {
                        check_orphaned();
                        ConnectionCheckParams target = null;
                        target = (ConnectionCheckParams) get_store().find_element_user(CONNECTIONCHECKPARAMS$8, 0);
                        if (target == null)
                        {
                            target = (ConnectionCheckParams) get_store().add_element_user(CONNECTIONCHECKPARAMS$8);
                        }
                        target.set(connectionCheckParams);
                    }
                }

                /**
                 * Always appends a new empty element, even when one already exists. Calling it
                 * twice leaves two connection-check-params elements, and the other accessors see
                 * only the first.
                 */
                public ConnectionCheckParams addNewConnectionCheckParams()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        ConnectionCheckParams target = null;
                        target = (ConnectionCheckParams) get_store().add_element_user(CONNECTIONCHECKPARAMS$8);
                        return target;
                    }
                }

                /**
                 * Drops the first connection-check-params element together with everything nested
                 * in it.
                 */
                public void unsetConnectionCheckParams()
                {
                    Object lock;
                    synchronized (lock = monitor())
                    {
                        check_orphaned();
                        get_store().remove_element(CONNECTIONCHECKPARAMS$8, 0);
                    }
                }

                /**
                 * The debug level is returned as raw text, with no range or number check. Null
                 * means the element is absent.
                 */
                public String getJdbcxaDebugLevel()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.xml.SimpleValue target = null;
                        target = (com.bea.xml.SimpleValue) get_store().find_element_user(JDBCXADEBUGLEVEL$10, 0);
                        if (target == null)
                        {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }

                public XmlString xgetJdbcxaDebugLevel()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_element_user(JDBCXADEBUGLEVEL$10, 0);
                        return target;
                    }
                }

                public boolean isSetJdbcxaDebugLevel()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        return (get_store().count_elements(JDBCXADEBUGLEVEL$10) != 0);
                    }
                }

                /**
                 * Stores the text unchanged in the first jdbcxa-debug-level element, which is
                 * created when it is missing.
                 */
                public void setJdbcxaDebugLevel(String jdbcxaDebugLevel)
                {
                    Object lock;
                    synchronized (lock = monitor())
                    {
                        check_orphaned();
                        com.bea.xml.SimpleValue target = null;
                        target = (com.bea.xml.SimpleValue) get_store().find_element_user(JDBCXADEBUGLEVEL$10, 0);
                        if (target == null)
                        {
                            target = (com.bea.xml.SimpleValue) get_store().add_element_user(JDBCXADEBUGLEVEL$10);
                        }
                        target.setStringValue(jdbcxaDebugLevel);
                    }
                }

                /**
                 * Copies the value of the XmlString into place, following the same rules as the
                 * other xset methods.
                 */
                public void xsetJdbcxaDebugLevel(XmlString jdbcxaDebugLevel)
                {
                    Object lock;
                    synchronized (lock = monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_element_user(JDBCXADEBUGLEVEL$10, 0);
                        if (target == null)
                        {
                            target = (XmlString) get_store().add_element_user(JDBCXADEBUGLEVEL$10);
                        }
                        target.set(jdbcxaDebugLevel);
                    }
                }

                public void unsetJdbcxaDebugLevel()
                {
                    Object lock;
                    synchronized (lock = monitor())
                    {
                        check_orphaned();
                        get_store().remove_element(JDBCXADEBUGLEVEL$10, 0);
                    }
                }

                /**
                 * Text of the first remove-infected-connections-enabled element, or null when
                 * there is none.
                 */
                public String getRemoveInfectedConnectionsEnabled()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.xml.SimpleValue target = null;
                        target = (com.bea.xml.SimpleValue) get_store().find_element_user(
                                REMOVEINFECTEDCONNECTIONSENABLED$12, 0);
                        if (target == null)
                        {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }

                public XmlString xgetRemoveInfectedConnectionsEnabled()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_element_user(REMOVEINFECTEDCONNECTIONSENABLED$12, 0);
                        return target;
                    }
                }

                public boolean isSetRemoveInfectedConnectionsEnabled()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        return (get_store().count_elements(REMOVEINFECTEDCONNECTIONSENABLED$12) != 0);
                    }
                }

                /**
                 * Overwrites the first occurrence, or appends one when absent. The value is not
                 * checked to be a boolean literal.
                 */
                public void setRemoveInfectedConnectionsEnabled(String removeInfectedConnectionsEnabled)
                {
                    Object lock;
                    synchronized (lock = monitor())
                    {
                        check_orphaned();
                        com.bea.xml.SimpleValue target = null;
                        target = (com.bea.xml.SimpleValue) get_store().find_element_user(
                                REMOVEINFECTEDCONNECTIONSENABLED$12, 0);
                        if (target == null)
                        {
                            target = (com.bea.xml.SimpleValue) get_store().add_element_user(
                                    REMOVEINFECTEDCONNECTIONSENABLED$12);
                        }
                        target.setStringValue(removeInfectedConnectionsEnabled);
                    }
                }

                /**
                 * Copies the value of the given XmlString into the first
                 * remove-infected-connections-enabled element, which is appended when missing.
                 */
                public void xsetRemoveInfectedConnectionsEnabled(XmlString removeInfectedConnectionsEnabled)
                {
                    Object lock;
                    synchronized (lock = monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_element_user(REMOVEINFECTEDCONNECTIONSENABLED$12, 0);
                        if (target == null)
                        {
                            target = (XmlString) get_store().add_element_user(REMOVEINFECTEDCONNECTIONSENABLED$12);
                        }
                        target.set(removeInfectedConnectionsEnabled);
                    }
                }

                /**
                 * Removes only index 0, so the element can still be present afterwards if the
                 * document held duplicates.
                 */
                public void unsetRemoveInfectedConnectionsEnabled()
                {
                    Object lock;
                    synchronized (lock = monitor())
                    {
                        check_orphaned();
                        get_store().remove_element(REMOVEINFECTEDCONNECTIONSENABLED$12, 0);
                    }
                }
            }
        }
    }
}
