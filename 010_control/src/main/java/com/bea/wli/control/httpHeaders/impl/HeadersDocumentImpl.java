/*
 * Binds an XML document whose root is a Headers element holding any number of Header elements,
 * each with an optional Name and Value string. The nested classes mirror that nesting: the
 * document class handles the root, HeadersImpl the list of Header children, and HeaderImpl one
 * header's fields. Every accessor first locks the shared monitor and checks that the object is not
 * orphaned. It then reads or writes child elements in the backing store, looked up by qualified
 * name. Single-value setters look up the first matching child, append one if none exists, and then
 * copy the new content into it.
 */
package com.bea.wli.control.httpHeaders.impl;

import com.bea.wli.control.httpHeaders.HeadersDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import java.util.ArrayList;

import javax.xml.namespace.QName;

public class HeadersDocumentImpl extends XmlComplexContentImpl implements HeadersDocument {
    /**
     * Lookups match namespace and local name together, so a Headers element in any other namespace
     * is not found.
     */
    private static final QName HEADERS = new QName("http://www.bea.com/wli/control/HttpHeaders", "Headers");

    public HeadersDocumentImpl(SchemaType type) {
        super(type);
    }

    /**
     * Returns the first Headers child, or null when the document has none; unlike setHeaders, it
     * never creates an element.
     */
    public HeadersDocument.Headers getHeaders() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            Object target = null;
            HeadersDocument.Headers headers = (HeadersDocument.Headers) this.get_store().find_element_user(HEADERS, 0);
            return headers == null ? null : headers;
        }
    }

    /**
     * set copies the argument's content into the stored element rather than attaching the caller's
     * object, so later changes to the argument are not reflected here.
     */
    public void setHeaders(HeadersDocument.Headers headers) {
        synchronized (this.monitor()) {
            this.check_orphaned();
            Object target = null;
            HeadersDocument.Headers existing = (HeadersDocument.Headers) this.get_store().find_element_user(HEADERS, 0);
            if (existing == null) {
                existing = (HeadersDocument.Headers) this.get_store().add_element_user(HEADERS);
            }

            existing.set(headers);
        }
    }

    /**
     * Appends unconditionally, so calling this after setHeaders or a parse leaves two Headers
     * children, and getHeaders still returns the first.
     */
    public HeadersDocument.Headers addNewHeaders() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            Object target = null;
            HeadersDocument.Headers headers = (HeadersDocument.Headers) this.get_store().add_element_user(HEADERS);
            return headers;
        }
    }

    /**
     * Holds the repeated Header children; all indexes below are zero-based and in document order.
     */
    public static class HeadersImpl extends XmlComplexContentImpl implements HeadersDocument.Headers {
        private static final QName HEADER = new QName("http://www.bea.com/wli/control/HttpHeaders", "Header");

        public HeadersImpl(SchemaType type) {
            super(type);
        }

        /**
         * The store fills the list in document order, and the array is sized from it, so with no
         * headers the result is an empty array, not null.
         */
        public HeadersDocument.Headers.Header[] getHeaderArray() {
            synchronized (this.monitor()) {
                this.check_orphaned();
                ArrayList list = new ArrayList();
                this.get_store().find_all_element_users(HEADER, list);
                HeadersDocument.Headers.Header[] headers = new HeadersDocument.Headers.Header[list.size()];
                list.toArray(headers);
                return headers;
            }
        }

        /**
         * The store yields null for a missing position, which is turned into
         * IndexOutOfBoundsException; with two headers, index 2 throws.
         */
        public HeadersDocument.Headers.Header getHeaderArray(int index) {
            synchronized (this.monitor()) {
                this.check_orphaned();
                Object target = null;
                HeadersDocument.Headers.Header header =
                        (HeadersDocument.Headers.Header) this.get_store().find_element_user(HEADER, index);
                if (header == null) {
                    throw new IndexOutOfBoundsException();
                } else {
                    return header;
                }
            }
        }

        public int sizeOfHeaderArray() {
            synchronized (this.monitor()) {
                this.check_orphaned();
                return this.get_store().count_elements(HEADER);
            }
        }

        /**
         * Replaces the whole set of Header children with the array's contents in one call, rather
         * than editing positions one by one.
         */
        public void setHeaderArray(HeadersDocument.Headers.Header[] headers) {
            synchronized (this.monitor()) {
                this.check_orphaned();
                this.arraySetterHelper(headers, HEADER);
            }
        }

        /**
         * Only overwrites an existing position and never grows the list; with three headers, index
         * 3 throws instead of appending.
         */
        public void setHeaderArray(int index, HeadersDocument.Headers.Header header) {
            synchronized (this.monitor()) {
                this.check_orphaned();
                Object target = null;
                HeadersDocument.Headers.Header existing =
                        (HeadersDocument.Headers.Header) this.get_store().find_element_user(HEADER, index);
                if (existing == null) {
                    throw new IndexOutOfBoundsException();
                } else {
                    existing.set(header);
                }
            }
        }

        /**
         * Inserts an empty Header at the index and shifts later ones back: with three headers,
         * insertNewHeader(0) makes the old first header index 1.
         */
        public HeadersDocument.Headers.Header insertNewHeader(int index) {
            synchronized (this.monitor()) {
                this.check_orphaned();
                Object target = null;
                HeadersDocument.Headers.Header header =
                        (HeadersDocument.Headers.Header) this.get_store().insert_element_user(HEADER, index);
                return header;
            }
        }

        /**
         * Appends an empty Header after all existing ones, so its index equals the size before the
         * call.
         */
        public HeadersDocument.Headers.Header addNewHeader() {
            synchronized (this.monitor()) {
                this.check_orphaned();
                Object target = null;
                HeadersDocument.Headers.Header header =
                        (HeadersDocument.Headers.Header) this.get_store().add_element_user(HEADER);
                return header;
            }
        }

        /**
         * Later headers shift down one position, so indexes held by callers past this point become
         * stale.
         */
        public void removeHeader(int index) {
            synchronized (this.monitor()) {
                this.check_orphaned();
                this.get_store().remove_element(HEADER, index);
            }
        }

        /**
         * One header; Name and Value are each a single optional child element, with both a String
         * and a typed XmlString accessor.
         */
        public static class HeaderImpl extends XmlComplexContentImpl implements HeadersDocument.Headers.Header {
            private static final QName NAME = new QName("http://www.bea.com/wli/control/HttpHeaders", "Name");
            private static final QName VALUE = new QName("http://www.bea.com/wli/control/HttpHeaders", "Value");

            public HeaderImpl(SchemaType type) {
                super(type);
            }

            /**
             * Returns the text of the Name element, or null when it is absent; isSetName tells
             * absence apart without reading the text.
             */
            public String getName() {
                synchronized (this.monitor()) {
                    this.check_orphaned();
                    Object target = null;
                    SimpleValue value = (SimpleValue) this.get_store().find_element_user(NAME, 0);
                    return value == null ? null : value.getStringValue();
                }
            }

            /**
             * Gives the same Name element as a schema-typed object, which can be validated or
             * edited in place; null when absent.
             */
            public XmlString xgetName() {
                synchronized (this.monitor()) {
                    this.check_orphaned();
                    Object target = null;
                    XmlString string = (XmlString) this.get_store().find_element_user(NAME, 0);
                    return string;
                }
            }

            /**
             * Presence is decided by counting Name children, so it is true as soon as the element
             * exists, whatever its text.
             */
            public boolean isSetName() {
                synchronized (this.monitor()) {
                    this.check_orphaned();
                    return this.get_store().count_elements(NAME) != 0;
                }
            }

            /**
             * Find-or-create means repeated calls rewrite the same element instead of adding a
             * second Name.
             */
            public void setName(String name) {
                synchronized (this.monitor()) {
                    this.check_orphaned();
                    Object target = null;
                    SimpleValue value = (SimpleValue) this.get_store().find_element_user(NAME, 0);
                    if (value == null) {
                        value = (SimpleValue) this.get_store().add_element_user(NAME);
                    }

                    value.setStringValue(name);
                }
            }

            /**
             * Same find-or-create path as setName, but copies a whole typed value instead of plain
             * text.
             */
            public void xsetName(XmlString name) {
                synchronized (this.monitor()) {
                    this.check_orphaned();
                    Object target = null;
                    XmlString existing = (XmlString) this.get_store().find_element_user(NAME, 0);
                    if (existing == null) {
                        existing = (XmlString) this.get_store().add_element_user(NAME);
                    }

                    existing.set(name);
                }
            }

            /**
             * Afterwards getName returns null and isSetName returns false.
             */
            public void unsetName() {
                synchronized (this.monitor()) {
                    this.check_orphaned();
                    this.get_store().remove_element(NAME, 0);
                }
            }

            /**
             * Same lookup as getName, applied to the Value element.
             */
            public String getValue() {
                synchronized (this.monitor()) {
                    this.check_orphaned();
                    Object target = null;
                    SimpleValue value = (SimpleValue) this.get_store().find_element_user(VALUE, 0);
                    return value == null ? null : value.getStringValue();
                }
            }

            public XmlString xgetValue() {
                synchronized (this.monitor()) {
                    this.check_orphaned();
                    Object target = null;
                    XmlString string = (XmlString) this.get_store().find_element_user(VALUE, 0);
                    return string;
                }
            }

            public boolean isSetValue() {
                synchronized (this.monitor()) {
                    this.check_orphaned();
                    return this.get_store().count_elements(VALUE) != 0;
                }
            }

            /**
             * Find-or-create on Value, so repeated calls update one element.
             */
            public void setValue(String newValue) {
                synchronized (this.monitor()) {
                    this.check_orphaned();
                    Object target = null;
                    SimpleValue value = (SimpleValue) this.get_store().find_element_user(VALUE, 0);
                    if (value == null) {
                        value = (SimpleValue) this.get_store().add_element_user(VALUE);
                    }

                    value.setStringValue(newValue);
                }
            }

            public void xsetValue(XmlString newValue) {
                synchronized (this.monitor()) {
                    this.check_orphaned();
                    Object target = null;
                    XmlString existing = (XmlString) this.get_store().find_element_user(VALUE, 0);
                    if (existing == null) {
                        existing = (XmlString) this.get_store().add_element_user(VALUE);
                    }

                    existing.set(newValue);
                }
            }

            /**
             * Afterwards getValue returns null and isSetValue returns false.
             */
            public void unsetValue() {
                synchronized (this.monitor()) {
                    this.check_orphaned();
                    this.get_store().remove_element(VALUE, 0);
                }
            }
        }
    }
}
