/*
 * Adapts the page flow runtime to a WebLogic server. The constructor reads production mode and the
 * plain and SSL listen ports from the domain and server management beans once, and later calls
 * return those values. getSecurityProtocol maps a URI to SECURE, UNSECURE or UNSPECIFIED from the
 * transport guarantee of the web application's security constraints, caching results in a map
 * shared by all instances. Control bean contexts need the context path, so contexts created before
 * setContext are queued as listeners and receive the path when setContext runs. Security
 * redirects, login and logout are delegated to WebLogic's servlet security APIs.
 */
package com.bea.wlw.netui.pageflow.internal;

import com.bea.control.container.ControlContainerSecurityService;

import java.security.AccessController;
import java.security.Principal;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletRequestWrapper;
import javax.servlet.ServletResponseWrapper;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.beehive.netui.core.factory.Factory;
import org.apache.beehive.netui.core.factory.FactoryConfig;
import org.apache.beehive.netui.core.factory.FactoryUtils;
import org.apache.beehive.netui.core.urltemplates.URLTemplatesFactory;
import org.apache.beehive.netui.pageflow.DefaultServletContainerAdapter;
import org.apache.beehive.netui.pageflow.PageFlowController;
import org.apache.beehive.netui.pageflow.PageFlowEventReporter;
import org.apache.beehive.netui.pageflow.SecurityProtocol;
import org.apache.beehive.netui.pageflow.adapter.AdapterContext;
import org.apache.beehive.netui.pageflow.internal.PageFlowServiceProvider;
import org.apache.beehive.netui.pageflow.scoping.ScopedServletUtils;
import org.apache.beehive.netui.util.Bundle;
import org.apache.beehive.netui.util.internal.FileUtils;
import org.apache.beehive.netui.util.logging.Logger;

import weblogic.controls.container.WebContainerContextProvider;
import weblogic.controls.container.WebContainerContextService;
import weblogic.controls.container.WebControlContainerContext;
import weblogic.controls.container.WlsServletBeanContext;
import weblogic.j2ee.descriptor.SecurityConstraintBean;
import weblogic.j2ee.descriptor.UserDataConstraintBean;
import weblogic.j2ee.descriptor.WebAppBean;
import weblogic.j2ee.descriptor.WebResourceCollectionBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.SSLMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.provider.ManagementService;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.servlet.internal.ServletRequestImpl;
import weblogic.servlet.internal.ServletResponseImpl;
import weblogic.servlet.internal.WebAppServletContext;
import weblogic.servlet.security.ServletAuthentication;

public class WebLogicServletContainerAdapter extends DefaultServletContainerAdapter
{
    /**
     * Transport-guarantee values, compared case-insensitively against the user-data-constraint in
     * getSecurityProtocol.
     */
    private static final String TRANSPORT_CONFIDENTIAL = "CONFIDENTIAL";
    private static final String TRANSPORT_INTEGRAL = "INTEGRAL";
    private static final String TRANSPORT_NONE = "NONE";

    /**
     * System property name; when its value parses as true, the constructor skips the management
     * lookups and the defaults stay in place (production mode, ports -1).
     */
    private static final String NOSERVER_PROPERTY =
            WebLogicServletContainerAdapter.class.getName() + ":noServer";

    /**
     * Static, so it is shared by every adapter instance. Keys are normalized URIs with the query
     * string removed. Only SECURE and UNSPECIFIED are stored, because the result for a NONE
     * guarantee depends on the individual request.
     */
    private static final ConcurrentHashMap<String, SecurityProtocol> _uriSecurityCache =
            new ConcurrentHashMap<String, SecurityProtocol>();

