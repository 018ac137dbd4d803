// Stand-in for the debugger's transport layer: one stack frame as sent to the debug client.
package weblogic.debugging.comm;

import java.io.Serializable;

public class StackFrameInfo implements Serializable {
    private final String className;
    private final String fileName;
    private final String functionName;
    private final int lineNumber;
    private final int frameIndex;

    public StackFrameInfo(String className, String fileName, String functionName, int lineNumber,
                          int frameIndex) {
        this.className = className;
        this.fileName = fileName;
        this.functionName = functionName;
        this.lineNumber = lineNumber;
        this.frameIndex = frameIndex;
    }

    public String getClassName() {
        return className;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFunctionName() {
        return functionName;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public String toString() {
        return functionName + " (" + fileName + ":" + lineNumber + ")";
    }
}
