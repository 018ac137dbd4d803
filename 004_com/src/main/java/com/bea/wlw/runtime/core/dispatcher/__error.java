/*
 * Renders an HTML error page for a requested file, listing each non-warning load error with its
 * description, a source excerpt, the file it came from and an optional prescription. _jspService
 * reads request attributes, builds the banner, tab strip and path row, then loops over the error
 * entries. It emits fixed markup from paired string and byte constants through _writeText and
 * dynamic values through the page writer. The two staleness methods ask a StaleChecker whether the
 * /error.jsp resource has changed. Any Throwable during rendering unwinds nested writers and is
 * passed to the page context's exception handling.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Servlet page class; it also implements StaleIndicator, so the container can ask it whether its
 * /error.jsp source is out of date.
 */
public final class __error extends JspBase implements StaleIndicator{
  /**
   * Asks the servlet context, cast to StaleChecker, whether /error.jsp is stale against the
   * recorded build values; the cast fails unless the context implements that interface.
   */
  public boolean _isStale() {
    StaleChecker sci = (StaleChecker)this.getServletConfig().getServletContext();
    File sourceFile = null;
    long lastModWhenBuilt = 0L;
    if (
            sci.isResourceStale("/error.jsp", 1127327237156L,  "8.1.5.0", "America/Los_Angeles")
    ) {
      return true;
    } 
    return false;
  }

   /**
    * Same check as _isStale, but static and with the checker supplied by the caller, so it can be
    * run without an instance.
    */
   public static boolean _staticIsStale(StaleChecker sci) {
    File sourceFile = null;
    long lastModWhenBuilt = 0L;
    if (
            sci.isResourceStale("/error.jsp", 1127327237156L,  "8.1.5.0", "America/Los_Angeles")
    ) {
      return true;
    } 
    return false;
  }

   /**
    * Writes one fixed block. The pre-encoded bytes go straight to the writer only while every
    * block encoded successfully and the response still uses the build-time encoding; otherwise the
    * string is printed and the writer encodes it. The byte path casts out to ByteWriter.
    */
   private static void _writeText(ServletResponse response, JspWriter out, String block, byte[] blockBytes) throws IOException {
    if (encodedBytesOk && !_hasEncodingChanged(response) ) {
      ((ByteWriter) out).write(blockBytes,block);
    }
    else {
      out.print(block);
    }
  }
   /**
    * A null response encoding never equals the constant, so it counts as changed and forces the
    * string path.
    */
   private static boolean _hasEncodingChanged(ServletResponse response) {
     if (_wl_original_encoding.equals(response.getCharacterEncoding())) return false;
     else return true;
   }

  /**
   * Shared by every block; any failed _getBytes during class loading turns it off for all later
   * writes. It is declared before the BLOCK fields, so its initializer runs first and cannot reset
   * a false set during their initialization.
   */
  private static boolean encodedBytesOk = true;
  private static final String _wl_original_encoding = "UTF-8"; // encoding when jsp was compiled

