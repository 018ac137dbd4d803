/*
 * Writes an XML map as text, one tag per line, to a PrintWriter. The attribute, startNamespace and
 * startMultiple methods only stage text fragments in fields. The next element call folds those
 * fragments into its opening tag and then clears them: startElement and emptyElement clear all
 * three, while simpleElement clears only the multiple and namespace fragments. When the writer is
 * null, nothing is printed but the staged fragments are still reset. After done(), later calls
 * write nothing.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.MessageFormat;

public class XMapBuilder {

	// Logging facility for this compiler...
	private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.jws.compiler.XMapBuilder");

	public XMapBuilder(OutputStream os) {
		if (os == null)
			p = null;
		else
			p = new PrintWriter(os);
	}

	public XMapBuilder(PrintWriter pw) {
		p = pw;
	}

	public void startNamespace(String namespace) {
		this.namespace = " xmlns=\"" + namespace + "\"";
	}

	public void attribute(String attr_name, String type, String attr_value) {
		// Fragments accumulate until an element consumes them, and the value is wrapped in braces:
		// attribute("id", t, "x") appends ` id="{x}"`.
		attributes += " " + attr_name + "=\"{" + attr_value + "}\"";
	}

	public void emptyElement(String name) {
		if (p != null) {
			p.println("<" + name + attributes + namespace + "/>");
			if ( _log.isDebugEnabled() ) {
	     		Object[] __args = new Object[1];
	     		__args[0] = name + attributes + namespace;
				_log.debug(Wiki.wikiToPlainText(MessageFormat.format("<{0} />", __args)));  
			}    
   		}
		multiplePending = "";
		namespace = "";
		attributes = "";
	}

	public void startElement(String name) {
		startElement(name, null, null);
	}

	public void startElement(String name, String bindValue, String schemaType) {
		String bind = "";
		// The bind is added only when no multiple is pending and both arguments are non-null:
		// bindValue "v" with schemaType "T" gives ` xm:bind="v is T"`.
		if ("".equals(multiplePending) && schemaType != null && bindValue != null)
			bind = " xm:bind=\"" + bindValue + " is " + schemaType + "\"";

		if (p != null) {
			p.println("<" + name + multiplePending +
						   attributes + namespace + bind + '>');
			if ( _log.isDebugEnabled() ) {
	     		Object[] __args = new Object[1];
	     		__args[0] = name + multiplePending + attributes + namespace + bind;
				_log.debug(Wiki.wikiToPlainText(MessageFormat.format("< {0} >", __args)));  
			}    
		}
		multiplePending = "";
		namespace = "";
		attributes = "";
	}

	public void endElement(String name) {
		if (p != null) {
			p.println("</" + name + '>');
			if ( _log.isDebugEnabled() ) {
	     		Object[] __args = new Object[1];
	     		__args[0] = name;
				_log.debug(Wiki.wikiToPlainText(MessageFormat.format("< {0} >", __args))); 
			}
		}
	}

	public void simpleElement(String name, String bind, String schemaType) {
		if (p != null) {
			// The schema type becomes the element text in braces, so simpleElement("a", b, "T")
			// prints `<a>{T}</a>`.
			p.println("<" + name +
						   multiplePending + namespace +
						   ">{" + schemaType + "}" + "</" + name + '>');
			if ( _log.isDebugEnabled() ) {
	     		Object[] __args = new Object[3];
	     		__args[0] = name + multiplePending + namespace;
	     		__args[1] = schemaType;
				__args[2] = name;
				_log.debug(Wiki.wikiToPlainText(MessageFormat.format("< {0}> ({1})</ {2} >", __args)));
			}
		}
		multiplePending = "";
		namespace = "";
	}

	public void startMultiple(String type, String varName, String arrayName) {
		// A later call replaces rather than adds: varName "x" with arrayName "arr" stages `
		// xm:multiple="x in arr"` for the next element.
		multiplePending = " xm:multiple=\"" + varName + " in " + arrayName +
				"\"";
	}

	public void done() {
		if (p != null) {
			// Closing flushes the buffered text. Nulling the field turns every later write into a
			// no-op.
			p.close();
			p = null;
		}
	}

	/**
	 * Null here means output is suppressed, not an error.
	 */
	public PrintWriter p;
	private String multiplePending = "";
	private String namespace = "";
	private String attributes = "";

}
