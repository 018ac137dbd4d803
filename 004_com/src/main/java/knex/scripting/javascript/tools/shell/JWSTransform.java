/*
 * Compiles, runs and queries script code for XML conversions. checkJsxForFuncs compiles JSX source
 * and lists its imports and function declarations. RunECMAXScript runs a compiled code block and
 * calls a named function to convert to or from XML. evaluateCode evaluates an expression string
 * through a chain of scopes and returns a Variant. createJsxClass keeps a Context entered for
 * later callJsxFunction calls and finalizeJsxClass. Each method rethrows failures as
 * JavaScriptException with a file and line added, and calls ProcessDone first when a remote
 * debugger Main is attached.
 */
package knex.scripting.javascript.tools.shell;

import DradaVik.XML;

import com.bea.language.xscript.IXSCodeBlock;
import com.bea.xml.XmlCursor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.StringWriter;
import java.lang.reflect.Array;

import knex.interop.Variant;
import knex.scripting.javascript.Context;
import knex.scripting.javascript.EcmaError;
import knex.scripting.javascript.Function;
import knex.scripting.javascript.ICodeBlock;
import knex.scripting.javascript.InterpretedScript;
import knex.scripting.javascript.JavaScriptException;
import knex.scripting.javascript.NativeArray;
import knex.scripting.javascript.NativeGlobal;
import knex.scripting.javascript.NativeJavaObject;
import knex.scripting.javascript.Node;
import knex.scripting.javascript.Script;
import knex.scripting.javascript.ScriptRuntime;
import knex.scripting.javascript.Scriptable;
import knex.scripting.javascript.ScriptableObject;
import knex.scripting.javascript.ShallowNodeIterator;
import knex.scripting.javascript.Undefined;

/**
 * All members are static, so the class holds no state between calls; the only state carried across
 * calls is the Context returned by createJsxClass.
 */
public class JWSTransform {
    /**
     * Selects the branch in RunECMAXScript that passes toXMLParams, each wrapped unless already
     * Scriptable, and maps an Undefined result to null.
     */
    public static final int ToXML = 0;
    /**
     * Selects the branch in RunECMAXScript that passes one XML object built from currentToken and
     * keeps the result only if it is a NativeArray.
     */
    public static final int FromXML = 1;

    /**
     * Set as the Context source file in evaluateCode, so errors raised by expression strings carry
     * this fixed name instead of a caller-supplied file.
     */
    private static final String INTERNAL_JSXFILE = "__INTERNAL__.jsx";

    /**
     * Every logging helper below calls this before testing the level, so any code placed here runs
     * ahead of each level check.
     */
    private static final void forceLogging()
    {
        // Use this method to manually increase the logging level.
    }

    /**
     * Context.log is called only when level 4 is enabled, but callers still build the message
     * string before the call, even when logging is off.
     */
    private static final void log(String functionName, String msg) {
        forceLogging();
        if (Context.isLogging(4)) {
            Context.log(4,
                        "JWSTransform",
                        functionName,
                        msg);
        }
    }

    /**
     * Hands the exception object itself to Context.log; catch blocks call this before wrapping the
     * error in a new JavaScriptException.
     */
    private static final void log(Exception e) {
        forceLogging();
        if (Context.isLogging(4)) {
            Context.log(4,
                        e);
        }
    }

    /**
     * Same as the Exception overload; catch blocks that catch Throwable resolve to this one.
     */
    private static final void log(Throwable e) {
        forceLogging();
        if (Context.isLogging(4)) {
            Context.log(4,
                        e);
        }
    }

