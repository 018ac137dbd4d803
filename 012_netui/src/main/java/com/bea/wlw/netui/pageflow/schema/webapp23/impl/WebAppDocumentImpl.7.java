package com.bea.wlw.netui.pageflow.schema.webapp23.impl;
import com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * Typed view of a web-app deployment descriptor document. Every accessor below works on the shared
 * backing store and never caches values in fields, so a change made through one view is seen by
 * all others.
 */
public class WebAppDocumentImpl extends XmlComplexContentImpl implements WebAppDocument {
    /**
     * Bean for the root web-app element. Only the nested entry types are shown here, and each
     * follows the same get, xget, set, xset pattern.
     */
    public static class WebAppImpl extends XmlComplexContentImpl implements WebApp {

        /**
         * Bean for one resource-ref entry. Description and res-sharing-scope can be absent, so
         * they have isSet and unset methods. The other three elements have neither, so callers
         * cannot test for or remove them through this class.
         */
        public static class ResourceRefImpl extends XmlComplexContentImpl implements ResourceRef {
            /**
             * Every name uses the empty namespace, so these elements match only when they are
             * unqualified in the document. A namespaced descriptor would make every getter return
             * null.
             */
            private static final QName DESCRIPTION$0 = new QName("", "description");
            private static final QName RESREFNAME$2 = new QName("", "res-ref-name");
            private static final QName RESTYPE$4 = new QName("", "res-type");
            private static final QName RESAUTH$6 = new QName("", "res-auth");
            private static final QName RESSHARINGSCOPE$8 = new QName("", "res-sharing-scope");

            /**
             * The schema type comes from the binding's type system. Building this with a different
             * type would make the element casts below fail.
             */
            public ResourceRefImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Returns the text of the first description element, or null when there is none. A
             * null here means the element is missing, not that it is empty, because an empty
             * element gives an empty string.
             */
            public String getDescription() {
                // All accessors lock the store's monitor rather than this object. A check followed
                // by an add therefore cannot interleave with another thread using the same
                // document.
                synchronized (monitor()) {
                    // Fails fast if this bean's node has been removed from its document, instead
                    // of reading a detached store.
                    check_orphaned();
                    SimpleValue target = null;
                    // Index 0 means only the first matching element is read. Any later duplicates
                    // are ignored by every accessor in this class.
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Returns the live typed node, not a copy, so changes made through it go straight into
             * the document. Returns null when the element is absent.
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
             * Counts the elements instead of looking up index 0. This reports true even for an
             * empty description element.
             */
            public boolean isSetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(DESCRIPTION$0) != 0;
                }
            }

