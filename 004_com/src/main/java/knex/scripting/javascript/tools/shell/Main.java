/*
 * Runs JavaScript from the command line or from standard input. When a remote server name is set,
 * it also acts as the engine's debugger and answers a remote debug client over a socket. exec sets
 * up a Context and the global scope. processOptions parses flags and may run scripts at once.
 * processSource either compiles through the Javelin path, or attaches the debugger and evaluates a
 * file or an interactive loop, ending with ProcessDone. While debugging, the engine reports each
 * compiled unit, kept for breakpoint lookup, and each stop, where handleBreakpointHit reports the
 * position and serves client requests until one resumes the script. The static global,
 * errorReporter, exitCode and processStdin are shared by every static entry point.
 */
package knex.scripting.javascript.tools.shell;

import DradaVik.XML;
import DradaVik.XMLAttribute;
import DradaVik.XMLList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PushbackReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Vector;

import knex.scripting.javascript.Context;
import knex.scripting.javascript.EcmaError;
import knex.scripting.javascript.EvaluatorException;
import knex.scripting.javascript.JavaScriptException;
import knex.scripting.javascript.NativeArray;
import knex.scripting.javascript.NativeCall;
import knex.scripting.javascript.NativeFunction;
import knex.scripting.javascript.NativeGlobal;
import knex.scripting.javascript.NativeJavaArray;
import knex.scripting.javascript.NativeJavaObject;
import knex.scripting.javascript.ScriptRuntime;
import knex.scripting.javascript.Scriptable;
import knex.scripting.javascript.ScriptableObject;
import knex.scripting.javascript.Undefined;
import knex.scripting.javascript.WrappedException;
import knex.scripting.javascript.debug.DebugFrame;
import knex.scripting.javascript.debug.DebuggableEngine;
import knex.scripting.javascript.debug.DebuggableScript;
import knex.scripting.javascript.debug.Debugger;
import knex.scripting.javascript.tools.ToolErrorReporter;

import weblogic.debugging.comm.DbgCtrlSocketException;
import weblogic.debugging.comm.SocketComm;
import weblogic.debugging.comm.SocketCommException;
import weblogic.debugging.comm.StackFrameInfo;
import weblogic.debugging.comm.TransportException;
import weblogic.debugging.packet.BreakpointHitPacket;
import weblogic.debugging.packet.ClearAllBreakpointsRequestPacket;
import weblogic.debugging.packet.ClearAllBreakpointsResponsePacket;
import weblogic.debugging.packet.ClearBreakpointRequestPacket;
import weblogic.debugging.packet.ClearBreakpointResponsePacket;
import weblogic.debugging.packet.DebugPacket;
import weblogic.debugging.packet.DisconnectReconnectPacket;
import weblogic.debugging.packet.DisconnectRequestPacket;
import weblogic.debugging.packet.DisconnectResponsePacket;
import weblogic.debugging.packet.DoneStartSetupPacket;
import weblogic.debugging.packet.GetFieldsRequestPacket;
import weblogic.debugging.packet.GetFieldsResponsePacket;
import weblogic.debugging.packet.GetStackFramesRequestPacket;
import weblogic.debugging.packet.GetStackFramesResponsePacket;
import weblogic.debugging.packet.GetValueRequestPacket;
import weblogic.debugging.packet.GetValueResponsePacket;
import weblogic.debugging.packet.GetVisibleVariablesRequestPacket;
import weblogic.debugging.packet.GetVisibleVariablesResponsePacket;
import weblogic.debugging.packet.GoRequestPacket;
import weblogic.debugging.packet.GoResponsePacket;
import weblogic.debugging.packet.ProcessDonePacket;
import weblogic.debugging.packet.SetBreakpointRequestPacket;
import weblogic.debugging.packet.SetBreakpointResponsePacket;
import weblogic.debugging.packet.SetSmartDebuggingRequestPacket;
import weblogic.debugging.packet.SetSmartDebuggingResponsePacket;
import weblogic.debugging.packet.SetValueRequestPacket;
import weblogic.debugging.packet.SetValueResponsePacket;
import weblogic.debugging.packet.SetupPacket;
import weblogic.debugging.packet.StepInPacket;
import weblogic.debugging.packet.StepOutPacket;
import weblogic.debugging.packet.StepOverPacket;
import weblogic.debugging.packet.server.ScriptRequestDonePacket;
import weblogic.debugging.packet.server.ScriptRequestStartPacket;
import weblogic.debugging.packet.server.ScriptRequestStopPacket;

/**
 * The shell program.
 *
 * Can execute scripts interactively or in batch mode at the command line.
 * An example of controlling the JavaScript engine.
 *
 */


public class Main implements Debugger {
    /**
     * Port on the remote server name where the debug client listens; both the constructor and
     * reconnectDebugger attach to it.
     */
    public static final int    DEBUG_PORT = 7120;
    /**
     * Fixed thread id sent in breakpoint-hit and stack-frame packets, because every script frame
     * is reported as part of one thread.
     */
    private static final long SCRIPT_THREAD_ID = -55555L;

    /*
     * Hook called before every logging check; currently does nothing.
     */
    private final static void forceLogging() {
    }
    
    /**
     * Writes a message at log level 1, tagged "shell.Main" and the caller's name, only when that
     * level is enabled, so disabled logging costs only the check.
     */
    private final static void log(String functionName, String msg) {
        forceLogging();

        if (Context.isLogging(1)) {
            Context.log(1, "shell.Main", functionName, msg);
        }
    }

    /**
     * Logs an exception at level 1, only when that level is enabled; the exception is not
     * rethrown.
     */
    private final static void log(Exception e) {
        forceLogging();

        if (Context.isLogging(1)) {
            Context.log(1, e);
        }
    }

    /**
     * When level-1 logging is on, prints the current call stack to standard output between banner
     * lines, by throwing and catching a throwaway exception; nothing escapes the method.
     */
    private final static void logPosition() {
        forceLogging();

        if (Context.isLogging(1)) {
            try {
                throw new Exception();
            } catch (Exception e) {
                System.out.println("=============== Logging Position ===============");
                System.out.println("");
        
                e.printStackTrace();

                System.out.println("");
                System.out.println("============= End Logging Position =============");
            }
        }
    }

    private final static boolean isLogging() {
        return Context.isLogging(1);
    }

    /**
     * Lazily opens the channel to a proxy on localhost port 7845; while a channel is held, further
     * calls do nothing. Attach failures propagate to the caller as SocketCommException.
     */
    public void AssureServerTransport() throws SocketCommException {
        if (_serverTransport == null) {
            _serverTransport = new SocketComm();
            log("AssureServerTransport", "Attaching to Proxy");
            _serverTransport.attach("localhost", 7845);
            log("AssureServerTransport", "Attached");
        }
    }

    /**
     * Closes and forgets the proxy channel; does nothing when none is open, so repeated calls are
     * harmless.
     */
    public void CloseServerTransport() throws SocketCommException {
        if (_serverTransport != null) {
            _serverTransport.close();
            _serverTransport = null;
        }
    }

    /**
     * Asks the proxy to start (fStart true) or stop routing a script to this debugger, opening the
     * proxy channel first if needed. It then reads packets, discarding all others, until a
     * ScriptRequestDonePacket arrives, and finally closes the channel, so each call is a full
     * open-send-wait-close cycle.
     */
    public void RequestScriptToDebug(boolean fStart) throws TransportException {
        AssureServerTransport();            
        if (fStart) {
            _serverTransport.sendPacket(new ScriptRequestStartPacket());
        } else {
            _serverTransport.sendPacket(new ScriptRequestStopPacket());
        }

        // BUGBUG add timeout logic
        DebugPacket response;
        // No time limit: this blocks until the done packet arrives or getPacket throws.
        do {
            response = _serverTransport.getPacket();
        } while (!(response instanceof ScriptRequestDonePacket));

        CloseServerTransport();
    }

    /**
     * Connects to the remote client: in JDI-proxy mode it first asks the proxy to start and pauses
     * 500 ms, then attaches to the remote server on DEBUG_PORT. Any failure is logged, both
     * channels are closed and set to null, and construction still completes. A null _transport
     * later makes every stop resume without reporting.
     */
    public Main(Context cx) {
        logPosition();
        _firstRemoteConnect = false;
        // Starts true; handleBreakpointHit clears it on a step-in.
        _breakFlag = true;
        // While true, handleExceptionThrown asks the context to stop at the next line after a
        // script exception.
        _breakOnExceptions = true;
        
        try { 
            if (cx.getJDIProxy()) {   
               log("constructor", "Calling RequestScriptToDebug");
               RequestScriptToDebug(true);
                
                try {
                // give the proxy a moment before connecting
                final Object timer = new Object();
                // wait needs the monitor held; nothing notifies this private object, so this
                // simply pauses for up to 500 ms.
                synchronized(timer) {
                    timer.wait(500);
                }
                } catch (Exception e) {
                    log(e);
                }            
            }
            
            _transport = new SocketComm();
            log("constructor", "Attaching to "+ cx.getRemoteServerName());
            _transport.attach(cx.getRemoteServerName(), DEBUG_PORT);
            log("constructor", "Attached");

        } catch (Exception e) {
            log(e);

            if (_transport != null) {
                _transport.close();
                _transport = null;
            }

            if (_serverTransport != null) {
                _serverTransport.close();
                _serverTransport = null;
            }
        }
    }

    /**
     * Repeats the constructor's proxy handshake and attach, for use after disconnectDebugger.
     * Unlike the constructor it contacts the proxy regardless of JDI-proxy mode, and on failure
     * only _transport is cleared.
     */
    public void reconnectDebugger(Context cx) {
        log("reconnectDebugger", "Entering reconnectDebugger");
	    try {
	        RequestScriptToDebug(true);
                
                try {
		          final Object timer = new Object();
		          synchronized(timer) {
		             timer.wait(500);
		          }
		        }
                catch (Exception e) {
		            log(e);
		        } 
              
	        _transport = new SocketComm();
	        log("reconnectDebugger", "Attaching to "+ cx.getRemoteServerName());
	        _transport.attach(cx.getRemoteServerName(), DEBUG_PORT);
	        log("reconnectDebugger", "Attached");               
	    } catch (Exception e) {
	        log(e);
    	     _transport = null;
	    }
    }

