package com.bea.wlw.runtime.core.control.jmscontrol;

/** A Java control of the test that uses an OrderQueue. */
public interface Shop extends com.bea.control.Control
{
    void buy(String what);
}
