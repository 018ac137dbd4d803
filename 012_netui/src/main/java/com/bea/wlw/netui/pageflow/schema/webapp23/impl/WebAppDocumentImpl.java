/*
 * Provides typed Java access to a web application deployment descriptor held as an XML tree. The
 * outer document bean holds one web-app root child, and nested static classes expose the children
 * of web-app, such as servlets, filters, mappings, references and security settings. Each accessor
 * takes the lock from monitor(), checks that the bean is still attached to its tree, and then asks
 * the store from get_store() to find, count, add, insert or remove child elements by unqualified
 * name and position. Single-valued children are read at position 0 and created on demand by their
 * setters, while repeating children are addressed by an index counted only among same-named
 * siblings. Beans returned by getters, addNew and insertNew methods work on the same store, so
 * edits made through them change the document, whereas the arrays returned by array getters are
 * new snapshots built on each call.
 */
package com.bea.wlw.netui.pageflow.schema.webapp23.impl;

import com.bea.wlw.netui.pageflow.schema.webapp23.IconType;
import com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType;
import com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.xml.namespace.QName;

/**
 * XML-Bean implementation of the WebAppDocument schema class.
 */
public class WebAppDocumentImpl
        extends XmlComplexContentImpl
        implements WebAppDocument {

    /**
     * Root element name with an empty namespace URI, so only an unqualified web-app element
     * matches; a web-app element that carries a namespace is not found by these accessors.
     */
    private static final QName WEBAPP$0 = new QName("", "web-app");

    /**
     * Creates a new instance of WebAppDocumentImpl.
     */
    public WebAppDocumentImpl(SchemaType sType) {
        // No fields are initialised here; all content lives in the store reached through
        // get_store(), and the schema type only tells the base class what kind of bean this is.
        super(sType);
    }

    /**
     * Returns the first web-app child, or null when the document has none yet; the returned bean
     * is attached to this document, so changes made through it land in this tree.
     */
    public WebApp getWebApp() {
        // Locking monitor() around each store access keeps a read, or a find-then-create sequence,
        // from interleaving with another thread working on the same bean.
        synchronized (monitor()) {
            // Runs before any store access so that a bean whose node has been removed from its
            // tree fails at once instead of reading or writing detached data.
            check_orphaned();
            WebApp x = null;
            // Index 0 selects the first element named web-app; the cast holds because the store
            // builds that child with the schema's WebApp type.
            x = (WebApp) get_store().find_element_user(WEBAPP$0, 0);
            if (x == null) {
                return null;
            }
            return x;
        }
    }

    /**
     * Find-or-create followed by a copy: the first existing web-app child is reused, otherwise one
     * is appended, so calling this twice does not add a second root child and the second
     * argument's content wins.
     */
    public void setWebApp(WebApp webapp) {
        synchronized (monitor()) {
            check_orphaned();
            WebApp x = null;
            x = (WebApp) get_store().find_element_user(WEBAPP$0, 0);
            if (x == null) {
                // Reached only when the document has no web-app child yet; later calls take the
                // existing child found just above.
                x = (WebApp) get_store().add_element_user(WEBAPP$0);
            }
            // set copies the argument's content into the stored element; the argument stays
            // separate, so editing it afterwards does not change this document.
            x.set(webapp);
        }
    }

    /**
     * Appends a new empty web-app child without looking for an existing one, so two calls leave
     * two children while getWebApp keeps returning the first; the returned bean is meant to be
     * filled in by the caller.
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
         * Element names for the children of web-app, all in no namespace. icon, display-name,
         * description, distributable, session-config, welcome-file-list and login-config are
         * handled as single children at position 0; the other names back repeating lists addressed
         * by index.
         */
        private static final QName ICON$0 = new QName("", "icon");
        private static final QName DISPLAYNAME$2 = new QName("", "display-name");
        private static final QName DESCRIPTION$4 = new QName("", "description");
        private static final QName DISTRIBUTABLE$6 = new QName("", "distributable");
        /**
         * From context-param down to ejb-local-ref, each name backs a full list API: get-all,
         * get-by-index, size, set-all, set-by-index, insertNew, addNew and remove.
         */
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
            // Keeps no fields; every accessor below works on this web-app element's children in
            // the store.
            super(sType);
        }

        /**
         * Returns the first icon child or null; if addNewIcon has been called more than once, the
         * later icon children exist in the tree but this getter never reaches them.
         */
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
         * Counts icon children and reports whether the count is nonzero, so a web-app with two
         * icons also gives true.
         */
        public boolean isSetIcon() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(ICON$0) != 0;
            }
        }

        /**
         * Reuses the first icon child or appends one when none exists, then copies the argument
         * into it, so repeated calls overwrite one element rather than piling up icons.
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
         * Appends a new empty icon unconditionally and returns it for filling in; on a web-app
         * that already has an icon this creates a second one, which getIcon then ignores.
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
         * Removes only the first icon child; after two addNewIcon calls one icon remains and
         * isSetIcon still reports true.
         */
        public void unsetIcon() {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(ICON$0, 0);
            }
        }

        /**
         * Reads the first display-name as text through SimpleValue; null means the element is
         * absent, which differs from an element that is present with empty content.
         */
        public String getDisplayName() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue x = null;
                x = (SimpleValue) get_store().find_element_user(DISPLAYNAME$2, 0);
                if (x == null) {
                    return null;
                }
                // getStringValue yields the element's text, not the node, so the caller gets a
                // plain Java string.
                return x.getStringValue();
            }
        }

        /**
         * Returns the first display-name node typed as XmlString, or null when absent; the cast
         * passes null straight through, so no separate null branch is needed here.
         */
        public XmlString xgetDisplayName() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString x = null;
                x = (XmlString) get_store().find_element_user(DISPLAYNAME$2, 0);
                return x;
            }
        }

        /**
         * True once any display-name child exists, whatever its text.
         */
        public boolean isSetDisplayName() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(DISPLAYNAME$2) != 0;
            }
        }

        /**
         * Creates display-name on first use and then replaces its text; two calls leave one
         * element holding the second value.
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
         * Same find-or-create path as setDisplayName, but copies a typed XmlString in with set
         * instead of assigning a Java string.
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
         * Deletes the first display-name child; if it was the only one, getDisplayName returns
         * null afterwards.
         */
        public void unsetDisplayName() {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(DISPLAYNAME$2, 0);
            }
        }

        /**
         * Same pattern as display-name: text of the first description child, or null when there is
         * none.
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

        /**
         * Typed description node, null when absent; edits made through the returned XmlString
         * change this document.
         */
        public XmlString xgetDescription() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString x = null;
                x = (XmlString) get_store().find_element_user(DESCRIPTION$4, 0);
                return x;
            }
        }

        /**
         * Presence test for description by counting, independent of its text.
         */
        public boolean isSetDescription() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(DESCRIPTION$4) != 0;
            }
        }

        /**
         * Appends a description only when none exists, then assigns the text, so the element count
         * stays at one across repeated calls.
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

        /**
         * Copies a typed value into the first description, creating that element if needed.
         */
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

        /**
         * Removes the first description child only.
         */
        public void unsetDescription() {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(DESCRIPTION$4, 0);
            }
        }

        /**
         * The distributable element's class below declares no accessors, so presence is all this
         * getter reports: null when absent, the node otherwise.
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

        /**
         * Reports whether a distributable element is present, which is all this code reads of it.
         */
        public boolean isSetDistributable() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(DISTRIBUTABLE$6) != 0;
            }
        }

        /**
         * Ensures one distributable element exists and copies the argument into it; even copying
         * an empty bean leaves the element present, so isSetDistributable becomes true.
         */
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
         * Appends a distributable element unconditionally; calling it when one already exists
         * produces a duplicate that unsetDistributable removes only one at a time.
         */
        public Distributable addNewDistributable() {
            Distributable x = null;
            synchronized (monitor()) {
                check_orphaned();
                x = (Distributable) get_store().add_element_user(DISTRIBUTABLE$6);
                return x;
            }
        }

        /**
         * Removes the first distributable element; isSetDistributable turns false only if no
         * duplicate remains.
         */
        public void unsetDistributable() {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(DISTRIBUTABLE$6, 0);
            }
        }

        /**
         * Collects every context-param child in document order into a new array; a web-app with
         * none yields a zero-length array, never null, and the array is a snapshot that later adds
         * or removes do not change.
         */
        public ContextParam[] getContextParamArray() {
            synchronized (monitor()) {
                check_orphaned();
                // The store appends each matching child to this list, so it must start empty for
                // the array size below to equal the element count.
                List targetList = new ArrayList();
                get_store().find_all_element_users(CONTEXTPARAM$8, targetList);
                // Sizing the array to the list lets toArray copy straight into it; the store's
                // children must be ContextParam beans or toArray throws ArrayStoreException.
                ContextParam[] result = new ContextParam[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }

        /**
         * Returns the i-th context-param counted only among context-param children, so unrelated
         * siblings never shift the index; with three params, index 3 finds nothing and the null
         * becomes IndexOutOfBoundsException.
         */
        public ContextParam getContextParamArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                ContextParam x = null;
                x = (ContextParam) get_store().find_element_user(CONTEXTPARAM$8, i);
                // The store answers a missing position with null; throwing here makes the indexed
                // getter behave like list access instead of silently returning null.
                if (x == null) {
                    throw new IndexOutOfBoundsException();
                }
                return x;
            }
        }

        /**
         * Count of context-param children; valid indexes for the indexed methods run from 0 to
         * this value minus one.
         */
        public int sizeOfContextParamArray() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(CONTEXTPARAM$8);
            }
        }

        /**
         * Replaces the entire context-param list with the array through the base class helper,
         * which adds or removes elements so the count matches and copies each entry in.
         */
        public void setContextParamArray(ContextParam[] contextparamArray) {
            synchronized (monitor()) {
                check_orphaned();
                arraySetterHelper(contextparamArray, CONTEXTPARAM$8);
            }
        }

        /**
         * Overwrites the content of an existing i-th context-param and never grows the list: on a
         * two-element list, index 2 throws rather than appending.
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
         * Creates an empty context-param at position i among the context-params, pushing the old
         * i-th and later ones back one place; with [A, B], insertNewContextParam(1) gives [A, new,
         * B].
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
         * Appends an empty context-param after the last one and returns it for the caller to fill
         * in with name and value.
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
         * Deletes the i-th context-param and later ones move down one place; removing index 0 from
         * [A, B, C] leaves B at index 0, so a forward loop with a rising index skips entries.
         */
        public void removeContextParam(int i) {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(CONTEXTPARAM$8, i);
            }
        }

        /**
         * Snapshot of all filter children in document order; zero filters give an empty array.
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
         * i-th filter counted among filter children only; an index at or past sizeOfFilterArray()
         * finds nothing and ends in IndexOutOfBoundsException.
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

        /**
         * Number of filter children, the bound for the indexed filter methods.
         */
        public int sizeOfFilterArray() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(FILTER$10);
            }
        }

        /**
         * Makes the filter children match the given array in number and content; an empty array
         * leaves no filter elements at all.
         */
        public void setFilterArray(Filter[] filterArray) {
            synchronized (monitor()) {
                check_orphaned();
                arraySetterHelper(filterArray, FILTER$10);
            }
        }

        /**
         * Copies into the existing i-th filter and does not create one, so addNewFilter or
         * insertNewFilter is needed to grow the list.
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
         * Inserts an empty filter at position i, shifting later filters up by one, and returns the
         * new bean for filling in.
         */
        public Filter insertNewFilter(int i) {
            synchronized (monitor()) {
                check_orphaned();
                Filter x = null;
                x = (Filter) get_store().insert_element_user(FILTER$10, i);
                return x;
            }
        }

        /**
         * Appends an empty filter after the existing filter children.
         */
        public Filter addNewFilter() {
            Filter x = null;
            synchronized (monitor()) {
                check_orphaned();
                x = (Filter) get_store().add_element_user(FILTER$10);
                return x;
            }
        }

        /**
         * Removes the i-th filter; later indexes drop by one, so removing several is easiest from
         * the highest index down.
         */
        public void removeFilter(int i) {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(FILTER$10, i);
            }
        }

        /**
         * All filter-mapping children as a new array; edits to the beans inside reach the
         * document, but replacing entries in the array itself does not.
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
         * i-th filter-mapping among its own kind; a position with nothing there becomes
         * IndexOutOfBoundsException.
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

        /**
         * Count of filter-mapping children.
         */
        public int sizeOfFilterMappingArray() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(FILTERMAPPING$12);
            }
        }

        /**
         * Whole-list replacement for filter-mapping; with three existing mappings and a two-entry
         * array, one element is dropped and the remaining two take the array's content.
         */
        public void setFilterMappingArray(FilterMapping[] filterMappingArray) {
            synchronized (monitor()) {
                check_orphaned();
                arraySetterHelper(filterMappingArray, FILTERMAPPING$12);
            }
        }

        /**
         * Copies the argument into the existing i-th filter-mapping, throwing when there is none
         * at that position.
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
         * Inserts an empty filter-mapping at position i; with mappings [M0, M1], inserting at 0
         * puts the new one first and moves the old ones to indexes 1 and 2.
         */
        public FilterMapping insertNewFilterMapping(int i) {
            synchronized (monitor()) {
                check_orphaned();
                FilterMapping x = null;
                x = (FilterMapping) get_store().insert_element_user(FILTERMAPPING$12, i);
                return x;
            }
        }

        /**
         * Appends an empty filter-mapping after the existing ones.
         */
        public FilterMapping addNewFilterMapping() {
            FilterMapping x = null;
            synchronized (monitor()) {
                check_orphaned();
                x = (FilterMapping) get_store().add_element_user(FILTERMAPPING$12);
                return x;
            }
        }

        /**
         * Removes the i-th filter-mapping; the following ones close the gap.
         */
        public void removeFilterMapping(int i) {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(FILTERMAPPING$12, i);
            }
        }

        /**
         * Snapshot of listener children in document order; each entry exposes its listener-class
         * text.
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
         * i-th listener counted among listener children only, or IndexOutOfBoundsException when
         * the position is empty.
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

        /**
         * Listener count; 0 when the descriptor declares none.
         */
        public int sizeOfListenerArray() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(LISTENER$14);
            }
        }

        /**
         * Replaces all listener children with the array's entries, matching their count.
         */
        public void setListenerArray(Listener[] listenerArray) {
            synchronized (monitor()) {
                check_orphaned();
                arraySetterHelper(listenerArray, LISTENER$14);
            }
        }

        /**
         * Overwrites the existing i-th listener's content without changing the list length.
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

        /**
         * Inserts an empty listener at position i and returns it.
         */
        public Listener insertNewListener(int i) {
            synchronized (monitor()) {
                check_orphaned();
                Listener x = null;
                x = (Listener) get_store().insert_element_user(LISTENER$14, i);
                return x;
            }
        }

        /**
         * Appends an empty listener; getListenerClass on the returned bean gives null until
         * setListenerClass is called.
         */
        public Listener addNewListener() {
            Listener x = null;
            synchronized (monitor()) {
                check_orphaned();
                x = (Listener) get_store().add_element_user(LISTENER$14);
                return x;
            }
        }

        /**
         * Removes the i-th listener; later listeners move down one index.
         */
        public void removeListener(int i) {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(LISTENER$14, i);
            }
        }

        /**
         * All servlet children as a new array in document order.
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
         * i-th servlet, counted among servlet elements only, so servlet-mapping or other elements
         * in between do not affect the index.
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

        /**
         * Number of servlet children.
         */
        public int sizeOfServletArray() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(SERVLET$16);
            }
        }

        /**
         * Makes the servlet children match the array, adding or dropping elements as needed and
         * copying each entry in.
         */
        public void setServletArray(Servlet[] servletArray) {
            synchronized (monitor()) {
                check_orphaned();
                arraySetterHelper(servletArray, SERVLET$16);
            }
        }

        /**
         * Copies into the servlet at position i; the list length stays the same and a missing
         * position throws.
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
         * Inserts a new empty servlet at position i, shifting later servlets up.
         */
        public Servlet insertNewServlet(int i) {
            synchronized (monitor()) {
                check_orphaned();
                Servlet x = null;
                x = (Servlet) get_store().insert_element_user(SERVLET$16, i);
                return x;
            }
        }

        /**
         * Appends a new empty servlet; its servlet-name and other children stay absent until set
         * on the returned bean.
         */
        public Servlet addNewServlet() {
            Servlet x = null;
            synchronized (monitor()) {
                check_orphaned();
                x = (Servlet) get_store().add_element_user(SERVLET$16);
                return x;
            }
        }

        /**
         * Removes the i-th servlet only; any servlet-mapping that names it is left untouched by
         * this call.
         */
        public void removeServlet(int i) {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(SERVLET$16, i);
            }
        }

        /**
         * Snapshot of servlet-mapping children in document order.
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

        
        /**
         * i-th servlet-mapping, or IndexOutOfBoundsException when the store holds fewer than i
         * plus one of them.
         */
        public WebAppDocument.WebApp.ServletMapping getServletMappingArray(int i)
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
                return target;
            }
        }

        /**
         * Count of servlet-mapping children, bounding the indexed methods.
         */
        public int sizeOfServletMappingArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(SERVLETMAPPING$18);
            }
        }


        /**
         * Whole-list replacement for servlet-mapping; the children end up equal in number and
         * content to the array.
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
         * Overwrites the content of an existing servlet-mapping at position i.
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
         * Inserts an empty servlet-mapping at i; both servlet-name and url-pattern are absent on
         * the returned bean until set.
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
         * Appends an empty servlet-mapping at the end of its run of siblings.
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
         * Removes the i-th servlet-mapping; the servlet it pointed at is not touched.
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
         * First session-config child or null; single-valued, like icon.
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
         * Whether a session-config child exists.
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
         * Reuses or creates the single session-config and copies the argument into it, replacing
         * any session-timeout already there.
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
         * Appends a session-config even when one exists; setSessionConfig is the variant that
         * never duplicates.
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
         * Removes the first session-config child together with its session-timeout.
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
         * All mime-mapping children as a new array.
         */
        public WebAppDocument.WebApp.MimeMapping[] getMimeMappingArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                List targetList = new ArrayList();
                get_store().find_all_element_users(MIMEMAPPING$22, targetList);
                WebAppDocument.WebApp.MimeMapping[] result = new WebAppDocument.WebApp.MimeMapping[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }

        
        /**
         * i-th mime-mapping, or IndexOutOfBoundsException past the end.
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


        /**
         * Count of mime-mapping children.
         */
        public int sizeOfMimeMappingArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(MIMEMAPPING$22);
            }
        }


        /**
         * Replaces the mime-mapping list as a whole, matching the array's length.
         */
        public void setMimeMappingArray(WebAppDocument.WebApp.MimeMapping[] array)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(array, MIMEMAPPING$22);
            }
        }


        /**
         * Copies into the existing mime-mapping at position i.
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


        /**
         * Inserts an empty mime-mapping at i; extension and mime-type are still unset on the
         * returned bean.
         */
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


        /**
         * Appends an empty mime-mapping after the existing ones.
         */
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


        /**
         * Removes the i-th mime-mapping.
         */
        public void removeMimeMapping(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(MIMEMAPPING$22, i);
            }
        }

        
        /**
         * The first welcome-file-list child or null; the file names themselves are repeating
         * welcome-file children handled by WelcomeFileListImpl.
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


        /**
         * Whether a welcome-file-list child exists; an existing list may still hold zero
         * welcome-file entries.
         */
        public boolean isSetWelcomeFileList()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(WELCOMEFILELIST$24) != 0;
            }
        }


        /**
         * Finds or creates the welcome-file-list and copies the argument in, so the entries
         * already in the list are replaced by the argument's entries.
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
         * Appends another welcome-file-list; getWelcomeFileList keeps returning the first one.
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
         * Removes the first welcome-file-list together with every welcome-file inside it.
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
         * Snapshot of error-page children in document order.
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

        
        /**
         * i-th error-page, IndexOutOfBoundsException when that position is empty.
         */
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


        /**
         * Count of error-page children.
         */
        public int sizeOfErrorPageArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(ERRORPAGE$26);
            }
        }


        /**
         * Replaces all error-page children with the array's entries.
         */
        public void setErrorPageArray(WebAppDocument.WebApp.ErrorPage[] array)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(array, ERRORPAGE$26);
            }
        }


        /**
         * Copies into the existing error-page at position i.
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
         * Inserts an empty error-page at position i, shifting later ones.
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


        /**
         * Appends an empty error-page; fill in error-code or exception-type plus location on it.
         */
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


        /**
         * Removes the error-page at position i.
         */
        public void removeErrorPage(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(ERRORPAGE$26, i);
            }
        }

        
        /**
         * All taglib children as a new array.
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

        
        /**
         * i-th taglib, or IndexOutOfBoundsException when the store has no taglib at that position.
         */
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


        /**
         * Count of taglib children.
         */
        public int sizeOfTaglibArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(TAGLIB$28);
            }
        }


        /**
         * Replaces the taglib list so that it matches the array in length and content.
         */
        public void setTaglibArray(WebAppDocument.WebApp.Taglib[] array)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(array, TAGLIB$28);
            }
        }


        /**
         * Copies into the existing taglib at position i.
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
         * Inserts an empty taglib at i; taglib-uri and taglib-location are set afterwards on the
         * returned bean.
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


        /**
         * Appends an empty taglib after the existing ones.
         */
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


        /**
         * Removes the taglib at position i.
         */
        public void removeTaglib(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(TAGLIB$28, i);
            }
        }

        
        /**
         * Snapshot of resource-env-ref children.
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

        
        /**
         * i-th resource-env-ref counted among its own kind; a missing position throws.
         */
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


        /**
         * Count of resource-env-ref children.
         */
        public int sizeOfResourceEnvRefArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(RESOURCEENVREF$30);
            }
        }


        /**
         * Whole-list replacement for resource-env-ref.
         */
        public void setResourceEnvRefArray(WebAppDocument.WebApp.ResourceEnvRef[] array)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(array, RESOURCEENVREF$30);
            }
        }


        /**
         * Copies into the existing resource-env-ref at i.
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


        /**
         * Inserts an empty resource-env-ref at position i.
         */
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


        /**
         * Appends an empty resource-env-ref.
         */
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


        /**
         * Removes the resource-env-ref at position i.
         */
        public void removeResourceEnvRef(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(RESOURCEENVREF$30, i);
            }
        }

        
        /**
         * Snapshot of resource-ref children in document order.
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

        
        /**
         * i-th resource-ref, or IndexOutOfBoundsException when absent.
         */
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


        /**
         * Count of resource-ref children.
         */
        public int sizeOfResourceRefArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(RESOURCEREF$32);
            }
        }


        /**
         * Replaces all resource-ref children with the array's content.
         */
        public void setResourceRefArray(WebAppDocument.WebApp.ResourceRef[] array)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(array, RESOURCEREF$32);
            }
        }


        /**
         * Copies into the existing resource-ref at position i.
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


        /**
         * Inserts an empty resource-ref at i, moving later ones up by one.
         */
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


        /**
         * Appends an empty resource-ref.
         */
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


        /**
         * Removes the resource-ref at position i.
         */
        public void removeResourceRef(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(RESOURCEREF$32, i);
            }
        }

        
        /**
         * All security-constraint children as a new array; each entry holds its own resource
         * collections and constraints.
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
         * i-th security-constraint, or IndexOutOfBoundsException when the position is empty.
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


        /**
         * Count of security-constraint children.
         */
        public int sizeOfSecurityConstraintArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(SECURITYCONSTRAINT$34);
            }
        }


        /**
         * Replaces the security-constraint list as a whole, including every nested collection
         * inside the old entries.
         */
        public void setSecurityConstraintArray(WebAppDocument.WebApp.SecurityConstraint[] array)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(array, SECURITYCONSTRAINT$34);
            }
        }


        /**
         * Copies into the existing security-constraint at i, replacing its nested content with the
         * argument's.
         */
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
         * Inserts an empty security-constraint at position i.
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
         * Appends an empty security-constraint; its web-resource-collection list starts empty.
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
        
        /**
         * Removes the security-constraint at position i with everything nested in it.
         */
        public void removeSecurityConstraint(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(SECURITYCONSTRAINT$34, i);
            }
        }
        
        /**
         * First login-config child or null.
         */
        public LoginConfig getLoginConfig()
        {
            synchronized (monitor())
            {
                check_orphaned();
                LoginConfig target = null;
                target = (LoginConfig)get_store().find_element_user(LOGINCONFIG$36, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Whether a login-config child exists.
         */
        public boolean isSetLoginConfig()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(LOGINCONFIG$36) != 0;
            }
        }
        
        /**
         * Reuses or creates the single login-config and copies the argument in, replacing its
         * auth-method, realm-name and form settings.
         */
        public void setLoginConfig(LoginConfig loginConfig)
        {
            synchronized (monitor())
            {
                check_orphaned();
                LoginConfig target = null;
                target = (LoginConfig)get_store().find_element_user(LOGINCONFIG$36, 0);
                if (target == null)
                {
                    target = (LoginConfig)get_store().add_element_user(LOGINCONFIG$36);
                }
                target.set(loginConfig);
            }
        }
        
        /**
         * Appends a login-config even if one exists; getLoginConfig reads only the first.
         */
        public LoginConfig addNewLoginConfig()
        {
            synchronized (monitor())
            {
                check_orphaned();
                LoginConfig target = null;
                target = (LoginConfig)get_store().add_element_user(LOGINCONFIG$36);
                return target;
            }
        }
        
        /**
         * Removes the first login-config child.
         */
        public void unsetLoginConfig()
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(LOGINCONFIG$36, 0);
            }
        }
        
        /**
         * All security-role children as a new array.
         */
        public SecurityRole[] getSecurityRoleArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(SECURITYROLE$38, targetList);
                SecurityRole[] result = new SecurityRole[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * i-th security-role, or IndexOutOfBoundsException past the end.
         */
        public SecurityRole getSecurityRoleArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SecurityRole target = null;
                target = (SecurityRole)get_store().find_element_user(SECURITYROLE$38, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Count of security-role children.
         */
        public int sizeOfSecurityRoleArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(SECURITYROLE$38);
            }
        }
        
        /**
         * Replaces the security-role list to match the array.
         */
        public void setSecurityRoleArray(SecurityRole[] securityRoleArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(securityRoleArray, SECURITYROLE$38);
            }
        }
        
        /**
         * Copies into the existing security-role at position i.
         */
        public void setSecurityRoleArray(int i, SecurityRole securityRole)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SecurityRole target = null;
                target = (SecurityRole)get_store().find_element_user(SECURITYROLE$38, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(securityRole);
            }
        }
        
        /**
         * Inserts an empty security-role at i.
         */
        public SecurityRole insertNewSecurityRole(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SecurityRole target = null;
                target = (SecurityRole)get_store().insert_element_user(SECURITYROLE$38, i);
                return target;
            }
        }
        
        /**
         * Appends an empty security-role; its role-name is absent until set.
         */
        public SecurityRole addNewSecurityRole()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SecurityRole target = null;
                target = (SecurityRole)get_store().add_element_user(SECURITYROLE$38);
                return target;
            }
        }
        
        /**
         * Removes the security-role at position i; auth-constraint role names that refer to it are
         * not changed by this call.
         */
        public void removeSecurityRole(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(SECURITYROLE$38, i);
            }
        }
        
        /**
         * Snapshot of env-entry children in document order.
         */
        public EnvEntry[] getEnvEntryArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(ENVENTRY$40, targetList);
                EnvEntry[] result = new EnvEntry[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * i-th env-entry, or IndexOutOfBoundsException.
         */
        public EnvEntry getEnvEntryArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                EnvEntry target = null;
                target = (EnvEntry)get_store().find_element_user(ENVENTRY$40, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Count of env-entry children.
         */
        public int sizeOfEnvEntryArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(ENVENTRY$40);
            }
        }
        
        /**
         * Replaces all env-entry children with the array's entries.
         */
        public void setEnvEntryArray(EnvEntry[] envEntryArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(envEntryArray, ENVENTRY$40);
            }
        }
        
        /**
         * Copies into the existing env-entry at position i.
         */
        public void setEnvEntryArray(int i, EnvEntry envEntry)
        {
            synchronized (monitor())
            {
                check_orphaned();
                EnvEntry target = null;
                target = (EnvEntry)get_store().find_element_user(ENVENTRY$40, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(envEntry);
            }
        }
        
        /**
         * Inserts an empty env-entry at position i.
         */
        public EnvEntry insertNewEnvEntry(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                EnvEntry target = null;
                target = (EnvEntry)get_store().insert_element_user(ENVENTRY$40, i);
                return target;
            }
        }
        
        /**
         * Appends an empty env-entry.
         */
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
        
        /**
         * Removes the env-entry at position i.
         */
        public void removeEnvEntry(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(ENVENTRY$40, i);
            }
        }
        
        /**
         * All ejb-ref children as a new array.
         */
        public EjbRef[] getEjbRefArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(EJBREF$42, targetList);
                EjbRef[] result = new EjbRef[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * i-th ejb-ref, or IndexOutOfBoundsException when the position is empty.
         */
        public EjbRef getEjbRefArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                EjbRef target = null;
                target = (EjbRef)get_store().find_element_user(EJBREF$42, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Count of ejb-ref children.
         */
        public int sizeOfEjbRefArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(EJBREF$42);
            }
        }
        
        /**
         * Replaces the ejb-ref list so it matches the array.
         */
        public void setEjbRefArray(EjbRef[] ejbRefArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(ejbRefArray, EJBREF$42);
            }
        }
        
        /**
         * Copies into the existing ejb-ref at position i.
         */
        public void setEjbRefArray(int i, EjbRef ejbRef)
        {
            synchronized (monitor())
            {
                check_orphaned();
                EjbRef target = null;
                target = (EjbRef)get_store().find_element_user(EJBREF$42, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(ejbRef);
            }
        }
        
        /**
         * Inserts an empty ejb-ref at i.
         */
        public EjbRef insertNewEjbRef(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                EjbRef target = null;
                target = (EjbRef)get_store().insert_element_user(EJBREF$42, i);
                return target;
            }
        }
        
        /**
         * Appends an empty ejb-ref.
         */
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
        
        /**
         * Removes the ejb-ref at position i.
         */
        public void removeEjbRef(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(EJBREF$42, i);
            }
        }
        
        /**
         * All ejb-local-ref children as a new array in document order.
         */
        public EjbLocalRef[] getEjbLocalRefArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(EJBLOCALREF$44, targetList);
                EjbLocalRef[] result = new EjbLocalRef[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * i-th ejb-local-ref, or IndexOutOfBoundsException.
         */
        public EjbLocalRef getEjbLocalRefArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                EjbLocalRef target = null;
                target = (EjbLocalRef)get_store().find_element_user(EJBLOCALREF$44, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Count of ejb-local-ref children.
         */
        public int sizeOfEjbLocalRefArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(EJBLOCALREF$44);
            }
        }
        
        /**
         * Replaces the ejb-local-ref list to match the array.
         */
        public void setEjbLocalRefArray(EjbLocalRef[] ejbLocalRefArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(ejbLocalRefArray, EJBLOCALREF$44);
            }
        }
        
        /**
         * Copies into the existing ejb-local-ref at position i.
         */
        public void setEjbLocalRefArray(int i, EjbLocalRef ejbLocalRef)
        {
            synchronized (monitor())
            {
                check_orphaned();
                EjbLocalRef target = null;
                target = (EjbLocalRef)get_store().find_element_user(EJBLOCALREF$44, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(ejbLocalRef);
            }
        }
        
        /**
         * Inserts an empty ejb-local-ref at position i.
         */
        public EjbLocalRef insertNewEjbLocalRef(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                EjbLocalRef target = null;
                target = (EjbLocalRef)get_store().insert_element_user(EJBLOCALREF$44, i);
                return target;
            }
        }
        
        /**
         * Appends an empty ejb-local-ref.
         */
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
        
        /**
         * Removes the ejb-local-ref at position i.
         */
        public void removeEjbLocalRef(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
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
             * Child names of one ejb-local-ref entry, all unqualified; only description and
             * ejb-link get isSet and unset methods here, while the other four are read, written
             * and created on demand.
             */
            private static final QName DESCRIPTION$0 = new QName("", "description");
            private static final QName EJBREFNAME$2 = new QName("", "ejb-ref-name");
            private static final QName EJBREFTYPE$4 = new QName("", "ejb-ref-type");
            private static final QName LOCALHOME$6 = new QName("", "local-home");
            private static final QName LOCAL$8 = new QName("", "local");
            private static final QName EJBLINK$10 = new QName("", "ejb-link");
            
            /**
             * Keeps no fields; all values are child elements in the store.
             */
            public EjbLocalRefImpl(SchemaType sType)
            {
                super(sType);
            }
            
            /**
             * Text of the first description child, or null when the entry has none.
             */
            public String getDescription()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Typed description node, or null when absent.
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
             * Whether this entry has a description.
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
             * Creates description on first call and replaces its text afterwards.
             */
            public void setDescription(String description)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(DESCRIPTION$0);
                    }
                    target.setStringValue(description);
                }
            }
            
            /**
             * Copies a typed value into description, creating the element if needed.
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
                    target.set(description);
                }
            }
            
            /**
             * Removes the first description child.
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
             * Text of the first ejb-ref-name child, or null when the entry has none yet.
             */
            public String getEjbRefName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(EJBREFNAME$2, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Typed ejb-ref-name node, or null when absent.
             */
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
            
            /**
             * Creates ejb-ref-name on the first call and replaces its text on later ones, keeping
             * a single element.
             */
            public void setEjbRefName(String ejbRefName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(EJBREFNAME$2, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(EJBREFNAME$2);
                    }
                    target.setStringValue(ejbRefName);
                }
            }
            
            /**
             * Copies a typed value into ejb-ref-name, creating it if absent.
             */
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
            
            /**
             * Text of ejb-ref-type, returned as written; this class does no check on which values
             * are allowed.
             */
            public String getEjbRefType()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(EJBREFTYPE$4, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Typed ejb-ref-type node; validation against the schema, if any, is left to the
             * XmlString type.
             */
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
            
            /**
             * Find-or-create then assign for ejb-ref-type.
             */
            public void setEjbRefType(String ejbRefType)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(EJBREFTYPE$4, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(EJBREFTYPE$4);
                    }
                    target.setStringValue(ejbRefType);
                }
            }
            
            /**
             * Typed copy into ejb-ref-type.
             */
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
            
            /**
             * Text of local-home, or null when absent.
             */
            public String getLocalHome()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(LOCALHOME$6, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Typed local-home node or null.
             */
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
            
            /**
             * Find-or-create then assign for local-home.
             */
            public void setLocalHome(String localHome)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(LOCALHOME$6, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(LOCALHOME$6);
                    }
                    target.setStringValue(localHome);
                }
            }
            
            /**
             * Typed copy into local-home.
             */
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
            
            /**
             * Text of local, or null when absent.
             */
            public String getLocal()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(LOCAL$8, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Typed local node or null.
             */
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
            
            /**
             * Find-or-create then assign for local.
             */
            public void setLocal(String local)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(LOCAL$8, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(LOCAL$8);
                    }
                    target.setStringValue(local);
                }
            }
            
            /**
             * Typed copy into local.
             */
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
            
            /**
             * Text of ejb-link, or null; null here is normal when isSetEjbLink is false.
             */
            public String getEjbLink()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(EJBLINK$10, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Typed ejb-link node or null.
             */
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
            
            /**
             * Whether an ejb-link child exists.
             */
            public boolean isSetEjbLink()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(EJBLINK$10) != 0;
                }
            }
            
            /**
             * Creates ejb-link if absent, then assigns the text.
             */
            public void setEjbLink(String ejbLink)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(EJBLINK$10, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(EJBLINK$10);
                    }
                    target.setStringValue(ejbLink);
                }
            }
            
            /**
             * Typed copy into ejb-link.
             */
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
            
            /**
             * Removes the first ejb-link child; getEjbLink then returns null.
             */
            public void unsetEjbLink()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(EJBLINK$10, 0);
                }
            }
        }

        /**
         * Backs each ejb-ref entry with the same shape as the local variant above, but with home
         * and remote in place of local-home and local.
         */
        public static class EjbRefImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp.EjbRef {

            /**
             * Unqualified child names of ejb-ref; as in the local variant, only description and
             * ejb-link can be tested and removed.
             */
            private static final QName DESCRIPTION$0 = new QName("", "description");
            private static final QName EJBREFNAME$2 = new QName("", "ejb-ref-name");
            private static final QName EJBREFTYPE$4 = new QName("", "ejb-ref-type");
            private static final QName HOME$6 = new QName("", "home");
            private static final QName REMOTE$8 = new QName("", "remote");
            private static final QName EJBLINK$10 = new QName("", "ejb-link");

            /**
             * No fields; values live as child elements.
             */
            public EjbRefImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Text of the first description, or null when absent.
             */
            public String getDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed description node or null.
             */
            public XmlString xgetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DESCRIPTION$0, 0);
                    return target;
                }
            }

            /**
             * Whether this ejb-ref has a description.
             */
            public boolean isSetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(DESCRIPTION$0) != 0;
                }
            }

            /**
             * Find-or-create then assign for description.
             */
            public void setDescription(String description) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(DESCRIPTION$0);
                    }
                    target.setStringValue(description);
                }
            }

            /**
             * Typed copy into description.
             */
            public void xsetDescription(XmlString description) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(DESCRIPTION$0);
                    }
                    target.set(description);
                }
            }

            /**
             * Removes the first description.
             */
            public void unsetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(DESCRIPTION$0, 0);
                }
            }

            /**
             * Text of ejb-ref-name, or null when absent.
             */
            public String getEjbRefName() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(EJBREFNAME$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed ejb-ref-name node or null.
             */
            public XmlString xgetEjbRefName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(EJBREFNAME$2, 0);
                    return target;
                }
            }

            /**
             * Creates ejb-ref-name on first use, replaces its text later.
             */
            public void setEjbRefName(String ejbRefName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(EJBREFNAME$2, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(EJBREFNAME$2);
                    }
                    target.setStringValue(ejbRefName);
                }
            }

            /**
             * Typed copy into ejb-ref-name.
             */
            public void xsetEjbRefName(XmlString ejbRefName) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(EJBREFNAME$2, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(EJBREFNAME$2);
                    }
                    target.set(ejbRefName);
                }
            }

            /**
             * ejb-ref-type text as written, or null.
             */
            public String getEjbRefType() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(EJBREFTYPE$4, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed ejb-ref-type node or null.
             */
            public XmlString xgetEjbRefType() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(EJBREFTYPE$4, 0);
                    return target;
                }
            }

            /**
             * Find-or-create then assign for ejb-ref-type.
             */
            public void setEjbRefType(String ejbRefType) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(EJBREFTYPE$4, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(EJBREFTYPE$4);
                    }
                    target.setStringValue(ejbRefType);
                }
            }

            /**
             * Typed copy into ejb-ref-type.
             */
            public void xsetEjbRefType(XmlString ejbRefType) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(EJBREFTYPE$4, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(EJBREFTYPE$4);
                    }
                    target.set(ejbRefType);
                }
            }

            /**
             * Text of home, or null when absent.
             */
            public String getHome() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(HOME$6, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed home node or null.
             */
            public XmlString xgetHome() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(HOME$6, 0);
                    return target;
                }
            }

            /**
             * Find-or-create then assign for home.
             */
            public void setHome(String home) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(HOME$6, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(HOME$6);
                    }
                    target.setStringValue(home);
                }
            }

            /**
             * Typed copy into home.
             */
            public void xsetHome(XmlString home) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(HOME$6, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(HOME$6);
                    }
                    target.set(home);
                }
            }

            /**
             * Text of remote, or null when absent.
             */
            public String getRemote() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(REMOTE$8, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed remote node or null.
             */
            public XmlString xgetRemote() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(REMOTE$8, 0);
                    return target;
                }
            }

            /**
             * Find-or-create then assign for remote.
             */
            public void setRemote(String remote) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(REMOTE$8, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(REMOTE$8);
                    }
                    target.setStringValue(remote);
                }
            }

            /**
             * Typed copy into remote.
             */
            public void xsetRemote(XmlString remote) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(REMOTE$8, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(REMOTE$8);
                    }
                    target.set(remote);
                }
            }

            /**
             * Text of ejb-link, or null when the reference carries none.
             */
            public String getEjbLink() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(EJBLINK$10, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed ejb-link node or null.
             */
            public XmlString xgetEjbLink() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(EJBLINK$10, 0);
                    return target;
                }
            }

            /**
             * Whether an ejb-link child exists.
             */
            public boolean isSetEjbLink() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(EJBLINK$10) != 0;
                }
            }

            /**
             * Creates ejb-link if absent, then sets its text.
             */
            public void setEjbLink(String ejbLink) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(EJBLINK$10, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(EJBLINK$10);
                    }
                    target.setStringValue(ejbLink);
                }
            }

            /**
             * Typed copy into ejb-link.
             */
            public void xsetEjbLink(XmlString ejbLink) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(EJBLINK$10, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(EJBLINK$10);
                    }
                    target.set(ejbLink);
                }
            }

            /**
             * Removes the first ejb-link child.
             */
            public void unsetEjbLink() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(EJBLINK$10, 0);
                }
            }
        }

        /**
         * Backs each env-entry: a name, an optional value and a type, plus an optional
         * description, all kept as text.
         */
        public static class EnvEntryImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp.EnvEntry {

            /**
             * Unqualified child names; description and env-entry-value can be removed, while name
             * and type are only read and written.
             */
            private static final QName DESCRIPTION$0 = new QName("", "description");
            private static final QName ENVENTRYNAME$2 = new QName("", "env-entry-name");
            private static final QName ENVENTRYVALUE$4 = new QName("", "env-entry-value");
            private static final QName ENVENTRYTYPE$6 = new QName("", "env-entry-type");

            /**
             * No fields; values live as child elements.
             */
            public EnvEntryImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Text of the first description, or null.
             */
            public String getDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed description node or null.
             */
            public XmlString xgetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DESCRIPTION$0, 0);
                    return target;
                }
            }

            /**
             * Whether a description exists.
             */
            public boolean isSetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(DESCRIPTION$0) != 0;
                }
            }

            /**
             * Find-or-create then assign for description.
             */
            public void setDescription(String description) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(DESCRIPTION$0);
                    }
                    target.setStringValue(description);
                }
            }

            /**
             * Typed copy into description.
             */
            public void xsetDescription(XmlString description) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(DESCRIPTION$0);
                    }
                    target.set(description);
                }
            }

            /**
             * Removes the first description.
             */
            public void unsetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(DESCRIPTION$0, 0);
                }
            }

            /**
             * Text of env-entry-name, or null when absent.
             */
            public String getEnvEntryName() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(ENVENTRYNAME$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed env-entry-name node or null.
             */
            public XmlString xgetEnvEntryName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ENVENTRYNAME$2, 0);
                    return target;
                }
            }

            /**
             * Creates env-entry-name if absent, then sets its text.
             */
            public void setEnvEntryName(String envEntryName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(ENVENTRYNAME$2, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(ENVENTRYNAME$2);
                    }
                    target.setStringValue(envEntryName);
                }
            }

            /**
             * Typed copy into env-entry-name.
             */
            public void xsetEnvEntryName(XmlString envEntryName) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ENVENTRYNAME$2, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(ENVENTRYNAME$2);
                    }
                    target.set(envEntryName);
                }
            }

            /**
             * Value as raw text; no conversion to the declared env-entry-type happens here, so a
             * numeric entry still comes back as a string.
             */
            public String getEnvEntryValue() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(ENVENTRYVALUE$4, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed env-entry-value node or null.
             */
            public XmlString xgetEnvEntryValue() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ENVENTRYVALUE$4, 0);
                    return target;
                }
            }

            /**
             * Whether an env-entry-value element exists, which is distinct from its text being
             * empty.
             */
            public boolean isSetEnvEntryValue() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(ENVENTRYVALUE$4) != 0;
                }
            }

            /**
             * Creates env-entry-value if absent and assigns the text; the caller formats numbers
             * or booleans as strings.
             */
            public void setEnvEntryValue(String envEntryValue) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(ENVENTRYVALUE$4, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(ENVENTRYVALUE$4);
                    }
                    target.setStringValue(envEntryValue);
                }
            }

            /**
             * Typed copy into env-entry-value.
             */
            public void xsetEnvEntryValue(XmlString envEntryValue) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ENVENTRYVALUE$4, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(ENVENTRYVALUE$4);
                    }
                    target.set(envEntryValue);
                }
            }

            /**
             * Removes the value element so the entry declares a type without a value.
             */
            public void unsetEnvEntryValue() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(ENVENTRYVALUE$4, 0);
                }
            }

            /**
             * Text of env-entry-type, or null; it is not used to interpret the value anywhere in
             * this class.
             */
            public String getEnvEntryType() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(ENVENTRYTYPE$6, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed env-entry-type node or null.
             */
            public XmlString xgetEnvEntryType() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ENVENTRYTYPE$6, 0);
                    return target;
                }
            }

            /**
             * Find-or-create then assign for env-entry-type.
             */
            public void setEnvEntryType(String envEntryType) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(ENVENTRYTYPE$6, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(ENVENTRYTYPE$6);
                    }
                    target.setStringValue(envEntryType);
                }
            }

            /**
             * Typed copy into env-entry-type.
             */
            public void xsetEnvEntryType(XmlString envEntryType) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ENVENTRYTYPE$6, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(ENVENTRYTYPE$6);
                    }
                    target.set(envEntryType);
                }
            }
        }

        /**
         * Backs each security-role: an optional description and a role-name.
         */
        public static class SecurityRoleImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp.SecurityRole {

            /**
             * Unqualified child names; only description can be removed.
             */
            private static final QName DESCRIPTION$0 = new QName("", "description");
            private static final QName ROLENAME$2 = new QName("", "role-name");

            /**
             * No fields; values live as child elements.
             */
            public SecurityRoleImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Text of the first description, or null.
             */
            public String getDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed description node or null.
             */
            public XmlString xgetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DESCRIPTION$0, 0);
                    return target;
                }
            }

            /**
             * Whether a description exists.
             */
            public boolean isSetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(DESCRIPTION$0) != 0;
                }
            }

            /**
             * Find-or-create then assign for description.
             */
            public void setDescription(String description) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(DESCRIPTION$0);
                    }
                    target.setStringValue(description);
                }
            }

            /**
             * Typed copy into description.
             */
            public void xsetDescription(XmlString description) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(DESCRIPTION$0);
                    }
                    target.set(description);
                }
            }

            /**
             * Removes the first description.
             */
            public void unsetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(DESCRIPTION$0, 0);
                }
            }

            /**
             * Text of role-name, or null when the role has none yet.
             */
            public String getRoleName() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(ROLENAME$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed role-name node or null.
             */
            public XmlString xgetRoleName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ROLENAME$2, 0);
                    return target;
                }
            }

            /**
             * Creates role-name on first use, then replaces its text.
             */
            public void setRoleName(String roleName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(ROLENAME$2, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(ROLENAME$2);
                    }
                    target.setStringValue(roleName);
                }
            }

            /**
             * Typed copy into role-name.
             */
            public void xsetRoleName(XmlString roleName) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ROLENAME$2, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(ROLENAME$2);
                    }
                    target.set(roleName);
                }
            }
        }
        
        /**
         * Backs login-config: two optional text children and an optional nested form-login-config
         * bean.
         */
        public static class LoginConfigImpl extends XmlComplexContentImpl implements WebApp.LoginConfig
        {
            /**
             * Unqualified names of the three login-config children, each single-valued and
             * removable.
             */
            private static final QName AUTHMETHOD$0 = 
                new QName("", "auth-method");
            private static final QName REALMNAME$2 = 
                new QName("", "realm-name");
            private static final QName FORMLOGINCONFIG$4 = 
                new QName("", "form-login-config");
            
            /**
             * No fields; values live as child elements.
             */
            public LoginConfigImpl(SchemaType sType)
            {
                super(sType);
            }
            
            /**
             * auth-method text as written, or null when absent; nothing here restricts the value.
             */
            public String getAuthMethod()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(AUTHMETHOD$0, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Typed auth-method node or null.
             */
            public XmlString xgetAuthMethod()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(AUTHMETHOD$0, 0);
                    return target;
                }
            }
            
            /**
             * Whether an auth-method child exists.
             */
            public boolean isSetAuthMethod()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(AUTHMETHOD$0) != 0;
                }
            }
            
            /**
             * Creates auth-method if absent, then sets its text.
             */
            public void setAuthMethod(String authMethod)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(AUTHMETHOD$0, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(AUTHMETHOD$0);
                    }
                    target.setStringValue(authMethod);
                }
            }
            
            /**
             * Typed copy into auth-method.
             */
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
                    target.set(authMethod);
                }
            }
            
            /**
             * Removes the first auth-method.
             */
            public void unsetAuthMethod()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(AUTHMETHOD$0, 0);
                }
            }
            
            /**
             * realm-name text, or null when absent.
             */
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
            
            /**
             * Typed realm-name node or null.
             */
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
            
            /**
             * Whether a realm-name child exists.
             */
            public boolean isSetRealmName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(REALMNAME$2) != 0;
                }
            }
            
            /**
             * Find-or-create then assign for realm-name.
             */
            public void setRealmName(String realmName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(REALMNAME$2, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(REALMNAME$2);
                    }
                    target.setStringValue(realmName);
                }
            }
            
            /**
             * Typed copy into realm-name.
             */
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
            
            /**
             * Removes the first realm-name.
             */
            public void unsetRealmName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(REALMNAME$2, 0);
                }
            }
            
            /**
             * Nested form-login-config bean or null; its login and error pages are read through
             * FormLoginConfigImpl.
             */
            public WebApp.LoginConfig.FormLoginConfig getFormLoginConfig()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.LoginConfig.FormLoginConfig target = null;
                    target = (WebApp.LoginConfig.FormLoginConfig)get_store().find_element_user(FORMLOGINCONFIG$4, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target;
                }
            }
            
            /**
             * Whether a form-login-config child exists.
             */
            public boolean isSetFormLoginConfig()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(FORMLOGINCONFIG$4) != 0;
                }
            }
            
            /**
             * Reuses or creates form-login-config and copies the argument's pages into it.
             */
            public void setFormLoginConfig(WebApp.LoginConfig.FormLoginConfig formLoginConfig)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.LoginConfig.FormLoginConfig target = null;
                    target = (WebApp.LoginConfig.FormLoginConfig)get_store().find_element_user(FORMLOGINCONFIG$4, 0);
                    if (target == null)
                    {
                        target = (WebApp.LoginConfig.FormLoginConfig)get_store().add_element_user(FORMLOGINCONFIG$4);
                    }
                    target.set(formLoginConfig);
                }
            }
            
            /**
             * Appends a form-login-config even when one exists; only the first is returned by
             * getFormLoginConfig.
             */
            public WebApp.LoginConfig.FormLoginConfig addNewFormLoginConfig()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.LoginConfig.FormLoginConfig target = null;
                    target = (WebApp.LoginConfig.FormLoginConfig)get_store().add_element_user(FORMLOGINCONFIG$4);
                    return target;
                }
            }
            
            /**
             * Removes the first form-login-config with its pages.
             */
            public void unsetFormLoginConfig()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(FORMLOGINCONFIG$4, 0);
                }
            }
            
            /**
             * Backs form-login-config: two text children naming the login and error pages, neither
             * removable here.
             */
            public static class FormLoginConfigImpl extends XmlComplexContentImpl implements WebApp.LoginConfig.FormLoginConfig
            {
                /**
                 * Unqualified names for the two page elements.
                 */
                private static final QName FORMLOGINPAGE$0 = 
                    new QName("", "form-login-page");
                private static final QName FORMERRORPAGE$2 = 
                    new QName("", "form-error-page");
                
                /**
                 * No fields; values live as child elements.
                 */
                public FormLoginConfigImpl(SchemaType sType)
                {
                    super(sType);
                }
                
                /**
                 * Text of form-login-page, or null when absent.
                 */
                public String getFormLoginPage()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(FORMLOGINPAGE$0, 0);
                        if (target == null)
                        {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Typed form-login-page node or null.
                 */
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
                
                /**
                 * Creates form-login-page if absent and sets its text.
                 */
                public void setFormLoginPage(String formLoginPage)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(FORMLOGINPAGE$0, 0);
                        if (target == null)
                        {
                            target = (SimpleValue)get_store().add_element_user(FORMLOGINPAGE$0);
                        }
                        target.setStringValue(formLoginPage);
                    }
                }
                
                /**
                 * Typed copy into form-login-page.
                 */
                public void xsetFormLoginPage(XmlString formLoginPage)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(FORMLOGINPAGE$0, 0);
                        if (target == null)
                        {
                            target = (XmlString)get_store().add_element_user(FORMLOGINPAGE$0);
                        }
                        target.set(formLoginPage);
                    }
                }
                
                /**
                 * Text of form-error-page, or null.
                 */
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
                
                /**
                 * Typed form-error-page node or null.
                 */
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
                
                /**
                 * Find-or-create then assign for form-error-page.
                 */
                public void setFormErrorPage(String formErrorPage)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(FORMERRORPAGE$2, 0);
                        if (target == null)
                        {
                            target = (SimpleValue)get_store().add_element_user(FORMERRORPAGE$2);
                        }
                        target.setStringValue(formErrorPage);
                    }
                }
                
                /**
                 * Typed copy into form-error-page.
                 */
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
         * Backs security-constraint: an optional display-name, a repeating web-resource-collection
         * list and optional auth and user-data constraint beans.
         */
        public static class SecurityConstraintImpl extends XmlComplexContentImpl implements WebApp.SecurityConstraint
        {
            /**
             * Unqualified child names; web-resource-collection is the only repeating one.
             */
            private static final QName DISPLAYNAME$0 = 
                new QName("", "display-name");
            private static final QName WEBRESOURCECOLLECTION$2 = 
                new QName("", "web-resource-collection");
            private static final QName AUTHCONSTRAINT$4 = 
                new QName("", "auth-constraint");
            private static final QName USERDATACONSTRAINT$6 = 
                new QName("", "user-data-constraint");
            
            /**
             * No fields; values live as child elements.
             */
            public SecurityConstraintImpl(SchemaType sType)
            {
                super(sType);
            }
            
            /**
             * Text of display-name, or null when absent.
             */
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
            
            /**
             * Typed display-name node or null.
             */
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
            
            /**
             * Whether a display-name exists.
             */
            public boolean isSetDisplayName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(DISPLAYNAME$0) != 0;
                }
            }
            
            /**
             * Find-or-create then assign for display-name.
             */
            public void setDisplayName(String displayName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(DISPLAYNAME$0, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(DISPLAYNAME$0);
                    }
                    target.setStringValue(displayName);
                }
            }
            
            /**
             * Typed copy into display-name.
             */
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
            
            /**
             * Removes the first display-name.
             */
            public void unsetDisplayName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(DISPLAYNAME$0, 0);
                }
            }
            
            /**
             * All web-resource-collection children of this constraint as a new array; zero
             * collections give an empty array.
             */
            public WebApp.SecurityConstraint.WebResourceCollection[] getWebResourceCollectionArray()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    List targetList = new ArrayList();
                    get_store().find_all_element_users(WEBRESOURCECOLLECTION$2, targetList);
                    WebApp.SecurityConstraint.WebResourceCollection[] result = new WebApp.SecurityConstraint.WebResourceCollection[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }
            
            /**
             * i-th web-resource-collection within this constraint only, or
             * IndexOutOfBoundsException.
             */
            public WebApp.SecurityConstraint.WebResourceCollection getWebResourceCollectionArray(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.SecurityConstraint.WebResourceCollection target = null;
                    target = (WebApp.SecurityConstraint.WebResourceCollection)get_store().find_element_user(WEBRESOURCECOLLECTION$2, i);
                    if (target == null)
                    {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }
            
            /**
             * Count of web-resource-collection children in this constraint.
             */
            public int sizeOfWebResourceCollectionArray()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(WEBRESOURCECOLLECTION$2);
                }
            }
            
            /**
             * Replaces this constraint's collections to match the array.
             */
            public void setWebResourceCollectionArray(WebApp.SecurityConstraint.WebResourceCollection[] webResourceCollectionArray)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    arraySetterHelper(webResourceCollectionArray, WEBRESOURCECOLLECTION$2);
                }
            }
            
            /**
             * Copies into the existing collection at position i, replacing its url-patterns and
             * http-methods with the argument's.
             */
            public void setWebResourceCollectionArray(int i, WebApp.SecurityConstraint.WebResourceCollection webResourceCollection)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.SecurityConstraint.WebResourceCollection target = null;
                    target = (WebApp.SecurityConstraint.WebResourceCollection)get_store().find_element_user(WEBRESOURCECOLLECTION$2, i);
                    if (target == null)
                    {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(webResourceCollection);
                }
            }
            
            /**
             * Inserts an empty web-resource-collection at position i.
             */
            public WebApp.SecurityConstraint.WebResourceCollection insertNewWebResourceCollection(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.SecurityConstraint.WebResourceCollection target = null;
                    target = (WebApp.SecurityConstraint.WebResourceCollection)get_store().insert_element_user(WEBRESOURCECOLLECTION$2, i);
                    return target;
                }
            }
            
            /**
             * Appends an empty web-resource-collection.
             */
            public WebApp.SecurityConstraint.WebResourceCollection addNewWebResourceCollection()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.SecurityConstraint.WebResourceCollection target = null;
                    target = (WebApp.SecurityConstraint.WebResourceCollection)get_store().add_element_user(WEBRESOURCECOLLECTION$2);
                    return target;
                }
            }
            
            /**
             * Removes the collection at position i; later ones move down.
             */
            public void removeWebResourceCollection(int i)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(WEBRESOURCECOLLECTION$2, i);
                }
            }
            
            /**
             * First auth-constraint bean or null.
             */
            public WebApp.SecurityConstraint.AuthConstraint getAuthConstraint()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.SecurityConstraint.AuthConstraint target = null;
                    target = (WebApp.SecurityConstraint.AuthConstraint)get_store().find_element_user(AUTHCONSTRAINT$4, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target;
                }
            }
            
            /**
             * Whether an auth-constraint exists; an existing one may hold zero role-name entries.
             */
            public boolean isSetAuthConstraint()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(AUTHCONSTRAINT$4) != 0;
                }
            }
            
            /**
             * Reuses or creates auth-constraint and copies the argument's roles into it.
             */
            public void setAuthConstraint(WebApp.SecurityConstraint.AuthConstraint authConstraint)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.SecurityConstraint.AuthConstraint target = null;
                    target = (WebApp.SecurityConstraint.AuthConstraint)get_store().find_element_user(AUTHCONSTRAINT$4, 0);
                    if (target == null)
                    {
                        target = (WebApp.SecurityConstraint.AuthConstraint)get_store().add_element_user(AUTHCONSTRAINT$4);
                    }
                    target.set(authConstraint);
                }
            }
            
            /**
             * Appends an auth-constraint even if one exists.
             */
            public WebApp.SecurityConstraint.AuthConstraint addNewAuthConstraint()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.SecurityConstraint.AuthConstraint target = null;
                    target = (WebApp.SecurityConstraint.AuthConstraint)get_store().add_element_user(AUTHCONSTRAINT$4);
                    return target;
                }
            }
            
            /**
             * Removes the first auth-constraint with its role names.
             */
            public void unsetAuthConstraint()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(AUTHCONSTRAINT$4, 0);
                }
            }
            
            /**
             * First user-data-constraint bean or null.
             */
            public WebApp.SecurityConstraint.UserDataConstraint getUserDataConstraint()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.SecurityConstraint.UserDataConstraint target = null;
                    target = (WebApp.SecurityConstraint.UserDataConstraint)get_store().find_element_user(USERDATACONSTRAINT$6, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target;
                }
            }
            
            /**
             * Whether a user-data-constraint exists.
             */
            public boolean isSetUserDataConstraint()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(USERDATACONSTRAINT$6) != 0;
                }
            }
            
            /**
             * Reuses or creates user-data-constraint and copies the argument in.
             */
            public void setUserDataConstraint(WebApp.SecurityConstraint.UserDataConstraint userDataConstraint)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.SecurityConstraint.UserDataConstraint target = null;
                    target = (WebApp.SecurityConstraint.UserDataConstraint)get_store().find_element_user(USERDATACONSTRAINT$6, 0);
                    if (target == null)
                    {
                        target = (WebApp.SecurityConstraint.UserDataConstraint)get_store().add_element_user(USERDATACONSTRAINT$6);
                    }
                    target.set(userDataConstraint);
                }
            }
            
            /**
             * Appends a user-data-constraint unconditionally.
             */
            public WebApp.SecurityConstraint.UserDataConstraint addNewUserDataConstraint()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    WebApp.SecurityConstraint.UserDataConstraint target = null;
                    target = (WebApp.SecurityConstraint.UserDataConstraint)get_store().add_element_user(USERDATACONSTRAINT$6);
                    return target;
                }
            }
            
            /**
             * Removes the first user-data-constraint.
             */
            public void unsetUserDataConstraint()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(USERDATACONSTRAINT$6, 0);
                }
            }

            /**
             * An XML user-data-constraint (no namespace).
             *
             * This is a complex type.
             */
            public static class UserDataConstraintImpl extends XmlComplexContentImpl
                    implements WebAppDocument.WebApp.SecurityConstraint.UserDataConstraint {
                /**
                 * Unqualified names of the two user-data-constraint children; only description is
                 * removable.
                 */
                private static final QName DESCRIPTION$0 = new QName("", "description");
                private static final QName TRANSPORTGUARANTEE$2 = new QName("", "transport-guarantee");

                /**
                 * No fields; values live as child elements.
                 */
                public UserDataConstraintImpl(SchemaType sType) {
                    super(sType);
                }

                /**
                 * Gets the "description" element
                 */
                public String getDescription() {
                    // Reads the description as text through SimpleValue, null meaning the element
                    // is absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(DESCRIPTION$0, 0);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }

                /**
                 * Gets (as xml) the "description" element
                 */
                public com.bea.xml.XmlString xgetDescription() {
                    // Returns the typed node without converting it, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(DESCRIPTION$0, 0);
                        return target;
                    }
                }

                /**
                 * True if has "description" element
                 */
                public boolean isSetDescription() {
                    // Presence test by counting description children.
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(DESCRIPTION$0) != 0;
                    }
                }

                /**
                 * Sets the "description" element
                 */
                public void setDescription(String description) {
                    // Creates description only when none exists, so repeated calls keep a single
                    // element.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(DESCRIPTION$0, 0);
                        if (target == null) {
                            target =
                                    (SimpleValue)get_store().add_element_user(DESCRIPTION$0);
                        }
                        target.setStringValue(description);
                    }
                }

                /**
                 * Sets (as xml) the "description" element
                 */
                public void xsetDescription(com.bea.xml.XmlString description) {
                    // Copies a typed value into the first description.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(DESCRIPTION$0, 0);
                        if (target == null) {
                            target = (com.bea.xml.XmlString)get_store().add_element_user(DESCRIPTION$0);
                        }
                        target.set(description);
                    }
                }

                /**
                 * Unsets the "description" element
                 */
                public void unsetDescription() {
                    // Removes the first description.
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_element(DESCRIPTION$0, 0);
                    }
                }

                /**
                 * Gets the "transport-guarantee" element
                 */
                public String getTransportGuarantee() {
                    // transport-guarantee text exactly as stored; this class does not check it
                    // against any allowed set.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(TRANSPORTGUARANTEE$2, 0);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }

                /**
                 * Gets (as xml) the "transport-guarantee" element
                 */
                public com.bea.xml.XmlString xgetTransportGuarantee() {
                    // Typed transport-guarantee node or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(TRANSPORTGUARANTEE$2, 0);
                        return target;
                    }
                }

                /**
                 * Sets the "transport-guarantee" element
                 */
                public void setTransportGuarantee(String transportGuarantee) {
                    // Creates transport-guarantee if absent and assigns the text.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(TRANSPORTGUARANTEE$2, 0);
                        if (target == null) {
                            target =
                                    (SimpleValue)get_store().add_element_user(TRANSPORTGUARANTEE$2);
                        }
                        target.setStringValue(transportGuarantee);
                    }
                }

                /**
                 * Sets (as xml) the "transport-guarantee" element
                 */
                public void xsetTransportGuarantee(com.bea.xml.XmlString transportGuarantee) {
                    // Typed copy into transport-guarantee.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(TRANSPORTGUARANTEE$2, 0);
                        if (target == null) {
                            target = (com.bea.xml.XmlString)get_store().add_element_user(TRANSPORTGUARANTEE$2);
                        }
                        target.set(transportGuarantee);
                    }
                }
            }

            /**
             * An XML auth-constraint (no namespace).
             *
             * This is a complex type.
             */
            public static class AuthConstraintImpl extends XmlComplexContentImpl
                    implements WebAppDocument.WebApp.SecurityConstraint.AuthConstraint {
                /**
                 * Unqualified names for auth-constraint children; role-name is a repeating list of
                 * plain strings.
                 */
                private static final QName DESCRIPTION$0 = new QName("", "description");
                private static final QName ROLENAME$2 = new QName("", "role-name");

                /**
                 * No fields; values live as child elements.
                 */
                public AuthConstraintImpl(SchemaType sType) {
                    super(sType);
                }

                /**
                 * Gets the "description" element
                 */
                public String getDescription() {
                    // Text of description, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(DESCRIPTION$0, 0);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }

                /**
                 * Gets (as xml) the "description" element
                 */
                public com.bea.xml.XmlString xgetDescription() {
                    // Typed description node or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(DESCRIPTION$0, 0);
                        return target;
                    }
                }

                /**
                 * True if has "description" element
                 */
                public boolean isSetDescription() {
                    // Whether a description exists.
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(DESCRIPTION$0) != 0;
                    }
                }

                /**
                 * Sets the "description" element
                 */
                public void setDescription(String description) {
                    // Find-or-create then assign for description.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(DESCRIPTION$0, 0);
                        if (target == null) {
                            target =
                                    (SimpleValue)get_store().add_element_user(DESCRIPTION$0);
                        }
                        target.setStringValue(description);
                    }
                }

                /**
                 * Sets (as xml) the "description" element
                 */
                public void xsetDescription(com.bea.xml.XmlString description) {
                    // Typed copy into description.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(DESCRIPTION$0, 0);
                        if (target == null) {
                            target = (com.bea.xml.XmlString)get_store().add_element_user(DESCRIPTION$0);
                        }
                        target.set(description);
                    }
                }

                /**
                 * Unsets the "description" element
                 */
                public void unsetDescription() {
                    // Removes the first description.
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_element(DESCRIPTION$0, 0);
                    }
                }

                /**
                 * Gets array of all "role-name" elements
                 */
                public String[] getRoleNameArray() {
                    // Unlike the bean lists in WebAppImpl, role names are converted to text one by
                    // one, because a String array cannot hold the store's value objects; children
                    // 'a', 'b', 'c' give {a, b, c}.
                    synchronized (monitor()) {
                        check_orphaned();
                        java.util.List targetList = new java.util.ArrayList();
                        get_store().find_all_element_users(ROLENAME$2, targetList);
                        String[] result = new String[targetList.size()];
                        // i and len both start from the list, so the loop fills exactly as many
                        // slots as the store found.
                        int i = 0, len = targetList.size();
                        for (; i < len; i++) {
                            result[i] =
                                    ((SimpleValue)targetList.get(i)).getStringValue();
                        }
                        return result;
                    }
                }

                /**
                 * Gets ith "role-name" element
                 */
                public String getRoleNameArray(int i) {
                    // Text of the i-th role-name, or IndexOutOfBoundsException when no role-name
                    // sits at that position.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(ROLENAME$2, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        return target.getStringValue();
                    }
                }

                /**
                 * Gets (as xml) array of all "role-name" elements
                 */
                public com.bea.xml.XmlString[] xgetRoleNameArray() {
                    // Typed XmlString nodes for all role-name children; toArray works here because
                    // the store hands back XmlString values.
                    synchronized (monitor()) {
                        check_orphaned();
                        java.util.List targetList = new java.util.ArrayList();
                        get_store().find_all_element_users(ROLENAME$2, targetList);
                        com.bea.xml.XmlString[] result = new com.bea.xml.XmlString[targetList.size()];
                        targetList.toArray(result);
                        return result;
                    }
                }

                /**
                 * Gets (as xml) ith "role-name" element
                 */
                public com.bea.xml.XmlString xgetRoleNameArray(int i) {
                    // Typed i-th role-name node, or IndexOutOfBoundsException.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(ROLENAME$2, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        return target;
                    }
                }

                /**
                 * Returns number of "role-name" element
                 */
                public int sizeOfRoleNameArray() {
                    // Count of role-name children.
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(ROLENAME$2);
                    }
                }

                /**
                 * Sets array of all "role-name" element
                 */
                public void setRoleNameArray(String[] roleNameArray) {
                    // Replaces all role names with the array's strings, matching its length; an
                    // empty array leaves no role-name children.
                    synchronized (monitor()) {
                        check_orphaned();
                        arraySetterHelper(roleNameArray, ROLENAME$2);
                    }
                }

                /**
                 * Sets ith "role-name" element
                 */
                public void setRoleNameArray(int i, String roleName) {
                    // Replaces the text of the existing i-th role-name; never appends.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(ROLENAME$2, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        target.setStringValue(roleName);
                    }
                }

                /**
                 * Sets (as xml) array of all "role-name" element
                 */
                public void xsetRoleNameArray(com.bea.xml.XmlString[] roleNameArray) {
                    // Replaces all role names from typed values.
                    synchronized (monitor()) {
                        check_orphaned();
                        arraySetterHelper(roleNameArray, ROLENAME$2);
                    }
                }

                /**
                 * Sets (as xml) ith "role-name" element
                 */
                public void xsetRoleNameArray(int i, com.bea.xml.XmlString roleName) {
                    // Copies a typed value into the existing i-th role-name.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(ROLENAME$2, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        target.set(roleName);
                    }
                }

                /**
                 * Inserts the value as the ith "role-name" element
                 */
                public void insertRoleName(int i, String roleName) {
                    // Inserts a role-name at position i and assigns its text in the same locked
                    // step; with [A, B], insertRoleName(1, X) gives [A, X, B].
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target =
                                (SimpleValue)get_store().insert_element_user(ROLENAME$2,
                                        i);
                        target.setStringValue(roleName);
                    }
                }

                /**
                 * Appends the value as the last "role-name" element
                 */
                public void addRoleName(String roleName) {
                    // Appends a role-name holding the given text after the existing ones.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().add_element_user(ROLENAME$2);
                        target.setStringValue(roleName);
                    }
                }

                /**
                 * Removes the ith "role-name" element
                 */
                public void removeRoleName(int i) {
                    // Removes the i-th role-name; later names move down one place.
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_element(ROLENAME$2, i);
                    }
                }
            }

            /**
             * An XML web-resource-collection (no namespace).
             *
             * This is a complex type.
             */
            public static class WebResourceCollectionImpl extends XmlComplexContentImpl
                    implements WebAppDocument.WebApp.SecurityConstraint.WebResourceCollection {
                /**
                 * Unqualified names for web-resource-collection children; url-pattern and
                 * http-method are repeating string lists.
                 */
                private static final QName WEBRESOURCENAME$0 = new QName("", "web-resource-name");
                private static final QName DESCRIPTION$2 = new QName("", "description");
                private static final QName URLPATTERN$4 = new QName("", "url-pattern");
                private static final QName HTTPMETHOD$6 = new QName("", "http-method");

                /**
                 * No fields; values live as child elements.
                 */
                public WebResourceCollectionImpl(SchemaType sType) {
                    super(sType);
                }

                /**
                 * Gets the "web-resource-name" element
                 */
                public String getWebResourceName() {
                    // Text of web-resource-name, or null when absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(WEBRESOURCENAME$0, 0);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }

                /**
                 * Gets (as xml) the "web-resource-name" element
                 */
                public com.bea.xml.XmlString xgetWebResourceName() {
                    // Typed web-resource-name node or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(WEBRESOURCENAME$0, 0);
                        return target;
                    }
                }

                /**
                 * Sets the "web-resource-name" element
                 */
                public void setWebResourceName(String webResourceName) {
                    // Creates web-resource-name if absent, then sets its text.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(WEBRESOURCENAME$0, 0);
                        if (target == null) {
                            target =
                                    (SimpleValue)get_store().add_element_user(WEBRESOURCENAME$0);
                        }
                        target.setStringValue(webResourceName);
                    }
                }

                /**
                 * Sets (as xml) the "web-resource-name" element
                 */
                public void xsetWebResourceName(com.bea.xml.XmlString webResourceName) {
                    // Typed copy into web-resource-name.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(WEBRESOURCENAME$0, 0);
                        if (target == null) {
                            target = (com.bea.xml.XmlString)get_store().add_element_user(WEBRESOURCENAME$0);
                        }
                        target.set(webResourceName);
                    }
                }

                /**
                 * Gets the "description" element
                 */
                public String getDescription() {
                    // Text of description, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(DESCRIPTION$2, 0);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }

                /**
                 * Gets (as xml) the "description" element
                 */
                public com.bea.xml.XmlString xgetDescription() {
                    // Typed description node or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(DESCRIPTION$2, 0);
                        return target;
                    }
                }

                /**
                 * True if has "description" element
                 */
                public boolean isSetDescription() {
                    // Whether a description exists.
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(DESCRIPTION$2) != 0;
                    }
                }

                /**
                 * Sets the "description" element
                 */
                public void setDescription(String description) {
                    // Find-or-create then assign for description.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(DESCRIPTION$2, 0);
                        if (target == null) {
                            target =
                                    (SimpleValue)get_store().add_element_user(DESCRIPTION$2);
                        }
                        target.setStringValue(description);
                    }
                }

                /**
                 * Sets (as xml) the "description" element
                 */
                public void xsetDescription(com.bea.xml.XmlString description) {
                    // Typed copy into description.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(DESCRIPTION$2, 0);
                        if (target == null) {
                            target = (com.bea.xml.XmlString)get_store().add_element_user(DESCRIPTION$2);
                        }
                        target.set(description);
                    }
                }

                /**
                 * Unsets the "description" element
                 */
                public void unsetDescription() {
                    // Removes the first description.
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_element(DESCRIPTION$2, 0);
                    }
                }

                /**
                 * Gets array of all "url-pattern" elements
                 */
                public String[] getUrlPatternArray() {
                    // All url-pattern values as strings in document order; patterns '/a' and '/b'
                    // give {/a, /b}.
                    synchronized (monitor()) {
                        check_orphaned();
                        java.util.List targetList = new java.util.ArrayList();
                        get_store().find_all_element_users(URLPATTERN$4, targetList);
                        String[] result = new String[targetList.size()];
                        // The loop reads each stored value's text, so the array never holds store
                        // objects.
                        int i = 0, len = targetList.size();
                        for (; i < len; i++) {
                            result[i] =
                                    ((SimpleValue)targetList.get(i)).getStringValue();
                        }
                        return result;
                    }
                }

                /**
                 * Gets ith "url-pattern" element
                 */
                public String getUrlPatternArray(int i) {
                    // Text of the i-th url-pattern, or IndexOutOfBoundsException.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(URLPATTERN$4, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        return target.getStringValue();
                    }
                }

                /**
                 * Gets (as xml) array of all "url-pattern" elements
                 */
                public com.bea.xml.XmlString[] xgetUrlPatternArray() {
                    // Typed url-pattern nodes as a new array.
                    synchronized (monitor()) {
                        check_orphaned();
                        java.util.List targetList = new java.util.ArrayList();
                        get_store().find_all_element_users(URLPATTERN$4, targetList);
                        com.bea.xml.XmlString[] result = new com.bea.xml.XmlString[targetList.size()];
                        targetList.toArray(result);
                        return result;
                    }
                }

                /**
                 * Gets (as xml) ith "url-pattern" element
                 */
                public com.bea.xml.XmlString xgetUrlPatternArray(int i) {
                    // Typed i-th url-pattern node, or IndexOutOfBoundsException.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(URLPATTERN$4, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        return target;
                    }
                }

                /**
                 * Returns number of "url-pattern" element
                 */
                public int sizeOfUrlPatternArray() {
                    // Count of url-pattern children.
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(URLPATTERN$4);
                    }
                }

                /**
                 * Sets array of all "url-pattern" element
                 */
                public void setUrlPatternArray(String[] urlPatternArray) {
                    // Replaces all url-patterns with the given strings.
                    synchronized (monitor()) {
                        check_orphaned();
                        arraySetterHelper(urlPatternArray, URLPATTERN$4);
                    }
                }

                /**
                 * Sets ith "url-pattern" element
                 */
                public void setUrlPatternArray(int i, String urlPattern) {
                    // Replaces the text of the existing i-th url-pattern.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(URLPATTERN$4, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        target.setStringValue(urlPattern);
                    }
                }

                /**
                 * Sets (as xml) array of all "url-pattern" element
                 */
                public void xsetUrlPatternArray(com.bea.xml.XmlString[] urlPatternArray) {
                    // Replaces all url-patterns from typed values.
                    synchronized (monitor()) {
                        check_orphaned();
                        arraySetterHelper(urlPatternArray, URLPATTERN$4);
                    }
                }

                /**
                 * Sets (as xml) ith "url-pattern" element
                 */
                public void xsetUrlPatternArray(int i, com.bea.xml.XmlString urlPattern) {
                    // Copies a typed value into the existing i-th url-pattern.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(URLPATTERN$4, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        target.set(urlPattern);
                    }
                }

                /**
                 * Inserts the value as the ith "url-pattern" element
                 */
                public void insertUrlPattern(int i, String urlPattern) {
                    // Inserts a url-pattern at position i and sets its text, shifting later
                    // patterns up.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target =
                                (SimpleValue)get_store().insert_element_user(URLPATTERN$4,
                                        i);
                        target.setStringValue(urlPattern);
                    }
                }

                /**
                 * Appends the value as the last "url-pattern" element
                 */
                public void addUrlPattern(String urlPattern) {
                    // Appends a url-pattern with the given text.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().add_element_user(URLPATTERN$4);
                        target.setStringValue(urlPattern);
                    }
                }

                /**
                 * Removes the ith "url-pattern" element
                 */
                public void removeUrlPattern(int i) {
                    // Removes the i-th url-pattern.
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_element(URLPATTERN$4, i);
                    }
                }

                /**
                 * Gets array of all "http-method" elements
                 */
                public String[] getHttpMethodArray() {
                    // All http-method values as strings; an empty array means this collection
                    // lists no methods.
                    synchronized (monitor()) {
                        check_orphaned();
                        java.util.List targetList = new java.util.ArrayList();
                        get_store().find_all_element_users(HTTPMETHOD$6, targetList);
                        String[] result = new String[targetList.size()];
                        // The index loop keeps result order equal to document order.
                        int i = 0, len = targetList.size();
                        for (; i < len; i++) {
                            result[i] =
                                    ((SimpleValue)targetList.get(i)).getStringValue();
                        }
                        return result;
                    }
                }

                /**
                 * Gets ith "http-method" element
                 */
                public String getHttpMethodArray(int i) {
                    // Text of the i-th http-method, or IndexOutOfBoundsException.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(HTTPMETHOD$6, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        return target.getStringValue();
                    }
                }

                /**
                 * Gets (as xml) array of all "http-method" elements
                 */
                public com.bea.xml.XmlString[] xgetHttpMethodArray() {
                    // Typed http-method nodes as a new array.
                    synchronized (monitor()) {
                        check_orphaned();
                        java.util.List targetList = new java.util.ArrayList();
                        get_store().find_all_element_users(HTTPMETHOD$6, targetList);
                        com.bea.xml.XmlString[] result = new com.bea.xml.XmlString[targetList.size()];
                        targetList.toArray(result);
                        return result;
                    }
                }

                /**
                 * Gets (as xml) ith "http-method" element
                 */
                public com.bea.xml.XmlString xgetHttpMethodArray(int i) {
                    // Typed i-th http-method node, or IndexOutOfBoundsException.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(HTTPMETHOD$6, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        return target;
                    }
                }

                /**
                 * Returns number of "http-method" element
                 */
                public int sizeOfHttpMethodArray() {
                    // Count of http-method children.
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(HTTPMETHOD$6);
                    }
                }

                /**
                 * Sets array of all "http-method" element
                 */
                public void setHttpMethodArray(String[] httpMethodArray) {
                    // Replaces all http-methods with the given strings.
                    synchronized (monitor()) {
                        check_orphaned();
                        arraySetterHelper(httpMethodArray, HTTPMETHOD$6);
                    }
                }

                /**
                 * Sets ith "http-method" element
                 */
                public void setHttpMethodArray(int i, String httpMethod) {
                    // Replaces the text of the existing i-th http-method.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(HTTPMETHOD$6, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        target.setStringValue(httpMethod);
                    }
                }

                /**
                 * Sets (as xml) array of all "http-method" element
                 */
                public void xsetHttpMethodArray(com.bea.xml.XmlString[] httpMethodArray) {
                    // Replaces all http-methods from typed values.
                    synchronized (monitor()) {
                        check_orphaned();
                        arraySetterHelper(httpMethodArray, HTTPMETHOD$6);
                    }
                }

                /**
                 * Sets (as xml) ith "http-method" element
                 */
                public void xsetHttpMethodArray(int i, com.bea.xml.XmlString httpMethod) {
                    // Copies a typed value into the existing i-th http-method.
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(HTTPMETHOD$6, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        target.set(httpMethod);
                    }
                }

                /**
                 * Inserts the value as the ith "http-method" element
                 */
                public void insertHttpMethod(int i, String httpMethod) {
                    // Inserts an http-method at position i and sets its text.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target =
                                (SimpleValue)get_store().insert_element_user(HTTPMETHOD$6,
                                        i);
                        target.setStringValue(httpMethod);
                    }
                }

                /**
                 * Appends the value as the last "http-method" element
                 */
                public void addHttpMethod(String httpMethod) {
                    // Appends an http-method with the given text.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().add_element_user(HTTPMETHOD$6);
                        target.setStringValue(httpMethod);
                    }
                }

                /**
                 * Removes the ith "http-method" element
                 */
                public void removeHttpMethod(int i) {
                    // Removes the i-th http-method.
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_element(HTTPMETHOD$6, i);
                    }
                }
            }
        }

        /**
         * Backs resource-ref: description, name, type, auth and sharing scope, all single text
         * children.
         */
        public static class ResourceRefImpl extends XmlComplexContentImpl implements ResourceRef {
            /**
             * Unqualified names; description and res-sharing-scope can be tested and removed, the
             * other three cannot.
             */
            private static final QName DESCRIPTION$0 = new QName("", "description");
            private static final QName RESREFNAME$2 = new QName("", "res-ref-name");
            private static final QName RESTYPE$4 = new QName("", "res-type");
            private static final QName RESAUTH$6 = new QName("", "res-auth");
            private static final QName RESSHARINGSCOPE$8 = new QName("", "res-sharing-scope");

            /**
             * No fields; values live as child elements.
             */
            public ResourceRefImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Text of description, or null.
             */
            public String getDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed description node or null.
             */
            public XmlString xgetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DESCRIPTION$0, 0);
                    return target;
                }
            }

            /**
             * Whether a description exists.
             */
            public boolean isSetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(DESCRIPTION$0) != 0;
                }
            }

            /**
             * Find-or-create then assign for description.
             */
            public void setDescription(String description) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(DESCRIPTION$0);
                    }
                    target.setStringValue(description);
                }
            }

            /**
             * Typed copy into description.
             */
            public void xsetDescription(XmlString description) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(DESCRIPTION$0);
                    }
                    target.set(description);
                }
            }

            /**
             * Removes the first description.
             */
            public void unsetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(DESCRIPTION$0, 0);
                }
            }

            /**
             * Text of res-ref-name, or null when absent.
             */
            public String getResRefName() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(RESREFNAME$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed res-ref-name node or null.
             */
            public XmlString xgetResRefName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RESREFNAME$2, 0);
                    return target;
                }
            }

            /**
             * Creates res-ref-name if absent and sets its text.
             */
            public void setResRefName(String resRefName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(RESREFNAME$2, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(RESREFNAME$2);
                    }
                    target.setStringValue(resRefName);
                }
            }

            /**
             * Typed copy into res-ref-name.
             */
            public void xsetResRefName(XmlString resRefName) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RESREFNAME$2, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(RESREFNAME$2);
                    }
                    target.set(resRefName);
                }
            }

            /**
             * Text of res-type, or null.
             */
            public String getResType() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(RESTYPE$4, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed res-type node or null.
             */
            public XmlString xgetResType() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RESTYPE$4, 0);
                    return target;
                }
            }

            /**
             * Find-or-create then assign for res-type.
             */
            public void setResType(String resType) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(RESTYPE$4, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(RESTYPE$4);
                    }
                    target.setStringValue(resType);
                }
            }

            /**
             * Typed copy into res-type.
             */
            public void xsetResType(XmlString resType) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RESTYPE$4, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(RESTYPE$4);
                    }
                    target.set(resType);
                }
            }

            /**
             * res-auth text as written; the allowed values are not enforced here.
             */
            public String getResAuth() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(RESAUTH$6, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed res-auth node or null.
             */
            public XmlString xgetResAuth() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RESAUTH$6, 0);
                    return target;
                }
            }

            /**
             * Find-or-create then assign for res-auth.
             */
            public void setResAuth(String resAuth) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(RESAUTH$6, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(RESAUTH$6);
                    }
                    target.setStringValue(resAuth);
                }
            }

            /**
             * Typed copy into res-auth.
             */
            public void xsetResAuth(XmlString resAuth) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RESAUTH$6, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(RESAUTH$6);
                    }
                    target.set(resAuth);
                }
            }

            /**
             * res-sharing-scope text, or null when absent.
             */
            public String getResSharingScope() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(RESSHARINGSCOPE$8, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed res-sharing-scope node or null.
             */
            public XmlString xgetResSharingScope() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RESSHARINGSCOPE$8, 0);
                    return target;
                }
            }

            /**
             * Whether a res-sharing-scope exists.
             */
            public boolean isSetResSharingScope() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(RESSHARINGSCOPE$8) != 0;
                }
            }

            /**
             * Find-or-create then assign for res-sharing-scope.
             */
            public void setResSharingScope(String resSharingScope) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(RESSHARINGSCOPE$8, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(RESSHARINGSCOPE$8);
                    }
                    target.setStringValue(resSharingScope);
                }
            }

            /**
             * Typed copy into res-sharing-scope.
             */
            public void xsetResSharingScope(XmlString resSharingScope) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RESSHARINGSCOPE$8, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(RESSHARINGSCOPE$8);
                    }
                    target.set(resSharingScope);
                }
            }

            /**
             * Removes the first res-sharing-scope.
             */
            public void unsetResSharingScope() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(RESSHARINGSCOPE$8, 0);
                }
            }
        }

        /**
         * Backs resource-env-ref: an optional description plus a name and a type.
         */
        public static class ResourceEnvRefImpl extends XmlComplexContentImpl implements ResourceEnvRef {
            /**
             * Unqualified names; only description is removable.
             */
            private static final QName DESCRIPTION$0 = new QName("", "description");
            private static final QName RESOURCEENVREFNAME$2 = new QName("", "resource-env-ref-name");
            private static final QName RESOURCEENVREFTYPE$4 = new QName("", "resource-env-ref-type");

            /**
             * No fields; values live as child elements.
             */
            public ResourceEnvRefImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Text of description, or null.
             */
            public String getDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed description node or null.
             */
            public XmlString xgetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DESCRIPTION$0, 0);
                    return target;
                }
            }

            /**
             * Whether a description exists.
             */
            public boolean isSetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(DESCRIPTION$0) != 0;
                }
            }

            /**
             * Find-or-create then assign for description.
             */
            public void setDescription(String description) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(DESCRIPTION$0);
                    }
                    target.setStringValue(description);
                }
            }

            /**
             * Typed copy into description.
             */
            public void xsetDescription(XmlString description) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(DESCRIPTION$0);
                    }
                    target.set(description);
                }
            }

            /**
             * Removes the first description.
             */
            public void unsetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(DESCRIPTION$0, 0);
                }
            }

            /**
             * Text of resource-env-ref-name, or null.
             */
            public String getResourceEnvRefName() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(RESOURCEENVREFNAME$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed resource-env-ref-name node or null.
             */
            public XmlString xgetResourceEnvRefName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RESOURCEENVREFNAME$2, 0);
                    return target;
                }
            }

            /**
             * Creates resource-env-ref-name if absent, then sets its text.
             */
            public void setResourceEnvRefName(String resourceEnvRefName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(RESOURCEENVREFNAME$2, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(RESOURCEENVREFNAME$2);
                    }
                    target.setStringValue(resourceEnvRefName);
                }
            }

            /**
             * Typed copy into resource-env-ref-name.
             */
            public void xsetResourceEnvRefName(XmlString resourceEnvRefName) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RESOURCEENVREFNAME$2, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(RESOURCEENVREFNAME$2);
                    }
                    target.set(resourceEnvRefName);
                }
            }

            /**
             * Text of resource-env-ref-type, or null.
             */
            public String getResourceEnvRefType() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(RESOURCEENVREFTYPE$4, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed resource-env-ref-type node or null.
             */
            public XmlString xgetResourceEnvRefType() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RESOURCEENVREFTYPE$4, 0);
                    return target;
                }
            }

            /**
             * Find-or-create then assign for resource-env-ref-type.
             */
            public void setResourceEnvRefType(String resourceEnvRefType) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(RESOURCEENVREFTYPE$4, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(RESOURCEENVREFTYPE$4);
                    }
                    target.setStringValue(resourceEnvRefType);
                }
            }

            /**
             * Typed copy into resource-env-ref-type.
             */
            public void xsetResourceEnvRefType(XmlString resourceEnvRefType) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RESOURCEENVREFTYPE$4, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(RESOURCEENVREFTYPE$4);
                    }
                    target.set(resourceEnvRefType);
                }
            }
        }

        /**
         * Backs taglib: a URI and a location, both single text children without unset methods.
         */
        public static class TaglibImpl extends XmlComplexContentImpl implements Taglib {
            /**
             * Unqualified names for the two taglib children.
             */
            private static final QName TAGLIBURI$0 = new QName("", "taglib-uri");
            private static final QName TAGLIBLOCATION$2 = new QName("", "taglib-location");

            /**
             * No fields; values live as child elements.
             */
            public TaglibImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Text of taglib-uri, or null when absent.
             */
            public String getTaglibUri() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(TAGLIBURI$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed taglib-uri node or null.
             */
            public XmlString xgetTaglibUri() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(TAGLIBURI$0, 0);
                    return target;
                }
            }

            /**
             * Creates taglib-uri if absent, then sets its text.
             */
            public void setTaglibUri(String taglibUri) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(TAGLIBURI$0, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(TAGLIBURI$0);
                    }
                    target.setStringValue(taglibUri);
                }
            }

            /**
             * Typed copy into taglib-uri.
             */
            public void xsetTaglibUri(XmlString taglibUri) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(TAGLIBURI$0, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(TAGLIBURI$0);
                    }
                    target.set(taglibUri);
                }
            }

            /**
             * Text of taglib-location, or null.
             */
            public String getTaglibLocation() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(TAGLIBLOCATION$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed taglib-location node or null.
             */
            public XmlString xgetTaglibLocation() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(TAGLIBLOCATION$2, 0);
                    return target;
                }
            }

            /**
             * Find-or-create then assign for taglib-location.
             */
            public void setTaglibLocation(String taglibLocation) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(TAGLIBLOCATION$2, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(TAGLIBLOCATION$2);
                    }
                    target.setStringValue(taglibLocation);
                }
            }

            /**
             * Typed copy into taglib-location.
             */
            public void xsetTaglibLocation(XmlString taglibLocation) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(TAGLIBLOCATION$2, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(TAGLIBLOCATION$2);
                    }
                    target.set(taglibLocation);
                }
            }
        }

        /**
         * Backs error-page: an error code or exception type, each optional, plus a location.
         */
        public static class ErrorPageImpl extends XmlComplexContentImpl implements ErrorPage {
            /**
             * Unqualified names; error-code and exception-type are removable, location is not.
             */
            private static final QName ERRORCODE$0 = new QName("", "error-code");
            private static final QName EXCEPTIONTYPE$2 = new QName("", "exception-type");
            private static final QName LOCATION$4 = new QName("", "location");

            /**
             * No fields; values live as child elements.
             */
            public ErrorPageImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * error-code as text, not a number; a code such as 404 comes back as a string.
             */
            public String getErrorCode() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(ERRORCODE$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed error-code node or null.
             */
            public XmlString xgetErrorCode() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ERRORCODE$0, 0);
                    return target;
                }
            }

            /**
             * Whether an error-code exists.
             */
            public boolean isSetErrorCode() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(ERRORCODE$0) != 0;
                }
            }

            /**
             * Creates error-code if absent and assigns the text; nothing here clears
             * exception-type when this is set.
             */
            public void setErrorCode(String errorCode) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(ERRORCODE$0, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(ERRORCODE$0);
                    }
                    target.setStringValue(errorCode);
                }
            }

            /**
             * Typed copy into error-code.
             */
            public void xsetErrorCode(XmlString errorCode) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ERRORCODE$0, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(ERRORCODE$0);
                    }
                    target.set(errorCode);
                }
            }

            /**
             * Removes the first error-code.
             */
            public void unsetErrorCode() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(ERRORCODE$0, 0);
                }
            }

            /**
             * Text of exception-type, or null.
             */
            public String getExceptionType() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(EXCEPTIONTYPE$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed exception-type node or null.
             */
            public XmlString xgetExceptionType() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(EXCEPTIONTYPE$2, 0);
                    return target;
                }
            }

            /**
             * Whether an exception-type exists.
             */
            public boolean isSetExceptionType() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(EXCEPTIONTYPE$2) != 0;
                }
            }

            /**
             * Creates exception-type if absent and assigns the text; error-code is left as it was.
             */
            public void setExceptionType(String exceptionType) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(EXCEPTIONTYPE$2, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(EXCEPTIONTYPE$2);
                    }
                    target.setStringValue(exceptionType);
                }
            }

            /**
             * Typed copy into exception-type.
             */
            public void xsetExceptionType(XmlString exceptionType) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(EXCEPTIONTYPE$2, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(EXCEPTIONTYPE$2);
                    }
                    target.set(exceptionType);
                }
            }

            /**
             * Removes the first exception-type.
             */
            public void unsetExceptionType() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(EXCEPTIONTYPE$2, 0);
                }
            }

            /**
             * Text of location, or null.
             */
            public String getLocation() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(LOCATION$4, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed location node or null.
             */
            public XmlString xgetLocation() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(LOCATION$4, 0);
                    return target;
                }
            }

            /**
             * Find-or-create then assign for location.
             */
            public void setLocation(String location) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(LOCATION$4, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(LOCATION$4);
                    }
                    target.setStringValue(location);
                }
            }

            /**
             * Typed copy into location.
             */
            public void xsetLocation(XmlString location) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(LOCATION$4, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(LOCATION$4);
                    }
                    target.set(location);
                }
            }
        }
      
        /**
         * Backs welcome-file-list: a repeating list of welcome-file strings.
         */
        public static class WelcomeFileListImpl extends XmlComplexContentImpl implements WelcomeFileList {
          
            /**
             * Unqualified name of the repeating welcome-file child.
             */
            private static final QName WELCOMEFILE$0 = 
                new QName("", "welcome-file");


            /**
             * No fields; values live as child elements.
             */
            public WelcomeFileListImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Gets array of all "welcome-file" elements
             */
            public String[] getWelcomeFileArray() {
                // Converts each welcome-file child to its text with an iterator and a separate
                // counter; two files give a two-entry array in document order.
                synchronized(monitor()) {
                    check_orphaned();
                    java.util.List targetList = new java.util.ArrayList();
                    get_store().find_all_element_users(WELCOMEFILE$0, targetList);
                    // The array size comes from the same list the loop walks, so every slot is
                    // filled.
                    String[] result = new String[targetList.size()];
                    int i = 0;
                    for (Iterator it = targetList.iterator() ; it.hasNext() ;) {
                        result[i] = ((SimpleValue)it.next()).getStringValue();
                        i++;
                    }
                    return result;
                }
            }

            /**
             * Gets the "welcome-file" element
             */
            public String getWelcomeFileArray(int i) {
                // Text of the i-th welcome-file, or IndexOutOfBoundsException.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(WELCOMEFILE$0, i);
                    if (target == null)
                      throw new IndexOutOfBoundsException();
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) array of all "welcome-file" elements
             */
            public XmlString[] xgetWelcomeFileArray() {
                // Typed welcome-file nodes as a new array.
                synchronized(monitor()) {
                    check_orphaned();
                    java.util.List targetList = new java.util.ArrayList();
                    get_store().find_all_element_users(WELCOMEFILE$0, targetList);
                    XmlString[] result = new XmlString[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }

            /**
             * Gets (as xml) the "welcome-file" element
             */
            public XmlString xgetWelcomeFileArray(int i) {
                // Typed i-th welcome-file node, or IndexOutOfBoundsException.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(WELCOMEFILE$0, i);
                    if (target == null)
                      throw new IndexOutOfBoundsException();
                    return target;
                }
            }

            /**
             * Returns number of "welcome-file" element
             */
            public int sizeOfWelcomeFileArray() {
                // Count of welcome-file children.
                synchronized(monitor()) {
                    check_orphaned();
                    return get_store().count_elements(WELCOMEFILE$0);
                }
            }

            /**
             * Sets array of all "welcome-file" element
             */
            public void setWelcomeFileArray(String[] welcomeFileArray) {
                // Replaces all welcome files with the given strings, matching the array's length.
                synchronized(monitor()) {
                    check_orphaned();
                    arraySetterHelper(welcomeFileArray, WELCOMEFILE$0);
                }
            }

            /**
             * Sets ith "welcome-file" element
             */
            public void setWelcomeFileArray(int i, String welcomeFile) {
                // Replaces the text of the existing i-th welcome-file.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(WELCOMEFILE$0, i);
                    if (target == null)
                      throw new IndexOutOfBoundsException();
                    target.setStringValue(welcomeFile);
                }
            }

            /**
             * Sets (as xml) array of all "welcome-file" element
             */
            public void xsetWelcomeFileArray(XmlString[] welcomeFileArray) {
                // Replaces all welcome files from typed values.
                synchronized(monitor()) {
                    check_orphaned();
                    arraySetterHelper(welcomeFileArray, WELCOMEFILE$0);
                }
            }

            /**
             * Sets (as xml) ith "welcome-file" element
             */
            public void xsetWelcomeFileArray(int i, XmlString welcomeFile) {
                // Copies a typed value into the existing i-th welcome-file.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(WELCOMEFILE$0, i);
                    if (target == null)
                      throw new IndexOutOfBoundsException();
                    target.set(welcomeFile);
                }
            }

            /**
             * Inserts the value as the ith "welcome-file" element
             */
            public void insertWelcomeFile(int i, String welcomeFile) {
                // Inserts a welcome-file at position i and sets its text, shifting later entries
                // up.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().insert_element_user(WELCOMEFILE$0, i);
                    target.setStringValue(welcomeFile);
                }
            }

            /**
             * Appends the value as the last "welcome-file" element
             */
            public void addWelcomeFile(String welcomeFile) {
                // Appends a welcome-file holding the given text.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().add_element_user(WELCOMEFILE$0);
                    target.setStringValue(welcomeFile);
                }
            }

            /**
             * Removes the ith "welcome-file" element
             */
            public void removeWelcomeFile(int i) {
                // Removes the i-th welcome-file.
                synchronized(monitor()) {
                    check_orphaned();
                    get_store().remove_element(WELCOMEFILE$0, i);
                }
            }
        }
      
        /**
         * Backs mime-mapping: an extension and a mime-type, both single text children.
         */
        public static class MimeMappingImpl extends XmlComplexContentImpl implements MimeMapping {
          
            /**
             * Unqualified names for the two mime-mapping children.
             */
            private static final QName EXTENSION$0 = 
                new QName("", "extension");
            private static final QName MIMETYPE$2 = 
                new QName("", "mime-type");


            /**
             * No fields; values live as child elements.
             */
            public MimeMappingImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Gets the "extension" element
             */
            public String getExtension() {
                // Text of extension, or null when absent.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(EXTENSION$0, 0);
                    if (target == null)
                      return null;
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "extension" element
             */
            public XmlString xgetExtension() {
                // Typed extension node or null.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(EXTENSION$0, 0);
                    return target;
                }
            }

            /**
             * Sets the "extension" element
             */
            public void setExtension(String extension) {
                // Creates extension if absent, then sets its text.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(EXTENSION$0, 0);
                    if (target == null)
                      target = (SimpleValue)get_store().add_element_user(EXTENSION$0);
                    target.setStringValue(extension);
                }
            }

            /**
             * Sets (as xml) the "extension" element
             */
            public void xsetExtension(XmlString extension) {
                // Typed copy into extension.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(EXTENSION$0, 0);
                    if (target == null)
                      target = (XmlString)get_store().add_element_user(EXTENSION$0);
                    target.set(extension);
                }
            }

            /**
             * Gets the "mime-type" element
             */
            public String getMimeType() {
                // Text of mime-type, or null.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(MIMETYPE$2, 0);
                    if (target == null)
                      return null;
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "mime-type" element
             */
            public XmlString xgetMimeType() {
                // Typed mime-type node or null.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(MIMETYPE$2, 0);
                    return target;
                }
            }

            /**
             * Sets the "mime-type" element
             */
            public void setMimeType(String mimeType) {
                // Find-or-create then assign for mime-type.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(MIMETYPE$2, 0);
                    if (target == null)
                      target = (SimpleValue)get_store().add_element_user(MIMETYPE$2);
                    target.setStringValue(mimeType);
                }
            }

            /**
             * Sets (as xml) the "mime-type" element
             */
            public void xsetMimeType(XmlString mimeType) {
                // Typed copy into mime-type.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(MIMETYPE$2, 0);
                    if (target == null)
                      target = (XmlString)get_store().add_element_user(MIMETYPE$2);
                    target.set(mimeType);
                }
            }
        }
      
        /**
         * Backs session-config: a single optional session-timeout.
         */
        public static class SessionConfigImpl extends XmlComplexContentImpl implements SessionConfig {
          
            /**
             * Unqualified name of the timeout child.
             */
            private static final QName SESSIONTIMEOUT$0 = 
                new QName("", "session-timeout");


            /**
             * No fields; values live as child elements.
             */
            public SessionConfigImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Gets the "session-timeout" element
             */
            public String getSessionTimeout() {
                // Timeout as text; no conversion to a number happens here, so callers parse it
                // themselves and get null when absent.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(SESSIONTIMEOUT$0, 0);
                    if (target == null)
                      return null;
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "session-timeout" element
             */
            public XmlString xgetSessionTimeout() {
                // Typed session-timeout node or null.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(SESSIONTIMEOUT$0, 0);
                    return target;
                }
            }

            /**
             * True if has "session-timeout" element
             */
            public boolean isSetSessionTimeout() {
                // Whether a session-timeout exists.
                synchronized(monitor()) {
                    check_orphaned();
                    return get_store().count_elements(SESSIONTIMEOUT$0) != 0;
                }
            }

            /**
             * Sets the "session-timeout" element
             */
            public void setSessionTimeout(String sessionTimeout) {
                // Creates session-timeout if absent and assigns the text; a number must be passed
                // in as its string form.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(SESSIONTIMEOUT$0, 0);
                    if (target == null)
                      target = (SimpleValue)get_store().add_element_user(SESSIONTIMEOUT$0);
                    target.setStringValue(sessionTimeout);
                }
            }

            /**
             * Sets (as xml) the "session-timeout" element
             */
            public void xsetSessionTimeout(XmlString sessionTimeout) {
                // Typed copy into session-timeout.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(SESSIONTIMEOUT$0, 0);
                    if (target == null)
                      target = (XmlString)get_store().add_element_user(SESSIONTIMEOUT$0);
                    target.set(sessionTimeout);
                }
            }

            /**
             * Unsets the "session-timeout" element
             */
            public void unsetSessionTimeout() {
                // Removes the first session-timeout.
                synchronized(monitor()) {
                    check_orphaned();
                    get_store().remove_element(SESSIONTIMEOUT$0, 0);
                }
            }
        }
      
        /**
         * Backs servlet-mapping: one servlet-name and one url-pattern, both text.
         */
        public static class ServletMappingImpl extends XmlComplexContentImpl implements ServletMapping {
          
            /**
             * Unqualified names for the two servlet-mapping children.
             */
            private static final QName SERVLETNAME$0 = 
                new QName("", "servlet-name");
            private static final QName URLPATTERN$2 = 
                new QName("", "url-pattern");


            /**
             * No fields; values live as child elements.
             */
            public ServletMappingImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Gets the "servlet-name" element
             */
            public String getServletName() {
                // Text of servlet-name, or null; no check is made that a servlet with this name
                // exists.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(SERVLETNAME$0, 0);
                    if (target == null)
                      return null;
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "servlet-name" element
             */
            public XmlString xgetServletName() {
                // Typed servlet-name node or null.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(SERVLETNAME$0, 0);
                    return target;
                }
            }

            /**
             * Sets the "servlet-name" element
             */
            public void setServletName(String servletName) {
                // Creates servlet-name if absent and sets its text.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(SERVLETNAME$0, 0);
                    if (target == null)
                      target = (SimpleValue)get_store().add_element_user(SERVLETNAME$0);
                    target.setStringValue(servletName);
                }
            }

            /**
             * Sets (as xml) the "servlet-name" element
             */
            public void xsetServletName(XmlString servletName) {
                // Typed copy into servlet-name.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(SERVLETNAME$0, 0);
                    if (target == null)
                      target = (XmlString)get_store().add_element_user(SERVLETNAME$0);
                    target.set(servletName);
                }
            }

            /**
             * Gets the "url-pattern" element
             */
            public String getUrlPattern() {
                // Text of the single url-pattern, or null; this mapping holds one pattern, unlike
                // the repeating list in web-resource-collection.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(URLPATTERN$2, 0);
                    if (target == null)
                      return null;
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "url-pattern" element
             */
            public XmlString xgetUrlPattern() {
                // Typed url-pattern node or null.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(URLPATTERN$2, 0);
                    return target;
                }
            }

            /**
             * Sets the "url-pattern" element
             */
            public void setUrlPattern(String urlPattern) {
                // Find-or-create then assign for url-pattern.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(URLPATTERN$2, 0);
                    if (target == null)
                      target = (SimpleValue)get_store().add_element_user(URLPATTERN$2);
                    target.setStringValue(urlPattern);
                }
            }

            /**
             * Sets (as xml) the "url-pattern" element
             */
            public void xsetUrlPattern(XmlString urlPattern) {
                // Typed copy into url-pattern.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(URLPATTERN$2, 0);
                    if (target == null)
                      target = (XmlString)get_store().add_element_user(URLPATTERN$2);
                    target.set(urlPattern);
                }
            }
        }
      
        /**
         * Backs servlet: optional icon, display-name and description, a name, a class or JSP file,
         * init parameters, load-on-startup, run-as and security-role references.
         */
        public static class ServletImpl extends XmlComplexContentImpl implements Servlet {
          
            /**
             * Unqualified names; init-param and security-role-ref are repeating, the rest are
             * single children.
             */
            private static final QName ICON$0 = 
                new QName("", "icon");
            private static final QName SERVLETNAME$2 = 
                new QName("", "servlet-name");
            private static final QName DISPLAYNAME$4 = 
                new QName("", "display-name");
            private static final QName DESCRIPTION$6 = 
                new QName("", "description");
            private static final QName SERVLETCLASS$8 = 
                new QName("", "servlet-class");
            private static final QName JSPFILE$10 = 
                new QName("", "jsp-file");
            private static final QName INITPARAM$12 = 
                new QName("", "init-param");
            private static final QName LOADONSTARTUP$14 = 
                new QName("", "load-on-startup");
            private static final QName RUNAS$16 = 
                new QName("", "run-as");
            private static final QName SECURITYROLEREF$18 = 
                new QName("", "security-role-ref");


            /**
             * No fields; values live as child elements.
             */
            public ServletImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Gets the "icon" element
             */
            public IconType getIcon() {
                // First icon bean of this servlet, or null.
                synchronized(monitor()) {
                    check_orphaned();
                    IconType target = null;
                    target = (IconType)get_store().find_element_user(ICON$0, 0);
                    if (target == null)
                      return null;
                    return target;
                }
            }

            /**
             * True if has "icon" element
             */
            public boolean isSetIcon() {
                // Whether this servlet has an icon.
                synchronized(monitor()) {
                    check_orphaned();
                    return get_store().count_elements(ICON$0) != 0;
                }
            }

            /**
             * Sets the "icon" element
             */
            public void setIcon(IconType icon) {
                // Reuses or creates the icon and copies the argument in.
                synchronized(monitor()) {
                    check_orphaned();
                    IconType target = null;
                    target = (IconType)get_store().find_element_user(ICON$0, 0);
                    if (target == null)
                      target = (IconType)get_store().add_element_user(ICON$0);
                    target.set(icon);
                }
            }

            /**
             * Appends and returns a new empty "icon" element
             */
            public IconType addNewIcon() {
                // Appends an icon even if one exists.
                synchronized(monitor()) {
                    check_orphaned();
                    IconType target = null;
                    target = (IconType)get_store().add_element_user(ICON$0);
                    return target;
                }
            }

            /**
             * Unsets the "icon" element
             */
            public void unsetIcon() {
                // Removes the first icon.
                synchronized(monitor()) {
                    check_orphaned();
                    get_store().remove_element(ICON$0, 0);
                }
            }

            /**
             * Gets the "servlet-name" element
             */
            public String getServletName() {
                // Text of servlet-name, or null when absent.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(SERVLETNAME$2, 0);
                    if (target == null)
                      return null;
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "servlet-name" element
             */
            public XmlString xgetServletName() {
                // Typed servlet-name node or null.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(SERVLETNAME$2, 0);
                    return target;
                }
            }

            /**
             * Sets the "servlet-name" element
             */
            public void setServletName(String servletName) {
                // Creates servlet-name if absent and sets its text; servlet-mapping entries naming
                // the old value are not updated.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(SERVLETNAME$2, 0);
                    if (target == null)
                      target = (SimpleValue)get_store().add_element_user(SERVLETNAME$2);
                    target.setStringValue(servletName);
                }
            }

            /**
             * Sets (as xml) the "servlet-name" element
             */
            public void xsetServletName(XmlString servletName) {
                // Typed copy into servlet-name.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(SERVLETNAME$2, 0);
                    if (target == null)
                      target = (XmlString)get_store().add_element_user(SERVLETNAME$2);
                    target.set(servletName);
                }
            }

            /**
             * Gets the "display-name" element
             */
            public String getDisplayName() {
                // Text of display-name, or null.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(DISPLAYNAME$4, 0);
                    if (target == null)
                      return null;
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "display-name" element
             */
            public XmlString xgetDisplayName() {
                // Typed display-name node or null.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(DISPLAYNAME$4, 0);
                    return target;
                }
            }

            /**
             * True if has "display-name" element
             */
            public boolean isSetDisplayName() {
                // Whether a display-name exists.
                synchronized(monitor()) {
                    check_orphaned();
                    return get_store().count_elements(DISPLAYNAME$4) != 0;
                }
            }

            /**
             * Sets the "display-name" element
             */
            public void setDisplayName(String displayName) {
                // Find-or-create then assign for display-name.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(DISPLAYNAME$4, 0);
                    if (target == null)
                      target = (SimpleValue)get_store().add_element_user(DISPLAYNAME$4);
                    target.setStringValue(displayName);
                }
            }

            /**
             * Sets (as xml) the "display-name" element
             */
            public void xsetDisplayName(XmlString displayName) {
                // Typed copy into display-name.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(DISPLAYNAME$4, 0);
                    if (target == null)
                      target = (XmlString)get_store().add_element_user(DISPLAYNAME$4);
                    target.set(displayName);
                }
            }

            /**
             * Unsets the "display-name" element
             */
            public void unsetDisplayName() {
                // Removes the first display-name.
                synchronized(monitor()) {
                    check_orphaned();
                    get_store().remove_element(DISPLAYNAME$4, 0);
                }
            }

            /**
             * Gets the "description" element
             */
            public String getDescription() {
                // Text of description, or null.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(DESCRIPTION$6, 0);
                    if (target == null)
                      return null;
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "description" element
             */
            public XmlString xgetDescription() {
                // Typed description node or null.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(DESCRIPTION$6, 0);
                    return target;
                }
            }

            /**
             * True if has "description" element
             */
            public boolean isSetDescription() {
                // Whether a description exists.
                synchronized(monitor()) {
                    check_orphaned();
                    return get_store().count_elements(DESCRIPTION$6) != 0;
                }
            }

            /**
             * Sets the "description" element
             */
            public void setDescription(String description) {
                // Find-or-create then assign for description.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(DESCRIPTION$6, 0);
                    if (target == null)
                      target = (SimpleValue)get_store().add_element_user(DESCRIPTION$6);
                    target.setStringValue(description);
                }
            }

            /**
             * Sets (as xml) the "description" element
             */
            public void xsetDescription(XmlString description) {
                // Typed copy into description.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(DESCRIPTION$6, 0);
                    if (target == null)
                      target = (XmlString)get_store().add_element_user(DESCRIPTION$6);
                    target.set(description);
                }
            }

            /**
             * Unsets the "description" element
             */
            public void unsetDescription() {
                // Removes the first description.
                synchronized(monitor()) {
                    check_orphaned();
                    get_store().remove_element(DESCRIPTION$6, 0);
                }
            }

            /**
             * Gets the "servlet-class" element
             */
            public String getServletClass() {
                // Text of servlet-class, or null when absent.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(SERVLETCLASS$8, 0);
                    if (target == null)
                      return null;
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "servlet-class" element
             */
            public XmlString xgetServletClass() {
                // Typed servlet-class node or null.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(SERVLETCLASS$8, 0);
                    return target;
                }
            }

            /**
             * True if has "servlet-class" element
             */
            public boolean isSetServletClass() {
                // Whether a servlet-class exists.
                synchronized(monitor()) {
                    check_orphaned();
                    return get_store().count_elements(SERVLETCLASS$8) != 0;
                }
            }

            /**
             * Sets the "servlet-class" element
             */
            public void setServletClass(String servletClass) {
                // Creates servlet-class if absent and sets its text; jsp-file is stored separately
                // and is not touched.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(SERVLETCLASS$8, 0);
                    if (target == null)
                      target = (SimpleValue)get_store().add_element_user(SERVLETCLASS$8);
                    target.setStringValue(servletClass);
                }
            }

            /**
             * Sets (as xml) the "servlet-class" element
             */
            public void xsetServletClass(XmlString servletClass) {
                // Typed copy into servlet-class.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(SERVLETCLASS$8, 0);
                    if (target == null)
                      target = (XmlString)get_store().add_element_user(SERVLETCLASS$8);
                    target.set(servletClass);
                }
            }

            /**
             * Unsets the "servlet-class" element
             */
            public void unsetServletClass() {
                // Removes the first servlet-class.
                synchronized(monitor()) {
                    check_orphaned();
                    get_store().remove_element(SERVLETCLASS$8, 0);
                }
            }

            /**
             * Gets the "jsp-file" element
             */
            public String getJspFile() {
                // Text of jsp-file, or null.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(JSPFILE$10, 0);
                    if (target == null)
                      return null;
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "jsp-file" element
             */
            public XmlString xgetJspFile() {
                // Typed jsp-file node or null.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(JSPFILE$10, 0);
                    return target;
                }
            }

            /**
             * True if has "jsp-file" element
             */
            public boolean isSetJspFile() {
                // Whether a jsp-file exists.
                synchronized(monitor()) {
                    check_orphaned();
                    return get_store().count_elements(JSPFILE$10) != 0;
                }
            }

            /**
             * Sets the "jsp-file" element
             */
            public void setJspFile(String jspFile) {
                // Creates jsp-file if absent and sets its text; servlet-class is left as it was.
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(JSPFILE$10, 0);
                    if (target == null)
                      target = (SimpleValue)get_store().add_element_user(JSPFILE$10);
                    target.setStringValue(jspFile);
                }
            }

            /**
             * Sets (as xml) the "jsp-file" element
             */
            public void xsetJspFile(XmlString jspFile) {
                // Typed copy into jsp-file.
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(JSPFILE$10, 0);
                    if (target == null)
                      target = (XmlString)get_store().add_element_user(JSPFILE$10);
                    target.set(jspFile);
                }
            }

            /**
             * Unsets the "jsp-file" element
             */
            public void unsetJspFile() {
                // Removes the first jsp-file.
                synchronized(monitor()) {
                    check_orphaned();
                    get_store().remove_element(JSPFILE$10, 0);
                }
            }

            /**
             * Gets array of all "init-param" elements
             */
            @SuppressWarnings("unchecked")
			public InitParamType[] getInitParamArray() {
                // All init-param children of this servlet as a new array; a servlet with none
                // gives an empty array.
                synchronized (monitor()) {
                    check_orphaned();
                    List targetList = new ArrayList();
                    get_store().find_all_element_users(INITPARAM$12, targetList);
                    // The array type must match the store's init-param beans for toArray to copy
                    // them.
                    com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType[] result = new com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }

            /**
             * Gets ith "init-param" element
             */
            @SuppressWarnings({"unused", "unchecked"})
			public InitParamType getInitParamArray(int i) {
                com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType target = null;
                // i-th init-param of this servlet, or IndexOutOfBoundsException when that position
                // is empty.
                synchronized (monitor()) {
                    check_orphaned();
                    target = (com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType) get_store().find_element_user(INITPARAM$12, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }

            /**
             * Returns number of "init-param" element
             */
            @SuppressWarnings("unused")
			public int sizeOfInitParamArray() {
                // Count of this servlet's init-param children.
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(INITPARAM$12);
                }
            }

            /**
             * Sets array of all "init-param" element
             */
            public void setInitParamArray(com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType[] initParamArray) {
                // Replaces this servlet's init-params to match the array.
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(initParamArray, INITPARAM$12);
                }
            }

            /**
             * Sets ith "init-param" element
             */
            @SuppressWarnings({"unused", "unchecked"})
			public void setInitParamArray(int i, InitParamType initParam) {
                // Copies into the existing init-param at position i.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType target = null;
                    target = (com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType) get_store().find_element_user(INITPARAM$12, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(initParam);
                }
            }

            /**
             * Inserts and returns a new empty value (as xml) as the ith "init-param" element
             */
            @SuppressWarnings({"unused", "unchecked"})
			public InitParamType insertNewInitParam(int i) {
                // Inserts an empty init-param at position i.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType target = null;
                    target = (com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType) get_store().insert_element_user(INITPARAM$12, i);
                    return target;
                }
            }

            /**
             * Appends and returns a new empty value (as xml) as the last "init-param" element
             */
            @SuppressWarnings({"unused", "unchecked"})
			public com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType addNewInitParam() {
                // Appends an empty init-param.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType target = null;
                    target = (com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType) get_store().add_element_user(INITPARAM$12);
                    return target;
                }
            }

            /**
             * Removes the ith "init-param" element
             */
            @SuppressWarnings("unused")
			public void removeInitParam(int i) {
                // Removes the init-param at position i.
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(INITPARAM$12, i);
                }
            }

            /**
             * Gets the "load-on-startup" element
             */
            @SuppressWarnings("unused")
			public java.lang.String getLoadOnStartup() {
                SimpleValue target = null;
                // load-on-startup as text; an empty element and a number both come back unparsed,
                // and an absent one gives null.
                synchronized (monitor()) {
                    check_orphaned();
                    target = (SimpleValue) get_store().find_element_user(LOADONSTARTUP$14, 0);
                    if (target == null) return null;
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "load-on-startup" element
             */
            @SuppressWarnings("unused")
			public XmlString xgetLoadOnStartup() {
                XmlString target = null;
                // Typed load-on-startup node or null.
                synchronized (monitor()) {
                    check_orphaned();
                    target = (XmlString) get_store().find_element_user(LOADONSTARTUP$14, 0);
                    return target;
                }
            }

            /**
             * True if has "load-on-startup" element
             */
            @SuppressWarnings("unused")
			public boolean isSetLoadOnStartup() {
                // Whether a load-on-startup exists.
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(LOADONSTARTUP$14) != 0;
                }
            }

            /**
             * Sets the "load-on-startup" element
             */
            @SuppressWarnings("unused")
			public void setLoadOnStartup(java.lang.String loadOnStartup) {
                // Creates load-on-startup if absent and assigns the text; an integer must be
                // passed as its string form.
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(LOADONSTARTUP$14, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(LOADONSTARTUP$14);
                    }
                    target.setStringValue(loadOnStartup);
                }
            }

            /**
             * Sets (as xml) the "load-on-startup" element
             */
            @SuppressWarnings("unused")
			public void xsetLoadOnStartup(XmlString loadOnStartup) {
                // Typed copy into load-on-startup.
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(LOADONSTARTUP$14, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(LOADONSTARTUP$14);
                    }
                    target.set(loadOnStartup);
                }
            }

            /**
             * Unsets the "load-on-startup" element
             */
            @SuppressWarnings("unused")
			public void unsetLoadOnStartup() {
                // Removes the first load-on-startup.
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(LOADONSTARTUP$14, 0);
                }
            }

            /**
             * Gets the "run-as" element
             */
            @SuppressWarnings("unused")
			public com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.RunAs getRunAs() {
                // First run-as bean or null.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.RunAs target = null;
                    target = (com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.RunAs) get_store().find_element_user(RUNAS$16, 0);
                    if (target == null) return null;
                    return target;
                }
            }

            /**
             * True if has "run-as" element
             */
            @SuppressWarnings("unused")
			public boolean isSetRunAs() {
                // Whether a run-as exists.
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(RUNAS$16) != 0;
                }
            }

            /**
             * Sets the "run-as" element
             */
            @SuppressWarnings({"unused", "unchecked"})
			public void setRunAs(com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.RunAs runAs) {
                // Reuses or creates run-as and copies the argument's role-name and description
                // into it.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.RunAs target = null;
                    target = (com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.RunAs) get_store().find_element_user(RUNAS$16, 0);
                    if (target == null) {
                        target = (com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.RunAs) get_store().add_element_user(RUNAS$16);
                    }
                    target.set(runAs);
                }
            }

            /**
             * Appends and returns a new empty "run-as" element
             */
            @SuppressWarnings({"unused", "unchecked"})
			public com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.RunAs addNewRunAs() {
                // Appends a run-as even if one exists.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.RunAs target = null;
                    target = (com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.RunAs) get_store().add_element_user(RUNAS$16);
                    return target;
                }
            }

            /**
             * Unsets the "run-as" element
             */
            @SuppressWarnings("unused")
			public void unsetRunAs() {
                // Removes the first run-as.
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(RUNAS$16, 0);
                }
            }

            /**
             * Gets array of all "security-role-ref" elements
             */
            @SuppressWarnings("unchecked")
			public com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef[] getSecurityRoleRefArray() {
                // All security-role-ref children of this servlet as a new array.
                synchronized (monitor()) {
                    check_orphaned();
                    List targetList = new ArrayList();
                    get_store().find_all_element_users(SECURITYROLEREF$18, targetList);
                    com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef[] result = new com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }

            /**
             * Gets ith "security-role-ref" element
             */
            @SuppressWarnings({"unused", "unchecked"})
			public com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef getSecurityRoleRefArray(int i) {
                // i-th security-role-ref, or IndexOutOfBoundsException.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef target = null;
                    target = (com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef) get_store().find_element_user(SECURITYROLEREF$18, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }

            /**
             * Returns number of "security-role-ref" element
             */
            @SuppressWarnings("unused")
			public int sizeOfSecurityRoleRefArray() {
                // Count of security-role-ref children.
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(SECURITYROLEREF$18);
                }
            }

            /**
             * Sets array of all "security-role-ref" element
             */
            public void setSecurityRoleRefArray(com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef[] securityRoleRefArray) {
                // Replaces this servlet's security-role-refs to match the array.
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(securityRoleRefArray, SECURITYROLEREF$18);
                }
            }

            /**
             * Sets ith "security-role-ref" element
             */
            @SuppressWarnings({"unused", "unchecked"})
			public void setSecurityRoleRefArray(int i, com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef securityRoleRef) {
                // Copies into the existing security-role-ref at position i.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef target = null;
                    target = (com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef) get_store().find_element_user(SECURITYROLEREF$18, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(securityRoleRef);
                }
            }

            /**
             * Inserts and returns a new empty value (as xml) as the ith "security-role-ref" element
             */
            @SuppressWarnings({"unused", "unchecked"})
			public com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef insertNewSecurityRoleRef(int i) {
                // Inserts an empty security-role-ref at position i.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef target = null;
                    target = (com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef) get_store().insert_element_user(SECURITYROLEREF$18, i);
                    return target;
                }
            }

            /**
             * Appends and returns a new empty value (as xml) as the last "security-role-ref" element
             */
            @SuppressWarnings({"unused", "unchecked"})
			public com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef addNewSecurityRoleRef() {
                // Appends an empty security-role-ref.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef target = null;
                    target = (com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef) get_store().add_element_user(SECURITYROLEREF$18);
                    return target;
                }
            }

            /**
             * Removes the ith "security-role-ref" element
             */
            @SuppressWarnings("unused")
			public void removeSecurityRoleRef(int i) {
                // Removes the security-role-ref at position i.
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(SECURITYROLEREF$18, i);
                }
            }

            /**
             * An XML security-role-ref(@).
             * <p/>
             * This is a complex type.
             */
            public static class SecurityRoleRefImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp.Servlet.SecurityRoleRef {
                /**
                 * Unqualified names; description and role-link are removable, role-name is not.
                 */
                private static final QName DESCRIPTION$0 = new QName("", "description");
                private static final QName ROLENAME$2 = new QName("", "role-name");
                private static final QName ROLELINK$4 = new QName("", "role-link");

                /**
                 * No fields; values live as child elements.
                 */
                public SecurityRoleRefImpl(SchemaType sType) {
                    super(sType);
                }

                /**
                 * Gets the "description" element
                 */
                @SuppressWarnings("unused")
				public java.lang.String getDescription() {
                    // Text of description, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                        if (target == null) return null;
                        return target.getStringValue();
                    }
                }

                /**
                 * Gets (as xml) the "description" element
                 */
                @SuppressWarnings("unused")
				public XmlString xgetDescription() {
                    // Typed description node or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_element_user(DESCRIPTION$0, 0);
                        return target;
                    }
                }

                /**
                 * True if has "description" element
                 */
                @SuppressWarnings("unused")
				public boolean isSetDescription() {
                    // Whether a description exists.
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(DESCRIPTION$0) != 0;
                    }
                }

                /**
                 * Sets the "description" element
                 */
                @SuppressWarnings("unused")
				public void setDescription(java.lang.String description) {
                    // Find-or-create then assign for description.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                        if (target == null) {
                            target = (SimpleValue) get_store().add_element_user(DESCRIPTION$0);
                        }
                        target.setStringValue(description);
                    }
                }

                /**
                 * Sets (as xml) the "description" element
                 */
                @SuppressWarnings("unused")
				public void xsetDescription(XmlString description) {
                    // Typed copy into description.
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_element_user(DESCRIPTION$0, 0);
                        if (target == null) {
                            target = (XmlString) get_store().add_element_user(DESCRIPTION$0);
                        }
                        target.set(description);
                    }
                }

                /**
                 * Unsets the "description" element
                 */
                @SuppressWarnings("unused")
				public void unsetDescription() {
                    // Removes the first description.
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_element(DESCRIPTION$0, 0);
                    }
                }

                /**
                 * Gets the "role-name" element
                 */
                @SuppressWarnings("unused")
				public java.lang.String getRoleName() {
                    // Text of role-name, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_element_user(ROLENAME$2, 0);
                        if (target == null) return null;
                        return target.getStringValue();
                    }
                }

                /**
                 * Gets (as xml) the "role-name" element
                 */
                @SuppressWarnings("unused")
				public XmlString xgetRoleName() {
                    // Typed role-name node or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_element_user(ROLENAME$2, 0);
                        return target;
                    }
                }

                /**
                 * Sets the "role-name" element
                 */
                @SuppressWarnings("unused")
				public void setRoleName(java.lang.String roleName) {
                    // Creates role-name if absent and sets its text.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_element_user(ROLENAME$2, 0);
                        if (target == null) {
                            target = (SimpleValue) get_store().add_element_user(ROLENAME$2);
                        }
                        target.setStringValue(roleName);
                    }
                }

                /**
                 * Sets (as xml) the "role-name" element
                 */
                @SuppressWarnings("unused")
				public void xsetRoleName(XmlString roleName) {
                    // Typed copy into role-name.
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_element_user(ROLENAME$2, 0);
                        if (target == null) {
                            target = (XmlString) get_store().add_element_user(ROLENAME$2);
                        }
                        target.set(roleName);
                    }
                }

                /**
                 * Gets the "role-link" element
                 */
                @SuppressWarnings("unused")
				public java.lang.String getRoleLink() {
                    // Text of role-link, or null; no check is made that a matching security-role
                    // exists.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_element_user(ROLELINK$4, 0);
                        if (target == null) return null;
                        return target.getStringValue();
                    }
                }

                /**
                 * Gets (as xml) the "role-link" element
                 */
                @SuppressWarnings("unused")
				public XmlString xgetRoleLink() {
                    // Typed role-link node or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_element_user(ROLELINK$4, 0);
                        return target;
                    }
                }

                /**
                 * True if has "role-link" element
                 */
                @SuppressWarnings("unused")
				public boolean isSetRoleLink() {
                    // Whether a role-link exists.
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(ROLELINK$4) != 0;
                    }
                }

                /**
                 * Sets the "role-link" element
                 */
                @SuppressWarnings("unused")
				public void setRoleLink(java.lang.String roleLink) {
                    // Find-or-create then assign for role-link.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_element_user(ROLELINK$4, 0);
                        if (target == null) {
                            target = (SimpleValue) get_store().add_element_user(ROLELINK$4);
                        }
                        target.setStringValue(roleLink);
                    }
                }

                /**
                 * Sets (as xml) the "role-link" element
                 */
                @SuppressWarnings("unused")
				public void xsetRoleLink(XmlString roleLink) {
                    // Typed copy into role-link.
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_element_user(ROLELINK$4, 0);
                        if (target == null) {
                            target = (XmlString) get_store().add_element_user(ROLELINK$4);
                        }
                        target.set(roleLink);
                    }
                }

                /**
                 * Unsets the "role-link" element
                 */
                @SuppressWarnings("unused")
				public void unsetRoleLink() {
                    // Removes the first role-link.
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_element(ROLELINK$4, 0);
                    }
                }
            }

            /**
             * An XML run-as(@).
             * <p/>
             * This is a complex type.
             */
            public static class RunAsImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp.Servlet.RunAs {
                /**
                 * Unqualified names for run-as children; only description is removable.
                 */
                private static final QName DESCRIPTION$0 = new QName("", "description");
                private static final QName ROLENAME$2 = new QName("", "role-name");

                /**
                 * No fields; values live as child elements.
                 */
                public RunAsImpl(SchemaType sType) {
                    super(sType);
                }

                /**
                 * Gets the "description" element
                 */
                @SuppressWarnings("unused")
				public java.lang.String getDescription() {
                    // Text of description, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                        if (target == null) return null;
                        return target.getStringValue();
                    }
                }

                /**
                 * Gets (as xml) the "description" element
                 */
                @SuppressWarnings("unused")
				public XmlString xgetDescription() {
                    // Typed description node or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_element_user(DESCRIPTION$0, 0);
                        return target;
                    }
                }

                /**
                 * True if has "description" element
                 */
                @SuppressWarnings("unused")
				public boolean isSetDescription() {
                    // Whether a description exists.
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(DESCRIPTION$0) != 0;
                    }
                }

                /**
                 * Sets the "description" element
                 */
                @SuppressWarnings("unused")
				public void setDescription(java.lang.String description) {
                    // Find-or-create then assign for description.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                        if (target == null) {
                            target = (SimpleValue) get_store().add_element_user(DESCRIPTION$0);
                        }
                        target.setStringValue(description);
                    }
                }

                /**
                 * Sets (as xml) the "description" element
                 */
                @SuppressWarnings("unused")
				public void xsetDescription(XmlString description) {
                    // Typed copy into description.
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_element_user(DESCRIPTION$0, 0);
                        if (target == null) {
                            target = (XmlString) get_store().add_element_user(DESCRIPTION$0);
                        }
                        target.set(description);
                    }
                }

                /**
                 * Unsets the "description" element
                 */
                @SuppressWarnings("unused")
				public void unsetDescription() {
                    // Removes the first description.
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_element(DESCRIPTION$0, 0);
                    }
                }

                /**
                 * Gets the "role-name" element
                 */
                @SuppressWarnings("unused")
				public java.lang.String getRoleName() {
                    // Text of role-name, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_element_user(ROLENAME$2, 0);
                        if (target == null) return null;
                        return target.getStringValue();
                    }
                }

                /**
                 * Gets (as xml) the "role-name" element
                 */
                @SuppressWarnings("unused")
				public XmlString xgetRoleName() {
                    // Typed role-name node or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_element_user(ROLENAME$2, 0);
                        return target;
                    }
                }

                /**
                 * Sets the "role-name" element
                 */
                @SuppressWarnings("unused")
				public void setRoleName(java.lang.String roleName) {
                    // Creates role-name if absent and sets its text.
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_element_user(ROLENAME$2, 0);
                        if (target == null) {
                            target = (SimpleValue) get_store().add_element_user(ROLENAME$2);
                        }
                        target.setStringValue(roleName);
                    }
                }

                /**
                 * Sets (as xml) the "role-name" element
                 */
                @SuppressWarnings("unused")
				public void xsetRoleName(XmlString roleName) {
                    // Typed copy into role-name.
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_element_user(ROLENAME$2, 0);
                        if (target == null) {
                            target = (XmlString) get_store().add_element_user(ROLENAME$2);
                        }
                        target.set(roleName);
                    }
                }
            }
        }

        /**
         * Backs listener: a single listener-class text child.
         */
        public static class ListenerImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp.Listener {
            /**
             * Unqualified name of the listener-class child.
             */
            private static final QName LISTENERCLASS$0 = new QName("", "listener-class");

            /**
             * No fields; the value lives as a child element.
             */
            public ListenerImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Gets the "listener-class" element
             */
            @SuppressWarnings("unused")
			public java.lang.String getListenerClass() {
                // Class name as text, or null; nothing here loads or checks the class.
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(LISTENERCLASS$0, 0);
                    if (target == null) return null;
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "listener-class" element
             */
            @SuppressWarnings("unused")
			public XmlString xgetListenerClass() {
                // Typed listener-class node or null.
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(LISTENERCLASS$0, 0);
                    return target;
                }
            }

            /**
             * Sets the "listener-class" element
             */
            @SuppressWarnings("unused")
			public void setListenerClass(java.lang.String listenerClass) {
                // Creates listener-class if absent and sets its text.
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(LISTENERCLASS$0, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(LISTENERCLASS$0);
                    }
                    target.setStringValue(listenerClass);
                }
            }

            /**
             * Sets (as xml) the "listener-class" element
             */
            @SuppressWarnings("unused")
			public void xsetListenerClass(XmlString listenerClass) {
                // Typed copy into listener-class.
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(LISTENERCLASS$0, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(LISTENERCLASS$0);
                    }
                    target.set(listenerClass);
                }
            }
        }

        /**
         * Backs filter-mapping: a filter-name plus a url-pattern and a servlet-name, the latter
         * two optional and removable.
         */
        public static class FilterMappingImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp.FilterMapping {
            /**
             * Unqualified names for the three filter-mapping children.
             */
            private static final QName FILTERNAME$0 = new QName("", "filter-name");
            private static final QName URLPATTERN$2 = new QName("", "url-pattern");
            private static final QName SERVLETNAME$4 = new QName("", "servlet-name");

            /**
             * No fields; values live as child elements.
             */
            public FilterMappingImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Text of filter-name, or null.
             */
            public String getFilterName() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(FILTERNAME$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed filter-name node or null.
             */
            public XmlString xgetFilterName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(FILTERNAME$0, 0);
                    return target;
                }
            }

            /**
             * Creates filter-name if absent and sets its text.
             */
            public void setFilterName(String filterName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(FILTERNAME$0, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(FILTERNAME$0);
                    }
                    target.setStringValue(filterName);
                }
            }

            /**
             * Typed copy into filter-name.
             */
            public void xsetFilterName(XmlString filterName) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(FILTERNAME$0, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(FILTERNAME$0);
                    }
                    target.set(filterName);
                }
            }

            /**
             * Text of url-pattern, or null when this mapping targets by servlet-name instead.
             */
            public String getUrlPattern() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(URLPATTERN$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed url-pattern node or null.
             */
            public XmlString xgetUrlPattern() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(URLPATTERN$2, 0);
                    return target;
                }
            }

            /**
             * Whether a url-pattern exists.
             */
            public boolean isSetUrlPattern() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(URLPATTERN$2) != 0;
                }
            }

            /**
             * Creates url-pattern if absent and sets its text; servlet-name is left as it was.
             */
            public void setUrlPattern(String urlPattern) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(URLPATTERN$2, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(URLPATTERN$2);
                    }
                    target.setStringValue(urlPattern);
                }
            }

            /**
             * Typed copy into url-pattern.
             */
            public void xsetUrlPattern(XmlString urlPattern) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(URLPATTERN$2, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(URLPATTERN$2);
                    }
                    target.set(urlPattern);
                }
            }

            /**
             * Removes the first url-pattern.
             */
            public void unsetUrlPattern() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(URLPATTERN$2, 0);
                }
            }

            /**
             * Text of servlet-name, or null.
             */
            public String getServletName() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(SERVLETNAME$4, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed servlet-name node or null.
             */
            public XmlString xgetServletName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(SERVLETNAME$4, 0);
                    return target;
                }
            }

            /**
             * Whether a servlet-name exists.
             */
            public boolean isSetServletName() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(SERVLETNAME$4) != 0;
                }
            }

            /**
             * Creates servlet-name if absent and sets its text; url-pattern is left as it was.
             */
            public void setServletName(String servletName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(SERVLETNAME$4, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(SERVLETNAME$4);
                    }
                    target.setStringValue(servletName);
                }
            }

            /**
             * Typed copy into servlet-name.
             */
            public void xsetServletName(XmlString servletName) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(SERVLETNAME$4, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(SERVLETNAME$4);
                    }
                    target.set(servletName);
                }
            }

            /**
             * Removes the first servlet-name.
             */
            public void unsetServletName() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(SERVLETNAME$4, 0);
                }
            }
        }

        /**
         * Backs filter: optional icon, display-name and description, a name, a class and a
         * repeating init-param list.
         */
        public static class FilterImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp.Filter {
            /**
             * Unqualified names; init-param is the only repeating child.
             */
            private static final QName ICON$0 = new QName("", "icon");
            private static final QName FILTERNAME$2 = new QName("", "filter-name");
            private static final QName DISPLAYNAME$4 = new QName("", "display-name");
            private static final QName DESCRIPTION$6 = new QName("", "description");
            private static final QName FILTERCLASS$8 = new QName("", "filter-class");
            private static final QName INITPARAM$10 = new QName("", "init-param");

            /**
             * No fields; values live as child elements.
             */
            public FilterImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * First icon bean of this filter, or null.
             */
            public IconType getIcon() {
                synchronized (monitor()) {
                    check_orphaned();
                    IconType target = null;
                    target = (IconType) get_store().find_element_user(ICON$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target;
                }
            }

            /**
             * Whether this filter has an icon.
             */
            public boolean isSetIcon() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(ICON$0) != 0;
                }
            }

            /**
             * Reuses or creates the icon and copies the argument in.
             */
            public void setIcon(IconType icon) {
                synchronized (monitor()) {
                    check_orphaned();
                    IconType target = null;
                    target = (IconType) get_store().find_element_user(ICON$0, 0);
                    if (target == null) {
                        target = (IconType) get_store().add_element_user(ICON$0);
                    }
                    target.set(icon);
                }
            }

            /**
             * Appends an icon even if one exists.
             */
            public IconType addNewIcon() {
                synchronized (monitor()) {
                    check_orphaned();
                    IconType target = null;
                    target = (IconType) get_store().add_element_user(ICON$0);
                    return target;
                }
            }

            /**
             * Removes the first icon.
             */
            public void unsetIcon() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(ICON$0, 0);
                }
            }

            /**
             * Text of filter-name, or null.
             */
            public String getFilterName() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(FILTERNAME$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed filter-name node or null.
             */
            public XmlString xgetFilterName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(FILTERNAME$2, 0);
                    return target;
                }
            }

            /**
             * Creates filter-name if absent and sets its text; filter-mapping entries naming the
             * old value are not changed.
             */
            public void setFilterName(String filterName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(FILTERNAME$2, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(FILTERNAME$2);
                    }
                    target.setStringValue(filterName);
                }
            }

            /**
             * Typed copy into filter-name.
             */
            public void xsetFilterName(XmlString filterName) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(FILTERNAME$2, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(FILTERNAME$2);
                    }
                    target.set(filterName);
                }
            }

            /**
             * Text of display-name, or null.
             */
            public String getDisplayName() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(DISPLAYNAME$4, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed display-name node or null.
             */
            public XmlString xgetDisplayName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DISPLAYNAME$4, 0);
                    return target;
                }
            }

            /**
             * Whether a display-name exists.
             */
            public boolean isSetDisplayName() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(DISPLAYNAME$4) != 0;
                }
            }

            /**
             * Find-or-create then assign for display-name.
             */
            public void setDisplayName(String displayName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(DISPLAYNAME$4, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(DISPLAYNAME$4);
                    }
                    target.setStringValue(displayName);
                }
            }

            /**
             * Typed copy into display-name.
             */
            public void xsetDisplayName(XmlString displayName) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DISPLAYNAME$4, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(DISPLAYNAME$4);
                    }
                    target.set(displayName);
                }
            }

            /**
             * Removes the first display-name.
             */
            public void unsetDisplayName() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(DISPLAYNAME$4, 0);
                }
            }

            /**
             * Text of description, or null.
             */
            public String getDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$6, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed description node or null.
             */
            public XmlString xgetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DESCRIPTION$6, 0);
                    return target;
                }
            }

            /**
             * Whether a description exists.
             */
            public boolean isSetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(DESCRIPTION$6) != 0;
                }
            }

            /**
             * Find-or-create then assign for description.
             */
            public void setDescription(String description) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$6, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(DESCRIPTION$6);
                    }
                    target.setStringValue(description);
                }
            }

            /**
             * Typed copy into description.
             */
            public void xsetDescription(XmlString description) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DESCRIPTION$6, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(DESCRIPTION$6);
                    }
                    target.set(description);
                }
            }

            /**
             * Removes the first description.
             */
            public void unsetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(DESCRIPTION$6, 0);
                }
            }

            /**
             * Text of filter-class, or null; the class is not loaded here.
             */
            public String getFilterClass() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(FILTERCLASS$8, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed filter-class node or null.
             */
            public XmlString xgetFilterClass() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(FILTERCLASS$8, 0);
                    return target;
                }
            }

            /**
             * Creates filter-class if absent and sets its text.
             */
            public void setFilterClass(String filterClass) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(FILTERCLASS$8, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(FILTERCLASS$8);
                    }
                    target.setStringValue(filterClass);
                }
            }

            /**
             * Typed copy into filter-class.
             */
            public void xsetFilterClass(XmlString filterClass) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(FILTERCLASS$8, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(FILTERCLASS$8);
                    }
                    target.set(filterClass);
                }
            }

            /**
             * All init-param children of this filter as a new array.
             */
            public InitParamType[] getInitParamArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    List targetList = new ArrayList();
                    get_store().find_all_element_users(INITPARAM$10, targetList);
                    InitParamType[] result = new InitParamType[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }

            /**
             * i-th init-param of this filter, or IndexOutOfBoundsException.
             */
            public InitParamType getInitParamArray(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    InitParamType target = null;
                    target = (InitParamType) get_store().find_element_user(INITPARAM$10, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }

            /**
             * Count of this filter's init-param children.
             */
            public int sizeOfInitParamArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(INITPARAM$10);
                }
            }

            /**
             * Replaces this filter's init-params to match the array.
             */
            public void setInitParamArray(InitParamType[] initParamArray) {
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(initParamArray, INITPARAM$10);
                }
            }

            /**
             * Copies into the existing init-param at position i.
             */
            public void setInitParamArray(int i, InitParamType initParam) {
                synchronized (monitor()) {
                    check_orphaned();
                    InitParamType target = null;
                    target = (InitParamType) get_store().find_element_user(INITPARAM$10, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(initParam);
                }
            }

            /**
             * Inserts an empty init-param at position i.
             */
            public InitParamType insertNewInitParam(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    InitParamType target = null;
                    target = (InitParamType) get_store().insert_element_user(INITPARAM$10, i);
                    return target;
                }
            }

            /**
             * Appends an empty init-param.
             */
            public InitParamType addNewInitParam() {
                synchronized (monitor()) {
                    check_orphaned();
                    InitParamType target = null;
                    target = (InitParamType) get_store().add_element_user(INITPARAM$10);
                    return target;
                }
            }

            /**
             * Removes the init-param at position i.
             */
            public void removeInitParam(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(INITPARAM$10, i);
                }
            }
        }

        /**
         * Backs context-param: a name, a value and an optional description, all text.
         */
        public static class ContextParamImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp.ContextParam {
            /**
             * Unqualified names; only description is removable.
             */
            private static final QName PARAMNAME$0 = new QName("", "param-name");
            private static final QName PARAMVALUE$2 = new QName("", "param-value");
            private static final QName DESCRIPTION$4 = new QName("", "description");

            /**
             * No fields; values live as child elements.
             */
            public ContextParamImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Text of param-name, or null.
             */
            public String getParamName() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(PARAMNAME$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed param-name node or null.
             */
            public XmlString xgetParamName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(PARAMNAME$0, 0);
                    return target;
                }
            }

            /**
             * Creates param-name if absent and sets its text; duplicate names across
             * context-params are not checked here.
             */
            public void setParamName(String paramName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(PARAMNAME$0, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(PARAMNAME$0);
                    }
                    target.setStringValue(paramName);
                }
            }

            /**
             * Typed copy into param-name.
             */
            public void xsetParamName(XmlString paramName) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(PARAMNAME$0, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(PARAMNAME$0);
                    }
                    target.set(paramName);
                }
            }

            /**
             * Text of param-value, or null.
             */
            public String getParamValue() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(PARAMVALUE$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed param-value node or null.
             */
            public XmlString xgetParamValue() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(PARAMVALUE$2, 0);
                    return target;
                }
            }

            /**
             * Find-or-create then assign for param-value.
             */
            public void setParamValue(String paramValue) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(PARAMVALUE$2, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(PARAMVALUE$2);
                    }
                    target.setStringValue(paramValue);
                }
            }

            /**
             * Typed copy into param-value.
             */
            public void xsetParamValue(XmlString paramValue) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(PARAMVALUE$2, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(PARAMVALUE$2);
                    }
                    target.set(paramValue);
                }
            }

            /**
             * Text of description, or null.
             */
            public String getDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$4, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed description node or null.
             */
            public XmlString xgetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DESCRIPTION$4, 0);
                    return target;
                }
            }

            /**
             * Whether a description exists.
             */
            public boolean isSetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(DESCRIPTION$4) != 0;
                }
            }

            /**
             * Find-or-create then assign for description.
             */
            public void setDescription(String description) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$4, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(DESCRIPTION$4);
                    }
                    target.setStringValue(description);
                }
            }

            /**
             * Typed copy into description.
             */
            public void xsetDescription(XmlString description) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DESCRIPTION$4, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(DESCRIPTION$4);
                    }
                    target.set(description);
                }
            }

            /**
             * Removes the first description.
             */
            public void unsetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(DESCRIPTION$4, 0);
                }
            }
        }

        /**
         * Adds no accessors to the base bean, so the distributable element is only tested for
         * presence, created or copied as a whole by WebAppImpl.
         */
        public static class DistributableImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp.Distributable {
            public DistributableImpl(SchemaType sType) {
                super(sType);
            }
        }
    }
}
