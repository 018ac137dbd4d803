package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.WeblogicApplicationDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * Typed XML binding for the application document. Every accessor below reads or writes the backing
 * store under the object's monitor and never caches a value in a field, so edits made through any
 * view of the same document are seen at once.
 */
public class WeblogicApplicationDocumentImpl extends XmlComplexContentImpl implements WeblogicApplicationDocument
{
    /**
     * Binding for the root application element. It holds only the nested pool type shown here, and
     * follows the same store-access pattern as the enclosing document class.
     */
    public static class WeblogicApplicationImpl extends XmlComplexContentImpl implements WeblogicApplication
    {
        /**
         * Binding for one connection pool entry. Each child element is reached by its QName, so
         * renaming a constant's local part changes which XML element is read and written.
         */
        public static class JdbcConnectionPoolImpl extends XmlComplexContentImpl implements JdbcConnectionPool
        {
            public JdbcConnectionPoolImpl(SchemaType sType)
            {
                super(sType);
            }

            /**
             * The empty namespace URI means these children are matched only when unqualified. An
             * element with the same local name in any namespace is ignored by every accessor in
             * this class.
             */
            private static final QName DATASOURCENAME$0 = new QName("", "data-source-name");
            private static final QName CONNECTIONFACTORY$2 = new QName("", "connection-factory");
            private static final QName POOLPARAMS$4 = new QName("", "pool-params");
            private static final QName DRIVERPARAMS$6 = new QName("", "driver-params");
            private static final QName ACLNAME$8 = new QName("", "acl-name");

            /**
             * Gets the "data-source-name" element
             */
            public java.lang.String getDataSourceName()
            {
                // All store access is done inside monitor(), so a find followed by an add in a
                // setter cannot interleave with another thread working on the same document.
                synchronized (monitor())
                {
                    // This must run before get_store() so that an object detached from its
                    // document fails here, rather than reading or changing a store it no longer
                    // belongs to.
                    check_orphaned();
                    final SimpleValue target;
                    {
                        // Index 0 is the first occurrence. When the element is absent the result
                        // is null, and this getter returns null rather than an empty string, so
                        // absent and empty stay distinguishable.
                        target = (SimpleValue) get_store().find_element_user(DATASOURCENAME$0, 0);
                    }
                    return target == null ? null : target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "data-source-name" element
             */
            public XmlString xgetDataSourceName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target;
                    {
                        // This returns the live XML node, not a copy. Later changes made through
                        // it show up in the document, and the result is null when the element is
                        // absent.
                        target = (XmlString) get_store().find_element_user(DATASOURCENAME$0, 0);
                    }
                    return target;
                }
            }

            /**
             * Sets the "data-source-name" element
             */
            public void setDataSourceName(java.lang.String dataSourceName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target;
                    {
                        // The setter finds the element first and adds one only when none exists.
                        // Repeated calls therefore overwrite a single element instead of appending
                        // duplicates.
                        target = (SimpleValue) get_store().find_element_user(DATASOURCENAME$0, 0);
                        if (target == null)
                        {
                            target = (SimpleValue)get_store().add_element_user(DATASOURCENAME$0);
                        }
                        // Only the text content is replaced. The element keeps its position among
                        // its siblings.
                        target.setStringValue(dataSourceName);
                    }
                }
            }

            /**
             * Sets (as xml) the "data-source-name" element
             */
            public void xsetDataSourceName(XmlString dataSourceName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target;
                    {
                        // This follows the same find-or-add rule as the string setter, so at most
                        // one element is created by this path.
                        target = (XmlString) get_store().find_element_user(DATASOURCENAME$0, 0);
                        if (target == null)
                        {
                            target = (XmlString)get_store().add_element_user(DATASOURCENAME$0);
                        }
                        ((XmlObject) target).set(dataSourceName);
                    }
                }
            }

