/*
 * Defines a two-operation contract for sending a request on to the path in forwardTo, where each
 * call gets the request, response and servlet context and may fail with IOException or
 * ServletException.
 */
package com.bea.wlw.netui.pageflow;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * HttpRedirector is used for performing servlet redirects and forwards.
 */
public interface HttpRedirector {

	/**
	 * The interface sets no format for forwardTo, so how the path is resolved is left to each
	 * implementation.
	 */
	public void redirect(String forwardTo, HttpServletRequest request, HttpServletResponse response, 
             ServletContext servletContext) throws IOException, ServletException;
	
	public void forward(String forwardTo, HttpServletRequest request, HttpServletResponse response, 
            ServletContext servletContext) throws IOException, ServletException;

}
