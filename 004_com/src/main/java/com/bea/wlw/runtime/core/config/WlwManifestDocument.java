package com.bea.wlw.runtime.core.config;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlString;

import schema.system.sCE12324F6FFA1EF4586E9D5F54E5E8F9.TypeSystemHolder;

/**
 * An XML document.
 * This is a document type.
 *
 * A document containing one wlw-manifest element.
 *
 * This is a complex type.
 */
public interface WlwManifestDocument extends XmlObject
{
    /**
     * The handle string must match an entry in the compiled type system held by TypeSystemHolder;
     * resolveHandle is looked up when this interface is first initialized, so a mismatch surfaces
     * as a failure on first use of WlwManifestDocument rather than at compile time.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("wlwmanifestf0c8doctype");
    
    /**
     * Gets the "wlw-manifest" element
     */
    WlwManifestDocument.WlwManifest getWlwManifest();
    
    /**
     * Sets the "wlw-manifest" element
     */
    void setWlwManifest(WlwManifestDocument.WlwManifest wlwManifest);
    
    /**
     * Appends and returns a new empty "wlw-manifest" element
     */
    WlwManifestDocument.WlwManifest addNewWlwManifest();
    
    /**
     * An XML wlw-manifest.
     *
     * This is a complex type.
     */
    public interface WlwManifest extends XmlObject
    {
        /**
         * Each nested interface resolves its own handle from the same TypeSystemHolder; the
         * handles are opaque keys and must be kept unchanged together with the type system they
         * index, or the cast to SchemaType and every Factory call for this element fail.
         */
        public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("wlwmanifest103eelemtype");
        
        /**
         * Gets array of all "project" elements
         */
        WlwManifestDocument.WlwManifest.Project[] getProjectArray();
        
        /**
         * Gets ith "project" element
         */
        WlwManifestDocument.WlwManifest.Project getProjectArray(int i);
        
        /**
         * Returns number of "project" element
         */
        int sizeOfProjectArray();
        
        /**
         * Sets array of all "project" element
         */
        void setProjectArray(WlwManifestDocument.WlwManifest.Project[] projectArray);
        
