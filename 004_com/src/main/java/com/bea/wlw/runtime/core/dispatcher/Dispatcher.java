/*
 * Sends a Request to a SyncDispatcher EJB taken from the dispatch file's group resources, and
 * writes the returned Response to the HTTP response. dispatch calls remoteDispatch and sets status
 * 500 for a null request, a null response or a fault. It picks the body bytes and content type
 * according to whether the response is a SoapResponse. remoteDispatch retries once after
 * redeploying the dispatcher bean if the first call reports NoSuchObjectException.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.bean.SyncDispatcher;
import com.bea.wlw.runtime.core.bean.SyncDispatcherHome;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.request.Response;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.request.SoapResponse;
import com.bea.wlw.util.Logger;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.rmi.NoSuchObjectException;
import java.text.MessageFormat;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletResponse;

/**
 * Helpful functions for dispatching a Request
 */
public class Dispatcher
{
  private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.dispatcher.Dispatcher");

  public static void dispatch(DispFile dispFile,
                              Request request,
                              HttpServletResponse httpResponse,
                              ServletContext context)
    throws Exception
  {
    // No dispatch is attempted; the status is set and the method returns without writing a body.
    if (request == null)
    {
      if (_log.isErrorEnabled()) {
        String msg = 
          Wiki.wikiToPlainText(MessageFormat.format("Returning HTTP 500 due to null Request for DispFile={0}",
                                                    new Object [] {dispFile.getPrimaryDispClass().getQualifiedName()}));
        _log.error(msg);
      }
      httpResponse.setStatus(500);
      return;
    }

      Response response = null;
      try {
      response = remoteDispatch(dispFile, request);
      } catch (Exception e)
      {
      // For a logged request, the exception is recorded on its LogInfo, which is created through
      // logRequest if absent; the original exception is then rethrown to the caller.
      if (request != null && request.isLoggedRequest())
      {
        	LogInfo log = request.getLogInfo();
        if (log == null)
          log = request.logRequest();
	  log.addException(e);
      }
      throw e;
    }
    
    if(response == null){
      if (_log.isErrorEnabled()) {
        String msg = 
          Wiki.wikiToPlainText(MessageFormat.format("Returning HTTP 500 due to null Response for DispFile={0}",
                                                    new Object [] {dispFile.getPrimaryDispClass().getQualifiedName()}));
        _log.error(msg);
      }
      if (httpResponse != null)
        httpResponse.setStatus(500);
    	return;
    }

    // A null httpResponse is checked here; the null-request path above calls setStatus on it
    // before this check.
    if(httpResponse == null)
    {
    	// Nothing to do
    	return;
    }

    // A fault only changes the status; the body is still written below, so the client receives the
    // fault content with the 500.
    if (response.faultOccurred())
    {
      if (_log.isWarnEnabled()) {
        String msg = 
          Wiki.wikiToPlainText(MessageFormat.format("Returning HTTP 500 due to SOAP fault occurring on DispFile={0}", 
                                                    new Object [] {dispFile.getPrimaryDispClass().getQualifiedName()}));
        _log.warn(msg);
      }
      httpResponse.setStatus(500);
    }

    //
    // A SoapResponse supplies its own already encoded wire bytes
    //
    byte[] responseBytes = null;
    String responseString = "";
    if (response instanceof SoapResponse)
    {
      responseBytes = ((SoapResponse) response).getWireBytes();
    }

    //
    // Without wire bytes, encode the response text as utf-8,
    // which is default for non SOAP interactions.
    //
    if (responseBytes == null)
    {
      // Without wire bytes, the response's toString output becomes the body.
      responseString = response.toString();
      try
      {
        responseBytes = responseString.getBytes("utf-8");
      }
      catch (UnsupportedEncodingException uee)
      {
        if (_log.isErrorEnabled()) {
          String msg = 
            Wiki.wikiToPlainText(MessageFormat.format("Dispatch encoding exception attempting to return response as UTF-8!", 
                                                      new Object [] {}));
          _log.error(msg, uee);
        }
        responseBytes = responseString.getBytes();
      }
    }

    // Non-SOAP responses use this default; a SoapResponse supplies its own content type.
    String contentType = "text/xml; charset=UTF-8";
    if(response instanceof SoapResponse)
      contentType = ((SoapResponse)response).getContentType();

    // Return response via HTTP
    httpResponse.setContentType(contentType);
    // The length is the byte count, not the character count; for example, "é" encoded as UTF-8
    // counts as 2.
    httpResponse.setContentLength(responseBytes.length);
    OutputStream os = httpResponse.getOutputStream();
    // Write failures are logged as warnings and swallowed, and close is skipped if write or flush
    // throws.
    try
    {
      os.write(responseBytes, 0, responseBytes.length);
      os.flush();
      os.close();
    }
    catch (IOException ioe)
    {
      if (_log.isWarnEnabled()) {
        String msg = 
          Wiki.wikiToPlainText(MessageFormat.format("Caught IOException trying to write HTTP response: {0}", 
                                                    new Object [] {ioe.getMessage()}));
        _log.warn(msg, ioe);
      }
    }
  }

  /**
   * Dispatches a request remotely on an EJB
   */
  public static Response remoteDispatch(DispFile dispFile, Request request)
    throws Exception
  {

      if (_log.isDebugEnabled()) {
        String msg = 
          Wiki.wikiToPlainText(MessageFormat.format("Dispatching remotely", 
                                                    new Object [] {}));
        _log.debug(msg);
      }

      // The home is looked up by name before the try, so a lookup failure propagates directly
      // without the redeploy retry.
      SyncDispatcherHome home = (SyncDispatcherHome)
      dispFile.getDispGroup().getDispResources().getBeanHome("SyncDispatcher");

      try
      {
        // A new bean is created from the home for every dispatch before invoking it.
        SyncDispatcher dispatcher = home.create();
      return dispatcher.invoke(request);
    }
    catch (NoSuchObjectException nsoe)
      {
        // try once to kick the dispatcher
      DispResources dispResources = dispFile.getDispGroup().getDispResources();

      // Redeploys the dispatcher bean, confirms the project jar deployment for this file, then
      // creates from the refreshed home and retries once; a second failure of any kind propagates
      // to the caller.
      DispBean dispatchBean = dispResources.getDispBean("SyncDispatcher");
        dispatchBean.deploy();
        dispResources.getProjectJar().confirmDeployment(dispFile);
      home = (SyncDispatcherHome) dispatchBean.getHome();
        SyncDispatcher dispatcher = home.create();
      return dispatcher.invoke(request);
      }
    }
}
