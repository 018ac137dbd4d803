/*
 * Binds a configuration document to typed Java accessors through XmlBeans. The document root holds
 * one config element with a host name, a protocol, HTTP and HTTPS ports, transaction and bean-pool
 * settings, timeouts, web-tier control class names, an async dispatch policy, and repeated
 * component groups and services. Each interface holds a static SchemaType looked up by handle in
 * the shared TypeSystemHolder. Each nested Factory hands that type to the context type loader to
 * create, parse or validate instances. A caller usually parses with WlwConfigDocument.Factory,
 * calls getWlwConfig, then reads each optional field after checking its isSet method.
 */
package com.bea.wlw.runtime.core.config;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlPositiveInteger;
import com.bea.xml.XmlString;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.URL;

import org.w3c.dom.Node;

import schema.system.sCE12324F6FFA1EF4586E9D5F54E5E8F9.TypeSystemHolder;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

public interface WlwConfigDocument extends XmlObject {
   /**
    * Every cast and Factory call on this document depends on this handle. Loading the interface
    * loads TypeSystemHolder's type system, so this type and the element types below come from one
    * shared type system.
    */
   static final SchemaType type = (SchemaType)
           TypeSystemHolder.typeSystem.resolveHandle("wlwconfig0355doctype");

   /**
    * Reads the single root config element. Use addNewWlwConfig to build a document from scratch,
    * and setWlwConfig to replace the element with an existing one.
    */
   com.bea.wlw.runtime.core.config.WlwConfigDocument.WlwConfig getWlwConfig();

   void setWlwConfig(com.bea.wlw.runtime.core.config.WlwConfigDocument.WlwConfig wlwConfig);

   com.bea.wlw.runtime.core.config.WlwConfigDocument.WlwConfig addNewWlwConfig();

   /**
    * The root config element. Most simple fields follow one pattern: get returns a Java value,
    * xget returns the typed XmlBeans value, isSet reports whether the element is present, set and
    * xset write it, and unset removes it.
    */
   public interface WlwConfig extends XmlObject {
      static final SchemaType type = (SchemaType)
              TypeSystemHolder.typeSystem.resolveHandle("wlwconfig3e9eelemtype");

      /**
       * Plain String form of the host name. xgetHostname returns the Hostname type with its own
       * schema type, and xsetHostname writes that typed value.
       */
      String getHostname();

      Hostname xgetHostname();

      /**
       * The host name is optional. Check isSetHostname first to tell a missing host name from a
       * present one.
       */
      boolean isSetHostname();

      void setHostname(String hostname);

      void xsetHostname(Hostname hostname);

      void unsetHostname();

      /**
       * The protocol is exposed as a ProtocolType.Enum constant. That limits callers to the values
       * the schema type lists, rather than a free string.
       */
      com.bea.wlw.runtime.core.config.ProtocolType.Enum getProtocol();

      com.bea.wlw.runtime.core.config.ProtocolType xgetProtocol();

      boolean isSetProtocol();

      void setProtocol(com.bea.wlw.runtime.core.config.ProtocolType.Enum protocol);

      void xsetProtocol(com.bea.wlw.runtime.core.config.ProtocolType protocol);

      void unsetProtocol();

      /**
       * Ports are BigInteger because XML Schema positiveInteger has no upper bound. For example,
       * setHttpPort(BigInteger.valueOf(8080)) stores 8080.
       */
      BigInteger getHttpPort();

      /**
       * XmlPositiveInteger admits only values of 1 or more when validated, so a port of 0 makes
       * the document invalid.
       */
      XmlPositiveInteger xgetHttpPort();

      boolean isSetHttpPort();

      void setHttpPort(BigInteger httpPort);

      void xsetHttpPort(XmlPositiveInteger httpPort);

      void unsetHttpPort();

      BigInteger getHttpsPort();

      XmlPositiveInteger xgetHttpsPort();

      boolean isSetHttpsPort();

      void setHttpsPort(BigInteger httpsPort);

