/*
 * Calls a remote operation over plain HTTP GET or POST and parses the XML reply. The constructor
 * serializes the call's arguments once into a form-style query string, paired with the input
 * message's parameter names. invoke builds the URL endpoint/methodName and appends the
 * conversation and callback parameters kept in inherited fields. It then sends the payload in the
 * URL for GET or in the body for POST. The reply is read into an XmlResponse built from the
 * method's return message and the protocol. The constructor must run before invoke, and each
 * invoke reuses the same prepared query.
 */
package com.bea.wlw.runtime.jws.call;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.binding.SerializeQuery;
import com.bea.wlw.runtime.core.call.BaseCall;
import com.bea.wlw.runtime.core.call.Response;
import com.bea.wlw.runtime.core.dispatcher.Credentials;
import com.bea.wlw.runtime.core.dispatcher.DispArg;
import com.bea.wlw.runtime.core.dispatcher.DispMessage;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.dispatcher.XmlDispMethod;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLEncoder;
import java.text.MessageFormat;

import weblogic.jws.control.ServiceControlException;
import weblogic.net.http.HttpURLConnection;
import weblogic.net.http.HttpUnauthorizedException;

public class SimpleHttpCall extends BaseCall
{
	private static final Logger _log = 
		new InternalLogger( "com.bea.wlw.runtime.jws.call.SimpleHttpCall" );
	
    /**
     * Parameter names that assembleConversationQueryInfo appends to the payload for conversation
     * and callback data.
     */
    public final static String ARG_CALLBACKLOCATION = ".CALLBACKLOCATION";
    public final static String ARG_CONVERSATIONID = ".CONVERSATIONID";
    public final static String ARG_ECHOEDCONVERSATIONID = ".ECHOEDCONVERSATIONID";
    /**
     * Sent as the User-Agent header by invoke.
     */
    public final static String WLW_USER_AGENT = "BEA WLW 8.1";
    public final static String WLW_ACCEPT_SOAP = "application/soap+xml, text/xml, application/xml, */*";
    public final static String WLW_ACCEPT_MIMEXML = "text/xml, application/xml, */*";
    private String _methodName;
    private String _httpVerb;
    private Protocol _protocol;
    /**
     * Serialized arguments, built once in the constructor and reused by every invoke and by
     * toString.
     */
    private String _qs;
    /**
     * Return message used by XmlResponse to parse the reply.
     */
    private DispMessage _outputMessage;

    /**
     * Throws ServiceControlException for any verb other than GET or POST, before doing any other
     * work.
     */
    public SimpleHttpCall( XmlDispMethod dispMethod, Object[] args,
        String httpVerb, Protocol protocol )
        throws Exception
    {
        // Create the input string for this call

        _methodName = dispMethod.getName();
        _httpVerb = httpVerb;
        _protocol = protocol;
        // The comparison is case-sensitive, so "get" or "post" is rejected.
        if ( !_httpVerb.equals( "GET" ) && !_httpVerb.equals( "POST" ) )
        {
            throw new ServiceControlException( "Invalid http verb " + httpVerb
                + " specified: only GET and POST supported!" );
        }
        DispMessage inputMsg = dispMethod.getParamMessage();
        
        if ( _log.isDebugEnabled() )
        {
            Object[] __args = { _methodName };
            String __msg = Wiki.wikiToPlainText( MessageFormat.format(
                "DispMethod name={0}", __args ) );
            _log.debug( __msg );
        }
        
        if ( _log.isDebugEnabled() )
        {
            Object[] __args = { inputMsg.getName() };
            String __msg = Wiki.wikiToPlainText( MessageFormat.format(
                "Input msg name={0}", __args ) );
            _log.debug( __msg );
        }
        
        StringWriter sw = new StringWriter();
        DispArg[] dispArgs = inputMsg.getArgs();
        // A message without arguments gives an empty query.
        if ( dispArgs == null )
        {
            _qs = "";
        }
        else
        {
            // Names are collected in argument order so that SerializeQuery pairs args[i] with the
            // i-th parameter name.
            String[] names = new String[dispArgs.length];
            for ( int i = 0; i < names.length; i++ )
            {
                names[i] = dispArgs[i].getName();
            }
            SerializeQuery.marshalQuery( sw, args, names );
        }
        _qs = sw.toString();
        
        if ( _log.isDebugEnabled() )
        {
            Object[] __args = { _qs };
            String __msg = Wiki.wikiToPlainText( MessageFormat.format(
                "Query string={0}", __args ) );
            _log.debug( __msg );
        }
        
        _outputMessage = dispMethod.getReturnMessage();
    }

