/*
 * Maps the Parameters XML document in the HttpParameter namespace onto Java objects: a document
 * holding a Parameters element, which holds a repeatable Parameter element, each with optional
 * Name and Value text children. The nesting of the classes follows the nesting of the elements, so
 * callers walk from the document to Parameters to each Parameter. Every accessor first takes the
 * lock returned by monitor() and calls check_orphaned(), which rejects a node that has been cut
 * off from its store. It then reads or changes child elements through get_store(), looking them up
 * by qualified name and position.
 */
package com.bea.wli.control.httpParameter.impl;

import com.bea.wli.control.httpParameter.ParametersDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Document-level binding; its accessors only ever read or replace the Parameters child at index 0.
 */
public class ParametersDocumentImpl extends XmlComplexContentImpl implements ParametersDocument {
    /**
     * Lookup key for the root child; the namespace and local name must match the parsed XML
     * exactly, otherwise find_element_user returns null.
     */
    private static final QName PARAMETERS$0 = new QName(
            "http://www.bea.com/wli/control/HttpParameter", "Parameters");

    public ParametersDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Returns the first Parameters child, or null when the document has none yet; both branches
     * return the lookup result unchanged.
     */
    public ParametersDocument.Parameters getParameters() {
        synchronized (monitor()) {
            this.check_orphaned();
            Object target = null;
            ParametersDocument.Parameters found = (ParametersDocument.Parameters) this.get_store()
                    .find_element_user(PARAMETERS$0, 0);
            if (found == null) {
                return null;
            } else {
                return found;
            }
        }
    }

    /**
     * Finds the Parameters child at index 0 or appends one, then copies the argument's content
     * into it with set, so calling this twice replaces the content instead of adding a second
     * element.
     */
    public void setParameters(ParametersDocument.Parameters parameters) {
        synchronized (monitor()) {
            this.check_orphaned();
            Object target = null;
            ParametersDocument.Parameters existing = (ParametersDocument.Parameters) this.get_store()
                    .find_element_user(PARAMETERS$0, 0);
            if (existing == null) {
                existing = (ParametersDocument.Parameters) this.get_store()
                        .add_element_user(PARAMETERS$0);
            }
            existing.set(parameters);
        }

    }

    /**
     * Appends without checking for an existing child, so calling this after setParameters leaves
     * two Parameters elements while getParameters still sees only index 0.
     */
    public ParametersDocument.Parameters addNewParameters() {
        synchronized (monitor()) {
            this.check_orphaned();
            Object target = null;
            ParametersDocument.Parameters created = (ParametersDocument.Parameters) this.get_store()
                    .add_element_user(PARAMETERS$0);
            return created;
        }

    }

