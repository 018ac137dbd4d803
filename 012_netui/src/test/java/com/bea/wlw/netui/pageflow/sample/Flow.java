/*
 * Page flow for the tests: begin forwards to "index", and submit records the form's name and
 * greets it through a request attribute before forwarding to "done".
 */
package com.bea.wlw.netui.pageflow.sample;

import com.bea.wlw.netui.pageflow.FormData;
import com.bea.wlw.netui.pageflow.Forward;
import com.bea.wlw.netui.pageflow.PageFlowController;

/**
 * A page flow in /com/bea/wlw/netui/pageflow/sample: begin shows the index page, submit takes a form.
 */
public class Flow extends PageFlowController
{
    String lastName;

    protected Forward begin()
    {
        return new Forward("index");
    }

    protected Forward submit(NameForm form)
    {
        // Kept in a field of this controller as well as in the request attribute.
        lastName = form.getName();
        getRequest().setAttribute("greeting", "hello " + form.getName());
        return new Forward("done");
    }

    /**
     * Form bean for submit; setName fills name from the request parameter of the same name.
     */
    public static class NameForm extends FormData
    {
        private String name;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
