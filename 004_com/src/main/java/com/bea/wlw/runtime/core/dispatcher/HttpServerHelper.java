/*
 * Routes servlet GET and POST requests for a web service to method execution, to tool or service
 * views, or to a test-page form post, and renders failures as an HTML error page or a SOAP fault.
 * Both executeGetRequest and executePostRequest resolve the DispUnit through getDispUnit first and
 * return at once on null, because getDispUnit has then already written any error response. A GET
 * with a path-encoded method name and no .EXPLORE runs getExec, while .EXPLORE=.INVOKE runs
 * exploreExec and redirects back to the test page with log-entry parameters. A POST carrying
 * .SOAPMESSAGE goes to serviceFormPost, which builds a SOAP header, calls the service over HTTP
 * and then redirects; any other POST is dispatched as an XML or form query according to its
 * content type.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.request.RequestValidationException;
import com.bea.wlw.runtime.core.serialize.Serialize;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.HttpUtil;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.call.SoapHttpCall;
import com.bea.wlw.runtime.jws.request.QueryRequest;
import com.bea.wlw.runtime.jws.request.XmlRequest;
import com.bea.wlw.util.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.text.MessageFormat;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *  Different dispatcher-type functions related to operating on
 *  http requests.
 */
public class HttpServerHelper {
	
	/**
	 * Shared by all static methods; each call is guarded by a level check so the message is only
	 * formatted when that level is enabled.
	 */
	private static final Logger _log = new InternalLogger(HttpServerHelper.class.getName());

	/**
	 * Maps the .CONVPHASE form value to a conversation header element name: null or .START gives
	 * StartHeader, .CONTINUE and .FINISH both give ContinueHeader, and any other value gives null,
	 * in which case serviceFormPost writes only a bare conversationID (if any) inside
	 * SOAP-ENV:Header.
	 */
	private static String lookupHeader(String convPhase) {
	    if ( convPhase==null || ".START".equals(convPhase)) {
		return "StartHeader"; 
	    } else {
		if ( ".CONTINUE".equals(convPhase) ) {
		    return "ContinueHeader";
		} else {
		    if ( ".FINISH".equals(convPhase) ) {
			return "ContinueHeader";
		    } 
		}
	    }
	    return null;
	}

	/**
	 * Escapes the five markup-significant characters so text can sit inside element content or
	 * quoted attributes, e.g. a<b becomes a&lt;b. Null input returns null.
	 */
	private static String escapeMarkup(String s) {
	    if (s == null) return null;
	    StringBuffer out = new StringBuffer(s.length());
	    for (int i = 0; i < s.length(); i++) {
		char c = s.charAt(i);
		switch (c) {
		    case '&': out.append("&amp;"); break;
		    case '<': out.append("&lt;"); break;
		    case '>': out.append("&gt;"); break;
		    case '"': out.append("&quot;"); break;
		    case '\'': out.append("&#39;"); break;
		    default: out.append(c);
		}
	    }
	    return out.toString();
	}

	public static final String TESTUI_FAKE_HOST = "TESTUI";
	public static final String TESTUI_ENDPOINT = "http://" + TESTUI_FAKE_HOST;

