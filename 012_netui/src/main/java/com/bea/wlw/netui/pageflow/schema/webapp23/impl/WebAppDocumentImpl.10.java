package com.bea.wlw.netui.pageflow.schema.webapp23.impl;

import com.bea.wlw.netui.pageflow.schema.webapp23.IconType;
import com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType;
import com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Typed view over a web-app document; every accessor reads and writes the underlying XML store, so
 * no field caches a value and changes made through another view of the same store show up here at
 * once.
 */
public class WebAppDocumentImpl extends XmlComplexContentImpl implements WebAppDocument {

    /**
     * Each nested Impl follows the same pattern: lock the store's monitor, call check_orphaned so
     * a node detached from its document fails fast instead of editing a tree nobody sees, then
     * find, add or remove children by QName.
     */
    public static class WebAppImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp {

        public static class FilterMappingImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp.FilterMapping {
            /**
             * These QNames use the empty namespace, so they match only unqualified child elements;
             * a document whose children carry a namespace will make every getter here return null.
             */
            private static final QName FILTERNAME$0 = new QName("", "filter-name");
            private static final QName URLPATTERN$2 = new QName("", "url-pattern");
            private static final QName SERVLETNAME$4 = new QName("", "servlet-name");

            public FilterMappingImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Returns null when the element is absent, so null means "not present" rather than an
             * empty string; an element that exists with no text is expected to yield "".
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
             * Returns the live store node, not a copy, so setting a value on the result edits the
             * document; null when the element is absent.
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
             * Find-then-add keeps at most one filter-name child written by this setter: the first
             * call creates it and later calls overwrite the same node instead of appending a
             * duplicate.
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
             * Same create-if-missing rule as setFilterName, but copies the XML value from the
             * argument into the stored node, so the caller's object is not attached to this tree.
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

            public XmlString xgetUrlPattern() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(URLPATTERN$2, 0);
                    return target;
                }
            }

