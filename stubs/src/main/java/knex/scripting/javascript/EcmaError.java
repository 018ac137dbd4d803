// Stand-in for the script engine's EcmaError: a script error (TypeError, ReferenceError ...) with its place.
package knex.scripting.javascript;

public class EcmaError extends RuntimeException {
    private final String name;
    private final String sourceName;
    private final int lineNumber;
    private final String lineSource;
    private final int columnNumber;

    public EcmaError(String name, String message, String sourceName, int lineNumber, String lineSource,
                     int columnNumber) {
        super(name + ": " + message);
        this.name = name;
        this.sourceName = sourceName;
        this.lineNumber = lineNumber;
        this.lineSource = lineSource;
        this.columnNumber = columnNumber;
    }

    public String getName() {
        return name;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public String getLineSource() {
        return lineSource;
    }

    public int getColumnNumber() {
        return columnNumber;
    }

    public String toString() {
        return getMessage();
    }
}
