package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.File;
import java.text.MessageFormat;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * ServiceViewRequest represents an HTTP-request directed at service view,
 * service view bean or service view annotated control.
 */
public class ServiceViewRequest
{
   /**
    * Represents an HTTP request directed to a service view.
    *
    * @param request The servlet request.
    * @param response The servlet response.
    * @param appContext The servlet context.
    * @param servletConfig The servlet config.
    * @param httpRequest The corresponding HttpRequest; created from the
    *                    context and request if null.
    * @param queryMap The query map; taken from the HttpRequest if null.
    */
   public ServiceViewRequest(HttpServletRequest request,
                             HttpServletResponse response,
                             ServletContext appContext,
                             ServletConfig servletConfig,
                             HttpRequest httpRequest,
                             QueryMap queryMap
                            )
      throws Exception
   {
      // Holds the servlet objects, the HttpRequest and query map for one request to a service
      // view, and the web-app directory resolved from its load parameters.
      _request = request;
      _response = response;
      _config = servletConfig;
      _context = appContext;
      _httpRequest = httpRequest;
      // A missing HttpRequest is built from the context and servlet request, so _httpRequest is
      // non-null for everything below.
      if (_httpRequest == null)
      {
         _httpRequest = new HttpRequest(appContext, request);
      }

      _queryMap = queryMap;
      // An explicit query map takes precedence; otherwise the HttpRequest's own map is used.
      if (_queryMap == null)
      {
         // Retrieve the query map from HttpRequest.
         if(_httpRequest != null)
         {
            _queryMap = _httpRequest.getQueryMap();
         }
         else
         {
            if ( _log.isInfoEnabled() )
            {
               String msg = Wiki.wikiToPlainText( 
                  MessageFormat.format( 
                     "Error processing query map", new Object[] {}
                  )
               );
               _log.info( msg );
            }
         }
      }

      // The web-app directory is read once here; later calls to setHttpRequest do not refresh it.
      final LoadContext.LoadParams lp = _httpRequest.getLoadParams();
      _webappDir = lp.getWebAppDir();
   }

   /**
    * Set the associated DispUnit.
    *
    * @param dispUnit Given DispUnit.
    */
   public void setDispUnit( DispUnit dispUnit )
   {
      _dispUnit = dispUnit;
   }

   /**
    * Set the associated HttpRequest.
    *
    * @param httpRequest Given HttpRequest.
    */
   public void setHttpRequest( HttpRequest httpRequest )
   {
      // httpRequest must be non-null. Replacing it also replaces the query map, discarding any map
      // given to the constructor.
      _httpRequest = httpRequest;
      _queryMap = _httpRequest.getQueryMap();
   }

   /**
    * Get the associated HttpServletRequest.
    *
    * @return The HttpServletRequest.
    */
   public HttpServletRequest getServletRequest()
   {
      return _request;
   }

   /**
    * Get the associated HttpServletResponse.
    *
    * @return The HttpServletResponse.
    */
   public HttpServletResponse getServletResponse()
   {
      return _response;
   }

   /**
    * Get the associated ServletConfig.
    *
    * @return The ServletConfig.
    */
   public ServletConfig getServletConfig()
   {
      return _config;
   }

   /**
    * Get the associated ServletContext.
    *
    * @return The ServletContext.
    */
   public ServletContext getServletContext()
   {
      return _context;
   }

   /**
    * Get the associated HttpRequest.
    *
    * @return The HttpRequest.
    */
   public HttpRequest getHttpRequest()
   {
      return _httpRequest;
   }

   /**
    * Get the associated QueryMap.
    *
    * @return The QueryMap.
    */
   public QueryMap getQueryMap()
   {
      return _queryMap;
   }

   /**
    * Get the associated DispUnit.
    *
    * @return The DispUnit.
    */
   public DispUnit getDispUnit()
   {
      // Null until setDispUnit is called; the constructor never sets it.
      return _dispUnit;
   }

   /**
    * Returns the directory taken from the load parameters at construction time.
    */
   public File getWebAppDir()
   {
      return _webappDir;
   }

   private static final Logger _log
      = new InternalLogger("com.bea.wlw.runtime.core.dispatcher.ServiceViewRequest");

   /// The servlet request.
   private HttpServletRequest _request = null;

   /// The servlet response.
   private HttpServletResponse _response = null;

   private ServletConfig _config = null;

   private ServletContext _context = null;

   /// The corresponding HttpRequest.
   private HttpRequest _httpRequest = null;

   /// The corresponding QueryMap.
   private QueryMap _queryMap = null;

   /// The associated DispUnit.
   private DispUnit _dispUnit = null;

   private File _webappDir;
}
