/*
 * Maps a control element that holds two repeating child sequences, control-tag and method-tag, and
 * three optional string attributes: editor-class, control-validator and method-validator. Each
 * accessor locks on monitor(), calls check_orphaned, and then reads or edits the backing store by
 * the QName in the matching static field. Element sequences use zero-based positions, and indexed
 * get and set throw IndexOutOfBoundsException where no element exists. The string attributes have
 * no default fallback: getters return null when an attribute is absent, and setters reuse or add
 * the single attribute.
 */
package com.bea.x2003.x03.controls.impl;

import com.bea.x2003.x03.controls.ControlTagType;
import com.bea.x2003.x03.controls.ControlType;
import com.bea.x2003.x03.controls.MethodTagType;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * This is a complex type.
 */
public class ControlTypeImpl extends XmlComplexContentImpl implements ControlType {
    
    public ControlTypeImpl(SchemaType sType) {
        super(sType);
    }
    
    private static final QName CONTROLTAG$0 = new QName("http://www.bea.com/2003/03/controls/", "control-tag");
    private static final QName METHODTAG$2 = new QName("http://www.bea.com/2003/03/controls/", "method-tag");
    private static final QName EDITORCLASS$4 = new QName("", "editor-class");
    private static final QName CONTROLVALIDATOR$6 = new QName("", "control-validator");
    private static final QName METHODVALIDATOR$8 = new QName("", "method-validator");
    
