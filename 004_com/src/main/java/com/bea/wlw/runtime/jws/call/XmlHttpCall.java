/*
 * Sends one XML request body to an HTTP or HTTPS endpoint by POST and wraps the reply as an
 * XmlResponse. invoke checks the target URL's scheme and opens a connection, using
 * client-certificate SSL when the target's credentials ask for it. It sets headers, writes the
 * inherited _xmlBody as UTF-8, then reads the reply through XmlResponse, which parses it against
 * the inherited _outputMessage and _protocol. The inherited timeout applies only while the call
 * runs: on every path a finally block resets it to zero and disconnects. Authorization failures
 * and missing resources reach the caller as ServiceControlExceptions.
 */
package com.bea.wlw.runtime.jws.call;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.call.Response;
import com.bea.wlw.runtime.core.dispatcher.Credentials;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.text.MessageFormat;

import weblogic.jws.control.ServiceControlException;
import weblogic.net.http.HttpURLConnection;
import weblogic.net.http.HttpUnauthorizedException;

/**
 * Component of the Dispatcher that sends a set of input values via HTTP, and
 * returns a set of output values
 */
public class XmlHttpCall extends XmlCall
{
    private static final Logger _log = new InternalLogger(XmlHttpCall.class.getName());

	/**
	 * Constructor
	 */
	public XmlHttpCall(DispMethod dispMethod, Object[] args, Protocol protocol)
		throws Exception
	{
		super(dispMethod, args, protocol);
	}

	/**
	 * Invoke a service operation
	 *
	 */
	public Response invoke(ServiceHandleImpl target) throws Exception
	{
		URL endPoint = target.getURL();

		String protocol = endPoint.getProtocol();

		// Scheme comparison ignores case, so "HTTPS" passes while "jms" or "file" throws before
		// any connection is opened.
		if (! (protocol.equalsIgnoreCase("http") || protocol.equalsIgnoreCase("https")))
		{
			throw new ServiceControlException("Protocol of target URL doesn't match binding");
		}      

		Credentials credentials = target.getCredentials();

		HttpURLConnection con = null;

		// Both branches cast to WebLogic's HttpURLConnection, so a connection of another class
		// fails here with ClassCastException; setTimeout below needs that type.
		if (credentials != null && credentials.useClientKeySSL())
		{
			con = (HttpURLConnection) credentials.getClientCertConnection(endPoint);
		}
		else
		{
			con = (HttpURLConnection) endPoint.openConnection();
		}

      	con.setTimeout(timeout);
		con.setDoOutput(true);

        if (_log.isDebugEnabled())
        {
            String msg = Wiki.wikiToPlainText( MessageFormat.format("opening connection to={0}",
                                  new Object[] { endPoint.toString() }) );

            _log.debug( msg );
        }

        con.setRequestMethod("POST");
        con.setRequestProperty("User-Agent", "BEA WLW 8.1");
        con.setRequestProperty("Content-Type",  "text/xml; charset=UTF-8");

		if (credentials != null)
		{
			// The Authorization header is sent whenever credentials exist, including the
			// client-certificate case, with the value getHttpBasicAuth builds.
			con.setRequestProperty("Authorization",  credentials.getHttpBasicAuth());
		}

		OutputStreamWriter    osw = null;
		OutputStream os = null;

		try
		{
			os = con.getOutputStream();
			osw = new OutputStreamWriter(os, "UTF-8");

			osw.write (_xmlBody, 0, _xmlBody.length());

			osw.flush();
		}
		finally
		{
			// Both closes run even if writing fails, so an exception leaves no open request stream
			// behind.
			close(osw);
			close(os);
		}

		int code = 0;
		String responseMsg = null;

		XmlResponse xmlResponse = null;

		InputStream is = null;
		InputStreamReader isr  = null;

		try
		{
			// Status code and message are read before the body so the closing debug log can report
			// them even when reading the body throws.
			code = con.getResponseCode();
			responseMsg = con.getResponseMessage();

			is = con.getInputStream();
			isr = new InputStreamReader(is, "UTF-8");

			// XmlResponse consumes the whole reader in its constructor, so the streams can be
			// closed right after.
			xmlResponse = new XmlResponse(isr, _outputMessage, _protocol);
		}
		catch (HttpUnauthorizedException hue)
		{
			if (_log.isDebugEnabled())
			{
				String msg = Wiki.wikiToPlainText( MessageFormat.format("Authorization failure: {0}",
									  new Object[] { hue.getMessage() }) );

				_log.debug( msg, hue );
			}
			// A 401 is reported to the caller as an exception.
			code = HttpURLConnection.HTTP_UNAUTHORIZED;
			// Setting code and message here, although the method then throws, lets the finally
			// block's debug log show 401 Unauthorized.
			responseMsg = "Unauthorized";
			throw new ServiceControlException("Authorization failure: " + hue.getMessage());
		}
		catch (FileNotFoundException fnfe)
		{
			// the file was not found on the server, treat as internal error
			if (_log.isDebugEnabled())
			{
				String msg = Wiki.wikiToPlainText( MessageFormat.format("Error processing Xml request",
									  new Object[] {}) );

				_log.debug( msg );
			}
			// A missing resource is reported as a server error in the log and to the caller.
			code = HttpURLConnection.HTTP_INTERNAL_ERROR;
			// Likewise the log then reads 500 Internal Error, while the caller sees only the
			// ServiceControlException text.
			responseMsg = "Internal Error";
			throw new ServiceControlException("Error processing Xml request: " + fnfe.getMessage());
		}
		finally
		{
			// Runs on success and on every exception, so the input side is closed and the
			// connection disconnected whatever the outcome.
			close(isr);
			close(is);

			con.setTimeout(0);
        
            if (_log.isDebugEnabled())
            {
                String msg = Wiki.wikiToPlainText( MessageFormat.format("Closed connection to={0}",
                                      new Object[] { endPoint.toString() }) );

                _log.debug( msg );
            }

			con.disconnect();

            if (_log.isDebugEnabled())
            {
                String msg = Wiki.wikiToPlainText( MessageFormat.format("Response code={0}, msg={1}",
                                      new Object[] { ("" + code), responseMsg }) );

                _log.debug( msg );
            }
		}

		// Non-null here, since every path that skips creating xmlResponse leaves by an exception.
		return xmlResponse;
	}
}
