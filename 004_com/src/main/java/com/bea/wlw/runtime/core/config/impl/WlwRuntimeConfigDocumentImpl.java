/*
 * Maps a configuration XML document onto typed Java objects that are nested the same way as the
 * elements: a document holds a root element, the root holds a run of wlw-config entries, and each
 * entry has single hostname, protocol and port elements, repeating component-group and service
 * elements, and two attributes. Every accessor follows one pattern: it takes the lock from
 * monitor(), calls check_orphaned(), and then reads or writes through get_store() by qualified
 * name. Because of this, calls on one tree never interleave with each other. Singular getters
 * return null for a missing element and singular setters create the element first, while indexed
 * accessors throw IndexOutOfBoundsException when no element exists at the position asked for.
 */
package com.bea.wlw.runtime.core.config.impl;

import com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument;

/**
 * An XML document.
 * This is a document type whose contents are equal to wlw-runtime-config element.
 */
public class WlwRuntimeConfigDocumentImpl extends com.bea.xbean.values.XmlComplexContentImpl implements WlwRuntimeConfigDocument
{
    /**
     * Constructor used during schema type loading
     */
    public WlwRuntimeConfigDocumentImpl(com.bea.xml.SchemaType sType)
    {
        // Hands the schema type to the base class, which uses it to interpret the stored content;
        // this constructor adds no child element itself, so getWlwRuntimeConfig returns null until
        // a setter or addNewWlwRuntimeConfig creates the root.
        super(sType);
    }
    
    /**
     * The namespace and local name that every method of this outer class uses to find, add or
     * overwrite the root element; changing either string means existing documents no longer match
     * and every getter returns null.
     */
    private static final javax.xml.namespace.QName WLWRUNTIMECONFIG = new javax.xml.namespace.QName("http://www.bea.com/2003/03/wlw/config/", "wlw-runtime-config");
    
    
    /**
     * Gets the "wlw-runtime-config" element
     */
    public WlwRuntimeConfigDocument.WlwRuntimeConfig getWlwRuntimeConfig()
    {
        // Holding the shared monitor keeps the lookup and the return atomic, so another thread
        // using any accessor on the same tree cannot remove or replace the root between them.
        synchronized (monitor())
        {
            // Stops before any store access if this object is no longer attached to a store.
            check_orphaned();
            com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig target = null;
            // Index 0 selects the first matching root, so if the store ever held two, only the
            // first would be visible here.
            target = (com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig)get_store().find_element_user(WLWRUNTIMECONFIG, 0);
            // A missing root is reported as null, not as an exception; this differs from the
            // indexed getters in the nested classes.
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "wlw-runtime-config" element
     */
    public void setWlwRuntimeConfig(com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig wlwRuntimeConfig)
    {
        synchronized (monitor())
        {
            // Same guard as in the getter; it must run before get_store() is used.
            check_orphaned();
            com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig target = null;
            // Looking for an existing root first means repeated calls overwrite that root in place
            // instead of adding another one.
            target = (com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig)get_store().find_element_user(WLWRUNTIMECONFIG, 0);
            if (target == null)
            {
                // This branch is reached only when no root exists; appending one gives the value
                // below a target to be written into.
                target = (com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig)get_store().add_element_user(WLWRUNTIMECONFIG);
            }
            // Writes the argument's value into the found or newly added element, so the element
            // held by the store is the one that changes.
            target.set(wlwRuntimeConfig);
        }
    }
    
    /**
     * Appends and returns a new empty "wlw-runtime-config" element
     */
    public WlwRuntimeConfigDocument.WlwRuntimeConfig addNewWlwRuntimeConfig()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig target = null;
            // Unlike setWlwRuntimeConfig, this appends without checking for an existing root, and
            // getWlwRuntimeConfig still reads only index 0; call it only when the document has no
            // root yet.
            target = (com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig)get_store().add_element_user(WLWRUNTIMECONFIG);
            return target;
        }
    }
    /**
     * An XML wlw-runtime-config(@http://www.bea.com/2003/03/wlw/config/).
     * This is a complex type.
     */
    public static class WlwRuntimeConfigImpl extends com.bea.xbean.values.XmlComplexContentImpl implements WlwRuntimeConfigDocument.WlwRuntimeConfig
    {
        /**
         * Constructor used during schema type loading
         */
        public WlwRuntimeConfigImpl(com.bea.xml.SchemaType sType)
        {
            // Same pattern as the document constructor: the schema type goes to the base class and
            // no wlw-config children are created here.
            super(sType);
        }
        
