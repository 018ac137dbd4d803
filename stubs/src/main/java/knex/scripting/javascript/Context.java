// Stand-in for the script engine's Context (the engine core is not in the tree). Script source is handed on to
// the served engine org.mozilla:rhino (see ServedEngine); the engine's debugger hooks are joined to the served
// engine's debug callbacks. The compiled-block (ICode) path and the compiler-framework paths (javelin*, -tin)
// have no served engine: javelinEvaluate evaluates the source with the served engine and collects its syntax
// errors, javelinTINCompileCommandLine only compiles (checks) the file, the compile controller offers no tree.
package knex.scripting.javascript;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import knex.scripting.javascript.debug.DebuggableEngine;
import knex.scripting.javascript.debug.Debugger;
import knex.scripting.javascript.tools.shell.Global;

public class Context {

    private static final ThreadLocal current = new ThreadLocal();
    private static final List javelinErrors = new ArrayList();

    /** The served engine's context this one drives. */
    org.mozilla.javascript.Context served;
    private int enterCount;

    // read and written by DebuggableEngineImpl
    boolean inLineStepMode;
    Debugger debugger;
    Vector frameStack = new Vector();
    boolean bpHit;

    private ErrorReporter errorReporter;
    private boolean generatingDebug;
    private String remoteServerName;
    private boolean jdiProxy = true;
    private boolean jwsTransform;
    private boolean remoteDebugging;
    private Global global;
    private String sourceFile;
    private ClassLoader classLoader;
    private boolean javaParsing;
    private boolean debugErrorExceptions;
    private String classPathForImportClass;
    private String classPathForCompilation;
    private boolean javelinCompiler;
    private boolean compileFunctionsWithDynamicScope;
    private final ServedEngine.DebugBridge bridge = new ServedEngine.DebugBridge(this);

    public Context() {
    }

    /** Makes cx the current context of this thread and enters it. */
    public static Context enter(Context cx) {
        current.set(cx);
        return enter();
    }

    public static Context enter() {
        Context cx = (Context) current.get();
        if (cx == null) {
            cx = new Context();
            current.set(cx);
        }
        org.mozilla.javascript.Context served = org.mozilla.javascript.ContextFactory.getGlobal().enterContext();
        if (cx.served == null) {
            cx.served = served;
            served.setErrorReporter(new ServedEngine.Reporter(cx));
        }
        cx.enterCount++;
        return cx;
    }

    public static void exit() {
        Context cx = (Context) current.get();
        if (cx == null) {
            throw new IllegalStateException("Context.exit without enter");
        }
        org.mozilla.javascript.Context.exit();
        if (--cx.enterCount == 0) {
            cx.served = null;
            current.set(null);
        }
    }

    public static Context getCurrentContext() {
        return (Context) current.get();
    }

    public static void setCurrent(Context cx) {
        current.set(cx);
    }

    public Object evaluateString(Scriptable scope, String source, String sourceName, int lineno,
                                 Object securityDomain) throws JavaScriptException {
        try {
            return evaluateReader(scope, new StringReader(source), sourceName, lineno, securityDomain);
        } catch (IOException e) {
            throw new WrappedException(e);
        }
    }

    public Object evaluateReader(Scriptable scope, Reader in, String sourceName, int lineno,
                                 Object securityDomain) throws IOException, JavaScriptException {
        syncDebugger();
        try {
            Object result = served.evaluateReader(ServedEngine.toServedScope(scope), in, sourceName, lineno,
                                                  securityDomain);
            return ServedEngine.fromServed(result);
        } catch (org.mozilla.javascript.JavaScriptException e) {
            throw (JavaScriptException) ServedEngine.fromServedError(e);
        } catch (RuntimeException e) {
            throw (RuntimeException) ServedEngine.fromServedError(e);
        }
    }

    public boolean stringIsCompilableUnit(String source) {
        return served.stringIsCompilableUnit(source);
    }

