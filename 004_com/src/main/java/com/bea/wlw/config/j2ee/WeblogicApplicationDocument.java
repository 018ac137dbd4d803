/*
 * Models a WebLogic application descriptor as a tree of schema-bound XML interfaces. One document
 * holds a single application element, which holds optional single sections (ejb, xml, security,
 * classloader structure) and repeating ones (JDBC connection pools, application parameters,
 * listeners, startup and shutdown entries). Each nested interface pairs a type constant, resolved
 * from a shared type-system holder, with accessors and a Factory that has a private constructor.
 * Only the document Factory can parse input; each nested Factory only creates empty instances.
 * Callers parse or create the document, then walk down with get methods or build up with addNew
 * and insertNew. Every leaf value, including counts, sizes, timeouts and flags, is typed as
 * String, so any conversion is left to callers.
 */
package com.bea.wlw.config.j2ee;

import com.bea.wlw.config.j2ee.ClassloaderStructureType;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlString;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Node;
import schema.system.sF4B75B35F2F8E731DE152901C6824575.TypeSystemHolder;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

public interface WeblogicApplicationDocument extends com.bea.xml.XmlObject
{
    /**
     * Type constant for the whole document. Every method of the document Factory hands this
     * constant to the loader, so a parse or newInstance call always requests this document type
     * and then casts the result to it.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("weblogicapplicationdocument0b9fdoctype");

    /**
     * The root has no isSet or unset. It can be read, replaced wholesale with set, or created with
     * addNew, which is how a document made by newInstance gets its root before any section is
     * filled in.
     */
    WeblogicApplicationDocument.WeblogicApplication getWeblogicApplication();
    void setWeblogicApplication(WeblogicApplicationDocument.WeblogicApplication weblogicApplication);
    WeblogicApplicationDocument.WeblogicApplication addNewWeblogicApplication();

    /**
     * Content of the root element. Single optional sections follow the get, isSet, set, addNew,
     * unset pattern. Repeating sections follow the array pattern: whole-array get and set, indexed
     * get and set, sizeOf, insertNew at an index, addNew at the end, and remove at an index.
     */
    public interface WeblogicApplication extends com.bea.xml.XmlObject
    {
        /**
         * This element type differs from the document type above. An object from this interface's
         * Factory therefore cannot be used where a WeblogicApplicationDocument is expected,
         * because Java typing keeps the two apart.
         */
        public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("weblogicapplication8b14elemtype");

        /**
         * isSetEjb tells an absent section from an empty one. Test it before calling getEjb, and
         * use addNewEjb to create the section. unsetEjb drops the whole section with everything
         * nested in it.
         */
        WeblogicApplicationDocument.WeblogicApplication.Ejb getEjb();
        boolean isSetEjb();
        void setEjb(WeblogicApplicationDocument.WeblogicApplication.Ejb ejb);
        WeblogicApplicationDocument.WeblogicApplication.Ejb addNewEjb();
        void unsetEjb();
        /**
         * Same optional-section contract as ejb. The xml section and its parser-factory and
         * entity-mapping children exist only after addNewXml or a parse that found them.
         */
        WeblogicApplicationDocument.WeblogicApplication.Xml getXml();
        boolean isSetXml();
        void setXml(WeblogicApplicationDocument.WeblogicApplication.Xml xml);
        WeblogicApplicationDocument.WeblogicApplication.Xml addNewXml();
        void unsetXml();
        /**
         * Indexes are zero-based and count only pool elements. With two pools,
         * insertNewJdbcConnectionPool(1) places the new pool at index 1 and moves the old second
         * pool to index 2, after which sizeOfJdbcConnectionPoolArray returns 3.
         */
        WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool[] getJdbcConnectionPoolArray();
        WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool getJdbcConnectionPoolArray(int i);
        int sizeOfJdbcConnectionPoolArray();
        /**
         * The array form replaces the entire list in one call. Passing a one-element array where
         * three pools existed leaves just that one pool.
         */
        void setJdbcConnectionPoolArray(WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool[] jdbcConnectionPoolArray);
        void setJdbcConnectionPoolArray(int i, WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool jdbcConnectionPool);
        WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool insertNewJdbcConnectionPool(int i);
        WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool addNewJdbcConnectionPool();
        /**
         * Removing shifts later pools down by one. A forward loop that removes by increasing index
         * therefore skips the entry that slides into the freed slot; removing from the highest
         * index down avoids this.
         */
        void removeJdbcConnectionPool(int i);
        /**
         * Optional security section holding the realm name and role assignments. It follows the
         * same isSet, addNew and unset rules as ejb.
         */
        WeblogicApplicationDocument.WeblogicApplication.Security getSecurity();
        boolean isSetSecurity();
        void setSecurity(WeblogicApplicationDocument.WeblogicApplication.Security security);
        WeblogicApplicationDocument.WeblogicApplication.Security addNewSecurity();
        void unsetSecurity();
        /**
         * Repeating application parameters, each a description, name and value triple. Indexes and
         * shifting behave as described for the connection pool list.
         */
        WeblogicApplicationDocument.WeblogicApplication.ApplicationParam[] getApplicationParamArray();
        WeblogicApplicationDocument.WeblogicApplication.ApplicationParam getApplicationParamArray(int i);
        int sizeOfApplicationParamArray();
        void setApplicationParamArray(WeblogicApplicationDocument.WeblogicApplication.ApplicationParam[] applicationParamArray);
        void setApplicationParamArray(int i, WeblogicApplicationDocument.WeblogicApplication.ApplicationParam applicationParam);
        WeblogicApplicationDocument.WeblogicApplication.ApplicationParam insertNewApplicationParam(int i);
        WeblogicApplicationDocument.WeblogicApplication.ApplicationParam addNewApplicationParam();
        void removeApplicationParam(int i);
        /**
         * The classloader structure is the only section typed by ClassloaderStructureType, which
         * is imported from this package, instead of by a nested interface here. Its own members
         * are therefore not declared in this interface.
         */
        ClassloaderStructureType getClassloaderStructure();
        boolean isSetClassloaderStructure();
        void setClassloaderStructure(ClassloaderStructureType classloaderStructure);
        ClassloaderStructureType addNewClassloaderStructure();
        void unsetClassloaderStructure();
        /**
         * Listeners form their own list, independent of startup and shutdown entries. Index i
         * always refers to a position within the listener list only.
         */
        WeblogicApplicationDocument.WeblogicApplication.Listener[] getListenerArray();
        WeblogicApplicationDocument.WeblogicApplication.Listener getListenerArray(int i);
        int sizeOfListenerArray();
        void setListenerArray(WeblogicApplicationDocument.WeblogicApplication.Listener[] listenerArray);
        void setListenerArray(int i, WeblogicApplicationDocument.WeblogicApplication.Listener listener);
        WeblogicApplicationDocument.WeblogicApplication.Listener insertNewListener(int i);
        WeblogicApplicationDocument.WeblogicApplication.Listener addNewListener();
        void removeListener(int i);
        /**
         * Startup and shutdown entries are two more separate lists with the same indexed
         * operations. Changing one list never changes the positions in the other.
         */
        WeblogicApplicationDocument.WeblogicApplication.Startup[] getStartupArray();
        WeblogicApplicationDocument.WeblogicApplication.Startup getStartupArray(int i);
        int sizeOfStartupArray();
        void setStartupArray(WeblogicApplicationDocument.WeblogicApplication.Startup[] startupArray);
        void setStartupArray(int i, WeblogicApplicationDocument.WeblogicApplication.Startup startup);
        WeblogicApplicationDocument.WeblogicApplication.Startup insertNewStartup(int i);
        WeblogicApplicationDocument.WeblogicApplication.Startup addNewStartup();
        void removeStartup(int i);
        WeblogicApplicationDocument.WeblogicApplication.Shutdown[] getShutdownArray();
        WeblogicApplicationDocument.WeblogicApplication.Shutdown getShutdownArray(int i);
        int sizeOfShutdownArray();
        void setShutdownArray(WeblogicApplicationDocument.WeblogicApplication.Shutdown[] shutdownArray);
        void setShutdownArray(int i, WeblogicApplicationDocument.WeblogicApplication.Shutdown shutdown);
        WeblogicApplicationDocument.WeblogicApplication.Shutdown insertNewShutdown(int i);
        WeblogicApplicationDocument.WeblogicApplication.Shutdown addNewShutdown();
        void removeShutdown(int i);

