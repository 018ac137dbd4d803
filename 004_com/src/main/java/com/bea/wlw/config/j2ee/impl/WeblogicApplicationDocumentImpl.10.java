package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.WeblogicApplicationDocument;
import com.bea.xbean.values.XmlComplexContentImpl;

import javax.xml.namespace.QName;

/**
 * Root implementation of the weblogic-application document. Nested classes mirror the element
 * nesting, and each accessor reads or writes child elements in the backing store under the
 * instance monitor.
 */
public class WeblogicApplicationDocumentImpl extends XmlComplexContentImpl implements WeblogicApplicationDocument {
    
    /**
     * Implementation of the weblogic-application element; it holds the JDBC connection pool types
     * below.
     */
    public static class WeblogicApplicationImpl extends XmlComplexContentImpl implements WeblogicApplication {
        
        /**
         * Implementation of a jdbc-connection-pool element; its pool and driver parameters are
         * nested types.
         */
        public static class JdbcConnectionPoolImpl extends XmlComplexContentImpl implements JdbcConnectionPool {
            
            /**
             * Implementation of the pool-params element of a connection pool.
             */
            public static class PoolParamsImpl extends XmlComplexContentImpl implements JdbcConnectionPool.PoolParams {
                
                /**
                 * Implementation of connection-check-params. Its three children are plain string
                 * elements, so each is reached by its QName and by index 0 only.
                 */
                public static class ConnectionCheckParamsImpl extends XmlComplexContentImpl implements JdbcConnectionPool.PoolParams.ConnectionCheckParams {
                    /**
                     * Every QName here uses the empty namespace, so the child elements must be
                     * unqualified in the document for find_element_user and count_elements to
                     * match them.
                     */
                    private static final QName INACTIVECONNECTIONTIMEOUTSECONDS$14 = 
                        new QName("", "inactive-connection-timeout-seconds");
                    private static final QName TESTFREQUENCYSECONDS$16 = 
                        new QName("", "test-frequency-seconds");
                    private static final QName INITSQL$18 = 
                        new QName("", "init-sql");
                    
                    
               
                    /**
                     * Sets the "inactive-connection-timeout-seconds" element from an XmlString,
                     * creating the element first if it is absent. Any repeated elements after the
                     * first are left unchanged.
                     */
                    public void xsetInactiveConnectionTimeoutSeconds(com.bea.xml.XmlString inactiveConnectionTimeoutSeconds) {
                        // All store access runs under monitor(), so a find followed by an add
                        // cannot interleave with another thread's change to the same store.
                        synchronized (monitor()) {
                            // This runs before get_store(), so using the object after it has left
                            // its document fails here rather than touching a detached store.
                            check_orphaned();
                            com.bea.xml.XmlString target = null;
                            // Only the first matching element (index 0) is read or written; later
                            // duplicates are never seen by this accessor.
                            target = (com.bea.xml.XmlString)get_store().find_element_user(INACTIVECONNECTIONTIMEOUTSECONDS$14, 0);
                            if (target == null) {
                                // An absent element is appended, so a set on an empty parent
                                // always yields exactly one element.
                                target = (com.bea.xml.XmlString)get_store().add_element_user(INACTIVECONNECTIONTIMEOUTSECONDS$14);
                            }
                            // set copies the value of the argument into the stored element rather
                            // than putting the argument object itself into the tree.
                            target.set(inactiveConnectionTimeoutSeconds);
                        }
                    }
                    