      void xsetHttpsPort(XmlPositiveInteger httpsPort);

      void unsetHttpsPort();

      /**
       * The isolation level is limited to the TxnIsolationType enumeration. It has the same set,
       * unset and xset rules as the other optional fields.
       */
      com.bea.wlw.runtime.core.config.TxnIsolationType.Enum getTransactionIsolationLevel();

      com.bea.wlw.runtime.core.config.TxnIsolationType xgetTransactionIsolationLevel();

      boolean isSetTransactionIsolationLevel();

      void setTransactionIsolationLevel(com.bea.wlw.runtime.core.config.TxnIsolationType.Enum transactionIsolationLevel);

      void xsetTransactionIsolationLevel(com.bea.wlw.runtime.core.config.TxnIsolationType transactionIsolationLevel);

      void unsetTransactionIsolationLevel();

      /**
       * Both transaction timeouts are positiveInteger values. Their unit is not stated here,
       * unlike the idle and read timeouts, whose names say seconds.
       */
      BigInteger getTransactionTimeout();

      XmlPositiveInteger xgetTransactionTimeout();

      boolean isSetTransactionTimeout();

      void setTransactionTimeout(BigInteger transactionTimeout);

      void xsetTransactionTimeout(XmlPositiveInteger transactionTimeout);

      void unsetTransactionTimeout();

      BigInteger getMessageTransactionTimeout();

      XmlPositiveInteger xgetMessageTransactionTimeout();

      boolean isSetMessageTransactionTimeout();

      void setMessageTransactionTimeout(BigInteger messageTransactionTimeout);

      void xsetMessageTransactionTimeout(XmlPositiveInteger messageTransactionTimeout);

      void unsetMessageTransactionTimeout();

      /**
       * The EJB concurrency strategy is one of the ConcurrencyType enum values.
       */
      com.bea.wlw.runtime.core.config.ConcurrencyType.Enum getEjbConcurrencyStrategy();

      ConcurrencyType xgetEjbConcurrencyStrategy();

      boolean isSetEjbConcurrencyStrategy();

      void setEjbConcurrencyStrategy(com.bea.wlw.runtime.core.config.ConcurrencyType.Enum ejbConcurrencyStrategy);

      void xsetEjbConcurrencyStrategy(ConcurrencyType ejbConcurrencyStrategy);

      void unsetEjbConcurrencyStrategy();

      /**
       * The cache size and the free-pool sizes are each a separate optional positiveInteger.
       * Nothing here relates initialBeansInFreePool to maxBeansInFreePool, so keeping them
       * consistent is up to the caller.
       */
      BigInteger getMaxBeansInCache();

      XmlPositiveInteger xgetMaxBeansInCache();

      boolean isSetMaxBeansInCache();

      void setMaxBeansInCache(BigInteger maxBeansInCache);

      void xsetMaxBeansInCache(XmlPositiveInteger maxBeansInCache);

      void unsetMaxBeansInCache();

      BigInteger getIdleTimeoutSeconds();

      XmlPositiveInteger xgetIdleTimeoutSeconds();

      boolean isSetIdleTimeoutSeconds();

      void setIdleTimeoutSeconds(BigInteger idleTimeoutSeconds);

      void xsetIdleTimeoutSeconds(XmlPositiveInteger idleTimeoutSeconds);

      void unsetIdleTimeoutSeconds();

      BigInteger getReadTimeoutSeconds();

      XmlPositiveInteger xgetReadTimeoutSeconds();

      boolean isSetReadTimeoutSeconds();

      void setReadTimeoutSeconds(BigInteger readTimeoutSeconds);

      void xsetReadTimeoutSeconds(XmlPositiveInteger readTimeoutSeconds);

      void unsetReadTimeoutSeconds();

      BigInteger getInitialBeansInFreePool();

      XmlPositiveInteger xgetInitialBeansInFreePool();

      boolean isSetInitialBeansInFreePool();

