package com.bea.wlw.netui.pageflow.schema.webapp23.impl;
import com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;

import javax.xml.namespace.QName;

/**
 * Typed view over a web-app XML document. Every accessor locks the store's monitor and calls
 * check_orphaned before it touches the store.
 */
public class WebAppDocumentImpl extends XmlComplexContentImpl implements WebAppDocument {

    /**
     * An XML web-app (no namespace).
     *
     * This is a complex type.
     */
    public static class WebAppImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp {

        /**
         * An XML security-constraint (no namespace).
         *
         * This is a complex type.
         */
        public static class SecurityConstraintImpl extends XmlComplexContentImpl
                implements WebAppDocument.WebApp.SecurityConstraint {

            /**
             * An XML user-data-constraint (no namespace).
             *
             * This is a complex type.
             */
            public static class UserDataConstraintImpl extends XmlComplexContentImpl
                    implements WebAppDocument.WebApp.SecurityConstraint.UserDataConstraint {
                /**
                 * Element names use the empty namespace URI, so they match only unqualified child
                 * elements; a "description" element in any namespace will not be found.
                 */
                private static final QName DESCRIPTION$0 = new QName("", "description");
                private static final QName TRANSPORTGUARANTEE$2 = new QName("", "transport-guarantee");

                public UserDataConstraintImpl(SchemaType sType) {
                    super(sType);
                }

                /**
                 * Gets the "description" element
                 */
                public String getDescription() {
                    // All access to the store happens inside the monitor. A set call first looks
                    // for the element and then adds it if missing, so without the lock two threads
                    // could each add a copy.
                    synchronized (monitor()) {
                        // This check runs before the store is used, so an accessor on a node that
                        // is no longer in a document fails here instead of reading from a detached
                        // store.
                        check_orphaned();
                        SimpleValue target = null;
                        // Only index 0 is read. If the document holds extra description elements,
                        // this method ignores them.
                        target = (SimpleValue)get_store().find_element_user(DESCRIPTION$0, 0);
                        // An absent element reads as null, not as an empty string. This lets a
                        // caller tell "missing" apart from "present but empty".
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
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        // Unlike the String getter, this returns null directly when the element is
                        // missing. Callers must check for null before using the result.
                        target = (com.bea.xml.XmlString)get_store().find_element_user(DESCRIPTION$0, 0);
                        return target;
                    }
                }

                /**
                 * True if has "description" element
                 */
                public boolean isSetDescription() {
                    synchronized (monitor()) {
                        check_orphaned();
                        // Uses the count rather than a null check, so an element that is present
                        // but empty still counts as set.
                        return get_store().count_elements(DESCRIPTION$0) != 0;
                    }
                }

                /**
                 * Sets the "description" element
                 */
                public void setDescription(String description) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // A set call reuses the first existing element and creates one only when
                        // none exists. Repeated calls therefore never add a second description.
                        target = (SimpleValue)get_store().find_element_user(DESCRIPTION$0, 0);
                        if (target == null) {
                            target =
                                    (SimpleValue)get_store().add_element_user(DESCRIPTION$0);
                        }
                        // Passing null still leaves the element in the tree, because it was
                        // created above. Use unsetDescription to remove it.
                        target.setStringValue(description);
                    }
                }

                /**
                 * Sets (as xml) the "description" element
                 */
                public void xsetDescription(com.bea.xml.XmlString description) {
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(DESCRIPTION$0, 0);
                        if (target == null) {
                            target = (com.bea.xml.XmlString)get_store().add_element_user(DESCRIPTION$0);
                        }
                        // Copies the value of the given XmlString into the element owned by this
                        // store. The argument itself is not attached.
                        target.set(description);
                    }
                }

                /**
                 * Unsets the "description" element
                 */
                public void unsetDescription() {
                    synchronized (monitor()) {
                        check_orphaned();
                        // Removes only the first description element.
                        get_store().remove_element(DESCRIPTION$0, 0);
                    }
                }

