package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.WeblogicWebAppDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * Each nested class wraps one element type. It reads and writes that element's child elements
 * through the store held by the base class.
 */
public class WeblogicWebAppDocumentImpl extends XmlComplexContentImpl implements WeblogicWebAppDocument
{
    public static class WeblogicWebAppImpl extends XmlComplexContentImpl implements WeblogicWebApp
    {
        /**
         * Holds preprocessor-name and preprocessor-class. Neither has an isSet or unset method
         * here, so once written they can be replaced but not removed through this class.
         */
        public static class PreprocessorImpl extends XmlComplexContentImpl implements Preprocessor
        {
            /**
             * The schema type is passed on to the base class, which uses it to type this element's
             * content.
             */
            public PreprocessorImpl(SchemaType sType)
            {
                super(sType);
            }

            /**
             * The getters and setters look up child elements by these QNames. Changing one changes
             * which child element is read and written.
             */
            private static final QName PREPROCESSORNAME$0 = new QName("", "preprocessor-name");
            private static final QName PREPROCESSORCLASS$2 = new QName("", "preprocessor-class");

            /**
             * Returns the text of the first preprocessor-name child, or null when there is none.
             * Any later duplicates are never read.
             */
            public String getPreprocessorName()
            {
                // Every accessor holds the monitor() lock, so the find-then-add step in the
                // setters cannot interleave with another accessor that uses the same lock.
                synchronized (monitor())
                {
                    // This check runs before the store is touched, so an object no longer attached
                    // to its document fails here instead of acting on stale content.
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(PREPROCESSORNAME$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Returns the typed element rather than its text, or null when the element is absent.
             * Callers must check for null before using it.
             */
            public XmlString xgetPreprocessorName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(PREPROCESSORNAME$0, 0);
                    return target;
                }
            }

            /**
             * Overwrites the first preprocessor-name in place. The element is added only when none
             * exists, so repeated calls never create duplicates.
             */
            public void setPreprocessorName(String preprocessorName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(PREPROCESSORNAME$0, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(PREPROCESSORNAME$0);
                    }
                    target.setStringValue(preprocessorName);
                }
            }

            /**
             * Takes a typed value instead of a string and follows the same find-then-add rule as
             * setPreprocessorName.
             */
            public void xsetPreprocessorName(XmlString preprocessorName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(PREPROCESSORNAME$0, 0);
                    // Once the target exists, its content is replaced through XmlObject.set. The
                    // cast is needed because set is declared on XmlObject.
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(PREPROCESSORNAME$0);
                    }
                    ((XmlObject) target).set(preprocessorName);
                }
            }

