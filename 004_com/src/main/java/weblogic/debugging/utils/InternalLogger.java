/*
 * Thin wrapper over a log4j Category that checks the level before every call. The overloads that
 * take a Throwable fold the message, the throwable's text and its stack trace into one string. A
 * static block runs once at class load and installs a console appender with a simple layout unless
 * the log4j.configuration system property is set. getFileName reports the file of the first file
 * appender attached directly to this category.
 */
package weblogic.debugging.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Enumeration;

import org.apache.log4j.Appender;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Priority;
import org.apache.log4j.SimpleLayout;

public class InternalLogger {

    // -------------------- Fields --------------------

    private Category _cat = null;


    // -------------------- Static initializer --------------------

    static {
        // Set up log4j, if the user hasn't overridden it
        String cfg = System.getProperty("log4j.configuration");
        if (cfg == null) {
            // BasicConfigurator attaches the appender to the root category, so every category made
            // by this class inherits console output.
            BasicConfigurator.configure( new ConsoleAppender(new SimpleLayout()));
        }
    }


    // -------------------- Constructors --------------------

    /**
     * Create a new InternalLogger.
     * @param loggerName The name of the logger.
     */

    public InternalLogger(String loggerName) {
        if (loggerName == null) {
            // Rejecting null here keeps _cat non-null, so the level checks in every method can be
            // called without a null check.
            throw new NullPointerException();
        }
        // log4j returns the same Category for the same name, so two wrappers built with one name
        // share its level and appenders.
        _cat = Category.getInstance(loggerName);
    }


    // -------------------- Public methods --------------------

    public void debug(String m) {
        if (_cat.isEnabledFor(Priority.DEBUG)) {
            _cat.debug(m);
        }
    }

    public void debug(String m, Throwable t) {
        // The level check comes first so the stack-trace string in format is only built when the
        // message will be written.
        if (_cat.isEnabledFor(Priority.DEBUG)) {
            _cat.debug(format(m,t));
        }
    }

    public void info(String m) {
        if (_cat.isEnabledFor(Priority.INFO)) {
            _cat.info(m);
        }
    }

    public void info(String m, Throwable t) {
        if (_cat.isEnabledFor(Priority.INFO)) {
            _cat.info(format(m,t));
        }
    }

    public void warn(String m) {
        if (_cat.isEnabledFor(Priority.WARN)) {
            _cat.warn(m);
        }
    }

    public void warn(String m, Throwable t) {
        if (_cat.isEnabledFor(Priority.WARN)) {
            _cat.warn(format(m,t));
        }
    }

    public void error(String m) {
        if (_cat.isEnabledFor(Priority.ERROR)) {
            _cat.error(m);
        }
    }

    public void error(String m, Throwable t) {
        if (_cat.isEnabledFor(Priority.ERROR)) {
            _cat.error(format(m,t));
        }
    }

    public boolean isDebugEnabled() {
      return _cat.isDebugEnabled();
    }

    public boolean isInfoEnabled() {
      return _cat.isInfoEnabled();
    }

    private String format(String m, Throwable t) {
        StringWriter sw = new StringWriter();
        // e.g. format("boom", e) gives "boom", a blank line, "Throwable: " plus e.toString(), then
        // "Stack Trace:" and the printed trace; t must not be null.
        t.printStackTrace(new PrintWriter(sw));
        StringBuffer sb = new StringBuffer();
        sb.append(m).append("\n\n").append("Throwable: ").append(t.toString())
            .append("\nStack Trace:\n").append(sw.toString());
        return sb.toString();
    }

    public String getFileName() {
        // getAllAppenders lists only appenders attached to this category, so the root console
        // appender from the static block is never seen here.
        Enumeration allAppenders = _cat.getAllAppenders();
        while (allAppenders.hasMoreElements()) {
            Appender appender = (Appender) allAppenders.nextElement();
            if (appender instanceof FileAppender) {
                return ((FileAppender)appender).getFile();
            }
        }
        // Returned when no file appender is attached directly to the category.
        return "<unknown>";
    }
}
