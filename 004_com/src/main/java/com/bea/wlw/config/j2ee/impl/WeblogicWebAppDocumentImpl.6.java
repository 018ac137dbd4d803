package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.WeblogicWebAppDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * Implementation class for the weblogic web application document.
 */
public class WeblogicWebAppDocumentImpl extends XmlComplexContentImpl implements WeblogicWebAppDocument {

    /**
     * An XML weblogic-web-app.
     *
     * This is a complex type.
     */
    public static class WeblogicWebAppImpl extends XmlComplexContentImpl implements WeblogicWebAppDocument.WeblogicWebApp {

        /**
         * An XML container-descriptor.
         *
         * This is a complex type.
         */
        public static class ContainerDescriptorImpl extends XmlComplexContentImpl implements WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor {
            /**
             * Each element name below has an empty namespace URI, so every lookup matches only
             * unqualified child elements. A child written in some namespace is not found by these
             * accessors, and the isSet methods report false for it.
             */
            private static final QName REDIRECTWITHABSOLUTEURL$6 = new QName("", "redirect-with-absolute-url");
            private static final QName INDEXDIRECTORYENABLED$8 = new QName("", "index-directory-enabled");
            private static final QName INDEXDIRECTORYSORTBY$10 = new QName("", "index-directory-sort-by");
            private static final QName SERVLETRELOADCHECKSECS$12 = new QName("", "servlet-reload-check-secs");
            private static final QName SINGLETHREADEDSERVLETPOOLSIZE$14 = new QName("", "single-threaded-servlet-pool-size");
            private static final QName SESSIONMONITORINGENABLED$16 = new QName("", "session-monitoring-enabled");
            private static final QName PREFERWEBINFCLASSES$18 = new QName("", "prefer-web-inf-classes");
            private static final QName DEFAULTMIMETYPE$20 = new QName("", "default-mime-type");

            /**
             * Gets (as xml) the "redirect-with-absolute-url" element
             */
            public XmlString xgetRedirectWithAbsoluteUrl()
            {
                // Every accessor in this class takes the same monitor before touching the store,
                // so a read never observes a set or unset part way through its find-then-add or
                // remove step.
                synchronized (monitor())
                {
                    // check_orphaned runs before any store call in every accessor. Keep it first
                    // so no store access happens ahead of it.
                    check_orphaned();
                    XmlString target = null;
                    // Index 0 means only the first matching child is read, and any further ones
                    // are ignored. The result is null when the element is absent, so callers must
                    // check before using it.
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
                    // This counts every matching child, not just the first, so a count of one or
                    // of several both yield true.
                    return get_store().count_elements(REDIRECTWITHABSOLUTEURL$6) != 0;
                }
            }

