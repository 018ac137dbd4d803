package com.bea.wlw.runtime.core.dispatcher;

import java.io.StringReader;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import weblogic.apache.xerces.parsers.DOMParser;

/**
 * A utility that renders an XML message to HTML in a pretty, colorful way.
 */
public class PayloadRenderer
{
	/**
	 * An output class for generating HTML.
	 */
	private static final class HtmlOutput
	{
		/**
		 * Holds the whole rendered output; indent and outdent only change the counter, which
		 * nothing here reads back.
		 */
		StringBuffer _html = new StringBuffer();
		int _indent;

		public HtmlOutput()
		{
			_html.ensureCapacity(4096);
		}

		private void append(String s)
		{
			// Don't grow more than 256K in each increment:
			if ((_html.length() + s.length()) > _html.capacity()) {
				// Capacity at least doubles until it reaches 256K, then grows by 256K steps; e.g.
				// 4096 becomes 8192, but 300000 becomes 562144.
				int inc = Math.min(_html.capacity(), 262144);

				_html.ensureCapacity(_html.capacity()+inc);
			}

			_html.append(s);
		}

		/**
		 * Write some normal text.
		 */
		public void write(String s)
		{
			if (s == null) return;
			append(s);
		}

		/**
		 * Write some HTML.
		 */
		public void writeHTML(String s)
		{
			if (s == null) return;
			append(s);
		}

		public void indent()
		{
			_indent++;
		}

		public void outdent()
		{
			_indent--;
		}

		public String getHtml()
		{
			return _html.toString();
		}
	} // end of class HtmlOutput


	// Utility methods that control the look of the generated HTML
	private static String textNodeStart() { return "<FONT COLOR=#000000><B>"; }
	private static String textNodeStop() { return "</B></FONT>"; }
	private static String soapEnvStart() { return "<FONT COLOR=#999999>"; }
	private static String soapEnvStop() { return "</FONT>"; }
	private static String payloadStart() { return "<FONT COLOR=#000000>"; }
	private static String payloadStop() { return "</FONT>"; }
	private static String truncateString() { return "<FONT COLOR=#FF0000><I>...truncated...</I></FONT>"; }

	private static String renderOpenTag(Node node)
	{
		NamedNodeMap attributes = node.getAttributes();
		String output = "";
		// Names and attribute values go through prepareForHtml so markup in the message is shown
		// as text rather than interpreted.
		output += "<dl><dt>&lt;" + ServiceView.prepareForHtml(node.getNodeName());

		if (attributes != null) {

			for (int i = 0; i < attributes.getLength(); i++) {
				output += " " + ServiceView.prepareForHtml(attributes.item(i).getNodeName()) + "=\"" + ServiceView.prepareForHtml(attributes.item(i).getNodeValue()) + "\"";
			}

		}

		// Only when getChildNodes returns null is the tag written self-closing; in that case
		// renderCloseTag returns null and write skips it.
		if (node.getChildNodes() == null)
			output += "/";

		output += "&gt;<wbr>";
		return output;
	}

	private static String renderCloseTag(Node node)
	{
		// Must match the null test in renderOpenTag so an element never gets both a self-closing
		// tag and a close tag.
		if (node.getChildNodes() == null)
			return null;

		return "&lt;/" + ServiceView.prepareForHtml(node.getNodeName()) + "&gt;</dt></dl>";
	}


	/**
	 * Recurses once per element depth, so very deep documents can overflow the stack. Node types
	 * other than document, element and text are dropped.
	 */
	public static void printNode(Node node, HtmlOutput out)
	{
		switch (node.getNodeType())
		{

			case Node.DOCUMENT_NODE:

				Document doc = (Document)node;
				printNode(doc.getDocumentElement(), out);
				break;

			case Node.ELEMENT_NODE:

				String nodeName = node.getNodeName().toUpperCase();

				// The test ignores case, so any element whose name begins with "soap" is drawn in
				// the grey envelope style, not just the envelope itself.
				if (nodeName.startsWith("SOAP"))
				{
					// The following section writes the SOAP envelope text
					out.writeHTML(soapEnvStart());
					out.write(renderOpenTag(node));

					NodeList children = node.getChildNodes();

					if (children != null) {
						out.indent();
						for (int i = 0; i < children.getLength(); i++)
							printNode(children.item(i), out);

						out.outdent();
						out.write(renderCloseTag(node));
					}

					out.writeHTML(soapEnvStop());
				}
				else {
					// The following section writes the actual payload
					out.writeHTML(payloadStart());
					out.write(renderOpenTag(node));

					NodeList children = node.getChildNodes();

					if (children != null) {
						out.indent();
						for (int i = 0; i < children.getLength(); i++)
							printNode(children.item(i), out);

						out.outdent();
						out.write(renderCloseTag(node));
					}

					out.writeHTML(payloadStop());
				}
				break;

			case Node.TEXT_NODE:

				// Whitespace-only text between elements is skipped so indentation in the source
				// does not produce empty bold runs.
				if (node.getNodeValue().trim().equals(""))
					break;

				out.indent();
				out.writeHTML(textNodeStart());
				out.write(ServiceView.prepareForHtml(node.getNodeValue()));
				out.writeHTML(textNodeStop());
				out.outdent();
				break;

			default:
				break;
		}
	}