      void setInitialBeansInFreePool(BigInteger initialBeansInFreePool);

      void xsetInitialBeansInFreePool(XmlPositiveInteger initialBeansInFreePool);

      void unsetInitialBeansInFreePool();

      BigInteger getMaxBeansInFreePool();

      XmlPositiveInteger xgetMaxBeansInFreePool();

      boolean isSetMaxBeansInFreePool();

      void setMaxBeansInFreePool(BigInteger maxBeansInFreePool);

      void xsetMaxBeansInFreePool(XmlPositiveInteger maxBeansInFreePool);

      void unsetMaxBeansInFreePool();

      /**
       * WebTierControls is a complex element, so it has no xget or xset pair.
       * addNewWebTierControls creates an empty child that the caller then fills with class names.
       */
      com.bea.wlw.runtime.core.config.WlwConfigDocument.WlwConfig.WebTierControls getWebTierControls();

      boolean isSetWebTierControls();

      void setWebTierControls(com.bea.wlw.runtime.core.config.WlwConfigDocument.WlwConfig.WebTierControls webTierControls);

      com.bea.wlw.runtime.core.config.WlwConfigDocument.WlwConfig.WebTierControls addNewWebTierControls();

      void unsetWebTierControls();

      /**
       * The async dispatch policy is optional and nillable, so it can be in one of three states:
       * absent, present with a string, or present but nil.
       */
      String getAsyncDispatchPolicy();

      XmlString xgetAsyncDispatchPolicy();

      /**
       * isNilAsyncDispatchPolicy and isSetAsyncDispatchPolicy answer different questions. After
       * setNilAsyncDispatchPolicy, the element is set and also nil, while unset removes it
       * entirely.
       */
      boolean isNilAsyncDispatchPolicy();

      boolean isSetAsyncDispatchPolicy();

      void setAsyncDispatchPolicy(String asyncDispatchPolicy);

      void xsetAsyncDispatchPolicy(XmlString asyncDispatchPolicy);

      void setNilAsyncDispatchPolicy();

      void unsetAsyncDispatchPolicy();

      /**
       * Component groups repeat and are addressed by zero-based index. insertNewComponentGroup(1)
       * on a list of three puts a new group at position 1, so the old entries 1 and 2 move to 2
       * and 3.
       */
      ComponentGroupType[] getComponentGroupArray();

      ComponentGroupType getComponentGroupArray(int index);

      int sizeOfComponentGroupArray();

      /**
       * The array form replaces the whole sequence at once. The indexed form replaces one existing
       * entry.
       */
      void setComponentGroupArray(ComponentGroupType[] componentGroupArray);

      void setComponentGroupArray(int index, ComponentGroupType componentGroup);

      ComponentGroupType insertNewComponentGroup(int index);

      ComponentGroupType addNewComponentGroup();

      void removeComponentGroup(int index);

      /**
       * Services use the same indexed array pattern as component groups, with
       * CompileTimeServiceType elements.
       */
      CompileTimeServiceType[] getServiceArray();

      CompileTimeServiceType getServiceArray(int index);

      int sizeOfServiceArray();

      void setServiceArray(CompileTimeServiceType[] serviceArray);

      void setServiceArray(int index, CompileTimeServiceType service);

      CompileTimeServiceType insertNewService(int index);

      CompileTimeServiceType addNewService();

      void removeService(int index);

      /**
       * The host name element has its own type derived from XmlString, so it carries its own
       * schema type rather than a generic string type.
       */
      public interface Hostname extends XmlString {
         static final SchemaType type = (SchemaType)
                 TypeSystemHolder.typeSystem.resolveHandle("hostname83afelemtype");

         public static final class Factory {
            /**
             * Converts an arbitrary Java object into a Hostname through the schema type's own
             * newValue conversion.
             */
            public static Hostname newValue(Object obj) {
               return (Hostname) Hostname.type.newValue(obj);
            }

