package com.bea.wlw.runtime.interceptors.security;

import java.util.ArrayDeque;
import java.util.Deque;

import weblogic.security.acl.internal.AuthenticatedSubject;

/**
 * Runs control work as a given subject: pushSubject makes the subject the current one of the
 * thread until the matching popSubject.
 */
public class ControlSecurity
{
    /**
     * Each thread has its own stack, so a pop brings back the subject pushed before.
     */
    private static final ThreadLocal<Deque<AuthenticatedSubject>> _subjects = new ThreadLocal<Deque<AuthenticatedSubject>>()
    {
        protected Deque<AuthenticatedSubject> initialValue()
        {
            return new ArrayDeque<AuthenticatedSubject>();
        }
    };

    protected void pushSubject(AuthenticatedSubject subject)
    {
        _subjects.get().push(subject);
    }

    protected void popSubject()
    {
        // On an empty stack ArrayDeque.pop throws NoSuchElementException, so each pop must follow
        // its push.
        _subjects.get().pop();
    }

    /**
     * The subject pushed last on this thread, or null.
     */
    public static AuthenticatedSubject getCurrentSubject()
    {
        return _subjects.get().peek();
    }
}
