package com.bea.wlw.netui.pageflow;

import org.apache.struts.action.ActionForward;

/**
 * The result of a page-flow action: the name of the forward to follow. The page flow gives the name
 * its path.
 */
public class Forward extends ActionForward
{
    public Forward(String name)
    {
        // With a null path, the page flow builds the path from the name. false means a forward,
        // not a redirect.
        super(name, null, false);
    }
}
