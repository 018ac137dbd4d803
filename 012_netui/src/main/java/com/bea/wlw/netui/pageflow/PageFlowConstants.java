package com.bea.wlw.netui.pageflow;

/**
 * Names shared by the page-flow runtime: file extensions, the begin action and the attributes under
 * which page flows are kept.
 */
public interface PageFlowConstants
{
    /** Extension of a page flow's URI: requesting it runs the page flow's begin action. */
    public static final String JPF_EXTENSION = ".jpf";

    /** Extension of an action URI within a page flow's directory. */
    public static final String ACTION_EXTENSION = ".do";

    /** Extension of a page; a forward's name becomes the page of that name in the page flow's directory. */
    public static final String JSP_EXTENSION = ".jsp";

    /**
     * The action a request for a page flow's .jpf URI runs. Without a method of this name on the
     * flow or the GlobalApp, the request gets a 404.
     */
    public static final String BEGIN_ACTION_NAME = "begin";

    /** Session attribute prefix of the page flow of a module (followed by its module path). */
    public static final String CURRENT_JPF_ATTR_PREFIX = "_netui:curPageFlow:";

    /** Request attribute of the page flow that handles the request. */
    public static final String CURRENT_JPF_REQUEST_ATTR = "_netui:curPageFlowForRequest";

    /** Session attribute of the GlobalApp. */
    public static final String GLOBALAPP_ATTR = "_netui:globalApp";

    /** Request attribute of the action that is running. */
    public static final String ACTION_NAME_ATTR = "_netui:actionName";
}