            /**
             * Sets the "redirect-with-absolute-url" element
             */
            public void setRedirectWithAbsoluteUrl(java.lang.String redirectWithAbsoluteUrl)
            {
                // The lock must cover both the lookup and the add. Otherwise two threads could
                // each find no element and each append one, leaving two children where the getters
                // only ever see the first.
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    // Find-then-add keeps a single element per name. A second call rewrites the
                    // existing element instead of appending another one.
                    target = (SimpleValue)get_store().find_element_user(REDIRECTWITHABSOLUTEURL$6, 0);
                    if (target == null)
                    {
                        // This is only reached when no element exists yet. The new element
                        // receives its value on the next line.
                        target = (SimpleValue)get_store().add_element_user(REDIRECTWITHABSOLUTEURL$6);
                    }
                    // This method does no conversion or checking of the text. Whatever string is
                    // passed becomes the element's content.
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
                    target = (XmlString)get_store().find_element_user(REDIRECTWITHABSOLUTEURL$6, 0);
                    if (target == null)
                    {
                        // This is the same get-or-add as the string setter, but the store element
                        // is typed as XmlString so the argument's XML value is applied rather than
                        // plain text.
                        target = (XmlString)get_store().add_element_user(REDIRECTWITHABSOLUTEURL$6);
                    }
                    // The element kept in the store is the one found or added above. The argument
                    // only supplies its value.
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
                    // Only the first matching child is removed. If the document held duplicates,
                    // isSetRedirectWithAbsoluteUrl still returns true after this call, and the
                    // getters then read what was the second child.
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
                    target = (SimpleValue)get_store().find_element_user(INDEXDIRECTORYENABLED$8, 0);
                    // An absent element yields null, which keeps "not present" distinct from a
                    // present element. isSetIndexDirectoryEnabled gives the same answer without
                    // reading the value.
                    if (target == null)
                    {
                        return null;
                    }
                    // The content comes back as text and is not converted to a boolean here, so
                    // interpreting it is left to callers.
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
                    target = (XmlString)get_store().find_element_user(INDEXDIRECTORYENABLED$8, 0);
                    // As with the other xget methods, null means the element is absent, and the
                    // returned object is the one the store's lookup found.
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
                    target = (SimpleValue)get_store().find_element_user(INDEXDIRECTORYENABLED$8, 0);
                    if (target == null)
                    {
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
                    target = (XmlString)get_store().find_element_user(INDEXDIRECTORYENABLED$8, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(INDEXDIRECTORYENABLED$8);
                    }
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
                    target = (SimpleValue)get_store().find_element_user(INDEXDIRECTORYSORTBY$10, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    // No check against any fixed set of sort keys happens here. The raw text of
                    // the first matching element is returned.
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
                    target = (SimpleValue)get_store().find_element_user(INDEXDIRECTORYSORTBY$10, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(INDEXDIRECTORYSORTBY$10);
                    }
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
                    target = (XmlString)get_store().find_element_user(INDEXDIRECTORYSORTBY$10, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(INDEXDIRECTORYSORTBY$10);
                    }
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
                    target = (SimpleValue)get_store().find_element_user(SERVLETRELOADCHECKSECS$12, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    // The number of seconds is returned as text. Parsing it, and deciding what to
                    // do with non-numeric content, is left to the caller.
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
                    target = (SimpleValue)get_store().find_element_user(SERVLETRELOADCHECKSECS$12, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(SERVLETRELOADCHECKSECS$12);
                    }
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
                    target = (XmlString)get_store().find_element_user(SERVLETRELOADCHECKSECS$12, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(SERVLETRELOADCHECKSECS$12);
                    }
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
                    target = (SimpleValue)get_store().find_element_user(SINGLETHREADEDSERVLETPOOLSIZE$14, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    // A pool size written as 5 is returned as the string "5", not as an int.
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
                    target = (SimpleValue)get_store().find_element_user(SINGLETHREADEDSERVLETPOOLSIZE$14, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(SINGLETHREADEDSERVLETPOOLSIZE$14);
                    }
                    // This method applies no range check of its own. A value such as "0" or "-1"
                    // is handed to setStringValue exactly as given.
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
                    target = (XmlString)get_store().find_element_user(SINGLETHREADEDSERVLETPOOLSIZE$14, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(SINGLETHREADEDSERVLETPOOLSIZE$14);
                    }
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
                    target = (SimpleValue)get_store().find_element_user(SESSIONMONITORINGENABLED$16, 0);
                    if (target == null)
                    {
                        return null;
                    }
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
                    target = (SimpleValue)get_store().find_element_user(SESSIONMONITORINGENABLED$16, 0);
                    // The lock is held only for this one call. A caller's read followed by this
                    // set is not atomic as a pair, so code that needs that must hold the same
                    // monitor around both calls.
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(SESSIONMONITORINGENABLED$16);
                    }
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
                    target = (XmlString)get_store().find_element_user(SESSIONMONITORINGENABLED$16, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(SESSIONMONITORINGENABLED$16);
                    }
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
                    target = (SimpleValue)get_store().find_element_user(PREFERWEBINFCLASSES$18, 0);
                    if (target == null)
                    {
                        return null;
                    }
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
                    target = (SimpleValue)get_store().find_element_user(PREFERWEBINFCLASSES$18, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(PREFERWEBINFCLASSES$18);
                    }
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
                    target = (XmlString)get_store().find_element_user(PREFERWEBINFCLASSES$18, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(PREFERWEBINFCLASSES$18);
                    }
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
                    target = (SimpleValue)get_store().find_element_user(DEFAULTMIMETYPE$20, 0);
                    if (target == null)
                    {
                        // No default value is substituted when the element is missing. Callers
                        // that need a fallback MIME type must supply it themselves.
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
                    target = (SimpleValue)get_store().find_element_user(DEFAULTMIMETYPE$20, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(DEFAULTMIMETYPE$20);
                    }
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
                    target = (XmlString)get_store().find_element_user(DEFAULTMIMETYPE$20, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(DEFAULTMIMETYPE$20);
                    }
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
                 * The constructor only passes the schema type to the superclass. This class
                 * declares no element accessors of its own, so its content is handled by the
                 * inherited implementation.
                 */
                public CheckAuthOnForwardImpl(SchemaType sType)
                {
                    super(sType);
                }
            }
        }
    }
}
