/*
 * Typed XML binding for a J2EE application descriptor: a document holds one application element,
 * which holds an icon, a display name, a description, and repeated module and security-role
 * elements, and each module holds connector, ejb, java, web and alt-dd children. Each interface
 * resolves its static schema type by handle from the generated TypeSystemHolder when the interface
 * is first initialized. Its nested Factory passes that type to the XmlBeans context type loader to
 * build or parse an instance, then casts the result back. Accessors follow one pattern: get and
 * set use Java strings, xget and xset use XmlString, isSet and unset exist only for optional
 * children, and repeated children use array methods.
 */
package com.bea.wlw.config.j2ee;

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

/**
 * Root of the binding. Its own accessors reach only the application element, and only its Factory
 * can parse whole documents from text, files, streams or nodes.
 */
public interface ApplicationDocument extends com.bea.xml.XmlObject
{
    /**
     * Resolved once when the interface is initialized. Every Factory call below passes it, so the
     * loader yields this document type and the cast in each factory method holds.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("applicationdocument7a7adoctype");

    /**
     * Together these read, replace or create the single application element. addNewApplication
     * builds an empty one, which the caller then fills through the Application accessors.
     */
    ApplicationDocument.Application getApplication();
    void setApplication(ApplicationDocument.Application application);
    ApplicationDocument.Application addNewApplication();

    public interface Application extends com.bea.xml.XmlObject
    {
        /**
         * Type of the application element itself, used by the Application Factory below.
         */
        public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("application5216elemtype");

        /**
         * The icon is optional: isSetIcon tells whether it is present and unsetIcon removes it.
         * addNewIcon creates an empty icon to fill through Icon's accessors.
         */
        ApplicationDocument.Application.Icon getIcon();
        boolean isSetIcon();
        void setIcon(ApplicationDocument.Application.Icon icon);
        ApplicationDocument.Application.Icon addNewIcon();
        void unsetIcon();
        /**
         * Display name has no isSet or unset pair, so this binding treats it as required.
         * getDisplayName gives the text, and xgetDisplayName gives the XmlString node, which
         * xsetDisplayName takes when the value is already typed XML data.
         */
        String getDisplayName();
        XmlString xgetDisplayName();
        void setDisplayName(String displayName);
        void xsetDisplayName(XmlString displayName);
        /**
         * Description, unlike the display name, is optional, so it can be tested for and removed.
         */
        String getDescription();
        XmlString xgetDescription();
        boolean isSetDescription();
        void setDescription(String description);
        void xsetDescription(XmlString description);
        void unsetDescription();
        /**
         * Modules repeat. The array getter returns all of them, the indexed getter reads the i-th,
         * sizeOf counts them, insertNewModule puts an empty one at position i ahead of those
         * already there, addNewModule appends one, and removeModule drops position i. For example,
         * with three modules, insertNewModule(0) moves the old first module to index 1 and makes
         * the size 4.
         */
        ApplicationDocument.Application.Module[] getModuleArray();
        ApplicationDocument.Application.Module getModuleArray(int i);
        int sizeOfModuleArray();
        void setModuleArray(ApplicationDocument.Application.Module[] moduleArray);
        void setModuleArray(int i, ApplicationDocument.Application.Module module);
        ApplicationDocument.Application.Module insertNewModule(int i);
        ApplicationDocument.Application.Module addNewModule();
        void removeModule(int i);
        /**
         * Security roles use the same repeated-element methods as modules, indexed from 0.
         */
        ApplicationDocument.Application.SecurityRole[] getSecurityRoleArray();
        ApplicationDocument.Application.SecurityRole getSecurityRoleArray(int i);
        int sizeOfSecurityRoleArray();
        void setSecurityRoleArray(ApplicationDocument.Application.SecurityRole[] securityRoleArray);
        void setSecurityRoleArray(int i, ApplicationDocument.Application.SecurityRole securityRole);
        ApplicationDocument.Application.SecurityRole insertNewSecurityRole(int i);
        ApplicationDocument.Application.SecurityRole addNewSecurityRole();
        void removeSecurityRole(int i);

        /**
         * Both icon paths are optional strings, each with its own presence test and removal.
         */
        public interface Icon extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("icon86e5elemtype");

