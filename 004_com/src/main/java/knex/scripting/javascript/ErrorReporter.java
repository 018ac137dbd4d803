/*
 * Receives diagnostics made of a message, source name, line, line text and offset within the line;
 * warning and error return nothing, while runtimeError returns an EvaluatorException built from
 * the same details.
 */
package knex.scripting.javascript;

public interface ErrorReporter {
  
    public void warning(String message, String sourceName, int line,
                        String lineSource, int lineOffset);

    public void error(String message, String sourceName, int line,
                      String lineSource, int lineOffset);

    public EvaluatorException runtimeError(String message, String sourceName,
                                           int line, String lineSource,
                                           int lineOffset);
}
