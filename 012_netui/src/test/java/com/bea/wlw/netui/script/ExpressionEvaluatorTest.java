/*
 * Checks the expression evaluator against a resolver that knows only the "request" context, a map
 * holding a Customer bean and a one-element list. The tests cover spotting expressions in text,
 * walking names through maps, bean getters, and array and list indexes. They also cover the errors
 * raised for unknown contexts, unknown properties and empty name segments.
 */
package com.bea.wlw.netui.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.bea.wlw.netui.script.el.VariableResolver;
import org.junit.Test;

/**
 * Expressions {context.name...}: what counts as one, how names are read from maps, beans, lists and
 * arrays, and the errors of unknown contexts, properties and malformed expressions.
 */
public class ExpressionEvaluatorTest
{
    public static class Customer
    {
        public String getName() { return "Ann"; }
        public String[] getPhones() { return new String[]{ "1", "2" }; }
    }

    private final ExpressionEvaluator ee = ExpressionEvaluatorFactory.getInstance();

    /**
     * A new map is built on each lookup. Any name but "request" fails with a RuntimeException
     * whose cause is IllegalExpressionException, which is the shape the first error case checks.
     */
    private final VariableResolver vr = new VariableResolver()
    {
        public Object resolveVariable(String name)
        {
            Map m = new HashMap();
            m.put("customer", new Customer());
            m.put("list", Collections.singletonList("first"));
            if(name.equals("request"))
                return m;
            throw new RuntimeException("Could not resolve variable named \"" + name + "\"", new IllegalExpressionException());
        }
    };

    @Test
    public void recognisesWholeExpressionsOnly()
    {
        // Blank space around a single expression still counts as a whole expression, but two
        // expressions with text between them do not. containsExpression accepts an expression
        // embedded in other text.
        assertTrue(ee.isExpression(" {request.a} "));
        assertFalse(ee.isExpression("request.a"));
        assertFalse(ee.isExpression("{a} and {b}"));
        assertTrue(ee.containsExpression("x {a} y"));
    }

    @Test
    public void readsMapsBeansArraysAndLists()
    {
        assertEquals("Ann", ee.evaluateStrict("{request.customer.name}", vr));
        // A numeric segment indexes arrays and lists from 0, so phones.1 is "2" and list.0 is
        // "first".
        assertEquals("2", ee.evaluateStrict("{request.customer.phones.1}", vr));
        assertEquals("first", ee.evaluateStrict("{request.list.0}", vr));
        // A key absent from the map gives null, and reading name from that null gives null rather
        // than an error.
        assertNull(ee.evaluateStrict("{request.missing.name}", vr));
    }

    @Test
    public void unknownContextPropertyOrMalformedExpressionFails()
    {
        try
        {
            ee.evaluateStrict("{nowhere.a}", vr);
            fail();
        }
        catch(RuntimeException e)
        {
            assertTrue(e.getCause() instanceof IllegalExpressionException);
        }
        try
        {
            // An unknown bean property fails directly with IllegalExpressionException, and its
            // message quotes the property name.
            ee.evaluateStrict("{request.customer.age}", vr);
            fail();
        }
        catch(IllegalExpressionException e)
        {
            assertTrue(e.getMessage().contains("\"age\""));
        }
        try
        {
            // An empty segment between two dots counts as malformed.
            ee.evaluateStrict("{request..a}", vr);
            fail();
        }
        catch(IllegalExpressionException e)
        {
        }
    }
}
