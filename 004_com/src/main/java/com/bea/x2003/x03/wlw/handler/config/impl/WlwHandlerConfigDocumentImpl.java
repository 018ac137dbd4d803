/*
 * Binds an XML handler configuration to typed Java objects: a document holds a wlw-handler-config
 * element, which holds handler-chain elements, each with a name attribute and handler elements,
 * and each handler carries init-param, soap-header and soap-role children plus handler-name and
 * handler-class attributes. Every accessor reads or writes the XML store reached through
 * get_store(), finding nodes by the QName constants of its class and casting them to the matching
 * interface. No class keeps values in instance fields, so each call works directly on the tree.
 * Each method takes the monitor() lock and calls check_orphaned() before touching the store.
 * Callers reach nested objects top-down: get or create the config, then its chains, then their
 * handlers, then each handler's init-params.
 */
package com.bea.x2003.x03.wlw.handler.config.impl;

import com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlQName;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * Binds the document root, whose only content handled here is the wlw-handler-config child
 * element, always looked up at index 0.
 */
public class WlwHandlerConfigDocumentImpl extends XmlComplexContentImpl implements WlwHandlerConfigDocument {
    /**
     * Passes the schema type to XmlComplexContentImpl unchanged; this class adds no per-instance
     * state, since its only field is a static QName.
     */
    public WlwHandlerConfigDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Namespace-qualified element name; all three accessors of this class look up or create the
     * child by this QName, so changing it changes which element they see.
     */
    private static final javax.xml.namespace.QName WLWHANDLERCONFIG$0 =
        new javax.xml.namespace.QName("http://www.bea.com/2003/03/wlw/handler/config/", "wlw-handler-config");


    /**
     * Returns the first wlw-handler-config child, or null when the document has none; reading
     * never creates an element.
     */
    public WlwHandlerConfigDocument.WlwHandlerConfig getWlwHandlerConfig() {
        // The whole find-and-return runs while holding monitor(), the same lock every other
        // accessor here takes before using the store.
        synchronized (monitor()) {
            // check_orphaned() comes before get_store() in every accessor of this file; new
            // accessors should keep that order.
            check_orphaned();
            WlwHandlerConfigDocument.WlwHandlerConfig target = null;
            // Index 0 asks for the first matching child only; if a parsed document held several
            // config elements, the later ones are not reachable through this getter.
            target = (WlwHandlerConfigDocument.WlwHandlerConfig) get_store().find_element_user(WLWHANDLERCONFIG$0, 0);
            // A null from the store means the element is absent, and that is returned as null
            // rather than thrown, unlike the indexed getters of the nested classes.
            if (target == null) {
                return null;
            }
            return target;
        }
    }


    /**
     * Find-or-create: reuses the first existing config element if there is one, otherwise appends
     * a new one, then writes the argument's content into it.
     */
    public void setWlwHandlerConfig(WlwHandlerConfigDocument.WlwHandlerConfig wlwHandlerConfig) {
        synchronized (monitor()) {
            check_orphaned();
            WlwHandlerConfigDocument.WlwHandlerConfig target = null;
            target = (WlwHandlerConfigDocument.WlwHandlerConfig) get_store().find_element_user(WLWHANDLERCONFIG$0, 0);
            if (target == null) {
                // Creating only when the lookup misses means repeated calls to this setter keep
                // writing into the same single element instead of adding more.
                target = (WlwHandlerConfigDocument.WlwHandlerConfig) get_store().add_element_user(WLWHANDLERCONFIG$0);
            }
            // The value is written into target, the node held by this document, not into the
            // argument object.
            target.set(wlwHandlerConfig);
        }
    }


    /**
     * Appends a fresh element without looking for an existing one, so on a document that already
     * has a config this yields two, and getWlwHandlerConfig keeps returning the first.
     */
    public WlwHandlerConfigDocument.WlwHandlerConfig addNewWlwHandlerConfig() {
        synchronized (monitor()) {
            check_orphaned();
            WlwHandlerConfigDocument.WlwHandlerConfig target = null;
            target = (WlwHandlerConfigDocument.WlwHandlerConfig) get_store().add_element_user(WLWHANDLERCONFIG$0);
            return target;
        }
    }

