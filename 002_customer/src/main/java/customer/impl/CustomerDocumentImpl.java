/*
 * Implements the customer document and its Customer element on top of the XML store that
 * XmlComplexContentImpl provides through get_store(). Each accessor follows the same path: it
 * locks on monitor(), calls check_orphaned(), then finds the child element by its qualified name
 * at index 0. Getters return null when that child is missing. Setters reuse the first matching
 * child or add one if there is none, then overwrite its value. addNewCustomer is the one method
 * that always adds a child, without looking for an existing one first.
 */
package customer.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import customer.CustomerDocument;

import javax.xml.namespace.QName;

/**
 * An XML document containing one Customer element.
 *
 * This is a complex type.
 */
public class CustomerDocumentImpl extends XmlComplexContentImpl implements CustomerDocument
{
    /**
     * The schema type goes straight to the superclass, and this class adds no instance fields of
     * its own; all element data lives in the store.
     */
    public CustomerDocumentImpl(final SchemaType sType)
    {
        super(sType);
    }

    /**
     * The empty namespace URI makes Customer an unqualified element, so a child named Customer in
     * any namespace would not match this name during lookups.
     */
    private static final QName CUSTOMER$0 = new QName("", "Customer");

    /**
     * Gets the Customer element
     */
    public CustomerDocument.Customer getCustomer()
    {
        // Every read and write holds the lock returned by monitor(), so a lookup and the add that
        // may follow it happen as one step with respect to other callers that lock the same
        // monitor.
        synchronized (monitor()) {
            check_orphaned();
            CustomerDocument.Customer target;
            // Index 0 picks the first Customer child; if addNewCustomer has been called twice, the
            // second element is never returned here.
            target = (CustomerDocument.Customer) get_store().find_element_user(CUSTOMER$0, 0);
            // A missing Customer element shows up as null, not as an exception, so callers must
            // check the result before calling its setters.
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the Customer element
     */
    public void setCustomer(final CustomerDocument.Customer customer)
    {
        synchronized (monitor()) {
            check_orphaned();
            CustomerDocument.Customer target;
            // Looking up before adding keeps setCustomer idempotent in element count: calling it
            // twice on an empty document adds one Customer the first time and rewrites that same
            // element the second time.
            target = (CustomerDocument.Customer) get_store().find_element_user(CUSTOMER$0, 0);
            if (target == null) {
                target = (CustomerDocument.Customer) get_store().add_element_user(CUSTOMER$0);
            }
            // set is called on the element that belongs to this document's store, so a later
            // getCustomer returns that store element rather than the argument object.
            target.set(customer);
    }
    }

    /**
     * Appends and returns a new empty Customer element
     */
    public CustomerDocument.Customer addNewCustomer()
    {
        synchronized (monitor()) {
            check_orphaned();
            CustomerDocument.Customer target;
            // There is no lookup first, so each call adds another Customer child; after two calls
            // getCustomer still returns only the first one.
            target = (CustomerDocument.Customer) get_store().add_element_user(CUSTOMER$0);
            return target;
    }
    }

    /**
     * An XML Customer.
     *
     * This is a complex type.
     */
    public static class CustomerImpl extends XmlComplexContentImpl implements CustomerDocument.Customer
    {
        /**
         * Like the document class, this holds no state of its own; the eight child values below
         * are read from and written to the store on every call.
         */
        public CustomerImpl(final SchemaType sType)
        {
            super(sType);
        }

        /**
         * Each field name is an unqualified element name used as the lookup key; a typo in the
         * local part would make the getters return null and the setters add a wrongly named child.
         */
        private static final QName CUSTOMERID$0 = new QName("", "CustomerID");
        private static final QName NAME$2 = new QName("", "Name");
        private static final QName ADDRESS$4 = new QName("", "Address");
        private static final QName CITY$6 = new QName("", "City");
        private static final QName STATE$8 = new QName("", "State");
        private static final QName ZIP$10 = new QName("", "Zip");
        /**
         * The element's local name keeps its underscore even though the Java accessors are spelled
         * AreaCode.
         */
        private static final QName AREACODE$12 = new QName("", "Area_Code");
        private static final QName PHONE$14 = new QName("", "Phone");

        /**
         * Gets the "CustomerID" element
         */
        public String getCustomerID()
        {
            // Reads only the first CustomerID child and gives back its text as a plain String.
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(CUSTOMERID$0, 0);
                // An absent CustomerID yields null, which lets callers tell a missing element
                // apart from one that is present.
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "CustomerID" element
         */
        public XmlString xgetCustomerID()
        {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                // Returns the live XmlString node itself, or null when it is absent; changes made
                // through that node act on this document's store.
                target = (XmlString) get_store().find_element_user(CUSTOMERID$0, 0);
                return target;
            }
        }

        /**
         * Sets the "CustomerID" element
         */
        public void setCustomerID(final String customerID)
        {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Same find-or-add order as setCustomer, so repeated calls keep one CustomerID
                // child rather than adding duplicates.
                target = (SimpleValue) get_store().find_element_user(CUSTOMERID$0, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(CUSTOMERID$0);
                }
                // setStringValue writes the text into the element that the lookup found or the add
                // created.
                target.setStringValue(customerID);
    }
    }

        /**
         * Sets (as xml) the "CustomerID" element
         */
        public void xsetCustomerID(final XmlString customerID)
        {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                // The typed form looks up and creates the child the same way, but copies the value
                // through set from the given XmlString instead of from text.
                target = (XmlString) get_store().find_element_user(CUSTOMERID$0, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(CUSTOMERID$0);
                }
                target.set(customerID);
            }
    }

        /**
         * Gets the "Name" element
         */
        public String getName()
        {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Uses the NAME$2 key with the same index-0 lookup, so only the first Name child
                // is ever read.
                target = (SimpleValue) get_store().find_element_user(NAME$2, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "Name" element
         */
        public XmlString xgetName()
        {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(NAME$2, 0);
                return target;
            }
        }

        /**
         * Sets the "Name" element
         */
        public void setName(final String name)
        {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(NAME$2, 0);
                if (target == null) {
                    // The add happens only when no Name child exists, keeping at most one child
                    // that this method has created.
                    target = (SimpleValue) get_store().add_element_user(NAME$2);
                }
                target.setStringValue(name);
    }
    }

        /**
         * Sets (as xml) the "Name" element
         */
        public void xsetName(final XmlString name)
        {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(NAME$2, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(NAME$2);
                }
                target.set(name);
            }
    }

