/*
 * Typed XmlBeans accessors for a weblogic-web-app XML document. The outer class wraps the document
 * node and its single root child. Nested static classes wrap each complex element below it: role
 * assignments, reference, session, JSP, container, charset, servlet, init-as and destroy-as
 * descriptors and their children. Every non-constructor method follows one pattern: it takes the
 * lock from monitor(), calls check_orphaned(), and then reads or changes child elements in the
 * backing store by unqualified QName, using find_element_user, add_element_user,
 * insert_element_user, remove_element, count_elements, find_all_element_users or
 * arraySetterHelper. Single-valued children are always addressed at index 0 and repeated children
 * by a caller-supplied index. String leaves go through SimpleValue or XmlString, and complex
 * children are written with set().
 */
package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.WeblogicWebAppDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;
import java.util.ArrayList;
import java.util.List;
import javax.xml.namespace.QName;
import com.bea.xml.XmlObject;

/**
 * Wraps the document node, whose only modelled child is the weblogic-web-app root, reached through
 * the three accessors below. The class has no instance fields, so all state lives in the inherited
 * store and each call reads it again.
 */
public class WeblogicWebAppDocumentImpl extends XmlComplexContentImpl implements WeblogicWebAppDocument
{
    
    /**
     * Hands the supplied schema type to XmlComplexContentImpl; nothing else is initialised, so an
     * instance has no state of its own until its store holds elements.
     */
    public WeblogicWebAppDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Root element name with an empty namespace URI. QName equality compares the namespace as well
     * as the local part, so only a root element with no namespace and this local name matches.
     */
    private static final javax.xml.namespace.QName WEBLOGICWEBAPP$0 = 
        new javax.xml.namespace.QName("", "weblogic-web-app");
    
    
    /**
     * Gets the "weblogic-web-app" element
     */
    public WeblogicWebAppDocument.WeblogicWebApp getWeblogicWebApp()
    {
        // Each accessor in this file runs inside the lock returned by monitor(), so the lookup and
        // any write that follows cannot interleave with another call that holds the same monitor.
        synchronized (monitor())
        {
            // check_orphaned() runs before get_store() on every path, so calls on an object that
            // no longer belongs to a document fail here before the store is touched.
            check_orphaned();
            WeblogicWebAppDocument.WeblogicWebApp target = null;
            // Looks up the first element with the root name; the store returns null when no such
            // element exists.
            target = (WeblogicWebAppDocument.WeblogicWebApp)get_store().find_element_user(WEBLOGICWEBAPP$0, 0);
            // A missing root is passed back as null rather than created, so code reading a fresh
            // document must test for null or call addNewWeblogicWebApp first.
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "weblogic-web-app" element
     */
    public void setWeblogicWebApp(WeblogicWebAppDocument.WeblogicWebApp weblogicWebApp)
    {
        synchronized (monitor())
        {
            // Same orphan check as the getter, so a setter on a detached object fails before
            // anything is written.
            check_orphaned();
            WeblogicWebAppDocument.WeblogicWebApp target = null;
            // Reuses the first existing root element if there is one, so calling this setter twice
            // still leaves a single weblogic-web-app element.
            target = (WeblogicWebAppDocument.WeblogicWebApp)get_store().find_element_user(WEBLOGICWEBAPP$0, 0);
            if (target == null)
            {
                // Reached only for a document with no root element yet: one is added here and
                // filled on the next line.
                target = (WeblogicWebAppDocument.WeblogicWebApp)get_store().add_element_user(WEBLOGICWEBAPP$0);
            }
            // set() copies the argument's content into the stored element and replaces what it
            // held before; the argument object itself is not placed into the tree.
            target.set(weblogicWebApp);
        }
    }
    
    /**
     * Appends and returns a new empty "weblogic-web-app" element
     */
    public WeblogicWebAppDocument.WeblogicWebApp addNewWeblogicWebApp()
    {
        synchronized (monitor())
        {
            check_orphaned();
            WeblogicWebAppDocument.WeblogicWebApp target = null;
            // add_element_user adds a new element without checking for an existing one; if a root
            // already exists the document gains a second one, and getWeblogicWebApp keeps
            // returning the first.
            target = (WeblogicWebAppDocument.WeblogicWebApp)get_store().add_element_user(WEBLOGICWEBAPP$0);
            return target;
        }
    }
    /**
     * An XML weblogic-web-app(@).
     *
     * This is a complex type.
     */
    public static class WeblogicWebAppImpl extends XmlComplexContentImpl implements WeblogicWebAppDocument.WeblogicWebApp
    {
        
        /**
         * Passes the schema type to XmlComplexContentImpl; the nested element types further down
         * are separate classes, each with a constructor of the same shape.
         */
        public WeblogicWebAppImpl(SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Single optional string child: read at index 0 through SimpleValue, with isSet and unset
         * support.
         */
        private static final javax.xml.namespace.QName DESCRIPTION$0 = 
            new javax.xml.namespace.QName("", "description");
        /**
         * Single optional string child, handled exactly like description but under its own name.
         */
        private static final javax.xml.namespace.QName WEBLOGICVERSION$2 = 
            new javax.xml.namespace.QName("", "weblogic-version");
        /**
         * Repeated complex child, reached by caller index or as a whole array, never at a fixed
         * index.
         */
        private static final javax.xml.namespace.QName SECURITYROLEASSIGNMENT$4 = 
            new javax.xml.namespace.QName("", "security-role-assignment");
        /**
         * Repeated complex child with the same seven array accessors as security-role-assignment.
         */
        private static final javax.xml.namespace.QName RUNASROLEASSIGNMENT$6 = 
            new javax.xml.namespace.QName("", "run-as-role-assignment");
        /**
         * Single complex child; its setter copies into index 0 and its addNew method adds another
         * element.
         */
        private static final javax.xml.namespace.QName REFERENCEDESCRIPTOR$8 = 
            new javax.xml.namespace.QName("", "reference-descriptor");
        /**
         * Single complex child whose repeated session-param entries are handled by
         * SessionDescriptorImpl.
         */
        private static final javax.xml.namespace.QName SESSIONDESCRIPTOR$10 = 
            new javax.xml.namespace.QName("", "session-descriptor");
        /**
         * Single complex child whose repeated jsp-param entries are handled by JspDescriptorImpl.
         */
        private static final javax.xml.namespace.QName JSPDESCRIPTOR$12 = 
            new javax.xml.namespace.QName("", "jsp-descriptor");
        /**
         * Single string child, returned as stored text with no interpretation.
         */
        private static final javax.xml.namespace.QName AUTHFILTER$14 = 
            new javax.xml.namespace.QName("", "auth-filter");
        /**
         * Single complex child whose many settings are handled by ContainerDescriptorImpl.
         */
        private static final javax.xml.namespace.QName CONTAINERDESCRIPTOR$16 = 
            new javax.xml.namespace.QName("", "container-descriptor");
        /**
         * Single complex child holding two repeated lists, handled by CharsetParamsImpl.
         */
        private static final javax.xml.namespace.QName CHARSETPARAMS$18 = 
            new javax.xml.namespace.QName("", "charset-params");
        /**
         * Repeated complex child; each entry pairs one local path with a repeated list of URL
         * patterns.
         */
        private static final javax.xml.namespace.QName VIRTUALDIRECTORYMAPPING$20 = 
            new javax.xml.namespace.QName("", "virtual-directory-mapping");
        /**
         * Single string child, read and written as plain text.
         */
        private static final javax.xml.namespace.QName URLMATCHMAP$22 = 
            new javax.xml.namespace.QName("", "url-match-map");
        /**
         * Repeated complex child; each entry holds a name string and a class string.
         */
        private static final javax.xml.namespace.QName PREPROCESSOR$24 = 
            new javax.xml.namespace.QName("", "preprocessor");
        /**
         * Repeated complex child; each entry holds a preprocessor name and a single URL pattern.
         */
        private static final javax.xml.namespace.QName PREPROCESSORMAPPING$26 = 
            new javax.xml.namespace.QName("", "preprocessor-mapping");
        /**
         * Single complex child holding a description and a permission specification string.
         */
        private static final javax.xml.namespace.QName SECURITYPERMISSION$28 = 
            new javax.xml.namespace.QName("", "security-permission");
        /**
         * Single string child; no check of its form is made anywhere in this class.
         */
        private static final javax.xml.namespace.QName CONTEXTROOT$30 = 
            new javax.xml.namespace.QName("", "context-root");
        /**
         * Single string child; its accessors further down have no Javadoc but follow the same
         * lock, check and lookup steps.
         */
        private static final javax.xml.namespace.QName WLDISPATCHPOLICY$32 = 
            new javax.xml.namespace.QName("", "wl-dispatch-policy");
        /**
         * Single complex child; only the element at index 0 is reachable through the accessors
         * below, as there are no array methods for it.
         */
        private static final javax.xml.namespace.QName SERVLETDESCRIPTOR$34 = 
            new javax.xml.namespace.QName("", "servlet-descriptor");
        /**
         * Single complex child pairing a servlet name with a principal name.
         */
        private static final javax.xml.namespace.QName INITAS$36 = 
            new javax.xml.namespace.QName("", "init-as");
        /**
         * Single complex child with the same two string fields as init-as.
         */
        private static final javax.xml.namespace.QName DESTROYAS$38 = 
            new javax.xml.namespace.QName("", "destroy-as");
        
        
        /**
         * Gets the "description" element
         */
        public java.lang.String getDescription()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Only index 0 is read; a document with two description elements exposes just the
                // first through this getter.
                target = (SimpleValue)get_store().find_element_user(DESCRIPTION$0, 0);
                if (target == null)
                {
                    // A missing element yields null, which callers must tell apart from any text
                    // value.
                    return null;
                }
                // getStringValue returns the element's text content as a Java String.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "description" element
         */
        public XmlString xgetDescription()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                // Returns the XmlString node itself, or null when absent; it is the element held
                // by this document, so edits through it change the document directly.
                target = (XmlString)get_store().find_element_user(DESCRIPTION$0, 0);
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
                // Counts every description child, so one or more gives true; a count of 2 also
                // gives true even though only the first is ever read or written.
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
                SimpleValue target = null;
                // Looks for the first description so that an existing element is overwritten
                // instead of being joined by a new one.
                target = (SimpleValue)get_store().find_element_user(DESCRIPTION$0, 0);
                if (target == null)
                {
                    // Only when no description exists is an element added, and its text is set on
                    // the next line.
                    target = (SimpleValue)get_store().add_element_user(DESCRIPTION$0);
                }
                // Replaces the element's text with the given string.
                target.setStringValue(description);
            }
        }
        
        /**
         * Sets (as xml) the "description" element
         */
        public void xsetDescription(XmlString description)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                // XML form of the setter: the same find-or-create lookup on index 0.
                target = (XmlString)get_store().find_element_user(DESCRIPTION$0, 0);
                if (target == null)
                {
                    target = (XmlString)get_store().add_element_user(DESCRIPTION$0);
                }
                // Copies the XmlString's content into the element, rather than setting plain text
                // as setDescription does.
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
                // Removes only index 0; if two description elements exist, one remains and
                // isSetDescription still returns true.
                get_store().remove_element(DESCRIPTION$0, 0);
            }
        }
        