    /**
     * An XML Parameters(@http://www.bea.com/wli/control/HttpParameter).
     * 
     * This is a complex type.
     */
    public static class ParametersImpl extends XmlComplexContentImpl implements
            ParametersDocument.Parameters {
        /**
         * Key for the repeated Parameter children; every indexed method below counts only elements
         * with this name.
         */
        private static final QName PARAMETER$0 = new QName(
                "http://www.bea.com/wli/control/HttpParameter", "Parameter");

        public ParametersImpl(SchemaType sType) {
            super(sType);
        }

        /**
         * Gathers all Parameter children in document order into a list, then copies them into an
         * array sized to the count; with no children the result is an empty array, not null.
         */
        public ParametersDocument.Parameters.Parameter[] getParameterArray() {
            synchronized (monitor()) {
                this.check_orphaned();
                List targetList = new ArrayList();
                this.get_store().find_all_element_users(PARAMETER$0, targetList);
                ParametersDocument.Parameters.Parameter[] result = new ParametersDocument.Parameters.Parameter[targetList
                        .size()];
                targetList.toArray(result);
                return result;
            }

        }

        /**
         * Index i counts only Parameter children; a missing one throws IndexOutOfBoundsException
         * instead of returning null, e.g. with two parameters i=2 throws.
         */
        public ParametersDocument.Parameters.Parameter getParameterArray(int i) {
            synchronized (monitor()) {
                this.check_orphaned();
                Object target = null;
                ParametersDocument.Parameters.Parameter parameter = (ParametersDocument.Parameters.Parameter) this
                        .get_store().find_element_user(PARAMETER$0, i);
                if (parameter == null) {
                    throw new IndexOutOfBoundsException();
                }
                return parameter;
            }

        }

        /**
         * Current number of Parameter children, the upper bound (exclusive) for the indexed get,
         * set and remove.
         */
        public int sizeOfParameterArray() {
            synchronized (monitor()) {
                this.check_orphaned();
                return this.get_store().count_elements(PARAMETER$0);
            }

        }

        /**
         * arraySetterHelper replaces the whole run of Parameter children with the contents of the
         * given array.
         */
        public void setParameterArray(ParametersDocument.Parameters.Parameter[] parameterArray) {
            synchronized (monitor()) {
                this.check_orphaned();
                this.arraySetterHelper(parameterArray, PARAMETER$0);
            }

        }

        /**
         * Overwrites the content of an existing Parameter in place; it cannot append, so i must be
         * below sizeOfParameterArray() or IndexOutOfBoundsException is thrown.
         */
        public void setParameterArray(int i, ParametersDocument.Parameters.Parameter parameter) {
            synchronized (monitor()) {
                this.check_orphaned();
                Object target = null;
                ParametersDocument.Parameters.Parameter existing = (ParametersDocument.Parameters.Parameter) this
                        .get_store().find_element_user(PARAMETER$0, i);
                if (existing == null) {
                    throw new IndexOutOfBoundsException();
                }
                existing.set(parameter);
            }

        }

        /**
         * Inserts a new empty Parameter at position i, so the element previously at i and those
         * after it move up by one index.
         */
        public ParametersDocument.Parameters.Parameter insertNewParameter(int i) {
            synchronized (monitor()) {
                this.check_orphaned();
                Object target = null;
                ParametersDocument.Parameters.Parameter inserted = (ParametersDocument.Parameters.Parameter) this
                        .get_store().insert_element_user(PARAMETER$0, i);
                return inserted;
            }

        }

        /**
         * Appends a new empty Parameter after the last one and returns it for the caller to fill.
         */
        public ParametersDocument.Parameters.Parameter addNewParameter() {
            synchronized (monitor()) {
                this.check_orphaned();
                Object target = null;
                ParametersDocument.Parameters.Parameter added = (ParametersDocument.Parameters.Parameter) this
                        .get_store().add_element_user(PARAMETER$0);
                return added;
            }

        }

        /**
         * Removes the i-th Parameter; later ones shift down by one, so a loop that removes by
         * rising index skips every other element.
         */
        public void removeParameter(int i) {
            synchronized (monitor()) {
                this.check_orphaned();
                this.get_store().remove_element(PARAMETER$0, i);
            }

        }

        /**
         * An XML Parameter(@http://www.bea.com/wli/control/HttpParameter).
         * 
         * This is a complex type.
         */
        public static class ParameterImpl extends XmlComplexContentImpl implements
                ParametersDocument.Parameters.Parameter {
            /**
             * Key for the optional Name child of one Parameter.
             */
            private static final QName NAME$0 = new QName(
                    "http://www.bea.com/wli/control/HttpParameter", "Name");
            /**
             * Key for the optional Value child of one Parameter.
             */
            private static final QName VALUE$2 = new QName(
                    "http://www.bea.com/wli/control/HttpParameter", "Value");

            public ParameterImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Returns the text of the first Name child, or null when there is none, which keeps an
             * absent name distinct from an empty one.
             */
            public String getName() {
                synchronized (monitor()) {
                    this.check_orphaned();
                    Object target = null;
                    SimpleValue simpleValue = (SimpleValue) this.get_store().find_element_user(NAME$0, 0);
                    if (simpleValue == null) {
                        return null;
                    } else {
                        return simpleValue.getStringValue();
                    }
                }

            }

            /**
             * Returns the Name element as a typed XmlString node instead of its text, or null when
             * absent.
             */
            public XmlString xgetName() {
                synchronized (monitor()) {
                    this.check_orphaned();
                    Object target = null;
                    XmlString element = (XmlString) this.get_store().find_element_user(NAME$0, 0);
                    return element;
                }

            }

            /**
             * True once at least one Name child exists, even if its text is empty.
             */
            public boolean isSetName() {
                synchronized (monitor()) {
                    this.check_orphaned();
                    return this.get_store().count_elements(NAME$0) != 0;
                }

            }

            /**
             * Creates the Name child when missing and then stores the text, so isSetName() is true
             * afterwards.
             */
            public void setName(String name) {
                synchronized (monitor()) {
                    this.check_orphaned();
                    Object target = null;
                    SimpleValue simpleValue = (SimpleValue) this.get_store().find_element_user(NAME$0, 0);
                    if (simpleValue == null) {
                        simpleValue = (SimpleValue) this.get_store().add_element_user(NAME$0);
                    }
                    simpleValue.setStringValue(name);
                }

            }

            /**
             * Copies the given XmlString's content into the existing or newly added Name child.
             */
            public void xsetName(XmlString name) {
                synchronized (monitor()) {
                    this.check_orphaned();
                    Object target = null;
                    XmlString element = (XmlString) this.get_store().find_element_user(NAME$0, 0);
                    if (element == null) {
                        element = (XmlString) this.get_store().add_element_user(NAME$0);
                    }
                    element.set(name);
                }

            }

            /**
             * Removes the first Name child; getName() then returns null.
             */
            public void unsetName() {
                synchronized (monitor()) {
                    this.check_orphaned();
                    this.get_store().remove_element(NAME$0, 0);
                }

            }

            /**
             * Same lookup as getName but for Value: the text, or null when no Value child exists.
             */
            public String getValue() {
                synchronized (monitor()) {
                    this.check_orphaned();
                    Object target = null;
                    SimpleValue simpleValue = (SimpleValue) this.get_store().find_element_user(VALUE$2, 0);
                    if (simpleValue == null) {
                        return null;
                    } else {
                        return simpleValue.getStringValue();
                    }
                }

            }

            /**
             * Typed XmlString view of Value, or null when absent.
             */
            public XmlString xgetValue() {
                synchronized (monitor()) {
                    this.check_orphaned();
                    Object target = null;
                    XmlString element = (XmlString) this.get_store().find_element_user(VALUE$2, 0);
                    return element;
                }

            }

            /**
             * True when a Value child exists.
             */
            public boolean isSetValue() {
                synchronized (monitor()) {
                    this.check_orphaned();
                    return this.get_store().count_elements(VALUE$2) != 0;
                }

            }

            /**
             * Adds the Value child if needed before writing the text.
             */
            public void setValue(String value) {
                synchronized (monitor()) {
                    this.check_orphaned();
                    Object target = null;
                    SimpleValue simpleValue = (SimpleValue) this.get_store().find_element_user(VALUE$2, 0);
                    if (simpleValue == null) {
                        simpleValue = (SimpleValue) this.get_store().add_element_user(VALUE$2);
                    }
                    simpleValue.setStringValue(value);
                }

            }

            /**
             * Copies the given node's content into the Value child, creating it first when
             * missing.
             */
            public void xsetValue(XmlString value) {
                synchronized (monitor()) {
                    this.check_orphaned();
                    Object target = null;
                    XmlString element = (XmlString) this.get_store().find_element_user(VALUE$2, 0);
                    if (element == null) {
                        element = (XmlString) this.get_store().add_element_user(VALUE$2);
                    }
                    element.set(value);
                }

            }

            /**
             * Removes the first Value child, after which getValue() returns null.
             */
            public void unsetValue() {
                synchronized (monitor()) {
                    this.check_orphaned();
                    this.get_store().remove_element(VALUE$2, 0);
                }

            }
        }
    }
}
