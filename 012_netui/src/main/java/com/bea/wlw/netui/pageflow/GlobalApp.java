package com.bea.wlw.netui.pageflow;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The global app keeps no nested page flow history of its own, so the previous page it reports
 * comes from whichever page flow is current.
 */
public class GlobalApp extends FlowController implements PageFlowConstants {
    public String getModulePath() {
        // The leading slash plus "-global" yields "/-global", a module path that begins like a
        // page flow's module path would.
        return ("/" + "-global");
    }

    void persistInSession(HttpServletRequest request, HttpServletResponse response, ServletContext servletContext) {
        PageFlowUtils.setGlobalApp(this, request);

    }

    void reInit(ServletContext servletContext) {
        // The servlet is looked up again only when none is set, so an existing servlet is kept.
        if (this.getServlet() == null)
            this.setServlet(PageFlowUtils.getActionServlet(servletContext));
    }

    public void ensureFailover(HttpServletRequest request) {
        // The session is re-set only when one already exists; getSession(false) never creates one
        // here.
        if (PageFlowUtils.isWLS() && request.getSession(false) != null) {
            PageFlowUtils.setGlobalApp(this, request);
        }
    }

    // javadoc inherited
    public String getURI() {
        return "/";
    }

    // javadoc inherited
    public String getDisplayName() {
        return "Global.app";
    }

    // Doesn't make much sense for the global app to worry about nesting of page flows.
    // So just handle the simple case, and delegate to the current page flow if not in
    // the global app.

    PreviousPageInfo getPreviousPageInfoLegacy(PageFlowController curJpf, HttpServletRequest request) {
        assert curJpf != null;

        return curJpf.getCurrentPageInfo();
    }

    // Don't save "global" forwards that happen to be in a page flow.

    @SuppressWarnings("deprecation")
    void savePreviousPageInfo(ActionForward forward, ActionForm form, ActionMapping mapping,
            HttpServletRequest request, ServletContext servletContext, boolean isSpecialForward) {
        // Special forwards and null forwards are never recorded as a previous page.
        if (isSpecialForward || forward == null) {
            return;
        }

        PageFlowController currentJpf = PageFlowUtils.getCurrentPageFlow(request);

        // Only a context-relative forward whose path starts with the current page flow's module
        // path is saved, and it is saved in that page flow rather than here.
        if (currentJpf != null && forward.getContextRelative() && forward.getPath().startsWith(currentJpf.getModulePath())) {
            currentJpf.savePreviousPageInfo(forward, form, mapping, request, servletContext, isSpecialForward);
        }
    }
}