            String getSmallIcon();
            XmlString xgetSmallIcon();
            boolean isSetSmallIcon();
            void setSmallIcon(String smallIcon);
            void xsetSmallIcon(XmlString smallIcon);
            void unsetSmallIcon();
            String getLargeIcon();
            XmlString xgetLargeIcon();
            boolean isSetLargeIcon();
            void setLargeIcon(String largeIcon);
            void xsetLargeIcon(XmlString largeIcon);
            void unsetLargeIcon();

            /**
             * Builds a free-standing Icon, and the no-argument form passes null options. Like
             * every nested Factory here, it offers only newInstance, so parsing goes through the
             * document-level Factory.
             */
            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.ApplicationDocument.Application.Icon newInstance() {
                    return (com.bea.wlw.config.j2ee.ApplicationDocument.Application.Icon) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.ApplicationDocument.Application.Icon.type, null ); }

                public static com.bea.wlw.config.j2ee.ApplicationDocument.Application.Icon newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.ApplicationDocument.Application.Icon) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.ApplicationDocument.Application.Icon.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Every module child is optional, with isSet and unset. Connector, ejb, java and alt-dd
         * are strings, while web is a nested element.
         */
        public interface Module extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("module231eelemtype");

            String getConnector();
            XmlString xgetConnector();
            boolean isSetConnector();
            void setConnector(String connector);
            void xsetConnector(XmlString connector);
            void unsetConnector();
            String getEjb();
            XmlString xgetEjb();
            boolean isSetEjb();
            void setEjb(String ejb);
            void xsetEjb(XmlString ejb);
            void unsetEjb();
            String getJava();
            XmlString xgetJava();
            boolean isSetJava();
            void setJava(String java);
            void xsetJava(XmlString java);
            void unsetJava();
            /**
             * Web is a structured child, so it has addNewWeb and no xget or xset form, unlike the
             * string children around it.
             */
            ApplicationDocument.Application.Module.Web getWeb();
            boolean isSetWeb();
            void setWeb(ApplicationDocument.Application.Module.Web web);
            ApplicationDocument.Application.Module.Web addNewWeb();
            void unsetWeb();
            String getAltDd();
            XmlString xgetAltDd();
            boolean isSetAltDd();
            void setAltDd(String altDd);
            void xsetAltDd(XmlString altDd);
            void unsetAltDd();

            /**
             * The web URI has no isSet or unset pair and so is required, while the context root is
             * optional.
             */
            public interface Web extends com.bea.xml.XmlObject
            {
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("web7eb1elemtype");

                String getWebUri();
                XmlString xgetWebUri();
                void setWebUri(String webUri);
                void xsetWebUri(XmlString webUri);
                String getContextRoot();
                XmlString xgetContextRoot();
                boolean isSetContextRoot();
                void setContextRoot(String contextRoot);
                void xsetContextRoot(XmlString contextRoot);
                void unsetContextRoot();

                /**
                 * Creates an empty Web element, with null options in the no-argument form.
                 */
                public static final class Factory
                {
                    public static com.bea.wlw.config.j2ee.ApplicationDocument.Application.Module.Web newInstance() {
                        return (com.bea.wlw.config.j2ee.ApplicationDocument.Application.Module.Web) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.ApplicationDocument.Application.Module.Web.type, null ); }

                    public static com.bea.wlw.config.j2ee.ApplicationDocument.Application.Module.Web newInstance(XmlOptions options) {
                        return (com.bea.wlw.config.j2ee.ApplicationDocument.Application.Module.Web) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.ApplicationDocument.Application.Module.Web.type, options ); }

                    private Factory() { }
                }
            }

            /**
             * Creates an empty Module element, which a caller can then place with setModuleArray.
             */
            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.ApplicationDocument.Application.Module newInstance() {
                    return (com.bea.wlw.config.j2ee.ApplicationDocument.Application.Module) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.ApplicationDocument.Application.Module.type, null ); }

                public static com.bea.wlw.config.j2ee.ApplicationDocument.Application.Module newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.ApplicationDocument.Application.Module) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.ApplicationDocument.Application.Module.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Judging by which members have isSet and unset, the role name is required and the
         * description optional.
         */
        public interface SecurityRole extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("securityrolee5faelemtype");

            String getDescription();
            XmlString xgetDescription();
            boolean isSetDescription();
            void setDescription(String description);
            void xsetDescription(XmlString description);
            void unsetDescription();
            String getRoleName();
            XmlString xgetRoleName();
            void setRoleName(String roleName);
            void xsetRoleName(XmlString roleName);

            /**
             * Creates an empty SecurityRole element, with null options in the no-argument form.
             */
            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.ApplicationDocument.Application.SecurityRole newInstance() {
                    return (com.bea.wlw.config.j2ee.ApplicationDocument.Application.SecurityRole) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.ApplicationDocument.Application.SecurityRole.type, null ); }

                public static com.bea.wlw.config.j2ee.ApplicationDocument.Application.SecurityRole newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.ApplicationDocument.Application.SecurityRole) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.ApplicationDocument.Application.SecurityRole.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Creates an empty Application element apart from any document.
         */
        public static final class Factory
        {
            public static com.bea.wlw.config.j2ee.ApplicationDocument.Application newInstance() {
                return (com.bea.wlw.config.j2ee.ApplicationDocument.Application) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.ApplicationDocument.Application.type, null ); }

            public static com.bea.wlw.config.j2ee.ApplicationDocument.Application newInstance(XmlOptions options) {
                return (com.bea.wlw.config.j2ee.ApplicationDocument.Application) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.ApplicationDocument.Application.type, options ); }

            private Factory() { }
        }
    }

    /**
     * Entry point for whole documents: newInstance builds an empty document, and each parse
     * overload reads one kind of input into this type. Every form without options passes null.
     */
    public static final class Factory
    {
        public static com.bea.wlw.config.j2ee.ApplicationDocument newInstance() {
            return (com.bea.wlw.config.j2ee.ApplicationDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.ApplicationDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.ApplicationDocument newInstance(XmlOptions options) {
            return (com.bea.wlw.config.j2ee.ApplicationDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.ApplicationDocument.type, options ); }

        /**
         * Parses XML held in a string. It declares only XmlException, since no I/O is involved.
         */
        public static com.bea.wlw.config.j2ee.ApplicationDocument parse(String xmlAsString) throws XmlException {
            return (com.bea.wlw.config.j2ee.ApplicationDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.ApplicationDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.ApplicationDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (com.bea.wlw.config.j2ee.ApplicationDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.ApplicationDocument.type, options ); }

        /**
         * Reading from a file adds IOException to the parse errors.
         */
        public static com.bea.wlw.config.j2ee.ApplicationDocument parse(File file) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.ApplicationDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.ApplicationDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.ApplicationDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.ApplicationDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.ApplicationDocument.type, options ); }

        /**
         * Reading from a URL likewise declares IOException.
         */
        public static com.bea.wlw.config.j2ee.ApplicationDocument parse(URL u) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.ApplicationDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.ApplicationDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.ApplicationDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.ApplicationDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.ApplicationDocument.type, options ); }

        /**
         * Reads the document from a byte stream.
         */
        public static com.bea.wlw.config.j2ee.ApplicationDocument parse(InputStream is) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.ApplicationDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.ApplicationDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.ApplicationDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.ApplicationDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.ApplicationDocument.type, options ); }

        /**
         * Reads the document from a character reader.
         */
        public static com.bea.wlw.config.j2ee.ApplicationDocument parse(Reader r) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.ApplicationDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.ApplicationDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.ApplicationDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.ApplicationDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.ApplicationDocument.type, options ); }

        /**
         * Binds an existing DOM node, so only XmlException is declared.
         */
        public static com.bea.wlw.config.j2ee.ApplicationDocument parse(Node node) throws XmlException {
            return (com.bea.wlw.config.j2ee.ApplicationDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.ApplicationDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.ApplicationDocument parse(Node node, XmlOptions options) throws XmlException {
            return (com.bea.wlw.config.j2ee.ApplicationDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.ApplicationDocument.type, options ); }

        /**
         * Reads from a weblogic.xml.stream XMLInputStream, whose own failures surface as
         * XMLStreamException.
         */
        public static com.bea.wlw.config.j2ee.ApplicationDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (com.bea.wlw.config.j2ee.ApplicationDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.ApplicationDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.ApplicationDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (com.bea.wlw.config.j2ee.ApplicationDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.ApplicationDocument.type, options ); }

        /**
         * The private constructor keeps Factory a holder of static methods only.
         */
        private Factory() { }
    }
}
