package jsp_servlet._resources._jsp;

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
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import javelin.jsp.InterceptingServletResponse;

import weblogic.servlet.internal.WebAppServletContext;
import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __header extends JspBase implements StaleIndicator {

	/**
	 * Cached on first use and never reset, so a change to the debugFlag init parameter takes
	 * effect only after the class is reloaded.
	 */
	private static Boolean isDebuggingFlag = null;

	public boolean getIsDebuggingFlag() {
		if (isDebuggingFlag == null) {
			// Only the exact lowercase string "true" turns debugging on; a missing parameter
			// yields null, which compares as false.
			isDebuggingFlag  = new Boolean("true".equals(getServletConfig().getServletContext().getInitParameter("debugFlag")));
		}
		return isDebuggingFlag.booleanValue();
	}

	/**
	 * Cleared by toBytes when the charset is unsupported; once false, every block is printed as
	 * text instead of written as pre-encoded bytes.
	 */
	private static boolean encodedBytesOk = true;


	
		/**
		 * Releases the given tag and then each ancestor up to the root, so passing the innermost
		 * active tag frees the whole open chain.
		 */
		private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
		    while (t != null) {
		        javax.servlet.jsp.tagext.Tag tmp = t;
		        // The parent is read before release, because a released tag may have dropped its
		        // parent link.
		        t = t.getParent();
		        try {
		            // A failure in one release is swallowed so the remaining ancestors still get
		            // released.
		            tmp.release();
		        }
		        catch (Exception e) {
		        }
		    }
		}


	public boolean _isStale() {
		// The servlet context is cast to StaleChecker, so this only works inside a container whose
		// context implements it.
		boolean _stale = _staticIsStale((StaleChecker) getServletConfig().getServletContext());
		return _stale;
	}

	public static boolean _staticIsStale(StaleChecker checker) {
		// Compares the source page against the recorded timestamp, server version and time zone;
		// any mismatch marks this class stale.
		if (checker.isResourceStale("/resources/jsp/header.jsp", 1098302731943L, "8.1.4.0", "America/Los_Angeles")) {
			return true;
		}

		return false;
	}

	private static void writeText(ServletResponse rsp, JspWriter out, String block, byte[] blockBytes) throws IOException {
		// Pre-encoded bytes are valid only while the response charset still encodes these blocks
		// the same way as originalEncoding.
		if (encodedBytesOk && !hasEncodingChanged(rsp)) {
			((ByteWriter) out).write(blockBytes, block);
		} else {
			out.print(block);
		}
	}

	/**
	 * Cp1252, ISO8859_1 and ASCII also count as unchanged, because the ASCII-only markup in these
	 * blocks encodes to the same bytes under all of them.
	 */
	private static boolean hasEncodingChanged(ServletResponse rsp) {
		java.lang.String encoding = rsp.getCharacterEncoding();
		if ((!originalEncoding.equals(encoding)) && 
			(!"Cp1252".equals(encoding)) && 
			(!"ISO8859_1".equals(encoding)) && 
			(!"ASCII".equals(encoding)) 
			) {
			// Always false here, since the outer condition already rules out equality, so reaching
			// the body returns true.
			if (originalEncoding.equals(encoding)) {
				return false;
			}
			return true;
		}

		return false;
	}

	/**
	 * Runs during static initialisation; returning null is harmless because writeText never uses
	 * the bytes once encodedBytesOk is false.
	 */
	private static byte[] toBytes(String block) {
		try {
			return block.getBytes(originalEncoding);
		} catch (UnsupportedEncodingException e) {
			encodedBytesOk = false;
			return null;
		}
	}


	/**
	 * Must stay declared before the block fields are initialised, because toBytes reads it and a
	 * constant keeps it from being seen as null during class init.
	 */
	private static final String originalEncoding = "ISO-8859-1";

	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		ServletResponse resp = response;
		// The debug wrapper applies only when the flag is configured and a debug session is active
		// at the moment of this request.
		if (getIsDebuggingFlag()) {
			if (com.bea.wlw.runtime.core.debug.DebugContext.isDebugging()) {
				((HttpServletResponse) resp).setHeader("Cache-Control", "no-cache");
				resp = new InterceptingServletResponse((HttpServletResponse) resp);
				com.bea.wlw.runtime.core.debug.DebugContext.setupJWSDebugging(false);
			
			}
		}
		ServletConfig config = getServletConfig();
		ServletContext application = config.getServletContext();
		try {
			// A true result means the deployment check has already handled the response, so no
			// page output is written; any exception is ignored and rendering goes on.
			if (AppManager.ensureAppDeployment(request, (HttpServletResponse) resp, (WebAppServletContext) application)) {
				return;
			}
		} catch (Exception e) {
		}

		javax.servlet.jsp.tagext.Tag _activeTag = null;
		Object page = this;
		PageContext pageContext = 
			JspFactory.getDefaultFactory().getPageContext(this, request, resp, null, true, 8192, true);
		JspWriter out = pageContext.getOut();
		JspWriter _originalOut = out;

		// Forces a session to exist even though this page never reads it.
		request.getSession(true);

		try {
				/* "\r\n  <!-- header.jsp -->\r\n\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\r\n  <!-- Topmost table containing the primary header graphics and color -->\r\n   <tr>\r\n   <!--Primary header color defined here in the form of 'bgcolor=\"#ffffff\"' -->\r\n    <td width=\"100%\" height=\"96\" valign=\"top\" bgcolor=\"#ffffff\">\r\n    <!-- Left justified graphic image with arrows -->\r\n    <img src=\"" */
			writeText(resp, out, 
				block0, 
				block0Bytes);
				// The context path is inserted between the static blocks so the image URLs resolve
				// under any deployment root.
				out.print( String.valueOf(request.getContextPath()));	
				/* "/resources/images/weblogic-img-lt.jpg\" border=\"0\" align=\"left\">\r\n    <!-- Right justified graphic text 'Weblogic Workshop version 2.0' -->\r\n    <img src=\"" */
			writeText(resp, out, 
				block1, 
				block1Bytes);
				out.print( String.valueOf(request.getContextPath()));	
				/* "/resources/images/weblogic-img-rt.gif\" border=\"0\" align=\"right\">\r\n    </td>\r\n   </tr>\r\n  </table>\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\r\n  <!-- Smaller, lower table containing the decorative 'bar' which could be used for navigation -->\r\n   <tr>\r\n    <!-- Styled, graphical look of 'bar' defined here using a repeatable image specified as 'background=\"bar-background.gif\"' -->\r\n    <td width=\"100%\" height=\"21\" background=\"" */
			writeText(resp, out, 
				block2, 
				block2Bytes);
				out.print( String.valueOf(request.getContextPath()));	
				/* "/resources/images/bar-background.gif\">&nbsp;</td>\r\n  </tr>\r\n  </table>\r\n  <!-- end header.jsp -->\r\n" */
			writeText(resp, out, 
				block3, 
				block3Bytes);
		} catch (Throwable throwable) {
		  // Unwinds any pushed body buffers so the error page writes to the real page writer.
		  while (out != null && out != _originalOut) {
		    out = pageContext.popBody();
		  }
		  _releaseTags(_activeTag);
		  pageContext.handlePageException(throwable);
		}
	}

