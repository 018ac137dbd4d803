package customer;

import com.bea.data.RawData;
import com.bea.wli.variables.MflObject;
import com.bea.wlxt.WLXTException;
import com.bea.wlxt.mfl.NoDataException;
import com.bea.wlxt.mfl.ParseException;
import com.bea.xml.XmlObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * A WebLogic MFL file wrapper class for the customer format.
 */
public final class CustomerMflObject extends MflObject
{
    /** The path to the MFL file in the classpath. */
    public static final String mflPath = "customer.mfl";

    /** The URL for the MFL, passed to the superclass constructors. */
    public static final URL mflUrl = registerMfl(mflPath);

    /** Private constructor. */
    private CustomerMflObject(final InputStream data) throws IOException
    {
	// Every constructor passes the same mflUrl, set once when the class loads, so all instances
	// share one format description.
	super(data, mflUrl);
    }

    /** Private constructor. */
    private CustomerMflObject(final byte[] data)
    {
	super(data, mflUrl);
    }

    /** Private constructor. */
    private CustomerMflObject(final String data)
    {
	super(data, mflUrl);
    }

    /** Private constructor. */
    private CustomerMflObject(final RawData data)
    {
	super(data, mflUrl);
    }

    /** Private constructor. */
    private CustomerMflObject(final XmlObject data) throws WLXTException
    {
	// Only reachable through newInstance(CustomerDocument), which narrows the accepted XML to this
	// document type.
	super(data, mflUrl);
    }

    /**
     * Converts the underlying content to an XML object.
     */
    public CustomerDocument convertToXml() throws WLXTException,NoDataException,ParseException
    {
	// The class is looked up lazily and cached in a static field; the unsynchronised check may
	// load it more than once under races, which gives the same Class each time.
	return (CustomerDocument) this.convertToXmlObject
	    (customerDocumentClass == null ?
	     (customerDocumentClass = loadClass("customer.CustomerDocument")) :
	     customerDocumentClass
	     );
    }

    /** Static holder of CustomerDocument class object. */
    static Class customerDocumentClass;

    /**
     * Returns a new instance of this class
     * with the given value pre-assigned.
     */
    public static CustomerMflObject newInstance(final InputStream data) throws IOException
    {
	// May raise IOException while the superclass reads the stream.
	return new CustomerMflObject(data);
    }

    /**
     * Returns a new instance of this class
     * with the given value pre-assigned.
     */
    public static CustomerMflObject newInstance(final byte[] data)
    {
	return new CustomerMflObject(data);
    }

    /**
     * Returns a new instance of this class
     * with the given value pre-assigned.
     */
    public static CustomerMflObject newInstance(final String data)
    {
	return new CustomerMflObject(data);
    }

    /**
     * Returns a new instance of this class
     * with the given value pre-assigned.
     */
    public static CustomerMflObject newInstance(final RawData data)
    {
	return new CustomerMflObject(data);
    }

    /**
     * Returns a new instance of this class
     * with the given value pre-assigned.
     */
    public static CustomerMflObject newInstance(final CustomerDocument data) throws WLXTException
    {
	// Accepts only CustomerDocument, so the general XmlObject constructor is never reached with
	// another document type.
	return new CustomerMflObject(data);
    }

    /** Returns a string representation of this instance. */
    public String toString()
    {
	return super.toString();
    }

    /**
     * Loads a class by name.
     * Converts ClassNotFoundException to a NoClassDefFoundError.
     * @param className name of the required class
     * @return the corresponding class object
     * @throws NoClassDefFoundError if the class cannot be found
     */
    static Class loadClass(final String className)
    {
	// Class.forName uses this class's defining loader.
	try {
	    return Class.forName(className);
	}
	catch (ClassNotFoundException exn) {
	    // Rethrown as an Error so callers need not declare a checked exception; the original
	    // exception is kept as the cause.
	    throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(exn);
	}
    }
}
