/*
 * Gives typed Java access to an XML document whose root is a jc-jar element in the controls
 * namespace; that element holds a repeating list of control children and an optional
 * default-group-name attribute. Each control carries one description child element plus a set of
 * unqualified attributes with string, int and boolean values. Every accessor takes the document's
 * monitor, calls check_orphaned, and then reads or writes the node through get_store() by its
 * QName, so the Java objects keep no field state beyond the static names. Setters look for the
 * existing node first and create it only when it is missing, so setting a value twice overwrites
 * it and does not add a second node. The typed x-prefixed variants return or copy live XmlObject
 * nodes, while the plain variants convert to and from Java strings, ints and booleans.
 */
package com.bea.x2003.x03.controls.impl;

import com.bea.x2003.x03.controls.ControlGroupNameType;
import com.bea.x2003.x03.controls.JcJarDocument;
import com.bea.x2003.x03.controls.PalettePriorityType;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlBoolean;
import com.bea.xml.XmlInt;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlString;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Document-level wrapper whose only content handled here is the jc-jar element named by JCJAR; the
 * nested JcJarImpl and ControlImpl classes give the same store-backed access one and two levels
 * further down the tree.
 */
public class JcJarDocumentImpl extends XmlComplexContentImpl implements JcJarDocument
{
    
    /**
     * Receives the schema type that the XMLBeans type system picks when it builds an instance, and
     * hands it to the base class; no other setup happens, because all content lives in the backing
     * store and not in fields.
     */
    public JcJarDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Qualified with the controls namespace, so lookups match only a jc-jar element in that
     * namespace; a jc-jar element with no namespace or another namespace is not found through this
     * name.
     */
    private static final QName JCJAR = new QName("http://www.bea.com/2003/03/controls/", "jc-jar");
    
    public JcJarDocument.JcJar getJcJar()
    {
        // Locking on monitor() ties this read to the lock of the whole document, so it cannot
        // interleave with writes made on the same tree through other objects that hold the same
        // monitor.
        synchronized (monitor())
        {
            // check_orphaned fails fast when this object no longer belongs to a live store, for
            // example after its node was removed, so a stale handle raises an error instead of
            // reading detached content.
            check_orphaned();
            JcJarDocument.JcJar target = null;
            // Index 0 selects the first jc-jar child. If addNewJcJar has been called more than
            // once, later jc-jar elements cannot be reached through this getter.
            target = (JcJarDocument.JcJar)get_store().find_element_user(JCJAR, 0);
            // A missing element gives null here, not an exception. Callers must check for null, or
            // call addNewJcJar or setJcJar before they read.
            if (target == null) return null;
            return target;
        }
    }
    
    /**
     * Copies the contents of the given object into this document's first jc-jar element through
     * XmlObject.set, and creates that element first if it is missing. The argument itself is not
     * attached, so later edits to it do not show up in this document.
     */
    public void setJcJar(JcJarDocument.JcJar jcJar)
    {
        synchronized (monitor()) {
            check_orphaned();
            JcJarDocument.JcJar target = null;
            target = (JcJarDocument.JcJar)get_store().find_element_user(JCJAR, 0);
            // Creating the element on demand lets setJcJar work on an empty document. Without this
            // step, the set call that follows would be made on null.
            if (target == null) {
                target = (JcJarDocument.JcJar)get_store().add_element_user(JCJAR);
            }
            ((XmlObject)target).set(jcJar);
        }
    }
    
    /**
     * Appends a new, empty jc-jar element on each call, even when one already exists. After a
     * second call, getJcJar still returns the first element, not the one just added.
     */
    public JcJarDocument.JcJar addNewJcJar()
    {
        synchronized (monitor())
        {
            check_orphaned();
            JcJarDocument.JcJar target = null;
            // The returned object is a live view into the store, so attributes and children added
            // through it are written straight into this document.
            target = (JcJarDocument.JcJar)get_store().add_element_user(JCJAR);
            return target;
        }
    }
    /**
     * An XML jc-jar(@http://www.bea.com/2003/03/controls/).
     *
     * This is a complex type.
     */
    public static class JcJarImpl extends XmlComplexContentImpl implements JcJarDocument.JcJar
    {
        
