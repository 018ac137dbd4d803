/*
 * Defines the typed XmlBeans view of a web-application deployment descriptor. A document wrapper
 * holds one root element, and nested interfaces mirror each child element and that element's own
 * children. Every interface pins its schema type in a static type constant, resolved from the
 * shared TypeSystemHolder, and has a Factory that asks the context type loader for an empty
 * instance of that type. Data comes in through the document Factory's parse overloads, and callers
 * then walk down with getWeblogicWebApp and the nested getters, or build a tree top-down with
 * newInstance and the addNew methods. Members that have isSet and unset are optional, repeated
 * members have sizeOf, indexed get and set, insertNew, addNew and remove, and every text value can
 * be read both as a String and as a typed XmlString.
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
 * Document-level wrapper whose single element child is the WeblogicWebApp root; parsed input and
 * fresh instances both start here. On a document made by Factory.newInstance the root element is
 * not present yet, so getWeblogicWebApp yields null until addNewWeblogicWebApp or
 * setWeblogicWebApp has put one in place.
 */
public interface WeblogicWebAppDocument extends com.bea.xml.XmlObject
{
    /**
     * Resolved once, when the interface is first initialized, by looking up this handle in the
     * type system held by TypeSystemHolder. Every Factory call below passes this constant to the
     * loader so it knows which schema type to build or to check parsed input against. The handle
     * must match an entry in that type system, so it must not be edited by hand.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("weblogicwebappdocumenta3f2doctype");

    /**
     * Returns the root element of this document, or null while none has been added.
     */
    WeblogicWebAppDocument.WeblogicWebApp getWeblogicWebApp();
    void setWeblogicWebApp(WeblogicWebAppDocument.WeblogicWebApp weblogicWebApp);
    /**
     * Creates an empty root element inside this document and returns it, so the caller can fill in
     * children in place without building a separate object first.
     */
    WeblogicWebAppDocument.WeblogicWebApp addNewWeblogicWebApp();

    /**
     * Root element of the descriptor, and the parent of every other element type declared in this
     * file. Its members fall into three shapes: plain text values such as description, single
     * optional child elements such as sessionDescriptor, and repeated children such as
     * securityRoleAssignment.
     */
    public interface WeblogicWebApp extends com.bea.xml.XmlObject
    {
        /**
         * Schema type of the root element itself, separate from the document type above; the root
         * Factory uses it to create a detached root element that is not yet inside any document.
         */
        public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("weblogicwebappc900elemtype");

