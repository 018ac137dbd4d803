/*
 * Renders an HTML page shell as a servlet: fixed markup blocks are written around an html tag
 * whose body runs a base tag, a "title" attribute tag, a stylesheet link built from the request's
 * context path, an include of the shared header JSP and an include section named "bodySection".
 * Static text goes through writeText, which sends pre-encoded UTF-8 bytes while the response
 * charset is still exactly "UTF-8" and otherwise prints the string. _isStale lets the container
 * ask its StaleChecker whether the template JSP resource is stale. On any throwable, pushed body
 * buffers are popped back to the original writer, the active tag chain is released, and the page
 * context handles the exception.
 */
package jsp_servlet._resources._jsp;

import com.bea.wlw.netui.tags.html.Base;
import com.bea.wlw.netui.tags.html.Html;
import com.bea.wlw.netui.tags.template.Attribute;
import com.bea.wlw.netui.tags.template.IncludeSection;
import com.bea.wlw.runtime.core.dispatcher.AppManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import javelin.jsp.InterceptingServletResponse;

import weblogic.servlet.internal.WebAppServletContext;
import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;
import weblogic.utils.http.HttpParsing;

public final class __template extends JspBase implements StaleIndicator {

	/**
	 * Shared by all instances; filled on the first getIsDebuggingFlag call from the "debugFlag"
	 * context init parameter, where only the exact string "true" turns it on.
	 */
	private static Boolean isDebuggingFlag = null;

	public boolean getIsDebuggingFlag() {
		if (isDebuggingFlag == null) {
			isDebuggingFlag  = new Boolean("true".equals(getServletConfig().getServletContext().getInitParameter("debugFlag")));
		}
		return isDebuggingFlag.booleanValue();
	}

