package com.bea.wlw.config.j2ee.impl;
import com.bea.wlw.config.j2ee.WeblogicApplicationDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class WeblogicApplicationDocumentImpl extends XmlComplexContentImpl
    implements WeblogicApplicationDocument
{
    
    public static class WeblogicApplicationImpl extends XmlComplexContentImpl
        implements WeblogicApplicationDocument.WeblogicApplication
    {
        
        /**
         * Typed view over an xml element that holds at most one parser-factory child and a
         * repeating list of entity-mapping children; every accessor works directly on the
         * underlying store rather than on cached fields.
         */
        public static class XmlImpl extends XmlComplexContentImpl
            implements WeblogicApplicationDocument.WeblogicApplication.Xml
        {
            
    /**
     * Element names use the empty namespace, so only unqualified parser-factory and entity-mapping
     * children of this xml element are matched; qualified elements with the same local name are
     * ignored.
     */
    private static final QName PARSERFACTORY$0 = 
        new QName("", "parser-factory");
    private static final QName ENTITYMAPPING$2 = 
        new QName("", "entity-mapping");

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
    }
}
