/*
 * Maps one XML element type onto typed getters and setters. The element has an optional
 * "description" child, repeating "attribute" and "attribute-group" children, and the attributes
 * name, multiple, validator-class and display-in-editor. Each accessor follows the same order: it
 * locks monitor(), calls check_orphaned(), and then reads or writes the inherited store through
 * get_store(), keyed by one of the QName constants below. Setters reuse an existing node when
 * there is one and create it only when it is missing. The nested AttributeImpl adds a boolean
 * "required" attribute on top of TagAttributeTypeImpl. The nested AttributeGroupImpl keeps its own
 * list of attribute children and an enumerated "group-type" attribute.
 */
package com.bea.x2003.x03.controls.impl;

import com.bea.x2003.x03.controls.AttributeGroupType;
import com.bea.x2003.x03.controls.BaseTagType;

/**
 * An XML BaseTagType(@http://www.bea.com/2003/03/controls/).
 *
 * This is a complex type.
 */
public class BaseTagTypeImpl extends com.bea.xbean.values.XmlComplexContentImpl implements com.bea.x2003.x03.controls.BaseTagType
{
    /**
     * The schema type is passed unchanged to XmlComplexContentImpl, which keeps it for the store
     * operations used by every accessor below.
     */
    public BaseTagTypeImpl(com.bea.xml.SchemaType sType)
    {
        super(sType);
    }

    /**
     * Child element names are qualified with the controls namespace, while the four attribute
     * names below use the empty namespace. So the store matches <description> only in that
     * namespace, but matches name="..." only as an unqualified attribute.
     */
    private static final javax.xml.namespace.QName DESCRIPTION = new javax.xml.namespace.QName("http://www.bea.com/2003/03/controls/", "description");
    private static final javax.xml.namespace.QName ATTRIBUTE = new javax.xml.namespace.QName("http://www.bea.com/2003/03/controls/", "attribute");
    private static final javax.xml.namespace.QName ATTRIBUTEGROUP = new javax.xml.namespace.QName("http://www.bea.com/2003/03/controls/", "attribute-group");
    private static final javax.xml.namespace.QName NAME = new javax.xml.namespace.QName("", "name");
    private static final javax.xml.namespace.QName MULTIPLE = new javax.xml.namespace.QName("", "multiple");
    private static final javax.xml.namespace.QName VALIDATORCLASS = new javax.xml.namespace.QName("", "validator-class");
    private static final javax.xml.namespace.QName DISPLAYINEDITOR = new javax.xml.namespace.QName("", "display-in-editor");
    