  /**
   * Escapes the five HTML-significant characters one by one, e.g. a<b&"c' becomes
   * a&lt;b&amp;&quot;c&#39;. Null in gives null out, and other characters are copied unchanged.
   */
  private static String _escapeHtml(String s) {
    if (s == null) return null;
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Encodes a block in the build-time encoding. On failure it returns null and clears
   * encodedBytesOk, so the null array is never passed to the byte writer.
   */
  private static byte [] _getBytes(String block) {
    try {
      return block.getBytes(_wl_original_encoding);
    }
    catch (UnsupportedEncodingException u) {
      encodedBytesOk = false;
      return null;
    }
  }

  /**
   * Each BLOCK_n string is a run of fixed markup, and BLOCK_n_BYTES is its encoding computed once
   * at class load. _jspService writes them in ascending order, with dynamic values between them.
   */
  private static final String BLOCK_0 = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n\r\n";
  private static final byte[] BLOCK_0_BYTES = _getBytes(BLOCK_0);
  private static final String BLOCK_1 = "\r\n<html>\r\n";
  private static final byte[] BLOCK_1_BYTES = _getBytes(BLOCK_1);
  private static final String BLOCK_2 = "\r\n\r\n<title>";
  private static final byte[] BLOCK_2_BYTES = _getBytes(BLOCK_2);
  private static final String BLOCK_3 = "</title>\r\n\r\n<link rel=stylesheet href=\"";
  private static final byte[] BLOCK_3_BYTES = _getBytes(BLOCK_3);
  private static final String BLOCK_4 = "/wlwdir?.RESOURCE=shared.css\">\r\n\r\n<body>\r\n\r\n<table border=0 cellspacing=0 cellpadding=0 width=\"100%\">\r\n <tr><td>\r\n   <table border=0 cellspacing=0 cellpadding=0 width=\"100%\">\r\n     <tr><td class=\"banner\">";
  private static final byte[] BLOCK_4_BYTES = _getBytes(BLOCK_4);
  private static final String BLOCK_5 = " <nobr>";
  private static final byte[] BLOCK_5_BYTES = _getBytes(BLOCK_5);
  private static final String BLOCK_6 = "</nobr></td>\r\n     <td class=\"bannerright\">";
  private static final byte[] BLOCK_6_BYTES = _getBytes(BLOCK_6);
  private static final String BLOCK_7 = "<br>\r\n     User:&nbsp;";
  private static final byte[] BLOCK_7_BYTES = _getBytes(BLOCK_7);
  private static final String BLOCK_8 = "</td></tr>\r\n   </table>\r\n </td>\r\n <tr><td class=\"grayband\">\r\n  <table border=0 cellspacing=0 cellpadding=0 width=\"100%\"><tr>\r\n   <td valign=bottom class=\"tabstrip\">\r\n    ";
  private static final byte[] BLOCK_8_BYTES = _getBytes(BLOCK_8);
  private static final String BLOCK_9 = "\r\n   </td>\r\n   <td valign=bottom class=servurl width=\"100%\">\r\n    <table border=0 cellspacing=0 cellpadding=0 width=\"100%\">\r\n    <tr>\r\n    <td valign=bottom class=servurl>\r\n";
  private static final byte[] BLOCK_9_BYTES = _getBytes(BLOCK_9);
  private static final String BLOCK_10 = "\r\n    </td>\r\n     <td><img height=1 width=6 alt=\"\" src=\"";
  private static final byte[] BLOCK_10_BYTES = _getBytes(BLOCK_10);
  private static final String BLOCK_11 = "\"></td>\r\n    </tr>\r\n    <tr>\r\n     <td bgcolor=3366cc><img height=1 width=0 alt=\"\" src=\"";
  private static final byte[] BLOCK_11_BYTES = _getBytes(BLOCK_11);
  private static final String BLOCK_12 = "\"></td>\r\n     <td bgcolor=3366cc><img height=1 width=0 alt=\"\" src=\"";
  private static final byte[] BLOCK_12_BYTES = _getBytes(BLOCK_12);
  private static final String BLOCK_13 = "\"></td>\r\n    </tr>\r\n    </table>\r\n   </td>\r\n  </tr>\r\n  </table>\r\n </td></tr>\r\n <tr><td class=\"mainarea\">\r\n<br>\r\n<a href=\"http://vendor.example/support\">";
  private static final byte[] BLOCK_13_BYTES = _getBytes(BLOCK_13);
  private static final String BLOCK_14 = "</a><br>\r\n<br>\r\n<table width=100% border=0 cellpadding=0 cellspacing=0>\r\n\r\n";
  private static final byte[] BLOCK_14_BYTES = _getBytes(BLOCK_14);
  private static final String BLOCK_15 = "\r\n\r\n<tr>\r\n  <td width=\"10%\" class=graybanner>";
  private static final byte[] BLOCK_15_BYTES = _getBytes(BLOCK_15);
  private static final String BLOCK_16 = "</td>\r\n  <td width=\"90%\" class=graybanner>\r\n   ";
  private static final byte[] BLOCK_16_BYTES = _getBytes(BLOCK_16);
  private static final String BLOCK_17 = "\r\n  </td>\r\n</tr>\r\n";
  private static final byte[] BLOCK_17_BYTES = _getBytes(BLOCK_17);
  private static final String BLOCK_18 = "\r\n  <tr>\r\n  <td align=right ";
  private static final byte[] BLOCK_18_BYTES = _getBytes(BLOCK_18);
  private static final String BLOCK_19 = ">";
  private static final byte[] BLOCK_19_BYTES = _getBytes(BLOCK_19);
  private static final String BLOCK_20 = "&nbsp;</td>\r\n  ";
  private static final byte[] BLOCK_20_BYTES = _getBytes(BLOCK_20);
  private static final String BLOCK_21 = "\r\n  <td ";
  private static final byte[] BLOCK_21_BYTES = _getBytes(BLOCK_21);
  private static final String BLOCK_22 = ">";
  private static final byte[] BLOCK_22_BYTES = _getBytes(BLOCK_22);
  private static final String BLOCK_23 = "</td></tr>\r\n  ";
  private static final byte[] BLOCK_23_BYTES = _getBytes(BLOCK_23);
  private static final String BLOCK_24 = "\r\n<tr>\r\n  ";
  private static final byte[] BLOCK_24_BYTES = _getBytes(BLOCK_24);
  private static final String BLOCK_25 = "\r\n  <td class=errheading valign=top>";
  private static final byte[] BLOCK_25_BYTES = _getBytes(BLOCK_25);
  private static final String BLOCK_26 = "</td>\r\n  <td class=errinfo valign=top>";
  private static final byte[] BLOCK_26_BYTES = _getBytes(BLOCK_26);
  private static final String BLOCK_27 = "</TD>\r\n  ";
  private static final byte[] BLOCK_27_BYTES = _getBytes(BLOCK_27);
  private static final String BLOCK_28 = "\r\n\r\n</tr>\r\n  ";
  private static final byte[] BLOCK_28_BYTES = _getBytes(BLOCK_28);
  private static final String BLOCK_29 = "\r\n<tr>\r\n  <td class=errheading valign=top>";
  private static final byte[] BLOCK_29_BYTES = _getBytes(BLOCK_29);
  private static final String BLOCK_30 = "</td>\r\n  ";
  private static final byte[] BLOCK_30_BYTES = _getBytes(BLOCK_30);
  private static final String BLOCK_31 = "\r\n  <td class=errinfo valign=top>";
  private static final byte[] BLOCK_31_BYTES = _getBytes(BLOCK_31);
  private static final String BLOCK_32 = "</td>\r\n</tr>\r\n  ";
  private static final byte[] BLOCK_32_BYTES = _getBytes(BLOCK_32);
  private static final String BLOCK_33 = "\r\n<tr>\r\n  <td>&nbsp;</td>\r\n</tr>\r\n\r\n";
  private static final byte[] BLOCK_33_BYTES = _getBytes(BLOCK_33);
  private static final String BLOCK_34 = "\r\n</table>\r\n\r\n </td></tr>\r\n</table>\r\n</body>\r\n</html>\r\n";
  private static final byte[] BLOCK_34_BYTES = _getBytes(BLOCK_34);

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {
    ServletConfig config = this.getServletConfig();
    config.getServletContext();
    Object page = this;
    JspWriter out = null;
    JspWriter _originalOut = null;
    Tag _activeTag = null;
    // Page context with no error page, session participation, an 8192-character buffer and
    // autoflush on, per the standard JspFactory signature.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
	null, true, 8192, true);
    
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    out = pageContext.getOut();
    // Keeps the top-level writer so that the catch block can pop back to it.
    _originalOut = out;
    // Creates a session if the request has none.
    request.getSession(true);
    
    try {
      response.setContentType("text/html; charset=UTF-8");
      
      _writeText(response,out,BLOCK_0,BLOCK_0_BYTES);
      
      _writeText(response,out,BLOCK_1,BLOCK_1_BYTES);
      
      // Errors come from the dispatch unit when one is attached, and otherwise from the LoadErrors
      // attribute. bErrOnly is true when there is no unit or an erroronly attribute is present.
      DispUnit dispUnit = (DispUnit)request.getAttribute("dispunit");
      LoadErrors errors = (dispUnit == null ?
              (LoadErrors)request.getAttribute("LoadErrors")
              : dispUnit.getErrors());
      boolean bErrOnly = (dispUnit == null || request.getAttribute("erroronly") != null);
      
      String ctxPath = request.getContextPath();
      // The path attribute is required. If it is absent, substring throws and the catch block
      // hands the exception to the page context.
      String path = (String)request.getAttribute("path");
      // Takes the part after the last slash, e.g. /app/Foo.jws gives Foo.jws. With no slash,
      // lastIndexOf gives -1 and the whole path is kept.
      String fileName = _escapeHtml(path.substring(path.lastIndexOf("/")+1));
      String selsp_gif = ctxPath + "/wlwdir?.RESOURCE=selsp.gif";
      String sel_gif = ctxPath + "/wlwdir?.RESOURCE=sel.gif";
      String lra_gif = ctxPath + "/wlwdir?.RESOURCE=lra.gif";
      String rra_gif = ctxPath + "/wlwdir?.RESOURCE=rra.gif";
      String ontab_gif = ctxPath + "/wlwdir?.RESOURCE=ontab.gif";
      String offtab_gif = ctxPath + "/wlwdir?.RESOURCE=tab.gif";
      String blank_gif = ctxPath + "/wlwdir?.RESOURCE=blank.gif";
      String fileTypeStr = Resources.getString("testview.shared.fileTypeFile");
      // Suffixes are compared in upper case, so Foo.JwS still counts as a web service. The WLWDIR
      // case replaces the name with a resource string and blanks the type.
      if (fileName.toUpperCase().endsWith(".JWS"))
        fileTypeStr = Resources.getString("testview.shared.fileTypeWebService");
      else if (fileName.toUpperCase().endsWith(".JPD"))
        fileTypeStr = Resources.getString("testview.shared.fileTypeProcess");
      else if (fileName.toUpperCase().endsWith("WLWDIR")) {
        fileName = Resources.getString("testview.error.wlwDirFileName");
        fileTypeStr = "";
      }
      List tabs = new ArrayList();
      Map names = DispFile.getStaticTestViewPageNames();
      String selectedTab;
      
      // The error view has a single tab, and it is the selected one.
      tabs.add(".ERRORS");
      selectedTab = ".ERRORS";
      
      // The negated bErrOnly flag goes to the tab strip builder along with the style class names
      // and tab images.
      String tabStrip = ServiceView.getTabStrip(tabs, names, !bErrOnly,
              path, selectedTab, blank_gif,
              "tablink", "ontab", ontab_gif, "offtab", offtab_gif);
      
      
      _writeText(response,out,BLOCK_2,BLOCK_2_BYTES);
      out.print((Resources.getString("testview.shared.title",
            "BEA WebLogic Workshop", fileName, fileTypeStr)));
      
      _writeText(response,out,BLOCK_3,BLOCK_3_BYTES);
      out.print(ctxPath);
      
      _writeText(response,out,BLOCK_4,BLOCK_4_BYTES);
      out.print(fileName);
      
      _writeText(response,out,BLOCK_5,BLOCK_5_BYTES);
      out.print(fileTypeStr);
      
      _writeText(response,out,BLOCK_6,BLOCK_6_BYTES);
      out.print(Resources.getString("testview.shared.createdBy", "BEA WebLogic Workshop"));
      
      _writeText(response,out,BLOCK_7,BLOCK_7_BYTES);
      
      // An empty or absent principal name falls back to an already-escaped anonymous placeholder.
      if ( request.getUserPrincipal() != null &&
           !request.getUserPrincipal().getName().equals("") ) {
         out.write(request.getUserPrincipal().getName());
       } else {
         out.write("&lt;anonymous&gt;");
      }
      
      _writeText(response,out,BLOCK_8,BLOCK_8_BYTES);
      out.print(tabStrip);
      
      _writeText(response,out,BLOCK_9,BLOCK_9_BYTES);
      
            // With the test console disabled, the path is shown as escaped plain text; otherwise
            // the markup from ServiceView.sliceNdiceURL is written.
            if ( Config.testConsoleDisabled() )
            {
              out.write(_escapeHtml(path));
            }
            else
            {
              out.write(ServiceView.sliceNdiceURL(path));
            }
        
      _writeText(response,out,BLOCK_10,BLOCK_10_BYTES);
      out.print(blank_gif);
      
      _writeText(response,out,BLOCK_11,BLOCK_11_BYTES);
      out.print(blank_gif);
      
      _writeText(response,out,BLOCK_12,BLOCK_12_BYTES);
      out.print(blank_gif);
      
      _writeText(response,out,BLOCK_13,BLOCK_13_BYTES);
      out.print(Resources.getString("testview.shared.getSupport"));
      
      _writeText(response,out,BLOCK_14,BLOCK_14_BYTES);
      
        // Entries are fetched by increasing index until getEntry returns null. Warnings are
        // skipped but still use up an index.
        int entryCount = 0;
        LoadErrors.Entry entry;
        
        while((entry = errors.getEntry(entryCount++)) != null) {
          if( entry.isWarning() )
            continue;
          String entryText = null;
          
          entryText = Resources.getString("testview.error.error");
          
      _writeText(response,out,BLOCK_15,BLOCK_15_BYTES);
      out.print(Resources.getString("testview.error.error"));
      
      _writeText(response,out,BLOCK_16,BLOCK_16_BYTES);
      out.print(Wiki.wikiToHTML(entry.getDescription()));
      
      _writeText(response,out,BLOCK_17,BLOCK_17_BYTES);
      
          LoadErrors.Location location = entry.getLocation();
          if(location != null) {
            // high 32 bits hold the first display line, low 32 bits the last
            long lines = location.getDisplayLines();
            if(lines != 0) {
              // For example, lines = (12L << 32) | 15 gives startLine 12 and endLine 15. A value
              // of 0 means no listing is written.
              int startLine = (int) (lines >> 32);
              int endLine = (int) (lines & 0x00000000ffffffff);

              entryText = null;
              
              LoadErrors.Source source = location.getSource();
              int startCol = location.getStartCol();
              int endCol = location.getFinishCol();
              boolean hilite = false;
              boolean doHilite;
              
              // Both ends are inclusive. Only the line equal to the location's own start line is
              // marked with *** and the errline class, while the other lines are indented context.
              for (int i = startLine; i <= endLine; i++) {
                
                boolean lineIsStartLine = (location.getStartLine() == i);
                hilite = false;
                // A missing source line is replaced by a bracketed placeholder. The character loop
                // below then escapes its opening bracket.
                String sourceLine = source.getSourceLine(i);
                if (sourceLine == null) {
                  sourceLine = "<" + Resources.getString("testview.shared.sourceNotAvailable") + ">";
                }
                
                String linePrefix = "";
                String startTag = "<tr>";
                String lineStyle = "class=errlisting ";
                if (lineIsStartLine) {
                   linePrefix += "*** ";
                   lineStyle = " class=errline ";
                } else {
                  linePrefix += "&nbsp;&nbsp;&nbsp;&nbsp;";
                }
                
      _writeText(response,out,BLOCK_18,BLOCK_18_BYTES);
      out.print(lineStyle);
      
      _writeText(response,out,BLOCK_19,BLOCK_19_BYTES);
      out.print(linePrefix);
      out.print(i);
      
      _writeText(response,out,BLOCK_20,BLOCK_20_BYTES);
      
                entryText = "";
                
                // Builds the escaped line: '<' becomes &lt; and each whitespace character becomes
                // one &nbsp;, so indentation survives. hilite tracks whether an underline span is
                // open on the start line.
                for( int j = 0; j < sourceLine.length();j++ ) {
                  char tc = sourceLine.charAt(j);
                  // Columns are 1-based. With startCol 3, the span opens at j = 2.
                  doHilite = (!hilite && lineIsStartLine && startCol > 0 && startCol == j+1);
                  if(doHilite) {
                    out.print("<B><U>");
                    hilite = true;
                  }
                  if (tc == '<')
                    entryText += "&lt;";
                  else if (Character.isWhitespace(tc))
                    entryText += "&nbsp;";
                  else
                    entryText += tc;
                  // With endCol 6, the closing tags follow j = 4, so columns 3 to 5 are
                  // underlined. A negative endCol closes right after the first highlighted
                  // character.
                  boolean unHilite = (hilite && lineIsStartLine && (endCol < 0 || endCol == j+2) );
                  if (unHilite) {
                    entryText += "</U></B>";
                    hilite = false;
                  }
                }
                // Closes a span still open at the end of the line, e.g. when endCol lies past the
                // line's length.
                if (hilite)
                  entryText += "</U></B>";
                
                // A start column beyond the text, such as 11 on a 10-character line, is marked
                // with an underlined space at the end.
                if (lineIsStartLine && startCol > 0 && startCol > sourceLine.length())
                  entryText += "<U>&nbsp;</U>";
      
      _writeText(response,out,BLOCK_21,BLOCK_21_BYTES);
      out.print(lineStyle);
      
      _writeText(response,out,BLOCK_22,BLOCK_22_BYTES);
      out.print(entryText);
      
      _writeText(response,out,BLOCK_23,BLOCK_23_BYTES);
      
              }
            }
          }
          
      // BLOCK_24 and BLOCK_28 always wrap the file row, even when that row is left out.
      _writeText(response,out,BLOCK_24,BLOCK_24_BYTES);
      
          boolean showFileLine = true;
          LoadErrors.Source source = (location == null ? null : location.getSource());
          File f = (source != null ? source.getFile() : null);
          entryText = null;
          if (f != null && !"null".equals(f) && !"".equals(f)) {
            // Shows the file's name in bold, followed by its parent directory.
            entryText = ("<B>" + f.getName() + "</B>" +
                         " (in " + f.getParent() + ")");
          }
          else if (source != null && source.getSimpleName() != null) {
            // Without a file, the source's simple name is used. If neither is available, the file
            // row is not written.
            entryText = "<B>" + source.getSimpleName() + "</B>";
          }
          else
            showFileLine = false;
          
          if (showFileLine) {
      
      _writeText(response,out,BLOCK_25,BLOCK_25_BYTES);
      out.print(Resources.getString("testview.shared.fileHeader"));
      
      _writeText(response,out,BLOCK_26,BLOCK_26_BYTES);
      out.print(entryText);
      
      _writeText(response,out,BLOCK_27,BLOCK_27_BYTES);
      
          }
          
      _writeText(response,out,BLOCK_28,BLOCK_28_BYTES);
      
          // The prescription row appears only when the entry has one, and its text is converted
          // from wiki markup to HTML.
          entryText = entry.getPrescription();
          boolean nagOnMissingPrescription = false;
          if (entryText != null) {
      
      _writeText(response,out,BLOCK_29,BLOCK_29_BYTES);
      out.print(Resources.getString("testview.shared.prescription"));
      
      _writeText(response,out,BLOCK_30,BLOCK_30_BYTES);
      
      _writeText(response,out,BLOCK_31,BLOCK_31_BYTES);
      out.print(Wiki.wikiToHTML(entryText));
      
      _writeText(response,out,BLOCK_32,BLOCK_32_BYTES);
      
          }
          
      // A blank spacer row follows every reported entry.
      _writeText(response,out,BLOCK_33,BLOCK_33_BYTES);
      
        }
        
      
      
      // Closes the error table and the page.
      _writeText(response,out,BLOCK_34,BLOCK_34_BYTES);
      
    } catch( Throwable t ) {
      // Pops any nested body writers until the original writer is back in place, so that the
      // exception handler writes to the page's own output.
      while( out != null && out != _originalOut )
        out = pageContext.popBody();
      
      pageContext.handlePageException(t);
    }
  }
}
