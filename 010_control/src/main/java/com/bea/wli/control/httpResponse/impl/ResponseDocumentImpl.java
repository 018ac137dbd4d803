/*
 * Maps an XML document whose root is a Response element, with an integer ResponseCode child and a
 * string ResponseMessage child, onto typed Java getters and setters. The outer class handles the
 * root element and the nested ResponseImpl handles the two children. Neither class keeps field
 * state: every call reads or writes the underlying XML store directly. Each accessor takes the
 * monitor() lock and calls check_orphaned() before using the store, so calls on one node run one
 * at a time. Getters look up the first matching element and report absence as null or 0, while
 * setters reuse that element or append one when none exists.
 */
package com.bea.wli.control.httpResponse.impl;

import com.bea.wli.control.httpResponse.ResponseDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlInt;
import com.bea.xml.XmlString;

public class ResponseDocumentImpl extends XmlComplexContentImpl
        implements ResponseDocument {
    /**
     * Every store lookup and append in the outer class locates the root element by this qualified
     * name. A different namespace or local name would miss existing content.
     */
    private static final javax.xml.namespace.QName RESPONSE$0 =
            new javax.xml.namespace.QName("http://www.bea.com/wli/control/httpResponse", "Response");


    public ResponseDocumentImpl(SchemaType sType) {
        super(sType);
    }


    /**
     * Gets the "Response" element
     */
    public ResponseDocument.Response getResponse() {
        synchronized (monitor()) {
            check_orphaned();
            ResponseDocument.Response target = null;
            // Only the first occurrence (index 0) is looked up, so extra Response elements
            // appended through addNewResponse are never returned here.
            target = (ResponseDocument.Response) get_store().
                    find_element_user(RESPONSE$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }


    /**
     * Sets the "Response" element
     */
    public void setResponse(ResponseDocument.Response response) {
        synchronized (monitor()) {
            check_orphaned();
            ResponseDocument.Response target = null;
            target = (ResponseDocument.Response) get_store().
                    find_element_user(RESPONSE$0, 0);
            // On a document with no Response yet, the element is added first, so the following set
            // always has a target.
            if (target == null) {
                target = (ResponseDocument.Response) get_store().
                        add_element_user(RESPONSE$0);
            }
            target.set(response);
        }
    }


    /**
     * Appends and returns a new empty "Response" element
     */
    public ResponseDocument.Response addNewResponse() {
        synchronized (monitor()) {
            check_orphaned();
            ResponseDocument.Response target = null;
            // This appends every time, even when a Response already exists. In that case the new
            // element is not first, and getResponse and setResponse keep working on the earlier
            // one.
            target = (ResponseDocument.Response)
                    get_store().add_element_user(RESPONSE$0);
            return target;
        }
    }

    /**
     * An XML Response(@http://www.bea.com/wli/control/httpResponse).
     *
     * This is a complex type.
     */
    public static class ResponseImpl extends XmlComplexContentImpl
            implements ResponseDocument.Response {
        /**
         * The plain and xml-typed accessors of each child share these qualified names.
         */
        private static final javax.xml.namespace.QName RESPONSECODE$0 =
                new javax.xml.namespace.QName("http://www.bea.com/wli/control/httpResponse", "ResponseCode");
        private static final javax.xml.namespace.QName RESPONSEMESSAGE$2 =
                new javax.xml.namespace.QName("http://www.bea.com/wli/control/httpResponse", "ResponseMessage");


        public ResponseImpl(SchemaType sType) {
            super(sType);
        }


        /**
         * Gets the "ResponseCode" element
         */
        public int getResponseCode() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().
                        find_element_user(RESPONSECODE$0, 0);
                // A missing ResponseCode reads as 0, so through this method an absent code looks
                // the same as an explicit 0. xgetResponseCode returns null in that case instead.
                if (target == null) {
                    return 0;
                }
                return target.getIntValue();
            }
        }


        /**
         * Gets (as xml) the "ResponseCode" element
         */
        public XmlInt xgetResponseCode() {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                target = (XmlInt) get_store().
                        find_element_user(RESPONSECODE$0, 0);
                // No default is substituted here: the result is the XmlInt node found at index 0,
                // or null when there is none.
                return target;
            }
        }


        /**
         * Sets the "ResponseCode" element
         */
        public void setResponseCode(int responseCode) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().
                        find_element_user(RESPONSECODE$0, 0);
                // On an empty Response, setResponseCode(404) adds a ResponseCode element. A later
                // setResponseCode(200) overwrites that same element instead of adding a second
                // one.
                if (target == null) {
                    target = (SimpleValue) get_store().
                            add_element_user(RESPONSECODE$0);
                }
                target.setIntValue(responseCode);
            }
        }


        /**
         * Sets (as xml) the "ResponseCode" element
         */
        public void xsetResponseCode(XmlInt responseCode) {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                target = (XmlInt) get_store().
                        find_element_user(RESPONSECODE$0, 0);
                if (target == null) {
                    target = (XmlInt) get_store().
                            add_element_user(RESPONSECODE$0);
                }
                target.set(responseCode);
            }
        }


        /**
         * Gets the "ResponseMessage" element
         */
        public String getResponseMessage() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().
                        find_element_user(RESPONSEMESSAGE$2, 0);
                // A missing ResponseMessage gives null here, unlike the 0 that getResponseCode
                // returns, because the return type is a reference.
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }


        /**
         * Gets (as xml) the "ResponseMessage" element
         */
        public XmlString xgetResponseMessage() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().
                        find_element_user(RESPONSEMESSAGE$2, 0);
                return target;
            }
        }


        /**
         * Sets the "ResponseMessage" element
         */
        public void setResponseMessage(String responseMessage) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().
                        find_element_user(RESPONSEMESSAGE$2, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().
                            add_element_user(RESPONSEMESSAGE$2);
                }
                // Repeated calls reuse the first ResponseMessage, so one element ends up holding
                // the latest string.
                target.setStringValue(responseMessage);
            }
        }


        /**
         * Sets (as xml) the "ResponseMessage" element
         */
        public void xsetResponseMessage(XmlString responseMessage) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().
                        find_element_user(RESPONSEMESSAGE$2, 0);
                // Same find-or-append rule as setResponseMessage, but the value is taken from an
                // XmlString instead of a String.
                if (target == null) {
                    target = (XmlString) get_store().
                            add_element_user(RESPONSEMESSAGE$2);
                }
                target.set(responseMessage);
            }
        }
    }
}