            /**
             * Uses the context type loader, so Hostname.type has to be reachable from the current
             * thread's class loader.
             */
            public static Hostname newInstance() {
               return (Hostname) XmlBeans.getContextTypeLoader().newInstance(Hostname.type, null);
            }

            /**
             * Same as newInstance(), but passes caller options to the loader instead of null
             * defaults.
             */
            public static Hostname newInstance(XmlOptions options) {
               return (Hostname) XmlBeans.getContextTypeLoader().newInstance(Hostname.type, options);
            }

            private Factory() {
            }
         }
      }

      /**
       * Holds a repeated list of class-name strings, read and written through indexed accessors.
       */
      public interface WebTierControls extends XmlObject {
         static final SchemaType type = (SchemaType)
                 TypeSystemHolder.typeSystem.resolveHandle("webtiercontrols932aelemtype");

         /**
          * String arrays give the plain text values. The xget forms return ClassName objects that
          * keep the schema type.
          */
         String[] getClassNameArray();

         String getClassNameArray(int index);

         ClassName[] xgetClassNameArray();

         ClassName xgetClassNameArray(int index);

         int sizeOfClassNameArray();

         void setClassNameArray(String[] classNameArray);

         void setClassNameArray(int index, String className);

         void xsetClassNameArray(ClassName[] classNameArray);

         void xsetClassNameArray(int index, ClassName className);

         /**
          * insertClassName shifts the later names up by one. removeClassName shifts them down, so
          * indices held across a removal no longer point to the same names.
          */
         void insertClassName(int index, String className);

         void addClassName(String className);

         void removeClassName(int index);

         /**
          * The type for a single class-name entry in the web-tier control list.
          */
         public interface ClassName extends XmlString {
            static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("classname3c4eelemtype");

            public static final class Factory {
               /**
                * Builds a ClassName from any object through the type's value conversion.
                */
               public static ClassName newValue(Object obj) {
                  return (ClassName) ClassName.type.newValue(obj);
               }

               public static ClassName newInstance() {
                  return (ClassName) XmlBeans.getContextTypeLoader().newInstance(ClassName.type, null);
               }

               public static ClassName newInstance(XmlOptions options) {
                  return (ClassName) XmlBeans.getContextTypeLoader().newInstance(ClassName.type, options);
               }

               private Factory() {
               }
            }
         }

         /**
          * Creates detached WebTierControls instances that callers can pass to setWebTierControls.
          */
         public static final class Factory {
            public static WebTierControls newInstance() {
               return (WebTierControls) XmlBeans.getContextTypeLoader().newInstance(WebTierControls.type, null);
            }

            public static WebTierControls newInstance(XmlOptions options) {
               return (WebTierControls) XmlBeans.getContextTypeLoader().newInstance(WebTierControls.type, options);
            }

            private Factory() {
            }
         }
      }

      /**
       * Creates a config element that is not inside a document, for example to pass to
       * setWlwConfig.
       */
      public static final class Factory {
         public static WlwConfig newInstance() {
            return (WlwConfig) XmlBeans.getContextTypeLoader().newInstance(WlwConfig.type, null);
         }

         public static WlwConfig newInstance(XmlOptions options) {
            return (WlwConfig) XmlBeans.getContextTypeLoader().newInstance(WlwConfig.type, options);
         }

         private Factory() {
         }
      }
   }

   /**
    * Every parse overload sends its input to the context type loader together with
    * WlwConfigDocument.type, and casts the result. The overloads differ only in input source and
    * in whether caller options or null defaults are used.
    */
   public static final class Factory {
      public static WlwConfigDocument newInstance() {
         return (WlwConfigDocument) XmlBeans.getContextTypeLoader().newInstance(WlwConfigDocument.type, null);
      }

      public static WlwConfigDocument newInstance(XmlOptions options) {
         return (WlwConfigDocument) XmlBeans.getContextTypeLoader().newInstance(WlwConfigDocument.type, options);
      }