    /**
     * Gets the "description" element
     */
    public String getDescription()
    {
        // Holding the monitor makes the find and the read a single step for any other accessor
        // that locks the same monitor, so a concurrent setter cannot slip in between them.
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Index 0 asks for the first description child. When there is none, the method returns
            // null rather than an empty string.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(DESCRIPTION, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "description" element
     */
    public com.bea.xml.XmlString xgetDescription()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // The typed node is returned as found, so an absent element gives null. No default is
            // looked up here, unlike xgetMultiple.
            target = (com.bea.xml.XmlString)get_store().find_element_user(DESCRIPTION, 0);
            return target;
        }
    }
    
    /**
     * Sets the "description" element
     */
    public void setDescription(String description)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // This is the find-or-add pattern. A second call rewrites the same first description
            // node instead of appending another one, so repeated setters leave a single element.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(DESCRIPTION, 0);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(DESCRIPTION);
            }
            target.setStringValue(description);
        }
    }
    
    /**
     * Sets (as xml) the "description" element
     */
    public void xsetDescription(com.bea.xml.XmlString description)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // This is the same find-or-add order as setDescription. The only difference is that
            // the new content comes from an XmlString through set() rather than from a plain
            // String.
            target = (com.bea.xml.XmlString)get_store().find_element_user(DESCRIPTION, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_element_user(DESCRIPTION);
            }
            target.set(description);
        }
    }
    
    /**
     * Gets array of all "attribute" elements
     */
    public BaseTagType.Attribute[] getAttributeArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The matches are gathered into a list and then copied into an array of exactly that
            // size. No matches give a zero-length array, never null.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(ATTRIBUTE, targetList);
            Attribute[] result = new Attribute[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "attribute" element
     */
    public BaseTagType.Attribute getAttributeArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Attribute target = null;
            // A null result from the store becomes an IndexOutOfBoundsException, so this indexed
            // getter never hands null to callers.
            target = (Attribute)get_store().find_element_user(ATTRIBUTE, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "attribute" element
     */
    public int sizeOfAttributeArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // This count bounds the index taken by the indexed getter, the indexed setter and
            // removeAttribute. Valid values run from 0 to the count minus one; for example, with 3
            // children, i = 3 throws in the getter and setter.
            return get_store().count_elements(ATTRIBUTE);
        }
    }
    
    /**
     * Sets array of all "attribute" element
     */
    public void setAttributeArray(BaseTagType.Attribute[] attributeArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Replacing the whole run of attribute children is left to the inherited
            // arraySetterHelper, keyed by the ATTRIBUTE name.
            arraySetterHelper(attributeArray, ATTRIBUTE);
        }
    }
    
    /**
     * Sets ith "attribute" element
     */
    public void setAttributeArray(int i, BaseTagType.Attribute attribute)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Attribute target = null;
            // The indexed setter only updates a node that already exists. It never appends, so it
            // cannot grow the list; use addNewAttribute or insertNewAttribute for that.
            target = (Attribute)get_store().find_element_user(ATTRIBUTE, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(attribute);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "attribute" element
     */
    public BaseTagType.Attribute insertNewAttribute(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Attribute target = null;
            // insert_element_user places the new node at position i, whereas addNewAttribute below
            // always adds after the last attribute child.
            target = (Attribute)get_store().insert_element_user(ATTRIBUTE, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "attribute" element
     */
    public BaseTagType.Attribute addNewAttribute()
    {
        synchronized (monitor())
        {
            check_orphaned();
            Attribute target = null;
            target = (Attribute)get_store().add_element_user(ATTRIBUTE);
            return target;
        }
    }
    
    /**
     * Removes the ith "attribute" element
     */
    public void removeAttribute(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The child is removed by its position among the attribute children only.
            // Attribute-group children are counted separately under their own name.
            get_store().remove_element(ATTRIBUTE, i);
        }
    }
    
    /**
     * Gets array of all "attribute-group" elements
     */
    public BaseTagType.AttributeGroup[] getAttributeGroupArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            // Attribute-group children follow the same array-building steps as getAttributeArray,
            // keyed by ATTRIBUTEGROUP. An empty result is likewise a zero-length array.
            get_store().find_all_element_users(ATTRIBUTEGROUP, targetList);
            AttributeGroup[] result = new AttributeGroup[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "attribute-group" element
     */
    public BaseTagType.AttributeGroup getAttributeGroupArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            AttributeGroup target = null;
            // As with attributes, a missing ith attribute-group child turns into
            // IndexOutOfBoundsException instead of a null return.
            target = (AttributeGroup)get_store().find_element_user(ATTRIBUTEGROUP, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "attribute-group" element
     */
    public int sizeOfAttributeGroupArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // This gives the upper bound, exclusive, for the indexes accepted by the
            // attribute-group getter, setter and removeAttributeGroup.
            return get_store().count_elements(ATTRIBUTEGROUP);
        }
    }
    
    /**
     * Sets array of all "attribute-group" element
     */
    public void setAttributeGroupArray(BaseTagType.AttributeGroup[] attributeGroupArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(attributeGroupArray, ATTRIBUTEGROUP);
        }
    }
    
    /**
     * Sets ith "attribute-group" element
     */
    public void setAttributeGroupArray(int i, BaseTagType.AttributeGroup attributeGroup)
    {
        synchronized (monitor())
        {
            check_orphaned();
            AttributeGroup target = null;
            // The indexed setter updates an existing attribute-group node in place and throws if
            // index i is not yet present.
            target = (AttributeGroup)get_store().find_element_user(ATTRIBUTEGROUP, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(attributeGroup);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "attribute-group" element
     */
    public BaseTagType.AttributeGroup insertNewAttributeGroup(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            AttributeGroup target = null;
            // The new empty attribute-group node is returned so the caller can fill it in. It is
            // already part of the document when returned.
            target = (AttributeGroup)get_store().insert_element_user(ATTRIBUTEGROUP, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "attribute-group" element
     */
    public BaseTagType.AttributeGroup addNewAttributeGroup()
    {
        synchronized (monitor())
        {
            check_orphaned();
            AttributeGroup target = null;
            target = (AttributeGroup)get_store().add_element_user(ATTRIBUTEGROUP);
            return target;
        }
    }
    
    /**
     * Removes the ith "attribute-group" element
     */
    public void removeAttributeGroup(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(ATTRIBUTEGROUP, i);
        }
    }
    
    /**
     * Gets the "name" attribute
     */
    public String getName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Attributes are looked up without an index, since an element carries each attribute
            // name at most once.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(NAME);
            if (target == null)
            {
                // An absent name gives null. No schema default is consulted for name, unlike
                // multiple and display-in-editor.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "name" attribute
     */
    public com.bea.xml.XmlString xgetName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // The raw typed attribute node, or null when it is absent.
            target = (com.bea.xml.XmlString)get_store().find_attribute_user(NAME);
            return target;
        }
    }
    
    /**
     * Sets the "name" attribute
     */
    public void setName(String name)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // This is the find-or-add order for attributes. Calling setName twice rewrites the one
            // existing name attribute.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(NAME);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user(NAME);
            }
            target.setStringValue(name);
        }
    }
    
    /**
     * Sets (as xml) the "name" attribute
     */
    public void xsetName(com.bea.xml.XmlString name)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_attribute_user(NAME);
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_attribute_user(NAME);
            }
            target.set(name);
        }
    }
    
    /**
     * Gets the "multiple" attribute
     */
    public boolean getMultiple()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // The lookup order is: the explicit attribute first, then the schema default from
            // get_default_attribute_value, and false only if neither exists. For example, an
            // element without multiple and with no default returns false.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(MULTIPLE);
            if (target == null)
            {
              target = (com.bea.xml.SimpleValue)get_default_attribute_value(MULTIPLE);
            }
            if (target == null)
            {
                return false;
            }
            return target.getBooleanValue();
        }
    }
    
    /**
     * Gets (as xml) the "multiple" attribute
     */
    public com.bea.xml.XmlBoolean xgetMultiple()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlBoolean target = null;
            target = (com.bea.xml.XmlBoolean)get_store().find_attribute_user(MULTIPLE);
            if (target == null)
            {
              // This falls back to the schema default node but, unlike getMultiple, has no final
              // false. It can therefore return null when the attribute is absent and has no
              // default.
              target = (com.bea.xml.XmlBoolean)get_default_attribute_value(MULTIPLE);
            }
            return target;
        }
    }
    
    /**
     * True if has "multiple" attribute
     */
    public boolean isSetMultiple()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Only explicit presence counts here. A value coming from the default makes this false
            // even when getMultiple returns true.
            return get_store().find_attribute_user(MULTIPLE) != null;
        }
    }
    
    /**
     * Sets the "multiple" attribute
     */
    public void setMultiple(boolean multiple)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(MULTIPLE);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user(MULTIPLE);
            }
            // Once stored, the explicit value takes priority over any default in getMultiple.
            target.setBooleanValue(multiple);
        }
    }
    
    /**
     * Sets (as xml) the "multiple" attribute
     */
    public void xsetMultiple(com.bea.xml.XmlBoolean multiple)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlBoolean target = null;
            target = (com.bea.xml.XmlBoolean)get_store().find_attribute_user(MULTIPLE);
            if (target == null)
            {
                target = (com.bea.xml.XmlBoolean)get_store().add_attribute_user(MULTIPLE);
            }
            target.set(multiple);
        }
    }
    
    /**
     * Unsets the "multiple" attribute
     */
    public void unsetMultiple()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After removal, getMultiple and xgetMultiple fall back to the schema default again,
            // or to false or null.
            get_store().remove_attribute(MULTIPLE);
        }
    }
    
    /**
     * Gets the "validator-class" attribute
     */
    public String getValidatorClass()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(VALIDATORCLASS);
            if (target == null)
            {
                // An absent validator-class gives null. No default is looked up for it.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "validator-class" attribute
     */
    public com.bea.xml.XmlString xgetValidatorClass()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_attribute_user(VALIDATORCLASS);
            return target;
        }
    }
    
    /**
     * True if has "validator-class" attribute
     */
    public boolean isSetValidatorClass()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Explicit presence, matching the null check in getValidatorClass.
            return get_store().find_attribute_user(VALIDATORCLASS) != null;
        }
    }
    
    /**
     * Sets the "validator-class" attribute
     */
    public void setValidatorClass(String validatorClass)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Find-or-add, so repeated calls overwrite the single validator-class attribute.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(VALIDATORCLASS);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user(VALIDATORCLASS);
            }
            target.setStringValue(validatorClass);
        }
    }
    
    /**
     * Sets (as xml) the "validator-class" attribute
     */
    public void xsetValidatorClass(com.bea.xml.XmlString validatorClass)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_attribute_user(VALIDATORCLASS);
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_attribute_user(VALIDATORCLASS);
            }
            target.set(validatorClass);
        }
    }
    
    /**
     * Unsets the "validator-class" attribute
     */
    public void unsetValidatorClass()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After this, getValidatorClass returns null and isSetValidatorClass returns false.
            get_store().remove_attribute(VALIDATORCLASS);
        }
    }
    
    /**
     * Gets the "display-in-editor" attribute
     */
    public boolean getDisplayInEditor()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // This is the same three-step fallback as getMultiple: explicit attribute, then schema
            // default, then false when both are missing.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(DISPLAYINEDITOR);
            if (target == null)
            {
              target = (com.bea.xml.SimpleValue)get_default_attribute_value(DISPLAYINEDITOR);
            }
            if (target == null)
            {
                return false;
            }
            return target.getBooleanValue();
        }
    }
    
    /**
     * Gets (as xml) the "display-in-editor" attribute
     */
    public com.bea.xml.XmlBoolean xgetDisplayInEditor()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlBoolean target = null;
            target = (com.bea.xml.XmlBoolean)get_store().find_attribute_user(DISPLAYINEDITOR);
            if (target == null)
            {
              // This may return null when the attribute is absent and the schema supplies no
              // default.
              target = (com.bea.xml.XmlBoolean)get_default_attribute_value(DISPLAYINEDITOR);
            }
            return target;
        }
    }
    
    /**
     * True if has "display-in-editor" attribute
     */
    public boolean isSetDisplayInEditor()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // A defaulted display-in-editor counts as not set here, even when getDisplayInEditor
            // returns true.
            return get_store().find_attribute_user(DISPLAYINEDITOR) != null;
        }
    }
    
    /**
     * Sets the "display-in-editor" attribute
     */
    public void setDisplayInEditor(boolean displayInEditor)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // The existing display-in-editor attribute is reused if present, otherwise one is
            // added, before the boolean is written.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(DISPLAYINEDITOR);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user(DISPLAYINEDITOR);
            }
            target.setBooleanValue(displayInEditor);
        }
    }
    
    /**
     * Sets (as xml) the "display-in-editor" attribute
     */
    public void xsetDisplayInEditor(com.bea.xml.XmlBoolean displayInEditor)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlBoolean target = null;
            target = (com.bea.xml.XmlBoolean)get_store().find_attribute_user(DISPLAYINEDITOR);
            if (target == null)
            {
                target = (com.bea.xml.XmlBoolean)get_store().add_attribute_user(DISPLAYINEDITOR);
            }
            target.set(displayInEditor);
        }
    }
    
    /**
     * Unsets the "display-in-editor" attribute
     */
    public void unsetDisplayInEditor()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removing the explicit attribute makes getDisplayInEditor report the default, or
            // false, again.
            get_store().remove_attribute(DISPLAYINEDITOR);
        }
    }
    /**
     * An XML anonymous(@?).
     *
     * This is a complex type.
     */
    public static class AttributeImpl extends com.bea.x2003.x03.controls.impl.TagAttributeTypeImpl implements com.bea.x2003.x03.controls.BaseTagType.Attribute
    {
        /**
         * Each "attribute" child of the outer type is one of these. It inherits the
         * TagAttributeTypeImpl accessors and adds only the "required" attribute.
         */
        public AttributeImpl(com.bea.xml.SchemaType sType)
        {
            super(sType);
        }

        /**
         * This is an unqualified attribute name, like those of the outer type.
         */
        private static final javax.xml.namespace.QName REQUIRED = new javax.xml.namespace.QName("", "required");

        /**
         * Gets the "required" attribute
         */
        public boolean getRequired()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.xml.SimpleValue target = null;
                // No default lookup is made here. A missing required attribute simply reads as
                // false, so absent and required="false" give the same result.
                target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(REQUIRED);
                if (target == null)
                {
                    return false;
                }
                return target.getBooleanValue();
            }
        }

        /**
         * Gets (as xml) the "required" attribute
         */
        public com.bea.xml.XmlBoolean xgetRequired()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.xml.XmlBoolean target = null;
                target = (com.bea.xml.XmlBoolean)get_store().find_attribute_user(REQUIRED);
                // Returns null when the attribute is absent, since no default is consulted.
                return target;
            }
        }

        /**
         * Sets the "required" attribute
         */
        public void setRequired(boolean required)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.xml.SimpleValue target = null;
                target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(REQUIRED);
                // Find-or-add, so the element keeps a single required attribute.
                if (target == null)
                {
                    target = (com.bea.xml.SimpleValue)get_store().add_attribute_user(REQUIRED);
                }
                target.setBooleanValue(required);
            }
        }

        /**
         * Sets (as xml) the "required" attribute
         */
        public void xsetRequired(com.bea.xml.XmlBoolean required)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.xml.XmlBoolean target = null;
                target = (com.bea.xml.XmlBoolean)get_store().find_attribute_user(REQUIRED);
                if (target == null)
                {
                    target = (com.bea.xml.XmlBoolean)get_store().add_attribute_user(REQUIRED);
                }
                target.set(required);
            }
        }
    }
    /**
     * An XML anonymous(@?).
     *
     * This is a complex type.
     */
    public static class AttributeGroupImpl extends com.bea.xbean.values.XmlComplexContentImpl implements com.bea.x2003.x03.controls.BaseTagType.AttributeGroup
    {
        /**
         * Each "attribute-group" child of the outer type is one of these. It holds its own run of
         * attribute children and a group-type attribute.
         */
        public AttributeGroupImpl(com.bea.xml.SchemaType sType)
        {
            super(sType);
        }

        /**
         * This is the same element name as the outer ATTRIBUTE, but children here are typed as
         * TagAttributeType rather than BaseTagType.Attribute, so they offer no required accessor.
         */
        private static final javax.xml.namespace.QName ATTRIBUTE = new javax.xml.namespace.QName("http://www.bea.com/2003/03/controls/", "attribute");
        private static final javax.xml.namespace.QName GROUPTYPE = new javax.xml.namespace.QName("", "group-type");

        /**
         * Gets array of all "attribute" elements
         */
        public com.bea.x2003.x03.controls.TagAttributeType[] getAttributeArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // This is the same list-to-array copy as the outer getter. No children give a
                // zero-length array.
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(ATTRIBUTE, targetList);
                com.bea.x2003.x03.controls.TagAttributeType[] result = new com.bea.x2003.x03.controls.TagAttributeType[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }

        /**
         * Gets ith "attribute" element
         */
        public com.bea.x2003.x03.controls.TagAttributeType getAttributeArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.x2003.x03.controls.TagAttributeType target = null;
                // A null from the store becomes IndexOutOfBoundsException, as in the outer indexed
                // getters.
                target = (com.bea.x2003.x03.controls.TagAttributeType)get_store().find_element_user(ATTRIBUTE, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }

        /**
         * Returns number of "attribute" element
         */
        public int sizeOfAttributeArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts only this group's attribute children, not those of the enclosing element.
                return get_store().count_elements(ATTRIBUTE);
            }
        }

        /**
         * Sets array of all "attribute" element
         */
        public void setAttributeArray(com.bea.x2003.x03.controls.TagAttributeType[] attributeArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(attributeArray, ATTRIBUTE);
            }
        }

        /**
         * Sets ith "attribute" element
         */
        public void setAttributeArray(int i, com.bea.x2003.x03.controls.TagAttributeType attribute)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.x2003.x03.controls.TagAttributeType target = null;
                // Updates the ith existing child in place; an index with no child throws instead
                // of appending.
                target = (com.bea.x2003.x03.controls.TagAttributeType)get_store().find_element_user(ATTRIBUTE, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(attribute);
            }
        }

        /**
         * Inserts and returns a new empty value (as xml) as the ith "attribute" element
         */
        public com.bea.x2003.x03.controls.TagAttributeType insertNewAttribute(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.x2003.x03.controls.TagAttributeType target = null;
                target = (com.bea.x2003.x03.controls.TagAttributeType)get_store().insert_element_user(ATTRIBUTE, i);
                return target;
            }
        }

        /**
         * Appends and returns a new empty value (as xml) as the last "attribute" element
         */
        public com.bea.x2003.x03.controls.TagAttributeType addNewAttribute()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.x2003.x03.controls.TagAttributeType target = null;
                target = (com.bea.x2003.x03.controls.TagAttributeType)get_store().add_element_user(ATTRIBUTE);
                return target;
            }
        }

        /**
         * Removes the ith "attribute" element
         */
        public void removeAttribute(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Indexes follow the order of this group's attribute children.
                get_store().remove_element(ATTRIBUTE, i);
            }
        }

        /**
         * Gets the "group-type" attribute
         */
        public AttributeGroupType.Enum getGroupType()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.xml.SimpleValue target = null;
                // An absent group-type gives null. Otherwise the stored enumeration value is cast
                // to AttributeGroupType.Enum.
                target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(GROUPTYPE);
                if (target == null)
                {
                    return null;
                }
                return (AttributeGroupType.Enum)target.getEnumValue();
            }
        }

        /**
         * Gets (as xml) the "group-type" attribute
         */
        public AttributeGroupType xgetGroupType()
        {
            synchronized (monitor())
            {
                check_orphaned();
                AttributeGroupType target = null;
                // The node is cast to AttributeGroupType, the enumeration holder type, and is null
                // when the attribute is absent.
                target = (AttributeGroupType)get_store().find_attribute_user(GROUPTYPE);
                return target;
            }
        }

        /**
         * Sets the "group-type" attribute
         */
        public void setGroupType(AttributeGroupType.Enum groupType)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.xml.SimpleValue target = null;
                // Find-or-add, then the enumeration constant is written through setEnumValue.
                target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(GROUPTYPE);
                if (target == null)
                {
                    target = (com.bea.xml.SimpleValue)get_store().add_attribute_user(GROUPTYPE);
                }
                target.setEnumValue(groupType);
            }
        }

        /**
         * Sets (as xml) the "group-type" attribute
         */
        public void xsetGroupType(AttributeGroupType groupType)
        {
            synchronized (monitor())
            {
                check_orphaned();
                AttributeGroupType target = null;
                // The same find-or-add order, with the value taken from another AttributeGroupType
                // holder through set().
                target = (AttributeGroupType)get_store().find_attribute_user(GROUPTYPE);
                if (target == null)
                {
                    target = (AttributeGroupType)get_store().add_attribute_user(GROUPTYPE);
                }
                target.set(groupType);
            }
        }
    }
}
