package knex.scripting.javascript;

/**
 * DebugCommands lets a debugger client control the execution of a debuggable
 * script process which is about to run, running or stopped at a breakpoint.
 *
 * Each command is sent to the debug target through a DebugController.
 */
public class DebugCommands 
{
    DebugController _dbgCtrl = null;
    DebugHandler    _dbgHandler = null;
    
    /**
     * Instances come only from startDebug, which wires the controller and the handler together.
     */
    private DebugCommands() {}
    
    public static void startDebug(DebugListener dl)
    {
        // This instance is neither returned nor stored here. Callers get it only as the
        // dbgCommands argument that the handler passes to listener callbacks.
        DebugCommands dbgCommands = new DebugCommands();
            
        dbgCommands._dbgCtrl = new DebugController();
        // The DebugHandler constructor already starts its thread, so the handler is running before
        // the next line.
        dbgCommands._dbgHandler = new DebugHandler(dbgCommands._dbgCtrl, dl, dbgCommands);
        // The priority is set after the thread has already started.
        dbgCommands._dbgHandler.getThread().setPriority(Thread.NORM_PRIORITY);
    }
    
    public static void startDebug(DebugListener dl, int cltPort) 
    {
    }
    
    public void disconnect() { 
    }
    
    public void reset() {
    }
    
    /**
     * run() tells a suspended thread to resume and start running at normal speed until it hits
     * the next breakpoint.
    */
    public void run() {
        // Like every command here, it is dropped without notice if the controller has no socket
        // yet.
        _dbgCtrl.remoteDebugPut(DebugController.GO, null);
    }
    
    /**
     * stepIn() tells a suspended thread to resume, execute the next source line, and then
     * suspend again, stepping into function calls.
     */
    public void stepIn() {
        _dbgCtrl.remoteDebugPut(DebugController.STEP_IN, null);
    }
    
    /**
     * stepOver() tells a suspended thread to resume, execute the next source line, and then
     * suspend again, stepping over function calls.
     */
    public void stepOver() {
        _dbgCtrl.remoteDebugPut(DebugController.STEP_OVER, null);
    }
    
    /**
     * stepOut() tells a suspended thread to resume, return out of the current method and
     * suspend in the calling method.
    */
    public void stepOut() {
        _dbgCtrl.remoteDebugPut(DebugController.STEP_OUT, null);
    }
    
    /**
     * setBPWebMethodsEntry(bool,bool) switches the entry breakpoints for the VM and for
     * the script on or off.
     */
    public void setBPWebMethodsEntry(boolean fVMEntryOn, boolean fScriptEntryOn) {
        // The first character is the VM entry state and the second the script entry state, with
        // '1' meaning on. For example, VM on and script off gives "10".
        String states = null;
        if ( fVMEntryOn )
            states =  fScriptEntryOn ? "11" : "10";
        else
            states =  fScriptEntryOn ? "01" : "00";
        _dbgCtrl.remoteDebugPut(DebugController.BP_WEBSERVICE_ENTRY, states);
    }
    
    /**
     * setBreakpoint(string, int) sets one breakpoint.  The parameters
     * specify a source name and a line number.
     */
    public void setBreakpoint(String name, int lineNumber) {
        // The fields are joined with Field_Separator, and the line number is sent as decimal text
        // (42 becomes "42"). Neither value may contain Field_Separator or Request_Separator.
        String [] bpData = {name,String.valueOf(lineNumber)};
        _dbgCtrl.remoteDebugPutArray(DebugController.BREAK, bpData);
    }
       
    /**
     * setBPExpression(string, int, string) sets one conditional breakpoint.  The parameters
     * specify a source name, a line number and an expression which decides whether
     * the breakpoint suspends the thread.
     */
    public void setBPExpression(String name, int lineNumber, String expression) {
        String [] bpData = {name,String.valueOf(lineNumber),expression};
        _dbgCtrl.remoteDebugPutArray(DebugController.BREAK_EXPRESSION, bpData);
    }
        
    /**
     * clearBreakpoint(string, int) removes a breakpoint.  The parameters are the same as
     * in setBreakpoint(String, int).
     */
    public void clearBreakpoint(String name, int lineNumber) {
        String [] bpData = {name,String.valueOf(lineNumber)};
        _dbgCtrl.remoteDebugPutArray(DebugController.BP_CLEAR, bpData);
    }
        
    /**
     * setValue(String variable, String newValue) is the same as calling
     * setValue(0, variable, newValue) with a stack frame of 0.
     */
    public void setValue(String variable, String newValue) {
        // Frame 0 is the top stack frame.
        setValue(0, variable, newValue);
    }
    
    /**
     * setValue(int frame, String variable, String newValue) changes the value of a
     * variable in the given stack frame.
     */
    public void setValue(int frame, String variable, String newValue) {
        String[] vData = {String.valueOf(frame),variable,newValue};
        _dbgCtrl.remoteDebugPutArray(DebugController.SET_VALUE, vData);
    }
    
    /**
     * smartDebugging(boolean) turns the smart debugging feature on or off.
     */
    public void smartDebugging(boolean fOn) {
        _dbgCtrl.remoteDebugPut(DebugController.SMARTDEBUGGING, fOn ? "1" : "0");
    }
    
    /**
     * Ask the target to return the list of all breakpoints set for the process
     *
     */
    public void requestBreakpoints() {
        // An empty data string sends the command character followed directly by Request_Separator.
        _dbgCtrl.remoteDebugPut(DebugController.BP_LIST, "");
    }
    
    /**
     * evaluate() runs an expression in the context of the current stack frame.
     */
    public void evaluate(String expression) {
        // The expression travels as raw data, so it must not contain Request_Separator.
        _dbgCtrl.remoteDebugPut(DebugController.EVAL, expression);
    }
    
    /**
     * getValue(String) requests the value of a variable in the top stack frame.
     */
    public void getValue(String variable) {
        getValue(0, variable);
    }
    
    public void getValue(int frame, String variable) {
        String [] vData = {String.valueOf(frame),variable};
        _dbgCtrl.remoteDebugPutArray(DebugController.INSPECT, vData);
    }
    
    /**
     * requestStackFrames() requests a summary of all stack frames.
     */
    public void requestStackFrames() {
        _dbgCtrl.remoteDebugPut(DebugController.STACKFRAME_LIST, "");
    }
    
    /**
     * requestVisibleVariables() is the same as calling requestVisibleVariables(0).
     */
    public void requestVisibleVariables() {
        requestVisibleVariables(0);
    }
    
    /**
     * requestVisibleVariables(int) requests the visible symbols of the given frame.
     */
    public void requestVisibleVariables(int frame) {
        _dbgCtrl.remoteDebugPut(DebugController.STACKFRAME_VARIABLES, String.valueOf(frame));
    }
    
    /**
     * requestFields(int, String) requests the visible fields of an object variable
     * in the given frame.
     */
    public void requestFields(int frame, String variable) {
        String [] fData = {String.valueOf(frame),variable};
        _dbgCtrl.remoteDebugPutArray(DebugController.FIELDS, fData);
    }
    
    /**
     * decompileClass(String) requests the decompiled bytecode of the given class.
     */
    public void decompileClass(String className) {
        _dbgCtrl.remoteDebugPut(DebugController.DECOMPILE_CLASS, className);
    }
    
    public boolean isSuspended() {
        // This reads the handler's volatile flag. True means the handler has received a packet and
        // is now sending queued commands rather than reading.
        return _dbgHandler.isSuspended();
    }
}