	/**
	 * Turns a test-form submission into a SOAP call against the service's own URL and, in finally,
	 * redirects the browser back to the explore page whether the call worked or not. Exceptions
	 * from building or invoking the call are logged and, when the file has logging on, recorded as
	 * a REQUEST FAILED log entry instead of being rethrown.
	 */
	private static void serviceFormPost(HttpServletRequest req, HttpServletResponse resp, 
                                    HttpRequest hreq, DispUnit dispUnit, ServiceHandleImpl service) throws IOException {

		if (_log.isDebugEnabled())
			_log.debug(Wiki.wikiToPlainText(MessageFormat.format("+(serviceFormPost", new Object[0]))); 

		DispFile dispFile = dispUnit.getDispFile();
		DispClass dispClass = dispFile.getPrimaryDispClass();
            	QueryMap qmap;
		String conversationID = null;
		String soapBody = null;
		try
		{  
			qmap = hreq.getQueryMap();
            		
			// establish conversationID of the current request.
			// generate an identifier from the current time, if '_ID_' is specified;
			// otherwise, use the conversationID provided on the incoming request
			if (!"_ID_".equals(qmap.get(".CONVERSATIONID")))
			{
				// Read through req.getParameter rather than qmap; when the parameter is absent the
				// ID stays null, which leaves out the header unless the class has a callback.
				conversationID = req.getParameter(".CONVERSATIONID");
			}
			else
			{
				conversationID = Long.toString(System.currentTimeMillis()).toString();
			}

			// Get URL of current request
			URL serviceURL = new URL(HttpUtil.escapeURLString(hreq.getServiceURL().toString(),"UTF-8"));

			// Get BODY (SOAP message) of current request
			soapBody = req.getParameter(".SOAPMESSAGE");

			// Wrap SOAP body with SOAP message wrapper, if specified
			String soapBefore = req.getParameter(".SOAPWRAPPERBEFORE");
			// The wrapper is applied only when both the before and after parts are sent; with
			// either one missing, the body goes out unwrapped.
			String soapAfter = req.getParameter(".SOAPWRAPPERAFTER");
			if (soapBefore!=null && soapAfter!=null)
				soapBody = (soapBefore + soapBody + soapAfter);

			String convPhase = req.getParameter(".CONVPHASE");
			// Decides which conversation element, if any, wraps the conversationID in the header
			// built below.
			String convHeader = lookupHeader(convPhase);

			// Generate SOAP header
			String soapHeader = "";
			boolean isCB = false;
			// True only when the primary class has a callback class that reports isCallback; this
			// alone forces a SOAP header even with no conversation ID.
			if (dispClass != null && dispClass.getCallbackDispClass() != null && dispClass.getCallbackDispClass().isCallback())
				isCB = true;
			if (conversationID != null || isCB) {
			    soapHeader = "<SOAP-ENV:Header>";
			    if (convHeader != null)
				soapHeader += "<"+convHeader+" xmlns=\""+
				    "http://www.openuri.org/2002/04/soap/conversation/"+"\">";
			    if (conversationID != null)
				soapHeader += "<conversationID>"+escapeMarkup(conversationID)+"</conversationID>";
			    if ("StartHeader".equals(convHeader))
				soapHeader += "<callbackLocation>"+TESTUI_ENDPOINT+"</callbackLocation>";
			    if (convHeader != null)
				soapHeader += "</"+convHeader+">";
			    soapHeader += "</SOAP-ENV:Header>";
			}

			Credentials credentials = null;
			// Only BASIC auth is forwarded, passing the raw Authorization header value on; any
			// other scheme leaves credentials null.
			if (req.getAuthType()!=null && req.getAuthType().toUpperCase().equals("BASIC"))
			{
				credentials = new Credentials();
				String encodedCredentials = req.getHeader("Authorization");
				credentials.setHttpBasicAuth(encodedCredentials);
			}

			// connect to target
			SoapHttpCall soapHttpCall = 
			    new SoapHttpCall(soapHeader, soapBody, true);
			// Posts the built envelope to the escaped service URL of this same request, so the
			// service receives it like an external SOAP request.
			soapHttpCall.invoke(serviceURL, credentials);
		}
		catch (Exception e)
		{
			// The exception is not rethrown; the redirect in finally still runs and the result
			// shows up in the test page's log.
			if (_log.isInfoEnabled())
				_log.info(Wiki.wikiToPlainText(MessageFormat.format("{0}", new Object[] { e.getMessage() })), e);
			if (dispFile.isLogging())
			{
				String msg = "The request failed do to malformed xml, or an unknown internal error. Check the exception and soap body sections below for more details.";
				// Set before LogInfo is built from service, so the failure entry is tied to the
				// same conversation; the ID may be null here.
				service.setConversationID(conversationID);
				LogInfo logInfo = new LogInfo(dispFile,service,"REQUEST FAILED",'r');
				logInfo.addEntry("Request Failed",msg,false);
				logInfo.addException(e);
				logInfo.addEntry("Soap body",soapBody,false);
			}
		}
		finally
		{
			// reload page; set up URL with parameter to invoke testui again
			String path = hreq.getServiceURL().toString() + 
				"?.EXPLORE=" + req.getParameter(".EXPLOREOVERRIDE");

			// determine record id to jump to after post to server
			long length = -1;
			// LOGENTRY is the index of the last log item for the conversation, or for the "" key
			// when there is no ID: 3 items gives 2, and 0 items gives -1, which is clamped to 0
			// below.
			if (conversationID!=null)
				length = dispFile.getConversationItemCount(conversationID) - 1;
			else
				length = dispFile.getConversationItemCount("") - 1;
			
			if (length < 0) 
				length = 0;

			path += "&.LOGENTRY=" + length;

			if (conversationID != null)
				path += "&.LOGID=" + conversationID;
			
			// The whole path is escaped once, after every parameter has been appended, so the raw
			// .EXPLOREOVERRIDE value is escaped too.
			path = HttpUtil.escapeURLString(path,"UTF-8");
			// Runs in finally so the browser returns to the test page after both success and
			// failure.
			resp.sendRedirect(path);
			if (_log.isDebugEnabled())
				_log.debug(Wiki.wikiToPlainText(MessageFormat.format("-)serviceFormPost\"", new Object[0]))); 
		}
	}

