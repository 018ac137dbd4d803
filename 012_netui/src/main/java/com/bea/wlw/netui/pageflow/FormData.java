package com.bea.wlw.netui.pageflow;

import org.apache.struts.action.ActionForm;

/**
 * Base class of the form beans that page-flow actions take.
 */
public class FormData extends ActionForm
{
}
