/*
 * Checks that a message carrying the retry property is retried by the dispatcher bean but not by
 * the error-queue bean.
 */
package com.bea.wlw.runtime.core.bean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.jms.Message;

import org.junit.Test;

public class AsyncErrorBeanTest
{
    @Test
    public void aRequestFromTheErrorQueueIsNeverRetried() throws Exception
    {
        Message retryable = (Message)Proxy.newProxyInstance(Message.class.getClassLoader(), new Class[] { Message.class },
            new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a)
                {
                    // Answers each Message call with whether its first argument is the retry
                    // property name, so only that property reads as true.
                    return Boolean.valueOf(InvokeScheduler.RETRY_PROPERTY.equals(a[0]));
                }
            });
        assertTrue(new AsyncDispatcherBean().doRetry(retryable));
        assertFalse(new AsyncErrorBean().doRetry(retryable));
    }
}
