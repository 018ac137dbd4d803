package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.WeblogicWebAppDocument;

import javax.xml.namespace.QName;

/**
 * This is the document-level type. The nested init-as and destroy-as types give read and write
 * access to their servlet-name and principal-name children.
 */
public class WeblogicWebAppDocumentImpl extends com.bea.xbean.values.XmlComplexContentImpl implements WeblogicWebAppDocument {

    /**
     * An XML weblogic-web-app.
     *
     * This is a complex type.
     */
    public static class WeblogicWebAppImpl extends com.bea.xbean.values.XmlComplexContentImpl implements WeblogicWebAppDocument.WeblogicWebApp {

        /**
         * An XML init-as.
         *
         * This is a complex type.
         */
        public static class InitAsImpl extends com.bea.xbean.values.XmlComplexContentImpl implements WeblogicWebAppDocument.WeblogicWebApp.InitAs {


            /**
             * The schema type is passed straight to the base class, and the accessors below never
             * check it.
             */
            public InitAsImpl(com.bea.xml.SchemaType sType) {
                super(sType);
            }


            /**
             * Both names use the empty namespace, so only unqualified servlet-name and
             * principal-name children match. The same local names in any other namespace are not
             * found.
             */
            private static final QName SERVLETNAME$0 = new QName("", "servlet-name");
            private static final QName PRINCIPALNAME$2 = new QName("", "principal-name");


            /**
             * Gets the "servlet-name" element
             */
            public String getServletName() {
                // Each accessor holds the document's monitor for the whole read or write. This
                // keeps a setter's find and its add from interleaving with another thread's setter
                // on the same document.
                synchronized (monitor()) {
                    // This runs before any store access, so an object that is no longer attached
                    // to its document fails here rather than working on a detached store.
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    // Index 0 selects only the first servlet-name child. If the element appears
                    // twice, this returns the first value and ignores the second.
                    target = (com.bea.xml.SimpleValue) get_store().find_element_user(SERVLETNAME$0, 0);
                    // A null result means the element is absent.
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "servlet-name" element
             */
            public com.bea.xml.XmlString xgetServletName() {
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    // This returns the element as an XmlString, or null when it is absent. No
                    // conversion to a plain string is done here.
                    target = (com.bea.xml.XmlString) get_store().find_element_user(SERVLETNAME$0, 0);
                    return target;
                }
            }

            /**
             * Sets the "servlet-name" element
             */
            public void setServletName(String servletName) {
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    // A new element is added only when none exists, so repeated calls update one
                    // element in place. If several are present, only the first one changes.
                    target = (com.bea.xml.SimpleValue) get_store().find_element_user(SERVLETNAME$0, 0);
                    if (target == null) {
                        target = (com.bea.xml.SimpleValue) get_store().add_element_user(SERVLETNAME$0);
                    }
                    target.setStringValue(servletName);
                }
            }

            /**
             * Sets (as xml) the "servlet-name" element
             */
            public void xsetServletName(com.bea.xml.XmlString servletName) {
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    // This uses the same find-or-add rule as setServletName. The content is
                    // applied with set from the given XmlString rather than from a plain string.
                    target = (com.bea.xml.XmlString) get_store().find_element_user(SERVLETNAME$0, 0);
                    if (target == null) {
                        target = (com.bea.xml.XmlString) get_store().add_element_user(SERVLETNAME$0);
                    }
                    target.set(servletName);
                }
            }

            /**
             * Gets the "principal-name" element
             */
            public String getPrincipalName() {
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    // This reads only the first principal-name child and returns null when there
                    // is none.
                    target = (com.bea.xml.SimpleValue) get_store().find_element_user(PRINCIPALNAME$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "principal-name" element
             */
            public com.bea.xml.XmlString xgetPrincipalName() {
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    target = (com.bea.xml.XmlString) get_store().find_element_user(PRINCIPALNAME$2, 0);
                    return target;
                }
            }

            /**
             * Sets the "principal-name" element
             */
            public void setPrincipalName(String principalName) {
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    // Like setServletName, this adds principal-name only when it is missing and
                    // otherwise overwrites the first occurrence.
                    target = (com.bea.xml.SimpleValue) get_store().find_element_user(PRINCIPALNAME$2, 0);
                    if (target == null) {
                        target = (com.bea.xml.SimpleValue) get_store().add_element_user(PRINCIPALNAME$2);
                    }
                    target.setStringValue(principalName);
                }
            }

