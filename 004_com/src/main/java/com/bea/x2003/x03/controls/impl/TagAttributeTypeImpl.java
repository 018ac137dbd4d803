/*
 * Binds a tag-attribute XML element to Java accessors. The outer class reads and writes the
 * description, type and default-value child elements and the unqualified name attribute. The
 * nested classes do the same for the type child and for the content forms it can hold: text,
 * enumeration, boolean, decimal, integer, date, QNAME, XML and custom. No value is cached in these
 * objects. Every accessor takes the lock from monitor(), calls check_orphaned(), and then reads or
 * edits the underlying store through get_store(), keyed by the element or attribute QName. Setters
 * look for the first matching node and create it only when it is absent, so repeated sets rewrite
 * one node, whereas addNew methods always append another.
 */
package com.bea.x2003.x03.controls.impl;

import com.bea.x2003.x03.controls.TagAttributeType;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlBoolean;
import com.bea.xml.XmlDate;
import com.bea.xml.XmlDecimal;
import com.bea.xml.XmlInt;
import com.bea.xml.XmlLong;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlString;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * An XML type(@http://www.bea.com/2003/03/controls/).
 *
 * This is a complex type.
 */
public class TagAttributeTypeImpl extends XmlComplexContentImpl implements TagAttributeType {

    /**
     * The schema type passes unchanged to the base class. Beyond its static QName constants this
     * class declares no fields, so every value read below comes from the store, not from Java
     * state.
     */
    public TagAttributeTypeImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Elements are matched by namespace URI plus local name, so a description element in any other
     * namespace is invisible to these accessors.
     */
    private static final QName DESCRIPTION = new QName("http://www.bea.com/2003/03/controls/", "description");

    /**
     * Gets the "description" element
     */

    public String getDescription() {
        // Holding the monitor makes the lookup and the read one step with respect to other
        // accessors sharing the same lock. check_orphaned runs first, so an object detached from
        // its document is rejected before the store is touched.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Index 0 selects the first description child. If a document holds several, only the
            // first is ever read here.
            target = (SimpleValue) get_store().find_element_user(DESCRIPTION, 0);
            // An absent element yields null rather than an exception, so callers must handle null.
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "description" element
     */

    public XmlString xgetDescription() {
        // Returns the store's own XmlString node, or null when there is no description. Edits made
        // through the returned object therefore land in this document.
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(DESCRIPTION, 0);
            return target;
        }
    }

    /**
     * Find-then-create keeps a single description node across repeated calls: the first call
     * appends it and later calls rewrite it. Example: setDescription("a") followed by
     * setDescription("b") leaves one element holding b.
     */
    public void setDescription(String description) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(DESCRIPTION, 0);
            if (target == null) {
                target = (SimpleValue) get_store().add_element_user(DESCRIPTION);
            }
            // The new text replaces the element's whole content instead of appending to it.
            target.setStringValue(description);
        }
    }

    /**
     * Uses the same find-or-create rule as setDescription, but set copies the value carried by the
     * XmlString argument into the existing node, so the argument object itself is not inserted
     * into this document.
     */
    public void xsetDescription(XmlString description) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(DESCRIPTION, 0);
            if (target == null) {
                target = (XmlString) get_store().add_element_user(DESCRIPTION);
            }
            target.set(description);
        }
    }
    /**
     * Unlike description and default-value, the type child holds structured content. It is
     * therefore exposed as a TagAttributeType.Type object rather than as a string.
     */
    private static final QName TYPE = new QName("http://www.bea.com/2003/03/controls/", "type");

    /**
     * Returns the first type child as a live object, or null when the element has none. No isSet
     * or unset accessor exists for it, so this class offers no way to remove it once present.
     */
    public TagAttributeType.Type getType() {
        synchronized (monitor()) {
            check_orphaned();
            TagAttributeType.Type target = null;
            target = (TagAttributeType.Type) get_store().find_element_user(TYPE, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Creates the type child only when it is missing, then copies the given object's value into it
     * with set. Calling this twice overwrites the same child instead of adding a second.
     */
    public void setType(TagAttributeType.Type type) {
        synchronized (monitor()) {
            check_orphaned();
            TagAttributeType.Type target = null;
            target = (TagAttributeType.Type) get_store().find_element_user(TYPE, 0);
            if (target == null) {
                target = (TagAttributeType.Type) get_store().add_element_user(TYPE);
            }
            target.set(type);
        }
    }

    /**
     * Always appends a fresh, empty type child without checking for an existing one. Example:
     * after setType and then addNewType, two type children exist and getType still returns the
     * first. Use setType to keep a single child.
     */
    public TagAttributeType.Type addNewType() {
        synchronized (monitor()) {
            check_orphaned();
            TagAttributeType.Type target = null;
            target = (TagAttributeType.Type) get_store().add_element_user(TYPE);
            return target;
        }
    }
    /**
     * Of the outer element's children, default-value is the only one that can be tested for
     * presence and removed, through isSetDefaultValue and unsetDefaultValue.
     */
    private static final QName DEFAULTVALUE = new QName("http://www.bea.com/2003/03/controls/", "default-value");

    /**
     * Gets the "default-value" element
     */

    public String getDefaultValue() {
        // A null result means no default-value child exists. isSetDefaultValue answers the same
        // question without reading the text.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(DEFAULTVALUE, 0);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "default-value" element
     */

    public XmlString xgetDefaultValue() {
        // Returns the live first default-value node, or null, with no schema default substituted.
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(DEFAULTVALUE, 0);
            return target;
        }
    }

    /**
     * True if has "default-value" element
     */

    public boolean isSetDefaultValue() {
        // Counts every default-value child instead of reading the first, so the result is true
        // whenever at least one exists. Example: a count of 2 also gives true.
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(DEFAULTVALUE) != 0;
        }
    }

    /**
     * The element is created on first use, so afterwards isSetDefaultValue returns true whatever
     * text was passed in.
     */
    public void setDefaultValue(String defaultValue) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(DEFAULTVALUE, 0);
            if (target == null) {
                target = (SimpleValue) get_store().add_element_user(DEFAULTVALUE);
            }
            target.setStringValue(defaultValue);
        }
    }

    /**
     * Creates the default-value element when missing, then copies the XmlString's value into it
     * rather than attaching the argument.
     */
    public void xsetDefaultValue(XmlString defaultValue) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(DEFAULTVALUE, 0);
            if (target == null) {
                target = (XmlString) get_store().add_element_user(DEFAULTVALUE);
            }
            target.set(defaultValue);
        }
    }

    /**
     * Unsets the "default-value" element
     */

    public void unsetDefaultValue() {
        // Removes only the first default-value child, index 0. Example: with two children present,
        // one call leaves a count of 1 and isSetDefaultValue stays true.
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_element(DEFAULTVALUE, 0);
        }
    }
    /**
     * The empty namespace URI makes name an unqualified attribute. The child elements above, by
     * contrast, all carry the controls namespace, so the two kinds of QName never match each
     * other.
     */
    private static final QName NAME = new QName("", "name");

    /**
     * Gets the "name" attribute
     */

    public String getName() {
        // Attributes are looked up by QName alone, with no index, because an element carries at
        // most one attribute of a given name. A missing attribute gives null.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(NAME);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "name" attribute
     */

    public XmlString xgetName() {
        // Returns the live attribute node, or null when name is not present. No default value is
        // consulted.
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(NAME);
            return target;
        }
    }

    /**
     * Adds the attribute only when it is missing, then overwrites its text. Repeated calls
     * therefore change one attribute, and there is no unset method to remove it.
     */
    public void setName(String name) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(NAME);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(NAME);
            }
            target.setStringValue(name);
        }
    }

    /**
     * Copies the value held by the XmlString argument into the name attribute, creating the
     * attribute first if the element lacks one.
     */
    public void xsetName(XmlString name) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(NAME);
            if (target == null) {
                target = (XmlString) get_store().add_attribute_user(NAME);
            }
            target.set(name);
        }
    }

    /**
     * An XML Type(@http://www.bea.com/2003/03/controls/).
     *
     * This is a complex type.
     */
    public static class TypeImpl extends XmlComplexContentImpl implements TagAttributeType.Type {

        /**
         * Represents the type child. Each member below handles one child element: a getter, a
         * presence test, a find-or-create setter, an appending addNew where the child is
         * structured, and an unset that drops the first occurrence. No method here checks how many
         * of these alternative children a type element holds at once.
         */
        public TypeImpl(SchemaType sType) {
            super(sType);
        }

        /**
         * Key for the text child in the controls namespace. TextImpl below supplies its
         * attributes.
         */
        private static final QName TEXT = new QName("http://www.bea.com/2003/03/controls/", "text");

        /**
         * Gets the "text" element
         */

        public Text getText() {
            // Returns the first text child as a live nested object, or null. Its attributes can
            // then be read and changed in place through TextImpl.
            synchronized (monitor()) {
                check_orphaned();
                Text target = null;
                target = (Text) get_store().find_element_user(TEXT, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * True if has "text" element
         */

        public boolean isSetText() {
            // True when at least one text child exists, whatever its attributes hold.
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(TEXT) != 0;
            }
        }

        /**
         * Copies the given Text's value into the first text child, creating that child first if it
         * is missing. The argument stays outside this document.
         */
        public void setText(Text text) {
            synchronized (monitor()) {
                check_orphaned();
                Text target = null;
                target = (Text) get_store().find_element_user(TEXT, 0);
                if (target == null) {
                    target = (Text) get_store().add_element_user(TEXT);
                }
                target.set(text);
            }
        }

        /**
         * Appends an empty text child on every call and returns it for the caller to fill. If
         * several exist, getText and unsetText keep addressing the first one.
         */
        public Text addNewText() {
            synchronized (monitor()) {
                check_orphaned();
                Text target = null;
                target = (Text) get_store().add_element_user(TEXT);
                return target;
            }
        }

        /**
         * Unsets the "text" element
         */

        public void unsetText() {
            // Removes the first text child only. Any later duplicates added through addNewText
            // remain.
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(TEXT, 0);
            }
        }
        /**
         * Key for the enumeration child. EnumerationImpl below keeps its repeating value list.
         */
        private static final QName ENUMERATION = new QName("http://www.bea.com/2003/03/controls/", "enumeration");

        /**
         * Returns the live first enumeration child, whose value list can then be edited directly,
         * or null when there is none.
         */
        public Enumeration getEnumeration() {
            synchronized (monitor()) {
                check_orphaned();
                Enumeration target = null;
                target = (Enumeration) get_store().find_element_user(ENUMERATION, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * Presence test based on the element count, so any number of enumeration children above
         * zero gives true.
         */
        public boolean isSetEnumeration() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(ENUMERATION) != 0;
            }
        }

        /**
         * Find-or-create followed by set: the whole content of the given Enumeration, including
         * its value list, replaces that of the existing child.
         */
        public void setEnumeration(Enumeration enumeration) {
            synchronized (monitor()) {
                check_orphaned();
                Enumeration target = null;
                target = (Enumeration) get_store().find_element_user(ENUMERATION, 0);
                if (target == null) {
                    target = (Enumeration) get_store().add_element_user(ENUMERATION);
                }
                target.set(enumeration);
            }
        }

        /**
         * Appends a new enumeration child with an empty value list. Fill it through addValue or
         * setValueArray on the returned object.
         */
        public Enumeration addNewEnumeration() {
            synchronized (monitor()) {
                check_orphaned();
                Enumeration target = null;
                target = (Enumeration) get_store().add_element_user(ENUMERATION);
                return target;
            }
        }

        /**
         * Drops the first enumeration child together with all of its value children.
         */
        public void unsetEnumeration() {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(ENUMERATION, 0);
            }
        }
        /**
         * Inside this class, Boolean names the nested interface type reachable through the
         * implemented interfaces, not java.lang.Boolean. Any wrapper-type use added here must
         * spell java.lang.Boolean in full.
         */
        private static final QName BOOLEAN = new QName("http://www.bea.com/2003/03/controls/", "boolean");

        /**
         * Returns the first boolean child as the nested element type, or null. BooleanImpl adds no
         * accessors, so the object stands for the element rather than for a true or false value.
         */
        public Boolean getBoolean() {
            synchronized (monitor()) {
                check_orphaned();
                Boolean target = null;
                target = (Boolean) get_store().find_element_user(BOOLEAN, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * Presence of the boolean child is the whole information this type exposes through the
         * code here.
         */
        public boolean isSetBoolean() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(BOOLEAN) != 0;
            }
        }

        /**
         * Creates the boolean child when missing and copies the argument into it. The parameter
         * name avoids clashing with the Java keyword.
         */
        public void setBoolean(Boolean booleanValue) {
            synchronized (monitor()) {
                check_orphaned();
                Boolean target = null;
                target = (Boolean) get_store().find_element_user(BOOLEAN, 0);
                if (target == null) {
                    target = (Boolean) get_store().add_element_user(BOOLEAN);
                }
                target.set(booleanValue);
            }
        }

        /**
         * Appends another boolean child each time. isSetBoolean is true after the first call.
         */
        public Boolean addNewBoolean() {
            synchronized (monitor()) {
                check_orphaned();
                Boolean target = null;
                target = (Boolean) get_store().add_element_user(BOOLEAN);
                return target;
            }
        }

        /**
         * Removes the first boolean child. isSetBoolean turns false only when no other boolean
         * child remains.
         */
        public void unsetBoolean() {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(BOOLEAN, 0);
            }
        }
        /**
         * Key for the decimal child. DecimalImpl reads its places, min-value and max-value
         * attributes.
         */
        private static final QName DECIMAL = new QName("http://www.bea.com/2003/03/controls/", "decimal");

        /**
         * Returns the live first decimal child, or null, so its bounds can be read or edited in
         * place.
         */
        public Decimal getDecimal() {
            synchronized (monitor()) {
                check_orphaned();
                Decimal target = null;
                target = (Decimal) get_store().find_element_user(DECIMAL, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * True when at least one decimal child is present.
         */
        public boolean isSetDecimal() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(DECIMAL) != 0;
            }
        }

        /**
         * Copies the given Decimal, attributes included in its value, into the first decimal
         * child, which is created when missing.
         */
        public void setDecimal(Decimal decimal) {
            synchronized (monitor()) {
                check_orphaned();
                Decimal target = null;
                target = (Decimal) get_store().find_element_user(DECIMAL, 0);
                if (target == null) {
                    target = (Decimal) get_store().add_element_user(DECIMAL);
                }
                target.set(decimal);
            }
        }

        /**
         * Appends a decimal child with no attributes set. Its getPlaces will then read 0 and both
         * bounds null.
         */
        public Decimal addNewDecimal() {
            synchronized (monitor()) {
                check_orphaned();
                Decimal target = null;
                target = (Decimal) get_store().add_element_user(DECIMAL);
                return target;
            }
        }

        /**
         * Removes the first decimal child along with its attributes.
         */
        public void unsetDecimal() {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(DECIMAL, 0);
            }
        }
        /**
         * Integer here is the nested interface type from the implemented interfaces, shadowing
         * java.lang.Integer inside this class body.
         */
        private static final QName INTEGER = new QName("http://www.bea.com/2003/03/controls/", "integer");

        /**
         * Returns the first integer child, whose long bounds are read through IntegerImpl, or null
         * when absent.
         */
        public Integer getInteger() {
            synchronized (monitor()) {
                check_orphaned();
                Integer target = null;
                target = (Integer) get_store().find_element_user(INTEGER, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * Presence test for the integer child, based on a count greater than zero.
         */
        public boolean isSetInteger() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(INTEGER) != 0;
            }
        }

        /**
         * Find-or-create, then copy the argument's value into the existing integer child.
         */
        public void setInteger(Integer integer) {
            synchronized (monitor()) {
                check_orphaned();
                Integer target = null;
                target = (Integer) get_store().find_element_user(INTEGER, 0);
                if (target == null) {
                    target = (Integer) get_store().add_element_user(INTEGER);
                }
                target.set(integer);
            }
        }

        /**
         * Appends a new integer child without bounds. IntegerImpl will read 0L for both until they
         * are set.
         */
        public Integer addNewInteger() {
            synchronized (monitor()) {
                check_orphaned();
                Integer target = null;
                target = (Integer) get_store().add_element_user(INTEGER);
                return target;
            }
        }

        /**
         * Removes the first integer child, bounds included.
         */
        public void unsetInteger() {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(INTEGER, 0);
            }
        }
        /**
         * Key for the date child. Date here is the nested interface type, and java.util.Date is
         * not imported in this file.
         */
        private static final QName DATE = new QName("http://www.bea.com/2003/03/controls/", "date");

        /**
         * Returns the first date child, whose Calendar bounds come from DateImpl, or null.
         */
        public Date getDate() {
            synchronized (monitor()) {
                check_orphaned();
                Date target = null;
                target = (Date) get_store().find_element_user(DATE, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * True when any date child is present.
         */
        public boolean isSetDate() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(DATE) != 0;
            }
        }

        /**
         * Creates the date child if needed, then copies the given Date's value into it.
         */
        public void setDate(Date date) {
            synchronized (monitor()) {
                check_orphaned();
                Date target = null;
                target = (Date) get_store().find_element_user(DATE, 0);
                if (target == null) {
                    target = (Date) get_store().add_element_user(DATE);
                }
                target.set(date);
            }
        }

        /**
         * Appends a date child whose min-value and max-value both read null until set.
         */
        public Date addNewDate() {
            synchronized (monitor()) {
                check_orphaned();
                Date target = null;
                target = (Date) get_store().add_element_user(DATE);
                return target;
            }
        }

        /**
         * Unsets the "date" element
         */

        public void unsetDate() {
            // Only index 0 is removed. Any other date children stay.
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(DATE, 0);
            }
        }
        /**
         * URI, URN and URL are plain string children. Each therefore gets a String accessor, an
         * XmlString accessor, a presence test and an unset, but no addNew.
         */
        private static final QName URI = new QName("http://www.bea.com/2003/03/controls/", "URI");

        /**
         * Gets the "URI" element
         */

        public String getURI() {
            // Reads the text of the first URI child, or null when none exists. The string is
            // returned as stored, with no parsing or validation in this code.
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(URI, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "URI" element
         */

        public XmlString xgetURI() {
            // Returns the live XmlString node for URI, or null. This is the way to reach
            // schema-typed operations on the value.
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(URI, 0);
                return target;
            }
        }

        /**
         * True if has "URI" element
         */

        public boolean isSetURI() {
            // Presence test by count, so an empty URI element still counts as set.
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(URI) != 0;
            }
        }

        /**
         * Creates the URI element when missing and replaces its text. Repeated calls keep a single
         * URI child.
         */
        public void setURI(String uri) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(URI, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(URI);
                }
                target.setStringValue(uri);
            }
        }

        /**
         * Copies the XmlString's value into the first URI child, creating it when absent.
         */
        public void xsetURI(XmlString uri) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(URI, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(URI);
                }
                target.set(uri);
            }
        }

        /**
         * Unsets the "URI" element
         */

        public void unsetURI() {
            // Removes the first URI child, after which getURI returns null unless a second one
            // existed.
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(URI, 0);
            }
        }
        private static final QName URN = new QName("http://www.bea.com/2003/03/controls/", "URN");

        /**
         * Gets the "URN" element
         */

        public String getURN() {
            // Returns the text of the first URN child, or null when the element lacks one.
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(URN, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "URN" element
         */

        public XmlString xgetURN() {
            // Live XmlString node for the first URN child, or null.
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(URN, 0);
                return target;
            }
        }

        /**
         * True if has "URN" element
         */

        public boolean isSetURN() {
            // True when at least one URN child exists, whatever its text.
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(URN) != 0;
            }
        }

        /**
         * Find-or-create keeps one URN node. Example: two calls with different strings leave only
         * the second string stored.
         */
        public void setURN(String urn) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(URN, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(URN);
                }
                target.setStringValue(urn);
            }
        }

        /**
         * Copies the given XmlString's value into the URN child, adding the child first if
         * necessary.
         */
        public void xsetURN(XmlString urn) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(URN, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(URN);
                }
                target.set(urn);
            }
        }

        /**
         * Unsets the "URN" element
         */

        public void unsetURN() {
            // Drops the first URN child. getURN then reads the next one, if any, since it always
            // looks at index 0.
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(URN, 0);
            }
        }
        private static final QName URL = new QName("http://www.bea.com/2003/03/controls/", "URL");

        /**
         * Gets the "URL" element
         */

        public String getURL() {
            // Reads the first URL child's text, or null. Same access pattern as URI and URN with a
            // different QName.
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(URL, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "URL" element
         */

        public XmlString xgetURL() {
            // Live XmlString node for URL, or null when the child is missing.
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(URL, 0);
                return target;
            }
        }

        /**
         * True if has "URL" element
         */

        public boolean isSetURL() {
            // Presence test for URL based on the element count.
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(URL) != 0;
            }
        }

        /**
         * Adds the URL element when missing, then overwrites its text.
         */
        public void setURL(String url) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(URL, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(URL);
                }
                target.setStringValue(url);
            }
        }

        /**
         * Copies the XmlString argument's value into the first URL child, creating it if needed.
         */
        public void xsetURL(XmlString url) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(URL, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(URL);
                }
                target.set(url);
            }
        }

        /**
         * Unsets the "URL" element
         */

        public void unsetURL() {
            // Removes only the first URL child.
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(URL, 0);
            }
        }
        /**
         * The constant and the nested type share the name QNAME. Java tells them apart by context:
         * in a cast or declaration QNAME is the type, while as a method argument, as in
         * find_element_user(QNAME, 0), it is this QName constant.
         */
        private static final QName QNAME = new QName("http://www.bea.com/2003/03/controls/", "QNAME");

        /**
         * Returns the first QNAME child as the nested type, or null. QNAMEImpl adds no accessors,
         * so this mainly signals the child's presence.
         */
        public QNAME getQNAME() {
            synchronized (monitor()) {
                check_orphaned();
                QNAME target = null;
                target = (QNAME) get_store().find_element_user(QNAME, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * True when at least one QNAME child is present.
         */
        public boolean isSetQNAME() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(QNAME) != 0;
            }
        }

        /**
         * Find-or-create on the QNAME child, then copy the argument into it.
         */
        public void setQNAME(QNAME qname) {
            synchronized (monitor()) {
                check_orphaned();
                QNAME target = null;
                target = (QNAME) get_store().find_element_user(QNAME, 0);
                if (target == null) {
                    target = (QNAME) get_store().add_element_user(QNAME);
                }
                target.set(qname);
            }
        }

        /**
         * Appends an empty QNAME child on each call.
         */
        public QNAME addNewQNAME() {
            synchronized (monitor()) {
                check_orphaned();
                QNAME target = null;
                target = (QNAME) get_store().add_element_user(QNAME);
                return target;
            }
        }

        /**
         * Unsets the "QNAME" element
         */

        public void unsetQNAME() {
            // Removes the first QNAME child.
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(QNAME, 0);
            }
        }
        /**
         * Like QNAME, the XML constant shares its name with a nested type, and the same context
         * rule decides which one each use refers to.
         */
        private static final QName XML = new QName("http://www.bea.com/2003/03/controls/", "XML");

        /**
         * Returns the first XML child as the nested type, or null when absent.
         */
        public XML getXML() {
            synchronized (monitor()) {
                check_orphaned();
                XML target = null;
                target = (XML) get_store().find_element_user(XML, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * Presence test for the XML child.
         */
        public boolean isSetXML() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(XML) != 0;
            }
        }

        /**
         * Creates the XML child when missing and copies the given object's value into it.
         */
        public void setXML(XML xml) {
            synchronized (monitor()) {
                check_orphaned();
                XML target = null;
                target = (XML) get_store().find_element_user(XML, 0);
                if (target == null) {
                    target = (XML) get_store().add_element_user(XML);
                }
                target.set(xml);
            }
        }

        /**
         * Appends a new XML child every time, even if one already exists.
         */
        public XML addNewXML() {
            synchronized (monitor()) {
                check_orphaned();
                XML target = null;
                target = (XML) get_store().add_element_user(XML);
                return target;
            }
        }

        /**
         * Unsets the "XML" element
         */

        public void unsetXML() {
            // Removes the first XML child only.
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(XML, 0);
            }
        }
        /**
         * Element form, in the controls namespace. CustomImpl below declares a class-name
         * attribute with the empty namespace, a different QName, so the two never match the same
         * node.
         */
        private static final QName CLASSNAME = new QName("http://www.bea.com/2003/03/controls/", "class-name");

        /**
         * Gets the "class-name" element
         */

        public String getClassName() {
            // Returns the text of the first class-name child, or null when it is absent.
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(CLASSNAME, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "class-name" element
         */

        public XmlString xgetClassName() {
            // Live XmlString node for class-name, or null.
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(CLASSNAME, 0);
                return target;
            }
        }

        /**
         * True if has "class-name" element
         */

        public boolean isSetClassName() {
            // True when at least one class-name child exists.
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(CLASSNAME) != 0;
            }
        }

        /**
         * Adds the class-name element when needed and replaces its text. Repeated calls keep one
         * element.
         */
        public void setClassName(String className) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(CLASSNAME, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(CLASSNAME);
                }
                target.setStringValue(className);
            }
        }

        /**
         * Copies the XmlString's value into the first class-name child, creating it when absent.
         */
        public void xsetClassName(XmlString className) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(CLASSNAME, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(CLASSNAME);
                }
                target.set(className);
            }
        }

        /**
         * Unsets the "class-name" element
         */

        public void unsetClassName() {
            // Removes the first class-name child.
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(CLASSNAME, 0);
            }
        }
        /**
         * The class-names child is distinct from class-name. Each has its own QName, so setting
         * one never affects the other.
         */
        private static final QName CLASSNAMES = new QName("http://www.bea.com/2003/03/controls/", "class-names");

        /**
         * Gets the "class-names" element
         */

        public String getClassNames() {
            // Returns the first class-names child's text as a single string, or null. The text is
            // not split into parts here.
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(CLASSNAMES, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "class-names" element
         */

        public XmlString xgetClassNames() {
            // Live XmlString node for class-names, or null.
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(CLASSNAMES, 0);
                return target;
            }
        }

        /**
         * True if has "class-names" element
         */

        public boolean isSetClassNames() {
            // Presence test for class-names based on its element count.
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(CLASSNAMES) != 0;
            }
        }

        /**
         * Find-or-create on class-names, then overwrite its whole text with the given string.
         */
        public void setClassNames(String classNames) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(CLASSNAMES, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(CLASSNAMES);
                }
                target.setStringValue(classNames);
            }
        }

        /**
         * Copies the XmlString argument's value into class-names, creating the element if missing.
         */
        public void xsetClassNames(XmlString classNames) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(CLASSNAMES, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(CLASSNAMES);
                }
                target.set(classNames);
            }
        }

        /**
         * Unsets the "class-names" element
         */

        public void unsetClassNames() {
            // Removes the first class-names child only.
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(CLASSNAMES, 0);
            }
        }
        /**
         * The file-path child has no nested type of its own here. It is handled as a generic
         * XmlObject, so its content is reached through the XmlObject API.
         */
        private static final QName FILEPATH = new QName("http://www.bea.com/2003/03/controls/", "file-path");

        /**
         * Returns the first file-path child as a plain XmlObject, or null.
         */
        public XmlObject getFilePath() {
            synchronized (monitor()) {
                check_orphaned();
                XmlObject target = null;
                target = (XmlObject) get_store().find_element_user(FILEPATH, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * True when any file-path child is present.
         */
        public boolean isSetFilePath() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(FILEPATH) != 0;
            }
        }

        /**
         * Creates file-path when missing, then copies the given XmlObject's value into it with
         * set.
         */
        public void setFilePath(XmlObject filePath) {
            synchronized (monitor()) {
                check_orphaned();
                XmlObject target = null;
                target = (XmlObject) get_store().find_element_user(FILEPATH, 0);
                if (target == null) {
                    target = (XmlObject) get_store().add_element_user(FILEPATH);
                }
                target.set(filePath);
            }
        }

        /**
         * Appends an empty file-path child and returns it as an XmlObject for the caller to fill.
         */
        public XmlObject addNewFilePath() {
            synchronized (monitor()) {
                check_orphaned();
                XmlObject target = null;
                target = (XmlObject) get_store().add_element_user(FILEPATH);
                return target;
            }
        }

        /**
         * Unsets the "file-path" element
         */

        public void unsetFilePath() {
            // Removes the first file-path child.
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(FILEPATH, 0);
            }
        }
        /**
         * Key for the custom child. CustomImpl exposes its name and class-name attributes.
         */
        private static final QName CUSTOM = new QName("http://www.bea.com/2003/03/controls/", "custom");

        /**
         * Returns the live first custom child, or null, so its attributes can be edited in place.
         */
        public Custom getCustom() {
            synchronized (monitor()) {
                check_orphaned();
                Custom target = null;
                target = (Custom) get_store().find_element_user(CUSTOM, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * True when at least one custom child exists.
         */
        public boolean isSetCustom() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(CUSTOM) != 0;
            }
        }

        /**
         * Copies the given Custom's value, including its attributes, into the first custom child,
         * creating it if absent.
         */
        public void setCustom(Custom custom) {
            synchronized (monitor()) {
                check_orphaned();
                Custom target = null;
                target = (Custom) get_store().find_element_user(CUSTOM, 0);
                if (target == null) {
                    target = (Custom) get_store().add_element_user(CUSTOM);
                }
                target.set(custom);
            }
        }

        /**
         * Appends a custom child with no attributes. Set name and class-name on the returned
         * object.
         */
        public Custom addNewCustom() {
            synchronized (monitor()) {
                check_orphaned();
                Custom target = null;
                target = (Custom) get_store().add_element_user(CUSTOM);
                return target;
            }
        }

        /**
         * Unsets the "custom" element
         */

        public void unsetCustom() {
            synchronized (monitor()) {
                check_orphaned();
                // Removes the first custom child and its attributes.
                get_store().remove_element(CUSTOM, 0);
            }
        }
        /**
         * An XML text(@http://www.bea.com/2003/03/controls/).
         *
         * This is a complex type.
         */
        public static class TextImpl extends XmlComplexContentImpl implements Text {

            /**
             * The text child carries two optional unqualified attributes, max-length and long. Its
             * accessors read and write only those attributes.
             */
            public TextImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Unqualified attribute key: the empty namespace means it is matched without a prefix.
             */
            private static final QName MAXLENGTH = new QName("", "max-length");

            /**
             * Gets the "max-length" attribute
             */

            public int getMaxLength() {
                // A missing attribute reads as 0, the same as an explicit max-length of 0, and
                // isSetMaxLength tells the two apart. Example: with no attribute this returns 0
                // and isSetMaxLength returns false.
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(MAXLENGTH);
                    if (target == null) {
                        return 0;
                    }
                    return target.getIntValue();
                }
            }

            /**
             * Gets (as xml) the "max-length" attribute
             */

            public XmlInt xgetMaxLength() {
                // Returns the live typed attribute node, or null. Unlike xgetLong, no schema
                // default is substituted.
                synchronized (monitor()) {
                    check_orphaned();
                    XmlInt target = null;
                    target = (XmlInt) (Object) get_store().find_attribute_user(MAXLENGTH);
                    return target;
                }
            }

            /**
             * True if has "max-length" attribute
             */

            public boolean isSetMaxLength() {
                // Presence is tested by looking the attribute up, not by reading its value. A
                // stored 0 therefore still counts as set.
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().find_attribute_user(MAXLENGTH) != null;
                }
            }

            /**
             * Creates the attribute when missing and writes the int as its text. Example: 80 is
             * stored as the text 80 and read back as 80.
             */
            public void setMaxLength(int maxLength) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(MAXLENGTH);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_attribute_user(MAXLENGTH);
                    }
                    target.setIntValue(maxLength);
                }
            }

            /**
             * Copies the XmlInt argument's value into the max-length attribute, adding the
             * attribute first if needed.
             */
            public void xsetMaxLength(XmlInt maxLength) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlInt target = null;
                    target = (XmlInt) (Object) get_store().find_attribute_user(MAXLENGTH);
                    if (target == null) {
                        target = (XmlInt) (Object) get_store().add_attribute_user(MAXLENGTH);
                    }
                    target.set(maxLength);
                }
            }

            /**
             * Unsets the "max-length" attribute
             */

            public void unsetMaxLength() {
                // After removal, getMaxLength falls back to 0 and isSetMaxLength returns false.
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_attribute(MAXLENGTH);
                }
            }
            /**
             * The long attribute holds a boolean value, so getLong and setLong work with Java
             * boolean.
             */
            private static final QName LONG = new QName("", "long");

            /**
             * Gets the "long" attribute
             */

            public boolean getLong() {
                // Resolution order: first the attribute written in the document, then the default
                // declared by the schema through get_default_attribute_value, then false if
                // neither exists. Example: with the attribute absent and a schema default of true
                // the result is true, while an attribute of false gives false whatever the
                // default.
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(LONG);
                    if (target == null) {
                        target = (SimpleValue) get_default_attribute_value(LONG);
                    }
                    if (target == null) {
                        return false;
                    }
                    return target.getBooleanValue();
                }
            }

            /**
             * Gets (as xml) the "long" attribute
             */

            public XmlBoolean xgetLong() {
                // Falls back to the schema default node when the attribute is absent. A non-null
                // result therefore does not prove the attribute is present; use isSetLong for
                // that.
                synchronized (monitor()) {
                    check_orphaned();
                    XmlBoolean target = null;
                    target = (XmlBoolean) get_store().find_attribute_user(LONG);
                    if (target == null) {
                        target = (XmlBoolean) get_default_attribute_value(LONG);
                    }
                    return target;
                }
            }

            /**
             * True if has "long" attribute
             */

            public boolean isSetLong() {
                // Checks only the document and ignores any schema default, so it can be false
                // while getLong returns true.
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().find_attribute_user(LONG) != null;
                }
            }

            /**
             * Writes an explicit attribute even when the value equals the default, after which
             * isSetLong returns true.
             */
            public void setLong(boolean longValue) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(LONG);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_attribute_user(LONG);
                    }
                    target.setBooleanValue(longValue);
                }
            }

            /**
             * Copies the XmlBoolean argument into the long attribute, creating it when missing.
             */
            public void xsetLong(XmlBoolean longValue) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlBoolean target = null;
                    target = (XmlBoolean) get_store().find_attribute_user(LONG);
                    if (target == null) {
                        target = (XmlBoolean) get_store().add_attribute_user(LONG);
                    }
                    target.set(longValue);
                }
            }

            /**
             * Unsets the "long" attribute
             */

            public void unsetLong() {
                // Removing the attribute makes getLong fall back to the schema default again,
                // which is not necessarily false.
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_attribute(LONG);
                }
            }
        }

        /**
         * An XML enumeration(@http://www.bea.com/2003/03/controls/).
         *
         * This is a complex type.
         */
        public static class EnumerationImpl extends XmlComplexContentImpl implements Enumeration {

            /**
             * Holds a repeating list of value children, kept in document order and addressed by a
             * zero-based index.
             */
            public EnumerationImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Key for each repeated value child, in the controls namespace.
             */
            private static final QName VALUE = new QName("http://www.bea.com/2003/03/controls/", "value");

            /**
             * Gets array of all "value" elements
             */

            public String[] getValueArray() {
                // Builds a new String array from all value children at the moment of the call.
                // Later document edits do not show in the array, and writing to the array does not
                // touch the document. Example: children a, b, c give {"a", "b", "c"}, and no
                // children give an empty array, not null.
                synchronized (monitor()) {
                    check_orphaned();
                    List targetList = new ArrayList();
                    // find_all_element_users fills targetList with the value nodes in document
                    // order.
                    get_store().find_all_element_users(VALUE, targetList);
                    String[] result = new String[targetList.size()];
                    int len = targetList.size();
                    for (int i = 0; i < len; i++) {
                        result[i] = ((SimpleValue) targetList.get(i)).getStringValue();
                    }
                    return result;
                }
            }

            /**
             * Gets ith "value" element
             */

            public String getValueArray(int i) {
                // Index i counts value children from 0. A missing child becomes
                // IndexOutOfBoundsException, for example i = 3 with three children, so check
                // sizeOfValueArray first.
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(VALUE, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) array of all "value" elements
             */

            public XmlString[] xgetValueArray() {
                // Returns an array of the live nodes. Unlike getValueArray, setting a value on an
                // element of this array edits the document.
                synchronized (monitor()) {
                    check_orphaned();
                    List targetList = new ArrayList();
                    get_store().find_all_element_users(VALUE, targetList);
                    XmlString[] result = new XmlString[targetList.size()];
                    // result is sized exactly to the list, so toArray fills that same array
                    // instead of allocating another.
                    targetList.toArray(result);
                    return result;
                }
            }

            /**
             * Gets (as xml) ith "value" element
             */

            public XmlString xgetValueArray(int i) {
                // Same bounds rule as getValueArray(int): a null lookup is turned into
                // IndexOutOfBoundsException rather than returned.
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(VALUE, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }

            /**
             * Returns number of "value" element
             */

            public int sizeOfValueArray() {
                // The count is read from the store on each call, so it reflects adds and removes
                // made through any accessor.
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(VALUE);
                }
            }

            /**
             * Sets array of all "value" element
             */

            public void setValueArray(String[] valueArray) {
                // arraySetterHelper brings the value children in line with the array: existing
                // ones are overwritten in order, and the count grows or shrinks to the array
                // length. Example: three children and a two-element array leave two children
                // holding the new strings.
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(valueArray, VALUE);
                }
            }

            /**
             * Sets ith "value" element
             */

            public void setValueArray(int i, String value) {
                // Overwrites an existing child only and never appends, so i must be below
                // sizeOfValueArray or IndexOutOfBoundsException is thrown. Use addValue or
                // insertValue to grow the list.
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_element_user(VALUE, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.setStringValue(value);
                }
            }

            /**
             * Sets (as xml) array of all "value" element
             */

            public void xsetValueArray(XmlString[] valueArray) {
                // Same as setValueArray but takes XmlString nodes, whose values are copied into
                // the value children.
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(valueArray, VALUE);
                }
            }

            /**
             * Sets (as xml) ith "value" element
             */

            public void xsetValueArray(int i, XmlString value) {
                // Copies the XmlString's value into the existing ith child. Out-of-range indexes
                // throw instead of creating a child.
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_element_user(VALUE, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(value);
                }
            }

            /**
             * Inserts the value as the ith "value" element
             */

            public void insertValue(int i, String value) {
                // Inserts a new value child at position i and shifts later ones up by one.
                // Example: a, b, c with insertValue(1, "x") gives a, x, b, c.
                synchronized (monitor()) {
                    check_orphaned();
                    // The store creates an empty node at the position, and the next line writes
                    // its text.
                    SimpleValue target =
                            (SimpleValue) get_store().insert_element_user(VALUE, i);
                    target.setStringValue(value);
                }
            }

            /**
             * Appends the value as the last "value" element
             */

            public void addValue(String value) {
                // Appends after the last value child, so the new element's index equals the
                // previous sizeOfValueArray. Example: with three children it lands at index 3.
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().add_element_user(VALUE);
                    target.setStringValue(value);
                }
            }

            /**
             * Removes the ith "value" element
             */

            public void removeValue(int i) {
                // Removes the ith child, and the later ones move down one place. Example: removing
                // index 0 from a, b, c leaves b, c with b now at index 0.
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(VALUE, i);
                }
            }
        }

        /**
         * An XML boolean(@http://www.bea.com/2003/03/controls/).
         *
         * This is a complex type.
         */
        public static class BooleanImpl extends XmlComplexContentImpl implements Boolean {

            /**
             * Declares no accessors beyond those of the base class. Whether a boolean child exists
             * is what getBoolean and isSetBoolean report.
             */
            public BooleanImpl(SchemaType sType) {
                super(sType);
            }
        }

        /**
         * An XML decimal(@http://www.bea.com/2003/03/controls/).
         *
         * This is a complex type.
         */
        public static class DecimalImpl extends XmlComplexContentImpl implements Decimal {

            /**
             * Holds the decimal constraints. places is an int that reads as 0 when absent, while
             * min-value and max-value are BigDecimal values that read as null when absent, so only
             * places needs isSet to detect absence.
             */
            public DecimalImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Unqualified attribute key for places.
             */
            private static final QName PLACES = new QName("", "places");

            /**
             * Gets the "places" attribute
             */

            public int getPlaces() {
                // Absent places reads as 0, the same as a stored 0. Example: no attribute gives 0
                // with isSetPlaces false.
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(PLACES);
                    if (target == null) {
                        return 0;
                    }
                    return target.getIntValue();
                }
            }

            /**
             * Gets (as xml) the "places" attribute
             */

            public XmlInt xgetPlaces() {
                // Live XmlInt node for places, or null, with no default substituted.
                synchronized (monitor()) {
                    check_orphaned();
                    XmlInt target = null;
                    target = (XmlInt) (Object) get_store().find_attribute_user(PLACES);
                    return target;
                }
            }

            /**
             * True if has "places" attribute
             */

            public boolean isSetPlaces() {
                // Presence test by attribute lookup, independent of the stored number.
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().find_attribute_user(PLACES) != null;
                }
            }

            /**
             * Adds places when missing and writes the int. Example: 2 is stored as the text 2.
             */
            public void setPlaces(int places) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(PLACES);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_attribute_user(PLACES);
                    }
                    target.setIntValue(places);
                }
            }

            /**
             * Copies the XmlInt argument's value into places, creating the attribute first if
             * needed.
             */
            public void xsetPlaces(XmlInt places) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlInt target = null;
                    target = (XmlInt) (Object) get_store().find_attribute_user(PLACES);
                    if (target == null) {
                        target = (XmlInt) (Object) get_store().add_attribute_user(PLACES);
                    }
                    target.set(places);
                }
            }

            /**
             * Unsets the "places" attribute
             */

            public void unsetPlaces() {
                // After removal, getPlaces reads 0 again.
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_attribute(PLACES);
                }
            }
            /**
             * DecimalImpl, IntegerImpl and DateImpl each declare their own MINVALUE and MAXVALUE.
             * The QNames are equal, but the values are read as BigDecimal, long and Calendar
             * respectively.
             */
            private static final QName MINVALUE = new QName("", "min-value");

            /**
             * Gets the "min-value" attribute
             */

            public BigDecimal getMinValue() {
                // Returns null when min-value is absent, so an absent bound and a zero bound stay
                // distinct. Otherwise the attribute text is converted to a BigDecimal.
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(MINVALUE);
                    if (target == null) {
                        return null;
                    }
                    return target.getBigDecimalValue();
                }
            }

            /**
             * Gets (as xml) the "min-value" attribute
             */

            public XmlDecimal xgetMinValue() {
                // Live XmlDecimal node for min-value, or null.
                synchronized (monitor()) {
                    check_orphaned();
                    XmlDecimal target = null;
                    target = (XmlDecimal) (Object) get_store().find_attribute_user(MINVALUE);
                    return target;
                }
            }

            /**
             * True if has "min-value" attribute
             */

            public boolean isSetMinValue() {
                // True only when min-value is written on the element.
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().find_attribute_user(MINVALUE) != null;
                }
            }

            /**
             * Creates min-value if missing and stores the decimal. The two bounds are written
             * independently, and this method does not compare the new minimum with max-value.
             */
            public void setMinValue(BigDecimal minValue) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(MINVALUE);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_attribute_user(MINVALUE);
                    }
                    target.setBigDecimalValue(minValue);
                }
            }

            /**
             * Copies the XmlDecimal argument's value into min-value, adding the attribute when
             * absent.
             */
            public void xsetMinValue(XmlDecimal minValue) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlDecimal target = null;
                    target = (XmlDecimal) (Object) get_store().find_attribute_user(MINVALUE);
                    if (target == null) {
                        target = (XmlDecimal) (Object) get_store().add_attribute_user(MINVALUE);
                    }
                    target.set(minValue);
                }
            }

            /**
             * Unsets the "min-value" attribute
             */

            public void unsetMinValue() {
                synchronized (monitor()) {
                    check_orphaned();
                    // After removal, getMinValue returns null.
                    get_store().remove_attribute(MINVALUE);
                }
            }
            private static final QName MAXVALUE = new QName("", "max-value");

            /**
             * Gets the "max-value" attribute
             */

            public BigDecimal getMaxValue() {
                // Null when max-value is absent. Otherwise the attribute text is converted to
                // BigDecimal.
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(MAXVALUE);
                    if (target == null) {
                        return null;
                    }
                    return target.getBigDecimalValue();
                }
            }

            /**
             * Gets (as xml) the "max-value" attribute
             */

            public XmlDecimal xgetMaxValue() {
                // Live XmlDecimal node for max-value, or null.
                synchronized (monitor()) {
                    check_orphaned();
                    XmlDecimal target = null;
                    target = (XmlDecimal) (Object) get_store().find_attribute_user(MAXVALUE);
                    return target;
                }
            }

            /**
             * True if has "max-value" attribute
             */

            public boolean isSetMaxValue() {
                // Presence test for max-value by attribute lookup.
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().find_attribute_user(MAXVALUE) != null;
                }
            }

            /**
             * Adds max-value when missing and stores the given decimal. It is not compared with
             * min-value here.
             */
            public void setMaxValue(BigDecimal maxValue) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(MAXVALUE);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_attribute_user(MAXVALUE);
                    }
                    target.setBigDecimalValue(maxValue);
                }
            }

            /**
             * Copies the XmlDecimal argument into max-value, creating the attribute if needed.
             */
            public void xsetMaxValue(XmlDecimal maxValue) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlDecimal target = null;
                    target = (XmlDecimal) (Object) get_store().find_attribute_user(MAXVALUE);
                    if (target == null) {
                        target = (XmlDecimal) (Object) get_store().add_attribute_user(MAXVALUE);
                    }
                    target.set(maxValue);
                }
            }

            /**
             * Unsets the "max-value" attribute
             */

            public void unsetMaxValue() {
                synchronized (monitor()) {
                    check_orphaned();
                    // Removes max-value, after which getMaxValue returns null.
                    get_store().remove_attribute(MAXVALUE);
                }
            }
        }

        /**
         * An XML integer(@http://www.bea.com/2003/03/controls/).
         *
         * This is a complex type.
         */
        public static class IntegerImpl extends XmlComplexContentImpl implements Integer {

            /**
             * Holds integer bounds as Java long. Unlike DecimalImpl, a missing bound reads as 0L,
             * so a stored 0 and no bound look alike to the getters.
             */
            public IntegerImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Unqualified min-value key, equal in value to the keys in DecimalImpl and DateImpl
             * but read here as long.
             */
            private static final QName MINVALUE = new QName("", "min-value");

            /**
             * Gets the "min-value" attribute
             */

            public long getMinValue() {
                // Absent min-value yields 0L. Example: no attribute and min-value="0" both return
                // 0, and only isSetMinValue separates them.
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(MINVALUE);
                    if (target == null) {
                        return 0L;
                    }
                    return target.getLongValue();
                }
            }

            /**
             * Gets (as xml) the "min-value" attribute
             */

            public XmlLong xgetMinValue() {
                // Live XmlLong node for min-value, or null.
                synchronized (monitor()) {
                    check_orphaned();
                    XmlLong target = null;
                    target = (XmlLong) (Object) get_store().find_attribute_user(MINVALUE);
                    return target;
                }
            }

            /**
             * True if has "min-value" attribute
             */

            public boolean isSetMinValue() {
                // True only when min-value is present on the element.
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().find_attribute_user(MINVALUE) != null;
                }
            }

            /**
             * Creates min-value when missing and writes the long. Example: -5 is stored as the
             * text -5.
             */
            public void setMinValue(long minValue) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(MINVALUE);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_attribute_user(MINVALUE);
                    }
                    target.setLongValue(minValue);
                }
            }

            /**
             * Copies the XmlLong argument's value into min-value, adding the attribute if absent.
             */
            public void xsetMinValue(XmlLong minValue) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlLong target = null;
                    target = (XmlLong) (Object) get_store().find_attribute_user(MINVALUE);
                    if (target == null) {
                        target = (XmlLong) (Object) get_store().add_attribute_user(MINVALUE);
                    }
                    target.set(minValue);
                }
            }

            /**
             * Unsets the "min-value" attribute
             */

            public void unsetMinValue() {
                synchronized (monitor()) {
                    check_orphaned();
                    // After removal, getMinValue returns 0L again.
                    get_store().remove_attribute(MINVALUE);
                }
            }
            /**
             * Unqualified max-value key for the integer bounds.
             */
            private static final QName MAXVALUE = new QName("", "max-value");

            /**
             * Gets the "max-value" attribute
             */

            public long getMaxValue() {
                // Absent max-value reads as 0L, so check isSetMaxValue before treating 0 as a real
                // upper bound.
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(MAXVALUE);
                    if (target == null) {
                        return 0L;
                    }
                    return target.getLongValue();
                }
            }

            /**
             * Gets (as xml) the "max-value" attribute
             */

            public XmlLong xgetMaxValue() {
                // Live XmlLong node for max-value, or null.
                synchronized (monitor()) {
                    check_orphaned();
                    XmlLong target = null;
                    target = (XmlLong) (Object) get_store().find_attribute_user(MAXVALUE);
                    return target;
                }
            }

            /**
             * True if has "max-value" attribute
             */

            public boolean isSetMaxValue() {
                synchronized (monitor()) {
                    check_orphaned();
                    // Presence test for max-value by attribute lookup.
                    return get_store().find_attribute_user(MAXVALUE) != null;
                }
            }

            /**
             * Adds max-value if needed and stores the long as given. The two bounds are written
             * independently.
             */
            public void setMaxValue(long maxValue) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(MAXVALUE);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_attribute_user(MAXVALUE);
                    }
                    target.setLongValue(maxValue);
                }
            }

            /**
             * Copies the XmlLong argument's value into max-value, creating it when missing.
             */
            public void xsetMaxValue(XmlLong maxValue) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlLong target = null;
                    target = (XmlLong) (Object) get_store().find_attribute_user(MAXVALUE);
                    if (target == null) {
                        target = (XmlLong) (Object) get_store().add_attribute_user(MAXVALUE);
                    }
                    target.set(maxValue);
                }
            }

            /**
             * Unsets the "max-value" attribute
             */

            public void unsetMaxValue() {
                synchronized (monitor()) {
                    check_orphaned();
                    // Removes max-value. getMaxValue falls back to 0L afterwards.
                    get_store().remove_attribute(MAXVALUE);
                }
            }
        }

        /**
         * An XML date(@http://www.bea.com/2003/03/controls/).
         *
         * This is a complex type.
         */
        public static class DateImpl extends XmlComplexContentImpl implements Date {

            /**
             * Holds date bounds as Calendar values. Missing bounds read as null, so no isSet check
             * is needed to detect absence through the getters.
             */
            public DateImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Unqualified min-value key, read here as a date.
             */
            private static final QName MINVALUE = new QName("", "min-value");

            /**
             * Gets the "min-value" attribute
             */

            public Calendar getMinValue() {
                // Returns null when min-value is absent. Otherwise the attribute text is converted
                // to a Calendar.
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(MINVALUE);
                    if (target == null) {
                        return null;
                    }
                    return target.getCalendarValue();
                }
            }

            /**
             * Gets (as xml) the "min-value" attribute
             */

            public XmlDate xgetMinValue() {
                // Live XmlDate node for min-value, or null.
                synchronized (monitor()) {
                    check_orphaned();
                    XmlDate target = null;
                    target = (XmlDate) get_store().find_attribute_user(MINVALUE);
                    return target;
                }
            }

            /**
             * True if has "min-value" attribute
             */

            public boolean isSetMinValue() {
                // True only when min-value is written on the element.
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().find_attribute_user(MINVALUE) != null;
                }
            }

            /**
             * Creates min-value if missing and stores the Calendar as the attribute's date text.
             */
            public void setMinValue(Calendar minValue) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(MINVALUE);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_attribute_user(MINVALUE);
                    }
                    target.setCalendarValue(minValue);
                }
            }

            /**
             * Copies the XmlDate argument's value into min-value, adding the attribute when
             * absent.
             */
            public void xsetMinValue(XmlDate minValue) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlDate target = null;
                    target = (XmlDate) get_store().find_attribute_user(MINVALUE);
                    if (target == null) {
                        target = (XmlDate) get_store().add_attribute_user(MINVALUE);
                    }
                    target.set(minValue);
                }
            }

            /**
             * Unsets the "min-value" attribute
             */

            public void unsetMinValue() {
                synchronized (monitor()) {
                    check_orphaned();
                    // After removal, getMinValue returns null.
                    get_store().remove_attribute(MINVALUE);
                }
            }
            /**
             * Unqualified max-value key for the date bounds.
             */
            private static final QName MAXVALUE = new QName("", "max-value");

            /**
             * Gets the "max-value" attribute
             */

            public Calendar getMaxValue() {
                // Null when max-value is absent. Otherwise the attribute text is returned as a
                // Calendar.
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(MAXVALUE);
                    if (target == null) {
                        return null;
                    }
                    return target.getCalendarValue();
                }
            }

            /**
             * Gets (as xml) the "max-value" attribute
             */

            public XmlDate xgetMaxValue() {
                // Live XmlDate node for max-value, or null.
                synchronized (monitor()) {
                    check_orphaned();
                    XmlDate target = null;
                    target = (XmlDate) get_store().find_attribute_user(MAXVALUE);
                    return target;
                }
            }

            /**
             * True if has "max-value" attribute
             */

            public boolean isSetMaxValue() {
                synchronized (monitor()) {
                    check_orphaned();
                    // Presence test for max-value by attribute lookup.
                    return get_store().find_attribute_user(MAXVALUE) != null;
                }
            }

            /**
             * Adds max-value if needed and stores the Calendar. It is not compared with min-value
             * here.
             */
            public void setMaxValue(Calendar maxValue) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(MAXVALUE);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_attribute_user(MAXVALUE);
                    }
                    target.setCalendarValue(maxValue);
                }
            }

            /**
             * Copies the XmlDate argument into max-value, creating the attribute if missing.
             */
            public void xsetMaxValue(XmlDate maxValue) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlDate target = null;
                    target = (XmlDate) get_store().find_attribute_user(MAXVALUE);
                    if (target == null) {
                        target = (XmlDate) get_store().add_attribute_user(MAXVALUE);
                    }
                    target.set(maxValue);
                }
            }

            /**
             * Unsets the "max-value" attribute
             */

            public void unsetMaxValue() {
                synchronized (monitor()) {
                    check_orphaned();
                    // Removes max-value, after which getMaxValue returns null.
                    get_store().remove_attribute(MAXVALUE);
                }
            }
        }

        /**
         * An XML QNAME(@http://www.bea.com/2003/03/controls/).
         *
         * This is a complex type.
         */
        public static class QNAMEImpl extends XmlComplexContentImpl implements QNAME {

            /**
             * Declares no accessors of its own. Whether the QNAME child exists is what the
             * enclosing type's getQNAME and isSetQNAME report.
             */
            public QNAMEImpl(SchemaType sType) {
                super(sType);
            }
        }

        /**
         * An XML XML(@http://www.bea.com/2003/03/controls/).
         *
         * This is a complex type.
         */
        public static class XMLImpl extends XmlComplexContentImpl implements XML {

            /**
             * Declares no accessors of its own. The enclosing type's XML accessors only add,
             * replace, test for or remove this child.
             */
            public XMLImpl(SchemaType sType) {
                super(sType);
            }
        }

        /**
         * An XML custom(@http://www.bea.com/2003/03/controls/).
         *
         * This is a complex type.
         */
        public static class CustomImpl extends XmlComplexContentImpl implements Custom {

            /**
             * The custom child carries a name attribute and a class-name attribute, both
             * unqualified. Neither has an isSet or unset accessor, so once added they can be
             * rewritten but not removed through this class.
             */
            public CustomImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Hides the outer TagAttributeTypeImpl.NAME inside this class. Both hold the same
             * unqualified name QName, but each reads the attribute of its own element.
             */
            private static final QName NAME = new QName("", "name");

            /**
             * Gets the "name" attribute
             */

            public String getName() {
                // Returns the custom element's name attribute, or null when it is not present.
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(NAME);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "name" attribute
             */

            public XmlString xgetName() {
                // Live XmlString node for the name attribute, or null.
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_attribute_user(NAME);
                    return target;
                }
            }

            /**
             * Adds the name attribute when missing and overwrites its text.
             */
            public void setName(String name) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(NAME);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_attribute_user(NAME);
                    }
                    target.setStringValue(name);
                }
            }

            /**
             * Copies the XmlString's value into the name attribute, creating it if absent.
             */
            public void xsetName(XmlString name) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_attribute_user(NAME);
                    if (target == null) {
                        target = (XmlString) get_store().add_attribute_user(NAME);
                    }
                    target.set(name);
                }
            }
            /**
             * Hides TypeImpl's CLASSNAME, which is a namespaced element, within this class. This
             * one is an unqualified attribute, so getClassName here and TypeImpl.getClassName read
             * different nodes.
             */
            private static final QName CLASSNAME = new QName("", "class-name");

            /**
             * Gets the "class-name" attribute
             */

            public String getClassName() {
                // Returns the class-name attribute's text, or null when the custom element lacks
                // it.
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(CLASSNAME);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "class-name" attribute
             */

            public XmlString xgetClassName() {
                // Live XmlString node for the class-name attribute, or null.
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_attribute_user(CLASSNAME);
                    return target;
                }
            }

            /**
             * Creates the class-name attribute when missing and replaces its text. Repeated calls
             * change one attribute.
             */
            public void setClassName(String className) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(CLASSNAME);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_attribute_user(CLASSNAME);
                    }
                    target.setStringValue(className);
                }
            }

            /**
             * Copies the XmlString argument's value into the class-name attribute, adding it first
             * if needed.
             */
            public void xsetClassName(XmlString className) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_attribute_user(CLASSNAME);
                    if (target == null) {
                        target = (XmlString) get_store().add_attribute_user(CLASSNAME);
                    }
                    target.set(className);
                }
            }
        }
    }
}
