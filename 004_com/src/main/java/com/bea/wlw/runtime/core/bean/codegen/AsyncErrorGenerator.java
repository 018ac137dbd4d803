/*
 * Supplies the settings for a generated message-driven bean for the error side of async dispatch.
 * It uses the same template, timeout and dispatch-policy logic as the dispatcher generator, but a
 * different implementation class and input queue.
 */
package com.bea.wlw.runtime.core.bean.codegen;

import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

public class AsyncErrorGenerator extends BeanGenerator {

    private static final Logger _log = new InternalLogger(
            AsyncErrorGenerator.class.getName());

    public String getExtraTemplate() {
        return "AsyncListener.template";
    }

    public String getImplementationClassName() {
        return "com.bea.wlw.runtime.core.bean.AsyncErrorBean";
    }

    public String bean_type() {
        return "message-driven";
    }

    /**
     * Listens on the queue resource registered for the name AsyncDispatcher with _error appended,
     * so a resource q gives q_error; the queue is not named after this bean.
     */
    public String input_queue() {
        return _dispBean.getDispResources().getQueueResource(
                "AsyncDispatcher") + "_error";
    }

    public String transaction_timeout() {
        LoadContext ctx = _dispClass.getDispFile().getContext();
        return Integer.toString(ctx.getMessageTransactionTimeout());
    }

    public String async_dispatch_policy_entry() {
        String p = "";
        LoadContext ctx = _dispClass.getDispFile().getContext();
        String dp = ctx.getConfig().getAsyncDispatchPolicy();
        // A null policy leaves the entry empty, so no element is emitted.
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
