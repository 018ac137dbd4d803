/*
 * Writes SOAP faults through Serialize and checks fault code, escaping and detail. An exception
 * given with true becomes a Client fault with its message escaped. A text with a detail string
 * becomes a Server fault whose detail is written as markup.
 */
package com.bea.wlw.runtime.core.serialize;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class SerializeTest {

    @Test
    public void exceptionBecomesEscapedServerOrClientFault() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Serialize(out).genFault(new IllegalStateException("a < b"), true);
        String fault = out.toString("UTF-8");
        assertTrue(fault, fault.contains("<faultcode>SOAP-ENV:Client</faultcode>"));
        // The < in the exception message must come out as &lt;.
        assertTrue(fault, fault.contains("<faultstring>a &lt; b</faultstring>"));
        assertTrue(fault, fault.contains("<detail>"));
    }

    @Test
    public void compileErrorDetailIsWrittenAsMarkup() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Serialize(out).genFault("Compilation Errors", "<error><line>3</line></error>\n");
        String fault = out.toString("UTF-8");
        assertTrue(fault, fault.contains("<faultcode>SOAP-ENV:Server</faultcode>"));
        // The detail is written unescaped right after the opening tag and a line break.
        assertTrue(fault, fault.contains("<detail>\n<error><line>3</line></error>"));
    }
}
