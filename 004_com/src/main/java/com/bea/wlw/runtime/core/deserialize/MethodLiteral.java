package com.bea.wlw.runtime.core.deserialize;

import com.bea.wlw.runtime.core.binding.XMLTransform;
import com.bea.wlw.runtime.core.dispatcher.DispArg;
import com.bea.wlw.runtime.core.dispatcher.DispMessage;
import com.bea.wlw.runtime.core.dispatcher.DispMorph;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;

import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * Deserializer for methods.
 */

public class MethodLiteral {
	private static final Logger _log = new InternalLogger(
            "com.bea.wlw.runtime.core.deserialize.MethodLiteral");
    /**
     * Message name.
     */
	private String    _messageName;

	/**
	 * Message namespace.
	 */
	private String    _messageNamespace;

	/**
	 * Deserialized arguments.
	 */
	private Object[]  _args;
 
    
    /** 
     * Read a method call from the XML input stream.
     * @param      stream XML stream to deserialize from.
     * @param      message DispMessage object for which to deserialize.
     * @exception  XMLStreamException Thrown if error reported by stream class.
     * @exception  DeserializerException.
     */
    public Object[] read( XMLInputStream stream, DispMessage message
			   ) throws XMLStreamException, DeserializerException
	{
	    // Get the arguments from the incoming SOAP XML.
	    
	    // First, skip to the argument element, i.e <operation><argument> ...
	    boolean hasElement = stream.skip(2);

	    // Check if argument stream is available
	    StartElement element = (StartElement)stream.peek(); 
	    // A missing argument element is accepted only when the message takes no arguments or a
	    // single void one. Otherwise parsing goes on and the SOAP transform reports the failure.
	    if ( !hasElement && 
		 isVoidArg( message.getArgs() ) ) {
		// An empty element will be ok for the void argument
		return new Object[0];
	    }
	    
	    // From here on the stream is limited to the argument element's subtree.
	    stream = stream.getSubStream();
	    _messageName = message.getName();
		if (_log.isDebugEnabled())
		{
			String __msg = Wiki.wikiToPlainText(MessageFormat.format(
					"{0}", new Object[]{"message name= " +  _messageName}));
			_log.debug(__msg);
		}
	    
	    DispMorph dispMorph = message.getDispMorph();
	    if ( dispMorph != null ) {
		try {
		    // The morph may replace the stream. The original exception is not chained, so only its
		    // message survives.
		    stream = dispMorph.morph( stream );
		}
		catch (Exception e) {
		    throw new DeserializerException("Deserialization failed because: " + e.getMessage());
		}
	    }

	    /*
	     * Look instead for binding type-- if it is SOAP, then we know what to do.
	     */
	    XMLTransform transf = (XMLTransform)message.getTransform( "soap" );
	    if ( transf != null ) {
		_args = transf.fromXML(null, stream, null);
		// Skips the rest of the wrapper element so the caller continues after it.
		stream.skipElement();	// reach outside of wrapper element (<argument> ...</argument>)
		return(_args);	
	    }
	    else {
		// When there is no method, the message ends at "<unknown>" without "failed".
		throw new DeserializerException( "SOAP deserialization for method " +
					  (message.getDispMethod() == null ? "<unknown>" :
	    				(message.getDispMethod().getName() + " failed")) );
	    }
	    
	}

	
    /** 
     * Read the arguments of a raw XML (MIME) message from the XML input stream.
     * @param      stream XML stream to deserialize from.
     * @param      message DispMessage object for which to deserialize.
     * @exception  XMLStreamException Thrown if error reported by stream class.
     * @exception  DeserializerException.
     */
    public Object[] readMime( XMLInputStream stream, DispMessage message
				  ) throws DeserializerException, XMLStreamException 
	{
	    XMLTransform trans = (XMLTransform) message.getTransform("rawxml");

	    /*
	     * If deserializer wasn't found, then assume there are no arguments
	     * to this operation.
	     */
	    if ( trans == null ) {
		// Without a rawxml transform no arguments are read, and _args keeps its previous value.
		return new Object[0];
	    }

	    _args = trans.fromXML(null, stream, null);
	    return _args;
	}


    /**
     * Returns the arguments from a call.
     *
     * @return Array of Java objects.
     */
    public Object[] getArgs() {
        return _args;
    }


    /**
     * java.lang.Void is loaded lazily on first use and cached. The cache is not synchronized, but
     * every thread resolves the same class.
     */
    static Class voidClass = null;
    
    private boolean isVoidArg( DispArg[] args ) {
        if ( args == null ) return true;
        if ( args.length == 0 ) return true;
        // Void.TYPE is the primitive void, which differs from the java.lang.Void class, so both
        // are checked.
        if ( args.length == 1 && (
                 args[0].getType() == (voidClass != null ? voidClass :
				       (voidClass = classForName( "java.lang.Void" ))
							    ) ||
		 args[0].getType() == Void.TYPE )) {
            return true;
        }
        return false;
    }

   private static Class classForName( String className ) {
       try {
           return Class.forName( className );
       } catch ( ClassNotFoundException err ) {
           // A missing JDK class is treated as a linkage error, and the cause is kept.
           throw (NoClassDefFoundError)(new NoClassDefFoundError().initCause( err ));
       }
   }
}
