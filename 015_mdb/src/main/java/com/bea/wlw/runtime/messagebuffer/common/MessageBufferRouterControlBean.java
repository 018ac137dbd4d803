/*
 * Implements the router control as a Beehive ControlBean. The constructor installs one unicast
 * notifier for each of the two event sets. The listener methods find a set's notifier by its
 * interface class and add or remove the listener there. An event such as onBufferedCall that
 * reaches a notifier goes on to that set's listener, if one is present.
 */
package com.bea.wlw.runtime.messagebuffer.common;

import java.util.TooManyListenersException;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyMap;
import org.apache.beehive.controls.runtime.bean.ControlBean;
import org.apache.beehive.controls.runtime.bean.UnicastEventNotifier;

/**
 * The bean of the router control: the message-buffer beans send their events through the control's
 * handle to the notifiers of its two event sets, which pass them on to the listener of each set.
 */
public class MessageBufferRouterControlBean
    extends ControlBean
    implements MessageBufferRouterControl
{
    private static final long serialVersionUID = 1L;

    /**
     * The notifiers must be installed here, before any add or remove call, because those methods
     * use the result of getEventNotifier directly. The last super argument names the control
     * interface.
     */
    public MessageBufferRouterControlBean(ControlBeanContext beanContext, String controlId, PropertyMap initialProperties) {
        super(beanContext, controlId, initialProperties, MessageBufferRouterControl.class);
        setEventNotifier(MessageBufferRouterControl.BufferedInvokeCallback.class, new BufferedInvokeCallbackNotifier());
        setEventNotifier(MessageBufferRouterControl.BufferedFailureCallback.class, new BufferedFailureCallbackNotifier());
    }

    /**
     * An inner class, so each notifier belongs to this bean instance; getListener returns an
     * untyped listener, which is cast to the set's interface.
     */
    protected class BufferedInvokeCallbackNotifier extends UnicastEventNotifier implements MessageBufferRouterControl.BufferedInvokeCallback {
        private static final long serialVersionUID = 1L;

        public void onBufferedCall(MessageBufferRequest request) {
            MessageBufferRouterControl.BufferedInvokeCallback listener = (MessageBufferRouterControl.BufferedInvokeCallback)getListener();
            // No listener registered: the event is dropped.
            if (listener != null) {
                listener.onBufferedCall(request);
            }
        }
    }

    protected class BufferedFailureCallbackNotifier extends UnicastEventNotifier implements MessageBufferRouterControl.BufferedFailureCallback {
        private static final long serialVersionUID = 1L;

        public void onFailure(MessageBufferRequest request) {
            MessageBufferRouterControl.BufferedFailureCallback listener = (MessageBufferRouterControl.BufferedFailureCallback)getListener();
            if (listener != null) {
                listener.onFailure(request);
            }
        }
    }

    /**
     * Synchronized on the bean so that listener changes on it do not interleave. The set is
     * unicast, and adding a listener may be refused with TooManyListenersException.
     */
    public synchronized void addBufferedInvokeCallbackListener(MessageBufferRouterControl.BufferedInvokeCallback listener) throws TooManyListenersException {
        getEventNotifier(MessageBufferRouterControl.BufferedInvokeCallback.class).addListener(listener);
    }

    /**
     * Removes the listener from the same notifier; once the set's listener is gone, its events
     * reach no one until another listener is added.
     */
    public synchronized void removeBufferedInvokeCallbackListener(MessageBufferRouterControl.BufferedInvokeCallback listener) {
        getEventNotifier(MessageBufferRouterControl.BufferedInvokeCallback.class).removeListener(listener);
    }

    /**
     * Same pattern for the failure set, whose notifier was installed in the constructor.
     */
    public synchronized void addBufferedFailureCallbackListener(MessageBufferRouterControl.BufferedFailureCallback listener) throws TooManyListenersException {
        getEventNotifier(MessageBufferRouterControl.BufferedFailureCallback.class).addListener(listener);
    }

    public synchronized void removeBufferedFailureCallbackListener(MessageBufferRouterControl.BufferedFailureCallback listener) {
        getEventNotifier(MessageBufferRouterControl.BufferedFailureCallback.class).removeListener(listener);
    }
}