	/**
	 * Runs a direct GET invocation as a QueryRequest over HTTP_GET and lets the dispatcher write
	 * the result to the client as UTF-8 XML.
	 */
	private static void getExec(DispUnit dispUnit, HttpRequest hreq, 
                 HttpServletResponse resp, ServletContext context) throws Exception {

		if (_log.isDebugEnabled())
			_log.debug(Wiki.wikiToPlainText(MessageFormat.format("+getExec()", new Object[0]))); 

		// first thing: build up query map
		QueryMap qmap = hreq.getQueryMap();

		// second: grab the dispFile
		DispFile dispFile = dispUnit.getDispFile();

		ServiceHandleImpl service = new ServiceHandleImpl(dispFile, 1, hreq.getVirtualPath());
		Request req = new QueryRequest(
			service, dispFile, false, qmap, hreq.getPathEncodedMethodName(), Protocol.HTTP_GET);

		// No-cache headers and the content type are set before dispatch, since headers have no
		// effect once the dispatcher starts writing the body.
		resp.setHeader("Cache-Control", "no-cache");
		resp.setHeader("Pragma", "no-cache");
		resp.setContentType("text/xml; charset=UTF-8");

		Dispatcher.dispatch(dispFile, req, resp, context);

		if (_log.isDebugEnabled())
			_log.debug(Wiki.wikiToPlainText(MessageFormat.format("-getExec()", new Object[0]))); 
	}
	
