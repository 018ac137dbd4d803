package weblogic.debugging.packet;

/**
 * Debug packet sent from the server to the client when an exception occurs
 */
public class ExceptionPacket extends DebugPacket {
    /**
     * There is no getPriority override, so this packet goes out at the default MEDIUM_PRIORITY.
     */
    private int _lineNumber;
    private String _methodName;
    private String _fileName;
    private String _message;
    private String[] _stackFrames;

    /**
     * Initialize all the fields
     */
    public ExceptionPacket(int lineNumber, String methodName, String fileName, String message,
            String[] stackFrames) {
        _lineNumber = lineNumber;
        _methodName = methodName;
        _fileName = fileName;
        _message = message;
        // The array is held as passed, and getStackFrames returns that same instance. A null array
        // stays null.
        _stackFrames = stackFrames;
    }

    /**
     * @return the line on which the exception occurred
     */
    public int getLineNumber() {
        return _lineNumber;
    }

    /**
     * @return the name of the method in which the exception happened
     */
    public String getMethodName() {
        return _methodName;
    }

    /**
     * @return the name of the file in which the exception happened
     */
    public String getFileName() {
        return _fileName;
    }

    /**
     * @return the human-readable message describing the exception
     */
    public String getMessage() {
        return _message;
    }

    /**
     * @return the stack frames corresponding to this exception
     */
    public String[] getStackFrames() {
        return _stackFrames;
    }
}