                    /**
                     * Removes only the first "inactive-connection-timeout-seconds" element. It
                     * assumes one is present, so callers should check
                     * isSetInactiveConnectionTimeoutSeconds first.
                     */
                    public void unsetInactiveConnectionTimeoutSeconds() {
                        synchronized (monitor()) {
                            check_orphaned();
                            get_store().remove_element(INACTIVECONNECTIONTIMEOUTSECONDS$14, 0);
                        }
                    }
                    
               
                    /**
                     * Returns the text of the first "test-frequency-seconds" element, or null when
                     * there is none. The value is kept as a string, so a number such as "60" comes
                     * back as "60", not parsed.
                     */
                    public java.lang.String getTestFrequencySeconds() {
                        synchronized (monitor()) {
                            check_orphaned();
                            com.bea.xml.SimpleValue target = null;
                            target = (com.bea.xml.SimpleValue)get_store().find_element_user(TESTFREQUENCYSECONDS$16, 0);
                            if (target == null) {
                                // Null here means the element is absent. An empty element returns
                                // an empty string instead, so the two cases stay distinct.
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "test-frequency-seconds" element
                     */
                    public com.bea.xml.XmlString xgetTestFrequencySeconds() {
                        synchronized (monitor()) {
                            check_orphaned();
                            com.bea.xml.XmlString target = null;
                            target = (com.bea.xml.XmlString)get_store().find_element_user(TESTFREQUENCYSECONDS$16, 0);
                            // Returns the live stored node or null; changes made through it write
                            // straight into this document.
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "test-frequency-seconds" element
                     */
                    public boolean isSetTestFrequencySeconds() {
                        synchronized (monitor()) {
                            check_orphaned();
                            // Any count above zero counts as set, so duplicate elements still
                            // report true.
                            return get_store().count_elements(TESTFREQUENCYSECONDS$16) != 0;
                        }
                    }
                    
                    /**
                     * Sets the "test-frequency-seconds" element
                     */
                    public void setTestFrequencySeconds(java.lang.String testFrequencySeconds) {
                        synchronized (monitor()) {
                            check_orphaned();
                            com.bea.xml.SimpleValue target = null;
                            target = (com.bea.xml.SimpleValue)get_store().find_element_user(TESTFREQUENCYSECONDS$16, 0);
                            // Set is find-or-append: repeated calls overwrite the one element
                            // instead of adding more.
                            if (target == null) {
                                target = (com.bea.xml.SimpleValue)get_store().add_element_user(TESTFREQUENCYSECONDS$16);
                            }
                            target.setStringValue(testFrequencySeconds);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "test-frequency-seconds" element
                     */
                    public void xsetTestFrequencySeconds(com.bea.xml.XmlString testFrequencySeconds) {
                        synchronized (monitor()) {
                            check_orphaned();
                            com.bea.xml.XmlString target = null;
                            target = (com.bea.xml.XmlString)get_store().find_element_user(TESTFREQUENCYSECONDS$16, 0);
                            if (target == null) {
                                target = (com.bea.xml.XmlString)get_store().add_element_user(TESTFREQUENCYSECONDS$16);
                            }
                            target.set(testFrequencySeconds);
                        }
                    }
                    
                    /**
                     * Unsets the "test-frequency-seconds" element
                     */
                    public void unsetTestFrequencySeconds() {
                        synchronized (monitor()) {
                            check_orphaned();
                            // Removes index 0 only; if duplicates exist, isSetTestFrequencySeconds
                            // can still be true afterwards.
                            get_store().remove_element(TESTFREQUENCYSECONDS$16, 0);
                        }
                    }
                    
              
                    /**
                     * Returns the "init-sql" text unchanged, or null when the element is absent.
                     */
                    public java.lang.String getInitSql() {
                        synchronized (monitor()) {
                            check_orphaned();
                            com.bea.xml.SimpleValue target = null;
                            target = (com.bea.xml.SimpleValue)get_store().find_element_user(INITSQL$18, 0);
                            if (target == null) {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "init-sql" element
                     */
                    public com.bea.xml.XmlString xgetInitSql() {
                        synchronized (monitor()) {
                            check_orphaned();
                            com.bea.xml.XmlString target = null;
                            target = (com.bea.xml.XmlString)get_store().find_element_user(INITSQL$18, 0);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "init-sql" element
                     */
                    public boolean isSetInitSql() {
                        synchronized (monitor()) {
                            check_orphaned();
                            return get_store().count_elements(INITSQL$18) != 0;
                        }
                    }
                    
                    /**
                     * Sets the "init-sql" element
                     */
                    public void setInitSql(java.lang.String initSql) {
                        synchronized (monitor()) {
                            check_orphaned();
                            com.bea.xml.SimpleValue target = null;
                            target = (com.bea.xml.SimpleValue)get_store().find_element_user(INITSQL$18, 0);
                            // As with the other setters, a missing element is created before the
                            // value is written, so this call also makes isSetInitSql true.
                            if (target == null) {
                                target = (com.bea.xml.SimpleValue)get_store().add_element_user(INITSQL$18);
                            }
                            target.setStringValue(initSql);
                        }
                    }
                    
    
                    /**
                     * Sets "init-sql" from an XmlString, creating the element when absent. The
                     * argument's value is copied and the argument stays outside this tree.
                     */
                    public void xsetInitSql(com.bea.xml.XmlString initSql) {
                        synchronized (monitor()) {
                            check_orphaned();
                            com.bea.xml.XmlString target = null;
                            target = (com.bea.xml.XmlString)get_store().find_element_user(INITSQL$18, 0);
                            if (target == null) {
                                target = (com.bea.xml.XmlString)get_store().add_element_user(INITSQL$18);
                            }
                            target.set(initSql);
                        }
                    }
                    
                    /**
                     * Unsets the "init-sql" element
                     */
                    public void unsetInitSql() {
                        synchronized (monitor()) {
                            check_orphaned();
                            // Removes the first "init-sql" element; callers should confirm it
                            // exists before calling.
                            get_store().remove_element(INITSQL$18, 0);
                        }
                    }
                }
            }
            
            /**
             * Implementation of driver-params. It holds two complex children (statement,
             * prepared-statement) and three string children (row-prefetch-enabled,
             * row-prefetch-size, stream-chunk-size).
             */
            public static class DriverParamsImpl extends XmlComplexContentImpl implements JdbcConnectionPool.DriverParams {
                public DriverParamsImpl(com.bea.xml.SchemaType sType) {
                    super(sType);
                }
                
                /**
                 * The numeric suffixes only keep constant names unique; lookups depend on the
                 * local names alone.
                 */
                private static final QName STATEMENT$0 = 
                    new QName("", "statement");
                private static final QName PREPAREDSTATEMENT$2 = 
                    new QName("", "prepared-statement");
                private static final QName ROWPREFETCHENABLED$4 = 
                    new QName("", "row-prefetch-enabled");
                private static final QName ROWPREFETCHSIZE$6 = 
                    new QName("", "row-prefetch-size");
                private static final QName STREAMCHUNKSIZE$8 = 
                    new QName("", "stream-chunk-size");
                
              
                /**
                 * Returns the first "statement" child as a live typed object, or null when none
                 * exists.
                 */
                public JdbcConnectionPool.DriverParams.Statement getStatement() {
                    synchronized (monitor()) {
                        check_orphaned();
                        JdbcConnectionPool.DriverParams.Statement target = null;
                        target = (JdbcConnectionPool.DriverParams.Statement)get_store().find_element_user(STATEMENT$0, 0);
                        // The null check and the return below give the same result; either way the
                        // caller receives null when the element is missing.
                        if (target == null) {
                            return null;
                        }
                        return target;
                    }
                }
                
                /**
                 * True if has "statement" element
                 */
                public boolean isSetStatement() {
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(STATEMENT$0) != 0;
                    }
                }
                
                /**
                 * Sets the "statement" element
                 */
                public void setStatement(com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.Statement statement) {
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.Statement target = null;
                        target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.Statement)get_store().find_element_user(STATEMENT$0, 0);
                        // A missing "statement" is appended before copying, so setStatement always
                        // leaves one present.
                        if (target == null) {
                            target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.Statement)get_store().add_element_user(STATEMENT$0);
                        }
                        // set copies the content of the argument into the stored element; later
                        // changes to the argument do not reach this document.
                        target.set(statement);
                    }
                }
                
                /**
                 * Appends and returns a new empty "statement" element
                 */
                public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.Statement addNewStatement() {
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.Statement target = null;
                        target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.Statement)get_store().add_element_user(STATEMENT$0);
                        return target;
                    }
                }
                
                /**
                 * Unsets the "statement" element
                 */
                public void unsetStatement() {
                    synchronized (monitor()) {
                        check_orphaned();
                        // Removes only the first "statement"; an element added later through
                        // addNewStatement can remain.
                        get_store().remove_element(STATEMENT$0, 0);
                    }
                }
                
         
                /**
                 * Returns the first "prepared-statement" child, or null when absent.
                 */
                public JdbcConnectionPool.DriverParams.PreparedStatement getPreparedStatement() {
                    synchronized (monitor()) {
                        check_orphaned();
                        JdbcConnectionPool.DriverParams.PreparedStatement target = null;
                        target = (JdbcConnectionPool.DriverParams.PreparedStatement)get_store().find_element_user(PREPAREDSTATEMENT$2, 0);
                        if (target == null) {
                            return null;
                        }
                        return target;
                    }
                }
                
                /**
                 * True if has "prepared-statement" element
                 */
                public boolean isSetPreparedStatement() {
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(PREPAREDSTATEMENT$2) != 0;
                    }
                }
                
                /**
                 * Sets the "prepared-statement" element
                 */
                public void setPreparedStatement(com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.PreparedStatement preparedStatement) {
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.PreparedStatement target = null;
                        target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.PreparedStatement)get_store().find_element_user(PREPAREDSTATEMENT$2, 0);
                        if (target == null) {
                            target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.PreparedStatement)get_store().add_element_user(PREPAREDSTATEMENT$2);
                        }
                        target.set(preparedStatement);
                    }
                }
                
                /**
                 * Appends and returns a new empty "prepared-statement" element
                 */
                public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.PreparedStatement addNewPreparedStatement() {
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.PreparedStatement target = null;
                        target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.PreparedStatement)get_store().add_element_user(PREPAREDSTATEMENT$2);
                        return target;
                    }
                }
                
