/*
 * buy hands each order to the OrderQueue field with C1; orders_receiveOrder keeps the latest in
 * static received.
 */
package com.bea.wlw.runtime.core.control.jmscontrol;

public class ShopImpl implements Shop, com.bea.control.ControlSource
{
    public OrderQueue orders;
    public static String received;

    public void buy(String what)
    {
        orders.sendOrder(what, "C1");
    }

    public void orders_receiveOrder(String order)
    {
        received = order;
    }
}
