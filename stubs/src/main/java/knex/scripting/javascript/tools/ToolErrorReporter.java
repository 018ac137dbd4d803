// Stand-in for the script engine tools' error reporter: prints errors (and warnings when asked) to a stream;
// messages come from the bundle knex/scripting/javascript/tools/resources/Messages.
package knex.scripting.javascript.tools;

import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import knex.scripting.javascript.ErrorReporter;
import knex.scripting.javascript.EvaluatorException;

public class ToolErrorReporter implements ErrorReporter {
    private static final String PREFIX = "js: ";

    private boolean reportWarnings;
    private final PrintStream err;
    private boolean hasReportedError;

    public ToolErrorReporter(boolean reportWarnings, PrintStream err) {
        this.reportWarnings = reportWarnings;
        this.err = err;
    }

    public static String getMessage(String messageId, String argument) {
        return getMessage(messageId, new Object[] { argument });
    }

    public static String getMessage(String messageId, Object[] args) {
        String format;
        try {
            format = ResourceBundle.getBundle("knex.scripting.javascript.tools.resources.Messages")
                                   .getString(messageId);
        } catch (MissingResourceException e) {
            format = messageId;
        }
        return args == null ? format : MessageFormat.format(format, args);
    }

    public void warning(String message, String sourceName, int line, String lineSource, int lineOffset) {
        if (reportWarnings) {
            report("warning: " + message, sourceName, line, lineSource, lineOffset);
        }
    }

    public void error(String message, String sourceName, int line, String lineSource, int lineOffset) {
        hasReportedError = true;
        report(message, sourceName, line, lineSource, lineOffset);
    }

    public EvaluatorException runtimeError(String message, String sourceName, int line, String lineSource,
                                           int lineOffset) {
        error(message, sourceName, line, lineSource, lineOffset);
        return new EvaluatorException(line, lineOffset, message);
    }

    public boolean hasReportedError() {
        return hasReportedError;
    }

    public boolean isReportingWarnings() {
        return reportWarnings;
    }

    public void setIsReportingWarnings(boolean reportWarnings) {
        this.reportWarnings = reportWarnings;
    }

    private void report(String message, String sourceName, int line, String lineSource, int lineOffset) {
        if (sourceName != null && line > 0) {
            err.println(PREFIX + "\"" + sourceName + "\", line " + line + ": " + message);
        } else {
            err.println(PREFIX + message);
        }
        if (lineSource != null) {
            err.println(PREFIX + lineSource);
            StringBuffer caret = new StringBuffer();
            for (int i = 1; i < lineOffset; i++) {
                caret.append('.');
            }
            err.println(PREFIX + caret + "^");
        }
    }
}