                /**
                 * Unsets the "prepared-statement" element
                 */
                public void unsetPreparedStatement() {
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_element(PREPAREDSTATEMENT$2, 0);
                    }
                }
                
           
                /**
                 * Returns "row-prefetch-enabled" as raw text, or null. No boolean parsing is done,
                 * so "true", "false" or any other text comes back unchanged.
                 */
                public java.lang.String getRowPrefetchEnabled() {
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.SimpleValue target = null;
                        target = (com.bea.xml.SimpleValue)get_store().find_element_user(ROWPREFETCHENABLED$4, 0);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "row-prefetch-enabled" element
                 */
                public com.bea.xml.XmlString xgetRowPrefetchEnabled() {
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(ROWPREFETCHENABLED$4, 0);
                        return target;
                    }
                }
                
                /**
                 * True if has "row-prefetch-enabled" element
                 */
                public boolean isSetRowPrefetchEnabled() {
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(ROWPREFETCHENABLED$4) != 0;
                    }
                }
                
                /**
                 * Sets the "row-prefetch-enabled" element
                 */
                public void setRowPrefetchEnabled(java.lang.String rowPrefetchEnabled) {
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.SimpleValue target = null;
                        target = (com.bea.xml.SimpleValue)get_store().find_element_user(ROWPREFETCHENABLED$4, 0);
                        if (target == null) {
                            target = (com.bea.xml.SimpleValue)get_store().add_element_user(ROWPREFETCHENABLED$4);
                        }
                        // The string is stored as given; nothing here checks that it is a boolean
                        // literal.
                        target.setStringValue(rowPrefetchEnabled);
                    }
                }
                
