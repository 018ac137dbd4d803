package com.bea.wlw.runtime.messagebuffer.common;

import org.apache.beehive.controls.api.bean.ControlInterface;
import org.apache.beehive.controls.api.events.EventSet;

/**
 * The control that buffered calls are routed back to: the message-buffer beans raise
 * onBufferedCall for each request taken from the buffer, and onFailure once a request has
 * used up its redeliveries.
 */
@ControlInterface
public interface MessageBufferRouterControl
{
    /**
     * Unicast: each event set holds at most one listener. The bean's add methods declare
     * TooManyListenersException for a second one.
     */
    @EventSet(unicast=true)
    interface BufferedInvokeCallback
    {
        void onBufferedCall(MessageBufferRequest request);
    }

    @EventSet(unicast=true)
    interface BufferedFailureCallback
    {
        void onFailure(MessageBufferRequest request);
    }
}
