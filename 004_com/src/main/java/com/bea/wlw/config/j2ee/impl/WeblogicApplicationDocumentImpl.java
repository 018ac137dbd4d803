package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.ClassloaderStructureType;
import com.bea.wlw.config.j2ee.WeblogicApplicationDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

/**
 * Typed view of the document whose root is the single "weblogic-application" element; all state
 * lives in the backing store reached through get_store(), so this class holds no fields of its own
 * besides the element names.
 */
public class WeblogicApplicationDocumentImpl extends XmlComplexContentImpl implements WeblogicApplicationDocument
{
    
    public WeblogicApplicationDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The element name has an empty namespace URI, so only an unqualified "weblogic-application"
     * element matches; a namespaced root element would not be found by these accessors.
     */
    private static final QName WEBLOGICAPPLICATION$0 = 
        new QName("", "weblogic-application");
    
    
    /**
     * Gets the "weblogic-application" element
     */
    public WeblogicApplicationDocument.WeblogicApplication getWeblogicApplication()
    {
        // Every accessor locks on monitor() so that the find-then-add sequences below run as one
        // step against the shared store.
        synchronized (monitor())
        {
            // Called before touching the store so that use of a detached object fails here rather
            // than reading or writing a store it no longer belongs to.
            check_orphaned();
            WeblogicApplicationDocument.WeblogicApplication target = null;
            target = (WeblogicApplicationDocument.WeblogicApplication)get_store().find_element_user(WEBLOGICAPPLICATION$0, 0);
            // Absence of the root element is reported as null rather than an exception, so callers
            // must check the result.
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "weblogic-application" element
     */
    public void setWeblogicApplication(WeblogicApplicationDocument.WeblogicApplication weblogicApplication)
    {
        synchronized (monitor())
        {
            check_orphaned();
            WeblogicApplicationDocument.WeblogicApplication target = null;
            // Looks up the existing root first so that setting replaces its content instead of
            // adding a second root element.
            target = (WeblogicApplicationDocument.WeblogicApplication)get_store().find_element_user(WEBLOGICAPPLICATION$0, 0);
            if (target == null)
            {
                // Only reached when no root exists yet; the new empty element is then filled by
                // the set call below.
                target = (WeblogicApplicationDocument.WeblogicApplication)get_store().add_element_user(WEBLOGICAPPLICATION$0);
            }
            // Copies the value of the argument into the stored element; the stored element, not
            // the argument, is what later reads return.
            target.set(weblogicApplication);
        }
    }
    
    /**
     * Appends and returns a new empty "weblogic-application" element
     */
    public WeblogicApplicationDocument.WeblogicApplication addNewWeblogicApplication()
    {
        synchronized (monitor())
        {
            check_orphaned();
            WeblogicApplicationDocument.WeblogicApplication target = null;
            // Appends unconditionally, even when a root already exists, so calling this twice
            // leaves two "weblogic-application" elements in the store.
            target = (WeblogicApplicationDocument.WeblogicApplication)get_store().add_element_user(WEBLOGICAPPLICATION$0);
            return target;
        }
    }
    
    /**
     * Typed view of the "weblogic-application" element. Single-valued children (ejb, xml,
     * security, classloader-structure) get get, isSet, set, addNew and unset; repeated children
     * (jdbc-connection-pool, application-param, listener, startup, shutdown) get array, indexed,
     * size, insert, add and remove accessors.
     */
    public static class WeblogicApplicationImpl extends XmlComplexContentImpl implements WeblogicApplicationDocument.WeblogicApplication
    {
        
        public WeblogicApplicationImpl(SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * All child element names are unqualified, with an empty namespace URI, like the root
         * element name.
         */
        private static final QName EJB$0 = 
            new QName("", "ejb");
        private static final QName XML$2 = 
            new QName("", "xml");
        private static final QName JDBCCONNECTIONPOOL$4 = 
            new QName("", "jdbc-connection-pool");
        private static final QName SECURITY$6 = 
            new QName("", "security");
        private static final QName APPLICATIONPARAM$8 = 
            new QName("", "application-param");
        private static final QName CLASSLOADERSTRUCTURE$10 = 
            new QName("", "classloader-structure");
        private static final QName LISTENER$12 = 
            new QName("", "listener");
        private static final QName STARTUP$14 = 
            new QName("", "startup");
        private static final QName SHUTDOWN$16 = 
            new QName("", "shutdown");
        
        
        /**
         * Gets the "ejb" element
         */
        public WeblogicApplicationDocument.WeblogicApplication.Ejb getEjb()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.Ejb target = null;
                target = (WeblogicApplicationDocument.WeblogicApplication.Ejb)get_store().find_element_user(EJB$0, 0);
                // A missing optional element yields null; use isSetEjb to test for presence
                // without fetching.
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * True if has "ejb" element
         */
        public boolean isSetEjb()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence means at least one matching child; if addNewEjb has been called twice
                // this is still true.
                return get_store().count_elements(EJB$0) != 0;
            }
        }
        
        /**
         * Sets the "ejb" element
         */
        public void setEjb(WeblogicApplicationDocument.WeblogicApplication.Ejb ejb)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.Ejb target = null;
                // Reuses the first existing "ejb" child so that repeated set calls overwrite it
                // rather than accumulate copies.
                target = (WeblogicApplicationDocument.WeblogicApplication.Ejb)get_store().find_element_user(EJB$0, 0);
                if (target == null)
                {
                    target = (WeblogicApplicationDocument.WeblogicApplication.Ejb)get_store().add_element_user(EJB$0);
                }
                target.set(ejb);
            }
        }
        
