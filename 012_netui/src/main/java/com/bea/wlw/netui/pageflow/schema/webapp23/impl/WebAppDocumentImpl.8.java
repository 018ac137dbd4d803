package com.bea.wlw.netui.pageflow.schema.webapp23.impl;

import com.bea.wlw.netui.pageflow.schema.webapp23.IconType;
import com.bea.wlw.netui.pageflow.schema.webapp23.WebAppDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import java.util.Iterator;

import javax.xml.namespace.QName;

/**
 * Document-level binding for a web application deployment descriptor. Each nested Impl class binds
 * one element type, and every element name below is a QName with an empty namespace URI. So a
 * lookup only matches unqualified child elements with that local name.
 */
public class WebAppDocumentImpl extends XmlComplexContentImpl implements WebAppDocument {
  
    /**
     * Binding for the top-level web-app element. Each nested static class binds one child element
     * type. All of them share the same access pattern: lock the monitor, check the object is still
     * attached, then work on the backing store by QName and position.
     */
    public static class WebAppImpl extends XmlComplexContentImpl implements WebApp {

        private static final QName ICON$0 = 
            new QName("", "icon");
      
        public static class WelcomeFileListImpl extends XmlComplexContentImpl implements WelcomeFileList {
          
            private static final QName WELCOMEFILE$0 = 
                new QName("", "welcome-file");


            public WelcomeFileListImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Gets array of all "welcome-file" elements
             */
            public String[] getWelcomeFileArray() {
                // The whole read runs under the store's monitor. The collected list and the
                // returned array then reflect one consistent snapshot of the children, even if
                // another thread edits the tree at the same moment.
                synchronized(monitor()) {
                    // Checked before touching the store, so a binding object whose node has been
                    // removed from its document fails here instead of reading detached data.
                    check_orphaned();
                    java.util.List targetList = new java.util.ArrayList();
                    // Fills targetList in document order with every welcome-file child. For
                    // example, three welcome-file elements give a list of size 3, and result[0] is
                    // the first one in the document.
                    get_store().find_all_element_users(WELCOMEFILE$0, targetList);
                    // The array is sized from the list, not from a separate count. If there are no
                    // welcome-file children, the method returns an empty array and never null.
                    String[] result = new String[targetList.size()];
                    int i = 0;
                    for (Iterator it = targetList.iterator() ; it.hasNext() ;) {
                        // Each entry is the element's text as a plain string. The XmlString
                        // wrappers are not kept, so later edits to the returned array do not
                        // change the document.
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
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // Index i is zero-based among welcome-file children only; other sibling
                    // elements do not count.
                    target = (SimpleValue)get_store().find_element_user(WELCOMEFILE$0, i);
                    // A missing element at position i is reported as IndexOutOfBoundsException,
                    // not returned as null. Indexed getters treat the position as a precondition,
                    // while single-valued getters elsewhere return null.
                    if (target == null)
                      throw new IndexOutOfBoundsException();
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) array of all "welcome-file" elements
             */
            public XmlString[] xgetWelcomeFileArray() {
                synchronized(monitor()) {
                    check_orphaned();
                    java.util.List targetList = new java.util.ArrayList();
                    get_store().find_all_element_users(WELCOMEFILE$0, targetList);
                    XmlString[] result = new XmlString[targetList.size()];
                    // toArray fills the pre-sized array in list order. The elements are the live
                    // store objects, so calling set on them changes the document directly.
                    targetList.toArray(result);
                    return result;
                }
            }

            /**
             * Gets (as xml) the "welcome-file" element
             */
            public XmlString xgetWelcomeFileArray(int i) {
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    // Returns the live XmlString for position i. Changes made through it go
                    // straight into the document.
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
                synchronized(monitor()) {
                    check_orphaned();
                    // Counts only welcome-file children; this is the upper bound for the indexed
                    // getters and setters.
                    return get_store().count_elements(WELCOMEFILE$0);
                }
            }

            /**
             * Sets array of all "welcome-file" element
             */
            public void setWelcomeFileArray(String[] welcomeFileArray) {
                synchronized(monitor()) {
                    check_orphaned();
                    // Replaces the full sequence of welcome-file children with the given values,
                    // in array order. Whether extra existing elements are removed or missing ones
                    // created is decided by arraySetterHelper.
                    arraySetterHelper(welcomeFileArray, WELCOMEFILE$0);
                }
            }

            /**
             * Sets ith "welcome-file" element
             */
            public void setWelcomeFileArray(int i, String welcomeFile) {
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // The indexed setter only overwrites an existing element. It never appends, so
                    // i must be below sizeOfWelcomeFileArray().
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
                synchronized(monitor()) {
                    check_orphaned();
                    // Same replacement as the String form, but each value is copied from an
                    // XmlString, so typed content is kept.
                    arraySetterHelper(welcomeFileArray, WELCOMEFILE$0);
                }
            }

            /**
             * Sets (as xml) ith "welcome-file" element
             */
            public void xsetWelcomeFileArray(int i, XmlString welcomeFile) {
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(WELCOMEFILE$0, i);
                    if (target == null)
                      throw new IndexOutOfBoundsException();
                    // set copies the content of welcomeFile into the existing element at i; the
                    // argument object itself is not attached to the tree.
                    target.set(welcomeFile);
                }
            }

            /**
             * Inserts the value as the ith "welcome-file" element
             */
            public void insertWelcomeFile(int i, String welcomeFile) {
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // Inserts a new welcome-file element at position i and shifts later ones up by
                    // one. For example, inserting at 1 into [a, b] gives [a, new, b].
                    target = (SimpleValue)get_store().insert_element_user(WELCOMEFILE$0, i);
                    // The new element is created first and filled second. Both steps happen under
                    // the same monitor, so no other thread sees it empty.
                    target.setStringValue(welcomeFile);
                }
            }