        /**
         * Built by the type system for each jc-jar node. The instance reads everything through
         * get_store(), so the constructor only forwards the schema type.
         */
        public JcJarImpl(SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * control children share the controls namespace, while default-group-name uses an empty
         * namespace URI, so it matches only an attribute written without a prefix.
         */
        private static final QName CONTROL = new QName("http://www.bea.com/2003/03/controls/", "control");
        /**
         * Attribute name used by every default-group-name accessor below; find_attribute_user,
         * add_attribute_user and remove_attribute all key on this exact QName.
         */
        private static final QName DEFAULTGROUPNAME = new QName("", "default-group-name");
        
        /**
         * Collects every control child in document order into a list, then copies that list into a
         * typed array. The array is a new snapshot, so later adds and removes do not change it,
         * but its entries are live nodes. With no controls, the result is a zero-length array, not
         * null.
         */
        public JcJarDocument.JcJar.Control[] getControlArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                List targetList = new ArrayList();
                get_store().find_all_element_users(CONTROL, targetList);
                // The array is sized exactly to the list, so toArray fills it in place; the count
                // cannot change in between because the monitor is held for the whole method.
                JcJarDocument.JcJar.Control[] result = new JcJarDocument.JcJar.Control[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * i is zero-based. When the store has no control at that position it returns null, and
         * that is turned into IndexOutOfBoundsException; with two controls, i = 2 throws.
         */
        public JcJarDocument.JcJar.Control getControlArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                JcJarDocument.JcJar.Control target = null;
                target = (JcJarDocument.JcJar.Control)get_store().find_element_user(CONTROL, i);
                if (target == null) throw new IndexOutOfBoundsException();
                return target;
            }
        }
        
