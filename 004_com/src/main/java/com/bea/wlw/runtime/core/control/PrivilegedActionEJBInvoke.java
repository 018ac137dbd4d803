package com.bea.wlw.runtime.core.control;

import java.lang.reflect.Method;
import java.security.PrivilegedExceptionAction;

/**
 * One reflective call on an EJB home or bean, run as a subject through Security.runAs. An
 * exception of the call reaches the caller wrapped, as from Method.invoke.
 */
public class PrivilegedActionEJBInvoke implements PrivilegedExceptionAction
{
    private Method _method;
    private Object _target;
    private Object[] _args;

    public PrivilegedActionEJBInvoke(Method method, Object target, Object[] args)
    {
        _method = method;
        _target = target;
        _args = args;
    }

    public Object run() throws Exception
    {
        // A bean exception leaves here as InvocationTargetException, wrapped once more by runAs.
        return _method.invoke(_target, _args);
    }
}
