// Stand-in for Apache Beehive NetUI's InternalUtils (org.apache.beehive.netui.pageflow.internal),
// which no registry serves: only qualifyAction.
package org.apache.beehive.netui.pageflow.internal;

import javax.servlet.ServletContext;

public class InternalUtils
{
    /** An action name with the action extension added when it has none ("sort" → "sort.do"). */
    public static String qualifyAction(ServletContext servletContext, String action)
    {
        if(action == null || action.lastIndexOf('.') > action.lastIndexOf('/'))
            return action;
        return action + ".do";
    }
}