        /**
         * Ejb section: a list of entity caches plus one optional setting that starts MDBs with the
         * application.
         */
        public interface Ejb extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("ejb1560elemtype");

            /**
             * Each entity cache is a complex child, so addNewEntityCache returns a live element to
             * fill in, not a value to pass in.
             */
            WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache[] getEntityCacheArray();
            WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache getEntityCacheArray(int i);
            int sizeOfEntityCacheArray();
            void setEntityCacheArray(WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache[] entityCacheArray);
            void setEntityCacheArray(int i, WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache entityCache);
            WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache insertNewEntityCache(int i);
            WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache addNewEntityCache();
            void removeEntityCache(int i);
            /**
             * This reads like a flag but is stored as String, so the interface neither checks nor
             * normalises words like true or false. unset removes the element, which is different
             * from setting an empty string.
             */
            String getStartMdbsWithApplication();
            XmlString xgetStartMdbsWithApplication();
            boolean isSetStartMdbsWithApplication();
            void setStartMdbsWithApplication(String startMdbsWithApplication);
            void xsetStartMdbsWithApplication(XmlString startMdbsWithApplication);
            void unsetStartMdbsWithApplication();

            /**
             * One named entity cache. Only the name is required; the bean limit, size limit and
             * caching strategy are optional.
             */
            public interface EntityCache extends com.bea.xml.XmlObject
            {
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("entitycache0204elemtype");

                /**
                 * The name has no isSet or unset, so a cache entry is expected to carry it at all
                 * times.
                 */
                String getEntityCacheName();
                XmlString xgetEntityCacheName();
                void setEntityCacheName(String entityCacheName);
                void xsetEntityCacheName(XmlString entityCacheName);
                /**
                 * The bean count is kept as String. A caller reading "1000" must parse it itself,
                 * and getMaxBeansInCache yields no value when the element is unset.
                 */
                String getMaxBeansInCache();
                XmlString xgetMaxBeansInCache();
                boolean isSetMaxBeansInCache();
                void setMaxBeansInCache(String maxBeansInCache);
                void xsetMaxBeansInCache(XmlString maxBeansInCache);
                void unsetMaxBeansInCache();
                /**
                 * The size limit is a nested element, not a string, so setting it means choosing
                 * bytes, megabytes or both on the MaxCacheSize child.
                 */
                WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.MaxCacheSize getMaxCacheSize();
                boolean isSetMaxCacheSize();
                void setMaxCacheSize(WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.MaxCacheSize maxCacheSize);
                WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.MaxCacheSize addNewMaxCacheSize();
                void unsetMaxCacheSize();
                /**
                 * Caching strategy is free text at this level; no enumeration type backs it.
                 */
                String getCachingStrategy();
                XmlString xgetCachingStrategy();
                boolean isSetCachingStrategy();
                void setCachingStrategy(String cachingStrategy);
                void xsetCachingStrategy(XmlString cachingStrategy);
                void unsetCachingStrategy();

                /**
                 * Size limit for an entity cache, expressed in bytes or in megabytes. Both are
                 * optional and independent, and these accessors do nothing to stop both from being
                 * set together.
                 */
                public interface MaxCacheSize extends com.bea.xml.XmlObject
                {
                    public static final SchemaType type = (SchemaType)
                        TypeSystemHolder.typeSystem.resolveHandle("maxcachesize1438elemtype");

                    /**
                     * Bytes and megabytes are separate elements, each holding its own string;
                     * setting one leaves the other unchanged.
                     */
                    String getBytes();
                    XmlString xgetBytes();
                    boolean isSetBytes();
                    void setBytes(String bytes);
                    void xsetBytes(XmlString bytes);
                    void unsetBytes();
                    String getMegabytes();
                    XmlString xgetMegabytes();
                    boolean isSetMegabytes();
                    void setMegabytes(String megabytes);
                    void xsetMegabytes(XmlString megabytes);
                    void unsetMegabytes();

                    /**
                     * An instance made here stands alone until it is passed to setMaxCacheSize.
                     * addNewMaxCacheSize on an entity cache is the alternative that creates the
                     * child directly in place.
                     */
                    public static final class Factory
                    {
                        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.MaxCacheSize newInstance() {
                            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.MaxCacheSize) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.MaxCacheSize.type, null ); }

                        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.MaxCacheSize newInstance(XmlOptions options) {
                            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.MaxCacheSize) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.MaxCacheSize.type, options ); }