            /**
             * Appends the value as the last "welcome-file" element
             */
            public void addWelcomeFile(String welcomeFile) {
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // Appends after the last existing welcome-file element; always adds, even when
                    // the same value is already present.
                    target = (SimpleValue)get_store().add_element_user(WELCOMEFILE$0);
                    target.setStringValue(welcomeFile);
                }
            }

            /**
             * Removes the ith "welcome-file" element
             */
            public void removeWelcomeFile(int i) {
                synchronized(monitor()) {
                    check_orphaned();
                    // Removes the element at i and shifts later welcome-file elements down by one,
                    // so stored indexes above i become stale.
                    get_store().remove_element(WELCOMEFILE$0, i);
                }
            }
        }
      
        /**
         * Binding for a mime-mapping element with one extension and one mime-type child. The
         * getters treat a missing child as null, and the setters create the child on first use.
         */
        public static class MimeMappingImpl extends XmlComplexContentImpl implements MimeMapping {
          
            private static final QName EXTENSION$0 = 
                new QName("", "extension");
            private static final QName MIMETYPE$2 = 
                new QName("", "mime-type");


            public MimeMappingImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Gets the "extension" element
             */
            public String getExtension() {
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // Only the first extension child is read. Any further extension elements in
                    // the document are ignored by this binding.
                    target = (SimpleValue)get_store().find_element_user(EXTENSION$0, 0);
                    // A missing extension element gives null, which lets callers tell it apart
                    // from an element that exists with empty text.
                    if (target == null)
                      return null;
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "extension" element
             */
            public XmlString xgetExtension() {
                synchronized(monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(EXTENSION$0, 0);
                    // May return null when the element is absent; unlike the indexed welcome-file
                    // accessors, no exception is thrown.
                    return target;
                }
            }

            /**
             * Sets the "extension" element
             */
            public void setExtension(String extension) {
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(EXTENSION$0, 0);
                    // Set-or-create: the first call adds the element and later calls overwrite it.
                    // Repeated calls therefore never produce duplicate extension elements.
                    if (target == null)
                      target = (SimpleValue)get_store().add_element_user(EXTENSION$0);
                    target.setStringValue(extension);
                }
            }

            /**
             * Sets (as xml) the "extension" element
             */
            public void xsetExtension(XmlString extension) {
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
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // Reads only the first mime-type child; a missing one gives null.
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
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(MIMETYPE$2, 0);
                    // Creates the mime-type element if absent, so a single call always leaves
                    // exactly one value visible to getMimeType.
                    if (target == null)
                      target = (SimpleValue)get_store().add_element_user(MIMETYPE$2);
                    target.setStringValue(mimeType);
                }
            }

