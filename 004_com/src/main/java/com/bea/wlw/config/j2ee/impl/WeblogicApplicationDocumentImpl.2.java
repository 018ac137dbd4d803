package com.bea.wlw.config.j2ee.impl;
import com.bea.wlw.config.j2ee.WeblogicApplicationDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlString;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class WeblogicApplicationDocumentImpl extends XmlComplexContentImpl implements WeblogicApplicationDocument
{
    
    /**
     * An XML weblogic-application(@).
     *
     * This is a complex type.
     */
    public static class WeblogicApplicationImpl extends XmlComplexContentImpl implements WeblogicApplicationDocument.WeblogicApplication
    {
        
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
        }
        
        /**
         * The "$16" suffix only numbers this field among the class's names; the element name used
         * is still "shutdown".
         */
        private static final QName SHUTDOWN$16 =
                new QName("", "shutdown");
        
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
    }
    
}
