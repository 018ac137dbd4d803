package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.servlet.internal.WebAppServletContext;

/**
 * Central servlet entry point: both GET and POST first give AppManager a chance to redeploy, then
 * hand the request to HttpServerHelper.
 */
public class HttpServer extends HttpServlet {
    // Central dispatch class for all web service requests

    private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.dispatcher.HttpServer");

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // REVIEW: avoid URL parsing at this point, pass context & path separately
        // REVIEW: maybe pass only context

    	// touch the existing session without creating a new one
    	request.getSession(false);

 	   String queryString = request.getQueryString();
        if (queryString != null && queryString.length() > 0){
        	if (_log.isDebugEnabled())
        		_log.debug(Wiki.wikiToPlainText(MessageFormat.format("+doPost(), URL = {0}, {1}", new Object[]{request.getRequestURL(),queryString})));
        }
        else{
        	if (_log.isDebugEnabled())
        		_log.debug(Wiki.wikiToPlainText(MessageFormat.format("+doPost(), URL = {0}", new Object[]{request.getRequestURL()})));
        }

        try {
            // A true result means the response has already been handled by the deployment step, so
            // dispatch stops. An exception is only logged, and the request is still executed
            // against the current deployment.
            if (AppManager.ensureAppDeployment(request, response, (WebAppServletContext)getServletContext()))
                return;
        }
        catch (Exception e) {
            if (_log.isErrorEnabled())
                _log.error(Wiki.wikiToPlainText(MessageFormat.format("Error in ensureAppRedeployment", new Object[]{})), e);
        }

        HttpServerHelper.executePostRequest(request, response, getServletContext(), getServletConfig());

        if (_log.isDebugEnabled())
        	_log.debug(Wiki.wikiToPlainText(MessageFormat.format("-doPost(), URL = {0}", new Object[]{request.getRequestURL()})));
    }

    //REVIEW: handle GET request from browser (no App Console?)
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        
    	if (_log.isDebugEnabled())
    		_log.debug(Wiki.wikiToPlainText(MessageFormat.format("+doGet(), URL = {0}", new Object[]{request.getRequestURL()})));

    	// touch the existing session without creating a new one
    	request.getSession(false);

        //redeploy app if needed, return if redeployment done
        try
        {
            // The same deployment check as in doPost. A true result ends the request here, while a
            // failure is logged and falls through to normal GET handling.
            if (AppManager.ensureAppDeployment(request, response, (WebAppServletContext)getServletContext()))
                return;
        }
        catch (Exception e)
        {
        	if (_log.isErrorEnabled())
        		_log.error(Wiki.wikiToPlainText(MessageFormat.format("Error in ensureAppRedeployment", new Object[]{})),e);
        }

        HttpServerHelper.executeGetRequest(request, response, getServletContext(), getServletConfig());
        
        if (_log.isDebugEnabled())
        	_log.debug(Wiki.wikiToPlainText(MessageFormat.format("-doGet(), URL = {0}", new Object[]{request.getRequestURL()})));
        
    }
}
