package com.bea.wlw.netui.pageflow.schema.webapp23.impl;

import com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType;
import com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/*
 * Nested implementations for the web-app servlet, security role reference,
 * run-as, and listener elements, with their accessors and setters.
 */
public class WebAppDocumentImpl extends XmlComplexContentImpl implements WebAppDocument {

    public static class WebAppImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp {

        public static class ServletImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp.Servlet {
            private static final QName INITPARAM$12 = new QName("", "init-param");
            private static final QName LOADONSTARTUP$14 = new QName("", "load-on-startup");
            private static final QName RUNAS$16 = new QName("", "run-as");
            private static final QName SECURITYROLEREF$18 = new QName("", "security-role-ref");

            /**
             * Gets array of all "init-param" elements
             */
            @SuppressWarnings("unchecked")
			public InitParamType[] getInitParamArray() {
                // All store access happens under monitor() so reads and edits of this element see
                // a consistent tree; check_orphaned() fails fast if this object has been detached
                // from its document.
                synchronized (monitor()) {
                    check_orphaned();
                    List targetList = new ArrayList();
                    get_store().find_all_element_users(INITPARAM$12, targetList);
                    // The result array is sized from the list just filled, so an element with no
                    // "init-param" children yields a zero-length array, never null.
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
                synchronized (monitor()) {
                    check_orphaned();
                    // find_element_user returns null when fewer than i+1 "init-param" children
                    // exist, including for a negative i; that null is turned into an
                    // IndexOutOfBoundsException rather than returned.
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
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(INITPARAM$12);
                }
            }

            /**
             * Sets array of all "init-param" element
             */
            public void setInitParamArray(com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType[] initParamArray) {
                synchronized (monitor()) {
                    check_orphaned();
                    // arraySetterHelper replaces the whole run of "init-param" children with the
                    // given array, so passing an empty array leaves none.
                    arraySetterHelper(initParamArray, INITPARAM$12);
                }
            }

            /**
             * Sets ith "init-param" element
             */
            @SuppressWarnings({"unused", "unchecked"})
			public void setInitParamArray(int i, InitParamType initParam) {
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType target = null;
                    // The indexed setter only overwrites an existing child; unlike the
                    // single-element setters it never appends, so i must be below
                    // sizeOfInitParamArray().
                    target = (com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType) get_store().find_element_user(INITPARAM$12, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    // set copies the argument's content into the child already in the tree; the
                    // argument itself is not attached, and later edits to it do not show up here.
                    target.set(initParam);
                }
            }

            /**
             * Inserts and returns a new empty value (as xml) as the ith "init-param" element
             */
            @SuppressWarnings({"unused", "unchecked"})
			public InitParamType insertNewInitParam(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType target = null;
                    // The new child takes position i and pushes later "init-param" children one
                    // place on, so indexes held by callers shift by one.
                    target = (com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType) get_store().insert_element_user(INITPARAM$12, i);
                    return target;
                }
            }

            /**
             * Appends and returns a new empty value (as xml) as the last "init-param" element
             */
            @SuppressWarnings({"unused", "unchecked"})
			public com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType addNewInitParam() {
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType target = null;
                    // The appended child is empty; callers fill it through the returned object,
                    // which stays live inside this document.
                    target = (com.bea.wlw.netui.pageflow.schema.webapp23.InitParamType) get_store().add_element_user(INITPARAM$12);
                    return target;
                }
            }

            /**
             * Removes the ith "init-param" element
             */
            @SuppressWarnings("unused")
			public void removeInitParam(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    // Later "init-param" children move down one place after removal, so removing
                    // several by index should go from the highest index down.
                    get_store().remove_element(INITPARAM$12, i);
                }
            }

