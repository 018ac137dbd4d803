package com.bea.wlw.runtime.jws.compiler;

/**
 * Holds the switch telling whether the compiler runs from the command line.
 */
public class NewCodeSwitch {

    /**
     * Static, so one setting applies to the whole JVM.
     */
    private static boolean _commandLine = false;

    public static void setCommandLine(boolean hack) {
        _commandLine = hack;
    }

    public static boolean isCommandLine() {
        return _commandLine;
    }

}
