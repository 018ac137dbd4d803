package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.WeblogicWebAppDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Each nested Impl class implements the matching nested interface of WeblogicWebAppDocument.
 * Beyond the static element names, none of them has fields: every value is read from and written
 * to the backing store on each call.
 */
public class WeblogicWebAppDocumentImpl extends XmlComplexContentImpl implements WeblogicWebAppDocument
{
    

    public static class WeblogicWebAppImpl extends XmlComplexContentImpl implements WeblogicWebAppDocument.WeblogicWebApp
    {


        /**
         * session-param is a repeating child, managed as a list indexed from 0. The getters,
         * setters, insert and remove all count positions among session-param elements only,
         * ignoring other children.
         */
        public static class SessionDescriptorImpl extends XmlComplexContentImpl implements WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor
        {
            /**
             * sType is the schema type this instance is bound to, and is passed unchanged to the
             * base class.
             */
            public SessionDescriptorImpl(SchemaType sType)
            {
                super(sType);
            }
        
            /**
             * The namespace URI is empty, so only an unqualified session-param element matches. An
             * element with the same local name in a namespace is not found, counted or removed.
             */
            private static final QName SESSIONPARAM$0 = 
                new QName("", "session-param");
            
            public WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam[] getSessionParamArray()
            {
                // Every accessor holds monitor() for the whole call, so a lookup and the add or
                // set that follows it act as one step for any other thread locking the same
                // monitor.
                synchronized (monitor())
                {
                    // check_orphaned runs before any store access, so a wrapper whose element has
                    // been removed from its document fails here instead of reading or writing
                    // through a detached store.
                    check_orphaned();
                    List targetList = new ArrayList();
                    // This collects every session-param child in document order. With none present
                    // the result is a zero-length array, never null. The array is built fresh on
                    // each call, so reassigning its slots does not add, remove or reorder
                    // elements.
                    get_store().find_all_element_users(SESSIONPARAM$0, targetList);
                    WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam[] result = new WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }
    
            public WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam getSessionParamArray(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam)get_store().find_element_user(SESSIONPARAM$0, i);
                    if (target == null)
                    {
                      // An index with no element, such as 3 when only three session-param elements
                      // exist (indexes 0 to 2), makes the lookup return null. That is reported as
                      // IndexOutOfBoundsException, so this getter never returns null.
                      throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }
    
            public int sizeOfSessionParamArray()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(SESSIONPARAM$0);
                }
            }
    