            /**
             * Gets the "load-on-startup" element
             */
            @SuppressWarnings("unused")
			public java.lang.String getLoadOnStartup() {
                SimpleValue target = null;
                synchronized (monitor()) {
                    check_orphaned();
                    // Only the first "load-on-startup" child is read; with none present the getter
                    // returns null rather than an empty string, so callers can tell absent from
                    // blank.
                    target = (SimpleValue) get_store().find_element_user(LOADONSTARTUP$14, 0);
                    if (target == null) return null;
                    // The value is handed back as a string, unparsed; no number check is done
                    // here.
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "load-on-startup" element
             */
            @SuppressWarnings("unused")
			public XmlString xgetLoadOnStartup() {
                XmlString target = null;
                synchronized (monitor()) {
                    check_orphaned();
                    // Unlike getLoadOnStartup, this returns the live typed node, or null when
                    // absent; edits through it change the document directly.
                    target = (XmlString) get_store().find_element_user(LOADONSTARTUP$14, 0);
                    return target;
                }
            }

            /**
             * True if has "load-on-startup" element
             */
            @SuppressWarnings("unused")
			public boolean isSetLoadOnStartup() {
                synchronized (monitor()) {
                    check_orphaned();
                    // Presence is judged by element count alone, so an empty "load-on-startup"
                    // element still counts as set.
                    return get_store().count_elements(LOADONSTARTUP$14) != 0;
                }
            }

            /**
             * Sets the "load-on-startup" element
             */
            @SuppressWarnings("unused")
			public void setLoadOnStartup(java.lang.String loadOnStartup) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // Find-or-create keeps at most one "load-on-startup" child: an existing one is
                    // overwritten, otherwise one is appended at the end.
                    target = (SimpleValue) get_store().find_element_user(LOADONSTARTUP$14, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(LOADONSTARTUP$14);
                    }
                    // The string is stored as given; whether a null here clears the text depends
                    // on the store's SimpleValue handling.
                    target.setStringValue(loadOnStartup);
                }
            }

