/*
 * Sends one XML request body one-way over a jms URL and returns no response. invoke checks the
 * scheme, opens the connection and writes the inherited _xmlBody as UTF-8. In a finally block it
 * closes the streams and disconnects, logging rather than throwing any failure there. Credentials
 * are never applied, since setCredentials ignores its argument.
 */
package com.bea.wlw.runtime.jws.call;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.call.Response;
import com.bea.wlw.runtime.core.dispatcher.Credentials;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispMethod;
import com.bea.wlw.util.Logger;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.text.MessageFormat;

import weblogic.jws.control.ServiceControlException;
import weblogic.net.jms.JmsURLConnection;

/**
 * Component of the Dispatcher that sends a set of input values via JMS;
 * no response is returned
 */
public class XmlJmsCall extends XmlCall
{
    private static final Logger _log = new InternalLogger(XmlJmsCall.class.getName());

	/**
	 * Constructor
	 */
	public XmlJmsCall(JwsDispMethod dispMethod, Object[] args, Protocol protocol)
		throws Exception
	{
		super(dispMethod, args, protocol);
	}

	/**
	 * Credentials not set on JMS call
	 */
	public void setCredentials(Credentials c)
	{
	}

	/**
	 * Invoke a service operation
	 *
	 */
	public Response invoke(ServiceHandleImpl target) throws Exception
	{
		URL endPoint = target.getURL();
        
		String protocol = endPoint.getProtocol();

		// Only the scheme "jms", in any letter case, is accepted; "http" throws before connecting.
		if (! protocol.equalsIgnoreCase("jms"))
		{
			throw new ServiceControlException("Protocol of target URL doesn't match binding");
		}      

		JmsURLConnection con = null;
		OutputStreamWriter    osw = null;
		OutputStream os = null;
        
		try
		{
			// The cast requires WebLogic's JmsURLConnection; if it or openConnection fails, con
			// stays null, which the finally block checks before disconnecting.
			con = (JmsURLConnection) endPoint.openConnection();
			con.setDoOutput(true);

            if (_log.isDebugEnabled())
            {
                String msg = Wiki.wikiToPlainText( MessageFormat.format("Opening connection to={0}",
                                      new Object[] { endPoint.toString() }) );

                _log.debug( msg );
            }

			os = con.getOutputStream();
			osw = new OutputStreamWriter(os, "UTF-8");
        
			osw.write (_xmlBody, 0, _xmlBody.length());
		}
		finally
		{
			// Both streams are closed before disconnect, on success and on failure alike.
			close(osw);
			close(os);

			try
			{
                if (_log.isDebugEnabled())
                {
                    String msg = Wiki.wikiToPlainText( MessageFormat.format("Closed connection to={0}",
                                          new Object[] { endPoint.toString() }) );

                    _log.debug( msg );
                }

				if (con != null)
				{
					con.disconnect();
				}
			}
			catch (Exception e)
			{
                // A disconnect failure is logged and swallowed, so it neither fails a send that
                // succeeded nor replaces an exception thrown while sending.
                if (_log.isErrorEnabled())
                {
                    String msg = Wiki.wikiToPlainText( MessageFormat.format("Unable to close JMS connection",
                                          new Object[] {}) );

                    _log.error( msg, e );
                }
			}
		}
    
		// Always null: the call is one-way and callers get no Response object.
		return null;
	}
}