	/**
	 * Set to false by toBytes if UTF-8 is unsupported; from then on writeText always prints
	 * strings instead of writing the byte arrays.
	 */
	private static boolean encodedBytesOk = true;


	
		/**
		 * Releases t and then each ancestor up the parent chain; an exception from one release is
		 * swallowed so the rest still get released, and a null t does nothing.
		 */
		private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
		    while (t != null) {
		        javax.servlet.jsp.tagext.Tag tmp = t;
		        t = t.getParent();
		        try {
		            tmp.release();
		        }
		        catch (Exception e) {
		        }
		    }
		}


	/**
	 * Requires the servlet context to implement StaleChecker, or the cast throws.
	 */
	public boolean _isStale() {
		boolean _stale = _staticIsStale((StaleChecker) getServletConfig().getServletContext());
		return _stale;
	}

	public static boolean _staticIsStale(StaleChecker checker) {
		if (checker.isResourceStale("/resources/jsp/template.jsp", 1098302731983L, "8.1.4.0", "America/Los_Angeles")) {
			return true;
		}

		return false;
	}

	/**
	 * The byte path needs out to be a ByteWriter; the print path lets the writer encode the string
	 * itself.
	 */
	private static void writeText(ServletResponse rsp, JspWriter out, String block, byte[] blockBytes) throws IOException {
		if (encodedBytesOk && !hasEncodingChanged(rsp)) {
			((ByteWriter) out).write(blockBytes, block);
		} else {
			out.print(block);
		}
	}

	private static boolean hasEncodingChanged(ServletResponse rsp) {
		// Any charset other than the exact string "UTF-8" counts as changed, including null or
		// "utf-8" in lower case; for example a response switched to ISO-8859-1 makes every block
		// go through out.print.
		if (!originalEncoding.equals(rsp.getCharacterEncoding())) {
			return true;
		}

		return false;
	}

	/**
	 * A null result is never written, because encodedBytesOk is false by then and writeText takes
	 * the print path.
	 */
	private static byte[] toBytes(String block) {
		try {
			return block.getBytes(originalEncoding);
		} catch (UnsupportedEncodingException e) {
			encodedBytesOk = false;
			return null;
		}
	}


	private static final String originalEncoding = "UTF-8";

	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		ServletResponse resp = response;
		// With the debug flag set and a debug session active, caching is turned off and the
		// response is wrapped; every later write and the page context use the wrapped resp.
		if (getIsDebuggingFlag()) {
			if (com.bea.wlw.runtime.core.debug.DebugContext.isDebugging()) {
				((HttpServletResponse) resp).setHeader("Cache-Control", "no-cache");
				resp = new InterceptingServletResponse((HttpServletResponse) resp);
				com.bea.wlw.runtime.core.debug.DebugContext.setupJWSDebugging(false);
			
			}
		}
		ServletConfig config = getServletConfig();
		ServletContext application = config.getServletContext();
		// A true result means the request is taken as handled and nothing is rendered; an
		// exception here is ignored and rendering goes on.
		try {
			if (AppManager.ensureAppDeployment(request, (HttpServletResponse) resp, (WebAppServletContext) application)) {
				return;
			}
		} catch (Exception e) {
		}

		javax.servlet.jsp.tagext.Tag _activeTag = null;
		Object page = this;
		// Arguments: no error page URL, a session is needed, an 8192-byte buffer and autoflush on.
		PageContext pageContext = 
			JspFactory.getDefaultFactory().getPageContext(this, request, resp, null, true, 8192, true);
		((HttpServletResponse) resp).setHeader("Content-Type", "text/html;charset=UTF-8");
		// Held as Object because it switches between the page JspWriter and BodyContent buffers
		// returned by pushBody; originalOut marks the bottom of that stack for error cleanup.
		Object out = pageContext.getOut();
		Object originalOut = out;

		request.getSession(true);

		try {
				resp.setContentType("text/html;charset=UTF-8");
			// Each tag handler is created on first use, bound to the page context and a parent,
			// run through its lifecycle, then released after doEndTag.
			Html htmlTag = null;
int htmlResult = 0;

Base baseTag = null;
int baseResult = 0;

Attribute attributeTag = null;
int attributeResult = 0;

IncludeSection includeSectionTag = null;
int includeSectionResult = 0;
/* "<!--Generated by Weblogic Workshop-->\r\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n" */
			writeText(resp, (JspWriter) out, 
				block0, 
				block0Bytes);
				/* "\r\n" */
			writeText(resp, (JspWriter) out, 
				block1, 
				block1Bytes);
				/* "\r\n" */
			writeText(resp, (JspWriter) out, 
				block1, 
				block1Bytes);
				/* "\r\n" */
			writeText(resp, (JspWriter) out, 
				block1, 
				block1Bytes);
				/* "\r\n\r\n" */
			writeText(resp, (JspWriter) out, 
				block2, 
				block2Bytes);




			if (htmlTag == null) {
				htmlTag = new Html();
			}
			htmlTag.setPageContext(pageContext);
			htmlTag.setParent(null);
			_activeTag = htmlTag;
			htmlResult = htmlTag.doStartTag();
			// SKIP_BODY drops the whole head and body markup; EVAL_BODY_BUFFERED sends that markup
			// into a pushed buffer that the html tag receives, until the matching popBody.
			if (htmlResult != Tag.SKIP_BODY) {
				try {
					if (htmlResult == BodyTag.EVAL_BODY_BUFFERED) {
						out = pageContext.pushBody();
						htmlTag.setBodyContent((BodyContent) out);
						htmlTag.doInitBody();
					}
					// The body is written once and written again each time doAfterBody returns
					// EVAL_BODY_AGAIN.
					do {
/* "\r\n  <head>\r\n    " */
			writeText(resp, (JspWriter) out, 
				block3, 
				block3Bytes);






					{
						if (baseTag == null) {
							baseTag = new Base();
						}
						baseTag.setPageContext(pageContext);
						baseTag.setParent(htmlTag);
						_activeTag = baseTag;
						baseResult = baseTag.doStartTag();
						// The finally pops the buffer even when doAfterBody throws, so the writer
						// stack stays balanced for the outer handlers.
						if (baseResult != Tag.SKIP_BODY) {
							try {
								if (baseResult == BodyTag.EVAL_BODY_BUFFERED) {
									out = pageContext.pushBody();
									baseTag.setBodyContent((BodyContent) out);
									baseTag.doInitBody();
								}
								while (baseTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN) {
								}
							}
							finally {
								if (baseResult == BodyTag.EVAL_BODY_BUFFERED) {
									out = pageContext.popBody();
								}
							}
						}
						// SKIP_PAGE ends rendering: the base tag and its parent html tag are
						// released, and html's buffer is popped first if it pushed one.
						if (baseTag.doEndTag() == Tag.SKIP_PAGE) {
							_activeTag = null;
							_releaseTags(baseTag);
							if (htmlResult == BodyTag.EVAL_BODY_BUFFERED) {
								out = pageContext.popBody();
							}
							return;
						}
						else {
							// Restoring the parent as active tag means a later error releases from
							// html upward, not from this released tag.
							_activeTag = baseTag.getParent();
							baseTag.release();
						}
					}
/* "\r\n    <title>" */
			writeText(resp, (JspWriter) out, 
				block4, 
				block4Bytes);






					{
						if (attributeTag == null) {
							attributeTag = new Attribute();
						}
						attributeTag.setPageContext(pageContext);
						attributeTag.setParent(htmlTag);
						// Selects the "title" attribute, whose value fills the title element.
						attributeTag.setName(StringUtils.valueOf("title"));
						_activeTag = attributeTag;
						attributeResult = attributeTag.doStartTag();
						if (attributeResult != Tag.SKIP_BODY) {
							// Attribute is handled as a plain iteration tag, so a buffered-body
							// result is turned into an error instead of pushing a buffer.
							if (attributeResult == BodyTag.EVAL_BODY_BUFFERED) {
								throw new JspTagException("Since tag class com.bea.wlw.netui.tags.template.Attribute does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
								while (attributeTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN) {
								}
						}
					
						if (attributeTag.doEndTag() == Tag.SKIP_PAGE) {
							_activeTag = null;
							_releaseTags(attributeTag);
							if (htmlResult == BodyTag.EVAL_BODY_BUFFERED) {
								out = pageContext.popBody();
							}
							return;
						}
						else {
							_activeTag = attributeTag.getParent();
							attributeTag.release();
						}
					}
/* "</title>\r\n    <link href=\"" */
			writeText(resp, (JspWriter) out, 
				block5, 
				block5Bytes);
				((JspWriter) out).print( String.valueOf(request.getContextPath()));			

/* "/resources/css/style.css\" type=\"text/css\" rel=\"stylesheet\"/>\r\n  </head>\r\n  <body style=\"margin:0\">\r\n    " */
			writeText(resp, (JspWriter) out, 
				block6, 
				block6Bytes);

		   // include the shared page header
		   String pagePath = "/resources/jsp/header.jsp";
		   // The array is empty, so the plain include branch always runs; the request encoding,
		   // defaulting to ISO-8859-1, is only used by the makeURI branch.
		   String[][] queryParams = new String[0][];
		   String encoding = request.getCharacterEncoding();
		   if (encoding == null) {
			  encoding = "ISO-8859-1";
		   }
	  if (queryParams.length == 0) {
			   pageContext.include(pagePath);
			 } else {
			   pageContext.include(HttpParsing.makeURI(pagePath, queryParams, encoding));
	  }
			

/* "\r\n    <br/>\r\n    " */
			writeText(resp, (JspWriter) out, 
				block7, 
				block7Bytes);






					{
						if (includeSectionTag == null) {
							includeSectionTag = new IncludeSection();
						}
						includeSectionTag.setPageContext(pageContext);
						includeSectionTag.setParent(htmlTag);
						// Marks where the "bodySection" content is placed inside the body element.
						includeSectionTag.setName(StringUtils.valueOf("bodySection"));
						_activeTag = includeSectionTag;
						includeSectionResult = includeSectionTag.doStartTag();
						if (includeSectionResult != Tag.SKIP_BODY) {
							try {
								if (includeSectionResult == BodyTag.EVAL_BODY_BUFFERED) {
									out = pageContext.pushBody();
									includeSectionTag.setBodyContent((BodyContent) out);
									includeSectionTag.doInitBody();
								}
								while (includeSectionTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN) {
								}
							}
							finally {
								if (includeSectionResult == BodyTag.EVAL_BODY_BUFFERED) {
									out = pageContext.popBody();
								}
							}
						}
						if (includeSectionTag.doEndTag() == Tag.SKIP_PAGE) {
							_activeTag = null;
							_releaseTags(includeSectionTag);
							if (htmlResult == BodyTag.EVAL_BODY_BUFFERED) {
								out = pageContext.popBody();
							}
							return;
						}
						else {
							_activeTag = includeSectionTag.getParent();
							includeSectionTag.release();
						}
					}
/* "\r\n  </body>\r\n" */
			writeText(resp, (JspWriter) out, 
				block8, 
				block8Bytes);
					}
					while (htmlTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
				}
				catch (Throwable e) {
					// Pops html's buffer before rethrowing so the outer handler starts from the
					// right writer; the outer loop then pops any buffers still left above
					// originalOut.
					if (htmlResult == BodyTag.EVAL_BODY_BUFFERED) {
						out = pageContext.popBody();
					}
					throw e;
				}
				// Normal exit from the body loop returns out to the page writer before the html
				// end tag and the final newline.
				if (htmlResult == BodyTag.EVAL_BODY_BUFFERED) {
					out = pageContext.popBody();
				}
			}
			// SKIP_PAGE here skips the trailing newline block.
			if (htmlTag.doEndTag() == Tag.SKIP_PAGE) {
				_activeTag = null;
				_releaseTags(htmlTag);
				return;
			}
			else {
				_activeTag = htmlTag.getParent();
				htmlTag.release();
			}
			/* "\r\n" */
			writeText(resp, (JspWriter) out, 
				block1, 
				block1Bytes);
		} catch (Throwable throwable) {
		  // Unwinds every remaining pushed buffer, releases the tag chain from the active tag up,
		  // then passes the throwable to handlePageException.
		  while (out != null && out != originalOut) {
		    out = pageContext.popBody();
		  }
		  _releaseTags(_activeTag);
		  pageContext.handlePageException(throwable);
		}
	}

/* "<!--Generated by Weblogic Workshop-->\r\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n" */
	private static final String block0 = "<!--Generated by Weblogic Workshop-->\r\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n";
	/**
	 * Computed at class initialization, after encodedBytesOk has been set to true, so a failed
	 * encoding here stays recorded for all later writes.
	 */
	private static final byte[] block0Bytes = toBytes(block0);
	
/* "\r\n" */
	private static final String block1 = "\r\n";
	/**
	 * One array serves every single-newline write in _jspService.
	 */
	private static final byte[] block1Bytes = toBytes(block1);
	
/* "\r\n\r\n" */
	private static final String block2 = "\r\n\r\n";
	private static final byte[] block2Bytes = toBytes(block2);
	
/* "\r\n  <head>\r\n    " */
	private static final String block3 = "\r\n  <head>\r\n    ";
	private static final byte[] block3Bytes = toBytes(block3);
	
/* "\r\n    <title>" */
	private static final String block4 = "\r\n    <title>";
	private static final byte[] block4Bytes = toBytes(block4);
	
/* "</title>\r\n    <link href=\"" */
	private static final String block5 = "</title>\r\n    <link href=\"";
	private static final byte[] block5Bytes = toBytes(block5);
	
/* "/resources/css/style.css\" type=\"text/css\" rel=\"stylesheet\"/>\r\n  </head>\r\n  <body style=\"margin:0\">\r\n    " */
	private static final String block6 = "/resources/css/style.css\" type=\"text/css\" rel=\"stylesheet\"/>\r\n  </head>\r\n  <body style=\"margin:0\">\r\n    ";
	private static final byte[] block6Bytes = toBytes(block6);
	
/* "\r\n    <br/>\r\n    " */
	private static final String block7 = "\r\n    <br/>\r\n    ";
	private static final byte[] block7Bytes = toBytes(block7);
	
/* "\r\n  </body>\r\n" */
	private static final String block8 = "\r\n  </body>\r\n";
	private static final byte[] block8Bytes = toBytes(block8);
	
}