            /**
             * Sets (as xml) the "load-on-startup" element
             */
            @SuppressWarnings("unused")
			public void xsetLoadOnStartup(XmlString loadOnStartup) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    // Same find-or-create rule as setLoadOnStartup, but the typed value is copied
                    // in with set so its XML form is kept.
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
                synchronized (monitor()) {
                    check_orphaned();
                    // Removes index 0 only, so this acts on the first "load-on-startup" child.
                    get_store().remove_element(LOADONSTARTUP$14, 0);
                }
            }

            /**
             * Gets the "run-as" element
             */
            @SuppressWarnings("unused")
			public com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.RunAs getRunAs() {
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.RunAs target = null;
                    // Returns the live first "run-as" child, or null when absent; the explicit
                    // null check adds nothing beyond what the store returned.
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
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.RunAs target = null;
                    // The existing "run-as" child is reused when present so repeated calls never
                    // add a second one.
                    target = (com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.RunAs) get_store().find_element_user(RUNAS$16, 0);
                    if (target == null) {
                        target = (com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.RunAs) get_store().add_element_user(RUNAS$16);
                    }
                    // Content of runAs is copied into the child in this tree; the passed object
                    // stays separate.
                    target.set(runAs);
                }
            }

            /**
             * Appends and returns a new empty "run-as" element
             */
            @SuppressWarnings({"unused", "unchecked"})
			public com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.RunAs addNewRunAs() {
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.RunAs target = null;
                    // This appends without first looking for an existing "run-as", so calling it
                    // when isSetRunAs() is true leaves two such children and the single-value
                    // accessors only see the first.
                    target = (com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.RunAs) get_store().add_element_user(RUNAS$16);
                    return target;
                }
            }

            /**
             * Unsets the "run-as" element
             */
            @SuppressWarnings("unused")
			public void unsetRunAs() {
                synchronized (monitor()) {
                    check_orphaned();
                    // Only the first "run-as" child is removed.
                    get_store().remove_element(RUNAS$16, 0);
                }
            }

            /**
             * Gets array of all "security-role-ref" elements
             */
            @SuppressWarnings("unchecked")
			public com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef[] getSecurityRoleRefArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    List targetList = new ArrayList();
                    get_store().find_all_element_users(SECURITYROLEREF$18, targetList);
                    // As with init-param, no matching children gives a zero-length array.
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
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef target = null;
                    // A missing ith "security-role-ref" becomes IndexOutOfBoundsException, so
                    // valid indexes run from 0 to sizeOfSecurityRoleRefArray() minus one.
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
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(SECURITYROLEREF$18);
                }
            }

            /**
             * Sets array of all "security-role-ref" element
             */
            public void setSecurityRoleRefArray(com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef[] securityRoleRefArray) {
                synchronized (monitor()) {
                    check_orphaned();
                    // Replaces every "security-role-ref" child with the contents of the given
                    // array, in order.
                    arraySetterHelper(securityRoleRefArray, SECURITYROLEREF$18);
                }
            }

            /**
             * Sets ith "security-role-ref" element
             */
            @SuppressWarnings({"unused", "unchecked"})
			public void setSecurityRoleRefArray(int i, com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef securityRoleRef) {
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef target = null;
                    // The indexed setter only overwrites; it never grows the list.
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
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef target = null;
                    // Inserting at i shifts the existing ith and later "security-role-ref"
                    // children up by one.
                    target = (com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef) get_store().insert_element_user(SECURITYROLEREF$18, i);
                    return target;
                }
            }

            /**
             * Appends and returns a new empty value (as xml) as the last "security-role-ref" element
             */
            @SuppressWarnings({"unused", "unchecked"})
			public com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument.WebApp.Servlet.SecurityRoleRef addNewSecurityRoleRef() {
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
                synchronized (monitor()) {
                    check_orphaned();
                    // Later "security-role-ref" children move down one index after this removal.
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
                 * Names use the empty namespace, so these only match unqualified child elements.
                 */
                private static final QName DESCRIPTION$0 = new QName("", "description");
                private static final QName ROLENAME$2 = new QName("", "role-name");
                private static final QName ROLELINK$4 = new QName("", "role-link");

                /**
                 * The schema type is passed straight to the base class, which builds the store
                 * behind get_store().
                 */
                public SecurityRoleRefImpl(SchemaType sType) {
                    super(sType);
                }

                /**
                 * Gets the "description" element
                 */
                @SuppressWarnings("unused")
				public java.lang.String getDescription() {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                        // Null means no "description" child, distinct from an empty description.
                        if (target == null) return null;
                        return target.getStringValue();
                    }
                }

                /**
                 * Gets (as xml) the "description" element
                 */
                @SuppressWarnings("unused")
				public XmlString xgetDescription() {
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
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                        // Find-or-create keeps a single "description" child; the first is
                        // overwritten if one exists.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_element_user(ROLENAME$2, 0);
                        // Null means no "role-name" child; there is no isSet or unset accessor for
                        // it here, so this class offers no way to remove it.
                        if (target == null) return null;
                        return target.getStringValue();
                    }
                }

                /**
                 * Gets (as xml) the "role-name" element
                 */
                @SuppressWarnings("unused")
				public XmlString xgetRoleName() {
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
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_element_user(ROLENAME$2, 0);
                        // Find-or-create: an existing first "role-name" is overwritten, otherwise
                        // one is appended after any current children.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // Null means no "role-link" child, which isSetRoleLink reports as false.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // Find-or-create keeps one "role-link"; unsetRoleLink removes it again.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        // Only the first "role-link" child, index 0, is removed.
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
                 * Same element names as the security-role-ref class, kept as separate constants
                 * because each class looks them up in its own store.
                 */
                private static final QName DESCRIPTION$0 = new QName("", "description");
                private static final QName ROLENAME$2 = new QName("", "role-name");

                /**
                 * The schema type is handed straight to the base class.
                 */
                public RunAsImpl(SchemaType sType) {
                    super(sType);
                }

                /**
                 * Gets the "description" element
                 */
                @SuppressWarnings("unused")
				public java.lang.String getDescription() {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                        // Null means no "description" child under this "run-as".
                        if (target == null) return null;
                        return target.getStringValue();
                    }
                }

                /**
                 * Gets (as xml) the "description" element
                 */
                @SuppressWarnings("unused")
				public XmlString xgetDescription() {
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
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                        // Find-or-create keeps a single "description" child.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        // Null means no "role-name"; as in the security-role-ref class,
                        // "role-name" here has no unset accessor.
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
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_element_user(ROLENAME$2, 0);
                        // An existing "role-name" is overwritten; otherwise one is appended.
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

        public static class ListenerImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp.Listener {
            /**
             * Unqualified name in the empty namespace, matching only "listener-class" children
             * without a prefix.
             */
            private static final QName LISTENERCLASS$0 = new QName("", "listener-class");

            /**
             * The schema type is handed straight to the base class.
             */
            public ListenerImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Gets the "listener-class" element
             */
            @SuppressWarnings("unused")
			public java.lang.String getListenerClass() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(LISTENERCLASS$0, 0);
                    // Returns null when there is no "listener-class" child; the class name is
                    // returned as text and not loaded or checked here.
                    if (target == null) return null;
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "listener-class" element
             */
            @SuppressWarnings("unused")
			public XmlString xgetListenerClass() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(LISTENERCLASS$0, 0);
                    // Live typed node or null; edits through it change the document.
                    return target;
                }
            }

            /**
             * Sets the "listener-class" element
             */
            @SuppressWarnings("unused")
			public void setListenerClass(java.lang.String listenerClass) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // Find-or-create keeps one "listener-class" child, and no unset accessor
                    // exists to remove it.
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
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    // Same find-or-create rule, copying the typed value in with set.
                    target = (XmlString) get_store().find_element_user(LISTENERCLASS$0, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(LISTENERCLASS$0);
                    }
                    target.set(listenerClass);
                }
            }
        }
    }
}
