// Stand-in glue (no class of the engine): joins the script engine's stand-in types to the served engine
// org.mozilla:rhino, which runs the script source. Values cross in both directions; the served engine's
// debugger callbacks drive the engine's Debugger (breakpoints, line steps, frames).
package knex.scripting.javascript;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import knex.scripting.javascript.debug.DebugFrame;
import knex.scripting.javascript.debug.DebuggableScript;

final class ServedEngine {

    /** Engine objects fixed to their served object (the shell's globals), as weak references. */
    private static final List owners = new ArrayList();
    private static org.mozilla.javascript.ScriptableObject sharedScope;

    private ServedEngine() {
    }

    static void own(ScriptableObject owner, org.mozilla.javascript.Scriptable peer) {
        owner.peer = peer;
        synchronized (owners) {
            owners.add(new WeakReference(owner));
        }
    }

    static synchronized org.mozilla.javascript.Scriptable sharedScope() {
        if (sharedScope == null) {
            org.mozilla.javascript.Context cx = org.mozilla.javascript.ContextFactory.getGlobal().enterContext();
            try {
                sharedScope = cx.initStandardObjects();
            } finally {
                org.mozilla.javascript.Context.exit();
            }
        }
        return sharedScope;
    }

    static org.mozilla.javascript.Scriptable toServedScope(Scriptable scope) {
        Object s = toServed(scope);
        return (s instanceof org.mozilla.javascript.Scriptable) ? (org.mozilla.javascript.Scriptable) s
                                                                  : sharedScope();
    }