            /**
             * The presence check counts children instead of reading the value, so an empty element
             * still reports as set.
             */
            public boolean isSetUrlPattern() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(URLPATTERN$2) != 0;
                }
            }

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
             * Removes only the first url-pattern child; if the document held several, the rest
             * remain and isSetUrlPattern stays true.
             */
            public void unsetUrlPattern() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(URLPATTERN$2, 0);
                }
            }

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

            public XmlString xgetServletName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(SERVLETNAME$4, 0);
                    return target;
                }
            }

            public boolean isSetServletName() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(SERVLETNAME$4) != 0;
                }
            }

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
             * Like unsetUrlPattern, this drops only index 0 of the servlet-name children.
             */
            public void unsetServletName() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(SERVLETNAME$4, 0);
                }
            }
        }

        /**
         * Filter keeps single optional children plus the repeating init-param list; the QName
         * suffix numbers follow declaration order and are not indexes into the store.
         */
        public static class FilterImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp.Filter {
            private static final QName ICON$0 = new QName("", "icon");
            private static final QName FILTERNAME$2 = new QName("", "filter-name");
            private static final QName DISPLAYNAME$4 = new QName("", "display-name");
            private static final QName DESCRIPTION$6 = new QName("", "description");
            private static final QName FILTERCLASS$8 = new QName("", "filter-class");
            private static final QName INITPARAM$10 = new QName("", "init-param");

            public FilterImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * The null check is redundant with returning target directly; either way an absent
             * icon yields null.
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

            public boolean isSetIcon() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(ICON$0) != 0;
                }
            }

            /**
             * Replaces the contents of the existing first icon or creates one, unlike addNewIcon,
             * which always appends another icon element.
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
             * Appends a fresh empty icon even when one exists, so repeated calls produce several
             * icon children; getIcon and setIcon then only see the first.
             */
            public IconType addNewIcon() {
                synchronized (monitor()) {
                    check_orphaned();
                    IconType target = null;
                    target = (IconType) get_store().add_element_user(ICON$0);
                    return target;
                }
            }

            public void unsetIcon() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(ICON$0, 0);
                }
            }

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

            public XmlString xgetFilterName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(FILTERNAME$2, 0);
                    return target;
                }
            }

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

            public XmlString xgetDisplayName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DISPLAYNAME$4, 0);
                    return target;
                }
            }

            public boolean isSetDisplayName() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(DISPLAYNAME$4) != 0;
                }
            }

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

            public void unsetDisplayName() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(DISPLAYNAME$4, 0);
                }
            }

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

            public XmlString xgetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DESCRIPTION$6, 0);
                    return target;
                }
            }

            public boolean isSetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(DESCRIPTION$6) != 0;
                }
            }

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

            public void unsetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(DESCRIPTION$6, 0);
                }
            }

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

            public XmlString xgetFilterClass() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(FILTERCLASS$8, 0);
                    return target;
                }
            }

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
             * Snapshot of the init-param children in document order; the array is new on every
             * call, but its elements are live nodes, so editing them edits the document while
             * adding or removing entries does not change the array.
             */
            public InitParamType[] getInitParamArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    List targetList = new ArrayList();
                    get_store().find_all_element_users(INITPARAM$10, targetList);
                    // Sizing the array from the list makes toArray fill it in place; an absent
                    // list gives a zero-length array, never null.
                    InitParamType[] result = new InitParamType[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }

            /**
             * Valid indexes run from 0 to sizeOfInitParamArray() minus 1; any other index makes
             * the store lookup return null, which is turned into IndexOutOfBoundsException here.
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

            public int sizeOfInitParamArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(INITPARAM$10);
                }
            }

            /**
             * Delegates to arraySetterHelper so the whole init-param list takes the contents of
             * the given array, in that order.
             */
            public void setInitParamArray(InitParamType[] initParamArray) {
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(initParamArray, INITPARAM$10);
                }
            }

            /**
             * Overwrites the entry at i in place, so the position and count stay unchanged; it
             * never grows the list, and a missing index throws IndexOutOfBoundsException.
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
             * Inserts a new empty init-param before position i and shifts later entries up by one;
             * for example inserting at 1 into a list of 3 gives 4 entries, and the old entry 1
             * moves to 2.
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
             * Always appends at the end, so the new entry's index equals the size before the call.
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
             * Removing index i shifts later entries down, so callers that remove several entries
             * in a loop should go from the highest index down.
             */
            public void removeInitParam(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(INITPARAM$10, i);
                }
            }
        }

        /**
         * Context parameter pairs a required name and value with an optional description; only the
         * description has isSet and unset methods because the other two are written through set
         * but never removed.
         */
        public static class ContextParamImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp.ContextParam {
            private static final QName PARAMNAME$0 = new QName("", "param-name");
            private static final QName PARAMVALUE$2 = new QName("", "param-value");
            private static final QName DESCRIPTION$4 = new QName("", "description");

            public ContextParamImpl(SchemaType sType) {
                super(sType);
            }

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

            public XmlString xgetParamName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(PARAMNAME$0, 0);
                    return target;
                }
            }

            /**
             * Setting the name or value creates the element on first use, so a freshly added
             * context-param has neither child until one of these setters runs.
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

            public XmlString xgetParamValue() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(PARAMVALUE$2, 0);
                    return target;
                }
            }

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

            public XmlString xgetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DESCRIPTION$4, 0);
                    return target;
                }
            }

            public boolean isSetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(DESCRIPTION$4) != 0;
                }
            }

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
             * Removes the first description child only.
             */
            public void unsetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(DESCRIPTION$4, 0);
                }
            }
        }

        /**
         * Marker element with no content; its presence alone carries the meaning, so it has no
         * accessors beyond the constructor.
         */
        public static class DistributableImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp.Distributable {
            public DistributableImpl(SchemaType sType) {
                super(sType);
            }
        }
    }
}
