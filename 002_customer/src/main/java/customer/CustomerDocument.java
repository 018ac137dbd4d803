package customer;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlString;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import org.w3c.dom.Node;

import schema.system.s03E66C62C94D8CB28910707EAF279559.TypeSystemHolder;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * A document containing one Customer element.
 *
 * This is a complex type.
 */
public interface CustomerDocument extends XmlObject
{
    /**
     * Resolved once when the interface is first initialised; every factory below passes this
     * handle, so a renamed handle breaks all parsing and creation of this document type.
     */
    SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("customer6377doctype");

    /**
     * Get the Customer element
     */
    Customer getCustomer();

    /**
     * Set the Customer element
     */
    void setCustomer(Customer customer);

    /**
     * Add a new Customer element
     */
    Customer addNewCustomer();

    /**
     * An XML Customer.
     *
     * This is a complex type.
     */
    public interface Customer extends XmlObject
    {
        /**
         * The nested element type has its own handle, distinct from the document type;
         * Customer.Factory creates instances of this one, not of CustomerDocument.type.
         */
        SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("customere2adelemtype");

        /**
         * Gets the "CustomerID" element
         */
        String getCustomerID();

        /**
         * Gets (as xml) the "CustomerID" element
         */
        XmlString xgetCustomerID();

        /**
         * Sets the "CustomerID" element
         */
        void setCustomerID(String customerID);

        /**
         * Sets (as xml) the "CustomerID" element
         */
        void xsetCustomerID(XmlString customerID);

        /**
         * Gets the "Name" element
         */
        String getName();

        /**
         * Gets (as xml) the "Name" element
         */
        XmlString xgetName();

        /**
         * Sets the "Name" element
         */
        void setName(String name);

        /**
         * Sets (as xml) the "Name" element
         */
        void xsetName(XmlString name);

        /**
         * Gets the "Address" element
         */
        String getAddress();

        /**
         * Gets (as xml) the "Address" element
         */
        XmlString xgetAddress();

        /**
         * Sets the "Address" element
         */
        void setAddress(String address);

        /**
         * Sets (as xml) the "Address" element
         */
        void xsetAddress(XmlString address);

        /**
         * Gets the "City" element
         */
        String getCity();

        /**
         * Gets (as xml) the "City" element
         */
        XmlString xgetCity();

        /**
         * Sets the "City" element
         */
        void setCity(String city);

        /**
         * Sets (as xml) the "City" element
         */
        void xsetCity(XmlString city);

        /**
         * Gets the "State" element
         */
        String getState();

        /**
         * Gets (as xml) the "State" element
         */
        XmlString xgetState();

        /**
         * Sets the "State" element
         */
        void setState(String state);

        /**
         * Sets (as xml) the "State" element
         */
        void xsetState(XmlString state);

        /**
         * Gets the "Zip" element
         */
        String getZip();

        /**
         * Gets (as xml) the "Zip" element
         */
        XmlString xgetZip();

        /**
         * Sets the "Zip" element
         */
        void setZip(String zip);

        /**
         * Sets (as xml) the "Zip" element
         */
        void xsetZip(XmlString zip);

        /**
         * Gets the "Area_Code" element
         */
        String getAreaCode();

        /**
         * Gets (as xml) the "Area_Code" element
         */
        XmlString xgetAreaCode();

        /**
         * Sets the "Area_Code" element
         */
        void setAreaCode(String areaCode);

        /**
         * Sets (as xml) the "Area_Code" element
         */
        void xsetAreaCode(XmlString areaCode);

        /**
         * Gets the "Phone" element
         */
        String getPhone();

        /**
         * Gets (as xml) the "Phone" element
         */
        XmlString xgetPhone();

        /**
         * Sets the "Phone" element
         */
        void setPhone(String phone);

