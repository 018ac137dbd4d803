/*
 * Collects the log entries of one conversation and can answer whether any of them is an error.
 * Each log gets a numeric ID, either given by the caller or taken from a shared counter. On
 * construction the log registers itself with its DispFile. Exceptions become entries whose text is
 * a pretty-printed stack trace.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.bean.ConversationNotFoundException;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.Vector;

public class LogInfo {
  /**
   * Shared across all instances; read and advanced only inside the synchronized nextLogID.
   */
  private static long _nextID = 0;
  private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.dispatcher.LogInfo");

  /**
   * Returns the current value, then increments it: the first call gives 0 and the next gives 1.
   * The synchronized modifier stops two threads from getting the same ID.
   */
  public static synchronized long nextLogID() {
      return _nextID++;
  }

  public static final String STATELESS_ID = "";

  public LogInfo(DispFile dispFile, ServiceHandleImpl service, String logName, char arrowDir, long id) {
    _service = service;
    _logName = logName;
    _arrowDir = arrowDir;
    _id = id;
    _dispFile = dispFile;
    // Every field is assigned before this call, so the DispFile receives a fully initialised log
    // even though this escapes the constructor.
    dispFile.logConversation(this);
  }

  public LogInfo(DispFile dispFile, ServiceHandleImpl service, String logName, char arrowDir) {
    this(dispFile, service, logName, arrowDir, nextLogID());
  }

  public ServiceHandleImpl getService() {
    return _service;
  }

  public void setLogName(String logName) {
    _logName = logName;
  }

  public String getLogName() {
    return _logName;
  }

  public long getLogID() {
    return _id;
  }

  public char getArrowDir() {
    return _arrowDir;
  }

  public void addEntry(String title, String entry, boolean isError) {
    addEntry(new LogEntry(title, entry, isError));
  }

  public void addEntry(LogEntry logEntry) {
    _entries.add(logEntry);
  }

  public void addException(String msg, Throwable t, boolean isError) {
    // A missing conversation is logged with its message only, without a stack trace.
    if (t instanceof ConversationNotFoundException) {
      addEntry("ConversationNotFound Exception", t.getMessage(), isError);
    }
    else {
      ServiceException se;
      if (t instanceof ServiceException) {
        se = (ServiceException)t;
      }
      else {
        // Other throwables are wrapped, with this log's DispFile, so that they can use
        // ServiceException's pretty-printed trace.
        se = new ServiceException(_dispFile, t);
      }

      StringWriter sw = new StringWriter();
      se.prettyPrintStackTrace(new PrintWriter(sw));
      // The caller's message goes on the first line; with the empty default it is just a blank
      // line before the trace.
      addEntry("Exception", msg + "\n" +  sw.toString(), isError);
    }
  }

  public void addException(Throwable t, boolean isError) {
    addException("", t, isError);
  }

  public void addException(Throwable t) {
    addException("", t, true);
  }

  public boolean hasErrors() {
    for (int i = 0; i < _entries.size(); i++) {
      if (((LogEntry)_entries.get(i)).isError()) {
        return true;
      }
    }
    return false;
  }

  public LogEntry[] getEntries() {
    try {
      // Since the array has exactly the list's size, toArray fills and returns that same array; on
      // failure the error is logged and null is returned.
      LogEntry[] retval = new LogEntry[_entries.size()];
      return (LogEntry[])_entries.toArray(retval);
    }
    catch (Exception e) {
      if (_log.isErrorEnabled()) {
        Object[] __args = {
        };
        String __msg = Wiki.wikiToPlainText( MessageFormat.format(
           "Error retrieving conversation log entries", __args));
        _log.error(__msg, e);
      }
    }
    return null;
  }

  private Vector _entries = new Vector(2);
  private String _logName;
  private char _arrowDir;
  private ServiceHandleImpl _service;
  private DispFile _dispFile;
  private long _id;
}
