package com.bea.control;

/**
 * Creates timer controls at runtime.
 */
public interface TimerControlFactory extends ControlFactory
{
    /**
     * Each call returns a TimerControl.
     */
    TimerControl create ();
}
