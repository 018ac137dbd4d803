/*
 * Wraps a document whose root is the control-tags element and exposes that element as a
 * ControlType. All three accessors lock on monitor(), run check_orphaned, and address the element
 * by its namespaced QName. Reading and setting always use position 0.
 */
package com.bea.x2003.x03.controls.impl;

import com.bea.x2003.x03.controls.ControlTagsDocument;
import com.bea.x2003.x03.controls.ControlType;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

/**
 * A document containing one control-tags(@http://www.bea.com/2003/03/controls/) element.
 *
 * This is a complex type.
 */
public class ControlTagsDocumentImpl extends XmlComplexContentImpl implements ControlTagsDocument {
    
    public ControlTagsDocumentImpl(SchemaType sType) {
        super(sType);
    }
    
    private static final QName CONTROLTAGS$0 = new QName("http://www.bea.com/2003/03/controls/", "control-tags");
    
    /**
     * Gets the "control-tags" element
     */
    public ControlType getControlTags() {
        // Returns the first control-tags element, or null when the document has none.
        synchronized (monitor()) {
            check_orphaned();
            ControlType target = null;
            target = (ControlType)get_store().find_element_user(CONTROLTAGS$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "control-tags" element
     */
    public void setControlTags(ControlType controlTags) {
        // Copies the content of controlTags into the existing first element and creates one only
        // if it is absent, so repeated calls keep a single element.
        synchronized (monitor()) {
            check_orphaned();
            ControlType target = null;
            target = (ControlType)get_store().find_element_user(CONTROLTAGS$0, 0);
            if (target == null) {
                target = (ControlType)get_store().add_element_user(CONTROLTAGS$0);
            }
            target.set(controlTags);
        }
    }
    
    /**
     * Appends and returns a new empty "control-tags" element
     */
    public ControlType addNewControlTags() {
        // Appends without checking for an existing element; get and set keep working on position
        // 0.
        synchronized (monitor()) {
            check_orphaned();
            ControlType target = null;
            target = (ControlType)get_store().add_element_user(CONTROLTAGS$0);
            return target;
        }
    }
}