        /**
         * Gets the "weblogic-version" element
         */
        public java.lang.String getWeblogicVersion()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Reads the first weblogic-version element only; any later duplicates are ignored
                // here.
                target = (SimpleValue)get_store().find_element_user(WEBLOGICVERSION$2, 0);
                if (target == null)
                {
                    // A missing element gives null; no default version is supplied.
                    return null;
                }
                // The text is returned exactly as stored; no parsing or comparison of version
                // numbers happens in this class.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "weblogic-version" element
         */
        public XmlString xgetWeblogicVersion()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                // XmlString view of the same element, or null when absent, for callers who want
                // the node rather than its text.
                target = (XmlString)get_store().find_element_user(WEBLOGICVERSION$2, 0);
                return target;
            }
        }
        
        /**
         * True if has "weblogic-version" element
         */
        public boolean isSetWeblogicVersion()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True once at least one weblogic-version element exists; a count of zero gives
                // false.
                return get_store().count_elements(WEBLOGICVERSION$2) != 0;
            }
        }
        
        /**
         * Sets the "weblogic-version" element
         */
        public void setWeblogicVersion(java.lang.String weblogicVersion)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Find-or-create: the first element is reused if present, so calling the setter
                // twice with different strings leaves one element holding the second string.
                target = (SimpleValue)get_store().find_element_user(WEBLOGICVERSION$2, 0);
                if (target == null)
                {
                    // Added only when the lookup found nothing.
                    target = (SimpleValue)get_store().add_element_user(WEBLOGICVERSION$2);
                }
                // Overwrites any previous text of the element.
                target.setStringValue(weblogicVersion);
            }
        }
        
        /**
         * Sets (as xml) the "weblogic-version" element
         */
        public void xsetWeblogicVersion(XmlString weblogicVersion)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                // Same find-or-create as setWeblogicVersion, but the value arrives as an XmlString
                // node.
                target = (XmlString)get_store().find_element_user(WEBLOGICVERSION$2, 0);
                if (target == null)
                {
                    target = (XmlString)get_store().add_element_user(WEBLOGICVERSION$2);
                }
                // set() copies the given node's content into the stored element.
                target.set(weblogicVersion);
            }
        }
        
        /**
         * Unsets the "weblogic-version" element
         */
        public void unsetWeblogicVersion()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the element at index 0; afterwards getWeblogicVersion returns null
                // unless a second copy existed.
                get_store().remove_element(WEBLOGICVERSION$2, 0);
            }
        }
        
        /**
         * Gets array of all "security-role-assignment" elements
         */
        public WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment[] getSecurityRoleAssignmentArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // A new list on each call: the store fills it with every security-role-assignment
                // child, in document order.
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(SECURITYROLEASSIGNMENT$4, targetList);
                // The array is sized to the list before toArray, so toArray fills this same array
                // and returns it; with no children the result is an empty array, never null.
                WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment[] result = new WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment[targetList.size()];
                targetList.toArray(result);
                // The returned array is a snapshot: elements added or removed later do not change
                // its length, but the objects in it are the elements of this document.
                return result;
            }
        }
        
        /**
         * Gets ith "security-role-assignment" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment getSecurityRoleAssignmentArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment target = null;
                // Looks up the i-th security-role-assignment only; children with other names do
                // not count toward i.
                target = (WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment)get_store().find_element_user(SECURITYROLEASSIGNMENT$4, i);
                if (target == null)
                {
                    // A null lookup means there is no i-th occurrence; with 2 elements, i = 2 ends
                    // here with IndexOutOfBoundsException.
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
                // Number of security-role-assignment children; valid indexes for the indexed
                // accessors run from 0 to this count minus 1.
                return get_store().count_elements(SECURITYROLEASSIGNMENT$4);
            }
        }
        
        /**
         * Sets array of all "security-role-assignment" element
         */
        public void setSecurityRoleAssignmentArray(WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment[] securityRoleAssignmentArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // arraySetterHelper, inherited from the XmlBeans base class, makes the children of
                // this name match the array as a whole, so the call replaces the list rather than
                // merging with it.
                arraySetterHelper(securityRoleAssignmentArray, SECURITYROLEASSIGNMENT$4);
            }
        }
        
        /**
         * Sets ith "security-role-assignment" element
         */
        public void setSecurityRoleAssignmentArray(int i, WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment securityRoleAssignment)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment target = null;
                // Unlike the single-value setters, this never creates an element: index i must
                // already exist.
                target = (WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment)get_store().find_element_user(SECURITYROLEASSIGNMENT$4, i);
                if (target == null)
                {
                    // Thrown before anything changes, so a bad index leaves the document
                    // untouched.
                    throw new IndexOutOfBoundsException();
                }
                // Copies the argument into the existing i-th element; the argument object stays
                // outside the document.
                target.set(securityRoleAssignment);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "security-role-assignment" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment insertNewSecurityRoleAssignment(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment target = null;
                // Inserts an empty element so that it becomes the i-th occurrence; with elements A
                // and B, i = 1 yields A, new, B.
                target = (WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment)get_store().insert_element_user(SECURITYROLEASSIGNMENT$4, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "security-role-assignment" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment addNewSecurityRoleAssignment()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment target = null;
                // Adds an empty element as the last occurrence; the caller fills it through the
                // returned object.
                target = (WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment)get_store().add_element_user(SECURITYROLEASSIGNMENT$4);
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
                // Deletes the i-th occurrence and later ones shift down, so removing index 0 of
                // three leaves the former index 1 at index 0.
                get_store().remove_element(SECURITYROLEASSIGNMENT$4, i);
            }
        }
        
        /**
         * Gets array of all "run-as-role-assignment" elements
         */
        public WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment[] getRunAsRoleAssignmentArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Collects every run-as-role-assignment child into a fresh list.
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(RUNASROLEASSIGNMENT$6, targetList);
                // Sized from the list, so the returned array has exactly one entry per element and
                // is empty, not null, when there are none.
                WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment[] result = new WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "run-as-role-assignment" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment getRunAsRoleAssignmentArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment target = null;
                // The index counts only run-as-role-assignment children.
                target = (WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment)get_store().find_element_user(RUNASROLEASSIGNMENT$6, i);
                if (target == null)
                {
                    // With three entries, i = 3 finds nothing and this exception follows.
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "run-as-role-assignment" element
         */
        public int sizeOfRunAsRoleAssignmentArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Upper bound for the indexed run-as methods: valid i runs from 0 to this count
                // minus 1.
                return get_store().count_elements(RUNASROLEASSIGNMENT$6);
            }
        }
        
        /**
         * Sets array of all "run-as-role-assignment" element
         */
        public void setRunAsRoleAssignmentArray(WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment[] runAsRoleAssignmentArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Whole-list replacement through arraySetterHelper; the stored run-as entries are
                // made to match the argument array.
                arraySetterHelper(runAsRoleAssignmentArray, RUNASROLEASSIGNMENT$6);
            }
        }
        
        /**
         * Sets ith "run-as-role-assignment" element
         */
        public void setRunAsRoleAssignmentArray(int i, WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment runAsRoleAssignment)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment target = null;
                // Overwrites an existing entry in place; no element is created, so i must be below
                // sizeOfRunAsRoleAssignmentArray().
                target = (WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment)get_store().find_element_user(RUNASROLEASSIGNMENT$6, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                // The argument's content is copied into the i-th entry, replacing its previous
                // content.
                target.set(runAsRoleAssignment);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "run-as-role-assignment" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment insertNewRunAsRoleAssignment(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment target = null;
                // Creates an empty entry at position i, pushing the former i-th and later entries
                // one place back.
                target = (WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment)get_store().insert_element_user(RUNASROLEASSIGNMENT$6, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "run-as-role-assignment" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment addNewRunAsRoleAssignment()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment target = null;
                // Adds an empty entry after the existing ones; for a list of 2 the new one has
                // index 2.
                target = (WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment)get_store().add_element_user(RUNASROLEASSIGNMENT$6);
                return target;
            }
        }
        
        /**
         * Removes the ith "run-as-role-assignment" element
         */
        public void removeRunAsRoleAssignment(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the i-th entry and closes the gap, so sizeOfRunAsRoleAssignmentArray
                // drops by one.
                get_store().remove_element(RUNASROLEASSIGNMENT$6, i);
            }
        }
        
        /**
         * Gets the "reference-descriptor" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor getReferenceDescriptor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor target = null;
                // Index 0 lookup of the single reference-descriptor child, cast to its typed
                // interface.
                target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor)get_store().find_element_user(REFERENCEDESCRIPTOR$8, 0);
                if (target == null)
                {
                    // No element gives null; the getter never creates one.
                    return null;
                }
                return target;
            }
        }
        
        /**
         * True if has "reference-descriptor" element
         */
        public boolean isSetReferenceDescriptor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True for one or more reference-descriptor children.
                return get_store().count_elements(REFERENCEDESCRIPTOR$8) != 0;
            }
        }
        
        /**
         * Sets the "reference-descriptor" element
         */
        public void setReferenceDescriptor(WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor referenceDescriptor)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor target = null;
                // The first existing element is reused so that the setter keeps a single
                // reference-descriptor.
                target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor)get_store().find_element_user(REFERENCEDESCRIPTOR$8, 0);
                if (target == null)
                {
                    // Added only when absent, before the content is copied in.
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor)get_store().add_element_user(REFERENCEDESCRIPTOR$8);
                }
                // Copies the whole argument into the element, replacing its previous children.
                target.set(referenceDescriptor);
            }
        }
        
        /**
         * Appends and returns a new empty "reference-descriptor" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor addNewReferenceDescriptor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor target = null;
                // Adds without looking for an existing element; calling it when one exists gives
                // two, and getReferenceDescriptor still returns the first.
                target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor)get_store().add_element_user(REFERENCEDESCRIPTOR$8);
                return target;
            }
        }
        
        /**
         * Unsets the "reference-descriptor" element
         */
        public void unsetReferenceDescriptor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first reference-descriptor together with all the resource and EJB
                // entries nested inside it.
                get_store().remove_element(REFERENCEDESCRIPTOR$8, 0);
            }
        }
        
        /**
         * Gets the "session-descriptor" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor getSessionDescriptor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor target = null;
                // Index 0 lookup; the returned SessionDescriptor is a node of this document, so
                // its session-param methods edit this tree.
                target = (WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor)get_store().find_element_user(SESSIONDESCRIPTOR$10, 0);
                if (target == null)
                {
                    // A missing session-descriptor gives null.
                    return null;
                }
                return target;
            }
        }
        
        /**
         * True if has "session-descriptor" element
         */
        public boolean isSetSessionDescriptor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Any non-zero count means the element is set.
                return get_store().count_elements(SESSIONDESCRIPTOR$10) != 0;
            }
        }
        
        /**
         * Sets the "session-descriptor" element
         */
        public void setSessionDescriptor(WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor sessionDescriptor)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor target = null;
                // Find-or-create on index 0, so repeated calls keep one session-descriptor.
                target = (WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor)get_store().find_element_user(SESSIONDESCRIPTOR$10, 0);
                if (target == null)
                {
                    // A new element is added only when none was found.
                    target = (WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor)get_store().add_element_user(SESSIONDESCRIPTOR$10);
                }
                // The argument's content, including its session-param children, replaces that of
                // the stored element.
                target.set(sessionDescriptor);
            }
        }
        
        /**
         * Appends and returns a new empty "session-descriptor" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor addNewSessionDescriptor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor target = null;
                // Adds a new, empty session-descriptor without checking for an existing one.
                target = (WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor)get_store().add_element_user(SESSIONDESCRIPTOR$10);
                return target;
            }
        }
        
        /**
         * Unsets the "session-descriptor" element
         */
        public void unsetSessionDescriptor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Drops the first session-descriptor and every session-param inside it.
                get_store().remove_element(SESSIONDESCRIPTOR$10, 0);
            }
        }
        
        /**
         * Gets the "jsp-descriptor" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor getJspDescriptor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor target = null;
                // Reads the first jsp-descriptor child, if any.
                target = (WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor)get_store().find_element_user(JSPDESCRIPTOR$12, 0);
                if (target == null)
                {
                    // Absent element gives null.
                    return null;
                }
                return target;
            }
        }
        
        /**
         * True if has "jsp-descriptor" element
         */
        public boolean isSetJspDescriptor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // One or more jsp-descriptor children count as set.
                return get_store().count_elements(JSPDESCRIPTOR$12) != 0;
            }
        }
        
        /**
         * Sets the "jsp-descriptor" element
         */
        public void setJspDescriptor(WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor jspDescriptor)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor target = null;
                // The first existing jsp-descriptor is reused so the setter does not multiply
                // elements.
                target = (WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor)get_store().find_element_user(JSPDESCRIPTOR$12, 0);
                if (target == null)
                {
                    // Added only when none exists.
                    target = (WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor)get_store().add_element_user(JSPDESCRIPTOR$12);
                }
                // Copies the argument, jsp-param list included, into the element.
                target.set(jspDescriptor);
            }
        }
        
        /**
         * Appends and returns a new empty "jsp-descriptor" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor addNewJspDescriptor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor target = null;
                // Adds an empty jsp-descriptor each time it is called; a second call gives a
                // second element.
                target = (WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor)get_store().add_element_user(JSPDESCRIPTOR$12);
                return target;
            }
        }
        
        /**
         * Unsets the "jsp-descriptor" element
         */
        public void unsetJspDescriptor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first jsp-descriptor and all its parameters.
                get_store().remove_element(JSPDESCRIPTOR$12, 0);
            }
        }
        
        /**
         * Gets the "auth-filter" element
         */
        public java.lang.String getAuthFilter()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Single string child read at index 0.
                target = (SimpleValue)get_store().find_element_user(AUTHFILTER$14, 0);
                if (target == null)
                {
                    // A missing auth-filter gives null.
                    return null;
                }
                // Returns the stored text unchanged.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "auth-filter" element
         */
        public XmlString xgetAuthFilter()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                // Returns the XmlString node itself, or null when absent.
                target = (XmlString)get_store().find_element_user(AUTHFILTER$14, 0);
                return target;
            }
        }
        
        /**
         * True if has "auth-filter" element
         */
        public boolean isSetAuthFilter()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True when at least one auth-filter child exists.
                return get_store().count_elements(AUTHFILTER$14) != 0;
            }
        }
        
        /**
         * Sets the "auth-filter" element
         */
        public void setAuthFilter(java.lang.String authFilter)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Looks for the first auth-filter so it can be overwritten in place.
                target = (SimpleValue)get_store().find_element_user(AUTHFILTER$14, 0);
                if (target == null)
                {
                    // Added only when the lookup found nothing.
                    target = (SimpleValue)get_store().add_element_user(AUTHFILTER$14);
                }
                // Replaces the element's text with the given string.
                target.setStringValue(authFilter);
            }
        }
        
        
        /**
         * Sets (as xml) the "auth-filter" element
         */
        public void xsetAuthFilter(XmlString authFilter)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                // XML form: the same find-or-create on index 0.
                target = (XmlString) get_store().find_element_user(AUTHFILTER$14, 0);
                if (target == null)
                {
                    target = (XmlString) get_store().add_element_user(AUTHFILTER$14);
                }
                // Copies the XmlString's content into the element.
                target.set(authFilter);
            }
        }
        
        
        /**
         * Unsets the "auth-filter" element
         */
        public void unsetAuthFilter()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the element at index 0 only.
                get_store().remove_element(AUTHFILTER$14, 0);
            }
        }
        
        
        /**
         * Gets the "container-descriptor" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor getContainerDescriptor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor target = null;
                // Index 0 lookup of the single container-descriptor child.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor) get_store().find_element_user(
                        CONTAINERDESCRIPTOR$16, 0);
                if (target == null)
                {
                    // Null when the document has no container-descriptor.
                    return null;
                }
                return target;
            }
        }
        
        
        /**
         * True if has "container-descriptor" element
         */
        public boolean isSetContainerDescriptor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // One or more container-descriptor children count as set.
                return get_store().count_elements(CONTAINERDESCRIPTOR$16) != 0;
            }
        }
        
        
        /**
         * Sets the "container-descriptor" element
         */
        public void setContainerDescriptor(
            WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor containerDescriptor)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor target = null;
                // The first existing element is reused by the setter.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor) get_store().find_element_user(
                        CONTAINERDESCRIPTOR$16, 0);
                if (target == null)
                {
                    // A new container-descriptor is added only when none was found.
                    target =
                        (WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor) get_store()
                            .add_element_user(CONTAINERDESCRIPTOR$16);
                }
                // The argument's whole content replaces the element's children.
                target.set(containerDescriptor);
            }
        }
        
        
        /**
         * Appends and returns a new empty "container-descriptor" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor addNewContainerDescriptor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor target = null;
                // Adds an empty container-descriptor without checking for an existing one;
                // getContainerDescriptor keeps returning the first.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor) get_store().add_element_user(
                        CONTAINERDESCRIPTOR$16);
                return target;
            }
        }
        
        
        /**
         * Unsets the "container-descriptor" element
         */
        public void unsetContainerDescriptor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first container-descriptor and every setting inside it.
                get_store().remove_element(CONTAINERDESCRIPTOR$16, 0);
            }
        }
        
        
        /**
         * Gets the "charset-params" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.CharsetParams getCharsetParams()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.CharsetParams target = null;
                // Index 0 lookup of the single charset-params child.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.CharsetParams) get_store().find_element_user(CHARSETPARAMS$18, 0);
                if (target == null)
                {
                    // Null when absent.
                    return null;
                }
                return target;
            }
        }
        
        
        /**
         * True if has "charset-params" element
         */
        public boolean isSetCharsetParams()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True for one or more charset-params children.
                return get_store().count_elements(CHARSETPARAMS$18) != 0;
            }
        }
        
        
        /**
         * Sets the "charset-params" element
         */
        public void setCharsetParams(WeblogicWebAppDocument.WeblogicWebApp.CharsetParams charsetParams)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.CharsetParams target = null;
                // Reuses the first charset-params element if present.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.CharsetParams) get_store().find_element_user(CHARSETPARAMS$18, 0);
                if (target == null)
                {
                    // Added only when none exists.
                    target =
                        (WeblogicWebAppDocument.WeblogicWebApp.CharsetParams) get_store().add_element_user(CHARSETPARAMS$18);
                }
                // Copies the argument, both of its lists included, into the element.
                target.set(charsetParams);
            }
        }
        
        
        /**
         * Appends and returns a new empty "charset-params" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.CharsetParams addNewCharsetParams()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.CharsetParams target = null;
                // Adds a new empty charset-params each call.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.CharsetParams) get_store().add_element_user(CHARSETPARAMS$18);
                return target;
            }
        }
        
        
        /**
         * Unsets the "charset-params" element
         */
        public void unsetCharsetParams()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first charset-params and all its input-charset and charset-mapping
                // entries.
                get_store().remove_element(CHARSETPARAMS$18, 0);
            }
        }
        
        
        /**
         * Gets array of all "virtual-directory-mapping" elements
         */
        public WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping[] getVirtualDirectoryMappingArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Fresh list, filled by the store with every virtual-directory-mapping child in
                // document order.
                List targetList = new ArrayList();
                get_store().find_all_element_users(VIRTUALDIRECTORYMAPPING$20, targetList);
                // Sized to the list so toArray fills this array; no children give an empty array.
                WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping[] result =
                    new WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        
        /**
         * Gets ith "virtual-directory-mapping" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping getVirtualDirectoryMappingArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping target = null;
                // Looks up the i-th virtual-directory-mapping among children of that name only.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping) get_store().find_element_user(
                        VIRTUALDIRECTORYMAPPING$20, i);
                if (target == null)
                {
                    // A missing index throws instead of returning null; with 1 mapping, i = 1 ends
                    // here.
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        
        /**
         * Returns number of "virtual-directory-mapping" element
         */
        public int sizeOfVirtualDirectoryMappingArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Count of mappings, the bound for the indexed methods.
                return get_store().count_elements(VIRTUALDIRECTORYMAPPING$20);
            }
        }
        
        
        /**
         * Sets array of all "virtual-directory-mapping" element
         */
        public void setVirtualDirectoryMappingArray(
            WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping[] virtualDirectoryMappingArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Makes the stored mappings match the argument array through arraySetterHelper.
                arraySetterHelper(virtualDirectoryMappingArray, VIRTUALDIRECTORYMAPPING$20);
            }
        }
        
        
        /**
         * Sets ith "virtual-directory-mapping" element
         */
        public void setVirtualDirectoryMappingArray(
            int i, WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping virtualDirectoryMapping)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping target = null;
                // Overwrite in place: the i-th mapping must already exist.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping) get_store().find_element_user(
                        VIRTUALDIRECTORYMAPPING$20, i);
                if (target == null)
                {
                    // Nothing has been written when this is thrown.
                    throw new IndexOutOfBoundsException();
                }
                // Copies the argument, its local path and URL patterns included, into the existing
                // mapping.
                target.set(virtualDirectoryMapping);
            }
        }
        
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "virtual-directory-mapping" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping insertNewVirtualDirectoryMapping(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping target = null;
                // Inserts an empty mapping that becomes the i-th; the former i-th moves to i + 1.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping) get_store().insert_element_user(
                        VIRTUALDIRECTORYMAPPING$20, i);
                return target;
            }
        }
        
        
        /**
         * Appends and returns a new empty value (as xml) as the last "virtual-directory-mapping" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping addNewVirtualDirectoryMapping()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping target = null;
                // Adds an empty mapping after the existing ones for the caller to fill.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping) get_store().add_element_user(
                        VIRTUALDIRECTORYMAPPING$20);
                return target;
            }
        }
        
        
        /**
         * Removes the ith "virtual-directory-mapping" element
         */
        public void removeVirtualDirectoryMapping(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the i-th mapping; later ones move down one index.
                get_store().remove_element(VIRTUALDIRECTORYMAPPING$20, i);
            }
        }
        
        
        /**
         * Gets the "url-match-map" element
         */
        public String getUrlMatchMap()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Reads the first url-match-map child.
                target = (SimpleValue) get_store().find_element_user(URLMATCHMAP$22, 0);
                if (target == null)
                {
                    // A missing element gives null.
                    return null;
                }
                // The text is returned as stored; this class does not interpret it.
                return target.getStringValue();
            }
        }
        
        
        /**
         * Gets (as xml) the "url-match-map" element
         */
        public XmlString xgetUrlMatchMap()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                // The XmlString node, or null when absent.
                target = (XmlString) get_store().find_element_user(URLMATCHMAP$22, 0);
                return target;
            }
        }
        
        
        /**
         * True if has "url-match-map" element
         */
        public boolean isSetUrlMatchMap()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True for one or more url-match-map children.
                return get_store().count_elements(URLMATCHMAP$22) != 0;
            }
        }
        
        
        /**
         * Sets the "url-match-map" element
         */
        public void setUrlMatchMap(String urlMatchMap)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Looks for the first url-match-map so the setter overwrites rather than adds.
                target = (SimpleValue) get_store().find_element_user(URLMATCHMAP$22, 0);
                if (target == null)
                {
                    // Added only when missing.
                    target = (SimpleValue) get_store().add_element_user(URLMATCHMAP$22);
                }
                // Replaces the element's text.
                target.setStringValue(urlMatchMap);
            }
        }
        
        
        /**
         * Sets (as xml) the "url-match-map" element
         */
        public void xsetUrlMatchMap(XmlString urlMatchMap)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                // XML form of the same find-or-create.
                target = (XmlString) get_store().find_element_user(URLMATCHMAP$22, 0);
                if (target == null)
                {
                    target = (XmlString) get_store().add_element_user(URLMATCHMAP$22);
                }
                // Copies the XmlString's content into the element.
                target.set(urlMatchMap);
            }
        }
        
        
        /**
         * Unsets the "url-match-map" element
         */
        public void unsetUrlMatchMap()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the element at index 0.
                get_store().remove_element(URLMATCHMAP$22, 0);
            }
        }
        
        
        /**
         * Gets array of all "preprocessor" elements
         */
        public WeblogicWebAppDocument.WeblogicWebApp.Preprocessor[] getPreprocessorArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Fresh list of every preprocessor child in document order.
                List targetList = new ArrayList();
                get_store().find_all_element_users(PREPROCESSOR$24, targetList);
                // Pre-sized array, so toArray fills and returns it; empty when there are no
                // preprocessors.
                WeblogicWebAppDocument.WeblogicWebApp.Preprocessor[] result =
                    new WeblogicWebAppDocument.WeblogicWebApp.Preprocessor[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        
        /**
         * Gets ith "preprocessor" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.Preprocessor getPreprocessorArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.Preprocessor target = null;
                // The i-th preprocessor among children of that name.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.Preprocessor) get_store().find_element_user(PREPROCESSOR$24, i);
                if (target == null)
                {
                    // Reached when i is past the end; with 2 preprocessors, i = 2 throws.
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        
        /**
         * Returns number of "preprocessor" element
         */
        public int sizeOfPreprocessorArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Number of preprocessor children.
                return get_store().count_elements(PREPROCESSOR$24);
            }
        }
        
        
        /**
         * Sets array of all "preprocessor" element
         */
        public void setPreprocessorArray(WeblogicWebAppDocument.WeblogicWebApp.Preprocessor[] preprocessorArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Replaces the whole preprocessor list to match the argument array.
                arraySetterHelper(preprocessorArray, PREPROCESSOR$24);
            }
        }
        
        
        /**
         * Sets ith "preprocessor" element
         */
        public void setPreprocessorArray(int i, WeblogicWebAppDocument.WeblogicWebApp.Preprocessor preprocessor)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.Preprocessor target = null;
                // Overwrite in place; no element is created for an unused index.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.Preprocessor) get_store().find_element_user(PREPROCESSOR$24, i);
                if (target == null)
                {
                    // Thrown before any change is made.
                    throw new IndexOutOfBoundsException();
                }
                // Copies the argument into the i-th preprocessor.
                target.set(preprocessor);
            }
        }
        
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "preprocessor" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.Preprocessor insertNewPreprocessor(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.Preprocessor target = null;
                // Inserts an empty preprocessor as the i-th, shifting later ones back.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.Preprocessor) get_store().insert_element_user(
                        PREPROCESSOR$24, i);
                return target;
            }
        }
        
        
        /**
         * Appends and returns a new empty value (as xml) as the last "preprocessor" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.Preprocessor addNewPreprocessor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.Preprocessor target = null;
                // Adds an empty preprocessor as the last one.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.Preprocessor) get_store().add_element_user(PREPROCESSOR$24);
                return target;
            }
        }
        
        
        /**
         * Removes the ith "preprocessor" element
         */
        public void removePreprocessor(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the i-th preprocessor; later indexes shift down by one.
                get_store().remove_element(PREPROCESSOR$24, i);
            }
        }
        
        
        /**
         * Gets array of all "preprocessor-mapping" elements
         */
        public WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping[] getPreprocessorMappingArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Fresh list of every preprocessor-mapping child.
                List targetList = new ArrayList();
                get_store().find_all_element_users(PREPROCESSORMAPPING$26, targetList);
                // Array sized from the list; no mappings give a zero-length array.
                WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping[] result =
                    new WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        
        /**
         * Gets ith "preprocessor-mapping" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping getPreprocessorMappingArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping target = null;
                // The i-th preprocessor-mapping only; preprocessor children are counted separately
                // and do not affect i.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping) get_store().find_element_user(
                        PREPROCESSORMAPPING$26, i);
                if (target == null)
                {
                    // A missing index throws; with 3 mappings, valid i is 0, 1 or 2.
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        
        /**
         * Returns number of "preprocessor-mapping" element
         */
        public int sizeOfPreprocessorMappingArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Count of preprocessor-mapping children.
                return get_store().count_elements(PREPROCESSORMAPPING$26);
            }
        }
        
        
        /**
         * Sets array of all "preprocessor-mapping" element
         */
        public void setPreprocessorMappingArray(
            WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping[] preprocessorMappingArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Whole-list replacement through arraySetterHelper.
                arraySetterHelper(preprocessorMappingArray, PREPROCESSORMAPPING$26);
            }
        }
        
        
        /**
         * Sets ith "preprocessor-mapping" element
         */
        public void setPreprocessorMappingArray(
            int i, WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping preprocessorMapping)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping target = null;
                // Existing i-th mapping only; this setter never adds one.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping) get_store().find_element_user(
                        PREPROCESSORMAPPING$26, i);
                if (target == null)
                {
                    // Thrown before anything is written.
                    throw new IndexOutOfBoundsException();
                }
                // Copies the argument's name and pattern into the existing mapping.
                target.set(preprocessorMapping);
            }
        }
        
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "preprocessor-mapping" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping insertNewPreprocessorMapping(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping target = null;
                // Inserts an empty mapping at position i.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping) get_store().insert_element_user(
                        PREPROCESSORMAPPING$26, i);
                return target;
            }
        }
        
        
        /**
         * Appends and returns a new empty value (as xml) as the last "preprocessor-mapping" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping addNewPreprocessorMapping()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping target = null;
                // Adds an empty mapping after the others.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping) get_store().add_element_user(
                        PREPROCESSORMAPPING$26);
                return target;
            }
        }
        
        
        /**
         * Removes the ith "preprocessor-mapping" element
         */
        public void removePreprocessorMapping(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the i-th mapping and closes the gap.
                get_store().remove_element(PREPROCESSORMAPPING$26, i);
            }
        }
        
        
        /**
         * Gets the "security-permission" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission getSecurityPermission()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission target = null;
                // Index 0 lookup of the single security-permission child.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission) get_store().find_element_user(
                        SECURITYPERMISSION$28, 0);
                if (target == null)
                {
                    // No element gives null.
                    return null;
                }
                return target;
            }
        }
        
        
        /**
         * True if has "security-permission" element
         */
        public boolean isSetSecurityPermission()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // One or more security-permission children count as set.
                return get_store().count_elements(SECURITYPERMISSION$28) != 0;
            }
        }
        
        
        /**
         * Sets the "security-permission" element
         */
        public void setSecurityPermission(
            WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission securityPermission)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission target = null;
                // The first existing element is reused.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission) get_store().find_element_user(
                        SECURITYPERMISSION$28, 0);
                if (target == null)
                {
                    // Added only when absent.
                    target =
                        (WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission) get_store().add_element_user(
                            SECURITYPERMISSION$28);
                }
                // Copies the argument's description and specification into the element.
                target.set(securityPermission);
            }
        }
        
        
        /**
         * Appends and returns a new empty "security-permission" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission addNewSecurityPermission()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission target = null;
                // Adds another security-permission regardless of existing ones; the getter still
                // returns the first.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission) get_store().add_element_user(
                        SECURITYPERMISSION$28);
                return target;
            }
        }
        
        
        /**
         * Unsets the "security-permission" element
         */
        public void unsetSecurityPermission()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first security-permission and its contents.
                get_store().remove_element(SECURITYPERMISSION$28, 0);
            }
        }
        
        
        /**
         * Gets the "context-root" element
         */
        public String getContextRoot()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Reads the first context-root child.
                target = (SimpleValue) get_store().find_element_user(CONTEXTROOT$30, 0);
                if (target == null)
                {
                    // No context-root element gives null.
                    return null;
                }
                // The text is returned as stored; no leading-slash or path check is done here.
                return target.getStringValue();
            }
        }
        
        
        /**
         * Gets (as xml) the "context-root" element
         */
        public XmlString xgetContextRoot()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                // The XmlString node itself, or null.
                target = (XmlString) get_store().find_element_user(CONTEXTROOT$30, 0);
                return target;
            }
        }
        
        
        /**
         * True if has "context-root" element
         */
        public boolean isSetContextRoot()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True for at least one context-root child.
                return get_store().count_elements(CONTEXTROOT$30) != 0;
            }
        }
        
        
        /**
         * Sets the "context-root" element
         */
        public void setContextRoot(String contextRoot)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Reuses the first context-root if present.
                target = (SimpleValue) get_store().find_element_user(CONTEXTROOT$30, 0);
                if (target == null)
                {
                    // Added only when none exists.
                    target = (SimpleValue) get_store().add_element_user(CONTEXTROOT$30);
                }
                // Replaces the text with the given string.
                target.setStringValue(contextRoot);
            }
        }
        
        
        /**
         * Sets (as xml) the "context-root" element
         */
        public void xsetContextRoot(XmlString contextRoot)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                // XML form of the same find-or-create.
                target = (XmlString) get_store().find_element_user(CONTEXTROOT$30, 0);
                if (target == null)
                {
                    target = (XmlString) get_store().add_element_user(CONTEXTROOT$30);
                }
                // Copies the XmlString's content in.
                target.set(contextRoot);
            }
        }
        
        
        /**
         * Unsets the "context-root" element
         */
        public void unsetContextRoot()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first context-root only.
                get_store().remove_element(CONTEXTROOT$30, 0);
            }
        }
        
        
        /**
         * Gets the "wl-dispatch-policy" element
         */
        public String getWlDispatchPolicy()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Reads the first wl-dispatch-policy child.
                target = (SimpleValue) get_store().find_element_user(WLDISPATCHPOLICY$32, 0);
                if (target == null)
                {
                    // Absent element gives null.
                    return null;
                }
                // The stored text, uninterpreted.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "wl-dispatch-policy" element
         */
        public XmlString xgetWlDispatchPolicy()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                // XmlString node or null.
                target = (XmlString) get_store().find_element_user(WLDISPATCHPOLICY$32, 0);
                return target;
            }
        }


        /**
         * Reports whether any wl-dispatch-policy child exists: one or more gives true, zero gives
         * false.
         */
        public boolean isSetWlDispatchPolicy() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(WLDISPATCHPOLICY$32) != 0;
            }
        }

        /**
         * Find-or-create setter: reuses the first wl-dispatch-policy element or adds one, then
         * replaces its text with the given string.
         */
        public void setWlDispatchPolicy(String wlDispatchPolicy) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(WLDISPATCHPOLICY$32, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(WLDISPATCHPOLICY$32);
                }
                target.setStringValue(wlDispatchPolicy);
            }
        }

        /**
         * XML form of setWlDispatchPolicy; the value is copied from an XmlString node instead of
         * being set as plain text.
         */
        public void xsetWlDispatchPolicy(XmlString wlDispatchPolicy) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(WLDISPATCHPOLICY$32, 0);
                if (target == null) {
                    // Created only if missing; the following set call goes through the XmlObject
                    // interface and copies the argument's content.
                    target = (XmlString) get_store().add_element_user(WLDISPATCHPOLICY$32);
                }
                ((XmlObject) target).set(wlDispatchPolicy);
            }
        }

        /**
         * Removes the first wl-dispatch-policy element.
         */
        public void unsetWlDispatchPolicy() {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(WLDISPATCHPOLICY$32, 0);
            }
        }

        /**
         * Returns the first servlet-descriptor child through its typed interface, or null when
         * there is none.
         */
        public ServletDescriptor getServletDescriptor() {
            synchronized (monitor()) {
                check_orphaned();
                ServletDescriptor target = null;
                target = (ServletDescriptor) get_store().find_element_user(SERVLETDESCRIPTOR$34, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * True when one or more servlet-descriptor children exist, even though only the first is
         * reachable here.
         */
        public boolean isSetServletDescriptor() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(SERVLETDESCRIPTOR$34) != 0;
            }
        }

        /**
         * Find-or-create on index 0, then the argument's content is copied in through
         * XmlObject.set.
         */
        public void setServletDescriptor(ServletDescriptor servletDescriptor) {
            synchronized (monitor()) {
                check_orphaned();
                ServletDescriptor target = null;
                target = (ServletDescriptor) get_store().find_element_user(SERVLETDESCRIPTOR$34, 0);
                if (target == null) {
                    target = (ServletDescriptor) get_store().add_element_user(SERVLETDESCRIPTOR$34);
                }
                ((XmlObject) target).set(servletDescriptor);
            }
        }

        /**
         * Adds an empty servlet-descriptor without checking for an existing one and returns it for
         * filling.
         */
        public ServletDescriptor addNewServletDescriptor() {
            synchronized (monitor()) {
                check_orphaned();
                ServletDescriptor target = null;
                target = (ServletDescriptor) get_store().add_element_user(SERVLETDESCRIPTOR$34);
                return target;
            }
        }

        /**
         * Removes the servlet-descriptor at index 0 together with its nested names and policy.
         */
        public void unsetServletDescriptor() {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(SERVLETDESCRIPTOR$34, 0);
            }
        }

        /**
         * Returns the first init-as child or null; the getter never creates one.
         */
        public InitAs getInitAs() {
            synchronized (monitor()) {
                check_orphaned();
                InitAs target = null;
                target = (InitAs) get_store().find_element_user(INITAS$36, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * True for one or more init-as children.
         */
        public boolean isSetInitAs() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(INITAS$36) != 0;
            }
        }

        /**
         * Reuses the first init-as element if present, otherwise adds one, then copies the
         * argument into it.
         */
        public void setInitAs(InitAs initAs) {
            synchronized (monitor()) {
                check_orphaned();
                InitAs target = null;
                target = (InitAs) get_store().find_element_user(INITAS$36, 0);
                if (target == null) {
                    target = (InitAs) get_store().add_element_user(INITAS$36);
                }
                ((XmlObject) target).set(initAs);
            }
        }

        /**
         * Adds an empty init-as each time; a second call leaves two, with getInitAs returning the
         * first.
         */
        public InitAs addNewInitAs() {
            synchronized (monitor()) {
                check_orphaned();
                InitAs target = null;
                target = (InitAs) get_store().add_element_user(INITAS$36);
                return target;
            }
        }

        /**
         * Removes the first init-as element and its servlet and principal names.
         */
        public void unsetInitAs() {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(INITAS$36, 0);
            }
        }

        /**
         * Returns the first destroy-as child or null.
         */
        public DestroyAs getDestroyAs() {
            synchronized (monitor()) {
                check_orphaned();
                DestroyAs target = null;
                target = (DestroyAs) get_store().find_element_user(DESTROYAS$38, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * True for one or more destroy-as children.
         */
        public boolean isSetDestroyAs() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(DESTROYAS$38) != 0;
            }
        }

        /**
         * Find-or-create on index 0, then copies the argument's content into the element.
         */
        public void setDestroyAs(DestroyAs destroyAs) {
            synchronized (monitor()) {
                check_orphaned();
                DestroyAs target = null;
                target = (DestroyAs) get_store().find_element_user(DESTROYAS$38, 0);
                if (target == null) {
                    target = (DestroyAs) get_store().add_element_user(DESTROYAS$38);
                }
                ((XmlObject) target).set(destroyAs);
            }
        }

        /**
         * Adds a new empty destroy-as regardless of existing ones.
         */
        public DestroyAs addNewDestroyAs() {
            synchronized (monitor()) {
                check_orphaned();
                DestroyAs target = null;
                target = (DestroyAs) get_store().add_element_user(DESTROYAS$38);
                return target;
            }
        }

        /**
         * Removes the destroy-as element at index 0.
         */
        public void unsetDestroyAs() {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(DESTROYAS$38, 0);
            }
        }


        /**
         * Backs one security-role-assignment element: a single role name, a repeated list of
         * principal-name strings, and two optional marker children, externally-defined and
         * global-role, whose types have no accessors. Role name has no isSet or unset method, so
         * through this class it can be replaced but not removed.
         */
        public static class SecurityRoleAssignmentImpl extends XmlComplexContentImpl
            implements SecurityRoleAssignment {

            /**
             * Passes the schema type to the base class; no other initialisation.
             */
            public SecurityRoleAssignmentImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Unqualified child names: role-name is single, principal-name is repeated, and the
             * last two are optional marker elements.
             */
            private static final QName ROLENAME$0 = new QName("", "role-name");
            private static final QName PRINCIPALNAME$2 = new QName("", "principal-name");
            private static final QName EXTERNALLYDEFINED$4 = new QName("", "externally-defined");
            private static final QName GLOBALROLE$6 = new QName("", "global-role");

            /**
             * Text of the first role-name child, or null when there is none.
             */
            public String getRoleName() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(ROLENAME$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * The role-name node as XmlString, or null when absent.
             */
            public XmlString xgetRoleName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ROLENAME$0, 0);
                    return target;
                }
            }

            /**
             * Find-or-create: the first role-name is overwritten, or one is added when missing.
             */
            public void setRoleName(String roleName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(ROLENAME$0, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(ROLENAME$0);
                    }
                    target.setStringValue(roleName);
                }
            }

            /**
             * Same as setRoleName but copies from an XmlString node.
             */
            public void xsetRoleName(XmlString roleName) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ROLENAME$0, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(ROLENAME$0);
                    }
                    ((XmlObject) target).set(roleName);
                }
            }

            /**
             * Returns every principal-name as a String, in document order.
             */
            public String[] getPrincipalNameArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    List targetList = new ArrayList<Object>();
                    get_store().find_all_element_users(PRINCIPALNAME$2, targetList);
                    // The result is a new array of Strings read from each element, so changing the
                    // array does not touch the document; two principal-name elements give length
                    // 2.
                    String[] result = new String[targetList.size()];
                    int len = targetList.size();
                    for (int i = 0; i < len; i++) {
                        // Each element is read through SimpleValue to get its text.
                        result[i] = ((SimpleValue) targetList.get(i)).getStringValue();
                    }
                    return result;
                }
            }

            /**
             * Text of the i-th principal-name; a missing index throws instead of returning null.
             */
            public String getPrincipalNameArray(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(PRINCIPALNAME$2, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Same elements as getPrincipalNameArray, but as the XmlString nodes of this document
             * rather than their text.
             */
            public XmlString[] xgetPrincipalNameArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    List targetList = new ArrayList<Object>();
                    get_store().find_all_element_users(PRINCIPALNAME$2, targetList);
                    XmlString[] result = new XmlString[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }

            /**
             * Indexed XML form; a missing index throws rather than returning null.
             */
            public XmlString xgetPrincipalNameArray(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(PRINCIPALNAME$2, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }

            /**
             * Count of principal-name children, the bound for every indexed principal method.
             */
            public int sizeOfPrincipalNameArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(PRINCIPALNAME$2);
                }
            }

            /**
             * Replaces the whole principal-name list with the given strings through
             * arraySetterHelper.
             */
            public void setPrincipalNameArray(String[] principalNameArray) {
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(principalNameArray, PRINCIPALNAME$2);
                }
            }

            /**
             * Overwrites the text of an existing i-th principal-name; it never creates one.
             */
            public void setPrincipalNameArray(int i, String principalName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(PRINCIPALNAME$2, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.setStringValue(principalName);
                }
            }

            /**
             * Whole-list replacement from XmlString nodes instead of plain strings.
             */
            public void xsetPrincipalNameArray(XmlString[] principalNameArray) {
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(principalNameArray, PRINCIPALNAME$2);
                }
            }

            /**
             * Copies an XmlString into the existing i-th principal-name; a missing index throws
             * before any change.
             */
            public void xsetPrincipalNameArray(int i, XmlString principalName) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(PRINCIPALNAME$2, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    ((XmlObject) target).set(principalName);
                }
            }

            /**
             * Inserts a new principal-name at position i and sets its text within one lock, so no
             * other holder of the monitor sees the empty element. With names at 0 and 1, i = 1
             * puts the new name between them.
             */
            public void insertPrincipalName(int i, String principalName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = (SimpleValue) get_store().insert_element_user(PRINCIPALNAME$2, i);
                    target.setStringValue(principalName);
                }
            }

            /**
             * Adds a principal-name after the existing ones and sets its text; the count grows by
             * one.
             */
            public void addPrincipalName(String principalName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().add_element_user(PRINCIPALNAME$2);
                    target.setStringValue(principalName);
                }
            }

            /**
             * Removes the i-th principal-name; later names move down one index.
             */
            public void removePrincipalName(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(PRINCIPALNAME$2, i);
                }
            }

            /**
             * Returns the first externally-defined marker or null; as the marker type has no
             * accessors, only its presence carries meaning here.
             */
            public ExternallyDefined getExternallyDefined() {
                synchronized (monitor()) {
                    check_orphaned();
                    ExternallyDefined target = null;
                    target = (ExternallyDefined) get_store().find_element_user(EXTERNALLYDEFINED$4, 0);
                    if (target == null) {
                        return null;
                    }
                    return target;
                }
            }

            /**
             * True when at least one externally-defined marker exists.
             */
            public boolean isSetExternallyDefined() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(EXTERNALLYDEFINED$4) != 0;
                }
            }

            /**
             * Reuses or adds the marker, then copies the argument into it.
             */
            public void setExternallyDefined(ExternallyDefined externallyDefined) {
                synchronized (monitor()) {
                    check_orphaned();
                    ExternallyDefined target = null;
                    target = (ExternallyDefined) get_store().find_element_user(EXTERNALLYDEFINED$4, 0);
                    if (target == null) {
                        target = (ExternallyDefined) get_store().add_element_user(EXTERNALLYDEFINED$4);
                    }
                    ((XmlObject) target).set(externallyDefined);
                }
            }

            /**
             * Adds another externally-defined marker without checking for an existing one.
             */
            public ExternallyDefined addNewExternallyDefined() {
                synchronized (monitor()) {
                    check_orphaned();
                    ExternallyDefined target = null;
                    target = (ExternallyDefined) get_store().add_element_user(EXTERNALLYDEFINED$4);
                    return target;
                }
            }

            /**
             * Removes the first externally-defined marker, after which isSetExternallyDefined is
             * false unless a duplicate existed.
             */
            public void unsetExternallyDefined() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(EXTERNALLYDEFINED$4, 0);
                }
            }

            /**
             * Returns the first global-role marker or null.
             */
            public GlobalRole getGlobalRole() {
                synchronized (monitor()) {
                    check_orphaned();
                    GlobalRole target = null;
                    target = (GlobalRole) get_store().find_element_user(GLOBALROLE$6, 0);
                    if (target == null) {
                        return null;
                    }
                    return target;
                }
            }

            /**
             * True when at least one global-role marker exists.
             */
            public boolean isSetGlobalRole() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(GLOBALROLE$6) != 0;
                }
            }

            /**
             * Find-or-create on index 0, then copies the argument into the marker.
             */
            public void setGlobalRole(GlobalRole globalRole) {
                synchronized (monitor()) {
                    check_orphaned();
                    GlobalRole target = null;
                    target = (GlobalRole) get_store().find_element_user(GLOBALROLE$6, 0);
                    if (target == null) {
                        target = (GlobalRole) get_store().add_element_user(GLOBALROLE$6);
                    }
                    ((XmlObject) target).set(globalRole);
                }
            }

            /**
             * Adds a global-role marker unconditionally and returns it.
             */
            public GlobalRole addNewGlobalRole() {
                synchronized (monitor()) {
                    check_orphaned();
                    GlobalRole target = null;
                    target = (GlobalRole) get_store().add_element_user(GLOBALROLE$6);
                    return target;
                }
            }

            /**
             * Removes the first global-role marker.
             */
            public void unsetGlobalRole() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(GLOBALROLE$6, 0);
                }
            }


            /**
             * Marker type with no accessors of its own; only its presence is observed, through
             * isSetExternallyDefined on the parent.
             */
            public static class ExternallyDefinedImpl extends XmlComplexContentImpl
                    implements ExternallyDefined {

                public ExternallyDefinedImpl(SchemaType sType) {
                    super(sType);
                }
            }


            /**
             * Marker type with no accessors; presence is read through isSetGlobalRole on the
             * parent.
             */
            public static class GlobalRoleImpl extends XmlComplexContentImpl
                    implements GlobalRole {

                public GlobalRoleImpl(SchemaType sType) {
                    super(sType);
                }
            }

        }


        /**
         * Backs one run-as-role-assignment: a role name and a single run-as principal name, both
         * strings. Neither has isSet or unset methods, so each can be set or replaced but not
         * removed through this class.
         */
        public static class RunAsRoleAssignmentImpl extends XmlComplexContentImpl
            implements RunAsRoleAssignment {

            /**
             * Passes the schema type to the base class.
             */
            public RunAsRoleAssignmentImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Both children are single-valued and unqualified.
             */
            private static final QName ROLENAME$0 = new QName("", "role-name");
            private static final QName RUNASPRINCIPALNAME$2 = new QName("", "run-as-principal-name");

            /**
             * Text of the first role-name, or null.
             */
            public String getRoleName() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(ROLENAME$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * The role-name node as XmlString, or null.
             */
            public XmlString xgetRoleName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ROLENAME$0, 0);
                    return target;
                }
            }

            /**
             * Overwrites the first role-name, adding one when missing.
             */
            public void setRoleName(String roleName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(ROLENAME$0, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(ROLENAME$0);
                    }
                    target.setStringValue(roleName);
                }
            }

            /**
             * XML form of setRoleName, copying from an XmlString.
             */
            public void xsetRoleName(XmlString roleName) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ROLENAME$0, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(ROLENAME$0);
                    }
                    ((XmlObject) target).set(roleName);
                }
            }

            /**
             * Text of the first run-as-principal-name, or null when absent.
             */
            public String getRunAsPrincipalName() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(RUNASPRINCIPALNAME$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * The principal node itself, or null.
             */
            public XmlString xgetRunAsPrincipalName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RUNASPRINCIPALNAME$2, 0);
                    return target;
                }
            }

            /**
             * Find-or-create, then the text is replaced with the given name.
             */
            public void setRunAsPrincipalName(String runAsPrincipalName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(RUNASPRINCIPALNAME$2, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(RUNASPRINCIPALNAME$2);
                    }
                    target.setStringValue(runAsPrincipalName);
                }
            }

            /**
             * Copies an XmlString into the first run-as-principal-name, creating it when missing.
             */
            public void xsetRunAsPrincipalName(XmlString runAsPrincipalName) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RUNASPRINCIPALNAME$2, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(RUNASPRINCIPALNAME$2);
                    }
                    ((XmlObject) target).set(runAsPrincipalName);
                }
            }
        }

        /**
         * Describes the application reference descriptor.
         */
        public static class ReferenceDescriptorImpl extends XmlComplexContentImpl
                implements WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor {
            /**
             * Holds three independent repeated lists under a reference-descriptor:
             * resource-description, resource-env-description and ejb-reference-description. Each
             * list has the same seven accessors built on i-th-occurrence lookups, and the lists do
             * not affect each other's indexes.
             */
            private static final QName RESOURCEDESCRIPTION$0 =
                new QName("", "resource-description");
            /**
             * Second repeated list, indexed separately from the first.
             */
            private static final QName RESOURCEENVDESCRIPTION$2 =
                new QName("", "resource-env-description");
            /**
             * Third repeated list, indexed separately from the other two.
             */
            private static final QName EJBREFERENCEDESCRIPTION$4 =
                new QName("", "ejb-reference-description");

            /**
             * Passes the schema type to the base class.
             */
            public ReferenceDescriptorImpl(SchemaType sType) {
                super(sType);
            }

            /* Resource Description */
            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription[]
            getResourceDescriptionArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    List targetList = new ArrayList();
                    // The store fills the list with every resource-description child in document
                    // order.
                    get_store().find_all_element_users(RESOURCEDESCRIPTION$0, targetList);
                    // Pre-sized to the list, so toArray fills and returns this array; none gives
                    // an empty array.
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription[] result =
                        new WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }

            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription getResourceDescriptionArray(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription target = null;
                    // Counts only resource-description children toward i.
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription)get_store().find_element_user(RESOURCEDESCRIPTION$0, i);
                    if (target == null) {
                        // A missing index throws; with 2 descriptions, i = 2 ends here.
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }

            public int sizeOfResourceDescriptionArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    // Bound for the indexed resource-description methods.
                    return get_store().count_elements(RESOURCEDESCRIPTION$0);
                }
            }

            public void setResourceDescriptionArray(
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription[] resourceDescriptionArray) {
                synchronized (monitor()) {
                    check_orphaned();
                    // Makes the stored resource-description list match the argument array.
                    arraySetterHelper(resourceDescriptionArray, RESOURCEDESCRIPTION$0);
                }
            }

            public void setResourceDescriptionArray(int i,
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription resourceDescription) {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription target = null;
                    // Overwrite in place; the i-th entry must already exist.
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription)get_store().find_element_user(RESOURCEDESCRIPTION$0, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    // Copies the argument's names into the existing entry.
                    target.set(resourceDescription);
                }
            }

            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription
            insertNewResourceDescription(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription target = null;
                    // Inserts an empty entry as the i-th, shifting later ones back.
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription)get_store().
                        insert_element_user(RESOURCEDESCRIPTION$0, i);
                    return target;
                }
            }

            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription
            addNewResourceDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription target = null;
                    // Adds an empty entry after the existing ones.
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription)get_store().
                        add_element_user(RESOURCEDESCRIPTION$0);
                    return target;
                }
            }

            public void removeResourceDescription(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    // Removes the i-th entry; later entries move down.
                    get_store().remove_element(RESOURCEDESCRIPTION$0, i);
                }
            }

            /* Resource Environment Description */
            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription[]    getResourceEnvDescriptionArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    List targetList = new ArrayList();
                    // Every resource-env-description child, in document order.
                    get_store().find_all_element_users(RESOURCEENVDESCRIPTION$2, targetList);
                    // Sized from the list; no entries give an empty array.
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription[] result =
                        new WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }

            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription getResourceEnvDescriptionArray(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription target = null;
                    // The i-th resource-env-description only.
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription)get_store().find_element_user(RESOURCEENVDESCRIPTION$2, i);
                    if (target == null) {
                        // A missing index throws instead of returning null.
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }

            public int sizeOfResourceEnvDescriptionArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    // Count of resource-env-description children.
                    return get_store().count_elements(RESOURCEENVDESCRIPTION$2);
                }
            }

            public void setResourceEnvDescriptionArray(WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription[] resourceEnvDescriptionArray) {
                synchronized (monitor()) {
                    check_orphaned();
                    // Whole-list replacement through arraySetterHelper.
                    arraySetterHelper(resourceEnvDescriptionArray, RESOURCEENVDESCRIPTION$2);
                }
            }

            public void setResourceEnvDescriptionArray(int i, WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription resourceEnvDescription) {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription target = null;
                    // The existing i-th entry is looked up; none is created.
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription)get_store().find_element_user(RESOURCEENVDESCRIPTION$2, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    // Copies the argument into that entry.
                    target.set(resourceEnvDescription);
                }
            }

            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription insertNewResourceEnvDescription(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription target = null;
                    // Creates an empty entry at position i.
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription)get_store().insert_element_user(RESOURCEENVDESCRIPTION$2, i);
                    return target;
                }
            }

            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription addNewResourceEnvDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription target = null;
                    // Creates an empty entry at the end.
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription)get_store().add_element_user(RESOURCEENVDESCRIPTION$2);
                    return target;
                }
            }

            public void removeResourceEnvDescription(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    // Removes the i-th entry and closes the gap.
                    get_store().remove_element(RESOURCEENVDESCRIPTION$2, i);
                }
            }

            /* Ejb Reference Description */
            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription[]                getEjbReferenceDescriptionArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    List targetList = new ArrayList();
                    // Every ejb-reference-description child, in document order.
                    get_store().find_all_element_users(EJBREFERENCEDESCRIPTION$4, targetList);
                    // Sized from the list; no entries give an empty array.
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription[] result =
                        new WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }

            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription getEjbReferenceDescriptionArray(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription target = null;
                    // The i-th ejb-reference-description only.
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription)get_store().find_element_user(EJBREFERENCEDESCRIPTION$4, i);
                    if (target == null) {
                        // Past the end throws; with 1 entry only i = 0 is valid.
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }

            public int sizeOfEjbReferenceDescriptionArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    // Count of ejb-reference-description children.
                    return get_store().count_elements(EJBREFERENCEDESCRIPTION$4);
                }
            }

            public void setEjbReferenceDescriptionArray(WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription[] ejbReferenceDescriptionArray) {
                synchronized (monitor()) {
                    check_orphaned();
                    // Replaces the whole EJB list to match the argument array.
                    arraySetterHelper(ejbReferenceDescriptionArray, EJBREFERENCEDESCRIPTION$4);
                }
            }

            public void setEjbReferenceDescriptionArray(int i, WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription ejbReferenceDescription) {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription target = null;
                    // Overwrite in place; no new element for an unused index.
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription)get_store().find_element_user(EJBREFERENCEDESCRIPTION$4, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    // Copies the argument's names into the existing entry.
                    target.set(ejbReferenceDescription);
                }
            }

            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription insertNewEjbReferenceDescription(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription target = null;
                    // Inserts an empty EJB entry as the i-th.
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription)get_store().insert_element_user(EJBREFERENCEDESCRIPTION$4, i);
                    return target;
                }
            }

            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription addNewEjbReferenceDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription target = null;
                    // Adds an empty EJB entry as the last.
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription)get_store().add_element_user(EJBREFERENCEDESCRIPTION$4);
                    return target;
                }
            }

            public void removeEjbReferenceDescription(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    // Removes the i-th EJB entry; later indexes shift down.
                    get_store().remove_element(EJBREFERENCEDESCRIPTION$4, i);
                }
            }

            /**
             * Describes the resource reference.
             */
            public static class ResourceDescriptionImpl extends XmlComplexContentImpl
                    implements WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription {

                /**
                 * Pairs one res-ref-name string with one jndi-name string; neither has isSet or
                 * unset, so once written they can only be replaced through this class.
                 */
                private static final QName RESREFNAME$0 =
                    new QName("", "res-ref-name");
                /**
                 * Same local name as the JNDI child of the other two description types, but held
                 * by this class's own constant.
                 */
                private static final QName JNDINAME$2 =
                    new QName("", "jndi-name");

                /**
                 * Passes the schema type to the base class.
                 */
                public ResourceDescriptionImpl(SchemaType sType) {
                    super(sType);
                }

                /**
                 * Text of the first res-ref-name, or null when absent.
                 */
                public String getResRefName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(RESREFNAME$0, 0);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }

                /**
                 * The res-ref-name node as XmlString, or null.
                 */
                public XmlString xgetResRefName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(RESREFNAME$0, 0);
                        return target;
                    }
                }

                /**
                 * Find-or-create on index 0, then the text is replaced.
                 */
                public void setResRefName(String resRefName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(RESREFNAME$0, 0);
                        if (target == null) {
                            target = (SimpleValue)get_store().add_element_user(RESREFNAME$0);
                        }
                        target.setStringValue(resRefName);
                    }
                }

                /**
                 * XML form: copies an XmlString into the first res-ref-name, creating it when
                 * missing.
                 */
                public void xsetResRefName(XmlString resRefName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(RESREFNAME$0, 0);
                        if (target == null) {
                            target = (XmlString)get_store().add_element_user(RESREFNAME$0);
                        }
                        target.set(resRefName);
                    }
                }

                /**
                 * Text of the first jndi-name, or null.
                 */
                public String getJndiName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(JNDINAME$2, 0);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }

                /**
                 * The jndi-name node, or null.
                 */
                public XmlString xgetJndiName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(JNDINAME$2, 0);
                        return target;
                    }
                }

                /**
                 * Overwrites the first jndi-name, adding one when missing.
                 */
                public void setJndiName(String jndiName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(JNDINAME$2, 0);
                        if (target == null) {
                            target = (SimpleValue)get_store().add_element_user(JNDINAME$2);
                        }
                        target.setStringValue(jndiName);
                    }
                }

                /**
                 * Copies an XmlString into the first jndi-name.
                 */
                public void xsetJndiName(XmlString jndiName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(JNDINAME$2, 0);
                        if (target == null) {
                            target = (XmlString)get_store().add_element_user(JNDINAME$2);
                        }
                        target.set(jndiName);
                    }
                }
            }

            /**
             * Describes the resource environment reference.
             */
            public static class ResourceEnvDescriptionImpl extends XmlComplexContentImpl
                    implements WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription {

                /**
                 * Pairs one res-env-ref-name with one jndi-name, both strings without isSet or
                 * unset support.
                 */
                private static final QName RESENVREFNAME$0 =
                    new QName("", "res-env-ref-name");
                /**
                 * JNDI child name used by the two accessors pairs below.
                 */
                private static final QName JNDINAME$2 =
                    new QName("", "jndi-name");

                /**
                 * Passes the schema type to the base class.
                 */
                public ResourceEnvDescriptionImpl(SchemaType sType) {
                    super(sType);
                }

                /**
                 * Text of the first res-env-ref-name, or null.
                 */
                public String getResEnvRefName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(RESENVREFNAME$0, 0);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }

                /**
                 * The res-env-ref-name node, or null when absent.
                 */
                public XmlString xgetResEnvRefName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(RESENVREFNAME$0, 0);
                        return target;
                    }
                }

                /**
                 * Find-or-create, then the text is replaced.
                 */
                public void setResEnvRefName(String resEnvRefName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(RESENVREFNAME$0, 0);
                        if (target == null) {
                            target = (SimpleValue)get_store().add_element_user(RESENVREFNAME$0);
                        }
                        target.setStringValue(resEnvRefName);
                    }
                }

                /**
                 * Copies an XmlString into the first res-env-ref-name, creating it if needed.
                 */
                public void xsetResEnvRefName(XmlString resEnvRefName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(RESENVREFNAME$0, 0);
                        if (target == null) {
                            target = (XmlString)get_store().add_element_user(RESENVREFNAME$0);
                        }
                        target.set(resEnvRefName);
                    }
                }

                /**
                 * Text of the first jndi-name, or null.
                 */
                public String getJndiName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(JNDINAME$2, 0);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }

                /**
                 * The jndi-name node, or null.
                 */
                public XmlString xgetJndiName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(JNDINAME$2, 0);
                        return target;
                    }
                }

                /**
                 * Overwrites the first jndi-name or adds one.
                 */
                public void setJndiName(String jndiName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(JNDINAME$2, 0);
                        if (target == null) {
                            target = (SimpleValue)get_store().add_element_user(JNDINAME$2);
                        }
                        target.setStringValue(jndiName);
                    }
                }

                /**
                 * XML form of setJndiName.
                 */
                public void xsetJndiName(XmlString jndiName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(JNDINAME$2, 0);
                        if (target == null) {
                            target = (XmlString)get_store().add_element_user(JNDINAME$2);
                        }
                        target.set(jndiName);
                    }
                }
            }

            /**
             * Describes the EJB reference.
             */
            public static class EjbReferenceDescriptionImpl extends XmlComplexContentImpl
                    implements WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription {

                /**
                 * Pairs one ejb-ref-name with one jndi-name, both plain strings that can be set
                 * but not removed here.
                 */
                private static final QName EJBREFNAME$0 =
                    new QName("", "ejb-ref-name");
                /**
                 * JNDI child name for this type.
                 */
                private static final QName JNDINAME$2 =
                    new QName("", "jndi-name");

                /**
                 * Passes the schema type to the base class.
                 */
                public EjbReferenceDescriptionImpl(SchemaType sType) {
                    super(sType);
                }

                /**
                 * Text of the first ejb-ref-name, or null.
                 */
                public String getEjbRefName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(EJBREFNAME$0, 0);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }

                /**
                 * The ejb-ref-name node, or null.
                 */
                public XmlString xgetEjbRefName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(EJBREFNAME$0, 0);
                        return target;
                    }
                }

                /**
                 * Find-or-create, then the text is replaced.
                 */
                public void setEjbRefName(String ejbRefName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(EJBREFNAME$0, 0);
                        if (target == null) {
                            target = (SimpleValue)get_store().add_element_user(EJBREFNAME$0);
                        }
                        target.setStringValue(ejbRefName);
                    }
                }

                /**
                 * Copies an XmlString into the first ejb-ref-name.
                 */
                public void xsetEjbRefName(XmlString ejbRefName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(EJBREFNAME$0, 0);
                        if (target == null) {
                            target = (XmlString)get_store().add_element_user(EJBREFNAME$0);
                        }
                        target.set(ejbRefName);
                    }
                }

                /**
                 * Text of the first jndi-name, or null.
                 */
                public String getJndiName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(JNDINAME$2, 0);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }

                /**
                 * The jndi-name node, or null.
                 */
                public XmlString xgetJndiName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(JNDINAME$2, 0);
                        return target;
                    }
                }

                /**
                 * Overwrites the first jndi-name or adds one when missing.
                 */
                public void setJndiName(String jndiName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(JNDINAME$2, 0);
                        if (target == null) {
                            target = (SimpleValue)get_store().add_element_user(JNDINAME$2);
                        }
                        target.setStringValue(jndiName);
                    }
                }

                /**
                 * XML form of setJndiName.
                 */
                public void xsetJndiName(XmlString jndiName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(JNDINAME$2, 0);
                        if (target == null) {
                            target = (XmlString)get_store().add_element_user(JNDINAME$2);
                        }
                        target.set(jndiName);
                    }
                }
            }
        }


        /**
         * Wraps a session-descriptor whose only modelled content is a repeated list of
         * session-param entries, each a name/value pair.
         */
        public static class SessionDescriptorImpl extends XmlComplexContentImpl implements WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor
        {
            /**
             * Passes the schema type to the base class.
             */
            public SessionDescriptorImpl(SchemaType sType)
            {
                super(sType);
            }
        
            /**
             * The one repeated child name this type handles.
             */
            private static final QName SESSIONPARAM$0 = 
                new QName("", "session-param");
            
            /**
             * Returns every session-param in document order.
             */
            public WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam[] getSessionParamArray()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    List targetList = new ArrayList();
                    get_store().find_all_element_users(SESSIONPARAM$0, targetList);
                    // Pre-sized to the list, so toArray fills this array; no parameters give an
                    // empty array.
                    WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam[] result = new WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }
    
            /**
             * The i-th session-param.
             */
            public WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam getSessionParamArray(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam)get_store().find_element_user(SESSIONPARAM$0, i);
                    if (target == null)
                    {
                      // A missing index throws; with 4 parameters, valid i is 0 to 3.
                      throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }
    
            /**
             * Number of session-param children.
             */
            public int sizeOfSessionParamArray()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(SESSIONPARAM$0);
                }
            }
    
            /**
             * Makes the stored parameters match the argument array through arraySetterHelper.
             */
            public void setSessionParamArray(WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam[] sessionParamArray)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    arraySetterHelper(sessionParamArray, SESSIONPARAM$0);
                }
            }
    
            /**
             * Overwrites an existing i-th parameter; no new one is created.
             */
            public void setSessionParamArray(int i, WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam sessionParam)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam)get_store().find_element_user(SESSIONPARAM$0, i);
                    if (target == null)
                    {
                      throw new IndexOutOfBoundsException();
                    }
                    // Copies the argument's name and value into that parameter.
                    target.set(sessionParam);
                }
            }
    
            /**
             * Inserts an empty parameter as the i-th, shifting later ones back.
             */
            public WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam insertNewSessionParam(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam)get_store().insert_element_user(SESSIONPARAM$0, i);
                    return target;
                }
            }
    
            /**
             * Adds an empty parameter after the others.
             */
            public WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam addNewSessionParam()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam)get_store().add_element_user(SESSIONPARAM$0);
                    return target;
                }
            }
    
            /**
             * Removes the i-th parameter; later ones move down.
             */
            public void removeSessionParam(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(SESSIONPARAM$0, i);
                }
            }
            /**
             * An XML session-param(@).
             *
             * This is a complex type.
             */
            public static class SessionParamImpl extends XmlComplexContentImpl implements WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam
            {
                /**
                 * A session-param entry: one param-name and one param-value string, with no isSet
                 * or unset support.
                 */
                public SessionParamImpl(SchemaType sType)
                {
                    super(sType);
                }
            
                /**
                 * Both children are single-valued strings.
                 */
                private static final QName PARAMNAME$0 = 
                    new QName("", "param-name");
                private static final QName PARAMVALUE$2 = 
                    new QName("", "param-value");
                
                /**
                 * Text of the first param-name, or null.
                 */
                public String getParamName()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(PARAMNAME$0, 0);
                        if (target == null)
                        {
                          return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * The param-name node, or null.
                 */
                public XmlString xgetParamName()
                {
                  synchronized (monitor())
                  {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(PARAMNAME$0, 0);
                    return target;
                  }
                }
                
                /**
                 * Find-or-create, then the text is replaced.
                 */
                public void setParamName(String paramName)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(PARAMNAME$0, 0);
                        if (target == null)
                        {
                          target = (SimpleValue)get_store().add_element_user(PARAMNAME$0);
                        }
                        target.setStringValue(paramName);
                    }
                }
                
                /**
                 * Copies an XmlString into the first param-name.
                 */
                public void xsetParamName(XmlString paramName)
                {
                  synchronized (monitor())
                  {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(PARAMNAME$0, 0);
                    if (target == null)
                    {
                      target = (XmlString)get_store().add_element_user(PARAMNAME$0);
                    }
                    target.set(paramName);
                  }
                }
                
                /**
                 * Text of the first param-value, or null; the value is not parsed here.
                 */
                public String getParamValue()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(PARAMVALUE$2, 0);
                        if (target == null)
                        {
                          return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * The param-value node, or null.
                 */
                public XmlString xgetParamValue()
                {
                  synchronized (monitor())
                  {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(PARAMVALUE$2, 0);
                    return target;
                  }
                }
                
                /**
                 * Overwrites the first param-value or adds one.
                 */
                public void setParamValue(String paramValue)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(PARAMVALUE$2, 0);
                        if (target == null)
                        {
                          target = (SimpleValue)get_store().add_element_user(PARAMVALUE$2);
                        }
                        target.setStringValue(paramValue);
                    }
                }
                
                /**
                 * XML form of setParamValue.
                 */
                public void xsetParamValue(XmlString paramValue)
                {
                  synchronized (monitor())
                  {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(PARAMVALUE$2, 0);
                    if (target == null)
                    {
                      target = (XmlString)get_store().add_element_user(PARAMVALUE$2);
                    }
                    target.set(paramValue);
                  }
                }
            }
        }
        /**
         * An XML jsp-descriptor(@).
         *
         * This is a complex type.
         */
        public static class JspDescriptorImpl extends XmlComplexContentImpl implements WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor
        {
            /**
             * Wraps a jsp-descriptor whose only modelled content is a repeated list of jsp-param
             * name/value entries.
             */
            public JspDescriptorImpl(SchemaType sType)
            {
                super(sType);
            }
        
            /**
             * The one repeated child name this type handles.
             */
            private static final QName JSPPARAM$0 = 
                new QName("", "jsp-param");
            
            /**
             * Returns every jsp-param in document order.
             */
            public WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam[] getJspParamArray()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    List targetList = new ArrayList();
                    get_store().find_all_element_users(JSPPARAM$0, targetList);
                    // Sized from the list; no parameters give an empty array.
                    WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam[] result = new WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }
    
            /**
             * The i-th jsp-param.
             */
            public WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam getJspParamArray(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam)get_store().find_element_user(JSPPARAM$0, i);
                    if (target == null)
                    {
                      // Past the end throws rather than returning null.
                      throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }
    
            /**
             * Count of jsp-param children.
             */
            public int sizeOfJspParamArray()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(JSPPARAM$0);
                }
            }
    
            /**
             * Whole-list replacement through arraySetterHelper.
             */
            public void setJspParamArray(WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam[] jspParamArray)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    arraySetterHelper(jspParamArray, JSPPARAM$0);
                }
            }
    
            /**
             * Overwrites an existing i-th jsp-param only.
             */
            public void setJspParamArray(int i, WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam jspParam)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam)get_store().find_element_user(JSPPARAM$0, i);
                    if (target == null)
                    {
                      throw new IndexOutOfBoundsException();
                    }
                    // Copies the argument's name and value into it.
                    target.set(jspParam);
                }
            }
    
            /**
             * Inserts an empty jsp-param at position i.
             */
            public WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam insertNewJspParam(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam)get_store().insert_element_user(JSPPARAM$0, i);
                    return target;
                }
            }
    
            /**
             * Adds an empty jsp-param at the end.
             */
            public WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam addNewJspParam()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam)get_store().add_element_user(JSPPARAM$0);
                    return target;
                }
            }
    
            /**
             * Removes the i-th jsp-param and closes the gap.
             */
            public void removeJspParam(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(JSPPARAM$0, i);
                }
            }
            /**
             * An XML jsp-param(@).
             *
             * This is a complex type.
             */
            public static class JspParamImpl extends XmlComplexContentImpl implements WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam
            {
                /**
                 * A jsp-param entry with one param-name and one param-value string, the same
                 * layout as a session-param.
                 */
                public JspParamImpl(SchemaType sType)
                {
                    super(sType);
                }
            
                /**
                 * Both children are single-valued strings.
                 */
                private static final QName PARAMNAME$0 = 
                    new QName("", "param-name");
                private static final QName PARAMVALUE$2 = 
                    new QName("", "param-value");
                
                /**
                 * Text of the first param-name, or null.
                 */
                public String getParamName()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(PARAMNAME$0, 0);
                        if (target == null)
                        {
                          return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * The param-name node, or null.
                 */
                public XmlString xgetParamName()
                {
                  synchronized (monitor())
                  {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(PARAMNAME$0, 0);
                    return target;
                  }
                }
                
                /**
                 * Find-or-create, then the text is replaced.
                 */
                public void setParamName(String paramName)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(PARAMNAME$0, 0);
                        if (target == null)
                        {
                          target = (SimpleValue)get_store().add_element_user(PARAMNAME$0);
                        }
                        target.setStringValue(paramName);
                    }
                }
                
                /**
                 * Copies an XmlString into the first param-name.
                 */
                public void xsetParamName(XmlString paramName)
                {
                  synchronized (monitor())
                  {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(PARAMNAME$0, 0);
                    if (target == null)
                    {
                      target = (XmlString)get_store().add_element_user(PARAMNAME$0);
                    }
                    target.set(paramName);
                  }
                }
                
                /**
                 * Text of the first param-value, or null.
                 */
                public String getParamValue()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(PARAMVALUE$2, 0);
                        if (target == null)
                        {
                          return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * The param-value node, or null.
                 */
                public XmlString xgetParamValue()
                {
                  synchronized (monitor())
                  {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(PARAMVALUE$2, 0);
                    return target;
                  }
                }
                
                /**
                 * Overwrites the first param-value or adds one.
                 */
                public void setParamValue(String paramValue)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(PARAMVALUE$2, 0);
                        if (target == null)
                        {
                          target = (SimpleValue)get_store().add_element_user(PARAMVALUE$2);
                        }
                        target.setStringValue(paramValue);
                    }
                }
                
                /**
                 * XML form of setParamValue.
                 */
                public void xsetParamValue(XmlString paramValue)
                {
                  synchronized (monitor())
                  {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(PARAMVALUE$2, 0);
                    if (target == null)
                    {
                      target = (XmlString)get_store().add_element_user(PARAMVALUE$2);
                    }
                    target.set(paramValue);
                  }
                }
            }
        }
        /**
         * An XML container-descriptor(@).
         *
         * This is a complex type.
         */
        public static class ContainerDescriptorImpl extends XmlComplexContentImpl implements WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor
        {
            /**
             * Wraps a container-descriptor: one marker child, check-auth-on-forward, and ten
             * optional string settings, each with get, xget, isSet, set, xset and unset.
             */
            public ContainerDescriptorImpl(SchemaType sType)
            {
                super(sType);
            }
        
            /**
             * The only complex child here; its type has no accessors, so only presence matters.
             */
            private static final QName CHECKAUTHONFORWARD$0 = 
                new QName("", "check-auth-on-forward");
            /**
             * String setting, like all the remaining names in this list.
             */
            private static final QName REDIRECTCONTENTTYPE$2 = 
                new QName("", "redirect-content-type");
            /**
             * String setting stored as text.
             */
            private static final QName REDIRECTCONTENT$4 = 
                new QName("", "redirect-content");
            /**
             * String setting; any flag meaning is left to callers to parse.
             */
            private static final QName REDIRECTWITHABSOLUTEURL$6 = 
                new QName("", "redirect-with-absolute-url");
            /**
             * String setting even though its name suggests a flag.
             */
            private static final QName INDEXDIRECTORYENABLED$8 = 
                new QName("", "index-directory-enabled");
            /**
             * String setting, stored without validation.
             */
            private static final QName INDEXDIRECTORYSORTBY$10 = 
                new QName("", "index-directory-sort-by");
            /**
             * String setting; numbers are kept as text.
             */
            private static final QName SERVLETRELOADCHECKSECS$12 = 
                new QName("", "servlet-reload-check-secs");
            /**
             * String setting; numbers are kept as text.
             */
            private static final QName SINGLETHREADEDSERVLETPOOLSIZE$14 = 
                new QName("", "single-threaded-servlet-pool-size");
            /**
             * String setting; the getter returns text, not a boolean.
             */
            private static final QName SESSIONMONITORINGENABLED$16 = 
                new QName("", "session-monitoring-enabled");
            /**
             * String setting; the getter returns text, not a boolean.
             */
            private static final QName PREFERWEBINFCLASSES$18 = 
                new QName("", "prefer-web-inf-classes");
            /**
             * String setting returned as stored.
             */
            private static final QName DEFAULTMIMETYPE$20 = 
                new QName("", "default-mime-type");
            
            /**
             * Returns the first check-auth-on-forward marker, or null when absent.
             */
            public WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward getCheckAuthOnForward()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward)get_store().find_element_user(CHECKAUTHONFORWARD$0, 0);
                    if (target == null)
                    {
                      return null;
                    }
                    return target;
                }
            }
            
            /**
             * True for one or more markers; this is the usual way to read the setting, since the
             * marker carries no value.
             */
            public boolean isSetCheckAuthOnForward()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(CHECKAUTHONFORWARD$0) != 0;
                }
            }
            
            /**
             * Reuses or adds the marker, then copies the argument into it.
             */
            public void setCheckAuthOnForward(WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward checkAuthOnForward)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward)get_store().find_element_user(CHECKAUTHONFORWARD$0, 0);
                    if (target == null)
                    {
                      target = (WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward)get_store().add_element_user(CHECKAUTHONFORWARD$0);
                    }
                    target.set(checkAuthOnForward);
                }
            }
            
            /**
             * Adds a marker unconditionally and returns it.
             */
            public WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward addNewCheckAuthOnForward()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward)get_store().add_element_user(CHECKAUTHONFORWARD$0);
                    return target;
                }
            }
            
            /**
             * Removes the first marker.
             */
            public void unsetCheckAuthOnForward()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(CHECKAUTHONFORWARD$0, 0);
                }
            }
            
            /**
             * Text of the first redirect-content-type, or null.
             */
            public String getRedirectContentType()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(REDIRECTCONTENTTYPE$2, 0);
                    if (target == null)
                    {
                      return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * The redirect-content-type node, or null.
             */
            public XmlString xgetRedirectContentType()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(REDIRECTCONTENTTYPE$2, 0);
                    return target;
                }
            }
            
            /**
             * True for at least one redirect-content-type child.
             */
            public boolean isSetRedirectContentType()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(REDIRECTCONTENTTYPE$2) != 0;
                }
            }
            
            /**
             * Find-or-create, then the text is replaced.
             */
            public void setRedirectContentType(String redirectContentType)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(REDIRECTCONTENTTYPE$2, 0);
                    if (target == null)
                    {
                      target = (SimpleValue)get_store().add_element_user(REDIRECTCONTENTTYPE$2);
                    }
                    target.setStringValue(redirectContentType);
                }
            }
            
            /**
             * Copies an XmlString into the first redirect-content-type.
             */
            public void xsetRedirectContentType(XmlString redirectContentType)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(REDIRECTCONTENTTYPE$2, 0);
                    if (target == null)
                    {
                      target = (XmlString)get_store().add_element_user(REDIRECTCONTENTTYPE$2);
                    }
                    target.set(redirectContentType);
                }
            }
            
            /**
             * Removes the first redirect-content-type.
             */
            public void unsetRedirectContentType()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(REDIRECTCONTENTTYPE$2, 0);
                }
            }
            
            /**
             * Text of the first redirect-content, or null.
             */
            public String getRedirectContent()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(REDIRECTCONTENT$4, 0);
                    if (target == null)
                    {
                      return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * The redirect-content node, or null.
             */
            public XmlString xgetRedirectContent()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(REDIRECTCONTENT$4, 0);
                    return target;
                }
            }
            
            /**
             * True for at least one redirect-content child.
             */
            public boolean isSetRedirectContent()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(REDIRECTCONTENT$4) != 0;
                }
            }
            
            /**
             * Overwrites the first redirect-content or adds one.
             */
            public void setRedirectContent(String redirectContent)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(REDIRECTCONTENT$4, 0);
                    if (target == null)
                    {
                      target = (SimpleValue)get_store().add_element_user(REDIRECTCONTENT$4);
                    }
                    target.setStringValue(redirectContent);
                }
            }
            
            /**
             * XML form of setRedirectContent.
             */
            public void xsetRedirectContent(XmlString redirectContent)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(REDIRECTCONTENT$4, 0);
                    if (target == null)
                    {
                      target = (XmlString)get_store().add_element_user(REDIRECTCONTENT$4);
                    }
                    target.set(redirectContent);
                }
            }
            
            /**
             * Removes the first redirect-content.
             */
            public void unsetRedirectContent()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(REDIRECTCONTENT$4, 0);
                }
            }
            
            /**
             * Text of the first redirect-with-absolute-url, or null; a value such as true comes
             * back as a string and must be parsed by the caller.
             */
            public String getRedirectWithAbsoluteUrl()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(REDIRECTWITHABSOLUTEURL$6, 0);
                    if (target == null)
                    {
                      return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "redirect-with-absolute-url" element
             */
            public XmlString xgetRedirectWithAbsoluteUrl()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // The node itself, or null when absent.
                    target = (XmlString)get_store().find_element_user(REDIRECTWITHABSOLUTEURL$6, 0);
                    return target;
                }
            }

            /**
             * True if has "redirect-with-absolute-url" element
             */
            public boolean isSetRedirectWithAbsoluteUrl()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // True for one or more redirect-with-absolute-url children.
                    return get_store().count_elements(REDIRECTWITHABSOLUTEURL$6) != 0;
                }
            }

            /**
             * Sets the "redirect-with-absolute-url" element
             */
            public void setRedirectWithAbsoluteUrl(java.lang.String redirectWithAbsoluteUrl)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Looks for the first element so it is overwritten rather than duplicated.
                    target = (SimpleValue)get_store().find_element_user(REDIRECTWITHABSOLUTEURL$6, 0);
                    if (target == null)
                    {
                        // Added only when missing.
                        target = (SimpleValue)get_store().add_element_user(REDIRECTWITHABSOLUTEURL$6);
                    }
                    target.setStringValue(redirectWithAbsoluteUrl);
                }
            }

            /**
             * Sets (as xml) the "redirect-with-absolute-url" element
             */
            public void xsetRedirectWithAbsoluteUrl(XmlString redirectWithAbsoluteUrl)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // XML form of the same find-or-create.
                    target = (XmlString)get_store().find_element_user(REDIRECTWITHABSOLUTEURL$6, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(REDIRECTWITHABSOLUTEURL$6);
                    }
                    // Copies the XmlString's content in.
                    target.set(redirectWithAbsoluteUrl);
                }
            }

            /**
             * Unsets the "redirect-with-absolute-url" element
             */
            public void unsetRedirectWithAbsoluteUrl()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the first redirect-with-absolute-url only.
                    get_store().remove_element(REDIRECTWITHABSOLUTEURL$6, 0);
                }
            }

            /**
             * Gets the "index-directory-enabled" element
             */
            public java.lang.String getIndexDirectoryEnabled()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // First index-directory-enabled child.
                    target = (SimpleValue)get_store().find_element_user(INDEXDIRECTORYENABLED$8, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    // Returned as text; a caller wanting a boolean must parse it.
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "index-directory-enabled" element
             */
            public XmlString xgetIndexDirectoryEnabled()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // The node, or null.
                    target = (XmlString)get_store().find_element_user(INDEXDIRECTORYENABLED$8, 0);
                    return target;
                }
            }

            /**
             * True if has "index-directory-enabled" element
             */
            public boolean isSetIndexDirectoryEnabled()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // True when the element exists, whatever its text; an element holding false
                    // still counts as set.
                    return get_store().count_elements(INDEXDIRECTORYENABLED$8) != 0;
                }
            }

            /**
             * Sets the "index-directory-enabled" element
             */
            public void setIndexDirectoryEnabled(java.lang.String indexDirectoryEnabled)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Reuses the first element if present.
                    target = (SimpleValue)get_store().find_element_user(INDEXDIRECTORYENABLED$8, 0);
                    if (target == null)
                    {
                        // Added only when none exists.
                        target = (SimpleValue)get_store().add_element_user(INDEXDIRECTORYENABLED$8);
                    }
                    target.setStringValue(indexDirectoryEnabled);
                }
            }

            /**
             * Sets (as xml) the "index-directory-enabled" element
             */
            public void xsetIndexDirectoryEnabled(XmlString indexDirectoryEnabled)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // XML form of the find-or-create.
                    target = (XmlString)get_store().find_element_user(INDEXDIRECTORYENABLED$8, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(INDEXDIRECTORYENABLED$8);
                    }
                    // Copies the XmlString into the element.
                    target.set(indexDirectoryEnabled);
                }
            }

            /**
             * Unsets the "index-directory-enabled" element
             */
            public void unsetIndexDirectoryEnabled()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the first index-directory-enabled.
                    get_store().remove_element(INDEXDIRECTORYENABLED$8, 0);
                }
            }

            /**
             * Gets the "index-directory-sort-by" element
             */
            public java.lang.String getIndexDirectorySortBy()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // First index-directory-sort-by child.
                    target = (SimpleValue)get_store().find_element_user(INDEXDIRECTORYSORTBY$10, 0);
                    if (target == null)
                    {
                        // Null when absent; no default ordering is supplied here.
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "index-directory-sort-by" element
             */
            public XmlString xgetIndexDirectorySortBy()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // The node, or null.
                    target = (XmlString)get_store().find_element_user(INDEXDIRECTORYSORTBY$10, 0);
                    return target;
                }
            }

            /**
             * True if has "index-directory-sort-by" element
             */
            public boolean isSetIndexDirectorySortBy()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // True for one or more children.
                    return get_store().count_elements(INDEXDIRECTORYSORTBY$10) != 0;
                }
            }

            /**
             * Sets the "index-directory-sort-by" element
             */
            public void setIndexDirectorySortBy(java.lang.String indexDirectorySortBy)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Find-or-create on index 0.
                    target = (SimpleValue)get_store().find_element_user(INDEXDIRECTORYSORTBY$10, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(INDEXDIRECTORYSORTBY$10);
                    }
                    // Replaces the text with the given value.
                    target.setStringValue(indexDirectorySortBy);
                }
            }

            /**
             * Sets (as xml) the "index-directory-sort-by" element
             */
            public void xsetIndexDirectorySortBy(XmlString indexDirectorySortBy)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // XML form of the find-or-create.
                    target = (XmlString)get_store().find_element_user(INDEXDIRECTORYSORTBY$10, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(INDEXDIRECTORYSORTBY$10);
                    }
                    // Copies the XmlString in.
                    target.set(indexDirectorySortBy);
                }
            }

            /**
             * Unsets the "index-directory-sort-by" element
             */
            public void unsetIndexDirectorySortBy()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the first index-directory-sort-by.
                    get_store().remove_element(INDEXDIRECTORYSORTBY$10, 0);
                }
            }

            /**
             * Gets the "servlet-reload-check-secs" element
             */
            public java.lang.String getServletReloadCheckSecs()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // First servlet-reload-check-secs child.
                    target = (SimpleValue)get_store().find_element_user(SERVLETRELOADCHECKSECS$12, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    // A stored 5 is returned as the string 5; no number conversion happens here.
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "servlet-reload-check-secs" element
             */
            public XmlString xgetServletReloadCheckSecs()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // The node, or null.
                    target = (XmlString)get_store().find_element_user(SERVLETRELOADCHECKSECS$12, 0);
                    return target;
                }
            }

            /**
             * True if has "servlet-reload-check-secs" element
             */
            public boolean isSetServletReloadCheckSecs()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // True for one or more children.
                    return get_store().count_elements(SERVLETRELOADCHECKSECS$12) != 0;
                }
            }

            /**
             * Sets the "servlet-reload-check-secs" element
             */
            public void setServletReloadCheckSecs(java.lang.String servletReloadCheckSecs)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Find-or-create on index 0.
                    target = (SimpleValue)get_store().find_element_user(SERVLETRELOADCHECKSECS$12, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(SERVLETRELOADCHECKSECS$12);
                    }
                    // The number must be passed as text.
                    target.setStringValue(servletReloadCheckSecs);
                }
            }

            /**
             * Sets (as xml) the "servlet-reload-check-secs" element
             */
            public void xsetServletReloadCheckSecs(XmlString servletReloadCheckSecs)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // XML form of the find-or-create.
                    target = (XmlString)get_store().find_element_user(SERVLETRELOADCHECKSECS$12, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(SERVLETRELOADCHECKSECS$12);
                    }
                    // Copies the XmlString in.
                    target.set(servletReloadCheckSecs);
                }
            }

            /**
             * Unsets the "servlet-reload-check-secs" element
             */
            public void unsetServletReloadCheckSecs()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the first servlet-reload-check-secs.
                    get_store().remove_element(SERVLETRELOADCHECKSECS$12, 0);
                }
            }

            /**
             * Gets the "single-threaded-servlet-pool-size" element
             */
            public java.lang.String getSingleThreadedServletPoolSize()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // First single-threaded-servlet-pool-size child.
                    target = (SimpleValue)get_store().find_element_user(SINGLETHREADEDSERVLETPOOLSIZE$14, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    // Returned as text; a pool size of 5 comes back as the string 5.
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "single-threaded-servlet-pool-size" element
             */
            public XmlString xgetSingleThreadedServletPoolSize()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // The node, or null.
                    target = (XmlString)get_store().find_element_user(SINGLETHREADEDSERVLETPOOLSIZE$14, 0);
                    return target;
                }
            }

            /**
             * True if has "single-threaded-servlet-pool-size" element
             */
            public boolean isSetSingleThreadedServletPoolSize()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // True for one or more children.
                    return get_store().count_elements(SINGLETHREADEDSERVLETPOOLSIZE$14) != 0;
                }
            }

            /**
             * Sets the "single-threaded-servlet-pool-size" element
             */
            public void setSingleThreadedServletPoolSize(java.lang.String singleThreadedServletPoolSize)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Find-or-create on index 0.
                    target = (SimpleValue)get_store().find_element_user(SINGLETHREADEDSERVLETPOOLSIZE$14, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(SINGLETHREADEDSERVLETPOOLSIZE$14);
                    }
                    // Replaces the text.
                    target.setStringValue(singleThreadedServletPoolSize);
                }
            }

            /**
             * Sets (as xml) the "single-threaded-servlet-pool-size" element
             */
            public void xsetSingleThreadedServletPoolSize(XmlString singleThreadedServletPoolSize)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // XML form of the find-or-create.
                    target = (XmlString)get_store().find_element_user(SINGLETHREADEDSERVLETPOOLSIZE$14, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(SINGLETHREADEDSERVLETPOOLSIZE$14);
                    }
                    // Copies the XmlString in.
                    target.set(singleThreadedServletPoolSize);
                }
            }

            /**
             * Unsets the "single-threaded-servlet-pool-size" element
             */
            public void unsetSingleThreadedServletPoolSize()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the first single-threaded-servlet-pool-size.
                    get_store().remove_element(SINGLETHREADEDSERVLETPOOLSIZE$14, 0);
                }
            }

            /**
             * Gets the "session-monitoring-enabled" element
             */
            public java.lang.String getSessionMonitoringEnabled()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // First session-monitoring-enabled child.
                    target = (SimpleValue)get_store().find_element_user(SESSIONMONITORINGENABLED$16, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    // Text, not a boolean; parsing is left to the caller.
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "session-monitoring-enabled" element
             */
            public XmlString xgetSessionMonitoringEnabled()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // The node, or null.
                    target = (XmlString)get_store().find_element_user(SESSIONMONITORINGENABLED$16, 0);
                    return target;
                }
            }

            /**
             * True if has "session-monitoring-enabled" element
             */
            public boolean isSetSessionMonitoringEnabled()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // True for one or more children, regardless of their text.
                    return get_store().count_elements(SESSIONMONITORINGENABLED$16) != 0;
                }
            }

            /**
             * Sets the "session-monitoring-enabled" element
             */
            public void setSessionMonitoringEnabled(java.lang.String sessionMonitoringEnabled)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Find-or-create on index 0.
                    target = (SimpleValue)get_store().find_element_user(SESSIONMONITORINGENABLED$16, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(SESSIONMONITORINGENABLED$16);
                    }
                    // Replaces the text.
                    target.setStringValue(sessionMonitoringEnabled);
                }
            }

            /**
             * Sets (as xml) the "session-monitoring-enabled" element
             */
            public void xsetSessionMonitoringEnabled(XmlString sessionMonitoringEnabled)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // XML form of the find-or-create.
                    target = (XmlString)get_store().find_element_user(SESSIONMONITORINGENABLED$16, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(SESSIONMONITORINGENABLED$16);
                    }
                    // Copies the XmlString in.
                    target.set(sessionMonitoringEnabled);
                }
            }

            /**
             * Unsets the "session-monitoring-enabled" element
             */
            public void unsetSessionMonitoringEnabled()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the first session-monitoring-enabled.
                    get_store().remove_element(SESSIONMONITORINGENABLED$16, 0);
                }
            }

            /**
             * Gets the "prefer-web-inf-classes" element
             */
            public java.lang.String getPreferWebInfClasses()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // First prefer-web-inf-classes child.
                    target = (SimpleValue)get_store().find_element_user(PREFERWEBINFCLASSES$18, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    // Text, not a boolean.
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "prefer-web-inf-classes" element
             */
            public XmlString xgetPreferWebInfClasses()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // The node, or null.
                    target = (XmlString)get_store().find_element_user(PREFERWEBINFCLASSES$18, 0);
                    return target;
                }
            }

            /**
             * True if has "prefer-web-inf-classes" element
             */
            public boolean isSetPreferWebInfClasses()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // True for one or more children.
                    return get_store().count_elements(PREFERWEBINFCLASSES$18) != 0;
                }
            }

            /**
             * Sets the "prefer-web-inf-classes" element
             */
            public void setPreferWebInfClasses(java.lang.String preferWebInfClasses)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Find-or-create on index 0.
                    target = (SimpleValue)get_store().find_element_user(PREFERWEBINFCLASSES$18, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(PREFERWEBINFCLASSES$18);
                    }
                    // Replaces the text.
                    target.setStringValue(preferWebInfClasses);
                }
            }

            /**
             * Sets (as xml) the "prefer-web-inf-classes" element
             */
            public void xsetPreferWebInfClasses(XmlString preferWebInfClasses)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // XML form of the find-or-create.
                    target = (XmlString)get_store().find_element_user(PREFERWEBINFCLASSES$18, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(PREFERWEBINFCLASSES$18);
                    }
                    // Copies the XmlString in.
                    target.set(preferWebInfClasses);
                }
            }

            /**
             * Unsets the "prefer-web-inf-classes" element
             */
            public void unsetPreferWebInfClasses()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the first prefer-web-inf-classes.
                    get_store().remove_element(PREFERWEBINFCLASSES$18, 0);
                }
            }

            /**
             * Gets the "default-mime-type" element
             */
            public java.lang.String getDefaultMimeType()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // First default-mime-type child.
                    target = (SimpleValue)get_store().find_element_user(DEFAULTMIMETYPE$20, 0);
                    if (target == null)
                    {
                        // Null when absent; no default type is filled in here.
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "default-mime-type" element
             */
            public XmlString xgetDefaultMimeType()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // The node, or null.
                    target = (XmlString)get_store().find_element_user(DEFAULTMIMETYPE$20, 0);
                    return target;
                }
            }

            /**
             * True if has "default-mime-type" element
             */
            public boolean isSetDefaultMimeType()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // True for one or more children.
                    return get_store().count_elements(DEFAULTMIMETYPE$20) != 0;
                }
            }

            /**
             * Sets the "default-mime-type" element
             */
            public void setDefaultMimeType(java.lang.String defaultMimeType)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Find-or-create on index 0.
                    target = (SimpleValue)get_store().find_element_user(DEFAULTMIMETYPE$20, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(DEFAULTMIMETYPE$20);
                    }
                    // Replaces the text.
                    target.setStringValue(defaultMimeType);
                }
            }

            /**
             * Sets (as xml) the "default-mime-type" element
             */
            public void xsetDefaultMimeType(XmlString defaultMimeType)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // XML form of the find-or-create.
                    target = (XmlString)get_store().find_element_user(DEFAULTMIMETYPE$20, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(DEFAULTMIMETYPE$20);
                    }
                    // Copies the XmlString in.
                    target.set(defaultMimeType);
                }
            }

            /**
             * Unsets the "default-mime-type" element
             */
            public void unsetDefaultMimeType()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the first default-mime-type.
                    get_store().remove_element(DEFAULTMIMETYPE$20, 0);
                }
            }

            /**
             * An XML check-auth-on-forward.
             *
             * This is a complex type.
             */
            public static class CheckAuthOnForwardImpl extends XmlComplexContentImpl implements WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward {

                /**
                 * Marker type with no accessors; the parent's isSetCheckAuthOnForward is how its
                 * presence is read.
                 */
                public CheckAuthOnForwardImpl(SchemaType sType)
                {
                    super(sType);
                }
            }
        }

		/**
		 * Wraps charset-params: two independent repeated lists, input-charset and charset-mapping,
		 * each with the seven usual array accessors and separate indexes.
		 */
		public static class CharsetParamsImpl extends XmlComplexContentImpl implements CharsetParams {
			/**
			 * Passes the schema type to the base class.
			 */
			public CharsetParamsImpl(SchemaType st) {
				super(st);
			}

			/**
			 * First repeated child name.
			 */
			private static final QName INPUTCHARSET$0 = new QName(
					"", "input-charset");
			/**
			 * Second repeated child name, indexed separately from the first.
			 */
			private static final QName CHARSETMAPPING$2 = new QName("",
					"charset-mapping");

			/**
			 * Every input-charset child in document order.
			 */
			public CharsetParams.InputCharset[] getInputCharsetArray() {
				    synchronized (monitor()) {
				        check_orphaned();					
						List targetList = new ArrayList();
						get_store().find_all_element_users(INPUTCHARSET$0, targetList);
						// Sized from the list; no entries give an empty array.
						CharsetParams.InputCharset[] result = new CharsetParams.InputCharset[targetList.size()];
						targetList.toArray(result);
						return result;
				    }
			}

			/**
			 * The i-th input-charset.
			 */
			public CharsetParams.InputCharset getInputCharsetArray(int i) {
				    synchronized (monitor()) {
				        check_orphaned();					
						CharsetParams.InputCharset target = null;
						target = (CharsetParams.InputCharset)get_store().
								find_element_user(INPUTCHARSET$0, i);
						if (target == null)
						{
						    // A missing index throws; with 2 entries, i = 2 ends here.
						    throw new IndexOutOfBoundsException();
						}
				    return target;
				    }
			}

			/**
			 * Count of input-charset children.
			 */
			public int sizeOfInputCharsetArray() {
				    synchronized (monitor()) {
				        check_orphaned();					
				    return get_store().count_elements(INPUTCHARSET$0);
				    }
			}

			/**
			 * Replaces the input-charset list to match the argument array.
			 */
			public void setInputCharsetArray(
					CharsetParams.InputCharset[] inputCharsetArray) {
				synchronized (monitor()) {
					check_orphaned();
					arraySetterHelper(inputCharsetArray, INPUTCHARSET$0);
				}
			}

			/**
			 * Overwrites an existing i-th input-charset only.
			 */
			public void setInputCharsetArray(int i,
					CharsetParams.InputCharset inputCharset) {
				synchronized (monitor()) {
					check_orphaned();
					CharsetParams.InputCharset target = null;
					target = (CharsetParams.InputCharset)get_store().
							find_element_user(INPUTCHARSET$0, i);
					if (target == null) {
						throw new IndexOutOfBoundsException();
					}
					// Copies the argument's path and charset name into it.
					target.set(inputCharset);
				}
			}

			/**
			 * Inserts an empty input-charset at position i.
			 */
			public CharsetParams.InputCharset insertNewInputCharset(int i) {
				    synchronized (monitor()) {
				        check_orphaned();					
						CharsetParams.InputCharset target = null;
						target = (CharsetParams.InputCharset)get_store().
								insert_element_user(INPUTCHARSET$0, i);
						return target;
				    }
			}

			/**
			 * Adds an empty input-charset at the end.
			 */
			public CharsetParams.InputCharset addNewInputCharset() {
				    synchronized (monitor()) {
				        check_orphaned();					
						CharsetParams.InputCharset target = null;
						target = (CharsetParams.InputCharset)get_store().
								add_element_user(INPUTCHARSET$0);
						return target;
				    }
			}

			/**
			 * Removes the i-th input-charset; later ones move down.
			 */
			public void removeInputCharset(int i) {
				    synchronized (monitor()) {
				        check_orphaned();					
				    get_store().remove_element(INPUTCHARSET$0, i);
				    }
			}

			/**
			 * Every charset-mapping child in document order.
			 */
			public CharsetParams.CharsetMapping[] getCharsetMappingArray() {
				    synchronized (monitor()) {
				        check_orphaned();					
						List targetList = new ArrayList();
						get_store().find_all_element_users(CHARSETMAPPING$2, targetList);
						// Sized from the list; zero mappings give an empty array.
						CharsetParams.CharsetMapping[] result = new CharsetParams.CharsetMapping[targetList.size()];
						targetList.toArray(result);
						return result;
				    }
			}

			/**
			 * The i-th charset-mapping, counted among mappings only.
			 */
			public CharsetParams.CharsetMapping getCharsetMappingArray(int i) {
				    synchronized (monitor()) {
				        check_orphaned();					
						CharsetParams.CharsetMapping target = null;
						target = (CharsetParams.CharsetMapping)get_store().
								find_element_user(CHARSETMAPPING$2, i);
						if (target == null) {
						    // Past the end throws rather than returning null.
						    throw new IndexOutOfBoundsException();
						}
				    return target;
				    }
			}

			/**
			 * Count of charset-mapping children.
			 */
			public int sizeOfCharsetMappingArray() {
				    synchronized (monitor()) {
				        check_orphaned();					
				    return get_store().count_elements(CHARSETMAPPING$2);
				    }
			}

			/**
			 * Whole-list replacement through arraySetterHelper.
			 */
			public void setCharsetMappingArray(
					CharsetParams.CharsetMapping[] charsetMappingArray) {
				synchronized (monitor()) {
					check_orphaned();
					arraySetterHelper(charsetMappingArray, CHARSETMAPPING$2);
				}
			}

			/**
			 * The existing i-th mapping is required; none is created.
			 */
			public void setCharsetMappingArray(int i,
					CharsetParams.CharsetMapping charsetMapping) {
				synchronized (monitor()) {
					check_orphaned();
					CharsetParams.CharsetMapping target = null;
					target = (CharsetParams.CharsetMapping)get_store().
							find_element_user(CHARSETMAPPING$2, i);
					if (target == null) {
						throw new IndexOutOfBoundsException();
					}
					// Copies the argument's two names into it.
					target.set(charsetMapping);
				}
			}

			/**
			 * Inserts an empty mapping at position i, shifting later ones back.
			 */
			public CharsetParams.CharsetMapping insertNewCharsetMapping(int i) {
				    synchronized (monitor()) {
				        check_orphaned();					
						CharsetParams.CharsetMapping target = null;
						target = (CharsetParams.CharsetMapping)get_store().
								insert_element_user(CHARSETMAPPING$2, i);
						return target;
				    }
			}

			/**
			 * Adds an empty mapping after the others.
			 */
			public CharsetParams.CharsetMapping addNewCharsetMapping() {
				    synchronized (monitor()) {
				        check_orphaned();					
						CharsetParams.CharsetMapping target = null;
						target = (CharsetParams.CharsetMapping)get_store().
								add_element_user(CHARSETMAPPING$2);
						return target;
				    }
			}

			/**
			 * Removes the i-th mapping and closes the gap.
			 */
			public void removeCharsetMapping(int i) {
				    synchronized (monitor()) {
				        check_orphaned();					
				    get_store().remove_element(CHARSETMAPPING$2, i);
				    }
			}

			/**
			 * An input-charset entry: one resource-path and one java-charset-name string, settable
			 * but not removable here.
			 */
			public static class InputCharsetImpl extends XmlComplexContentImpl implements InputCharset {
				public InputCharsetImpl(SchemaType st) {
					super(st);
				}

				/**
				 * Both children are single-valued strings.
				 */
				private static final QName RESOURCEPATH$0 = new QName("", "resource-path");
				private static final QName JAVACHARSETNAME$2 = new QName("",
						"java-charset-name");

				/**
				 * Text of the first resource-path, or null.
				 */
				public String getResourcePath() {
					    synchronized (monitor()) {
					        check_orphaned();					
							SimpleValue target = null;
							target = (SimpleValue)get_store().find_element_user(RESOURCEPATH$0, 0);
							if (target == null) {
								return null;
							}
							return target.getStringValue();
					    }
				}

				/**
				 * The resource-path node, or null.
				 */
				public XmlString xgetResourcePath() {
					    synchronized (monitor()) {
					        check_orphaned();					
							XmlString target = null;
							target = (XmlString)get_store().find_element_user(RESOURCEPATH$0, 0);
						return target;
					    }
				}

				/**
				 * Find-or-create, then the text is replaced.
				 */
				public void setResourcePath(String resourcePath) {
					    synchronized (monitor()) {
					        check_orphaned();					
							SimpleValue target = null;
							target = (SimpleValue)get_store().find_element_user(RESOURCEPATH$0, 0);
							if (target == null) {
								target = (SimpleValue)get_store().add_element_user(RESOURCEPATH$0);
							}
							target.setStringValue(resourcePath);
					    }
				}

				/**
				 * Copies an XmlString into the first resource-path.
				 */
				public void xsetResourcePath(XmlString resourcePath) {
					    synchronized (monitor()) {
					        check_orphaned();					
							XmlString target = null;
							target = (XmlString)get_store().find_element_user(RESOURCEPATH$0, 0);
							if (target == null) {
								target = (XmlString)get_store().add_element_user(RESOURCEPATH$0);
							}
							target.set(resourcePath);
					    }
				}

				/**
				 * Text of the first java-charset-name, or null; the name is not checked against
				 * available charsets here.
				 */
				public String getJavaCharsetName() {
					    synchronized (monitor()) {
					        check_orphaned();					
							SimpleValue target = null;
							target = (SimpleValue)get_store().find_element_user(JAVACHARSETNAME$2, 0);
							if (target == null) {
								return null;
							}
							return target.getStringValue();
					    }
				}

				/**
				 * The java-charset-name node, or null.
				 */
				public XmlString xgetJavaCharsetName() {
					    synchronized (monitor()) {
					        check_orphaned();					
							XmlString target = null;
							target = (XmlString)get_store().find_element_user(JAVACHARSETNAME$2, 0);
						return target;
					    }
				}

				/**
				 * Overwrites the first java-charset-name or adds one.
				 */
				public void setJavaCharsetName(String javaCharsetName) {
					    synchronized (monitor()) {
					        check_orphaned();					
							SimpleValue target = null;
							target = (SimpleValue)get_store().find_element_user(JAVACHARSETNAME$2, 0);
							if (target == null) {
								target = (SimpleValue)get_store().add_element_user(JAVACHARSETNAME$2);
							}
							target.setStringValue(javaCharsetName);
					    }
				}

				/**
				 * XML form of setJavaCharsetName.
				 */
				public void xsetJavaCharsetName(XmlString javaCharsetName) {
					    synchronized (monitor()) {
					        check_orphaned();					
							XmlString target = null;
							target = (XmlString)get_store().find_element_user(JAVACHARSETNAME$2, 0);
							if (target == null) {
								target = (XmlString)get_store().add_element_user(JAVACHARSETNAME$2);
							}
							target.set(javaCharsetName);
					    }
				}
			}

			/**
			 * A charset-mapping entry pairing an iana-charset-name string with a java-charset-name
			 * string.
			 */
			public static class CharsetMappingImpl extends XmlComplexContentImpl implements CharsetMapping {
				public CharsetMappingImpl(SchemaType st) {
					super(st);
				}

				/**
				 * Both children are single-valued strings.
				 */
				private static final QName IANACHARSETNAME$0 = new QName("",
						"iana-charset-name");
				private static final QName JAVACHARSETNAME$2 = new QName("",
						"java-charset-name");

				/**
				 * Text of the first iana-charset-name, or null.
				 */
				public String getIanaCharsetName() {
					    synchronized (monitor()) {
					        check_orphaned();					
							SimpleValue target = null;
							target = (SimpleValue)get_store().find_element_user(IANACHARSETNAME$0, 0);
							if (target == null) {
								return null;
							}
							return target.getStringValue();
					    }
				}

				/**
				 * The iana-charset-name node, or null.
				 */
				public XmlString xgetIanaCharsetName() {
					    synchronized (monitor()) {
					        check_orphaned();					
							XmlString target = null;
							target = (XmlString)get_store().find_element_user(IANACHARSETNAME$0, 0);
						return target;
					    }
				}

				/**
				 * Find-or-create, then the text is replaced.
				 */
				public void setIanaCharsetName(String ianaCharsetName) {
					    synchronized (monitor()) {
					        check_orphaned();					
							SimpleValue target = null;
							target = (SimpleValue)get_store().find_element_user(IANACHARSETNAME$0, 0);
							if (target == null) {
								target = (SimpleValue)get_store().add_element_user(IANACHARSETNAME$0);
							}
							target.setStringValue(ianaCharsetName);
					    }
				}

				/**
				 * Copies an XmlString into the first iana-charset-name.
				 */
				public void xsetIanaCharsetName(XmlString ianaCharsetName) {
					    synchronized (monitor()) {
					        check_orphaned();					
							XmlString target = null;
							target = (XmlString)get_store().find_element_user(IANACHARSETNAME$0, 0);
							if (target == null) {
								target = (XmlString)get_store().add_element_user(IANACHARSETNAME$0);
							}
							target.set(ianaCharsetName);
					    }
				}

				/**
				 * Text of the first java-charset-name, or null.
				 */
				public String getJavaCharsetName() {
					    synchronized (monitor()) {
					        check_orphaned();					
							SimpleValue target = null;
							target = (SimpleValue)get_store().find_element_user(JAVACHARSETNAME$2, 0);
							if (target == null) {
								return null;
							}
							return target.getStringValue();
					    }
				}

				/**
				 * The java-charset-name node, or null.
				 */
				public XmlString xgetJavaCharsetName() {
					    synchronized (monitor()) {
					        check_orphaned();					
							XmlString target = null;
							target = (XmlString)get_store().find_element_user(JAVACHARSETNAME$2, 0);
						return target;
					    }
				}

				/**
				 * Overwrites the first java-charset-name or adds one.
				 */
				public void setJavaCharsetName(String javaCharsetName) {
					    synchronized (monitor()) {
					        check_orphaned();					
							SimpleValue target = null;
							target = (SimpleValue)get_store().find_element_user(JAVACHARSETNAME$2, 0);
							if (target == null) {
								target = (SimpleValue)get_store().add_element_user(JAVACHARSETNAME$2);
							}
							target.setStringValue(javaCharsetName);
					    }
				}

				/**
				 * XML form of setJavaCharsetName.
				 */
				public void xsetJavaCharsetName(XmlString javaCharsetName) {
					    synchronized (monitor()) {
					        check_orphaned();					
							XmlString target = null;
							target = (XmlString)get_store().find_element_user(JAVACHARSETNAME$2, 0);
							if (target == null) {
								target = (XmlString)get_store().add_element_user(JAVACHARSETNAME$2);
							}
							target.set(javaCharsetName);
					    }
				}
			}
		}

		/**
		 * A virtual-directory-mapping entry: one local-path string and a repeated list of
		 * url-pattern strings, with string and XmlString forms of each list accessor.
		 */
		public static class VirtualDirectoryMappingImpl extends XmlComplexContentImpl implements VirtualDirectoryMapping {
			/**
			 * Passes the schema type to the base class.
			 */
			public VirtualDirectoryMappingImpl(SchemaType st) {
				super(st);
			}

			/**
			 * Single-valued string child.
			 */
			private static final QName LOCALPATH$0 = new QName("",
					"local-path");
			/**
			 * Repeated string child here, unlike the single url-pattern of a preprocessor mapping.
			 */
			private static final QName URLPATTERN$2 = new QName("",
					"url-pattern");

			/**
			 * Text of the first local-path, or null.
			 */
			public String getLocalPath() {
				    synchronized (monitor()) {
				        check_orphaned();					
						SimpleValue target = null;
						target = (SimpleValue)get_store().find_element_user(LOCALPATH$0, 0);
						if (target == null) {
							return null;
						}
						return target.getStringValue();
				    }
			}

			/**
			 * The local-path node, or null.
			 */
			public XmlString xgetLocalPath() {
				    synchronized (monitor()) {
				        check_orphaned();					
						XmlString target = null;
						target = (XmlString)get_store().find_element_user(LOCALPATH$0, 0);
					return target;
				    }
			}

			/**
			 * Find-or-create, then the text is replaced.
			 */
			public void setLocalPath(String localPath) {
				    synchronized (monitor()) {
				        check_orphaned();					
						SimpleValue target = null;
						target = (SimpleValue)get_store().find_element_user(LOCALPATH$0, 0);
						if (target == null) {
							target = (SimpleValue)get_store().add_element_user(LOCALPATH$0);
						}
						target.setStringValue(localPath);
				    }
			}

			/**
			 * Copies an XmlString into the first local-path.
			 */
			public void xsetLocalPath(XmlString localPath) {
				    synchronized (monitor()) {
				        check_orphaned();					
						XmlString target = null;
						target = (XmlString)get_store().find_element_user(LOCALPATH$0, 0);
						if (target == null) {
							target = (XmlString)get_store().add_element_user(LOCALPATH$0);
						}
						target.set(localPath);
				    }
			}

			/**
			 * Returns every url-pattern as a String.
			 */
			public String[] getUrlPatternArray() {
				    synchronized (monitor()) {
				        check_orphaned();					
						List targetList = new ArrayList();
						get_store().find_all_element_users(URLPATTERN$2, targetList);
						// A new String array read from each element, so changing it does not
						// affect the document; three patterns give length 3.
						String[] result = new String[targetList.size()];
						int i = targetList.size();
						// Reads each element's text in list order, which is document order.
						for (int j = 0 ; j < i ; j++) {
							result[j] = ((SimpleValue)targetList.get(j)).getStringValue(); 
						}
						return result;
				    }
			}

			/**
			 * Text of the i-th url-pattern; a missing index throws.
			 */
			public String getUrlPatternArray(int i) {
				    synchronized (monitor()) {
				        check_orphaned();					
						SimpleValue target = null;
						target = (SimpleValue)get_store().find_element_user(URLPATTERN$2, i);
						if (target == null) {
							throw new IndexOutOfBoundsException();
						}
						return target.getStringValue();
				    }
			}

			/**
			 * The url-pattern nodes themselves, for callers that need XmlString rather than text.
			 */
			public XmlString[] xgetUrlPatternArray() {
				    synchronized (monitor()) {
				        check_orphaned();					
						List targetList = new ArrayList();
						get_store().find_all_element_users(URLPATTERN$2, targetList);
						XmlString[] result = new XmlString[targetList.size()];
						targetList.toArray(result);
						return result;
				    }
			}

			/**
			 * Indexed XmlString form; a missing index throws.
			 */
			public XmlString xgetUrlPatternArray(int i) {
				    synchronized (monitor()) {
				        check_orphaned();					
						XmlString target = null;
						target = (XmlString)get_store().find_element_user(URLPATTERN$2, i);
						if (target == null) {
							throw new IndexOutOfBoundsException();
						}
						return target;
				    }
			}

			/**
			 * Count of url-pattern children.
			 */
			public int sizeOfUrlPatternArray() {
				    synchronized (monitor()) {
				        check_orphaned();					
				    return get_store().count_elements(URLPATTERN$2);
					}
			}

			/**
			 * Replaces the whole url-pattern list with the given strings.
			 */
			public void setUrlPatternArray(String[] urlPatternArray) {
				synchronized (monitor()) {
					check_orphaned();
					arraySetterHelper(urlPatternArray, URLPATTERN$2);
				}
			}

			/**
			 * Overwrites the text of an existing i-th url-pattern; none is created.
			 */
			public void setUrlPatternArray(int i, String urlPattern) {
				synchronized (monitor()) {
					check_orphaned();
					SimpleValue target = null;
					target = (SimpleValue)get_store().find_element_user(URLPATTERN$2, i);
					if (target == null) {
						throw new IndexOutOfBoundsException();
					}
					target.setStringValue(urlPattern);
				}
			}

			/**
			 * Whole-list replacement from XmlString nodes.
			 */
			public void xsetUrlPatternArray(XmlString[] urlPatternArray) {
				synchronized (monitor()) {
					check_orphaned();
					arraySetterHelper(urlPatternArray, URLPATTERN$2);
				}
			}

			/**
			 * Copies an XmlString into the existing i-th url-pattern.
			 */
			public void xsetUrlPatternArray(int i, XmlString urlPattern) {
				synchronized (monitor()) {
					check_orphaned();
					XmlString target = null;
					target = (XmlString)get_store().find_element_user(URLPATTERN$2, i);
					if (target == null) {
						throw new IndexOutOfBoundsException();
					}
					target.set(urlPattern);
				}
			}

			/**
			 * Inserts a url-pattern at position i and sets its text inside one lock; with patterns
			 * at 0 and 1, i = 0 puts the new one first.
			 */
			public void insertUrlPattern(int i, String urlPattern) {
				    synchronized (monitor()) {
				        check_orphaned();					
						SimpleValue target = (SimpleValue)get_store().
								insert_element_user(URLPATTERN$2, i);
						target.setStringValue(urlPattern);
				    }
			}

			/**
			 * Adds a url-pattern after the existing ones and sets its text.
			 */
			public void addUrlPattern(String urlPattern) {
				    synchronized (monitor()) {
				        check_orphaned();					
						SimpleValue target = null;
						target = (SimpleValue)get_store().add_element_user(URLPATTERN$2);
						target.setStringValue(urlPattern);
				    }
			}

			/**
			 * Removes the i-th url-pattern; later ones move down.
			 */
			public void removeUrlPattern(int i) {
				    synchronized (monitor()) {
				        check_orphaned();					
				    get_store().remove_element(URLPATTERN$2, i);
				    }
			}
		}
        /**
         * A preprocessor entry: one preprocessor-name and one preprocessor-class string, each
         * settable but with no isSet or unset.
         */
        public static class PreprocessorImpl extends XmlComplexContentImpl implements Preprocessor
        {
            /**
             * Passes the schema type to the base class.
             */
            public PreprocessorImpl(SchemaType sType)
            {
                super(sType);
            }

            /**
             * Both children are single-valued strings.
             */
            private static final QName PREPROCESSORNAME$0 = new QName("", "preprocessor-name");
            private static final QName PREPROCESSORCLASS$2 = new QName("", "preprocessor-class");

            /**
             * Text of the first preprocessor-name, or null.
             */
            public String getPreprocessorName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(PREPROCESSORNAME$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * The preprocessor-name node, or null.
             */
            public XmlString xgetPreprocessorName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(PREPROCESSORNAME$0, 0);
                    return target;
                }
            }

            /**
             * Find-or-create, then the text is replaced.
             */
            public void setPreprocessorName(String preprocessorName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(PREPROCESSORNAME$0, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(PREPROCESSORNAME$0);
                    }
                    target.setStringValue(preprocessorName);
                }
            }

            /**
             * Copies an XmlString into the first preprocessor-name through XmlObject.set.
             */
            public void xsetPreprocessorName(XmlString preprocessorName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(PREPROCESSORNAME$0, 0);
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(PREPROCESSORNAME$0);
                    }
                    ((XmlObject) target).set(preprocessorName);
                }
            }

            /**
             * Text of the first preprocessor-class, or null; the class is not loaded or checked
             * here.
             */
            public String getPreprocessorClass()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(PREPROCESSORCLASS$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * The preprocessor-class node, or null.
             */
            public XmlString xgetPreprocessorClass()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(PREPROCESSORCLASS$2, 0);
                    return target;
                }
            }

            /**
             * Overwrites the first preprocessor-class or adds one.
             */
            public void setPreprocessorClass(String preprocessorClass)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(PREPROCESSORCLASS$2, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(PREPROCESSORCLASS$2);
                    }
                    target.setStringValue(preprocessorClass);
                }
            }

            /**
             * XML form of setPreprocessorClass.
             */
            public void xsetPreprocessorClass(XmlString preprocessorClass)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(PREPROCESSORCLASS$2, 0);
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(PREPROCESSORCLASS$2);
                    }
                    ((XmlObject) target).set(preprocessorClass);
                }
            }
        }

        /**
         * A preprocessor-mapping entry: a preprocessor name and a single url-pattern string.
         */
        public static class PreprocessorMappingImpl extends XmlComplexContentImpl implements PreprocessorMapping
        {
            /**
             * Passes the schema type to the base class.
             */
            public PreprocessorMappingImpl(SchemaType sType)
            {
                super(sType);
            }

            /**
             * Single url-pattern here, read at index 0, unlike the repeated list in a
             * virtual-directory-mapping.
             */
            private static final QName PREPROCESSORNAME$0 = new QName("", "preprocessor-name");
            private static final QName URLPATTERN$2 = new QName("", "url-pattern");

            /**
             * Text of the first preprocessor-name, or null.
             */
            public String getPreprocessorName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(PREPROCESSORNAME$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * The preprocessor-name node, or null.
             */
            public XmlString xgetPreprocessorName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(PREPROCESSORNAME$0, 0);
                    return target;
                }
            }

            /**
             * Find-or-create, then the text is replaced.
             */
            public void setPreprocessorName(String preprocessorName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(PREPROCESSORNAME$0, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(PREPROCESSORNAME$0);
                    }
                    target.setStringValue(preprocessorName);
                }
            }

            /**
             * Copies an XmlString into the first preprocessor-name.
             */
            public void xsetPreprocessorName(XmlString preprocessorName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(PREPROCESSORNAME$0, 0);
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(PREPROCESSORNAME$0);
                    }
                    ((XmlObject) target).set(preprocessorName);
                }
            }

            /**
             * Text of the first url-pattern only; any further url-pattern children are ignored.
             */
            public String getUrlPattern()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(URLPATTERN$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * The url-pattern node, or null.
             */
            public XmlString xgetUrlPattern()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(URLPATTERN$2, 0);
                    return target;
                }
            }

            /**
             * Overwrites the first url-pattern or adds one.
             */
            public void setUrlPattern(String urlPattern)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(URLPATTERN$2, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(URLPATTERN$2);
                    }
                    target.setStringValue(urlPattern);
                }
            }

            /**
             * XML form of setUrlPattern.
             */
            public void xsetUrlPattern(XmlString urlPattern)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(URLPATTERN$2, 0);
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(URLPATTERN$2);
                    }
                    ((XmlObject) target).set(urlPattern);
                }
            }
        }

        /**
         * A security-permission: an optional description, which has isSet and unset, and a
         * permission specification string, which has neither.
         */
        public static class SecurityPermissionImpl extends XmlComplexContentImpl implements SecurityPermission
        {
            /**
             * Passes the schema type to the base class.
             */
            public SecurityPermissionImpl(SchemaType sType)
            {
                super(sType);
            }

            /**
             * Optional string child, removable through unsetDescription.
             */
            private static final QName DESCRIPTION$0 = new QName("", "description");
            /**
             * String child with no isSet or unset here.
             */
            private static final QName SECURITYPERMISSIONSPEC$2 = new QName("", "security-permission-spec");

            /**
             * Text of the first description, or null.
             */
            public String getDescription()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * The description node, or null.
             */
            public XmlString xgetDescription()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(DESCRIPTION$0, 0);
                    return target;
                }
            }

            /**
             * True for one or more description children.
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
             * Find-or-create, then the text is replaced.
             */
            public void setDescription(String description)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(DESCRIPTION$0);
                    }
                    target.setStringValue(description);
                }
            }

            /**
             * Copies an XmlString into the first description.
             */
            public void xsetDescription(XmlString description)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(DESCRIPTION$0);
                    }
                    ((XmlObject) target).set(description);
                }
            }

            /**
             * Removes the first description.
             */
            public void unsetDescription()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(DESCRIPTION$0, 0);
                }
            }

            /**
             * Text of the first security-permission-spec, or null; the text is not parsed here.
             */
            public String getSecurityPermissionSpec()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(SECURITYPERMISSIONSPEC$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * The specification node, or null.
             */
            public XmlString xgetSecurityPermissionSpec()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(SECURITYPERMISSIONSPEC$2, 0);
                    return target;
                }
            }

            /**
             * Overwrites the first specification or adds one.
             */
            public void setSecurityPermissionSpec(String securityPermissionSpec)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(SECURITYPERMISSIONSPEC$2, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(SECURITYPERMISSIONSPEC$2);
                    }
                    target.setStringValue(securityPermissionSpec);
                }
            }

            /**
             * XML form of setSecurityPermissionSpec.
             */
            public void xsetSecurityPermissionSpec(XmlString securityPermissionSpec)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(SECURITYPERMISSIONSPEC$2, 0);
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(SECURITYPERMISSIONSPEC$2);
                    }
                    ((XmlObject) target).set(securityPermissionSpec);
                }
            }
        }

        /**
         * A servlet-descriptor: a required-looking servlet-name with no unset, plus four optional
         * strings that each have isSet and unset.
         */
        public static class ServletDescriptorImpl extends XmlComplexContentImpl implements ServletDescriptor
        {
            /**
             * Passes the schema type to the base class.
             */
            public ServletDescriptorImpl(SchemaType sType)
            {
                super(sType);
            }

            /**
             * Servlet name; no isSet or unset exist for it here.
             */
            private static final QName SERVLETNAME$0 = new QName("", "servlet-name");
            /**
             * Optional principal name.
             */
            private static final QName RUNASPRINCIPALNAME$2 = new QName("", "run-as-principal-name");
            /**
             * Optional principal name.
             */
            private static final QName INITASPRINCIPALNAME$4 = new QName("", "init-as-principal-name");
            /**
             * Optional principal name.
             */
            private static final QName DESTROYASPRINCIPALNAME$6 = new QName("", "destroy-as-principal-name");
            /**
             * Optional policy name.
             */
            private static final QName DISPATCHPOLICY$8 = new QName("", "dispatch-policy");

            /**
             * Text of the first servlet-name, or null.
             */
            public String getServletName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(SERVLETNAME$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * The servlet-name node, or null.
             */
            public XmlString xgetServletName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(SERVLETNAME$0, 0);
                    return target;
                }
            }

            /**
             * Find-or-create, then the text is replaced.
             */
            public void setServletName(String servletName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(SERVLETNAME$0, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(SERVLETNAME$0);
                    }
                    target.setStringValue(servletName);
                }
            }

            /**
             * Copies an XmlString into the first servlet-name.
             */
            public void xsetServletName(XmlString servletName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(SERVLETNAME$0, 0);
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(SERVLETNAME$0);
                    }
                    ((XmlObject) target).set(servletName);
                }
            }

            /**
             * Text of the first run-as-principal-name, or null.
             */
            public String getRunAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(RUNASPRINCIPALNAME$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * The node, or null.
             */
            public XmlString xgetRunAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(RUNASPRINCIPALNAME$2, 0);
                    return target;
                }
            }

            /**
             * True for one or more run-as-principal-name children.
             */
            public boolean isSetRunAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(RUNASPRINCIPALNAME$2) != 0;
                }
            }

            /**
             * Overwrites the first run-as-principal-name or adds one.
             */
            public void setRunAsPrincipalName(String runAsPrincipalName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(RUNASPRINCIPALNAME$2, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(RUNASPRINCIPALNAME$2);
                    }
                    target.setStringValue(runAsPrincipalName);
                }
            }

            /**
             * XML form of setRunAsPrincipalName.
             */
            public void xsetRunAsPrincipalName(XmlString runAsPrincipalName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RUNASPRINCIPALNAME$2, 0);
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(RUNASPRINCIPALNAME$2);
                    }
                    ((XmlObject) target).set(runAsPrincipalName);
                }
            }

            /**
             * Removes the first run-as-principal-name.
             */
            public void unsetRunAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(RUNASPRINCIPALNAME$2, 0);
                }
            }

            /**
             * Text of the first init-as-principal-name, or null.
             */
            public String getInitAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(INITASPRINCIPALNAME$4, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * The node, or null.
             */
            public XmlString xgetInitAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(INITASPRINCIPALNAME$4, 0);
                    return target;
                }
            }

            /**
             * True for one or more init-as-principal-name children.
             */
            public boolean isSetInitAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(INITASPRINCIPALNAME$4) != 0;
                }
            }

            /**
             * Find-or-create, then the text is replaced.
             */
            public void setInitAsPrincipalName(String initAsPrincipalName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(INITASPRINCIPALNAME$4, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(INITASPRINCIPALNAME$4);
                    }
                    target.setStringValue(initAsPrincipalName);
                }
            }

            /**
             * Copies an XmlString into the first init-as-principal-name.
             */
            public void xsetInitAsPrincipalName(XmlString initAsPrincipalName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(INITASPRINCIPALNAME$4, 0);
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(INITASPRINCIPALNAME$4);
                    }
                    ((XmlObject) target).set(initAsPrincipalName);
                }
            }

            /**
             * Removes the first init-as-principal-name.
             */
            public void unsetInitAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(INITASPRINCIPALNAME$4, 0);
                }
            }

            /**
             * Text of the first destroy-as-principal-name, or null.
             */
            public String getDestroyAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(DESTROYASPRINCIPALNAME$6, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * The node, or null.
             */
            public XmlString xgetDestroyAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(DESTROYASPRINCIPALNAME$6, 0);
                    return target;
                }
            }

            /**
             * True for one or more destroy-as-principal-name children.
             */
            public boolean isSetDestroyAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(DESTROYASPRINCIPALNAME$6) != 0;
                }
            }

            /**
             * Overwrites the first destroy-as-principal-name or adds one.
             */
            public void setDestroyAsPrincipalName(String destroyAsPrincipalName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(DESTROYASPRINCIPALNAME$6, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(DESTROYASPRINCIPALNAME$6);
                    }
                    target.setStringValue(destroyAsPrincipalName);
                }
            }

            /**
             * XML form of setDestroyAsPrincipalName.
             */
            public void xsetDestroyAsPrincipalName(XmlString destroyAsPrincipalName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DESTROYASPRINCIPALNAME$6, 0);
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(DESTROYASPRINCIPALNAME$6);
                    }
                    ((XmlObject) target).set(destroyAsPrincipalName);
                }
            }

            /**
             * Removes the first destroy-as-principal-name.
             */
            public void unsetDestroyAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(DESTROYASPRINCIPALNAME$6, 0);
                }
            }

            /**
             * Text of the first dispatch-policy, or null.
             */
            public String getDispatchPolicy()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(DISPATCHPOLICY$8, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * The dispatch-policy node, or null.
             */
            public XmlString xgetDispatchPolicy()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(DISPATCHPOLICY$8, 0);
                    return target;
                }
            }

            /**
             * True for one or more dispatch-policy children.
             */
            public boolean isSetDispatchPolicy()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(DISPATCHPOLICY$8) != 0;
                }
            }

            /**
             * Find-or-create, then the text is replaced.
             */
            public void setDispatchPolicy(String dispatchPolicy)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(DISPATCHPOLICY$8, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(DISPATCHPOLICY$8);
                    }
                    target.setStringValue(dispatchPolicy);
                }
            }

            /**
             * Copies an XmlString into the first dispatch-policy.
             */
            public void xsetDispatchPolicy(XmlString dispatchPolicy)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DISPATCHPOLICY$8, 0);
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(DISPATCHPOLICY$8);
                    }
                    ((XmlObject) target).set(dispatchPolicy);
                }
            }

            /**
             * Removes the first dispatch-policy.
             */
            public void unsetDispatchPolicy()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(DISPATCHPOLICY$8, 0);
                }
            }
        }

        /**
         * An XML init-as.
         *
         * This is a complex type.
         */
        public static class InitAsImpl extends com.bea.xbean.values.XmlComplexContentImpl implements WeblogicWebAppDocument.WeblogicWebApp.InitAs {


            /**
             * Passes the schema type to the base class; an init-as holds one servlet-name and one
             * principal-name string, neither removable through this class.
             */
            public InitAsImpl(com.bea.xml.SchemaType sType) {
                super(sType);
            }


            /**
             * Both children are single-valued strings.
             */
            private static final QName SERVLETNAME$0 = new QName("", "servlet-name");
            private static final QName PRINCIPALNAME$2 = new QName("", "principal-name");


            /**
             * Gets the "servlet-name" element
             */
            public String getServletName() {
                // Reads the first servlet-name; null when absent.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    target = (com.bea.xml.SimpleValue) get_store().find_element_user(SERVLETNAME$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "servlet-name" element
             */
            public com.bea.xml.XmlString xgetServletName() {
                // Returns the servlet-name node or null, without copying.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    target = (com.bea.xml.XmlString) get_store().find_element_user(SERVLETNAME$0, 0);
                    return target;
                }
            }

            /**
             * Sets the "servlet-name" element
             */
            public void setServletName(String servletName) {
                // Find-or-create on index 0 so repeated calls keep one servlet-name.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    target = (com.bea.xml.SimpleValue) get_store().find_element_user(SERVLETNAME$0, 0);
                    if (target == null) {
                        // Added only when missing.
                        target = (com.bea.xml.SimpleValue) get_store().add_element_user(SERVLETNAME$0);
                    }
                    target.setStringValue(servletName);
                }
            }

            /**
             * Sets (as xml) the "servlet-name" element
             */
            public void xsetServletName(com.bea.xml.XmlString servletName) {
                // Same lookup as setServletName, with the value copied from an XmlString.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    target = (com.bea.xml.XmlString) get_store().find_element_user(SERVLETNAME$0, 0);
                    if (target == null) {
                        target = (com.bea.xml.XmlString) get_store().add_element_user(SERVLETNAME$0);
                    }
                    target.set(servletName);
                }
            }

            /**
             * Gets the "principal-name" element
             */
            public String getPrincipalName() {
                // Reads the first principal-name; null when absent.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    target = (com.bea.xml.SimpleValue) get_store().find_element_user(PRINCIPALNAME$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "principal-name" element
             */
            public com.bea.xml.XmlString xgetPrincipalName() {
                // Returns the principal-name node or null.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    target = (com.bea.xml.XmlString) get_store().find_element_user(PRINCIPALNAME$2, 0);
                    return target;
                }
            }

            /**
             * Sets the "principal-name" element
             */
            public void setPrincipalName(String principalName) {
                // Overwrites the first principal-name or adds one.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    target = (com.bea.xml.SimpleValue) get_store().find_element_user(PRINCIPALNAME$2, 0);
                    if (target == null) {
                        target = (com.bea.xml.SimpleValue) get_store().add_element_user(PRINCIPALNAME$2);
                    }
                    target.setStringValue(principalName);
                }
            }

            /**
             * Sets (as xml) the "principal-name" element
             */
            public void xsetPrincipalName(com.bea.xml.XmlString principalName) {
                // Copies an XmlString into the first principal-name.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    target = (com.bea.xml.XmlString) get_store().find_element_user(PRINCIPALNAME$2, 0);
                    if (target == null) {
                        target = (com.bea.xml.XmlString) get_store().add_element_user(PRINCIPALNAME$2);
                    }
                    target.set(principalName);
                }
            }
        }

        /**
         * An XML destroy-as.
         *
         * This is a complex type.
         */
        public static class DestroyAsImpl extends com.bea.xbean.values.XmlComplexContentImpl implements WeblogicWebAppDocument.WeblogicWebApp.DestroyAs {


            /**
             * Passes the schema type to the base class; a destroy-as has the same two strings as
             * an init-as.
             */
            public DestroyAsImpl(com.bea.xml.SchemaType sType) {
                super(sType);
            }


            /**
             * Both children are single-valued strings.
             */
            private static final QName SERVLETNAME$0 = new QName("", "servlet-name");
            private static final QName PRINCIPALNAME$2 = new QName("", "principal-name");


            /**
             * Gets the "servlet-name" element
             */
            public String getServletName() {
                // Reads the first servlet-name; null when absent.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    target = (com.bea.xml.SimpleValue) get_store().find_element_user(SERVLETNAME$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "servlet-name" element
             */
            public com.bea.xml.XmlString xgetServletName() {
                // Returns the servlet-name node or null.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    target = (com.bea.xml.XmlString) get_store().find_element_user(SERVLETNAME$0, 0);
                    return target;
                }
            }

            /**
             * Sets the "servlet-name" element
             */
            public void setServletName(String servletName) {
                // Find-or-create on index 0, then the text is replaced.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    target = (com.bea.xml.SimpleValue) get_store().find_element_user(SERVLETNAME$0, 0);
                    if (target == null) {
                        target = (com.bea.xml.SimpleValue) get_store().add_element_user(SERVLETNAME$0);
                    }
                    target.setStringValue(servletName);
                }
            }

            /**
             * Sets (as xml) the "servlet-name" element
             */
            public void xsetServletName(com.bea.xml.XmlString servletName) {
                // Copies an XmlString into the first servlet-name.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    target = (com.bea.xml.XmlString) get_store().find_element_user(SERVLETNAME$0, 0);
                    if (target == null) {
                        target = (com.bea.xml.XmlString) get_store().add_element_user(SERVLETNAME$0);
                    }
                    target.set(servletName);
                }
            }

            /**
             * Gets the "principal-name" element
             */
            public String getPrincipalName() {
                // Reads the first principal-name; null when absent.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    target = (com.bea.xml.SimpleValue) get_store().find_element_user(PRINCIPALNAME$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "principal-name" element
             */
            public com.bea.xml.XmlString xgetPrincipalName() {
                // Returns the principal-name node or null.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    target = (com.bea.xml.XmlString) get_store().find_element_user(PRINCIPALNAME$2, 0);
                    return target;
                }
            }

            /**
             * Sets the "principal-name" element
             */
            public void setPrincipalName(String principalName) {
                // Overwrites the first principal-name or adds one.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    target = (com.bea.xml.SimpleValue) get_store().find_element_user(PRINCIPALNAME$2, 0);
                    if (target == null) {
                        target = (com.bea.xml.SimpleValue) get_store().add_element_user(PRINCIPALNAME$2);
                    }
                    target.setStringValue(principalName);
                }
            }

            /**
             * Sets (as xml) the "principal-name" element
             */
            public void xsetPrincipalName(com.bea.xml.XmlString principalName) {
                // XML form of setPrincipalName, creating the element when missing.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    target = (com.bea.xml.XmlString) get_store().find_element_user(PRINCIPALNAME$2, 0);
                    if (target == null) {
                        target = (com.bea.xml.XmlString) get_store().add_element_user(PRINCIPALNAME$2);
                    }
                    target.set(principalName);
                }
            }
        }
        
    }
}
