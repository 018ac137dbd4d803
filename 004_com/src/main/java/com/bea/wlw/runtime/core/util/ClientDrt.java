/*
 * Command-line test driver that replays HTTP requests described in XML files and checks the
 * replies. main first clears old result files from /tmp, then lists the .xml files of the
 * directory named in args[0]. For each file it builds a fresh instance and parses the file: the
 * request's url, method, headers and body, plus the expected response headers and body, with
 * @TARGETSERVER@ replaced by the host from args[1]. It then sends the request and compares the
 * reply. Per-test state lives in instance fields; the host and the pass and fail tallies are
 * static and shared by all tests. The process exit code is the failure count.
 */
package com.bea.wlw.runtime.core.util;

import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import weblogic.apache.xerces.parsers.DOMParser;

public class ClientDrt
{
	/**
	 * One header from the test file. Its name and expected value come from the element's
	 * attributes; actualValue is filled in by invokeService from the live response and checked in
	 * compare.
	 */
	private class NVPair
	{
		String name;
		String value;
		String actualValue; // actual value of the response header
	}

	private static class TestFilter implements FilenameFilter
	{

		/**
		 * Case-insensitive, so "a.xml" and "B.XML" are both accepted.
		 */
		public boolean accept(File dir, String name)
		{
			if (name.toUpperCase().endsWith(".XML"))
			{
				return true;
			}
			return false;
		}
	}

	private static class TestResultsFilter implements FilenameFilter
	{

		/**
		 * Matches, ignoring case, the dump files written by compare, so cleanResults can delete
		 * them.
		 */
		public boolean accept(File dir, String name)
		{
			if ((!name.toUpperCase().startsWith("EXPECTED-")) &&
				(!name.toUpperCase().startsWith("ACTUAL-")))
			{
				return false;
			}
			return true;
		}
	}

	static String replace(String value, String key, String replaceValue)
	{
		if (value == null || key == null || replaceValue == null) return value;

		int pos = value.indexOf(key);
		if (pos >= 0)
		{
			int length = value.length();
			int start = pos;
			int end = pos + key.length();

			// If the length of the value is equal to the length of the key, and
			// the key exists, can just replace the entire value with the replace
			// value.
			//
			if (length == key.length())
			{
				value = replaceValue;
			}
			else if (end == length)
			{
				value = value.substring(0, start) + replaceValue;
			}
			else
			{
				// Need to replace tokens.
				//
				value = value.substring(0, start) + replaceValue +
						replace(value.substring(end), key, replaceValue);
			}
		}

		return value;
	}

	private static void debug(String s)
	{
		// Debug output is disabled.
	}

	/**
	 * Matches the attribute name ignoring case and returns the value of the last match. It gives
	 * null when the node has no attributes (non-element nodes) or when nothing matches.
	 */
	public static String extractAttribute(Node node, String attrName)
	{
		debug("+extractAttribute()");

		NamedNodeMap attributes = node.getAttributes();
		String output = null;

		if (attributes == null)
		{
			return null;
		}

		for (int i = 0; i < attributes.getLength(); i++)
		{
			Node current = attributes.item(i);
			if (current.getNodeName().toUpperCase().equals(attrName.toUpperCase()))
			{
				output = current.getNodeValue();
			}
		}

		debug("-extractAttribute()");

		return output;
	}

	/**
	 * Descends through a headers element, whose name is matched ignoring case, and adds one NVPair
	 * per child named exactly "header"; text nodes and other children are skipped.
	 */
	private void parseHeaders(Node node, Vector v)
	{
		debug("+parseHeaders()");

		if (node.getNodeName().toUpperCase().equals("HEADERS"))
		{
			NodeList children = node.getChildNodes();
			if (children != null)
			{
				for (int i = 0; i < children.getLength(); i++)
				{
					parseHeaders(children.item(i), v);
				}
			}
		}
		else if (node.getNodeName().equals("header"))
		{
			NVPair nv = new NVPair();
			nv.name = extractAttribute(node, "name");
			nv.value = extractAttribute(node, "value");
			v.add(nv);
		}

		debug("-parseHeaders()");
	}

	/**
	 * Follows only the first child at each level and returns the first text or CDATA content
	 * reached, with the server token replaced. An element with no children gives null.
	 */
	private String parseBody(Node node)
	{
		debug("+parseBody()");

		String body = null;
		// Be sure to catch both text and CDATA nodes...
		if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE)
		{
			String tempBody = node.getNodeValue();
			body = replace(tempBody, SERVER_TOKEN, _host);
			return body;
		}
		else
		{
			NodeList children = node.getChildNodes();
			if (children != null)
			{
				for (int i = 0; i < children.getLength(); i++)
				{
					Node child = children.item(i);
					return parseBody(child);
				}
			}
		}