                        private Factory() { }
                    }
                }

                /**
                 * The entity cache factory likewise only creates free-standing instances; there is
                 * no parse entry point below the document level.
                 */
                public static final class Factory
                {
                    public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache newInstance() {
                        return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.type, null ); }

                    public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache newInstance(XmlOptions options) {
                        return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Ejb.EntityCache.type, options ); }

                    private Factory() { }
                }
            }

            /**
             * Creates an empty, unattached Ejb section. Pass options to control the loader, or use
             * the no-argument form, which forwards null.
             */
            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Ejb newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Ejb) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Ejb.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Ejb newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Ejb) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Ejb.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Xml section: optional parser-factory settings plus a list of entity mappings.
         */
        public interface Xml extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("xml9e83elemtype");

            /**
             * At most one parser-factory child exists; addNewParserFactory is the way to create it
             * when isSetParserFactory is false.
             */
            WeblogicApplicationDocument.WeblogicApplication.Xml.ParserFactory getParserFactory();
            boolean isSetParserFactory();
            void setParserFactory(WeblogicApplicationDocument.WeblogicApplication.Xml.ParserFactory parserFactory);
            WeblogicApplicationDocument.WeblogicApplication.Xml.ParserFactory addNewParserFactory();
            void unsetParserFactory();
            /**
             * Entity mappings form an ordered list with the same zero-based insert and remove
             * rules as the other lists.
             */
            WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping[] getEntityMappingArray();
            WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping getEntityMappingArray(int i);
            int sizeOfEntityMappingArray();
            void setEntityMappingArray(WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping[] entityMappingArray);
            void setEntityMappingArray(int i, WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping entityMapping);
            WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping insertNewEntityMapping(int i);
            WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping addNewEntityMapping();
            void removeEntityMapping(int i);

            /**
             * Names of the SAX parser, document builder and transformer factories to use. Each is
             * an optional string, so any subset may be present.
             */
            public interface ParserFactory extends com.bea.xml.XmlObject
            {
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("parserfactory2e20elemtype");

                /**
                 * The value is a class name held as plain text. Whether the class exists is not
                 * checked by these accessors.
                 */
                String getSaxparserFactory();
                XmlString xgetSaxparserFactory();
                boolean isSetSaxparserFactory();
                void setSaxparserFactory(String saxparserFactory);
                void xsetSaxparserFactory(XmlString saxparserFactory);
                void unsetSaxparserFactory();
                String getDocumentBuilderFactory();
                XmlString xgetDocumentBuilderFactory();
                boolean isSetDocumentBuilderFactory();
                void setDocumentBuilderFactory(String documentBuilderFactory);
                void xsetDocumentBuilderFactory(XmlString documentBuilderFactory);
                void unsetDocumentBuilderFactory();
                String getTransformerFactory();
                XmlString xgetTransformerFactory();
                boolean isSetTransformerFactory();
                void setTransformerFactory(String transformerFactory);
                void xsetTransformerFactory(XmlString transformerFactory);
                void unsetTransformerFactory();

                /**
                 * Builds an empty ParserFactory that is not attached to any Xml section.
                 */
                public static final class Factory
                {
                    public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Xml.ParserFactory newInstance() {
                        return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Xml.ParserFactory) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Xml.ParserFactory.type, null ); }

                    public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Xml.ParserFactory newInstance(XmlOptions options) {
                        return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Xml.ParserFactory) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Xml.ParserFactory.type, options ); }

                    private Factory() { }
                }
            }

            /**
             * Maps an entity for XML processing: a required name plus optional public id, system
             * id, URI and caching controls.
             */
            public interface EntityMapping extends com.bea.xml.XmlObject
            {
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("entitymapping07edelemtype");

                /**
                 * The only member here without isSet or unset, so every mapping is expected to
                 * carry its name.
                 */
                String getEntityMappingName();
                XmlString xgetEntityMappingName();
                void setEntityMappingName(String entityMappingName);
                void xsetEntityMappingName(XmlString entityMappingName);
                /**
                 * The public id and system id are separate optional elements; either can be
                 * present without the other.
                 */
                String getPublicId();
                XmlString xgetPublicId();
                boolean isSetPublicId();
                void setPublicId(String publicId);
                void xsetPublicId(XmlString publicId);
                void unsetPublicId();
                String getSystemId();
                XmlString xgetSystemId();
                boolean isSetSystemId();
                void setSystemId(String systemId);
                void xsetSystemId(XmlString systemId);
                void unsetSystemId();
                /**
                 * The entity URI is an optional string, not a java.net URL, so the accessors do
                 * not check its syntax.
                 */
                String getEntityUri();
                XmlString xgetEntityUri();
                boolean isSetEntityUri();
                void setEntityUri(String entityUri);
                void xsetEntityUri(XmlString entityUri);
                void unsetEntityUri();
                /**
                 * When-to-cache and cache timeout are both plain strings. A timeout such as "120"
                 * is not turned into a number here.
                 */
                String getWhenToCache();
                XmlString xgetWhenToCache();
                boolean isSetWhenToCache();
                void setWhenToCache(String whenToCache);
                void xsetWhenToCache(XmlString whenToCache);
                void unsetWhenToCache();
                String getCacheTimeoutInterval();
                XmlString xgetCacheTimeoutInterval();
                boolean isSetCacheTimeoutInterval();
                void setCacheTimeoutInterval(String cacheTimeoutInterval);
                void xsetCacheTimeoutInterval(XmlString cacheTimeoutInterval);
                void unsetCacheTimeoutInterval();

                /**
                 * Creates a detached EntityMapping, for example to build one before adding it to
                 * an Xml section with setEntityMappingArray.
                 */
                public static final class Factory
                {
                    public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping newInstance() {
                        return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping.type, null ); }

                    public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping newInstance(XmlOptions options) {
                        return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Xml.EntityMapping.type, options ); }

                    private Factory() { }
                }
            }

            /**
             * Creates an empty Xml section that is not attached to any application element.
             */
            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Xml newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Xml) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Xml.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Xml newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Xml) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Xml.type, options ); }

                private Factory() { }
            }
        }

        /**
         * One JDBC connection pool. The data source name and connection factory are required; pool
         * parameters, driver parameters and the ACL name are optional.
         */
        public interface JdbcConnectionPool extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("jdbcconnectionpool1b7aelemtype");

            /**
             * Required: there are no isSet or unset methods for the data source name.
             */
            java.lang.String getDataSourceName();
            XmlString xgetDataSourceName();
            void setDataSourceName(java.lang.String dataSourceName);
            void xsetDataSourceName(XmlString dataSourceName);
            /**
             * ConnectionFactory here resolves to the nested interface below through Java's
             * member-type scoping. The child has no isSet or unset, so addNewConnectionFactory is
             * the only creator this interface offers.
             */
            ConnectionFactory getConnectionFactory();
            void setConnectionFactory(ConnectionFactory connectionFactory);
            ConnectionFactory addNewConnectionFactory();
            /**
             * Optional pool tuning block; absent unless set, created or parsed.
             */
            PoolParams getPoolParams();
            boolean isSetPoolParams();
            void setPoolParams(PoolParams poolParams);
            PoolParams addNewPoolParams();
            void unsetPoolParams();
            /**
             * Optional driver tuning block, with the same isSet, addNew and unset contract.
             */
            DriverParams getDriverParams();
            boolean isSetDriverParams();
            void setDriverParams(DriverParams driverParams);
            DriverParams addNewDriverParams();
            void unsetDriverParams();
            /**
             * The ACL name is an optional plain string.
             */
            java.lang.String getAclName();
            XmlString xgetAclName();
            boolean isSetAclName();
            void setAclName(java.lang.String aclName);
            void xsetAclName(XmlString aclName);
            void unsetAclName();

            /**
             * Connection factory for a pool: an optional factory name and an optional properties
             * block.
             */
            public interface ConnectionFactory extends com.bea.xml.XmlObject
            {
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("connectionfactory7fd6elemtype");

                /**
                 * The factory name is optional, so a pool can describe its connection properties
                 * without naming a factory.
                 */
                java.lang.String getFactoryName();
                XmlString xgetFactoryName();
                boolean isSetFactoryName();
                void setFactoryName(java.lang.String factoryName);
                void xsetFactoryName(XmlString factoryName);
                void unsetFactoryName();
                /**
                 * Connection properties hold the user name, password, URL, driver class and extra
                 * connection parameters.
                 */
                ConnectionProperties getConnectionProperties();
                boolean isSetConnectionProperties();
                void setConnectionProperties(ConnectionProperties connectionProperties);
                ConnectionProperties addNewConnectionProperties();
                void unsetConnectionProperties();

                /**
                 * Every scalar here is optional, and the extra connection parameters form a list
                 * of ConnectionParams groups.
                 */
                public interface ConnectionProperties extends com.bea.xml.XmlObject
                {
                    public static final SchemaType type = (SchemaType)
                        TypeSystemHolder.typeSystem.resolveHandle("connectionproperties8827elemtype");

                    /**
                     * The user name, password and URL are three independent optional strings;
                     * setting one does not touch the others.
                     */
                    java.lang.String getUserName();
                    XmlString xgetUserName();
                    boolean isSetUserName();
                    void setUserName(java.lang.String userName);
                    void xsetUserName(XmlString userName);
                    void unsetUserName();
                    java.lang.String getPassword();
                    XmlString xgetPassword();
                    boolean isSetPassword();
                    void setPassword(java.lang.String password);
                    void xsetPassword(XmlString password);
                    void unsetPassword();
                    java.lang.String getUrl();
                    XmlString xgetUrl();
                    boolean isSetUrl();
                    void setUrl(java.lang.String url);
                    void xsetUrl(XmlString url);
                    void unsetUrl();
                    /**
                     * The driver class name is plain text. The xset form here names
                     * com.bea.xml.XmlString in full, which is the same type as the imported
                     * XmlString.
                     */
                    java.lang.String getDriverClassName();
                    XmlString xgetDriverClassName();
                    boolean isSetDriverClassName();
                    void setDriverClassName(java.lang.String driverClassName);
                    void xsetDriverClassName(com.bea.xml.XmlString driverClassName);
                    void unsetDriverClassName();
                    /**
                     * A list of ConnectionParams groups, each holding its own list of Parameter
                     * entries, so a single parameter sits two list levels below the properties.
                     */
                    com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams[] getConnectionParamsArray();
                    com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams getConnectionParamsArray(int i);
                    int sizeOfConnectionParamsArray();
                    void setConnectionParamsArray(com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams[] connectionParamsArray);
                    void setConnectionParamsArray(int i, com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams connectionParams);
                    com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams insertNewConnectionParams(int i);
                    com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams addNewConnectionParams();
                    void removeConnectionParams(int i);

                    /**
                     * A group of name-value parameters passed with the connection.
                     */
                    public interface ConnectionParams extends com.bea.xml.XmlObject
                    {
                        public static final SchemaType type = (SchemaType)
                            TypeSystemHolder.typeSystem.resolveHandle("connectionparams5591elemtype");

                        /**
                         * Parameters are complex children: addNewParameter returns an empty
                         * Parameter whose name and value must then be set.
                         */
                        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter[] getParameterArray();
                        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter getParameterArray(int i);
                        int sizeOfParameterArray();
                        void setParameterArray(com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter[] parameterArray);
                        void setParameterArray(int i, com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter parameter);
                        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter insertNewParameter(int i);
                        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter addNewParameter();
                        void removeParameter(int i);

                        /**
                         * One connection parameter. Its description is optional; its name and
                         * value are required.
                         */
                        public interface Parameter extends com.bea.xml.XmlObject
                        {
                            public static final SchemaType type = (SchemaType)
                                TypeSystemHolder.typeSystem.resolveHandle("parameter13b3elemtype");

                            /**
                             * Only the description can be unset; clearing the name or value is not
                             * possible through this interface.
                             */
                            java.lang.String getDescription();
                            com.bea.xml.XmlString xgetDescription();
                            boolean isSetDescription();
                            void setDescription(java.lang.String description);
                            void xsetDescription(com.bea.xml.XmlString description);
                            void unsetDescription();
                            /**
                             * The name and value are strings. For example, a parameter with name
                             * "x" and value "1" keeps both as text.
                             */
                            java.lang.String getParamName();
                            com.bea.xml.XmlString xgetParamName();
                            void setParamName(java.lang.String paramName);
                            void xsetParamName(com.bea.xml.XmlString paramName);
                            java.lang.String getParamValue();
                            com.bea.xml.XmlString xgetParamValue();
                            void setParamValue(java.lang.String paramValue);
                            void xsetParamValue(com.bea.xml.XmlString paramValue);

                            /**
                             * Creates a detached Parameter, usable with setParameterArray or
                             * setParameterArray(i, parameter).
                             */
                            public static final class Factory
                            {
                                public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter newInstance() {
                                    return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter.type, null ); }

                                public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter newInstance(XmlOptions options) {
                                    return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.Parameter.type, options ); }

                                private Factory() { }
                            }
                        }

                        /**
                         * Creates a detached ConnectionParams group with an empty parameter list.
                         */
                        public static final class Factory
                        {
                            public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams newInstance() {
                                return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.type, null ); }

                            public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams newInstance(XmlOptions options) {
                                return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.ConnectionParams.type, options ); }

                            private Factory() { }
                        }
                    }

                    /**
                     * Creates a detached ConnectionProperties block with no scalars set.
                     */
                    public static final class Factory
                    {
                        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties newInstance() {
                            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.type, null ); }

                        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties newInstance(XmlOptions options) {
                            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.ConnectionProperties.type, options ); }

                        private Factory() { }
                    }
                }

                /**
                 * Creates a detached ConnectionFactory, which a pool can take through
                 * setConnectionFactory.
                 */
                public static final class Factory
                {
                    public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory newInstance() {
                        return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.type, null ); }

                    public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory newInstance(XmlOptions options) {
                        return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.ConnectionFactory.type, options ); }

                    private Factory() { }
                }
            }

            /**
             * Pool tuning: size, XA, and connection-check sub-blocks plus several standalone
             * optional settings.
             */
            public interface PoolParams extends com.bea.xml.XmlObject
            {
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("poolparams9eabelemtype");

                /**
                 * Size parameters are grouped in a child element rather than stored as direct
                 * strings on PoolParams.
                 */
                com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.SizeParams getSizeParams();
                boolean isSetSizeParams();
                void setSizeParams(com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.SizeParams sizeParams);
                com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.SizeParams addNewSizeParams();
                void unsetSizeParams();
                /**
                 * XA settings are another optional child. Its debug level is a separate element
                 * from the JDBC XA debug level on PoolParams itself.
                 */
                com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.XaParams getXaParams();
                boolean isSetXaParams();
                void setXaParams(com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.XaParams xaParams);
                com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.XaParams addNewXaParams();
                void unsetXaParams();
                /**
                 * The login delay is held as a string of seconds in text form; no numeric type is
                 * involved.
                 */
                java.lang.String getLoginDelaySeconds();
                XmlString xgetLoginDelaySeconds();
                boolean isSetLoginDelaySeconds();
                void setLoginDelaySeconds(String loginDelaySeconds);
                void xsetLoginDelaySeconds(XmlString loginDelaySeconds);
                void unsetLoginDelaySeconds();
                /**
                 * The leak-profiling switch is a string, so any text set is stored as given.
                 */
                String getLeakProfilingEnabled();
                XmlString xgetLeakProfilingEnabled();
                boolean isSetLeakProfilingEnabled();
                void setLeakProfilingEnabled(String leakProfilingEnabled);
                void xsetLeakProfilingEnabled(XmlString leakProfilingEnabled);
                void unsetLeakProfilingEnabled();
                /**
                 * Connection test settings live in their own optional child, created with
                 * addNewConnectionCheckParams.
                 */
                ConnectionCheckParams getConnectionCheckParams();
                boolean isSetConnectionCheckParams();
                void setConnectionCheckParams(ConnectionCheckParams connectionCheckParams);
                ConnectionCheckParams addNewConnectionCheckParams();
                void unsetConnectionCheckParams();
                /**
                 * This debug level is stored on PoolParams. Setting it does not change
                 * XaParams.getDebugLevel, which is a different element.
                 */
                String getJdbcxaDebugLevel();
                XmlString xgetJdbcxaDebugLevel();
                boolean isSetJdbcxaDebugLevel();
                void setJdbcxaDebugLevel(String jdbcxaDebugLevel);
                void xsetJdbcxaDebugLevel(XmlString jdbcxaDebugLevel);
                void unsetJdbcxaDebugLevel();
                /**
                 * Another flag kept as text; unset removes the element rather than storing false.
                 */
                String getRemoveInfectedConnectionsEnabled();
                XmlString xgetRemoveInfectedConnectionsEnabled();
                boolean isSetRemoveInfectedConnectionsEnabled();
                void setRemoveInfectedConnectionsEnabled(String removeInfectedConnectionsEnabled);
                void xsetRemoveInfectedConnectionsEnabled(XmlString removeInfectedConnectionsEnabled);
                void unsetRemoveInfectedConnectionsEnabled();

                /**
                 * Pool size limits and shrink behaviour. All values are optional strings, and
                 * these accessors do not compare them, so an initial capacity of "10" with a
                 * maximum of "5" is not rejected here.
                 */
                public interface SizeParams extends com.bea.xml.XmlObject
                {
                    public static final SchemaType type = (SchemaType)
                        TypeSystemHolder.typeSystem.resolveHandle("sizeparams26beelemtype");

                    /**
                     * Initial and maximum capacity are separate elements; neither is derived from
                     * the other.
                     */
                    String getInitialCapacity();
                    XmlString xgetInitialCapacity();
                    boolean isSetInitialCapacity();
                    void setInitialCapacity(String initialCapacity);
                    void xsetInitialCapacity(XmlString initialCapacity);
                    void unsetInitialCapacity();
                    String getMaxCapacity();
                    XmlString xgetMaxCapacity();
                    boolean isSetMaxCapacity();
                    void setMaxCapacity(String maxCapacity);
                    void xsetMaxCapacity(XmlString maxCapacity);
                    void unsetMaxCapacity();
                    /**
                     * The capacity increment is stored as text; for example "2" must be parsed by
                     * the caller.
                     */
                    String getCapacityIncrement();
                    XmlString xgetCapacityIncrement();
                    boolean isSetCapacityIncrement();
                    void setCapacityIncrement(String capacityIncrement);
                    void xsetCapacityIncrement(XmlString capacityIncrement);
                    void unsetCapacityIncrement();
                    /**
                     * The shrinking switch and the two shrink timings are independent elements, so
                     * a timing can be set while shrinking is unset.
                     */
                    String getShrinkingEnabled();
                    XmlString xgetShrinkingEnabled();
                    boolean isSetShrinkingEnabled();
                    void setShrinkingEnabled(String shrinkingEnabled);
                    void xsetShrinkingEnabled(XmlString shrinkingEnabled);
                    void unsetShrinkingEnabled();
                    String getShrinkPeriodMinutes();
                    XmlString xgetShrinkPeriodMinutes();
                    boolean isSetShrinkPeriodMinutes();
                    void setShrinkPeriodMinutes(String shrinkPeriodMinutes);
                    void xsetShrinkPeriodMinutes(XmlString shrinkPeriodMinutes);
                    void unsetShrinkPeriodMinutes();
                    String getShrinkFrequencySeconds();
                    XmlString xgetShrinkFrequencySeconds();
                    boolean isSetShrinkFrequencySeconds();
                    void setShrinkFrequencySeconds(String shrinkFrequencySeconds);
                    void xsetShrinkFrequencySeconds(XmlString shrinkFrequencySeconds);
                    void unsetShrinkFrequencySeconds();
                    /**
                     * The waiter and unavailable ceilings are plain strings, with no numeric
                     * limits in these accessors.
                     */
                    String getHighestNumWaiters();
                    XmlString xgetHighestNumWaiters();
                    boolean isSetHighestNumWaiters();
                    void setHighestNumWaiters(String highestNumWaiters);
                    void xsetHighestNumWaiters(XmlString highestNumWaiters);
                    void unsetHighestNumWaiters();
                    String getHighestNumUnavailable();
                    XmlString xgetHighestNumUnavailable();
                    boolean isSetHighestNumUnavailable();
                    void setHighestNumUnavailable(String highestNumUnavailable);
                    void xsetHighestNumUnavailable(XmlString highestNumUnavailable);
                    void unsetHighestNumUnavailable();

                    public static final class Factory
                    {
                        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.SizeParams newInstance() {
                            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.SizeParams) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.SizeParams.type, null ); }

                        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.SizeParams newInstance(XmlOptions options) {
                            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.SizeParams) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.SizeParams.type, options ); }

                        private Factory() { }
                    }
                }

                /**
                 * XA behaviour of the pool. Every property in this interface is optional and held
                 * as String, so each one can be set or unset alone.
                 */
                public interface XaParams extends com.bea.xml.XmlObject
                {
                    public static final SchemaType type = (SchemaType)
                        TypeSystemHolder.typeSystem.resolveHandle("xaparamsda2delemtype");

                    /**
                     * Debug level for the XA block, distinct from the JDBC XA debug level on
                     * PoolParams.
                     */
                    String getDebugLevel();
                    XmlString xgetDebugLevel();
                    boolean isSetDebugLevel();
                    void setDebugLevel(String debugLevel);
                    void xsetDebugLevel(XmlString debugLevel);
                    void unsetDebugLevel();
                    /**
                     * Boolean-like switches are kept as strings; the accessors accept whatever
                     * text is given.
                     */
                    String getKeepConnUntilTxCompleteEnabled();
                    XmlString xgetKeepConnUntilTxCompleteEnabled();
                    boolean isSetKeepConnUntilTxCompleteEnabled();
                    void setKeepConnUntilTxCompleteEnabled(String keepConnUntilTxCompleteEnabled);
                    void xsetKeepConnUntilTxCompleteEnabled(XmlString keepConnUntilTxCompleteEnabled);
                    void unsetKeepConnUntilTxCompleteEnabled();
                    String getEndOnlyOnceEnabled();
                    XmlString xgetEndOnlyOnceEnabled();
                    boolean isSetEndOnlyOnceEnabled();
                    void setEndOnlyOnceEnabled(String endOnlyOnceEnabled);
                    void xsetEndOnlyOnceEnabled(XmlString endOnlyOnceEnabled);
                    void unsetEndOnlyOnceEnabled();
                    String getRecoverOnlyOnceEnabled();
                    XmlString xgetRecoverOnlyOnceEnabled();
                    boolean isSetRecoverOnlyOnceEnabled();
                    void setRecoverOnlyOnceEnabled(String recoverOnlyOnceEnabled);
                    void xsetRecoverOnlyOnceEnabled(XmlString recoverOnlyOnceEnabled);
                    void unsetRecoverOnlyOnceEnabled();
                    String getTxContextOnCloseNeeded();
                    XmlString xgetTxContextOnCloseNeeded();
                    boolean isSetTxContextOnCloseNeeded();
                    void setTxContextOnCloseNeeded(String txContextOnCloseNeeded);
                    void xsetTxContextOnCloseNeeded(XmlString txContextOnCloseNeeded);
                    void unsetTxContextOnCloseNeeded();
                    String getNewConnForCommitEnabled();
                    XmlString xgetNewConnForCommitEnabled();
                    boolean isSetNewConnForCommitEnabled();
                    void setNewConnForCommitEnabled(String newConnForCommitEnabled);
                    void xsetNewConnForCommitEnabled(XmlString newConnForCommitEnabled);
                    void unsetNewConnForCommitEnabled();
                    /**
                     * This prepared-statement cache size is a separate element from
                     * DriverParams.PreparedStatement.getCacheSize, so setting one leaves the other
                     * unchanged.
                     */
                    String getPreparedStatementCacheSize();
                    XmlString xgetPreparedStatementCacheSize();
                    boolean isSetPreparedStatementCacheSize();
                    void setPreparedStatementCacheSize(String preparedStatementCacheSize);
                    void xsetPreparedStatementCacheSize(XmlString preparedStatementCacheSize);
                    void unsetPreparedStatementCacheSize();
                    String getKeepLogicalConnOpenOnRelease();
                    XmlString xgetKeepLogicalConnOpenOnRelease();
                    boolean isSetKeepLogicalConnOpenOnRelease();
                    void setKeepLogicalConnOpenOnRelease(String keepLogicalConnOpenOnRelease);
                    void xsetKeepLogicalConnOpenOnRelease(XmlString keepLogicalConnOpenOnRelease);
                    void unsetKeepLogicalConnOpenOnRelease();
                    String getLocalTransactionSupported();
                    XmlString xgetLocalTransactionSupported();
                    boolean isSetLocalTransactionSupported();
                    void setLocalTransactionSupported(String localTransactionSupported);
                    void xsetLocalTransactionSupported(XmlString localTransactionSupported);
                    void unsetLocalTransactionSupported();
                    String getResourceHealthMonitoringEnabled();
                    XmlString xgetResourceHealthMonitoringEnabled();
                    boolean isSetResourceHealthMonitoringEnabled();
                    void setResourceHealthMonitoringEnabled(String resourceHealthMonitoringEnabled);
                    void xsetResourceHealthMonitoringEnabled(XmlString resourceHealthMonitoringEnabled);
                    void unsetResourceHealthMonitoringEnabled();
                    /**
                     * XaSetTransactionTimeout and XaTransactionTimeout are two separate elements;
                     * neither accessor reads or writes the other.
                     */
                    String getXaSetTransactionTimeout();
                    XmlString xgetXaSetTransactionTimeout();
                    boolean isSetXaSetTransactionTimeout();
                    void setXaSetTransactionTimeout(String xaSetTransactionTimeout);
                    void xsetXaSetTransactionTimeout(XmlString xaSetTransactionTimeout);
                    void unsetXaSetTransactionTimeout();
                    String getXaTransactionTimeout();
                    XmlString xgetXaTransactionTimeout();
                    boolean isSetXaTransactionTimeout();
                    void setXaTransactionTimeout(String xaTransactionTimeout);
                    void xsetXaTransactionTimeout(XmlString xaTransactionTimeout);
                    void unsetXaTransactionTimeout();

                    /**
                     * Creates a detached XaParams with nothing set.
                     */
                    public static final class Factory
                    {
                        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.XaParams newInstance() {
                            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.XaParams) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.XaParams.type, null ); }

                        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.XaParams newInstance(XmlOptions options) {
                            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.XaParams) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.XaParams.type, options ); }

                        private Factory() { }
                    }
                }

                /**
                 * Connection test and timing settings. All are optional strings, including the
                 * test table name and the initial SQL.
                 */
                public interface ConnectionCheckParams extends com.bea.xml.XmlObject
                {
                    public static final SchemaType type = (SchemaType)
                        TypeSystemHolder.typeSystem.resolveHandle("connectioncheckparamscb5aelemtype");

                    /**
                     * The table name is free text, used as given.
                     */
                    String getTableName();
                    XmlString xgetTableName();
                    boolean isSetTableName();
                    void setTableName(String tableName);
                    void xsetTableName(XmlString tableName);
                    void unsetTableName();
                    /**
                     * The reserve, release and create checks are three independent switches, each
                     * with its own isSet and unset.
                     */
                    String getCheckOnReserveEnabled();
                    XmlString xgetCheckOnReserveEnabled();
                    boolean isSetCheckOnReserveEnabled();
                    void setCheckOnReserveEnabled(String checkOnReserveEnabled);
                    void xsetCheckOnReserveEnabled(XmlString checkOnReserveEnabled);
                    void unsetCheckOnReserveEnabled();
                    String getCheckOnReleaseEnabled();
                    XmlString xgetCheckOnReleaseEnabled();
                    boolean isSetCheckOnReleaseEnabled();
                    void setCheckOnReleaseEnabled(String checkOnReleaseEnabled);
                    void xsetCheckOnReleaseEnabled(XmlString checkOnReleaseEnabled);
                    void unsetCheckOnReleaseEnabled();
                    String getRefreshMinutes();
                    XmlString xgetRefreshMinutes();
                    boolean isSetRefreshMinutes();
                    void setRefreshMinutes(String refreshMinutes);
                    void xsetRefreshMinutes(XmlString refreshMinutes);
                    void unsetRefreshMinutes();
                    String getCheckOnCreateEnabled();
                    XmlString xgetCheckOnCreateEnabled();
                    boolean isSetCheckOnCreateEnabled();
                    void setCheckOnCreateEnabled(String checkOnCreateEnabled);
                    void xsetCheckOnCreateEnabled(XmlString checkOnCreateEnabled);
                    void unsetCheckOnCreateEnabled();
                    /**
                     * Timeouts and retry intervals are held as strings of seconds, such as "30",
                     * without conversion here.
                     */
                    String getConnectionReserveTimeoutSeconds();
                    XmlString xgetConnectionReserveTimeoutSeconds();
                    boolean isSetConnectionReserveTimeoutSeconds();
                    void setConnectionReserveTimeoutSeconds(String connectionReserveTimeoutSeconds);
                    void xsetConnectionReserveTimeoutSeconds(XmlString connectionReserveTimeoutSeconds);
                    void unsetConnectionReserveTimeoutSeconds();
                    String getConnectionCreationRetryFrequencySeconds();
                    XmlString xgetConnectionCreationRetryFrequencySeconds();
                    boolean isSetConnectionCreationRetryFrequencySeconds();
                    void setConnectionCreationRetryFrequencySeconds(String connectionCreationRetryFrequencySeconds);
                    void xsetConnectionCreationRetryFrequencySeconds(XmlString connectionCreationRetryFrequencySeconds);
                    void unsetConnectionCreationRetryFrequencySeconds();
                    String getInactiveConnectionTimeoutSeconds();
                    XmlString xgetInactiveConnectionTimeoutSeconds();
                    boolean isSetInactiveConnectionTimeoutSeconds();
                    void setInactiveConnectionTimeoutSeconds(String inactiveConnectionTimeoutSeconds);
                    void xsetInactiveConnectionTimeoutSeconds(com.bea.xml.XmlString inactiveConnectionTimeoutSeconds);
                    void unsetInactiveConnectionTimeoutSeconds();
                    /**
                     * The test frequency is another optional string; the fully qualified XmlString
                     * is the same type as the imported one.
                     */
                    java.lang.String getTestFrequencySeconds();
                    com.bea.xml.XmlString xgetTestFrequencySeconds();
                    boolean isSetTestFrequencySeconds();
                    void setTestFrequencySeconds(java.lang.String testFrequencySeconds);
                    void xsetTestFrequencySeconds(com.bea.xml.XmlString testFrequencySeconds);
                    void unsetTestFrequencySeconds();
                    /**
                     * The initial SQL is stored as plain text and not parsed by these accessors.
                     */
                    java.lang.String getInitSql();
                    com.bea.xml.XmlString xgetInitSql();
                    boolean isSetInitSql();
                    void setInitSql(java.lang.String initSql);
                    void xsetInitSql(com.bea.xml.XmlString initSql);
                    void unsetInitSql();

                    /**
                     * Creates a detached ConnectionCheckParams with no values set.
                     */
                    public static final class Factory
                    {
                        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.ConnectionCheckParams newInstance() {
                            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.ConnectionCheckParams) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.ConnectionCheckParams.type, null ); }

                        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.ConnectionCheckParams newInstance(XmlOptions options) {
                            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.ConnectionCheckParams) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.ConnectionCheckParams.type, options ); }

                        private Factory() { }
                    }
                }

                /**
                 * Creates a detached PoolParams with no sub-blocks.
                 */
                public static final class Factory
                {
                    public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams newInstance() {
                        return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.type, null ); }

                    public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams newInstance(XmlOptions options) {
                        return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.PoolParams.type, options ); }

                    private Factory() { }
                }
            }

            /**
             * Driver tuning: statement and prepared-statement children plus row prefetch and
             * stream chunk settings.
             */
            public interface DriverParams extends com.bea.xml.XmlObject
            {
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("driverparamsf18celemtype");

                /**
                 * The partially qualified name resolves to the nested Statement interface below,
                 * not to java.sql.Statement.
                 */
                JdbcConnectionPool.DriverParams.Statement getStatement();
                boolean isSetStatement();
                void setStatement(com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.Statement statement);
                com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.Statement addNewStatement();
                void unsetStatement();
                /**
                 * Likewise resolves to the nested PreparedStatement interface, which is unrelated
                 * to java.sql.PreparedStatement.
                 */
                JdbcConnectionPool.DriverParams.PreparedStatement getPreparedStatement();
                boolean isSetPreparedStatement();
                void setPreparedStatement(com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.PreparedStatement preparedStatement);
                com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.PreparedStatement addNewPreparedStatement();
                void unsetPreparedStatement();
                /**
                 * The prefetch switch and prefetch size are separate optional strings; a size can
                 * be present while the switch is unset.
                 */
                java.lang.String getRowPrefetchEnabled();
                com.bea.xml.XmlString xgetRowPrefetchEnabled();
                boolean isSetRowPrefetchEnabled();
                void setRowPrefetchEnabled(java.lang.String rowPrefetchEnabled);
                void xsetRowPrefetchEnabled(com.bea.xml.XmlString rowPrefetchEnabled);
                void unsetRowPrefetchEnabled();
                java.lang.String getRowPrefetchSize();
                com.bea.xml.XmlString xgetRowPrefetchSize();
                boolean isSetRowPrefetchSize();
                void setRowPrefetchSize(java.lang.String rowPrefetchSize);
                void xsetRowPrefetchSize(com.bea.xml.XmlString rowPrefetchSize);
                void unsetRowPrefetchSize();
                /**
                 * The stream chunk size is text such as "4096", not an int.
                 */
                java.lang.String getStreamChunkSize();
                com.bea.xml.XmlString xgetStreamChunkSize();
                boolean isSetStreamChunkSize();
                void setStreamChunkSize(java.lang.String streamChunkSize);
                void xsetStreamChunkSize(com.bea.xml.XmlString streamChunkSize);
                void unsetStreamChunkSize();

                /**
                 * Statement settings hold only an optional profiling switch.
                 */
                public interface Statement extends com.bea.xml.XmlObject
                {
                    public static final SchemaType type = (SchemaType)
                        TypeSystemHolder.typeSystem.resolveHandle("statementd3d5elemtype");

                    /**
                     * This profiling switch belongs to plain statements only; the
                     * prepared-statement block has its own.
                     */
                    java.lang.String getProfilingEnabled();
                    com.bea.xml.XmlString xgetProfilingEnabled();
                    boolean isSetProfilingEnabled();
                    void setProfilingEnabled(java.lang.String profilingEnabled);
                    void xsetProfilingEnabled(com.bea.xml.XmlString profilingEnabled);
                    void unsetProfilingEnabled();

                    public static final class Factory
                    {
                        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.Statement newInstance() {
                            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.Statement) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.Statement.type, null ); }

                        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.Statement newInstance(XmlOptions options) {
                            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.Statement) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.Statement.type, options ); }

                        private Factory() { }
                    }
                }

                /**
                 * Prepared-statement settings: profiling, cache sizing and type, and parameter
                 * logging.
                 */
                public interface PreparedStatement extends com.bea.xml.XmlObject
                {
                    public static final SchemaType type = (SchemaType)
                        TypeSystemHolder.typeSystem.resolveHandle("preparedstatement96d8elemtype");

                    /**
                     * This profiling switch is separate from the one on Statement, so enabling one
                     * leaves the other unchanged.
                     */
                    String getProfilingEnabled();
                    XmlString xgetProfilingEnabled();
                    boolean isSetProfilingEnabled();
                    void setProfilingEnabled(String profilingEnabled);
                    void xsetProfilingEnabled(XmlString profilingEnabled);
                    void unsetProfilingEnabled();
                    /**
                     * The cache threshold, size and type are three optional strings with no link
                     * enforced between them here.
                     */
                    String getCacheProfilingThreshold();
                    XmlString xgetCacheProfilingThreshold();
                    boolean isSetCacheProfilingThreshold();
                    void setCacheProfilingThreshold(String cacheProfilingThreshold);
                    void xsetCacheProfilingThreshold(XmlString cacheProfilingThreshold);
                    void unsetCacheProfilingThreshold();
                    String getCacheSize();
                    XmlString xgetCacheSize();
                    boolean isSetCacheSize();
                    void setCacheSize(String cacheSize);
                    void xsetCacheSize(XmlString cacheSize);
                    void unsetCacheSize();
                    String getParameterLoggingEnabled();
                    XmlString xgetParameterLoggingEnabled();
                    boolean isSetParameterLoggingEnabled();
                    void setParameterLoggingEnabled(String parameterLoggingEnabled);
                    void xsetParameterLoggingEnabled(XmlString parameterLoggingEnabled);
                    void unsetParameterLoggingEnabled();
                    String getMaxParameterLength();
                    XmlString xgetMaxParameterLength();
                    boolean isSetMaxParameterLength();
                    void setMaxParameterLength(String maxParameterLength);
                    void xsetMaxParameterLength(XmlString maxParameterLength);
                    void unsetMaxParameterLength();
                    String getCacheType();
                    XmlString xgetCacheType();
                    boolean isSetCacheType();
                    void setCacheType(String cacheType);
                    void xsetCacheType(XmlString cacheType);
                    void unsetCacheType();

                    /**
                     * Creates a detached PreparedStatement block with no values set.
                     */
                    public static final class Factory
                    {
                        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.PreparedStatement newInstance() {
                            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.PreparedStatement) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.PreparedStatement.type, null ); }

                        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.PreparedStatement newInstance(XmlOptions options) {
                            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.PreparedStatement) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.PreparedStatement.type, options ); }

                        private Factory() { }
                    }
                }

                /**
                 * Creates a detached DriverParams block without statement children.
                 */
                public static final class Factory
                {
                    public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams newInstance() {
                        return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.type, null ); }

                    public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams newInstance(XmlOptions options) {
                        return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.DriverParams.type, options ); }

                    private Factory() { }
                }
            }

            /**
             * Creates a detached pool. Because the connection factory is required, callers still
             * need to add one before the pool is complete.
             */
            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.JdbcConnectionPool.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Security section: an optional realm name and a list of role assignments.
         */
        public interface Security extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("securityb797elemtype");

            /**
             * The realm name is optional; unset removes it.
             */
            java.lang.String getRealmName();
            com.bea.xml.XmlString xgetRealmName();
            boolean isSetRealmName();
            void setRealmName(java.lang.String realmName);
            void xsetRealmName(com.bea.xml.XmlString realmName);
            void unsetRealmName();
            /**
             * Role assignments are complex children, each holding a role name and its principal
             * names.
             */
            com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment[] getSecurityRoleAssignmentArray();
            com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment getSecurityRoleAssignmentArray(int i);
            int sizeOfSecurityRoleAssignmentArray();
            void setSecurityRoleAssignmentArray(com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment[] securityRoleAssignmentArray);
            void setSecurityRoleAssignmentArray(int i, com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment securityRoleAssignment);
            com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment insertNewSecurityRoleAssignment(int i);
            com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment addNewSecurityRoleAssignment();
            void removeSecurityRoleAssignment(int i);

            /**
             * Maps one role to any number of principal names.
             */
            public interface SecurityRoleAssignment extends com.bea.xml.XmlObject
            {
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("securityroleassignment2180elemtype");

                /**
                 * The role name is required, with no isSet or unset.
                 */
                java.lang.String getRoleName();
                com.bea.xml.XmlString xgetRoleName();
                void setRoleName(java.lang.String roleName);
                void xsetRoleName(com.bea.xml.XmlString roleName);
                /**
                 * Principal names are a list of simple strings. getPrincipalNameArray() returns
                 * all of them, and getPrincipalNameArray(i) returns the one at zero-based index i.
                 */
                java.lang.String[] getPrincipalNameArray();
                java.lang.String getPrincipalNameArray(int i);
                /**
                 * The xget forms return the XmlString nodes instead of their text, one per
                 * principal name.
                 */
                com.bea.xml.XmlString[] xgetPrincipalNameArray();
                com.bea.xml.XmlString xgetPrincipalNameArray(int i);
                int sizeOfPrincipalNameArray();
                void setPrincipalNameArray(java.lang.String[] principalNameArray);
                void setPrincipalNameArray(int i, java.lang.String principalName);
                /**
                 * Replaces all principal names from XmlString nodes in one call, like the String
                 * form above.
                 */
                void xsetPrincipalNameArray(com.bea.xml.XmlString[]principalNameArray);
                void xsetPrincipalNameArray(int i, com.bea.xml.XmlString principalName);
                /**
                 * Unlike complex lists, insert and add take the value directly and return nothing.
                 * With names x and y, insertPrincipalName(0, "z") gives z, x, y, and
                 * removePrincipalName(1) then leaves z, y.
                 */
                void insertPrincipalName(int i, java.lang.String principalName);
                void addPrincipalName(java.lang.String principalName);
                void removePrincipalName(int i);

                /**
                 * Creates a detached SecurityRoleAssignment with no role name and an empty
                 * principal list.
                 */
                public static final class Factory
                {
                    public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment newInstance() {
                        return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment.type, null ); }

                    public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment newInstance(XmlOptions options) {
                        return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment.type, options ); }

                    private Factory() { }
                }
            }

            /**
             * Creates a detached Security section.
             */
            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Application-level parameter with the same shape as the connection Parameter, but a
         * separate type, so the two are not interchangeable.
         */
        public interface ApplicationParam extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("applicationparam3063elemtype");

            java.lang.String getDescription();
            com.bea.xml.XmlString xgetDescription();
            boolean isSetDescription();
            void setDescription(java.lang.String description);
            void xsetDescription(com.bea.xml.XmlString description);
            void unsetDescription();
            /**
             * The name and value are required strings; only the description can be unset.
             */
            java.lang.String getParamName();
            com.bea.xml.XmlString xgetParamName();
            void setParamName(java.lang.String paramName);
            void xsetParamName(com.bea.xml.XmlString paramName);
            java.lang.String getParamValue();
            com.bea.xml.XmlString xgetParamValue();
            void setParamValue(java.lang.String paramValue);
            void xsetParamValue(com.bea.xml.XmlString paramValue);

            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.ApplicationParam newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.ApplicationParam) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.ApplicationParam.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.ApplicationParam newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.ApplicationParam) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.ApplicationParam.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Listener entry: a required class name and an optional URI.
         */
        public interface Listener extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("listener5674elemtype");

            /**
             * The class name is plain text and has no isSet or unset.
             */
            java.lang.String getListenerClass();
            com.bea.xml.XmlString xgetListenerClass();
            void setListenerClass(java.lang.String listenerClass);
            void xsetListenerClass(com.bea.xml.XmlString listenerClass);
            /**
             * The URI is optional and stored as a string, so its syntax is not checked here.
             */
            java.lang.String getListenerUri();
            com.bea.xml.XmlString xgetListenerUri();
            boolean isSetListenerUri();
            void setListenerUri(java.lang.String listenerUri);
            void xsetListenerUri(com.bea.xml.XmlString listenerUri);
            void unsetListenerUri();

            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Listener newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Listener) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Listener.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Listener newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Listener) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Listener.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Startup entry with the same class-plus-optional-URI shape as Listener, but its own type.
         */
        public interface Startup extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("startup696aelemtype");

            /**
             * The startup class is required text; the URI below is optional.
             */
            String getStartupClass();
            XmlString xgetStartupClass();
            void setStartupClass(String startupClass);
            void xsetStartupClass(XmlString startupClass);
            String getStartupUri();
            XmlString xgetStartupUri();
            boolean isSetStartupUri();
            void setStartupUri(String startupUri);
            void xsetStartupUri(XmlString startupUri);
            void unsetStartupUri();

            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Startup newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Startup) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Startup.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Startup newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Startup) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Startup.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Shutdown entry, the same shape as Startup but a distinct type.
         */
        public interface Shutdown extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("shutdownbc94elemtype");

            /**
             * The shutdown class is required; only the URI has isSet and unset.
             */
            String getShutdownClass();
            XmlString xgetShutdownClass();
            void setShutdownClass(String shutdownClass);
            void xsetShutdownClass(XmlString shutdownClass);
            String getShutdownUri();
            XmlString xgetShutdownUri();
            boolean isSetShutdownUri();
            void setShutdownUri(String shutdownUri);
            void xsetShutdownUri(XmlString shutdownUri);
            void unsetShutdownUri();

            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Shutdown newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Shutdown) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Shutdown.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Shutdown newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Shutdown) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Shutdown.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Creates a free-standing application element. Attaching it uses setWeblogicApplication on
         * a document, since this factory has no parse methods.
         */
        public static final class Factory
        {
            public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication newInstance() {
                return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.type, null ); }

            public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication newInstance(XmlOptions options) {
                return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.type, options ); }

            private Factory() { }
        }
    }

    /**
     * The only factory in this file with parse overloads. Each one requests the document type, so
     * input must describe the whole document, not a nested element.
     */
    public static final class Factory
    {
        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument newInstance() {
            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument newInstance(XmlOptions options) {
            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicApplicationDocument.type, options ); }

        /**
         * String input needs no I/O, so only XmlException is declared.
         */
        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument parse(String xmlAsString) throws XmlException {
            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.WeblogicApplicationDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.WeblogicApplicationDocument.type, options ); }

        /**
         * File reading can fail before parsing, hence IOException alongside XmlException.
         */
        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument parse(File file) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.WeblogicApplicationDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.WeblogicApplicationDocument.type, options ); }

        /**
         * URL input may fail while opening or reading the resource, which surfaces as IOException.
         */
        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument parse(URL u) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.WeblogicApplicationDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.WeblogicApplicationDocument.type, options ); }

        /**
         * Byte-stream input; the loader determines the character decoding, since no charset is
         * passed here.
         */
        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument parse(InputStream is) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.WeblogicApplicationDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.WeblogicApplicationDocument.type, options ); }

        /**
         * Character input is already decoded text, so only reading and parse errors can occur.
         */
        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument parse(Reader r) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.WeblogicApplicationDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.WeblogicApplicationDocument.type, options ); }

        /**
         * A DOM node needs no I/O, so only XmlException is declared.
         */
        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument parse(Node node) throws XmlException {
            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.WeblogicApplicationDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument parse(Node node, XmlOptions options) throws XmlException {
            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.WeblogicApplicationDocument.type, options ); }

        /**
         * The streaming source reports read failures as XMLStreamException instead of IOException.
         */
        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.WeblogicApplicationDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.WeblogicApplicationDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (com.bea.wlw.config.j2ee.WeblogicApplicationDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.WeblogicApplicationDocument.type, options ); }

        /**
         * The private constructor leaves the static methods as the only way in.
         */
        private Factory() { }
    }
}