        /**
         * The qualified name that selects the repeating wlw-config children; all of the array,
         * insert, add and remove methods below key on it.
         */
        private static final javax.xml.namespace.QName WLWCONFIG = new javax.xml.namespace.QName("http://www.bea.com/2003/03/wlw/config/", "wlw-config");
        
        
        /**
         * Gets array of all "wlw-config" elements
         */
        public WlwConfig[] getWlwConfigArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Matching children are gathered in document order into a new list, so the array
                // returned below is a snapshot whose length does not follow later adds or removes.
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(WLWCONFIG, targetList);
                // The array is sized exactly, so toArray fills it in place; when nothing matches
                // the result is an empty array, not null.
                com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig.WlwConfig[] result = new com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig.WlwConfig[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "wlw-config" element
         */
        public WlwConfig getWlwConfigArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig.WlwConfig target = null;
                // The index goes straight to the store, which returns null when nothing is at that
                // position; the null is turned into an exception below.
                target = (com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig.WlwConfig)get_store().find_element_user(WLWCONFIG, i);
                if (target == null)
                {
                    // Positional reads report a bad position by throwing, unlike the null returned
                    // by singular getters; for example, with two entries, index 2 reaches this
                    // line.
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "wlw-config" element
         */
        public int sizeOfWlwConfigArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // The count is read from the store on every call and is never cached, so it
                // includes inserts and removes made through any accessor.
                return get_store().count_elements(WLWCONFIG);
            }
        }
        
        /**
         * Sets array of all "wlw-config" element
         */
        public void setWlwConfigArray(WlwConfig[] wlwConfigArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Replaces the whole run of wlw-config children in a single call while the monitor
                // is held, so readers that take the same lock never see a half-replaced list.
                arraySetterHelper(wlwConfigArray, WLWCONFIG);
            }
        }
        
        /**
         * Sets ith "wlw-config" element
         */
        public void setWlwConfigArray(int i, WlwConfig wlwConfig)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig.WlwConfig target = null;
                // Unlike the singular setters, this does not create a missing element: the list
                // never grows here, so use addNewWlwConfig or insertNewWlwConfig first to create
                // position i.
                target = (com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig.WlwConfig)get_store().find_element_user(WLWCONFIG, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                // Overwrites the content of the entry already at position i; its position and the
                // positions of its neighbours stay the same.
                target.set(wlwConfig);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "wlw-config" element
         */
        public WlwConfig insertNewWlwConfig(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig.WlwConfig target = null;
                // Inserts at position i and moves later entries up by one; for example, with
                // entries at 0 and 1, inserting at 1 puts the new empty entry at 1 and moves the
                // old second entry to 2.
                target = (com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig.WlwConfig)get_store().insert_element_user(WLWCONFIG, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "wlw-config" element
         */
        public WlwConfig addNewWlwConfig()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig.WlwConfig target = null;
                // Appends after the last wlw-config, so the new entry's index equals
                // sizeOfWlwConfigArray() as it was before the call; for example, with three
                // entries the new one is at 3.
                target = (com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig.WlwConfig)get_store().add_element_user(WLWCONFIG);
                return target;
            }
        }
        
        /**
         * Removes the ith "wlw-config" element
         */
        public void removeWlwConfig(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removing an entry moves later ones down, so indexes saved before the call point
                // at different entries afterwards; for example, with three entries, removing 0
                // moves the old index 2 to 1.
                get_store().remove_element(WLWCONFIG, i);
            }
        }
        /**
         * An XML wlw-config(@http://www.bea.com/2003/03/wlw/config/).
         * This is a complex type.
         */
        public static class WlwConfigImpl extends com.bea.xbean.values.XmlComplexContentImpl implements WlwRuntimeConfigDocument.WlwRuntimeConfig.WlwConfig
        {
            /**
             * Constructor used during schema type loading
             */
            public WlwConfigImpl(com.bea.xml.SchemaType sType)
            {
                // The schema type is handed to the base class; the new entry starts with none of
                // the elements or attributes that the accessors below manage.
                super(sType);
            }
            
