package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.WeblogicWebAppDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

/**
 * Typed view over a document whose root is "weblogic-web-app". Every accessor reads and writes the
 * underlying XML store directly instead of keeping its own fields.
 */
public class WeblogicWebAppDocumentImpl extends XmlComplexContentImpl implements WeblogicWebAppDocument
{
    
    /**
     * Binds this document object to its schema type. The store and monitor used by every accessor
     * come from the superclass.
     */
    public WeblogicWebAppDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The empty namespace URI means the element matches only when it carries no namespace, so a
     * namespace-qualified "weblogic-web-app" would not be found.
     */
    private static final javax.xml.namespace.QName WEBLOGICWEBAPP$0 = 
        new javax.xml.namespace.QName("", "weblogic-web-app");
    
    
    /**
     * Gets the "weblogic-web-app" element
     */
    public WeblogicWebAppDocument.WeblogicWebApp getWeblogicWebApp()
    {
        // Every accessor locks the store's monitor, so the lookup and any add or remove that
        // follows it happen as one step. Without the lock, two threads calling a setter could each
        // find no element and each add one.
        synchronized (monitor())
        {
            // This check runs before any store access, so an object that no longer belongs to a
            // live document fails here instead of reading or writing a detached store.
            check_orphaned();
            WeblogicWebAppDocument.WeblogicWebApp target = null;
            target = (WeblogicWebAppDocument.WeblogicWebApp)get_store().find_element_user(WEBLOGICWEBAPP$0, 0);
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
            check_orphaned();
            WeblogicWebAppDocument.WeblogicWebApp target = null;
            // Only the first "weblogic-web-app" child is looked up. The setter reuses it when
            // present and adds one only when none exists, so repeated calls never create a second
            // root element.
            target = (WeblogicWebAppDocument.WeblogicWebApp)get_store().find_element_user(WEBLOGICWEBAPP$0, 0);
            if (target == null)
            {
                target = (WeblogicWebAppDocument.WeblogicWebApp)get_store().add_element_user(WEBLOGICWEBAPP$0);
            }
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
            // Unlike the setter, this always appends, even if a "weblogic-web-app" element already
            // exists. The getter still returns only the first one.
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
         * The schema type passed here is what the superclass uses to type this element and its
         * children.
         */
        public WeblogicWebAppImpl(SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * All child names below are unqualified, like the document element, so lookups by these
         * names see only elements with no namespace.
         */
        private static final javax.xml.namespace.QName DESCRIPTION$0 = 
            new javax.xml.namespace.QName("", "description");
        private static final javax.xml.namespace.QName WEBLOGICVERSION$2 = 
            new javax.xml.namespace.QName("", "weblogic-version");
        private static final javax.xml.namespace.QName SECURITYROLEASSIGNMENT$4 = 
            new javax.xml.namespace.QName("", "security-role-assignment");
        private static final javax.xml.namespace.QName RUNASROLEASSIGNMENT$6 = 
            new javax.xml.namespace.QName("", "run-as-role-assignment");
        private static final javax.xml.namespace.QName REFERENCEDESCRIPTOR$8 = 
            new javax.xml.namespace.QName("", "reference-descriptor");
        private static final javax.xml.namespace.QName SESSIONDESCRIPTOR$10 = 
            new javax.xml.namespace.QName("", "session-descriptor");
        private static final javax.xml.namespace.QName JSPDESCRIPTOR$12 = 
            new javax.xml.namespace.QName("", "jsp-descriptor");
        private static final javax.xml.namespace.QName AUTHFILTER$14 = 
            new javax.xml.namespace.QName("", "auth-filter");
        private static final javax.xml.namespace.QName CONTAINERDESCRIPTOR$16 = 
            new javax.xml.namespace.QName("", "container-descriptor");
        private static final javax.xml.namespace.QName CHARSETPARAMS$18 = 
            new javax.xml.namespace.QName("", "charset-params");
        private static final javax.xml.namespace.QName VIRTUALDIRECTORYMAPPING$20 = 
            new javax.xml.namespace.QName("", "virtual-directory-mapping");
        private static final javax.xml.namespace.QName URLMATCHMAP$22 = 
            new javax.xml.namespace.QName("", "url-match-map");
        private static final javax.xml.namespace.QName PREPROCESSOR$24 = 
            new javax.xml.namespace.QName("", "preprocessor");
        private static final javax.xml.namespace.QName PREPROCESSORMAPPING$26 = 
            new javax.xml.namespace.QName("", "preprocessor-mapping");
        private static final javax.xml.namespace.QName SECURITYPERMISSION$28 = 
            new javax.xml.namespace.QName("", "security-permission");
        private static final javax.xml.namespace.QName CONTEXTROOT$30 = 
            new javax.xml.namespace.QName("", "context-root");
        private static final javax.xml.namespace.QName WLDISPATCHPOLICY$32 = 
            new javax.xml.namespace.QName("", "wl-dispatch-policy");
        private static final javax.xml.namespace.QName SERVLETDESCRIPTOR$34 = 
            new javax.xml.namespace.QName("", "servlet-descriptor");
        private static final javax.xml.namespace.QName INITAS$36 = 
            new javax.xml.namespace.QName("", "init-as");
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
                // Only the first "description" element is read. If the document holds more than
                // one, the rest are ignored here.
                target = (SimpleValue)get_store().find_element_user(DESCRIPTION$0, 0);
                if (target == null)
                {
                    // An absent element yields null, which callers can tell apart from an empty
                    // string value.
                    return null;
                }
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
                // Returns null when the element is absent, as getDescription does, and never
                // creates one.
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
                // True whenever the element exists, even if its content is empty.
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
                // Find-or-add overwrites the first existing "description" or appends one when none
                // exists, so this setter never adds a second element.
                target = (SimpleValue)get_store().find_element_user(DESCRIPTION$0, 0);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_element_user(DESCRIPTION$0);
                }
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
                target = (XmlString)get_store().find_element_user(DESCRIPTION$0, 0);
                if (target == null)
                {
                    // The typed variant shares the find-or-add rule of setDescription, so both
                    // setters write the same element.
                    target = (XmlString)get_store().add_element_user(DESCRIPTION$0);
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
                // Removes only index 0. Any later "description" elements stay.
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
                // "weblogic-version" is returned as plain text, with no parsing or checking of its
                // content here.
                target = (SimpleValue)get_store().find_element_user(WEBLOGICVERSION$2, 0);
                if (target == null)
                {
                    return null;
                }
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
                target = (SimpleValue)get_store().find_element_user(WEBLOGICVERSION$2, 0);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_element_user(WEBLOGICVERSION$2);
                }
                // Creates the element on first use, so calling this on a document without
                // "weblogic-version" adds it.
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
                target = (XmlString)get_store().find_element_user(WEBLOGICVERSION$2, 0);
                if (target == null)
                {
                    target = (XmlString)get_store().add_element_user(WEBLOGICVERSION$2);
                }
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
                java.util.List targetList = new java.util.ArrayList();
                // Collects every "security-role-assignment" child in document order.
                get_store().find_all_element_users(SECURITYROLEASSIGNMENT$4, targetList);
                // The array is sized to the collected count and filled fresh on each call, so it
                // is a snapshot. Later inserts or removals do not show up in it, and an absent
                // list yields a zero-length array, never null.
                WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment[] result = new WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment[targetList.size()];
                targetList.toArray(result);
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
                target = (WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment)get_store().find_element_user(SECURITYROLEASSIGNMENT$4, i);
                // When no element exists at index i, for example when i equals
                // sizeOfSecurityRoleAssignmentArray(), this throws IndexOutOfBoundsException
                // instead of returning null as the single-element getters do.
                if (target == null)
                {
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
                // The count is taken from the store on each call and nothing is cached, so it
                // always reflects the current document.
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
                // Afterwards the "security-role-assignment" elements follow the given array in
                // number and order, so a shorter array leaves fewer elements.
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
                target = (WeblogicWebAppDocument.WeblogicWebApp.SecurityRoleAssignment)get_store().find_element_user(SECURITYROLEASSIGNMENT$4, i);
                // The indexed setter only overwrites an existing element and never appends. To
                // grow the list, use addNewSecurityRoleAssignment or
                // insertNewSecurityRoleAssignment.
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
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
                // The new element is placed at position i, and the element previously at i and all
                // after it move up by one. With three elements, inserting at 1 leaves the old
                // second element at index 2.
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
                // The new element goes after the last existing "security-role-assignment", so it
                // has index sizeOfSecurityRoleAssignmentArray() - 1.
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
                // Later elements shift down by one, so any index held from before this call is off
                // by one for elements past i.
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
                java.util.List targetList = new java.util.ArrayList();
                // Same snapshot rule as getSecurityRoleAssignmentArray: a new array on each call,
                // zero-length when there are none.
                get_store().find_all_element_users(RUNASROLEASSIGNMENT$6, targetList);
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
                target = (WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment)get_store().find_element_user(RUNASROLEASSIGNMENT$6, i);
                if (target == null)
                {
                    // An index with no element throws here and never returns null.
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
                // Afterwards the element count and order follow the given array.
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
                target = (WeblogicWebAppDocument.WeblogicWebApp.RunAsRoleAssignment)get_store().find_element_user(RUNASROLEASSIGNMENT$6, i);
                if (target == null)
                {
                    // Overwrites only. No element is created at index i.
                    throw new IndexOutOfBoundsException();
                }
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
                // Existing elements at i and beyond shift up by one.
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
                // Later elements shift down by one.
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
                // "reference-descriptor" and the other complex children follow the same
                // single-element rules: only index 0 is read, set or removed.
                target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor)get_store().find_element_user(REFERENCEDESCRIPTOR$8, 0);
                if (target == null)
                {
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
                target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor)get_store().find_element_user(REFERENCEDESCRIPTOR$8, 0);
                if (target == null)
                {
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor)get_store().add_element_user(REFERENCEDESCRIPTOR$8);
                }
                // Overwrites the content of the existing or newly added "reference-descriptor"
                // instead of adding a second one.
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
                // Always appends. After setReferenceDescriptor this produces a second element,
                // which getReferenceDescriptor will not return because it reads index 0.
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
                // Removes index 0 only.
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
                target = (WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor)get_store().find_element_user(SESSIONDESCRIPTOR$10, 0);
                if (target == null)
                {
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
                target = (WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor)get_store().find_element_user(SESSIONDESCRIPTOR$10, 0);
                if (target == null)
                {
                    target = (WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor)get_store().add_element_user(SESSIONDESCRIPTOR$10);
                }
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
                // Always appends. Check isSetSessionDescriptor first to avoid a second element
                // that getSessionDescriptor would not return.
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
                target = (WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor)get_store().find_element_user(JSPDESCRIPTOR$12, 0);
                if (target == null)
                {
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
                target = (WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor)get_store().find_element_user(JSPDESCRIPTOR$12, 0);
                if (target == null)
                {
                    target = (WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor)get_store().add_element_user(JSPDESCRIPTOR$12);
                }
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
                // Appends in the same way as addNewSessionDescriptor, whether or not a
                // "jsp-descriptor" already exists.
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
                // Reads the text of the first "auth-filter" only. The result is null when none
                // exists.
                target = (SimpleValue)get_store().find_element_user(AUTHFILTER$14, 0);
                if (target == null)
                {
                    return null;
                }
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
                target = (SimpleValue)get_store().find_element_user(AUTHFILTER$14, 0);
                if (target == null)
                {
                    // Appended only when absent, so "auth-filter" keeps the same single-occurrence
                    // rule as the other text fields.
                    target = (SimpleValue)get_store().add_element_user(AUTHFILTER$14);
                }
                target.setStringValue(authFilter);
            }
        }
        
    }
}
