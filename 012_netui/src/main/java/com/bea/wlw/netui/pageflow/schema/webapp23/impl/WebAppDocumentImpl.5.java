package com.bea.wlw.netui.pageflow.schema.webapp23.impl;
import com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Document-level wrapper for a web-app element; all state lives in the underlying XML store, not
 * in fields.
 */
public class WebAppDocumentImpl extends XmlComplexContentImpl implements WebAppDocument
{
    
    /**
     * Typed view of a web-app element; the nested classes below map its child elements.
     */
    public static class WebAppImpl extends XmlComplexContentImpl implements WebApp
    {
        
        /**
         * Typed view of a login-config element: auth-method, realm-name and form-login-config are
         * each read from, or written to, the first matching child.
         */
        public static class LoginConfigImpl extends XmlComplexContentImpl implements WebApp.LoginConfig
        {
            private static final QName AUTHMETHOD$0 = 
                new QName("", "auth-method");
            private static final QName REALMNAME$2 = 
                new QName("", "realm-name");
            private static final QName FORMLOGINCONFIG$4 = 
                new QName("", "form-login-config");
            
            public LoginConfigImpl(SchemaType sType)
            {
                super(sType);
            }
            
            public String getAuthMethod()
            {
                // Every accessor locks the document's shared monitor, so a find-then-add sequence
                // in a setter cannot interleave with another thread working on the same document.
                synchronized (monitor())
                {
                    // Runs before touching the store so that an object already detached from its
                    // document fails here rather than reading or writing a store it no longer
                    // belongs to.
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(AUTHMETHOD$0, 0);
                    if (target == null)
                    {
                        // A null result means the element is absent, as opposed to present with
                        // empty text.
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            public XmlString xgetAuthMethod()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(AUTHMETHOD$0, 0);
                    // Returns the live element, so changes made through it show up in this
                    // document; null when the element is absent.
                    return target;
                }
            }
            
            public boolean isSetAuthMethod()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Reports presence only; an element with empty text still counts as set.
                    return get_store().count_elements(AUTHMETHOD$0) != 0;
                }
            }
            
