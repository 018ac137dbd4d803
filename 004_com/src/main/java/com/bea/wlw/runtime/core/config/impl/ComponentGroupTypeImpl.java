/*
 * Backs a componentGroup element of the runtime configuration: a repeating list of component child
 * elements plus the URI and protocol attributes, all held in the XmlBeans store rather than in
 * Java fields. Every accessor takes the lock from monitor(), calls check_orphaned(), and then asks
 * get_store() to find, count, add, insert or remove the node named by one of three QName
 * constants. Indexed reads should be bounded by sizeOfComponentArray, and the ComponentType
 * objects handed back are the stored nodes themselves, so editing them edits the document.
 */
package com.bea.wlw.runtime.core.config.impl;

import com.bea.wlw.runtime.core.config.ComponentGroupType;
import com.bea.wlw.runtime.core.config.ComponentType;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * An XML componentGroupType(@http://www.bea.com/2003/03/wlw/config/).
 * <br/>
 * This is a complex type.
 */
public class ComponentGroupTypeImpl extends XmlComplexContentImpl implements ComponentGroupType {
    public ComponentGroupTypeImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * The component element is qualified with the config namespace, while URI and protocol use the
     * empty namespace because they are unqualified attributes; a namespace mismatch here would
     * make every lookup find nothing.
     */
    private static final QName COMPONENT$0  = new QName("http://www.bea.com/2003/03/wlw/config/", "component");
    private static final QName URI$2        = new QName("", "URI");
    private static final QName PROTOCOL$4   = new QName("", "protocol");

    /**
     * Gets array of all "component" elements
     */
    public ComponentType[] getComponentArray() {
        // Holding monitor() for the whole method keeps the find-and-copy consistent with other
        // threads editing the same document.
        synchronized (monitor()) {
            check_orphaned();
            List targetList = new ArrayList();
            // Collects every component child in document order: with three such children the array
            // built below has length 3, and with none it is empty, never null.
            get_store().find_all_element_users(COMPONENT$0, targetList);
            ComponentType[] result = new ComponentType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * Gets ith "component" element
     */
    public ComponentType getComponentArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            ComponentType target = null;
            target = (ComponentType)get_store().find_element_user(COMPONENT$0, i);
            // The store gives null for an index past the end, for example i = 3 when only three
            // components exist, and that is turned into IndexOutOfBoundsException instead of being
            // returned.
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * Returns number of "component" element
     */
    public int sizeOfComponentArray() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(COMPONENT$0);
        }
    }

    /**
     * Sets array of all "component" element
     */
    public void setComponentArray(ComponentType[] componentArray) {
        synchronized (monitor()) {
            check_orphaned();
            // arraySetterHelper makes the run of component elements match the given array, so
            // afterwards sizeOfComponentArray equals its length.
            arraySetterHelper(componentArray, COMPONENT$0);
        }
    }

    /**
     * Sets ith "component" element
     */
    public void setComponentArray(int i, ComponentType component) {
        synchronized (monitor()) {
            check_orphaned();
            ComponentType target = null;
            target = (ComponentType)get_store().find_element_user(COMPONENT$0, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            // set copies the supplied component's content into the existing i-th node, so that
            // node keeps its position.
            target.set(component);
        }
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "component" element
     */
    public ComponentType insertNewComponent(int i) {
        synchronized (monitor()) {
            check_orphaned();
            ComponentType target = null;
            // The new empty component takes position i and those after it shift up by one, so with
            // i = 2 the component formerly at 2 is now at 3.
            target = (ComponentType)get_store().insert_element_user(COMPONENT$0, i);
            return target;
        }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "component" element
     */
    public ComponentType addNewComponent() {
        synchronized (monitor()) {
            check_orphaned();
            ComponentType target = null;
            // The new empty component goes after the current last one, so its index equals the old
            // sizeOfComponentArray.
            target = (ComponentType)get_store().add_element_user(COMPONENT$0);
            return target;
        }
    }

    /**
     * Removes the ith "component" element
     */
    public void removeComponent(int i) {
        synchronized (monitor()) {
            check_orphaned();
            // Later components shift down by one, so indices held from before this call no longer
            // point at the same nodes.
            get_store().remove_element(COMPONENT$0, i);
        }
    }

    /**
     * Gets the "URI" attribute
     */
    public String getURI() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(URI$2);
            // An absent attribute gives null, which keeps it distinct from a URI written as an
            // empty string.
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "URI" attribute
     */
    public XmlString xgetURI() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(URI$2);
            // Returns the typed attribute node, or null when URI is absent.
            return target;
        }
    }

    /**
     * Sets the "URI" attribute
     */
    public void setURI(String uri) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(URI$2);
            // The attribute is created on first write, so setURI works whether or not it exists
            // yet, and later calls overwrite the same node.
            if (target == null) {
                target = (SimpleValue)get_store().add_attribute_user(URI$2);
            }
            target.setStringValue(uri);
        }
    }

    /**
     * Sets (as xml) the "URI" attribute
     */
    public void xsetURI(XmlString uri) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(URI$2);
            if (target == null) {
                target = (XmlString)get_store().add_attribute_user(URI$2);
            }
            target.set(uri);
        }
    }

    /**
     * Gets the "protocol" attribute
     */
    public String getProtocol() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(PROTOCOL$4);
            // As with URI, an absent protocol gives null rather than an empty string.
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "protocol" attribute
     */
    public XmlString xgetProtocol() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(PROTOCOL$4);
            return target;
        }
    }

    /**
     * True if has "protocol" attribute
     */
    public boolean isSetProtocol() {
        synchronized (monitor()) {
            check_orphaned();
            // Checks presence only, so an empty protocol value still counts as set.
            return get_store().find_attribute_user(PROTOCOL$4) != null;
        }
    }

    /**
     * Sets the "protocol" attribute
     */
    public void setProtocol(String protocol) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(PROTOCOL$4);
            if (target == null) {
                target = (SimpleValue)get_store().add_attribute_user(PROTOCOL$4);
            }
            target.setStringValue(protocol);
        }
    }

    /**
     * Sets (as xml) the "protocol" attribute
     */
    public void xsetProtocol(XmlString protocol) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(PROTOCOL$4);
            if (target == null) {
                target = (XmlString)get_store().add_attribute_user(PROTOCOL$4);
            }
            target.set(protocol);
        }
    }

    /**
     * Unsets the "protocol" attribute
     */
    public void unsetProtocol() {
        synchronized (monitor()) {
            check_orphaned();
            // After removal getProtocol returns null and isSetProtocol returns false.
            get_store().remove_attribute(PROTOCOL$4);
        }
    }
}
