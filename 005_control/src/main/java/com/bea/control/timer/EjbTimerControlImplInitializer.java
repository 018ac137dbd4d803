package com.bea.control.timer;

/**
 * Initializer for EjbTimerControlImpl; all initialization is inherited
 * from TimerControlImplInitializer.
 * @see com.bea.control.timer.TimerControlImplInitializer
 * @see com.bea.control.TimerControl
 */
public class EjbTimerControlImplInitializer extends TimerControlImplInitializer {
}