	/**
	 * Runs an invocation for the test page with a null response, so the result is not written to
	 * the client; it returns the query-string suffix that the caller appends to its redirect URL.
	 */
	private static String exploreExec(DispUnit dispUnit, HttpRequest hreq, 
                 HttpServletResponse resp, ServletContext context) throws Exception {

		if (_log.isDebugEnabled())
			_log.debug(Wiki.wikiToPlainText(MessageFormat.format("+exploreExec()", new Object[0]))); 

		// first thing: build up query map
		QueryMap qmap = hreq.getQueryMap();

		// second: grab the dispFile
		DispFile dispFile = dispUnit.getDispFile();

		// generate an identifier from the current time (on behalf of the caller),
		// and stamp it onto the query, so all later layers are passed the ID to use
		if ( "_ID_".equals(qmap.get(".CONVERSATIONID")) ) {
		    // Replaces the _ID_ marker with a millisecond timestamp, so QueryRequest and later
		    // layers see a concrete conversation ID.
		    qmap.put(".CONVERSATIONID", 
                             new String[] {Long.toString(System.currentTimeMillis()).toString()});
		}
            	
		ServiceHandleImpl service = new ServiceHandleImpl(dispFile, 1, hreq.getVirtualPath());
		Request req = new QueryRequest(
			service, dispFile, true, qmap, hreq.getPathEncodedMethodName(), Protocol.HTTP_GET);

		/* Response is null. */
		Dispatcher.dispatch(dispFile, req, null, context);

		String retVal = "";
            
		// Read after dispatch so it counts the items the call just added. When the service's
		// conversation has none (count 0 gives -1), it falls back to the last index under the ""
		// key, which can itself be -1 because there is no clamp here.
		long length = dispFile.getConversationItemCount(service.getConversationID()) - 1;
			
		if (length < 0) 
			length = dispFile.getConversationItemCount("") - 1;
			
		retVal += "&.LOGENTRY=" + length;
			
		// LOGID is added only when dispatch left a conversation ID on the service handle.
		if (service.getConversationID()!=null)
			retVal += "&.LOGID=" + service.getConversationID();
			
		if (_log.isDebugEnabled())
			_log.debug(Wiki.wikiToPlainText(MessageFormat.format("-exploreExec()", new Object[0]))); 

		// Starts with "&" because the caller appends it to a URL that already has
		// "?.EXPLORE=.TEST".
		return retVal;
	}

	public static void httpWriteError(HttpServletResponse resp, Exception e) throws IOException {
       		// When an error occurs, we will have thrown an exception.  Here we display that error
		// in a reasonably user-friendly format.
		//
            
		StringBuffer sb = new StringBuffer();
		byte[] buf = null;
		try {     
			// Buffered output is cleared and the HTML type is set only while nothing has been
			// sent; otherwise the page is appended after the output already committed.
			if (!resp.isCommitted())
			{
				resp.resetBuffer();
				resp.setContentType("text/html; charset=UTF-8");
			}

			sb.append("<HTML><HEAD><TITLE>WebService ERROR</TITLE></HEAD><BODY BGCOLOR=\"white\"><FONT FACE=arial><TABLE ALIGN=center WIDTH=80%><TR><TD><H3>WebService ERROR</H3><TD></TR><TR><TD><HR></TD></TR><TR><TD><B>Error:</B><BR>");
			// The exception message may contain markup characters, so it is escaped; a null
			// message comes back from escapeMarkup as null and is appended as "null".
			sb.append(escapeMarkup(e.getMessage()));
			sb.append("</TD></TR>");
			sb.append("<TR><TD><BR>");

			// The section depends on the exception type: preprocess and compile failures show the
			// tool output, and all others show a stack trace. String.valueOf turns a null output
			// into "null" before escaping.
			if (e instanceof PreprocessException)
			{
				sb.append("<B>Preprocessor Output:</B><BR><PRE>");
				sb.append(escapeMarkup(String.valueOf(((PreprocessException)e).getPreprocessorOutput())));
			}
			else if (e instanceof CompileException)
			{
				sb.append("<B>Compiler Output:</B><BR><PRE>");
				sb.append(escapeMarkup(String.valueOf(((CompileException)e).getCompilerOutput())));
			}
			else if (e instanceof ServiceException)
			{
				sb.append("<B>Service Exception:</B><BR><PRE>");
				sb.append(escapeMarkup(String.valueOf(Config.getStackTraceForMessages(e))));
			}
			else
			{
				sb.append("<B>Stack Trace:</B><BR><PRE>");
				sb.append(escapeMarkup(String.valueOf(Config.getStackTraceForMessages(e))));
			}

			sb.append("</PRE> </TD></TR><TR><TD><HR></TD></TR></TABLE></BODY></HTML>");
		} finally {
			// In finally, so whatever part of the page was built is still written even if building
			// it threw.
			try {
			    // Encodes as UTF-8 to match the declared charset; the fallback below uses the
			    // platform default encoding.
			    buf = sb.toString().getBytes("utf-8");
			} catch(UnsupportedEncodingException uee) {
			    if (_log.isErrorEnabled())
				_log.error(Wiki.wikiToPlainText(MessageFormat.format("unsuported encoding exception!", new Object[0])), uee); 

			    buf = sb.toString().getBytes();
			}
			resp.getOutputStream().write(buf);
		}
	}

