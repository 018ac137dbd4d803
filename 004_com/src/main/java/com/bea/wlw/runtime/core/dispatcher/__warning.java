/*
 * Renders an HTML page listing the warnings recorded for a dispatch unit, served as a JSP page
 * through JspBase. _jspService reads the "dispunit" and "path" request attributes and builds a
 * banner and a tab strip. It then walks the unit's load-error entries. For each warning it prints
 * the description, a numbered source excerpt with the flagged span highlighted, the source file
 * and a prescription. Fixed markup is held in paired string and UTF-8 byte constants that
 * _writeText emits; _isStale and _staticIsStale ask the container's StaleChecker whether the
 * "/warning.jsp" resource is stale against fixed recorded values.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __warning extends JspBase implements StaleIndicator {


	/**
	 * Casts the servlet context to StaleChecker, so the container's context must implement that
	 * interface or a ClassCastException follows. Returns true only when the checker reports
	 * "/warning.jsp" stale for the recorded timestamp, version string and time zone.
	 */
	public boolean _isStale() {
		ServletContext application = getServletConfig().getServletContext();
		StaleChecker checker = (StaleChecker) application;
		File sourceFile = null;
		long lastModWhenBuilt = 0;

		if (checker.isResourceStale("/warning.jsp", 1127327238109l, "8.1.5.0", "America/Los_Angeles"))
			return true;

		return false;
	}

	/**
	 * Performs the same check as _isStale but takes the checker as an argument, so it needs
	 * neither an instance nor a servlet config.
	 */
	public static boolean _staticIsStale(StaleChecker checker) {
		File sourceFile = null;
		long lastModWhenBuilt = 0;

		if (checker.isResourceStale("/warning.jsp", 1127327238109l, "8.1.5.0", "America/Los_Angeles"))
			return true;

		return false;
	}

	/**
	 * Sends a fixed block as its prebuilt UTF-8 bytes through ByteWriter, or as characters through
	 * print. The byte path is used only while every block encoded successfully and the response
	 * still reports UTF-8, so the bytes match the output encoding. On that path out is cast to
	 * ByteWriter, so the writer from the page context must be of that type.
	 */
	private static void _writeText(ServletResponse response, JspWriter out, String text, byte blockBytes[]) throws IOException {

		if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
			((ByteWriter) out).write(blockBytes, text);
		} else {
			out.print(text);
		}
	}

	/**
	 * Replaces &, <, >, double quote and single quote with entities, so request-derived text can
	 * go into element content and quoted attributes. Null input returns null. Example: a<b&"c"
	 * becomes a&lt;b&amp;&quot;c&quot;.
	 */
	private static String _escapeHtml(String s) {
		if (s == null) return null;
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); ++i) {
			char c = s.charAt(i);
			if (c == '&') sb.append("&amp;");
			else if (c == '<') sb.append("&lt;");
			else if (c == '>') sb.append("&gt;");
			else if (c == '"') sb.append("&quot;");
			else if (c == '\'') sb.append("&#39;");
			else sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * The comparison is exact and case-sensitive: a null encoding, or "utf-8" in lower case,
	 * counts as changed and sends every block through the character path.
	 */
	private static boolean _hasEncodingChanged(ServletResponse response) {
		return !_WL_ORIGINAL_ENCODING.equals(response.getCharacterEncoding());
	}

	/**
	 * Cleared by _getBytes when UTF-8 encoding fails. It must stay declared above the first
	 * byte-array field, because static initialisers run in textual order and a later "= true"
	 * would overwrite the cleared value.
	 */
	private static boolean _WL_ENCODED_BYTES_OK = true;
	private static final String _WL_ORIGINAL_ENCODING = "UTF-8";

	/**
	 * Each _wl_blockN string holds the literal markup between two dynamic values, and the matching
	 * Bytes field holds its UTF-8 form. _jspService writes them in page order, and some blocks are
	 * repeated inside the warning loops.
	 */
	private static final String _wl_block0 = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n\r\n";

	/**
	 * Called only from static field initialisers. On failure it returns null and clears the flag,
	 * so _writeText never hands those null arrays to ByteWriter.
	 */
	private static byte[] _getBytes(String s) {
		try {
			return s.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			_WL_ENCODED_BYTES_OK = false;
			return null;
		}
	}

	private static final byte _wl_block0Bytes[] = _getBytes(_wl_block0);

	private static final String _wl_block1 = "\r\n<html>\r\n";

	private static final byte _wl_block1Bytes[] = _getBytes(_wl_block1);

	private static final String _wl_block2 = "\r\n\r\n<title>";

	private static final byte _wl_block2Bytes[] = _getBytes(_wl_block2);

	private static final String _wl_block3 = "</title>\r\n\r\n<link rel=stylesheet href=\"";

	private static final byte _wl_block3Bytes[] = _getBytes(_wl_block3);

	private static final String _wl_block4 = "?.RESOURCE=shared.css\">\r\n\r\n<body>\r\n\r\n<table border=0 cellspacing=0 cellpadding=0 width=\"100%\">\r\n <tr><td>\r\n   <table border=0 cellspacing=0 cellpadding=0 width=\"100%\">\r\n     <tr><td class=\"banner\">";

	private static final byte _wl_block4Bytes[] = _getBytes(_wl_block4);

	private static final String _wl_block5 = " <nobr>";

	private static final byte _wl_block5Bytes[] = _getBytes(_wl_block5);

	private static final String _wl_block6 = "</nobr></td>\r\n     <td class=\"bannerright\">";

	private static final byte _wl_block6Bytes[] = _getBytes(_wl_block6);

	private static final String _wl_block7 = "<br>\r\n     User:&nbsp;";

	private static final byte _wl_block7Bytes[] = _getBytes(_wl_block7);

	private static final String _wl_block8 = "</td></tr>\r\n   </table>\r\n </td>\r\n <tr><td class=\"grayband\">\r\n  <table border=0 cellspacing=0 cellpadding=0 width=\"100%\"><tr>\r\n   <td valign=bottom class=\"tabstrip\">\r\n    ";

	private static final byte _wl_block8Bytes[] = _getBytes(_wl_block8);

	private static final String _wl_block9 = "\r\n   </td>\r\n   <td valign=bottom class=servurl width=\"100%\">\r\n    <table border=0 cellspacing=0 cellpadding=0 width=\"100%\">\r\n    <tr>\r\n    <td valign=bottom class=servurl>\r\n    ";

	private static final byte _wl_block9Bytes[] = _getBytes(_wl_block9);

	private static final String _wl_block10 = "\r\n<!-- TODO: Set the <wbr> tags on the slashes in thepath\r\n    http:<wbr>//devhost.example:7001<wbr>/samples<wbr>/NewFile1.jws -->\r\n    </td>\r\n     <td><img height=1 width=6 alt=\"\" src=\"";

	private static final byte _wl_block10Bytes[] = _getBytes(_wl_block10);

	private static final String _wl_block11 = "\"></td>\r\n    </tr>\r\n    <tr>\r\n     <td bgcolor=3366cc><img height=1 width=0 alt=\"\" src=\"";

	private static final byte _wl_block11Bytes[] = _getBytes(_wl_block11);

	private static final String _wl_block12 = "\"></td>\r\n     <td bgcolor=3366cc><img height=1 width=0 alt=\"\" src=\"";

	private static final byte _wl_block12Bytes[] = _getBytes(_wl_block12);

	private static final String _wl_block13 = "\"></td>\r\n    </tr>\r\n    </table>\r\n   </td>\r\n  </tr>\r\n  </table>\r\n </td></tr>\r\n <tr><td class=\"mainarea\">\r\n\r\n<br>\r\n<a href=\"http://www.bea.com/support\">";

	private static final byte _wl_block13Bytes[] = _getBytes(_wl_block13);

	private static final String _wl_block14 = "</a><br>\r\n<br>\r\n\r\n<table width=100% border=0 cellpadding=0 cellspacing=0>\r\n\r\n";

	private static final byte _wl_block14Bytes[] = _getBytes(_wl_block14);

	private static final String _wl_block15 = "\r\n\r\n<tr>\r\n  <td width=\"10%\" class=graybanner>";

	private static final byte _wl_block15Bytes[] = _getBytes(_wl_block15);

	private static final String _wl_block16 = "</td>\r\n  <td width=\"90%\" class=graybanner>\r\n   ";

	private static final byte _wl_block16Bytes[] = _getBytes(_wl_block16);

	private static final String _wl_block17 = "\r\n  </td>\r\n</tr>\r\n";

	private static final byte _wl_block17Bytes[] = _getBytes(_wl_block17);

	private static final String _wl_block18 = "\r\n          <tr>\r\n          <td align=right ";

	private static final byte _wl_block18Bytes[] = _getBytes(_wl_block18);

	private static final String _wl_block19 = ">";

	private static final byte _wl_block19Bytes[] = _getBytes(_wl_block19);

	private static final String _wl_block20 = "&nbsp;</td>\r\n          ";

	private static final byte _wl_block20Bytes[] = _getBytes(_wl_block20);

	private static final String _wl_block21 = "\r\n  <td ";

	private static final byte _wl_block21Bytes[] = _getBytes(_wl_block21);

	private static final String _wl_block22 = ">";

	private static final byte _wl_block22Bytes[] = _getBytes(_wl_block22);

	private static final String _wl_block23 = "</td></tr>\r\n  ";

	private static final byte _wl_block23Bytes[] = _getBytes(_wl_block23);

	private static final String _wl_block24 = "\r\n<tr>\r\n  ";

	private static final byte _wl_block24Bytes[] = _getBytes(_wl_block24);

	private static final String _wl_block25 = "\r\n  <td class=errheading valign=top>";

	private static final byte _wl_block25Bytes[] = _getBytes(_wl_block25);

	private static final String _wl_block26 = "</td>\r\n  <td class=errinfo valign=top>";

	private static final byte _wl_block26Bytes[] = _getBytes(_wl_block26);

	private static final String _wl_block27 = "</TD>\r\n  ";

	private static final byte _wl_block27Bytes[] = _getBytes(_wl_block27);

	private static final String _wl_block28 = "\r\n\r\n</tr>\r\n<tr>\r\n  <td class=errheading valign=top>";

	private static final byte _wl_block28Bytes[] = _getBytes(_wl_block28);

	private static final String _wl_block29 = "</td>\r\n  ";

	private static final byte _wl_block29Bytes[] = _getBytes(_wl_block29);

	private static final String _wl_block30 = "\r\n  <td class=errinfo valign=top>";

	private static final byte _wl_block30Bytes[] = _getBytes(_wl_block30);

	private static final String _wl_block31 = "</td>\r\n</tr>\r\n<tr>\r\n  <td>&nbsp;</td>\r\n</tr>\r\n\r\n";

	private static final byte _wl_block31Bytes[] = _getBytes(_wl_block31);

	private static final String _wl_block32 = "\r\n</table>\r\n\r\n </td></tr>\r\n</table>\r\n</body>\r\n</html>\r\n";

	private static final byte _wl_block32Bytes[] = _getBytes(_wl_block32);

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		ServletConfig config = getServletConfig();
		ServletContext application = config.getServletContext();
		Tag _activeTag = null;
		Object page = (Object) this;
		JspFactory _jspxFactory = JspFactory.getDefaultFactory();
		// Obtains a page context with no error page URL, a session, an 8192-character buffer and
		// autoflush enabled. Output is buffered, so the headers set next still take effect.
		PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
		response.setHeader("Content-Type", "text/html; charset=UTF-8");

		JspWriter out = pageContext.getOut();

		// Keeps the page-level writer so the catch block can unwind any nested body writers back
		// to it before handling the exception.
		JspWriter _originalOut = out;

		HttpSession session = request.getSession(true);

		try {
			// UTF-8 is declared here before anything is written, which keeps the byte blocks valid
			// for this response.
			response.setContentType("text/html; charset=UTF-8");
			_writeText(response, out, _wl_block0, _wl_block0Bytes);
			_writeText(response, out, _wl_block1, _wl_block1Bytes);

			// pick up other objects from request
			DispUnit dispunit = ((DispUnit) (request.getAttribute("dispunit")));
			// The path attribute must be present, since substring on a null path throws. That
			// exception reaches the catch block, as does a missing dispunit at its first use.
			String path = ((String) (request.getAttribute("path")));
			// The text after the last slash is taken as the file name, for example "/app/Foo.jws"
			// gives "Foo.jws". A path without a slash yields the whole path, because lastIndexOf
			// returns -1.
			String file = path.substring(path.lastIndexOf("/") + 1);
			// Each image URL is the page path with "?.RESOURCE=" and a resource name appended.
			String selspgif = path + "?.RESOURCE=selsp.gif";
			String selgif = path + "?.RESOURCE=sel.gif";
			String lragif = path + "?.RESOURCE=lra.gif";
			String rragif = path + "?.RESOURCE=rra.gif";
			String ontab_gif = path + "?.RESOURCE=ontab.gif";
			String offtab_gif = path + "?.RESOURCE=tab.gif";
			String blank_gif = path + "?.RESOURCE=blank.gif";
			// Escaped copies are used wherever the path, the file name or the blank image URL is
			// placed into markup or attributes.
			String htmlPath = _escapeHtml(path);
			String htmlFile = _escapeHtml(file);
			String htmlBlankGif = _escapeHtml(blank_gif);

			// form the file type of the service
			boolean bHasErrors = false;
			String filetype = Resources.getString("testview.shared.fileTypeFile");
			// The extension test is case-insensitive: "Foo.jws" and "FOO.JWS" both select the
			// web-service label, ".jpd" selects the process label, and anything else keeps the
			// generic file label.
			if (file.toUpperCase().endsWith(".JWS")) filetype = Resources.getString("testview.shared.fileTypeWebService");
			else if (file.toUpperCase().endsWith(".JPD")) filetype = Resources.getString("testview.shared.fileTypeProcess");
			if (null != dispunit.getErrors() && dispunit.getErrors().hasErrors()) bHasErrors = true;
			List pageids = null;
			Map pagenames = null;
			// When the unit has errors, the tab strip offers only the ".ERRORS" page with the
			// static page names. Otherwise it offers the test-view pages and names from the unit's
			// DispFile.
			if (bHasErrors) {
				pageids = new ArrayList();
				((List) pageids).add(".ERRORS");
				pagenames = DispFile.getStaticTestViewPageNames();
			} else {
				pageids = dispunit.getDispFile().getTestViewPageIDs();
				pagenames = dispunit.getDispFile().getTestViewPageNames();
			}
			String tabstrip = ServiceView.getTabStrip(pageids, pagenames, true, path, ".WARNINGS", blank_gif, "tablink", "ontab", ontab_gif, "offtab", offtab_gif);

			_writeText(response, out, _wl_block2, _wl_block2Bytes);
			out.print(Resources.getString("testview.shared.title", "BEA WebLogic Workshop", htmlFile, filetype));
			_writeText(response, out, _wl_block3, _wl_block3Bytes);
			out.print(htmlPath);
			_writeText(response, out, _wl_block4, _wl_block4Bytes);
			out.print(htmlFile);
			_writeText(response, out, _wl_block5, _wl_block5Bytes);
			out.print(filetype);
			_writeText(response, out, _wl_block6, _wl_block6Bytes);
			out.print(Resources.getString("testview.shared.createdBy", "BEA WebLogic Workshop"));
			_writeText(response, out, _wl_block7, _wl_block7Bytes);
			// The principal's name is escaped before output. A missing principal or an empty name
			// prints a literal "<anonymous>" that is already written as entities.
			if (request.getUserPrincipal() != null && !request.getUserPrincipal().getName().equals("")) {
				out.write(_escapeHtml(request.getUserPrincipal().getName()));
			} else {
				out.write("&lt;anonymous&gt;");
			}

			_writeText(response, out, _wl_block8, _wl_block8Bytes);
			out.print(tabstrip);
			_writeText(response, out, _wl_block9, _wl_block9Bytes);
			// The URL text is built from the escaped path, not the raw one.
			out.print(ServiceView.sliceNdiceURL(htmlPath));
			_writeText(response, out, _wl_block10, _wl_block10Bytes);
			out.print(htmlBlankGif);
			_writeText(response, out, _wl_block11, _wl_block11Bytes);
			out.print(htmlBlankGif);
			_writeText(response, out, _wl_block12, _wl_block12Bytes);
			out.print(htmlBlankGif);
			_writeText(response, out, _wl_block13, _wl_block13Bytes);
			out.print(Resources.getString("testview.shared.getSupport"));
			_writeText(response, out, _wl_block14, _wl_block14Bytes);

			// display warnings
			LoadErrors errors = dispunit.getErrors();
			// With no error list, no warning rows are written, but the closing markup in block 32
			// is still emitted after this block.
			if (errors != null) {
				int cIndex = 0;
				// Indices are walked until getEntry returns null. Non-warning entries are skipped
				// with continue, which still advances cIndex through the for update.
				for (LoadErrors.Entry entry = null;; ++cIndex) {
					entry = errors.getEntry(cIndex);
					if (entry == null) break;
					if (!entry.isWarning()) continue;
					String warning = Resources.getString("testview.warning.warning");

					_writeText(response, out, _wl_block15, _wl_block15Bytes);
					out.print(Resources.getString("testview.warning.warning"));
					_writeText(response, out, _wl_block16, _wl_block16Bytes);
					out.print(Wiki.wikiToHTML(entry.getDescription()));
					_writeText(response, out, _wl_block17, _wl_block17Bytes);
					LoadErrors.Location location = null;
					if (entry != null) location = entry.getLocation();

					if (location != null) {
						long lDisplayInfo = location.getDisplayLines();
						if (lDisplayInfo != 0) {
							// first display line in the high word, last in the low word
							int nFirstDLine = (int) (lDisplayInfo >> 32);
							int nLastDLine = (int) (lDisplayInfo & 0x00000000FFFFFFFF);
							String msg = null;
							LoadErrors.Source source = location.getSource();
							int nStartCol = location.getStartCol();
							int nEndCol = location.getFinishCol();
							for (int nLine = nFirstDLine; nLine <= nLastDLine; ++nLine) {
								// Only the location's start line is treated as the error line,
								// even when the displayed range covers several lines.
								boolean bInError = location.getStartLine() == nLine;
								boolean bHighlightOn = false;
								String txt = null;
								if (source != null) txt = source.getSourceLine(nLine);
								// A missing Source, or a line that the source cannot supply, is
								// shown as the "source not available" text wrapped in angle
								// brackets.
								if (txt == null) txt = txt = "<" + Resources.getString("testview.shared.sourceNotAvailable") + ">";
								String pfx = "";
								String cls = "class=errlisting ";
								// The error line gets a "*** " prefix and the errline class. Other
								// lines get four non-breaking spaces, so the line numbers stay
								// aligned.
								if (bInError) {
									pfx += "*** ";
									cls = " class=errline ";
								} else pfx += "&nbsp;&nbsp;&nbsp;&nbsp;";

								_writeText(response, out, _wl_block18, _wl_block18Bytes);
								out.print(cls);
								_writeText(response, out, _wl_block19, _wl_block19Bytes);
								out.print(pfx);
								out.print(nLine);
								_writeText(response, out, _wl_block20, _wl_block20Bytes);

								msg = "";
								// Columns are 1-based. Bold-underline opens before character index
								// nStartCol-1 and closes after the character where nEndCol equals
								// ndx+2, so the finish column is one past the span. Example:
								// "abcdef" with start 3 and finish 5 highlights "cd". A negative
								// finish closes the highlight right after its first character.
								for (int ndx = 0; ndx < txt.length(); ++ndx) {
									char c = txt.charAt(ndx);
									boolean bHilite = !bHighlightOn && bInError && nStartCol > 0 && nStartCol == (ndx + 1);
									if (bHilite) {
										msg += "<B><U>";
										bHighlightOn = true;
									}
									// Only '<' is escaped here; every whitespace character becomes
									// &nbsp; so source indentation keeps its width in the table
									// cell.
									if (c == '<') msg += "&lt;";
									else if (Character.isWhitespace(c)) msg += "&nbsp;";
									else msg += c;
									bHilite = bHighlightOn && bInError && (nEndCol < 0 || nEndCol == (ndx + 2));
									if (bHilite) {
										msg += "</U></B>";
										bHighlightOn = false;
									}
								}
								// Closes a highlight that reached the end of the line without
								// meeting its finish column, so the markup stays balanced.
								if (bHighlightOn) msg += "</U></B>";
								// When the start column lies past the end of the text, an
								// underlined space is appended so the position is still marked.
								if (bInError && nStartCol > 0 && nStartCol > txt.length()) msg += "<U>&nbsp;</U>";

								_writeText(response, out, _wl_block21, _wl_block21Bytes);
								out.print(cls);
								_writeText(response, out, _wl_block22, _wl_block22Bytes);
								out.print(msg);
								_writeText(response, out, _wl_block23, _wl_block23Bytes);
							}
						}
					}

					_writeText(response, out, _wl_block24, _wl_block24Bytes);

					boolean bHasFile = true;
					// The file row shows the File name and its parent directory when a File
					// exists. Without one it falls back to the source's simple name, and with
					// neither the file row is left out.
					LoadErrors.Source src = (location == null) ? null : location.getSource();
					File file2 = (src != null) ? src.getFile() : null;
					String fileinfo = null;
					if (null == file2 || "null".equals(file2) || "".equals(file2)) {
						if (src != null && src.getSimpleName() != null) fileinfo = "<B>" + src.getSimpleName() + "</B>";
						else bHasFile = false;
					} else fileinfo = "<B>" + file2.getName() + "</B>" + " (in " + file2.getParent() + ")";
					if (bHasFile) {
						_writeText(response, out, _wl_block25, _wl_block25Bytes);
						out.print(Resources.getString("testview.shared.fileHeader"));
						_writeText(response, out, _wl_block26, _wl_block26Bytes);
						out.print(fileinfo);
						_writeText(response, out, _wl_block27, _wl_block27Bytes);
					}
					_writeText(response, out, _wl_block28, _wl_block28Bytes);
					out.print(Resources.getString("testview.shared.prescription"));
					_writeText(response, out, _wl_block29, _wl_block29Bytes);

					// The prescription goes through the same wiki-to-HTML conversion as the
					// description above.
					String prescription = entry.getPrescription();
					_writeText(response, out, _wl_block30, _wl_block30Bytes);
					out.print(Wiki.wikiToHTML(prescription));
					_writeText(response, out, _wl_block31, _wl_block31Bytes);
				}
			}
			// The closing table, body and html tags are written once, after all warnings.
			_writeText(response, out, _wl_block32, _wl_block32Bytes);
		} catch (Throwable t) {
			// Pops nested body writers until out is the original page writer again, then passes
			// the throwable to the page context's exception handling.
			while (out != null && out != _originalOut)
				out = pageContext.popBody();
			pageContext.handlePageException(t);
		}
	}
}