    public Scriptable newArray(Scriptable scope, Object[] elements) {
        Object[] values = new Object[elements.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = ServedEngine.toServed(elements[i]);
        }
        return (Scriptable) ServedEngine.fromServed(served.newArray(ServedEngine.toServedScope(scope), values));
    }

    public Scriptable newObject(Scriptable scope) {
        return (Scriptable) ServedEngine.fromServed(served.newObject(ServedEngine.toServedScope(scope)));
    }

    public void setOptimizationLevel(int optimizationLevel) {
        served.setOptimizationLevel(optimizationLevel);
    }

    public int getOptimizationLevel() {
        return served.getOptimizationLevel();
    }

    public void setLanguageVersion(int version) {
        served.setLanguageVersion(version);
    }

    public void setGeneratingDebug(boolean generatingDebug) {
        this.generatingDebug = generatingDebug;
        served.setGeneratingDebug(generatingDebug);
        syncDebugger();
    }

    /** Joins the served engine's debug callbacks while a debugger is set and debug code is generated. */
    private void syncDebugger() {
        if (generatingDebug && debugger != null) {
            served.setOptimizationLevel(-1);
            served.setDebugger(bridge, null);
        } else {
            served.setDebugger(null, null);
        }
    }

    public ErrorReporter setErrorReporter(ErrorReporter reporter) {
        ErrorReporter old = errorReporter;
        errorReporter = reporter;
        return old;
    }

    public ErrorReporter getErrorReporter() {
        return errorReporter;
    }

    public void setTargetPackage(String targetPackage) {
    }

    public DebuggableEngine getDebuggableEngine() {
        return new DebuggableEngineImpl(this);
    }

    public void setRemoteServerName(String name) {
        remoteServerName = name;
    }

    public String getRemoteServerName() {
        return remoteServerName;
    }

    public void setJDIProxy(boolean jdiProxy) {
        this.jdiProxy = jdiProxy;
    }

    public boolean getJDIProxy() {
        return jdiProxy;
    }

    public void setJWSTransform() {
        jwsTransform = true;
    }

    public boolean getJWSTransform() {
        return jwsTransform;
    }

    public void setRemoteDebugging() {
        remoteDebugging = true;
    }

    /** True while the current stop is at a placed breakpoint, not a step. */
    public boolean getBPHit() {
        return bpHit;
    }

    public void stopAtNextLine() {
        inLineStepMode = true;
    }

    public void clearDebugger() {
        debugger = null;
        inLineStepMode = false;
        if (served != null) {
            served.setDebugger(null, null);
        }
    }

    public Debugger getDebugger() {
        return debugger;
    }

    public void setGlobal(Global global) {
        this.global = global;
    }

    public Global getGlobal() {
        return global;
    }

    public void setSourceFile(String sourceFile) {
        this.sourceFile = sourceFile;
    }

    public String getSourceFile() {
        return sourceFile;
    }

    public void setClassLoader(ClassLoader loader) {
        classLoader = loader;
        served.setApplicationClassLoader(loader);
    }

    public void setJavaParsing(boolean javaParsing) {
        this.javaParsing = javaParsing;
    }

    public void setDebugErrorExceptions(boolean debugErrorExceptions) {
        this.debugErrorExceptions = debugErrorExceptions;
    }

    /** Classes the scripts import (Packages.x.Y, importClass) are looked up on this class path too. */
    public void setClassPathForImportClass(String classPath) {
        classPathForImportClass = classPath;
        String[] entries = classPath.split(java.io.File.pathSeparator);
        java.net.URL[] urls = new java.net.URL[entries.length];
        try {
            for (int i = 0; i < entries.length; i++) {
                urls[i] = new java.io.File(entries[i]).toURI().toURL();
            }
        } catch (java.net.MalformedURLException e) {
            throw new WrappedException(e);
        }
        served.setApplicationClassLoader(new java.net.URLClassLoader(urls, served.getApplicationClassLoader()));
    }

    public void setClassPathForCompilation(String classPath) {
        classPathForCompilation = classPath;
    }

