/*
 * Wraps a commons-logging Log for one class and passes each level check and message call straight
 * through to it.
 */
package com.bea.wlw.netui.util.logging;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Logger of the NetUI classes; writes through commons-logging under the name of the class it serves.
 */
public class Logger
{
    private final Log _log;

    /**
     * Protected so that subclasses can build on it; other code goes through getInstance.
     */
    protected Logger(Class clazz)
    {
        _log = LogFactory.getLog(clazz);
    }

    /**
     * Builds a new wrapper on every call; nothing is cached here.
     */
    public static Logger getInstance(Class clazz)
    {
        return new Logger(clazz);
    }

    /**
     * These level checks let callers skip building a costly message when that level is off.
     */
    public boolean isDebugEnabled() { return _log.isDebugEnabled(); }
    public boolean isInfoEnabled() { return _log.isInfoEnabled(); }
    public boolean isWarnEnabled() { return _log.isWarnEnabled(); }
    public boolean isErrorEnabled() { return _log.isErrorEnabled(); }

    /**
     * The Throwable variants hand the exception to the Log so that its stack trace can be written
     * with the message.
     */
    public void debug(Object message) { _log.debug(message); }
    public void debug(Object message, Throwable t) { _log.debug(message, t); }
    public void info(Object message) { _log.info(message); }
    public void info(Object message, Throwable t) { _log.info(message, t); }
    public void warn(Object message) { _log.warn(message); }
    public void warn(Object message, Throwable t) { _log.warn(message, t); }
    public void error(Object message) { _log.error(message); }
    public void error(Object message, Throwable t) { _log.error(message, t); }
}
