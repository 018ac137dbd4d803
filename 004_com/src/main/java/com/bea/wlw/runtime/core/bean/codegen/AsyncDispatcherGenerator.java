/*
 * Supplies the settings for a generated message-driven bean that uses the dispatcher bean
 * implementation: its template, implementation class, input queue, transaction timeout and an
 * optional dispatch-policy element. The queue comes from the inherited dispatcher bean's
 * resources, and the timeout and policy come from the load context of the dispatcher file.
 */
package com.bea.wlw.runtime.core.bean.codegen;

import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

public class AsyncDispatcherGenerator extends BeanGenerator {

    private static final Logger _log = new InternalLogger(
            AsyncDispatcherGenerator.class.getName());

    public String getExtraTemplate() {
        return "AsyncListener.template";
    }

    public String getImplementationClassName() {
        return "com.bea.wlw.runtime.core.bean.AsyncDispatcherBean";
    }

    public String bean_type() {
        return "message-driven";
    }

    /**
     * The queue resource is looked up under this dispatcher bean's own name.
     */
    public String input_queue() {
        return _dispBean.getDispResources().getQueueResource(
                _dispBean.getName());
    }

    public String transaction_timeout() {
        LoadContext ctx = _dispClass.getDispFile().getContext();
        return Integer.toString(ctx.getMessageTransactionTimeout());
    }

    public String async_dispatch_policy_entry() {
        String p = "";
        LoadContext ctx = _dispClass.getDispFile().getContext();
        String dp = ctx.getConfig().getAsyncDispatchPolicy();
        // With no policy configured the entry is an empty string, while a policy P yields
        // <dispatch-policy>P</dispatch-policy>.
        if (dp != null) {
            p = new StringBuffer()
                .append("<dispatch-policy>")
                .append(dp)
                .append("</dispatch-policy>")
                .toString();
        }
        return p;
    }
}