    /**
     * Throws and catches a fresh Exception only to capture the current call stack, then prints it
     * to standard output between banner lines.
     */
    private static final void logPosition() {
        forceLogging();
        if (Context.isLogging(4)) {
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

    /**
     * Returns the same level-4 check the helpers use, after running the forceLogging hook.
     */
    private static final boolean isLogging() {
        forceLogging();
        return Context.isLogging(4);
    }

    /**
     * Filled by checkJsxForFuncs: functionNames and functionSignatures are parallel arrays, so
     * entry i of each describes the same function, and importClasses holds each import with its
     * leading "import " removed.
     */
    public static class JsxClassInfo {
        public String[] functionNames;
        public String[] functionSignatures;
        public String[] importClasses;
    }

    /**
     * Accumulator for computeJavaComponent: starts at one dimension because it is only created
     * once an array type has been seen, and _component ends as the innermost non-array type.
     */
    private static class RipArray {
        public int _arrayDimensions = 1;

        public Class  _component;

        RipArray(Class componentType) {
            _component = componentType;
        }
    }

    /**
     * Recurses one array level per call. Example for int[][]: the first call creates
     * RipArray(int[]) with 1 dimension; the next call sees int[], so dimensions become 2 and the
     * component becomes int; the call with int is not an array, so the accumulator is returned. A
     * non-array type on the first call returns null.
     */
    private static RipArray computeJavaComponent(Class arrayType, RipArray inRA) {

        RipArray passedInRA = inRA;

        if (arrayType.isArray()) {   // recurse to get to the base type of the array
            if (passedInRA == null)
            {
                passedInRA = new RipArray(arrayType.getComponentType());
            }
            else
            {
                passedInRA._arrayDimensions++;
                passedInRA._component = arrayType.getComponentType();
            }

            return computeJavaComponent(passedInRA._component, passedInRA);
        }

        return passedInRA;
    }

    /**
     * Descends through element 0 at each level and records that level's length. Example with new
     * String[3][4]: the first pass records 3, the second records 4, and the String element ends
     * the loop, giving [3, 4]. Sizes of deeper levels come only from the first sub-array at each
     * level.
     */
    private static int[] computeArraySizes(Object natArray)
    {

        int[] arraySz = new int[0];

        Object entry = natArray;

        while (entry.getClass().isArray()) {
            int currArraySz = Array.getLength(entry);

            entry = Array.get(entry, 0);

            // Grows the size list by one slot per level: the old sizes are copied to the front and
            // the current length goes in the last slot.
            int[] newArray = new int[arraySz.length + 1];

            int szArray = newArray.length - 1;

            for (int i = 0; i < szArray; i++) {
               newArray[i] = arraySz[i];
            }

            arraySz = newArray;

            arraySz[newArray.length - 1] = currArraySz;
        }

        return arraySz;
    }

    /**
     * Builds a new array with the base component type and per-level sizes found by the two
     * helpers, then copies leaf elements one by one. A non-array argument skips the copy and
     * returns null.
     */
    private static Object copyArray(Object srcArray)
    {
        Object result = null;

        Class types = srcArray.getClass();

        if (types.isArray())   // recurse to get to the base type of the array
        {
            RipArray ra = computeJavaComponent(types, null);

            int[] arraySizes = computeArraySizes(srcArray);

            result = Array.newInstance(ra._component, arraySizes);
            // Works as an odometer with one digit per dimension, starting at all zeros.
            int[] arrayIndex = new int[arraySizes.length];

            for (int i = 0; i < arrayIndex.length; i++) {
                arrayIndex[i] = 0;
            }

            // Each pass walks the result down through every index but the last to reach the
            // innermost array, walks the source down through all indexes to a leaf value, and
            // stores that value at the last index.
            while (true) {
                // walk down the result array to find the array to set
                Object resultArrayEntry = result; // Always an array

                for (int i = 0; i < arrayIndex.length - 1; i++) {
                    resultArrayEntry = Array.get(resultArrayEntry, arrayIndex[i]);
                }

                // Now walk down the natArray to get the source array
                Object nativeEntry = srcArray;

                for (int i = 0; i < arrayIndex.length; i++) {
                    nativeEntry = Array.get(nativeEntry, arrayIndex[i]);

                }
                // Set the entry.
                Array.set(resultArrayEntry, arrayIndex[arrayIndex.length - 1], nativeEntry);

                // now increment the array

                for (int i = arrayIndex.length - 1; i >= 0; i--) {
                    // Digits advance from the last dimension. A digit at its maximum resets to
                    // zero and carries left, and the loop ends when the first digit is also at its
                    // maximum. Example with sizes [2, 3]: positions go (0,0), (0,1), (0,2), (1,0),
                    // (1,1), (1,2), then return, after six copies.
                    if (arrayIndex[i] == arraySizes[i] - 1) {
                        if (i == 0) {
                            return result; // all entries copied
                        } else {
                            arrayIndex[i] = 0;  // reset it
                        }
                    } else {
                        arrayIndex[i]++;
                        break;
                    }
                }
            }
        }

        return result;

    }

    /** Read the contents of a file and return it as a String. */
    private static String loadFile(File f) throws Exception {
        // Reads line by line and appends "\n" after each line, so any line terminator becomes "\n"
        // and a last line without a terminator gains one.
        FileReader rdr = new FileReader(f);
        StringWriter wtr = new StringWriter();
        BufferedReader inBuff= new BufferedReader(rdr);
        String data;
        do { data= inBuff.readLine();
             if(data != null) { wtr.write(data + "\n"); }
        } while(data!=null);

        data = wtr.toString();
        wtr.close();
        rdr.close();
        inBuff.close();
        return data;
    }

    /**
     * Compiles the code only to surface compile errors, and the compiled result is discarded. Its
     * message format is "message [file] @ line:column". JavaScriptException and other errors take
     * the line from the stack, with column 0. EcmaError uses its own line and column.
     */
    private static void compileJSX(String code, String jsFilename) throws JavaScriptException {
        Context cx = Context.enter();
        Global global = new Global(cx);
        // Uses a null class loader here, unlike RunECMAXScript and evaluateCode, which take one
        // from the caller.
        cx.setLanguageVersion(0);

        // set a null class loader on the context.
        cx.setClassLoader(null);

        cx.setOptimizationLevel(-1);
        cx.setCompileFunctionsWithDynamicScope(true);
        try {
            cx.setSourceFile(jsFilename);
            cx.compileWithErrors(global, code, jsFilename, 1, null);
        }
        catch (JavaScriptException e) {
            // Single-element array used as an out-parameter that getSourcePositionFromStack fills
            // with the line number; it starts at 0.
            int[] linep = new int[1];
            linep[0] = 0;
            Context.getSourcePositionFromStack(linep);
            // transform the exception to include jsFilename and line number
            String errMsg = e.getMessage() + " [" + jsFilename + "] @ " + String.valueOf(linep[0]) + ":0";
            throw new JavaScriptException(errMsg, e);
        }
        catch (Throwable x) {
            // The earlier catch already took JavaScriptException, so only EcmaError and other
            // throwables reach here; both leave as JavaScriptException.
            if (x instanceof EcmaError)
            {
                // transform the type to JavaScriptException

                EcmaError ee = (EcmaError) x;
                throw new JavaScriptException(ee.getMessage() + " [" + jsFilename + "] @ " + ee.getLineNumber() + ":" + ee.getColumnNumber(), x);
            }
            else
            {
                // may not have been a JavaScriptException or an EcmaError
                // first find the line and position.

                int[] linep = new int[1];
                linep[0] = 0;
                Context.getSourcePositionFromStack(linep);
                String errMsg = x.getMessage() + " [" + jsFilename + "] @ " + String.valueOf(linep[0]) + ":0";
                throw new JavaScriptException(errMsg, x);       // replace with a generic JavaScriptException and rethrow

            }
        }
        finally {
            // Pairs with Context.enter above, so the context is exited whether compilation
            // succeeds or throws.
            Context.exit();
        }
    }

    // Compiles the code and collects the imported classes and the names and
    // signatures of the functions it declares.

    public static JsxClassInfo checkJsxForFuncs(String code, String jsxFilename)
            throws JavaScriptException {

        // verify the code compiles in one chunk

        compileJSX(code, jsxFilename);

        // Reached only if compileJSX did not throw, so the extraction below works on code known to
        // compile.
        JsxClassInfo result = new JsxClassInfo();

        // A second context is entered separately from the one compileJSX already exited.
        Context cx = Context.enter();
        Global global = new Global(cx);
        cx.setLanguageVersion(0);

        // Turn off optimization to make debugging a little easier.

        cx.setOptimizationLevel(-1);

        // now extract function names and signatures from the source.
        cx.setSourceFile(jsxFilename);

        Script script = null;
        // compileFunctions returns one flat list: an item starting with "import " stands alone,
        // and any other item is a function name followed by its signature. The first loop sizes
        // the arrays and the second fills them.
        String[] foundImportsFuncs = cx.compileFunctions(global, code, jsxFilename, 1, null);

        int importSz = 0;
        int funcSz = 0;

        int fifSz = foundImportsFuncs.length;

        // The step is 1 for an import and 2 for a name and signature pair. Example: ["import a.B",
        // "f", S] gives one import and one function.
        for (int i = 0; i < fifSz;) {
            if (foundImportsFuncs[i].startsWith("import "))
            {
                i++;
                importSz++;
            }
            else
            {
                i += 2;
                funcSz++;
            }
        }

        result.functionNames = new String[funcSz];
        result.functionSignatures = new String[funcSz];
        result.importClasses = new String[importSz];

        int fIdx = 0;
        int icIdx = 0;

        for (int i = 0; i < fifSz;) {
            if (foundImportsFuncs[i].startsWith("import "))
            {
                // substring(7) strips the 7-character "import " prefix, so "import a.B" becomes
                // "a.B".
                result.importClasses[icIdx++] = foundImportsFuncs[i++].substring(7);
            }
            else
            {
                result.functionNames[fIdx] = foundImportsFuncs[i++];
                result.functionSignatures[fIdx++] = foundImportsFuncs[i++];
            }
        }

        // Exits the context entered at the start of extraction, after the result arrays are
        // filled.
        Context.exit();

        return result;
    }

    public static Object RunECMAXScript(ClassLoader cl, // The class loader
                                        int type, // toXML or fromXML
                                        String methodName, // the function to
                            // call, toXML or
                                        // fromXML
                                        String jsFilename, // the filename to
                                        // report in error
                                        // stack
                                        IXSCodeBlock ixscb,
                                        XmlCursor currentToken,
                                        Object[] toXMLParams,
                                        String debugClient) // if non null,
                                        // kickoff
                                        // a new thread
                                        // for remote
                                        // ebugging.
                                        throws JavaScriptException {

        // Prints the call stack only when level 4 is enabled.
        logPosition();

        log("JWSTransform", "Entering function RunECMAXScript methodName = " + methodName + "   type = " + (type == ToXML ? "toXML" : "fromXML"));

        Main myMain = null;
        // The cast runs before Context.enter, so a code block that is not an ICodeBlock fails here
        // before any context is entered.
        ICodeBlock icb = (ICodeBlock) ixscb;
        Context cx = Context.enter();
        Global global = new Global(cx);
        cx.setLanguageVersion(0);
        cx.setClassLoader(cl);
        // always turn optimization off, for better debugging.
        cx.setOptimizationLevel(-1);
        cx.setCompileFunctionsWithDynamicScope(true);

        // A non-null debugClient sets both the server name and the setJWSTransform mark on this
        // context.
        if (debugClient != null) {
            cx.setRemoteServerName(debugClient);
            cx.setJWSTransform();
        }

        // Tests the context's server name rather than debugClient, so hookup occurs whenever the
        // context reports one.
        if (cx.getRemoteServerName() != null) {
            myMain = Main.remoteDebugHookup(cx);
        }

        Object result = null;

        try {
            cx.setSourceFile(jsFilename);

            // Runs the block's top-level code in the fresh Global, so the functions it defines
            // become global properties that the lookup by methodName below can find.
            InterpretedScript is = new InterpretedScript(icb.LoadIDFromICB(cx), cx);

            is.exec(cx, global);

            // call the function

            Function fn = null;
            Object[] params = null;
            Object propObject = null;
            if (type == ToXML) {
                // call function methodName passing params as an array
                params = new Object[toXMLParams.length];

                // getProperty returns Scriptable.NOT_FOUND for an absent name, which is tested
                // after the parameters are built.
                propObject = ScriptableObject.getProperty(global, methodName);

                for (int i = 0; i < toXMLParams.length; i++) {
                    Object param = toXMLParams[i];
                    if (!(param instanceof Scriptable)) {
                        // Non-Scriptable arguments are wrapped as NativeJavaObject using their
                        // runtime class, so scripts see them as Java objects.
                        param = NativeJavaObject.wrap(global, param, param.getClass());
                    }
                    params[i] = param;
                }
            } else if (type == FromXML) {
                params = new Object[1];
                propObject = ScriptableObject.getProperty(global, methodName);
                params[0] = XML.createXML(currentToken);
            }

            // The type error is thrown inside the try, so the catch blocks below rewrap it with
            // file and line like any other failure.
            if (propObject == Scriptable.NOT_FOUND) {
                throw NativeGlobal
                        .typeError1("msg.isnt.function", methodName, global);
            }
            // A property that exists but is not a Function fails this cast; the ClassCastException
            // is caught as a Throwable and rewrapped.
            fn = (Function) propObject;
            // global serves as both the scope and the this object of the call.
            result = fn.call(cx, global, global, params);
            if (type == FromXML) {
                if (!(result instanceof NativeArray)) {
                    result = null;
                }
            } else {
                // convert undefined to null.
                if (result instanceof Undefined) {
                    result = null;
                }
            }

            // Success path: the debugger is notified here, and each catch below notifies it again
            // before rethrowing.
            if (myMain != null) {
                myMain.ProcessDone(cx);
            }
        }

        catch (JavaScriptException e) {

            log(e);

            int[] linep = new int[1];
            linep[0] = 0;
            // The file name reported comes from the stack position, not from jsFilename; the
            // EcmaError branch below uses jsFilename with its own line and column.
            String filename = Context.getSourcePositionFromStack(linep);

            if (myMain != null) {
                myMain.ProcessDone(cx);
            }

            throw new JavaScriptException(e.getMessage() + " in file: "
                    + filename + " @ line " + String.valueOf(linep[0]), e);

        }

        catch (Throwable x) {

            log(x);

            if (x instanceof EcmaError) {
                EcmaError ee = (EcmaError) x;

                // transform the type to JavaScriptException

                if (myMain != null) {
                    myMain.ProcessDone(cx);
                }

                throw new JavaScriptException(ee.getMessage() + " in file: "
                        + jsFilename + " @ line " + ee.getLineNumber() + " : "
                        + ee.getColumnNumber(), x);
            } else {
                // may not have been a JavaScriptException or an EcmaError
                // first find the line and position.

                int[] linep = new int[1];
                linep[0] = 0;
                String filename = Context.getSourcePositionFromStack(linep);

                if (myMain != null) {
                    myMain.ProcessDone(cx);
                }

                throw new JavaScriptException(x.getMessage() + " in file: "
                        + filename + " @ line " + String.valueOf(linep[0]), x);
            }
        }
        return result;

    }

    /**
     * Depth-first check over descendants of tree, not tree's own type. Each child must have an
     * allowed type, types 45 and 46 are accepted only after an earlier sibling at the same level,
     * and the check then recurses into that child. A null iterator or a node without children
     * yields true. Example: children [39, 45] pass, and children [45] fail.
     */
    private static boolean simpleExpressionTreeWalkerHelper(Node tree, int level) {

        int type;
        boolean fSimple = true;
        // Becomes true after the first child at this level is visited, whatever its type.
        boolean fChanged = false;

        for (
            ShallowNodeIterator iterator = tree.getChildIterator();
            iterator != null && iterator.hasMoreElements();
        )
        {
            Node n = (Node)iterator.nextElement();

            type = n.getType();

            switch (type)
            {
                // allowable simple expression node types
                case 2:
                case 39:
                case 41:
                case 44:
                case 50:
                case 108:
                case 109:
                case 153:
                case 159:
                case 160:
                case 161:
                    fSimple = true;
                    fChanged = true;
                    break;

                case 45:
                case 46:
                    // only allowed after another node has been seen
                    if (!fChanged) {
                        fSimple = false;
                    } else {
                        fSimple = true;
                    }
                    fChanged = true;
                    break;
                default:

                    // othewise, then false.
                    fSimple = false;
                    fChanged = true;
            }

            // Stops at the first disallowed child, so remaining siblings are not visited.
            if (!fSimple) {
                break;
            }

            // The child's own subtree decides the result; a false from any depth ends the walk at
            // every level above.
            fSimple = simpleExpressionTreeWalkerHelper(n, level + 1);

            if (!fSimple) {
                break;
            }

        }

        return fSimple;
    }

    // Checks whether the parsed tree only contains node types allowed in a
    // simple expression.
    private static boolean isSimpleExpression(Node tree) {
        // Starts at the children of the parse tree root.
        return simpleExpressionTreeWalkerHelper(tree, 0);
    }

    // Execute the code in a string as a javascript expression, and return its
    // result as a Variant.
    // If the expression is not found in a scope, the parent scopes are tried in
    // turn. If no value is found, an undefined Variant is returned.

    public static Variant evaluateCode(ClassLoader cl, Scriptable scope, String code, boolean fJavaParsing)
            throws JavaScriptException {

        log("evaluateCode", "Entering function fJavaParsing = " + fJavaParsing + "   code = " + code);

        Context cx = Context.enter();
        try {
        Global global = null;
        // A new Global is made only when there is no scope or the scope has no parent. A scope
        // given without a parent gets that Global as its parent, so the search below ends there,
        // and a null scope is replaced by the Global. A scope that already has a parent is used
        // unchanged.
        if (scope == null || scope.getParentScope() == null) {
            global = new Global(cx);
            cx.setGlobal(global);
            if (scope != null) {
                scope.setParentScope(global);
            } else {
                scope = global;
            }
        }
        cx.setLanguageVersion(0);

        cx.setClassLoader(cl);

        cx.setOptimizationLevel(-1);
        cx.setCompileFunctionsWithDynamicScope(true);

        cx.setJavaParsing(fJavaParsing);

        // compile it

        cx.setSourceFile(INTERNAL_JSXFILE);

        String firstError = null;
        // Tries the code in the given scope, then in each parent in turn. A NOT_FOUND or Undefined
        // result, or any error, moves to the next parent, and a defined value ends the search.
        while (scope != null) {

            try {
                // The tree is parsed first so its shape can be checked before compiling and
                // running it in the current scope.
                Context.CompileController cc = cx.createCompileController(scope, code, null);

                Node tree = cc.getTree();

                boolean fSimpleExpr = isSimpleExpression(tree);

                log("evaluateCode", "isSimpleExpression = " + fSimpleExpr);

                Script script = cc.compile();
                Object result = script.exec(cx, scope);

                if (result != Scriptable.NOT_FOUND) {

                    if (!(result instanceof Undefined)) {
                        // Only a Global result with fJavaParsing set stops the search, and then an
                        // undefined Variant is returned.
                        if (!(result instanceof Global) || !fJavaParsing) {

                            Object temp = result;
                            // Unwraps Java objects so the Variant holds the underlying Java value
                            // instead of its script wrapper.
                            if (result instanceof NativeJavaObject) {
                                NativeJavaObject njo = (NativeJavaObject) result;
                                temp = njo.unwrap();
                            }

                            Variant v = new Variant(temp, true);

                            // if the expression is not a simple expression,
                            // then flag the value as readonly
                            // so that the caller does not attempt to write it
                            // back again.

                            v.readOnly(!fSimpleExpr);

                            return v;
                        } else {
                            // Leaves the loop and falls through to the undefined Variant at the
                            // end.
                            break;
                        }
                    }
                }

                scope = scope.getParentScope();

                if (scope != null) {
                    // The "is not defined" message is recorded the first time any scope is
                    // skipped, including after an undefined result, and later errors report it in
                    // place of their own message.
                    if (firstError == null) {
                        firstError = ScriptRuntime.getMessage1(
                                "msg.is.not.defined", code);
                    }
                    continue;
                } else {
                    // Running out of scopes without a defined value returns an empty Variant
                    // rather than an error.
                    return new Variant();
                }
            }

            catch (JavaScriptException e) {
                log(e);

                scope = scope.getParentScope();
                if (scope != null) {
                    if (firstError == null) {
                        firstError = ScriptRuntime.getMessage1(
                                "msg.is.not.defined", code);
                    }
                    continue;
                } else {
                    // Example: an error in the inner scope records firstError and moves on; if the
                    // outermost scope also throws, the message is firstError, not that scope's own
                    // error text.
                    throw new JavaScriptException(
                            firstError == null ? e.getMessage() : firstError,
                            e);
                }
            }

            catch (Throwable x) {
                log(x);

                scope = scope.getParentScope();
                if (scope != null) {
                    if (firstError == null) {
                        firstError = ScriptRuntime.getMessage1(
                                "msg.is.not.defined", code);
                    }

                    continue;
                } else {
                    if (x instanceof EcmaError) {
                        EcmaError ee = (EcmaError) x;

                        // transform the type to JavaScriptException
                        throw new JavaScriptException(firstError == null
                                ? ee.getMessage()
                                : firstError, x);
                    } else {
                        throw new JavaScriptException(firstError == null
                                ? x.getMessage()
                                : firstError, x);
                    }
                }
            }
        }

        log("evaluateCode", "return undefined Variant");

        return new Variant();
        } finally {
            // Exits on every path: return, break or throw.
            Context.exit();
        }
    }

    // Execute the code block in a new global scope and return the context
    // that holds it.

    public static Context createJsxClass(ClassLoader cl, // The class loader
                                        String jsFilename, // the filename to
                                        // report in error
                                        // stack
                                        IXSCodeBlock ixscb,
                                        String debugClient)
            throws JavaScriptException { // if non null, kickoff a new thread
                                        // for remote ebugging.

        return createJsxClass(cl, jsFilename, ixscb, debugClient, null);
    }

    /**
     * Success leaves the Context entered and returns it, and the finally block exits only when no
     * context was produced. The returned Context is then passed to callJsxFunction any number of
     * times and finally to finalizeJsxClass.
     */
    public static Context createJsxClass(ClassLoader cl, // The class loader
                                        String jsFilename, // the filename to
                                        // report in error
                                        // stack
                                        IXSCodeBlock ixscb,
                                        String debugClient, // if non null,
                                        // kickoff
                                        // a new thread
                                        // for remote
                                        // ebugging.
                                        Scriptable tinGlobals)
            throws JavaScriptException {

        log("evaluateCode", "Entering ");

        Main myMain = null;

        ICodeBlock icb = (ICodeBlock) ixscb;

        Context cx = Context.enter();

        Global global = new Global(cx);

        cx.setCompileFunctionsWithDynamicScope(true);

        if (tinGlobals != null) {
            // The fresh Global gets tinGlobals as its prototype, so names missing from the Global
            // are looked up in tinGlobals.
            global.setPrototype(tinGlobals);
        }

        // Stored on the context so callJsxFunction can get the same Global back through
        // cx.getGlobal().
        cx.setGlobal(global);

        cx.setLanguageVersion(0);

        cx.setClassLoader(cl);

        // Turn off optimization to make debugging a little easier.

        cx.setOptimizationLevel(-1);

        if (debugClient != null) {
            cx.setRemoteServerName(debugClient);
        }

        // Hooks up a remote debugger only if a server name is set and no debugger is already
        // attached to this context.
        if (cx.getRemoteServerName() != null && cx.getDebugger() == null) {
            myMain = Main.remoteDebugHookup(cx);
        }

        Object result = null;

        cx.setSourceFile(jsFilename);

        try {
            InterpretedScript is = new InterpretedScript(icb.LoadIDFromICB(cx), cx);
            is.exec(cx, global);
            // A non-null result tells the finally block to keep the context entered.
            result = cx;
            return cx;
        } catch (JavaScriptException e) {

            log(e);

            int[] linep = new int[1];
            linep[0] = 0;
            String filename = Context.getSourcePositionFromStack(linep);

            if (myMain != null) {
                myMain.ProcessDone(cx);
            }

            throw new JavaScriptException(e.getMessage() + " in file: "
                    + filename + " @ line " + String.valueOf(linep[0]), e);

        }

        catch (Throwable x) {

            log(x);

            if (x instanceof EcmaError) {
                EcmaError ee = (EcmaError) x;

                // transform the type to JavaScriptException

                if (myMain != null) {
                    myMain.ProcessDone(cx);
                }

                throw new JavaScriptException(ee.getMessage() + " in file: "
                        + jsFilename + " @ line " + ee.getLineNumber() + " : "
                        + ee.getColumnNumber(), x);
            } else {
                // may not have been a JavaScriptException or an EcmaError
                // first find the line and position.

                int[] linep = new int[1];
                linep[0] = 0;
                String filename = Context.getSourcePositionFromStack(linep);

                if (myMain != null) {
                    myMain.ProcessDone(cx);
                }

                throw new JavaScriptException(x.getMessage() + " in file: "
                        + filename + " @ line " + String.valueOf(linep[0]), x);
            }
        } finally {
            if (result == null) {
                Context.exit();
            }
        }

    }

    /**
     * Does nothing unless the context has both a server name and a debugger, whose ProcessDone is
     * then called. The context is not exited here.
     */
    public static void finalizeJsxClass(Context cx)
    {
        log("JWSTransform", "Entering finalizeJsxClass");

        if (cx.getRemoteServerName() != null && cx.getDebugger() != null)
        {
            log("JWSTransform", "finalizeJsxClass calling ProcessDone");
            ((Main)cx.getDebugger()).ProcessDone(cx);
        }
    }

    public static Object callJsxFunction(Context cx, // A context returned from
                                        // createJsxClass
                                        String methodName, Object[] callerParams, // an
                                        // array
                                        // of
                                        // parameter
                                        // objects.
                                        String debugClient) // an explicit log
                                        // thread. Value is ignored,
                                        // since it will be picked up from the
                                        // context.
                                        throws JavaScriptException {

        Main myMain = null;

        // Re-enters the Context kept by createJsxClass; the finally block at the end exits it once
        // per call.
        Context.enter(cx);
        try {

        // Checked only when assertions are enabled; it requires a debugger on the context whenever
        // debugClient is given.
        assert debugClient == null
                || debugClient != null && cx.getDebugger() != null : "Unexpected state.";

        myMain = (Main) cx.getDebugger();

        Global global = cx.getGlobal();

        // A null callerParams yields an empty argument array, so the function is called with no
        // arguments.
        Object[] params = new Object[callerParams != null
                ? callerParams.length
                : 0];

        // The lookup and cast come before the inner try, so anything they throw reaches the caller
        // without the file and line rewrap.
        Function fn = (Function) ScriptableObject.getProperty(global, methodName);

        for (int i = 0; callerParams != null && i < callerParams.length; i++) {
            Object param = callerParams[i];
            if (!(param instanceof Scriptable)) {
                param = NativeJavaObject.wrap(global, param, param.getClass());
            }
            params[i] = param;
        }

        try {
            // global serves as both scope and this, as in RunECMAXScript.
            Object result = fn.call(cx, global, global,
                                    params);

            // The Context entered above is exited in the finally block on every path.

            if (result instanceof NativeJavaObject) {
                NativeJavaObject njo = (NativeJavaObject) result;
                return njo.unwrap();
            } else {
                return result;
            }

        }

        catch (JavaScriptException e) {

            log(e);

            int[] linep = new int[1];
            linep[0] = 0;
            String filename = Context.getSourcePositionFromStack(linep);

            if (myMain != null) {
                myMain.ProcessDone(cx);
            }

            throw new JavaScriptException(e.getMessage() + " in file: "
                    + filename + " @ line " + String.valueOf(linep[0]), e);

        }

        catch (Throwable x) {

            log(x);

            if (x instanceof EcmaError) {
                EcmaError ee = (EcmaError) x;

                // transform the type to JavaScriptException

                if (myMain != null) {
                    myMain.ProcessDone(cx);
                }

                // Takes the file name from the context's source file, which createJsxClass set to
                // its jsFilename.
                throw new JavaScriptException(ee.getMessage() + " in file: "
                        + cx.getSourceFile() + " @ line " + ee.getLineNumber()
                        + " : " + ee.getColumnNumber(), x);
            } else {
                // may not have been a JavaScriptException or an EcmaError
                // first find the line and position.

                int[] linep = new int[1];
                linep[0] = 0;
                String filename = Context.getSourcePositionFromStack(linep);

                if (myMain != null) {
                    myMain.ProcessDone(cx);
                }

                JavaScriptException jse = new JavaScriptException(x.getMessage()
                        + " in file: " + filename + " @ line "
                        + String.valueOf(linep[0]), x);

                throw jse;
            }
        }
        } finally {
            Context.exit();
        }
    }

}