        /**
         * Sets ith "project" element
         */
        void setProjectArray(int i, WlwManifestDocument.WlwManifest.Project project);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "project" element
         */
        WlwManifestDocument.WlwManifest.Project insertNewProject(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "project" element
         */
        WlwManifestDocument.WlwManifest.Project addNewProject();
        
        /**
         * Removes the ith "project" element
         */
        void removeProject(int i);
        
        /**
         * An XML project.
         *
         * This is a complex type.
         */
        public interface Project extends XmlObject
        {
            /**
             * Resolved independently of the enclosing types, so a Project instance can be created
             * or checked on its own without first building a manifest.
             */
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("projectbbd9elemtype");
            
            /**
             * Gets the "async-request-queue" element
             */
            java.lang.String getAsyncRequestQueue();
            
            /**
             * Gets (as xml) the "async-request-queue" element
             */
            XmlString xgetAsyncRequestQueue();
            
            /**
             * Sets the "async-request-queue" element
             */
            void setAsyncRequestQueue(java.lang.String asyncRequestQueue);
            
            /**
             * Sets (as xml) the "async-request-queue" element
             */
            void xsetAsyncRequestQueue(XmlString asyncRequestQueue);
            
            /**
             * Gets the "async-request-error-queue" element
             */
            java.lang.String getAsyncRequestErrorQueue();
            
            /**
             * Gets (as xml) the "async-request-error-queue" element
             */
            XmlString xgetAsyncRequestErrorQueue();
            
            /**
             * Sets the "async-request-error-queue" element
             */
            void setAsyncRequestErrorQueue(java.lang.String asyncRequestErrorQueue);
            
            /**
             * Sets (as xml) the "async-request-error-queue" element
             */
            void xsetAsyncRequestErrorQueue(XmlString asyncRequestErrorQueue);
            
            /**
             * Gets array of all "top-level-component" elements
             */
            WlwManifestDocument.WlwManifest.Project.TopLevelComponent[] getTopLevelComponentArray();
            
            /**
             * Gets ith "top-level-component" element
             */
            WlwManifestDocument.WlwManifest.Project.TopLevelComponent getTopLevelComponentArray(int i);
            
            /**
             * Returns number of "top-level-component" element
             */
            int sizeOfTopLevelComponentArray();
            
            /**
             * Sets array of all "top-level-component" element
             */
            void setTopLevelComponentArray(WlwManifestDocument.WlwManifest.Project.TopLevelComponent[] topLevelComponentArray);
            
            /**
             * Sets ith "top-level-component" element
             */
            void setTopLevelComponentArray(int i, WlwManifestDocument.WlwManifest.Project.TopLevelComponent topLevelComponent);
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "top-level-component" element
             */
            WlwManifestDocument.WlwManifest.Project.TopLevelComponent insertNewTopLevelComponent(int i);
            
            /**
             * Appends and returns a new empty value (as xml) as the last "top-level-component" element
             */
            WlwManifestDocument.WlwManifest.Project.TopLevelComponent addNewTopLevelComponent();
            
            /**
             * Removes the ith "top-level-component" element
             */
            void removeTopLevelComponent(int i);
            
            /**
             * Gets the "name" attribute
             */
            java.lang.String getName();
            
            /**
             * Gets (as xml) the "name" attribute
             */
            XmlString xgetName();
            
            /**
             * Sets the "name" attribute
             */
            void setName(java.lang.String name);
            
            /**
             * Sets (as xml) the "name" attribute
             */
            void xsetName(XmlString name);
            
            /**
             * An XML top-level-component.
             *
             * This is a complex type.
             */
            public interface TopLevelComponent extends XmlObject
            {
                /**
                 * The handle ties this interface to the top-level-component element type; the
                 * Factory below and any parse that meets this element both depend on it resolving.
                 */
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("toplevelcomponentb0f1elemtype");
                
                /**
                 * Gets the "conversation-state-table" element
                 */
                WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ConversationStateTable getConversationStateTable();
                
                /**
                 * True if has "conversation-state-table" element
                 */
                boolean isSetConversationStateTable();
                
                /**
                 * Sets the "conversation-state-table" element
                 */
                void setConversationStateTable(WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ConversationStateTable conversationStateTable);
                
                /**
                 * Appends and returns a new empty "conversation-state-table" element
                 */
                WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ConversationStateTable addNewConversationStateTable();
                
                /**
                 * Unsets the "conversation-state-table" element
                 */
                void unsetConversationStateTable();
                
                /**
                 * Gets the "external-callbacks" element
                 */
                WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks getExternalCallbacks();
                
                /**
                 * True if has "external-callbacks" element
                 */
                boolean isSetExternalCallbacks();
                
                /**
                 * Sets the "external-callbacks" element
                 */
                void setExternalCallbacks(WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks externalCallbacks);
                
                /**
                 * Appends and returns a new empty "external-callbacks" element
                 */
                WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks addNewExternalCallbacks();
                
                /**
                 * Unsets the "external-callbacks" element
                 */
                void unsetExternalCallbacks();
                
                /**
                 * Gets the "security-roles" element
                 */
                WlwManifestDocument.WlwManifest.Project.TopLevelComponent.SecurityRoles getSecurityRoles();
                
                /**
                 * True if has "security-roles" element
                 */
                boolean isSetSecurityRoles();
                
                /**
                 * Sets the "security-roles" element
                 */
                void setSecurityRoles(WlwManifestDocument.WlwManifest.Project.TopLevelComponent.SecurityRoles securityRoles);
                
                /**
                 * Appends and returns a new empty "security-roles" element
                 */
                WlwManifestDocument.WlwManifest.Project.TopLevelComponent.SecurityRoles addNewSecurityRoles();
                
                /**
                 * Unsets the "security-roles" element
                 */
                void unsetSecurityRoles();
                
                /**
                 * Gets the "topic-subscription-table" element
                 */
                WlwManifestDocument.WlwManifest.Project.TopLevelComponent.TopicSubscriptionTable getTopicSubscriptionTable();
                
                /**
                 * True if has "topic-subscription-table" element
                 */
                boolean isSetTopicSubscriptionTable();
                
                /**
                 * Sets the "topic-subscription-table" element
                 */
                void setTopicSubscriptionTable(WlwManifestDocument.WlwManifest.Project.TopLevelComponent.TopicSubscriptionTable topicSubscriptionTable);
                
                /**
                 * Appends and returns a new empty "topic-subscription-table" element
                 */
                WlwManifestDocument.WlwManifest.Project.TopLevelComponent.TopicSubscriptionTable addNewTopicSubscriptionTable();
                
                /**
                 * Unsets the "topic-subscription-table" element
                 */
                void unsetTopicSubscriptionTable();
                
                /**
                 * Gets the "class-name" attribute
                 */
                java.lang.String getClassName();
                
                /**
                 * Gets (as xml) the "class-name" attribute
                 */
                XmlString xgetClassName();
                
                /**
                 * Sets the "class-name" attribute
                 */
                void setClassName(java.lang.String className);
                
                /**
                 * Sets (as xml) the "class-name" attribute
                 */
                void xsetClassName(XmlString className);
                
                /**
                 * Gets the "component-type" attribute
                 */
                com.bea.wlw.runtime.core.config.WlwComponentType.Enum getComponentType();
                
                /**
                 * Gets (as xml) the "component-type" attribute
                 */
                com.bea.wlw.runtime.core.config.WlwComponentType xgetComponentType();
                
                /**
                 * Sets the "component-type" attribute
                 */
                void setComponentType(com.bea.wlw.runtime.core.config.WlwComponentType.Enum componentType);
                
                /**
                 * Sets (as xml) the "component-type" attribute
                 */
                void xsetComponentType(com.bea.wlw.runtime.core.config.WlwComponentType componentType);
                
                /**
                 * Gets the "run-as-role" attribute
                 */
                java.lang.String getRunAsRole();
                
                /**
                 * Gets (as xml) the "run-as-role" attribute
                 */
                XmlString xgetRunAsRole();
                
                /**
                 * True if has "run-as-role" attribute
                 */
                boolean isSetRunAsRole();
                
                /**
                 * Sets the "run-as-role" attribute
                 */
                void setRunAsRole(java.lang.String runAsRole);
                
                /**
                 * Sets (as xml) the "run-as-role" attribute
                 */
                void xsetRunAsRole(XmlString runAsRole);
                
                /**
                 * Unsets the "run-as-role" attribute
                 */
                void unsetRunAsRole();
                
                /**
                 * Gets the "run-as-principal" attribute
                 */
                java.lang.String getRunAsPrincipal();
                
                /**
                 * Gets (as xml) the "run-as-principal" attribute
                 */
                XmlString xgetRunAsPrincipal();
                
                /**
                 * True if has "run-as-principal" attribute
                 */
                boolean isSetRunAsPrincipal();
                
                /**
                 * Sets the "run-as-principal" attribute
                 */
                void setRunAsPrincipal(java.lang.String runAsPrincipal);
                
                /**
                 * Sets (as xml) the "run-as-principal" attribute
                 */
                void xsetRunAsPrincipal(XmlString runAsPrincipal);
                
                /**
                 * Unsets the "run-as-principal" attribute
                 */
                void unsetRunAsPrincipal();
                
                /**
                 * An XML conversation-state-table.
                 *
                 * This is a complex type.
                 */
                public interface ConversationStateTable extends XmlObject
                {
                    /**
                     * Conversation-state-table and topic-subscription-table have the same shape (a
                     * single table-name attribute) but resolve to distinct schema types, so one
                     * cannot be passed where the other is expected even though their accessors
                     * look identical.
                     */
                    public static final SchemaType type = (SchemaType)
                        TypeSystemHolder.typeSystem.resolveHandle("conversationstatetablec98delemtype");
                    
                    /**
                     * Gets the "table-name" attribute
                     */
                    java.lang.String getTableName();
                    
                    /**
                     * Gets (as xml) the "table-name" attribute
                     */
                    XmlString xgetTableName();
                    
                    /**
                     * Sets the "table-name" attribute
                     */
                    void setTableName(java.lang.String tableName);
                    
                    /**
                     * Sets (as xml) the "table-name" attribute
                     */
                    void xsetTableName(XmlString tableName);
                    
                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    
                    public static final class Factory
                    {
                        /**
                         * Creates a detached conversation-state-table through the context type
                         * loader of the current thread; the result belongs to no document until it
                         * is passed to setConversationStateTable on a TopLevelComponent.
                         */
                        public static WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ConversationStateTable newInstance() {
                          return (WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ConversationStateTable) XmlBeans.getContextTypeLoader().newInstance( WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ConversationStateTable.type, null );
                        }
                        
                        /**
                         * Same as the no-argument form, with the options handed to the loader;
                         * passing null here behaves like the no-argument overload, which passes
                         * null itself.
                         */
                        public static WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ConversationStateTable newInstance( XmlOptions options ) {
                          return (WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ConversationStateTable) XmlBeans.getContextTypeLoader().newInstance( WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ConversationStateTable.type, options );
                        }
                        
                        /**
                         * Only static creation methods are meant to be used, so the constructor is
                         * private.
                         */
                        private Factory() { } // No instance of this class allowed
                    }
                }
                
                /**
                 * An XML external-callbacks.
                 *
                 * This is a complex type.
                 */
                public interface ExternalCallbacks extends XmlObject
                {
                    /**
                     * External-callbacks is a container whose only content is the repeated control
                     * element, so an empty external-callbacks holds zero controls rather than
                     * being absent; isSetExternalCallbacks on the parent tells the two apart.
                     */
                    public static final SchemaType type = (SchemaType)
                        TypeSystemHolder.typeSystem.resolveHandle("externalcallbacks0209elemtype");
                    
                    /**
                     * Gets array of all "control" elements
                     */
                    WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks.Control[] getControlArray();
                    
                    /**
                     * Gets ith "control" element
                     */
                    WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks.Control getControlArray(int i);
                    
                    /**
                     * Returns number of "control" element
                     */
                    int sizeOfControlArray();
                    
                    /**
                     * Sets array of all "control" element
                     */
                    void setControlArray(WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks.Control[] controlArray);
                    
                    /**
                     * Sets ith "control" element
                     */
                    void setControlArray(int i, WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks.Control control);
                    
                    /**
                     * Inserts and returns a new empty value (as xml) as the ith "control" element
                     */
                    WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks.Control insertNewControl(int i);
                    
                    /**
                     * Appends and returns a new empty value (as xml) as the last "control" element
                     */
                    WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks.Control addNewControl();
                    
                    /**
                     * Removes the ith "control" element
                     */
                    void removeControl(int i);
                    
                    /**
                     * An XML control.
                     *
                     * This is a complex type.
                     */
                    public interface Control extends XmlObject
                    {
                        /**
                         * Control carries a list of role-name strings plus a control-path
                         * attribute; the role names here are separate from the SecurityRoles list
                         * on the enclosing component even though the accessors are the same.
                         */
                        public static final SchemaType type = (SchemaType)
                            TypeSystemHolder.typeSystem.resolveHandle("controlbe92elemtype");
                        
                        /**
                         * Gets array of all "role-name" elements
                         */
                        java.lang.String[] getRoleNameArray();
                        
                        /**
                         * Gets ith "role-name" element
                         */
                        java.lang.String getRoleNameArray(int i);
                        
                        /**
                         * Gets (as xml) array of all "role-name" elements
                         */
                        XmlString[] xgetRoleNameArray();
                        
                        /**
                         * Gets (as xml) ith "role-name" element
                         */
                        XmlString xgetRoleNameArray(int i);
                        
                        /**
                         * Returns number of "role-name" element
                         */
                        int sizeOfRoleNameArray();
                        
                        /**
                         * Sets array of all "role-name" element
                         */
                        void setRoleNameArray(java.lang.String[] roleNameArray);
                        
                        /**
                         * Sets ith "role-name" element
                         */
                        void setRoleNameArray(int i, java.lang.String roleName);
                        
                        /**
                         * Sets (as xml) array of all "role-name" element
                         */
                        void xsetRoleNameArray(XmlString[] roleNameArray);
                        
                        /**
                         * Sets (as xml) ith "role-name" element
                         */
                        void xsetRoleNameArray(int i, XmlString roleName);
                        
                        /**
                         * Inserts the value as the ith "role-name" element
                         */
                        void insertRoleName(int i, java.lang.String roleName);
                        
                        /**
                         * Appends the value as the last "role-name" element
                         */
                        void addRoleName(java.lang.String roleName);
                        
                        /**
                         * Removes the ith "role-name" element
                         */
                        void removeRoleName(int i);
                        
                        /**
                         * Gets the "control-path" attribute
                         */
                        java.lang.String getControlPath();
                        
                        /**
                         * Gets (as xml) the "control-path" attribute
                         */
                        XmlString xgetControlPath();
                        
                        /**
                         * Sets the "control-path" attribute
                         */
                        void setControlPath(java.lang.String controlPath);
                        
                        /**
                         * Sets (as xml) the "control-path" attribute
                         */
                        void xsetControlPath(XmlString controlPath);
                        
                        /**
                         * A factory class with static methods for creating instances
                         * of this type.
                         */
                        
                        public static final class Factory
                        {
                            /**
                             * Builds a detached control; it must be attached with setControlArray
                             * or copied in by the caller before it appears in a manifest, while
                             * addNewControl on ExternalCallbacks creates one already in place.
                             */
                            public static WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks.Control newInstance() {
                              return (WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks.Control) XmlBeans.getContextTypeLoader().newInstance( WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks.Control.type, null );
                            }
                            
                            /**
                             * The options are forwarded unchanged to the context type loader.
                             */
                            public static WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks.Control newInstance( XmlOptions options ) {
                              return (WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks.Control) XmlBeans.getContextTypeLoader().newInstance( WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks.Control.type, options );
                            }
                            
                            /**
                             * The constructor is private so the class serves only as a holder for
                             * static methods.
                             */
                            private Factory() { } // No instance of this class allowed
                        }
                    }
                    
                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    
                    public static final class Factory
                    {
                        /**
                         * Creates a detached external-callbacks element; addNewExternalCallbacks
                         * on TopLevelComponent creates one already attached instead.
                         */
                        public static WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks newInstance() {
                          return (WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks) XmlBeans.getContextTypeLoader().newInstance( WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks.type, null );
                        }
                        
                        /**
                         * The options are forwarded unchanged to the context type loader.
                         */
                        public static WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks newInstance( XmlOptions options ) {
                          return (WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks) XmlBeans.getContextTypeLoader().newInstance( WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks.type, options );
                        }
                        
                        /**
                         * The constructor is private so the class serves only as a holder for
                         * static methods.
                         */
                        private Factory() { } // No instance of this class allowed
                    }
                }
                
                /**
                 * An XML security-roles.
                 *
                 * This is a complex type.
                 */
                public interface SecurityRoles extends XmlObject
                {
                    /**
                     * Security-roles holds only repeated role-name strings; an element present
                     * with zero names is distinct from no element at all, as reported by
                     * isSetSecurityRoles on the parent.
                     */
                    public static final SchemaType type = (SchemaType)
                        TypeSystemHolder.typeSystem.resolveHandle("securityrolesefe5elemtype");
                    
                    /**
                     * Gets array of all "role-name" elements
                     */
                    java.lang.String[] getRoleNameArray();
                    
                    /**
                     * Gets ith "role-name" element
                     */
                    java.lang.String getRoleNameArray(int i);
                    
                    /**
                     * Gets (as xml) array of all "role-name" elements
                     */
                    XmlString[] xgetRoleNameArray();
                    
                    /**
                     * Gets (as xml) ith "role-name" element
                     */
                    XmlString xgetRoleNameArray(int i);
                    
                    /**
                     * Returns number of "role-name" element
                     */
                    int sizeOfRoleNameArray();
                    
                    /**
                     * Sets array of all "role-name" element
                     */
                    void setRoleNameArray(java.lang.String[] roleNameArray);
                    
                    /**
                     * Sets ith "role-name" element
                     */
                    void setRoleNameArray(int i, java.lang.String roleName);
                    
                    /**
                     * Sets (as xml) array of all "role-name" element
                     */
                    void xsetRoleNameArray(XmlString[] roleNameArray);
                    
                    /**
                     * Sets (as xml) ith "role-name" element
                     */
                    void xsetRoleNameArray(int i, XmlString roleName);
                    
                    /**
                     * Inserts the value as the ith "role-name" element
                     */
                    void insertRoleName(int i, java.lang.String roleName);
                    
                    /**
                     * Appends the value as the last "role-name" element
                     */
                    void addRoleName(java.lang.String roleName);
                    
                    /**
                     * Removes the ith "role-name" element
                     */
                    void removeRoleName(int i);
                    
                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    
                    public static final class Factory
                    {
                        /**
                         * Creates a detached security-roles element through the thread's context
                         * type loader.
                         */
                        public static WlwManifestDocument.WlwManifest.Project.TopLevelComponent.SecurityRoles newInstance() {
                          return (WlwManifestDocument.WlwManifest.Project.TopLevelComponent.SecurityRoles) XmlBeans.getContextTypeLoader().newInstance( WlwManifestDocument.WlwManifest.Project.TopLevelComponent.SecurityRoles.type, null );
                        }
                        
                        /**
                         * The options are forwarded unchanged to the context type loader.
                         */
                        public static WlwManifestDocument.WlwManifest.Project.TopLevelComponent.SecurityRoles newInstance( XmlOptions options ) {
                          return (WlwManifestDocument.WlwManifest.Project.TopLevelComponent.SecurityRoles) XmlBeans.getContextTypeLoader().newInstance( WlwManifestDocument.WlwManifest.Project.TopLevelComponent.SecurityRoles.type, options );
                        }
                        
                        /**
                         * The constructor is private so the class serves only as a holder for
                         * static methods.
                         */
                        private Factory() { } // No instance of this class allowed
                    }
                }
                
                /**
                 * An XML topic-subscription-table.
                 *
                 * This is a complex type.
                 */
                public interface TopicSubscriptionTable extends XmlObject
                {
                    /**
                     * Same single table-name attribute as ConversationStateTable, yet a separate
                     * schema type resolved from its own handle.
                     */
                    public static final SchemaType type = (SchemaType)
                        TypeSystemHolder.typeSystem.resolveHandle("topicsubscriptiontable42d9elemtype");
                    
                    /**
                     * Gets the "table-name" attribute
                     */
                    java.lang.String getTableName();
                    
                    /**
                     * Gets (as xml) the "table-name" attribute
                     */
                    XmlString xgetTableName();
                    
                    /**
                     * Sets the "table-name" attribute
                     */
                    void setTableName(java.lang.String tableName);
                    
                    /**
                     * Sets (as xml) the "table-name" attribute
                     */
                    void xsetTableName(XmlString tableName);
                    
                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    
                    public static final class Factory
                    {
                        /**
                         * Creates a detached topic-subscription-table through the thread's context
                         * type loader.
                         */
                        public static WlwManifestDocument.WlwManifest.Project.TopLevelComponent.TopicSubscriptionTable newInstance() {
                          return (WlwManifestDocument.WlwManifest.Project.TopLevelComponent.TopicSubscriptionTable) XmlBeans.getContextTypeLoader().newInstance( WlwManifestDocument.WlwManifest.Project.TopLevelComponent.TopicSubscriptionTable.type, null );
                        }
                        
                        /**
                         * The options are forwarded unchanged to the context type loader.
                         */
                        public static WlwManifestDocument.WlwManifest.Project.TopLevelComponent.TopicSubscriptionTable newInstance( XmlOptions options ) {
                          return (WlwManifestDocument.WlwManifest.Project.TopLevelComponent.TopicSubscriptionTable) XmlBeans.getContextTypeLoader().newInstance( WlwManifestDocument.WlwManifest.Project.TopLevelComponent.TopicSubscriptionTable.type, options );
                        }
                        
                        /**
                         * The constructor is private so the class serves only as a holder for
                         * static methods.
                         */
                        private Factory() { } // No instance of this class allowed
                    }
                }
                
                /**
                 * A factory class with static methods for creating instances
                 * of this type.
                 */
                
                public static final class Factory
                {
                    /**
                     * Creates a detached top-level-component; its class-name and component-type
                     * attributes start unset and must be filled by the caller.
                     */
                    public static WlwManifestDocument.WlwManifest.Project.TopLevelComponent newInstance() {
                      return (WlwManifestDocument.WlwManifest.Project.TopLevelComponent) XmlBeans.getContextTypeLoader().newInstance( WlwManifestDocument.WlwManifest.Project.TopLevelComponent.type, null );
                    }
                    
                    /**
                     * The options are forwarded unchanged to the context type loader.
                     */
                    public static WlwManifestDocument.WlwManifest.Project.TopLevelComponent newInstance( XmlOptions options ) {
                      return (WlwManifestDocument.WlwManifest.Project.TopLevelComponent) XmlBeans.getContextTypeLoader().newInstance( WlwManifestDocument.WlwManifest.Project.TopLevelComponent.type, options );
                    }
                    
                    /**
                     * The constructor is private so the class serves only as a holder for static
                     * methods.
                     */
                    private Factory() { } // No instance of this class allowed
                }
            }
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                /**
                 * Creates a detached project element; addNewProject or insertNewProject on
                 * WlwManifest create one already in the list instead.
                 */
                public static WlwManifestDocument.WlwManifest.Project newInstance() {
                  return (WlwManifestDocument.WlwManifest.Project) XmlBeans.getContextTypeLoader().newInstance( WlwManifestDocument.WlwManifest.Project.type, null );
                }
                
                /**
                 * The options are forwarded unchanged to the context type loader.
                 */
                public static WlwManifestDocument.WlwManifest.Project newInstance( XmlOptions options ) {
                  return (WlwManifestDocument.WlwManifest.Project) XmlBeans.getContextTypeLoader().newInstance( WlwManifestDocument.WlwManifest.Project.type, options );
                }
                
                /**
                 * The constructor is private so the class serves only as a holder for static
                 * methods.
                 */
                private Factory() { } // No instance of this class allowed
            }
        }
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a detached wlw-manifest element with no projects; sizeOfProjectArray on it
             * returns 0.
             */
            public static WlwManifestDocument.WlwManifest newInstance() {
              return (WlwManifestDocument.WlwManifest) XmlBeans.getContextTypeLoader().newInstance( WlwManifestDocument.WlwManifest.type, null );
            }
            