            /**
             * Sets (as xml) the "principal-name" element
             */
            public void xsetPrincipalName(com.bea.xml.XmlString principalName) {
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    target = (com.bea.xml.XmlString) get_store().find_element_user(PRINCIPALNAME$2, 0);
                    if (target == null) {
                        target = (com.bea.xml.XmlString) get_store().add_element_user(PRINCIPALNAME$2);
                    }
                    target.set(principalName);
                }
            }
        }

        /**
         * An XML destroy-as.
         *
         * This is a complex type.
         */
        public static class DestroyAsImpl extends com.bea.xbean.values.XmlComplexContentImpl implements WeblogicWebAppDocument.WeblogicWebApp.DestroyAs {


            /**
             * DestroyAsImpl has the same two children and the same accessor rules as InitAsImpl. A
             * change to one class's lookup or creation logic is not picked up by the other.
             */
            public DestroyAsImpl(com.bea.xml.SchemaType sType) {
                super(sType);
            }


            /**
             * These fields declare the same element names as in InitAsImpl, kept separately for
             * this class.
             */
            private static final QName SERVLETNAME$0 = new QName("", "servlet-name");
            private static final QName PRINCIPALNAME$2 = new QName("", "principal-name");


            /**
             * Gets the "servlet-name" element
             */
            public String getServletName() {
                // The same locking and detachment check apply here as in InitAsImpl.
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    // Only the first servlet-name child is read. When none exists, the result is
                    // null.
                    target = (com.bea.xml.SimpleValue) get_store().find_element_user(SERVLETNAME$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "servlet-name" element
             */
            public com.bea.xml.XmlString xgetServletName() {
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    target = (com.bea.xml.XmlString) get_store().find_element_user(SERVLETNAME$0, 0);
                    return target;
                }
            }

            /**
             * Sets the "servlet-name" element
             */
            public void setServletName(String servletName) {
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    // This finds or adds the first servlet-name, so at most one element is created
                    // per call.
                    target = (com.bea.xml.SimpleValue) get_store().find_element_user(SERVLETNAME$0, 0);
                    if (target == null) {
                        target = (com.bea.xml.SimpleValue) get_store().add_element_user(SERVLETNAME$0);
                    }
                    target.setStringValue(servletName);
                }
            }

            /**
             * Sets (as xml) the "servlet-name" element
             */
            public void xsetServletName(com.bea.xml.XmlString servletName) {
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    target = (com.bea.xml.XmlString) get_store().find_element_user(SERVLETNAME$0, 0);
                    if (target == null) {
                        target = (com.bea.xml.XmlString) get_store().add_element_user(SERVLETNAME$0);
                    }
                    target.set(servletName);
                }
            }

            /**
             * Gets the "principal-name" element
             */
            public String getPrincipalName() {
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    // This reads the first principal-name and returns null when it is absent.
                    target = (com.bea.xml.SimpleValue) get_store().find_element_user(PRINCIPALNAME$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "principal-name" element
             */
            public com.bea.xml.XmlString xgetPrincipalName() {
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    target = (com.bea.xml.XmlString) get_store().find_element_user(PRINCIPALNAME$2, 0);
                    return target;
                }
            }

            /**
             * Sets the "principal-name" element
             */
            public void setPrincipalName(String principalName) {
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    // This finds or adds the first principal-name. An existing element is
                    // overwritten rather than duplicated.
                    target = (com.bea.xml.SimpleValue) get_store().find_element_user(PRINCIPALNAME$2, 0);
                    if (target == null) {
                        target = (com.bea.xml.SimpleValue) get_store().add_element_user(PRINCIPALNAME$2);
                    }
                    target.setStringValue(principalName);
                }
            }

            /**
             * Sets (as xml) the "principal-name" element
             */
            public void xsetPrincipalName(com.bea.xml.XmlString principalName) {
                synchronized (monitor()) {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    target = (com.bea.xml.XmlString) get_store().find_element_user(PRINCIPALNAME$2, 0);
                    if (target == null) {
                        target = (com.bea.xml.XmlString) get_store().add_element_user(PRINCIPALNAME$2);
                    }
                    target.set(principalName);
                }
            }
        }

    }
}