	public static void httpWriteFault(HttpServletResponse resp, String msg, String detail, Exception e) throws IOException {
		// Reports the fault as a server fault.
		httpWriteFault(resp, msg, detail, e, false);
	}

	/**
	 * Every fault is sent with status 500, client faults included; the fault is built from the
	 * exception when one is given, otherwise from msg and detail.
	 */
	public static void httpWriteFault(HttpServletResponse resp, String msg, String detail, Exception e,boolean clientFault) throws IOException {
		resp.setHeader("Pragma", "no-cache");
		resp.setContentType("text/xml; charset=UTF-8");
		if ( _log.isErrorEnabled() )
			_log.error(Wiki.wikiToPlainText(MessageFormat.format("Returning HTTP=500 due to httpWriteFault msg={0},detail={1}", new Object[] {msg, detail})), e);
		// The status is set before the output stream is obtained and written, as required once the
		// response body starts.
		resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		Serialize s = new Serialize(resp.getOutputStream());
		if ( e!=null ) s.genFault(e, clientFault);
		else s.genFault(msg, detail);
	}

	/**
	 * Gathers the non-warning load errors into <error> fragments and sends them as the detail of a
	 * single "Compilation Errors" fault with status 500.
	 */
	public static void httpWriteCompileErrors(HttpServletResponse resp, LoadErrors errors) throws IOException {

		resp.setHeader("Pragma", "no-cache");
		resp.setContentType("text/xml; charset=UTF-8");

		StringBuffer sb = new StringBuffer();
		int idx = 0;
		LoadErrors.Entry entry;
		// Indexing starts at 0 with post-increment, and the loop ends at the first index for which
		// getEntry returns null.
		while ((entry = errors.getEntry(idx++)) != null) {
			if (entry.isWarning()) continue;
			String desc = Wiki.wikiToPlainText(entry.getDescription());
			String prescr = Wiki.wikiToPlainText(entry.getPrescription());
			LoadErrors.Location loc = entry.getLocation();

			String source = "[unknown source]";
			String line = "[unknown line]";
			String col = "[unknown column]";
			// With no location all three placeholders stay; with a location but no source, only
			// the source placeholder stays, and line and column are still filled in.
			if (loc != null) {
			    LoadErrors.Source src = loc.getSource();
			    if (src != null) source = src.getSimpleName();
			    line = Integer.toString(loc.getStartLine());
			    col = Integer.toString(loc.getStartCol());
			}

			sb.append("<error>\n");
			sb.append("<description>" + escapeMarkup(desc) + "</description>\n");
			sb.append("<source>" + escapeMarkup(source) + "</source>\n");
			// Line and column are digits or fixed bracketed text, so they are written without
			// escaping.
			sb.append("<line>" + line + "</line>\n");
			sb.append("<column>" + col + "</column>\n");
			sb.append("<prescription>" + escapeMarkup(prescr) + "</prescription>\n");
			sb.append("</error>\n");

		}
		if ( _log.isErrorEnabled() )
			_log.error(Wiki.wikiToPlainText(MessageFormat.format("Returning HTTP 500 due to httpWriteCompileErrors {0}", new Object[] {sb.toString()})));
		resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		Serialize s = new Serialize(resp.getOutputStream());
		s.genFault("Compilation Errors", sb.toString());
	}

