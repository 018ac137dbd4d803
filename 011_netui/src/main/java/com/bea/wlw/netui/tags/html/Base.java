package com.bea.wlw.netui.tags.html;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import com.bea.wlw.netui.tags.AbstractBaseTag;

/**
 * Writes a base element with the URL of the page, so that the page's relative links resolve against
 * the page itself and not the action that forwarded to it.
 */
public class Base extends AbstractBaseTag
{
    private String target;

    public String getTagName()
    {
        return "Base";
    }

    public void setTarget(String target)
    {
        this.target = target;
    }

    public int doStartTag()
        throws JspException
    {
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        StringBuilder buf = new StringBuilder("<base href=\"");
        buf.append(request.getScheme()).append("://").append(request.getServerName());
        int port = request.getServerPort();
        // The port is written only when it is not the scheme's default. http on 8080 gives
        // host:8080; https on 443 gives just the host.
        if(!(port == 80 && "http".equals(request.getScheme())) && !(port == 443 && "https".equals(request.getScheme())))
            buf.append(':').append(port);
        // The servlet path names the page being run, so relative links resolve against it. The
        // query string is not included.
        buf.append(request.getContextPath()).append(request.getServletPath()).append('"');
        if(target != null)
            buf.append(" target=\"").append(target).append('"');
        buf.append("/>");
        write(buf.toString());
        return SKIP_BODY;
    }

    public int doEndTag()
        throws JspException
    {
        localRelease();
        return EVAL_PAGE;
    }

    protected void localRelease()
    {
        super.localRelease();
        target = null;
    }
}