            /**
             * Sets (as xml) the "mime-type" element
             */
            public void xsetMimeType(XmlString mimeType) {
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
         * Binding for session-config. Its only child, session-timeout, is optional and handled as
         * text. Any numeric meaning is left to the caller.
         */
        public static class SessionConfigImpl extends XmlComplexContentImpl implements SessionConfig {
          
            private static final QName SESSIONTIMEOUT$0 = 
                new QName("", "session-timeout");


            public SessionConfigImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Gets the "session-timeout" element
             */
            public String getSessionTimeout() {
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // The timeout is returned as raw text with no parsing, so a non-numeric value
                    // passes through unchanged and absence gives null.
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
                synchronized(monitor()) {
                    check_orphaned();
                    // Presence test by count. An element that exists but has empty text still
                    // counts as set.
                    return get_store().count_elements(SESSIONTIMEOUT$0) != 0;
                }
            }

            /**
             * Sets the "session-timeout" element
             */
            public void setSessionTimeout(String sessionTimeout) {
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(SESSIONTIMEOUT$0, 0);
                    // Set-or-create keeps at most one session-timeout element that this binding
                    // writes to.
                    if (target == null)
                      target = (SimpleValue)get_store().add_element_user(SESSIONTIMEOUT$0);
                    target.setStringValue(sessionTimeout);
                }
            }

            /**
             * Sets (as xml) the "session-timeout" element
             */
            public void xsetSessionTimeout(XmlString sessionTimeout) {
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
                synchronized(monitor()) {
                    check_orphaned();
                    // Removes the first session-timeout element. After this, isSetSessionTimeout
                    // reports false only if there was exactly one.
                    get_store().remove_element(SESSIONTIMEOUT$0, 0);
                }
            }
        }
      
        /**
         * Binding for servlet-mapping, pairing one servlet-name with one url-pattern. Both
         * children are single-valued, with null returned when absent.
         */
        public static class ServletMappingImpl extends XmlComplexContentImpl implements ServletMapping {
          
            private static final QName SERVLETNAME$0 = 
                new QName("", "servlet-name");
            private static final QName URLPATTERN$2 = 
                new QName("", "url-pattern");


            public ServletMappingImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Gets the "servlet-name" element
             */
            public String getServletName() {
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // The servlet name is compared by nothing here. Any link to a servlet element
                    // with the same name is up to the caller.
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
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // Only the first url-pattern child is exposed, so documents with several
                    // url-pattern elements lose the rest through this binding.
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
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(URLPATTERN$2, 0);
                    // Adds the url-pattern element on first use; later calls overwrite its text.
                    if (target == null)
                      target = (SimpleValue)get_store().add_element_user(URLPATTERN$2);
                    target.setStringValue(urlPattern);
                }
            }

