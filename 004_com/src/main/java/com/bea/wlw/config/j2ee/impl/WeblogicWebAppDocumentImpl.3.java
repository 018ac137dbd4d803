package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.WeblogicWebAppDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlString;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class WeblogicWebAppDocumentImpl extends XmlComplexContentImpl implements WeblogicWebAppDocument {

    /**
     * Each single-valued child is handled at index 0 only. Setters find or create it, addNew
     * always appends, and unset removes the first.
     */
    public static class WeblogicWebAppImpl extends XmlComplexContentImpl implements WeblogicWebApp {

        /**
         * These names use the empty namespace, so they match only unqualified elements.
         */
        private static final QName WLDISPATCHPOLICY$32 = new QName("", "wl-dispatch-policy");
        private static final QName SERVLETDESCRIPTOR$34 = new QName("", "servlet-descriptor");
        private static final QName INITAS$36 = new QName("", "init-as");
        private static final QName DESTROYAS$38 = new QName("", "destroy-as");


        public boolean isSetWlDispatchPolicy() {
            // Every accessor locks monitor() and calls check_orphaned() before touching
            // get_store(). Reads and writes on one document are serialized, and access fails once
            // this object has been detached from its document.
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(WLDISPATCHPOLICY$32) != 0;
            }
        }

        /**
         * Creates the element on first use, so setting never depends on it already existing. Only
         * index 0 is ever written.
         */
        public void setWlDispatchPolicy(String wlDispatchPolicy) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(WLDISPATCHPOLICY$32, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(WLDISPATCHPOLICY$32);
                }
                target.setStringValue(wlDispatchPolicy);
            }
        }

        /**
         * Same find-or-create rule as setWlDispatchPolicy, but takes the typed value.
         */
        public void xsetWlDispatchPolicy(XmlString wlDispatchPolicy) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(WLDISPATCHPOLICY$32, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(WLDISPATCHPOLICY$32);
                }
                ((XmlObject) target).set(wlDispatchPolicy);
            }
        }

        /**
         * Removes only the first wl-dispatch-policy element.
         */
        public void unsetWlDispatchPolicy() {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(WLDISPATCHPOLICY$32, 0);
            }
        }

        /**
         * Returns null, not a new element, when servlet-descriptor is absent. Test with
         * isSetServletDescriptor, or create one with addNewServletDescriptor.
         */
        public ServletDescriptor getServletDescriptor() {
            synchronized (monitor()) {
                check_orphaned();
                ServletDescriptor target = null;
                target = (ServletDescriptor) get_store().find_element_user(SERVLETDESCRIPTOR$34, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        public boolean isSetServletDescriptor() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(SERVLETDESCRIPTOR$34) != 0;
            }
        }

        public void setServletDescriptor(ServletDescriptor servletDescriptor) {
            synchronized (monitor()) {
                check_orphaned();
                ServletDescriptor target = null;
                target = (ServletDescriptor) get_store().find_element_user(SERVLETDESCRIPTOR$34, 0);
                if (target == null) {
                    target = (ServletDescriptor) get_store().add_element_user(SERVLETDESCRIPTOR$34);
                }
                ((XmlObject) target).set(servletDescriptor);
            }
        }

        /**
         * Always appends a new empty servlet-descriptor, even when one already exists. The getters
         * and setters here only ever see the first one, so use setServletDescriptor to replace it
         * rather than adding a second.
         */
        public ServletDescriptor addNewServletDescriptor() {
            synchronized (monitor()) {
                check_orphaned();
                ServletDescriptor target = null;
                target = (ServletDescriptor) get_store().add_element_user(SERVLETDESCRIPTOR$34);
                return target;
            }
        }

        public void unsetServletDescriptor() {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(SERVLETDESCRIPTOR$34, 0);
            }
        }

        /**
         * Returns null when init-as is absent. Only the first one is returned.
         */
        public InitAs getInitAs() {
            synchronized (monitor()) {
                check_orphaned();
                InitAs target = null;
                target = (InitAs) get_store().find_element_user(INITAS$36, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        public boolean isSetInitAs() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(INITAS$36) != 0;
            }
        }

        public void setInitAs(InitAs initAs) {
            synchronized (monitor()) {
                check_orphaned();
                InitAs target = null;
                target = (InitAs) get_store().find_element_user(INITAS$36, 0);
                if (target == null) {
                    target = (InitAs) get_store().add_element_user(INITAS$36);
                }
                ((XmlObject) target).set(initAs);
            }
        }

        /**
         * Appends unconditionally, like addNewServletDescriptor. A second call leaves two init-as
         * elements, and getInitAs reads only the one at index 0.
         */
        public InitAs addNewInitAs() {
            synchronized (monitor()) {
                check_orphaned();
                InitAs target = null;
                target = (InitAs) get_store().add_element_user(INITAS$36);
                return target;
            }
        }

        public void unsetInitAs() {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(INITAS$36, 0);
            }
        }

        /**
         * Returns null when destroy-as is absent. Only the first one is returned.
         */
        public DestroyAs getDestroyAs() {
            synchronized (monitor()) {
                check_orphaned();
                DestroyAs target = null;
                target = (DestroyAs) get_store().find_element_user(DESTROYAS$38, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        public boolean isSetDestroyAs() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(DESTROYAS$38) != 0;
            }
        }

        public void setDestroyAs(DestroyAs destroyAs) {
            synchronized (monitor()) {
                check_orphaned();
                DestroyAs target = null;
                target = (DestroyAs) get_store().find_element_user(DESTROYAS$38, 0);
                if (target == null) {
                    target = (DestroyAs) get_store().add_element_user(DESTROYAS$38);
                }
                ((XmlObject) target).set(destroyAs);
            }
        }

        /**
         * Appends unconditionally. getDestroyAs and setDestroyAs act only on the first destroy-as
         * element.
         */
        public DestroyAs addNewDestroyAs() {
            synchronized (monitor()) {
                check_orphaned();
                DestroyAs target = null;
                target = (DestroyAs) get_store().add_element_user(DESTROYAS$38);
                return target;
            }
        }

        public void unsetDestroyAs() {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(DESTROYAS$38, 0);
            }
        }


        /**
         * Binding for one security role assignment. role-name is read and written at index 0 only,
         * principal-name may repeat, and externally-defined and global-role can each be tested and
         * removed.
         */
        public static class SecurityRoleAssignmentImpl extends XmlComplexContentImpl
            implements SecurityRoleAssignment {

            public SecurityRoleAssignmentImpl(SchemaType sType) {
                super(sType);
            }

            private static final QName ROLENAME$0 = new QName("", "role-name");
            private static final QName PRINCIPALNAME$2 = new QName("", "principal-name");
            private static final QName EXTERNALLYDEFINED$4 = new QName("", "externally-defined");
            private static final QName GLOBALROLE$6 = new QName("", "global-role");

            /**
             * Reads only the first role-name and returns null when there is none.
             */
            public String getRoleName() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(ROLENAME$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Returns null when role-name is absent, the same as getRoleName.
             */
            public XmlString xgetRoleName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ROLENAME$0, 0);
                    return target;
                }
            }

            /**
             * Creates role-name on first use, so this works on an empty assignment.
             */
            public void setRoleName(String roleName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(ROLENAME$0, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(ROLENAME$0);
                    }
                    target.setStringValue(roleName);
                }
            }

            public void xsetRoleName(XmlString roleName) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ROLENAME$0, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(ROLENAME$0);
                    }
                    ((XmlObject) target).set(roleName);
                }
            }

            /**
             * Built at call time in document order, so later changes to the store do not alter the
             * returned array. Returns an empty array, never null, when there are no entries.
             */
            public String[] getPrincipalNameArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    List targetList = new ArrayList<Object>();
                    get_store().find_all_element_users(PRINCIPALNAME$2, targetList);
                    String[] result = new String[targetList.size()];
                    int len = targetList.size();
                    for (int i = 0; i < len; i++) {
                        result[i] = ((SimpleValue) targetList.get(i)).getStringValue();
                    }
                    return result;
                }
            }

            /**
             * The index is zero-based in document order. An index with no element throws
             * IndexOutOfBoundsException rather than returning null, unlike the single-element
             * getters.
             */
            public String getPrincipalNameArray(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(PRINCIPALNAME$2, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Same rules as the String form: document order, and an empty array when none exist.
             */
            public XmlString[] xgetPrincipalNameArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    List targetList = new ArrayList<Object>();
                    get_store().find_all_element_users(PRINCIPALNAME$2, targetList);
                    XmlString[] result = new XmlString[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }

            public XmlString xgetPrincipalNameArray(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(PRINCIPALNAME$2, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }

            /**
             * Valid indices for the indexed accessors run from 0 to this count minus one.
             */
            public int sizeOfPrincipalNameArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(PRINCIPALNAME$2);
                }
            }

            /**
             * Replaces the whole principal-name sequence with the array's entries, so an empty
             * array leaves no principal-name elements.
             */
            public void setPrincipalNameArray(String[] principalNameArray) {
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(principalNameArray, PRINCIPALNAME$2);
                }
            }

            /**
             * Replaces only an existing entry and never grows the list. An index equal to
             * sizeOfPrincipalNameArray() throws; grow with addPrincipalName or insertPrincipalName
             * instead.
             */
            public void setPrincipalNameArray(int i, String principalName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(PRINCIPALNAME$2, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.setStringValue(principalName);
                }
            }

            /**
             * Replaces the whole principal-name sequence, like setPrincipalNameArray, but with
             * typed values.
             */
            public void xsetPrincipalNameArray(XmlString[] principalNameArray) {
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(principalNameArray, PRINCIPALNAME$2);
                }
            }

            public void xsetPrincipalNameArray(int i, XmlString principalName) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(PRINCIPALNAME$2, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    ((XmlObject) target).set(principalName);
                }
            }

            /**
             * Inserts a new principal-name before the one now at position i, shifting it and later
             * ones up by one. For example, inserting at 1 into [a, b] gives [a, new, b].
             */
            public void insertPrincipalName(int i, String principalName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = (SimpleValue) get_store().insert_element_user(PRINCIPALNAME$2, i);
                    target.setStringValue(principalName);
                }
            }

            public void addPrincipalName(String principalName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().add_element_user(PRINCIPALNAME$2);
                    target.setStringValue(principalName);
                }
            }

            /**
             * Removes the entry at i; later entries shift down by one.
             */
            public void removePrincipalName(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(PRINCIPALNAME$2, i);
                }
            }

            /**
             * Returns null when externally-defined is absent.
             */
            public ExternallyDefined getExternallyDefined() {
                synchronized (monitor()) {
                    check_orphaned();
                    ExternallyDefined target = null;
                    target = (ExternallyDefined) get_store().find_element_user(EXTERNALLYDEFINED$4, 0);
                    if (target == null) {
                        return null;
                    }
                    return target;
                }
            }

            public boolean isSetExternallyDefined() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(EXTERNALLYDEFINED$4) != 0;
                }
            }

            public void setExternallyDefined(ExternallyDefined externallyDefined) {
                synchronized (monitor()) {
                    check_orphaned();
                    ExternallyDefined target = null;
                    target = (ExternallyDefined) get_store().find_element_user(EXTERNALLYDEFINED$4, 0);
                    if (target == null) {
                        target = (ExternallyDefined) get_store().add_element_user(EXTERNALLYDEFINED$4);
                    }
                    ((XmlObject) target).set(externallyDefined);
                }
            }

            /**
             * Appends even if externally-defined is already present. isSetExternallyDefined then
             * still reports true, and unsetExternallyDefined removes only the first.
             */
            public ExternallyDefined addNewExternallyDefined() {
                synchronized (monitor()) {
                    check_orphaned();
                    ExternallyDefined target = null;
                    target = (ExternallyDefined) get_store().add_element_user(EXTERNALLYDEFINED$4);
                    return target;
                }
            }

            public void unsetExternallyDefined() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(EXTERNALLYDEFINED$4, 0);
                }
            }

            /**
             * Returns null when global-role is absent.
             */
            public GlobalRole getGlobalRole() {
                synchronized (monitor()) {
                    check_orphaned();
                    GlobalRole target = null;
                    target = (GlobalRole) get_store().find_element_user(GLOBALROLE$6, 0);
                    if (target == null) {
                        return null;
                    }
                    return target;
                }
            }

            public boolean isSetGlobalRole() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(GLOBALROLE$6) != 0;
                }
            }

            public void setGlobalRole(GlobalRole globalRole) {
                synchronized (monitor()) {
                    check_orphaned();
                    GlobalRole target = null;
                    target = (GlobalRole) get_store().find_element_user(GLOBALROLE$6, 0);
                    if (target == null) {
                        target = (GlobalRole) get_store().add_element_user(GLOBALROLE$6);
                    }
                    ((XmlObject) target).set(globalRole);
                }
            }

            /**
             * Appends even if global-role is already present. unsetGlobalRole removes only the
             * first, so isSetGlobalRole can stay true after one unset.
             */
            public GlobalRole addNewGlobalRole() {
                synchronized (monitor()) {
                    check_orphaned();
                    GlobalRole target = null;
                    target = (GlobalRole) get_store().add_element_user(GLOBALROLE$6);
                    return target;
                }
            }

            public void unsetGlobalRole() {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(GLOBALROLE$6, 0);
                }
            }


            /**
             * This class has no accessors of its own. Callers read the element by its presence
             * through isSetExternallyDefined and clear it with unsetExternallyDefined.
             */
            public static class ExternallyDefinedImpl extends XmlComplexContentImpl
                    implements ExternallyDefined {

                public ExternallyDefinedImpl(SchemaType sType) {
                    super(sType);
                }
            }


            /**
             * This class has no accessors of its own. Its presence is tested with isSetGlobalRole
             * and cleared with unsetGlobalRole.
             */
            public static class GlobalRoleImpl extends XmlComplexContentImpl
                    implements GlobalRole {

                public GlobalRoleImpl(SchemaType sType) {
                    super(sType);
                }
            }

        }


        /**
         * Binding for a run-as role assignment. role-name and run-as-principal-name are each
         * handled at index 0 only. There are no unset methods here, so once created these elements
         * stay.
         */
        public static class RunAsRoleAssignmentImpl extends XmlComplexContentImpl
            implements RunAsRoleAssignment {

            public RunAsRoleAssignmentImpl(SchemaType sType) {
                super(sType);
            }

            private static final QName ROLENAME$0 = new QName("", "role-name");
            private static final QName RUNASPRINCIPALNAME$2 = new QName("", "run-as-principal-name");

            public String getRoleName() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(ROLENAME$0, 0);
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
                    target = (XmlString) get_store().find_element_user(ROLENAME$0, 0);
                    return target;
                }
            }

            public void setRoleName(String roleName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(ROLENAME$0, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(ROLENAME$0);
                    }
                    target.setStringValue(roleName);
                }
            }

            public void xsetRoleName(XmlString roleName) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(ROLENAME$0, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(ROLENAME$0);
                    }
                    ((XmlObject) target).set(roleName);
                }
            }

            /**
             * Returns null when run-as-principal-name is absent.
             */
            public String getRunAsPrincipalName() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(RUNASPRINCIPALNAME$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Returns null when run-as-principal-name is absent, the same as the String getter.
             */
            public XmlString xgetRunAsPrincipalName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RUNASPRINCIPALNAME$2, 0);
                    return target;
                }
            }

            /**
             * Creates run-as-principal-name on first use. Only the first such element is ever
             * written.
             */
            public void setRunAsPrincipalName(String runAsPrincipalName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(RUNASPRINCIPALNAME$2, 0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_element_user(RUNASPRINCIPALNAME$2);
                    }
                    target.setStringValue(runAsPrincipalName);
                }
            }

            public void xsetRunAsPrincipalName(XmlString runAsPrincipalName) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(RUNASPRINCIPALNAME$2, 0);
                    if (target == null) {
                        target = (XmlString) get_store().add_element_user(RUNASPRINCIPALNAME$2);
                    }
                    ((XmlObject) target).set(runAsPrincipalName);
                }
            }
        }

    }
}