        /**
         * Appends and returns a new empty "ejb" element
         */
        public WeblogicApplicationDocument.WeblogicApplication.Ejb addNewEjb()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.Ejb target = null;
                // Appends without checking for an existing "ejb" child, unlike setEjb; callers
                // wanting at most one should test isSetEjb first.
                target = (WeblogicApplicationDocument.WeblogicApplication.Ejb)get_store().add_element_user(EJB$0);
                return target;
            }
        }
        
        /**
         * Unsets the "ejb" element
         */
        public void unsetEjb()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the child at index 0, the same one getEjb and setEjb operate on; any
                // further copies added by addNewEjb remain.
                get_store().remove_element(EJB$0, 0);
            }
        }
        
        /**
         * Gets the "xml" element
         */
        public WeblogicApplicationDocument.WeblogicApplication.Xml getXml()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.Xml target = null;
                // Same lookup rule as getEjb: only the first "xml" child is returned, or null when
                // none exists.
                target = (WeblogicApplicationDocument.WeblogicApplication.Xml)get_store().find_element_user(XML$2, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * True if has "xml" element
         */
        public boolean isSetXml()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(XML$2) != 0;
            }
        }
        
        /**
         * Sets the "xml" element
         */
        public void setXml(WeblogicApplicationDocument.WeblogicApplication.Xml xml)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.Xml target = null;
                // Looks up before adding so that a second setXml replaces the first value instead
                // of creating a sibling.
                target = (WeblogicApplicationDocument.WeblogicApplication.Xml)get_store().find_element_user(XML$2, 0);
                if (target == null)
                {
                    target = (WeblogicApplicationDocument.WeblogicApplication.Xml)get_store().add_element_user(XML$2);
                }
                target.set(xml);
            }
        }
        
        /**
         * Appends and returns a new empty "xml" element
         */
        public WeblogicApplicationDocument.WeblogicApplication.Xml addNewXml()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.Xml target = null;
                // Appends even when an "xml" child already exists.
                target = (WeblogicApplicationDocument.WeblogicApplication.Xml)get_store().add_element_user(XML$2);
                return target;
            }
        }
        
        /**
         * Unsets the "xml" element
         */
        public void unsetXml()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the first "xml" child.
                get_store().remove_element(XML$2, 0);
            }
        }
        
        /**
         * Gets array of all "jdbc-connection-pool" elements
         */
        public WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool[] getJdbcConnectionPoolArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // The store fills this list in document order; it is then copied into a typed
                // array sized to match, so an absent element gives an empty array, never null.
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(JDBCCONNECTIONPOOL$4, targetList);
                WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool[] result = new WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool[targetList.size()];
                // Because the array is allocated with exactly targetList.size() slots, toArray
                // fills it in place and returns that same array.
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "jdbc-connection-pool" element
         */
        public WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool getJdbcConnectionPoolArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool target = null;
                // The index i is zero-based among "jdbc-connection-pool" children only, ignoring
                // other sibling elements; for example with three pools, i = 2 is the last one.
                target = (WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool)get_store().find_element_user(JDBCCONNECTIONPOOL$4, i);
                if (target == null)
                {
                    // A missing element at index i is reported as IndexOutOfBoundsException,
                    // unlike the single-valued getters, which return null.
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "jdbc-connection-pool" element
         */
        public int sizeOfJdbcConnectionPoolArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // The count includes only "jdbc-connection-pool" children, so it is the valid
                // upper bound (exclusive) for the indexed accessors.
                return get_store().count_elements(JDBCCONNECTIONPOOL$4);
            }
        }
        
        /**
         * Sets array of all "jdbc-connection-pool" element
         */
        public void setJdbcConnectionPoolArray(WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool[] jdbcConnectionPoolArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Replaces the whole run of "jdbc-connection-pool" children with the contents of
                // the given array in one locked step.
                arraySetterHelper(jdbcConnectionPoolArray, JDBCCONNECTIONPOOL$4);
            }
        }
        
        /**
         * Sets ith "jdbc-connection-pool" element
         */
        public void setJdbcConnectionPoolArray(int i, WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool jdbcConnectionPool)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool target = null;
                // Setting by index never grows the list: i must already refer to an existing
                // element, otherwise the exception below is thrown; use insertNew or addNew to
                // extend it.
                target = (WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool)get_store().find_element_user(JDBCCONNECTIONPOOL$4, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(jdbcConnectionPool);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "jdbc-connection-pool" element
         */
        public WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool insertNewJdbcConnectionPool(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool target = null;
                // Inserts a new empty element so that it becomes index i and existing elements
                // from i onward shift up by one; for example inserting at 0 into two pools makes
                // the old index 0 become index 1.
                target = (WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool)get_store().insert_element_user(JDBCCONNECTIONPOOL$4, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "jdbc-connection-pool" element
         */
        public WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool addNewJdbcConnectionPool()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool target = null;
                // Appends after the last existing "jdbc-connection-pool" child, so the new
                // element's index equals the previous size.
                target = (WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool)get_store().add_element_user(JDBCCONNECTIONPOOL$4);
                return target;
            }
        }
        
        /**
         * Removes the ith "jdbc-connection-pool" element
         */
        public void removeJdbcConnectionPool(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removing index i shifts every later "jdbc-connection-pool" element down by one,
                // so indices held by callers from before the removal may no longer point to the
                // same element.
                get_store().remove_element(JDBCCONNECTIONPOOL$4, i);
            }
        }
        
        /**
         * Gets the "security" element
         */
        public WeblogicApplicationDocument.WeblogicApplication.Security getSecurity()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.Security target = null;
                // Returns the first "security" child, or null when none is present.
                target = (WeblogicApplicationDocument.WeblogicApplication.Security)get_store().find_element_user(SECURITY$6, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * True if has "security" element
         */
        public boolean isSetSecurity()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(SECURITY$6) != 0;
            }
        }
        
        /**
         * Sets the "security" element
         */
        public void setSecurity(WeblogicApplicationDocument.WeblogicApplication.Security security)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.Security target = null;
                // Reuses an existing "security" child so that only one is kept by this setter.
                target = (WeblogicApplicationDocument.WeblogicApplication.Security)get_store().find_element_user(SECURITY$6, 0);
                if (target == null)
                {
                    target = (WeblogicApplicationDocument.WeblogicApplication.Security)get_store().add_element_user(SECURITY$6);
                }
                target.set(security);
            }
        }
        
        /**
         * Appends and returns a new empty "security" element
         */
        public WeblogicApplicationDocument.WeblogicApplication.Security addNewSecurity()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.Security target = null;
                // Appends without checking presence; a second call creates a second "security"
                // child.
                target = (WeblogicApplicationDocument.WeblogicApplication.Security)get_store().add_element_user(SECURITY$6);
                return target;
            }
        }
        
        /**
         * Unsets the "security" element
         */
        public void unsetSecurity()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the first "security" child.
                get_store().remove_element(SECURITY$6, 0);
            }
        }
        
        /**
         * Gets array of all "application-param" elements
         */
        public WeblogicApplicationDocument.WeblogicApplication.ApplicationParam[] getApplicationParamArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Collects every "application-param" child in document order; none yields an empty
                // array.
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(APPLICATIONPARAM$8, targetList);
                WeblogicApplicationDocument.WeblogicApplication.ApplicationParam[] result = new WeblogicApplicationDocument.WeblogicApplication.ApplicationParam[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "application-param" element
         */
        public WeblogicApplicationDocument.WeblogicApplication.ApplicationParam getApplicationParamArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.ApplicationParam target = null;
                // Zero-based index among "application-param" children only.
                target = (WeblogicApplicationDocument.WeblogicApplication.ApplicationParam)get_store().find_element_user(APPLICATIONPARAM$8, i);
                if (target == null)
                {
                    // An out-of-range index is signalled with an exception, not null.
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "application-param" element
         */
        public int sizeOfApplicationParamArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(APPLICATIONPARAM$8);
            }
        }
        
        /**
         * Sets array of all "application-param" element
         */
        public void setApplicationParamArray(WeblogicApplicationDocument.WeblogicApplication.ApplicationParam[] applicationParamArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Replaces all "application-param" children with the given array.
                arraySetterHelper(applicationParamArray, APPLICATIONPARAM$8);
            }
        }
        
        /**
         * Sets ith "application-param" element
         */
        public void setApplicationParamArray(int i, WeblogicApplicationDocument.WeblogicApplication.ApplicationParam applicationParam)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.ApplicationParam target = null;
                // Only overwrites an existing element; it does not append when i equals the
                // current size.
                target = (WeblogicApplicationDocument.WeblogicApplication.ApplicationParam)get_store().find_element_user(APPLICATIONPARAM$8, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(applicationParam);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "application-param" element
         */
        public WeblogicApplicationDocument.WeblogicApplication.ApplicationParam insertNewApplicationParam(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.ApplicationParam target = null;
                // Inserts at position i, shifting later "application-param" elements up by one.
                target = (WeblogicApplicationDocument.WeblogicApplication.ApplicationParam)get_store().insert_element_user(APPLICATIONPARAM$8, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "application-param" element
         */
        public WeblogicApplicationDocument.WeblogicApplication.ApplicationParam addNewApplicationParam()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.ApplicationParam target = null;
                target = (WeblogicApplicationDocument.WeblogicApplication.ApplicationParam)get_store().add_element_user(APPLICATIONPARAM$8);
                return target;
            }
        }
        
        /**
         * Removes the ith "application-param" element
         */
        public void removeApplicationParam(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later "application-param" elements shift down by one after this removal.
                get_store().remove_element(APPLICATIONPARAM$8, i);
            }
        }
        
        /**
         * Gets the "classloader-structure" element
         */
        public ClassloaderStructureType getClassloaderStructure()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ClassloaderStructureType target = null;
                // The child type is the shared ClassloaderStructureType; null means the element is
                // absent.
                target = (ClassloaderStructureType)get_store().find_element_user(CLASSLOADERSTRUCTURE$10, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * True if has "classloader-structure" element
         */
        public boolean isSetClassloaderStructure()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(CLASSLOADERSTRUCTURE$10) != 0;
            }
        }
        
        /**
         * Sets the "classloader-structure" element
         */
        public void setClassloaderStructure(ClassloaderStructureType classloaderStructure)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ClassloaderStructureType target = null;
                // Keeps a single "classloader-structure" child by overwriting the first one when
                // it exists.
                target = (ClassloaderStructureType)get_store().find_element_user(CLASSLOADERSTRUCTURE$10, 0);
                if (target == null)
                {
                    target = (ClassloaderStructureType)get_store().add_element_user(CLASSLOADERSTRUCTURE$10);
                }
                target.set(classloaderStructure);
            }
        }
        
        /**
         * Appends and returns a new empty "classloader-structure" element
         */
        public ClassloaderStructureType addNewClassloaderStructure()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ClassloaderStructureType target = null;
                // Appends unconditionally, even when a "classloader-structure" child already
                // exists.
                target = (ClassloaderStructureType)get_store().add_element_user(CLASSLOADERSTRUCTURE$10);
                return target;
            }
        }
        
        /**
         * Unsets the "classloader-structure" element
         */
        public void unsetClassloaderStructure()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the first "classloader-structure" child.
                get_store().remove_element(CLASSLOADERSTRUCTURE$10, 0);
            }
        }
        
        /**
         * Gets array of all "listener" elements
         */
        public WeblogicApplicationDocument.WeblogicApplication.Listener[] getListenerArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Collects all "listener" children in document order; the result is never null.
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(LISTENER$12, targetList);
                WeblogicApplicationDocument.WeblogicApplication.Listener[] result = new WeblogicApplicationDocument.WeblogicApplication.Listener[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "listener" element
         */
        public WeblogicApplicationDocument.WeblogicApplication.Listener getListenerArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.Listener target = null;
                // Zero-based index among "listener" children only.
                target = (WeblogicApplicationDocument.WeblogicApplication.Listener)get_store().find_element_user(LISTENER$12, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "listener" element
         */
        public int sizeOfListenerArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(LISTENER$12);
            }
        }
        
        /**
         * Sets array of all "listener" element
         */
        public void setListenerArray(WeblogicApplicationDocument.WeblogicApplication.Listener[] listenerArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Replaces the full set of "listener" children with the given array.
                arraySetterHelper(listenerArray, LISTENER$12);
            }
        }
        
        /**
         * Sets ith "listener" element
         */
        public void setListenerArray(int i, WeblogicApplicationDocument.WeblogicApplication.Listener listener)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.Listener target = null;
                // Requires an existing element at i; it never appends.
                target = (WeblogicApplicationDocument.WeblogicApplication.Listener)get_store().find_element_user(LISTENER$12, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(listener);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "listener" element
         */
        public WeblogicApplicationDocument.WeblogicApplication.Listener insertNewListener(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.Listener target = null;
                // Inserts at i and shifts later listeners up by one.
                target = (WeblogicApplicationDocument.WeblogicApplication.Listener)get_store().insert_element_user(LISTENER$12, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "listener" element
         */
        public WeblogicApplicationDocument.WeblogicApplication.Listener addNewListener()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.Listener target = null;
                target = (WeblogicApplicationDocument.WeblogicApplication.Listener)get_store().add_element_user(LISTENER$12);
                return target;
            }
        }
        
        /**
         * Removes the ith "listener" element
         */
        public void removeListener(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later "listener" elements move down one index after removal.
                get_store().remove_element(LISTENER$12, i);
            }
        }
        
        /**
         * Gets array of all "startup" elements
         */
        public WeblogicApplicationDocument.WeblogicApplication.Startup[] getStartupArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Collects all "startup" children in document order; the result is never null.
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(STARTUP$14, targetList);
                WeblogicApplicationDocument.WeblogicApplication.Startup[] result = new WeblogicApplicationDocument.WeblogicApplication.Startup[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "startup" element
         */
        public WeblogicApplicationDocument.WeblogicApplication.Startup getStartupArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.Startup target = null;
                // Zero-based index among "startup" children only.
                target = (WeblogicApplicationDocument.WeblogicApplication.Startup)get_store().find_element_user(STARTUP$14, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "startup" element
         */
        public int sizeOfStartupArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(STARTUP$14);
            }
        }
        
        /**
         * Sets array of all "startup" element
         */
        public void setStartupArray(WeblogicApplicationDocument.WeblogicApplication.Startup[] startupArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Replaces every "startup" child with the given array.
                arraySetterHelper(startupArray, STARTUP$14);
            }
        }
        
        /**
         * Sets ith "startup" element
         */
        public void setStartupArray(int i, WeblogicApplicationDocument.WeblogicApplication.Startup startup)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.Startup target = null;
                // Requires an existing element at i; it never appends.
                target = (WeblogicApplicationDocument.WeblogicApplication.Startup)get_store().find_element_user(STARTUP$14, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(startup);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "startup" element
         */
        public WeblogicApplicationDocument.WeblogicApplication.Startup insertNewStartup(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.Startup target = null;
                // Inserts at i and shifts later "startup" elements up by one.
                target = (WeblogicApplicationDocument.WeblogicApplication.Startup)get_store().insert_element_user(STARTUP$14, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "startup" element
         */
        public WeblogicApplicationDocument.WeblogicApplication.Startup addNewStartup()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.Startup target = null;
                target = (WeblogicApplicationDocument.WeblogicApplication.Startup)get_store().add_element_user(STARTUP$14);
                return target;
            }
        }
        
        /**
         * Removes the ith "startup" element
         */
        public void removeStartup(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later "startup" elements move down one index after removal.
                get_store().remove_element(STARTUP$14, i);
            }
        }
        
        /**
         * Gets array of all "shutdown" elements
         */
        public WeblogicApplicationDocument.WeblogicApplication.Shutdown[] getShutdownArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Collects all "shutdown" children in document order; none yields an empty array.
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(SHUTDOWN$16, targetList);
                WeblogicApplicationDocument.WeblogicApplication.Shutdown[] result = new WeblogicApplicationDocument.WeblogicApplication.Shutdown[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "shutdown" element
         */
        public WeblogicApplicationDocument.WeblogicApplication.Shutdown getShutdownArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.Shutdown target = null;
                // Zero-based index among "shutdown" children; a missing index throws rather than
                // returning null.
                target = (WeblogicApplicationDocument.WeblogicApplication.Shutdown)get_store().find_element_user(SHUTDOWN$16, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
    }
}