        /**
         * Description is optional text: get returns null when the element is absent, isSet reports
         * presence, and unset removes it. The x-prefixed forms read or write the same value as an
         * XmlString, which keeps its schema typing and its place in the tree.
         */
        java.lang.String getDescription();
        XmlString xgetDescription();
        boolean isSetDescription();
        void setDescription(java.lang.String description);
        void xsetDescription(XmlString description);
        void unsetDescription();
        /**
         * Version value held as plain text, with the same optional get, xget, isSet, set, xset and
         * unset set of methods as description; no format is checked at this level.
         */
        java.lang.String getWeblogicVersion();
        XmlString xgetWeblogicVersion();
        boolean isSetWeblogicVersion();
        void setWeblogicVersion(java.lang.String weblogicVersion);
        void xsetWeblogicVersion(XmlString weblogicVersion);
        void unsetWeblogicVersion();
        /**
         * Zero or more role assignments. The array getter returns all current entries in document
         * order, and the int overload returns one by zero-based index. For example, with three
         * entries, insertNewSecurityRoleAssignment(1) places a new empty entry at index 1, the old
         * entries 1 and 2 move to 2 and 3, and sizeOfSecurityRoleAssignmentArray then returns 4.
         */
        WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment[] getSecurityRoleAssignmentArray();
        WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment getSecurityRoleAssignmentArray(int i);
        int sizeOfSecurityRoleAssignmentArray();
        /**
         * Replaces the whole list with the given array; the indexed overload that follows replaces
         * only the entry at that position and leaves the list length unchanged.
         */
        void setSecurityRoleAssignmentArray(WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment[] securityRoleAssignmentArray);
        void setSecurityRoleAssignmentArray(int i, WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment securityRoleAssignment);
        WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment insertNewSecurityRoleAssignment(int i);
        /**
         * Appends a new empty assignment after the existing ones and returns it for filling;
         * removeSecurityRoleAssignment(i) deletes the entry at i and shifts later entries down by
         * one.
         */
        WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment addNewSecurityRoleAssignment();
        void removeSecurityRoleAssignment(int i);
        /**
         * Repeated run-as assignments, with the same indexing rules as the security role list:
         * zero-based indexes, insertNew shifts later entries up, and remove shifts them down.
         */
        WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment[] getRunAsRoleAssignmentArray();
        WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment getRunAsRoleAssignmentArray(int i);
        int sizeOfRunAsRoleAssignmentArray();
        void setRunAsRoleAssignmentArray(WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment[] runAsRoleAssignmentArray);
        void setRunAsRoleAssignmentArray(int i, WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment runAsRoleAssignment);
        WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment insertNewRunAsRoleAssignment(int i);
        WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment addNewRunAsRoleAssignment();
        void removeRunAsRoleAssignment(int i);
        /**
         * Optional single child grouping resource, resource-environment and EJB reference entries.
         * Test isSetReferenceDescriptor before calling get, or create the element with
         * addNewReferenceDescriptor, since get on an absent element gives null.
         */
        WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor getReferenceDescriptor();
        boolean isSetReferenceDescriptor();
        void setReferenceDescriptor(WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor referenceDescriptor);
        WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor addNewReferenceDescriptor();
        void unsetReferenceDescriptor();
        /**
         * Optional container for session parameters; its name/value entries live in the nested
         * SessionDescriptor type rather than on the root.
         */
        WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor getSessionDescriptor();
        boolean isSetSessionDescriptor();
        void setSessionDescriptor(WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor sessionDescriptor);
        WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor addNewSessionDescriptor();
        void unsetSessionDescriptor();
        /**
         * Optional container for JSP parameters, which has the same name/value shape as the
         * session descriptor but its own schema type.
         */
        WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor getJspDescriptor();
        boolean isSetJspDescriptor();
        void setJspDescriptor(WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor jspDescriptor);
        WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor addNewJspDescriptor();
        void unsetJspDescriptor();
        /**
         * Optional text naming the auth filter; it is stored as given, and no class lookup or
         * check happens here.
         */
        java.lang.String getAuthFilter();
        XmlString xgetAuthFilter();
        boolean isSetAuthFilter();
        void setAuthFilter(java.lang.String authFilter);
        void xsetAuthFilter(XmlString authFilter);
        void unsetAuthFilter();
        /**
         * Optional element whose children are all optional container flags and settings; see
         * ContainerDescriptor below.
         */
        WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor getContainerDescriptor();
        boolean isSetContainerDescriptor();
        void setContainerDescriptor(WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor containerDescriptor);
        WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor addNewContainerDescriptor();
        void unsetContainerDescriptor();
        /**
         * Optional element that holds two independent lists, input charsets by resource path and
         * IANA-to-Java charset mappings.
         */
        WeblogicWebAppDocument.WeblogicWebApp.CharsetParams getCharsetParams();
        boolean isSetCharsetParams();
        void setCharsetParams(WeblogicWebAppDocument.WeblogicWebApp.CharsetParams charsetParams);
        WeblogicWebAppDocument.WeblogicWebApp.CharsetParams addNewCharsetParams();
        void unsetCharsetParams();
        /**
         * Repeated virtual directory mappings, each one pairing a single local path with one or
         * more URL patterns.
         */
        WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping[] getVirtualDirectoryMappingArray();
        WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping getVirtualDirectoryMappingArray(int i);
        int sizeOfVirtualDirectoryMappingArray();
        void setVirtualDirectoryMappingArray(WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping[] virtualDirectoryMappingArray);
        void setVirtualDirectoryMappingArray(int i, WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping virtualDirectoryMapping);
        WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping insertNewVirtualDirectoryMapping(int i);
        WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping addNewVirtualDirectoryMapping();
        void removeVirtualDirectoryMapping(int i);
        /**
         * Optional text value for the URL match map, stored without interpretation.
         */
        String getUrlMatchMap();
        XmlString xgetUrlMatchMap();
        boolean isSetUrlMatchMap();
        void setUrlMatchMap(String urlMatchMap);
        void xsetUrlMatchMap(XmlString urlMatchMap);
        void unsetUrlMatchMap();
        /**
         * Repeated preprocessor declarations. PreprocessorMapping entries refer to them by name,
         * but these interfaces do not enforce that link, so renaming one side leaves the other
         * unchanged.
         */
        WeblogicWebAppDocument.WeblogicWebApp.Preprocessor[] getPreprocessorArray();
        WeblogicWebAppDocument.WeblogicWebApp.Preprocessor getPreprocessorArray(int i);
        int sizeOfPreprocessorArray();
        void setPreprocessorArray(WeblogicWebAppDocument.WeblogicWebApp.Preprocessor[] preprocessorArray);
        void setPreprocessorArray(int i, WeblogicWebAppDocument.WeblogicWebApp.Preprocessor preprocessor);
        WeblogicWebAppDocument.WeblogicWebApp.Preprocessor insertNewPreprocessor(int i);
        WeblogicWebAppDocument.WeblogicWebApp.Preprocessor addNewPreprocessor();
        void removePreprocessor(int i);
        /**
         * Repeated mappings from a preprocessor name to a URL pattern; a mapping whose name
         * matches no declared Preprocessor is still accepted at this level.
         */
        WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping[] getPreprocessorMappingArray();
        WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping getPreprocessorMappingArray(int i);
        int sizeOfPreprocessorMappingArray();
        void setPreprocessorMappingArray(WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping[] preprocessorMappingArray);
        void setPreprocessorMappingArray(int i, WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping preprocessorMapping);
        WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping insertNewPreprocessorMapping(int i);
        WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping addNewPreprocessorMapping();
        void removePreprocessorMapping(int i);
        /**
         * Optional single security permission element; its spec text is required inside it, while
         * its description is optional.
         */
        WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission getSecurityPermission();
        boolean isSetSecurityPermission();
        void setSecurityPermission(WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission securityPermission);
        WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission addNewSecurityPermission();
        void unsetSecurityPermission();
        /**
         * Optional context root text for the web application, kept verbatim with no path
         * normalization at this layer.
         */
        String getContextRoot();
        XmlString xgetContextRoot();
        boolean isSetContextRoot();
        void setContextRoot(String contextRoot);
        void xsetContextRoot(XmlString contextRoot);
        void unsetContextRoot();
        /**
         * Optional dispatch policy text for the application as a whole; ServletDescriptor carries
         * its own dispatchPolicy for per-servlet values.
         */
        String getWlDispatchPolicy();
        XmlString xgetWlDispatchPolicy();
        boolean isSetWlDispatchPolicy();
        void setWlDispatchPolicy(String wlDispatchPolicy);
        void xsetWlDispatchPolicy(XmlString wlDispatchPolicy);
        void unsetWlDispatchPolicy();
        /**
         * These unqualified names resolve to the member interfaces ServletDescriptor, InitAs and
         * DestroyAs declared further down in WeblogicWebApp. Unlike most lists here, each of the
         * three is a single optional element with get, isSet, set, addNew and unset, not a
         * repeated one.
         */
        ServletDescriptor getServletDescriptor();
        boolean isSetServletDescriptor();
        void setServletDescriptor(ServletDescriptor servletDescriptor);
        ServletDescriptor addNewServletDescriptor();
        void unsetServletDescriptor();
        /**
         * Optional single InitAs element; both of its fields are required once it exists.
         */
        InitAs getInitAs();
        boolean isSetInitAs();
        void setInitAs(InitAs initAs);
        InitAs addNewInitAs();
        void unsetInitAs();
        /**
         * Optional single DestroyAs element, with the same shape as InitAs but its own schema
         * type.
         */
        DestroyAs getDestroyAs();
        boolean isSetDestroyAs();
        void setDestroyAs(DestroyAs destroyAs);
        DestroyAs addNewDestroyAs();
        void unsetDestroyAs();