        /**
         * Gets the "Address" element
         */
        public String getAddress()
        {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // An Address lookup that finds nothing returns null before getStringValue is
                // reached.
                target = (SimpleValue) get_store().find_element_user(ADDRESS$4, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "Address" element
         */
        public XmlString xgetAddress()
        {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(ADDRESS$4, 0);
                return target;
            }
        }

        /**
         * Sets the "Address" element
         */
        public void setAddress(final String address)
        {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(ADDRESS$4, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(ADDRESS$4);
                }
                target.setStringValue(address);
    }
    }

        /**
         * Sets (as xml) the "Address" element
         */
        public void xsetAddress(final XmlString address)
        {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(ADDRESS$4, 0);
                // Creates the Address child on first use, so xsetAddress works on a Customer that
                // started empty.
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(ADDRESS$4);
                }
                target.set(address);
            }
    }

        /**
         * Gets the "City" element
         */
        public String getCity()
        {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Reads the first City child by the CITY$6 key; any later City children are
                // ignored.
                target = (SimpleValue) get_store().find_element_user(CITY$6, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "City" element
         */
        public XmlString xgetCity()
        {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(CITY$6, 0);
                return target;
            }
        }

        /**
         * Sets the "City" element
         */
        public void setCity(final String city)
        {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(CITY$6, 0);
                if (target == null) {
                    // City follows the same create-if-missing rule as the other string setters.
                    target = (SimpleValue) get_store().add_element_user(CITY$6);
                }
                target.setStringValue(city);
    }
    }

        /**
         * Sets (as xml) the "City" element
         */
        public void xsetCity(final XmlString city)
        {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(CITY$6, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(CITY$6);
                }
                target.set(city);
            }
    }

        /**
         * Gets the "State" element
         */
        public String getState()
        {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // A missing State element yields null, as with every other getter in this class.
                target = (SimpleValue) get_store().find_element_user(STATE$8, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "State" element
         */
        public XmlString xgetState()
        {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(STATE$8, 0);
                return target;
            }
        }

        /**
         * Sets the "State" element
         */
        public void setState(final String state)
        {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(STATE$8, 0);
                if (target == null) {
                    // State is added only when the lookup at index 0 finds nothing.
                    target = (SimpleValue) get_store().add_element_user(STATE$8);
                }
                target.setStringValue(state);
    }
    }

        /**
         * Sets (as xml) the "State" element
         */
        public void xsetState(final XmlString state)
        {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(STATE$8, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(STATE$8);
                }
                target.set(state);
            }
    }

        /**
         * Gets the "Zip" element
         */
        public String getZip()
        {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Zip is kept as text; no numeric parsing happens here, so a value such as 02134
                // keeps its leading zero.
                target = (SimpleValue) get_store().find_element_user(ZIP$10, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "Zip" element
         */
        public XmlString xgetZip()
        {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(ZIP$10, 0);
                return target;
            }
        }

        /**
         * Sets the "Zip" element
         */
        public void setZip(final String zip)
        {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(ZIP$10, 0);
                if (target == null) {
                    // A Zip element is added only if none exists, and its value is then replaced
                    // in place.
                    target = (SimpleValue) get_store().add_element_user(ZIP$10);
                }
                target.setStringValue(zip);
    }
    }

        /**
         * Sets (as xml) the "Zip" element
         */
        public void xsetZip(final XmlString zip)
        {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(ZIP$10, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(ZIP$10);
                }
                target.set(zip);
            }
    }

        /**
         * Gets the "Area_Code" element
         */
        public String getAreaCode()
        {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Looks up by AREACODE$12, whose local name is Area_Code, so XML using AreaCode
                // without the underscore would not match.
                target = (SimpleValue) get_store().find_element_user(AREACODE$12, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "Area_Code" element
         */
        public XmlString xgetAreaCode()
        {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(AREACODE$12, 0);
                return target;
            }
        }

        /**
         * Sets the "Area_Code" element
         */
        public void setAreaCode(final String areaCode)
        {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(AREACODE$12, 0);
                if (target == null) {
                    // Same find-then-add rule, keyed by the underscored Area_Code element name.
                    target = (SimpleValue) get_store().add_element_user(AREACODE$12);
                }
                target.setStringValue(areaCode);
    }
    }

        /**
         * Sets (as xml) the "Area_Code" element
         */
        public void xsetAreaCode(final XmlString areaCode)
        {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(AREACODE$12, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(AREACODE$12);
                }
                target.set(areaCode);
            }
    }

        /**
         * Gets the "Phone" element
         */
        public String getPhone()
        {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Phone is read as plain text, with null returned when the element is absent.
                target = (SimpleValue) get_store().find_element_user(PHONE$14, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "Phone" element
         */
        public XmlString xgetPhone()
        {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(PHONE$14, 0);
                return target;
            }
        }

        /**
         * Sets the "Phone" element
         */
        public void setPhone(final String phone)
        {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(PHONE$14, 0);
                if (target == null) {
                    // The first call on an empty Customer adds the Phone element; later calls
                    // rewrite it.
                    target = (SimpleValue) get_store().add_element_user(PHONE$14);
                }
                target.setStringValue(phone);
    }
    }

        /**
         * Sets (as xml) the "Phone" element
         */
        public void xsetPhone(final XmlString phone)
        {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(PHONE$14, 0);
                if (target == null) {
                    // Like the other typed setters, this adds the Phone child only when it is
                    // missing and then copies the value from the XmlString argument.
                    target = (XmlString) get_store().add_element_user(PHONE$14);
                }
                target.set(phone);
            }
    }
    }
}
