// Stand-in for the host server's control container: the container context of a servlet request.
package weblogic.controls.container;

import java.security.Principal;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.apache.beehive.controls.runtime.bean.ControlContainerContext;

public class WlsServletBeanContext extends ControlContainerContext
{
    private static final long serialVersionUID = 1L;

    private transient ServletContext _servletContext;
    private transient ServletRequest _request;
    private transient ServletResponse _response;

    public void beginContext(ServletContext context, ServletRequest request, ServletResponse response)
    {
        _servletContext = context;
        _request = request;
        _response = response;
        beginContext();
    }

    public void endContext()
    {
        super.endContext();
        _request = null;
        _response = null;
    }

    public ServletContext getServletContext()
    {
        return _servletContext;
    }

    public ServletRequest getServletRequest()
    {
        return _request;
    }

    public ServletResponse getServletResponse()
    {
        return _response;
    }

    public Principal getCallerPrincipal()
    {
        return _request instanceof HttpServletRequest ? ((HttpServletRequest)_request).getUserPrincipal() : null;
    }

    public boolean isCallerInRole(String roleName)
    {
        return _request instanceof HttpServletRequest && ((HttpServletRequest)_request).isUserInRole(roleName);
    }
}