	/*
	 * Attempts to unwrap the JWS and get the DispUnit. Creates an error message (html or xml), writes it out
	 * to the http response if there is an error.
	 *
	 * @param err if true, uses the httpWriteError format for the error message, otherwise uses the httpWriteFault format
	 * 
	 * @returns dispUnit of the jws, or null if there was an exception, note:
	 * in the case of an exception nothing is thrown out of the function.
	 * @throws IOException
	 */
	public static DispUnit getDispUnit(ServletContext context, HttpRequest hreq, HttpServletResponse response, boolean err) throws IOException {
		try {
			CookContext cx = CookContext.makeCookContext(context, hreq);
			DispUnit disp = DispCache.ensureDispUnit(cx);

			// Sends 404 only when iterative development is disabled; in either case the null is
			// returned and the caller stops.
			if ((disp == null) && Config.iterativeDevDisabled()) {
				response.sendError(HttpServletResponse.SC_NOT_FOUND);
			}

			return disp;
		} catch (Exception e) {
			if (err) {
				httpWriteError(response, e);
			} else {
				httpWriteFault(response, null, null, e);
			}
			return null;
		}
	}

	public static void executeGetRequest(HttpServletRequest req, HttpServletResponse resp, ServletContext context, ServletConfig config) throws IOException 
	{
		// An Expires date of 0 marks the response as already expired, so clients do not reuse it.
		resp.setDateHeader("Expires", 0L);
		// Errors render as an HTML page until this is set to false just before getExec, so
		// failures during a direct method call come back as SOAP faults.
		boolean err = true;
		try  
		{
			QueryMap qmap;
			HttpRequest hreq = new HttpRequest(context, req);
			qmap = hreq.getQueryMap();
            
			DispUnit dispUnit = getDispUnit(context, hreq, resp, err);
			if (dispUnit == null) return;

			// Tool page handling.
			if (qmap.get(".TOOL") != null) {
				ServiceViewRequest svr = new ServiceViewRequest(req, resp, context, config, hreq, qmap);
				svr.setDispUnit(dispUnit);
				ToolView.exec(svr);
				return;
			}

			if (dispUnit.getErrors().hasErrors()) {
				// forward to the service view if there was an error.
				ServiceView.forward(req, resp, context, config, dispUnit, null, qmap,
					hreq.getServiceURL().toString());
				return;
			}

			// A direct invocation needs a method name in the path and no .EXPLORE parameter.
			if (hreq.getPathEncodedMethodName() != null && qmap.get(".EXPLORE") == null) {
				err = false;
				getExec(dispUnit, hreq, resp, context);
			} else {

				// Tool handling gets a second chance here for explore requests that ToolView
				// claims.
				if( ToolView.shouldHandle(qmap)) {
					ServiceViewRequest svr = new ServiceViewRequest(req, resp, context, config, hreq, qmap);
					svr.setDispUnit(dispUnit);
					ToolView.exec(svr);
					return;
				}

				String exploreRequest = qmap.get(".EXPLORE");
                
				// Example redirect: serviceURL?.EXPLORE=.TEST&.LOGENTRY=2&.LOGID=<conversation
				// ID>, escaped as UTF-8.
				if (".INVOKE".equals(exploreRequest)) {
					String path = hreq.getServiceURL().toString() + "?.EXPLORE=.TEST";
					String temp = exploreExec(dispUnit, hreq, resp, context);
					if (temp != null) path += temp;
					path = HttpUtil.escapeURLString(path,"UTF-8");
					resp.sendRedirect(path);
					return;
				} else {
					// Any other .EXPLORE value, or no method name with no .EXPLORE, shows the
					// service view.
					String temp = hreq.getServiceURL().toString();
					ServiceView.forward(req, resp, context, config, dispUnit, null, qmap, temp);
				}
			}

		} 
		catch (Exception e) 
		{
			if (err) { 
				httpWriteError(resp, e);
			} else {
				httpWriteFault(resp, null, null, e);
			}
		}
		if (_log.isDebugEnabled())
			_log.debug(Wiki.wikiToPlainText(MessageFormat.format("-doGet()", new Object[0]))); 
	}

