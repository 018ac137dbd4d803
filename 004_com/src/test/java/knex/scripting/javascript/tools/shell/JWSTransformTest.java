/*
 * Drives two static helpers of the JavaScript tools. checkJsxForFuncs scans a script's source and
 * returns its function names, their parameter lists and its imported classes, and a syntax error
 * is reported with the file name. evaluateCode evaluates an expression and returns a writable
 * Variant, throwing JavaScriptException naming an undefined identifier. The last test checks that
 * evaluateCode leaves no JavaScript context entered on the calling thread, whether it returns or
 * throws.
 */
package knex.scripting.javascript.tools.shell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import knex.interop.Variant;
import knex.scripting.javascript.Context;
import knex.scripting.javascript.JavaScriptException;

import org.junit.Test;

public class JWSTransformTest {

    @Test
    public void checkJsxForFuncsListsFunctionsAndSignatures() throws Exception {
        // The source defines two functions; the second argument is the file name used in error
        // messages.
        JWSTransform.JsxClassInfo info = JWSTransform.checkJsxForFuncs(
            "function toXML(order, qty) { return order; }\nfunction fromXML(x) { return [x]; }\n", "map.jsx");
        // Names come back in source order.
        assertArrayEquals(new String[] { "toXML", "fromXML" }, info.functionNames);
        // Each signature is the parameter list text including its parentheses, as written.
        assertArrayEquals(new String[] { "(order, qty)", "(x)" }, info.functionSignatures);
        // With no imports the array is empty rather than null.
        assertEquals(0, info.importClasses.length);
    }

    @Test
    public void checkJsxForFuncsNamesTheFileOfASyntaxError() {
        try {
            JWSTransform.checkJsxForFuncs("function broken( { }", "bad.jsx");
            fail();
        } catch (JavaScriptException e) {
            // The file name appears in square brackets in the message.
            assertTrue(e.getMessage(), e.getMessage().contains("[bad.jsx]"));
        }
    }

    @Test
    public void evaluateCodeGivesAWritableValueOrTheUndefinedName() throws Exception {
        // 6 * 7 evaluates to 42; the result's numeric type is not fixed, so it is read through
        // Number.
        Variant v = JWSTransform.evaluateCode(null, null, "6 * 7", false);
        assertEquals(42, ((Number) v.getAsObject()).intValue());
        // The returned Variant can be written to.
        assertFalse(v.isReadOnly());
        try {
            JWSTransform.evaluateCode(null, null, "noSuchName", false);
            fail();
        } catch (JavaScriptException e) {
            // The error message names the identifier that was not defined.
            assertTrue(e.getMessage(), e.getMessage().contains("noSuchName"));
        }
    }

    @Test
    public void evaluateCodeLeavesNoContextEntered() throws Exception {
        JWSTransform.evaluateCode(null, null, "1 + 1", false);
        // After a normal return no context stays entered on this thread.
        assertNull(Context.getCurrentContext());
        try {
            JWSTransform.evaluateCode(null, null, "noSuchName", false);
            fail();
        } catch (JavaScriptException e) {
            // The same holds after evaluateCode throws.
            assertNull(Context.getCurrentContext());
        }
    }
}