            public void setAuthMethod(String authMethod)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(AUTHMETHOD$0, 0);
                    // Set reuses the first existing auth-method element and adds one only when
                    // there is none, so repeated calls never create a second element.
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(AUTHMETHOD$0);
                    }
                    // Writes the value into the stored element in place; the element object stays
                    // the same.
                    target.setStringValue(authMethod);
                }
            }
            
            public void xsetAuthMethod(XmlString authMethod)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(AUTHMETHOD$0, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(AUTHMETHOD$0);
                    }
                    // Copies the content of the given XmlString into the stored element; the
                    // argument itself is not attached to this document.
                    target.set(authMethod);
                }
            }
            
            public void unsetAuthMethod()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes only the first auth-method element.
                    get_store().remove_element(AUTHMETHOD$0, 0);
                }
            }
            
            public String getRealmName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(REALMNAME$2, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            public XmlString xgetRealmName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(REALMNAME$2, 0);
                    return target;
                }
            }
            
            public boolean isSetRealmName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(REALMNAME$2) != 0;
                }
            }
            
            public void setRealmName(String realmName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Reuses the existing realm-name element when present, adding one only if
                    // there is none.
                    target = (SimpleValue)get_store().find_element_user(REALMNAME$2, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(REALMNAME$2);
                    }
                    target.setStringValue(realmName);
                }
            }
            
            public void xsetRealmName(XmlString realmName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(REALMNAME$2, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(REALMNAME$2);
                    }
                    target.set(realmName);
                }
            }
            
            public void unsetRealmName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(REALMNAME$2, 0);
                }
            }
            
            public WebApp.LoginConfig.FormLoginConfig getFormLoginConfig()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.LoginConfig.FormLoginConfig target = null;
                    // A null result means the element is absent.
                    target = (WebApp.LoginConfig.FormLoginConfig)get_store().find_element_user(FORMLOGINCONFIG$4, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target;
                }
            }
            
            public boolean isSetFormLoginConfig()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(FORMLOGINCONFIG$4) != 0;
                }
            }
            
            public void setFormLoginConfig(WebApp.LoginConfig.FormLoginConfig formLoginConfig)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.LoginConfig.FormLoginConfig target = null;
                    target = (WebApp.LoginConfig.FormLoginConfig)get_store().find_element_user(FORMLOGINCONFIG$4, 0);
                    if (target == null)
                    {
                        // If no form-login-config exists, an empty one is added first and then
                        // filled by copying the argument's content.
                        target = (WebApp.LoginConfig.FormLoginConfig)get_store().add_element_user(FORMLOGINCONFIG$4);
                    }
                    target.set(formLoginConfig);
                }
            }
            
            public WebApp.LoginConfig.FormLoginConfig addNewFormLoginConfig()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.LoginConfig.FormLoginConfig target = null;
                    // Appends unconditionally, without looking for an existing form-login-config,
                    // so calling this when one is present leaves two in the store.
                    target = (WebApp.LoginConfig.FormLoginConfig)get_store().add_element_user(FORMLOGINCONFIG$4);
                    return target;
                }
            }
            
            public void unsetFormLoginConfig()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the first form-login-config only.
                    get_store().remove_element(FORMLOGINCONFIG$4, 0);
                }
            }
            
            /**
             * Holds the form-login-page and form-error-page values of a form-login-config element.
             */
            public static class FormLoginConfigImpl extends XmlComplexContentImpl implements WebApp.LoginConfig.FormLoginConfig
            {
                private static final QName FORMLOGINPAGE$0 = 
                    new QName("", "form-login-page");
                private static final QName FORMERRORPAGE$2 = 
                    new QName("", "form-error-page");
                
                public FormLoginConfigImpl(SchemaType sType)
                {
                    super(sType);
                }
                
                public String getFormLoginPage()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        // A null result means the element is absent.
                        target = (SimpleValue)get_store().find_element_user(FORMLOGINPAGE$0, 0);
                        if (target == null)
                        {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                public XmlString xgetFormLoginPage()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(FORMLOGINPAGE$0, 0);
                        return target;
                    }
                }
                
                public void setFormLoginPage(String formLoginPage)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(FORMLOGINPAGE$0, 0);
                        // Reuses the existing form-login-page element if there is one, so this
                        // never adds a second.
                        if (target == null)
                        {
                            target = (SimpleValue)get_store().add_element_user(FORMLOGINPAGE$0);
                        }
                        target.setStringValue(formLoginPage);
                    }
                }
                
                public void xsetFormLoginPage(XmlString formLoginPage)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(FORMLOGINPAGE$0, 0);
                        // Copies the argument's content into the stored element; the argument
                        // stays detached.
                        if (target == null)
                        {
                            target = (XmlString)get_store().add_element_user(FORMLOGINPAGE$0);
                        }
                        target.set(formLoginPage);
                    }
                }
                
                public String getFormErrorPage()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(FORMERRORPAGE$2, 0);
                        if (target == null)
                        {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                public XmlString xgetFormErrorPage()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(FORMERRORPAGE$2, 0);
                        return target;
                    }
                }
                
                public void setFormErrorPage(String formErrorPage)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(FORMERRORPAGE$2, 0);
                        // Reuses the existing form-error-page element if there is one, so this
                        // never adds a second.
                        if (target == null)
                        {
                            target = (SimpleValue)get_store().add_element_user(FORMERRORPAGE$2);
                        }
                        target.setStringValue(formErrorPage);
                    }
                }
                
                public void xsetFormErrorPage(XmlString formErrorPage)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(FORMERRORPAGE$2, 0);
                        if (target == null)
                        {
                            target = (XmlString)get_store().add_element_user(FORMERRORPAGE$2);
                        }
                        target.set(formErrorPage);
                    }
                }
            }
        }
        
        /**
         * Typed view of a security-constraint element: display-name, auth-constraint and
         * user-data-constraint are single-valued, while web-resource-collection is a list reached
         * by index.
         */
        public static class SecurityConstraintImpl extends XmlComplexContentImpl implements WebApp.SecurityConstraint
        {
            private static final QName DISPLAYNAME$0 = 
                new QName("", "display-name");
            private static final QName WEBRESOURCECOLLECTION$2 = 
                new QName("", "web-resource-collection");
            private static final QName AUTHCONSTRAINT$4 = 
                new QName("", "auth-constraint");
            private static final QName USERDATACONSTRAINT$6 = 
                new QName("", "user-data-constraint");
            
            public SecurityConstraintImpl(SchemaType sType)
            {
                super(sType);
            }
            
            public String getDisplayName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(DISPLAYNAME$0, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            public XmlString xgetDisplayName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(DISPLAYNAME$0, 0);
                    return target;
                }
            }
            
            public boolean isSetDisplayName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(DISPLAYNAME$0) != 0;
                }
            }
            
            public void setDisplayName(String displayName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(DISPLAYNAME$0, 0);
                    // Reuses the existing display-name element when present, adding one only if
                    // there is none.
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(DISPLAYNAME$0);
                    }
                    target.setStringValue(displayName);
                }
            }
            
            public void xsetDisplayName(XmlString displayName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(DISPLAYNAME$0, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(DISPLAYNAME$0);
                    }
                    target.set(displayName);
                }
            }
            
            public void unsetDisplayName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(DISPLAYNAME$0, 0);
                }
            }
            
            public WebApp.SecurityConstraint.WebResourceCollection[] getWebResourceCollectionArray()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    List targetList = new ArrayList();
                    get_store().find_all_element_users(WEBRESOURCECOLLECTION$2, targetList);
                    // The array is a snapshot taken under the monitor; elements added or removed
                    // later are not reflected in it, though each entry is still the live element
                    // object.
                    WebApp.SecurityConstraint.WebResourceCollection[] result = new WebApp.SecurityConstraint.WebResourceCollection[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }
            
            public WebApp.SecurityConstraint.WebResourceCollection getWebResourceCollectionArray(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.SecurityConstraint.WebResourceCollection target = null;
                    target = (WebApp.SecurityConstraint.WebResourceCollection)get_store().find_element_user(WEBRESOURCECOLLECTION$2, i);
                    // Unlike the single-valued getters, which return null when absent, an indexed
                    // read past the last element throws instead of returning null.
                    if (target == null)
                    {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }
            
            public int sizeOfWebResourceCollectionArray()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Counts only web-resource-collection children, giving the valid index range 0
                    // to size minus one.
                    return get_store().count_elements(WEBRESOURCECOLLECTION$2);
                }
            }
            
            public void setWebResourceCollectionArray(WebApp.SecurityConstraint.WebResourceCollection[] webResourceCollectionArray)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Replaces the whole sequence of web-resource-collection elements with the
                    // contents of the given array.
                    arraySetterHelper(webResourceCollectionArray, WEBRESOURCECOLLECTION$2);
                }
            }
            
            public void setWebResourceCollectionArray(int i, WebApp.SecurityConstraint.WebResourceCollection webResourceCollection)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.SecurityConstraint.WebResourceCollection target = null;
                    target = (WebApp.SecurityConstraint.WebResourceCollection)get_store().find_element_user(WEBRESOURCECOLLECTION$2, i);
                    // This setter only overwrites an element that already exists at index i; it
                    // never appends, so an index equal to the current size throws. Use
                    // insertNewWebResourceCollection or addNewWebResourceCollection to grow the
                    // list.
                    if (target == null)
                    {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(webResourceCollection);
                }
            }
            
            public WebApp.SecurityConstraint.WebResourceCollection insertNewWebResourceCollection(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.SecurityConstraint.WebResourceCollection target = null;
                    // Inserts a new empty element at position i, shifting later elements up by
                    // one; for example, inserting at 1 into three collections gives four, and the
                    // old element 1 becomes element 2.
                    target = (WebApp.SecurityConstraint.WebResourceCollection)get_store().insert_element_user(WEBRESOURCECOLLECTION$2, i);
                    return target;
                }
            }
            
            public WebApp.SecurityConstraint.WebResourceCollection addNewWebResourceCollection()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.SecurityConstraint.WebResourceCollection target = null;
                    // Appends after the last existing web-resource-collection and returns the new,
                    // empty element for the caller to fill.
                    target = (WebApp.SecurityConstraint.WebResourceCollection)get_store().add_element_user(WEBRESOURCECOLLECTION$2);
                    return target;
                }
            }
            
            public void removeWebResourceCollection(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes only the element at index i; later elements shift down by one, so
                    // indexes held by callers move.
                    get_store().remove_element(WEBRESOURCECOLLECTION$2, i);
                }
            }
            
            public WebApp.SecurityConstraint.AuthConstraint getAuthConstraint()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.SecurityConstraint.AuthConstraint target = null;
                    target = (WebApp.SecurityConstraint.AuthConstraint)get_store().find_element_user(AUTHCONSTRAINT$4, 0);
                    // A null result means the element is absent.
                    if (target == null)
                    {
                        return null;
                    }
                    return target;
                }
            }
            
            public boolean isSetAuthConstraint()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(AUTHCONSTRAINT$4) != 0;
                }
            }
            
            public void setAuthConstraint(WebApp.SecurityConstraint.AuthConstraint authConstraint)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.SecurityConstraint.AuthConstraint target = null;
                    target = (WebApp.SecurityConstraint.AuthConstraint)get_store().find_element_user(AUTHCONSTRAINT$4, 0);
                    // Adds an empty auth-constraint only when there is none, then copies the
                    // argument's content into it.
                    if (target == null)
                    {
                        target = (WebApp.SecurityConstraint.AuthConstraint)get_store().add_element_user(AUTHCONSTRAINT$4);
                    }
                    target.set(authConstraint);
                }
            }
            
            public WebApp.SecurityConstraint.AuthConstraint addNewAuthConstraint()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.SecurityConstraint.AuthConstraint target = null;
                    // Appends unconditionally, even if an auth-constraint already exists.
                    target = (WebApp.SecurityConstraint.AuthConstraint)get_store().add_element_user(AUTHCONSTRAINT$4);
                    return target;
                }
            }
            
            public void unsetAuthConstraint()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the first auth-constraint only.
                    get_store().remove_element(AUTHCONSTRAINT$4, 0);
                }
            }
            
            public WebApp.SecurityConstraint.UserDataConstraint getUserDataConstraint()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.SecurityConstraint.UserDataConstraint target = null;
                    // A null result means the element is absent.
                    target = (WebApp.SecurityConstraint.UserDataConstraint)get_store().find_element_user(USERDATACONSTRAINT$6, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target;
                }
            }
            
            public boolean isSetUserDataConstraint()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(USERDATACONSTRAINT$6) != 0;
                }
            }
            
            public void setUserDataConstraint(WebApp.SecurityConstraint.UserDataConstraint userDataConstraint)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.SecurityConstraint.UserDataConstraint target = null;
                    target = (WebApp.SecurityConstraint.UserDataConstraint)get_store().find_element_user(USERDATACONSTRAINT$6, 0);
                    // Adds an empty user-data-constraint only when there is none, then copies the
                    // argument's content into it.
                    if (target == null)
                    {
                        target = (WebApp.SecurityConstraint.UserDataConstraint)get_store().add_element_user(USERDATACONSTRAINT$6);
                    }
                    target.set(userDataConstraint);
                }
            }
            
            public WebApp.SecurityConstraint.UserDataConstraint addNewUserDataConstraint()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.SecurityConstraint.UserDataConstraint target = null;
                    // Appends unconditionally, even if a user-data-constraint already exists.
                    target = (WebApp.SecurityConstraint.UserDataConstraint)get_store().add_element_user(USERDATACONSTRAINT$6);
                    return target;
                }
            }
            
            public void unsetUserDataConstraint()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the first user-data-constraint only.
                    get_store().remove_element(USERDATACONSTRAINT$6, 0);
                }
            }
        }
    }
}