            /**
             * Gets the "connection-factory" element
             */
            public ConnectionFactory getConnectionFactory()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    final ConnectionFactory target;
                    {
                        // The cast relies on the schema type registered for connection-factory;
                        // the store hands back an instance of that binding. The null check that
                        // follows just returns target either way, so callers must handle null when
                        // the element is missing.
                        target = (ConnectionFactory) get_store().find_element_user(CONNECTIONFACTORY$2, 0);
                    }
                    return target == null ? null : target;
                }
            }

            /**
             * Sets the "connection-factory" element
             */
            public void setConnectionFactory(ConnectionFactory connectionFactory)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    ConnectionFactory target;
                    {
                        // If a connection-factory element already exists it is reused, so a setter
                        // call never leaves two of them behind.
                        target = (ConnectionFactory) get_store().find_element_user(CONNECTIONFACTORY$2, 0);
                        if (target == null)
                        {
                            // A fresh empty element is appended only when none was found. Its
                            // contents are then filled from the argument below.
                            target = (ConnectionFactory) get_store().add_element_user(CONNECTIONFACTORY$2);
                        }
                        ((XmlObject) target).set(connectionFactory);
                    }
                }
            }

            /**
             * Appends and returns a new empty "connection-factory" element
             */
            public ConnectionFactory addNewConnectionFactory()
            {
                // Unlike the setter, this always appends, even when a connection-factory element
                // already exists. Calling it twice yields two elements, and getConnectionFactory
                // keeps returning the first one.
                synchronized (monitor())
                {
                    check_orphaned();
                    ConnectionFactory target;
                    {
                        target = (ConnectionFactory) get_store().add_element_user(CONNECTIONFACTORY$2);
                    }
                    return target;
                }
            }

            /**
             * Gets the "pool-params" element
             */
            public PoolParams getPoolParams()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    final PoolParams target;
                    {
                        // A missing pool-params element gives null here. Check isSetPoolParams
                        // first if null has to be told apart from a broken lookup.
                        target = (PoolParams) get_store().find_element_user(POOLPARAMS$4, 0);
                    }
                    return target == null ? null : target;
                }
            }

            /**
             * True if has "pool-params" element
             */
            public boolean isSetPoolParams()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // This is true for any non-zero count, including duplicates created through
                    // addNewPoolParams, so it only says whether at least one element is present.
                    return get_store().count_elements(POOLPARAMS$4) != 0;
                }
            }

            /**
             * Sets the "pool-params" element
             */
            public void setPoolParams(PoolParams poolParams)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    PoolParams target;
                    {
                        // The setter reuses the first existing element. Its contents are replaced
                        // by those of the argument while the element itself stays in place in the
                        // document.
                        target = (PoolParams) get_store().find_element_user(POOLPARAMS$4, 0);
                        if (target == null)
                        {
                            target = (PoolParams) get_store().add_element_user(POOLPARAMS$4);
                        }
                        ((XmlObject) target).set(poolParams);
                    }
                }
            }

            /**
             * Appends and returns a new empty "pool-params" element
             */
            public PoolParams addNewPoolParams()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    PoolParams target;
                    {
                        // This always appends a new element and does not replace any existing one.
                        // Use setPoolParams to keep exactly one.
                        target = (PoolParams) get_store().add_element_user(POOLPARAMS$4);
                    }
                    return target;
                }
            }

            /**
             * Unsets the "pool-params" element
             */
            public void unsetPoolParams()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    {
                        // Only the first occurrence is removed. When addNew was called more than
                        // once, the other copies remain and isSetPoolParams stays true.
                        get_store().remove_element(POOLPARAMS$4, 0);
                    }
                }
            }

            /**
             * Gets the "driver-params" element
             */
            public DriverParams getDriverParams()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    final DriverParams target;
                    {
                        // This follows the same rule as the other complex getters: it returns the
                        // first driver-params element, or null when there is none.
                        target = (DriverParams) get_store().find_element_user(DRIVERPARAMS$6, 0);
                    }
                    return target == null ? null : target;
                }
            }

            /**
             * True if has "driver-params" element
             */
            public boolean isSetDriverParams()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // This counts every driver-params element. A result of true does not mean
                    // there is exactly one.
                    return get_store().count_elements(DRIVERPARAMS$6) != 0;
                }
            }

            /**
             * Sets the "driver-params" element
             */
            public void setDriverParams(DriverParams driverParams)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    DriverParams target;
                    {
                        // The lookup comes before the add so that setting twice updates one
                        // element rather than creating a second.
                        target = (DriverParams) get_store().find_element_user(DRIVERPARAMS$6, 0);
                        if (target == null)
                        {
                            target = (DriverParams) get_store().add_element_user(DRIVERPARAMS$6);
                        }
                        ((XmlObject) target).set(driverParams);
                    }
                }
            }

            /**
             * Appends and returns a new empty "driver-params" element
             */
            public DriverParams addNewDriverParams()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    DriverParams target;
                    {
                        // This appends unconditionally. A prior driver-params element is left in
                        // place, and the getter still returns that earlier one.
                        target = (DriverParams) get_store().add_element_user(DRIVERPARAMS$6);
                    }
                    return target;
                }
            }

            /**
             * Unsets the "driver-params" element
             */
            public void unsetDriverParams()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    {
                        // This removes index 0 only. Any later duplicates survive.
                        get_store().remove_element(DRIVERPARAMS$6, 0);
                    }
                }
            }

            /**
             * Gets the "acl-name" element
             */
            public java.lang.String getAclName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    final SimpleValue target;
                    {
                        // The ACL name is optional. Null means the element is absent, while an
                        // empty string means it is present with no text.
                        target = (SimpleValue) get_store().find_element_user(ACLNAME$8, 0);
                    }
                    return target == null ? null : target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "acl-name" element
             */
            public XmlString xgetAclName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target;
                    {
                        target = (XmlString) get_store().find_element_user(ACLNAME$8, 0);
                    }
                    return target;
                }
            }

            /**
             * True if has "acl-name" element
             */
            public boolean isSetAclName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Use this check to tell an absent acl-name apart from one that holds an empty
                    // string, since both can look blank to callers.
                    return get_store().count_elements(ACLNAME$8) != 0;
                }
            }

            /**
             * Sets the "acl-name" element
             */
            public void setAclName(java.lang.String aclName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target;
                    {
                        // This follows the find-or-add rule, so at most one acl-name element is
                        // ever created through the setters.
                        target = (SimpleValue) get_store().find_element_user(ACLNAME$8, 0);
                        if (target == null)
                        {
                            target = (SimpleValue)get_store().add_element_user(ACLNAME$8);
                        }
                        target.setStringValue(aclName);
                    }
                }
            }

            /**
             * Sets (as xml) the "acl-name" element
             */
            public void xsetAclName(XmlString aclName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target;
                    {
                        // The XML-typed setter reuses the first acl-name element in the same way
                        // the string setter does.
                        target = (XmlString) get_store().find_element_user(ACLNAME$8, 0);
                        if (target == null)
                        {
                            target = (XmlString)get_store().add_element_user(ACLNAME$8);
                        }
                        ((XmlObject) target).set(aclName);
                    }
                }
            }

            /**
             * Unsets the "acl-name" element
             */
            public void unsetAclName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    {
                        // This removes the first acl-name element. The getter then returns null
                        // unless a duplicate exists.
                        get_store().remove_element(ACLNAME$8, 0);
                    }
                }
            }
            /**
             * Binding for the connection-factory child of a pool. Its two children follow the same
             * find, add and remove rules as the pool's own children.
             */
            public static class ConnectionFactoryImpl extends XmlComplexContentImpl implements ConnectionFactory
            {
                public ConnectionFactoryImpl(SchemaType sType)
                {
                    super(sType);
                }

                /**
                 * These names are unqualified local names, matching the empty namespace used by
                 * the enclosing pool type.
                 */
                private static final QName FACTORYNAME$0 = new QName("", "factory-name");
                private static final QName CONNECTIONPROPERTIES$2 = new QName("", "connection-properties");

                /**
                 * Gets the "factory-name" element
                 */
                public java.lang.String getFactoryName()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        final SimpleValue target;
                        {
                            // This returns the first factory-name text, or null when the element
                            // is absent.
                            target = (SimpleValue) get_store().find_element_user(FACTORYNAME$0, 0);
                        }
                        return target == null ? null : target.getStringValue();
                    }
                }

                /**
                 * Gets (as xml) the "factory-name" element
                 */
                public XmlString xgetFactoryName()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target;
                        {
                            target = (XmlString) get_store().find_element_user(FACTORYNAME$0, 0);
                        }
                        return target;
                    }
                }

                /**
                 * True if has "factory-name" element
                 */
                public boolean isSetFactoryName()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        // This is true when one or more factory-name elements exist.
                        return get_store().count_elements(FACTORYNAME$0) != 0;
                    }
                }

                /**
                 * Sets the "factory-name" element
                 */
                public void setFactoryName(java.lang.String factoryName)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target;
                        {
                            // An existing element is updated in place. A new one is appended only
                            // on the first set.
                            target = (SimpleValue) get_store().find_element_user(FACTORYNAME$0, 0);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_element_user(FACTORYNAME$0);
                            }
                            target.setStringValue(factoryName);
                        }
                    }
                }

                /**
                 * Sets (as xml) the "factory-name" element
                 */
                public void xsetFactoryName(XmlString factoryName)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target;
                        {
                            // The XML-typed form follows the same find-or-add order as
                            // setFactoryName, so both setters act on the same single element.
                            target = (XmlString) get_store().find_element_user(FACTORYNAME$0, 0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_element_user(FACTORYNAME$0);
                            }
                            ((XmlObject) target).set(factoryName);
                        }
                    }
                }

                /**
                 * Unsets the "factory-name" element
                 */
                public void unsetFactoryName()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        {
                            // Only the first factory-name element is removed.
                            get_store().remove_element(FACTORYNAME$0, 0);
                        }
                    }
                }

                /**
                 * Gets the "connection-properties" element
                 */
                public ConnectionProperties getConnectionProperties()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        final ConnectionProperties target;
                        {
                            // This gives the first connection-properties element, or null. Callers
                            // should use isSetConnectionProperties when absence matters.
                            target = (ConnectionProperties) get_store().find_element_user(CONNECTIONPROPERTIES$2, 0);
                        }
                        return target == null ? null : target;
                    }
                }

                /**
                 * True if has "connection-properties" element
                 */
                public boolean isSetConnectionProperties()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        // This counts every occurrence, so duplicates added through
                        // addNewConnectionProperties still read as set.
                        return get_store().count_elements(CONNECTIONPROPERTIES$2) != 0;
                    }
                }

                /**
                 * Sets the "connection-properties" element
                 */
                public void setConnectionProperties(ConnectionProperties connectionProperties)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        ConnectionProperties target;
                        {
                            // The existing element is reused so that the setter keeps a single
                            // connection-properties block, and its content is replaced from the
                            // argument.
                            target = (ConnectionProperties) get_store().find_element_user(CONNECTIONPROPERTIES$2, 0);
                            if (target == null)
                            {
                                target = (ConnectionProperties) get_store().add_element_user(CONNECTIONPROPERTIES$2);
                            }
                            ((XmlObject) target).set(connectionProperties);
                        }
                    }
                }

                /**
                 * Appends and returns a new empty "connection-properties" element
                 */
                public ConnectionProperties addNewConnectionProperties()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        ConnectionProperties target;
                        {
                            // This always appends a new element, even when one exists. The getter
                            // continues to return the first.
                            target = (ConnectionProperties) get_store().add_element_user(CONNECTIONPROPERTIES$2);
                        }
                        return target;
                    }
                }

                /**
                 * Unsets the "connection-properties" element
                 */
                public void unsetConnectionProperties()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        {
                            // This removes index 0 only, so later duplicates remain reachable
                            // through the store.
                            get_store().remove_element(CONNECTIONPROPERTIES$2, 0);
                        }
                    }
                }
                /**
                 * Binding for the connection-properties block: the credentials, the URL and the
                 * driver class used by the factory.
                 */
                public static class ConnectionPropertiesImpl extends XmlComplexContentImpl implements ConnectionProperties
                {
                    public ConnectionPropertiesImpl(SchemaType sType)
                    {
                        super(sType);
                    }

                    /**
                     * All five children are unqualified. The accessors below match them by these
                     * local names only.
                     */
                    private static final QName USERNAME$0 = new QName("", "user-name");
                    private static final QName PASSWORD$2 = new QName("", "password");
                    private static final QName URL$4 = new QName("", "url");
                    private static final QName DRIVERCLASSNAME$6 = new QName("", "driver-class-name");
                    private static final QName CONNECTIONPARAMS$8 = new QName("", "connection-params");

                    /**
                     * Gets the "user-name" element
                     */
                    public java.lang.String getUserName()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            final SimpleValue target;
                            {
                                // This returns the first user-name text, or null when absent. The
                                // value is read from the store on every call and not kept in a
                                // field.
                                target = (SimpleValue) get_store().find_element_user(USERNAME$0, 0);
                            }
                            return target == null ? null : target.getStringValue();
                        }
                    }

                    /**
                     * Gets (as xml) the "user-name" element
                     */
                    public XmlString xgetUserName()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target;
                            {
                                // This returns the live node, so a caller holding it can change
                                // the stored user name directly.
                                target = (XmlString) get_store().find_element_user(USERNAME$0, 0);
                            }
                            return target;
                        }
                    }

                    /**
                     * True if has "user-name" element
                     */
                    public boolean isSetUserName()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // This is true for one or more user-name elements.
                            return get_store().count_elements(USERNAME$0) != 0;
                        }
                    }

                    /**
                     * Sets the "user-name" element
                     */
                    public void setUserName(java.lang.String userName)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target;
                            {
                                // The setter finds before it adds, so repeated calls update one
                                // user-name element.
                                target = (SimpleValue) get_store().find_element_user(USERNAME$0, 0);
                                if (target == null)
                                {
                                    target = (SimpleValue)get_store().add_element_user(USERNAME$0);
                                }
                                target.setStringValue(userName);
                            }
                        }
                    }

                    /**
                     * Sets (as xml) the "user-name" element
                     */
                    public void xsetUserName(XmlString userName)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target;
                            {
                                // The XML-typed setter uses the same find-or-add order and reuses
                                // any existing user-name element.
                                target = (XmlString) get_store().find_element_user(USERNAME$0, 0);
                                if (target == null)
                                {
                                    target = (XmlString)get_store().add_element_user(USERNAME$0);
                                }
                                ((XmlObject) target).set(userName);
                            }
                        }
                    }

                    /**
                     * Unsets the "user-name" element
                     */
                    public void unsetUserName()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            {
                                // This removes the first user-name element only.
                                get_store().remove_element(USERNAME$0, 0);
                            }
                        }
                    }

                    /**
                     * Gets the "password" element
                     */
                    public java.lang.String getPassword()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            final SimpleValue target;
                            {
                                // The password is read back as plain element text, exactly as
                                // stored. Null means no password element is present.
                                target = (SimpleValue) get_store().find_element_user(PASSWORD$2, 0);
                            }
                            return target == null ? null : target.getStringValue();
                        }
                    }

                    /**
                     * Gets (as xml) the "password" element
                     */
                    public XmlString xgetPassword()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target;
                            {
                                // This returns the live node. Writing through it changes the
                                // stored password in the document.
                                target = (XmlString) get_store().find_element_user(PASSWORD$2, 0);
                            }
                            return target;
                        }
                    }

                    /**
                     * True if has "password" element
                     */
                    public boolean isSetPassword()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // This tells an absent password apart from an empty one, since
                            // getPassword returns null only in the first case.
                            return get_store().count_elements(PASSWORD$2) != 0;
                        }
                    }

                    /**
                     * Sets the "password" element
                     */
                    public void setPassword(java.lang.String password)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target;
                            {
                                // This updates an existing password element in place, and appends
                                // a new one only when none exists.
                                target = (SimpleValue) get_store().find_element_user(PASSWORD$2, 0);
                                if (target == null)
                                {
                                    target = (SimpleValue)get_store().add_element_user(PASSWORD$2);
                                }
                                // The value is written as element text with no transformation, so
                                // it appears in the serialized document as given.
                                target.setStringValue(password);
                            }
                        }
                    }

                    /**
                     * Sets (as xml) the "password" element
                     */
                    public void xsetPassword(XmlString password)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target;
                            {
                                // The XML-typed setter follows the same find-or-add rule, so there
                                // is never a second password element created by this path.
                                target = (XmlString) get_store().find_element_user(PASSWORD$2, 0);
                                if (target == null)
                                {
                                    target = (XmlString)get_store().add_element_user(PASSWORD$2);
                                }
                                ((XmlObject) target).set(password);
                            }
                        }
                    }

                    /**
                     * Unsets the "password" element
                     */
                    public void unsetPassword()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            {
                                // This removes only the first password element.
                                get_store().remove_element(PASSWORD$2, 0);
                            }
                        }
                    }

                    /**
                     * Gets the "url" element
                     */
                    public java.lang.String getUrl()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            final SimpleValue target;
                            {
                                // This returns the first url text, or null when the element is
                                // absent.
                                target = (SimpleValue) get_store().find_element_user(URL$4, 0);
                            }
                            return target == null ? null : target.getStringValue();
                        }
                    }

                    /**
                     * Gets (as xml) the "url" element
                     */
                    public XmlString xgetUrl()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target;
                            {
                                target = (XmlString) get_store().find_element_user(URL$4, 0);
                            }
                            return target;
                        }
                    }

                    /**
                     * True if has "url" element
                     */
                    public boolean isSetUrl()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // This is true when any url element exists.
                            return get_store().count_elements(URL$4) != 0;
                        }
                    }

                    /**
                     * Sets the "url" element
                     */
                    public void setUrl(java.lang.String url)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target;
                            {
                                // The find comes before the add so that one url element is kept
                                // across repeated sets.
                                target = (SimpleValue) get_store().find_element_user(URL$4, 0);
                                if (target == null)
                                {
                                    target = (SimpleValue)get_store().add_element_user(URL$4);
                                }
                                target.setStringValue(url);
                            }
                        }
                    }

                    /**
                     * Sets (as xml) the "url" element
                     */
                    public void xsetUrl(XmlString url)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target;
                            {
                                // The XML-typed setter reuses the first url element, just as
                                // setUrl does.
                                target = (XmlString) get_store().find_element_user(URL$4, 0);
                                if (target == null)
                                {
                                    target = (XmlString)get_store().add_element_user(URL$4);
                                }
                                ((XmlObject) target).set(url);
                            }
                        }
                    }

                    /**
                     * Unsets the "url" element
                     */
                    public void unsetUrl()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            {
                                // This removes index 0 only.
                                get_store().remove_element(URL$4, 0);
                            }
                        }
                    }

                    /**
                     * Gets the "driver-class-name" element
                     */
                    public java.lang.String getDriverClassName()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            final SimpleValue target;
                            {
                                // This returns the first driver-class-name text, or null when
                                // absent. The value is the text exactly as stored.
                                target = (SimpleValue) get_store().find_element_user(DRIVERCLASSNAME$6, 0);
                            }
                            return target == null ? null : target.getStringValue();
                        }
                    }

                    /**
                     * Gets (as xml) the "driver-class-name" element
                     */
                    public XmlString xgetDriverClassName()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target;
                            {
                                target = (XmlString) get_store().find_element_user(DRIVERCLASSNAME$6, 0);
                            }
                            return target;
                        }
                    }

                    /**
                     * True if has "driver-class-name" element
                     */
                    public boolean isSetDriverClassName()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // This is true when one or more driver-class-name elements exist.
                            return get_store().count_elements(DRIVERCLASSNAME$6) != 0;
                        }
                    }

                    /**
                     * Sets the "driver-class-name" element
                     */
                    public void setDriverClassName(java.lang.String driverClassName)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target;
                            {
                                // An existing element is updated in place. A new one is appended
                                // only when the lookup finds none.
                                target = (SimpleValue) get_store().find_element_user(DRIVERCLASSNAME$6, 0);
                                if (target == null)
                                {
                                    target = (SimpleValue)get_store().add_element_user(DRIVERCLASSNAME$6);
                                }
                                target.setStringValue(driverClassName);
                            }
                        }
                    }

                }
            }

        }
    }
}