            /**
             * Create-or-update. It overwrites the first description if there is one and otherwise
             * adds a single new element, so repeated calls never create duplicates.
             */
            public void setDescription(String description) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                    // Without this lookup-then-add step, setting a missing element would hit a
                    // null target.
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(DESCRIPTION$0);
                    }
                    target.setStringValue(description);
                }
            }

            /**
             * Copies the value of the given typed node into the element here. The argument itself
             * is not attached to this document.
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
             * Removes only the first description element, so any duplicates stay in place.
             */
            public void unsetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(DESCRIPTION$0, 0);
                }
            }

            /**
             * Res-ref-name has no isSet method. A null return is the only sign that this element
             * is missing.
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

            public XmlString xgetResRefName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RESREFNAME$2, 0);
                    return target;
                }
            }

            /**
             * Same create-or-update rule as setDescription, applied to res-ref-name.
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
             * Returns the raw text with no check that it names a real class.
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

            public XmlString xgetResType() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RESTYPE$4, 0);
                    return target;
                }
            }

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
             * The value is returned exactly as stored and is not compared against any fixed set of
             * allowed values.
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

            public XmlString xgetResAuth() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RESAUTH$6, 0);
                    return target;
                }
            }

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
             * Optional element. Null means absent, and nothing here substitutes a default value.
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

            public XmlString xgetResSharingScope() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RESSHARINGSCOPE$8, 0);
                    return target;
                }
            }

            /**
             * Lets callers tell an absent res-sharing-scope apart from one that is present but
             * empty.
             */
            public boolean isSetResSharingScope() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(RESSHARINGSCOPE$8) != 0;
                }
            }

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
             * Removes the first res-sharing-scope element. After this, getResSharingScope returns
             * null unless a duplicate was present.
             */
            public void unsetResSharingScope() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(RESSHARINGSCOPE$8, 0);
                }
            }
        }

        /**
         * Bean for one resource-env-ref entry. Only description is optional here. The name and
         * type elements have no unset method, so once added they can be changed but not removed
         * through this class.
         */
        public static class ResourceEnvRefImpl extends XmlComplexContentImpl implements ResourceEnvRef {
            /**
             * These names repeat the ones in ResourceRefImpl. They are resolved per class, so
             * changing one class's name does not affect the other.
             */
            private static final QName DESCRIPTION$0 = new QName("", "description");
            private static final QName RESOURCEENVREFNAME$2 = new QName("", "resource-env-ref-name");
            private static final QName RESOURCEENVREFTYPE$4 = new QName("", "resource-env-ref-type");

            public ResourceEnvRefImpl(SchemaType sType) {
                super(sType);
            }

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

            public XmlString xgetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DESCRIPTION$0, 0);
                    return target;
                }
            }

            public boolean isSetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(DESCRIPTION$0) != 0;
                }
            }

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

            public void unsetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(DESCRIPTION$0, 0);
                }
            }

            /**
             * Returns null when the name element is missing. There is no isSet method for this
             * element.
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

            public XmlString xgetResourceEnvRefName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RESOURCEENVREFNAME$2, 0);
                    return target;
                }
            }

            /**
             * Adds the element on first use and then overwrites it in place on later calls.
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
             * The type is returned as raw text and is not checked against anything.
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

            public XmlString xgetResourceEnvRefType() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RESOURCEENVREFTYPE$4, 0);
                    return target;
                }
            }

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
         * Bean for one taglib entry. Both elements are required by this API, which offers no isSet
         * or unset for either.
         */
        public static class TaglibImpl extends XmlComplexContentImpl implements Taglib {
            private static final QName TAGLIBURI$0 = new QName("", "taglib-uri");
            private static final QName TAGLIBLOCATION$2 = new QName("", "taglib-location");

            public TaglibImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * The URI is returned exactly as written, with no normalising or resolving.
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

            public XmlString xgetTaglibUri() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(TAGLIBURI$0, 0);
                    return target;
                }
            }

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
             * The location is returned as raw text. Nothing here checks that it points at an
             * existing file.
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

            public XmlString xgetTaglibLocation() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(TAGLIBLOCATION$2, 0);
                    return target;
                }
            }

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
         * Bean for one error-page entry. Error-code and exception-type each have isSet and unset,
         * but this class does not make them exclusive. Setting one does not clear the other, so
         * both can be present at once.
         */
        public static class ErrorPageImpl extends XmlComplexContentImpl implements ErrorPage {
            private static final QName ERRORCODE$0 = new QName("", "error-code");
            private static final QName EXCEPTIONTYPE$2 = new QName("", "exception-type");
            private static final QName LOCATION$4 = new QName("", "location");

            public ErrorPageImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * The error code is kept as a string. Callers must parse it themselves and deal with
             * non-numeric text.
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

            public XmlString xgetErrorCode() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ERRORCODE$0, 0);
                    return target;
                }
            }

            public boolean isSetErrorCode() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(ERRORCODE$0) != 0;
                }
            }

            /**
             * Does not clear exception-type. To switch an entry from exception-based to
             * code-based, also call unsetExceptionType.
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
             * Removes only the first error-code element.
             */
            public void unsetErrorCode() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(ERRORCODE$0, 0);
                }
            }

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

            public XmlString xgetExceptionType() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(EXCEPTIONTYPE$2, 0);
                    return target;
                }
            }

            public boolean isSetExceptionType() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(EXCEPTIONTYPE$2) != 0;
                }
            }

            /**
             * Does not clear error-code. See setErrorCode.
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
             * Removes only the first exception-type element.
             */
            public void unsetExceptionType() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(EXCEPTIONTYPE$2, 0);
                }
            }

            /**
             * Location has no isSet method. A null return is the only sign that it is missing.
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

            public XmlString xgetLocation() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(LOCATION$4, 0);
                    return target;
                }
            }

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
    }
}