	/**
	 * Handles POSTs, where every failure, including a bad content type, is answered as a SOAP
	 * client fault and load errors are answered by httpWriteCompileErrors.
	 */
	public static void executePostRequest(HttpServletRequest req, HttpServletResponse resp, ServletContext context, ServletConfig config) throws IOException 
	{
		resp.setDateHeader("Expires", 0L);
		try  
		{
			HttpRequest hreq = new HttpRequest(context, req);
			QueryMap qmap = hreq.getQueryMap();
			String ct = req.getContentType();
            
			DispUnit dispUnit = getDispUnit(context, hreq, resp, false);
			if (dispUnit == null) return;
			if (dispUnit.getErrors().hasErrors()) {
				httpWriteCompileErrors(resp, dispUnit.getErrors());
				return;
			}
			DispFile dispfile = dispUnit.getDispFile(); 
			ServiceHandleImpl service = new ServiceHandleImpl(dispfile, 1, hreq.getVirtualPath());

			// Test-page submissions are recognised only by this form parameter and are answered
			// with a redirect rather than an XML result.
			if ( req.getParameter(".SOAPMESSAGE") != null ) {
				// Post to testUI as SOAP message
				serviceFormPost( req, resp, hreq, dispUnit, service);
				return;
			} 
			
			if (_log.isDebugEnabled())
				_log.debug(Wiki.wikiToPlainText(MessageFormat.format("Content-type={0}", new Object[] {ct}))); 

			Request xmlreq = null;
            
			// default to text/xml when no content type is given
			if (ct == null) ct = "text/xml";

			// The XML checks lower-case the content type and match by substring, so
			// "application/soap+xml; charset=utf-8" takes the XmlRequest path.
			if (ct.toLowerCase().indexOf("text/xml") != -1 ||
			    ct.toLowerCase().indexOf("application/soap+xml") != -1 ||
			    ct.toLowerCase().indexOf("multipart/related") != -1 ) {
			    xmlreq = new XmlRequest(dispfile, service, Protocol.HTTP_XML, ct,
					req.getInputStream(), hreq.getSOAPAction());
			} else if (ct.indexOf("application/x-www-form-urlencoded") == -1) {
				// Neither XML nor form-encoded: reject the request.
			    throw new RequestValidationException("HTTP POST request with bad Content-Type: " + ct +
					".  Such requests must specify a Content-Type header with a value of either "
					+ "text/xml" + " or " + "application/soap+xml" + " (which will be "
					+ "treated as SOAP 1.1 or SOAP 1.2 or raw XML) or "
					+ "application/x-www-form-urlencoded" + " (which will be treated "
					+ "as simple HttpPost) or " + "multipart/related" 
					+ "(which will be treated as Soap with attachments).");
			} else {
				// Form-encoded post: handle as a simple HTTP POST query.
				xmlreq = new QueryRequest(service, dispfile, false, 
				    qmap, hreq.getPathEncodedMethodName(), Protocol.HTTP_POST);
			}
			// Set before dispatch so they precede the body the dispatcher writes.
			resp.setHeader("Cache-Control", "no-cache");
			resp.setHeader("Pragma", "no-cache");
			Dispatcher.dispatch(dispfile, xmlreq, resp, context);

		} 
		catch (Exception e) 
		{
			// Marks the fault as a client fault, but httpWriteFault still sends status 500.
			httpWriteFault(resp, null, null, e, true);
		}
		if (_log.isDebugEnabled())
			_log.debug(Wiki.wikiToPlainText(MessageFormat.format("-doPost()", new Object[0]))); 
	}
}
