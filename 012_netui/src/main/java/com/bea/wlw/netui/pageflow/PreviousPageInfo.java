package com.bea.wlw.netui.pageflow;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The page a page flow last forwarded to, with the form and mapping of the action that did it.
 */
public class PreviousPageInfo
{
    private ActionForward _forward;
    private ActionForm _form;
    private ActionMapping _mapping;

    /**
     * The three references are kept as given, so later changes to the form show through.
     */
    public PreviousPageInfo(ActionForward forward, ActionForm form, ActionMapping mapping)
    {
        _forward = forward;
        _form = form;
        _mapping = mapping;
    }

    public ActionForward getForward() { return _forward; }
    public ActionForm getForm() { return _form; }
    public ActionMapping getMapping() { return _mapping; }
}
