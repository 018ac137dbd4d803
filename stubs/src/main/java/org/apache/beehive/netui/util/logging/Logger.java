// Stand-in for Apache Beehive NetUI's logger (org.apache.beehive.netui.util.logging), which no
// registry serves: writes through commons-logging.
package org.apache.beehive.netui.util.logging;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Logger
{
    private final Log _log;

    private Logger(Class clazz)
    {
        _log = LogFactory.getLog(clazz);
    }

    public static Logger getInstance(Class clazz)
    {
        return new Logger(clazz);
    }

    public boolean isDebugEnabled() { return _log.isDebugEnabled(); }
    public boolean isInfoEnabled() { return _log.isInfoEnabled(); }
    public boolean isWarnEnabled() { return _log.isWarnEnabled(); }
    public boolean isErrorEnabled() { return _log.isErrorEnabled(); }

    public void debug(Object message) { _log.debug(message); }
    public void debug(Object message, Throwable t) { _log.debug(message, t); }
    public void info(Object message) { _log.info(message); }
    public void info(Object message, Throwable t) { _log.info(message, t); }
    public void warn(Object message) { _log.warn(message); }
    public void warn(Object message, Throwable t) { _log.warn(message, t); }
    public void error(Object message) { _log.error(message); }
    public void error(Object message, Throwable t) { _log.error(message, t); }
}
