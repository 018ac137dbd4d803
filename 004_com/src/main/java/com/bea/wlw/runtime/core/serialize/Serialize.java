package com.bea.wlw.runtime.core.serialize;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import com.bea.wlw.runtime.core.util.Config;

/**
 * Writes SOAP 1.1 fault messages to a stream, and escapes text for XML.
 */
public class Serialize {

    /**
     * The SOAP 1.1 envelope namespace, bound to the SOAP-ENV prefix that every element of the
     * fault uses.
     */
    public static final String SOAP_ENV_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    private final OutputStream _out;

    public Serialize(OutputStream out) {
        _out = out;
    }

    /** The text with &amp;, &lt;, &gt;, &quot; and &apos; written as entity references. */
    public static String encodeXML(String s) {
        if (s == null) {
            return null;
        }
        // sb stays null until the first character that needs escaping, so text without one comes
        // back as the same string and nothing is copied.
        StringBuffer sb = null;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            String rep;
            switch (c) {
                case '&': rep = "&amp;"; break;
                case '<': rep = "&lt;"; break;
                case '>': rep = "&gt;"; break;
                case '"': rep = "&quot;"; break;
                case '\'': rep = "&apos;"; break;
                default: rep = null;
            }
            if (rep != null) {
                if (sb == null) {
                    sb = new StringBuffer(s.length() + 16);
                    // Copies the untouched prefix once, then appends from here on; "a<b" becomes
                    // "a&lt;b".
                    sb.append(s, 0, i);
                }
                sb.append(rep);
            } else if (sb != null) {
                sb.append(c);
            }
        }
        return sb == null ? s : sb.toString();
    }

    /**
     * A Server fault (Client if clientFault) whose string is the exception's message and whose
     * detail is its stack trace.
     */
    public void genFault(Exception e, boolean clientFault) throws IOException {
        // A null message falls back to toString(), which at least names the exception class.
        String msg = e.getMessage() != null ? e.getMessage() : e.toString();
        writeFault(clientFault ? "Client" : "Server", encodeXML(msg), encodeXML(Config.getStackTraceForMessages(e)));
    }

    /** A Server fault with the message and the detail, which is written as it is (it may hold markup). */
    public void genFault(String msg, String detail) throws IOException {
        writeFault("Server", encodeXML(msg), detail);
    }

    private void writeFault(String code, String string, String detail) throws IOException {
        // The writer is flushed but not closed, so _out stays open and belongs to the caller.
        Writer w = new OutputStreamWriter(_out, "UTF-8");
        w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        w.write("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"" + SOAP_ENV_NS + "\">\n");
        w.write("<SOAP-ENV:Body>\n");
        w.write("<SOAP-ENV:Fault>\n");
        w.write("<faultcode>SOAP-ENV:" + code + "</faultcode>\n");
        // A null fault string still gives an empty faultstring element.
        w.write("<faultstring>" + (string == null ? "" : string) + "</faultstring>\n");
        if (detail != null) {
            // detail goes in as it is; only the exception overload escapes its detail first.
            w.write("<detail>\n" + detail + "</detail>\n");
        }
        w.write("</SOAP-ENV:Fault>\n");
        w.write("</SOAP-ENV:Body>\n");
        w.write("</SOAP-ENV:Envelope>\n");
        w.flush();
    }
}