    /**
     * Gets array of all "control-tag" elements
     */
    public ControlTagType[] getControlTagArray() {
        // Collects every control-tag into a list in the order the store returns them, then copies
        // the list into a typed array of the same size. With no elements the result is a
        // zero-length array, not null. With three elements the array has length 3, and
        // getControlTagArray(2) returns its last entry.
        synchronized (monitor()) {
            check_orphaned();
            List targetList = new ArrayList();
            get_store().find_all_element_users(CONTROLTAG$0, targetList);
            ControlTagType[] result = new ControlTagType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "control-tag" element
     */
    public ControlTagType getControlTagArray(int i) {
        // find_element_user yields null for a position that holds no element, and that null
        // becomes an IndexOutOfBoundsException. For example, with two control-tags, i == 2 throws.
        synchronized (monitor()) {
            check_orphaned();
            ControlTagType target = null;
            target = (ControlTagType)get_store().find_element_user(CONTROLTAG$0, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "control-tag" element
     */
    public int sizeOfControlTagArray() {
        // The count comes straight from the store; valid indexes for the indexed accessors run
        // from 0 to this count minus one.
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(CONTROLTAG$0);
        }
    }
    
    /**
     * Sets array of all "control-tag" element
     */
    public void setControlTagArray(ControlTagType[] controlTagArray) {
        // Passes the whole array and the element name to the inherited arraySetterHelper, holding
        // the lock for the entire update.
        synchronized (monitor()) {
            check_orphaned();
            arraySetterHelper(controlTagArray, CONTROLTAG$0);
        }
    }
    
    /**
     * Sets ith "control-tag" element
     */
    public void setControlTagArray(int i, ControlTagType controlTag) {
        // Only replaces an element that already exists: controlTag is copied into the element at
        // i, so i must be below sizeOfControlTagArray() or IndexOutOfBoundsException is thrown.
        // Use insertNewControlTag or addNewControlTag to grow the sequence.
        synchronized (monitor()) {
            check_orphaned();
            ControlTagType target = null;
            target = (ControlTagType)get_store().find_element_user(CONTROLTAG$0, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            target.set(controlTag);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "control-tag" element
     */
    public ControlTagType insertNewControlTag(int i) {
        // The store creates an empty element that becomes the ith control-tag and returns it for
        // the caller to fill.
        synchronized (monitor()) {
            check_orphaned();
            ControlTagType target = null;
            target = (ControlTagType)get_store().insert_element_user(CONTROLTAG$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "control-tag" element
     */
    public ControlTagType addNewControlTag() {
        // The new element goes after the last control-tag, so its index afterwards is
        // sizeOfControlTagArray() - 1.
        synchronized (monitor()) {
            check_orphaned();
            ControlTagType target = null;
            target = (ControlTagType)get_store().add_element_user(CONTROLTAG$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "control-tag" element
     */
    public void removeControlTag(int i) {
        // Goes straight to the store with no null check here; later control-tags then sit one
        // position lower.
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_element(CONTROLTAG$0, i);
        }
    }
    
    /**
     * Gets array of all "method-tag" elements
     */
    public MethodTagType[] getMethodTagArray() {
        // Works like getControlTagArray but for method-tag elements, so an empty sequence also
        // gives a zero-length array.
        synchronized (monitor()) {
            check_orphaned();
            List targetList = new ArrayList();
            get_store().find_all_element_users(METHODTAG$2, targetList);
            MethodTagType[] result = new MethodTagType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "method-tag" element
     */
    public MethodTagType getMethodTagArray(int i) {
        // Turns a missing position into IndexOutOfBoundsException. With one method-tag, only i ==
        // 0 succeeds.
        synchronized (monitor()) {
            check_orphaned();
            MethodTagType target = null;
            target = (MethodTagType)get_store().find_element_user(METHODTAG$2, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "method-tag" element
     */
    public int sizeOfMethodTagArray() {
        synchronized (monitor()) {
            check_orphaned();
            // Bounds the valid indexes for the indexed method-tag accessors.
            return get_store().count_elements(METHODTAG$2);
        }
    }
    
    /**
     * Sets array of all "method-tag" element
     */
    public void setMethodTagArray(MethodTagType[] methodTagArray) {
        synchronized (monitor()) {
            check_orphaned();
            // Hands the whole replacement array for method-tag to the inherited helper, still
            // inside the lock.
            arraySetterHelper(methodTagArray, METHODTAG$2);
        }
    }
    
    /**
     * Sets ith "method-tag" element
     */
    public void setMethodTagArray(int i, MethodTagType methodTag) {
        // Overwrites the content of the existing method-tag at i and never creates one; an index
        // at or past the count throws.
        synchronized (monitor()) {
            check_orphaned();
            MethodTagType target = null;
            target = (MethodTagType)get_store().find_element_user(METHODTAG$2, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            target.set(methodTag);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "method-tag" element
     */
    public MethodTagType insertNewMethodTag(int i) {
        // The returned element is empty and becomes the ith method-tag.
        synchronized (monitor()) {
            check_orphaned();
            MethodTagType target = null;
            target = (MethodTagType)get_store().insert_element_user(METHODTAG$2, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "method-tag" element
     */
    public MethodTagType addNewMethodTag() {
        // Appends after the current last method-tag and returns the new element so the caller can
        // populate it.
        synchronized (monitor()) {
            check_orphaned();
            MethodTagType target = null;
            target = (MethodTagType)get_store().add_element_user(METHODTAG$2);
            return target;
        }
    }
    
    /**
     * Removes the ith "method-tag" element
     */
    public void removeMethodTag(int i) {
        // Later method-tag elements move down one position after this removal.
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_element(METHODTAG$2, i);
        }
    }
    
    /**
     * Gets the "editor-class" attribute
     */
    public java.lang.String getEditorClass() {
        // No schema default is consulted, so an absent editor-class reads as null.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(EDITORCLASS$4);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "editor-class" attribute
     */
    public XmlString xgetEditorClass() {
        // Returns the stored XmlString or null; unlike the setters it never adds the attribute.
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(EDITORCLASS$4);
            return target;
        }
    }
    
    /**
     * True if has "editor-class" attribute
     */
    public boolean isSetEditorClass() {
        // The value is true exactly when getEditorClass would return a non-null stored value
        // object.
        synchronized (monitor()) {
            check_orphaned();
            return get_store().find_attribute_user(EDITORCLASS$4) != null;
        }
    }
    
    /**
     * Sets the "editor-class" attribute
     */
    public void setEditorClass(java.lang.String editorClass) {
        // Reuses the attribute when present, otherwise adds it, so at most one editor-class is
        // stored and the last call wins.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(EDITORCLASS$4);
            if (target == null) {
                target = (SimpleValue)get_store().add_attribute_user(EDITORCLASS$4);
            }
            target.setStringValue(editorClass);
        }
    }
    
    /**
     * Sets (as xml) the "editor-class" attribute
     */
    public void xsetEditorClass(XmlString editorClass) {
        // Copies the value of the given XmlString into the stored attribute through set, creating
        // the attribute first when it is missing.
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(EDITORCLASS$4);
            if (target == null) {
                target = (XmlString)get_store().add_attribute_user(EDITORCLASS$4);
            }
            target.set(editorClass);
        }
    }
    
    /**
     * Unsets the "editor-class" attribute
     */
    public void unsetEditorClass() {
        // Afterwards getEditorClass and xgetEditorClass return null and isSetEditorClass returns
        // false.
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_attribute(EDITORCLASS$4);
        }
    }
    
    /**
     * Gets the "control-validator" attribute
     */
    public java.lang.String getControlValidator() {
        // Absent control-validator reads as null, since only the stored attribute is checked.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(CONTROLVALIDATOR$6);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "control-validator" attribute
     */
    public XmlString xgetControlValidator() {
        // Gives the stored XML value itself, or null when absent.
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(CONTROLVALIDATOR$6);
            return target;
        }
    }
    
    /**
     * True if has "control-validator" attribute
     */
    public boolean isSetControlValidator() {
        // Presence test on the store alone.
        synchronized (monitor()) {
            check_orphaned();
            return get_store().find_attribute_user(CONTROLVALIDATOR$6) != null;
        }
    }
    
    /**
     * Sets the "control-validator" attribute
     */
    public void setControlValidator(java.lang.String controlValidator) {
        // Find-then-add keeps a single control-validator attribute; a repeat call replaces the
        // text.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(CONTROLVALIDATOR$6);
            if (target == null) {
                target = (SimpleValue)get_store().add_attribute_user(CONTROLVALIDATOR$6);
            }
            target.setStringValue(controlValidator);
        }
    }
    
    /**
     * Sets (as xml) the "control-validator" attribute
     */
    public void xsetControlValidator(XmlString controlValidator) {
        // Same find-or-add step as the string setter, but the value is taken from an XmlString
        // through set.
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(CONTROLVALIDATOR$6);
            if (target == null) {
                target = (XmlString)get_store().add_attribute_user(CONTROLVALIDATOR$6);
            }
            target.set(controlValidator);
        }
    }
    
    /**
     * Unsets the "control-validator" attribute
     */
    public void unsetControlValidator() {
        // Clears control-validator so that both getters return null again.
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_attribute(CONTROLVALIDATOR$6);
        }
    }
    
    /**
     * Gets the "method-validator" attribute
     */
    public java.lang.String getMethodValidator() {
        // Returns null when method-validator is not stored; there is no default lookup.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(METHODVALIDATOR$8);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "method-validator" attribute
     */
    public XmlString xgetMethodValidator() {
        // Returns the stored XmlString or null and leaves the store unchanged.
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(METHODVALIDATOR$8);
            return target;
        }
    }
    
    /**
     * True if has "method-validator" attribute
     */
    public boolean isSetMethodValidator() {
        // True only while a method-validator attribute is in the store.
        synchronized (monitor()) {
            check_orphaned();
            return get_store().find_attribute_user(METHODVALIDATOR$8) != null;
        }
    }
    
    /**
     * Sets the "method-validator" attribute
     */
    public void setMethodValidator(java.lang.String methodValidator) {
        // Adds method-validator only on first use; later calls overwrite its string value.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(METHODVALIDATOR$8);
            if (target == null) {
                target = (SimpleValue)get_store().add_attribute_user(METHODVALIDATOR$8);
            }
            target.setStringValue(methodValidator);
        }
    }
    
    /**
     * Sets (as xml) the "method-validator" attribute
     */
    public void xsetMethodValidator(XmlString methodValidator) {
        // Copies the given XML value into the existing or newly added attribute.
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(METHODVALIDATOR$8);
            if (target == null) {
                target = (XmlString)get_store().add_attribute_user(METHODVALIDATOR$8);
            }
            target.set(methodValidator);
        }
    }
    
    /**
     * Unsets the "method-validator" attribute
     */
    public void unsetMethodValidator() {
        // Removes method-validator, after which isSetMethodValidator returns false.
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_attribute(METHODVALIDATOR$8);
        }
    }
}
