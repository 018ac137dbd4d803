/*
 * Maps an XML configuration document onto nested Java objects: the root holds a wlw-manifest
 * element, which holds project elements, and each project holds queue names, a name attribute and
 * top-level-component children. Those components in turn hold optional conversation and
 * subscription tables, external callbacks listing controls, and security roles. Every accessor
 * follows one pattern: take the lock from monitor(), call check_orphaned(), then read or change
 * the underlying store from get_store(), addressing each child element or attribute by a per-class
 * QName constant. Absent single values read as null, indexed access to a missing position throws
 * IndexOutOfBoundsException, and single-value setters find or create the node before writing into
 * it. No class keeps instance fields, so all content lives in the store, and the nested classes
 * only pass their SchemaType up to XmlComplexContentImpl.
 */
package com.bea.wlw.runtime.core.config.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * Wrapper for the document as a whole; its only content is the wlw-manifest element, and all three
 * methods below reach it through the same WLWMANIFEST$0 name.
 */
public class WlwManifestDocumentImpl extends XmlComplexContentImpl 
    implements com.bea.wlw.runtime.core.config.WlwManifestDocument
{

    /**
     * The SchemaType passed in is handed straight to XmlComplexContentImpl, which types this node;
     * nothing else is stored, because the element content lives in the store returned by
     * get_store().
     */
    public WlwManifestDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Qualified name of the root child element, in the configuration namespace; lookups by a name
     * that differs in namespace or local part would find nothing, so this must match the XML
     * exactly.
     */
    private static final QName WLWMANIFEST$0 = 
        new QName("http://www.bea.com/2003/03/wlw/config/", "wlw-manifest");


    public WlwManifest getWlwManifest()
    {
        // The lock from monitor() is held across the lookup and the return, so no other thread
        // using the same monitor can add or remove the element between the two steps; the same
        // guard wraps every accessor in this file.
        synchronized (monitor())
        {
            // Checked before the store is touched, so an object that is no longer attached to its
            // store is rejected before any lookup is attempted.
            check_orphaned();
            WlwManifest target = null;
            // Index 0 means the first wlw-manifest child; if addNewWlwManifest has been called
            // twice, this getter only ever sees the first one.
            target = (WlwManifest)get_store().find_element_user(WLWMANIFEST$0, 0);
            // A missing element is reported as null rather than an exception, so callers must test
            // the result before use.
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }


    /**
     * Find-or-create setter: with no wlw-manifest present it appends one, otherwise it rewrites
     * the first; so repeated calls never add more than the one element they may create.
     */
    public void setWlwManifest(WlwManifest wlwManifest)
    {
        synchronized (monitor())
        {
            check_orphaned();
            WlwManifest target = null;
            target = (WlwManifest)get_store().find_element_user(WLWMANIFEST$0, 0);
            if (target == null)
            {
                // Reached only when the lookup above found nothing, so the element is created
                // exactly once per missing case, just before its content is written.
                target = (WlwManifest)get_store().add_element_user(WLWMANIFEST$0);
            }
            // The node found or created above stays in place in the tree; only its content is
            // replaced with that of the argument.
            target.set(wlwManifest);
        }
    }


    /**
     * Unlike setWlwManifest, this appends without looking for an existing element: with one
     * already present there are two afterwards, and getWlwManifest still returns the first.
     */
    public WlwManifest addNewWlwManifest()
    {
        synchronized (monitor())
        {
            check_orphaned();
            WlwManifest target = null;
            // The new element is returned empty so the caller can fill it in; it is already part
            // of the document when this returns.
            target = (WlwManifest)get_store().add_element_user(WLWMANIFEST$0);
            return target;
        }
    }
    /**
     * An XML wlw-manifest element.
     *
     * This is a complex type.
     */
    public static class WlwManifestImpl extends XmlComplexContentImpl implements com.bea.wlw.runtime.core.config.WlwManifestDocument.WlwManifest
    {

        /**
         * Typed view of the wlw-manifest element; its content is a repeating sequence of project
         * children, handled by the array-style methods below, and the SchemaType is simply passed
         * to the superclass.
         */
        public WlwManifestImpl(SchemaType sType)
        {
            super(sType);
        }

        /**
         * Qualified name shared by every project method in this class, so all of them address the
         * same run of child elements.
         */
        private static final QName PROJECT$0 = 
            new QName("http://www.bea.com/2003/03/wlw/config/", "project");


        public Project[] getProjectArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // A fresh list is filled by find_all_element_users with the project children in
                // document order; with no projects it stays empty.
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(PROJECT$0, targetList);
                // Sized to the list, so the result is a zero-length array, never null, when the
                // manifest has no projects.
                Project[] result = new Project[targetList.size()];
                // Because the array already has exactly the list's size, toArray fills it in place
                // and the returned value is this same array.
                targetList.toArray(result);
                return result;
            }
        }


        public Project getProjectArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                Project target = null;
                // Looks up the i-th project child, counting from 0 in document order; no range
                // check is made before the call, the null result below stands for it.
                target = (Project)get_store().find_element_user(PROJECT$0, i);
                // A null lookup means no project sits at that index; for example with three
                // projects, index 3 finds nothing and the method throws IndexOutOfBoundsException.
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }


        public int sizeOfProjectArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts the project children directly in the store, which avoids building the
                // list and array that getProjectArray would create just to read its length.
                return get_store().count_elements(PROJECT$0);
            }
        }


        public void setProjectArray(Project[] projectArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // The whole run of project children is handed to the inherited arraySetterHelper
                // in one call under the lock, instead of being changed index by index.
                arraySetterHelper(projectArray, PROJECT$0);
            }
        }


        /**
         * Overwrites an existing project only; unlike the single-value setters it never creates
         * one, so a new entry must come from addNewProject or insertNewProject first.
         */
        public void setProjectArray(int i, Project project)
        {
            synchronized (monitor())
            {
                check_orphaned();
                Project target = null;
                target = (Project)get_store().find_element_user(PROJECT$0, i);
                if (target == null)
                {
                    // Thrown when no project exists at i, e.g. i equal to sizeOfProjectArray().
                    throw new IndexOutOfBoundsException();
                }
                target.set(project);
            }
        }


        public Project insertNewProject(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                Project target = null;
                // The new empty project takes position i and the ones from i onward move up by
                // one: with projects A, B, insertNewProject(1) gives A, new, B.
                target = (Project)get_store().insert_element_user(PROJECT$0, i);
                return target;
            }
        }


        public Project addNewProject()
        {
            synchronized (monitor())
            {
                check_orphaned();
                Project target = null;
                // Appends after the last project; the returned element is empty and already
                // attached, so it is filled in afterwards.
                target = (Project)get_store().add_element_user(PROJECT$0);
                return target;
            }
        }


        public void removeProject(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later projects move down by one: removing index 0 from A, B, C leaves B at 0 and
                // C at 1, so a loop that removes by rising index skips every other entry.
                get_store().remove_element(PROJECT$0, i);
            }
        }
        /**
         * An XML project element.
         *
         * This is a complex type.
         */
        public static class ProjectImpl extends XmlComplexContentImpl implements com.bea.wlw.runtime.core.config.WlwManifestDocument.WlwManifest.Project
        {

            /**
             * Typed view of one project element: two single queue-name child elements, a repeating
             * list of top-level-component children and an unqualified name attribute.
             */
            public ProjectImpl(SchemaType sType)
            {
                super(sType);
            }

            /**
             * Element names live in the configuration namespace; each of the three QNames below it
             * is used only by the methods of its own child.
             */
            private static final QName ASYNCREQUESTQUEUE$0 = 
                new QName("http://www.bea.com/2003/03/wlw/config/", "async-request-queue");
            private static final QName ASYNCREQUESTERRORQUEUE$2 = 
                new QName("http://www.bea.com/2003/03/wlw/config/", "async-request-error-queue");
            private static final QName TOPLEVELCOMPONENT$4 = 
                new QName("http://www.bea.com/2003/03/wlw/config/", "top-level-component");
            /**
             * The empty namespace makes this an unqualified attribute, so it matches name="..."
             * written on the project element without a prefix.
             */
            private static final QName NAME$6 = 
                new QName("", "name");


            public String getAsyncRequestQueue()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Only the first async-request-queue element is read; the other getters and
                    // setters here also use index 0, so extra copies in the XML are left alone.
                    target = (SimpleValue)get_store().find_element_user(ASYNCREQUESTQUEUE$0, 0);
                    // Null is returned only when the element is absent, which keeps "not
                    // configured" apart from any text value the element may hold.
                    if (target == null)
                    {
                        return null;
                    }
                    // getStringValue gives the element's text as a plain Java string, dropping the
                    // typed wrapper that xgetAsyncRequestQueue keeps.
                    return target.getStringValue();
                }
            }


            public XmlString xgetAsyncRequestQueue()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // Returns the typed XmlString node itself, or null when the element is absent,
                    // with no conversion of its text.
                    target = (XmlString)get_store().find_element_user(ASYNCREQUESTQUEUE$0, 0);
                    return target;
                }
            }


            public void setAsyncRequestQueue(String asyncRequestQueue)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Find-or-create: the first call on a project without this element appends it,
                    // later calls rewrite its text.
                    target = (SimpleValue)get_store().find_element_user(ASYNCREQUESTQUEUE$0, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(ASYNCREQUESTQUEUE$0);
                    }
                    // The string is passed through to setStringValue as given; no check on it is
                    // made in this method.
                    target.setStringValue(asyncRequestQueue);
                }
            }


            public void xsetAsyncRequestQueue(XmlString asyncRequestQueue)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // Same find-or-create step as the string setter, but the content is copied
                    // from a typed XmlString via set instead of from text.
                    target = (XmlString)get_store().find_element_user(ASYNCREQUESTQUEUE$0, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(ASYNCREQUESTQUEUE$0);
                    }
                    target.set(asyncRequestQueue);
                }
            }


            public String getAsyncRequestErrorQueue()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // The error queue has its own QName, so it is read and written independently
                    // of async-request-queue even though the method bodies match.
                    target = (SimpleValue)get_store().find_element_user(ASYNCREQUESTERRORQUEUE$2, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }


            public XmlString xgetAsyncRequestErrorQueue()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // Typed counterpart of getAsyncRequestErrorQueue; null when the element is
                    // absent.
                    target = (XmlString)get_store().find_element_user(ASYNCREQUESTERRORQUEUE$2, 0);
                    return target;
                }
            }


            public void setAsyncRequestErrorQueue(String asyncRequestErrorQueue)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // As with the request queue, the element is appended on first use and
                    // rewritten afterwards.
                    target = (SimpleValue)get_store().find_element_user(ASYNCREQUESTERRORQUEUE$2, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(ASYNCREQUESTERRORQUEUE$2);
                    }
                    target.setStringValue(asyncRequestErrorQueue);
                }
            }


            public void xsetAsyncRequestErrorQueue(XmlString asyncRequestErrorQueue)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // Typed setter for the error queue, following the same find-or-create order.
                    target = (XmlString)get_store().find_element_user(ASYNCREQUESTERRORQUEUE$2, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(ASYNCREQUESTERRORQUEUE$2);
                    }
                    target.set(asyncRequestErrorQueue);
                }
            }


            public TopLevelComponent[] getTopLevelComponentArray()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Collects every top-level-component child in document order; a project with
                    // none yields a zero-length array.
                    java.util.List targetList = new java.util.ArrayList();
                    get_store().find_all_element_users(TOPLEVELCOMPONENT$4, targetList);
                    TopLevelComponent[] result = new TopLevelComponent[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }


            public TopLevelComponent getTopLevelComponentArray(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    TopLevelComponent target = null;
                    // Indexed lookup from 0; a null result means the index lies outside the
                    // current list and leads to the exception below.
                    target = (TopLevelComponent)get_store().find_element_user(TOPLEVELCOMPONENT$4, i);
                    if (target == null)
                    {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }


            public int sizeOfTopLevelComponentArray()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Count read from the store, useful as the exclusive upper bound for the
                    // indexed methods of this project.
                    return get_store().count_elements(TOPLEVELCOMPONENT$4);
                }
            }


            public void setTopLevelComponentArray(TopLevelComponent[] topLevelComponentArray)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Replaces the run of top-level-component children with the given array
                    // through the inherited helper, in one call under the lock.
                    arraySetterHelper(topLevelComponentArray, TOPLEVELCOMPONENT$4);
                }
            }


            /**
             * Rewrites an existing component in place; an index with no component throws rather
             * than extending the list.
             */
            public void setTopLevelComponentArray(int i, TopLevelComponent topLevelComponent)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    TopLevelComponent target = null;
                    target = (TopLevelComponent)get_store().find_element_user(TOPLEVELCOMPONENT$4, i);
                    if (target == null)
                    {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(topLevelComponent);
                }
            }


            public TopLevelComponent insertNewTopLevelComponent(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    TopLevelComponent target = null;
                    // Inserts an empty component at i and shifts the ones from i onward up by one
                    // position.
                    target = (TopLevelComponent)get_store().insert_element_user(TOPLEVELCOMPONENT$4, i);
                    return target;
                }
            }


            public TopLevelComponent addNewTopLevelComponent()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    TopLevelComponent target = null;
                    // Appends an empty component after the last one and returns it for the caller
                    // to fill.
                    target = (TopLevelComponent)get_store().add_element_user(TOPLEVELCOMPONENT$4);
                    return target;
                }
            }


            public void removeTopLevelComponent(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removing index i shifts the later components down, so indexes read before
                    // the call are stale afterwards.
                    get_store().remove_element(TOPLEVELCOMPONENT$4, i);
                }
            }


            public String getName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Attributes are found by name alone with no index, because an element carries
                    // each attribute at most once.
                    target = (SimpleValue)get_store().find_attribute_user(NAME$6);
                    // Null means the name attribute is absent from this project element.
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }


            public XmlString xgetName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // Returns the attribute's typed node, or null when the attribute is absent.
                    target = (XmlString)get_store().find_attribute_user(NAME$6);
                    return target;
                }
            }


            /**
             * There is no isSet or unset method for name in this class; once set, the attribute
             * can be rewritten here but not removed through this class.
             */
            public void setName(String name)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(NAME$6);
                    if (target == null)
                    {
                        // Created only when missing, so the project never gains a second name
                        // attribute from this setter.
                        target = (SimpleValue)get_store().add_attribute_user(NAME$6);
                    }
                    target.setStringValue(name);
                }
            }


            public void xsetName(XmlString name)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // Typed setter follows the same order: look up, create if absent, then copy
                    // the XmlString content in.
                    target = (XmlString)get_store().find_attribute_user(NAME$6);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_attribute_user(NAME$6);
                    }
                    target.set(name);
                }
            }
            /**
             * An XML top-level-component element.
             *
             * This is a complex type.
             */
            public static class TopLevelComponentImpl extends XmlComplexContentImpl implements com.bea.wlw.runtime.core.config.WlwManifestDocument.WlwManifest.Project.TopLevelComponent
            {

                /**
                 * Typed view of one top-level-component: four optional single child elements, each
                 * with isSet and unset methods, plus four unqualified attributes, two of which can
                 * be removed.
                 */
                public TopLevelComponentImpl(SchemaType sType)
                {
                    super(sType);
                }

                /**
                 * The four child-element names share the configuration namespace; each is used
                 * only by the get, isSet, set, addNew and unset methods of its child.
                 */
                private static final QName CONVERSATIONSTATETABLE$0 = 
                    new QName("http://www.bea.com/2003/03/wlw/config/", "conversation-state-table");
                private static final QName EXTERNALCALLBACKS$2 = 
                    new QName("http://www.bea.com/2003/03/wlw/config/", "external-callbacks");
                private static final QName SECURITYROLES$4 = 
                    new QName("http://www.bea.com/2003/03/wlw/config/", "security-roles");
                private static final QName TOPICSUBSCRIPTIONTABLE$6 = 
                    new QName("http://www.bea.com/2003/03/wlw/config/", "topic-subscription-table");
                /**
                 * The attribute names use the empty namespace, matching class-name,
                 * component-type, run-as-role and run-as-principal written without a prefix.
                 */
                private static final QName CLASSNAME$8 = 
                    new QName("", "class-name");
                private static final QName COMPONENTTYPE$10 = 
                    new QName("", "component-type");
                private static final QName RUNASROLE$12 = 
                    new QName("", "run-as-role");
                private static final QName RUNASPRINCIPAL$14 = 
                    new QName("", "run-as-principal");


                public ConversationStateTable getConversationStateTable()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        ConversationStateTable target = null;
                        // Reads the first conversation-state-table child; the index 0 here matches
                        // the one used by the setter and by unset.
                        target = (ConversationStateTable)get_store().find_element_user(CONVERSATIONSTATETABLE$0, 0);
                        // Null signals that the optional table is absent, the same case in which
                        // isSetConversationStateTable returns false.
                        if (target == null)
                        {
                            return null;
                        }
                        return target;
                    }
                }


                public boolean isSetConversationStateTable()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        // Presence is tested by counting rather than by a lookup; the result is
                        // true as soon as one or more of these elements exist.
                        return get_store().count_elements(CONVERSATIONSTATETABLE$0) != 0;
                    }
                }


                public void setConversationStateTable(ConversationStateTable conversationStateTable)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        ConversationStateTable target = null;
                        // Find-or-create: the table element is appended only if absent, then its
                        // content is replaced by the argument's.
                        target = (ConversationStateTable)get_store().find_element_user(CONVERSATIONSTATETABLE$0, 0);
                        if (target == null)
                        {
                            target = (ConversationStateTable)get_store().add_element_user(CONVERSATIONSTATETABLE$0);
                        }
                        target.set(conversationStateTable);
                    }
                }


                public ConversationStateTable addNewConversationStateTable()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        ConversationStateTable target = null;
                        // Appends without checking for an existing table; after two calls there
                        // are two, and getConversationStateTable still returns the first.
                        target = (ConversationStateTable)get_store().add_element_user(CONVERSATIONSTATETABLE$0);
                        return target;
                    }
                }


                public void unsetConversationStateTable()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        // Removes only the element at index 0; if addNew was called twice, one
                        // table remains and isSetConversationStateTable still reports true.
                        get_store().remove_element(CONVERSATIONSTATETABLE$0, 0);
                    }
                }


                public ExternalCallbacks getExternalCallbacks()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        ExternalCallbacks target = null;
                        // First external-callbacks child, or null below when there is none.
                        target = (ExternalCallbacks)get_store().find_element_user(EXTERNALCALLBACKS$2, 0);
                        if (target == null)
                        {
                            return null;
                        }
                        return target;
                    }
                }


                public boolean isSetExternalCallbacks()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        // True when at least one external-callbacks element exists, counted in the
                        // store.
                        return get_store().count_elements(EXTERNALCALLBACKS$2) != 0;
                    }
                }


                public void setExternalCallbacks(ExternalCallbacks externalCallbacks)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        ExternalCallbacks target = null;
                        // Same find-or-create order as the other optional children: look up index
                        // 0, append if absent, then copy the argument's content in.
                        target = (ExternalCallbacks)get_store().find_element_user(EXTERNALCALLBACKS$2, 0);
                        if (target == null)
                        {
                            target = (ExternalCallbacks)get_store().add_element_user(EXTERNALCALLBACKS$2);
                        }
                        target.set(externalCallbacks);
                    }
                }


                public ExternalCallbacks addNewExternalCallbacks()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        ExternalCallbacks target = null;
                        // Appends a fresh, empty external-callbacks element whether or not one is
                        // already present.
                        target = (ExternalCallbacks)get_store().add_element_user(EXTERNALCALLBACKS$2);
                        return target;
                    }
                }


                public void unsetExternalCallbacks()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        // Removes the first external-callbacks element only; any later copy moves
                        // to index 0.
                        get_store().remove_element(EXTERNALCALLBACKS$2, 0);
                    }
                }


                public SecurityRoles getSecurityRoles()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SecurityRoles target = null;
                        // First security-roles child, with null returned when absent.
                        target = (SecurityRoles)get_store().find_element_user(SECURITYROLES$4, 0);
                        if (target == null)
                        {
                            return null;
                        }
                        return target;
                    }
                }


                public boolean isSetSecurityRoles()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        // Counts security-roles children; zero means unset.
                        return get_store().count_elements(SECURITYROLES$4) != 0;
                    }
                }


                public void setSecurityRoles(SecurityRoles securityRoles)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SecurityRoles target = null;
                        // Looks up index 0 and creates the element if missing before writing the
                        // argument's content into it.
                        target = (SecurityRoles)get_store().find_element_user(SECURITYROLES$4, 0);
                        if (target == null)
                        {
                            target = (SecurityRoles)get_store().add_element_user(SECURITYROLES$4);
                        }
                        target.set(securityRoles);
                    }
                }


                public SecurityRoles addNewSecurityRoles()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SecurityRoles target = null;
                        // Unconditional append of an empty security-roles element, returned for
                        // the caller to fill with role names.
                        target = (SecurityRoles)get_store().add_element_user(SECURITYROLES$4);
                        return target;
                    }
                }


                public void unsetSecurityRoles()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        // Removes index 0 only, so a single call undoes a single prior add.
                        get_store().remove_element(SECURITYROLES$4, 0);
                    }
                }


                public TopicSubscriptionTable getTopicSubscriptionTable()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        TopicSubscriptionTable target = null;
                        // First topic-subscription-table child, or null when none exists.
                        target = (TopicSubscriptionTable)get_store().find_element_user(TOPICSUBSCRIPTIONTABLE$6, 0);
                        if (target == null)
                        {
                            return null;
                        }
                        return target;
                    }
                }


                public boolean isSetTopicSubscriptionTable()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        // True when one or more topic-subscription-table elements are present.
                        return get_store().count_elements(TOPICSUBSCRIPTIONTABLE$6) != 0;
                    }
                }


                public void setTopicSubscriptionTable(TopicSubscriptionTable topicSubscriptionTable)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        TopicSubscriptionTable target = null;
                        // Creates the table element only when absent, then replaces its content
                        // with the argument's.
                        target = (TopicSubscriptionTable)get_store().find_element_user(TOPICSUBSCRIPTIONTABLE$6, 0);
                        if (target == null)
                        {
                            target = (TopicSubscriptionTable)get_store().add_element_user(TOPICSUBSCRIPTIONTABLE$6);
                        }
                        target.set(topicSubscriptionTable);
                    }
                }


                public TopicSubscriptionTable addNewTopicSubscriptionTable()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        TopicSubscriptionTable target = null;
                        // Appends an empty table element without checking for an existing one.
                        target = (TopicSubscriptionTable)get_store().add_element_user(TOPICSUBSCRIPTIONTABLE$6);
                        return target;
                    }
                }


                public void unsetTopicSubscriptionTable()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        // Removes only the first table element.
                        get_store().remove_element(TOPICSUBSCRIPTIONTABLE$6, 0);
                    }
                }


                public String getClassName()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        // Looks up the class-name attribute; unlike run-as-role, this class offers
                        // no isSet or unset for it, so absence is detected by the null below.
                        target = (SimpleValue)get_store().find_attribute_user(CLASSNAME$8);
                        if (target == null)
                        {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }


                public XmlString xgetClassName()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_attribute_user(CLASSNAME$8);
                        return target;
                    }
                }


                /**
                 * Creates the class-name attribute on first use and rewrites it afterwards; it
                 * cannot be removed through this class.
                 */
                public void setClassName(String className)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_attribute_user(CLASSNAME$8);
                        if (target == null)
                        {
                            target = (SimpleValue)get_store().add_attribute_user(CLASSNAME$8);
                        }
                        target.setStringValue(className);
                    }
                }


                public void xsetClassName(XmlString className)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        // Typed setter: look up, create if missing, then copy the XmlString
                        // content into the attribute.
                        target = (XmlString)get_store().find_attribute_user(CLASSNAME$8);
                        if (target == null)
                        {
                            target = (XmlString)get_store().add_attribute_user(CLASSNAME$8);
                        }
                        target.set(className);
                    }
                }


                public com.bea.wlw.runtime.core.config.WlwComponentType.Enum getComponentType()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        // The component-type attribute is looked up as a SimpleValue so its text
                        // can be read as an enumeration value below.
                        target = (SimpleValue)get_store().find_attribute_user(COMPONENTTYPE$10);
                        if (target == null)
                        {
                            return null;
                        }
                        // getEnumValue maps the attribute's value to an enumeration constant,
                        // which is cast to WlwComponentType.Enum; the cast only holds when the
                        // store types this attribute as WlwComponentType.
                        return (com.bea.wlw.runtime.core.config.WlwComponentType.Enum)target.getEnumValue();
                    }
                }


                public com.bea.wlw.runtime.core.config.WlwComponentType xgetComponentType()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.wlw.runtime.core.config.WlwComponentType target = null;
                        // Returns the attribute typed as WlwComponentType, or null when it is
                        // absent, without turning it into an enum constant.
                        target = (com.bea.wlw.runtime.core.config.WlwComponentType)get_store().find_attribute_user(COMPONENTTYPE$10);
                        return target;
                    }
                }


                public void setComponentType(com.bea.wlw.runtime.core.config.WlwComponentType.Enum componentType)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_attribute_user(COMPONENTTYPE$10);
                        if (target == null)
                        {
                            // Created on first use, like the other attributes, before the enum
                            // value is written.
                            target = (SimpleValue)get_store().add_attribute_user(COMPONENTTYPE$10);
                        }
                        // setEnumValue stores the constant as the attribute's value, the reverse
                        // of getEnumValue in getComponentType.
                        target.setEnumValue(componentType);
                    }
                }


                public void xsetComponentType(com.bea.wlw.runtime.core.config.WlwComponentType componentType)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.wlw.runtime.core.config.WlwComponentType target = null;
                        // Typed setter for component-type: same look-up, create and copy order as
                        // the other attribute setters.
                        target = (com.bea.wlw.runtime.core.config.WlwComponentType)get_store().find_attribute_user(COMPONENTTYPE$10);
                        if (target == null)
                        {
                            target = (com.bea.wlw.runtime.core.config.WlwComponentType)get_store().add_attribute_user(COMPONENTTYPE$10);
                        }
                        target.set(componentType);
                    }
                }


                public String getRunAsRole()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        // run-as-role is optional; null here is the same case in which
                        // isSetRunAsRole returns false.
                        target = (SimpleValue)get_store().find_attribute_user(RUNASROLE$12);
                        if (target == null)
                        {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }


                public XmlString xgetRunAsRole()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_attribute_user(RUNASROLE$12);
                        return target;
                    }
                }


                public boolean isSetRunAsRole()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        // Presence of an attribute is tested by a null check on the lookup,
                        // whereas the optional child elements above use count_elements.
                        return get_store().find_attribute_user(RUNASROLE$12) != null;
                    }
                }


                public void setRunAsRole(String runAsRole)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_attribute_user(RUNASROLE$12);
                        if (target == null)
                        {
                            // Created only when missing, so an attribute removed by unsetRunAsRole
                            // is added back by the next set.
                            target = (SimpleValue)get_store().add_attribute_user(RUNASROLE$12);
                        }
                        target.setStringValue(runAsRole);
                    }
                }


                public void xsetRunAsRole(XmlString runAsRole)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        // Typed setter with the same find-or-create order.
                        target = (XmlString)get_store().find_attribute_user(RUNASROLE$12);
                        if (target == null)
                        {
                            target = (XmlString)get_store().add_attribute_user(RUNASROLE$12);
                        }
                        target.set(runAsRole);
                    }
                }


                public void unsetRunAsRole()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        // Removes the attribute entirely, after which getRunAsRole returns null
                        // and isSetRunAsRole returns false.
                        get_store().remove_attribute(RUNASROLE$12);
                    }
                }


                public String getRunAsPrincipal()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        // run-as-principal is optional in the same way as run-as-role, and absence
                        // reads as null.
                        target = (SimpleValue)get_store().find_attribute_user(RUNASPRINCIPAL$14);
                        if (target == null)
                        {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }


                public XmlString xgetRunAsPrincipal()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_attribute_user(RUNASPRINCIPAL$14);
                        return target;
                    }
                }


                public boolean isSetRunAsPrincipal()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        // True only when the run-as-principal attribute is present on this
                        // element.
                        return get_store().find_attribute_user(RUNASPRINCIPAL$14) != null;
                    }
                }


                public void setRunAsPrincipal(String runAsPrincipal)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_attribute_user(RUNASPRINCIPAL$14);
                        if (target == null)
                        {
                            // Appended only on first use, then the text is written.
                            target = (SimpleValue)get_store().add_attribute_user(RUNASPRINCIPAL$14);
                        }
                        target.setStringValue(runAsPrincipal);
                    }
                }


                public void xsetRunAsPrincipal(XmlString runAsPrincipal)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        // Typed setter for run-as-principal, creating the attribute when absent.
                        target = (XmlString)get_store().find_attribute_user(RUNASPRINCIPAL$14);
                        if (target == null)
                        {
                            target = (XmlString)get_store().add_attribute_user(RUNASPRINCIPAL$14);
                        }
                        target.set(runAsPrincipal);
                    }
                }


                public void unsetRunAsPrincipal()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        // Drops the attribute so that later reads return null until a setter adds
                        // it again.
                        get_store().remove_attribute(RUNASPRINCIPAL$14);
                    }
                }
                /**
                 * An XML conversation-state-table element.
                 *
                 * This is a complex type.
                 */
                public static class ConversationStateTableImpl extends XmlComplexContentImpl implements com.bea.wlw.runtime.core.config.WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ConversationStateTable
                {

                    /**
                     * Typed view of a conversation-state-table element, whose only content handled
                     * here is the unqualified table-name attribute.
                     */
                    public ConversationStateTableImpl(SchemaType sType)
                    {
                        super(sType);
                    }

                    /**
                     * Unqualified attribute name; TopicSubscriptionTableImpl declares a constant
                     * with the same QName for its own element.
                     */
                    private static final QName TABLENAME$0 = 
                        new QName("", "table-name");


                    public String getTableName()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Null from the lookup means the table-name attribute is absent, which
                            // is returned as null instead of an empty string.
                            target = (SimpleValue)get_store().find_attribute_user(TABLENAME$0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }


                    public XmlString xgetTableName()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            // Typed node of table-name, or null when absent.
                            target = (XmlString)get_store().find_attribute_user(TABLENAME$0);
                            return target;
                        }
                    }


                    public void setTableName(String tableName)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Find-or-create: the attribute is added the first time and rewritten
                            // later.
                            target = (SimpleValue)get_store().find_attribute_user(TABLENAME$0);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(TABLENAME$0);
                            }
                            target.setStringValue(tableName);
                        }
                    }


                    public void xsetTableName(XmlString tableName)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            // Typed setter with the same look-up, create and copy order.
                            target = (XmlString)get_store().find_attribute_user(TABLENAME$0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_attribute_user(TABLENAME$0);
                            }
                            target.set(tableName);
                        }
                    }
                }
                /**
                 * An XML external-callbacks element.
                 *
                 * This is a complex type.
                 */
                public static class ExternalCallbacksImpl extends XmlComplexContentImpl implements com.bea.wlw.runtime.core.config.WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks
                {

                    /**
                     * Typed view of an external-callbacks element, which holds a repeating list of
                     * control children handled by index.
                     */
                    public ExternalCallbacksImpl(SchemaType sType)
                    {
                        super(sType);
                    }

                    /**
                     * Qualified name of the repeating control child, used by every method of this
                     * class.
                     */
                    private static final QName CONTROL$0 = 
                        new QName("http://www.bea.com/2003/03/wlw/config/", "control");


                    public Control[] getControlArray()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Collects all control children in document order; an element with no
                            // controls yields a zero-length array.
                            java.util.List targetList = new java.util.ArrayList();
                            get_store().find_all_element_users(CONTROL$0, targetList);
                            Control[] result = new Control[targetList.size()];
                            targetList.toArray(result);
                            return result;
                        }
                    }


                    public Control getControlArray(int i)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            Control target = null;
                            // Index counts from 0; a missing position gives null and the exception
                            // below.
                            target = (Control)get_store().find_element_user(CONTROL$0, i);
                            if (target == null)
                            {
                                throw new IndexOutOfBoundsException();
                            }
                            return target;
                        }
                    }


                    public int sizeOfControlArray()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Count of control children, the exclusive upper bound for the indexed
                            // methods.
                            return get_store().count_elements(CONTROL$0);
                        }
                    }


                    public void setControlArray(Control[] controlArray)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Replaces the whole list of controls through the inherited helper in
                            // one call.
                            arraySetterHelper(controlArray, CONTROL$0);
                        }
                    }


                    public void setControlArray(int i, Control control)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            Control target = null;
                            // Rewrites an existing control only; it never extends the list.
                            target = (Control)get_store().find_element_user(CONTROL$0, i);
                            if (target == null)
                            {
                                throw new IndexOutOfBoundsException();
                            }
                            target.set(control);
                        }
                    }


                    public Control insertNewControl(int i)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            Control target = null;
                            // Inserts an empty control at i, moving the ones from i onward up by
                            // one.
                            target = (Control)get_store().insert_element_user(CONTROL$0, i);
                            return target;
                        }
                    }


                    public Control addNewControl()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            Control target = null;
                            // Appends an empty control at the end for the caller to fill.
                            target = (Control)get_store().add_element_user(CONTROL$0);
                            return target;
                        }
                    }


                    public void removeControl(int i)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Later controls move down by one after the removal.
                            get_store().remove_element(CONTROL$0, i);
                        }
                    }
                    /**
                     * An XML control element.
                     *
                     * This is a complex type.
                     */
                    public static class ControlImpl extends XmlComplexContentImpl implements com.bea.wlw.runtime.core.config.WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks.Control
                    {

                        /**
                         * Typed view of one control element: a repeating list of role-name string
                         * elements plus an unqualified control-path attribute.
                         */
                        public ControlImpl(SchemaType sType)
                        {
                            super(sType);
                        }

                        /**
                         * role-name children are qualified in the configuration namespace, while
                         * control-path below is an unqualified attribute.
                         */
                        private static final QName ROLENAME$0 = 
                            new QName("http://www.bea.com/2003/03/wlw/config/", "role-name");
                        private static final QName CONTROLPATH$2 = 
                            new QName("", "control-path");


                        public String[] getRoleNameArray()
                        {
                            synchronized (monitor())
                            {
                                check_orphaned();
                                java.util.List targetList = new java.util.ArrayList();
                                // Collects every role-name child in document order before their
                                // text is read out.
                                get_store().find_all_element_users(ROLENAME$0, targetList);
                                String[] result = new String[targetList.size()];
                                // Each element's text is copied into a new String array, so
                                // editing the returned array does not change the document;
                                // setRoleNameArray does that.
                                for (int i = 0, len = targetList.size() ; i < len ; i++)
                                {
                                    result[i] = ((SimpleValue)targetList.get(i)).getStringValue();
                                }
                                return result;
                            }
                        }


                        public String getRoleNameArray(int i)
                        {
                            synchronized (monitor())
                            {
                                check_orphaned();
                                SimpleValue target = null;
                                // Reads the text of the i-th role name; a missing index gives null
                                // and the exception below.
                                target = (SimpleValue)get_store().find_element_user(ROLENAME$0, i);
                                if (target == null)
                                {
                                    throw new IndexOutOfBoundsException();
                                }
                                return target.getStringValue();
                            }
                        }


                        public XmlString[] xgetRoleNameArray()
                        {
                            synchronized (monitor())
                            {
                                check_orphaned();
                                java.util.List targetList = new java.util.ArrayList();
                                // Returns the typed XmlString nodes instead of their text, sized
                                // exactly to the number found.
                                get_store().find_all_element_users(ROLENAME$0, targetList);
                                XmlString[] result = new XmlString[targetList.size()];
                                targetList.toArray(result);
                                return result;
                            }
                        }


                        public XmlString xgetRoleNameArray(int i)
                        {
                            synchronized (monitor())
                            {
                                check_orphaned();
                                XmlString target = null;
                                // Typed indexed lookup; it throws instead of returning null when
                                // no role name sits at i.
                                target = (XmlString)get_store().find_element_user(ROLENAME$0, i);
                                if (target == null)
                                {
                                    throw new IndexOutOfBoundsException();
                                }
                                return target;
                            }
                        }


                        public int sizeOfRoleNameArray()
                        {
                            synchronized (monitor())
                            {
                                check_orphaned();
                                // Number of role-name children, read from the store.
                                return get_store().count_elements(ROLENAME$0);
                            }
                        }


                        public void setRoleNameArray(String[] roleNameArray)
                        {
                            synchronized (monitor())
                            {
                                check_orphaned();
                                // Hands the string array to the inherited helper, which rewrites
                                // the role-name children as a whole.
                                arraySetterHelper(roleNameArray, ROLENAME$0);
                            }
                        }


                        public void setRoleNameArray(int i, String roleName)
                        {
                            synchronized (monitor())
                            {
                                check_orphaned();
                                SimpleValue target = null;
                                // Overwrites the text of an existing role name; an index with no
                                // element throws instead of appending.
                                target = (SimpleValue)get_store().find_element_user(ROLENAME$0, i);
                                if (target == null)
                                {
                                    throw new IndexOutOfBoundsException();
                                }
                                target.setStringValue(roleName);
                            }
                        }


                        public void xsetRoleNameArray(XmlString[] roleNameArray)
                        {
                            synchronized (monitor())
                            {
                                check_orphaned();
                                // Same bulk replacement as setRoleNameArray, but taking typed
                                // XmlString values instead of plain strings.
                                arraySetterHelper(roleNameArray, ROLENAME$0);
                            }
                        }


                        public void xsetRoleNameArray(int i, XmlString roleName)
                        {
                            synchronized (monitor())
                            {
                                check_orphaned();
                                XmlString target = null;
                                // Typed indexed setter; it copies the argument's content into the
                                // role name already at i.
                                target = (XmlString)get_store().find_element_user(ROLENAME$0, i);
                                if (target == null)
                                {
                                    throw new IndexOutOfBoundsException();
                                }
                                target.set(roleName);
                            }
                        }


                        public void insertRoleName(int i, String roleName)
                        {
                            synchronized (monitor())
                            {
                                check_orphaned();
                                // The empty element is inserted at i and its text written in the
                                // same locked block, so no other thread using this monitor sees it
                                // without a value.
                                SimpleValue target = 
                                (SimpleValue)get_store().insert_element_user(ROLENAME$0, i);
                                target.setStringValue(roleName);
                            }
                        }


                        public void addRoleName(String roleName)
                        {
                            synchronized (monitor())
                            {
                                check_orphaned();
                                SimpleValue target = null;
                                // Appends a new role name and sets its text under the same lock.
                                target = (SimpleValue)get_store().add_element_user(ROLENAME$0);
                                target.setStringValue(roleName);
                            }
                        }


                        public void removeRoleName(int i)
                        {
                            synchronized (monitor())
                            {
                                check_orphaned();
                                // Later role names shift down by one after this removal.
                                get_store().remove_element(ROLENAME$0, i);
                            }
                        }


                        public String getControlPath()
                        {
                            synchronized (monitor())
                            {
                                check_orphaned();
                                SimpleValue target = null;
                                // control-path is read as an attribute; null means it is absent.
                                target = (SimpleValue)get_store().find_attribute_user(CONTROLPATH$2);
                                if (target == null)
                                {
                                    return null;
                                }
                                return target.getStringValue();
                            }
                        }


                        public XmlString xgetControlPath()
                        {
                            synchronized (monitor())
                            {
                                check_orphaned();
                                XmlString target = null;
                                // Typed node of control-path, or null when it is absent.
                                target = (XmlString)get_store().find_attribute_user(CONTROLPATH$2);
                                return target;
                            }
                        }


                        public void setControlPath(String controlPath)
                        {
                            synchronized (monitor())
                            {
                                check_orphaned();
                                SimpleValue target = null;
                                // Creates control-path the first time and rewrites it afterwards;
                                // there is no unset for it here.
                                target = (SimpleValue)get_store().find_attribute_user(CONTROLPATH$2);
                                if (target == null)
                                {
                                    target = (SimpleValue)get_store().add_attribute_user(CONTROLPATH$2);
                                }
                                target.setStringValue(controlPath);
                            }
                        }


                        public void xsetControlPath(XmlString controlPath)
                        {
                            synchronized (monitor())
                            {
                                check_orphaned();
                                XmlString target = null;
                                // Typed setter following the same find-or-create order.
                                target = (XmlString)get_store().find_attribute_user(CONTROLPATH$2);
                                if (target == null)
                                {
                                    target = (XmlString)get_store().add_attribute_user(CONTROLPATH$2);
                                }
                                target.set(controlPath);
                            }
                        }
                    }
                }
                /**
                 * An XML security-roles element.
                 *
                 * This is a complex type.
                 */
                public static class SecurityRolesImpl extends XmlComplexContentImpl implements com.bea.wlw.runtime.core.config.WlwManifestDocument.WlwManifest.Project.TopLevelComponent.SecurityRoles
                {

                    /**
                     * Typed view of a security-roles element; it handles role-name children the
                     * same way ControlImpl does, but has no attribute.
                     */
                    public SecurityRolesImpl(SchemaType sType)
                    {
                        super(sType);
                    }

                    /**
                     * Has its own role-name constant with the same QName as the one in
                     * ControlImpl; each class only uses its own.
                     */
                    private static final QName ROLENAME$0 = 
                        new QName("http://www.bea.com/2003/03/wlw/config/", "role-name");


                    public String[] getRoleNameArray()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            java.util.List targetList = new java.util.ArrayList();
                            // Gathers all role-name children in document order; none gives a
                            // zero-length array.
                            get_store().find_all_element_users(ROLENAME$0, targetList);
                            String[] result = new String[targetList.size()];
                            // Copies each element's text into the new array, so the array is
                            // detached from later edits to the document.
                            for (int i = 0, len = targetList.size() ; i < len ; i++)
                            {
                                result[i] = ((SimpleValue)targetList.get(i)).getStringValue();
                            }
                            return result;
                        }
                    }


                    public String getRoleNameArray(int i)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Indexed read of one role name's text, throwing when there is no
                            // element at i.
                            target = (SimpleValue)get_store().find_element_user(ROLENAME$0, i);
                            if (target == null)
                            {
                                throw new IndexOutOfBoundsException();
                            }
                            return target.getStringValue();
                        }
                    }


                    public XmlString[] xgetRoleNameArray()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            java.util.List targetList = new java.util.ArrayList();
                            // Typed nodes for all role names, in document order.
                            get_store().find_all_element_users(ROLENAME$0, targetList);
                            XmlString[] result = new XmlString[targetList.size()];
                            targetList.toArray(result);
                            return result;
                        }
                    }


                    public XmlString xgetRoleNameArray(int i)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            // Typed indexed lookup; null from the store becomes
                            // IndexOutOfBoundsException.
                            target = (XmlString)get_store().find_element_user(ROLENAME$0, i);
                            if (target == null)
                            {
                                throw new IndexOutOfBoundsException();
                            }
                            return target;
                        }
                    }


                    public int sizeOfRoleNameArray()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Count of role names, the exclusive upper bound for the indexed
                            // methods.
                            return get_store().count_elements(ROLENAME$0);
                        }
                    }


                    public void setRoleNameArray(String[] roleNameArray)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Bulk replacement of all role names from plain strings through the
                            // inherited helper.
                            arraySetterHelper(roleNameArray, ROLENAME$0);
                        }
                    }


                    public void setRoleNameArray(int i, String roleName)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Rewrites an existing role name only; it never appends.
                            target = (SimpleValue)get_store().find_element_user(ROLENAME$0, i);
                            if (target == null)
                            {
                                throw new IndexOutOfBoundsException();
                            }
                            target.setStringValue(roleName);
                        }
                    }


                    public void xsetRoleNameArray(XmlString[] roleNameArray)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Bulk replacement from typed XmlString values.
                            arraySetterHelper(roleNameArray, ROLENAME$0);
                        }
                    }


                    public void xsetRoleNameArray(int i, XmlString roleName)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            // Copies the typed value into the role name already at i, throwing
                            // when none exists there.
                            target = (XmlString)get_store().find_element_user(ROLENAME$0, i);
                            if (target == null)
                            {
                                throw new IndexOutOfBoundsException();
                            }
                            target.set(roleName);
                        }
                    }


                    public void insertRoleName(int i, String roleName)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Insert and text write happen inside one locked block, so the new
                            // role name never appears empty to another thread using this monitor.
                            SimpleValue target = 
                            (SimpleValue)get_store().insert_element_user(ROLENAME$0, i);
                            target.setStringValue(roleName);
                        }
                    }


                    public void addRoleName(String roleName)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Appends a role name at the end, then writes its text.
                            target = (SimpleValue)get_store().add_element_user(ROLENAME$0);
                            target.setStringValue(roleName);
                        }
                    }


                    public void removeRoleName(int i)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            // Removes the role name at i and shifts the later ones down.
                            get_store().remove_element(ROLENAME$0, i);
                        }
                    }
                }
                /**
                 * An XML topic-subscription-table element.
                 *
                 * This is a complex type.
                 */
                public static class TopicSubscriptionTableImpl extends XmlComplexContentImpl implements com.bea.wlw.runtime.core.config.WlwManifestDocument.WlwManifest.Project.TopLevelComponent.TopicSubscriptionTable
                {

                    /**
                     * Typed view of a topic-subscription-table element; like the conversation
                     * table it exposes only the table-name attribute.
                     */
                    public TopicSubscriptionTableImpl(SchemaType sType)
                    {
                        super(sType);
                    }

                    /**
                     * Unqualified attribute name, declared separately from the identical constant
                     * in ConversationStateTableImpl.
                     */
                    private static final QName TABLENAME$0 = 
                        new QName("", "table-name");


                    public String getTableName()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Null from the lookup means table-name is absent, and null is
                            // returned.
                            target = (SimpleValue)get_store().find_attribute_user(TABLENAME$0);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }


                    public XmlString xgetTableName()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            // Typed node of table-name, or null when absent.
                            target = (XmlString)get_store().find_attribute_user(TABLENAME$0);
                            return target;
                        }
                    }


                    public void setTableName(String tableName)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            // Find-or-create: the attribute is added on first use and rewritten
                            // later.
                            target = (SimpleValue)get_store().find_attribute_user(TABLENAME$0);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(TABLENAME$0);
                            }
                            target.setStringValue(tableName);
                        }
                    }


                    public void xsetTableName(XmlString tableName)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            // Typed setter with the same order: look up, create if absent, then
                            // copy the value in.
                            target = (XmlString)get_store().find_attribute_user(TABLENAME$0);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_attribute_user(TABLENAME$0);
                            }
                            target.set(tableName);
                        }
                    }
                }
            }
        }
    }
}