    /**
     * Builds the request URL and payload, sends the request and returns the parsed reply; the
     * connection is always disconnected before returning.
     */
    public Response invoke( ServiceHandleImpl target ) throws Exception
    {
        URL endPoint = target.getURL();
        String protocol = endPoint.getProtocol();
        // Only http and https endpoints are accepted, compared without regard to case.
        if ( !(protocol.equalsIgnoreCase("http") || protocol.equalsIgnoreCase("https")) )
        {
            throw new ServiceControlException(
            "Protocol of target URL doesn't match binding" );
        }
        String queryString = endPoint.getQuery();
        if ( queryString != null )
        {
            String urlString = endPoint.toString();
            endPoint = new URL( urlString.substring( 0, urlString
                .indexOf( '?' ) ) );
        }
        String sEndPoint = endPoint.toString();
        StringBuffer location = new StringBuffer( sEndPoint );
        if ( !sEndPoint.endsWith( "/" ) )
        {
            location.append( '/' );
        }
        location.append( _methodName );
        // For _qs "a=1" and conversation id c1 this is "a=1&.CONVERSATIONID=c1"; with no arguments
        // the payload starts with "&".
        String httpPayload = _qs
            + assembleConversationQueryInfo( queryString );
        // GET carries the payload in the URL; POST sends it as the form-encoded body further down.
        if ( _httpVerb.equals( "GET" ) )
        {
            location.append( '?' );
            location.append( httpPayload );
        }
        
        if ( _log.isDebugEnabled() )
        {
            Object[] __args = { _httpVerb, location.toString() };
            String __msg = Wiki.wikiToPlainText( MessageFormat.format(
                "{0} @ URL={1}", __args ) );
            _log.debug( __msg );
        }                
        
        endPoint = new URL( location.toString() );
        Credentials credentials = target.getCredentials();
        HttpURLConnection con = null;
        // check to see if we are going to use a client cert Auth and Get
        // the WLW API object
        if( ( credentials != null ) && ( credentials.useClientKeySSL() ) )
        {
            con = (HttpURLConnection) credentials.getClientCertConnection( endPoint );
        }
        else
        {
            con = (HttpURLConnection) endPoint.openConnection();
        }
        // timeout is an inherited field; it is set back to 0 in the final block below.
        con.setTimeout( timeout );
        con.setDoOutput( true );

        if ( _log.isDebugEnabled() )
        {
            Object[] __args = { endPoint.toString() };
            String __msg = Wiki.wikiToPlainText( MessageFormat.format(
                "opening connection to={0}", __args ) );
            _log.debug( __msg );
        }
        
        con.setRequestMethod( _httpVerb );
        con.setRequestProperty( "User-Agent", WLW_USER_AGENT );
        con.setRequestProperty( "Accept", WLW_ACCEPT_MIMEXML );
        
        // Credentials add a Basic Authorization header whether or not a client certificate is also
        // in use.
        if ( credentials != null )
        {
            con.setRequestProperty( "Authorization", credentials.getHttpBasicAuth() );
        }
        
        OutputStreamWriter osw = null;
        OutputStream os = null;
        int code = 0;
        String responseMsg = null;
        try
        {
            if ( _httpVerb.equals( "POST" ) )
            {
                con.setRequestProperty( "Content-Type",
                    "application/x-www-form-urlencoded" );
                os = con.getOutputStream();
                // The writer encodes the payload with the platform default charset.
                osw = new OutputStreamWriter( os );
                osw.write( httpPayload, 0, httpPayload.length() );
                osw.flush();
            }            
            // Asking for the response code completes the request.
            code = con.getResponseCode();
            responseMsg = con.getResponseMessage();
        }
        // THIS IS WRITTEN FOR WEBLOGIC SPECIFIC IMPLEMENTATION!
        // It will not be PURE!
        catch ( HttpUnauthorizedException hue )
        {
            // Catch 401 "Unauthorized"
            if ( _log.isDebugEnabled() )
            {
                Object[] __args = { hue.getMessage() };
                String __msg = Wiki.wikiToPlainText( MessageFormat.format(
                    "Authorization failure: {0}",  __args ) );                
                _log.debug( __msg );
            }                      
            // An authorization failure or a missing resource does not end the call here. The code
            // and message are only recorded for the debug log, and execution goes on to read the
            // response body.
            code = 401;
            responseMsg = "Unauthorized";                
        }
        catch ( FileNotFoundException fnfe )
        {
            if ( _log.isDebugEnabled() )
            {
            	Object[] __args = { _httpVerb };
            	String __msg = Wiki.wikiToPlainText( MessageFormat.format(
            		"Error processing {0}: will generate a service fault", 
              		__args ) );
            	_log.debug( __msg );
        	}
            // Catch anything when illegal URL requested (e.g. 500 "Internal Error")
            code = 500;
            responseMsg = "Internal Error";		
        }
        finally
        {
        	if ( _log.isDebugEnabled() )
        	{
        		Object[] __args = { code + "", responseMsg };
        		String __msg = Wiki.wikiToPlainText( MessageFormat.format(
        			"Response code={0}, msg={1}", __args ) );
        		_log.debug( __msg );
    		}
            // The writer and its stream are closed whether or not sending succeeded.
            close( osw );
            close( os );
        }            
        InputStream is = null;
        InputStreamReader isr = null;
        try
        {
            is = con.getInputStream();
            isr = new InputStreamReader( is );
            // The reader is closed right after XmlResponse is built, so anything it needs from the
            // body has to be read during construction.
            XmlResponse httpResponse = new XmlResponse( isr, _outputMessage,
                _protocol );
            return httpResponse;
        }
        finally
        {
            close( isr );
            close( is );
            // Clears the per-call timeout before disconnecting.
            con.setTimeout( 0 );
            con.disconnect();
            
            if ( _log.isDebugEnabled() )
            {
                Object[] __args = { endPoint.toString() };
                String __msg = Wiki.wikiToPlainText( MessageFormat.format(
                    "Closed connection to={0}", __args ) );
                _log.debug( __msg );
            }
            
        }
    }

    /**
     * Shows the payload without any query string taken from an endpoint.
     */
    public String toString()
    {
        return _qs + assembleConversationQueryInfo( null );
    }

    /**
     * Each value present adds one "&name=value" pair, in the order callback location, conversation
     * id, echoed id, then the endpoint's own query. When none is present the result is an empty
     * string.
     */
    private String assembleConversationQueryInfo( String existingQueryString )
    {
        StringBuffer location = new StringBuffer();
        if ( _callbackHandle != null )
        {
            // Only the callback URL is encoded, using the one-argument URLEncoder.encode, which
            // uses the platform default encoding; the conversation ids are appended as they are.
            location.append( "&" + ARG_CALLBACKLOCATION + "="
                + URLEncoder.encode( _callbackHandle.getURL().toString() ) );
        }
        if ( _conversationID != null )
        {
            location.append( "&" + ARG_CONVERSATIONID + "="
                + _conversationID );
        }
        if ( _echoedConversationID != null )
        {
            location.append( "&" + ARG_ECHOEDCONVERSATIONID + "="
                + _echoedConversationID );
        }
        if ( existingQueryString != null )
        {
            location.append( "&" + existingQueryString );
        }
        return location.toString();
    }
}
