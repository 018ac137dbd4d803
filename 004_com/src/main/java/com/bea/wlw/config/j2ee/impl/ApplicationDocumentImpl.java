/*
 * Backs an XML configuration document whose root "application" element holds optional icon,
 * display-name and description children, a repeating list of module children and a repeating list
 * of security-role children. Each module may carry connector, ejb, java and alt-dd text children
 * and a nested web child, which has web-uri and context-root. Every accessor follows one sequence:
 * lock monitor(), call check_orphaned(), then find, count, add, insert or remove children in
 * get_store() by an unqualified QName and a position. Single-valued setters look for an existing
 * child and add one only when none is found, so repeated sets overwrite rather than pile up.
 * Indexed list accessors throw IndexOutOfBoundsException for a missing position, while
 * single-child getters return null.
 */
package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.ApplicationDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlString;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * An XML document type.
 * Localname: application
 * Namespace:
 * Java type: com.bea.wlw.config.j2ee.ApplicationDocument
 */
public class ApplicationDocumentImpl extends XmlComplexContentImpl implements ApplicationDocument
{
    /**
     * Passes the caller's schema type straight to XmlComplexContentImpl. The class has no instance
     * fields, so all element data lives in the store reached through get_store().
     */
    public ApplicationDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The namespace URI is empty, so only an unqualified "application" root matches. A root in
     * some other namespace has the same local name but is a different QName, and the lookups below
     * would not see it.
     */
    private static final QName APPLICATION$0 = 
        new QName("", "application");
    
    
    /**
     * Gets the "application" element
     */
    public ApplicationDocument.Application getApplication()
    {
        // All store work sits inside synchronized(monitor()). A lookup and the add or set that
        // follows it therefore cannot interleave with another accessor holding the same monitor.
        synchronized (monitor())
        {
            // Runs before any store access, so a call on an object detached from its document
            // fails here rather than acting on stale state.
            check_orphaned();
            ApplicationDocument.Application target = null;
            // Only position 0 is read. If addNewApplication has run twice, the second
            // "application" child is never returned here.
            target = (ApplicationDocument.Application)get_store().find_element_user(APPLICATION$0, 0);
            if (target == null)
            {
                // A missing root gives null rather than an exception, so callers walking down the
                // tree must test for it first.
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "application" element
     */
    public void setApplication(ApplicationDocument.Application application)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ApplicationDocument.Application target = null;
            // Looks before adding. The first call on an empty document creates the root and every
            // later call reuses it, so repeated calls keep a single "application" element.
            target = (ApplicationDocument.Application)get_store().find_element_user(APPLICATION$0, 0);
            if (target == null)
            {
                // Reached only when no root exists yet. The fresh, empty element is then filled
                // from the argument by the set() call that follows.
                target = (ApplicationDocument.Application)get_store().add_element_user(APPLICATION$0);
            }
            ((XmlObject)target).set(application);
        }
    }
    
    /**
     * Appends and returns a new empty "application" element
     */
    public ApplicationDocument.Application addNewApplication()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ApplicationDocument.Application target = null;
            // Appends without looking first, unlike setApplication. Calling it on a document that
            // already has a root leaves two "application" children, and getApplication still
            // returns the first.
            target = (ApplicationDocument.Application)get_store().add_element_user(APPLICATION$0);
            return target;
        }
    }
    /**
     * An XML application(@).
     *
     * This is a complex type.
     */
    public static class ApplicationImpl extends XmlComplexContentImpl implements ApplicationDocument.Application
    {
        /**
         * Follows the same pattern as the outer constructor: the schema type goes to
         * XmlComplexContentImpl and no per-instance state is kept, so every value below is read
         * from and written to the store.
         */
        public ApplicationImpl(SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Each constant's local name is the exact tag looked up in the store. All of them use an
         * empty namespace, so only unqualified children match.
         */
        private static final QName ICON$0 = 
            new QName("", "icon");
        /**
         * The tag keeps its hyphen here even though the Java accessors are spelled getDisplayName
         * and setDisplayName; store lookups compare against this QName, not the method name.
         */
        private static final QName DISPLAYNAME$2 = 
            new QName("", "display-name");
        /**
         * Has the same local name as the description child inside SecurityRoleImpl, but each class
         * declares its own constant and searches only its own children.
         */
        private static final QName DESCRIPTION$4 = 
            new QName("", "description");
        /**
         * A repeating child. Its accessors take an explicit index instead of always reading
         * position 0.
         */
        private static final QName MODULE$6 = 
            new QName("", "module");
        /**
         * Also repeating, and handled by the same family of array methods as module, keyed by this
         * QName.
         */
        private static final QName SECURITYROLE$8 = 
            new QName("", "security-role");
        
        
        /**
         * Gets the "icon" element
         */
        public ApplicationDocument.Application.Icon getIcon()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ApplicationDocument.Application.Icon target = null;
                // A complex child is returned as the object held in the store, so edits made
                // through the returned Icon change this document.
                target = (ApplicationDocument.Application.Icon)get_store().find_element_user(ICON$0, 0);
                if (target == null)
                {
                    // With no icon present the result is null. Callers that need an icon to edit
                    // should use addNewIcon or setIcon instead.
                    return null;
                }
                return target;
            }
        }
        
        /**
         * True if has "icon" element
         */
        public boolean isSetIcon()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Any nonzero count counts as set. For example, two icons appended by addNewIcon
                // give a count of 2, and the result is true.
                return get_store().count_elements(ICON$0) != 0;
            }
        }
        
        /**
         * Sets the "icon" element
         */
        public void setIcon(ApplicationDocument.Application.Icon icon)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ApplicationDocument.Application.Icon target = null;
                // Reuses the first existing icon, so setIcon on an element that already has one
                // overwrites it instead of adding a second.
                target = (ApplicationDocument.Application.Icon)get_store().find_element_user(ICON$0, 0);
                if (target == null)
                {
                    // Only when no icon exists is a new empty child appended. The set() call that
                    // follows then fills it from the argument.
                    target = (ApplicationDocument.Application.Icon)get_store().add_element_user(ICON$0);
                }
                ((XmlObject)target).set(icon);
            }
        }
        
        /**
         * Appends and returns a new empty "icon" element
         */
        public ApplicationDocument.Application.Icon addNewIcon()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ApplicationDocument.Application.Icon target = null;
                // Appends unconditionally. After an earlier setIcon this makes a second "icon",
                // and getIcon keeps returning the first one.
                target = (ApplicationDocument.Application.Icon)get_store().add_element_user(ICON$0);
                return target;
            }
        }
        
        /**
         * Unsets the "icon" element
         */
        public void unsetIcon()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the child at position 0. If two icons were added, one remains and
                // isSetIcon still answers true.
                get_store().remove_element(ICON$0, 0);
            }
        }
        
        /**
         * Gets the "display-name" element
         */
        public String getDisplayName()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Text children are fetched as SimpleValue so their content can be read as a plain
                // string without knowing the schema type.
                target = (SimpleValue)get_store().find_element_user(DISPLAYNAME$2, 0);
                if (target == null)
                {
                    // An absent element gives null, while an element that exists with no text
                    // gives an empty string, so callers can tell the two apart.
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "display-name" element
         */
        public XmlString xgetDisplayName()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                // Returns the typed XmlString, or null if the element is absent. No isSet method
                // exists for display-name, so a null result here is how callers test whether it is
                // present.
                target = (XmlString)get_store().find_element_user(DISPLAYNAME$2, 0);
                return target;
            }
        }
        
        /**
         * Sets the "display-name" element
         */
        public void setDisplayName(String displayName)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Finds the first display-name before deciding to add, so calling the setter twice
                // leaves one element holding the second value.
                target = (SimpleValue)get_store().find_element_user(DISPLAYNAME$2, 0);
                if (target == null)
                {
                    // Appended only on the first set. The new element starts empty and receives
                    // its text on the next line.
                    target = (SimpleValue)get_store().add_element_user(DISPLAYNAME$2);
                }
                // Writes the string into whichever element was found or created.
                target.setStringValue(displayName);
            }
        }
        
        /**
         * Sets (as xml) the "display-name" element
         */
        public void xsetDisplayName(XmlString displayName)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(DISPLAYNAME$2, 0);
                if (target == null)
                {
                    target = (XmlString)get_store().add_element_user(DISPLAYNAME$2);
                }
                // The typed counterpart of setStringValue: set() takes its value from the given
                // XmlString rather than from a Java string.
                target.set(displayName);
            }
        }
        
        /**
         * Gets the "description" element
         */
        public String getDescription()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Reads only position 0, as for display-name. Further description children, if any
                // exist, are ignored by this getter.
                target = (SimpleValue)get_store().find_element_user(DESCRIPTION$4, 0);
                if (target == null)
                {
                    // A missing description yields null. isSetDescription answers the same
                    // question without reading the text.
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
                target = (XmlString)get_store().find_element_user(DESCRIPTION$4, 0);
                // No conversion is done; the store object is handed back as XmlString, or null
                // when the element is missing.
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
                // Counts rather than fetches, so it answers presence without casting or reading
                // the value.
                return get_store().count_elements(DESCRIPTION$4) != 0;
            }
        }
        
        /**
         * Sets the "description" element
         */
        public void setDescription(String description)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Find-then-add keeps at most one description added through this path. addNew
                // methods do not exist for this text element, so this setter and xsetDescription
                // are the only writers here.
                target = (SimpleValue)get_store().find_element_user(DESCRIPTION$4, 0);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_element_user(DESCRIPTION$4);
                }
                // Overwrites any previous text in the reused element. An empty string leaves the
                // element present with no content.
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
                target = (XmlString)get_store().find_element_user(DESCRIPTION$4, 0);
                if (target == null)
                {
                    target = (XmlString)get_store().add_element_user(DESCRIPTION$4);
                }
                // Same reuse rule as setDescription, but the value comes from an XmlString via
                // set().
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
                // Targets position 0 only. After this call, isSetDescription is false if that was
                // the only description child.
                get_store().remove_element(DESCRIPTION$4, 0);
            }
        }
        
        /**
         * Gets array of all "module" elements
         */
        public ApplicationDocument.Application.Module[] getModuleArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Collects every module child into a fresh list in the order the store returns
                // them.
                List targetList = new ArrayList();
                get_store().find_all_element_users(MODULE$6, targetList);
                // The array is sized from the list, so toArray fills it in place instead of
                // allocating another. With no modules the result is a zero-length array, never
                // null.
                ApplicationDocument.Application.Module[] result = new ApplicationDocument.Application.Module[targetList.size()];
                // The array itself is new, but its entries are the modules held in the store.
                // Editing an entry edits the document; reordering the array does not.
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "module" element
         */
        public ApplicationDocument.Application.Module getModuleArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ApplicationDocument.Application.Module target = null;
                // Valid positions run from 0 to sizeOfModuleArray() minus 1. With three modules, i
                // = 3 finds nothing.
                target = (ApplicationDocument.Application.Module)get_store().find_element_user(MODULE$6, i);
                if (target == null)
                {
                    // A missing position throws here, unlike the single-child getters, which
                    // return null.
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "module" element
         */
        public int sizeOfModuleArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Returns the current number of module children. It is the bound for the indexed
                // getter and setter and the index that addNewModule will take.
                return get_store().count_elements(MODULE$6);
            }
        }
        
        /**
         * Sets array of all "module" element
         */
        public void setModuleArray(ApplicationDocument.Application.Module[] moduleArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Hands the whole array and the module tag to arraySetterHelper, inherited from
                // XmlComplexContentImpl, which applies it to the module children as a group. To
                // change one entry while keeping the count, use the indexed setter instead.
                arraySetterHelper(moduleArray, MODULE$6);
            }
        }
        
        /**
         * Sets ith "module" element
         */
        public void setModuleArray(int i, ApplicationDocument.Application.Module module)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ApplicationDocument.Application.Module target = null;
                // There is no add fallback here. Replacing position i needs a module already
                // there, so i equal to the current size throws rather than appending.
                target = (ApplicationDocument.Application.Module)get_store().find_element_user(MODULE$6, i);
                if (target == null)
                {
                    // To grow the list, callers must use addNewModule or insertNewModule; this
                    // setter only overwrites.
                    throw new IndexOutOfBoundsException();
                }
                ((XmlObject)target).set(module);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "module" element
         */
        public ApplicationDocument.Application.Module insertNewModule(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ApplicationDocument.Application.Module target = null;
                // Puts a new empty module at position i and shifts later ones up. With modules at
                // 0, 1 and 2, insertNewModule(1) makes the new one index 1 and the old index 1
                // becomes 2.
                target = (ApplicationDocument.Application.Module)get_store().insert_element_user(MODULE$6, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "module" element
         */
        public ApplicationDocument.Application.Module addNewModule()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ApplicationDocument.Application.Module target = null;
                // Appends after the last module. Its index afterwards equals the size before the
                // call, e.g. 3 when there were three.
                target = (ApplicationDocument.Application.Module)get_store().add_element_user(MODULE$6);
                return target;
            }
        }
        
        /**
         * Removes the ith "module" element
         */
        public void removeModule(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later modules shift down by one. A loop that removes while counting upward skips
                // the element that slides into the freed slot, so remove from the highest index
                // first.
                get_store().remove_element(MODULE$6, i);
            }
        }
        
        /**
         * Gets array of all "security-role" elements
         */
        public ApplicationDocument.Application.SecurityRole[] getSecurityRoleArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Gathers every security-role child in store order. The list is sized before
                // copying, so the array has no trailing nulls.
                List targetList = new ArrayList();
                get_store().find_all_element_users(SECURITYROLE$8, targetList);
                // With no roles this is a zero-length array, so callers can loop over it without a
                // null check.
                ApplicationDocument.Application.SecurityRole[] result = new ApplicationDocument.Application.SecurityRole[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "security-role" element
         */
        public ApplicationDocument.Application.SecurityRole getSecurityRoleArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ApplicationDocument.Application.SecurityRole target = null;
                // Reads the role at position i. The range is 0 to sizeOfSecurityRoleArray() minus
                // 1.
                target = (ApplicationDocument.Application.SecurityRole)get_store().find_element_user(SECURITYROLE$8, i);
                if (target == null)
                {
                    // A position past the end throws instead of yielding null. With two roles, i =
                    // 2 lands here.
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "security-role" element
         */
        public int sizeOfSecurityRoleArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // The current role count, which is the bound for the indexed accessors and the
                // position addNewSecurityRole will fill.
                return get_store().count_elements(SECURITYROLE$8);
            }
        }
        
        /**
         * Sets array of all "security-role" element
         */
        public void setSecurityRoleArray(ApplicationDocument.Application.SecurityRole[] securityRoleArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Replaces the role list as a group through the inherited arraySetterHelper, using
                // the security-role tag to pick which children it applies to.
                arraySetterHelper(securityRoleArray, SECURITYROLE$8);
            }
        }
        
        /**
         * Sets ith "security-role" element
         */
        public void setSecurityRoleArray(int i, ApplicationDocument.Application.SecurityRole securityRole)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ApplicationDocument.Application.SecurityRole target = null;
                // Only an existing role can be overwritten. Appending goes through
                // addNewSecurityRole.
                target = (ApplicationDocument.Application.SecurityRole)get_store().find_element_user(SECURITYROLE$8, i);
                if (target == null)
                {
                    // Thrown for any position the store cannot supply, including i equal to the
                    // current size.
                    throw new IndexOutOfBoundsException();
                }
                ((XmlObject)target).set(securityRole);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "security-role" element
         */
        public ApplicationDocument.Application.SecurityRole insertNewSecurityRole(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ApplicationDocument.Application.SecurityRole target = null;
                // Inserts at position i, pushing the role that was there, and all after it, one
                // place later.
                target = (ApplicationDocument.Application.SecurityRole)get_store().insert_element_user(SECURITYROLE$8, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "security-role" element
         */
        public ApplicationDocument.Application.SecurityRole addNewSecurityRole()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ApplicationDocument.Application.SecurityRole target = null;
                // Appends after the last role. The returned object is the new child, ready to be
                // filled through SecurityRoleImpl's setters.
                target = (ApplicationDocument.Application.SecurityRole)get_store().add_element_user(SECURITYROLE$8);
                return target;
            }
        }
        
        /**
         * Removes the ith "security-role" element
         */
        public void removeSecurityRole(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removing shifts the following roles down. Indices held from before this call may
                // now point at a different role.
                get_store().remove_element(SECURITYROLE$8, i);
            }
        }
        /**
         * An XML icon(@).
         *
         * This is a complex type.
         */
        public static class IconImpl extends XmlComplexContentImpl implements ApplicationDocument.Application.Icon
        {
            /**
             * The schema type goes to XmlComplexContentImpl; both icon paths are kept as child
             * elements in the store, not in fields.
             */
            public IconImpl(SchemaType sType)
            {
                super(sType);
            }
            
            /**
             * Each icon child is an unqualified text element, matched by local name with an empty
             * namespace.
             */
            private static final QName SMALLICON$0 = 
                new QName("", "small-icon");
            /**
             * Declared separately from small-icon; each accessor pair below touches only its own
             * tag, so setting one never clears the other.
             */
            private static final QName LARGEICON$2 = 
                new QName("", "large-icon");
            
            
            /**
             * Gets the "small-icon" element
             */
            public String getSmallIcon()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Reads only the first small-icon. Absence is reported as null rather than as
                    // an empty string.
                    target = (SimpleValue)get_store().find_element_user(SMALLICON$0, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    // Returns the element's text as stored. An element with no text returns an
                    // empty string, not null.
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "small-icon" element
             */
            public XmlString xgetSmallIcon()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // Gives the typed view without converting. Callers get null when no small-icon
                    // child exists.
                    target = (XmlString)get_store().find_element_user(SMALLICON$0, 0);
                    return target;
                }
            }
            
            /**
             * True if has "small-icon" element
             */
            public boolean isSetSmallIcon()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Reports presence by counting, so an element with empty text still counts as
                    // set.
                    return get_store().count_elements(SMALLICON$0) != 0;
                }
            }
            
            /**
             * Sets the "small-icon" element
             */
            public void setSmallIcon(String smallIcon)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Looks for an existing small-icon first, so repeated calls rewrite one
                    // element instead of appending more.
                    target = (SimpleValue)get_store().find_element_user(SMALLICON$0, 0);
                    if (target == null)
                    {
                        // Appended only on the first write, then filled by setStringValue below.
                        target = (SimpleValue)get_store().add_element_user(SMALLICON$0);
                    }
                    target.setStringValue(smallIcon);
                }
            }
            
            /**
             * Sets (as xml) the "small-icon" element
             */
            public void xsetSmallIcon(XmlString smallIcon)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(SMALLICON$0, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(SMALLICON$0);
                    }
                    // Typed variant of setSmallIcon; the value comes from the supplied XmlString
                    // via set().
                    target.set(smallIcon);
                }
            }
            
            /**
             * Unsets the "small-icon" element
             */
            public void unsetSmallIcon()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Drops the first small-icon only. After this, getSmallIcon returns null if
                    // there was just one.
                    get_store().remove_element(SMALLICON$0, 0);
                }
            }
            
            /**
             * Gets the "large-icon" element
             */
            public String getLargeIcon()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Same lookup as small-icon but keyed by the large-icon tag, so the two paths
                    // are independent.
                    target = (SimpleValue)get_store().find_element_user(LARGEICON$2, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "large-icon" element
             */
            public XmlString xgetLargeIcon()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(LARGEICON$2, 0);
                    // Returns null when absent; there is no default value substituted.
                    return target;
                }
            }
            
            /**
             * True if has "large-icon" element
             */
            public boolean isSetLargeIcon()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Any count above zero means present, regardless of the element's text.
                    return get_store().count_elements(LARGEICON$2) != 0;
                }
            }
            
            /**
             * Sets the "large-icon" element
             */
            public void setLargeIcon(String largeIcon)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Reuses the first large-icon if one exists, keeping a single element across
                    // repeated sets.
                    target = (SimpleValue)get_store().find_element_user(LARGEICON$2, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(LARGEICON$2);
                    }
                    target.setStringValue(largeIcon);
                }
            }
            
            /**
             * Sets (as xml) the "large-icon" element
             */
            public void xsetLargeIcon(XmlString largeIcon)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(LARGEICON$2, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(LARGEICON$2);
                    }
                    // Writes the typed value into the found or newly appended element.
                    target.set(largeIcon);
                }
            }
            
            /**
             * Unsets the "large-icon" element
             */
            public void unsetLargeIcon()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes position 0. A later getLargeIcon then sees the next large-icon, if
                    // any, or null.
                    get_store().remove_element(LARGEICON$2, 0);
                }
            }
        }
        /**
         * An XML module(@).
         *
         * This is a complex type.
         */
        public static class ModuleImpl extends XmlComplexContentImpl implements ApplicationDocument.Application.Module
        {
            /**
             * Passes the schema type up. A module's connector, ejb, java, web and alt-dd values
             * all live as child elements in the store.
             */
            public ModuleImpl(SchemaType sType)
            {
                super(sType);
            }
            
            /**
             * These constants name independent children. Each setter touches only its own tag, so
             * nothing in this class stops several of connector, ejb, java and web from being set
             * at once.
             */
            private static final QName CONNECTOR$0 = 
                new QName("", "connector");
            /**
             * Unqualified like the others; an "ejb" child in another namespace would not match.
             */
            private static final QName EJB$2 = 
                new QName("", "ejb");
            /**
             * The local name is the literal tag "java"; the accessor names getJava and setJava are
             * derived from it.
             */
            private static final QName JAVA$4 = 
                new QName("", "java");
            /**
             * The only complex child of a module. It is read and written as a Web object rather
             * than as text.
             */
            private static final QName WEB$6 = 
                new QName("", "web");
            /**
             * The tag keeps its hyphen; the accessors spell it AltDd.
             */
            private static final QName ALTDD$8 = 
                new QName("", "alt-dd");
            
            
            /**
             * Gets the "connector" element
             */
            public String getConnector()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Only the first connector child is read; null signals that none exists.
                    target = (SimpleValue)get_store().find_element_user(CONNECTOR$0, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "connector" element
             */
            public XmlString xgetConnector()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(CONNECTOR$0, 0);
                    // Raw typed access; the result is null when connector is absent, matching
                    // isSetConnector returning false.
                    return target;
                }
            }
            
            /**
             * True if has "connector" element
             */
            public boolean isSetConnector()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Counts connector children; a single empty one still counts as set.
                    return get_store().count_elements(CONNECTOR$0) != 0;
                }
            }
            
            /**
             * Sets the "connector" element
             */
            public void setConnector(String connector)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Find before add, so a module ends up with one connector however many times
                    // this is called.
                    target = (SimpleValue)get_store().find_element_user(CONNECTOR$0, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(CONNECTOR$0);
                    }
                    target.setStringValue(connector);
                }
            }
            
            /**
             * Sets (as xml) the "connector" element
             */
            public void xsetConnector(XmlString connector)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(CONNECTOR$0, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(CONNECTOR$0);
                    }
                    // Typed setter with the same reuse rule as setConnector.
                    target.set(connector);
                }
            }
            
            /**
             * Unsets the "connector" element
             */
            public void unsetConnector()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the first connector only; the other module children are left
                    // untouched.
                    get_store().remove_element(CONNECTOR$0, 0);
                }
            }
            
            /**
             * Gets the "ejb" element
             */
            public String getEjb()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // The text of the first ejb child, or null if there is none.
                    target = (SimpleValue)get_store().find_element_user(EJB$2, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "ejb" element
             */
            public XmlString xgetEjb()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(EJB$2, 0);
                    // Returns the store object typed as XmlString, without copying its text out.
                    return target;
                }
            }
            
            /**
             * True if has "ejb" element
             */
            public boolean isSetEjb()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(EJB$2) != 0;
                }
            }
            
            /**
             * Sets the "ejb" element
             */
            public void setEjb(String ejb)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(EJB$2, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(EJB$2);
                    }
                    // Writes into the reused or newly appended ejb element. Setting ejb does not
                    // remove a connector or java child.
                    target.setStringValue(ejb);
                }
            }
            
            /**
             * Sets (as xml) the "ejb" element
             */
            public void xsetEjb(XmlString ejb)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(EJB$2, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(EJB$2);
                    }
                    target.set(ejb);
                }
            }
            
            /**
             * Unsets the "ejb" element
             */
            public void unsetEjb()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Clears position 0 of ejb. isSetEjb then reports false unless a second ejb
                    // child exists.
                    get_store().remove_element(EJB$2, 0);
                }
            }
            
            /**
             * Gets the "java" element
             */
            public String getJava()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // The same single-child read pattern, keyed by the java tag.
                    target = (SimpleValue)get_store().find_element_user(JAVA$4, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "java" element
             */
            public XmlString xgetJava()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(JAVA$4, 0);
                    // Gives null when no java child exists, in line with isSetJava.
                    return target;
                }
            }
            
            /**
             * True if has "java" element
             */
            public boolean isSetJava()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(JAVA$4) != 0;
                }
            }
            
            /**
             * Sets the "java" element
             */
            public void setJava(String java)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(JAVA$4, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(JAVA$4);
                    }
                    // Creates the java element on first use and overwrites its text afterwards.
                    target.setStringValue(java);
                }
            }
            
            /**
             * Sets (as xml) the "java" element
             */
            public void xsetJava(XmlString java)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(JAVA$4, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(JAVA$4);
                    }
                    target.set(java);
                }
            }
            
            /**
             * Unsets the "java" element
             */
            public void unsetJava()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the first java child only.
                    get_store().remove_element(JAVA$4, 0);
                }
            }
            
            /**
             * Gets the "web" element
             */
            public ApplicationDocument.Application.Module.Web getWeb()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    ApplicationDocument.Application.Module.Web target = null;
                    // Returns the Web object held in the store, so the web-uri and context-root
                    // setters called on it change this module.
                    target = (ApplicationDocument.Application.Module.Web)get_store().find_element_user(WEB$6, 0);
                    if (target == null)
                    {
                        // With no web child this returns null. addNewWeb or setWeb is needed
                        // before descending into it.
                        return null;
                    }
                    return target;
                }
            }
            
            /**
             * True if has "web" element
             */
            public boolean isSetWeb()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Counts web children; nonzero means a web block is present.
                    return get_store().count_elements(WEB$6) != 0;
                }
            }
            
            /**
             * Sets the "web" element
             */
            public void setWeb(ApplicationDocument.Application.Module.Web web)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    ApplicationDocument.Application.Module.Web target = null;
                    // Looks for an existing web child so setWeb overwrites it rather than adding
                    // another.
                    target = (ApplicationDocument.Application.Module.Web)get_store().find_element_user(WEB$6, 0);
                    if (target == null)
                    {
                        // Appended only when missing; set() below then fills it from the argument.
                        target = (ApplicationDocument.Application.Module.Web)get_store().add_element_user(WEB$6);
                    }
                    ((XmlObject)target).set(web);
                }
            }
            
            /**
             * Appends and returns a new empty "web" element
             */
            public ApplicationDocument.Application.Module.Web addNewWeb()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    ApplicationDocument.Application.Module.Web target = null;
                    // Always appends. If a web already exists, this makes a second one, and getWeb
                    // still returns the first.
                    target = (ApplicationDocument.Application.Module.Web)get_store().add_element_user(WEB$6);
                    return target;
                }
            }
            
            /**
             * Unsets the "web" element
             */
            public void unsetWeb()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the first web child along with its nested web-uri and context-root
                    // elements.
                    get_store().remove_element(WEB$6, 0);
                }
            }
            
            /**
             * Gets the "alt-dd" element
             */
            public String getAltDd()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Reads the first alt-dd text; an absent element gives null.
                    target = (SimpleValue)get_store().find_element_user(ALTDD$8, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "alt-dd" element
             */
            public XmlString xgetAltDd()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(ALTDD$8, 0);
                    // Typed view of alt-dd; null when the element is missing.
                    return target;
                }
            }
            
            /**
             * True if has "alt-dd" element
             */
            public boolean isSetAltDd()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // True for any count above zero, even when the element's text is empty.
                    return get_store().count_elements(ALTDD$8) != 0;
                }
            }
            
            /**
             * Sets the "alt-dd" element
             */
            public void setAltDd(String altDd)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(ALTDD$8, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(ALTDD$8);
                    }
                    // Writes into the existing alt-dd, or into one appended on the line above.
                    target.setStringValue(altDd);
                }
            }
            
            /**
             * Sets (as xml) the "alt-dd" element
             */
            public void xsetAltDd(XmlString altDd)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(ALTDD$8, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(ALTDD$8);
                    }
                    // Typed setter, reusing the first alt-dd just as setAltDd does.
                    target.set(altDd);
                }
            }
            
            /**
             * Unsets the "alt-dd" element
             */
            public void unsetAltDd()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes position 0 of alt-dd only.
                    get_store().remove_element(ALTDD$8, 0);
                }
            }
            /**
             * An XML web(@).
             *
             * This is a complex type.
             */
            public static class WebImpl extends XmlComplexContentImpl implements ApplicationDocument.Application.Module.Web
            {
                /**
                 * Like the other nested types, it forwards the schema type and keeps both values
                 * as child elements in the store.
                 */
                public WebImpl(SchemaType sType)
                {
                    super(sType);
                }
                
                /**
                 * Unqualified tag. Note that web-uri has no isSet or unset method, so presence is
                 * tested by a null result from its getters.
                 */
                private static final QName WEBURI$0 = 
                    new QName("", "web-uri");
                /**
                 * context-root, unlike web-uri, has isSet and unset accessors.
                 */
                private static final QName CONTEXTROOT$2 = 
                    new QName("", "context-root");
                
                
                /**
                 * Gets the "web-uri" element
                 */
                public String getWebUri()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        // Reads the first web-uri child; null means it has not been written.
                        target = (SimpleValue)get_store().find_element_user(WEBURI$0, 0);
                        if (target == null)
                        {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "web-uri" element
                 */
                public XmlString xgetWebUri()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(WEBURI$0, 0);
                        // Returns null when web-uri is absent. This is the only presence test
                        // available for this element.
                        return target;
                    }
                }
                
                /**
                 * Sets the "web-uri" element
                 */
                public void setWebUri(String webUri)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        // Finds before adding, so a web block holds one web-uri however often it
                        // is set.
                        target = (SimpleValue)get_store().find_element_user(WEBURI$0, 0);
                        if (target == null)
                        {
                            target = (SimpleValue)get_store().add_element_user(WEBURI$0);
                        }
                        target.setStringValue(webUri);
                    }
                }
                
                /**
                 * Sets (as xml) the "web-uri" element
                 */
                public void xsetWebUri(XmlString webUri)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(WEBURI$0, 0);
                        if (target == null)
                        {
                            target = (XmlString)get_store().add_element_user(WEBURI$0);
                        }
                        // The typed write goes into the found or freshly appended web-uri element.
                        target.set(webUri);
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
                        // Reads the first context-root. An element present with no text yields an
                        // empty string rather than null.
                        target = (SimpleValue)get_store().find_element_user(CONTEXTROOT$2, 0);
                        if (target == null)
                        {
                            return null;
                        }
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
                        target = (XmlString)get_store().find_element_user(CONTEXTROOT$2, 0);
                        // Typed view, or null when context-root is missing.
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
                        // Counting detects an empty context-root as present, which getContextRoot
                        // alone reports as "".
                        return get_store().count_elements(CONTEXTROOT$2) != 0;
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
                        target = (SimpleValue)get_store().find_element_user(CONTEXTROOT$2, 0);
                        if (target == null)
                        {
                            target = (SimpleValue)get_store().add_element_user(CONTEXTROOT$2);
                        }
                        // Reuses the existing context-root when there is one, otherwise the
                        // element appended above.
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
                        target = (XmlString)get_store().find_element_user(CONTEXTROOT$2, 0);
                        if (target == null)
                        {
                            target = (XmlString)get_store().add_element_user(CONTEXTROOT$2);
                        }
                        // Typed counterpart of setContextRoot with the same reuse rule.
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
                        // Removes the first context-root. web-uri has no matching remove method in
                        // this class.
                        get_store().remove_element(CONTEXTROOT$2, 0);
                    }
                }
            }
        }
        /**
         * An XML security-role(@).
         *
         * This is a complex type.
         */
        public static class SecurityRoleImpl extends XmlComplexContentImpl implements ApplicationDocument.Application.SecurityRole
        {
            /**
             * Forwards the schema type. Description and role-name are stored as child elements,
             * not as fields.
             */
            public SecurityRoleImpl(SchemaType sType)
            {
                super(sType);
            }
            
            /**
             * Same tag as the application-level description, but looked up only among this role's
             * own children.
             */
            private static final QName DESCRIPTION$0 = 
                new QName("", "description");
            /**
             * role-name has no isSet or unset method here, so a null result from its getters is
             * the only presence check.
             */
            private static final QName ROLENAME$2 = 
                new QName("", "role-name");
            
            
            /**
             * Gets the "description" element
             */
            public String getDescription()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // First description of this role, or null if it has none.
                    target = (SimpleValue)get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null)
                    {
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
                    target = (XmlString)get_store().find_element_user(DESCRIPTION$0, 0);
                    // Typed access; null when no description child exists.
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
                    // True once any description child exists, even an empty one.
                    return get_store().count_elements(DESCRIPTION$0) != 0;
                }
            }
            
            /**
             * Sets the "description" element
             */
            public void setDescription(String description)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Finds before adding, keeping one description per role across repeated sets.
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
                        target = (XmlString)get_store().add_element_user(DESCRIPTION$0);
                    }
                    // Writes the typed value into the reused or new description element.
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
                    // Removes this role's first description; other roles are not affected.
                    get_store().remove_element(DESCRIPTION$0, 0);
                }
            }
            
            /**
             * Gets the "role-name" element
             */
            public String getRoleName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Reads the first role-name. null means it was never written.
                    target = (SimpleValue)get_store().find_element_user(ROLENAME$2, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "role-name" element
             */
            public XmlString xgetRoleName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(ROLENAME$2, 0);
                    // Typed view of role-name; a null result is how callers learn it is absent.
                    return target;
                }
            }
            
            /**
             * Sets the "role-name" element
             */
            public void setRoleName(String roleName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Reuses an existing role-name, otherwise appends one on the next line before
                    // writing.
                    target = (SimpleValue)get_store().find_element_user(ROLENAME$2, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(ROLENAME$2);
                    }
                    target.setStringValue(roleName);
                }
            }
            
            /**
             * Sets (as xml) the "role-name" element
             */
            public void xsetRoleName(XmlString roleName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(ROLENAME$2, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(ROLENAME$2);
                    }
                    // The typed write lands in the single role-name this setter maintains.
                    target.set(roleName);
                }
            }
        }
    }
}
