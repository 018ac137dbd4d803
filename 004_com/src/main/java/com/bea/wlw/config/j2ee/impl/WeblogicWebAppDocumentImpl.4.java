package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.WeblogicWebAppDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * This is the document-level implementation. All element types under it are nested static classes,
 * mirroring how the implemented interfaces are nested.
 */
public class WeblogicWebAppDocumentImpl extends XmlComplexContentImpl implements WeblogicWebAppDocument {

    /**
     * This holds the reference descriptor implementation as a nested type. Its own child accessors
     * are not part of this nesting.
     */
    public static class WeblogicWebAppImpl extends XmlComplexContentImpl
            implements WeblogicWebAppDocument.WeblogicWebApp {

        /**
         * Describes the application reference descriptor.
         */
        public static class ReferenceDescriptorImpl extends XmlComplexContentImpl
                implements WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor {
            /**
             * These names use the empty namespace URI. QName equality compares both namespace and
             * local part, so a namespace-qualified child with the same local name does not match.
             */
            private static final QName RESOURCEDESCRIPTION$0 =
                new QName("", "resource-description");
            private static final QName RESOURCEENVDESCRIPTION$2 =
                new QName("", "resource-env-description");
            private static final QName EJBREFERENCEDESCRIPTION$4 =
                new QName("", "ejb-reference-description");

            /**
             * The schema type goes straight to the base class. The only other state is the static
             * element names.
             */
            public ReferenceDescriptorImpl(SchemaType sType) {
                super(sType);
            }

            /* Resource Description */
            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription[]
            getResourceDescriptionArray() {
                // Every accessor takes the monitor before touching the store and calls
                // check_orphaned before any store call. That serializes reads and writes from
                // different threads on this object. Any new accessor should keep both steps in
                // this order.
                synchronized (monitor()) {
                    check_orphaned();
                    // A fresh list is built on each call, so the returned array reflects the count
                    // at this moment; later adds or removes do not resize it. With no matching
                    // children the result is a zero-length array, never null.
                    List targetList = new ArrayList();
                    get_store().find_all_element_users(RESOURCEDESCRIPTION$0, targetList);
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription[] result =
                        new WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription[targetList.size()];
                    // The result array is sized from the same list it is filled from, so toArray
                    // fills it in place and its return value can be ignored. If the array were
                    // ever smaller than the list, toArray would allocate and return a new one, and
                    // this method would hand back an unfilled array. Every element found must be a
                    // ResourceDescription, or the copy fails with ArrayStoreException.
                    targetList.toArray(result);
                    return result;
                }
            }

            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription getResourceDescriptionArray(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription)get_store().find_element_user(RESOURCEDESCRIPTION$0, i);
                    // A null from the store means there is no resource-description at index i, and
                    // it is reported as IndexOutOfBoundsException, so an indexed get never returns
                    // null. Check sizeOfResourceDescriptionArray first when the index may be out
                    // of range.
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }

            /**
             * Only children named resource-description are counted. Valid indexes for the indexed
             * get and set are 0 to this count minus one.
             */
            public int sizeOfResourceDescriptionArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(RESOURCEDESCRIPTION$0);
                }
            }

            public void setResourceDescriptionArray(
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription[] resourceDescriptionArray) {
                synchronized (monitor()) {
                    check_orphaned();
                    // The whole array goes to arraySetterHelper while the monitor is held, so the
                    // replacement cannot interleave with other accessors on this object.
                    arraySetterHelper(resourceDescriptionArray, RESOURCEDESCRIPTION$0);
                }
            }

            public void setResourceDescriptionArray(int i,
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription resourceDescription) {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription)get_store().find_element_user(RESOURCEDESCRIPTION$0, i);
                    // This only changes an element that already exists at i and never appends, so
                    // i equal to the current size fails like any index past the end. The element
                    // found stays in place, so its position among its siblings does not change. To
                    // grow the sequence, use addNewResourceDescription or
                    // insertNewResourceDescription.
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(resourceDescription);
                }
            }

            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription
            insertNewResourceDescription(int i) {
                synchronized (monitor()) {
                    // The same lock and check_orphaned order applies as for the other accessors,
                    // even though this call only creates an element.
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription)get_store().
                        insert_element_user(RESOURCEDESCRIPTION$0, i);
                    return target;
                }
            }

            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription
            addNewResourceDescription() {
                synchronized (monitor()) {
                    // The new element is returned so the caller can fill it in; nothing is set on
                    // it here.
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription)get_store().
                        add_element_user(RESOURCEDESCRIPTION$0);
                    return target;
                }
            }

            public void removeResourceDescription(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(RESOURCEDESCRIPTION$0, i);
                }
            }

            /* Resource Environment Description */
            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription[]    getResourceEnvDescriptionArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    // The same snapshot and sizing rules apply as in getResourceDescriptionArray,
                    // here for resource-env-description children. An empty result is a zero-length
                    // array.
                    List targetList = new ArrayList();
                    get_store().find_all_element_users(RESOURCEENVDESCRIPTION$2, targetList);
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription[] result =
                        new WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }

            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription getResourceEnvDescriptionArray(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription)get_store().find_element_user(RESOURCEENVDESCRIPTION$2, i);
                    // As for resource descriptions, a missing index becomes
                    // IndexOutOfBoundsException instead of a null return.
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }

            public int sizeOfResourceEnvDescriptionArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(RESOURCEENVDESCRIPTION$2);
                }
            }

            public void setResourceEnvDescriptionArray(WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription[] resourceEnvDescriptionArray) {
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(resourceEnvDescriptionArray, RESOURCEENVDESCRIPTION$2);
                }
            }

            public void setResourceEnvDescriptionArray(int i, WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription resourceEnvDescription) {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription)get_store().find_element_user(RESOURCEENVDESCRIPTION$2, i);
                    // This replaces the content of an existing element only; an index at or past
                    // sizeOfResourceEnvDescriptionArray throws instead of appending.
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(resourceEnvDescription);
                }
            }

            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription insertNewResourceEnvDescription(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription)get_store().insert_element_user(RESOURCEENVDESCRIPTION$2, i);
                    return target;
                }
            }

            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription addNewResourceEnvDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription)get_store().add_element_user(RESOURCEENVDESCRIPTION$2);
                    return target;
                }
            }

            public void removeResourceEnvDescription(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(RESOURCEENVDESCRIPTION$2, i);
                }
            }

            /* Ejb Reference Description */
            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription[]                getEjbReferenceDescriptionArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    // The same snapshot and sizing rules apply as in getResourceDescriptionArray,
                    // here for ejb-reference-description children.
                    List targetList = new ArrayList();
                    get_store().find_all_element_users(EJBREFERENCEDESCRIPTION$4, targetList);
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription[] result =
                        new WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }

            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription getEjbReferenceDescriptionArray(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription)get_store().find_element_user(EJBREFERENCEDESCRIPTION$4, i);
                    // A missing index becomes IndexOutOfBoundsException, so this getter never
                    // returns null.
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }

            public int sizeOfEjbReferenceDescriptionArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(EJBREFERENCEDESCRIPTION$4);
                }
            }

            public void setEjbReferenceDescriptionArray(WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription[] ejbReferenceDescriptionArray) {
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(ejbReferenceDescriptionArray, EJBREFERENCEDESCRIPTION$4);
                }
            }

            public void setEjbReferenceDescriptionArray(int i, WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription ejbReferenceDescription) {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription)get_store().find_element_user(EJBREFERENCEDESCRIPTION$4, i);
                    // This never appends; add or insert first, then set by index.
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(ejbReferenceDescription);
                }
            }

            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription insertNewEjbReferenceDescription(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription)get_store().insert_element_user(EJBREFERENCEDESCRIPTION$4, i);
                    return target;
                }
            }

            public WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription addNewEjbReferenceDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription target = null;
                    target = (WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription)get_store().add_element_user(EJBREFERENCEDESCRIPTION$4);
                    return target;
                }
            }

            public void removeEjbReferenceDescription(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(EJBREFERENCEDESCRIPTION$4, i);
                }
            }

            /**
             * Describes the resource reference.
             */
            public static class ResourceDescriptionImpl extends XmlComplexContentImpl
                    implements WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceDescription {

                /**
                 * Every accessor here reads or writes index 0 of its child name. In practice this
                 * type deals only with the first res-ref-name and the first jndi-name, and any
                 * later duplicates are left untouched.
                 */
                private static final QName RESREFNAME$0 =
                    new QName("", "res-ref-name");
                /**
                 * The jndi-name constant is declared separately and privately in each description
                 * class, so changing it here affects only this type.
                 */
                private static final QName JNDINAME$2 =
                    new QName("", "jndi-name");

                public ResourceDescriptionImpl(SchemaType sType) {
                    super(sType);
                }

                public String getResRefName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(RESREFNAME$0, 0);
                        // Null means the res-ref-name child is absent. This getter never creates
                        // it, so reading leaves the document unchanged.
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
                        // This returns the typed node itself, or null when it is absent. Unlike
                        // the setters, it does not create the element.
                        target = (XmlString)get_store().find_element_user(RESREFNAME$0, 0);
                        return target;
                    }
                }

                public void setResRefName(String resRefName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(RESREFNAME$0, 0);
                        // The element is created on the first set, so a later getResRefName sees
                        // the value. If several res-ref-name children exist, only the first is
                        // changed.
                        if (target == null) {
                            target = (SimpleValue)get_store().add_element_user(RESREFNAME$0);
                        }
                        target.setStringValue(resRefName);
                    }
                }

                public void xsetResRefName(XmlString resRefName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(RESREFNAME$0, 0);
                        // This follows the same create-if-absent rule as setResRefName, but goes
                        // through the typed node instead of a plain string.
                        if (target == null) {
                            target = (XmlString)get_store().add_element_user(RESREFNAME$0);
                        }
                        target.set(resRefName);
                    }
                }

                public String getJndiName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(JNDINAME$2, 0);
                        // Null means the jndi-name child is absent; nothing is created on read.
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }

                public XmlString xgetJndiName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(JNDINAME$2, 0);
                        return target;
                    }
                }

                public void setJndiName(String jndiName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(JNDINAME$2, 0);
                        // The first jndi-name child is created on demand, and only that first one
                        // is ever updated.
                        if (target == null) {
                            target = (SimpleValue)get_store().add_element_user(JNDINAME$2);
                        }
                        target.setStringValue(jndiName);
                    }
                }

                public void xsetJndiName(XmlString jndiName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(JNDINAME$2, 0);
                        if (target == null) {
                            target = (XmlString)get_store().add_element_user(JNDINAME$2);
                        }
                        target.set(jndiName);
                    }
                }
            }

            /**
             * Describes the resource environment reference.
             */
            public static class ResourceEnvDescriptionImpl extends XmlComplexContentImpl
                    implements WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.ResourceEnvDescription {

                /**
                 * The element names are unqualified, as in the other description types.
                 */
                private static final QName RESENVREFNAME$0 =
                    new QName("", "res-env-ref-name");
                private static final QName JNDINAME$2 =
                    new QName("", "jndi-name");

                public ResourceEnvDescriptionImpl(SchemaType sType) {
                    super(sType);
                }

                public String getResEnvRefName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(RESENVREFNAME$0, 0);
                        // Null signals an absent res-env-ref-name child; the getter does not add
                        // one.
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }

                public XmlString xgetResEnvRefName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(RESENVREFNAME$0, 0);
                        return target;
                    }
                }

                public void setResEnvRefName(String resEnvRefName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(RESENVREFNAME$0, 0);
                        // Creates res-env-ref-name on first use, so the setter works on a fresh
                        // element; only index 0 is written.
                        if (target == null) {
                            target = (SimpleValue)get_store().add_element_user(RESENVREFNAME$0);
                        }
                        target.setStringValue(resEnvRefName);
                    }
                }

                public void xsetResEnvRefName(XmlString resEnvRefName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(RESENVREFNAME$0, 0);
                        // This uses the same create-if-absent rule as setResEnvRefName, for the
                        // typed form.
                        if (target == null) {
                            target = (XmlString)get_store().add_element_user(RESENVREFNAME$0);
                        }
                        target.set(resEnvRefName);
                    }
                }

                public String getJndiName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(JNDINAME$2, 0);
                        // Null means no jndi-name child exists yet.
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }

                public XmlString xgetJndiName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(JNDINAME$2, 0);
                        return target;
                    }
                }

                public void setJndiName(String jndiName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(JNDINAME$2, 0);
                        // This creates jndi-name if absent and updates only the first occurrence.
                        if (target == null) {
                            target = (SimpleValue)get_store().add_element_user(JNDINAME$2);
                        }
                        target.setStringValue(jndiName);
                    }
                }

                public void xsetJndiName(XmlString jndiName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(JNDINAME$2, 0);
                        if (target == null) {
                            target = (XmlString)get_store().add_element_user(JNDINAME$2);
                        }
                        target.set(jndiName);
                    }
                }
            }

            /**
             * Describes the EJB reference.
             */
            public static class EjbReferenceDescriptionImpl extends XmlComplexContentImpl
                    implements WeblogicWebAppDocument.WeblogicWebApp.ReferenceDescriptor.EjbReferenceDescription {

                /**
                 * The element names are unqualified here too. The jndi-name constant is private to
                 * this class even though it shares its local name with the other description
                 * types.
                 */
                private static final QName EJBREFNAME$0 =
                    new QName("", "ejb-ref-name");
                private static final QName JNDINAME$2 =
                    new QName("", "jndi-name");

                public EjbReferenceDescriptionImpl(SchemaType sType) {
                    super(sType);
                }

                public String getEjbRefName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(EJBREFNAME$0, 0);
                        // Null means the ejb-ref-name child is absent; reading never adds it.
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
                        target = (XmlString)get_store().find_element_user(EJBREFNAME$0, 0);
                        return target;
                    }
                }

                public void setEjbRefName(String ejbRefName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(EJBREFNAME$0, 0);
                        // Creates ejb-ref-name on the first set, so there is always an element to
                        // write into; duplicates beyond the first are left alone.
                        if (target == null) {
                            target = (SimpleValue)get_store().add_element_user(EJBREFNAME$0);
                        }
                        target.setStringValue(ejbRefName);
                    }
                }

                public void xsetEjbRefName(XmlString ejbRefName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(EJBREFNAME$0, 0);
                        // This uses the same create-if-absent rule as setEjbRefName, taking the
                        // typed value.
                        if (target == null) {
                            target = (XmlString)get_store().add_element_user(EJBREFNAME$0);
                        }
                        target.set(ejbRefName);
                    }
                }

                public String getJndiName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(JNDINAME$2, 0);
                        // Null signals an absent jndi-name child.
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }

                public XmlString xgetJndiName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(JNDINAME$2, 0);
                        return target;
                    }
                }

                public void setJndiName(String jndiName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(JNDINAME$2, 0);
                        // This creates jndi-name when missing and writes only the first
                        // occurrence.
                        if (target == null) {
                            target = (SimpleValue)get_store().add_element_user(JNDINAME$2);
                        }
                        target.setStringValue(jndiName);
                    }
                }

                public void xsetJndiName(XmlString jndiName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(JNDINAME$2, 0);
                        // This uses the same create-if-absent rule as setJndiName, for the typed
                        // form.
                        if (target == null) {
                            target = (XmlString)get_store().add_element_user(JNDINAME$2);
                        }
                        target.set(jndiName);
                    }
                }
            }
        }
    }
}
