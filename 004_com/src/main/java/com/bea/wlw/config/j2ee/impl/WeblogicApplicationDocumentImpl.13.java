package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.WeblogicApplicationDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * XmlBeans-style binding for the weblogic-application document; every accessor locks the shared
 * monitor() and calls check_orphaned() before touching the store, so a detached node fails before
 * any read or write.
 */
public class WeblogicApplicationDocumentImpl extends XmlComplexContentImpl implements WeblogicApplicationDocument {

    /**
     * Holds the Startup and Shutdown child bindings; each reads and writes its child elements
     * through the underlying store by QName.
     */
    public static class WeblogicApplicationImpl extends XmlComplexContentImpl
            implements WeblogicApplicationDocument.WeblogicApplication {

        /**
         * Binding for a startup element: startup-class is always set or read as a single element,
         * while startup-uri can be absent and is tested with isSetStartupUri.
         */
        public static class StartupImpl extends XmlComplexContentImpl
                implements WeblogicApplicationDocument.WeblogicApplication.Startup {
            public StartupImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Element names use the empty namespace, so they match only unqualified child
             * elements; the $0 and $2 suffixes are fixed field indices and must stay paired with
             * these names.
             */
            private static final QName STARTUPCLASS$0 = new QName("", "startup-class");
            private static final QName STARTUPURI$2 = new QName("", "startup-uri");

            public String getStartupClass() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // Only the first startup-class element (index 0) is read; a missing element
                    // gives null rather than an empty string.
                    target = (SimpleValue) get_store().find_element_user(STARTUPCLASS$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            public XmlString xgetStartupClass() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    // Returns the live store element, not a copy, so changes made to the result
                    // show up in the document; null when absent.
                    target = (XmlString) get_store().find_element_user(STARTUPCLASS$0, 0);
                    return target;
                }
            }

            public void setStartupClass(String startupClass) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // Setting reuses the existing element when present and only adds one when
                    // missing, so repeated calls never create duplicate startup-class elements.
                    target = (SimpleValue) get_store().find_element_user(STARTUPCLASS$0, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(STARTUPCLASS$0);
                    }
                    target.setStringValue(startupClass);
                }
            }

            public void xsetStartupClass(XmlString startupClass) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(STARTUPCLASS$0, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(STARTUPCLASS$0);
                    }
                    // set copies the given value into the stored element; the argument itself is
                    // not attached to the document.
                    target.set(startupClass);
                }
            }

            public String getStartupUri() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(STARTUPURI$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            public XmlString xgetStartupUri() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(STARTUPURI$2, 0);
                    return target;
                }
            }

            /**
             * Counts elements instead of looking one up, so this stays true even if the document
             * holds more than one startup-uri.
             */
            public boolean isSetStartupUri() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(STARTUPURI$2) != 0;
                }
            }

            public void setStartupUri(String startupUri) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(STARTUPURI$2, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(STARTUPURI$2);
                    }
                    target.setStringValue(startupUri);
                }
            }

            public void xsetStartupUri(XmlString startupUri) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(STARTUPURI$2, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(STARTUPURI$2);
                    }
                    target.set(startupUri);
                }
            }

            /**
             * Removes only the first startup-uri; calling it when none exists depends on how the
             * store handles index 0 being out of range.
             */
            public void unsetStartupUri() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(STARTUPURI$2, 0);
                }
            }
        }

        /**
         * Binding for a shutdown element, mirroring StartupImpl: shutdown-class is the
         * always-present field and shutdown-uri is optional.
         */
        public static class ShutdownImpl extends XmlComplexContentImpl
                implements WeblogicApplicationDocument.WeblogicApplication.Shutdown {
            public ShutdownImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Unqualified element names; the field suffixes follow the same numbering as in
             * StartupImpl.
             */
            private static final QName SHUTDOWNCLASS$0 = new QName("", "shutdown-class");
            private static final QName SHUTDOWNURI$2 = new QName("", "shutdown-uri");

            public String getShutdownClass() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(SHUTDOWNCLASS$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            public XmlString xgetShutdownClass() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(SHUTDOWNCLASS$0, 0);
                    return target;
                }
            }

            /**
             * Finds the element first and adds it only when missing, so the document keeps a
             * single shutdown-class.
             */
            public void setShutdownClass(String shutdownClass) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(SHUTDOWNCLASS$0, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(SHUTDOWNCLASS$0);
                    }
                    target.setStringValue(shutdownClass);
                }
            }

            public void xsetShutdownClass(XmlString shutdownClass) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(SHUTDOWNCLASS$0, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(SHUTDOWNCLASS$0);
                    }
                    target.set(shutdownClass);
                }
            }

            public String getShutdownUri() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(SHUTDOWNURI$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Returns the live element or null, so the caller can tell an absent shutdown-uri
             * apart from an empty one.
             */
            public XmlString xgetShutdownUri() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(SHUTDOWNURI$2, 0);
                    return target;
                }
            }

            /**
             * True when at least one shutdown-uri element exists, whatever its value.
             */
            public boolean isSetShutdownUri() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(SHUTDOWNURI$2) != 0;
                }
            }

            public void setShutdownUri(String shutdownUri) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(SHUTDOWNURI$2, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(SHUTDOWNURI$2);
                    }
                    target.setStringValue(shutdownUri);
                }
            }

            public void xsetShutdownUri(XmlString shutdownUri) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(SHUTDOWNURI$2, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(SHUTDOWNURI$2);
                    }
                    target.set(shutdownUri);
                }
            }

            /**
             * Drops the first shutdown-uri so that a later isSetShutdownUri returns false when
             * that was the only one.
             */
            public void unsetShutdownUri() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(SHUTDOWNURI$2, 0);
                }
            }
        }
    }
}