/* "\r\n  <!-- header.jsp -->\r\n\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\r\n  <!-- Topmost table containing the primary header graphics and color -->\r\n   <tr>\r\n   <!--Primary header color defined here in the form of 'bgcolor=\"#ffffff\"' -->\r\n    <td width=\"100%\" height=\"96\" valign=\"top\" bgcolor=\"#ffffff\">\r\n    <!-- Left justified graphic image with arrows -->\r\n    <img src=\"" */
	private static final String block0 = "\r\n  <!-- header.jsp -->\r\n\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\r\n  <!-- Topmost table containing the primary header graphics and color -->\r\n   <tr>\r\n   <!--Primary header color defined here in the form of 'bgcolor=\"#ffffff\"' -->\r\n    <td width=\"100%\" height=\"96\" valign=\"top\" bgcolor=\"#ffffff\">\r\n    <!-- Left justified graphic image with arrows -->\r\n    <img src=\"";
	private static final byte[] block0Bytes = toBytes(block0);
	
/* "/resources/images/weblogic-img-lt.jpg\" border=\"0\" align=\"left\">\r\n    <!-- Right justified graphic text 'Weblogic Workshop version 2.0' -->\r\n    <img src=\"" */
	private static final String block1 = "/resources/images/weblogic-img-lt.jpg\" border=\"0\" align=\"left\">\r\n    <!-- Right justified graphic text 'Weblogic Workshop version 2.0' -->\r\n    <img src=\"";
	private static final byte[] block1Bytes = toBytes(block1);
	
/* "/resources/images/weblogic-img-rt.gif\" border=\"0\" align=\"right\">\r\n    </td>\r\n   </tr>\r\n  </table>\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\r\n  <!-- Smaller, lower table containing the decorative 'bar' which could be used for navigation -->\r\n   <tr>\r\n    <!-- Styled, graphical look of 'bar' defined here using a repeatable image specified as 'background=\"bar-background.gif\"' -->\r\n    <td width=\"100%\" height=\"21\" background=\"" */
	private static final String block2 = "/resources/images/weblogic-img-rt.gif\" border=\"0\" align=\"right\">\r\n    </td>\r\n   </tr>\r\n  </table>\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\r\n  <!-- Smaller, lower table containing the decorative 'bar' which could be used for navigation -->\r\n   <tr>\r\n    <!-- Styled, graphical look of 'bar' defined here using a repeatable image specified as 'background=\"bar-background.gif\"' -->\r\n    <td width=\"100%\" height=\"21\" background=\"";
	private static final byte[] block2Bytes = toBytes(block2);
	
/* "/resources/images/bar-background.gif\">&nbsp;</td>\r\n  </tr>\r\n  </table>\r\n  <!-- end header.jsp -->\r\n" */
	private static final String block3 = "/resources/images/bar-background.gif\">&nbsp;</td>\r\n  </tr>\r\n  </table>\r\n  <!-- end header.jsp -->\r\n";
	private static final byte[] block3Bytes = toBytes(block3);
	
}
