/*
 * Holds one schema as XmlObject-reserialized text, together with its target namespace and an
 * inline flag. The namespace is read only when the text parses as a schema document, so otherwise
 * it stays null. Parse errors propagate out of the constructors.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.xml.XmlObject;

import org.w3.x2001.xmlSchema.SchemaDocument;

public class SchemaFile
{
	SchemaFile(String text) throws Exception
	{
		// The one-argument form treats the schema as inline.
		this(text, true);
	}

	SchemaFile(String text, boolean isInline) throws Exception
	{
		_inline = isInline;

		//
		//canonicalize
		//

		XmlObject x = XmlObject.Factory.parse(text);
		_text = x.xmlText();

	    if (x instanceof SchemaDocument)
		{
			_namespace = ((SchemaDocument)x).getSchema().getTargetNamespace();
	    }
	}

	// ACCESS METHODS:

	String getText() { return this._text; }
	String getTargetNamespace() { return this._namespace; }
	boolean isInline() { return this._inline; }

	// IMPL:

	private String 	_text;
	private String 	_namespace;
	private boolean _inline;
}