		debug("-parseBody()");
		return null;
	}

	/**
	 * Reads url and method from the request element, then recurses into its children to pick up
	 * headers and body.
	 */
	private void parseRequest(Node node)
	{
		debug("+parseRequest()");

		if (node.getNodeName().equals("request"))
		{
			String tempURL = extractAttribute(node, "url");
			_url = replace(tempURL, SERVER_TOKEN, _host);
			// Overwrites the "GET" default, with null when the attribute is absent; invokeService
			// then leaves the connection's own default method in place.
			_method = extractAttribute(node, "method");
			NodeList children = node.getChildNodes();
			if (children != null)
			{
				for (int i = 0; i < children.getLength(); i++)
				{
					Node child = children.item(i);
					parseRequest(child);
				}
			}
		}
		else if (node.getNodeName().equals("headers"))
		{
			parseHeaders(node, _httpRequestHeaders);
		}
		else if (node.getNodeName().equals("body"))
		{
			_requestBody = parseBody(node);
		}

		debug("-parseRequest()");
	}

	/**
	 * Unlike parseRequest, this recurses into every descendant, so headers and body elements are
	 * found at any depth under response.
	 */
	private void parseResponse(Node node)
	{
		debug("+parseResponse()");

		if (node.getNodeName().equals("headers"))
		{
			parseHeaders(node, _httpResponseHeaders);
		}
		else if (node.getNodeName().equals("body"))
		{
			_responseBody = parseBody(node);
		}

		NodeList children = node.getChildNodes();
		if (children != null)
		{
			for (int i = 0; i < children.getLength(); i++)
			{
				Node child = children.item(i);
				parseResponse(child);
			}
		}

		debug("-parseResponse()");
	}

	/**
	 * Parses with the Xerces DOM parser; walkDOM then fills this instance's request and response
	 * fields from the document.
	 */
	private void parseTestFile(File file)
		throws Exception
	{
		debug("+parseTestFile()");

		DOMParser parser = new DOMParser();
		_fileName = file.getName();

		System.out.print("\nParsing \"" + file.getAbsolutePath() + "\"...");
		// Parse the document.
		//
		parser.parse(file.getAbsolutePath());

		System.out.println("Done.");

		Document doc = parser.getDocument();

		walkDOM(doc);

		debug("-parseTestFile()");
	}

	private void parseElement(Node node)
	{
		debug("+parseElement()");

		if (node.getNodeName().equals("request"))
		{
			parseRequest(node);
		}
		else if (node.getNodeName().equals("response"))
		{
			parseResponse(node);
		}

		debug("-parseElement()");
	}

	/**
	 * This will walk the DOM but only parse things that we are interested in.
	 *
	 */
	private void walkDOM(Node node)
	{
		// Only document and element nodes are followed. Each element is offered to parseElement
		// and then its children are walked, so request and response elements are found at any
		// depth.
		debug("+walkDOM()");

		int type = node.getNodeType();
		switch (type)
		{
			case Node.DOCUMENT_NODE:
			{
				Document doc = (Document)node;
				walkDOM(doc.getDocumentElement());
				break;
			}
			case Node.ELEMENT_NODE:
			{
				parseElement(node);
				NodeList children = node.getChildNodes();
				if (children != null)
				{
					for (int i = 0; i < children.getLength(); i++)
					{
						walkDOM(children.item(i));
					}
				}
			}
		}
		debug("-walkDOM()");
	}

	/**
	 * Method, output mode and request headers must be set before connect, because URLConnection
	 * rejects them once connected. The body is written after connect; then the expected response
	 * headers are looked up by name and the reply body is read.
	 */
	private void invokeService()
		throws Exception
	{
		debug("+invokeService()");

		System.out.println(" URL: " + _url);
		URLConnection conn = new URL(_url).openConnection();
		if (_method != null && conn instanceof HttpURLConnection)
		{
			((HttpURLConnection)conn).setRequestMethod(_method.toUpperCase());
		}
		if (_requestBody != null)
		{
			conn.setDoOutput(true);
		}

		NVPair nv = null;
		for (int i = 0; i < _httpRequestHeaders.size(); i++)
		{
			nv = (NVPair)_httpRequestHeaders.elementAt(i);
			conn.setRequestProperty(nv.name, nv.value);
		}

		conn.connect();

		if (_requestBody != null)
		{
			OutputStream out = conn.getOutputStream();
			out.write(_requestBody.getBytes());
			out.close();
		}

		String value = null;
		for (int i = 0; i < _httpResponseHeaders.size(); i++)
		{
			nv = (NVPair)_httpResponseHeaders.elementAt(i);
			nv.actualValue = conn.getHeaderField(nv.name);
		}

		String buf = "";
		InputStream in = conn.getInputStream();
		int ch = 0;
		// Each byte becomes one char, so bytes above 127 map to Latin-1 characters rather than
		// being decoded as a multi-byte encoding.
		while ((ch = in.read()) != -1)
		{
			buf += (char)ch;
		}

		_actualResponseBody = buf;

		debug("-invokeService()");
	}

	/**
	 * Passes only if the expected body equals the received body exactly and every expected header
	 * value equals the received one. On failure, both bodies are written to /tmp/expected-<name>
	 * and /tmp/actual-<name> for inspection.
	 */
	boolean compare()
		throws Exception
	{
		debug("+compare()");

		boolean bPassed = true;
		if (!_responseBody.equals(_actualResponseBody))
		{
			bPassed = false;
		}

		NVPair nv = null;
		for (int i = 0; i < _httpResponseHeaders.size(); i++)
		{
			nv = (NVPair)_httpResponseHeaders.elementAt(i);
			if (!nv.value.equals(nv.actualValue))
			{
				bPassed = false;
			}
		}

		if (!bPassed)
		{
			// Dumps expected and actual body in to respective files.
			//
			File f = new File("/tmp/expected-" + _fileName);
			FileWriter fw = new FileWriter(f);
			fw.write(_responseBody);
			fw.close();

			File f1 = new File("/tmp/actual-" + _fileName);
			FileWriter fw1 = new FileWriter(f1);
			fw1.write(_actualResponseBody);
			fw1.close();
		}

		debug("-compare()");
		return bPassed;
	}

	public static File[] scanDirectory(String path)
	{
		File f = new File(path);
		System.out.println("Scanning \"" + f.getAbsolutePath() + "\"");
		return f.listFiles(_fileFilter);
	}

	/**
	 * Deletes the EXPECTED- and ACTUAL- files left in dir by earlier runs.
	 */
	public static void cleanResults(String dir)
	{
		File f = new File(dir);
		File[] toDelete = f.listFiles(new TestResultsFilter());

		for (int i = 0; i < toDelete.length; i++)
		{
			toDelete[i].delete();
		}
	}

	/**
	 * Main.
	 *
	 * @param args Cmd line args.
	 *
	 */
	public static void main(String[] args)
	{
		try
		{
			// Runs before any test, so only this run's failure dumps remain afterwards.
			cleanResults("/tmp/");

			File[] files = scanDirectory(args[0]);
			_host = args[1];
			if (_host == null)
			{
				throw new RuntimeException("Hostname cannot be \"null\".");
			}

			for (int i = 0; i < files.length; i++)
			{
				// Each test is isolated: an exception counts as one failure and the loop moves on
				// to the next file.
				try
				{
					ClientDrt drt = new ClientDrt();
					drt.parseTestFile(files[ i ]);
					drt.invokeService();
					if (drt.compare())
					{
						_passCount++;
						System.out.println(" Passed.");
					}
					else
					{
						_failCount++;
						System.out.println(" Failed.");
					}
				}
				catch (Exception e)
				{
					System.out.println("**** FAILUE *****");
					e.printStackTrace();
					_failCount++;
				}
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			// System.exit does not return, so on this path the summary in the finally block is not
			// reached and the exit status is 1.
			System.exit(1);
		}
		finally
		{
			System.out.println("DRT Complete.");
			System.out.println("");
			System.out.println("Results:");
			System.out.println("----------------------");
			System.out.println(" Pass: " + _passCount);
			System.out.println(" Fail: " + _failCount);
			System.out.println("");

			// A run with no test files is counted as one failure, so the exit status is non-zero.
			if ((_passCount == 0) && (_failCount == 0))
			{
				System.err.println("No cases were executed");
				_failCount++;
			}
			else
			{
				if (_failCount > 0)
				{
					System.out.println("DRT failed");
				}
				else
				{
					System.out.println("DRT passed");
				}
			}

			System.out.println("");
			System.out.println("");
			// Exit status is the number of failed cases.
			//
			System.exit( _failCount );
		}
	}

	// Inner data.
	//

	private static final String SERVER_TOKEN = "@TARGETSERVER@";
	private static TestFilter _fileFilter = new TestFilter();
	/**
	 * Set once from args[1] and read by every instance when substituting the server token.
	 */
	private static String _host = null;
	private static int _passCount = 0;
	private static int _failCount = 0;

	private Vector _httpRequestHeaders = new Vector();
	private Vector _httpResponseHeaders = new Vector();
	private String _requestBody = null;
	private String _responseBody = null;
	private String _actualResponseBody = null;
	private String _url = null;
	private String _method = "GET";
	private String _fileName = null;
}
