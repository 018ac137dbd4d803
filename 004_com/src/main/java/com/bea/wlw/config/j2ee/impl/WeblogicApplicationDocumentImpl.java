package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.ClassloaderStructureType;
import com.bea.wlw.config.j2ee.WeblogicApplicationDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlString;
import java.util.ArrayList;
import java.util.List;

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
        
        /**
         * An XML ejb(@).
         *
         * This is a complex type.
         */
        public static class EjbImpl extends XmlComplexContentImpl implements WeblogicApplicationDocument.WeblogicApplication.Ejb
        {
            
            /**
             * An XML entity-cache(@).
             *
             * This is a complex type.
             */
            public static class EntityCacheImpl extends XmlComplexContentImpl implements WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache
            {
                
                /**
                 * An XML max-cache-size(@).
                 *
                 * This is a complex type.
                 */
                public static class MaxCacheSizeImpl extends XmlComplexContentImpl implements WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.MaxCacheSize
                {
                    
                    /**
                     * Built by the XML binding runtime with the schema type it resolved; the type
                     * decides which child elements the store accepts.
                     */
                    public MaxCacheSizeImpl(SchemaType sType)
                    {
                        super(sType);
                    }
                    
                    /**
                     * Element names use the empty namespace, so a child written with any namespace
                     * URI will not be found by these lookups.
                     */
                    private static final QName BYTES$0 = new QName("", "bytes");
                    private static final QName MEGABYTES$2 = new QName("", "megabytes");
                    
                    public String getBytes()
                    {
                        // Every accessor locks the shared monitor before touching the store, so
                        // reads and writes from several threads see a consistent tree.
                        synchronized (monitor())
                        {
                            // Each access first checks that this object is still attached to a
                            // document, so a removed or replaced node fails instead of reading
                            // stale content.
                            check_orphaned();
                            SimpleValue target = null;
                            // Only the first "bytes" child (index 0) is read; any later duplicates
                            // are ignored, and null is returned when none exists.
                            target = (SimpleValue)get_store().find_element_user(BYTES$0, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }
                    
                    /**
                     * Returns the typed child itself, or null when absent; changes made through it
                     * write straight into this document.
                     */
                    public XmlString xgetBytes()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(BYTES$0, 0);
                            return target;
                        }
                    }
                    
                    public boolean isSetBytes()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().count_elements(BYTES$0) != 0;
                        }
                    }
                    
                    public void setBytes(String bytes)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Reuses the first existing "bytes" child so repeated calls overwrite
                            // one element instead of appending duplicates; a child is created only
                            // when none exists.
                            target = (SimpleValue)get_store().find_element_user(BYTES$0, 0);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_element_user(BYTES$0);
                            }
                            target.setStringValue(bytes);
                        }
                    }
                    
                    public void xsetBytes(XmlString bytes)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(BYTES$0, 0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_element_user(BYTES$0);
                            }
                            ((XmlObject)target).set(bytes);
                        }
                    }
                    
                    public void unsetBytes()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Removes only the first "bytes" child; if the document held
                            // duplicates, the rest stay and isSetBytes still returns true.
                            get_store().remove_element(BYTES$0, 0);
                        }
                    }
                    
                    public String getMegabytes()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_element_user(MEGABYTES$2, 0);
                            if (target == null)
                            {
                                return null;
                            }
                            // Megabytes is read the same way as bytes: first "megabytes" child
                            // only, null when missing. The class does not stop both units from
                            // being set together.
                            return target.getStringValue();
                        }
                    }
                    
                    public XmlString xgetMegabytes()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(MEGABYTES$2, 0);
                            return target;
                        }
                    }
                    
                    public boolean isSetMegabytes()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().count_elements(MEGABYTES$2) != 0;
                        }
                    }
                    
                    public void setMegabytes(String megabytes)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // As with bytes, an existing first child is overwritten and a new one
                            // is appended only when none exists.
                            target = (SimpleValue)get_store().find_element_user(MEGABYTES$2, 0);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_element_user(MEGABYTES$2);
                            }
                            target.setStringValue(megabytes);
                        }
                    }
                    
                    public void xsetMegabytes(XmlString megabytes)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_element_user(MEGABYTES$2, 0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_element_user(MEGABYTES$2);
                            }
                            ((XmlObject)target).set(megabytes);
                        }
                    }
                    
                    public void unsetMegabytes()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_element(MEGABYTES$2, 0);
                        }
                    }
                }
                
                public EntityCacheImpl(SchemaType sType)
                {
                    super(sType);
                }
                
                /**
                 * Child element names of entity-cache, each in the empty namespace.
                 */
                private static final QName ENTITYCACHENAME$0 = new QName("", "entity-cache-name");
                private static final QName MAXBEANSINCACHE$2 = new QName("", "max-beans-in-cache");
                private static final QName MAXCACHESIZE$4 = new QName("", "max-cache-size");
                private static final QName CACHINGSTRATEGY$6 = new QName("", "caching-strategy");
                
                public String getEntityCacheName()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(ENTITYCACHENAME$0, 0);
                        if (target == null)
                        {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                public XmlString xgetEntityCacheName()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(ENTITYCACHENAME$0, 0);
                        return target;
                    }
                }
                
                public void setEntityCacheName(String entityCacheName)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(ENTITYCACHENAME$0, 0);
                        if (target == null)
                        {
                            target = (SimpleValue)get_store().add_element_user(ENTITYCACHENAME$0);
                        }
                        target.setStringValue(entityCacheName);
                    }
                }
                
                public void xsetEntityCacheName(XmlString entityCacheName)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(ENTITYCACHENAME$0, 0);
                        if (target == null)
                        {
                            target = (XmlString)get_store().add_element_user(ENTITYCACHENAME$0);
                        }
                        ((XmlObject)target).set(entityCacheName);
                    }
                }
                
                /**
                 * Max-beans-in-cache is kept as a string, so no numeric range is enforced here;
                 * any text is stored as given.
                 */
                public String getMaxBeansInCache()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(MAXBEANSINCACHE$2, 0);
                        if (target == null)
                        {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                public XmlString xgetMaxBeansInCache()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(MAXBEANSINCACHE$2, 0);
                        return target;
                    }
                }
                
                public boolean isSetMaxBeansInCache()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        return get_store().count_elements(MAXBEANSINCACHE$2) != 0;
                    }
                }
                
                public void setMaxBeansInCache(String maxBeansInCache)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(MAXBEANSINCACHE$2, 0);
                        if (target == null)
                        {
                            target = (SimpleValue)get_store().add_element_user(MAXBEANSINCACHE$2);
                        }
                        target.setStringValue(maxBeansInCache);
                    }
                }
                
                public void xsetMaxBeansInCache(XmlString maxBeansInCache)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(MAXBEANSINCACHE$2, 0);
                        if (target == null)
                        {
                            target = (XmlString)get_store().add_element_user(MAXBEANSINCACHE$2);
                        }
                        ((XmlObject)target).set(maxBeansInCache);
                    }
                }
                
                public void unsetMaxBeansInCache()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        get_store().remove_element(MAXBEANSINCACHE$2, 0);
                    }
                }
                
                /**
                 * Returns the live max-cache-size child or null; there is no xget form because
                 * this is a complex element, not a simple value.
                 */
                public WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.MaxCacheSize getMaxCacheSize()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.MaxCacheSize target = null;
                        target = (WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.MaxCacheSize)get_store().find_element_user(MAXCACHESIZE$4, 0);
                        if (target == null)
                        {
                            return null;
                        }
                        return target;
                    }
                }
                
                public boolean isSetMaxCacheSize()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        return get_store().count_elements(MAXCACHESIZE$4) != 0;
                    }
                }
                
                /**
                 * Replaces the contents of the first max-cache-size child with a copy of the
                 * argument, creating the child first when absent.
                 */
                public void setMaxCacheSize(WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.MaxCacheSize maxCacheSize)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.MaxCacheSize target = null;
                        target = (WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.MaxCacheSize)get_store().find_element_user(MAXCACHESIZE$4, 0);
                        if (target == null)
                        {
                            target = (WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.MaxCacheSize)get_store().add_element_user(MAXCACHESIZE$4);
                        }
                        ((XmlObject)target).set(maxCacheSize);
                    }
                }
                
                /**
                 * Always appends a new child even when one exists, so calling this twice leaves
                 * two max-cache-size elements; getMaxCacheSize returns only the first.
                 */
                public WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.MaxCacheSize addNewMaxCacheSize()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.MaxCacheSize target = null;
                        target = (WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.MaxCacheSize)get_store().add_element_user(MAXCACHESIZE$4);
                        return target;
                    }
                }
                
                public void unsetMaxCacheSize()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        // Removes only the first max-cache-size child.
                        get_store().remove_element(MAXCACHESIZE$4, 0);
                    }
                }
                
                /**
                 * The caching strategy is free text at this level; the class performs no check
                 * against allowed values.
                 */
                public String getCachingStrategy()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(CACHINGSTRATEGY$6, 0);
                        if (target == null)
                        {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                public XmlString xgetCachingStrategy()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(CACHINGSTRATEGY$6, 0);
                        return target;
                    }
                }
                
                public boolean isSetCachingStrategy()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        return get_store().count_elements(CACHINGSTRATEGY$6) != 0;
                    }
                }
                
                public void setCachingStrategy(String cachingStrategy)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(CACHINGSTRATEGY$6, 0);
                        if (target == null)
                        {
                            target = (SimpleValue)get_store().add_element_user(CACHINGSTRATEGY$6);
                        }
                        target.setStringValue(cachingStrategy);
                    }
                }
                
                public void xsetCachingStrategy(XmlString cachingStrategy)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(CACHINGSTRATEGY$6, 0);
                        if (target == null)
                        {
                            target = (XmlString)get_store().add_element_user(CACHINGSTRATEGY$6);
                        }
                        ((XmlObject)target).set(cachingStrategy);
                    }
                }
                
                public void unsetCachingStrategy()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        get_store().remove_element(CACHINGSTRATEGY$6, 0);
                    }
                }
            }
            
            public EjbImpl(SchemaType sType)
            {
                super(sType);
            }
            
            private static final QName ENTITYCACHE$0 = new QName("", "entity-cache");
            private static final QName STARTMDBSWITHAPPLICATION$2 = new QName("", "start-mdbs-with-application");
            
            /**
             * Returns a fresh array snapshot in document order; an empty array, not null, when
             * there are no entity-cache children. Later edits to the document do not resize it.
             */
            public WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache[] getEntityCacheArray()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    List targetList = new ArrayList();
                    get_store().find_all_element_users(ENTITYCACHE$0, targetList);
                    WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache[] result = new WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }
            
            public WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache getEntityCacheArray(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache target = null;
                    // A missing index is reported as IndexOutOfBoundsException rather than null,
                    // unlike the single-valued getters.
                    target = (WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache)get_store().find_element_user(ENTITYCACHE$0, i);
                    if (target == null)
                    {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }
            
            public int sizeOfEntityCacheArray()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(ENTITYCACHE$0);
                }
            }
            
            /**
             * Replaces the whole set of entity-cache children with the given array, so children
             * beyond its length are dropped.
             */
            public void setEntityCacheArray(WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache[] entityCacheArray)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    arraySetterHelper(entityCacheArray, ENTITYCACHE$0);
                }
            }
            
            public void setEntityCacheArray(int i, WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache entityCache)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache target = null;
                    // Only overwrites an existing position; it never grows the list, so use
                    // insertNewEntityCache or addNewEntityCache to add one.
                    target = (WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache)get_store().find_element_user(ENTITYCACHE$0, i);
                    if (target == null)
                    {
                        throw new IndexOutOfBoundsException();
                    }
                    ((XmlObject)target).set(entityCache);
                }
            }
            
            public WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache insertNewEntityCache(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache target = null;
                    // Inserts a new empty entity-cache before position i, shifting later ones up
                    // by one; for example inserting at 1 into three items makes the old item 1
                    // become item 2.
                    target = (WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache)get_store().insert_element_user(ENTITYCACHE$0, i);
                    return target;
                }
            }
            
            public WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache addNewEntityCache()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache target = null;
                    // Appends an empty entity-cache at the end and returns the live object for the
                    // caller to fill in.
                    target = (WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache)get_store().add_element_user(ENTITYCACHE$0);
                    return target;
                }
            }
            
            public void removeEntityCache(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the entity-cache at position i; later items move down by one, so
                    // indexes kept from before this call become stale.
                    get_store().remove_element(ENTITYCACHE$0, i);
                }
            }
            
            public String getStartMdbsWithApplication()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // start-mdbs-with-application is held as text; no boolean parsing happens
                    // here, so callers must interpret values such as "true" themselves.
                    target = (SimpleValue)get_store().find_element_user(STARTMDBSWITHAPPLICATION$2, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            public XmlString xgetStartMdbsWithApplication()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(STARTMDBSWITHAPPLICATION$2, 0);
                    return target;
                }
            }
            
            public boolean isSetStartMdbsWithApplication()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(STARTMDBSWITHAPPLICATION$2) != 0;
                }
            }
            
            public void setStartMdbsWithApplication(String startMdbsWithApplication)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(STARTMDBSWITHAPPLICATION$2, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(STARTMDBSWITHAPPLICATION$2);
                    }
                    target.setStringValue(startMdbsWithApplication);
                }
            }
            
            public void xsetStartMdbsWithApplication(XmlString startMdbsWithApplication)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(STARTMDBSWITHAPPLICATION$2, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(STARTMDBSWITHAPPLICATION$2);
                    }
                    ((XmlObject)target).set(startMdbsWithApplication);
                }
            }
            
            public void unsetStartMdbsWithApplication()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(STARTMDBSWITHAPPLICATION$2, 0);
                }
            }
        }
        
        /**
         * An XML xml(@).
         *
         * This is a complex type.
         */
        public static class XmlImpl extends XmlComplexContentImpl implements WeblogicApplicationDocument.WeblogicApplication.Xml
        {
            
            /**
             * Binding for the xml element, holding parser-factory and entity-mapping children.
             */
            public XmlImpl(SchemaType sType)
            {
                super(sType);
            }
            
            private static final QName PARSERFACTORY$0 = new QName("", "parser-factory");
            /**
             * Declared for entity-mapping, but this class has no accessors that use it.
             */
            private static final QName ENTITYMAPPING$2 = new QName("", "entity-mapping");
            
            public WeblogicApplicationDocument.WeblogicApplication.Xml.ParserFactory getParserFactory()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicApplicationDocument.WeblogicApplication.Xml.ParserFactory target = null;
                    target = (WeblogicApplicationDocument.WeblogicApplication.Xml.ParserFactory)get_store().find_element_user(PARSERFACTORY$0, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target;
                }
            }
            
            public boolean isSetParserFactory()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(PARSERFACTORY$0) != 0;
                }
            }
            
            public void setParserFactory(WeblogicApplicationDocument.WeblogicApplication.Xml.ParserFactory parserFactory)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicApplicationDocument.WeblogicApplication.Xml.ParserFactory target = null;
                    target = (WeblogicApplicationDocument.WeblogicApplication.Xml.ParserFactory)get_store().find_element_user(PARSERFACTORY$0, 0);
                    if (target == null)
                    {
                        // Creates the parser-factory child when absent so the value below is
                        // copied into a child owned by this document.
                        target = (WeblogicApplicationDocument.WeblogicApplication.Xml.ParserFactory)get_store().add_element_user(PARSERFACTORY$0);
                    }
                    ((XmlObject)target).set(parserFactory);
                }
            }

    /**
     * Appends a new empty parser-factory element and returns its typed view; calling it when one
     * already exists adds a second element rather than replacing the first.
     */
    public WeblogicApplicationDocument.WeblogicApplication.Xml.ParserFactory addNewParserFactory()
    {
        // All store access is guarded by the shared document monitor so that concurrent readers
        // and writers of the same XML tree see a consistent element list.
        synchronized (monitor())
        {
            // check_orphaned must run before touching the store, because an object whose element
            // has been removed from its tree no longer has a valid store to read or write.
            check_orphaned();
            WeblogicApplicationDocument.WeblogicApplication.Xml.ParserFactory target = null;
            target = (WeblogicApplicationDocument.WeblogicApplication.Xml.ParserFactory)get_store().
                add_element_user(PARSERFACTORY$0);
            return target;
        }
    }
    

    /**
     * Removes the first parser-factory child; the index 0 assumes a single occurrence, so any
     * extra copies added through addNewParserFactory stay in place.
     */
    public void unsetParserFactory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(PARSERFACTORY$0, 0);
        }
    }
    

    /**
     * Returns a snapshot of the entity-mapping elements in document order; an empty list yields a
     * zero-length array, never null, and later changes to the document do not resize the returned
     * array.
     */
    public WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping[] getEntityMappingArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            List targetList = new ArrayList();
            get_store().find_all_element_users(ENTITYMAPPING$2, targetList);
            // The array is presized from the collected list so toArray fills it in place; for
            // three mappings found, result has length 3 and holds them at indexes 0 to 2.
            WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping[] result = new WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    

    /**
     * Returns the i-th entity-mapping in document order, counting from 0.
     */
    public WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping getEntityMappingArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping target = null;
            target = (WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping)get_store().find_element_user(ENTITYMAPPING$2, i);
            // The store answers null for an index past the end, which is turned into
            // IndexOutOfBoundsException so callers never receive a missing mapping as null.
            if (target == null)
            {
              throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    

    /**
     * Counts only direct entity-mapping children of this element, which is the valid upper bound
     * (exclusive) for the indexed accessors.
     */
    public int sizeOfEntityMappingArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(ENTITYMAPPING$2);
        }
    }
    

    /**
     * Replaces the whole entity-mapping list with the contents of the given array, in array order,
     * through the shared helper of the base class.
     */
    public void setEntityMappingArray(WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping[] entityMappingArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(entityMappingArray, ENTITYMAPPING$2);
        }
    }
    

    /**
     * Overwrites the contents of an existing mapping at index i; it never appends, so i must
     * already be below sizeOfEntityMappingArray.
     */
    public void setEntityMappingArray(int i, WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping entityMapping)
    {
        synchronized (monitor())
        {
            check_orphaned();
            WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping target = null;
            target = (WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping)get_store().find_element_user(ENTITYMAPPING$2, i);
            if (target == null)
            {
              throw new IndexOutOfBoundsException();
            }
            // set copies the given value into the existing element, so the element keeps its
            // position in the list.
            target.set(entityMapping);
        }
    }
    

    /**
     * Inserts a new empty entity-mapping so that it becomes index i, shifting later mappings up by
     * one; inserting at index 2 of a three-item list leaves the former item 2 at index 3.
     */
    public WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping insertNewEntityMapping(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping target = null;
            target = (WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping)get_store().
                insert_element_user(ENTITYMAPPING$2, i);
            return target;
        }
    }
    

    /**
     * Appends a new empty entity-mapping after the existing ones and returns its typed view for
     * the caller to fill in.
     */
    public WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping addNewEntityMapping()
    {
        synchronized (monitor())
        {
            check_orphaned();
            WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping target = null;
            target = (WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping)get_store().
                add_element_user(ENTITYMAPPING$2);
            return target;
        }
    }
    

    /**
     * Removes the i-th entity-mapping, so every later mapping moves down one index.
     */
    public void removeEntityMapping(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(ENTITYMAPPING$2, i);
        }
    }
    /**
     * An XML parser-factory(@).
     *
     * This is a complex type.
     */
    public static class ParserFactoryImpl extends XmlComplexContentImpl
        implements WeblogicApplicationDocument.WeblogicApplication.Xml.ParserFactory
    {
        
        /**
         * The schema type passed in binds this instance to the parser-factory type; the store
         * supplies its content later.
         */
        public ParserFactoryImpl(SchemaType sType)
        {
            super(sType);
        }
        
        private static final QName SAXPARSERFACTORY$0 = 
            new QName("", "saxparser-factory");
        private static final QName DOCUMENTBUILDERFACTORY$2 = 
            new QName("", "document-builder-factory");
        private static final QName TRANSFORMERFACTORY$4 = 
            new QName("", "transformer-factory");
        

        /**
         * Each factory value is an optional single string element; the getters return null when
         * the element is absent, which differs from an element present with empty text.
         */
        public String getSaxparserFactory()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(SAXPARSERFACTORY$0, 0);
                if (target == null)
                {
                  return null;
                }
                return target.getStringValue();
            }
        }
        

        /**
         * The x-prefixed accessors expose the XmlString node itself, so it can be validated or
         * edited in place; null means the element is absent.
         */
        public XmlString xgetSaxparserFactory()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(SAXPARSERFACTORY$0, 0);
                return target;
            }
        }
        

        /**
         * Presence test by counting elements, so an element that exists with empty content still
         * counts as set.
         */
        public boolean isSetSaxparserFactory()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(SAXPARSERFACTORY$0) != 0;
            }
        }
        

        /**
         * Creates the element on first use and then overwrites its text, so repeated calls keep a
         * single saxparser-factory element.
         */
        public void setSaxparserFactory(String saxparserFactory)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(SAXPARSERFACTORY$0, 0);
                if (target == null)
                {
                  target = (SimpleValue)get_store().add_element_user(SAXPARSERFACTORY$0);
                }
                target.setStringValue(saxparserFactory);
            }
        }
        

        /**
         * Copies the content of the given XmlString into this document's element instead of
         * attaching the passed node itself.
         */
        public void xsetSaxparserFactory(XmlString saxparserFactory)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(SAXPARSERFACTORY$0, 0);
                if (target == null)
                {
                  target = (XmlString)get_store().add_element_user(SAXPARSERFACTORY$0);
                }
                target.set(saxparserFactory);
            }
        }
        

        /**
         * Removes only the first occurrence; afterwards the getter returns null and
         * isSetSaxparserFactory returns false when there was only one.
         */
        public void unsetSaxparserFactory()
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(SAXPARSERFACTORY$0, 0);
            }
        }
        

        /**
         * Same optional single-string rule as saxparser-factory: null when the element is absent.
         */
        public String getDocumentBuilderFactory()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(DOCUMENTBUILDERFACTORY$2, 0);
                if (target == null)
                {
                  return null;
                }
                return target.getStringValue();
            }
        }
        

        public XmlString xgetDocumentBuilderFactory()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(DOCUMENTBUILDERFACTORY$2, 0);
                return target;
            }
        }
        

        public boolean isSetDocumentBuilderFactory()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(DOCUMENTBUILDERFACTORY$2) != 0;
            }
        }
        

        /**
         * Reuses the existing element if present, otherwise appends one, keeping at most one
         * element from this setter.
         */
        public void setDocumentBuilderFactory(String documentBuilderFactory)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(DOCUMENTBUILDERFACTORY$2, 0);
                if (target == null)
                {
                  target = (SimpleValue)get_store().add_element_user(DOCUMENTBUILDERFACTORY$2);
                }
                target.setStringValue(documentBuilderFactory);
            }
        }
        

        public void xsetDocumentBuilderFactory(XmlString documentBuilderFactory)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(DOCUMENTBUILDERFACTORY$2, 0);
                if (target == null)
                {
                  target = (XmlString)get_store().add_element_user(DOCUMENTBUILDERFACTORY$2);
                }
                target.set(documentBuilderFactory);
            }
        }
        

        public void unsetDocumentBuilderFactory()
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(DOCUMENTBUILDERFACTORY$2, 0);
            }
        }
        

        /**
         * Same optional single-string rule as the other factory names: null when the element is
         * absent.
         */
        public String getTransformerFactory()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(TRANSFORMERFACTORY$4, 0);
                if (target == null)
                {
                  return null;
                }
                return target.getStringValue();
            }
        }
        

        public XmlString xgetTransformerFactory()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(TRANSFORMERFACTORY$4, 0);
                return target;
            }
        }
        

        public boolean isSetTransformerFactory()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(TRANSFORMERFACTORY$4) != 0;
            }
        }
        

        /**
         * Reuses the existing element if present, otherwise appends one, keeping at most one
         * element from this setter.
         */
        public void setTransformerFactory(String transformerFactory)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(TRANSFORMERFACTORY$4, 0);
                if (target == null)
                {
                  target = (SimpleValue)get_store().add_element_user(TRANSFORMERFACTORY$4);
                }
                target.setStringValue(transformerFactory);
            }
        }
        

        public void xsetTransformerFactory(XmlString transformerFactory)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(TRANSFORMERFACTORY$4, 0);
                if (target == null)
                {
                  target = (XmlString)get_store().add_element_user(TRANSFORMERFACTORY$4);
                }
                target.set(transformerFactory);
            }
        }
        

        public void unsetTransformerFactory()
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(TRANSFORMERFACTORY$4, 0);
            }
        }
    }
    /**
     * An XML entity-mapping(@).
     *
     * This is a complex type.
     */
    public static class EntityMappingImpl extends XmlComplexContentImpl
        implements WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping
    {
        
        /**
         * The schema type passed in binds this instance to the entity-mapping type; the store
         * supplies its content later.
         */
        public EntityMappingImpl(SchemaType sType)
        {
            super(sType);
        }
        
        private static final QName ENTITYMAPPINGNAME$0 = 
            new QName("", "entity-mapping-name");
        private static final QName PUBLICID$2 = 
            new QName("", "public-id");
        private static final QName SYSTEMID$4 = 
            new QName("", "system-id");
        private static final QName ENTITYURI$6 = 
            new QName("", "entity-uri");
        private static final QName WHENTOCACHE$8 = 
            new QName("", "when-to-cache");
        private static final QName CACHETIMEOUTINTERVAL$10 = 
            new QName("", "cache-timeout-interval");
        

        /**
         * Returns null when entity-mapping-name is absent; unlike the other fields this one has no
         * isSet or unset method here, so it is treated as always expected.
         */
        public String getEntityMappingName()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(ENTITYMAPPINGNAME$0, 0);
                if (target == null)
                {
                  return null;
                }
                return target.getStringValue();
            }
        }
        

        public XmlString xgetEntityMappingName()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(ENTITYMAPPINGNAME$0, 0);
                return target;
            }
        }
        

        /**
         * Creates the name element if it is missing and then sets its text, so a mapping built
         * with addNewEntityMapping can be given a name afterwards.
         */
        public void setEntityMappingName(String entityMappingName)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(ENTITYMAPPINGNAME$0, 0);
                if (target == null)
                {
                  target = (SimpleValue)get_store().add_element_user(ENTITYMAPPINGNAME$0);
                }
                target.setStringValue(entityMappingName);
            }
        }
        

        public void xsetEntityMappingName(XmlString entityMappingName)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(ENTITYMAPPINGNAME$0, 0);
                if (target == null)
                {
                  target = (XmlString)get_store().add_element_user(ENTITYMAPPINGNAME$0);
                }
                target.set(entityMappingName);
            }
        }
        

        /**
         * Optional field: null when public-id is absent, and the text is returned unchanged.
         */
        public String getPublicId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(PUBLICID$2, 0);
                if (target == null)
                {
                  return null;
                }
                return target.getStringValue();
            }
        }
        

        public XmlString xgetPublicId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(PUBLICID$2, 0);
                return target;
            }
        }
        

        public boolean isSetPublicId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(PUBLICID$2) != 0;
            }
        }
        

        public void setPublicId(String publicId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(PUBLICID$2, 0);
                if (target == null)
                {
                  target = (SimpleValue)get_store().add_element_user(PUBLICID$2);
                }
                target.setStringValue(publicId);
            }
        }
        

        public void xsetPublicId(XmlString publicId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(PUBLICID$2, 0);
                if (target == null)
                {
                  target = (XmlString)get_store().add_element_user(PUBLICID$2);
                }
                target.set(publicId);
            }
        }
        

        public void unsetPublicId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(PUBLICID$2, 0);
            }
        }
        

        /**
         * Optional field: null when system-id is absent.
         */
        public String getSystemId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(SYSTEMID$4, 0);
                if (target == null)
                {
                  return null;
                }
                return target.getStringValue();
            }
        }
        

        public XmlString xgetSystemId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(SYSTEMID$4, 0);
                return target;
            }
        }
        

        public boolean isSetSystemId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(SYSTEMID$4) != 0;
            }
        }
        

        public void setSystemId(String systemId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(SYSTEMID$4, 0);
                if (target == null)
                {
                  target = (SimpleValue)get_store().add_element_user(SYSTEMID$4);
                }
                target.setStringValue(systemId);
            }
        }
        

        public void xsetSystemId(XmlString systemId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(SYSTEMID$4, 0);
                if (target == null)
                {
                  target = (XmlString)get_store().add_element_user(SYSTEMID$4);
                }
                target.set(systemId);
            }
        }
        

        public void unsetSystemId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(SYSTEMID$4, 0);
            }
        }
        

        /**
         * Optional field: null when entity-uri is absent.
         */
        public String getEntityUri()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(ENTITYURI$6, 0);
                if (target == null)
                {
                  return null;
                }
                return target.getStringValue();
            }
        }
        

        public XmlString xgetEntityUri()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(ENTITYURI$6, 0);
                return target;
            }
        }
        

        public boolean isSetEntityUri()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(ENTITYURI$6) != 0;
            }
        }
        

        public void setEntityUri(String entityUri)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(ENTITYURI$6, 0);
                if (target == null)
                {
                  target = (SimpleValue)get_store().add_element_user(ENTITYURI$6);
                }
                target.setStringValue(entityUri);
            }
        }
        

        public void xsetEntityUri(XmlString entityUri)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(ENTITYURI$6, 0);
                if (target == null)
                {
                  target = (XmlString)get_store().add_element_user(ENTITYURI$6);
                }
                target.set(entityUri);
            }
        }
        

        public void unsetEntityUri()
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(ENTITYURI$6, 0);
            }
        }
        

        /**
         * The caching policy is kept as raw text; no allowed-value check happens here, so any
         * string set is stored as given.
         */
        public String getWhenToCache()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(WHENTOCACHE$8, 0);
                if (target == null)
                {
                  return null;
                }
                return target.getStringValue();
            }
        }
        

        public XmlString xgetWhenToCache()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(WHENTOCACHE$8, 0);
                return target;
            }
        }
        

        public boolean isSetWhenToCache()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(WHENTOCACHE$8) != 0;
            }
        }
        

        public void setWhenToCache(String whenToCache)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(WHENTOCACHE$8, 0);
                if (target == null)
                {
                  target = (SimpleValue)get_store().add_element_user(WHENTOCACHE$8);
                }
                target.setStringValue(whenToCache);
            }
        }
        

        public void xsetWhenToCache(XmlString whenToCache)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(WHENTOCACHE$8, 0);
                if (target == null)
                {
                  target = (XmlString)get_store().add_element_user(WHENTOCACHE$8);
                }
                target.set(whenToCache);
            }
        }
        

        public void unsetWhenToCache()
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(WHENTOCACHE$8, 0);
            }
        }
        

        /**
         * The timeout is kept and returned as a string rather than a number, so callers must parse
         * it and handle non-numeric text themselves.
         */
        public String getCacheTimeoutInterval()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(CACHETIMEOUTINTERVAL$10, 0);
                if (target == null)
                {
                  return null;
                }
                return target.getStringValue();
            }
        }
        

        public XmlString xgetCacheTimeoutInterval()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(CACHETIMEOUTINTERVAL$10, 0);
                return target;
            }
        }
        

        public boolean isSetCacheTimeoutInterval()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(CACHETIMEOUTINTERVAL$10) != 0;
            }
        }
        

        /**
         * Stores the text unchanged; no numeric range check is made on the interval at this level.
         */
        public void setCacheTimeoutInterval(String cacheTimeoutInterval)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(CACHETIMEOUTINTERVAL$10, 0);
                if (target == null)
                {
                  target = (SimpleValue)get_store().add_element_user(CACHETIMEOUTINTERVAL$10);
                }
                target.setStringValue(cacheTimeoutInterval);
            }
        }
        

        public void xsetCacheTimeoutInterval(XmlString cacheTimeoutInterval)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(CACHETIMEOUTINTERVAL$10, 0);
                if (target == null)
                {
                  target = (XmlString)get_store().add_element_user(CACHETIMEOUTINTERVAL$10);
                }
                target.set(cacheTimeoutInterval);
            }
        }
        

        public void unsetCacheTimeoutInterval()
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(CACHETIMEOUTINTERVAL$10, 0);
            }
        }
    }
        }
        
        public int sizeOfShutdownArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Count of shutdown children; valid indexes for the indexed methods run from 0 to
                // this value minus one.
                return get_store().count_elements(SHUTDOWN$16);
            }
        }
        
        public void setShutdownArray(WeblogicApplicationDocument.WeblogicApplication.Shutdown[] shutdownArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Replaces every shutdown child with copies of the array entries, in array order.
                arraySetterHelper(shutdownArray, SHUTDOWN$16);
            }
        }
        
        public void setShutdownArray(int i, WeblogicApplicationDocument.WeblogicApplication.Shutdown shutdown)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.Shutdown target = null;
                // Only replaces an existing shutdown at i; an index equal to or beyond the count
                // throws rather than appending.
                target = (WeblogicApplicationDocument.WeblogicApplication.Shutdown)get_store().find_element_user(SHUTDOWN$16, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                ((XmlObject)target).set(shutdown);
            }
        }
        
        public WeblogicApplicationDocument.WeblogicApplication.Shutdown insertNewShutdown(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.Shutdown target = null;
                // Inserts an empty shutdown before position i and returns it; later entries shift
                // up by one.
                target = (WeblogicApplicationDocument.WeblogicApplication.Shutdown)get_store().insert_element_user(SHUTDOWN$16, i);
                return target;
            }
        }
        
        public WeblogicApplicationDocument.WeblogicApplication.Shutdown addNewShutdown()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicApplicationDocument.WeblogicApplication.Shutdown target = null;
                // Appends an empty shutdown at the end of the list.
                target = (WeblogicApplicationDocument.WeblogicApplication.Shutdown)get_store().add_element_user(SHUTDOWN$16);
                return target;
            }
        }
        
        public void removeShutdown(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the shutdown at position i; indexes of later entries drop by one.
                get_store().remove_element(SHUTDOWN$16, i);
            }
        }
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
        
        /**
         * Implementation of the Security element.
         *
         * This is a complex type.
         */
        public static class SecurityImpl extends com.bea.xbean.values.XmlComplexContentImpl implements com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security {
        	
        	public SecurityImpl(com.bea.xml.SchemaType sType) {
        		super(sType);
        	}

    		private static final javax.xml.namespace.QName REALMNAME$0 = 
    		    new javax.xml.namespace.QName("", "realm-name");
    		private static final javax.xml.namespace.QName SECURITYROLEASSIGNMENT$2 = 
    		    new javax.xml.namespace.QName("", "security-role-assignment");
    		
    		
    		/**
    		 * Gets the "realm-name" element
    		 */
    		public java.lang.String getRealmName()
    		{
    		    // Every accessor takes the store's monitor before reading or writing, so
    		    // concurrent calls on the same document see each find-then-add sequence as one
    		    // step.
    		    synchronized (monitor())
    		    {
    		        // check_orphaned is called first so no accessor reads or changes the store of
    		        // an object that has been detached from its document.
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        // Only the first "realm-name" child, index 0, is read. The element is optional
    		        // here, so a missing element gives null rather than an exception.
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(REALMNAME$0, 0);
    		        if (target == null)
    		        {
    		            return null;
    		        }
    		        return target.getStringValue();
    		    }
    		}
    		
    		/**
    		 * Gets (as xml) the "realm-name" element
    		 */
    		public com.bea.xml.XmlString xgetRealmName()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        // Returns the live XML value object, or null when the element is absent.
    		        // Changes made through the returned object go straight into the document.
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(REALMNAME$0, 0);
    		        return target;
    		    }
    		}
    		
    		/**
    		 * True if has "realm-name" element
    		 */
    		public boolean isSetRealmName()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        // Presence is tested by count rather than by value, so an element that exists
    		        // but is empty still counts as set.
    		        return get_store().count_elements(REALMNAME$0) != 0;
    		    }
    		}
    		
    		/**
    		 * Sets the "realm-name" element
    		 */
    		public void setRealmName(java.lang.String realmName)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        // The lookup comes before the add so that a second call overwrites the
    		        // existing element instead of adding a duplicate "realm-name".
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(REALMNAME$0, 0);
    		        if (target == null)
    		        {
    		            // The element is created only when it is absent. Because add_element_user
    		            // appends, the store's schema ordering is left to place it among its
    		            // siblings.
    		            target = (com.bea.xml.SimpleValue)get_store().add_element_user(REALMNAME$0);
    		        }
    		        target.setStringValue(realmName);
    		    }
    		}
    		
    		/**
    		 * Sets (as xml) the "realm-name" element
    		 */
    		public void xsetRealmName(com.bea.xml.XmlString realmName)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(REALMNAME$0, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.XmlString)get_store().add_element_user(REALMNAME$0);
    		        }
    		        target.set(realmName);
    		    }
    		}
    		
    		/**
    		 * Unsets the "realm-name" element
    		 */
    		public void unsetRealmName()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        // Removes index 0. Call isSetRealmName first if it is unclear whether the
    		        // element exists.
    		        get_store().remove_element(REALMNAME$0, 0);
    		    }
    		}
    		
    		/**
    		 * Gets array of all "security-role-assignment" elements
    		 */
    		public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment[] getSecurityRoleAssignmentArray()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        // Collects every "security-role-assignment" child in document order, so index
    		        // i here matches the i used by the indexed accessors below. An empty list
    		        // yields a zero-length array, never null.
    		        java.util.List targetList = new java.util.ArrayList();
    		        get_store().find_all_element_users(SECURITYROLEASSIGNMENT$2, targetList);
    		        // The array is sized from the list so toArray fills it in place rather than
    		        // allocating a new one, and the returned array's runtime type is
    		        // SecurityRoleAssignment[].
    		        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment[] result = new com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment[targetList.size()];
    		        targetList.toArray(result);
    		        return result;
    		    }
    		}
    		
    		/**
    		 * Gets ith "security-role-assignment" element
    		 */
    		public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment getSecurityRoleAssignmentArray(int i)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment target = null;
    		        // find_element_user returns null when fewer than i+1 such children exist. With
    		        // two assignments, i = 2 finds nothing and the next branch throws.
    		        target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment)get_store().find_element_user(SECURITYROLEASSIGNMENT$2, i);
    		        if (target == null)
    		        {
    		          // A missing index is reported as IndexOutOfBoundsException rather than as a
    		          // null return, unlike the single-element getters, which return null when the
    		          // element is absent.
    		          throw new IndexOutOfBoundsException();
    		        }
    		        return target;
    		    }
    		}
    		
    		/**
    		 * Returns number of "security-role-assignment" element
    		 */
    		public int sizeOfSecurityRoleAssignmentArray()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        return get_store().count_elements(SECURITYROLEASSIGNMENT$2);
    		    }
    		}
    		
    		/**
    		 * Sets array of all "security-role-assignment" element
    		 */
    		public void setSecurityRoleAssignmentArray(com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment[] securityRoleAssignmentArray)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        // Replaces the whole run of "security-role-assignment" children with the given
    		        // array. Callers wanting to change one entry should use the indexed setter,
    		        // which keeps the other children as they are.
    		        arraySetterHelper(securityRoleAssignmentArray, SECURITYROLEASSIGNMENT$2);
    		    }
    		}
    		
    		/**
    		 * Sets ith "security-role-assignment" element
    		 */
    		public void setSecurityRoleAssignmentArray(int i, com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment securityRoleAssignment)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment target = null;
    		        // The indexed setter only overwrites an existing child and never appends. To
    		        // grow the list, use insertNewSecurityRoleAssignment or
    		        // addNewSecurityRoleAssignment.
    		        target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment)get_store().find_element_user(SECURITYROLEASSIGNMENT$2, i);
    		        if (target == null)
    		        {
    		          throw new IndexOutOfBoundsException();
    		        }
    		        // set copies the content of the given value into the child already held by
    		        // this store. The stored child stays the same object; only its content
    		        // changes.
    		        target.set(securityRoleAssignment);
    		    }
    		}
    		
    		/**
    		 * Inserts and returns a new empty value (as xml) as the ith "security-role-assignment" element
    		 */
    		public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment insertNewSecurityRoleAssignment(int i)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment target = null;
    		        // The new empty child is placed at position i, and children from i onward
    		        // shift up by one. Inserting at 0 into a list of three leaves the old first
    		        // entry at index 1.
    		        target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment)get_store().insert_element_user(SECURITYROLEASSIGNMENT$2, i);
    		        return target;
    		    }
    		}
    		
    		/**
    		 * Appends and returns a new empty value (as xml) as the last "security-role-assignment" element
    		 */
    		public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment addNewSecurityRoleAssignment()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment target = null;
    		        // Appends after the last existing "security-role-assignment", so the new
    		        // child's index equals the size before the call.
    		        target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment)get_store().add_element_user(SECURITYROLEASSIGNMENT$2);
    		        return target;
    		    }
    		}
    		
    		/**
    		 * Removes the ith "security-role-assignment" element
    		 */
    		public void removeSecurityRoleAssignment(int i)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        // Removing index i shifts later children down by one. When removing several
    		        // entries by index, go from the highest index to the lowest.
    		        get_store().remove_element(SECURITYROLEASSIGNMENT$2, i);
    		    }
    		}

            /**
             * Implementation of the SecurityRoleAssignment element.
             *
             * This is a complex type.
             */
            public static class SecurityRoleAssignmentImpl extends com.bea.xbean.values.XmlComplexContentImpl implements com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment {
            	
            	public SecurityRoleAssignmentImpl(com.bea.xml.SchemaType sType) {
            		super(sType);
            	}

        		private static final javax.xml.namespace.QName ROLENAME$0 = 
        		    new javax.xml.namespace.QName("", "role-name");
        		private static final javax.xml.namespace.QName PRINCIPALNAME$2 = 
        		    new javax.xml.namespace.QName("", "principal-name");
        		
        		
        		/**
        		 * Gets the "role-name" element
        		 */
        		public java.lang.String getRoleName()
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        com.bea.xml.SimpleValue target = null;
        		        // role-name has no isSet or unset accessor here, so callers cannot tell an
        		        // absent role-name from a null value except through this null return.
        		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(ROLENAME$0, 0);
        		        if (target == null)
        		        {
        		            return null;
        		        }
        		        return target.getStringValue();
        		    }
        		}
        		
        		/**
        		 * Gets (as xml) the "role-name" element
        		 */
        		public com.bea.xml.XmlString xgetRoleName()
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        com.bea.xml.XmlString target = null;
        		        target = (com.bea.xml.XmlString)get_store().find_element_user(ROLENAME$0, 0);
        		        return target;
        		    }
        		}
        		
        		/**
        		 * Sets the "role-name" element
        		 */
        		public void setRoleName(java.lang.String roleName)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        com.bea.xml.SimpleValue target = null;
        		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(ROLENAME$0, 0);
        		        if (target == null)
        		        {
        		            target = (com.bea.xml.SimpleValue)get_store().add_element_user(ROLENAME$0);
        		        }
        		        target.setStringValue(roleName);
        		    }
        		}
        		
        		/**
        		 * Sets (as xml) the "role-name" element
        		 */
        		public void xsetRoleName(com.bea.xml.XmlString roleName)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        com.bea.xml.XmlString target = null;
        		        target = (com.bea.xml.XmlString)get_store().find_element_user(ROLENAME$0, 0);
        		        if (target == null)
        		        {
        		            target = (com.bea.xml.XmlString)get_store().add_element_user(ROLENAME$0);
        		        }
        		        target.set(roleName);
        		    }
        		}
        		
        		/**
        		 * Gets array of all "principal-name" elements
        		 */
        		public java.lang.String[] getPrincipalNameArray()
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        java.util.List targetList = new java.util.ArrayList();
        		        // The principal names are gathered in document order before conversion, so
        		        // result[i] matches getPrincipalNameArray(i).
        		        get_store().find_all_element_users(PRINCIPALNAME$2, targetList);
        		        java.lang.String[] result = new java.lang.String[targetList.size()];
        		        // Each element is converted through its SimpleValue string form. An empty
        		        // or whitespace value becomes a string, not null.
        		        for (int i = 0, len = targetList.size() ; i < len ; i++)
        		            result[i] = ((com.bea.xml.SimpleValue)targetList.get(i)).getStringValue();
        		        return result;
        		    }
        		}
        		
        		/**
        		 * Gets ith "principal-name" element
        		 */
        		public java.lang.String getPrincipalNameArray(int i)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        com.bea.xml.SimpleValue target = null;
        		        // As with the assignments, an index at or beyond
        		        // sizeOfPrincipalNameArray() finds nothing and causes an
        		        // IndexOutOfBoundsException.
        		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(PRINCIPALNAME$2, i);
        		        if (target == null)
        		        {
        		          throw new IndexOutOfBoundsException();
        		        }
        		        return target.getStringValue();
        		    }
        		}
        		
        		/**
        		 * Gets (as xml) array of all "principal-name" elements
        		 */
        		public com.bea.xml.XmlString[] xgetPrincipalNameArray()
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        java.util.List targetList = new java.util.ArrayList();
        		        get_store().find_all_element_users(PRINCIPALNAME$2, targetList);
        		        com.bea.xml.XmlString[] result = new com.bea.xml.XmlString[targetList.size()];
        		        targetList.toArray(result);
        		        return result;
        		    }
        		}
        		
        		/**
        		 * Gets (as xml) ith "principal-name" element
        		 */
        		public com.bea.xml.XmlString xgetPrincipalNameArray(int i)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        com.bea.xml.XmlString target = null;
        		        // Returns the live XmlString at index i. Setting it changes that
        		        // "principal-name" element in place.
        		        target = (com.bea.xml.XmlString)get_store().find_element_user(PRINCIPALNAME$2, i);
        		        if (target == null)
        		        {
        		          throw new IndexOutOfBoundsException();
        		        }
        		        return target;
        		    }
        		}
        		
        		/**
        		 * Returns number of "principal-name" element
        		 */
        		public int sizeOfPrincipalNameArray()
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        return get_store().count_elements(PRINCIPALNAME$2);
        		    }
        		}
        		
        		/**
        		 * Sets array of all "principal-name" element
        		 */
        		public void setPrincipalNameArray(java.lang.String[] principalNameArray)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        // Replaces every "principal-name" child with the given strings, one
        		        // element per array entry, in array order.
        		        arraySetterHelper(principalNameArray, PRINCIPALNAME$2);
        		    }
        		}
        		
        		/**
        		 * Sets ith "principal-name" element
        		 */
        		public void setPrincipalNameArray(int i, java.lang.String principalName)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        com.bea.xml.SimpleValue target = null;
        		        // Overwrites the text of an existing child only. An index equal to the
        		        // current count throws rather than appending.
        		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(PRINCIPALNAME$2, i);
        		        if (target == null)
        		        {
        		          throw new IndexOutOfBoundsException();
        		        }
        		        target.setStringValue(principalName);
        		    }
        		}
        		
        		/**
        		 * Sets (as xml) array of all "principal-name" element
        		 */
        		public void xsetPrincipalNameArray(com.bea.xml.XmlString[]principalNameArray)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        // The XML form replaces the whole list, like the string form, but copies
        		        // the typed values.
        		        arraySetterHelper(principalNameArray, PRINCIPALNAME$2);
        		    }
        		}
        		
        		/**
        		 * Sets (as xml) ith "principal-name" element
        		 */
        		public void xsetPrincipalNameArray(int i, com.bea.xml.XmlString principalName)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        com.bea.xml.XmlString target = null;
        		        target = (com.bea.xml.XmlString)get_store().find_element_user(PRINCIPALNAME$2, i);
        		        if (target == null)
        		        {
        		          throw new IndexOutOfBoundsException();
        		        }
        		        target.set(principalName);
        		    }
        		}
        		
        		/**
        		 * Inserts the value as the ith "principal-name" element
        		 */
        		public void insertPrincipalName(int i, java.lang.String principalName)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        com.bea.xml.SimpleValue target = 
        		            (com.bea.xml.SimpleValue)get_store().insert_element_user(PRINCIPALNAME$2, i);
        		        target.setStringValue(principalName);
        		    }
        		}
        		
        		/**
        		 * Appends the value as the last "principal-name" element
        		 */
        		public void addPrincipalName(java.lang.String principalName)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        com.bea.xml.SimpleValue target = null;
        		        // Appends a new "principal-name" and then fills its text. Repeated names
        		        // are allowed and each call adds another element.
        		        target = (com.bea.xml.SimpleValue)get_store().add_element_user(PRINCIPALNAME$2);
        		        target.setStringValue(principalName);
        		    }
        		}
        		
        		/**
        		 * Removes the ith "principal-name" element
        		 */
        		public void removePrincipalName(int i)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        // Later principal names move down one index after the removal.
        		        get_store().remove_element(PRINCIPALNAME$2, i);
        		    }
        		}
            }
        }
        
        /**
         * Implementation of the ApplicationParam element.
         *
         * This is a complex type.
         */
        public static class ApplicationParamImpl extends com.bea.xbean.values.XmlComplexContentImpl implements com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.ApplicationParam {
        	
        	public ApplicationParamImpl(com.bea.xml.SchemaType sType) {
        		super(sType);
        	}

    		/**
    		 * Field suffixes $0, $2 and $4 give each element name a distinct constant within this
    		 * class. The names have no namespace, matching unqualified child elements.
    		 */
    		private static final javax.xml.namespace.QName DESCRIPTION$0 = 
    		    new javax.xml.namespace.QName("", "description");
    		private static final javax.xml.namespace.QName PARAMNAME$2 = 
    		    new javax.xml.namespace.QName("", "param-name");
    		private static final javax.xml.namespace.QName PARAMVALUE$4 = 
    		    new javax.xml.namespace.QName("", "param-value");
    		
    		
    		/**
    		 * Gets the "description" element
    		 */
    		public java.lang.String getDescription()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        // description is optional: the getter returns null when it is missing, and
    		        // isSetDescription and unsetDescription below manage its presence.
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(DESCRIPTION$0, 0);
    		        if (target == null)
    		        {
    		            return null;
    		        }
    		        return target.getStringValue();
    		    }
    		}
    		
    		/**
    		 * Gets (as xml) the "description" element
    		 */
    		public com.bea.xml.XmlString xgetDescription()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(DESCRIPTION$0, 0);
    		        return target;
    		    }
    		}
    		
    		/**
    		 * True if has "description" element
    		 */
    		public boolean isSetDescription()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        return get_store().count_elements(DESCRIPTION$0) != 0;
    		    }
    		}
    		
    		/**
    		 * Sets the "description" element
    		 */
    		public void setDescription(java.lang.String description)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        // Finding before adding keeps at most one "description" element when the
    		        // setter is called repeatedly.
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(DESCRIPTION$0, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.SimpleValue)get_store().add_element_user(DESCRIPTION$0);
    		        }
    		        target.setStringValue(description);
    		    }
    		}
    		
    		/**
    		 * Sets (as xml) the "description" element
    		 */
    		public void xsetDescription(com.bea.xml.XmlString description)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(DESCRIPTION$0, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.XmlString)get_store().add_element_user(DESCRIPTION$0);
    		        }
    		        target.set(description);
    		    }
    		}
    		
    		/**
    		 * Unsets the "description" element
    		 */
    		public void unsetDescription()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        // Removes the single "description" element at index 0.
    		        get_store().remove_element(DESCRIPTION$0, 0);
    		    }
    		}
    		
    		/**
    		 * Gets the "param-name" element
    		 */
    		public java.lang.String getParamName()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        // param-name has only get and set here, with no unset. Once the element is
    		        // created, this class offers no way to remove it.
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(PARAMNAME$2, 0);
    		        if (target == null)
    		        {
    		            return null;
    		        }
    		        return target.getStringValue();
    		    }
    		}
    		
    		/**
    		 * Gets (as xml) the "param-name" element
    		 */
    		public com.bea.xml.XmlString xgetParamName()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(PARAMNAME$2, 0);
    		        return target;
    		    }
    		}
    		
    		/**
    		 * Sets the "param-name" element
    		 */
    		public void setParamName(java.lang.String paramName)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        // The element is created on the first set and reused after that, so a value
    		        // change never produces a second "param-name".
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(PARAMNAME$2, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.SimpleValue)get_store().add_element_user(PARAMNAME$2);
    		        }
    		        target.setStringValue(paramName);
    		    }
    		}
    		
    		/**
    		 * Sets (as xml) the "param-name" element
    		 */
    		public void xsetParamName(com.bea.xml.XmlString paramName)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(PARAMNAME$2, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.XmlString)get_store().add_element_user(PARAMNAME$2);
    		        }
    		        target.set(paramName);
    		    }
    		}
    		
    		/**
    		 * Gets the "param-value" element
    		 */
    		public java.lang.String getParamValue()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        // A missing "param-value" returns null. So does an absent element in every
    		        // single-valued getter in this file.
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(PARAMVALUE$4, 0);
    		        if (target == null)
    		        {
    		            return null;
    		        }
    		        return target.getStringValue();
    		    }
    		}
    		
    		/**
    		 * Gets (as xml) the "param-value" element
    		 */
    		public com.bea.xml.XmlString xgetParamValue()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(PARAMVALUE$4, 0);
    		        return target;
    		    }
    		}
    		
    		/**
    		 * Sets the "param-value" element
    		 */
    		public void setParamValue(java.lang.String paramValue)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(PARAMVALUE$4, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.SimpleValue)get_store().add_element_user(PARAMVALUE$4);
    		        }
    		        target.setStringValue(paramValue);
    		    }
    		}
    		
    		/**
    		 * Sets (as xml) the "param-value" element
    		 */
    		public void xsetParamValue(com.bea.xml.XmlString paramValue)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(PARAMVALUE$4, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.XmlString)get_store().add_element_user(PARAMVALUE$4);
    		        }
    		        target.set(paramValue);
    		    }
    		}
        }
        
        /**
         * Implementation of the Listener element.
         *
         * This is a complex type.
         */
        public static class ListenerImpl extends com.bea.xbean.values.XmlComplexContentImpl implements com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Listener {
        	
        	public ListenerImpl(com.bea.xml.SchemaType sType) {
        		super(sType);
        	}

    		private static final javax.xml.namespace.QName LISTENERCLASS$0 = 
    		    new javax.xml.namespace.QName("", "listener-class");
    		private static final javax.xml.namespace.QName LISTENERURI$2 = 
    		    new javax.xml.namespace.QName("", "listener-uri");
    		
    		
    		/**
    		 * Gets the "listener-class" element
    		 */
    		public java.lang.String getListenerClass()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        // listener-class has no isSet accessor, so callers test a null return to
    		        // detect absence.
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(LISTENERCLASS$0, 0);
    		        if (target == null)
    		        {
    		            return null;
    		        }
    		        return target.getStringValue();
    		    }
    		}
    		
    		/**
    		 * Gets (as xml) the "listener-class" element
    		 */
    		public com.bea.xml.XmlString xgetListenerClass()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(LISTENERCLASS$0, 0);
    		        return target;
    		    }
    		}
    		
    		/**
    		 * Sets the "listener-class" element
    		 */
    		public void setListenerClass(java.lang.String listenerClass)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(LISTENERCLASS$0, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.SimpleValue)get_store().add_element_user(LISTENERCLASS$0);
    		        }
    		        target.setStringValue(listenerClass);
    		    }
    		}
    		
    		/**
    		 * Sets (as xml) the "listener-class" element
    		 */
    		public void xsetListenerClass(com.bea.xml.XmlString listenerClass)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(LISTENERCLASS$0, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.XmlString)get_store().add_element_user(LISTENERCLASS$0);
    		        }
    		        target.set(listenerClass);
    		    }
    		}
    		
    		/**
    		 * Gets the "listener-uri" element
    		 */
    		public java.lang.String getListenerUri()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(LISTENERURI$2, 0);
    		        // listener-uri is optional, with isSet and unset accessors below. A null
    		        // return means the element is absent.
    		        if (target == null)
    		        {
    		            return null;
    		        }
    		        return target.getStringValue();
    		    }
    		}
    		
    		/**
    		 * Gets (as xml) the "listener-uri" element
    		 */
    		public com.bea.xml.XmlString xgetListenerUri()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(LISTENERURI$2, 0);
    		        return target;
    		    }
    		}
    		
    		/**
    		 * True if has "listener-uri" element
    		 */
    		public boolean isSetListenerUri()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        // A present but empty "listener-uri" still reports true, because this counts
    		        // elements rather than checking their text.
    		        return get_store().count_elements(LISTENERURI$2) != 0;
    		    }
    		}
    		
    		/**
    		 * Sets the "listener-uri" element
    		 */
    		public void setListenerUri(java.lang.String listenerUri)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        // Reusing the existing element keeps at most one "listener-uri" child.
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(LISTENERURI$2, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.SimpleValue)get_store().add_element_user(LISTENERURI$2);
    		        }
    		        target.setStringValue(listenerUri);
    		    }
    		}
    		
    		/**
    		 * Sets (as xml) the "listener-uri" element
    		 */
    		public void xsetListenerUri(com.bea.xml.XmlString listenerUri)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(LISTENERURI$2, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.XmlString)get_store().add_element_user(LISTENERURI$2);
    		        }
    		        target.set(listenerUri);
    		    }
    		}
    		
    		/**
    		 * Unsets the "listener-uri" element
    		 */
    		public void unsetListenerUri()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        // Removes the first "listener-uri". When none exists, whatever the store does
    		        // on a missing index applies.
    		        get_store().remove_element(LISTENERURI$2, 0);
    		    }
    		}
        }

        /**
         * Binding for a startup element: startup-class is always set or read as a single element,
         * while startup-uri can be absent and is tested with isSetStartupUri.
         */
        public static class StartupImpl extends XmlComplexContentImpl
                implements WeblogicApplicationDocument.WeblogicApplication.Startup {
            public StartupImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Element names use the empty namespace, so they match only unqualified child
             * elements; the $0 and $2 suffixes are fixed field indices and must stay paired with
             * these names.
             */
            private static final QName STARTUPCLASS$0 = new QName("", "startup-class");
            private static final QName STARTUPURI$2 = new QName("", "startup-uri");

            public String getStartupClass() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // Only the first startup-class element (index 0) is read; a missing element
                    // gives null rather than an empty string.
                    target = (SimpleValue) get_store().find_element_user(STARTUPCLASS$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            public XmlString xgetStartupClass() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    // Returns the live store element, not a copy, so changes made to the result
                    // show up in the document; null when absent.
                    target = (XmlString) get_store().find_element_user(STARTUPCLASS$0, 0);
                    return target;
                }
            }

            public void setStartupClass(String startupClass) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // Setting reuses the existing element when present and only adds one when
                    // missing, so repeated calls never create duplicate startup-class elements.
                    target = (SimpleValue) get_store().find_element_user(STARTUPCLASS$0, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(STARTUPCLASS$0);
                    }
                    target.setStringValue(startupClass);
                }
            }

            public void xsetStartupClass(XmlString startupClass) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(STARTUPCLASS$0, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(STARTUPCLASS$0);
                    }
                    // set copies the given value into the stored element; the argument itself is
                    // not attached to the document.
                    target.set(startupClass);
                }
            }

            public String getStartupUri() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(STARTUPURI$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            public XmlString xgetStartupUri() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(STARTUPURI$2, 0);
                    return target;
                }
            }

            /**
             * Counts elements instead of looking one up, so this stays true even if the document
             * holds more than one startup-uri.
             */
            public boolean isSetStartupUri() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(STARTUPURI$2) != 0;
                }
            }

            public void setStartupUri(String startupUri) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(STARTUPURI$2, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(STARTUPURI$2);
                    }
                    target.setStringValue(startupUri);
                }
            }

            public void xsetStartupUri(XmlString startupUri) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(STARTUPURI$2, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(STARTUPURI$2);
                    }
                    target.set(startupUri);
                }
            }

            /**
             * Removes only the first startup-uri; calling it when none exists depends on how the
             * store handles index 0 being out of range.
             */
            public void unsetStartupUri() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(STARTUPURI$2, 0);
                }
            }
        }

        /**
         * Binding for a shutdown element, mirroring StartupImpl: shutdown-class is the
         * always-present field and shutdown-uri is optional.
         */
        public static class ShutdownImpl extends XmlComplexContentImpl
                implements WeblogicApplicationDocument.WeblogicApplication.Shutdown {
            public ShutdownImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Unqualified element names; the field suffixes follow the same numbering as in
             * StartupImpl.
             */
            private static final QName SHUTDOWNCLASS$0 = new QName("", "shutdown-class");
            private static final QName SHUTDOWNURI$2 = new QName("", "shutdown-uri");

            public String getShutdownClass() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(SHUTDOWNCLASS$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            public XmlString xgetShutdownClass() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(SHUTDOWNCLASS$0, 0);
                    return target;
                }
            }

            /**
             * Finds the element first and adds it only when missing, so the document keeps a
             * single shutdown-class.
             */
            public void setShutdownClass(String shutdownClass) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(SHUTDOWNCLASS$0, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(SHUTDOWNCLASS$0);
                    }
                    target.setStringValue(shutdownClass);
                }
            }

            public void xsetShutdownClass(XmlString shutdownClass) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(SHUTDOWNCLASS$0, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(SHUTDOWNCLASS$0);
                    }
                    target.set(shutdownClass);
                }
            }

            public String getShutdownUri() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(SHUTDOWNURI$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Returns the live element or null, so the caller can tell an absent shutdown-uri
             * apart from an empty one.
             */
            public XmlString xgetShutdownUri() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(SHUTDOWNURI$2, 0);
                    return target;
                }
            }

            /**
             * True when at least one shutdown-uri element exists, whatever its value.
             */
            public boolean isSetShutdownUri() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(SHUTDOWNURI$2) != 0;
                }
            }

            public void setShutdownUri(String shutdownUri) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(SHUTDOWNURI$2, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(SHUTDOWNURI$2);
                    }
                    target.setStringValue(shutdownUri);
                }
            }

            public void xsetShutdownUri(XmlString shutdownUri) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(SHUTDOWNURI$2, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(SHUTDOWNURI$2);
                    }
                    target.set(shutdownUri);
                }
            }

            /**
             * Drops the first shutdown-uri so that a later isSetShutdownUri returns false when
             * that was the only one.
             */
            public void unsetShutdownUri() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(SHUTDOWNURI$2, 0);
                }
            }
        }
        
    }
}
