/*
 * Declares the JMS listener control type, whose callback receives each message under the event
 * name that QueueListenerMDB invokes.
 */
package com.bea.wlw.runtime.core.control.jmscontrol;

import com.bea.control.ControlExtension;
import com.bea.wlw.runtime.core.control.EventControl;

import javax.jms.Message;

/**
 * JMS listener control declaration.
 */

public interface MDBListener extends EventControl, ControlExtension {

    public interface Callback {
        void onMessage(Message message) throws Exception;
    }

    public static final String LISTENER_EVENT_NAME = "onMessage";
}