    /**
     * Sends the client a DisconnectReconnectPacket, closes the debug socket, then asks the proxy
     * to stop. Each step closes its own channel in a finally block, so both channels end up closed
     * and null even when sending fails.
     */
    public void disconnectDebugger() {
        log("disconnectDebugger", "Entering disconnectDebugger");
        logPosition();

        if (_transport != null) {
            try {
                log("disconnectDebugger", "Sending DisconnectReconnectPacket");
                // A send failure is ignored because the socket is closed in the finally block
                // either way.
                _transport.sendPacket(new DisconnectReconnectPacket());
            } catch (TransportException e) {
                // ignore
            } finally {
                _transport.close();
                _transport = null;
            }
        }

        try {
            log("disconnectDebugger", "RequestScriptToDebug");
            RequestScriptToDebug(false);
        } catch (TransportException te) {
            log(te);
        } finally {
            if (_serverTransport != null) {
                _serverTransport.close();
                _serverTransport = null;
            }    
        }
    }

    /**
     * Holds the text of the last top-level script compiled; handleCompilationDone sets it.
     */
    public void setSource(String src) {
        _source = src;
    }

    public String getSource() {
       return _source;
    }

    /**
     * Whether the setup handshake has been sent on this connection. handleBreakpointHit sends a
     * SetupPacket on the first stop and sets this; handleCompilationDone clears it for each new
     * top-level script.
     */
    public boolean _firstRemoteConnect = false;
    
    /**
     * Set in exec before options are parsed; processOptions uses it for the -w flag.
     */
    protected static ToolErrorReporter errorReporter;
    /**
     * The shell's global scope, also the owner of the in, out and err streams; set in exec, so the
     * static helpers rely on exec having run.
     */
    protected static Global global;