                /**
                 * Sets (as xml) the "row-prefetch-enabled" element
                 */
                public void xsetRowPrefetchEnabled(com.bea.xml.XmlString rowPrefetchEnabled) {
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(ROWPREFETCHENABLED$4, 0);
                        if (target == null) {
                            target = (com.bea.xml.XmlString)get_store().add_element_user(ROWPREFETCHENABLED$4);
                        }
                        target.set(rowPrefetchEnabled);
                    }
                }
                
                /**
                 * Unsets the "row-prefetch-enabled" element
                 */
                public void unsetRowPrefetchEnabled() {
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_element(ROWPREFETCHENABLED$4, 0);
                    }
                }
                
            
                /**
                 * Returns "row-prefetch-size" as text, or null. A value like "48" is not converted
                 * to a number, so callers must parse it and handle bad input themselves.
                 */
                public java.lang.String getRowPrefetchSize() {
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.SimpleValue target = null;
                        target = (com.bea.xml.SimpleValue)get_store().find_element_user(ROWPREFETCHSIZE$6, 0);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "row-prefetch-size" element
                 */
                public com.bea.xml.XmlString xgetRowPrefetchSize() {
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(ROWPREFETCHSIZE$6, 0);
                        return target;
                    }
                }
                
                /**
                 * True if has "row-prefetch-size" element
                 */
                public boolean isSetRowPrefetchSize() {
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(ROWPREFETCHSIZE$6) != 0;
                    }
                }
                
                /**
                 * Sets the "row-prefetch-size" element
                 */
                public void setRowPrefetchSize(java.lang.String rowPrefetchSize) {
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.SimpleValue target = null;
                        target = (com.bea.xml.SimpleValue)get_store().find_element_user(ROWPREFETCHSIZE$6, 0);
                        if (target == null) {
                            target = (com.bea.xml.SimpleValue)get_store().add_element_user(ROWPREFETCHSIZE$6);
                        }
                        // No range or format check is made; any string, including a negative or
                        // non-numeric one, is written.
                        target.setStringValue(rowPrefetchSize);
                    }
                }
                
                /**
                 * Sets (as xml) the "row-prefetch-size" element
                 */
                public void xsetRowPrefetchSize(com.bea.xml.XmlString rowPrefetchSize) {
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(ROWPREFETCHSIZE$6, 0);
                        if (target == null) {
                            target = (com.bea.xml.XmlString)get_store().add_element_user(ROWPREFETCHSIZE$6);
                        }
                        target.set(rowPrefetchSize);
                    }
                }
                
                /**
                 * Unsets the "row-prefetch-size" element
                 */
                public void unsetRowPrefetchSize() {
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_element(ROWPREFETCHSIZE$6, 0);
                    }
                }
                
    
                /**
                 * Returns "stream-chunk-size" as raw text, or null when absent; numeric parsing is
                 * left to the caller.
                 */
                public java.lang.String getStreamChunkSize() {
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.SimpleValue target = null;
                        target = (com.bea.xml.SimpleValue)get_store().find_element_user(STREAMCHUNKSIZE$8, 0);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "stream-chunk-size" element
                 */
                public com.bea.xml.XmlString xgetStreamChunkSize() {
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(STREAMCHUNKSIZE$8, 0);
                        return target;
                    }
                }
                
                /**
                 * True if has "stream-chunk-size" element
                 */
                public boolean isSetStreamChunkSize() {
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(STREAMCHUNKSIZE$8) != 0;
                    }
                }
                
                /**
                 * Sets the "stream-chunk-size" element
                 */
                public void setStreamChunkSize(java.lang.String streamChunkSize) {
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.SimpleValue target = null;
                        target = (com.bea.xml.SimpleValue)get_store().find_element_user(STREAMCHUNKSIZE$8, 0);
                        if (target == null) {
                            target = (com.bea.xml.SimpleValue)get_store().add_element_user(STREAMCHUNKSIZE$8);
                        }
                        // Stored verbatim; invalid sizes are only caught if the document is
                        // validated elsewhere.
                        target.setStringValue(streamChunkSize);
                    }
                }
                
                /**
                 * Sets (as xml) the "stream-chunk-size" element
                 */
                public void xsetStreamChunkSize(com.bea.xml.XmlString streamChunkSize) {
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(STREAMCHUNKSIZE$8, 0);
                        if (target == null) {
                            target = (com.bea.xml.XmlString)get_store().add_element_user(STREAMCHUNKSIZE$8);
                        }
                        target.set(streamChunkSize);
                    }
                }
                
                /**
                 * Unsets the "stream-chunk-size" element
                 */
                public void unsetStreamChunkSize() {
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_element(STREAMCHUNKSIZE$8, 0);
                    }
                }
                
                
                /**
                 * Implementation of the "statement" element under driver-params, holding a single
                 * "profiling-enabled" string child.
                 */
                public static class StatementImpl extends XmlComplexContentImpl implements JdbcConnectionPool.DriverParams.Statement {
                    public StatementImpl(com.bea.xml.SchemaType sType) {
                        super(sType);
                    }
                    
                    private static final QName PROFILINGENABLED$0 = 
                        new QName("", "profiling-enabled");
                    
                  
                    /**
                     * Returns "profiling-enabled" text, or null when absent; the value is not read
                     * as a boolean.
                     */
                    public java.lang.String getProfilingEnabled() {
                        synchronized (monitor()) {
                            check_orphaned();
                            com.bea.xml.SimpleValue target = null;
                            target = (com.bea.xml.SimpleValue)get_store().find_element_user(PROFILINGENABLED$0, 0);
                            if (target == null) {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "profiling-enabled" element
                     */
                    public com.bea.xml.XmlString xgetProfilingEnabled() {
                        synchronized (monitor()) {
                            check_orphaned();
                            com.bea.xml.XmlString target = null;
                            target = (com.bea.xml.XmlString)get_store().find_element_user(PROFILINGENABLED$0, 0);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "profiling-enabled" element
                     */
                    public boolean isSetProfilingEnabled() {
                        synchronized (monitor()) {
                            check_orphaned();
                            return get_store().count_elements(PROFILINGENABLED$0) != 0;
                        }
                    }
                    
                    /**
                     * Sets the "profiling-enabled" element
                     */
                    public void setProfilingEnabled(java.lang.String profilingEnabled) {
                        synchronized (monitor()) {
                            check_orphaned();
                            com.bea.xml.SimpleValue target = null;
                            target = (com.bea.xml.SimpleValue)get_store().find_element_user(PROFILINGENABLED$0, 0);
                            if (target == null) {
                                target = (com.bea.xml.SimpleValue)get_store().add_element_user(PROFILINGENABLED$0);
                            }
                            // Any text is accepted and is not checked here against boolean values.
                            target.setStringValue(profilingEnabled);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "profiling-enabled" element
                     */
                    public void xsetProfilingEnabled(com.bea.xml.XmlString profilingEnabled) {
                        synchronized (monitor()) {
                            check_orphaned();
                            com.bea.xml.XmlString target = null;
                            target = (com.bea.xml.XmlString)get_store().find_element_user(PROFILINGENABLED$0, 0);
                            if (target == null) {
                                target = (com.bea.xml.XmlString)get_store().add_element_user(PROFILINGENABLED$0);
                            }
                            target.set(profilingEnabled);
                        }
                    }
                    
                    /**
                     * Unsets the "profiling-enabled" element
                     */
                    public void unsetProfilingEnabled() {
                        synchronized (monitor()) {
                            check_orphaned();
                            // Removes the first "profiling-enabled"; callers should check
                            // isSetProfilingEnabled first.
                            get_store().remove_element(PROFILINGENABLED$0, 0);
                        }
                    }
                }
            }
        }
    }
}
