package com.bea.wlw.netui.pageflow.schema.webapp23.impl;
import com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

public class WebAppDocumentImpl extends XmlComplexContentImpl implements WebAppDocument {

    /**
     * Bean for the web-app root element. Its nested classes each wrap one child element kind and
     * hold no state of their own; every value lives in the shared store reached through
     * get_store().
     */
    public static class WebAppImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp {

        /**
         * One ejb-ref entry. Description and ejb-link are the only children here with isSet and
         * unset methods; ejb-ref-name, ejb-ref-type, home and remote have no unset, so once
         * created they can only be overwritten.
         */
        public static class EjbRefImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp.EjbRef {

            /**
             * All element names use the empty namespace, so lookups only match unqualified
             * elements. A document whose children carry a namespace reads as if every field were
             * absent.
             */
            private static final QName DESCRIPTION$0 = new QName("", "description");
            private static final QName EJBREFNAME$2 = new QName("", "ejb-ref-name");
            private static final QName EJBREFTYPE$4 = new QName("", "ejb-ref-type");
            private static final QName HOME$6 = new QName("", "home");
            private static final QName REMOTE$8 = new QName("", "remote");
            private static final QName EJBLINK$10 = new QName("", "ejb-link");

            /**
             * The schema type is passed straight to the base class. Instances are built for that
             * type, not configured after construction.
             */
            public EjbRefImpl(SchemaType sType) {
                super(sType);
            }

            public String getDescription() {
                // Every accessor takes the monitor before check_orphaned(). The orphan check and
                // the store access then happen under one lock, so no other thread can detach or
                // edit the node between them. Keep this order in any new accessor.
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // Index 0 reads only the first description child. If a parsed document holds
                    // duplicates, the later ones are never seen or changed through this bean.
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                    // An absent element yields null, not an empty string. Callers must tell
                    // "missing" apart from "present but empty".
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
                    // Returns the typed element found in the store, or null when the element is
                    // absent. Unlike the setter, this never creates an element.
                    return target;
                }
            }

            public boolean isSetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    // Presence counts every matching child, so the result is true even when the
                    // only description is empty text.
                    return get_store().count_elements(DESCRIPTION$0) != 0;
                }
            }

            public void setDescription(String description) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // The setter looks up first and adds only on a miss. Calling it twice leaves
                    // one element with the newer value instead of appending a second. For example,
                    // setting "a" then "b" gives one description holding "b".
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null) {
                        // The element is added only when none exists. The new element's position
                        // among its siblings depends on the store, not on this method.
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
                    // The argument's value is applied to the element already held in the store.
                    // The store keeps its own element rather than the object passed in.
                    target.set(description);
                }
            }

            public void unsetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    // Removes only the first description. Duplicates past index 0 remain, so
                    // isSetDescription can still be true afterward.
                    get_store().remove_element(DESCRIPTION$0, 0);
                }
            }

            public String getEjbRefName() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // The same index-0 read applies: only the first ejb-ref-name is returned.
                    target = (SimpleValue) get_store().find_element_user(EJBREFNAME$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            public XmlString xgetEjbRefName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(EJBREFNAME$2, 0);
                    return target;
                }
            }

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

            public XmlString xgetEjbRefType() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(EJBREFTYPE$4, 0);
                    return target;
                }
            }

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

            public XmlString xgetHome() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(HOME$6, 0);
                    return target;
                }
            }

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

            public XmlString xgetRemote() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(REMOTE$8, 0);
                    return target;
                }
            }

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

            public XmlString xgetEjbLink() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(EJBLINK$10, 0);
                    return target;
                }
            }

            /**
             * ejb-link is the second optional child of this type, with the same count-based
             * presence test as description.
             */
            public boolean isSetEjbLink() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(EJBLINK$10) != 0;
                }
            }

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

            public void unsetEjbLink() {
                synchronized (monitor()) {
                    check_orphaned();
                    // Only the first ejb-link is removed; any later duplicates stay in the store.
                    get_store().remove_element(EJBLINK$10, 0);
                }
            }
        }

        /**
         * One env-entry. Description and env-entry-value can be tested and removed; env-entry-name
         * and env-entry-type cannot be unset.
         */
        public static class EnvEntryImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp.EnvEntry {

            private static final QName DESCRIPTION$0 = new QName("", "description");
            private static final QName ENVENTRYNAME$2 = new QName("", "env-entry-name");
            private static final QName ENVENTRYVALUE$4 = new QName("", "env-entry-value");
            private static final QName ENVENTRYTYPE$6 = new QName("", "env-entry-type");

            /**
             * The constructor only forwards the schema type; the entry starts with whatever
             * children its store already holds.
             */
            public EnvEntryImpl(SchemaType sType) {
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

            public XmlString xgetEnvEntryName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ENVENTRYNAME$2, 0);
                    return target;
                }
            }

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

            public String getEnvEntryValue() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // The value is returned as raw text. Nothing here checks it against
                    // env-entry-type; that pairing is left to the caller.
                    target = (SimpleValue) get_store().find_element_user(ENVENTRYVALUE$4, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            public XmlString xgetEnvEntryValue() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ENVENTRYVALUE$4, 0);
                    return target;
                }
            }

            public boolean isSetEnvEntryValue() {
                synchronized (monitor()) {
                    check_orphaned();
                    // A true result only says the element exists; the element's text may still be
                    // empty.
                    return get_store().count_elements(ENVENTRYVALUE$4) != 0;
                }
            }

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

            public void unsetEnvEntryValue() {
                synchronized (monitor()) {
                    check_orphaned();
                    // Only the first env-entry-value is removed. The type and name are left in
                    // place, so the entry keeps its type with no value.
                    get_store().remove_element(ENVENTRYVALUE$4, 0);
                }
            }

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

            public XmlString xgetEnvEntryType() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ENVENTRYTYPE$6, 0);
                    return target;
                }
            }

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
         * One security-role. role-name is always settable but never removable; only the
         * description can be unset.
         */
        public static class SecurityRoleImpl extends XmlComplexContentImpl implements WebAppDocument.WebApp.SecurityRole {

            private static final QName DESCRIPTION$0 = new QName("", "description");
            private static final QName ROLENAME$2 = new QName("", "role-name");

            /**
             * The constructor forwards the schema type and adds no children of its own, so a new
             * role has no role-name until one is set.
             */
            public SecurityRoleImpl(SchemaType sType) {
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
                    // Only index 0 is removed, as in the other unset methods.
                    get_store().remove_element(DESCRIPTION$0, 0);
                }
            }

            public String getRoleName() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // The first role-name wins. Duplicate role-name children in parsed input are
                    // ignored by this getter and left untouched by the setter.
                    target = (SimpleValue) get_store().find_element_user(ROLENAME$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            public XmlString xgetRoleName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ROLENAME$2, 0);
                    return target;
                }
            }

            public void setRoleName(String roleName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(ROLENAME$2, 0);
                    // Find-or-add keeps one role-name per role when the bean itself does the
                    // writing.
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(ROLENAME$2);
                    }
                    target.setStringValue(roleName);
                }
            }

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
}
