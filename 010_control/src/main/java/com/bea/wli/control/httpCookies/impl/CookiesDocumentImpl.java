/*
 * Backs the Cookies XML document with three nested classes that read and write their child
 * elements in a shared XML store instead of in Java fields. CookiesDocumentImpl holds the Cookies
 * root element, CookiesImpl holds a repeating list of Cookie elements, and CookieImpl holds
 * optional Name and Value text elements. Every accessor locks monitor(), calls check_orphaned()
 * and then finds, adds, inserts or removes child elements by their qualified name. Objects handed
 * back by the getters are live nodes of that store, so editing them edits the document.
 */
package com.bea.wli.control.httpCookies.impl;

import com.bea.wli.control.httpCookies.CookiesDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * An XML document type.
 * Localname: Cookies
 * Namespace: http://www.bea.com/wli/control/HttpCookies
 * Java type: com.bea.wli.control.httpCookies.CookiesDocument
 */
public class CookiesDocumentImpl extends XmlComplexContentImpl implements CookiesDocument
{
    
    /**
     * Passes the schema type to the base class, which uses it to type this node and to build the
     * right classes for its children.
     */
    public CookiesDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The namespace is part of the lookup key, so an element named Cookies in another namespace is
     * not found here.
     */
    private static final QName COOKIES$0 = 
        new QName("http://www.bea.com/wli/control/HttpCookies", "Cookies");
    
    
    /**
     * Gets the "Cookies" element
     */
    public CookiesDocument.Cookies getCookies()
    {
        // Locking the shared monitor keeps the store consistent when several threads read or edit
        // the same document.
        synchronized (monitor())
        {
            // Stops here if this node has been detached from its document, rather than working on
            // a store it no longer belongs to.
            check_orphaned();
            CookiesDocument.Cookies target = null;
            // Index 0 asks for the first Cookies child; when there is none the store returns null,
            // and the caller receives that null.
            target = (CookiesDocument.Cookies)get_store().find_element_user(COOKIES$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "Cookies" element
     */
    public void setCookies(CookiesDocument.Cookies cookies)
    {
        synchronized (monitor())
        {
            check_orphaned();
            CookiesDocument.Cookies target = null;
            // Reuses the existing root element and creates one only when it is missing, so
            // repeated calls keep a single Cookies element.
            target = (CookiesDocument.Cookies)get_store().find_element_user(COOKIES$0, 0);
            if (target == null)
            {
                target = (CookiesDocument.Cookies)get_store().add_element_user(COOKIES$0);
            }
            // set copies the content of the argument into the stored element rather than keeping
            // the reference, so later edits to the argument do not reach this document.
            target.set(cookies);
        }
    }
    
    /**
     * Appends and returns a new empty "Cookies" element
     */
    public CookiesDocument.Cookies addNewCookies()
    {
        synchronized (monitor())
        {
            check_orphaned();
            CookiesDocument.Cookies target = null;
            // Appends without looking for an existing element; the new, empty element is returned
            // for the caller to fill.
            target = (CookiesDocument.Cookies)get_store().add_element_user(COOKIES$0);
            return target;
        }
    }
    /**
     * An XML Cookies(@http://www.bea.com/wli/control/HttpCookies).
     *
     * This is a complex type.
     */
    public static class CookiesImpl extends XmlComplexContentImpl implements CookiesDocument.Cookies
    {
        
        public CookiesImpl(SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Name of the repeating Cookie child inside Cookies.
         */
        private static final QName COOKIE$0 = 
            new QName("http://www.bea.com/wli/control/HttpCookies", "Cookie");
        
        
        /**
         * Gets array of all "Cookie" elements
         */
        public CookiesDocument.Cookies.Cookie[] getCookieArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                // Gathers every Cookie child in document order; with no cookies the returned array
                // is empty, not null.
                get_store().find_all_element_users(COOKIE$0, targetList);
                CookiesDocument.Cookies.Cookie[] result = new CookiesDocument.Cookies.Cookie[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "Cookie" element
         */
        public CookiesDocument.Cookies.Cookie getCookieArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                CookiesDocument.Cookies.Cookie target = null;
                // An out-of-range index shows up as a null lookup and becomes
                // IndexOutOfBoundsException; with two cookies, index 1 returns the second and
                // index 2 throws.
                target = (CookiesDocument.Cookies.Cookie)get_store().find_element_user(COOKIE$0, i);
                if (target == null)
                {
                  throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "Cookie" element
         */
        public int sizeOfCookieArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts without building an array, cheaper than getCookieArray().length for a
                // size check.
                return get_store().count_elements(COOKIE$0);
            }
        }
        
        /**
         * Sets array of all "Cookie" element
         */
        public void setCookieArray(CookiesDocument.Cookies.Cookie[] cookieArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Replaces the whole Cookie list to match the given array, so cookies not in the
                // array are dropped.
                arraySetterHelper(cookieArray, COOKIE$0);
            }
        }
        
        /**
         * Sets ith "Cookie" element
         */
        public void setCookieArray(int i, CookiesDocument.Cookies.Cookie cookie)
        {
            synchronized (monitor())
            {
                check_orphaned();
                CookiesDocument.Cookies.Cookie target = null;
                // Only overwrites an existing element and never creates one, so i must be below
                // sizeOfCookieArray().
                target = (CookiesDocument.Cookies.Cookie)get_store().find_element_user(COOKIE$0, i);
                if (target == null)
                {
                  throw new IndexOutOfBoundsException();
                }
                target.set(cookie);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "Cookie" element
         */
        public CookiesDocument.Cookies.Cookie insertNewCookie(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                CookiesDocument.Cookies.Cookie target = null;
                // The new element goes in before the one now at i and later ones shift up; with
                // three cookies, insertNewCookie(0) puts the new one first and the old ones move
                // to indexes 1 to 3.
                target = (CookiesDocument.Cookies.Cookie)get_store().insert_element_user(COOKIE$0, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "Cookie" element
         */
        public CookiesDocument.Cookies.Cookie addNewCookie()
        {
            synchronized (monitor())
            {
                check_orphaned();
                CookiesDocument.Cookies.Cookie target = null;
                // Appends after the last Cookie, so the new element's index equals the size before
                // the call.
                target = (CookiesDocument.Cookies.Cookie)get_store().add_element_user(COOKIE$0);
                return target;
            }
        }
        
        /**
         * Removes the ith "Cookie" element
         */
        public void removeCookie(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later cookies shift down by one; with three cookies, removing index 0 leaves the
                // old second cookie at index 0.
                get_store().remove_element(COOKIE$0, i);
            }
        }
        /**
         * An XML Cookie(@http://www.bea.com/wli/control/HttpCookies).
         *
         * This is a complex type.
         */
        public static class CookieImpl extends XmlComplexContentImpl implements CookiesDocument.Cookies.Cookie
        {
            
            public CookieImpl(SchemaType sType)
            {
                super(sType);
            }
            
            /**
             * Name and Value are child elements of a Cookie, not attributes, and each is optional.
             */
            private static final QName NAME$0 = 
                new QName("http://www.bea.com/wli/control/HttpCookies", "Name");
            private static final QName VALUE$2 = 
                new QName("http://www.bea.com/wli/control/HttpCookies", "Value");
            
            
            /**
             * Gets the "Name" element
             */
            public java.lang.String getName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // A missing Name element yields null, which lets callers tell an absent name
                    // from a present but empty one.
                    target = (SimpleValue)get_store().find_element_user(NAME$0, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "Name" element
             */
            public XmlString xgetName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // Returns the typed node itself, or null when absent, so callers can inspect
                    // or edit its XML form directly.
                    target = (XmlString)get_store().find_element_user(NAME$0, 0);
                    return target;
                }
            }
            
            /**
             * True if has "Name" element
             */
            public boolean isSetName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Counting neither fetches nor creates the element; any count above zero means
                    // the name is set.
                    return get_store().count_elements(NAME$0) != 0;
                }
            }
            
            /**
             * Sets the "Name" element
             */
            public void setName(java.lang.String name)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Reuses the first Name element or adds one if missing, then stores the text,
                    // so this method never adds a second Name.
                    target = (SimpleValue)get_store().find_element_user(NAME$0, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(NAME$0);
                    }
                    target.setStringValue(name);
                }
            }
            
            /**
             * Sets (as xml) the "Name" element
             */
            public void xsetName(XmlString name)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(NAME$0, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(NAME$0);
                    }
                    // Copies the given XmlString's content into the stored node instead of keeping
                    // the argument.
                    target.set(name);
                }
            }
            
            /**
             * Unsets the "Name" element
             */
            public void unsetName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes only the first Name element; afterwards isSetName() is false when
                    // that was the only one.
                    get_store().remove_element(NAME$0, 0);
                }
            }
            
            /**
             * Gets the "Value" element
             */
            public java.lang.String getValue()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Same lookup as getName but for Value; null means the element is absent.
                    target = (SimpleValue)get_store().find_element_user(VALUE$2, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "Value" element
             */
            public XmlString xgetValue()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    // The returned node stays attached, so changing it changes the stored Value.
                    target = (XmlString)get_store().find_element_user(VALUE$2, 0);
                    return target;
                }
            }
            
            /**
             * True if has "Value" element
             */
            public boolean isSetValue()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // True as soon as one Value element exists.
                    return get_store().count_elements(VALUE$2) != 0;
                }
            }
            
            /**
             * Sets the "Value" element
             */
            public void setValue(java.lang.String value)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Creates the Value element on first use, then writes the text into it.
                    target = (SimpleValue)get_store().find_element_user(VALUE$2, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(VALUE$2);
                    }
                    target.setStringValue(value);
                }
            }
            
            /**
             * Sets (as xml) the "Value" element
             */
            public void xsetValue(XmlString value)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(VALUE$2, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(VALUE$2);
                    }
                    // Content is copied, as in xsetName.
                    target.set(value);
                }
            }
            
            /**
             * Unsets the "Value" element
             */
            public void unsetValue()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes only the first Value element, leaving Name untouched.
                    get_store().remove_element(VALUE$2, 0);
                }
            }
        }
    }
}
