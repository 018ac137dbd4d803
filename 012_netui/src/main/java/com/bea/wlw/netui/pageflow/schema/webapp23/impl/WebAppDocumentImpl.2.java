package com.bea.wlw.netui.pageflow.schema.webapp23.impl;
import com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument;
import com.bea.xbean.values.XmlComplexContentImpl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Typed XML binding for a web-app document; the WebApp element's children are reached only through
 * the store, with no field caching their values.
 */
public class WebAppDocumentImpl extends XmlComplexContentImpl implements WebAppDocument
{
    /**
     * An XML web-app.
     *
     * This is a complex type.
     */
    public static class WebAppImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp
    {

        /**
         * Element names are in the empty namespace, so lookups match only unqualified child
         * elements; giving a namespace here would make every accessor below find nothing.
         */
        private static final QName SERVLETMAPPING$18 = 
            new QName("", "servlet-mapping");
        private static final QName SESSIONCONFIG$20 = 
            new QName("", "session-config");
        private static final QName MIMEMAPPING$22 = 
            new QName("", "mime-mapping");
        private static final QName WELCOMEFILELIST$24 = 
            new QName("", "welcome-file-list");
        private static final QName ERRORPAGE$26 = 
            new QName("", "error-page");
        private static final QName TAGLIB$28 = 
            new QName("", "taglib");
        private static final QName RESOURCEENVREF$30 = 
            new QName("", "resource-env-ref");
        private static final QName RESOURCEREF$32 = 
            new QName("", "resource-ref");
        private static final QName SECURITYCONSTRAINT$34 = 
            new QName("", "security-constraint");

        
        public WebAppDocument.WebApp.ServletMapping getServletMappingArray(int i)
        {
            // Every accessor locks the shared monitor before touching the store, so reads and
            // writes from several threads see one consistent tree; new accessors must do the same.
            synchronized (monitor())
            {
                // Fails before any store access if this object has been detached from its
                // document, so stale handles cannot read or write a tree they no longer belong to.
                check_orphaned();
                WebAppDocument.WebApp.ServletMapping target = null;
                // Index is the position among servlet-mapping children only, counted from zero;
                // other sibling kinds do not shift it.
                target = (WebAppDocument.WebApp.ServletMapping)get_store().find_element_user(SERVLETMAPPING$18, i);
                // A missing element means the index is past the end or negative, reported as an
                // out-of-range index rather than a null return.
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }

        public int sizeOfServletMappingArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(SERVLETMAPPING$18);
            }
        }


