package com.bea.wlw.runtime.core.control.jmscontrol;

/** A JMS control of the test: sends an order (its customer as a message property), and calls back with the orders that arrive. */
public interface OrderQueue extends com.bea.control.JMSControl
{
    /**
     * The body carries the order; the customer travels beside it as a message property.
     */
    void sendOrder(String order, String customer);

    interface Callback extends com.bea.control.JMSControl.Callback
    {
        void receiveOrder(String order);
    }
}
