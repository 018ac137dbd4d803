/*
 * Holds the reply to an XML call: the raw body text, the unmarshalled return value, and a fault if
 * unmarshalling failed. The package-private constructor does all the work. It reads the reader to
 * its end, then parses the buffered text with a stream borrowed from XMLUtil's recycling factory
 * and returned in a finally block. The accessors only report what the constructor stored, so
 * results are fixed once construction finishes.
 */
package com.bea.wlw.runtime.jws.call;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.call.Fault;
import com.bea.wlw.runtime.core.call.Response;
import com.bea.wlw.runtime.core.dispatcher.DispMessage;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.core.util.XMLUtil;
import com.bea.wlw.util.Logger;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.MessageFormat;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * The response from an Xml call
 */

public class XmlResponse implements Response 
{
    private static final Logger _log = new InternalLogger(XmlResponse.class.getName());

    /**
     * Set only when unmarshalling throws; stays null otherwise, including when there is no output
     * message.
     */
    private Fault _fault;

    /**
     * First unmarshalled result, or null when there is none, unmarshalling failed or no output
     * message was given.
     */
    private Object _retValue;

    private String _responseBody;

    /**
     * Constructor; reads the whole response body and unmarshals the return value
     */
    XmlResponse( Reader reader, DispMessage outputMessage, Protocol protocol )
        throws Exception
    {
        BufferedReader br = new BufferedReader (reader);
        StringBuffer responseBuf = new StringBuffer ();
        String line = null;

        // Each line gets "\n" appended, so line endings become newlines and a final one is added:
        // "a\r\nb" is stored as "a\nb\n".
        while ((line = br.readLine()) != null)
        {
            responseBuf.append (line + "\n");
        }
        
		_responseBody = responseBuf.toString (); 
		
        // Parsing reads from the buffered copy, so the body stays available to toString after the
        // reader is used up.
        StringReader    sr = new StringReader (_responseBody);
        
        XMLInputStream origStream = null;

        try
        {
            origStream = (XMLInputStream)XMLUtil.getRecyclingXMLStreamFactory().remove(sr);

            XMLInputStream stream = origStream;

            // With no output message nothing is parsed, leaving no return value and no fault.
            if (outputMessage != null)
            {
                try
                {
                    Object[] retResults  = outputMessage.unmarshalXml(stream, null, protocol, false);

                    // Only the first result is kept; a null or empty array leaves _retValue null.
                    if (retResults != null && retResults.length > 0)
                    {
                        _retValue = retResults[0];
                    }

                    if (_log.isDebugEnabled())
                    {
                        String msg = Wiki.wikiToPlainText( 
                            MessageFormat.format("retValue type= {0} value={1}",
                                new Object[] { _retValue != null ? _retValue.getClass().getName() : "null", _retValue }) );

                        _log.debug( msg );
                    }
                }
                catch (Exception e)
                {
                    StringWriter sw = new StringWriter();
                    e.printStackTrace(new PrintWriter(sw));
 
                    if (_log.isDebugEnabled())
                    {
                        String msg = Wiki.wikiToPlainText( 
                            MessageFormat.format("XmlHttpCall->unmarshal Exception: {0}",
                                new Object[] { sw.toString() }) );

                        _log.debug( msg );
                    }

                    // An unmarshal failure becomes a fault carrying the exception message instead
                    // of being thrown; errors in reading the body or borrowing the stream still
                    // propagate.
                    _fault = new XmlFault( e.getMessage () );
                }
            }
        }
        finally
        {
            try
            {
                // The stream goes back to the factory whether parsing succeeded or failed; a
                // failure to return it is logged, not thrown.
                if (origStream != null)
                {
                    XMLUtil.getRecyclingXMLStreamFactory().add(origStream);
                }
            }
            catch (XMLStreamException xse)
            {
                if (_log.isErrorEnabled())
                {
                    String msg = Wiki.wikiToPlainText( 
                        MessageFormat.format("Exception occurred returning stream to factory:  {0}",
                            new Object[] { xse.toString() }) );

                    _log.error( msg, xse );
                }
            }
        }
    }

    /**
     * Did a fault occur?
     */
    public boolean faultOccurred()
    {
        return _fault != null;
    }

    /**
     * Return the XML body of this response 
     */
    public String toString()
    {
        // Returns the raw body text as read, with line endings normalised.
        return _responseBody;
    }

    /**
     * Get the Fault, if one occurred, from the response
     */
    public Fault getFault()
    {
        return _fault;
    }

    /**
     * Get the return value from the response
     */
    public Object getReturnValue()
    {
        return _retValue;
    }
}
