/*
 * A runtime exception that records a message together with a source file name, line and column.
 * The file name always comes from Context.getSourcePositionFromStack. The one-argument constructor
 * also takes the line from there and sets the column to 0, while the three-argument constructor
 * takes line and column from its caller.
 */
package knex.scripting.javascript;

public class EvaluatorException extends RuntimeException {
    
    public EvaluatorException(String detail) {
        super(detail);
        // The one-element array is an out parameter: getSourcePositionFromStack returns the file
        // name and can write the line into linep[0], which otherwise stays 0.
        int[] linep = { 0 };
        _errorSourceFilename = Context.getSourcePositionFromStack(linep);
        _errorLineNumber = linep[0];
        _errorColumnNumber = 0;
        _errorMessage = detail;
    }

    public EvaluatorException(int line, int column,
                              String msg) {
        super(msg);
        int[] linep = { 0 };
        _errorSourceFilename = Context.getSourcePositionFromStack(linep);
        _errorLineNumber = line;
        _errorColumnNumber = column;
        _errorMessage = msg;
    }

    public int getLineNumber() {
        return _errorLineNumber;
    } 

    public int getColumnNumber() { 
        return _errorColumnNumber; 
    } 

    public String getErrorMessage() { 
        return _errorMessage; 
    } 

    public String getFilename() { 
        return _errorSourceFilename; 
    } 

    Throwable _orgException;
    int _errorLineNumber;
    int _errorColumnNumber;
    String _errorMessage;
    String _errorSourceFilename;
}
