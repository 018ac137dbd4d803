package com.bea.wlw.netui.pageflow;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Base class of page flows. A page flow is the class whose package matches its directory in the web
 * application: <code>/Controller.jpf</code> is the class Controller, <code>/a/b/Flow.jpf</code> the
 * class a.b.Flow. It is kept in the session, one per directory.
 */
public abstract class PageFlowController extends FlowController
{
    /**
     * On each saved forward, the current page becomes the previous one.
     */
    private PreviousPageInfo _currentPageInfo;
    private PreviousPageInfo _previousPageInfo;

    /** The directory of this page flow: "" for a page flow in the default package, else "/a/b". */
    public String getModulePath()
    {
        String name = getClass().getName();
        int dot = name.lastIndexOf('.');
        // "a.b.Flow" gives "/a/b"; "Flow" gives "".
        return dot < 0 ? "" : "/" + name.substring(0, dot).replace('.', '/');
    }

    public String getURI()
    {
        String name = getClass().getName();
        // "a.b.Flow" gives "/a/b/Flow.jpf"; "Flow" gives "/Flow.jpf".
        return getModulePath() + "/" + name.substring(name.lastIndexOf('.') + 1) + PageFlowConstants.JPF_EXTENSION;
    }

    public String getDisplayName()
    {
        String uri = getURI();
        // "/a/b/Flow.jpf" gives "Flow.jpf".
        return uri.substring(uri.lastIndexOf('/') + 1);
    }

    /** The page this page flow last forwarded to. */
    public PreviousPageInfo getCurrentPageInfo()
    {
        return _currentPageInfo;
    }

    /** The page this page flow forwarded to before the current one. */
    public PreviousPageInfo getPreviousPageInfo()
    {
        return _previousPageInfo;
    }

    void persistInSession(HttpServletRequest request, HttpServletResponse response, ServletContext servletContext)
    {
        PageFlowUtils.setCurrentPageFlow(this, request);
    }

    PreviousPageInfo getPreviousPageInfoLegacy(PageFlowController curJpf, HttpServletRequest request)
    {
        return _previousPageInfo;
    }

    void savePreviousPageInfo(ActionForward forward, ActionForm form, ActionMapping mapping,
            HttpServletRequest request, ServletContext servletContext, boolean isSpecialForward)
    {
        // Special forwards and null forwards leave both page records as they are.
        if(isSpecialForward || forward == null)
            return;
        // The previous record must take the current one before the current one is replaced, or the
        // earlier page would be lost.
        _previousPageInfo = _currentPageInfo;
        _currentPageInfo = new PreviousPageInfo(forward, form, mapping);
    }
}
