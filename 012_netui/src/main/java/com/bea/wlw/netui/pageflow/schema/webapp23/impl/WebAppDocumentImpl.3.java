package com.bea.wlw.netui.pageflow.schema.webapp23.impl;
import com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * An XML document.
 * This is a document type.
 * This is a complex type.
 */
public class WebAppDocumentImpl extends XmlComplexContentImpl implements WebAppDocument
{
    /**
     * Holds the children of one web-app element as a live view over the backing XML store. Every
     * accessor locks monitor() and calls check_orphaned() before touching the store, so reads and
     * writes see one consistent tree and fail once this object has been detached from its
     * document.
     */
    public static class WebAppImpl extends XmlComplexContentImpl implements WebApp
    {
        /**
         * Element names use the empty namespace, so they match only unqualified child elements.
         * The numeric suffixes are only distinct field tags and are not positions or counts.
         */
        private static final QName SECURITYCONSTRAINT$34 = new QName("", "security-constraint");
        private static final QName LOGINCONFIG$36 = new QName("", "login-config");
        private static final QName SECURITYROLE$38 = new QName("", "security-role");
        private static final QName ENVENTRY$40 = new QName("", "env-entry");
        private static final QName EJBREF$42 = new QName("", "ejb-ref");
        private static final QName EJBLOCALREF$44 = new QName("", "ejb-local-ref");
        
        public void removeSecurityConstraint(int i)
        {
            // Locking monitor() rather than this keeps the whole document under one lock, so a
            // change made through another view of the same document cannot interleave with this
            // removal.
            synchronized (monitor())
            {
                check_orphaned();
                // The index counts only security-constraint children, not all children of web-app.
                // An index past the last one is left to the store to handle.
                get_store().remove_element(SECURITYCONSTRAINT$34, i);
            }
        }
        
        public LoginConfig getLoginConfig()
        {
            synchronized (monitor())
            {
                check_orphaned();
                LoginConfig target = null;
                // Only the first login-config is read. If the document holds more than one, the
                // extra ones are never seen through this getter.
                target = (LoginConfig)get_store().find_element_user(LOGINCONFIG$36, 0);
                // The null branch and the final return give the same result. An absent element
                // simply comes back as null.
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        public boolean isSetLoginConfig()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // This reports presence, not validity, so an empty login-config element still
                // counts as set.
                return get_store().count_elements(LOGINCONFIG$36) != 0;
            }
        }
        
        public void setLoginConfig(LoginConfig loginConfig)
        {
            synchronized (monitor())
            {
                check_orphaned();
                LoginConfig target = null;
                // If a login-config exists, it is reused and its content is overwritten. A new
                // element is added only when none exists, so calling this again never creates a
                // duplicate.
                target = (LoginConfig)get_store().find_element_user(LOGINCONFIG$36, 0);
                if (target == null)
                {
                    target = (LoginConfig)get_store().add_element_user(LOGINCONFIG$36);
                }
                // set copies the content of the given value into the stored element. Later changes
                // to the argument are not reflected in the document.
                target.set(loginConfig);
            }
        }
        
        public LoginConfig addNewLoginConfig()
        {
            synchronized (monitor())
            {
                check_orphaned();
                LoginConfig target = null;
                // This always appends, even when a login-config already exists. Call it only when
                // isSetLoginConfig() is false, or the document ends up with two.
                target = (LoginConfig)get_store().add_element_user(LOGINCONFIG$36);
                return target;
            }
        }
        
