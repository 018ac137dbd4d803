/*
 * Accumulates an XML response as text in a StringBuffer. The constructor writes the XML
 * declaration first. setReturnValue marshals the value through the method's return message, except
 * for the JMS_XML protocol, which adds nothing. processException writes an error element holding a
 * fault code, the fault message and a stack-trace detail. The text is read back through toString;
 * getReturnValue is unsupported and validate returns the object itself.
 */
package com.bea.wlw.runtime.jws.request;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.dispatcher.DispMessage;
import com.bea.wlw.runtime.core.dispatcher.XmlDispMethod;
import com.bea.wlw.runtime.core.request.BaseResponse;
import com.bea.wlw.runtime.core.request.Response;
import com.bea.wlw.runtime.core.request.ResponseValidationException;
import com.bea.wlw.runtime.core.serialize.Serialize;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.dispatcher.SoapFaultException;
import com.bea.wlw.util.Logger;

import java.io.IOException;

/**
 * Generates the XML for a MIME XML response.
 */
public class MimeXmlResponse extends BaseResponse
{
    private static final transient Logger _log =
    (Logger)new InternalLogger(MimeXmlResponse.class.getName());

    /**
     * Supplies the return message used to marshal the value; it is not serialized.
     */
    transient XmlDispMethod _xmlDispMethod;

    /**
     * All output is appended here, so the order of calls fixes the order of the document.
     */
    private StringBuffer _buffer;

    /**
     * Prefix added by writeln; nothing in this class changes it, so lines written that way have no
     * indentation.
     */
    private StringBuffer _indent = new StringBuffer("");

    private Protocol _protocol;

    public void setReturnValue(Object value) throws ResponseValidationException
    {
	// JMS XML responses carry no return value.
        if (_protocol == Protocol.JMS_XML) {
	    // For JMS_XML the buffer keeps only the XML declaration.
	    return;
	}

	try {
            if (_log.isDebugEnabled()) {
		String msg = (String) Wiki.wikiToPlainText(java.text.MessageFormat.format("+setReturnValue(): value class is {0}",
                    new Object[] {
		    value==null?"null":value.getClass().getName()
		    }));            
                _log.debug(msg );
            }
	    writeOutputPart(value);
	}
	catch (Exception e) {
            // Any marshalling failure is wrapped in a ResponseValidationException; the finally
            // block logs the exit on both success and failure.
            throw new ResponseValidationException(e);
        } finally {
            if (_log.isDebugEnabled()) {
		String msg = (String) Wiki.wikiToPlainText(java.text.MessageFormat.format("-setReturnValue()",
                    new Object[] {}));            
                _log.debug(msg);
            }
        }
    }

    public Object getReturnValue() {
	// The value exists only as marshalled text, which is read through toString.
	throw new IllegalStateException(
                "MimeXmlResponse does not support getReturnValue()");
    }


    protected Exception processException(Exception fault) throws IOException {
	// The assertion is checked only when assertions are enabled.
	assert !(fault instanceof SoapFaultException) : "MimeXmlResponse fault is of type SoapFaultException";

	// The fault code is always "JWSError" and no actor is passed, so the faultactor element is
	// omitted.
	writeFault("JWSError", fault.getMessage(),
		Config.getStackTraceForMessages(fault), null);

	return fault;
    }

    public MimeXmlResponse(XmlDispMethod xmlDispMethod, Protocol protocol)
    {
	_buffer = new StringBuffer();

        _xmlDispMethod = xmlDispMethod;

	_protocol = protocol;

	// Written first so that it comes before any part or fault.
	writeln("<?xml version=\"1.0\" encoding=\"utf-8\" ?>");
    }

    private void writeln(String str)
    {
	_buffer.append(_indent.toString());
	_buffer.append(str);
	_buffer.append("\n");
    }

    protected void writeOutputPart(Object returnValue) throws Exception {
	// The single return value is wrapped in a one-element array to match the parameter list of
	// writePart.
	writePart(_xmlDispMethod.getReturnMessage(), new Object[] { returnValue });
    }

    protected void writePart(DispMessage dispMsg, Object[] values) throws Exception {
        if (_log.isDebugEnabled()) {
	    String msg = (String) Wiki.wikiToPlainText(java.text.MessageFormat.format("+writePart()",
                  new Object[] {}));            
                _log.debug(msg);
        }

	// Marshalled text is appended directly, without the indent or newline that writeln adds.
	_buffer.append(dispMsg.marshalXml(values, null, _protocol, null));

        if (_log.isDebugEnabled()) {
	    String msg = (String) Wiki.wikiToPlainText(java.text.MessageFormat.format("+writePart()",
                  new Object[] {}));
            _log.debug(msg);
        }
    }

    private void writeFault(String faultCode, String faultString,
			    String detail, String faultActor)
    {
	writeln("<error>");
	// Code, message and detail are escaped with Serialize.encodeXML before they are embedded.
	writeln("<faultcode>" + Serialize.encodeXML(faultCode) +
	    "</faultcode>");
	writeln("<faultstring>" + Serialize.encodeXML(faultString) +
	    "</faultstring>");

        // The actor element is written only for a non-null, non-empty actor.
        if (faultActor != null && faultActor.length() != 0) {
    	    writeln("<faultactor>");
    	    writeln(Serialize.encodeXML(faultActor));
    	    writeln("</faultactor>");
        }

	writeln("<detail>");
	writeln(Serialize.encodeXML(detail));

	writeln("</detail>");
	writeln("</error>");
    }


    public Response validate()
    {
	return this;
    }


    public String toString()
    {
      // Returns the whole accumulated document, declaration included.
      return _buffer.toString();
    }

}