            /**
             * The qualified names of the entry's child elements; each group of accessors below is
             * keyed by exactly one of these constants.
             */
            private static final javax.xml.namespace.QName HOSTNAME = new javax.xml.namespace.QName("http://www.bea.com/2003/03/wlw/config/", "hostname");
            private static final javax.xml.namespace.QName PROTOCOL = new javax.xml.namespace.QName("http://www.bea.com/2003/03/wlw/config/", "protocol");
            private static final javax.xml.namespace.QName HTTPPORT = new javax.xml.namespace.QName("http://www.bea.com/2003/03/wlw/config/", "http-port");
            private static final javax.xml.namespace.QName HTTPSPORT = new javax.xml.namespace.QName("http://www.bea.com/2003/03/wlw/config/", "https-port");
            /**
             * Unlike the four names above it, the component-group and service names are used with
             * the array, insert and remove store calls, because they may repeat.
             */
            private static final javax.xml.namespace.QName COMPONENTGROUP = new javax.xml.namespace.QName("http://www.bea.com/2003/03/wlw/config/", "component-group");
            private static final javax.xml.namespace.QName SERVICE = new javax.xml.namespace.QName("http://www.bea.com/2003/03/wlw/config/", "service");
            /**
             * These two names are used with find_attribute_user and add_attribute_user, so they
             * address attributes, not child elements; this class has no isSet or unset methods for
             * them.
             */
            private static final javax.xml.namespace.QName APPLICATIONNAME = new javax.xml.namespace.QName("", "application-name");
            private static final javax.xml.namespace.QName CONTEXTPATH = new javax.xml.namespace.QName("", "context-path");
            
            
            /**
             * Gets the "hostname" element
             */
            public String getHostname()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    // Only the first hostname element is consulted; index 0 is fixed for every
                    // singular field in this class.
                    target = (com.bea.xml.SimpleValue)get_store().find_element_user(HOSTNAME, 0);
                    if (target == null)
                    {
                        // Null means the element is missing; isSetHostname answers the same
                        // question without reading the value.
                        return null;
                    }
                    // The text is read through the generic SimpleValue view, while xgetHostname
                    // returns the typed Hostname node instead.
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "hostname" element
             */
            public Hostname xgetHostname()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig.WlwConfig.Hostname target = null;
                    // Returns the node itself, not its text, so the caller can work with the typed
                    // Hostname value; it is null when the element is missing, because this method
                    // has no null check.
                    target = (com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig.WlwConfig.Hostname)get_store().find_element_user(HOSTNAME, 0);
                    return target;
                }
            }
            
            /**
             * True if has "hostname" element
             */
            public boolean isSetHostname()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Presence is decided by counting elements, so an element that exists but is
                    // empty still counts as set.
                    return get_store().count_elements(HOSTNAME) != 0;
                }
            }
            
            /**
             * Sets the "hostname" element
             */
            public void setHostname(String hostname)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    target = (com.bea.xml.SimpleValue)get_store().find_element_user(HOSTNAME, 0);
                    if (target == null)
                    {
                        // Creating the element on demand means setHostname works on a brand-new
                        // entry with no earlier add call, and later calls reuse that same element.
                        target = (com.bea.xml.SimpleValue)get_store().add_element_user(HOSTNAME);
                    }
                    // Writes through the generic string view; xsetHostname does the same job with
                    // a typed Hostname value.
                    target.setStringValue(hostname);
                }
            }
            
            /**
             * Sets (as xml) the "hostname" element
             */
            public void xsetHostname(Hostname hostname)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig.WlwConfig.Hostname target = null;
                    target = (com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig.WlwConfig.Hostname)get_store().find_element_user(HOSTNAME, 0);
                    if (target == null)
                    {
                        // Same create-if-missing step as setHostname, but the new element is cast
                        // to the Hostname type so that set can copy a typed value into it.
                        target = (com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument.WlwRuntimeConfig.WlwConfig.Hostname)get_store().add_element_user(HOSTNAME);
                    }
                    target.set(hostname);
                }
            }
            
            /**
             * Unsets the "hostname" element
             */
            public void unsetHostname()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the element at index 0; after this, isSetHostname returns false as
                    // long as no other hostname element remains.
                    get_store().remove_element(HOSTNAME, 0);
                }
            }
            
            /**
             * Gets the "protocol" element
             */
            public com.bea.wlw.runtime.core.config.ProtocolType.Enum getProtocol()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    // Same first-element lookup as hostname; the protocol value is then read as an
                    // enumeration, not as plain text.
                    target = (com.bea.xml.SimpleValue)get_store().find_element_user(PROTOCOL, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    // The value is returned as a ProtocolType.Enum constant, so callers compare
                    // constants and never parse the text themselves; null still means the element
                    // is missing.
                    return (com.bea.wlw.runtime.core.config.ProtocolType.Enum)target.getEnumValue();
                }
            }
            
            /**
             * Gets (as xml) the "protocol" element
             */
            public com.bea.wlw.runtime.core.config.ProtocolType xgetProtocol()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.core.config.ProtocolType target = null;
                    // The typed ProtocolType node is returned as is, or null when the element is
                    // missing.
                    target = (com.bea.wlw.runtime.core.config.ProtocolType)get_store().find_element_user(PROTOCOL, 0);
                    return target;
                }
            }
            
            /**
             * True if has "protocol" element
             */
            public boolean isSetProtocol()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Presence is again decided by count, not by whether the enumeration value is
                    // valid.
                    return get_store().count_elements(PROTOCOL) != 0;
                }
            }
            
            /**
             * Sets the "protocol" element
             */
            public void setProtocol(com.bea.wlw.runtime.core.config.ProtocolType.Enum protocol)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    target = (com.bea.xml.SimpleValue)get_store().find_element_user(PROTOCOL, 0);
                    if (target == null)
                    {
                        // Creates the protocol element only when none exists, so a second call
                        // overwrites the first value.
                        target = (com.bea.xml.SimpleValue)get_store().add_element_user(PROTOCOL);
                    }
                    // The constant is handed to the store, which keeps it in the element as the
                    // enumeration's text.
                    target.setEnumValue(protocol);
                }
            }
            
            /**
             * Sets (as xml) the "protocol" element
             */
            public void xsetProtocol(com.bea.wlw.runtime.core.config.ProtocolType protocol)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.core.config.ProtocolType target = null;
                    target = (com.bea.wlw.runtime.core.config.ProtocolType)get_store().find_element_user(PROTOCOL, 0);
                    if (target == null)
                    {
                        // Same create-if-missing step, but the new element is typed as
                        // ProtocolType so that set can copy another ProtocolType value into it.
                        target = (com.bea.wlw.runtime.core.config.ProtocolType)get_store().add_element_user(PROTOCOL);
                    }
                    target.set(protocol);
                }
            }
            
            /**
             * Unsets the "protocol" element
             */
            public void unsetProtocol()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes only the element at index 0, which is the one every protocol getter
                    // reads.
                    get_store().remove_element(PROTOCOL, 0);
                }
            }
            
            /**
             * Gets the "http-port" element
             */
            public java.math.BigInteger getHttpPort()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    // Same lookup pattern as the other single elements: the first http-port
                    // element or nothing.
                    target = (com.bea.xml.SimpleValue)get_store().find_element_user(HTTPPORT, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    // BigInteger matches the positive-integer XML type that xgetHttpPort exposes,
                    // which has no upper bound; a caller that needs an int must narrow it itself,
                    // for example intValue() on a stored 8080 gives 8080.
                    return target.getBigIntegerValue();
                }
            }
            
            /**
             * Gets (as xml) the "http-port" element
             */
            public com.bea.xml.XmlPositiveInteger xgetHttpPort()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.XmlPositiveInteger target = null;
                    // The node is returned as XmlPositiveInteger, the same typed view that
                    // xsetHttpPort accepts.
                    target = (com.bea.xml.XmlPositiveInteger)get_store().find_element_user(HTTPPORT, 0);
                    return target;
                }
            }
            
            /**
             * True if has "http-port" element
             */
            public boolean isSetHttpPort()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // True when at least one http-port element exists, even one that has no value
                    // yet.
                    return get_store().count_elements(HTTPPORT) != 0;
                }
            }
            
            /**
             * Sets the "http-port" element
             */
            public void setHttpPort(java.math.BigInteger httpPort)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    target = (com.bea.xml.SimpleValue)get_store().find_element_user(HTTPPORT, 0);
                    if (target == null)
                    {
                        // Adds the element only when it is missing, so the port is stored in one
                        // element no matter how often it is set.
                        target = (com.bea.xml.SimpleValue)get_store().add_element_user(HTTPPORT);
                    }
                    // The number is written through the generic SimpleValue view; xsetHttpPort is
                    // the typed counterpart.
                    target.setBigIntegerValue(httpPort);
                }
            }
            
            /**
             * Sets (as xml) the "http-port" element
             */
            public void xsetHttpPort(com.bea.xml.XmlPositiveInteger httpPort)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.XmlPositiveInteger target = null;
                    target = (com.bea.xml.XmlPositiveInteger)get_store().find_element_user(HTTPPORT, 0);
                    if (target == null)
                    {
                        // Same create-if-missing step, but the new element is cast to
                        // XmlPositiveInteger so a typed value can be copied in.
                        target = (com.bea.xml.XmlPositiveInteger)get_store().add_element_user(HTTPPORT);
                    }
                    target.set(httpPort);
                }
            }
            
            /**
             * Unsets the "http-port" element
             */
            public void unsetHttpPort()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the first http-port element, the same one the getters read.
                    get_store().remove_element(HTTPPORT, 0);
                }
            }
            
            /**
             * Gets the "https-port" element
             */
            public java.math.BigInteger getHttpsPort()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    // The https port follows the same rules as http-port: the first element or
                    // nothing, with null when it is missing.
                    target = (com.bea.xml.SimpleValue)get_store().find_element_user(HTTPSPORT, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    // The value is returned as a BigInteger for the same reason as getHttpPort, so
                    // it also needs narrowing before use as an int.
                    return target.getBigIntegerValue();
                }
            }
            
            /**
             * Gets (as xml) the "https-port" element
             */
            public com.bea.xml.XmlPositiveInteger xgetHttpsPort()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.XmlPositiveInteger target = null;
                    // Returns the typed node, or null when there is no https-port element.
                    target = (com.bea.xml.XmlPositiveInteger)get_store().find_element_user(HTTPSPORT, 0);
                    return target;
                }
            }
            
            /**
             * True if has "https-port" element
             */
            public boolean isSetHttpsPort()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Decided by count, so an empty https-port element still counts as set.
                    return get_store().count_elements(HTTPSPORT) != 0;
                }
            }
            
            /**
             * Sets the "https-port" element
             */
            public void setHttpsPort(java.math.BigInteger httpsPort)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    target = (com.bea.xml.SimpleValue)get_store().find_element_user(HTTPSPORT, 0);
                    if (target == null)
                    {
                        // Creates the https-port element on first use, so setting it on a new
                        // entry needs no earlier add call.
                        target = (com.bea.xml.SimpleValue)get_store().add_element_user(HTTPSPORT);
                    }
                    // Stores the number as given; xsetHttpsPort takes the typed value instead.
                    target.setBigIntegerValue(httpsPort);
                }
            }
            
            /**
             * Sets (as xml) the "https-port" element
             */
            public void xsetHttpsPort(com.bea.xml.XmlPositiveInteger httpsPort)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.XmlPositiveInteger target = null;
                    target = (com.bea.xml.XmlPositiveInteger)get_store().find_element_user(HTTPSPORT, 0);
                    if (target == null)
                    {
                        // Same create-if-missing step as the other x-setters, typed as
                        // XmlPositiveInteger.
                        target = (com.bea.xml.XmlPositiveInteger)get_store().add_element_user(HTTPSPORT);
                    }
                    target.set(httpsPort);
                }
            }
            
            /**
             * Unsets the "https-port" element
             */
            public void unsetHttpsPort()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes only the element at index 0.
                    get_store().remove_element(HTTPSPORT, 0);
                }
            }
            
            /**
             * Gets array of all "component-group" elements
             */
            public com.bea.wlw.runtime.core.config.ComponentGroupType[] getComponentGroupArray()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Collects every component-group child in document order; the array built
                    // below is a new snapshot that does not change when the list does.
                    java.util.List targetList = new java.util.ArrayList();
                    get_store().find_all_element_users(COMPONENTGROUP, targetList);
                    // Sized to match the list exactly, so a document with no component-group
                    // children gives an empty array, not null.
                    com.bea.wlw.runtime.core.config.ComponentGroupType[] result = new com.bea.wlw.runtime.core.config.ComponentGroupType[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }
            
            /**
             * Gets ith "component-group" element
             */
            public com.bea.wlw.runtime.core.config.ComponentGroupType getComponentGroupArray(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.core.config.ComponentGroupType target = null;
                    // Positional lookup: when nothing is at index i the store returns null, and
                    // that becomes an IndexOutOfBoundsException below instead of a null result.
                    target = (com.bea.wlw.runtime.core.config.ComponentGroupType)get_store().find_element_user(COMPONENTGROUP, i);
                    if (target == null)
                    {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }
            
            /**
             * Returns number of "component-group" element
             */
            public int sizeOfComponentGroupArray()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // The count is read from the store on each call, so it can serve as the
                    // exclusive upper bound for the positional methods at that moment.
                    return get_store().count_elements(COMPONENTGROUP);
                }
            }
            
            /**
             * Sets array of all "component-group" element
             */
            public void setComponentGroupArray(com.bea.wlw.runtime.core.config.ComponentGroupType[] componentGroupArray)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Replaces every component-group child with the array contents in a single
                    // call while the lock is held.
                    arraySetterHelper(componentGroupArray, COMPONENTGROUP);
                }
            }
            
            /**
             * Sets ith "component-group" element
             */
            public void setComponentGroupArray(int i, com.bea.wlw.runtime.core.config.ComponentGroupType componentGroup)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.core.config.ComponentGroupType target = null;
                    // The element at i must already exist; this setter never appends, so positions
                    // at or past sizeOfComponentGroupArray() throw.
                    target = (com.bea.wlw.runtime.core.config.ComponentGroupType)get_store().find_element_user(COMPONENTGROUP, i);
                    if (target == null)
                    {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(componentGroup);
                }
            }
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "component-group" element
             */
            public com.bea.wlw.runtime.core.config.ComponentGroupType insertNewComponentGroup(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.core.config.ComponentGroupType target = null;
                    // Inserts at position i and moves later component groups up by one; the
                    // returned node is empty and ready to be filled.
                    target = (com.bea.wlw.runtime.core.config.ComponentGroupType)get_store().insert_element_user(COMPONENTGROUP, i);
                    return target;
                }
            }
            
            /**
             * Appends and returns a new empty value (as xml) as the last "component-group" element
             */
            public com.bea.wlw.runtime.core.config.ComponentGroupType addNewComponentGroup()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.core.config.ComponentGroupType target = null;
                    // Appends after the last component group; its index is the count as it was
                    // before the call.
                    target = (com.bea.wlw.runtime.core.config.ComponentGroupType)get_store().add_element_user(COMPONENTGROUP);
                    return target;
                }
            }
            
            /**
             * Removes the ith "component-group" element
             */
            public void removeComponentGroup(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Later component groups move down by one, so indexes saved before the call
                    // may now refer to different elements.
                    get_store().remove_element(COMPONENTGROUP, i);
                }
            }
            
            /**
             * Gets array of all "service" elements
             */
            public com.bea.wlw.runtime.core.config.RunTimeServiceType[] getServiceArray()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Service children are collected the same way as component groups: a new list
                    // in document order, copied into an array of exact size.
                    java.util.List targetList = new java.util.ArrayList();
                    get_store().find_all_element_users(SERVICE, targetList);
                    com.bea.wlw.runtime.core.config.RunTimeServiceType[] result = new com.bea.wlw.runtime.core.config.RunTimeServiceType[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }
            
            /**
             * Gets ith "service" element
             */
            public com.bea.wlw.runtime.core.config.RunTimeServiceType getServiceArray(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.core.config.RunTimeServiceType target = null;
                    // A position with no service element comes back null and is reported as an
                    // exception below, so a null result never reaches the caller.
                    target = (com.bea.wlw.runtime.core.config.RunTimeServiceType)get_store().find_element_user(SERVICE, i);
                    if (target == null)
                    {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }
            
            /**
             * Returns number of "service" element
             */
            public int sizeOfServiceArray()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // The count is read from the store each time, so it stays correct after
                    // inserts and removes made through any accessor.
                    return get_store().count_elements(SERVICE);
                }
            }
            
            /**
             * Sets array of all "service" element
             */
            public void setServiceArray(com.bea.wlw.runtime.core.config.RunTimeServiceType[] serviceArray)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Replaces the whole service list in a single locked call; passing an empty
                    // array leaves the entry with no service children.
                    arraySetterHelper(serviceArray, SERVICE);
                }
            }
            
            /**
             * Sets ith "service" element
             */
            public void setServiceArray(int i, com.bea.wlw.runtime.core.config.RunTimeServiceType service)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.core.config.RunTimeServiceType target = null;
                    // Fails for an index with no element instead of growing the list; use
                    // addNewService or insertNewService first to create position i.
                    target = (com.bea.wlw.runtime.core.config.RunTimeServiceType)get_store().find_element_user(SERVICE, i);
                    if (target == null)
                    {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(service);
                }
            }
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "service" element
             */
            public com.bea.wlw.runtime.core.config.RunTimeServiceType insertNewService(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.core.config.RunTimeServiceType target = null;
                    // Inserts an empty service at i and moves the elements after it up by one.
                    target = (com.bea.wlw.runtime.core.config.RunTimeServiceType)get_store().insert_element_user(SERVICE, i);
                    return target;
                }
            }
            
            /**
             * Appends and returns a new empty value (as xml) as the last "service" element
             */
            public com.bea.wlw.runtime.core.config.RunTimeServiceType addNewService()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.core.config.RunTimeServiceType target = null;
                    // Appends an empty service after the last one; for example, with two services
                    // the new one is at index 2.
                    target = (com.bea.wlw.runtime.core.config.RunTimeServiceType)get_store().add_element_user(SERVICE);
                    return target;
                }
            }
            
            /**
             * Removes the ith "service" element
             */
            public void removeService(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removal moves the services after i down by one.
                    get_store().remove_element(SERVICE, i);
                }
            }
            
            /**
             * Gets the "application-name" attribute
             */
            public String getApplicationName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    // Attributes are looked up by name alone, with no index, because an XML
                    // element can carry a given attribute at most once.
                    target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(APPLICATIONNAME);
                    if (target == null)
                    {
                        // A missing attribute gives null; with no isSet method for this attribute,
                        // a null check is the way to detect that it is missing.
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "application-name" attribute
             */
            public com.bea.xml.XmlString xgetApplicationName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    // Returns the typed XmlString node of the attribute, or null when the element
                    // does not carry it.
                    target = (com.bea.xml.XmlString)get_store().find_attribute_user(APPLICATIONNAME);
                    return target;
                }
            }
            
            /**
             * Sets the "application-name" attribute
             */
            public void setApplicationName(String applicationName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(APPLICATIONNAME);
                    if (target == null)
                    {
                        // The attribute is created only when the lookup found none, so repeated
                        // calls overwrite one single value and never add a duplicate.
                        target = (com.bea.xml.SimpleValue)get_store().add_attribute_user(APPLICATIONNAME);
                    }
                    target.setStringValue(applicationName);
                }
            }
            
            /**
             * Sets (as xml) the "application-name" attribute
             */
            public void xsetApplicationName(com.bea.xml.XmlString applicationName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    target = (com.bea.xml.XmlString)get_store().find_attribute_user(APPLICATIONNAME);
                    if (target == null)
                    {
                        // Same create-if-missing step as setApplicationName, typed as XmlString so
                        // that set can copy a typed value into it.
                        target = (com.bea.xml.XmlString)get_store().add_attribute_user(APPLICATIONNAME);
                    }
                    target.set(applicationName);
                }
            }
            
            /**
             * Gets the "context-path" attribute
             */
            public String getContextPath()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    // Looked up the same way as application-name: by name, with null returned when
                    // the attribute is missing.
                    target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(CONTEXTPATH);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "context-path" attribute
             */
            public com.bea.xml.XmlString xgetContextPath()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    // Returns the typed attribute node itself, or null when context-path is not
                    // set.
                    target = (com.bea.xml.XmlString)get_store().find_attribute_user(CONTEXTPATH);
                    return target;
                }
            }
            
            /**
             * Sets the "context-path" attribute
             */
            public void setContextPath(String contextPath)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(CONTEXTPATH);
                    if (target == null)
                    {
                        // Adds the attribute on first use; later calls reuse it, so the element
                        // keeps a single context-path.
                        target = (com.bea.xml.SimpleValue)get_store().add_attribute_user(CONTEXTPATH);
                    }
                    target.setStringValue(contextPath);
                }
            }
            
            /**
             * Sets (as xml) the "context-path" attribute
             */
            public void xsetContextPath(com.bea.xml.XmlString contextPath)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    target = (com.bea.xml.XmlString)get_store().find_attribute_user(CONTEXTPATH);
                    if (target == null)
                    {
                        // Same create-if-missing step, typed as XmlString for the copy below.
                        target = (com.bea.xml.XmlString)get_store().add_attribute_user(CONTEXTPATH);
                    }
                    target.set(contextPath);
                }
            }
            /**
             * An XML hostname(@http://www.bea.com/2003/03/wlw/config/).
             */
            public static class HostnameImpl extends com.bea.xbean.values.JavaStringHolderEx implements WlwRuntimeConfigDocument.WlwRuntimeConfig.WlwConfig.Hostname
            {
                /**
                 * Hostname values are held as Java strings by the inherited string holder; this
                 * public constructor always passes false as the flag.
                 */
                public HostnameImpl(com.bea.xml.SchemaType sType)
                {
                    super(sType, false);
                }
                
                /**
                 * This overload lets a subclass pass its own flag value to the holder instead of
                 * the fixed false.
                 */
                protected HostnameImpl(com.bea.xml.SchemaType sType, boolean b)
                {
                    super(sType, b);
                }
            }
        }
    }
}