        public void unsetLoginConfig()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Only the first occurrence is removed. If duplicates were added through
                // addNewLoginConfig, some remain after this call.
                get_store().remove_element(LOGINCONFIG$36, 0);
            }
        }
        
        public SecurityRole[] getSecurityRoleArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // The array is a snapshot taken under the lock. Elements added or removed later do
                // not change it, though each entry still refers to its live node.
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(SECURITYROLE$38, targetList);
                // When there are no security-role children, the result is an empty array, never
                // null.
                SecurityRole[] result = new SecurityRole[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        public SecurityRole getSecurityRoleArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SecurityRole target = null;
                // Index i counts security-role children only, starting at 0. A missing element is
                // turned into IndexOutOfBoundsException rather than returned as null.
                target = (SecurityRole)get_store().find_element_user(SECURITYROLE$38, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        public int sizeOfSecurityRoleArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(SECURITYROLE$38);
            }
        }
        
        public void setSecurityRoleArray(SecurityRole[] securityRoleArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // This replaces every security-role child to match the given array, keeping the
                // order of the array.
                arraySetterHelper(securityRoleArray, SECURITYROLE$38);
            }
        }
        
        public void setSecurityRoleArray(int i, SecurityRole securityRole)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SecurityRole target = null;
                // Unlike the single-value setters, this never adds an element. The index must
                // already exist, or the call throws.
                target = (SecurityRole)get_store().find_element_user(SECURITYROLE$38, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(securityRole);
            }
        }
        
        public SecurityRole insertNewSecurityRole(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SecurityRole target = null;
                // The new element lands at position i among security-role children, and the ones
                // at i and after shift up by one. For example, inserting at 1 into [a,b] gives
                // [a,new,b].
                target = (SecurityRole)get_store().insert_element_user(SECURITYROLE$38, i);
                return target;
            }
        }
        
        public SecurityRole addNewSecurityRole()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SecurityRole target = null;
                // Appends after the last security-role. The returned object is live, so filling it
                // in edits the document directly.
                target = (SecurityRole)get_store().add_element_user(SECURITYROLE$38);
                return target;
            }
        }
        
        public void removeSecurityRole(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later security-role indexes shift down by one. Removing in a forward loop by
                // increasing index therefore skips elements.
                get_store().remove_element(SECURITYROLE$38, i);
            }
        }
        
        public EnvEntry[] getEnvEntryArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                // Same snapshot rule as getSecurityRoleArray: no env-entry children gives an empty
                // array.
                get_store().find_all_element_users(ENVENTRY$40, targetList);
                EnvEntry[] result = new EnvEntry[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        public EnvEntry getEnvEntryArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                EnvEntry target = null;
                // Index counts env-entry children only. A missing one throws rather than returning
                // null.
                target = (EnvEntry)get_store().find_element_user(ENVENTRY$40, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        public int sizeOfEnvEntryArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(ENVENTRY$40);
            }
        }
        
        public void setEnvEntryArray(EnvEntry[] envEntryArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Replaces all env-entry children with the array contents, in array order.
                arraySetterHelper(envEntryArray, ENVENTRY$40);
            }
        }
        
        public void setEnvEntryArray(int i, EnvEntry envEntry)
        {
            synchronized (monitor())
            {
                check_orphaned();
                EnvEntry target = null;
                // Overwrites an existing env-entry only. An index at or past the size throws
                // instead of appending.
                target = (EnvEntry)get_store().find_element_user(ENVENTRY$40, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(envEntry);
            }
        }
        
        public EnvEntry insertNewEnvEntry(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                EnvEntry target = null;
                // Shifts env-entry elements at i and after up by one.
                target = (EnvEntry)get_store().insert_element_user(ENVENTRY$40, i);
                return target;
            }
        }
        
        public EnvEntry addNewEnvEntry()
        {
            synchronized (monitor())
            {
                check_orphaned();
                EnvEntry target = null;
                target = (EnvEntry)get_store().add_element_user(ENVENTRY$40);
                return target;
            }
        }
        
        public void removeEnvEntry(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later env-entry indexes shift down by one after the removal.
                get_store().remove_element(ENVENTRY$40, i);
            }
        }
        
        public EjbRef[] getEjbRefArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                // Snapshot of ejb-ref children. When there are none, the result is an empty array.
                get_store().find_all_element_users(EJBREF$42, targetList);
                EjbRef[] result = new EjbRef[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        public EjbRef getEjbRefArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                EjbRef target = null;
                // Index counts ejb-ref children only. An absent one throws
                // IndexOutOfBoundsException.
                target = (EjbRef)get_store().find_element_user(EJBREF$42, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        public int sizeOfEjbRefArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(EJBREF$42);
            }
        }
        
        public void setEjbRefArray(EjbRef[] ejbRefArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Makes the ejb-ref children match the given array, in array order.
                arraySetterHelper(ejbRefArray, EJBREF$42);
            }
        }
        
        public void setEjbRefArray(int i, EjbRef ejbRef)
        {
            synchronized (monitor())
            {
                check_orphaned();
                EjbRef target = null;
                // Never appends. The index must be below sizeOfEjbRefArray().
                target = (EjbRef)get_store().find_element_user(EJBREF$42, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(ejbRef);
            }
        }
        
        public EjbRef insertNewEjbRef(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                EjbRef target = null;
                // Inserts at position i among ejb-ref children, and the later ones shift up by
                // one.
                target = (EjbRef)get_store().insert_element_user(EJBREF$42, i);
                return target;
            }
        }
        
        public EjbRef addNewEjbRef()
        {
            synchronized (monitor())
            {
                check_orphaned();
                EjbRef target = null;
                target = (EjbRef)get_store().add_element_user(EJBREF$42);
                return target;
            }
        }
        
        public void removeEjbRef(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later ejb-ref indexes shift down by one.
                get_store().remove_element(EJBREF$42, i);
            }
        }
        
        public EjbLocalRef[] getEjbLocalRefArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                // Snapshot of ejb-local-ref children, kept separate from ejb-ref because the
                // element name differs.
                get_store().find_all_element_users(EJBLOCALREF$44, targetList);
                EjbLocalRef[] result = new EjbLocalRef[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        public EjbLocalRef getEjbLocalRefArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                EjbLocalRef target = null;
                // Index counts ejb-local-ref children only. An absent one throws.
                target = (EjbLocalRef)get_store().find_element_user(EJBLOCALREF$44, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        public int sizeOfEjbLocalRefArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(EJBLOCALREF$44);
            }
        }
        
        public void setEjbLocalRefArray(EjbLocalRef[] ejbLocalRefArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Makes the ejb-local-ref children match the array, in array order.
                arraySetterHelper(ejbLocalRefArray, EJBLOCALREF$44);
            }
        }
        
        public void setEjbLocalRefArray(int i, EjbLocalRef ejbLocalRef)
        {
            synchronized (monitor())
            {
                check_orphaned();
                EjbLocalRef target = null;
                // Overwrites an existing ejb-local-ref only, and never appends.
                target = (EjbLocalRef)get_store().find_element_user(EJBLOCALREF$44, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(ejbLocalRef);
            }
        }
        
        public EjbLocalRef insertNewEjbLocalRef(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                EjbLocalRef target = null;
                // Inserts at position i, and later ejb-local-ref elements shift up by one.
                target = (EjbLocalRef)get_store().insert_element_user(EJBLOCALREF$44, i);
                return target;
            }
        }
        
        public EjbLocalRef addNewEjbLocalRef()
        {
            synchronized (monitor())
            {
                check_orphaned();
                EjbLocalRef target = null;
                target = (EjbLocalRef)get_store().add_element_user(EJBLOCALREF$44);
                return target;
            }
        }
        
        public void removeEjbLocalRef(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later ejb-local-ref indexes shift down by one.
                get_store().remove_element(EJBLOCALREF$44, i);
            }
        }
        /**
         * An XML ejb-local-ref(@).
         *
         * This is a complex type.
         */
        public static class EjbLocalRefImpl extends XmlComplexContentImpl implements EjbLocalRef
        {
            /**
             * Each text child is read and written as its first occurrence only. The suffixes are
             * field tags, not positions.
             */
            private static final QName DESCRIPTION$0 = new QName("", "description");
            private static final QName EJBREFNAME$2 = new QName("", "ejb-ref-name");
            private static final QName EJBREFTYPE$4 = new QName("", "ejb-ref-type");
            private static final QName LOCALHOME$6 = new QName("", "local-home");
            private static final QName LOCAL$8 = new QName("", "local");
            private static final QName EJBLINK$10 = new QName("", "ejb-link");
            
            /**
             * The schema type is passed through to the base class, which uses it to type this node
             * and its children.
             */
            public EjbLocalRefImpl(SchemaType sType)
            {
                super(sType);
            }
            
            public String getDescription()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // An absent description gives null, while an empty element gives an empty
                    // string, so callers can tell the two apart.
                    target = (SimpleValue)get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            public XmlString xgetDescription()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // Unlike getDescription, this returns the typed node itself, which is null
                    // when the element is absent. Changes made to that node edit the document.
                    target = (XmlString)get_store().find_element_user(DESCRIPTION$0, 0);
                    return target;
                }
            }
            
            public boolean isSetDescription()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(DESCRIPTION$0) != 0;
                }
            }
            
            public void setDescription(String description)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Reuses the first description element when there is one, so repeated calls
                    // overwrite it and never pile up duplicates.
                    target = (SimpleValue)get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(DESCRIPTION$0);
                    }
                    target.setStringValue(description);
                }
            }
            
            public void xsetDescription(XmlString description)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // The typed value is copied into the stored node, not linked to it.
                    target = (XmlString)get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(DESCRIPTION$0);
                    }
                    target.set(description);
                }
            }
            
            public void unsetDescription()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes only the first description element.
                    get_store().remove_element(DESCRIPTION$0, 0);
                }
            }
            
            public String getEjbRefName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Same null-versus-empty rule as getDescription. There is no isSet or unset
                    // for this element, so once written it can only be changed.
                    target = (SimpleValue)get_store().find_element_user(EJBREFNAME$2, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            public XmlString xgetEjbRefName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(EJBREFNAME$2, 0);
                    return target;
                }
            }
            
            public void setEjbRefName(String ejbRefName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Adds the element only on the first write. Later writes replace its text.
                    target = (SimpleValue)get_store().find_element_user(EJBREFNAME$2, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(EJBREFNAME$2);
                    }
                    target.setStringValue(ejbRefName);
                }
            }
            
            public void xsetEjbRefName(XmlString ejbRefName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(EJBREFNAME$2, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(EJBREFNAME$2);
                    }
                    target.set(ejbRefName);
                }
            }
            
            public String getEjbRefType()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Returns the raw text of the element. Nothing here checks it against a fixed
                    // list of values.
                    target = (SimpleValue)get_store().find_element_user(EJBREFTYPE$4, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            public XmlString xgetEjbRefType()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(EJBREFTYPE$4, 0);
                    return target;
                }
            }
            
            public void setEjbRefType(String ejbRefType)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Any string is stored as given, with no check of its content at this point.
                    target = (SimpleValue)get_store().find_element_user(EJBREFTYPE$4, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(EJBREFTYPE$4);
                    }
                    target.setStringValue(ejbRefType);
                }
            }
            
            public void xsetEjbRefType(XmlString ejbRefType)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(EJBREFTYPE$4, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(EJBREFTYPE$4);
                    }
                    target.set(ejbRefType);
                }
            }
            
            public String getLocalHome()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Null means the local-home element is absent.
                    target = (SimpleValue)get_store().find_element_user(LOCALHOME$6, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            public XmlString xgetLocalHome()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(LOCALHOME$6, 0);
                    return target;
                }
            }
            
            public void setLocalHome(String localHome)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Find-or-add, so at most one local-home is created through this method.
                    target = (SimpleValue)get_store().find_element_user(LOCALHOME$6, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(LOCALHOME$6);
                    }
                    target.setStringValue(localHome);
                }
            }
            
            public void xsetLocalHome(XmlString localHome)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(LOCALHOME$6, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(LOCALHOME$6);
                    }
                    target.set(localHome);
                }
            }
            
            public String getLocal()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Null means the local element is absent. It is a different element from
                    // local-home even though the names share a prefix.
                    target = (SimpleValue)get_store().find_element_user(LOCAL$8, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            public XmlString xgetLocal()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(LOCAL$8, 0);
                    return target;
                }
            }
            
            public void setLocal(String local)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Find-or-add, so repeated calls overwrite the same local element.
                    target = (SimpleValue)get_store().find_element_user(LOCAL$8, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(LOCAL$8);
                    }
                    target.setStringValue(local);
                }
            }
            
            public void xsetLocal(XmlString local)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(LOCAL$8, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(LOCAL$8);
                    }
                    target.set(local);
                }
            }
            
            public String getEjbLink()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // ejb-link is the only element here, besides description, that has isSet and
                    // unset, so null is an ordinary result.
                    target = (SimpleValue)get_store().find_element_user(EJBLINK$10, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            public XmlString xgetEjbLink()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(EJBLINK$10, 0);
                    return target;
                }
            }
            
            public boolean isSetEjbLink()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Presence only: an empty ejb-link element still counts as set.
                    return get_store().count_elements(EJBLINK$10) != 0;
                }
            }
            
            public void setEjbLink(String ejbLink)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Find-or-add, so calling this again after unsetEjbLink creates a fresh
                    // element.
                    target = (SimpleValue)get_store().find_element_user(EJBLINK$10, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(EJBLINK$10);
                    }
                    target.setStringValue(ejbLink);
                }
            }
            
            public void xsetEjbLink(XmlString ejbLink)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(EJBLINK$10, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(EJBLINK$10);
                    }
                    target.set(ejbLink);
                }
            }
            
            public void unsetEjbLink()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes only the first ejb-link. isSetEjbLink reports false afterwards only
                    // if there was exactly one.
                    get_store().remove_element(EJBLINK$10, 0);
                }
            }
        }
    }
}
