/*
 * Sends log messages to a log4j logger chosen by category and, for warnings and errors, optionally
 * also to a WebLogic logger under the WLW subsystem. Every method first asks log4j whether its
 * level is enabled, so when log4j is off for a level nothing reaches either logger. The throwable
 * variants fold the stack trace into the log4j text through format, but hand the message and
 * throwable to the WebLogic logger separately. Two system properties, read once at class load,
 * decide whether the WebLogic copy is sent and whether log4j gets a discard-all default.
 */
package com.bea.wlw.runtime.core.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Enumeration;

import org.apache.log4j.Appender;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.varia.NullAppender;

import weblogic.jws.util.Logger;
import weblogic.logging.NonCatalogLogger;

public class InternalLogger implements Logger {
  
  public InternalLogger(String category) {
    // A null category fails here with a NullPointerException rather than being passed on to log4j.
    if (category == null) {
      throw new NullPointerException();
    }
    _cat = org.apache.log4j.Logger.getLogger(category); 
    _wl = new NonCatalogLogger(WL_SUBSYS);
  }

  public void debug(java.lang.String message) {
    if (isDebugEnabled()) {
      _cat.debug(message);
    }
  }
    
  public void debug(java.lang.String message, java.lang.Throwable throwable) {
    // The enabled check comes first so the stack trace is only printed to a string when the
    // message will actually be logged.
    if (isDebugEnabled()) {
      _cat.debug(format(message,throwable));
    }
  }
    
  public void info(java.lang.String message) {
    if (isInfoEnabled()) {
      _cat.info(message);
    }
  }

  public void info(java.lang.String message, java.lang.Throwable throwable) {
    if (isInfoEnabled()) {
      _cat.info(format(message,throwable));
    }
  }

  public void warn(java.lang.String message) {
    if (isWarnEnabled()) {
      _cat.warn(message);
      // The WebLogic copy depends on both the log4j level and the class-wide switch; with the
      // switch off, warnings reach log4j only.
      if (_logErrorsToConsole) {
        _wl.warning(message);
      }
    }
  }

  public void warn(java.lang.String message, java.lang.Throwable throwable) {
    if (isWarnEnabled()) {
      _cat.warn(format(message,throwable));
      if (_logErrorsToConsole) {
        _wl.warning(message, throwable);
      }
    }
  }

  public void error(java.lang.String message) {
    if (isErrorEnabled()) {
      _cat.error(message);
      if (_logErrorsToConsole) {
        _wl.error(message);
      }
    }
  }

  public void error(java.lang.String message, java.lang.Throwable throwable) {
    if (isErrorEnabled()) {
     _cat.error(format(message,throwable));
      if (_logErrorsToConsole) {
        _wl.error(message, throwable);
      }
    }
  }
  
  public final boolean isDebugEnabled() {
    return (_cat.isDebugEnabled());
  }

  public final boolean isInfoEnabled() {
    return (_cat.isInfoEnabled());
  }

  public final boolean isErrorEnabled() {
    return (_cat.isEnabledFor(Level.ERROR));
  }
    
  public final boolean isWarnEnabled() {
    return (_cat.isEnabledFor(Level.WARN));
  }
    
  /**
   * A null throwable gives the message alone. Otherwise output is the message, a blank line,
   * "Throwable: " plus toString(), then "Stack Trace:" and the printed trace.
   */
  private String format(String message, Throwable throwable) {
    if (throwable == null) return message;
    StringWriter sw = new StringWriter();
    throwable.printStackTrace(new PrintWriter(sw));
    return new StringBuffer().append(message).append("\n\n").
      append("Throwable: ").append(throwable.toString()).append("\nStack Trace:\n").append(sw.toString()).
      toString();
    
  }

  /**
   * Assumes that a FileAppender is attached to the logger with this name.
   *
   * @return the value returned by the first FileAppender that was
   * attached, or &lt;unknown&gt; if no FileAppender was attached.
   */
  public String getFileName() {
    // Only appenders attached directly to this category are scanned; appenders inherited from
    // parent loggers such as the root are not returned by getAllAppenders.
    for (Enumeration e = _cat.getAllAppenders(); e.hasMoreElements();) {
      Appender a = (Appender) e.nextElement();
      if (a instanceof FileAppender) {
        return ((FileAppender) a).getFile();
      }
    }
    return "<unknown>";
  }

  private org.apache.log4j.Logger _cat = null;
  private NonCatalogLogger _wl = null;
  private static String WL_SUBSYS = "WLW";
  private static boolean _logErrorsToConsole = false;
  static {
    // Without a log4j.configuration property, the root logger gets a NullAppender, so messages are
    // discarded unless other configuration adds real appenders.
    if (System.getProperty("log4j.configuration") == null) {
        BasicConfigurator.configure(new NullAppender());
    }
    String logErrorsToConsole = System.getProperty("wlw.logErrorsToConsole");
    // Any value other than true, ignoring case, leaves the WebLogic copy off; the flag is static,
    // so it is fixed for all instances after class load.
    if (logErrorsToConsole != null && logErrorsToConsole.equalsIgnoreCase("true")) {
      _logErrorsToConsole = true;
    }
  }
}
