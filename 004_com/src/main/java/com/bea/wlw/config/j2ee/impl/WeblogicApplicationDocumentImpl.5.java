package com.bea.wlw.config.j2ee.impl;
import com.bea.wlw.config.j2ee.WeblogicApplicationDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

public class WeblogicApplicationDocumentImpl extends XmlComplexContentImpl
        implements WeblogicApplicationDocument
{
    public static class WeblogicApplicationImpl extends XmlComplexContentImpl
            implements WeblogicApplication
    {

        public static class JdbcConnectionPoolImpl extends XmlComplexContentImpl
                implements JdbcConnectionPool
        {

            public static class ConnectionFactoryImpl extends XmlComplexContentImpl
                    implements ConnectionFactory
            {

                public static class ConnectionPropertiesImpl extends XmlComplexContentImpl
                        implements ConnectionProperties
                {

                    /**
                     * Holds only the driver-class-name and connection-params children; every
                     * accessor below locks monitor() and calls check_orphaned() before touching
                     * the store, so a write to a detached node fails rather than changing a tree
                     * nothing else can reach.
                     */
                    private static final javax.xml.namespace.QName DRIVERCLASSNAME$6 =
                        new javax.xml.namespace.QName("", "driver-class-name");
                    private static final javax.xml.namespace.QName
                            CONNECTIONPARAMS$8 = new javax.xml.namespace.QName(
                            "", "connection-params");


                    /**
                     * Sets (as xml) the "driver-class-name" element
                     */
                    public void xsetDriverClassName(com.bea.xml.XmlString driverClassName) {
                        // Locking on monitor() rather than on this object means every node of the
                        // same document shares one lock, so a find-then-add step cannot interleave
                        // with another thread doing the same thing on this element.
                        synchronized (monitor()) {
                            check_orphaned();
                            com.bea.xml.XmlString
                                    target = null;
                            // Only the first driver-class-name is looked up, at index 0; if the
                            // document holds several, the later ones are never read or overwritten
                            // by this setter.
                            target = (com.bea.xml.XmlString)
                                    get_store().find_element_user(
                                    DRIVERCLASSNAME$6,
                                    0);
                            // When the element is absent it is created first, so the setter works
                            // for both a new and an existing value and never leaves two copies
                            // behind.
                            if (target == null) {
                                target = (com.bea.xml.XmlString)
                                        get_store().add_element_user(
                                        DRIVERCLASSNAME$6);
                            }
                            // The incoming XmlString's value is copied into the stored node with
                            // set(), so the caller's object is not attached to the tree and
                            // changing it later does not change this document.
                            target.set(driverClassName);
                        }
                    }

                    /**
                     * Unsets the "driver-class-name" element
                     */
                    public void unsetDriverClassName() {
                        // Holding the lock across the removal keeps another thread from reading
                        // index 0 of a child list that is in the middle of changing.
                        synchronized (monitor()) {
                            check_orphaned();
                            // Removes only the first driver-class-name at index 0; any further
                            // copies in the document stay.
                            get_store().remove_element(DRIVERCLASSNAME$6, 0);
                        }
                    }

                    /**
                     * Gets array of all "connection-params" elements
                     */
                    public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams[]
                            getConnectionParamsArray() {
                        // The array is a snapshot taken under the lock; elements added or removed
                        // afterwards do not show up in it, but each entry is still a live node of
                        // the tree.
                        synchronized (monitor()) {
                            check_orphaned();
                            // find_all_element_users fills the list in document order, so index n
                            // of the result matches index n used by the indexed accessors below.
                            java.util.List targetList = new java.util.ArrayList();
                            get_store().find_all_element_users(CONNECTIONPARAMS$8, targetList);
                            // The array is sized exactly to the list, so toArray fills it in place
                            // and returns it; with no connection-params the result is a
                            // zero-length array, never null.
                            com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams[]
                                    result = new com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams[targetList.size()];
                            targetList.toArray(result);
                            return result;
                        }
                    }

                    /**
                     * Gets ith "connection-params" element
                     */
                    public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams getConnectionParamsArray(int i) {
                        // Gives the same view as one entry of getConnectionParamsArray, but looks
                        // up a single child instead of copying them all.
                        synchronized (monitor()) {
                            check_orphaned();
                            com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams
                                    target = null;
                            target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams)
                                    get_store().find_element_user(CONNECTIONPARAMS$8, i);
                            // A negative index or one past the last element finds nothing, and
                            // that is reported as IndexOutOfBoundsException rather than returned
                            // as null; for example with 2 elements only indexes 0 and 1 succeed.
                            if (target == null) {
                                throw new IndexOutOfBoundsException();
                            }
                            return target;
                        }
                    }

                    /**
                     * Returns number of "connection-params" element
                     */
                    public int sizeOfConnectionParamsArray() {
                        // Counts directly in the store, so the value is current when read but can
                        // differ from a snapshot array taken earlier.
                        synchronized (monitor()) {
                            check_orphaned();
                            return get_store().count_elements(CONNECTIONPARAMS$8);
                        }
                    }

                    /**
                     * Sets array of all "connection-params" element
                     */
                    public void setConnectionParamsArray(com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams[] connectionParamsArray) {
                        // The whole group of connection-params is replaced by the given array in
                        // one locked step, so no reader sees a half-replaced list.
                        synchronized (monitor()) {
                            check_orphaned();
                            arraySetterHelper(connectionParamsArray, CONNECTIONPARAMS$8);
                        }
                    }

                    /**
                     * Sets ith "connection-params" element
                     */
                    public void setConnectionParamsArray(int i, com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams
                            connectionParams) {
                        // Replaces the contents of an existing element only; unlike the
                        // single-value setters it never appends, so the index must already exist.
                        synchronized (monitor()) {
                            check_orphaned();
                            com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams
                                    target = null;
                            target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams)
                                    get_store().find_element_user(CONNECTIONPARAMS$8, i);
                            // Checked before set() so a bad index raises IndexOutOfBoundsException
                            // instead of a NullPointerException from set() on null.
                            if (target == null) {
                                throw new IndexOutOfBoundsException();
                            }
                            target.set(connectionParams);
                        }
                    }

                    /**
                     * Inserts and returns a new empty value (as xml) as the ith "connection-params" element
                     */
                    public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams insertNewConnectionParams(int i) {
                        // The new empty element goes at position i and the elements from i on move
                        // up by one; for example inserting at 1 into [a, b] gives [a, new, b].
                        synchronized (monitor()) {
                            check_orphaned();
                            com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams
                                    target = null;
                            target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams)
                                    get_store().insert_element_user(CONNECTIONPARAMS$8, i);
                            return target;
                        }
                    }

                    /**
                     * Appends and returns a new empty value (as xml) as the last "connection-params" element
                     */
                    public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams addNewConnectionParams() {
                        // Always appends after the last connection-params, whatever is already
                        // there, and returns the live node so the caller can fill it in.
                        synchronized (monitor()) {
                            check_orphaned();
                            com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams
                                    target = null;
                            target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams)
                                    get_store().add_element_user(CONNECTIONPARAMS$8);
                            return target;
                        }
                    }

                    /**
                     * Removes the ith "connection-params" element
                     */
                    public void removeConnectionParams(int i) {
                        // Later elements move down by one, so removing inside a loop by rising
                        // index skips an element unless the index is adjusted.
                        synchronized (monitor()) {
                            check_orphaned();
                            get_store().remove_element(CONNECTIONPARAMS$8, i);
                        }
                    }

                    /**
                     * Holds a repeating list of parameter children with the same snapshot, index
                     * and insert rules as the connection-params list above.
                     */
                    public static class ConnectionParamsImpl extends XmlComplexContentImpl
                            implements com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams
                    {
                        /**
                         * The schema type is passed up to XmlComplexContentImpl, which uses it to
                         * decide what this node may hold.
                         */
                        public ConnectionParamsImpl(SchemaType sType) {
                            super(sType);
                        }

                        private static final javax.xml.namespace.QName PARAMETER$0 =
                            new javax.xml.namespace.QName("", "parameter");

                        /**
                         * Gets array of all "parameter" elements
                         */
                        public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter[]
                                getParameterArray() {
                            // A snapshot array in document order; it is empty, never null, when
                            // there are no parameter children.
                            synchronized (monitor()) {
                                check_orphaned();
                                java.util.List targetList = new java.util.ArrayList();
                                get_store().find_all_element_users(PARAMETER$0, targetList);
                                com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter[]
                                        result = new com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter[targetList.size()];
                                targetList.toArray(result);
                                return result;
                            }
                        }

                        /**
                         * Gets ith "parameter" element
                         */
                        public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter getParameterArray(int i) {
                            synchronized (monitor()) {
                                check_orphaned();
                                com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter
                                        target = null;
                                target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter)
                                        get_store().find_element_user(PARAMETER$0, i);
                                // An index outside 0 to sizeOfParameterArray() - 1 finds nothing
                                // and raises IndexOutOfBoundsException instead of returning null.
                                if (target == null) {
                                    throw new IndexOutOfBoundsException();
                                }
                                return target;
                            }
                        }

                        /**
                         * Returns number of "parameter" element
                         */
                        public int sizeOfParameterArray() {
                            synchronized (monitor()) {
                                check_orphaned();
                                return get_store().count_elements(PARAMETER$0);
                            }
                        }

                        /**
                         * Sets array of all "parameter" element
                         */
                        public void setParameterArray(com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter[] parameterArray) {
                            // Replaces every parameter child with the given array as one locked
                            // step.
                            synchronized (monitor()) {
                                check_orphaned();
                                arraySetterHelper(parameterArray, PARAMETER$0);
                            }
                        }

                        /**
                         * Sets ith "parameter" element
                         */
                        public void setParameterArray(int i, com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter
                                parameter) {
                            // Overwrites an existing parameter only; it does not grow the list, so
                            // an index equal to the current size fails.
                            synchronized (monitor()) {
                                check_orphaned();
                                com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter
                                        target = null;
                                target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter)
                                        get_store().find_element_user(PARAMETER$0, i);
                                // The bounds check must come before set(), since set() on a
                                // missing node would fail with a less clear exception.
                                if (target == null) {
                                    throw new IndexOutOfBoundsException();
                                }
                                target.set(parameter);
                            }
                        }

                        /**
                         * Inserts and returns a new empty value (as xml) as the ith "parameter" element
                         */
                        public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter insertNewParameter(int i) {
                            // Elements at i and above move up by one; inserting at the current
                            // size behaves like addNewParameter.
                            synchronized (monitor()) {
                                check_orphaned();
                                com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter
                                        target = null;
                                target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter)
                                        get_store().insert_element_user(PARAMETER$0, i);
                                return target;
                            }
                        }

                        /**
                         * Appends and returns a new empty value (as xml) as the last "parameter" element
                         */
                        public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter addNewParameter() {
                            // Appends an empty parameter after the last one and returns the live
                            // node for the caller to fill in.
                            synchronized (monitor()) {
                                check_orphaned();
                                com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter
                                        target = null;
                                target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter)
                                        get_store().add_element_user(PARAMETER$0);
                                return target;
                            }
                        }

                        /**
                         * Removes the ith "parameter" element
                         */
                        public void removeParameter(int i) {
                            // Removing shifts later parameters down by one, so indexes taken
                            // before the call no longer match afterwards.
                            synchronized (monitor()) {
                                check_orphaned();
                                get_store().remove_element(PARAMETER$0, i);
                            }
                        }

                        /**
                         * Holds optional description, param-name and param-value children, each
                         * read and written at index 0 only.
                         */
                        public static class ParameterImpl extends XmlComplexContentImpl
                                implements com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter
                        {
                            /**
                             * The schema type is handed up unchanged so the base class can tell
                             * which children are allowed.
                             */
                            public ParameterImpl(SchemaType sType) {
                                super(sType);
                            }

                            private static final javax.xml.namespace.QName DESCRIPTION$0 =
                                new javax.xml.namespace.QName("", "description");
                            private static final javax.xml.namespace.QName PARAMNAME$2 =
                                new javax.xml.namespace.QName("", "param-name");
                            private static final javax.xml.namespace.QName PARAMVALUE$4 =
                                new javax.xml.namespace.QName("", "param-value");

                            /**
                             * Gets the "description" element
                             */
                            public java.lang.String getDescription() {
                                // Returns null when there is no description element, which is a
                                // different result from an empty string stored in an existing
                                // element.
                                synchronized (monitor()) {
                                    check_orphaned();
                                    com.bea.xml.SimpleValue target = null;
                                    target = (com.bea.xml.SimpleValue)
                                            get_store().find_element_user(DESCRIPTION$0, 0);
                                    if (target == null) {
                                        return null;
                                    }
                                    return target.getStringValue();
                                }
                            }

                            /**
                             * Gets (as xml) the "description" element
                             */
                            public com.bea.xml.XmlString xgetDescription() {
                                // Unlike getDescription, this returns the live XmlString node
                                // itself, or null if absent, so changes made through it change the
                                // document.
                                synchronized (monitor()) {
                                    check_orphaned();
                                    com.bea.xml.XmlString target = null;
                                    target = (com.bea.xml.XmlString)
                                            get_store().find_element_user(DESCRIPTION$0, 0);
                                    return target;
                                }
                            }

                            /**
                             * True if has "description" element
                             */
                            public boolean isSetDescription() {
                                // Checks whether the element is present, not whether it has
                                // content, so an empty description still counts as set.
                                synchronized (monitor()) {
                                    check_orphaned();
                                    return get_store().count_elements(DESCRIPTION$0) != 0;
                                }
                            }

                            /**
                             * Sets the "description" element
                             */
                            public void setDescription(java.lang.String description) {
                                // The element is created on first use, so one call works whether
                                // or not a description already exists.
                                synchronized (monitor()) {
                                    check_orphaned();
                                    com.bea.xml.SimpleValue target = null;
                                    target = (com.bea.xml.SimpleValue)
                                            get_store().find_element_user(DESCRIPTION$0, 0);
                                    if (target == null) {
                                        target = (com.bea.xml.SimpleValue)
                                                get_store().add_element_user(DESCRIPTION$0);
                                    }
                                    // Only the text of the first description is replaced; any
                                    // extra description elements stay as they are.
                                    target.setStringValue(description);
                                }
                            }

                            /**
                             * Sets (as xml) the "description" element
                             */
                            public void xsetDescription(com.bea.xml.XmlString description) {
                                // Same create-if-missing rule as setDescription, but the value is
                                // copied from an XmlString with set() instead of from a plain
                                // string.
                                synchronized (monitor()) {
                                    check_orphaned();
                                    com.bea.xml.XmlString target = null;
                                    target = (com.bea.xml.XmlString)
                                            get_store().find_element_user(DESCRIPTION$0, 0);
                                    if (target == null) {
                                        target = (com.bea.xml.XmlString)
                                                get_store().add_element_user(DESCRIPTION$0);
                                    }
                                    target.set(description);
                                }
                            }

                            /**
                             * Unsets the "description" element
                             */
                            public void unsetDescription() {
                                // Removes the first description only; afterwards isSetDescription
                                // is false unless a second copy was present.
                                synchronized (monitor()) {
                                    check_orphaned();
                                    get_store().remove_element(DESCRIPTION$0, 0);
                                }
                            }

                            /**
                             * Gets the "param-name" element
                             */
                            public java.lang.String getParamName() {
                                // Returns null for a missing param-name, so callers must tell an
                                // absent name apart from an empty one.
                                synchronized (monitor()) {
                                    check_orphaned();
                                    com.bea.xml.SimpleValue target = null;
                                    target = (com.bea.xml.SimpleValue)
                                            get_store().find_element_user(PARAMNAME$2, 0);
                                    if (target == null) {
                                        return null;
                                    }
                                    return target.getStringValue();
                                }
                            }

                            /**
                             * Gets (as xml) the "param-name" element
                             */
                            public com.bea.xml.XmlString xgetParamName() {
                                // Returns the live node or null; there is no isSet or unset method
                                // for param-name, so this null check is the only presence test.
                                synchronized (monitor()) {
                                    check_orphaned();
                                    com.bea.xml.XmlString target = null;
                                    target = (com.bea.xml.XmlString)
                                            get_store().find_element_user(PARAMNAME$2, 0);
                                    return target;
                                }
                            }

                            /**
                             * Sets the "param-name" element
                             */
                            public void setParamName(java.lang.String paramName) {
                                // Adds param-name when it is missing, then writes its text, so
                                // repeated calls keep a single element.
                                synchronized (monitor()) {
                                    check_orphaned();
                                    com.bea.xml.SimpleValue target = null;
                                    target = (com.bea.xml.SimpleValue)
                                            get_store().find_element_user(PARAMNAME$2, 0);
                                    if (target == null) {
                                        target = (com.bea.xml.SimpleValue)
                                                get_store().add_element_user(PARAMNAME$2);
                                    }
                                    target.setStringValue(paramName);
                                }
                            }

                            /**
                             * Sets (as xml) the "param-name" element
                             */
                            public void xsetParamName(com.bea.xml.XmlString paramName) {
                                // Copies the given XmlString's value into the first param-name,
                                // creating it if needed; the argument itself is not attached to
                                // the tree.
                                synchronized (monitor()) {
                                    check_orphaned();
                                    com.bea.xml.XmlString target = null;
                                    target = (com.bea.xml.XmlString)
                                            get_store().find_element_user(PARAMNAME$2, 0);
                                    if (target == null) {
                                        target = (com.bea.xml.XmlString)
                                                get_store().add_element_user(PARAMNAME$2);
                                    }
                                    target.set(paramName);
                                }
                            }

                            /**
                             * Gets the "param-value" element
                             */
                            public java.lang.String getParamValue() {
                                // Returns null for a missing param-value, distinct from an
                                // existing element with empty text.
                                synchronized (monitor()) {
                                    check_orphaned();
                                    com.bea.xml.SimpleValue target = null;
                                    target = (com.bea.xml.SimpleValue)
                                            get_store().find_element_user(PARAMVALUE$4, 0);
                                    if (target == null) {
                                        return null;
                                    }
                                    return target.getStringValue();
                                }
                            }

                            /**
                             * Gets (as xml) the "param-value" element
                             */
                            public com.bea.xml.XmlString xgetParamValue() {
                                // Gives the live param-value node or null; there is no isSet or
                                // unset method for param-value, so the null result is the presence
                                // test.
                                synchronized (monitor()) {
                                    check_orphaned();
                                    com.bea.xml.XmlString target = null;
                                    target = (com.bea.xml.XmlString)
                                            get_store().find_element_user(PARAMVALUE$4, 0);
                                    return target;
                                }
                            }

                            /**
                             * Sets the "param-value" element
                             */
                            public void setParamValue(java.lang.String paramValue) {
                                // Creates param-value on first use and then replaces its text,
                                // keeping at most the one element this setter touches.
                                synchronized (monitor()) {
                                    check_orphaned();
                                    com.bea.xml.SimpleValue target = null;
                                    target = (com.bea.xml.SimpleValue)
                                            get_store().find_element_user(PARAMVALUE$4, 0);
                                    if (target == null) {
                                        target = (com.bea.xml.SimpleValue)
                                                get_store().add_element_user(PARAMVALUE$4);
                                    }
                                    target.setStringValue(paramValue);
                                }
                            }

                            /**
                             * Sets (as xml) the "param-value" element
                             */
                            public void xsetParamValue(com.bea.xml.XmlString paramValue) {
                                // Copies the XmlString's value into the first param-value, adding
                                // the element if it does not exist yet.
                                synchronized (monitor()) {
                                    check_orphaned();
                                    com.bea.xml.XmlString target = null;
                                    target = (com.bea.xml.XmlString)
                                            get_store().find_element_user(PARAMVALUE$4, 0);
                                    if (target == null) {
                                        target = (com.bea.xml.XmlString)
                                                get_store().add_element_user(PARAMVALUE$4);
                                    }
                                    target.set(paramValue);
                                }
                            }
                        }
                    }
                }
            }

            /**
             * Holds single, optional children for pool settings; the getters return null when a
             * child is absent rather than creating it.
             */
            public static class PoolParamsImpl extends XmlComplexContentImpl
                    implements PoolParams
            {
                /**
                 * Passes the schema type up so the base class knows which children this node may
                 * contain.
                 */
                public PoolParamsImpl(SchemaType sType) {
                    super(sType);
                }

                private static final javax.xml.namespace.QName SIZEPARAMS$0 =
                    new javax.xml.namespace.QName("", "size-params");
                private static final javax.xml.namespace.QName XAPARAMS$2 =
                    new javax.xml.namespace.QName("", "xa-params");
                private static final javax.xml.namespace.QName LOGINDELAYSECONDS$4 =
                    new javax.xml.namespace.QName("", "login-delay-seconds");
                private static final javax.xml.namespace.QName
                        LEAKPROFILINGENABLED$6 = new javax.xml.namespace.QName(
                        "", "leak-profiling-enabled");
                private static final javax.xml.namespace.QName
                        CONNECTIONCHECKPARAMS$8 = new javax.xml.namespace.QName(
                        "", "connection-check-params");
                private static final javax.xml.namespace.QName JDBCXADEBUGLEVEL$10 =
                    new javax.xml.namespace.QName("", "jdbcxa-debug-level");
                private static final javax.xml.namespace.QName
                        REMOVEINFECTEDCONNECTIONSENABLED$12 = new javax.xml.namespace.QName(
                        "", "remove-infected-connections-enabled");

                /**
                 * Gets the "size-params" element
                 */
                public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.SizeParams getSizeParams() {
                    // Returns the live size-params node, so edits made through it change this
                    // document directly; a missing element gives null.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.SizeParams
                                target = null;
                        target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.SizeParams)
                                get_store().find_element_user(SIZEPARAMS$0, 0);
                        // Returns null when absent; the getter never creates the element, so a
                        // plain read leaves the document unchanged.
                        if (target == null) {
                            return null;
                        }
                        return target;
                    }
                }

                /**
                 * True if has "size-params" element
                 */
                public boolean isSetSizeParams() {
                    synchronized (monitor()) {
                        check_orphaned();
                        // True when at least one size-params element exists, whatever its content.
                        return get_store().count_elements(SIZEPARAMS$0) != 0;
                    }
                }

                /**
                 * Sets the "size-params" element
                 */
                public void setSizeParams(com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.SizeParams
                                                  sizeParams) {
                    // Creates size-params if missing and then copies the given object's content
                    // into it with set(), so the argument is not attached to the tree.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.SizeParams
                                target = null;
                        target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.SizeParams)
                                get_store().find_element_user(SIZEPARAMS$0, 0);
                        if (target == null) {
                            target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.SizeParams)
                                    get_store().add_element_user(SIZEPARAMS$0);
                        }
                        target.set(sizeParams);
                    }
                }

                /**
                 * Appends and returns a new empty value (as xml) as the last "size-params" element
                 */
                public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.SizeParams addNewSizeParams() {
                    // Always appends, even when size-params already exists, so calling it twice
                    // leaves two elements while the getter and setter only use the first.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.SizeParams
                                target = null;
                        target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.SizeParams)
                                get_store().add_element_user(SIZEPARAMS$0);
                        return target;
                    }
                }

                /**
                 * Unsets the "size-params" element
                 */
                public void unsetSizeParams() {
                    // Removes only the first size-params, at index 0.
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_element(SIZEPARAMS$0, 0);
                    }
                }

                /**
                 * Gets the "xa-params" element
                 */
                public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.XaParams getXaParams() {
                    // Same rules as getSizeParams: the live xa-params node is returned, or null
                    // when it is missing.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.XaParams
                                target = null;
                        target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.XaParams)
                                get_store().find_element_user(XAPARAMS$2, 0);
                        if (target == null) {
                            return null;
                        }
                        return target;
                    }
                }

                /**
                 * True if has "xa-params" element
                 */
                public boolean isSetXaParams() {
                    // True as soon as any xa-params element exists.
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(XAPARAMS$2) != 0;
                    }
                }

                /**
                 * Sets the "xa-params" element
                 */
                public void setXaParams(
                        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.XaParams xaParams) {
                    // Creates xa-params if needed, then copies the argument's content into the
                    // first element.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.XaParams
                                target = null;
                        target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.XaParams)
                                get_store().find_element_user(XAPARAMS$2, 0);
                        if (target == null) {
                            target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.XaParams)
                                    get_store().add_element_user(XAPARAMS$2);
                        }
                        target.set(xaParams);
                    }
                }

                /**
                 * Appends and returns a new empty value (as xml) as the last "xa-params" element
                 */
                public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.XaParams addNewXaParams() {
                    // Appends without checking, so a second call adds a second xa-params that the
                    // getter and setter never reach.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.XaParams
                                target = null;
                        target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.XaParams)
                                get_store().add_element_user(XAPARAMS$2);
                        return target;
                    }
                }

                /**
                 * Unsets the "xa-params" element
                 */
                public void unsetXaParams() {
                    // Removes the first xa-params at index 0 only.
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_element(XAPARAMS$2, 0);
                    }
                }

                /**
                 * Gets the "login-delay-seconds" element
                 */
                public java.lang.String getLoginDelaySeconds() {
                    // The value is returned as raw element text without being turned into a
                    // number, and null means the element is absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.SimpleValue target = null;
                        target = (com.bea.xml.SimpleValue)
                                get_store().find_element_user(LOGINDELAYSECONDS$4,
                                0);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }

            }
        }

    }
}
