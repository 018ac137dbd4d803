package com.bea.control;

import java.lang.reflect.Method;

/**
 * Implemented by controls that intercept method invocations.
 */
public interface Extensible
{
    /**
     * Declared to throw Throwable so implementations can rethrow whatever the intercepted call
     * throws, checked or not.
     */
    public Object invoke(Method method, Object[] args)
    throws Throwable;
}