    /**
     * Kernel identity, obtained once inside a privileged block and passed to ManagementService to
     * reach the runtime domain and server beans.
     */
    private static final AuthenticatedSubject KERNEL_ID = (AuthenticatedSubject)
            AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());

    private static final Logger _log = Logger.getInstance(WebLogicServletContainerAdapter.class);

    /**
     * These defaults hold when the noServer property is set or when the management lookup in the
     * constructor throws.
     */
    private boolean _isInProductionMode = true;  // default to production mode
    private int _listenPort = -1;
    private int _secureListenPort = -1;
    private PageFlowEventReporter _eventReporter;
    private String _contextPath = null;
    /**
     * Bean contexts created before setContext wait here until the context path can be read;
     * setContext notifies each one once and then empties the list.
     */
    private LinkedList<ContextListener> _contextListeners = new LinkedList<ContextListener>();

    public WebLogicServletContainerAdapter()
    {
        // this system property lets callers keep us from looking for WebLogic.
        if (!Boolean.valueOf(System.getProperty(NOSERVER_PROPERTY)))
        {
            // Any failure is logged and the defaults kept, so constructing the adapter does not
            // fail when the management beans cannot be read.
            try
            {
                DomainMBean domain = getDomain();
                ServerMBean server = getServer(domain);
                SSLMBean ssl = server.getSSL();

                _isInProductionMode = domain.isProductionModeEnabled();
                _listenPort = server.getListenPort();
                // With no SSL configuration the secure port stays -1.
                _secureListenPort = ssl != null ? ssl.getListenPort() : -1;
            }
            catch (Exception e)
            {
                _log.error(e);
            }
                        
        }
    }

    private static DomainMBean getDomain()
    {
        return ManagementService.getRuntimeAccess(KERNEL_ID).getDomain();
    }

    private static ServerMBean getServer(DomainMBean domain)
        throws Exception
    {
        return ManagementService.getRuntimeAccess(KERNEL_ID).getServer();
    }

    @Override
    public boolean accept(AdapterContext context)
    {
        // The adapter is accepted only when a WebLogic runtime domain can be obtained through the
        // kernel identity.
        if (getDomain() != null) // running in a WebLogic server, then we'll use this adapter
        {
            if (_log.isInfoEnabled())
                _log.info("Using " + WebLogicServletContainerAdapter.class.getName()
                          + " as the ServletContainerAdapter.");
            return true;
        }
        if (_log.isInfoEnabled())
            _log.info("Not running in WebLogic; " + WebLogicServletContainerAdapter.class.getName()
                      + " will not be used.");
        return false;
    }

    public void setContext(AdapterContext context)
    {
        // The superclass must store the context first, because the event reporter and
        // getContextPath below both read it through getServletContext.
        super.setContext(context);
        try {
            _eventReporter  = new WeblogicPageFlowEventReporter(getServletContext());
        } catch (Throwable e) {
            // Throwable is caught so that a failing WebLogic reporter falls back to the inherited
            // reporter instead of aborting setContext.
            _log.error("Error constructing WeblogicPageFlowEventReporter, will use default implementation", e);
            _eventReporter = super.getEventReporter();
        }
        // getContextPath reads the path from the WebLogic servlet context and caches it. Each
        // listener queued by createControlBeanContext receives that same path.
        for (ContextListener l : _contextListeners) {
            l.contextSet(getContextPath());
        }
        // Clearing the list ensures a later setContext call does not notify contexts that already
        // have their path.
        _contextListeners.clear();
    }

    public PageFlowEventReporter getEventReporter()
    {
        return _eventReporter;
    }

    public final boolean isInProductionMode()
    {
        return _isInProductionMode;
    }

    @Override
    public SecurityProtocol getSecurityProtocol( String uri, HttpServletRequest originalRequest )
    {
        // If the URI is absolute, don't compute a value here.
        if(FileUtils.isAbsoluteURI(uri)) return null;

        int query = uri.indexOf( '?' );
        if ( query != -1 )  // strip query string, if any
            uri = uri.substring( 0, query );

        uri = ScopedServletUtils.normalizeURI( uri );
        ServletContext servletContext = getServletContext();

        // The cache is checked after query stripping and normalization, so URIs that differ only
        // in their query string share one entry.
        SecurityProtocol cachedResult = _uriSecurityCache.get( uri );
        if ( cachedResult != null )
        {
            if ( _log.isTraceEnabled() )
                _log.trace( "Found cached security-value of " + cachedResult + " for URI " + uri );
            return cachedResult;
        }

        // Used only to compare against extension patterns such as "*.do".
        String fileExtension = FileUtils.getFileExtension( uri );

        // The cast below requires WebLogic's servlet context, which supplies the deployed web.xml
        // bean holding the security constraints.
        assert servletContext instanceof WebAppServletContext;
        WebAppServletContext wlContext = ( WebAppServletContext ) servletContext;
        WebAppBean webAppBean = wlContext.getWebAppModule().getWebAppBean();
        SecurityConstraintBean[] securityConstraints = webAppBean.getSecurityConstraints();

        SecurityConstraintBean matchingConstraint = null;
        int matchingPathLen = -1;
        boolean foundExact = false;

        // The outer loops stop as soon as an exact pattern match is found.
        for ( int i = 0; i < securityConstraints.length && !foundExact; i++ )
        {
            SecurityConstraintBean securityConstraint = securityConstraints[ i ];
            WebResourceCollectionBean[] wrcs = securityConstraint.getWebResourceCollections();

            for ( int j = 0; j < wrcs.length && !foundExact; j++ )
            {
                String[] urlPatterns = wrcs[ j ].getUrlPatterns();

                for ( int k = 0; k < urlPatterns.length; k++ )
                {
                    String pattern = urlPatterns[ k ];

                    if ( pattern.length() > matchingPathLen && pattern.endsWith( "/*" ) )
                    {
                        if ( uri.startsWith( pattern.substring( 0, pattern.length() - 1 ) ) )
                        {
                            matchingConstraint = securityConstraint;
                            matchingPathLen = pattern.length();
                        }
                    }
                    else if ( matchingConstraint == null && pattern.equals( "*." + fileExtension ) )
                    {
                        // An extension pattern applies only while nothing has matched yet. A later
                        // prefix match or exact match can still replace it.
                        matchingConstraint = securityConstraint;
                    }
                    else if ( pattern.equals( uri ) )
                    {
                        // Setting foundExact stops the two outer loops, and break stops the
                        // pattern loop.
                        matchingConstraint = securityConstraint;
                        foundExact = true;
                        break;
                    }
                }
            }
        }

        if ( matchingConstraint != null )
        {
            // Only the transport guarantee of the winning constraint's user-data-constraint
            // decides the result; other constraint content is ignored.
            UserDataConstraintBean udc = matchingConstraint.getUserDataConstraint();

            if ( udc != null )
            {
                String transportGuarantee = udc.getTransportGuarantee();

                if ( transportGuarantee != null )
                {
                    if ( _log.isDebugEnabled() )
                        _log.debug( "Found transport-guarantee of " + transportGuarantee + " for URI " + uri );

                    if ( transportGuarantee.equalsIgnoreCase( TRANSPORT_CONFIDENTIAL ) ||
                         transportGuarantee.equalsIgnoreCase( TRANSPORT_INTEGRAL ) )
                    {
                        // CONFIDENTIAL and INTEGRAL both require a secure channel and are cached.
                        _uriSecurityCache.put( uri, SecurityProtocol.SECURE );
                        return SecurityProtocol.SECURE;
                    }
                    else if ( transportGuarantee.equalsIgnoreCase( TRANSPORT_NONE ) )
                    {
                        // NONE is not cached. The result mirrors whether the original request
                        // arrived over a secure channel.
                        if ( originalRequest.isSecure() )
                            return SecurityProtocol.SECURE;
                        else
                            return SecurityProtocol.UNSECURE;
                    }
                }
            }
        }

        // No match, a missing user-data-constraint, a null guarantee or an unrecognized value all
        // yield UNSPECIFIED, which is cached for the URI.
        _uriSecurityCache.put( uri, SecurityProtocol.UNSPECIFIED );
        return SecurityProtocol.UNSPECIFIED;
    }

    /**
     * Returns true when WebLogic's webflowCheckAccess denies the URI for this request. That check
     * needs WebLogic's own request and response classes, so filter or wrapper layers are peeled
     * off first.
     */
    public boolean doSecurityRedirect(String uri,
                                      HttpServletRequest request,
                                      HttpServletResponse response)
    {
        WebAppServletContext wlsContext = ( WebAppServletContext ) getServletContext();

        // Unwrap the request and response, if necessary
        while ( !( request instanceof ServletRequestImpl ) &&
                request instanceof ServletRequestWrapper )
        {
            request = ( HttpServletRequest ) (( ServletRequestWrapper) request).getRequest();
        }
        while ( !( response instanceof ServletResponseImpl ) &&
                response instanceof ServletResponseWrapper )
        {
            response = ( HttpServletResponse ) (( ServletResponseWrapper ) response).getResponse();
        }
        // With assertions disabled, a request or response that never unwraps to the WebLogic class
        // fails at the casts below with a ClassCastException instead.
        assert request instanceof ServletRequestImpl : request.getClass().getName();
        assert response instanceof ServletResponseImpl : response.getClass().getName();
        ServletRequestImpl wlsRequest = ( ServletRequestImpl ) request;
        ServletResponseImpl wlsResponse = ( ServletResponseImpl ) response;
        return !wlsContext.webflowCheckAccess( uri, wlsRequest, wlsResponse );
    }

    @Override
    public final int getListenPort( HttpServletRequest request )
    {
        // The request is ignored; the port was fixed at construction and is -1 when it could not
        // be read.
        return _listenPort;
    }

    @Override
    public final int getSecureListenPort( HttpServletRequest request )
    {
        return _secureListenPort;
    }

    @Override
    public void login( String username, String password, HttpServletRequest request, HttpServletResponse response )
            throws LoginException
    {
        if ( _log.isDebugEnabled() )
            _log.debug( "User login: " + username );

        // Any return value other than 0 from WebLogic's weak authentication is treated as a failed
        // login and becomes a FailedLoginException with a localized message.
        int result = ServletAuthentication.weak( username, password, request, response );
        if ( result != 0 )
            throw new FailedLoginException( Bundle.getString( "PageFlow_LoginFailed", username ) );
    }

    @Override
    public void logout( boolean invalidateSessions, HttpServletRequest request, HttpServletResponse response )
    {
        // invalidateAll ends the user's sessions, while logout only clears the authentication on
        // this request.
        if ( invalidateSessions )
        {
            if ( _log.isDebugEnabled() )
                _log.debug( "Logout (invalidate sessions)." );

            ServletAuthentication.invalidateAll( request );
        }
        else
        {
            if ( _log.isDebugEnabled() )
                _log.debug( "Logout (no session invalidation)." );

            ServletAuthentication.logout( request );
        }
    }

    /**
     * Returns the request's context path.  If it is empty, the name of the WebLogic servlet context is used instead.
     * @param request the current request.
     * @return the context path.
     */
    @Override
    public String getFullContextPath(HttpServletRequest request)
    {
        String ret = request.getContextPath();

        // An empty context path belongs to the root web application, so the WebLogic context name
        // is returned in its place.
        if ( ret.length() == 0 )
        {
            ServletContext servletContext = getServletContext();
            assert servletContext instanceof WebAppServletContext : servletContext.getClass().getName();
            return (( WebAppServletContext ) servletContext).getName();
        }

        return ret;
    }


    /**
     * Sets the attribute on the request's session.
     * @param attrName the attribute name
     * @param attrVal the attribute value
     * @param request the ServletRequest
     */
    @Override
    public void ensureFailover( String attrName, Object attrVal, HttpServletRequest request )
    {
        request.getSession().setAttribute( attrName, attrVal );
    }

    /**
     * If the servlet context is not yet available, the new bean context is queued and its context
     * path stays null until setContext runs. Otherwise the path is set right away.
     */
    public Object createControlBeanContext( HttpServletRequest request, HttpServletResponse response )
    {
        PageFlowWlsServletBeanContext pfContext = new PageFlowWlsServletBeanContext();
        ServletContext servletContext = getServletContext();
        if (servletContext == null) {
            addContextListener(pfContext);
        } else {
            pfContext.contextSet(getContextPath());
        }
        return pfContext;
    }

    private void addContextListener(ContextListener l ) {
        _contextListeners.add(l);
    }

    private void removeContextListener( ContextListener l ) {
        _contextListeners.remove(l);
    }

    /**
     * Callback through which setContext hands the context path to waiting bean contexts.
     */
    private interface ContextListener {
        public void contextSet( String contextPath );
    }

    /**
     * Control container context for page flows. It exposes the current servlet request, registers
     * page flow and web container services on initialize, and answers role and principal checks
     * through its own WeblogicPageFlowSecurityService.
     */
    public static class PageFlowWlsServletBeanContext
            extends WlsServletBeanContext
            implements PageFlowServiceProvider.HasServletRequest,
            WebControlContainerContext,
            ControlContainerSecurityService,
            ContextListener {

        private static final long serialVersionUID = 1L;
        
        private String _contextPath = null;
        /**
         * Each bean context gets its own security service instance, which serves isCallerInRole
         * and getCallerPrincipal.
         */
        private WeblogicPageFlowSecurityService ss = new
                        WeblogicPageFlowSecurityService();


        public void contextSet( String contextPath ) {
            _contextPath = contextPath;
        }


        public String getContextPath() {
            return _contextPath;
        }

        public ServletRequest getServletRequest()
        {
            return super.getServletRequest();
        }


        @Override
        public void initialize()
        {
            // The superclass initializes first; the two services added afterwards can then be
            // looked up by controls inside this context.
            super.initialize();

            addService(PageFlowController.class,
                        PageFlowServiceProvider.getProvider());

            WebContainerContextProvider wccProvider = new WebContainerContextProvider();
            addService(WebContainerContextService.class, wccProvider);
            
        }

        public boolean isCallerInRole(String roleName)
        {
            return ss.isCallerInRole(roleName);
        }

        @Override
        public Principal getCallerPrincipal()
        {
            return ss.getCallerPrincipal();
        }
    }

    public String getPlatformName() {
        return "weblogic";
    }



    public Factory getFactory( Class factoryType, String id, FactoryConfig config ) {
        Factory factory = null;
        // A type that is not a Factory is rejected with IllegalArgumentException before any lookup
        // is made.
        if ( !Factory.class.isAssignableFrom( factoryType ) ) {
            throw new IllegalArgumentException( "The class, " + factoryType + ", does not extend " + "" +
                    Factory.class.getName() );
        }

        // Only URLTemplatesFactory is supported; it is served by the WebLogic template factory
        // bound to this servlet context. Any other Factory type returns null.
        if ( URLTemplatesFactory.class.equals( factoryType ) ) {
            factory = FactoryUtils.getFactory( getServletContext(), WebLogicURLTemplateFactory.class, null );
        }

        return factory;
    }

    /**
     * Get the context path from the WebLogic servlet context. The value is looked up once and then
     * kept for later calls.
     * 
     * @return the context path.
     */
    public String getContextPath() {
        // The lookup casts to WebLogic's servlet context, so it requires setContext to have run;
        // createControlBeanContext checks for that before calling.
        if (_contextPath == null) {
            ServletContext servletContext = getServletContext();
            WebAppServletContext wlServletContext = (WebAppServletContext) servletContext;
            _contextPath = wlServletContext.getContextPath();
        }
        return _contextPath;
    }
}