    public String getClassPathForCompilation() {
        return classPathForCompilation;
    }

    public void setJavelinCompiler(boolean javelinCompiler) {
        this.javelinCompiler = javelinCompiler;
    }

    public boolean getJavelinCompiler() {
        return javelinCompiler;
    }

    /**
     * Evaluates the source in the scope. Syntax errors do not throw: they are kept for getJavelinErrors and
     * the result is undefined.
     */
    public Object javelinEvaluate(Scriptable scope, String source, Object securityDomain)
        throws JavaScriptException {
        javelinErrors.clear();
        if (!collectErrors(source, "<eval>").isEmpty()) {
            return Undefined.instanceObject();
        }
        return evaluateString(scope, source, "<eval>", 1, securityDomain);
    }

    public static CompileErrors[] getJavelinErrors() {
        return (CompileErrors[]) javelinErrors.toArray(new CompileErrors[javelinErrors.size()]);
    }

    /** Compiles the source without running it; returns its syntax errors (also kept for getJavelinErrors). */
    List collectErrors(String source, String sourceName) {
        List errors = new ArrayList();
        org.mozilla.javascript.CompilerEnvirons env = new org.mozilla.javascript.CompilerEnvirons();
        env.initFromContext(served);
        ServedEngine.Collector collector = new ServedEngine.Collector(errors);
        env.setErrorReporter(collector);
        try {
            new org.mozilla.javascript.Parser(env, collector).parse(source, sourceName, 1);
        } catch (org.mozilla.javascript.EvaluatorException e) {
            if (errors.isEmpty()) {
                errors.add(new CompileErrors(e.lineNumber(), e.columnNumber(), e.details()));
            }
        }
        javelinErrors.clear();
        javelinErrors.addAll(errors);
        return errors;
    }

    /** Compiles the source without running it; the first syntax error is thrown. */
    public void compileWithErrors(Scriptable scope, String source, String sourceName, int lineno,
                                  Object securityDomain) throws JavaScriptException {
        List errors = collectErrors(source, sourceName);
        if (!errors.isEmpty()) {
            CompileErrors ce = (CompileErrors) errors.get(0);
            throw new JavaScriptException(ce.getErrorDescription(),
                                          new EvaluatorException(ce.getErrorLine(), ce.getErrorColumn(),
                                                                 ce.getErrorDescription()));
        }
    }

    /**
     * The top-level functions the source declares, as a flat list: each name followed by its signature
     * "(a, b)".
     */
    public String[] compileFunctions(Scriptable scope, String source, String sourceName, int lineno,
                                     Object securityDomain) {
        org.mozilla.javascript.CompilerEnvirons env = new org.mozilla.javascript.CompilerEnvirons();
        env.initFromContext(served);
        org.mozilla.javascript.ast.AstRoot root = new org.mozilla.javascript.Parser(env).parse(source, sourceName,
                                                                                             lineno);
        List names = new ArrayList();
        for (org.mozilla.javascript.Node child : root) {
            if (!(child instanceof org.mozilla.javascript.ast.FunctionNode)) {
                continue;
            }
            org.mozilla.javascript.ast.FunctionNode fn = (org.mozilla.javascript.ast.FunctionNode) child;
            StringBuffer sig = new StringBuffer("(");
            for (int j = 0; j < fn.getParams().size(); j++) {
                sig.append(j > 0 ? ", " : "").append(fn.getParams().get(j).toSource());
            }
            names.add(fn.getName());
            names.add(sig.append(')').toString());
        }
        return (String[]) names.toArray(new String[names.size()]);
    }

    public CompileController createCompileController(Scriptable scope, String source, Object securityDomain) {
        return new CompileController(this, source);
    }

    public void setCompileFunctionsWithDynamicScope(boolean flag) {
        compileFunctionsWithDynamicScope = flag;
    }

    public boolean hasCompileFunctionsWithDynamicScope() {
        return compileFunctionsWithDynamicScope;
    }