        /**
         * Counts matching child elements without building objects for them, which makes it the
         * cheap bound for loops over getControlArray(int) and removeControl.
         */
        public int sizeOfControlArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(CONTROL);
            }
        }
        
        /**
         * arraySetterHelper makes the control children match the array. With three existing
         * controls and a two-entry array, the first two take copies of the entries and the third
         * is removed.
         */
        public void setControlArray(JcJarDocument.JcJar.Control[] controlArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(controlArray, CONTROL);
            }
        }
        
        /**
         * Overwrites the value of an existing control by copying from the argument, and never
         * extends the list; i equal to sizeOfControlArray() throws IndexOutOfBoundsException
         * instead of appending.
         */
        public void setControlArray(int i, JcJarDocument.JcJar.Control control)
        {
            synchronized (monitor())
            {
                check_orphaned();
                JcJarDocument.JcJar.Control target = null;
                target = (JcJarDocument.JcJar.Control)get_store().find_element_user(CONTROL, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                ((XmlObject)target).set(control);
            }
        }
        
        /**
         * Inserts an empty control at position i and moves later ones up by one: with controls [A,
         * B], i = 1 gives [A, new, B]. The returned node is live and ready to be filled in.
         */
        public JcJarDocument.JcJar.Control insertNewControl(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                JcJarDocument.JcJar.Control target = null;
                target = (JcJarDocument.JcJar.Control)get_store().insert_element_user(CONTROL, i);
                return target;
            }
        }
        
        /**
         * Appends an empty control after all existing ones and returns it live. This is the way to
         * grow the list, since setControlArray(int, ...) only replaces.
         */
        public JcJarDocument.JcJar.Control addNewControl()
        {
            synchronized (monitor())
            {
                check_orphaned();
                JcJarDocument.JcJar.Control target = null;
                target = (JcJarDocument.JcJar.Control)get_store().add_element_user(CONTROL);
                return target;
            }
        }
        
        /**
         * Removes the i-th control, and every later control moves down one index. A forward loop
         * that removes at i and then increments i skips an entry, so remove from the highest index
         * down.
         */
        public void removeControl(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(CONTROL, i);
            }
        }
        
        /**
         * Reads the attribute's text as a plain string. An absent attribute gives null, which is
         * distinct from an attribute that is present but empty.
         */
        public java.lang.String getDefaultGroupName()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_attribute_user(DEFAULTGROUPNAME);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Returns the live typed node, or null when the attribute is absent; changing the returned
         * object writes through to the attribute.
         */
        public ControlGroupNameType xgetDefaultGroupName()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ControlGroupNameType target = null;
                target = (ControlGroupNameType)get_store().find_attribute_user(DEFAULTGROUPNAME);
                return target;
            }
        }
        
        /**
         * Tests presence only, so an attribute that is present with an empty value still counts as
         * set.
         */
        public boolean isSetDefaultGroupName()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().find_attribute_user(DEFAULTGROUPNAME) != null;
            }
        }
        
        /**
         * Looks up the attribute, creates it if missing, then stores the string. Calling it twice
         * leaves one attribute holding the second value.
         */
        public void setDefaultGroupName(java.lang.String defaultGroupName)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_attribute_user(DEFAULTGROUPNAME);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_attribute_user(DEFAULTGROUPNAME);
                }
                target.setStringValue(defaultGroupName);
            }
        }
        
        /**
         * Same find-or-create step as setDefaultGroupName, but copies the value of a typed
         * ControlGroupNameType object instead of a raw string; the argument itself is not
         * attached.
         */
        public void xsetDefaultGroupName(ControlGroupNameType defaultGroupName)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ControlGroupNameType target = null;
                target = (ControlGroupNameType)get_store().find_attribute_user(DEFAULTGROUPNAME);
                if (target == null)
                {
                    target = (ControlGroupNameType)get_store().add_attribute_user(DEFAULTGROUPNAME);
                }
                ((XmlObject)target).set(defaultGroupName);
            }
        }
        
        /**
         * Removes the attribute, after which getDefaultGroupName and xgetDefaultGroupName return
         * null and isSetDefaultGroupName returns false.
         */
        public void unsetDefaultGroupName()
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_attribute(DEFAULTGROUPNAME);
            }
        }
        /**
         * An XML anonymous(@).
         *
         * This is a complex type.
         */
        public static class ControlImpl extends XmlComplexContentImpl implements JcJarDocument.JcJar.Control
        {
            
            /**
             * Built by the type system for each control element; all state stays in the store, so
             * nothing beyond the schema type is kept here.
             */
            public ControlImpl(SchemaType sType)
            {
                super(sType);
            }
            
            /**
             * description is the only name here in the controls namespace and the only one read as
             * a child element; every other name below is an unqualified attribute and goes through
             * the attribute methods of the store.
             */
            private static final QName DESCRIPTION = new QName("http://www.bea.com/2003/03/controls/", "description");
            private static final QName LABEL = new QName("", "label");
            private static final QName INTERFACECLASS = new QName("", "interface-class");
            private static final QName IMPLEMENTATIONCLASS = new QName("", "implementation-class");
            private static final QName INSERTWIZARDCLASS = new QName("", "insert-wizard-class");
            private static final QName VERSION = new QName("", "version");
            private static final QName ICON16 = new QName("", "icon-16");
            private static final QName ICON32 = new QName("", "icon-32");
            private static final QName GROUPPRIORITY = new QName("", "group-priority");
            private static final QName GROUPNAME = new QName("", "group-name");
            private static final QName PALETTEPRIORITY = new QName("", "palette-priority");
            private static final QName DISPLAYINPALETTE = new QName("", "display-in-palette");
            private static final QName RESOURCEFILE = new QName("", "resource-file");
            private static final QName REQUIRESEXTENSION = new QName("", "requires-extension");
            
            
            /**
             * Reads the text of the first description child. Without one it returns null, and any
             * further description elements are ignored.
             */
            public java.lang.String getDescription()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(DESCRIPTION, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Returns the first description element as a live XmlString, or null when none exists.
             */
            public XmlString xgetDescription()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(DESCRIPTION, 0);
                    return target;
                }
            }
            
            /**
             * Because description is an element, presence is tested with count_elements and not
             * with an attribute lookup; any count above zero counts as set.
             */
            public boolean isSetDescription()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(DESCRIPTION) != 0;
                }
            }
            
            /**
             * Overwrites the text of the first description element, and adds one only when none
             * exists, so repeated calls never produce two description children.
             */
            public void setDescription(java.lang.String description)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(DESCRIPTION, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(DESCRIPTION);
                    }
                    target.setStringValue(description);
                }
            }
            
            /**
             * Find-or-create as in setDescription, then copies the typed value into the element
             * through XmlObject.set.
             */
            public void xsetDescription(XmlString description)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_element_user(DESCRIPTION, 0);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_element_user(DESCRIPTION);
                    }
                    ((XmlObject)target).set(description);
                }
            }
            
            /**
             * Removes only the first description element, at index 0; any later ones stay in
             * place.
             */
            public void unsetDescription()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(DESCRIPTION, 0);
                }
            }
            
            /**
             * The label attribute read as a string, or null when it is absent. This class has no
             * isSetLabel or unsetLabel, so null from this getter is the way to detect absence.
             */
            public java.lang.String getLabel()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(LABEL);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Live typed view of the label attribute, or null when it is absent.
             */
            public XmlString xgetLabel()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_attribute_user(LABEL);
                    return target;
                }
            }
            
            /**
             * Creates the label attribute if needed, then stores the text. With no unset method
             * for label here, a written label can only be overwritten through these accessors, not
             * removed.
             */
            public void setLabel(java.lang.String label)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(LABEL);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_attribute_user(LABEL);
                    }
                    target.setStringValue(label);
                }
            }
            
            /**
             * Typed counterpart of setLabel: find-or-create, then copy the XmlString's value.
             */
            public void xsetLabel(XmlString label)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_attribute_user(LABEL);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_attribute_user(LABEL);
                    }
                    ((XmlObject)target).set(label);
                }
            }
            
            /**
             * Reads interface-class as a string, or null when absent. Like label, it has no isSet
             * or unset method in this class.
             */
            public java.lang.String getInterfaceClass()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(INTERFACECLASS);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Live XmlString for interface-class, or null when absent.
             */
            public XmlString xgetInterfaceClass()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_attribute_user(INTERFACECLASS);
                    return target;
                }
            }
            
            /**
             * Find-or-create of the interface-class attribute, then the string is written over any
             * earlier value.
             */
            public void setInterfaceClass(java.lang.String interfaceClass)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(INTERFACECLASS);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_attribute_user(INTERFACECLASS);
                    }
                    target.setStringValue(interfaceClass);
                }
            }
            
            /**
             * Copies a typed XmlString into interface-class, creating the attribute first when
             * needed.
             */
            public void xsetInterfaceClass(XmlString interfaceClass)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_attribute_user(INTERFACECLASS);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_attribute_user(INTERFACECLASS);
                    }
                    ((XmlObject)target).set(interfaceClass);
                }
            }
            
            /**
             * Reads implementation-class as text, or null when absent. Unlike interface-class,
             * this attribute also has isSet and unset methods.
             */
            public java.lang.String getImplementationClass()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(IMPLEMENTATIONCLASS);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Live typed view of implementation-class, or null.
             */
            public XmlString xgetImplementationClass()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_attribute_user(IMPLEMENTATIONCLASS);
                    return target;
                }
            }
            
            /**
             * Presence test on the attribute; an empty value still counts as set.
             */
            public boolean isSetImplementationClass()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().find_attribute_user(IMPLEMENTATIONCLASS) != null;
                }
            }
            
            /**
             * Find-or-create, then write the string, so there is never more than one
             * implementation-class attribute.
             */
            public void setImplementationClass(java.lang.String implementationClass)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(IMPLEMENTATIONCLASS);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_attribute_user(IMPLEMENTATIONCLASS);
                    }
                    target.setStringValue(implementationClass);
                }
            }
            
            /**
             * Typed setter for implementation-class; copies the XmlString's value into the
             * attribute it found or created.
             */
            public void xsetImplementationClass(XmlString implementationClass)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_attribute_user(IMPLEMENTATIONCLASS);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_attribute_user(IMPLEMENTATIONCLASS);
                    }
                    ((XmlObject)target).set(implementationClass);
                }
            }
            
            /**
             * Removes implementation-class; afterwards isSetImplementationClass is false and the
             * getter returns null.
             */
            public void unsetImplementationClass()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_attribute(IMPLEMENTATIONCLASS);
                }
            }
            
            /**
             * Reads insert-wizard-class as a string, or null when the attribute is missing.
             */
            public java.lang.String getInsertWizardClass()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(INSERTWIZARDCLASS);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Live XmlString for insert-wizard-class, or null when absent.
             */
            public XmlString xgetInsertWizardClass()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_attribute_user(INSERTWIZARDCLASS);
                    return target;
                }
            }
            
            /**
             * True only when the attribute node exists in the store.
             */
            public boolean isSetInsertWizardClass()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().find_attribute_user(INSERTWIZARDCLASS) != null;
                }
            }
            
            /**
             * Writes insert-wizard-class, creating the attribute on first use.
             */
            public void setInsertWizardClass(java.lang.String insertWizardClass)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(INSERTWIZARDCLASS);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_attribute_user(INSERTWIZARDCLASS);
                    }
                    target.setStringValue(insertWizardClass);
                }
            }
            
            /**
             * Copies a typed value into insert-wizard-class through XmlObject.set after
             * find-or-create.
             */
            public void xsetInsertWizardClass(XmlString insertWizardClass)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_attribute_user(INSERTWIZARDCLASS);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_attribute_user(INSERTWIZARDCLASS);
                    }
                    ((XmlObject)target).set(insertWizardClass);
                }
            }
            
            /**
             * Drops insert-wizard-class, so the getter returns null again.
             */
            public void unsetInsertWizardClass()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_attribute(INSERTWIZARDCLASS);
                }
            }
            
            /**
             * The version attribute is read as raw text, with no numeric parsing, so a value such
             * as "1.10" comes back exactly as written; null when absent.
             */
            public java.lang.String getVersion()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(VERSION);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Live typed view of version, or null when absent.
             */
            public XmlString xgetVersion()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_attribute_user(VERSION);
                    return target;
                }
            }
            
            /**
             * Reports whether a version attribute exists at all.
             */
            public boolean isSetVersion()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().find_attribute_user(VERSION) != null;
                }
            }
            
            /**
             * Stores the version string as given, creating the attribute when it is missing.
             */
            public void setVersion(java.lang.String version)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(VERSION);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_attribute_user(VERSION);
                    }
                    target.setStringValue(version);
                }
            }
            
            /**
             * Typed setter for version using find-or-create followed by a value copy.
             */
            public void xsetVersion(XmlString version)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_attribute_user(VERSION);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_attribute_user(VERSION);
                    }
                    ((XmlObject)target).set(version);
                }
            }
            
            /**
             * Removes the version attribute; getVersion returns null afterwards.
             */
            public void unsetVersion()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_attribute(VERSION);
                }
            }
            
            /**
             * The icon-16 attribute read as a string, or null when absent; nothing here checks
             * what the text refers to.
             */
            public java.lang.String getIcon16()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(ICON16);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Live XmlString for icon-16, or null.
             */
            public XmlString xgetIcon16()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_attribute_user(ICON16);
                    return target;
                }
            }
            
            /**
             * Presence test for icon-16.
             */
            public boolean isSetIcon16()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().find_attribute_user(ICON16) != null;
                }
            }
            
            /**
             * Writes icon-16, adding the attribute first when it is missing.
             */
            public void setIcon16(java.lang.String icon16)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(ICON16);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_attribute_user(ICON16);
                    }
                    target.setStringValue(icon16);
                }
            }
            
            /**
             * Copies a typed value into icon-16 after find-or-create.
             */
            public void xsetIcon16(XmlString icon16)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_attribute_user(ICON16);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_attribute_user(ICON16);
                    }
                    ((XmlObject)target).set(icon16);
                }
            }
            
            /**
             * Removes icon-16.
             */
            public void unsetIcon16()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_attribute(ICON16);
                }
            }
            
            /**
             * Same pattern as icon-16 for the icon-32 attribute: text value or null.
             */
            public java.lang.String getIcon32()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(ICON32);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Live XmlString for icon-32, or null.
             */
            public XmlString xgetIcon32()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_attribute_user(ICON32);
                    return target;
                }
            }
            
            /**
             * Presence test for icon-32.
             */
            public boolean isSetIcon32()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().find_attribute_user(ICON32) != null;
                }
            }
            
            /**
             * Writes icon-32, creating it on demand.
             */
            public void setIcon32(java.lang.String icon32)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(ICON32);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_attribute_user(ICON32);
                    }
                    target.setStringValue(icon32);
                }
            }
            
            /**
             * Copies a typed value into icon-32.
             */
            public void xsetIcon32(XmlString icon32)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_attribute_user(ICON32);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_attribute_user(ICON32);
                    }
                    ((XmlObject)target).set(icon32);
                }
            }
            
            /**
             * Removes icon-32.
             */
            public void unsetIcon32()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_attribute(ICON32);
                }
            }
            
            /**
             * Parses the attribute with getIntValue; when the attribute is absent it returns 0. A
             * stored group-priority="0" gives the same result, so use isSetGroupPriority to tell
             * the two cases apart.
             */
            public int getGroupPriority()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(GROUPPRIORITY);
                    if (target == null)
                    {
                        return 0;
                    }
                    return target.getIntValue();
                }
            }
            
            /**
             * Live XmlInt for group-priority, or null when absent. Unlike the int getter, this
             * keeps missing and zero distinct.
             */
            public XmlInt xgetGroupPriority()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlInt target = null;
                    target = (XmlInt)get_store().find_attribute_user(GROUPPRIORITY);
                    return target;
                }
            }
            
            /**
             * Presence test that separates an explicit 0 from a missing attribute.
             */
            public boolean isSetGroupPriority()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().find_attribute_user(GROUPPRIORITY) != null;
                }
            }
            
            /**
             * setIntValue writes the int as attribute text, so setGroupPriority(-5) stores a value
             * that getGroupPriority later reads back as -5.
             */
            public void setGroupPriority(int groupPriority)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(GROUPPRIORITY);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_attribute_user(GROUPPRIORITY);
                    }
                    target.setIntValue(groupPriority);
                }
            }
            
            /**
             * Copies a typed XmlInt into group-priority after find-or-create.
             */
            public void xsetGroupPriority(XmlInt groupPriority)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlInt target = null;
                    target = (XmlInt)get_store().find_attribute_user(GROUPPRIORITY);
                    if (target == null)
                    {
                        target = (XmlInt)get_store().add_attribute_user(GROUPPRIORITY);
                    }
                    ((XmlObject)target).set(groupPriority);
                }
            }
            
            /**
             * Removes group-priority; getGroupPriority then falls back to 0.
             */
            public void unsetGroupPriority()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_attribute(GROUPPRIORITY);
                }
            }
            
            /**
             * group-name as a string, or null when absent. The typed getter below uses the same
             * ControlGroupNameType as the jc-jar's default-group-name.
             */
            public java.lang.String getGroupName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(GROUPNAME);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Live ControlGroupNameType node for group-name, or null.
             */
            public ControlGroupNameType xgetGroupName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    ControlGroupNameType target = null;
                    target = (ControlGroupNameType)get_store().find_attribute_user(GROUPNAME);
                    return target;
                }
            }
            
            /**
             * Presence test for group-name.
             */
            public boolean isSetGroupName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().find_attribute_user(GROUPNAME) != null;
                }
            }
            
            /**
             * Writes group-name as text, creating the attribute on first use.
             */
            public void setGroupName(java.lang.String groupName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(GROUPNAME);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_attribute_user(GROUPNAME);
                    }
                    target.setStringValue(groupName);
                }
            }
            
            /**
             * Copies a typed ControlGroupNameType value into group-name.
             */
            public void xsetGroupName(ControlGroupNameType groupName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    ControlGroupNameType target = null;
                    target = (ControlGroupNameType)get_store().find_attribute_user(GROUPNAME);
                    if (target == null)
                    {
                        target = (ControlGroupNameType)get_store().add_attribute_user(GROUPNAME);
                    }
                    ((XmlObject)target).set(groupName);
                }
            }
            
            /**
             * Removes group-name from this control.
             */
            public void unsetGroupName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_attribute(GROUPNAME);
                }
            }
            
            /**
             * Same int handling as group-priority: getIntValue on the stored attribute, and 0 when
             * absent, so an explicit 0 and a missing attribute look alike here.
             */
            public int getPalettePriority()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(PALETTEPRIORITY);
                    if (target == null)
                    {
                        return 0;
                    }
                    return target.getIntValue();
                }
            }
            
            /**
             * Typed view as PalettePriorityType, or null when the attribute is absent.
             */
            public PalettePriorityType xgetPalettePriority()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    PalettePriorityType target = null;
                    target = (PalettePriorityType)get_store().find_attribute_user(PALETTEPRIORITY);
                    return target;
                }
            }
            
            /**
             * Presence test that separates a missing palette-priority from one stored as 0.
             */
            public boolean isSetPalettePriority()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().find_attribute_user(PALETTEPRIORITY) != null;
                }
            }
            
            /**
             * Writes the int through setIntValue after find-or-create.
             */
            public void setPalettePriority(int palettePriority)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(PALETTEPRIORITY);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_attribute_user(PALETTEPRIORITY);
                    }
                    target.setIntValue(palettePriority);
                }
            }
            
            /**
             * Copies a typed PalettePriorityType value into the attribute.
             */
            public void xsetPalettePriority(PalettePriorityType palettePriority)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    PalettePriorityType target = null;
                    target = (PalettePriorityType)get_store().find_attribute_user(PALETTEPRIORITY);
                    if (target == null)
                    {
                        target = (PalettePriorityType)get_store().add_attribute_user(PALETTEPRIORITY);
                    }
                    ((XmlObject)target).set(palettePriority);
                }
            }
            
            /**
             * Removes palette-priority; the int getter then returns 0.
             */
            public void unsetPalettePriority()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_attribute(PALETTEPRIORITY);
                }
            }
            
            /**
             * Resolves the value in three steps: the stored attribute, then the schema's default
             * from get_default_attribute_value, then false. If the attribute is absent and the
             * schema default is true, this returns true even though isSetDisplayInPalette is
             * false.
             */
            public boolean getDisplayInPalette()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(DISPLAYINPALETTE);
                    if (target == null)
                    {
                        target = (SimpleValue)get_default_attribute_value(DISPLAYINPALETTE);
                    }
                    if (target == null)
                    {
                        return false;
                    }
                    return target.getBooleanValue();
                }
            }
            
            /**
             * Falls back to the schema default's value object when the attribute is absent, and so
             * returns null only when neither the attribute nor a default exists.
             */
            public XmlBoolean xgetDisplayInPalette()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlBoolean target = null;
                    target = (XmlBoolean)get_store().find_attribute_user(DISPLAYINPALETTE);
                    if (target == null)
                    {
                        target = (XmlBoolean)get_default_attribute_value(DISPLAYINPALETTE);
                    }
                    return target;
                }
            }
            
            /**
             * Checks only the stored attribute and ignores the default, so it can be false while
             * getDisplayInPalette returns true.
             */
            public boolean isSetDisplayInPalette()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().find_attribute_user(DISPLAYINPALETTE) != null;
                }
            }
            
            /**
             * Always writes an explicit attribute, even when the value equals the default, so
             * isSetDisplayInPalette becomes true after any call.
             */
            public void setDisplayInPalette(boolean displayInPalette)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(DISPLAYINPALETTE);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_attribute_user(DISPLAYINPALETTE);
                    }
                    target.setBooleanValue(displayInPalette);
                }
            }
            
            /**
             * Typed setter that copies an XmlBoolean into the attribute after find-or-create.
             */
            public void xsetDisplayInPalette(XmlBoolean displayInPalette)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlBoolean target = null;
                    target = (XmlBoolean)get_store().find_attribute_user(DISPLAYINPALETTE);
                    if (target == null)
                    {
                        target = (XmlBoolean)get_store().add_attribute_user(DISPLAYINPALETTE);
                    }
                    ((XmlObject)target).set(displayInPalette);
                }
            }
            
            /**
             * Removing the attribute brings back the default-resolution path in the getters, not a
             * fixed false.
             */
            public void unsetDisplayInPalette()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_attribute(DISPLAYINPALETTE);
                }
            }
            
            /**
             * The resource-file attribute as text, or null when absent.
             */
            public java.lang.String getResourceFile()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(RESOURCEFILE);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Live XmlString for resource-file, or null.
             */
            public XmlString xgetResourceFile()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_attribute_user(RESOURCEFILE);
                    return target;
                }
            }
            
            /**
             * Presence test for resource-file.
             */
            public boolean isSetResourceFile()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().find_attribute_user(RESOURCEFILE) != null;
                }
            }
            
            /**
             * Writes resource-file, creating the attribute when it is missing.
             */
            public void setResourceFile(java.lang.String resourceFile)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(RESOURCEFILE);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_attribute_user(RESOURCEFILE);
                    }
                    target.setStringValue(resourceFile);
                }
            }
            
            /**
             * Copies a typed value into resource-file.
             */
            public void xsetResourceFile(XmlString resourceFile)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_attribute_user(RESOURCEFILE);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_attribute_user(RESOURCEFILE);
                    }
                    ((XmlObject)target).set(resourceFile);
                }
            }
            
            /**
             * Removes resource-file.
             */
            public void unsetResourceFile()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_attribute(RESOURCEFILE);
                }
            }
            
            /**
             * Same three-step resolution as getDisplayInPalette: the stored value, then the schema
             * default, then false when neither exists.
             */
            public boolean getRequiresExtension()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(REQUIRESEXTENSION);
                    if (target == null)
                    {
                        target = (SimpleValue)get_default_attribute_value(REQUIRESEXTENSION);
                    }
                    if (target == null)
                    {
                        return false;
                    }
                    return target.getBooleanValue();
                }
            }
            
            /**
             * Returns the stored node, or else the default's value object; null only when neither
             * exists.
             */
            public XmlBoolean xgetRequiresExtension()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlBoolean target = null;
                    target = (XmlBoolean)get_store().find_attribute_user(REQUIRESEXTENSION);
                    if (target == null)
                    {
                        target = (XmlBoolean)get_default_attribute_value(REQUIRESEXTENSION);
                    }
                    return target;
                }
            }
            
            /**
             * True only for an explicit attribute; a value that comes from the schema default does
             * not count.
             */
            public boolean isSetRequiresExtension()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().find_attribute_user(REQUIRESEXTENSION) != null;
                }
            }
            
            /**
             * Stores the boolean explicitly, which also makes isSetRequiresExtension true.
             */
            public void setRequiresExtension(boolean requiresExtension)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(REQUIRESEXTENSION);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_attribute_user(REQUIRESEXTENSION);
                    }
                    target.setBooleanValue(requiresExtension);
                }
            }
            
            /**
             * Copies a typed XmlBoolean into requires-extension after find-or-create.
             */
            public void xsetRequiresExtension(XmlBoolean requiresExtension)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlBoolean target = null;
                    target = (XmlBoolean)get_store().find_attribute_user(REQUIRESEXTENSION);
                    if (target == null)
                    {
                        target = (XmlBoolean)get_store().add_attribute_user(REQUIRESEXTENSION);
                    }
                    ((XmlObject)target).set(requiresExtension);
                }
            }
            
            /**
             * Removes the explicit value, so the getters go back to the schema default or false.
             */
            public void unsetRequiresExtension()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_attribute(REQUIRESEXTENSION);
                }
            }
        }
    }
}
