package com.bea.wlw.netui.pageflow.schema.webapp23.impl;

import com.bea.wlw.netui.pageflow.schema.webapp23.IconType;
import com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * XML-Bean implementation of the WebAppDocument schema class.
 */
public class WebAppDocumentImpl
        extends XmlComplexContentImpl
        implements WebAppDocument {

    /**
     * The element name has an empty namespace URI, so every lookup matches only an unqualified
     * web-app element.
     */
    private static final QName WEBAPP$0 = new QName("", "web-app");

    /**
     * Creates a new instance of WebAppDocumentImpl.
     */
    public WebAppDocumentImpl(SchemaType sType) {
        super(sType);
    }

    public WebApp getWebApp() {
        synchronized (monitor()) {
            check_orphaned();
            WebApp x = null;
            // find_element_user returns null when no web-app child exists; the null check that
            // follows only makes that absent case explicit, so callers must treat null as "element
            // not present", not as an empty element.
            x = (WebApp) get_store().find_element_user(WEBAPP$0, 0);
            if (x == null) {
                return null;
            }
            return x;
        }
    }

    /**
     * Replaces the content of the first web-app child in place, creating the element only when
     * none exists, so calling this repeatedly never adds a second web-app element.
     */
    public void setWebApp(WebApp webapp) {
        synchronized (monitor()) {
            check_orphaned();
            WebApp x = null;
            x = (WebApp) get_store().find_element_user(WEBAPP$0, 0);
            if (x == null) {
                x = (WebApp) get_store().add_element_user(WEBAPP$0);
            }
            // set copies the content of the argument into the stored element; the caller's object
            // is not attached to this document.
            x.set(webapp);
        }
    }

    /**
     * Always appends a new, empty web-app element even when one is already present, unlike
     * setWebApp, which reuses the first one.
     */
    public WebApp addNewWebApp() {
        WebApp x = null;
        synchronized (monitor()) {
            check_orphaned();
            x = (WebApp) get_store().add_element_user(WEBAPP$0);
            return x;
        }
    }

    /**
     * An XML web-app(@).
     * <p/>
     * This is a complex type.
     */
    public static class WebAppImpl
            extends XmlComplexContentImpl
            implements WebApp {

        /**
         * All child names below use the empty namespace; the number after the dollar sign only
         * keeps the constant names distinct and plays no part in matching.
         */
        private static final QName ICON$0 = new QName("", "icon");
        private static final QName DISPLAYNAME$2 = new QName("", "display-name");
        private static final QName DESCRIPTION$4 = new QName("", "description");
        private static final QName DISTRIBUTABLE$6 = new QName("", "distributable");
        private static final QName CONTEXTPARAM$8 = new QName("", "context-param");
        private static final QName FILTER$10 = new QName("", "filter");
        private static final QName FILTERMAPPING$12 = new QName("", "filter-mapping");
        private static final QName LISTENER$14 = new QName("", "listener");
        private static final QName SERVLET$16 = new QName("", "servlet");
        private static final QName SERVLETMAPPING$18 = new QName("", "servlet-mapping");
        private static final QName SESSIONCONFIG$20 = new QName("", "session-config");
        private static final QName MIMEMAPPING$22 = new QName("", "mime-mapping");
        private static final QName WELCOMEFILELIST$24 = new QName("", "welcome-file-list");
        private static final QName ERRORPAGE$26 = new QName("", "error-page");
        private static final QName TAGLIB$28 = new QName("", "taglib");
        private static final QName RESOURCEENVREF$30 = new QName("", "resource-env-ref");
        private static final QName RESOURCEREF$32 = new QName("", "resource-ref");
        private static final QName SECURITYCONSTRAINT$34 = new QName("", "security-constraint");
        private static final QName LOGINCONFIG$36 = new QName("", "login-config");
        private static final QName SECURITYROLE$38 = new QName("", "security-role");
        private static final QName ENVENTRY$40 = new QName("", "env-entry");
        private static final QName EJBREF$42 = new QName("", "ejb-ref");
        private static final QName EJBLOCALREF$44 = new QName("", "ejb-local-ref");

        /**
         * Creates a new instance of WebAppImpl.
         */
        public WebAppImpl(SchemaType sType) {
            super(sType);
        }

        public IconType getIcon() {
            synchronized (monitor()) {
                check_orphaned();
                IconType x = null;
                x = (IconType) get_store().find_element_user(ICON$0, 0);
                if (x == null) {
                    return null;
                }
                return x;
            }
        }

        /**
         * Answers presence by counting matching children, so an icon element with empty content
         * still counts as set.
         */
        public boolean isSetIcon() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(ICON$0) != 0;
            }
        }

        /**
         * Overwrites only the first icon child; if the store already holds several icons, the
         * later ones stay unchanged.
         */
        public void setIcon(IconType icon) {
            synchronized (monitor()) {
                check_orphaned();
                IconType x = null;
                x = (IconType) get_store().find_element_user(ICON$0, 0);
                if (x == null) {
                    x = (IconType) get_store().add_element_user(ICON$0);
                }
                x.set(icon);
            }
        }

        /**
         * Appends after any existing icons and returns the new element for the caller to fill in.
         */
        public IconType addNewIcon() {
            IconType x = null;
            synchronized (monitor()) {
                check_orphaned();
                x = (IconType) get_store().add_element_user(ICON$0);
                return x;
            }
        }

        /**
         * Removes only the first icon child (index 0); any further icon elements remain.
         */
        public void unsetIcon() {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(ICON$0, 0);
            }
        }

        /**
         * Returns null when no display-name element exists. An element that is present but empty
         * yields its string value, not null, so callers can tell "absent" from "empty".
         */
        public String getDisplayName() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue x = null;
                x = (SimpleValue) get_store().find_element_user(DISPLAYNAME$2, 0);
                if (x == null) {
                    return null;
                }
                return x.getStringValue();
            }
        }

        /**
         * Typed view of the same element; returns null when it is absent, because this method has
         * no null check.
         */
        public XmlString xgetDisplayName() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString x = null;
                x = (XmlString) get_store().find_element_user(DISPLAYNAME$2, 0);
                return x;
            }
        }

        public boolean isSetDisplayName() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(DISPLAYNAME$2) != 0;
            }
        }

        /**
         * Writes the plain string into the first display-name element and creates that element if
         * needed. Other display-name elements, if any, are left alone.
         */
        public void setDisplayName(String displayname) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue x = null;
                x = (SimpleValue) get_store().find_element_user(DISPLAYNAME$2, 0);
                if (x == null) {
                    x = (SimpleValue) get_store().add_element_user(DISPLAYNAME$2);
                }
                x.setStringValue(displayname);
            }
        }

        /**
         * Typed counterpart of setDisplayName: copies the XmlString's value into the first
         * display-name element instead of attaching the argument.
         */
        public void xsetDisplayName(XmlString displayname) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString x = null;
                x = (XmlString) get_store().find_element_user(DISPLAYNAME$2, 0);
                if (x == null) {
                    x = (XmlString) get_store().add_element_user(DISPLAYNAME$2);
                }
                x.set(displayname);
            }
        }

        /**
         * Removes the first display-name element only.
         */
        public void unsetDisplayName() {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(DISPLAYNAME$2, 0);
            }
        }

        /**
         * Same absent-versus-empty rule as getDisplayName: null only when no description element
         * exists.
         */
        public String getDescription() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue x = null;
                x = (SimpleValue) get_store().find_element_user(DESCRIPTION$4, 0);
                if (x == null) {
                    return null;
                }
                return x.getStringValue();
            }
        }

        public XmlString xgetDescription() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString x = null;
                x = (XmlString) get_store().find_element_user(DESCRIPTION$4, 0);
                return x;
            }
        }

        public boolean isSetDescription() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(DESCRIPTION$4) != 0;
            }
        }

        /**
         * Creates the description element on first use and then only rewrites the first one.
         */
        public void setDescription(String description) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue x = null;
                x = (SimpleValue) get_store().find_element_user(DESCRIPTION$4, 0);
                if (x == null) {
                    x = (SimpleValue) get_store().add_element_user(DESCRIPTION$4);
                }
                x.setStringValue(description);
            }
        }

        public void xsetDescription(XmlString description) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString x = null;
                x = (XmlString) get_store().find_element_user(DESCRIPTION$4, 0);
                if (x == null) {
                    x = (XmlString) get_store().add_element_user(DESCRIPTION$4);
                }
                x.set(description);
            }
        }

        public void unsetDescription() {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(DESCRIPTION$4, 0);
            }
        }

        /**
         * distributable is a complex child, so its presence, not any text inside it, is what
         * isSetDistributable reports.
         */
        public Distributable getDistributable() {
            synchronized (monitor()) {
                check_orphaned();
                Distributable x = null;
                x = (Distributable) get_store().find_element_user(DISTRIBUTABLE$6, 0);
                if (x == null) {
                    return null;
                }
                return x;
            }
        }

        public boolean isSetDistributable() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(DISTRIBUTABLE$6) != 0;
            }
        }

        public void setDistributable(Distributable distributable) {
            synchronized (monitor()) {
                check_orphaned();
                Distributable x = null;
                x = (Distributable) get_store().find_element_user(DISTRIBUTABLE$6, 0);
                if (x == null) {
                    x = (Distributable) get_store().add_element_user(DISTRIBUTABLE$6);
                }
                x.set(distributable);
            }
        }

        /**
         * Appends unconditionally, so calling this twice leaves two distributable elements;
         * setDistributable reuses the existing one instead.
         */
        public Distributable addNewDistributable() {
            Distributable x = null;
            synchronized (monitor()) {
                check_orphaned();
                x = (Distributable) get_store().add_element_user(DISTRIBUTABLE$6);
                return x;
            }
        }

        public void unsetDistributable() {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(DISTRIBUTABLE$6, 0);
            }
        }

        /**
         * Returns a snapshot array in document order. Later changes to the store are not reflected
         * in it, and with no matches the result is an empty array, never null.
         */
        public ContextParam[] getContextParamArray() {
            synchronized (monitor()) {
                check_orphaned();
                List targetList = new ArrayList();
                get_store().find_all_element_users(CONTEXTPARAM$8, targetList);
                ContextParam[] result = new ContextParam[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }

        /**
         * The store returns null for an index outside 0..size-1, including negative values, and
         * that case is turned into IndexOutOfBoundsException here. The single-valued getters above
         * return null instead.
         */
        public ContextParam getContextParamArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                ContextParam x = null;
                x = (ContextParam) get_store().find_element_user(CONTEXTPARAM$8, i);
                if (x == null) {
                    throw new IndexOutOfBoundsException();
                }
                return x;
            }
        }

        public int sizeOfContextParamArray() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(CONTEXTPARAM$8);
            }
        }

        /**
         * Replaces the whole set of context-param elements with the given array through the
         * base-class helper, so the resulting count follows the array's length.
         */
        public void setContextParamArray(ContextParam[] contextparamArray) {
            synchronized (monitor()) {
                check_orphaned();
                arraySetterHelper(contextparamArray, CONTEXTPARAM$8);
            }
        }

        /**
         * Only overwrites an existing entry. Passing i equal to the current size throws rather
         * than appending; use addNewContextParam or insertNewContextParam to grow the list.
         */
        public void setContextParamArray(int i, ContextParam contextparam) {
            synchronized (monitor()) {
                check_orphaned();
                ContextParam x = null;
                x = (ContextParam) get_store().find_element_user(CONTEXTPARAM$8, i);
                if (x == null) {
                    throw new IndexOutOfBoundsException();
                }
                x.set(contextparam);
            }
        }

        /**
         * Inserts a new empty element at position i, shifting later entries up by one. For
         * example, inserting at 1 into [a, b] gives [a, new, b].
         */
        public ContextParam insertNewContextParam(int i) {
            synchronized (monitor()) {
                check_orphaned();
                ContextParam x = null;
                x = (ContextParam) get_store().insert_element_user(CONTEXTPARAM$8, i);
                return x;
            }
        }

        /**
         * Appends at the end, so the new element's index equals the previous
         * sizeOfContextParamArray().
         */
        public ContextParam addNewContextParam() {
            ContextParam x = null;
            synchronized (monitor()) {
                check_orphaned();
                x = (ContextParam) get_store().add_element_user(CONTEXTPARAM$8);
                return x;
            }
        }

        /**
         * Removes the entry at index i, shifting later entries down by one, so indexes held from
         * before the call no longer line up.
         */
        public void removeContextParam(int i) {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(CONTEXTPARAM$8, i);
            }
        }

        /**
         * Same snapshot semantics as getContextParamArray: the result is independent of later
         * edits and empty when there are no filters.
         */
        public Filter[] getFilterArray() {
            synchronized (monitor()) {
                check_orphaned();
                List targetList = new ArrayList();
                get_store().find_all_element_users(FILTER$10, targetList);
                Filter[] result = new Filter[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }

        /**
         * Throws IndexOutOfBoundsException for any index the store does not hold, rather than
         * returning null.
         */
        public Filter getFilterArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                Filter x = null;
                x = (Filter) get_store().find_element_user(FILTER$10, i);
                if (x == null) {
                    throw new IndexOutOfBoundsException();
                }
                return x;
            }
        }

        public int sizeOfFilterArray() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(FILTER$10);
            }
        }

        public void setFilterArray(Filter[] filterArray) {
            synchronized (monitor()) {
                check_orphaned();
                arraySetterHelper(filterArray, FILTER$10);
            }
        }

        /**
         * Overwrites the filter at i in place; it cannot append.
         */
        public void setFilterArray(int i, Filter filter) {
            synchronized (monitor()) {
                check_orphaned();
                Filter x = null;
                x = (Filter) get_store().find_element_user(FILTER$10, i);
                if (x == null) {
                    throw new IndexOutOfBoundsException();
                }
                x.set(filter);
            }
        }

        /**
         * Shifts existing filters at positions i and above up by one.
         */
        public Filter insertNewFilter(int i) {
            synchronized (monitor()) {
                check_orphaned();
                Filter x = null;
                x = (Filter) get_store().insert_element_user(FILTER$10, i);
                return x;
            }
        }

        public Filter addNewFilter() {
            Filter x = null;
            synchronized (monitor()) {
                check_orphaned();
                x = (Filter) get_store().add_element_user(FILTER$10);
                return x;
            }
        }

        public void removeFilter(int i) {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(FILTER$10, i);
            }
        }

        /**
         * Snapshot of the filter-mapping entries in document order. The relative order of these
         * entries is kept when the document is written back.
         */
        public FilterMapping[] getFilterMappingArray() {
            synchronized (monitor()) {
                check_orphaned();
                List targetList = new ArrayList();
                get_store().find_all_element_users(FILTERMAPPING$12, targetList);
                FilterMapping[] result = new FilterMapping[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }

        /**
         * Throws when i is outside the current range of filter-mapping entries.
         */
        public FilterMapping getFilterMappingArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                FilterMapping x = null;
                x = (FilterMapping) get_store().find_element_user(FILTERMAPPING$12, i);
                if (x == null) {
                    throw new IndexOutOfBoundsException();
                }
                return x;
            }
        }

        public int sizeOfFilterMappingArray() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(FILTERMAPPING$12);
            }
        }

        public void setFilterMappingArray(FilterMapping[] filterMappingArray) {
            synchronized (monitor()) {
                check_orphaned();
                arraySetterHelper(filterMappingArray, FILTERMAPPING$12);
            }
        }

        /**
         * Requires an existing entry at i; it never creates one.
         */
        public void setFilterMappingArray(int i, FilterMapping filterMapping) {
            synchronized (monitor()) {
                check_orphaned();
                FilterMapping x = null;
                x = (FilterMapping) get_store().find_element_user(FILTERMAPPING$12, i);
                if (x == null) {
                    throw new IndexOutOfBoundsException();
                }
                x.set(filterMapping);
            }
        }

        /**
         * Inserting at index i moves the existing entry at i to i+1.
         */
        public FilterMapping insertNewFilterMapping(int i) {
            synchronized (monitor()) {
                check_orphaned();
                FilterMapping x = null;
                x = (FilterMapping) get_store().insert_element_user(FILTERMAPPING$12, i);
                return x;
            }
        }

        public FilterMapping addNewFilterMapping() {
            FilterMapping x = null;
            synchronized (monitor()) {
                check_orphaned();
                x = (FilterMapping) get_store().add_element_user(FILTERMAPPING$12);
                return x;
            }
        }

        /**
         * Entries after i shift down by one after removal.
         */
        public void removeFilterMapping(int i) {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(FILTERMAPPING$12, i);
            }
        }

        /**
         * Snapshot array of listener elements; empty when there are none.
         */
        public Listener[] getListenerArray() {
            synchronized (monitor()) {
                check_orphaned();
                List targetList = new ArrayList();
                get_store().find_all_element_users(LISTENER$14, targetList);
                Listener[] result = new Listener[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }

        /**
         * Throws IndexOutOfBoundsException instead of returning null for a missing index.
         */
        public Listener getListenerArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                Listener x = null;
                x = (Listener) get_store().find_element_user(LISTENER$14, i);
                if (x == null) {
                    throw new IndexOutOfBoundsException();
                }
                return x;
            }
        }

        public int sizeOfListenerArray() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(LISTENER$14);
            }
        }

        public void setListenerArray(Listener[] listenerArray) {
            synchronized (monitor()) {
                check_orphaned();
                arraySetterHelper(listenerArray, LISTENER$14);
            }
        }

        /**
         * Copies the given listener's content into the entry at i.
         */
        public void setListenerArray(int i, Listener listener) {
            synchronized (monitor()) {
                check_orphaned();
                Listener x = null;
                x = (Listener) get_store().find_element_user(LISTENER$14, i);
                if (x == null) {
                    throw new IndexOutOfBoundsException();
                }
                x.set(listener);
            }
        }

        public Listener insertNewListener(int i) {
            synchronized (monitor()) {
                check_orphaned();
                Listener x = null;
                x = (Listener) get_store().insert_element_user(LISTENER$14, i);
                return x;
            }
        }

        public Listener addNewListener() {
            Listener x = null;
            synchronized (monitor()) {
                check_orphaned();
                x = (Listener) get_store().add_element_user(LISTENER$14);
                return x;
            }
        }

        public void removeListener(int i) {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(LISTENER$14, i);
            }
        }

        /**
         * Snapshot array of servlet elements in document order.
         */
        public Servlet[] getServletArray() {
            synchronized (monitor()) {
                check_orphaned();
                List targetList = new ArrayList();
                get_store().find_all_element_users(SERVLET$16, targetList);
                Servlet[] result = new Servlet[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }

        /**
         * Throws when no servlet exists at index i.
         */
        public Servlet getServletArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                Servlet x = null;
                x = (Servlet) get_store().find_element_user(SERVLET$16, i);
                if (x == null) {
                    throw new IndexOutOfBoundsException();
                }
                return x;
            }
        }

        public int sizeOfServletArray() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(SERVLET$16);
            }
        }

        public void setServletArray(Servlet[] servletArray) {
            synchronized (monitor()) {
                check_orphaned();
                arraySetterHelper(servletArray, SERVLET$16);
            }
        }

        /**
         * Overwrites only an existing servlet entry; it never appends.
         */
        public void setServletArray(int i, Servlet servlet) {
            synchronized (monitor()) {
                check_orphaned();
                Servlet x = null;
                x = (Servlet) get_store().find_element_user(SERVLET$16, i);
                if (x == null) {
                    throw new IndexOutOfBoundsException();
                }
                x.set(servlet);
            }
        }

        /**
         * Inserts a new empty servlet at i; entries from i onward shift up.
         */
        public Servlet insertNewServlet(int i) {
            synchronized (monitor()) {
                check_orphaned();
                Servlet x = null;
                x = (Servlet) get_store().insert_element_user(SERVLET$16, i);
                return x;
            }
        }

        public Servlet addNewServlet() {
            Servlet x = null;
            synchronized (monitor()) {
                check_orphaned();
                x = (Servlet) get_store().add_element_user(SERVLET$16);
                return x;
            }
        }

        public void removeServlet(int i) {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(SERVLET$16, i);
            }
        }

        /**
         * Snapshot of servlet-mapping elements; empty, not null, when none exist.
         */
        public ServletMapping[] getServletMappingArray() {
            synchronized (monitor()) {
                check_orphaned();
                List targetList = new ArrayList();
                get_store().find_all_element_users(SERVLETMAPPING$18, targetList);
                ServletMapping[] result = new ServletMapping[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
    }
}