            /**
             * Reads only the first preprocessor-class and returns null when it is absent, like
             * getPreprocessorName.
             */
            public String getPreprocessorClass()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(PREPROCESSORCLASS$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            public XmlString xgetPreprocessorClass()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(PREPROCESSORCLASS$2, 0);
                    return target;
                }
            }

            /**
             * Replaces the first preprocessor-class in place, adding it only when missing.
             */
            public void setPreprocessorClass(String preprocessorClass)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(PREPROCESSORCLASS$2, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(PREPROCESSORCLASS$2);
                    }
                    target.setStringValue(preprocessorClass);
                }
            }

            public void xsetPreprocessorClass(XmlString preprocessorClass)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(PREPROCESSORCLASS$2, 0);
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(PREPROCESSORCLASS$2);
                    }
                    ((XmlObject) target).set(preprocessorClass);
                }
            }
        }

        /**
         * Pairs a preprocessor-name with a url-pattern. Like Preprocessor, it has no isSet or
         * unset methods, so neither child can be removed through this class.
         */
        public static class PreprocessorMappingImpl extends XmlComplexContentImpl implements PreprocessorMapping
        {
            public PreprocessorMappingImpl(SchemaType sType)
            {
                super(sType);
            }

            /**
             * Uses the same local name as PreprocessorImpl, but each class keeps its own constant.
             * Editing one does not affect the other.
             */
            private static final QName PREPROCESSORNAME$0 = new QName("", "preprocessor-name");
            private static final QName URLPATTERN$2 = new QName("", "url-pattern");

            /**
             * A null result means there is no preprocessor-name child. Only the first occurrence
             * is read.
             */
            public String getPreprocessorName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(PREPROCESSORNAME$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            public XmlString xgetPreprocessorName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(PREPROCESSORNAME$0, 0);
                    return target;
                }
            }

            public void setPreprocessorName(String preprocessorName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(PREPROCESSORNAME$0, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(PREPROCESSORNAME$0);
                    }
                    target.setStringValue(preprocessorName);
                }
            }

            public void xsetPreprocessorName(XmlString preprocessorName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(PREPROCESSORNAME$0, 0);
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(PREPROCESSORNAME$0);
                    }
                    ((XmlObject) target).set(preprocessorName);
                }
            }

            /**
             * Returns only the first url-pattern. If the document lists several, the rest cannot
             * be reached through this getter.
             */
            public String getUrlPattern()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(URLPATTERN$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Returns the typed first url-pattern, or null when absent.
             */
            public XmlString xgetUrlPattern()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(URLPATTERN$2, 0);
                    return target;
                }
            }

            /**
             * Updates the first url-pattern or adds one if none exists. It never appends a second
             * pattern.
             */
            public void setUrlPattern(String urlPattern)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(URLPATTERN$2, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(URLPATTERN$2);
                    }
                    target.setStringValue(urlPattern);
                }
            }

            public void xsetUrlPattern(XmlString urlPattern)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(URLPATTERN$2, 0);
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(URLPATTERN$2);
                    }
                    ((XmlObject) target).set(urlPattern);
                }
            }
        }

        /**
         * Holds an optional description and a security-permission-spec. Only description has isSet
         * and unset, so the spec can be replaced but not removed here.
         */
        public static class SecurityPermissionImpl extends XmlComplexContentImpl implements SecurityPermission
        {
            public SecurityPermissionImpl(SchemaType sType)
            {
                super(sType);
            }

            private static final QName DESCRIPTION$0 = new QName("", "description");
            private static final QName SECURITYPERMISSIONSPEC$2 = new QName("", "security-permission-spec");

            /**
             * Returns null when there is no description. isSetDescription answers the same
             * question without reading the text.
             */
            public String getDescription()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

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
             * Counts every description element, so duplicates still report true.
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
             * Adds a description only when none exists. After this call isSetDescription is true.
             */
            public void setDescription(String description)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(DESCRIPTION$0);
                    }
                    target.setStringValue(description);
                }
            }

            public void xsetDescription(XmlString description)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DESCRIPTION$0, 0);
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(DESCRIPTION$0);
                    }
                    ((XmlObject) target).set(description);
                }
            }

            /**
             * Removes only the first description. If the document held duplicates,
             * isSetDescription stays true afterwards.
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
             * Returns null when the spec element is absent. With no isSet method for this element,
             * that null is how absence shows through the string getter.
             */
            public String getSecurityPermissionSpec()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(SECURITYPERMISSIONSPEC$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            public XmlString xgetSecurityPermissionSpec()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(SECURITYPERMISSIONSPEC$2, 0);
                    return target;
                }
            }

            /**
             * Overwrites the first security-permission-spec, adding it only when missing.
             */
            public void setSecurityPermissionSpec(String securityPermissionSpec)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(SECURITYPERMISSIONSPEC$2, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(SECURITYPERMISSIONSPEC$2);
                    }
                    target.setStringValue(securityPermissionSpec);
                }
            }

            public void xsetSecurityPermissionSpec(XmlString securityPermissionSpec)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(SECURITYPERMISSIONSPEC$2, 0);
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(SECURITYPERMISSIONSPEC$2);
                    }
                    ((XmlObject) target).set(securityPermissionSpec);
                }
            }
        }

        /**
         * Holds servlet-name plus three principal names and dispatch-policy. servlet-name has no
         * isSet or unset, while each of the other four can be tested and cleared on its own.
         */
        public static class ServletDescriptorImpl extends XmlComplexContentImpl implements ServletDescriptor
        {
            public ServletDescriptorImpl(SchemaType sType)
            {
                super(sType);
            }

            /**
             * There is one constant per child element, and each group of accessors below uses
             * exactly one of them.
             */
            private static final QName SERVLETNAME$0 = new QName("", "servlet-name");
            private static final QName RUNASPRINCIPALNAME$2 = new QName("", "run-as-principal-name");
            private static final QName INITASPRINCIPALNAME$4 = new QName("", "init-as-principal-name");
            private static final QName DESTROYASPRINCIPALNAME$6 = new QName("", "destroy-as-principal-name");
            private static final QName DISPATCHPOLICY$8 = new QName("", "dispatch-policy");

            /**
             * Returns the first servlet-name only, or null when it is absent.
             */
            public String getServletName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(SERVLETNAME$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            public XmlString xgetServletName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(SERVLETNAME$0, 0);
                    return target;
                }
            }

            /**
             * Overwrites servlet-name in place and adds it only if missing, so the element never
             * appears twice through this method.
             */
            public void setServletName(String servletName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(SERVLETNAME$0, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(SERVLETNAME$0);
                    }
                    target.setStringValue(servletName);
                }
            }

            public void xsetServletName(XmlString servletName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(SERVLETNAME$0, 0);
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(SERVLETNAME$0);
                    }
                    ((XmlObject) target).set(servletName);
                }
            }

            /**
             * A null result means there is no run-as-principal-name element.
             */
            public String getRunAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(RUNASPRINCIPALNAME$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Returns the typed element, or null when absent. Check isSetRunAsPrincipalName first
             * if null must be avoided.
             */
            public XmlString xgetRunAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(RUNASPRINCIPALNAME$2, 0);
                    return target;
                }
            }

            /**
             * Counts all run-as-principal-name elements, so any count above zero reports true.
             */
            public boolean isSetRunAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(RUNASPRINCIPALNAME$2) != 0;
                }
            }

            /**
             * Adds the element if absent. After this call isSetRunAsPrincipalName is true.
             */
            public void setRunAsPrincipalName(String runAsPrincipalName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(RUNASPRINCIPALNAME$2, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(RUNASPRINCIPALNAME$2);
                    }
                    target.setStringValue(runAsPrincipalName);
                }
            }

            public void xsetRunAsPrincipalName(XmlString runAsPrincipalName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RUNASPRINCIPALNAME$2, 0);
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(RUNASPRINCIPALNAME$2);
                    }
                    ((XmlObject) target).set(runAsPrincipalName);
                }
            }

            /**
             * Removes the first run-as-principal-name only. With duplicates present,
             * isSetRunAsPrincipalName remains true afterwards.
             */
            public void unsetRunAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(RUNASPRINCIPALNAME$2, 0);
                }
            }

            /**
             * Follows the same contract as getRunAsPrincipalName, but for init-as-principal-name.
             */
            public String getInitAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(INITASPRINCIPALNAME$4, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            public XmlString xgetInitAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(INITASPRINCIPALNAME$4, 0);
                    return target;
                }
            }

            /**
             * True for any count of init-as-principal-name above zero.
             */
            public boolean isSetInitAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(INITASPRINCIPALNAME$4) != 0;
                }
            }

            /**
             * Replaces the first init-as-principal-name in place, or adds one when none exists.
             */
            public void setInitAsPrincipalName(String initAsPrincipalName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(INITASPRINCIPALNAME$4, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(INITASPRINCIPALNAME$4);
                    }
                    target.setStringValue(initAsPrincipalName);
                }
            }

            public void xsetInitAsPrincipalName(XmlString initAsPrincipalName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(INITASPRINCIPALNAME$4, 0);
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(INITASPRINCIPALNAME$4);
                    }
                    ((XmlObject) target).set(initAsPrincipalName);
                }
            }

            /**
             * Removes only the first init-as-principal-name. Later duplicates stay.
             */
            public void unsetInitAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(INITASPRINCIPALNAME$4, 0);
                }
            }

            /**
             * Returns null when destroy-as-principal-name is absent. Only the first occurrence is
             * read.
             */
            public String getDestroyAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(DESTROYASPRINCIPALNAME$6, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            public XmlString xgetDestroyAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(DESTROYASPRINCIPALNAME$6, 0);
                    return target;
                }
            }

            /**
             * True for any count of destroy-as-principal-name above zero.
             */
            public boolean isSetDestroyAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(DESTROYASPRINCIPALNAME$6) != 0;
                }
            }

            /**
             * Replaces the first destroy-as-principal-name in place, or adds one when none exists.
             */
            public void setDestroyAsPrincipalName(String destroyAsPrincipalName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(DESTROYASPRINCIPALNAME$6, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(DESTROYASPRINCIPALNAME$6);
                    }
                    target.setStringValue(destroyAsPrincipalName);
                }
            }

            public void xsetDestroyAsPrincipalName(XmlString destroyAsPrincipalName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DESTROYASPRINCIPALNAME$6, 0);
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(DESTROYASPRINCIPALNAME$6);
                    }
                    ((XmlObject) target).set(destroyAsPrincipalName);
                }
            }

            /**
             * Removes only the first destroy-as-principal-name. Later duplicates stay and keep
             * isSetDestroyAsPrincipalName true.
             */
            public void unsetDestroyAsPrincipalName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(DESTROYASPRINCIPALNAME$6, 0);
                }
            }

            /**
             * Returns null when dispatch-policy is absent. Only the first occurrence is read.
             */
            public String getDispatchPolicy()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(DISPATCHPOLICY$8, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            public XmlString xgetDispatchPolicy()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(DISPATCHPOLICY$8, 0);
                    return target;
                }
            }

            /**
             * True for any count of dispatch-policy above zero.
             */
            public boolean isSetDispatchPolicy()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(DISPATCHPOLICY$8) != 0;
                }
            }

            /**
             * Replaces the first dispatch-policy in place, or adds one when none exists.
             */
            public void setDispatchPolicy(String dispatchPolicy)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target=null;
                    target = (SimpleValue) get_store().find_element_user(DISPATCHPOLICY$8, 0);
                    if (target==null) {
                       target = (SimpleValue) get_store().add_element_user(DISPATCHPOLICY$8);
                    }
                    target.setStringValue(dispatchPolicy);
                }
            }

            public void xsetDispatchPolicy(XmlString dispatchPolicy)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(DISPATCHPOLICY$8, 0);
                    if (target == null) {
                       target = (XmlString) get_store().add_element_user(DISPATCHPOLICY$8);
                    }
                    ((XmlObject) target).set(dispatchPolicy);
                }
            }

            /**
             * Removes only the first dispatch-policy. Later duplicates stay and keep
             * isSetDispatchPolicy true.
             */
            public void unsetDispatchPolicy()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(DISPATCHPOLICY$8, 0);
                }
            }
        }
    }

}