                /**
                 * Gets the "transport-guarantee" element
                 */
                public String getTransportGuarantee() {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // Follows the same rules as getDescription: only index 0 is read, and an
                        // absent element yields null.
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
                    // transport-guarantee has no unset method, so once this creates the element it
                    // can only be changed, not removed, through this class.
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
                private static final QName DESCRIPTION$0 = new QName("", "description");
                private static final QName ROLENAME$2 = new QName("", "role-name");

                public AuthConstraintImpl(SchemaType sType) {
                    super(sType);
                }

                /**
                 * Gets the "description" element
                 */
                public String getDescription() {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // Only the first description element is read. An absent element returns
                        // null.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(DESCRIPTION$0) != 0;
                    }
                }

                /**
                 * Sets the "description" element
                 */
                public void setDescription(String description) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // The method finds the element and adds it only if it is missing, which
                        // keeps at most one description.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        // Removes only the first description element.
                        get_store().remove_element(DESCRIPTION$0, 0);
                    }
                }

                /**
                 * Gets array of all "role-name" elements
                 */
                public String[] getRoleNameArray() {
                    synchronized (monitor()) {
                        check_orphaned();
                        // The returned array is a snapshot built from the store at call time. With
                        // no role-name elements it is empty, never null.
                        java.util.List targetList = new java.util.ArrayList();
                        get_store().find_all_element_users(ROLENAME$2, targetList);
                        String[] result = new String[targetList.size()];
                        int i = 0, len = targetList.size();
                        for (; i < len; i++) {
                            // Each entry holds the element's string value. Writes to the array do
                            // not change the document.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(ROLENAME$2, i);
                        // Indexed access never creates an element. An index at or past the count
                        // throws IndexOutOfBoundsException; for example, with 2 role-names, index
                        // 2 throws.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        // The array holds the live XmlString nodes, so setting a value on an entry
                        // changes the document. Its length equals sizeOfRoleNameArray at the time
                        // of the call.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        // For an index with no matching element, the store returns null and this
                        // method throws rather than returning null, unlike the single-value xget
                        // methods.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(ROLENAME$2);
                    }
                }

                /**
                 * Sets array of all "role-name" element
                 */
                public void setRoleNameArray(String[] roleNameArray) {
                    synchronized (monitor()) {
                        check_orphaned();
                        // Replaces the whole role-name list with the given values in order.
                        // arraySetterHelper does the add and remove work.
                        arraySetterHelper(roleNameArray, ROLENAME$2);
                    }
                }

                /**
                 * Sets ith "role-name" element
                 */
                public void setRoleNameArray(int i, String roleName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // Only overwrites an existing element. To grow the list, use
                        // insertRoleName or addRoleName.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        // Replaces the whole role-name list with the values of the given XmlString
                        // array.
                        arraySetterHelper(roleNameArray, ROLENAME$2);
                    }
                }

                /**
                 * Sets (as xml) ith "role-name" element
                 */
                public void xsetRoleNameArray(int i, com.bea.xml.XmlString roleName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        // Throws rather than appending when the index is past the end.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // Inserts a new element at position i, shifting later role-names up by
                        // one. For example, inserting at 0 into [a, b] gives [x, a, b].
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
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // Always appends a new element, even if an equal role-name already exists;
                        // duplicates are kept.
                        target = (SimpleValue)get_store().add_element_user(ROLENAME$2);
                        target.setStringValue(roleName);
                    }
                }

                /**
                 * Removes the ith "role-name" element
                 */
                public void removeRoleName(int i) {
                    synchronized (monitor()) {
                        check_orphaned();
                        // Later role-name elements move down one index after the removal.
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
                private static final QName WEBRESOURCENAME$0 = new QName("", "web-resource-name");
                private static final QName DESCRIPTION$2 = new QName("", "description");
                private static final QName URLPATTERN$4 = new QName("", "url-pattern");
                private static final QName HTTPMETHOD$6 = new QName("", "http-method");

                public WebResourceCollectionImpl(SchemaType sType) {
                    super(sType);
                }

                /**
                 * Gets the "web-resource-name" element
                 */
                public String getWebResourceName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // web-resource-name has no isSet or unset method. An absent element reads
                        // as null.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // Reuses the existing element or creates one, so there is at most one
                        // web-resource-name.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // The same description rules apply here: only index 0 is read, and an
                        // absent element gives null.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(DESCRIPTION$2) != 0;
                    }
                }

                /**
                 * Sets the "description" element
                 */
                public void setDescription(String description) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // The method finds the element and adds it only if missing, which keeps at
                        // most one description.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        // Removes only the first description element.
                        get_store().remove_element(DESCRIPTION$2, 0);
                    }
                }

                /**
                 * Gets array of all "url-pattern" elements
                 */
                public String[] getUrlPatternArray() {
                    synchronized (monitor()) {
                        check_orphaned();
                        // A snapshot of string values in document order. With no url-pattern
                        // elements it is an empty array.
                        java.util.List targetList = new java.util.ArrayList();
                        get_store().find_all_element_users(URLPATTERN$4, targetList);
                        String[] result = new String[targetList.size()];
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
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // An index past the end throws IndexOutOfBoundsException instead of
                        // returning null.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        // The array holds the live XmlString nodes for each url-pattern.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(URLPATTERN$4);
                    }
                }

                /**
                 * Sets array of all "url-pattern" element
                 */
                public void setUrlPatternArray(String[] urlPatternArray) {
                    synchronized (monitor()) {
                        check_orphaned();
                        // Replaces every url-pattern with the given values in order.
                        arraySetterHelper(urlPatternArray, URLPATTERN$4);
                    }
                }

                /**
                 * Sets ith "url-pattern" element
                 */
                public void setUrlPatternArray(int i, String urlPattern) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // Only overwrites an existing element and never appends.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        arraySetterHelper(urlPatternArray, URLPATTERN$4);
                    }
                }

                /**
                 * Sets (as xml) ith "url-pattern" element
                 */
                public void xsetUrlPatternArray(int i, com.bea.xml.XmlString urlPattern) {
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
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // Shifts later url-pattern elements up by one position.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // Always appends; duplicate patterns are kept as given.
                        target = (SimpleValue)get_store().add_element_user(URLPATTERN$4);
                        target.setStringValue(urlPattern);
                    }
                }

                /**
                 * Removes the ith "url-pattern" element
                 */
                public void removeUrlPattern(int i) {
                    synchronized (monitor()) {
                        check_orphaned();
                        // Later url-pattern elements move down one index after the removal.
                        get_store().remove_element(URLPATTERN$4, i);
                    }
                }

                /**
                 * Gets array of all "http-method" elements
                 */
                public String[] getHttpMethodArray() {
                    synchronized (monitor()) {
                        check_orphaned();
                        // A snapshot of http-method values in document order, or an empty array
                        // when there are none.
                        java.util.List targetList = new java.util.ArrayList();
                        get_store().find_all_element_users(HTTPMETHOD$6, targetList);
                        String[] result = new String[targetList.size()];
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
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // An index past the end throws IndexOutOfBoundsException.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        // The array holds the live XmlString nodes for each http-method.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(HTTPMETHOD$6);
                    }
                }

                /**
                 * Sets array of all "http-method" element
                 */
                public void setHttpMethodArray(String[] httpMethodArray) {
                    synchronized (monitor()) {
                        check_orphaned();
                        // Replaces the whole http-method list with the given values in order.
                        arraySetterHelper(httpMethodArray, HTTPMETHOD$6);
                    }
                }

                /**
                 * Sets ith "http-method" element
                 */
                public void setHttpMethodArray(int i, String httpMethod) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // Only overwrites an existing element and never appends.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        arraySetterHelper(httpMethodArray, HTTPMETHOD$6);
                    }
                }

                /**
                 * Sets (as xml) ith "http-method" element
                 */
                public void xsetHttpMethodArray(int i, com.bea.xml.XmlString httpMethod) {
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
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // Shifts later http-method elements up by one position.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // Always appends; duplicate methods are kept.
                        target = (SimpleValue)get_store().add_element_user(HTTPMETHOD$6);
                        target.setStringValue(httpMethod);
                    }
                }

                /**
                 * Removes the ith "http-method" element
                 */
                public void removeHttpMethod(int i) {
                    synchronized (monitor()) {
                        check_orphaned();
                        // Later http-method elements move down one index after the removal.
                        get_store().remove_element(HTTPMETHOD$6, i);
                    }
                }
            }
        }
    }
}