        /**
         * One role-to-principals assignment. The role name is required (it has no isSet or unset),
         * principals form a list of strings, and two optional marker children, ExternallyDefined
         * and GlobalRole, flag the role by their presence alone.
         */
        public interface SecurityRoleAssignment extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("securityroleassignment2180elemtype");

            /**
             * Required role name. On a fresh instance get still returns null until setRoleName or
             * xsetRoleName has been called, because required only means the schema expects it.
             */
            String getRoleName();
            XmlString xgetRoleName();
            void setRoleName(String roleName);
            void xsetRoleName(XmlString roleName);
            /**
             * Principal names are a repeated text value, so the list holds Strings rather than
             * child objects. For example, with names [a, b], insertPrincipalName(0, "c") gives [c,
             * a, b], and removePrincipalName(1) then gives [c, b].
             */
            String[] getPrincipalNameArray();
            String getPrincipalNameArray(int i);
            /**
             * Typed views of the same principal name entries, one XmlString per name, in the same
             * order as getPrincipalNameArray.
             */
            XmlString[] xgetPrincipalNameArray();
            XmlString xgetPrincipalNameArray(int i);
            int sizeOfPrincipalNameArray();
            void setPrincipalNameArray(String[] principalNameArray);
            void setPrincipalNameArray(int i, String principalName);
            void xsetPrincipalNameArray(XmlString[] principalNameArray);
            void xsetPrincipalNameArray(int i, XmlString principalName);
            void insertPrincipalName(int i, String principalName);
            /**
             * Appends one principal name at the end of the list; use insertPrincipalName to place
             * it at a given index instead.
             */
            void addPrincipalName(String principalName);
            void removePrincipalName(int i);
            /**
             * Optional marker child; it declares no values, so isSetExternallyDefined is the way
             * to read it and addNewExternallyDefined or unsetExternallyDefined are the ways to
             * turn it on or off.
             */
            ExternallyDefined getExternallyDefined();
            boolean isSetExternallyDefined();
            void setExternallyDefined(ExternallyDefined externallyDefined);
            ExternallyDefined addNewExternallyDefined();
            void unsetExternallyDefined();
            /**
             * Second optional marker, handled the same way as ExternallyDefined; nothing in these
             * interfaces stops both markers being set on one assignment.
             */
            GlobalRole getGlobalRole();
            boolean isSetGlobalRole();
            void setGlobalRole(GlobalRole globalRole);
            GlobalRole addNewGlobalRole();
            void unsetGlobalRole();

            /**
             * Empty marker element: it declares no accessors of its own, so only its presence
             * under a SecurityRoleAssignment carries meaning.
             */
            public interface ExternallyDefined extends com.bea.xml.XmlObject
            {
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("externallydefined00a2elemtype");


                /**
                 * Creates detached marker instances; attaching one needs the parent's
                 * setExternallyDefined, while addNewExternallyDefined creates and attaches in one
                 * step.
                 */
                public static final class Factory
                {
                    /**
                     * Asks the loader tied to the calling thread's context class loader for a new
                     * instance of this marker's schema type, so the result depends on which class
                     * loader that thread has; the cast narrows the library's XmlObject result to
                     * this interface.
                     */
                    public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment.ExternallyDefined newInstance() {
                        return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment.ExternallyDefined) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment.ExternallyDefined.type, null ); }