            /**
             * Sets (as xml) the "url-pattern" element
             */
            public void xsetUrlPattern(XmlString urlPattern) {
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
         * Binding for a servlet element. Icon, display-name, description, servlet-class and
         * jsp-file are optional and have isSet and unset methods. The QNames for init-param,
         * load-on-startup, run-as and security-role-ref are declared, but no accessors use them in
         * this class.
         */
        public static class ServletImpl extends XmlComplexContentImpl implements Servlet {
          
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


            public ServletImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Gets the "icon" element
             */
            public IconType getIcon() {
                synchronized(monitor()) {
                    check_orphaned();
                    IconType target = null;
                    // Returns the live IconType from the store or null. Changes made to the
                    // returned object change the document.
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
                synchronized(monitor()) {
                    check_orphaned();
                    // True when at least one icon child exists, even if addNewIcon was called
                    // several times.
                    return get_store().count_elements(ICON$0) != 0;
                }
            }

            /**
             * Sets the "icon" element
             */
            public void setIcon(IconType icon) {
                synchronized(monitor()) {
                    check_orphaned();
                    IconType target = null;
                    // Reuses the first icon element if there is one. Otherwise one is appended
                    // before copying, so setIcon never adds a second icon.
                    target = (IconType)get_store().find_element_user(ICON$0, 0);
                    if (target == null)
                      target = (IconType)get_store().add_element_user(ICON$0);
                    // set copies the content of icon into the stored element; the argument stays
                    // detached from this document.
                    target.set(icon);
                }
            }

            /**
             * Appends and returns a new empty "icon" element
             */
            public IconType addNewIcon() {
                synchronized(monitor()) {
                    check_orphaned();
                    IconType target = null;
                    // Always appends, unlike setIcon. Calling it twice leaves two icon elements,
                    // and getIcon keeps returning only the first.
                    target = (IconType)get_store().add_element_user(ICON$0);
                    return target;
                }
            }

            /**
             * Unsets the "icon" element
             */
            public void unsetIcon() {
                synchronized(monitor()) {
                    check_orphaned();
                    // Removes only the first icon. If addNewIcon created more, isSetIcon stays
                    // true afterwards.
                    get_store().remove_element(ICON$0, 0);
                }
            }

            /**
             * Gets the "servlet-name" element
             */
            public String getServletName() {
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // Servlet-name is read by its own QName, SERVLETNAME$2. The $2 suffix only
                    // distinguishes the constants within this class, not the element.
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
                synchronized(monitor()) {
                    check_orphaned();
                    // Counts display-name elements; any count above zero means set.
                    return get_store().count_elements(DISPLAYNAME$4) != 0;
                }
            }

            /**
             * Sets the "display-name" element
             */
            public void setDisplayName(String displayName) {
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(DISPLAYNAME$4, 0);
                    // Set-or-create, so setDisplayName followed by getDisplayName returns the same
                    // text.
                    if (target == null)
                      target = (SimpleValue)get_store().add_element_user(DISPLAYNAME$4);
                    target.setStringValue(displayName);
                }
            }

            /**
             * Sets (as xml) the "display-name" element
             */
            public void xsetDisplayName(XmlString displayName) {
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
                synchronized(monitor()) {
                    check_orphaned();
                    // Removes the first display-name element only.
                    get_store().remove_element(DISPLAYNAME$4, 0);
                }
            }

            /**
             * Gets the "description" element
             */
            public String getDescription() {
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
                synchronized(monitor()) {
                    check_orphaned();
                    // An existing description element with empty text still counts as set.
                    return get_store().count_elements(DESCRIPTION$6) != 0;
                }
            }

            /**
             * Sets the "description" element
             */
            public void setDescription(String description) {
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
                synchronized(monitor()) {
                    check_orphaned();
                    get_store().remove_element(DESCRIPTION$6, 0);
                }
            }

            /**
             * Gets the "servlet-class" element
             */
            public String getServletClass() {
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // Servlet-class and jsp-file are independent optional children here. The
                    // binding does not stop both from being set at once.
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
                synchronized(monitor()) {
                    check_orphaned();
                    // Presence of servlet-class is checked separately from jsp-file; callers that
                    // need one of the two must check both.
                    return get_store().count_elements(SERVLETCLASS$8) != 0;
                }
            }

            /**
             * Sets the "servlet-class" element
             */
            public void setServletClass(String servletClass) {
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
                synchronized(monitor()) {
                    check_orphaned();
                    // Removes only servlet-class and leaves jsp-file untouched.
                    get_store().remove_element(SERVLETCLASS$8, 0);
                }
            }

            /**
             * Gets the "jsp-file" element
             */
            public String getJspFile() {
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
                synchronized(monitor()) {
                    check_orphaned();
                    // True if any jsp-file child exists, whatever its text.
                    return get_store().count_elements(JSPFILE$10) != 0;
                }
            }

            /**
             * Sets the "jsp-file" element
             */
            public void setJspFile(String jspFile) {
                synchronized(monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(JSPFILE$10, 0);
                    // Creates jsp-file when absent, even when servlet-class is already set.
                    if (target == null)
                      target = (SimpleValue)get_store().add_element_user(JSPFILE$10);
                    target.setStringValue(jspFile);
                }
            }

            /**
             * Sets (as xml) the "jsp-file" element
             */
            public void xsetJspFile(XmlString jspFile) {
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
                synchronized(monitor()) {
                    check_orphaned();
                    // Removes the first jsp-file element; servlet-class is not restored or
                    // changed.
                    get_store().remove_element(JSPFILE$10, 0);
                }
            }
        }
    }
}