    /** An engine value as the served engine sees it. */
    static Object toServed(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Undefined) {
            return org.mozilla.javascript.Undefined.instance;
        }
        if (value == Scriptable.NOT_FOUND) {
            return org.mozilla.javascript.Scriptable.NOT_FOUND;
        }
        if (value instanceof ScriptableObject && ((ScriptableObject) value).peer != null) {
            return ((ScriptableObject) value).peer;
        }
        if (value instanceof NativeJavaObject) {
            return new org.mozilla.javascript.NativeJavaObject(sharedScope(), ((NativeJavaObject) value).unwrap(),
                                                               null);
        }
        if (value instanceof Function) {
            return new ServedFunction((Function) value);
        }
        if (value instanceof Scriptable) {
            return new ServedView((Scriptable) value);
        }
        return value;
    }

    /** A served engine value as the engine's stand-in types show it. */
    static Object fromServed(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof CharSequence) {
            return value.toString();
        }
        if (value == org.mozilla.javascript.Undefined.instance) {
            return Undefined.instanceObject();
        }
        if (value == org.mozilla.javascript.Scriptable.NOT_FOUND) {
            return Scriptable.NOT_FOUND;
        }
        if (value instanceof ServedView) {
            return ((ServedView) value).target;
        }
        if (value instanceof ServedFunction) {
            return ((ServedFunction) value).target;
        }
        if (!(value instanceof org.mozilla.javascript.Scriptable)) {
            return value;
        }
        org.mozilla.javascript.Scriptable s = (org.mozilla.javascript.Scriptable) value;
        synchronized (owners) {
            for (Iterator i = owners.iterator(); i.hasNext();) {
                ScriptableObject owner = (ScriptableObject) ((WeakReference) i.next()).get();
                if (owner == null) {
                    i.remove();
                } else if (owner.peer == s) {
                    return owner;
                }
            }
        }
        // Apart from owned objects, every call builds a new wrapper here, so two reads of one
        // served object give different Java objects, while the engine returns the same object each
        // time.
        ScriptableObject result;
        if (s instanceof org.mozilla.javascript.NativeJavaArray) {
            result = new NativeJavaArray(((org.mozilla.javascript.NativeJavaArray) s).unwrap());
        } else if (s instanceof org.mozilla.javascript.NativeJavaObject) {
            result = new NativeJavaObject(null, ((org.mozilla.javascript.NativeJavaObject) s).unwrap(), null);
        } else if (s instanceof org.mozilla.javascript.NativeArray) {
            result = new NativeArray(0);
        } else if (s instanceof org.mozilla.javascript.NativeCall) {
            // The this-object is lost here: getThisObj gives null for an activation reached this
            // way, while the engine's NativeCall keeps the call's this-object; Frame.onEnter fills
            // it in on its own path.
            result = new NativeCall(null);
        } else if ("Date".equals(s.getClassName())) {
            result = new NativeDate();
        } else if ("String".equals(s.getClassName())) {
            result = new NativeString();
        } else if ("Number".equals(s.getClassName())) {
            result = new NativeNumber();
        } else if ("Boolean".equals(s.getClassName())) {
            result = new NativeBoolean();
        } else if (s instanceof org.mozilla.javascript.Function) {
            result = new NativeFunction();
        } else {
            result = new NativeObject();
        }
        result.peer = s;
        return result;
    }

    /** A served engine's exception as the engine's exception. */
    static Exception fromServedError(RuntimeException e) {
        if (e instanceof org.mozilla.javascript.EcmaError) {
            org.mozilla.javascript.EcmaError ee = (org.mozilla.javascript.EcmaError) e;
            return new EcmaError(ee.getName(), ee.getErrorMessage(), ee.sourceName(), ee.lineNumber(),
                                 ee.lineSource(), ee.columnNumber());
        }
        if (e instanceof org.mozilla.javascript.JavaScriptException) {
            org.mozilla.javascript.JavaScriptException jse = (org.mozilla.javascript.JavaScriptException) e;
            return new JavaScriptException(fromServed(jse.getValue()));
        }
        if (e instanceof org.mozilla.javascript.WrappedException) {
            return new WrappedException(((org.mozilla.javascript.WrappedException) e).getWrappedException());
        }
        if (e instanceof org.mozilla.javascript.EvaluatorException) {
            org.mozilla.javascript.EvaluatorException ee = (org.mozilla.javascript.EvaluatorException) e;
            return new EvaluatorException(ee.lineNumber(), ee.columnNumber(), ee.details());
        }
        return e;
    }

    static Object[] fromServed(Object[] args) {
        Object[] result = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            result[i] = fromServed(args[i]);
        }
        return result;
    }

    static Scriptable fromServedScriptable(Object value) {
        Object v = fromServed(value);
        return (v instanceof Scriptable) ? (Scriptable) v : null;
    }

    /** Calls an engine function from the served engine. */
    static Object call(Function f, Object thisObj, Object[] args) {
        try {
            return toServed(f.call(Context.getCurrentContext(), ScriptableObject.getTopLevelScope(f),
                                   fromServedScriptable(thisObj), fromServed(args)));
        } catch (JavaScriptException e) {
            throw new org.mozilla.javascript.JavaScriptException(toServed(e.getValue()), null, 0);
        }
    }

    /** An engine object seen by the served engine. */
    static class ServedView implements org.mozilla.javascript.Scriptable, org.mozilla.javascript.Wrapper {
        final Scriptable target;

        ServedView(Scriptable target) {
            this.target = target;
        }

        public Object unwrap() {
            return target;
        }

        public String getClassName() {
            return target.getClassName();
        }

        public Object get(String name, org.mozilla.javascript.Scriptable start) {
            return toServed(target.get(name, target));
        }

        public Object get(int index, org.mozilla.javascript.Scriptable start) {
            return toServed(target.get(index, target));
        }

        public boolean has(String name, org.mozilla.javascript.Scriptable start) {
            return target.has(name, target);
        }

        public boolean has(int index, org.mozilla.javascript.Scriptable start) {
            return target.has(index, target);
        }

        public void put(String name, org.mozilla.javascript.Scriptable start, Object value) {
            target.put(name, target, fromServed(value));
        }

        public void put(int index, org.mozilla.javascript.Scriptable start, Object value) {
            target.put(index, target, fromServed(value));
        }

        public void delete(String name) {
            target.delete(name);
        }

        public void delete(int index) {
            target.delete(index);
        }

        public org.mozilla.javascript.Scriptable getPrototype() {
            // The wrapped object's prototype is hidden here, and setPrototype and setParentScope
            // do nothing, so the served engine, which follows getPrototype when it looks a name
            // up, misses properties that target has only on its prototype chain.
            return null;
        }

        public void setPrototype(org.mozilla.javascript.Scriptable prototype) {
        }

        public org.mozilla.javascript.Scriptable getParentScope() {
            return sharedScope();
        }

        public void setParentScope(org.mozilla.javascript.Scriptable parent) {
        }

        public Object[] getIds() {
            return target.getIds();
        }

        public Object getDefaultValue(Class hint) {
            return toServed(target.getDefaultValue(hint));
        }

        public boolean hasInstance(org.mozilla.javascript.Scriptable instance) {
            return target.hasInstance(fromServedScriptable(instance));
        }
    }

    /** An engine function seen by the served engine. */
    static class ServedFunction extends ServedView implements org.mozilla.javascript.Function {
        ServedFunction(Function target) {
            super(target);
        }

        public Object call(org.mozilla.javascript.Context cx, org.mozilla.javascript.Scriptable scope,
                           org.mozilla.javascript.Scriptable thisObj, Object[] args) {
            return ServedEngine.call((Function) target, thisObj, args);
        }

        public org.mozilla.javascript.Scriptable construct(org.mozilla.javascript.Context cx,
                                                           org.mozilla.javascript.Scriptable scope,
                                                           Object[] args) {
            try {
                return (org.mozilla.javascript.Scriptable) toServed(
                    ((Function) target).construct(Context.getCurrentContext(), fromServedScriptable(scope),
                                                  fromServed(args)));
            } catch (JavaScriptException e) {
                throw new org.mozilla.javascript.JavaScriptException(toServed(e.getValue()), null, 0);
            }
        }
    }

    /** Passes the served engine's reports to the engine context's ErrorReporter. */
    static class Reporter implements org.mozilla.javascript.ErrorReporter {
        private final Context cx;

        Reporter(Context cx) {
            this.cx = cx;
        }

        public void warning(String message, String sourceName, int line, String lineSource, int lineOffset) {
            if (cx.getErrorReporter() != null) {
                cx.getErrorReporter().warning(message, sourceName, line, lineSource, lineOffset);
            }
        }

        public void error(String message, String sourceName, int line, String lineSource, int lineOffset) {
            if (cx.getErrorReporter() != null) {
                cx.getErrorReporter().error(message, sourceName, line, lineSource, lineOffset);
            }
        }

        public org.mozilla.javascript.EvaluatorException runtimeError(String message, String sourceName,
                                                                      int line, String lineSource,
                                                                      int lineOffset) {
            if (cx.getErrorReporter() != null) {
                cx.getErrorReporter().runtimeError(message, sourceName, line, lineSource, lineOffset);
            }
            return new org.mozilla.javascript.EvaluatorException(message, sourceName, line, lineSource, lineOffset);
        }
    }

    /** Collects syntax errors instead of reporting them. */
    static class Collector implements org.mozilla.javascript.ErrorReporter {
        private final List errors;

        Collector(List errors) {
            this.errors = errors;
        }

        public void warning(String message, String sourceName, int line, String lineSource, int lineOffset) {
        }

        public void error(String message, String sourceName, int line, String lineSource, int lineOffset) {
            errors.add(new Context.CompileErrors(line, lineOffset, message));
        }

        public org.mozilla.javascript.EvaluatorException runtimeError(String message, String sourceName,
                                                                      int line, String lineSource,
                                                                      int lineOffset) {
            return new org.mozilla.javascript.EvaluatorException(message, sourceName, line, lineSource, lineOffset);
        }
    }

    /** The served engine's debug callbacks, driving the engine context's Debugger. */
    static class DebugBridge implements org.mozilla.javascript.debug.Debugger {
        private final Context cx;
        private final Map scripts = new IdentityHashMap();

        DebugBridge(Context cx) {
            this.cx = cx;
        }

        Script script(org.mozilla.javascript.debug.DebuggableScript served) {
            Script s = (Script) scripts.get(served);
            if (s == null) {
                s = new Script(served);
                scripts.put(served, s);
            }
            return s;
        }

        public void handleCompilationDone(org.mozilla.javascript.Context rcx,
                                          org.mozilla.javascript.debug.DebuggableScript fnOrScript,
                                          String source) {
            if (cx.debugger != null) {
                cx.debugger.handleCompilationDone(cx, script(fnOrScript), new StringBuffer(source));
            }
        }

        public org.mozilla.javascript.debug.DebugFrame getFrame(org.mozilla.javascript.Context rcx,
                                                                org.mozilla.javascript.debug.DebuggableScript fnOrScript) {
            return new Frame(cx, script(fnOrScript));
        }
    }

    /** A compiled script or function with its placed breakpoints. */
    static class Script implements DebuggableScript {
        final org.mozilla.javascript.debug.DebuggableScript served;
        final Set breakpoints = new HashSet();

        Script(org.mozilla.javascript.debug.DebuggableScript served) {
            this.served = served;
        }

        public boolean isFunction() {
            return served.isFunction();
        }

        public Scriptable getScriptable() {
            // Each call builds a fresh NativeFunction with only the name and no served peer, so
            // calling it throws; the engine's DebuggableScript gives its own script object, as
            // InterpretedScript.getScriptable does.
            NativeFunction f = new NativeFunction();
            f.name = served.getFunctionName();
            return f;
        }

        public String getSourceName() {
            return served.getSourceName();
        }

        public Enumeration getLineNumbers() {
            Vector lines = new Vector();
            int[] served = this.served.getLineNumbers();
            java.util.Arrays.sort(served);
            for (int i = 0; i < served.length; i++) {
                lines.add(new Integer(served[i]));
            }
            return lines.elements();
        }

        public boolean placeBreakpoint(int line) {
            int[] lines = served.getLineNumbers();
            for (int i = 0; i < lines.length; i++) {
                if (lines[i] == line) {
                    breakpoints.add(new Integer(line));
                    return true;
                }
            }
            return false;
        }

        public boolean removeBreakpoint(int line) {
            return breakpoints.remove(new Integer(line));
        }
    }

    /** One running script or function call on the engine context's frame stack. */
    static class Frame implements org.mozilla.javascript.debug.DebugFrame, DebugFrame {
        private final Context cx;
        private final Script script;
        private Scriptable variables;
        private int line;

        Frame(Context cx, Script script) {
            this.cx = cx;
            this.script = script;
        }

        public void onEnter(org.mozilla.javascript.Context rcx, org.mozilla.javascript.Scriptable activation,
                            org.mozilla.javascript.Scriptable thisObj, Object[] args) {
            if (activation instanceof org.mozilla.javascript.NativeCall) {
                NativeCall call = new NativeCall(fromServedScriptable(thisObj));
                call.peer = activation;
                variables = call;
            } else {
                variables = fromServedScriptable(activation);
            }
            cx.frameStack.add(this);
        }

        public void onLineChange(org.mozilla.javascript.Context rcx, int lineNumber) {
            line = lineNumber;
            if (cx.debugger != null) {
                cx.bpHit = script.breakpoints.contains(new Integer(lineNumber));
                if (cx.inLineStepMode || cx.bpHit) {
                    cx.inLineStepMode = false;
                    cx.debugger.handleBreakpointHit(cx);
                }
                cx.bpHit = false;
            }
        }

        public void onExceptionThrown(org.mozilla.javascript.Context rcx, Throwable ex) {
            if (cx.debugger != null) {
                Object value = (ex instanceof org.mozilla.javascript.JavaScriptException)
                    ? fromServed(((org.mozilla.javascript.JavaScriptException) ex).getValue()) : ex;
                cx.debugger.handleExceptionThrown(cx, value);
            }
        }

        public void onExit(org.mozilla.javascript.Context rcx, boolean byThrow, Object resultOrException) {
            cx.frameStack.remove(this);
        }

        public void onDebuggerStatement(org.mozilla.javascript.Context rcx) {
            cx.inLineStepMode = true;
        }

        public DebuggableScript getScript() {
            return script;
        }

        public String getSourceName() {
            return script.getSourceName();
        }

        public int getLineNumber() {
            return line;
        }

        public Scriptable getVariableObject() {
            return variables;
        }

        /** The scope of an enclosing with-block above the given one; none is tracked, so null. */
        public Scriptable getVariableObject(Scriptable vars) {
            return null;
        }
    }
}