    /**
     * The compiler framework is not available: the file is compiled (checked) by the served engine, and its
     * syntax errors go to the error reporter.
     */
    public static void javelinTINCompileCommandLine(Context cx, String filename, String[] classpaths) {
        String source;
        try {
            source = new String(java.nio.file.Files.readAllBytes(new java.io.File(filename).toPath()));
        } catch (IOException e) {
            reportError(e.toString());
            return;
        }
        List errors = cx.collectErrors(source, filename);
        for (int i = 0; i < errors.size(); i++) {
            CompileErrors ce = (CompileErrors) errors.get(i);
            reportError(ce.getErrorDescription(), filename, ce.getErrorLine(), null, ce.getErrorColumn());
        }
    }

    public static double toNumber(Object value) {
        return org.mozilla.javascript.Context.toNumber(ServedEngine.toServed(value));
    }

    public static String toString(Object value) {
        return ScriptRuntime.toString(value);
    }

    public static Object getUndefinedValue() {
        return Undefined.instanceObject();
    }

    public static void reportError(String message) {
        int[] linep = { 0 };
        String filename = getSourcePositionFromStack(linep);
        reportError(message, filename, linep[0], null, 0);
    }

    public static void reportError(String message, String sourceName, int lineno, String lineSource,
                                   int lineOffset) {
        Context cx = getCurrentContext();
        if (cx != null && cx.errorReporter != null) {
            cx.errorReporter.error(message, sourceName, lineno, lineSource, lineOffset);
        } else {
            throw new EvaluatorException(lineno, lineOffset, message);
        }
    }

    public static void reportWarning(String message, String sourceName, int lineno, String lineSource,
                                     int lineOffset) {
        Context cx = getCurrentContext();
        if (cx != null && cx.errorReporter != null) {
            cx.errorReporter.warning(message, sourceName, lineno, lineSource, lineOffset);
        }
    }

    /** The source name and (in linep[0]) the line of the innermost script frame, or null. */
    public static String getSourcePositionFromStack(int[] linep) {
        Context cx = getCurrentContext();
        if (cx == null || cx.frameStack == null || cx.frameStack.isEmpty()) {
            return null;
        }
        knex.scripting.javascript.debug.DebugFrame frame =
            (knex.scripting.javascript.debug.DebugFrame) cx.frameStack.lastElement();
        linep[0] = frame.getLineNumber();
        return frame.getSourceName();
    }

    /** Logging is on up to the level the system property knex.scripting.logLevel names (default off). */
    public static boolean isLogging(int level) {
        return level <= Integer.getInteger("knex.scripting.logLevel", 0).intValue();
    }

    public static void log(int level, String className, String functionName, String msg) {
        if (isLogging(level)) {
            System.out.println("[" + className + "." + functionName + "] " + msg);
        }
    }

    public static void log(int level, Throwable t) {
        if (isLogging(level)) {
            t.printStackTrace(System.out);
        }
    }

    /** A compile error: line, column and description. */
    public static class CompileErrors {
        private final int line;
        private final int column;
        private final String description;

        public CompileErrors(int line, int column, String description) {
            this.line = line;
            this.column = column;
            this.description = description;
        }

        public int getErrorLine() {
            return line;
        }

        public int getErrorColumn() {
            return column;
        }

        public String getErrorDescription() {
            return description;
        }
    }

    /**
     * Compiles source for evaluation. The served engine's parse tree is not the engine's node tree, so
     * getTree gives an empty tree (the source counts as a simple expression).
     */
    public static class CompileController {
        private final Context cx;
        private final String source;

        CompileController(Context cx, String source) {
            this.cx = cx;
            this.source = source;
        }

        public Node getTree() {
            return new Node(0);
        }

        public Script compile() {
            return new Script() {
                public Object exec(Context cx, Scriptable scope) throws JavaScriptException {
                    return cx.evaluateString(scope, source, cx.getSourceFile(), 1, null);
                }
            };
        }
    }
}