        /**
         * Sets (as xml) the "Phone" element
         */
        void xsetPhone(XmlString phone);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory
        {
            /**
             * Creates a detached Customer through the context type loader; it is not attached to
             * any document until passed to setCustomer.
             */
            public static Customer newInstance()
            {
                // The cast holds only if the loader maps Customer.type to a class implementing
                // Customer; a mismatched type system shows up here as a ClassCastException.
                return (Customer) XmlBeans.getContextTypeLoader().newInstance(Customer.type, null);
            }

            public static Customer newInstance(XmlOptions options)
            {
                return (Customer) XmlBeans.getContextTypeLoader().newInstance(Customer.type, options);
            }

            /**
             * Private so the factory stays a holder of static methods only.
             */
            private Factory()
            {
            } // No instance
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Creates an empty document of this type with no Customer element yet; getCustomer on it
         * returns null until setCustomer or addNewCustomer is called.
         */
        public static CustomerDocument newInstance()
        {
            return (CustomerDocument) XmlBeans.getContextTypeLoader().newInstance(CustomerDocument.type, null);
        }

        /**
         * Same as the no-argument form, with options passed through to the loader; passing null is
         * what the no-argument form itself does.
         */
        public static CustomerDocument newInstance(XmlOptions options)
        {
            return (CustomerDocument) XmlBeans.getContextTypeLoader().newInstance(CustomerDocument.type, options);
        }

        /**
         * Parses the XML text from the given string.
         *
         * @throws XmlException
         */
        public static CustomerDocument parse(String xmlAsString) throws XmlException
        {
            // Parses against CustomerDocument.type, so the result is typed as this document;
            // invalid text raises XmlException rather than returning null.
            return (CustomerDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, CustomerDocument.type, null);
        }

        /**
         * Parses the XML text from the given string.
         *
         * @throws XmlException
         */
        public static CustomerDocument parse(String xmlAsString, XmlOptions options)
                throws XmlException
        {
            return (CustomerDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, CustomerDocument.type, options);
        }

        /**
         * Parses the XML text from the given file.
         *
         * @throws XmlException
         * @throws IOException
         */
        public static CustomerDocument parse(File xmlFile) throws XmlException, IOException
        {
            // Each parse overload differs only in its source; all use the context type loader, so
            // results depend on the thread's context class loader.
            return (CustomerDocument) XmlBeans.getContextTypeLoader().parse(xmlFile, CustomerDocument.type, null);
        }

        /**
         * Parses the XML text from the given file.
         *
         * @throws XmlException
         * @throws IOException
         */
        public static CustomerDocument parse(File xmlFile, XmlOptions options)
                throws XmlException, IOException
        {
            return (CustomerDocument) XmlBeans.getContextTypeLoader().parse(xmlFile, CustomerDocument.type, options);
        }

        /**
         * Parses the XML text from the given URL.
         *
         * @throws XmlException
         * @throws IOException
         */
        public static CustomerDocument parse(URL xmlFile) throws XmlException, IOException
        {
            // The parameter is named xmlFile but is a URL; reading it may raise IOException as
            // well as XmlException.
            return (CustomerDocument) XmlBeans.getContextTypeLoader().parse(xmlFile, CustomerDocument.type, null);
        }

        /**
         * Parses the XML text from the given URL.
         *
         * @throws XmlException
         * @throws IOException
         */
        public static CustomerDocument parse(URL xmlFile, XmlOptions options)
                throws XmlException, IOException
        {
            return (CustomerDocument) XmlBeans.getContextTypeLoader().parse(xmlFile, CustomerDocument.type, options);
        }

        /**
         * Parses the XML text from the given InputStream.
         *
         * @throws XmlException
         * @throws IOException
         */
        public static CustomerDocument parse(InputStream xmlInputStream)
                throws XmlException, IOException
        {
            // The stream is read by the loader; this method does not close it, so the caller keeps
            // ownership.
            return (CustomerDocument) XmlBeans.getContextTypeLoader().parse(xmlInputStream, CustomerDocument.type, null);
        }

        /**
         * Parses the XML text from the given InputStream.
         *
         * @throws XmlException
         * @throws IOException
         */
        public static CustomerDocument parse(InputStream xmlInputStream, XmlOptions options)
                throws XmlException, IOException
        {
            return (CustomerDocument) XmlBeans.getContextTypeLoader().parse(xmlInputStream, CustomerDocument.type, options);
        }

        /**
         * Parses the XML text from the given Reader.
         *
         * @throws XmlException
         * @throws IOException
         */
        public static CustomerDocument parse(Reader xmlReader)
                throws XmlException, IOException
        {
            // Like the InputStream form, the Reader stays owned by the caller.
            return (CustomerDocument) XmlBeans.getContextTypeLoader().parse(xmlReader, CustomerDocument.type, null);
        }

        /**
         * Parses the XML text from the given Reader.
         *
         * @throws XmlException
         * @throws IOException
         */
        public static CustomerDocument parse(Reader xmlReader, XmlOptions options)
                throws XmlException, IOException
        {
            return (CustomerDocument) XmlBeans.getContextTypeLoader().parse(xmlReader, CustomerDocument.type, options);
        }

        /**
         * Parses the XML from the given DOM node.
         *
         * @throws XmlException
         */
        public static CustomerDocument parse(Node node) throws XmlException
        {
            // Builds the typed document from an existing DOM node; no text parsing is done, so
            // only XmlException is declared.
            return (CustomerDocument) XmlBeans.getContextTypeLoader().parse(node, CustomerDocument.type, null);
        }

        /**
         * Parses the XML from the given DOM node.
         *
         * @throws XmlException
         */
        public static CustomerDocument parse(Node node, XmlOptions options) throws XmlException
        {
            return (CustomerDocument) XmlBeans.getContextTypeLoader().parse(node, CustomerDocument.type, options);
        }

        /**
         * Parses the XML from the given XMLInputStream.
         *
         * @throws XmlException
         * @throws XMLStreamException
         */
        public static CustomerDocument parse(XMLInputStream xmlInputStream)
                throws XmlException, XMLStreamException
        {
            // Reads from a WebLogic XMLInputStream, which may also raise XMLStreamException.
            return (CustomerDocument) XmlBeans.getContextTypeLoader().parse(xmlInputStream, CustomerDocument.type, null);
        }

        /**
         * Parses the XML from the given XMLInputStream.
         *
         * @throws XmlException
         * @throws XMLStreamException
         */
        public static CustomerDocument parse(XMLInputStream xmlInputStream, XmlOptions options)
                throws XmlException, XMLStreamException
        {
            return (CustomerDocument) XmlBeans.getContextTypeLoader().parse(xmlInputStream, CustomerDocument.type, options);
        }

        /**
         * Wraps the given XMLInputStream in one that validates against this type.
         *
         * @throws XmlException
         * @throws XMLStreamException
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream)
                throws XmlException, XMLStreamException
        {
            // Returns a wrapping stream instead of a document; validation against this type
            // happens as the caller reads from it.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, CustomerDocument.type, null);
        }

        /**
         * Wraps the given XMLInputStream in one that validates against this type.
         *
         * @throws XmlException
         * @throws XMLStreamException
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options)
                throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, CustomerDocument.type, options);
        }

        /**
         * Private so the factory stays a holder of static methods only.
         */
        private Factory()
        {
        } // No instance
    }
}