            public void setSessionParamArray(WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam[] sessionParamArray)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // This replaces the whole run of session-param elements with the array's
                    // entries, in array order, instead of merging with the ones already present.
                    arraySetterHelper(sessionParamArray, SESSIONPARAM$0);
                }
            }
    
            public void setSessionParamArray(int i, WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam sessionParam)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam)get_store().find_element_user(SESSIONPARAM$0, i);
                    if (target == null)
                    {
                      // This only replaces an existing element. An index equal to the current size
                      // throws here instead of appending, so use addNewSessionParam or
                      // insertNewSessionParam to grow the list.
                      throw new IndexOutOfBoundsException();
                    }
                    // set copies the content of sessionParam into the element already in the
                    // document. Later changes to the argument do not reach the document.
                    target.set(sessionParam);
                }
            }
    
            public WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam insertNewSessionParam(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam target = null;
                    // The new empty element takes index i, and the one that was at i moves up one
                    // place with all the ones after it. Inserting at 1 into [a, b] gives [a, new,
                    // b].
                    target = (WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam)get_store().insert_element_user(SESSIONPARAM$0, i);
                    return target;
                }
            }
    
            public WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam addNewSessionParam()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam target = null;
                    // This always appends, so the new element's index equals
                    // sizeOfSessionParamArray() as it was before the call.
                    target = (WeblogicWebAppDocument.WeblogicWebApp.SessionDescriptor.SessionParam)get_store().add_element_user(SESSIONPARAM$0);
                    return target;
                }
            }
    
            public void removeSessionParam(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Later elements move down one index. Removing index 1 from [a, b, c] leaves
                    // [a, c], with c now at index 1, so a loop removing by ascending index skips
                    // every other element. Remove from the end instead, or remove index 0
                    // repeatedly.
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
                public SessionParamImpl(SchemaType sType)
                {
                    super(sType);
                }
            
                private static final QName PARAMNAME$0 = 
                    new QName("", "param-name");
                private static final QName PARAMVALUE$2 = 
                    new QName("", "param-value");
                
                public String getParamName()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        // Only the first param-name is ever read. Every accessor here uses index
                        // 0, so any further param-name elements are invisible to this class.
                        target = (SimpleValue)get_store().find_element_user(PARAMNAME$0, 0);
                        if (target == null)
                        {
                          // An absent param-name gives null. A present element with no text gives
                          // its text instead, so null means missing, not empty.
                          return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                public XmlString xgetParamName()
                {
                  synchronized (monitor())
                  {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(PARAMNAME$0, 0);
                    // Unlike getParamName, this returns the typed element, and gives null rather
                    // than an empty XmlString when param-name is absent.
                    return target;
                  }
                }
                
                public void setParamName(String paramName)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(PARAMNAME$0, 0);
                        if (target == null)
                        {
                          // The element is created only when missing, so repeated calls keep
                          // overwriting the same param-name and never build up duplicates.
                          target = (SimpleValue)get_store().add_element_user(PARAMNAME$0);
                        }
                        target.setStringValue(paramName);
                    }
                }
                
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
                    // set copies the value of paramName into the existing or newly created
                    // element.
                    target.set(paramName);
                  }
                }
                
                public String getParamValue()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        // This follows the same rules as param-name: the first param-value only,
                        // and null when it is absent.
                        target = (SimpleValue)get_store().find_element_user(PARAMVALUE$2, 0);
                        if (target == null)
                        {
                          return null;
                        }
                        return target.getStringValue();
                    }
                }
                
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
                
                public void setParamValue(String paramValue)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(PARAMVALUE$2, 0);
                        if (target == null)
                        {
                          // The element is created on first use only, so setting the value twice
                          // still leaves one param-value.
                          target = (SimpleValue)get_store().add_element_user(PARAMVALUE$2);
                        }
                        target.setStringValue(paramValue);
                    }
                }
                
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
            public JspDescriptorImpl(SchemaType sType)
            {
                super(sType);
            }
        
            private static final QName JSPPARAM$0 = 
                new QName("", "jsp-param");
            
            /**
             * The jsp-param accessors follow the session-param contract: a fresh array in document
             * order, zero-length when there are none.
             */
            public WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam[] getJspParamArray()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    List targetList = new ArrayList();
                    get_store().find_all_element_users(JSPPARAM$0, targetList);
                    WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam[] result = new WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }
    
            public WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam getJspParamArray(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam)get_store().find_element_user(JSPPARAM$0, i);
                    if (target == null)
                    {
                      // A missing index throws instead of returning null, as with session-param.
                      throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }
    
            public int sizeOfJspParamArray()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(JSPPARAM$0);
                }
            }
    
            public void setJspParamArray(WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam[] jspParamArray)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    arraySetterHelper(jspParamArray, JSPPARAM$0);
                }
            }
    
            public void setJspParamArray(int i, WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam jspParam)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam)get_store().find_element_user(JSPPARAM$0, i);
                    if (target == null)
                    {
                      // This overwrites only an existing jsp-param. Appending needs addNewJspParam
                      // or insertNewJspParam.
                      throw new IndexOutOfBoundsException();
                    }
                    target.set(jspParam);
                }
            }
    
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
    
            public void removeJspParam(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Later jsp-param elements shift down one index after this removal.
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
                public JspParamImpl(SchemaType sType)
                {
                    super(sType);
                }
            
                private static final QName PARAMNAME$0 = 
                    new QName("", "param-name");
                private static final QName PARAMVALUE$2 = 
                    new QName("", "param-value");
                
                public String getParamName()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        // Only the first param-name under this jsp-param is read, and an absent
                        // one gives null.
                        target = (SimpleValue)get_store().find_element_user(PARAMNAME$0, 0);
                        if (target == null)
                        {
                          return null;
                        }
                        return target.getStringValue();
                    }
                }
                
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
            public ContainerDescriptorImpl(SchemaType sType)
            {
                super(sType);
            }
        
            /**
             * Like the names above, these are unqualified. Each accessor below touches only the
             * element named by the constant it passes, and always the first occurrence, at index
             * 0.
             */
            private static final QName CHECKAUTHONFORWARD$0 = 
                new QName("", "check-auth-on-forward");
            private static final QName REDIRECTCONTENTTYPE$2 = 
                new QName("", "redirect-content-type");
            private static final QName REDIRECTCONTENT$4 = 
                new QName("", "redirect-content");
            private static final QName REDIRECTWITHABSOLUTEURL$6 = 
                new QName("", "redirect-with-absolute-url");
            private static final QName INDEXDIRECTORYENABLED$8 = 
                new QName("", "index-directory-enabled");
            private static final QName INDEXDIRECTORYSORTBY$10 = 
                new QName("", "index-directory-sort-by");
            private static final QName SERVLETRELOADCHECKSECS$12 = 
                new QName("", "servlet-reload-check-secs");
            private static final QName SINGLETHREADEDSERVLETPOOLSIZE$14 = 
                new QName("", "single-threaded-servlet-pool-size");
            private static final QName SESSIONMONITORINGENABLED$16 = 
                new QName("", "session-monitoring-enabled");
            private static final QName PREFERWEBINFCLASSES$18 = 
                new QName("", "prefer-web-inf-classes");
            private static final QName DEFAULTMIMETYPE$20 = 
                new QName("", "default-mime-type");
            
            public WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward getCheckAuthOnForward()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward)get_store().find_element_user(CHECKAUTHONFORWARD$0, 0);
                    if (target == null)
                    {
                      // An absent element gives null, so callers test isSetCheckAuthOnForward or
                      // check for null before using the result.
                      return null;
                    }
                    return target;
                }
            }
            
            public boolean isSetCheckAuthOnForward()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // This is true when at least one check-auth-on-forward element exists,
                    // whatever its content.
                    return get_store().count_elements(CHECKAUTHONFORWARD$0) != 0;
                }
            }
            
            public void setCheckAuthOnForward(WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward checkAuthOnForward)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward)get_store().find_element_user(CHECKAUTHONFORWARD$0, 0);
                    if (target == null)
                    {
                      // The element is created only when absent, so this setter keeps a single
                      // check-auth-on-forward.
                      target = (WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward)get_store().add_element_user(CHECKAUTHONFORWARD$0);
                    }
                    target.set(checkAuthOnForward);
                }
            }
            
            public WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward addNewCheckAuthOnForward()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward target = null;
                    // This adds unconditionally. If the element already exists, the result is a
                    // second check-auth-on-forward, not the one getCheckAuthOnForward returns.
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor.CheckAuthOnForward)get_store().add_element_user(CHECKAUTHONFORWARD$0);
                    return target;
                }
            }
            
            public void unsetCheckAuthOnForward()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // This removes only the first occurrence. If a second one had been added,
                    // isSetCheckAuthOnForward stays true afterwards.
                    get_store().remove_element(CHECKAUTHONFORWARD$0, 0);
                }
            }
            
            public String getRedirectContentType()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(REDIRECTCONTENTTYPE$2, 0);
                    if (target == null)
                    {
                      // An absent redirect-content-type gives null, which callers can tell apart
                      // from a present element holding text.
                      return null;
                    }
                    return target.getStringValue();
                }
            }
            
            public XmlString xgetRedirectContentType()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(REDIRECTCONTENTTYPE$2, 0);
                    // This returns null when the element is absent, never a new empty XmlString.
                    return target;
                }
            }
            
            public boolean isSetRedirectContentType()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // This counts elements, so it is true even when the one present has no text.
                    return get_store().count_elements(REDIRECTCONTENTTYPE$2) != 0;
                }
            }
            
            public void setRedirectContentType(String redirectContentType)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(REDIRECTCONTENTTYPE$2, 0);
                    if (target == null)
                    {
                      // The element is created on first use only, so later calls overwrite it in
                      // place.
                      target = (SimpleValue)get_store().add_element_user(REDIRECTCONTENTTYPE$2);
                    }
                    target.setStringValue(redirectContentType);
                }
            }
            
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
            
            public void unsetRedirectContentType()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // This removes only the first redirect-content-type. Afterwards
                    // isSetRedirectContentType reflects whether any others remain.
                    get_store().remove_element(REDIRECTCONTENTTYPE$2, 0);
                }
            }
            
            public String getRedirectContent()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(REDIRECTCONTENT$4, 0);
                    if (target == null)
                    {
                      // The same null-for-absent rule applies to redirect-content.
                      return null;
                    }
                    return target.getStringValue();
                }
            }
            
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
            
            public boolean isSetRedirectContent()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(REDIRECTCONTENT$4) != 0;
                }
            }
            
            public void setRedirectContent(String redirectContent)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(REDIRECTCONTENT$4, 0);
                    if (target == null)
                    {
                      // The element is created only when missing, so one redirect-content is kept
                      // across repeated sets.
                      target = (SimpleValue)get_store().add_element_user(REDIRECTCONTENT$4);
                    }
                    target.setStringValue(redirectContent);
                }
            }
            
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
                    // set copies the value of redirectContent into the element rather than
                    // attaching the argument itself.
                    target.set(redirectContent);
                }
            }
            
            public void unsetRedirectContent()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(REDIRECTCONTENT$4, 0);
                }
            }
            
            public String getRedirectWithAbsoluteUrl()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(REDIRECTWITHABSOLUTEURL$6, 0);
                    if (target == null)
                    {
                      // An absent element gives null. Otherwise the element's text is returned as
                      // a String, without being parsed.
                      return null;
                    }
                    return target.getStringValue();
                }
            }
        }
    }
}
