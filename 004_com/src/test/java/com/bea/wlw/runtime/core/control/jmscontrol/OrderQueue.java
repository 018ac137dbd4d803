package com.bea.wlw.runtime.core.control.jmscontrol;

/** A JMS control of the test: sends an order, and calls back with the orders that arrive. */
public interface OrderQueue extends com.bea.control.JMSControl
{
    void sendOrder(String order);

    interface Callback extends com.bea.control.JMSControl.Callback
    {
        void receiveOrder(String order);
    }
}
