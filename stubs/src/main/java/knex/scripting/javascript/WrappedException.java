// Stand-in for the script engine's WrappedException: a Java exception thrown through a script.
package knex.scripting.javascript;

public class WrappedException extends EvaluatorException {
    private final Throwable exception;

    public WrappedException(Throwable exception) {
        super(0, 0, "Wrapped " + exception.toString());
        this.exception = exception;
    }

    public Throwable getWrappedException() {
        return exception;
    }

    public Object unwrap() {
        return exception;
    }
}