	/**
	 * Replaces a specified set of characters in a string with some new characters.
	 * @param value A string to replace characters in.
	 * @param key The string of characters to be replaced.
	 * @param replaceValue The string to replace the character set with.
	 * @return The string with the characters replaced.
	 */
	public static String replace(String value, String key, String replaceValue)
	{

		// A null argument returns value unchanged rather than throwing.
		if ((value == null) || (key == null) || (replaceValue == null))
			return value;

		int pos = value.indexOf(key);

		if (pos < 0)
			return value;

		int length = value.length();
		int start = pos;
		int end = pos + key.length();

		// Recursion on the remainder replaces every occurrence, left to right, without rescanning
		// the inserted text; "aaa" with key "aa" gives one replacement. Depth grows with the
		// number of matches.
		if (length == key.length())
			value = replaceValue;

		else if (end == length)
			value = value.substring(0,start) + replaceValue;

		else
			value = value.substring(0,start) + replaceValue + replace(value.substring(end),key,replaceValue);

		return value;
	}

	/**
	 * Strips .EXPLORE command lines from the output for display.
	 * @param buf The output that should have commands stripped
	 * @return The same payload, with .explore lines removed and a trailing new line added
	 */
	public static String stripCommands(String buf)
	{
		// Each line matches only with its trailing newline, so a command on the last line with no
		// newline is left in place.
		String invoke   = ".EXPLORE = .INVOKE\n";
		String override = ".EXPLOREOVERRIDE = .TEST\n";
		String newBuf;

		newBuf = replace(buf, invoke, "");
		newBuf = replace(newBuf, override, "");

		// Insert a new line at the end
		return newBuf + "\n";
	}

	/**
	 * Renders an XML message as HTML in a pretty fashion.
	 *
	 *  @param buf The XML message buffer to render to HTML.
	 *  @param truncate whether or not to truncate the result
	 *  @param maxSize the size (in characters) to truncate the result to (ignored if
	 *         truncate is not 'true' or maxSize is not positive)
	 *
	 *  @return An HTML string that will render the message buffer in colorful way.
	 */
	public static String render(String buf, boolean truncate, int maxSize)
	{
		DOMParser parser = new DOMParser();
		HtmlOutput out = new HtmlOutput();

		try
		{
			// Non-XML and streamed responses are rendered as plain text.
			if (!buf.startsWith("<") || buf.startsWith("<streamed response>"))
				throw new Exception();

			InputSource in = new InputSource(new StringReader(buf));

			parser.setFeature("http://xml.org/sax/features/namespaces",true);
			// Never resolve external entities or DTDs from the message
			parser.setEntityResolver(new EntityResolver() {
				public InputSource resolveEntity(String publicId, String systemId)
				{
					return new InputSource(new StringReader(""));
				}
			});
			parser.parse(in);

			Document doc = parser.getDocument();

			printNode(doc, out);
			out.write("<BR>");
		}
		catch (Exception e)
		{
			boolean truncated = false;

			// Truncation applies only on the plain-text path; rendered XML is never cut.
			if (truncate && (maxSize > 0) && (buf.length() > maxSize)) {
				buf = buf.substring(0,maxSize);
				truncated = true;
			}

			// Commands are stripped after truncation, so the result may be shorter than maxSize
			// plus the newline added by stripCommands.
			String ret =  ServiceView.prepareForHtml(stripCommands(buf));
			
			if (truncated)
				ret += truncateString();

			return ret;
		}
		
		return out.getHtml();
	}

}