                    /**
                     * Same as the no-argument form, but passes the caller's XmlOptions to the
                     * loader; the no-argument form passes null so that the loader falls back to
                     * its default options.
                     */
                    public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment.ExternallyDefined newInstance(XmlOptions options) {
                        return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment.ExternallyDefined) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment.ExternallyDefined.type, options ); }

                    /**
                     * Private constructor: Factory holds only static methods and is never
                     * instantiated.
                     */
                    private Factory() { }
                }
            }

            /**
             * Empty marker element, structured like ExternallyDefined, with its own schema type so
             * that the two markers stay distinct in the document.
             */
            public interface GlobalRole extends com.bea.xml.XmlObject
            {
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("globalrole553felemtype");


                /**
                 * Creates detached GlobalRole markers for use with setGlobalRole on a
                 * SecurityRoleAssignment.
                 */
                public static final class Factory
                {
                    public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment.GlobalRole newInstance() {
                        return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment.GlobalRole) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment.GlobalRole.type, null ); }

                    public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment.GlobalRole newInstance(XmlOptions options) {
                        return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment.GlobalRole) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment.GlobalRole.type, options ); }

                    private Factory() { }
                }
            }

            /**
             * Creates a SecurityRoleAssignment that is not attached to any root element; it only
             * becomes part of a descriptor through one of WeblogicWebApp's
             * setSecurityRoleAssignmentArray overloads.
             */
            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Pairs one role name with one run-as principal; both values are required and single, so
         * neither has isSet or unset, and there is no list here.
         */
        public interface RunAsRoleAssignment extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("runasroleassignmenta181elemtype");

            String getRoleName();
            XmlString xgetRoleName();
            void setRoleName(String roleName);
            void xsetRoleName(XmlString roleName);
            /**
             * Required run-as principal text; it is kept as given, and no principal lookup happens
             * here.
             */
            String getRunAsPrincipalName();
            XmlString xgetRunAsPrincipalName();
            void setRunAsPrincipalName(String runAsPrincipalName);
            void xsetRunAsPrincipalName(XmlString runAsPrincipalName);

            /**
             * Creates a detached run-as assignment; addNewRunAsRoleAssignment on the root creates
             * an attached one instead.
             */
            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Groups three independent reference lists. Each list has its own size, index and insert
         * counters, so index 0 in one list has nothing to do with index 0 in another.
         */
        public interface ReferenceDescriptor extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("referencedescriptorc42delemtype");

            /**
             * Resource references, each mapping a resource reference name to a JNDI name; the list
             * may be empty, and duplicate names are not rejected by these interfaces.
             */
            WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription[] getResourceDescriptionArray();
            WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription getResourceDescriptionArray(int i);
            int sizeOfResourceDescriptionArray();
            void setResourceDescriptionArray(WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription[] resourceDescriptionArray);
            void setResourceDescriptionArray(int i, WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription resourceDescription);
            WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription insertNewResourceDescription(int i);
            WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription addNewResourceDescription();
            void removeResourceDescription(int i);
            /**
             * Resource-environment references, with the same shape as the resource list but keyed
             * by resEnvRefName.
             */
            WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription[] getResourceEnvDescriptionArray();
            WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription getResourceEnvDescriptionArray(int i);
            int sizeOfResourceEnvDescriptionArray();
            void setResourceEnvDescriptionArray(WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription[] resourceEnvDescriptionArray);
            void setResourceEnvDescriptionArray(int i, WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription resourceEnvDescription);
            WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription insertNewResourceEnvDescription(int i);
            WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription addNewResourceEnvDescription();
            void removeResourceEnvDescription(int i);
            /**
             * EJB references, each mapping an EJB reference name to a JNDI name.
             */
            WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription[] getEjbReferenceDescriptionArray();
            WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription getEjbReferenceDescriptionArray(int i);
            int sizeOfEjbReferenceDescriptionArray();
            void setEjbReferenceDescriptionArray(WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription[] ejbReferenceDescriptionArray);
            void setEjbReferenceDescriptionArray(int i, WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription ejbReferenceDescription);
            WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription insertNewEjbReferenceDescription(int i);
            WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription addNewEjbReferenceDescription();
            void removeEjbReferenceDescription(int i);

            /**
             * One resource reference entry, with a required reference name and a required JNDI
             * name, both as plain text.
             */
            public interface ResourceDescription extends com.bea.xml.XmlObject
            {
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("resourcedescription0e1belemtype");

                String getResRefName();
                XmlString xgetResRefName();
                void setResRefName(String resRefName);
                void xsetResRefName(XmlString resRefName);
                /**
                 * JNDI name under which the referenced resource is looked up; it is stored
                 * verbatim with no lookup at this layer.
                 */
                String getJndiName();
                XmlString xgetJndiName();
                void setJndiName(String jndiName);
                void xsetJndiName(XmlString jndiName);

                /**
                 * Creates a detached resource description for use with the ReferenceDescriptor set
                 * overloads.
                 */
                public static final class Factory
                {
                    public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription newInstance() {
                        return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription.type, null ); }

                    public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription newInstance(XmlOptions options) {
                        return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription.type, options ); }

                    private Factory() { }
                }
            }

            /**
             * One resource-environment reference entry; its two required text fields match the
             * shape of ResourceDescription.
             */
            public interface ResourceEnvDescription extends com.bea.xml.XmlObject
            {
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("resourceenvdescription9897elemtype");

                String getResEnvRefName();
                XmlString xgetResEnvRefName();
                void setResEnvRefName(String resEnvRefName);
                void xsetResEnvRefName(XmlString resEnvRefName);
                String getJndiName();
                XmlString xgetJndiName();
                void setJndiName(String jndiName);
                void xsetJndiName(XmlString jndiName);

                /**
                 * Creates a detached resource-environment description for use with the indexed or
                 * whole-array setters on ReferenceDescriptor.
                 */
                public static final class Factory
                {
                    public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription newInstance() {
                        return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription.type, null ); }

                    public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription newInstance(XmlOptions options) {
                        return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription.type, options ); }

                    private Factory() { }
                }
            }

            /**
             * One EJB reference entry, made of a required reference name and a required JNDI name.
             */
            public interface EjbReferenceDescription extends com.bea.xml.XmlObject
            {
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("ejbreferencedescription80a3elemtype");

                String getEjbRefName();
                XmlString xgetEjbRefName();
                void setEjbRefName(String ejbRefName);
                void xsetEjbRefName(XmlString ejbRefName);
                String getJndiName();
                XmlString xgetJndiName();
                void setJndiName(String jndiName);
                void xsetJndiName(XmlString jndiName);

                /**
                 * Creates a detached EJB reference description for use with the
                 * ReferenceDescriptor setters.
                 */
                public static final class Factory
                {
                    public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription newInstance() {
                        return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription.type, null ); }

                    public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription newInstance(XmlOptions options) {
                        return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription.type, options ); }

                    private Factory() { }
                }
            }

            /**
             * Creates a detached ReferenceDescriptor with all three lists empty, ready to be
             * filled and then attached through setReferenceDescriptor.
             */
            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Holds an ordered list of session parameters. Parameters are not keyed, so finding a
         * parameter by name means scanning the list, and two entries with the same name can both
         * exist.
         */
        public interface SessionDescriptor extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("sessiondescriptora33felemtype");

            /**
             * Session parameters in document order; insertNewSessionParam(i) and
             * removeSessionParam(i) shift later entries, so any index held before such a call may
             * point at a different parameter afterwards.
             */
            WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam[] getSessionParamArray();
            WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam getSessionParamArray(int i);
            int sizeOfSessionParamArray();
            void setSessionParamArray(WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam[] sessionParamArray);
            void setSessionParamArray(int i, WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam sessionParam);
            WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam insertNewSessionParam(int i);
            WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam addNewSessionParam();
            void removeSessionParam(int i);

            /**
             * One session setting as a name and value pair; both values are required text, so
             * numeric or boolean settings arrive as strings the caller has to convert.
             */
            public interface SessionParam extends com.bea.xml.XmlObject
            {
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("sessionparamf844elemtype");

                String getParamName();
                XmlString xgetParamName();
                void setParamName(String paramName);
                void xsetParamName(XmlString paramName);
                String getParamValue();
                XmlString xgetParamValue();
                void setParamValue(String paramValue);
                void xsetParamValue(XmlString paramValue);

                /**
                 * Creates a detached session parameter for use with setSessionParamArray.
                 */
                public static final class Factory
                {
                    public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam newInstance() {
                        return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam.type, null ); }

                    public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam newInstance(XmlOptions options) {
                        return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam.type, options ); }

                    private Factory() { }
                }
            }

            /**
             * Creates a detached SessionDescriptor with an empty parameter list.
             */
            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Holds an ordered list of JSP parameters. It has the same unkeyed list rules as
         * SessionDescriptor, but uses a distinct schema type, so parameters cannot be moved
         * between the two lists by type.
         */
        public interface JspDescriptor extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("jspdescriptorad5celemtype");

            WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam[] getJspParamArray();
            WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam getJspParamArray(int i);
            int sizeOfJspParamArray();
            void setJspParamArray(WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam[] jspParamArray);
            void setJspParamArray(int i, WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam jspParam);
            WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam insertNewJspParam(int i);
            WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam addNewJspParam();
            void removeJspParam(int i);

            /**
             * One JSP setting as a required name and a required value, both stored as text.
             */
            public interface JspParam extends com.bea.xml.XmlObject
            {
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("jspparam62abelemtype");

                String getParamName();
                XmlString xgetParamName();
                void setParamName(String paramName);
                void xsetParamName(XmlString paramName);
                String getParamValue();
                XmlString xgetParamValue();
                void setParamValue(String paramValue);
                void xsetParamValue(XmlString paramValue);

                /**
                 * Creates a detached JSP parameter for use with setJspParamArray.
                 */
                public static final class Factory
                {
                    public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam newInstance() {
                        return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam.type, null ); }

                    public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam newInstance(XmlOptions options) {
                        return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam.type, options ); }

                    private Factory() { }
                }
            }

            /**
             * Creates a detached JspDescriptor with no parameters.
             */
            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Container settings in which every member is optional, so an absent value and an empty
         * string are different states: check isSet first, because get returns null only when the
         * element is missing.
         */
        public interface ContainerDescriptor extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("containerdescriptor4ad2elemtype");

            /**
             * Optional marker child with no values; turning the behaviour on means creating it
             * with addNewCheckAuthOnForward, and turning it off means unsetCheckAuthOnForward.
             */
            WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward getCheckAuthOnForward();
            boolean isSetCheckAuthOnForward();
            void setCheckAuthOnForward(WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward checkAuthOnForward);
            WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward addNewCheckAuthOnForward();
            void unsetCheckAuthOnForward();
            /**
             * Optional content type used for redirect responses, stored as given.
             */
            String getRedirectContentType();
            XmlString xgetRedirectContentType();
            boolean isSetRedirectContentType();
            void setRedirectContentType(String redirectContentType);
            void xsetRedirectContentType(XmlString redirectContentType);
            void unsetRedirectContentType();
            /**
             * Optional redirect body text, independent of the content type above; either one can
             * be set without the other.
             */
            String getRedirectContent();
            XmlString xgetRedirectContent();
            boolean isSetRedirectContent();
            void setRedirectContent(String redirectContent);
            void xsetRedirectContent(XmlString redirectContent);
            void unsetRedirectContent();
            /**
             * Declared with a java.lang.String parameter, which is the same type as the
             * unqualified String used elsewhere in this file; the value is text even though it
             * reads as a flag.
             */
            String getRedirectWithAbsoluteUrl();
            XmlString xgetRedirectWithAbsoluteUrl();
            boolean isSetRedirectWithAbsoluteUrl();
            void setRedirectWithAbsoluteUrl(java.lang.String redirectWithAbsoluteUrl);
            void xsetRedirectWithAbsoluteUrl(XmlString redirectWithAbsoluteUrl);
            void unsetRedirectWithAbsoluteUrl();
            /**
             * Flag-like setting held as text, so values such as "true" are stored verbatim and
             * converted by whoever reads them.
             */
            java.lang.String getIndexDirectoryEnabled();
            XmlString xgetIndexDirectoryEnabled();
            boolean isSetIndexDirectoryEnabled();
            void setIndexDirectoryEnabled(java.lang.String indexDirectoryEnabled);
            void xsetIndexDirectoryEnabled(XmlString indexDirectoryEnabled);
            void unsetIndexDirectoryEnabled();
            /**
             * Sort key for directory listings, held as optional text with no set of allowed values
             * enforced here.
             */
            java.lang.String getIndexDirectorySortBy();
            XmlString xgetIndexDirectorySortBy();
            boolean isSetIndexDirectorySortBy();
            void setIndexDirectorySortBy(java.lang.String indexDirectorySortBy);
            void xsetIndexDirectorySortBy(XmlString indexDirectorySortBy);
            void unsetIndexDirectorySortBy();
            /**
             * Reload check interval held as text, not as a number. For example, "60" is stored and
             * returned as the string "60", and something like "abc" is only rejected if schema
             * validation of the XmlString checks it.
             */
            java.lang.String getServletReloadCheckSecs();
            XmlString xgetServletReloadCheckSecs();
            boolean isSetServletReloadCheckSecs();
            void setServletReloadCheckSecs(java.lang.String servletReloadCheckSecs);
            void xsetServletReloadCheckSecs(XmlString servletReloadCheckSecs);
            void unsetServletReloadCheckSecs();
            /**
             * Pool size also held as text, with no numeric range enforced by this interface; a
             * value such as "0" or "-1" is stored unchanged.
             */
            java.lang.String getSingleThreadedServletPoolSize();
            XmlString xgetSingleThreadedServletPoolSize();
            boolean isSetSingleThreadedServletPoolSize();
            void setSingleThreadedServletPoolSize(java.lang.String singleThreadedServletPoolSize);
            void xsetSingleThreadedServletPoolSize(XmlString singleThreadedServletPoolSize);
            void unsetSingleThreadedServletPoolSize();
            /**
             * Optional flag-like text for session monitoring, read and written like the other
             * container flags.
             */
            java.lang.String getSessionMonitoringEnabled();
            XmlString xgetSessionMonitoringEnabled();
            boolean isSetSessionMonitoringEnabled();
            void setSessionMonitoringEnabled(java.lang.String sessionMonitoringEnabled);
            void xsetSessionMonitoringEnabled(XmlString sessionMonitoringEnabled);
            void unsetSessionMonitoringEnabled();
            /**
             * Optional flag-like text for class-loading preference, stored verbatim.
             */
            java.lang.String getPreferWebInfClasses();
            XmlString xgetPreferWebInfClasses();
            boolean isSetPreferWebInfClasses();
            void setPreferWebInfClasses(java.lang.String preferWebInfClasses);
            void xsetPreferWebInfClasses(XmlString preferWebInfClasses);
            void unsetPreferWebInfClasses();
            /**
             * Optional default MIME type text, used as given.
             */
            java.lang.String getDefaultMimeType();
            XmlString xgetDefaultMimeType();
            boolean isSetDefaultMimeType();
            void setDefaultMimeType(java.lang.String defaultMimeType);
            void xsetDefaultMimeType(XmlString defaultMimeType);
            void unsetDefaultMimeType();

            /**
             * Empty marker element under ContainerDescriptor; its presence is the whole setting.
             */
            public interface CheckAuthOnForward extends com.bea.xml.XmlObject
            {
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("checkauthonforwarddd14elemtype");


                /**
                 * Creates a detached CheckAuthOnForward marker for use with setCheckAuthOnForward.
                 */
                public static final class Factory
                {
                    public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward newInstance() {
                        return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward.type, null ); }

                    public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward newInstance(XmlOptions options) {
                        return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward.type, options ); }

                    private Factory() { }
                }
            }

            /**
             * Creates a detached ContainerDescriptor in which every optional setting starts out
             * unset.
             */
            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Two independent lists of charset settings. The short names CharsetParams.InputCharset
         * and CharsetParams.CharsetMapping resolve to the member types declared inside this
         * interface.
         */
        public interface CharsetParams extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("charsetparamsb2ddelemtype");

            /**
             * Per-resource input charsets in document order; entries are not keyed by path, so two
             * entries can name the same resource path.
             */
            CharsetParams.InputCharset[] getInputCharsetArray();
            CharsetParams.InputCharset getInputCharsetArray(int i);
            int sizeOfInputCharsetArray();
            void setInputCharsetArray(CharsetParams.InputCharset[] inputCharsetArray);
            void setInputCharsetArray(int i, CharsetParams.InputCharset inputCharset);
            CharsetParams.InputCharset insertNewInputCharset(int i);
            CharsetParams.InputCharset addNewInputCharset();
            void removeInputCharset(int i);
            /**
             * Mappings from IANA charset names to Java charset names; the index rules match those
             * of the other repeated lists here.
             */
            CharsetParams.CharsetMapping[] getCharsetMappingArray();
            CharsetParams.CharsetMapping getCharsetMappingArray(int i);
            int sizeOfCharsetMappingArray();
            void setCharsetMappingArray(CharsetParams.CharsetMapping[] charsetMappingArray);
            void setCharsetMappingArray(int i, CharsetParams.CharsetMapping charsetMapping);
            CharsetParams.CharsetMapping insertNewCharsetMapping(int i);
            CharsetParams.CharsetMapping addNewCharsetMapping();
            void removeCharsetMapping(int i);

            /**
             * Links one resource path to a Java charset name; both values are required text, and
             * the charset name is not checked against available charsets at this level.
             */
            public interface InputCharset extends com.bea.xml.XmlObject
            {
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("inputcharset42afelemtype");

                String getResourcePath();
                XmlString xgetResourcePath();
                void setResourcePath(String resourcePath);
                void xsetResourcePath(XmlString resourcePath);
                String getJavaCharsetName();
                XmlString xgetJavaCharsetName();
                void setJavaCharsetName(String javaCharsetName);
                void xsetJavaCharsetName(XmlString javaCharsetName);

                /**
                 * Creates a detached InputCharset for use with setInputCharsetArray.
                 */
                public static final class Factory
                {
                    public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.CharsetParams.InputCharset newInstance() {
                        return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.CharsetParams.InputCharset) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.CharsetParams.InputCharset.type, null ); }

                    public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.CharsetParams.InputCharset newInstance(XmlOptions options) {
                        return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.CharsetParams.InputCharset) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.CharsetParams.InputCharset.type, options ); }

                    private Factory() { }
                }
            }

            /**
             * Maps one IANA charset name to one Java charset name, both required text.
             */
            public interface CharsetMapping extends com.bea.xml.XmlObject
            {
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("charsetmappingc6f9elemtype");

                String getIanaCharsetName();
                XmlString xgetIanaCharsetName();
                void setIanaCharsetName(String ianaCharsetName);
                void xsetIanaCharsetName(XmlString ianaCharsetName);
                String getJavaCharsetName();
                XmlString xgetJavaCharsetName();
                void setJavaCharsetName(String javaCharsetName);
                void xsetJavaCharsetName(XmlString javaCharsetName);

                /**
                 * Creates a detached CharsetMapping for use with setCharsetMappingArray.
                 */
                public static final class Factory
                {
                    public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.CharsetParams.CharsetMapping newInstance() {
                        return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.CharsetParams.CharsetMapping) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.CharsetParams.CharsetMapping.type, null ); }

                    public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.CharsetParams.CharsetMapping newInstance(XmlOptions options) {
                        return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.CharsetParams.CharsetMapping) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.CharsetParams.CharsetMapping.type, options ); }

                    private Factory() { }
                }
            }

            /**
             * Creates a detached CharsetParams with both lists empty.
             */
            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.CharsetParams newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.CharsetParams) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.CharsetParams.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.CharsetParams newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.CharsetParams) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.CharsetParams.type, options ); }

                private Factory() { }
            }
        }

        /**
         * One local path served under one or more URL patterns. The local path is a single
         * required value, and the patterns are a repeated text list with their own indexes.
         */
        public interface VirtualDirectoryMapping extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("virtualdirectorymapping019delemtype");

            String getLocalPath();
            XmlString xgetLocalPath();
            void setLocalPath(String localPath);
            void xsetLocalPath(XmlString localPath);
            String[] getUrlPatternArray();
            String getUrlPatternArray(int i);
            XmlString[] xgetUrlPatternArray();
            XmlString xgetUrlPatternArray(int i);
            int sizeOfUrlPatternArray();
            void setUrlPatternArray(String[] urlPatternArray);
            void setUrlPatternArray(int i, String urlPattern);
            void xsetUrlPatternArray(XmlString[] urlPatternArray);
            void xsetUrlPatternArray(int i, XmlString urlPattern);
            void insertUrlPattern(int i, String urlPattern);
            void addUrlPattern(String urlPattern);
            void removeUrlPattern(int i);

            /**
             * Creates a detached mapping whose pattern list starts empty.
             */
            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Declares one preprocessor by name and class name, both required text; the class name is
         * not loaded or checked here.
         */
        public interface Preprocessor extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("preprocessorea9belemtype");

            String getPreprocessorName();
            XmlString xgetPreprocessorName();
            void setPreprocessorName(String preprocessorName);
            void xsetPreprocessorName(XmlString preprocessorName);
            String getPreprocessorClass();
            XmlString xgetPreprocessorClass();
            void setPreprocessorClass(String preprocessorClass);
            void xsetPreprocessorClass(XmlString preprocessorClass);

            /**
             * Creates a detached Preprocessor for use with the root's preprocessor setters.
             */
            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.Preprocessor newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.Preprocessor) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.Preprocessor.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.Preprocessor newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.Preprocessor) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.Preprocessor.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Connects a preprocessor name to a single URL pattern, both required; each mapping holds
         * exactly one pattern, unlike VirtualDirectoryMapping.
         */
        public interface PreprocessorMapping extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("preprocessormapping0ceeelemtype");

            String getPreprocessorName();
            XmlString xgetPreprocessorName();
            void setPreprocessorName(String preprocessorName);
            void xsetPreprocessorName(XmlString preprocessorName);
            String getUrlPattern();
            XmlString xgetUrlPattern();
            void setUrlPattern(String urlPattern);
            void xsetUrlPattern(XmlString urlPattern);

            /**
             * Creates a detached PreprocessorMapping for use with the root's mapping setters.
             */
            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Security permission element with an optional description and a required permission spec;
         * only the description has isSet and unset.
         */
        public interface SecurityPermission extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("securitypermission5028elemtype");

            String getDescription();
            XmlString xgetDescription();
            boolean isSetDescription();
            void setDescription(String description);
            void xsetDescription(XmlString description);
            void unsetDescription();
            /**
             * Required permission spec text, stored verbatim; its syntax is not parsed or checked
             * at this level.
             */
            String getSecurityPermissionSpec();
            XmlString xgetSecurityPermissionSpec();
            void setSecurityPermissionSpec(String securityPermissionSpec);
            void xsetSecurityPermissionSpec(XmlString securityPermissionSpec);

            /**
             * Creates a detached SecurityPermission for use with setSecurityPermission on the
             * root.
             */
            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Per-servlet settings keyed by the required servlet name; the run-as, init-as and
         * destroy-as principal names and the dispatch policy are each optional.
         */
        public interface ServletDescriptor extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("servletdescriptord187elemtype");

            String getServletName();
            XmlString xgetServletName();
            void setServletName(String servletName);
            void xsetServletName(XmlString servletName);
            /**
             * Optional run-as principal for this servlet, alongside the root-level run-as
             * assignment list, which is keyed by role instead.
             */
            String getRunAsPrincipalName();
            XmlString xgetRunAsPrincipalName();
            boolean isSetRunAsPrincipalName();
            void setRunAsPrincipalName(String runAsPrincipalName);
            void xsetRunAsPrincipalName(XmlString runAsPrincipalName);
            void unsetRunAsPrincipalName();
            /**
             * Optional principal used at servlet initialization; it can also be given in the
             * separate InitAs element on the root, and nothing here keeps the two in step.
             */
            String getInitAsPrincipalName();
            XmlString xgetInitAsPrincipalName();
            boolean isSetInitAsPrincipalName();
            void setInitAsPrincipalName(String initAsPrincipalName);
            void xsetInitAsPrincipalName(XmlString initAsPrincipalName);
            void unsetInitAsPrincipalName();
            /**
             * Optional principal used at servlet destruction; the same overlap with DestroyAs on
             * the root applies as for init.
             */
            String getDestroyAsPrincipalName();
            XmlString xgetDestroyAsPrincipalName();
            boolean isSetDestroyAsPrincipalName();
            void setDestroyAsPrincipalName(String destroyAsPrincipalName);
            void xsetDestroyAsPrincipalName(XmlString destroyAsPrincipalName);
            void unsetDestroyAsPrincipalName();
            /**
             * Per-servlet dispatch policy text, optional and independent of the root-level
             * wlDispatchPolicy.
             */
            String getDispatchPolicy();
            XmlString xgetDispatchPolicy();
            boolean isSetDispatchPolicy();
            void setDispatchPolicy(String dispatchPolicy);
            void xsetDispatchPolicy(XmlString dispatchPolicy);
            void unsetDispatchPolicy();

            /**
             * Creates a detached ServletDescriptor; the servlet name still has to be set before
             * the element is complete.
             */
            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ServletDescriptor newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ServletDescriptor) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ServletDescriptor.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ServletDescriptor newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ServletDescriptor) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.ServletDescriptor.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Pairs a servlet name with the principal used at initialization; both are required. Its
         * XmlString members are written with the full com.bea.xml package name, but that is the
         * same type as the imported XmlString.
         */
        public interface InitAs extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("initas15ecelemtype");

            String getServletName();
            com.bea.xml.XmlString xgetServletName();
            void setServletName(String servletName);
            void xsetServletName(com.bea.xml.XmlString servletName);
            String getPrincipalName();
            com.bea.xml.XmlString xgetPrincipalName();
            void setPrincipalName(String principalName);
            void xsetPrincipalName(com.bea.xml.XmlString principalName);

            /**
             * Creates a detached InitAs for use with setInitAs on the root.
             */
            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.InitAs newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.InitAs) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.InitAs.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.InitAs newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.InitAs) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.InitAs.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Pairs a servlet name with the principal used at destruction, with the same required
         * fields as InitAs.
         */
        public interface DestroyAs extends com.bea.xml.XmlObject
        {
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("destroyas34fcelemtype");

            String getServletName();
            com.bea.xml.XmlString xgetServletName();
            void setServletName(String servletName);
            void xsetServletName(com.bea.xml.XmlString servletName);
            String getPrincipalName();
            com.bea.xml.XmlString xgetPrincipalName();
            void setPrincipalName(String principalName);
            void xsetPrincipalName(com.bea.xml.XmlString principalName);

            /**
             * Creates a detached DestroyAs for use with setDestroyAs on the root.
             */
            public static final class Factory
            {
                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.DestroyAs newInstance() {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.DestroyAs) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.DestroyAs.type, null ); }

                public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.DestroyAs newInstance(XmlOptions options) {
                    return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.DestroyAs) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.DestroyAs.type, options ); }

                private Factory() { }
            }
        }

        /**
         * Creates root elements that are not inside any document; such an element is typically
         * placed with setWeblogicWebApp on a document, while addNewWeblogicWebApp creates it in
         * place.
         */
        public static final class Factory
        {
            public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp newInstance() {
                return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.type, null ); }

            public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp newInstance(XmlOptions options) {
                return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.WeblogicWebApp.type, options ); }

            private Factory() { }
        }
    }

    /**
     * The only Factory in this file with parse methods, so reading existing XML always goes
     * through the document type and reaches nested elements from its root. Every overload passes
     * the document type constant so the loader reads the input as this document type, and casts
     * the XmlObject it returns back to WeblogicWebAppDocument.
     */
    public static final class Factory
    {
        /**
         * Creates an empty document with no root element yet; call addNewWeblogicWebApp before
         * adding any descriptor content.
         */
        public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument newInstance() {
            return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument newInstance(XmlOptions options) {
            return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.WeblogicWebAppDocument.type, options ); }

        /**
         * The argument is XML text, not a file path; XmlException signals text the loader cannot
         * read as this document type. The options overload that follows passes its XmlOptions
         * through, and this one passes null for the defaults.
         */
        public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument parse(String xmlAsString) throws XmlException {
            return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.WeblogicWebAppDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.WeblogicWebAppDocument.type, options ); }

        /**
         * Reads the document from a file; IOException covers failures reading the file, while
         * XmlException covers content that does not parse as this type.
         */
        public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument parse(File file) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.WeblogicWebAppDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.WeblogicWebAppDocument.type, options ); }

        /**
         * Reads the document from the resource at the URL, with the same split between IOException
         * for fetching and XmlException for content.
         */
        public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument parse(URL u) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.WeblogicWebAppDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.WeblogicWebAppDocument.type, options ); }

        /**
         * Reads raw bytes, so working out their character encoding is left to the parser; the
         * caller supplies the stream, and this method does not state whether it closes it.
         */
        public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument parse(InputStream is) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.WeblogicWebAppDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.WeblogicWebAppDocument.type, options ); }

        /**
         * Reads characters that are already decoded, so any encoding named in the XML declaration
         * plays no part in turning bytes into text.
         */
        public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument parse(Reader r) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.WeblogicWebAppDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.WeblogicWebAppDocument.type, options ); }

        /**
         * Builds the typed view from a DOM node; since no stream is read, only XmlException is
         * declared.
         */
        public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument parse(Node node) throws XmlException {
            return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.WeblogicWebAppDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument parse(Node node, XmlOptions options) throws XmlException {
            return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.WeblogicWebAppDocument.type, options ); }

        /**
         * Reads from the platform's XMLInputStream event stream; XMLStreamException reports
         * failures of that stream, separately from XmlException for content.
         */
        public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.WeblogicWebAppDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.WeblogicWebAppDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (com.bea.wlw.config.j2ee.WeblogicWebAppDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.WeblogicWebAppDocument.type, options ); }

        /**
         * Private constructor: this Factory is a holder of static creation and parse methods only.
         */
        private Factory() { }
    }
}