    /**
     * Binds the wlw-handler-config element, whose content here is a repeating handler-chain child
     * handled through read-all, read-by-index, count, replace-all, replace-one, insert, append and
     * remove methods.
     */
    public static class WlwHandlerConfigImpl extends XmlComplexContentImpl implements WlwHandlerConfigDocument.WlwHandlerConfig {
        public WlwHandlerConfigImpl(SchemaType sType) {
            super(sType);
        }

        /**
         * Qualified in the config namespace; every method of this class uses it to select
         * handler-chain children.
         */
        private static final javax.xml.namespace.QName HANDLERCHAIN$0 =
            new javax.xml.namespace.QName("http://www.bea.com/2003/03/wlw/handler/config/", "handler-chain");


        /**
         * Collects all handler-chain children the store finds into a list, then copies them into a
         * typed array sized to that list; with three chains the result has length 3, and with none
         * it is an empty array, never null.
         */
        public WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain[] getHandlerChainArray() {
            synchronized (monitor()) {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(HANDLERCHAIN$0, targetList);
                WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain[] result = new WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain[targetList.size()];
                // result is already exactly the list's size, so toArray fills it in place; its
                // elements are the objects the store returned, not converted values.
                targetList.toArray(result);
                return result;
            }
        }


        /**
         * A missing index is an error here: asking for index 5 when sizeOfHandlerChainArray()
         * returns 3 gets null from the store and throws IndexOutOfBoundsException.
         */
        public WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain getHandlerChainArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain target = null;
                target = (WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain) get_store().find_element_user(HANDLERCHAIN$0, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }


        /**
         * Counts handler-chain children in the store; valid indexes for the indexed getter and
         * setter run from 0 to this count minus one.
         */
        public int sizeOfHandlerChainArray() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(HANDLERCHAIN$0);
            }
        }


        /**
         * Hands the whole array and the element name to the inherited arraySetterHelper, which
         * rewrites the handler-chain children as a group rather than through the per-index setter.
         */
        public void setHandlerChainArray(WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain[] handlerChainArray) {
            synchronized (monitor()) {
                check_orphaned();
                arraySetterHelper(handlerChainArray, HANDLERCHAIN$0);
            }
        }


        /**
         * Only overwrites a chain that already exists and never grows the sequence, so i must be
         * below sizeOfHandlerChainArray(); to add, use insertNewHandlerChain or
         * addNewHandlerChain.
         */
        public void setHandlerChainArray(int i, WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain handlerChain) {
            synchronized (monitor()) {
                check_orphaned();
                WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain target = null;
                target = (WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain) get_store().find_element_user(HANDLERCHAIN$0, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                // The argument's content goes into the existing node at index i, which keeps its
                // place among its siblings.
                target.set(handlerChain);
            }
        }


        /**
         * Creates an empty chain at position i and returns it for the caller to fill; no bounds
         * check is made in this method, so an out-of-range i is left to the store.
         */
        public WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain insertNewHandlerChain(int i) {
            synchronized (monitor()) {
                check_orphaned();
                WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain target = null;
                target = (WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain) get_store().insert_element_user(HANDLERCHAIN$0, i);
                return target;
            }
        }


        /**
         * Appends an empty chain after the existing ones and returns it, so its index equals the
         * count taken just before the call, e.g. 2 when two chains existed.
         */
        public WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain addNewHandlerChain() {
            synchronized (monitor()) {
                check_orphaned();
                WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain target = null;
                target = (WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain) get_store().add_element_user(HANDLERCHAIN$0);
                return target;
            }
        }


        /**
         * Removes the chain at index i; any later chains then sit one index lower, so loops
         * removing several should go from the highest index down.
         */
        public void removeHandlerChain(int i) {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(HANDLERCHAIN$0, i);
            }
        }

        /**
         * Binds one handler-chain element: a repeating handler child element plus a single name
         * attribute, with the same array method set as the config class and get/set pairs for the
         * name.
         */
        public static class HandlerChainImpl extends XmlComplexContentImpl implements WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain {
            public HandlerChainImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Child element name, qualified in the config namespace like the other element names
             * in this file.
             */
            private static final javax.xml.namespace.QName HANDLER$0 =
                new javax.xml.namespace.QName("http://www.bea.com/2003/03/wlw/handler/config/", "handler");
            /**
             * Attribute name with an empty namespace URI, so it matches an unqualified name
             * attribute on the chain element.
             */
            private static final javax.xml.namespace.QName NAME$2 =
                new javax.xml.namespace.QName("", "name");


            /**
             * Same pattern as getHandlerChainArray: gathers every handler child into a list and
             * copies it to an exactly sized array, empty when the chain has no handlers.
             */
            public WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler[] getHandlerArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    java.util.List targetList = new java.util.ArrayList();
                    get_store().find_all_element_users(HANDLER$0, targetList);
                    WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler[] result = new WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }


            /**
             * Throws IndexOutOfBoundsException when the store finds no handler at index i instead
             * of returning null.
             */
            public WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler getHandlerArray(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler target = null;
                    target = (WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler) get_store().find_element_user(HANDLER$0, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }


            /**
             * Count of handler children; it bounds the indexed getter, the indexed setter and
             * removeHandler.
             */
            public int sizeOfHandlerArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(HANDLER$0);
                }
            }


            /**
             * Replaces the chain's whole handler sequence in one call through the inherited
             * arraySetterHelper.
             */
            public void setHandlerArray(WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler[] handlerArray) {
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(handlerArray, HANDLER$0);
                }
            }


            /**
             * Writes into the existing handler at index i only; it never appends, and a missing
             * index throws before anything is written.
             */
            public void setHandlerArray(int i, WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler handler) {
                synchronized (monitor()) {
                    check_orphaned();
                    WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler target = null;
                    target = (WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler) get_store().find_element_user(HANDLER$0, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(handler);
                }
            }


            /**
             * Inserts an empty handler at position i and returns it; the caller then sets its
             * attributes and children on the returned object.
             */
            public WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler insertNewHandler(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler target = null;
                    target = (WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler) get_store().insert_element_user(HANDLER$0, i);
                    return target;
                }
            }


            /**
             * Appends an empty handler after the existing ones and returns it for filling.
             */
            public WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler addNewHandler() {
                synchronized (monitor()) {
                    check_orphaned();
                    WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler target = null;
                    target = (WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler) get_store().add_element_user(HANDLER$0);
                    return target;
                }
            }


            /**
             * Removes the handler at index i; later handlers move down one index.
             */
            public void removeHandler(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(HANDLER$0, i);
                }
            }


            /**
             * Reads the name attribute as a plain string, returning null when the attribute is
             * absent.
             */
            public String getName() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(NAME$2);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }


            /**
             * Returns the typed XmlString node itself rather than its text; the cast result is
             * returned unchecked, so an absent attribute also gives null here.
             */
            public XmlString xgetName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_attribute_user(NAME$2);
                    return target;
                }
            }


            /**
             * Find-or-create on the attribute: adds it only when absent, then stores the string,
             * so calling this twice leaves a single name attribute holding the last value.
             */
            public void setName(String name) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) get_store().find_attribute_user(NAME$2);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_attribute_user(NAME$2);
                    }
                    target.setStringValue(name);
                }
            }


            /**
             * Like setName but copies a typed XmlString value into the attribute node instead of a
             * plain string.
             */
            public void xsetName(XmlString name) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) get_store().find_attribute_user(NAME$2);
                    if (target == null) {
                        target = (XmlString) get_store().add_attribute_user(NAME$2);
                    }
                    target.set(name);
                }
            }

            /**
             * Binds one handler element: three repeating children (init-param entries,
             * QName-valued soap-header entries and string soap-role entries) and two attributes,
             * handler-name and handler-class.
             */
            public static class HandlerImpl extends XmlComplexContentImpl implements WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler {
                public HandlerImpl(SchemaType sType) {
                    super(sType);
                }

                /**
                 * Repeating complex child; its entries are InitParam objects, handled by the
                 * innermost class.
                 */
                private static final javax.xml.namespace.QName INITPARAM$0 =
                    new javax.xml.namespace.QName("http://www.bea.com/2003/03/wlw/handler/config/", "init-param");
                /**
                 * Repeating simple child whose text is read and written as a QName value.
                 */
                private static final javax.xml.namespace.QName SOAPHEADER$2 =
                    new javax.xml.namespace.QName("http://www.bea.com/2003/03/wlw/handler/config/", "soap-header");
                /**
                 * Repeating simple child whose text is read and written as a plain string.
                 */
                private static final javax.xml.namespace.QName SOAPROLE$4 =
                    new javax.xml.namespace.QName("http://www.bea.com/2003/03/wlw/handler/config/", "soap-role");
                /**
                 * Unqualified attribute name, the only field in this class with isSet and unset
                 * accessors.
                 */
                private static final javax.xml.namespace.QName HANDLERNAME$6 =
                    new javax.xml.namespace.QName("", "handler-name");
                /**
                 * Unqualified attribute name, read and written like handler-name but with no isSet
                 * or unset accessor in this class.
                 */
                private static final javax.xml.namespace.QName HANDLERCLASS$8 =
                    new javax.xml.namespace.QName("", "handler-class");


                /**
                 * Gathers all init-param children into an exactly sized array, empty when there
                 * are none.
                 */
                public WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam[] getInitParamArray() {
                    synchronized (monitor()) {
                        check_orphaned();
                        java.util.List targetList = new java.util.ArrayList();
                        get_store().find_all_element_users(INITPARAM$0, targetList);
                        WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam[] result = new WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam[targetList.size()];
                        targetList.toArray(result);
                        return result;
                    }
                }


                /**
                 * Throws IndexOutOfBoundsException when index i has no init-param, so check
                 * sizeOfInitParamArray() first.
                 */
                public WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam getInitParamArray(int i) {
                    synchronized (monitor()) {
                        check_orphaned();
                        WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam target = null;
                        target = (WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam) get_store().find_element_user(INITPARAM$0, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        return target;
                    }
                }


                public int sizeOfInitParamArray() {
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(INITPARAM$0);
                    }
                }


                /**
                 * Replaces every init-param child in one call via the inherited arraySetterHelper.
                 */
                public void setInitParamArray(WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam[] initParamArray) {
                    synchronized (monitor()) {
                        check_orphaned();
                        arraySetterHelper(initParamArray, INITPARAM$0);
                    }
                }


                /**
                 * Overwrites the existing init-param at index i with the argument's content; the
                 * sequence length stays the same.
                 */
                public void setInitParamArray(int i, WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam initParam) {
                    synchronized (monitor()) {
                        check_orphaned();
                        WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam target = null;
                        target = (WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam) get_store().find_element_user(INITPARAM$0, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        target.set(initParam);
                    }
                }


                /**
                 * Inserts an empty init-param at position i and returns it so its description,
                 * name and value can be set.
                 */
                public WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam insertNewInitParam(int i) {
                    synchronized (monitor()) {
                        check_orphaned();
                        WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam target = null;
                        target = (WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam) get_store().insert_element_user(INITPARAM$0, i);
                        return target;
                    }
                }


                /**
                 * Appends an empty init-param and returns it for filling.
                 */
                public WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam addNewInitParam() {
                    synchronized (monitor()) {
                        check_orphaned();
                        WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam target = null;
                        target = (WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam) get_store().add_element_user(INITPARAM$0);
                        return target;
                    }
                }


                /**
                 * Removes the init-param at index i; those after it move down one index.
                 */
                public void removeInitParam(int i) {
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_element(INITPARAM$0, i);
                    }
                }


                /**
                 * The store holds nodes, not QName values, so each found node is cast to
                 * SimpleValue and its QName read out one by one; the result is a fresh array of
                 * values.
                 */
                public QName[] getSoapHeaderArray() {
                    synchronized (monitor()) {
                        check_orphaned();
                        java.util.List targetList = new java.util.ArrayList();
                        get_store().find_all_element_users(SOAPHEADER$2, targetList);
                        QName[] result = new QName[targetList.size()];
                        // len is taken once from the list, which does not change inside the loop;
                        // with two headers result[0] and result[1] receive their QNames.
                        for (int i = 0, len = targetList.size(); i < len; i++)
                            result[i] = ((SimpleValue) targetList.get(i)).getQNameValue();
                        return result;
                    }
                }


                /**
                 * Returns the QName of the soap-header at index i, throwing
                 * IndexOutOfBoundsException when the store has none there.
                 */
                public QName getSoapHeaderArray(int i) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_element_user(SOAPHEADER$2, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        return target.getQNameValue();
                    }
                }


                /**
                 * Unlike getSoapHeaderArray, the found nodes already are XmlQName objects, so
                 * toArray copies them directly with no value conversion.
                 */
                public XmlQName[] xgetSoapHeaderArray() {
                    synchronized (monitor()) {
                        check_orphaned();
                        java.util.List targetList = new java.util.ArrayList();
                        get_store().find_all_element_users(SOAPHEADER$2, targetList);
                        XmlQName[] result = new XmlQName[targetList.size()];
                        targetList.toArray(result);
                        return result;
                    }
                }


                /**
                 * Returns the typed node at index i, or throws when absent; changes go through the
                 * returned node rather than a copy of its QName.
                 */
                public XmlQName xgetSoapHeaderArray(int i) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlQName target = null;
                        target = (XmlQName) get_store().find_element_user(SOAPHEADER$2, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        return target;
                    }
                }


                /**
                 * Count of soap-header children, shared by the plain and typed indexed accessors.
                 */
                public int sizeOfSoapHeaderArray() {
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(SOAPHEADER$2);
                    }
                }


                /**
                 * Plain-value form of the replace-all setter: a QName array passed to the same
                 * inherited helper as the typed form below.
                 */
                public void setSoapHeaderArray(QName[] soapHeaderArray) {
                    synchronized (monitor()) {
                        check_orphaned();
                        arraySetterHelper(soapHeaderArray, SOAPHEADER$2);
                    }
                }


                /**
                 * Sets the QName of an existing soap-header at index i only; a missing index
                 * throws before any change.
                 */
                public void setSoapHeaderArray(int i, QName soapHeader) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_element_user(SOAPHEADER$2, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        target.setQNameValue(soapHeader);
                    }
                }


                /**
                 * Typed form of the replace-all setter, taking XmlQName nodes instead of QName
                 * values.
                 */
                public void xsetSoapHeaderArray(XmlQName[] soapHeaderArray) {
                    synchronized (monitor()) {
                        check_orphaned();
                        arraySetterHelper(soapHeaderArray, SOAPHEADER$2);
                    }
                }


                /**
                 * Copies the typed value into the existing soap-header node at index i; the index
                 * must already exist.
                 */
                public void xsetSoapHeaderArray(int i, XmlQName soapHeader) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlQName target = null;
                        target = (XmlQName) get_store().find_element_user(SOAPHEADER$2, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        target.set(soapHeader);
                    }
                }


                /**
                 * Unlike insertNewHandler, this inserts and sets the value in one step and returns
                 * nothing, so the new entry is reached later through index i.
                 */
                public void insertSoapHeader(int i, QName soapHeader) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = (SimpleValue) get_store().insert_element_user(SOAPHEADER$2, i);
                        target.setQNameValue(soapHeader);
                    }
                }


                /**
                 * Appends a soap-header and sets its QName in one step; the new entry's index is
                 * the previous count.
                 */
                public void addSoapHeader(QName soapHeader) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().add_element_user(SOAPHEADER$2);
                        target.setQNameValue(soapHeader);
                    }
                }


                /**
                 * Removes the soap-header at index i; later entries move down one index.
                 */
                public void removeSoapHeader(int i) {
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_element(SOAPHEADER$2, i);
                    }
                }


                /**
                 * Reads every soap-role node's text through SimpleValue into a fresh String array,
                 * in the order the store returns them.
                 */
                public String[] getSoapRoleArray() {
                    synchronized (monitor()) {
                        check_orphaned();
                        java.util.List targetList = new java.util.ArrayList();
                        get_store().find_all_element_users(SOAPROLE$4, targetList);
                        String[] result = new String[targetList.size()];
                        for (int i = 0, len = targetList.size(); i < len; i++)
                            result[i] = ((SimpleValue) targetList.get(i)).getStringValue();
                        return result;
                    }
                }


                /**
                 * Returns the text of the soap-role at index i, throwing IndexOutOfBoundsException
                 * when absent.
                 */
                public String getSoapRoleArray(int i) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_element_user(SOAPROLE$4, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        return target.getStringValue();
                    }
                }


                /**
                 * Typed counterpart: the stored XmlString nodes themselves, copied into the array
                 * without conversion.
                 */
                public XmlString[] xgetSoapRoleArray() {
                    synchronized (monitor()) {
                        check_orphaned();
                        java.util.List targetList = new java.util.ArrayList();
                        get_store().find_all_element_users(SOAPROLE$4, targetList);
                        XmlString[] result = new XmlString[targetList.size()];
                        targetList.toArray(result);
                        return result;
                    }
                }


                /**
                 * Returns the typed soap-role node at index i or throws when there is none.
                 */
                public XmlString xgetSoapRoleArray(int i) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_element_user(SOAPROLE$4, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        return target;
                    }
                }


                /**
                 * Count of soap-role children; valid indexes run from 0 to this count minus one.
                 */
                public int sizeOfSoapRoleArray() {
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(SOAPROLE$4);
                    }
                }


                /**
                 * Replaces all soap-role children with the given strings through the inherited
                 * helper.
                 */
                public void setSoapRoleArray(String[] soapRoleArray) {
                    synchronized (monitor()) {
                        check_orphaned();
                        arraySetterHelper(soapRoleArray, SOAPROLE$4);
                    }
                }


                /**
                 * Overwrites the text of an existing soap-role; it never adds one.
                 */
                public void setSoapRoleArray(int i, String soapRole) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_element_user(SOAPROLE$4, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        target.setStringValue(soapRole);
                    }
                }


                /**
                 * Typed replace-all, taking XmlString nodes instead of strings.
                 */
                public void xsetSoapRoleArray(XmlString[] soapRoleArray) {
                    synchronized (monitor()) {
                        check_orphaned();
                        arraySetterHelper(soapRoleArray, SOAPROLE$4);
                    }
                }


                /**
                 * Copies the typed value into the soap-role node already at index i.
                 */
                public void xsetSoapRoleArray(int i, XmlString soapRole) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_element_user(SOAPROLE$4, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        target.set(soapRole);
                    }
                }


                /**
                 * Inserts a soap-role at position i and sets its text in one step, returning
                 * nothing.
                 */
                public void insertSoapRole(int i, String soapRole) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = (SimpleValue) get_store().insert_element_user(SOAPROLE$4, i);
                        target.setStringValue(soapRole);
                    }
                }


                /**
                 * Appends a soap-role and sets its text in the same locked call.
                 */
                public void addSoapRole(String soapRole) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().add_element_user(SOAPROLE$4);
                        target.setStringValue(soapRole);
                    }
                }


                /**
                 * Removes the soap-role at index i; later roles move down one index.
                 */
                public void removeSoapRole(int i) {
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_element(SOAPROLE$4, i);
                    }
                }


                /**
                 * Returns the handler-name attribute text, or null when the attribute is absent.
                 */
                public String getHandlerName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_attribute_user(HANDLERNAME$6);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }


                /**
                 * Returns the typed attribute node, or null when absent, without converting to a
                 * string.
                 */
                public XmlString xgetHandlerName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_attribute_user(HANDLERNAME$6);
                        return target;
                    }
                }


                /**
                 * Tests only whether the attribute node exists, not what it holds.
                 */
                public boolean isSetHandlerName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().find_attribute_user(HANDLERNAME$6) != null;
                    }
                }


                /**
                 * Find-or-create on the attribute, then writes the string, so repeated calls keep
                 * one handler-name attribute.
                 */
                public void setHandlerName(String handlerName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_attribute_user(HANDLERNAME$6);
                        if (target == null) {
                            target = (SimpleValue) get_store().add_attribute_user(HANDLERNAME$6);
                        }
                        target.setStringValue(handlerName);
                    }
                }


                /**
                 * Same find-or-create, but copies an XmlString value into the attribute node.
                 */
                public void xsetHandlerName(XmlString handlerName) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_attribute_user(HANDLERNAME$6);
                        if (target == null) {
                            target = (XmlString) get_store().add_attribute_user(HANDLERNAME$6);
                        }
                        target.set(handlerName);
                    }
                }


                /**
                 * Removes the handler-name attribute; afterwards isSetHandlerName() returns false
                 * and getHandlerName() returns null.
                 */
                public void unsetHandlerName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_attribute(HANDLERNAME$6);
                    }
                }


                /**
                 * Returns the handler-class attribute text, or null when the attribute is absent.
                 */
                public String getHandlerClass() {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_attribute_user(HANDLERCLASS$8);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }


                /**
                 * Returns the typed handler-class node, or null when absent.
                 */
                public XmlString xgetHandlerClass() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_attribute_user(HANDLERCLASS$8);
                        return target;
                    }
                }


                /**
                 * Adds the handler-class attribute if absent, then writes the string into it.
                 */
                public void setHandlerClass(String handlerClass) {
                    synchronized (monitor()) {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue) get_store().find_attribute_user(HANDLERCLASS$8);
                        if (target == null) {
                            target = (SimpleValue) get_store().add_attribute_user(HANDLERCLASS$8);
                        }
                        target.setStringValue(handlerClass);
                    }
                }


                /**
                 * Typed setter: creates the attribute on demand and copies the XmlString value
                 * into it.
                 */
                public void xsetHandlerClass(XmlString handlerClass) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString) get_store().find_attribute_user(HANDLERCLASS$8);
                        if (target == null) {
                            target = (XmlString) get_store().add_attribute_user(HANDLERCLASS$8);
                        }
                        target.set(handlerClass);
                    }
                }

                /**
                 * Binds one init-param element, which holds single description, param-name and
                 * param-value child elements, each always accessed at index 0.
                 */
                public static class InitParamImpl extends XmlComplexContentImpl implements WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam {
                    public InitParamImpl(SchemaType sType) {
                        super(sType);
                    }

                    /**
                     * Unlike the attribute names above, these three are child elements qualified
                     * in the config namespace.
                     */
                    private static final javax.xml.namespace.QName DESCRIPTION$0 =
                        new javax.xml.namespace.QName("http://www.bea.com/2003/03/wlw/handler/config/", "description");
                    private static final javax.xml.namespace.QName PARAMNAME$2 =
                        new javax.xml.namespace.QName("http://www.bea.com/2003/03/wlw/handler/config/", "param-name");
                    private static final javax.xml.namespace.QName PARAMVALUE$4 =
                        new javax.xml.namespace.QName("http://www.bea.com/2003/03/wlw/handler/config/", "param-value");


                    /**
                     * Reads the first description child as text, returning null when there is
                     * none.
                     */
                    public String getDescription() {
                        synchronized (monitor()) {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                            if (target == null) {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }


                    /**
                     * Returns the first description node itself, or null when absent.
                     */
                    public XmlString xgetDescription() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString) get_store().find_element_user(DESCRIPTION$0, 0);
                            return target;
                        }
                    }


                    /**
                     * Counts description children rather than testing one lookup; any count above
                     * zero counts as set.
                     */
                    public boolean isSetDescription() {
                        synchronized (monitor()) {
                            check_orphaned();
                            return get_store().count_elements(DESCRIPTION$0) != 0;
                        }
                    }


                    /**
                     * Find-or-create at index 0, then writes the text, so repeated calls update
                     * the same single description element.
                     */
                    public void setDescription(String description) {
                        synchronized (monitor()) {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue) get_store().find_element_user(DESCRIPTION$0, 0);
                            if (target == null) {
                                target = (SimpleValue) get_store().add_element_user(DESCRIPTION$0);
                            }
                            target.setStringValue(description);
                        }
                    }


                    /**
                     * Typed setter: creates the description element if missing and copies the
                     * XmlString value into it.
                     */
                    public void xsetDescription(XmlString description) {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString) get_store().find_element_user(DESCRIPTION$0, 0);
                            if (target == null) {
                                target = (XmlString) get_store().add_element_user(DESCRIPTION$0);
                            }
                            target.set(description);
                        }
                    }


                    /**
                     * Removes only the description at index 0; the store is asked to remove that
                     * first child.
                     */
                    public void unsetDescription() {
                        synchronized (monitor()) {
                            check_orphaned();
                            get_store().remove_element(DESCRIPTION$0, 0);
                        }
                    }


                    /**
                     * Reads the first param-name child as text; null when it is absent.
                     */
                    public String getParamName() {
                        synchronized (monitor()) {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue) get_store().find_element_user(PARAMNAME$2, 0);
                            if (target == null) {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }


                    /**
                     * Returns the first param-name node itself, or null when there is none.
                     */
                    public XmlString xgetParamName() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString) get_store().find_element_user(PARAMNAME$2, 0);
                            return target;
                        }
                    }


                    /**
                     * Creates the param-name element only when missing, then writes the text into
                     * it.
                     */
                    public void setParamName(String paramName) {
                        synchronized (monitor()) {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue) get_store().find_element_user(PARAMNAME$2, 0);
                            if (target == null) {
                                target = (SimpleValue) get_store().add_element_user(PARAMNAME$2);
                            }
                            target.setStringValue(paramName);
                        }
                    }


                    /**
                     * Typed variant: find-or-create at index 0, then copy the XmlString value.
                     */
                    public void xsetParamName(XmlString paramName) {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString) get_store().find_element_user(PARAMNAME$2, 0);
                            if (target == null) {
                                target = (XmlString) get_store().add_element_user(PARAMNAME$2);
                            }
                            target.set(paramName);
                        }
                    }


                    /**
                     * Reads the first param-value child as text; null when it is absent.
                     */
                    public String getParamValue() {
                        synchronized (monitor()) {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue) get_store().find_element_user(PARAMVALUE$4, 0);
                            if (target == null) {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }


                    /**
                     * Returns the first param-value node, or null when absent.
                     */
                    public XmlString xgetParamValue() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString) get_store().find_element_user(PARAMVALUE$4, 0);
                            return target;
                        }
                    }


                    /**
                     * Creates the param-value element only when missing, then writes the text.
                     */
                    public void setParamValue(String paramValue) {
                        synchronized (monitor()) {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue) get_store().find_element_user(PARAMVALUE$4, 0);
                            if (target == null) {
                                target = (SimpleValue) get_store().add_element_user(PARAMVALUE$4);
                            }
                            target.setStringValue(paramValue);
                        }
                    }


                    /**
                     * Typed variant: find-or-create at index 0, then copy the XmlString value into
                     * param-value.
                     */
                    public void xsetParamValue(XmlString paramValue) {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString) get_store().find_element_user(PARAMVALUE$4, 0);
                            if (target == null) {
                                target = (XmlString) get_store().add_element_user(PARAMVALUE$4);
                            }
                            target.set(paramValue);
                        }
                    }

                }

            }

        }

    }

}