      /**
       * Parses XML held in a string. Malformed input surfaces as XmlException.
       */
      public static WlwConfigDocument parse(String xmlAsString) throws XmlException {
         return (WlwConfigDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, WlwConfigDocument.type, null);
      }

      public static WlwConfigDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
         return (WlwConfigDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, WlwConfigDocument.type, options);
      }

      /**
       * File, URL and InputStream sources can also fail while reading, so these overloads declare
       * IOException as well as XmlException.
       */
      public static WlwConfigDocument parse(File file) throws XmlException, IOException {
         return (WlwConfigDocument) XmlBeans.getContextTypeLoader().parse(file, WlwConfigDocument.type, null);
      }

      public static WlwConfigDocument parse(File file, XmlOptions options) throws XmlException, IOException {
         return (WlwConfigDocument) XmlBeans.getContextTypeLoader().parse(file, WlwConfigDocument.type, options);
      }

      public static WlwConfigDocument parse(URL u) throws XmlException, IOException {
         return (WlwConfigDocument) XmlBeans.getContextTypeLoader().parse(u, WlwConfigDocument.type, null);
      }

      public static WlwConfigDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
         return (WlwConfigDocument) XmlBeans.getContextTypeLoader().parse(u, WlwConfigDocument.type, options);
      }

      public static WlwConfigDocument parse(InputStream is) throws XmlException, IOException {
         return (WlwConfigDocument) XmlBeans.getContextTypeLoader().parse(is, WlwConfigDocument.type, null);
      }

      public static WlwConfigDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
         return (WlwConfigDocument) XmlBeans.getContextTypeLoader().parse(is, WlwConfigDocument.type, options);
      }

      /**
       * The Reader overloads take character input, so the caller has already decided the text
       * encoding.
       */
      public static WlwConfigDocument parse(Reader r) throws XmlException,
              IOException {
         return (WlwConfigDocument) XmlBeans.getContextTypeLoader().parse(r,
                 WlwConfigDocument.type, null);
      }

      public static WlwConfigDocument parse(Reader r, XmlOptions options)
              throws XmlException, IOException {
         return (WlwConfigDocument) XmlBeans.getContextTypeLoader().parse(r,
                 WlwConfigDocument.type, options);
      }

      /**
       * Parses from an existing DOM node instead of raw text.
       */
      public static WlwConfigDocument parse(Node node) throws XmlException {
         return (WlwConfigDocument) XmlBeans.getContextTypeLoader().parse(node,
                 WlwConfigDocument.type, null);
      }

      public static WlwConfigDocument parse(Node node, XmlOptions options)
              throws XmlException {
         return (WlwConfigDocument) XmlBeans.getContextTypeLoader().parse(node,
                 WlwConfigDocument.type, options);
      }

      /**
       * Builds the document from a pull-style XMLInputStream. Stream errors surface as
       * XMLStreamException.
       */
      public static WlwConfigDocument parse(XMLInputStream xis)
              throws XmlException, XMLStreamException {
         return (WlwConfigDocument) XmlBeans.getContextTypeLoader().parse(xis,
                 WlwConfigDocument.type, null);
      }

      public static WlwConfigDocument parse(XMLInputStream xis,
                                            XmlOptions options) throws XmlException, XMLStreamException {
         return (WlwConfigDocument) XmlBeans.getContextTypeLoader().parse(xis,
                 WlwConfigDocument.type, options);
      }

      /**
       * Wraps the given stream so that its events are checked against the document schema type as
       * the caller reads them.
       */
      public static XMLInputStream newValidatingXMLInputStream(
              XMLInputStream xis) throws XmlException, XMLStreamException {
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(
                 xis, WlwConfigDocument.type, null);
      }

      public static XMLInputStream newValidatingXMLInputStream(
              XMLInputStream xis, XmlOptions options) throws XmlException,
              XMLStreamException {
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(
                 xis, WlwConfigDocument.type, options);
      }

      /**
       * The private constructor blocks instantiation, because the Factory holds only static
       * methods.
       */
      private Factory() {
      }
   }
}