        /**
         * Replaces all servlet-mapping children with the given array, in order; an empty array
         * leaves none.
         */
        public void setServletMappingArray(WebAppDocument.WebApp.ServletMapping[] array)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(array, SERVLETMAPPING$18);
            }
        }


        /**
         * Overwrites the content of the existing element at position i in place; it never adds an
         * element, so i must be below sizeOfServletMappingArray().
         */
        public void setServletMappingArray(int i, WebAppDocument.WebApp.ServletMapping servletMapping)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.ServletMapping target = null;
                target = (WebAppDocument.WebApp.ServletMapping)get_store().find_element_user(SERVLETMAPPING$18, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(servletMapping);
            }
        }


        /**
         * Inserts a fresh empty element before position i and returns it for the caller to fill;
         * later elements move up by one.
         */
        public WebAppDocument.WebApp.ServletMapping insertNewServletMapping(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.ServletMapping target = null;
                target = (WebAppDocument.WebApp.ServletMapping)get_store().insert_element_user(SERVLETMAPPING$18, i);
                return target;
            }
        }


        /**
         * Appends a fresh empty element after the last servlet-mapping and returns it; for
         * example, with 3 present the new one has index 3.
         */
        public WebAppDocument.WebApp.ServletMapping addNewServletMapping()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.ServletMapping target = null;
                target = (WebAppDocument.WebApp.ServletMapping)get_store().add_element_user(SERVLETMAPPING$18);
                return target;
            }
        }


        /**
         * Removes the element at position i; later elements move down by one, so removing while
         * iterating upward skips entries.
         */
        public void removeServletMapping(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(SERVLETMAPPING$18, i);
            }
        }

        
        /**
         * Optional single element: null here means absent, unlike the array getters, which throw.
         */
        public WebAppDocument.WebApp.SessionConfig getSessionConfig()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.SessionConfig target = null;
                target = (WebAppDocument.WebApp.SessionConfig)get_store().find_element_user(SESSIONCONFIG$20, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }


        /**
         * Presence test by count, so it is true whenever at least one session-config child exists.
         */
        public boolean isSetSessionConfig()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(SESSIONCONFIG$20) != 0;
            }
        }


        /**
         * Creates the element when absent, then copies the argument into it; the stored element is
         * not the argument object itself.
         */
        public void setSessionConfig(WebAppDocument.WebApp.SessionConfig sessionConfig)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.SessionConfig target = null;
                target = (WebAppDocument.WebApp.SessionConfig)get_store().find_element_user(SESSIONCONFIG$20, 0);
                if (target == null)
                {
                    target = (WebAppDocument.WebApp.SessionConfig)get_store().add_element_user(SESSIONCONFIG$20);
                }
                target.set(sessionConfig);
            }
        }


        /**
         * Appends unconditionally; calling this when one already exists yields a second
         * session-config, and the getters then see only the first.
         */
        public WebAppDocument.WebApp.SessionConfig addNewSessionConfig()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.SessionConfig target = null;
                target = (WebAppDocument.WebApp.SessionConfig)get_store().add_element_user(SESSIONCONFIG$20);
                return target;
            }
        }


        /**
         * Removes only the first session-config; any further copies added through
         * addNewSessionConfig remain.
         */
        public void unsetSessionConfig()
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(SESSIONCONFIG$20, 0);
            }
        }

        
        /**
         * Returns a new array of the current mime-mapping children in document order; changing the
         * array does not change the document, though the elements in it are live.
         */
        public WebAppDocument.WebApp.MimeMapping[] getMimeMappingArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                List targetList = new ArrayList();
                get_store().find_all_element_users(MIMEMAPPING$22, targetList);
                // Sizing the array from the list lets toArray fill it directly; with no children
                // the result is an empty array, never null.
                WebAppDocument.WebApp.MimeMapping[] result = new WebAppDocument.WebApp.MimeMapping[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }

        
        /**
         * Same index rule as the servlet-mapping getter: zero-based among mime-mapping children,
         * throwing when out of range.
         */
        public WebAppDocument.WebApp.MimeMapping getMimeMappingArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.MimeMapping target = null;
                target = (WebAppDocument.WebApp.MimeMapping)get_store().find_element_user(MIMEMAPPING$22, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }


        public int sizeOfMimeMappingArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(MIMEMAPPING$22);
            }
        }


        public void setMimeMappingArray(WebAppDocument.WebApp.MimeMapping[] array)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(array, MIMEMAPPING$22);
            }
        }


        /**
         * Fills an existing slot only; use insertNewMimeMapping or addNewMimeMapping to grow the
         * list.
         */
        public void setMimeMappingArray(int i, WebAppDocument.WebApp.MimeMapping mimeMapping)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.MimeMapping target = null;
                target = (WebAppDocument.WebApp.MimeMapping)get_store().find_element_user(MIMEMAPPING$22, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(mimeMapping);
            }
        }


        public WebAppDocument.WebApp.MimeMapping insertNewMimeMapping(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.MimeMapping target = null;
                target = (WebAppDocument.WebApp.MimeMapping)get_store().insert_element_user(MIMEMAPPING$22, i);
                return target;
            }
        }


        public WebAppDocument.WebApp.MimeMapping addNewMimeMapping()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.MimeMapping target = null;
                target = (WebAppDocument.WebApp.MimeMapping)get_store().add_element_user(MIMEMAPPING$22);
                return target;
            }
        }


        public void removeMimeMapping(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(MIMEMAPPING$22, i);
            }
        }

        
        /**
         * Returns null when no welcome-file-list child exists.
         */
        public WebAppDocument.WebApp.WelcomeFileList getWelcomeFileList()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.WelcomeFileList target = null;
                target = (WebAppDocument.WebApp.WelcomeFileList)get_store().find_element_user(WELCOMEFILELIST$24, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }


        public boolean isSetWelcomeFileList()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(WELCOMEFILELIST$24) != 0;
            }
        }


        /**
         * Same create-if-absent then copy behaviour as setSessionConfig.
         */
        public void setWelcomeFileList(WebAppDocument.WebApp.WelcomeFileList welcomeFileList)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.WelcomeFileList target = null;
                target = (WebAppDocument.WebApp.WelcomeFileList)get_store().find_element_user(WELCOMEFILELIST$24, 0);
                if (target == null)
                {
                    target = (WebAppDocument.WebApp.WelcomeFileList)get_store().add_element_user(WELCOMEFILELIST$24);
                }
                target.set(welcomeFileList);
            }
        }


        /**
         * Appends even if one exists, which can leave two welcome-file-list children.
         */
        public WebAppDocument.WebApp.WelcomeFileList addNewWelcomeFileList()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.WelcomeFileList target = null;
                target = (WebAppDocument.WebApp.WelcomeFileList)get_store().add_element_user(WELCOMEFILELIST$24);
                return target;
            }
        }


        /**
         * Removes the first welcome-file-list child only.
         */
        public void unsetWelcomeFileList()
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(WELCOMEFILELIST$24, 0);
            }
        }

        
        /**
         * Snapshot array of error-page children in document order; empty when none.
         */
        public WebAppDocument.WebApp.ErrorPage[] getErrorPageArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                List targetList = new ArrayList();
                get_store().find_all_element_users(ERRORPAGE$26, targetList);
                WebAppDocument.WebApp.ErrorPage[] result = new WebAppDocument.WebApp.ErrorPage[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }

        
        public WebAppDocument.WebApp.ErrorPage getErrorPageArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.ErrorPage target = null;
                target = (WebAppDocument.WebApp.ErrorPage)get_store().find_element_user(ERRORPAGE$26, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }


        public int sizeOfErrorPageArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(ERRORPAGE$26);
            }
        }


        public void setErrorPageArray(WebAppDocument.WebApp.ErrorPage[] array)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(array, ERRORPAGE$26);
            }
        }


        /**
         * The element must already exist at position i; otherwise the index is reported as out of
         * range.
         */
        public void setErrorPageArray(int i, WebAppDocument.WebApp.ErrorPage errorPage)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.ErrorPage target = null;
                target = (WebAppDocument.WebApp.ErrorPage)get_store().find_element_user(ERRORPAGE$26, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(errorPage);
            }
        }


        /**
         * New error-page goes before position i; indexes at or above i increase by one.
         */
        public WebAppDocument.WebApp.ErrorPage insertNewErrorPage(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.ErrorPage target = null;
                target = (WebAppDocument.WebApp.ErrorPage)get_store().insert_element_user(ERRORPAGE$26, i);
                return target;
            }
        }


        public WebAppDocument.WebApp.ErrorPage addNewErrorPage()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.ErrorPage target = null;
                target = (WebAppDocument.WebApp.ErrorPage)get_store().add_element_user(ERRORPAGE$26);
                return target;
            }
        }


        public void removeErrorPage(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(ERRORPAGE$26, i);
            }
        }

        
        /**
         * Snapshot array of taglib children; the array is new on each call.
         */
        public WebAppDocument.WebApp.Taglib[] getTaglibArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                List targetList = new ArrayList();
                get_store().find_all_element_users(TAGLIB$28, targetList);
                WebAppDocument.WebApp.Taglib[] result = new WebAppDocument.WebApp.Taglib[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }

        
        public WebAppDocument.WebApp.Taglib getTaglibArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.Taglib target = null;
                target = (WebAppDocument.WebApp.Taglib)get_store().find_element_user(TAGLIB$28, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }


        public int sizeOfTaglibArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(TAGLIB$28);
            }
        }


        public void setTaglibArray(WebAppDocument.WebApp.Taglib[] array)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(array, TAGLIB$28);
            }
        }


        /**
         * Copies the argument into the existing taglib at position i.
         */
        public void setTaglibArray(int i, WebAppDocument.WebApp.Taglib taglib)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.Taglib target = null;
                target = (WebAppDocument.WebApp.Taglib)get_store().find_element_user(TAGLIB$28, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(taglib);
            }
        }


        /**
         * Inserts an empty taglib before position i and returns it.
         */
        public WebAppDocument.WebApp.Taglib insertNewTaglib(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.Taglib target = null;
                target = (WebAppDocument.WebApp.Taglib)get_store().insert_element_user(TAGLIB$28, i);
                return target;
            }
        }


        public WebAppDocument.WebApp.Taglib addNewTaglib()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.Taglib target = null;
                target = (WebAppDocument.WebApp.Taglib)get_store().add_element_user(TAGLIB$28);
                return target;
            }
        }


        public void removeTaglib(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(TAGLIB$28, i);
            }
        }

        
        /**
         * Snapshot array of resource-env-ref children in document order.
         */
        public WebAppDocument.WebApp.ResourceEnvRef[] getResourceEnvRefArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                List targetList = new ArrayList();
                get_store().find_all_element_users(RESOURCEENVREF$30, targetList);
                WebAppDocument.WebApp.ResourceEnvRef[] result = new WebAppDocument.WebApp.ResourceEnvRef[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }

        
        public WebAppDocument.WebApp.ResourceEnvRef getResourceEnvRefArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.ResourceEnvRef target = null;
                target = (WebAppDocument.WebApp.ResourceEnvRef)get_store().find_element_user(RESOURCEENVREF$30, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }


        public int sizeOfResourceEnvRefArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(RESOURCEENVREF$30);
            }
        }


        public void setResourceEnvRefArray(WebAppDocument.WebApp.ResourceEnvRef[] array)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(array, RESOURCEENVREF$30);
            }
        }


        /**
         * Replaces the content of the resource-env-ref at position i; it does not grow the list.
         */
        public void setResourceEnvRefArray(int i, WebAppDocument.WebApp.ResourceEnvRef resourceEnvRef)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.ResourceEnvRef target = null;
                target = (WebAppDocument.WebApp.ResourceEnvRef)get_store().find_element_user(RESOURCEENVREF$30, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(resourceEnvRef);
            }
        }


        public WebAppDocument.WebApp.ResourceEnvRef insertNewResourceEnvRef(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.ResourceEnvRef target = null;
                target = (WebAppDocument.WebApp.ResourceEnvRef)get_store().insert_element_user(RESOURCEENVREF$30, i);
                return target;
            }
        }


        public WebAppDocument.WebApp.ResourceEnvRef addNewResourceEnvRef()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.ResourceEnvRef target = null;
                target = (WebAppDocument.WebApp.ResourceEnvRef)get_store().add_element_user(RESOURCEENVREF$30);
                return target;
            }
        }


        public void removeResourceEnvRef(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(RESOURCEENVREF$30, i);
            }
        }

        
        /**
         * Snapshot array of resource-ref children in document order.
         */
        public WebAppDocument.WebApp.ResourceRef[] getResourceRefArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                List targetList = new ArrayList();
                get_store().find_all_element_users(RESOURCEREF$32, targetList);
                WebAppDocument.WebApp.ResourceRef[] result = new WebAppDocument.WebApp.ResourceRef[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }

        
        public WebAppDocument.WebApp.ResourceRef getResourceRefArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.ResourceRef target = null;
                target = (WebAppDocument.WebApp.ResourceRef)get_store().find_element_user(RESOURCEREF$32, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }


        public int sizeOfResourceRefArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(RESOURCEREF$32);
            }
        }


        public void setResourceRefArray(WebAppDocument.WebApp.ResourceRef[] array)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(array, RESOURCEREF$32);
            }
        }


        /**
         * Replaces the content of the resource-ref at position i; it does not grow the list.
         */
        public void setResourceRefArray(int i, WebAppDocument.WebApp.ResourceRef resourceRef)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.ResourceRef target = null;
                target = (WebAppDocument.WebApp.ResourceRef)get_store().find_element_user(RESOURCEREF$32, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(resourceRef);
            }
        }


        public WebAppDocument.WebApp.ResourceRef insertNewResourceRef(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.ResourceRef target = null;
                target = (WebAppDocument.WebApp.ResourceRef)get_store().insert_element_user(RESOURCEREF$32, i);
                return target;
            }
        }


        public WebAppDocument.WebApp.ResourceRef addNewResourceRef()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.ResourceRef target = null;
                target = (WebAppDocument.WebApp.ResourceRef)get_store().add_element_user(RESOURCEREF$32);
                return target;
            }
        }


        public void removeResourceRef(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(RESOURCEREF$32, i);
            }
        }

        
        /**
         * Snapshot array of security-constraint children in document order.
         */
        public WebAppDocument.WebApp.SecurityConstraint[] getSecurityConstraintArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                List targetList = new ArrayList();
                get_store().find_all_element_users(SECURITYCONSTRAINT$34, targetList);
                WebAppDocument.WebApp.SecurityConstraint[] result = new WebAppDocument.WebApp.SecurityConstraint[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }

        
        /**
         * Throws when i is outside 0 to sizeOfSecurityConstraintArray() minus 1.
         */
        public WebAppDocument.WebApp.SecurityConstraint getSecurityConstraintArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.SecurityConstraint target = null;
                target = (WebAppDocument.WebApp.SecurityConstraint)get_store().find_element_user(SECURITYCONSTRAINT$34, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }


        public int sizeOfSecurityConstraintArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(SECURITYCONSTRAINT$34);
            }
        }


        /**
         * Replaces the whole security-constraint list with the array contents.
         */
        public void setSecurityConstraintArray(WebAppDocument.WebApp.SecurityConstraint[] array)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(array, SECURITYCONSTRAINT$34);
            }
        }


        public void setSecurityConstraintArray(int i, WebAppDocument.WebApp.SecurityConstraint securityConstraint)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.SecurityConstraint target = null;
                target = (WebAppDocument.WebApp.SecurityConstraint)get_store().find_element_user(SECURITYCONSTRAINT$34, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(securityConstraint);
            }
        }


        /**
         * Inserts an empty security-constraint before position i; later indexes increase by one.
         */
        public WebAppDocument.WebApp.SecurityConstraint insertNewSecurityConstraint(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.SecurityConstraint target = null;
                target = (WebAppDocument.WebApp.SecurityConstraint)get_store().insert_element_user(SECURITYCONSTRAINT$34, i);
                return target;
            }
        }


        /**
         * Appends an empty security-constraint at the end and returns it for filling.
         */
        public WebAppDocument.WebApp.SecurityConstraint addNewSecurityConstraint()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WebAppDocument.WebApp.SecurityConstraint target = null;
                target = (WebAppDocument.WebApp.SecurityConstraint)get_store().add_element_user(SECURITYCONSTRAINT$34);
                return target;
            }
        }

    }


}