    /**
     * Ends a debug session after the script finishes. It sends ProcessDonePacket, plus
     * DisconnectReconnectPacket in JDI-proxy mode, and closes the debug socket. In proxy mode it
     * then pauses 500 ms and asks the proxy to stop. Finally it drops the compiled units and
     * removes the debugger from the context.
     */
    public void ProcessDone(Context cx) {
        log("ProcessDone", "Entering PROCESS_DONE");

        if (_transport != null) {
            try {
                log("ProcessDone", "Sending ProcessDonePacket");

                _transport.sendPacket(new ProcessDonePacket());

                if (cx.getJDIProxy()) {
                    log("ProcessDone", "Sending DisconnectReconnectPacket");

                    _transport.sendPacket(new DisconnectReconnectPacket());
                }

            } catch (TransportException e) {
                log(e);
                
            } finally {
                // The socket is closed and forgotten whether or not the sends succeeded.
                _transport.close();
                _transport = null;
            }
        }

        if (cx.getJDIProxy()) {
            try {
                // give the proxy a moment before connecting
                final Object timer = new Object();
                synchronized(timer) {
                    timer.wait(500);
                }
            }
            catch (Exception e) {
                log(e);
            }

            try {
                RequestScriptToDebug(false);
            } catch (TransportException te) {
                log(te);
            } finally {
                try {
                    CloseServerTransport();
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        // With the units dropped, setBP finds nothing until new compilation units are reported.
        if (_compilationUnits != null)
            this._compilationUnits = null;
		
        log("ProcessDone", "clearDebugger");    
		
        cx.clearDebugger();
    }

    /**
     * Records each script or function the engine compiles, creating the list on first use; setBP
     * and clearBP search it by source name.
     */
    void addCompilationUnit(DebuggableScript unit) {
        if (_compilationUnits == null) {
            _compilationUnits = new Vector();
        }
        _compilationUnits.add(unit);
    }

    /**
     * Finds a breakpoint by id and also removes it from the table, so a second call with the same
     * id returns null. Returns null when the table was never created.
     */
    BPInfo findBP(int bpID) {
        if (_bpTable != null) {
            int sz = _bpTable.size();
            for (int i = 0; i < sz; i++) {
                BPInfo bpi = (BPInfo) _bpTable.get(i);
                if (bpi.getBPID() == bpID) {
                     _bpTable.remove(i);
                     return bpi;
                }
            }
        }
        return null;
    }
    
    /**
     * Places a breakpoint in a compiled unit whose source name, after turning '\\' and '/' into
     * '.', ends with srcFile ignoring case, and whose line table holds lineToBP. For example, unit
     * "scripts/a.jsx" becomes "scripts.a.jsx" and matches "a.jsx". The first unit where
     * placeBreakpoint succeeds records a BPInfo under bpID and returns true; otherwise it returns
     * false.
     */
    boolean setBP(String srcFile, int lineToBP, int bpID) {
        log("setBP", "Entering setBP");
        log("setBP", "_compilationUnits == null : "+((_compilationUnits == null) ? "true" : "false"));

        if (_compilationUnits != null) {
            log("setBP", "_compilationUnits.size() = "+_compilationUnits.size());

            for (int i = 0; i < _compilationUnits.size(); i++) {
                DebuggableScript ds = (DebuggableScript) _compilationUnits.get(i); 
                if (ds.getSourceName() != null) {
                    // Turning both separators into dots lets a client name match paths written
                    // with either separator.
                    String scriptSrcFile = ds.getSourceName().replace('\\', '.');
                    scriptSrcFile = scriptSrcFile.replace('/', '.');
                    log("setBP", "scriptSrcFile = "+scriptSrcFile.toLowerCase());
                    log("setBP", "srcFile = "+srcFile.toLowerCase());

                    if (scriptSrcFile.toLowerCase().endsWith(srcFile.toLowerCase())) {
                        log("setBP", "calling ds.getLineNumbers");
                        Enumeration lineNumbers = ds.getLineNumbers();
                        log("setBP", "ds.getLineNumbers enum = "+lineNumbers);

                        // A null enumeration is treated as a unit with no breakable lines.
                        while (lineNumbers != null && lineNumbers.hasMoreElements()) {
                            final Number line = (Number) lineNumbers.nextElement();
                            log("setBP", "Valid BP line: "+line.toString());

                            if (line.intValue() == lineToBP) {
                                boolean retVal = ds.placeBreakpoint(lineToBP);

                                if (retVal) {
                                    BPInfo bpInfo = new BPInfo(srcFile, lineToBP, bpID);
                                    if (_bpTable == null) {
                                        _bpTable = new Vector();
                                    }
                                    log("setBP", "bpInfo.name = "+bpInfo.getName());
                                    log("setBP", "bpInfo.line = "+bpInfo.getLineNumber());
                                    log("setBP", "bpInfo.id = "+bpInfo.getBPID());
                                    _bpTable.add(bpInfo);
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }    
        return false;
    }

    /**
     * Clears by id. findBP removes the entry from _bpTable first, so it leaves the table even if
     * removing it from the script then fails.
     */
    boolean clearBP(int bpID) {
        BPInfo bpi = findBP(bpID);
        if (bpi != null)
            return clearBP(bpi);
        return false;
    }

    /**
     * Empties the table one entry at a time and clears each in its script. Returns true only if
     * every removal succeeded, and true when there was nothing to clear.
     */
    public boolean clearAllBPs() {
        boolean fClearAll = true;
        if (_bpTable != null) {
            while (_bpTable.size() > 0) {
                BPInfo bpi = (BPInfo) _bpTable.remove(0);
                fClearAll &= clearBP(bpi);
            }
        }
        return fClearAll;
    }
    
    /**
     * Removes the breakpoint from the first unit whose normalized source name ends with the stored
     * name and whose line table holds the stored line, returning the engine's result, or false if
     * none matches. Expects _compilationUnits to be non-null.
     */
    boolean clearBP(BPInfo bpi) {
        for (int i = 0; i < _compilationUnits.size(); i++) {
            DebuggableScript ds = (DebuggableScript) _compilationUnits.get(i);
            if (ds != null && ds.getSourceName() != null) {
                String scriptSrcFile = ds.getSourceName().replace('\\', '.');
                scriptSrcFile = scriptSrcFile.replace('/', '.');
                if (scriptSrcFile.toLowerCase().endsWith(bpi.getName().toLowerCase())) {
                    final Enumeration lineNumbers = ds.getLineNumbers();
                    while (lineNumbers.hasMoreElements()) {
                        final int line = ((Number) lineNumbers.nextElement()).intValue();
                        if (line == bpi.getLineNumber()) {
                            return ds.removeBreakpoint(line);
                        }
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Engine callback after each compile. A top-level script, not a function, replaces the stored
     * source and resets the handshake flag. Every unit, script or function, joins the breakpoint
     * search list.
     */
    public void handleCompilationDone(Context cx, DebuggableScript fnOrScript, 
                                      StringBuffer source) {
        if (!fnOrScript.isFunction()) {
            setSource(source.toString());
            _firstRemoteConnect = false;
        }
        log("handleCompilationDone", "=== Start Compilation unit ===");
        log("handleCompilationDone", source.toString());
        log("handleCompilationDone", "=== End Compilation unit ===");

        addCompilationUnit(fnOrScript);
    }
    
    /**
     * Evaluates expr in the top frame's variable scope and returns the raw result. Debugging is
     * switched off during evaluation, so it cannot hit breakpoints or re-enter this debugger.
     * Undefined becomes "", a thrown exception becomes its message, and a null context gives the
     * string "undefined". getVariable uses this for inspection.
     */
    Object rawEval(Context cx, String expr) {
        Object result = null;

        if (cx == null) {
           return "undefined";
        }
           
        final DebuggableEngine engine = cx.getDebuggableEngine();
        
        final int frameIndex = 0;

        final ContextHelper helper = new ContextHelper();
        helper.attach(cx);

        final Debugger oldDebugger = engine.getDebugger();
        // Detach the debugger and stop next-line breaking before evaluating; the saved values are
        // put back below.
        engine.setDebugger(null);
        cx.setGeneratingDebug(false);
        cx.setOptimizationLevel(-1);
        final boolean breakNextLine = engine.getBreakNextLine();
        engine.setBreakNextLine(false);  

        try {
            Scriptable scope = engine.getFrame(frameIndex).getVariableObject();
                    
            log("rawEval", "expression = "+expr);
            log("rawEval", "scope = "+scope.getClass().getName());

            // Inside a function the scope is a NativeCall activation. evalSpecial then runs the
            // text as an eval using that call's this object, so locals and this resolve; any other
            // scope is evaluated directly.
            if (scope instanceof NativeCall) {     
                log("rawEval", "Calling NativeGlobal.evalSpecial");
                     
                NativeCall call = (NativeCall) scope;         
                result = NativeGlobal.evalSpecial(cx, call,
                                                  call.getThisObj(),
                                                  new Object[] { (Object)expr },
                                                  "", 1);
            }
            else {
                log("rawEval", "calling evaluateString");        
                result = cx.evaluateString(scope, expr, "", 0, null);
            }

            if (result == Undefined.instanceObject()) {
               result = ""; 
            }

        } catch (Exception exc) {
            log(exc);
            result = exc.getMessage(); 
        }

        // The debugger is reattached as this object, and only when one was attached before the
        // call; the next-line flag is restored either way.
        if (oldDebugger != null) {
            engine.setDebugger(this);
            cx.setGeneratingDebug(true);
        }
            
        engine.setBreakNextLine(breakNextLine);  
        cx.setOptimizationLevel(-1);
        helper.reset();
        
        return result;
    }

    /**
     * Evaluates expr with the Javelin compiler in the top frame's scope, with the debugger
     * detached as in rawEval, and returns the result as a string. The first compile error becomes
     * a JavaScriptException naming description, line and column. Any exception is only logged, and
     * the reply is then the string form of result as it stood. A null result or string gives
     * "null". Used to apply SetValue requests.
     */
    String eval(Context cx, String expr) {   
    
        Object result = "";
        String resultString;

        try {
            final DebuggableEngine engine = cx.getDebuggableEngine();
            
            final ContextHelper helper = new ContextHelper();
            helper.attach(cx);
    
            final Debugger oldDebugger = engine.getDebugger();
            engine.setDebugger(null);
            cx.setGeneratingDebug(false);
            cx.setOptimizationLevel(-1);
            final boolean breakNextLine = engine.getBreakNextLine();
            engine.setBreakNextLine(false);  
    
            Scriptable scope = engine.getFrame(0).getVariableObject();
            
            try {
                // The finally block restores debugger and break state even when evaluation throws,
                // but only if a debugger was attached before.
                result = cx.javelinEvaluate(scope, expr, null);
            } finally {
                if (oldDebugger != null) {
                    engine.setDebugger(oldDebugger);            
                    cx.setGeneratingDebug(true);
                    engine.setBreakNextLine(breakNextLine);
                }
                
                cx.setOptimizationLevel(-1);
                helper.reset();
            }
            
            // Compile errors come from a static getter read after evaluation; only the first one
            // is reported.
            Context.CompileErrors[] compErrors = Context.getJavelinErrors();

            if(compErrors.length > 0) {
                StringBuffer value = new StringBuffer();
                value.append( "eval compilation error: ");
                value.append(compErrors[0].getErrorDescription());
                value.append(" at line "); 
                value.append(compErrors[0].getErrorLine());
                value.append(" column ");
                value.append(compErrors[0].getErrorColumn());
                throw new JavaScriptException(value.toString(), new EvaluatorException(compErrors[0].getErrorLine(), compErrors[0].getErrorColumn(), 
                                                                                       new StringBuffer().append( "eval compilation error: ").append(compErrors[0].getErrorDescription()).toString()));
            }
            
            resultString = ScriptRuntime.toString(result);
            
        } catch (Exception exc) {
            log(exc);
            resultString = result.toString(); 
        }
        if(result == null || resultString == null)
            resultString = "null";
        return resultString;    
    }

    /**
     * A placed breakpoint as the client named it: source name, line and client-assigned id. It is
     * kept so the breakpoint can later be found by id and removed from its script.
     */
    class BPInfo {
        private String _name;
        private int    _lineNumber;
        private int    _bpID;
        
        public BPInfo(String name, int lineNumber, int bpID) {
            _name = name;
            _lineNumber = lineNumber;
            _bpID = bpID;
        }

        public String getName() {
            return _name;
        }

        public int getLineNumber() {
            return _lineNumber;
        }

        public int getBPID() {
            return _bpID;
        }
    }

    /**
     * Pair of a display path and a dotted class-like name for one source file, sent to the client
     * in breakpoint-hit packets.
     */
    class FileAndClass {
        public String fileName;
        public String className;
        
        public FileAndClass(String fN, String cN) {
            fileName = fN;
            className = cN;
        }
    }

    /**
     * Builds the names reported when a breakpoint is hit. With a usable parent, "scripts/app.js"
     * gives fileName "scripts" plus separator plus "app.js" and className "scripts.app"; the ".js"
     * suffix is dropped ignoring case. Otherwise only the bare name and its suffix-less form are
     * used.
     */
    private FileAndClass computeFileName(File f)
    {
        String fN = f.getParent();
        String cN = f.getParent();

        // When the parent is only a drive name (e.g. "F:"), the debugger
        // cannot use it, so return only the file name in that case.
        if( (fN != null) && (fN.indexOf(":") <= 0) ) {
            fN += File.separator + f.getName();
            cN += "." + ((f.getName().toUpperCase().endsWith(".JS")) ? 
                         (f.getName().substring(0, f.getName().length() - 3)) : 
                         (f.getName()));
        } 
        else {
            fN = f.getName();
            cN = (f.getName().toUpperCase().endsWith(".JS")) ? 
                 (f.getName().substring(0, f.getName().length() - 3)) : 
                 (f.getName());
        }
        return new FileAndClass( fN, cN );
    }

    /**
     * Describes each engine frame, index 0 first, as a StackFrameInfo. Each entry holds the
     * function name ("<global>" for top-level code), a class name and ".jsx" file name derived
     * from the frame's source name, the current line and the frame index.
     */
    private StackFrameInfo[] getStackFrameList(Context cx) {
        StackFrameInfo[] frameList;
        final DebuggableEngine engine = cx.getDebuggableEngine();
        final int frameCount = engine.getFrameCount();

        //GetFrameList from stack
        frameList = new StackFrameInfo[frameCount]; 

       
        for (int i=0; i < frameCount; i++) { 

            final DebugFrame df = engine.getFrame(i);

            final DebuggableScript ds = df.getScript();
            String functionName;

            if (ds.isFunction()) {
                final NativeFunction func = (NativeFunction) ds.getScriptable();
                functionName = func.getFunctionName();
            } 
            else {
                functionName = "<global>";
            }
            
            String className;
            String fileName = df.getSourceName();
                
            // frames are always reported with a .jsx file name
            int dotIdx = fileName.indexOf(".");
                       
            // Without a dot, "app" gives class "app" and file "app.jsx". With ".jsx",
            // "lib.util.jsx" gives class "lib.util" and file "lib/util.jsx". Any other dotted name
            // keeps itself as class and gets ".jsx" appended, so "a.js" becomes "a.js.jsx".
            if ( dotIdx == -1 ) {
                className = fileName;fileName = fileName + ".jsx";
            } else {        
                dotIdx = fileName.lastIndexOf(".jsx");
                
                if( dotIdx != -1 ) {
                    className = fileName.substring(0, dotIdx);
                    fileName = className.replace('.','/') + fileName.substring(dotIdx); 
                } else {
                    className = fileName;
                    fileName = fileName + ".jsx";
                }
            }
            
            frameList[i] = new StackFrameInfo(className, 
                                              fileName, 
                                              functionName, 
                                              df.getLineNumber(), i);
        }
        return frameList;
    }
 
    public void handleBreakpointHit(Context cx) {
        try {
            DebuggableEngine engine = cx.getDebuggableEngine();

            if (_transport == null) {
               engine = cx.getDebuggableEngine();
               engine.setBreakNextLine(false);         
               return;
            }

            final DebuggableScript dbgScript = engine.getFrame(0).getScript();
            
            log("handleBreakpointHit", "line # = "+engine.getFrame(0).getLineNumber());

            // With the JWS transform, only stop inside functions
            if (cx.getJWSTransform() && !dbgScript.isFunction()) {
                return;
            } 
           
            if(engine.getFrame(0).getLineNumber() == 0)
                return;

            // True during the initial handshake; it lets a breakpoint placed on the current line
            // make the script stop right there once setup ends.
            boolean fInAboutToStart = false;
            if (!_firstRemoteConnect) {
                log("handleBreakpointHit", "Sending SetupPacket");            

                _transport.sendPacket(new SetupPacket());
                _firstRemoteConnect = true;
                fInAboutToStart = true;
            } else {
                // After step over (4) or step out (3), a deeper stop that is not a real breakpoint
                // is passed over, with next-line breaking kept on. E.g. step over at depth 2
                // records 2, so stops at depth 3 are skipped and the next one at depth 2 or less
                // is reported.
                if ((_nextCommandToPut == 4 || _nextCommandToPut == 3) &&  /* Step Over or OUt */
                    !cx.getBPHit() &&
                    engine.getFrameCount() > _stopAtFrameDepth) { // ignore all other BPs in called functions
                    cx.getDebuggableEngine().setBreakNextLine(true);
                    return;
                }
                log("handleBreakpointHit", "_nextCommandToPut = "+_nextCommandToPut);            

                // A stop is reported after step in (2), step out, step over or go (-1); any other
                // command value is only logged.
                if ( (_nextCommandToPut >= 2) && (_nextCommandToPut <= 4) ||
                     (_nextCommandToPut == -1) ) {
                    DebugFrame df = engine.getFrame(0);
                    int lineNumber = df.getLineNumber(); 

                    log("handleBreakpointHit", "BreakHit in sourceName = "+engine.getFrame(0).getSourceName());

                    FileAndClass fileAndClass = computeFileName(new File(engine.getFrame(0).getSourceName()));

                    String fN = fileAndClass.fileName;
                    String cN = fileAndClass.className;
                    log("handleBreakpointHit", 
		                        "BREAK_HIT file = "+ fN + " -  class: " + cN  + " @ line #: " + lineNumber);
                    log("handleBreakpointHit", "_transport: "+_transport);

                    _transport.sendPacket(
                        new BreakpointHitPacket(
                             lineNumber,   // line #
                             cN,   // class 
                             fN,   // source
                             -1,           // instance#
                             null,         // thread name
                             SCRIPT_THREAD_ID,   // thread ID
                             false         // Is this part of watch output?
                                          )
                                          );
                } else {
                    DebugFrame df = engine.getFrame(0);
                    log("handleBreakpointHit", "UNDONE _dbgCtrl.remoteDebugPut("+_nextCommandToPut+", "+df.getLineNumber()+")");
                }
            }

            // Set when setup places a breakpoint on the current line, so that setup-done stops
            // there instead of running on.
            boolean fStayInGetLoop = true;
            boolean fStopAtFirstLine = false;

            while (fStayInGetLoop) {
                DebugPacket packet = null;

                try {
                    packet = _transport.getPacket();
                    log("handleBreakpointHit", "Got Debug packet = "+packet);

                } catch (DbgCtrlSocketException e) {
                    // If reading fails the connection is dropped and the loop ends; later stops
                    // then return at once because _transport is null.
                    log(e);
                    // close transport, and leave getPacket loop
                    _transport.close();
                    _transport = null;
                    fStayInGetLoop = false;
                    continue;
                }

                // Cleared before dispatch; each branch that needs the engine fetches it again.
                engine = null;

                if (packet instanceof StepInPacket) {                    
                    log("handleBreakpointHit", "StepInPacket");
                    // Step in breaks on the very next line anywhere, including inside called
                    // functions; no response packet is sent.
                    _breakFlag = false;
                    cx.getDebuggableEngine().setBreakNextLine(true);
                       
		            _nextCommandToPut = 2; 
                    fStayInGetLoop = false;
                } else if (packet instanceof StepOutPacket) {
                    log("handleBreakpointHit", "StepOutPacket");
                    engine = cx.getDebuggableEngine();    
                    cx.getDebuggableEngine().setBreakNextLine(true);
                    // Step out stops only once the stack is at least one frame shallower than now.
                    _stopAtFrameDepth = engine.getFrameCount() - 1;
                    _nextCommandToPut = 3;
                    fStayInGetLoop = false;
                } else if (packet instanceof StepOverPacket) {
                    log("handleBreakpointHit", "StepOverPacket");
                    engine = cx.getDebuggableEngine();            
                    cx.getDebuggableEngine().setBreakNextLine(true);
                    // Step over stops only at the current depth or above, passing over lines in
                    // called functions.
                    _stopAtFrameDepth = engine.getFrameCount();
                    _nextCommandToPut = 4;
                    fStayInGetLoop = false;
                } else if (packet instanceof GoRequestPacket) {
                    // Go resumes with no next-line break, so only placed breakpoints stop the
                    // script again; the go is acknowledged.
                    engine = cx.getDebuggableEngine();
                    engine.setBreakNextLine(false);         

                    _transport.sendPacket(new GoResponsePacket());

                    _nextCommandToPut = -1;
                    fStayInGetLoop = false;
                } else if (packet instanceof DoneStartSetupPacket) {
                    // End of setup. If a breakpoint was placed on the current line, the recursive
                    // call reports this stop and serves a new request loop, since
                    // _firstRemoteConnect is now set; otherwise the script runs on.
                    log("handleBreakpointHit", "Received DoneStartSetupPacket");
                    engine = cx.getDebuggableEngine();
                    _nextCommandToPut = -1;
                    fStayInGetLoop = false;
                    fInAboutToStart = false;

                    if (fStopAtFirstLine) {
                        handleBreakpointHit(cx);
                    } else {
                        engine.setBreakNextLine(false);         
                    }

                } else if (packet instanceof SetBreakpointRequestPacket) {
                    String name = ((SetBreakpointRequestPacket) packet).getName();        
                    int lineNumber = ((SetBreakpointRequestPacket) packet).getLineNumber();        
                    int bpID = ((SetBreakpointRequestPacket) packet).getId();        
                    engine = cx.getDebuggableEngine();           

                    log("handleBreakpointHit", "SetBreakpointRequestPacket BREAK class: "+name+" @ line "+lineNumber);

                    // Only names ending in ".jsx" are placed, but every request is answered with a
                    // response echoing name and line, whether placement worked or not; failures
                    // are only logged.
                    if (name.toLowerCase().endsWith(".jsx")) {
                        if (!setBP(name, lineNumber, bpID)) {
                            log("handleBreakpointHit", 
                                               "WARNING: Breakpoint not set for "+name+" @ line "+lineNumber+".");
                        }
                        else if ( (fInAboutToStart) && (engine.getFrame(0).getLineNumber() == lineNumber) )      {
                            fStopAtFirstLine = true;
                        }
                    }

                    _transport.sendPacket(new SetBreakpointResponsePacket(name, lineNumber, 
                                                                          lineNumber, "0", -1));
                    fStayInGetLoop = true;
                } else if (packet instanceof ClearBreakpointRequestPacket) {
                    int bpID = ((ClearBreakpointRequestPacket) packet).getId();
                    engine = cx.getDebuggableEngine();   

                    // The response is sent even when no tracked breakpoint had this id.
                    if (!clearBP(bpID)) {
                        log("handleBreakpointHit", "WARNING: Breakpoint not cleared for bpID = "+bpID);
                    }

                    _transport.sendPacket(new ClearBreakpointResponsePacket());
                    fStayInGetLoop = true;
                } else if (packet instanceof GetValueRequestPacket) {
                    // Evaluates a variable path in the requested frame through getVariable.
                    // Replies with a display value, whether the value can be expanded (not
                    // primitive), and an array length or -1.
                    engine = cx.getDebuggableEngine();
                    int arrayLength = -1;

                    final int frameIndex = 
                        ((GetValueRequestPacket) packet).getFrame();
                    final String variableName = 
                        ((GetValueRequestPacket) packet).getVariable();

                    log("handleBreakpointHit", "GetValueRequestPacket frameIndex = "+frameIndex + " , variableName = "+variableName);

                    final Scriptable fVars = 
                        engine.getFrame(frameIndex).getVariableObject();
                    final VariableObject vo = getVariable(cx, fVars, variableName);
                    
                    String value = null;
                    // Strings, including wrapped Java strings, are shown in quotes; other wrapped
                    // Java objects that are not primitive classes show as class name '@' hash code
                    // and are marked expandable.
                    if (vo._rawValue instanceof String) {
                        value = "\"" + vo._value + "\""; 
                    }
                    else if (vo._rawValue instanceof NativeJavaObject) 
                    {
						NativeJavaObject	njo	= (NativeJavaObject) vo._rawValue;
                        if(njo.unwrap() instanceof String)
                        {
                            value = "\"" + njo.unwrap().toString() + "\"";   
                        }
                        else
                        {
                            if ( !njo.unwrap().getClass().isPrimitive() ) 
                            {
                               vo._primitive = false;
                               value = njo.unwrap().getClass().getName() + 
                                        '@' +
                                        njo.unwrap().hashCode();
                            }
                            else
                            {
                                value = njo.unwrap().toString();
                            }
                        }
                    }
                    else {
                        value = vo._value;
                    }
                    
                    // determine the array length, if any
                    if ( vo._rawValue instanceof NativeArray ) {
                        // it may be an array of XML
                        NativeArray na = (NativeArray) vo._rawValue;
						// A script array's length is reported unless the path ends in
						// "#attributes", where the array lists XML attributes instead of indexed
						// elements.
						if ( !variableName.endsWith("#attributes") ) {
							arrayLength = (int) na.jsGet_length();
						}
					} else if ( vo._rawValue instanceof NativeJavaArray ) {
                        NativeJavaArray na = (NativeJavaArray) vo._rawValue;
						// A Java array's length comes from its "length" property.
						Integer length = (Integer) na.get("length", null);
						arrayLength = (int) length;
					} else if (value.startsWith("[")) {
						// try to get length
						try {
							// Other values shown as "[n]", such as XML lists from getVariable,
							// have n parsed back out: "[3]" gives 3, while "[abc]" gives -1.
							arrayLength = Integer.parseInt
							                  (value.substring
										        (1, 
												 value.length()-1));
						} catch (NumberFormatException nfe) {
							arrayLength = -1;
						}
					}


					log("handleBreakpointHit", "GetValue value = "+value);
					
                    _transport.sendPacket(new GetValueResponsePacket(
                                                  variableName, // actual name
                                                  value, 
                                                  "Script value", 
                                                  !vo._primitive, 
                                                  true,
						                          arrayLength
                                                                     ));
                    
                } else if (packet instanceof GetFieldsRequestPacket) {
                    // Lists the child names of a variable path in the requested frame, as computed
                    // by getFields, and sends them back with the path.
                    engine = cx.getDebuggableEngine();
                    String[] outFlds = null; 
                    
                    final int frameIndex = 
                        ((GetFieldsRequestPacket) packet).getFrame();
                    final String variableName = 
                        ((GetFieldsRequestPacket) packet).getVariable();

                    log("handleBreakpointHit", "GetFieldsRequestPacket variableName = "+variableName);

                    Scriptable scope = 
                        engine.getFrame(frameIndex).getVariableObject();

                    final String[] flds = getFields(cx, scope, variableName);

                    if (isLogging()) {
                        log("handleBreakpointHit", "GetFieldsResponsePacket");

                        for (int i = 0; i < flds.length; i++) {
                            log("handleBreakpointHit", "  flds = "+flds[i]);
                        }
                    }
                
                    _transport.sendPacket(new GetFieldsResponsePacket(
                                                  // actual name
                                                  variableName, 
                                                  flds,
                                                  null
                                                                     ));
                } else if ( packet instanceof SetValueRequestPacket ) {
                    // Assigns a value by evaluating "lValue = rValue" in a frame after rewriting
                    // XML marker paths, then replies with the string result of that evaluation.
                    final int frameIndex = 
                        ((SetValueRequestPacket) packet).getFrame();
                    final String variableName = 
                        ((SetValueRequestPacket) packet).getVariable();
                    final String newValue = 
                        ((SetValueRequestPacket) packet).getNewValue();

					String lValue = variableName;
					String rValue = newValue;
					boolean fValue = false;
				    boolean fAttribute = false;

					// This will happen to be the case when we're setting
					// some XML's value. We should detect this case and 
					// assume <code>innerXML()</code> should be used to
					// set the value, rather than the "=" operator.
					if (lValue.endsWith(".#value")) {
						// E.g. "doc.name.#value" set to abc gives lValue "doc.name" and rValue
						// "\"abc\""; a value that already starts with a quote is left as is.
						fValue = true;
						lValue = lValue.substring(0, 
							                      lValue.length()
												  -
							                      ".#value".length());

						if (!rValue.startsWith("\"")) {
							rValue = "\"" + rValue + "\"";
						}
						
					} else if (lValue.indexOf("#attributes.") >= 0) {
						// Only the text after "#attributes." is kept as the target, so
						// "p.#attributes.q" assigns to "q"; the value is quoted unless it already
						// starts with a quote.
						fAttribute = true;
						final int attribIdx = 
                            lValue.indexOf("#attributes.") + 
						    "#attributes.".length();
						lValue = lValue.substring(attribIdx);

						if (!rValue.startsWith("\"")) {
							rValue = "\"" + rValue + "\"";
						}						
					}
					
					String expression = lValue + " = " + rValue;
					
					engine = cx.getDebuggableEngine();
					final Scriptable sf = engine.getFrame(frameIndex).getVariableObject();
					
					final VariableObject varObj = getVariable(cx, sf, lValue);

					// A non-text XML node with a "#value" path gets its content replaced through
					// innerXML instead of plain assignment.
					if (( varObj._rawValue instanceof XML ) &&
						( fValue ) &&
						( !varObj._primitive )) {
                        expression = lValue + ".innerXML(" + rValue + ")";
					}
					
					// eval runs with the debugger detached; its string result, which may be error
					// text, becomes the reply's value.
					final String retValue = eval(cx, expression);

					_transport.sendPacket
					        (new SetValueResponsePacket(
											   variableName, // actual name
										       true,
										       retValue
										       ));

					fStayInGetLoop = true;
                } else if (packet instanceof GetStackFramesRequestPacket) {       
                    // Replies with every frame from getStackFrameList, all under the fixed script
                    // thread id.
                    final StackFrameInfo[] frameList = getStackFrameList (cx);
 
                    if (isLogging()) {
                        for (int i=0; i < frameList.length; i++) {
                            log("handleBreakpointHit", "STACKFRAME_LIST frameIndex = "+frameList[i].getFrameIndex());
                        }
                    }
                    
                    _transport.sendPacket
                        (new GetStackFramesResponsePacket
                         (
                                 frameList,                                   
                                 // threadID
                                 SCRIPT_THREAD_ID 
                                                   )
                                                       );
                } else if (packet instanceof GetVisibleVariablesRequestPacket) {

                  
                    // Lists the names visible in a frame: properties of the this object, then the
                    // activation's locals, then ids of a with-block object. A name seen in an
                    // earlier group is moved to the end instead of listed twice, e.g. this-ids [b,
                    // a] and locals [b] give [a, b].
                    final int currFrame = 
                        ((GetVisibleVariablesRequestPacket) packet).getFrame();
                    
                    Vector varList = new Vector();


                    engine = cx.getDebuggableEngine();

                    Scriptable vars;
                    // variables of with(x){} blocks are listed as well
                    NativeCall call = null;
                    Object[] localVars = null; 
                    Object[] withXVars = null;

                    log("handleBreakpointHit", "STACKFRAME_VARIABLES currFrame = "+String.valueOf(currFrame));
 
                    vars = engine.getFrame(currFrame).getVariableObject();
                  
                    //pulling out the value of scope in the 'with'
                    Scriptable moreVars = engine.getFrame(currFrame).getVariableObject(vars);
                    Scriptable exceptionWithVars = null;
                    
                    if(moreVars != null)
                    {
                      exceptionWithVars = vars;
                      vars = moreVars;
                      withXVars = exceptionWithVars.getIdsForDebug();
                    }
                    else
                    {
                	    withXVars = new Object[0];
                    }
                    
                    // In a function the scope is the activation: its ids are the locals and its
                    // this object supplies the rest. Otherwise no locals are listed and the
                    // scope's own ids form the first group.
                    if (vars instanceof NativeCall)
                    {
                       localVars = vars.getIdsForDebug();
                       call = (NativeCall) vars;
                       vars = call.getThisObj();
                    }    
                    else
                    {
                	    localVars = new Object[0];
                    }
                    
                    //gets the variables 
                    Object[] thisVars = vars.getIdsForDebug();
                    int cVars = thisVars.length + localVars.length + withXVars.length;

                    for (int i=0; i < thisVars.length; i++) { 
                        varList.addElement((String) thisVars[i]);
                    }
                    
                    for (int i=0; i < localVars.length; i++) { 
                        String varName = (String) localVars[i];
                        int idx = varList.indexOf(varName);

                        if (idx != -1) {
                            varList.remove(idx);                            
                        }

                        varList.addElement(varName);
                    }
                    
                    for (int i=0; i < withXVars.length; i++) 
                    { 
                        String varName = (String) withXVars[i];
                        int idx = varList.indexOf(varName);

                        if (idx != -1) {
                            varList.remove(idx);                            
                        }

                        varList.addElement(varName);
                    }

                    // Copies the list into an array in its final order.
                    String[] allVars = new String[varList.size()];
                    for (int i=0; i < allVars.length; ) {
                        allVars[i] = (String) varList.get(i++);
                    }

                    if (isLogging()) {
                        for (int i=0; i < allVars.length; i++) {
                            log("handleBreakpointHit", "GetVisibleVariables allVars["+i+"] = "+allVars[i]);
                        }
                    }

                    _transport.sendPacket(new GetVisibleVariablesResponsePacket
                                          (
                                                  allVars,
                                                  // threadID
                                                  null 
                                                                             )
                                                 );
                } else if (packet instanceof ClearAllBreakpointsRequestPacket) {
                    // Clears every tracked breakpoint and acknowledges, whether or not each
                    // removal worked.
                    log("handleBreakpointHit", "Enter handling ClearAllBreakpointsRequestPacket");
                    clearAllBPs();
                    _transport.sendPacket(new ClearAllBreakpointsResponsePacket());
                    fStayInGetLoop = true;
                } else if (packet instanceof SetSmartDebuggingRequestPacket) {
                    // Echoes the requested smart-debugging flag; no other state changes.
                    log("handleBreakpointHit", "Enter handling SetSmartDebuggingRequestPacket");
                    _transport.sendPacket
                    (new SetSmartDebuggingResponsePacket
                        (((SetSmartDebuggingRequestPacket) packet).isSmartDebugging())
                    );
                } else if (packet instanceof DisconnectRequestPacket) {
                    // Disconnect lets the script run without next-line breaks, acknowledges and
                    // leaves the loop; the socket itself is not closed here.
                    log("handleBreakpointHit", "Enter handling DisconnectRequestPacket");                   
                    engine = cx.getDebuggableEngine();
                    engine.setBreakNextLine(false);	
                    _transport.sendPacket(new DisconnectResponsePacket());
                    _nextCommandToPut = -1;
                    fStayInGetLoop = false;
                } else if (packet instanceof DisconnectRequestPacket) {
                } else {
                    // Unknown packets are logged and the loop keeps waiting.
                    log("handleBreakpointHit", "Unexpected packet: "+packet);     

                }
            }
        } catch (Exception e) {
            log(e);
        }
    }
    

    /**
     * Result of inspecting a variable path: the evaluated value, its display text, and whether the
     * client should treat it as a leaf with no children.
     */
    private class VariableObject {
        public Object _rawValue;
        public String _value;
        public boolean _primitive;
    }

    /**
     * Evaluates a client variable path through rawEval and builds its display form. A "#value"
     * suffix becomes text() when that yields non-empty text, otherwise toString(). A "#attributes"
     * suffix becomes attributes(), and "…#attributes.x" keeps only x.
     */
    private VariableObject getVariable(Context cx, Scriptable stackFrame, 
                                       String variablePath) {

        log("getVariable", "variablePath "+variablePath);

        if (variablePath.endsWith("#value")) {
            final int hashIdx = variablePath.indexOf("#value");
            if (hashIdx >= 0) {
                variablePath = variablePath.substring(0, hashIdx);
                // E.g. "doc.name.#value" becomes "doc.name." and then "doc.name.text()"; the
                // trailing dot left after cutting the marker lets the method call attach.
                final Object anyText = rawEval(cx, variablePath + "text()");
                if (anyText instanceof String) {
                    final String str = (String) anyText;
                    if (str.length() > 0) {
                        variablePath += "text()";
                    } else {
                        variablePath += "toString()";
                    }
                } else {
                    variablePath += "toString()";
                }
            }
        } else if (variablePath.endsWith("#attributes")) {
            final int hashIdx = variablePath.indexOf("#attributes");
            if (hashIdx >= 0) {
                variablePath = 
                    variablePath.substring(0, hashIdx) + "attributes()";
            }
        } else if (variablePath.indexOf("#attributes") != -1) { 
            // could be a specific attribute
            final String attrMarker = "#attributes.";
            final int attrIdx = variablePath.indexOf(attrMarker);
            variablePath = variablePath.substring(attrIdx + attrMarker.length());
        }
        
        final Object v = rawEval(cx, variablePath);

        final VariableObject vo = new VariableObject();

        // XML text nodes are leaves shown as their text. Other XML shows full markup for a bare
        // name, and "<tag>" when the path has a dot or bracket, keeping nested values short.
        if (v instanceof XML) {

            log("getVariable", "instanceof DradaVik.XML");
     
            if (((XML) v).isText()) {
                vo._primitive = true;
                vo._value = ((XML) v).toString();
            } else {
                vo._primitive = false;
                if ((variablePath.indexOf(".") == -1) &&
                    (variablePath.indexOf("[") == -1)) {
                    vo._value = ((XML) v).toString();
                } else {
                    vo._value = 
                        "<" + ((XML) v).getName() + ">";
                }
            }
        } else if (v instanceof XMLList) {
            log("getVariable", "instanceof DradaVik.XMLList");

             // special case: <list><obj1><a_prop>prop_val</a_prop></obj1></list>
            final XMLList xl = (XMLList) v;
            // A one-item list is shown like that item. Other lists, including empty ones, show
            // "[n]" and are expandable, e.g. three items give "[3]".
            if (xl.length() == 1) {
                final XML xml = xl.item(0);
				if (xml.isText()) {
					vo._primitive = true;
					vo._value = xml.toString();
				} else {
					vo._primitive = false;
					if ((variablePath.indexOf(".") == -1) &&
						(variablePath.indexOf("[") == -1)) {
						vo._value = xml.toString();
					} else {
						vo._value = 
							"<" + xml.getName() + ">";
					}
				}
            } else { 
                // print out [<length>]
                vo._primitive = false;
                vo._value = "[" + xl.length() + "]";
            }

            log("getVariable", "DradaVik.XML primitive = "+vo._primitive +"  _value = " + vo._value);
        } else if (v instanceof ScriptableObject) {

            log("getVariable", "RawEval ScriptableObject");
     
            // Functions show as "<FUNCTION>" and are leaves.
            if ( v instanceof NativeFunction ) {
                vo._primitive = true;
                vo._value = "<FUNCTION>";
            } else if ( v instanceof NativeArray ) {
                // Arrays show "[length]" and are leaves only when empty.
                final NativeArray na = (NativeArray) v;
                final int len = (int) na.jsGet_length();

    			vo._value = "[" + len + "]";
				vo._primitive = len == 0;
			} else {
				// Other script objects are leaves when they have no ids, and are shown by
				// toString.
				vo._primitive = ((ScriptableObject)v).getAllIds().length == 0;
				vo._value = 
							v instanceof NativeArray ? 
							"" : 
							v.toString();

				log("getVariable", "rawEval vo._value = "+vo._value);
			}
        } else if ( v instanceof NativeJavaArray ) {
			// Java arrays show "[length]" from their "length" property and are leaves only when
			// empty.
			NativeJavaArray nja = (NativeJavaArray) v;
			Integer intObj = (Integer) nja.get("length", null);
				
			final int length = intObj;

			vo._value = "[" + length + "]";
			vo._primitive = length == 0;
		} else {
			// Wrapped Java objects are leaves when they expose no properties. Anything else, null
			// included, is a leaf, shown by toString or "" for null.
			if (v instanceof NativeJavaObject) {
				NativeJavaObject njo = (NativeJavaObject) v;
				vo._primitive = njo.getPropIds().length == 0;
			} else {
			    vo._primitive = true;
			}
            vo._value = v != null ? v.toString() : "";
        }

        // Callers pick formatting and child listing from the raw value's type.
        vo._rawValue = v;
        return vo;
    }

    // results in an array of strings in the following order: 
    // * first the attributes ("#attributes"), if any
    // * then the names of all child elements
    // * then the text node ("#value"), if any
    private String[] getXMLChildren(final XML xml, boolean fUnique) {
        
    	// get child elements
        final Object anyChilds = xml.children();
        // children() may give Undefined, which is treated as no children.
        final XMLList childs = (anyChilds instanceof Undefined) ? 
                               null : (XMLList) anyChilds;
        final int cChildren = childs != null ? childs.length() : 0;

		// check text nodes
		boolean fText = false;
        
        // check attributes
        final Object attrs = xml.attributes();
		// Attributes count only when attributes() returns a non-empty script array.
		boolean fAttrs = (attrs instanceof NativeArray) ? 
                         (((NativeArray) attrs).jsGet_length() > 0) : 
                         false;

		// get the number of elements to be returned first
        int cNodes = 0;

		// First pass: count element children and note any text child, to size the result.
		for (int i=0; i<cChildren; i++) {
			final XML xNode = childs.item(i);
			// we assume the children are either elements or text
			if ( xNode.isElement() ) {
				cNodes++;
			} else if ( xNode.isText() ) {
				fText = true;
			}
		}

		// Get the total number: all the elements, plus one entry
		// for the attributes and one for the text node, if present.
		int childIdx = 0;
		
		// One extra slot each for "#value" and "#attributes" when present.
		if ( fText ) {
			childIdx++;
		 }
		
		if ( fAttrs ) {
			childIdx++;
		}

        // build array with all added
        String[] result = new String[cNodes + childIdx];

		// fill array
		childIdx = 0;

		if (fAttrs) {
			result[childIdx++] = "#attributes";
		}

		for (int i=0; i<cChildren; i++) {
			final XML xmlNode = childs.item(i);

			// we assume the children are either elements or text
			if (xmlNode.isElement()) {
				boolean fMatch = false; 

                final String tagName = xmlNode.getName();
 
				// With fUnique a tag already in the result is skipped, so repeated siblings appear
				// once. E.g. children b, b, c with no attributes or text give [b, c].
				if (fUnique) {
					for (int checkIdx = 0; checkIdx < childIdx; checkIdx++) {
						if (result[checkIdx].compareTo(tagName) == 0) {
							fMatch = true;
						}
					}
				}

				if (!fMatch) {
					result[childIdx++] = tagName;
				}
			}
		}

		if ( fText ) {
			result[childIdx++] = "#value";
		}

		// Skipped duplicates leave unused slots at the end; copying the first childIdx entries
		// removes them, e.g. a 3-slot array filled to 2 becomes length 2.
		if (childIdx != result.length) {
            // some tag names were not unique -- so we shrink the array
            final String[] copyResult = new String[childIdx]; 
            for (int i=0; i < childIdx;) {
                copyResult[i] = result[i++];
            }
            result = copyResult;
		}
        
		return result;
	}

    
    /**
     * Returns the child names the client can ask for next, chosen by the evaluated value's type.
     * XML elements give child tags, lists give indices "[i]", attribute arrays give attribute
     * paths, Java values give properties or indices, and script objects give their ids; anything
     * else gives an empty array.
     */
    private String[] getFields(Context cx, Scriptable stackFrame, 
                               String variablePath) {
        String[] result = null;

        final VariableObject vo = getVariable(cx, stackFrame, variablePath); 
        final Object v = vo._rawValue;

        if (v instanceof XML) {
            if (((XML)v).isElement()) { 
                result = getXMLChildren((XML)v, true);
            } else {
                // A non-element XML node lists only its own name.
                result = new String[1];
                result[0] = ((XML)v).getName();
            }
        } else if (v instanceof XMLList) {
            final XMLList xl = (XMLList) v;
            
            // special case: <list><obj1><a_prop>prop_val</a_prop></obj1></list>
            if (xl.length() == 1) { 

                // list has 1 item. Get children
                // for a list that contains individual items with same name: 
                // <a><b>text1</b><b>text2</b></a> we only prompt the name of the first item 
                final XML item = xl.item(0);
                // Repeated names are kept here; if every entry equals the first, e.g. [b, b], the
                // list collapses to the single name [b].
                result = getXMLChildren(item, false); 
    			boolean fAllSame = true;

    			for (int i=1; i<result.length; i++) {
    				fAllSame = (fAllSame && 
                               (result[0].compareTo(result[i]) == 0));
    			}

    			if (fAllSame && (result.length > 0)) {
    				final String newName = result[0];
    				result = new String[1];
    				result[0] = newName;
                }
            } else { 
                // print out an artificial list
                final int length = xl.length();
    			// Lists of other lengths, including empty ones, give "[0]" through "[n-1]".
    			result = new String[length];
                                		
                for (int i=0; i < length; i++) {
    				result[i] = "[" + i + "]";
                }
            }			
        } else if (v instanceof NativeArray) {
            
            // array entry?
            final NativeArray na = (NativeArray) v;			
            final int naLen = (int) na.jsGet_length();
            result = new String[naLen];

            // atributes?
            if (variablePath.endsWith("#attributes")) {
                // if we come from an attributes link,
                // we need an @ sign - normally this is not necessary
                // because if we do <obj1>#attributes</obj1> 
                // we get fully qualified names
                final String basePath = 
                    variablePath.substring(0, 
                                           variablePath.indexOf("#attributes"));

                // With a path like "doc.#attributes", an attribute named id gives "doc.@id";
                // entries may be plain strings or XMLAttribute objects.
                for (int i=0; i < naLen; i++) {
                    final Object o = na.get(i, stackFrame);
                    
					final String attr = 
                        (o instanceof String) ? 
						(String)o : 
						((XMLAttribute) o).getName();

					result[i] = basePath + "@" + attr;
				}
            } else {  
                // Plain arrays list their indices, e.g. length 2 gives "[0]" and "[1]".
                for (int i=0; i < naLen; i++) {
                    result[i] = "[" + i + "]";
                }	
            }			
        } else if ( v instanceof NativeJavaArray ) {
		     // Java arrays list indices up to their "length" property and return at once.
		     NativeJavaArray nja	= (NativeJavaArray)v;
		     Integer intObj			= (Integer) nja.get("length", null);
		
		     int        length      = intObj;
		     String[] propList	= new String[length];
		
		     for (int i=0; i<length; i++){
                 propList[i] = "[" + i + "]";
		     }
		
		     return propList;
		      
		} else if ( v instanceof NativeJavaObject ) {
		      // Wrapped Java objects list their property ids, each cast to String.
		      NativeJavaObject njo	= (NativeJavaObject)v;
		      Object[] properties = njo.getPropIds();
		      String[] propList   = new String[properties.length];
		      
		      for (int i = 0; i < properties.length; i++){
		         propList[i] = (String)properties[i];
		      }
		      return propList;
		      
		} else if (v instanceof ScriptableObject) { 
			// Other script objects list all their ids as strings.
			ScriptableObject so = (ScriptableObject)v;
			Object[] allProps = so.getAllIds();
			result = new String[allProps.length];
			for(int i = 0; i < allProps.length; i++) {
			   result[i] = allProps[i].toString();
			}
		} else {
			result = new String[0];
		}

        return result;
    }

    /**
     * Engine callback when a script throws. With _breakOnExceptions set it reads the top frame's
     * source and line, and unwraps a wrapped Java exception to build the message. It logs
     * function, line and message, then asks the context to stop at the next line. No packet is
     * sent from here.
     */
    public void handleExceptionThrown(Context cx, Object e) {
        if (_breakOnExceptions) {
            String sourceName;
            String msg;
            int lineNumber;

            final DebuggableEngine engine = cx.getDebuggableEngine();

            DebugFrame frame = engine.getFrame(0);
            sourceName = frame.getSourceName();
            lineNumber = frame.getLineNumber();

            // if we have compiled expression or from stdin
            if (sourceName == null) {
                // No source name: line -1 is labeled "<eval>", anything else "<stdin>".
                sourceName = (lineNumber == -1) ? "<eval>" : "<stdin>";
            }

            if (e instanceof NativeJavaObject) {
               final NativeJavaObject nativeObject = 
                   (NativeJavaObject) e;
               e = nativeObject.unwrap();
            }

            msg = e.toString();

            // An empty message falls back to the exception's class.
            if (msg == null || msg.length() == 0) {
                msg = e.getClass().toString();
            }
    
            final DebuggableScript ds = frame.getScript();
            final String functionName;

            if (ds.isFunction()) {
                // we assume that the Parent is a NativeFunction
                final NativeFunction func = (NativeFunction) ds.getScriptable();
                functionName = func.getFunctionName();
            } else {
                functionName = "";
            }
            getStackFrameList (cx);
            computeFileName(new File (sourceName)) ;
            String fileName = computeFileName(new File(sourceName)).fileName;
            log("handleExceptionThrown", "ERROR: " + functionName + " @ " + lineNumber + " -- " + msg);

            cx.stopAtNextLine();
        }
    }

    /**
    * Main entry point.
    *
    * Process arguments as would a normal Java program. Also
    * create a new Context and associate it with the current thread.
    * Then set up the execution environment and begin to
    * execute scripts.
    */
    public static void main(String args[]) {
        // Only a non-zero code calls System.exit; zero returns normally.
        int result = exec(args);
        if (result != 0) {
            System.exit(result);
        }
    }

    /**
     * Makes a new Main, which connects while it is built, and installs it as the engine's
     * debugger. It turns on debug info at optimization level -1, marks remote debugging, and
     * requests a break on the first line so the setup handshake happens before the script runs.
     * Returned so processSource can call ProcessDone at the end.
     */
    public static Main remoteDebugHookup(Context cx) {
        final DebuggableEngine engine = cx.getDebuggableEngine();
        final Main theMain = new Main(cx);
            
        engine.setDebugger(theMain);
        cx.setGeneratingDebug(true);
        cx.setOptimizationLevel(-1);
        cx.setRemoteDebugging();
        engine.setBreakNextLine(true);
        return theMain;
    }

    /**
     * Enters a Context on this thread and creates the global scope and error reporter, then parses
     * options, which may already run -e and -f scripts. Arguments after the first are exposed as
     * "arguments", and stdin or the first argument file is read unless -e or -f ran. Returns
     * exitCode.
     */
    public static int exec(String[] args)
    {
        final Context cx = Context.enter();

        global = new Global(cx);
        cx.setGlobal(global);
   
        errorReporter = new ToolErrorReporter(false, global.getErr()); 
        cx.setErrorReporter(errorReporter);

        args = processOptions(cx, args);

        // The first remaining argument is the script name and only the rest go into "arguments",
        // e.g. ["a.js", "1", "2"] gives ["1", "2"]; with no arguments the empty array is used.
        Object[] array = args;
        if (args.length > 0) {
            final int length = args.length-1;
            array = new Object[length];
            System.arraycopy(args, 1, array, 0, length);
        }
    
        final Scriptable argsObj = cx.newArray(global, array);
        global.defineProperty("arguments", argsObj, 
                              ScriptableObject.DONTENUM);

        // args[0] is the script file; when there is none, null makes processSource read stdin
        // interactively.
        if (processStdin) {             
           Main.processSource(
               cx,
               args.length == 0 ? null : args[0], false);
        }
        
        Context.exit();
        return exitCode;
    }

    /**
    * Parse arguments.
    */
    public static String[] processOptions(Context cx, String args[]) {
        boolean fEval = false;

        cx.setTargetPackage("");
        
        for (int i=0; i < args.length; i++) {
            final String arg = args[i];

            // The first argument not starting with "-" ends parsing and is returned with
            // everything after it, e.g. ["-w", "a.js", "x"] gives ["a.js", "x"]; all-flag input
            // returns an empty array.
            if (!arg.startsWith("-")) {
                String[] result = new String[args.length - i];

                for (int j=i; j < args.length; j++) {
                    result[j-i] = args[j];
                }
                
                return result;
            }
            
            if (arg.equals("-version")) {
                if (++i == args.length) {
                    usage(arg);
                }

                final double d = Context.toNumber(args[i]);
                
                // Only NaN is unequal to itself, so this rejects non-numeric text.
                if (d != d) {
                    usage(arg);
                }

                cx.setLanguageVersion((int)d);
            } else if (arg.equals("-opt") || arg.equals("-O")) {
                if (++i == args.length) {
                    usage(arg);
                }

                final double d = Context.toNumber(args[i]);

                if (d != d) {
                    usage(arg);
                }

                cx.setOptimizationLevel((int)d);
            } else if (arg.equals("-host")) {
                if (++i == args.length) {
                    usage(arg);
                }
                final String serverName = args[i];
                
                // A server name turns on remote debugging in processSource; -host also turns the
                // proxy handshake off.
                cx.setRemoteServerName(serverName);
                cx.setJDIProxy(false);
            } else if (arg.equals("-errors")) {
                cx.setDebugErrorExceptions(true);
            } else if (arg.equals("-cp")) {
                if (++i == args.length) {
                    usage(arg);
                }

                final String classPath = args[i];
                
                cx.setClassPathForImportClass(classPath);
            } else if (arg.equals("-e")) {
                // -e runs its code at once, in option order, and stops stdin or a script argument
                // from being read afterwards.
                processStdin = false;
                
                if (++i == args.length) {
                    usage(arg);
                }
                
                final Reader reader = new StringReader(args[i]);
                Main.evaluateReader(cx, global, reader, "<command>", 1);
            } else if (arg.equals("-w")) {
                errorReporter.setIsReportingWarnings(true);
            } else if (arg.equals("-f")) {
                // -f runs the file immediately, using the Javelin evaluator only if -eval came
                // earlier; "-" is passed on, and processSource reads standard input for it.
                processStdin = false;
                
                if (++i == args.length) {
                    usage(arg);
                }
                
                if (args[i].equals("-")) {
                    processStdin = false;
                }
                
                Main.processSource(cx, args[i], fEval);
            } else if (arg.equals("-tin")) { 
                cx.setJavelinCompiler(true);
            } else if (arg.equals("-eval")) {
                fEval = true;
            } else if (arg.equals("-compileClasspath")) {
                if (++i == args.length) {
                    usage(arg);
                }
                
                final String classPath = args[i];

                cx.setClassPathForCompilation(classPath);
            } else {
                usage(arg);
            }
        }
        return new String[0];
    }

    /**
    * Print a usage message.
    */
    public static void usage(String s) {
        // Prints the usage message naming the bad option, then exits with status 1, so callers
        // never continue past it.
        p(ToolErrorReporter.getMessage("msg.shell.usage", s));
        System.exit(1);
    }

    /**
    * Evaluate JavaScript source.
    *
    * @param cx the current context
    * @param filename the name of the file to compile, or null
    *                 for interactive mode.
    */
    public static void processSource(Context cx, String filename, boolean fEval) {
        // With the Javelin compiler on (-tin), the file is compiled from the command line using
        // the compilation classpath split on ';', and nothing is run. Empty entries are kept, e.g.
        // "a;;b" gives a, "" and b.
        if(cx.getJavelinCompiler())
        {
                Vector v = new Vector();
                String clsPaths = cx.getClassPathForCompilation();
      
                if (clsPaths != null && clsPaths.length() > 0) {
                        int idx = 0;
                        int idxFound = -1;
                        // Entries are separated by ';': "a;b;" and "a;b" both give a and b.
                        while((idxFound = clsPaths.indexOf(";", idx)) != -1) {
                                v.add(clsPaths.substring(idx, idxFound));
                                idx = idxFound + 1;
                        }
                        if (idx < clsPaths.length()) {
                                v.add(clsPaths.substring(idx));
                        }
                }
                //Need to exit here for this usage (don't need debugger stuff, etc.)
                int sz = v.size();
                String [] classpaths = new String[sz];
                for(int i = 0; i < sz; i++) {
                        classpaths[i] = (String)v.get(i);
                }
                Context.javelinTINCompileCommandLine(cx, filename, classpaths);
                return;
        }

        // With a remote server name set, the debugger is attached before any code runs and
        // ProcessDone is called at the end.
        Main theMain = null;
        if (cx.getRemoteServerName() != null) {
            theMain = remoteDebugHookup(cx);
        }
        
        if (filename != null && !filename.equals("-")) {
            processFile(cx, global, filename, fEval);
        } else {
            // Interactive input: each round reads lines until they form a compilable unit and
            // evaluates it, with line numbers continuing from earlier input. Results that are not
            // undefined are printed to the error stream, and the source is added to the global
            // history. The prompt appears only when no file name was given, so "-" reads without
            // one.
            cx.setOptimizationLevel(-1);
            final BufferedReader in = 
                new BufferedReader(new InputStreamReader(global.getIn()));
            int lineno = 1;
            boolean hitEOF = false;

            while (!hitEOF) {
                final int startline = lineno;
                if (filename == null)
                    global.getErr().print("js> ");
                global.getErr().flush();
                String source = "";
                while (true) {
                    String newline;
                        try {
                          newline = in.readLine();
                        }
                        catch (IOException ioe) {
                          // A read error ends this unit's input; what was read so far is still
                          // evaluated and the outer loop keeps going.
                          global.getErr().println(ioe.toString());
                          break;
                        }

                        if (newline == null) {
                            hitEOF = true;
                            break;
                        }
                        source = source + newline + "\n";
                        lineno++;
                        // Lines build up until the engine judges the text a complete unit, so a
                        // multi-line function is evaluated once.
                        if (cx.stringIsCompilableUnit(source))
                            break;
                }
                final Reader reader = new StringReader(source);
                final Object result = 
                    Main.evaluateReader(cx, global, reader, "<stdin>", startline);
                // Printing converts the result to a string, which can itself throw an EcmaError;
                // that is reported as an uncaught exception with the runtime error exit code.
                if (result != Context.getUndefinedValue()) {
                    try {
                        global.getErr().println(Context.toString(result));
                    }
                    catch (EcmaError ee) {
                        final String msg = 
                            ToolErrorReporter.getMessage("msg.uncaughtJSException", 
                                                         ee.toString());

                        exitCode = EXITCODE_RUNTIME_ERROR;
                        if (ee.getSourceName() != null) {
                            Context.reportError(msg, ee.getSourceName(),
                                                ee.getLineNumber(),
                                                ee.getLineSource(),
                                                ee.getColumnNumber());
                        } else {
                            Context.reportError(msg);
                        }
                    }

                }

                final NativeArray h = Main.global.history;
                // Stores at index length, growing the history by one entry.
                h.put((int) h.jsGet_length(), h, source);
            }

            global.getErr().println();
        }

        System.gc();
        
        if ((theMain != null) && 
            (cx.getRemoteServerName() != null)) {
            theMain.ProcessDone(cx);
        }
    }

    /**
     * Opens a file for evaluation, skipping a first line that starts with '#', such as a "#!"
     * line. The context gets the base file name, while the canonical path is passed on as the
     * source name. A missing file is reported and sets exit code 4.
     */
    public static void processFile(Context cx, Scriptable scope, 
                                   String filename, boolean fEval) {
        Reader in = null;
        try {
            in = new PushbackReader(new FileReader(filename));

            int c = in.read();
            if (c == '#') {             // strip off #!
                while((c = in.read()) != -1 && c != '\n' && c != '\r') {
                }
                ((PushbackReader)in).unread(c);
            } else {
                // Without a leading '#' the first character was already consumed, so the file is
                // reopened from the start.
                in.close();
                in = new FileReader(filename);
            }
            File f = new File(filename);
            cx.setSourceFile(f.getName());
            filename = f.getCanonicalPath();
        }
        catch (FileNotFoundException ex) {
            Context.reportError(ToolErrorReporter.getMessage("msg.couldnt.open", 
                                                             filename));
            exitCode = EXITCODE_FILE_NOT_FOUND;
            return;
        }
        catch (IOException ioe) {
            // Other IO errors are printed, and evaluation still proceeds with whatever reader was
            // opened.
            global.getErr().println(ioe.toString());
        }

        // -eval selects the Javelin evaluator, otherwise the standard one.
        if (fEval) { 
            Main.javelinEvaluate(cx, scope, in, filename, 1);
        }
        else {
            Main.evaluateReader(cx, scope, in, filename, 1);
        } 
    }

    /**
     * Evaluates the reader as one script and returns its result, or undefined on error. Script
     * errors set exitCode to 3. EvaluatorExceptions were already reported, so only the code is
     * set. A ThreadDeath carried as a JavaScript value is rethrown. The reader is closed in every
     * case.
     */
    public static Object evaluateReader(Context cx, Scriptable scope, Reader in, 
                                        String sourceName, int lineno) {
        Object result = Context.getUndefinedValue();
        
        try {
            result = cx.evaluateReader(scope, in, sourceName, lineno, null);
        } catch (WrappedException we) {
            // Java exceptions thrown from script are printed with a stack trace, but exitCode is
            // left as it was.
            global.getErr().println(we.getWrappedException().toString());
            we.printStackTrace();
        } catch (EcmaError ee) {
            final String msg = 
                ToolErrorReporter.getMessage("msg.uncaughtJSException", 
                                             ee.toString());

            exitCode = EXITCODE_RUNTIME_ERROR;
            if (ee.getSourceName() != null)
                Context.reportError(msg, ee.getSourceName(),
                                    ee.getLineNumber(), ee.getLineSource(), 
                                    ee.getColumnNumber());
            else
                Context.reportError(msg);
        } catch (EvaluatorException ee) {
            // do nothing
            // The EvaluatorException has already been reported previously
            // we do not want to print anything, in case the
            // exception has been written directly to System.err
            exitCode = EXITCODE_RUNTIME_ERROR;
        } catch (JavaScriptException jse) {
            final Object value = jse.getValue();
            if (value instanceof ThreadDeath) {
                throw (ThreadDeath)value;
            } else {
                exitCode = EXITCODE_RUNTIME_ERROR;
                Context.reportError(ToolErrorReporter.getMessage("msg.uncaughtJSException", 
                                                                 jse.getMessage()));
            }
        } catch (IOException ioe) {
            global.getErr().println(ioe.toString());
        } finally {
            try {
                in.close();
            } catch (IOException ioe) {
                global.getErr().println(ioe.toString());
            }
        }
        return result;
    }

/**
 * Evaluates the reader's contents with the Javelin compiler.
 *
 * */
  public static Object javelinEvaluate(Context cx, Scriptable scope, Reader in, 
                                            String sourceName, int lineno) {
    // Reads the whole reader into memory in 1024-char chunks, evaluates it with the Javelin
    // compiler, and turns the first compile error into a JavaScriptException. That exception is
    // reported as uncaught with exit code 3; other errors are handled as in evaluateReader.
    Object result = Context.getUndefinedValue();
        
    try {
		StringBuffer sb = new StringBuffer();
		char [] buff = new char[1024];
		int charsRead;
		while ((charsRead = in.read(buff)) != -1) {
			sb.append(buff, 0, charsRead);
		}
		in.close();
		
        result = cx.javelinEvaluate(scope, sb.toString(), null);
		Context.CompileErrors[] compErrors = Context.getJavelinErrors();
		if (compErrors.length > 0) {
			StringBuffer value = new StringBuffer();
			value.append("eval compilation error: ");
			value.append(compErrors[0].getErrorDescription());
			value.append(" at line "); 
			value.append(compErrors[0].getErrorLine());
			value.append(" column ");
			value.append(compErrors[0].getErrorColumn());
			throw new JavaScriptException(value.toString(), new EvaluatorException(compErrors[0].getErrorLine(), compErrors[0].getErrorColumn(), 
							new StringBuffer().append("eval compilation error: ").append(compErrors[0].getErrorDescription()).toString()));
		}

    } catch (WrappedException we) {
        global.getErr().println(we.getWrappedException().toString());
        we.printStackTrace();
    } catch (EcmaError ee) {
        final String msg = 
            ToolErrorReporter.getMessage("msg.uncaughtJSException", 
                                         ee.toString());

        exitCode = EXITCODE_RUNTIME_ERROR;
        if (ee.getSourceName() != null)
            Context.reportError(msg, ee.getSourceName(),
                                ee.getLineNumber(), ee.getLineSource(), 
                                ee.getColumnNumber());
        else
            Context.reportError(msg);
    } catch (EvaluatorException ee) {
        // do nothing
        // The EvaluatorException has already been reported previously
        // we do not want to print anything, in case the
        // exception has been written directly to System.err
        exitCode = EXITCODE_RUNTIME_ERROR;
    } catch (JavaScriptException jse) {
        final Object value = jse.getValue();
        if (value instanceof ThreadDeath) {
            throw (ThreadDeath)value;
        } else {
            exitCode = EXITCODE_RUNTIME_ERROR;
            Context.reportError(ToolErrorReporter.getMessage("msg.uncaughtJSException", 
                                                             jse.getMessage()));
        }
    } catch (IOException ioe) {
        global.getErr().println(ioe.toString());
    } finally {
        try {
            in.close();
        } catch (IOException ioe) {
            global.getErr().println(ioe.toString());
        }
    }
    return result;
}
	


    /**
     * Prints to the global scope's output stream, so global must already be set.
     */
    private static void p(String s) {
        global.getOut().println(s);
    }

    /**
     * Returns the shell's global scope, which is null before exec runs.
     */
    public static ScriptableObject getScope() {
        return global;
    }

    /**
     * Each stream accessor goes through Global.getInstance on the shared global scope.
     */
    public static InputStream getIn() {
        return Global.getInstance(global).getIn();
    }

    public static void setIn(InputStream in) {
        Global.getInstance(global).setIn(in);
    }

    public static PrintStream getOut() {
        return Global.getInstance(global).getOut();
    }

    public static void setOut(PrintStream out) {
        Global.getInstance(global).setOut(out);
    }

    public static PrintStream getErr() {
        return Global.getInstance(global).getErr();
    }

    public static void setErr(PrintStream err) {
        Global.getInstance(global).setErr(err);
    }

    /**
    * The error return code from the shell. 
    */
    protected static int exitCode = 0;

    /**
    * The error return result if a script is terminated by some 
    * uncaught Java or JavaScript exception.
    */
    private static final int EXITCODE_RUNTIME_ERROR = 3;

    /**
    * The error return result if a script could not be found. 
    */
    private static final int EXITCODE_FILE_NOT_FOUND = 4;

    /**
     * Cleared by -e and -f, so exec does not read stdin or a script argument afterwards.
     */
    static boolean processStdin = true;


    /**
     * Starts true; a step-in clears it.
     */
    boolean _breakFlag;
    boolean _breakOnExceptions;   
    /**
     * Last client command: 2 step in, 3 step out, 4 step over, -1 for go, setup done or
     * disconnect, and 0 before any command. handleBreakpointHit uses it to decide whether to
     * report a stop.
     */
    int _nextCommandToPut; 
    /**
     * Frame count recorded at step over, or count minus one at step out; non-breakpoint stops
     * deeper than this are passed over.
     */
    int _stopAtFrameDepth; // to handle Step_Over
    /**
     * Every script and function compiled while this debugger was attached, searched by setBP and
     * clearBP.
     */
    Vector _compilationUnits; 
    private String _source = null;  
    /**
     * Breakpoints placed for the client, looked up by id; each entry is removed when its
     * breakpoint is cleared.
     */
    private Vector _bpTable = null;  

    /**
     * Debug connection to the remote client; while it is null, every stop resumes at once.
     */
    private SocketComm _transport;
    /**
     * Channel to the proxy, opened and closed within each RequestScriptToDebug call.
     */
    private SocketComm _serverTransport;
}