            /**
             * The options are forwarded unchanged to the context type loader.
             */
            public static WlwManifestDocument.WlwManifest newInstance( XmlOptions options ) {
              return (WlwManifestDocument.WlwManifest) XmlBeans.getContextTypeLoader().newInstance( WlwManifestDocument.WlwManifest.type, options );
            }
            
            /**
             * The constructor is private so the class serves only as a holder for static methods.
             */
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty document with no wlw-manifest root; call addNewWlwManifest before
         * reading getWlwManifest.
         */
        public static WlwManifestDocument newInstance() {
          return (WlwManifestDocument) XmlBeans.getContextTypeLoader().newInstance( WlwManifestDocument.type, null );
        }
        
        /**
         * The options are forwarded unchanged to the context type loader.
         */
        public static WlwManifestDocument newInstance( XmlOptions options ) {
          return (WlwManifestDocument) XmlBeans.getContextTypeLoader().newInstance( WlwManifestDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static WlwManifestDocument parse( java.lang.String xmlAsString )
            throws XmlException
        {
          // Parses against the document type, so input whose root is not a wlw-manifest element is
          // reported through XmlException rather than returned as a different type.
          return (WlwManifestDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, WlwManifestDocument.type, null );
        }
        
        /**
         * Like the single-argument form, with options such as validation or error collection
         * passed to the loader.
         */
        public static WlwManifestDocument parse( java.lang.String xmlAsString, XmlOptions options )
            throws XmlException
        {
          return (WlwManifestDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, WlwManifestDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static WlwManifestDocument parse( java.io.File file )
            throws XmlException, java.io.IOException
        {
          // Reads the whole file; an unreadable file raises IOException, while malformed or
          // mistyped XML raises XmlException.
          return (WlwManifestDocument) XmlBeans.getContextTypeLoader().parse( file, WlwManifestDocument.type, null );
        }
        
        /**
         * The options are forwarded unchanged to the context type loader.
         */
        public static WlwManifestDocument parse( java.io.File file, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (WlwManifestDocument) XmlBeans.getContextTypeLoader().parse( file, WlwManifestDocument.type, options );
        }
        
        public static WlwManifestDocument parse( java.net.URL u )
            throws XmlException, java.io.IOException
        {
          // Opens and reads the URL; network or access failures raise IOException, XML problems
          // raise XmlException.
          return (WlwManifestDocument) XmlBeans.getContextTypeLoader().parse( u, WlwManifestDocument.type, null );
        }
        
        /**
         * The options are forwarded unchanged to the context type loader.
         */
        public static WlwManifestDocument parse( java.net.URL u, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (WlwManifestDocument) XmlBeans.getContextTypeLoader().parse( u, WlwManifestDocument.type, options );
        }
        
        public static WlwManifestDocument parse( java.io.InputStream is )
            throws XmlException, java.io.IOException
        {
          // Reads the stream to build the document; closing the stream is left to the caller.
          return (WlwManifestDocument) XmlBeans.getContextTypeLoader().parse( is, WlwManifestDocument.type, null );
        }
        
        /**
         * The options are forwarded unchanged to the context type loader.
         */
        public static WlwManifestDocument parse( java.io.InputStream is, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (WlwManifestDocument) XmlBeans.getContextTypeLoader().parse( is, WlwManifestDocument.type, options );
        }
        
        public static WlwManifestDocument parse( java.io.Reader r )
            throws XmlException, java.io.IOException
        {
          // Character input, so the reader's own decoding decides the text and any encoding
          // declaration in the XML does not change it; closing the reader is left to the caller.
          return (WlwManifestDocument) XmlBeans.getContextTypeLoader().parse( r, WlwManifestDocument.type, null );
        }
        
        /**
         * The options are forwarded unchanged to the context type loader.
         */
        public static WlwManifestDocument parse( java.io.Reader r, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (WlwManifestDocument) XmlBeans.getContextTypeLoader().parse( r, WlwManifestDocument.type, options );
        }
        
        public static WlwManifestDocument parse( org.w3c.dom.Node node )
            throws XmlException
        {
          // Builds the document from an existing DOM node instead of from text.
          return (WlwManifestDocument) XmlBeans.getContextTypeLoader().parse( node, WlwManifestDocument.type, null );
        }
        
        /**
         * The options are forwarded unchanged to the context type loader.
         */
        public static WlwManifestDocument parse( org.w3c.dom.Node node, XmlOptions options )
            throws XmlException
        {
          return (WlwManifestDocument) XmlBeans.getContextTypeLoader().parse( node, WlwManifestDocument.type, options );
        }
        
        public static WlwManifestDocument parse( weblogic.xml.stream.XMLInputStream xis )
            throws XmlException, weblogic.xml.stream.XMLStreamException
        {
          // Parses from a WebLogic XMLInputStream; stream failures surface as XMLStreamException,
          // XML content problems as XmlException.
          return (WlwManifestDocument) XmlBeans.getContextTypeLoader().parse( xis, WlwManifestDocument.type, null );
        }
        
        /**
         * The options are forwarded unchanged to the context type loader.
         */
        public static WlwManifestDocument parse( weblogic.xml.stream.XMLInputStream xis, XmlOptions options )
            throws XmlException, weblogic.xml.stream.XMLStreamException
        {
          return (WlwManifestDocument) XmlBeans.getContextTypeLoader().parse( xis, WlwManifestDocument.type, options );
        }
        
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream( weblogic.xml.stream.XMLInputStream xis )
            throws XmlException, weblogic.xml.stream.XMLStreamException
        {
          // Wraps the given stream so that events read through the returned stream are checked
          // against the wlw-manifest document type; the wrapper is returned, not a parsed
          // document.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, WlwManifestDocument.type, null );
        }
        
        /**
         * The options are forwarded unchanged to the context type loader.
         */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream( weblogic.xml.stream.XMLInputStream xis, XmlOptions options )
            throws XmlException, weblogic.xml.stream.XMLStreamException
        {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, WlwManifestDocument.type, options );
        }
        
        /**
         * The constructor is private so the class serves only as a holder for static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
