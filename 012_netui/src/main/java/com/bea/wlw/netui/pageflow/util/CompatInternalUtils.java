package com.bea.wlw.netui.pageflow.util;

import javax.servlet.http.HttpServletRequest;

import com.bea.wlw.netui.pageflow.PageFlowUtils;

/**
 * URL helpers kept for the tags of the earlier generation.
 */
public class CompatInternalUtils
{
    /**
     * The URL of an action of the request's page flow: the context path, the page flow's directory
     * and the action ("/app/dir/sort.do"). A URL that already is absolute or starts with "/" stays.
     */
    public static String createActionURL(HttpServletRequest request, String qualifiedAction)
    {
        if(qualifiedAction.startsWith("/") || qualifiedAction.indexOf("://") > 0)
            return qualifiedAction;
        // At the root the module path is "", so "sort.do" gives "/app/sort.do".
        return request.getContextPath() + PageFlowUtils.getModulePath(request) + "/" + qualifiedAction;
    }
}
