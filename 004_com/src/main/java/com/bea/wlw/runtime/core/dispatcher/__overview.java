/*
 * Renders an HTML overview page for one deployed service or process file. It reads a dispatch unit
 * and a request path from request attributes, then writes a header with a title, user name, tab
 * strip and service URL. When a WSDL service description exists, it goes on to write forms that
 * fetch WSDL files, controls, proxies and a support jar, lists the non-callback and then the
 * callback operations, and ends with reference links. Fixed HTML sits in numbered string blocks
 * with their UTF-8 bytes computed once at class load. _jspService writes them in order through
 * writeText, and prints dynamic values, mostly Resources labels, between them.
 * Config.testConsoleDisabled turns operation and service links into plain text.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.cook.WsdlOp;
import com.bea.wlw.runtime.core.cook.WsdlService;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispClass;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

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
 * Holds no per-request fields: each request works only with locals in _jspService, and the one
 * mutable static, encodedBytesOk, is set during class initialisation.
 */
public final class __overview extends JspBase implements StaleIndicator
{
    /**
     * Asks the servlet context, cast to StaleChecker, whether the /overview.jsp resource differs
     * from the build time, version and zone recorded here, so the container can rebuild the page;
     * a context that is not a StaleChecker throws ClassCastException.
     */
    public boolean _isStale()
    {
        StaleChecker sci = (StaleChecker)getServletConfig().getServletContext();
        File f = null;
        long lastModWhenBuilt = 0;
        if( sci.isResourceStale("/overview.jsp", 1127327237171L, "8.1.5.0", "America/Los_Angeles") ) return true;
        return false;
    }
    /**
     * Performs the same check as _isStale but takes the checker as an argument, so it can be
     * called without an instance or a ServletConfig.
     */
    public static boolean _staticIsStale(StaleChecker sci)
    {
        File f = null;
        long lastModWhenBuilt = 0;
        if( sci.isResourceStale("/overview.jsp", 1127327237171L, "8.1.5.0", "America/Los_Angeles") ) return true;
        return false;
    }
    // Writes the pre-encoded bytes while the response still uses the original encoding, otherwise the text.
    private static void writeText(ServletResponse rsp, JspWriter out, String block, byte[] blockBytes) throws IOException  {
      // encodedBytesOk is false only if some block failed to encode at class load, and then every
      // block goes out as text; the byte path casts the container's JspWriter to ByteWriter and
      // passes both forms of the block.
      if (encodedBytesOk && !hasEncodingChanged(rsp)) {
        ((ByteWriter) out).write(blockBytes, block);
      }
      else {
        out.print(block);
      }
    }
    /**
     * Compares the response's current encoding to the exact literal the byte blocks were encoded
     * with; the match is case-sensitive, so a null encoding or "utf-8" in lower case counts as
     * changed and sends output through the character path.
     */
    private static boolean hasEncodingChanged(ServletResponse rsp) 
    {
      String cur = rsp.getCharacterEncoding();
      if ("UTF-8".equals(cur))
        return false;
      else
        return true;
    }
    /**
     * Replaces the five HTML-special characters with entities, so a value can sit in element text
     * or in a quoted attribute. A null input returns null and an empty input returns empty.
     * Example: a<b&"c" becomes a&lt;b&amp;&quot;c&quot;. The '&' is escaped too, so text escaped
     * twice is doubled: &lt; becomes &amp;lt;.
     */
    private static String escapeHtml(String s)
    {
      if (s == null)
        return null;
      // The initial capacity equals the input length, a lower bound; each escaped character grows
      // the output, for example one '<' becomes the four characters &lt;.
      StringBuffer sb = new StringBuffer(s.length());
      for (int i = 0; i < s.length(); i++)
      {
        char c = s.charAt(i);
        switch (c)
        {
          case '<': sb.append("&lt;"); break;
          case '>': sb.append("&gt;"); break;
          case '&': sb.append("&amp;"); break;
          case '"': sb.append("&quot;"); break;
          // The single quote uses the numeric entity &#39;, so the result can also sit inside
          // single-quoted attributes.
          case '\'': sb.append("&#39;"); break;
          default: sb.append(c);
        }
      }
      return sb.toString();
    }
    /**
     * Declared before every getBytes call, so static initialisation in textual order sets it true
     * first; a failed encoding then sets it false, and that false is not overwritten by this
     * initialiser.
     */
    private static boolean encodedBytesOk = true;
    private static final String originalEncoding = "UTF-8";
    /**
     * Each blockN holds a fixed stretch of the page's HTML and blockNBytes its UTF-8 encoding;
     * _jspService writes them in ascending order, each dynamic value going between two consecutive
     * blocks.
     */
    private static final String block0 = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n\r\n";
    /**
     * Every Java platform must support UTF-8, so the catch is not expected to run; if it did, it
     * clears encodedBytesOk and returns null, and writeText then never reads the null arrays.
     */
    private static byte[] getBytes(String block){try{return block.getBytes("UTF-8");}catch(UnsupportedEncodingException e){encodedBytesOk = false;return null;}}
    private static final byte[] block0Bytes = getBytes(block0);
    private static final String block1 = "\r\n<html>\r\n";
    private static final byte[] block1Bytes = getBytes(block1);
    private static final String block2 = "\r\n\r\n<title>";
    private static final byte[] block2Bytes = getBytes(block2);
    /**
     * block3 ends inside an href and block4 begins with ?.RESOURCE=shared.css, so the relative
     * path printed between them yields a stylesheet URL such as Foo.jws?.RESOURCE=shared.css.
     */
    private static final String block3 = "</title>\r\n\r\n<link rel=stylesheet href=\"";
    private static final byte[] block3Bytes = getBytes(block3);
    private static final String block4 = "?.RESOURCE=shared.css\">\r\n\r\n<body>\r\n\r\n<table border=0 cellspacing=0 cellpadding=0 width=\"100%\">\r\n <tr><td>\r\n   <table border=0 cellspacing=0 cellpadding=0 width=\"100%\">\r\n     <tr>\r\n     <td class=\"banner\">";
    private static final byte[] block4Bytes = getBytes(block4);
    private static final String block5 = " <nobr>";
    private static final byte[] block5Bytes = getBytes(block5);
    private static final String block6 = "</nobr></td>\r\n     <td class=\"bannerright\">";
    private static final byte[] block6Bytes = getBytes(block6);
    private static final String block7 = "<br>\r\n     User:&nbsp;";
    private static final byte[] block7Bytes = getBytes(block7);
    /**
     * Ends inside the tab-strip cell, where the prebuilt tabStrip HTML is printed.
     */
    private static final String block8 = "\r\n     </td>\r\n     </tr>\r\n   </table>\r\n </td>\r\n <tr><td class=\"grayband\">\r\n  <table border=0 cellspacing=0 cellpadding=0 width=\"100%\"><tr>\r\n   <td valign=bottom class=\"tabstrip\">\r\n    ";
    private static final byte[] block8Bytes = getBytes(block8);
    private static final String block9 = "\r\n   </td>\r\n   <td valign=bottom class=servurl width=\"100%\">\r\n    <table border=0 cellspacing=0 cellpadding=0 width=\"100%\">\r\n    <tr>\r\n    <td valign=bottom class=servurl>\r\n";
    private static final byte[] block9Bytes = getBytes(block9);
    /**
     * Blocks 10, 11 and 12 each end with an opening img src attribute, and blank_gif is printed
     * after each one to draw spacer images around the service URL.
     */
    private static final String block10 = "\r\n<!-- TODO: Set the <wbr> tags on the slashes in thepath\r\n    http:<wbr>//devbox.example:7001<wbr>/samples<wbr>/NewFile1.jws -->\r\n    </td>\r\n     <td><img height=1 width=6 alt=\"\" src=\"";
    private static final byte[] block10Bytes = getBytes(block10);
    private static final String block11 = "\"></td>\r\n    </tr>\r\n    <tr>\r\n     <td bgcolor=3366cc><img height=1 width=0 alt=\"\" src=\"";
    private static final byte[] block11Bytes = getBytes(block11);
    private static final String block12 = "\"></td>\r\n     <td bgcolor=3366cc><img height=1 width=0 alt=\"\" src=\"";
    private static final byte[] block12Bytes = getBytes(block12);
    private static final String block13 = "\"></td>\r\n    </tr>\r\n    </table>\r\n   </td>\r\n  </tr>\r\n  </table>\r\n </td></tr>\r\n <tr><td class=\"mainarea\">\r\n\r\n<table cellspacing=0 cellpadding=0 border=0 width=\"100%\"><tr>\r\n <td class=title valign=top align=left><b><nobr>";
    private static final byte[] block13Bytes = getBytes(block13);
    private static final String block14 = "</b><br>\r\n ";
    private static final byte[] block14Bytes = getBytes(block14);
    private static final String block15 = "</td>\r\n <td class=title valign=top align=right>\r\n";
    private static final byte[] block15Bytes = getBytes(block15);
    private static final String block16 = "\r\n <a href=\"";
    private static final byte[] block16Bytes = getBytes(block16);
    private static final String block17 = "\">";
    private static final byte[] block17Bytes = getBytes(block17);
    private static final String block18 = "</a>\r\n";
    private static final byte[] block18Bytes = getBytes(block18);
    private static final String block19 = "\r\n\r\n </td>\r\n</tr></table>\r\n\r\n\r\n";
    private static final byte[] block19Bytes = getBytes(block19);
    private static final String block20 = "\r\n<!-- first describe the two WSDL files -->\r\n\r\n<table cellspacing=0 cellpadding=0 border=0 width=\"100%\">\r\n <tr><td colspan=3><p>&nbsp;</td></tr>\r\n <tr><td class=caption colspan=3>\r\n     ";
    private static final byte[] block20Bytes = getBytes(block20);
    private static final String block21 = "\r\n </td></tr>\r\n <tr><td colspan=3><p>&nbsp;</td></tr>\r\n <tr><td class=graybanner colspan=3 valign=top>\r\n    ";
    private static final byte[] block21Bytes = getBytes(block21);
    /**
     * The form submits by GET to the page's own relative path; the only named field is the hidden
     * WSDL input with an empty value, so the request becomes Foo.jws?WSDL=.
     */
    private static final String block22 = "\r\n  </td></tr>\r\n <tr><td colspan=3><p>&nbsp;</td></tr>\r\n\r\n <form NAME=\"completeWSDL\" METHOD=\"GET\" ACTION=\"";
    private static final byte[] block22Bytes = getBytes(block22);
    private static final String block23 = "\">\r\n   <tr>\r\n     <td class=info valign=top>\r\n       <input TYPE=submit class=inpbut VALUE=\"";
    private static final byte[] block23Bytes = getBytes(block23);
    private static final String block24 = "\">\r\n       <INPUT TYPE=hidden NAME=WSDL VALUE=\"\">\r\n     </td>\r\n     <td>&nbsp;</td>\r\n     <td class=caption valign=top>";
    private static final byte[] block24Bytes = getBytes(block24);
    private static final String block25 = "\r\n     </td>\r\n  </tr>\r\n </form>\r\n <tr><td colspan=3><p>&nbsp;</td></tr>\r\n";
    private static final byte[] block25Bytes = getBytes(block25);
    /**
     * Same pattern as the WSDL form, but the hidden field is CALLBACKWSDL, giving
     * Foo.jws?CALLBACKWSDL=.
     */
    private static final String block26 = "\r\n <form NAME=\"callbackWSDL\" METHOD=\"GET\" ACTION=\"";
    private static final byte[] block26Bytes = getBytes(block26);
    private static final String block27 = "\">\r\n   <tr>\r\n     <td class=info valign=top>\r\n       <input TYPE=submit class=inpbut VALUE=\"";
    private static final byte[] block27Bytes = getBytes(block27);
    private static final String block28 = "\">\r\n       <INPUT TYPE=hidden NAME=CALLBACKWSDL VALUE=\"\">\r\n     </td>\r\n     <td>&nbsp;</td>\r\n     <td class=caption valign=top>";
    private static final byte[] block28Bytes = getBytes(block28);
    private static final String block29 = "\r\n     </td>\r\n  </tr>\r\n </form>\r\n <tr><td colspan=3><p>&nbsp;</td></tr>\r\n";
    private static final byte[] block29Bytes = getBytes(block29);
    private static final String block30 = "\r\n\r\n<!-- then describe the two proxy source files -->\r\n\r\n <tr><td class=graybanner colspan=3 valign=top>\r\n   ";
    private static final byte[] block30Bytes = getBytes(block30);
    /**
     * Hidden JCX field, so submitting requests Foo.jws?JCX=.
     */
    private static final String block31 = "\r\n  </td></tr>\r\n <tr><td colspan=3><p>&nbsp;</td></tr>\r\n\r\n <form NAME=\"workshopControl\" METHOD=\"GET\" ACTION=\"";
    private static final byte[] block31Bytes = getBytes(block31);
    private static final String block32 = "\">\r\n   <tr>\r\n     <td class=info valign=top>\r\n       <input TYPE=submit class=inpbut VALUE=\"";
    private static final byte[] block32Bytes = getBytes(block32);
    private static final String block33 = "\">\r\n       <INPUT TYPE=hidden NAME=JCX VALUE=\"\">\r\n     </td>\r\n     <td>&nbsp;</td>\r\n     <td class=caption valign=top>";
    private static final byte[] block33Bytes = getBytes(block33);
    private static final String block34 = "\r\n     </td>\r\n  </tr>\r\n </form>\r\n\r\n";
    private static final byte[] block34Bytes = getBytes(block34);
    /**
     * Hidden SBCTRL field; this form is written only for process files.
     */
    private static final String block35 = "\r\n <tr><td colspan=3>&nbsp;</td></tr>\r\n <form NAME=\"serviceBrokerControl\" METHOD=\"GET\" ACTION=\"";
    private static final byte[] block35Bytes = getBytes(block35);
    private static final String block36 = "\">\r\n   <tr>\r\n     <td class=info valign=top>\r\n       <INPUT TYPE=hidden NAME=SBCTRL VALUE=\"\">\r\n       <input TYPE=submit class=inpbut VALUE=\"";
    private static final byte[] block36Bytes = getBytes(block36);
    private static final String block37 = "\">\r\n     </td>\r\n     <td>&nbsp;</td>\r\n     <td class=caption valign=top>";
    private static final byte[] block37Bytes = getBytes(block37);
    private static final String block38 = "\r\n     </td>\r\n  </tr>\r\n </form>\r\n";
    private static final byte[] block38Bytes = getBytes(block38);
    /**
     * The hidden PROXY field comes first and the .PACKAGE text box follows in block43, so a
     * submission looks like Foo.jws?PROXY=&.PACKAGE=my.pkg.
     */
    private static final String block39 = "\r\n\r\n <tr><td colspan=3>&nbsp;</td></tr>\r\n <form NAME=\"javaProxy\" METHOD=\"GET\" ACTION=\"";
    private static final byte[] block39Bytes = getBytes(block39);
    private static final String block40 = "\">\r\n   <tr>\r\n     <td class=info valign=top>\r\n       <INPUT TYPE=hidden NAME=PROXY VALUE=\"\">\r\n       <input TYPE=submit class=inpbut VALUE=\"";
    private static final byte[] block40Bytes = getBytes(block40);
    private static final String block41 = "\">\r\n     </td>\r\n     <td>&nbsp;</td>\r\n     <td class=caption valign=top>";
    private static final byte[] block41Bytes = getBytes(block41);
    private static final String block42 = "\r\n       <br><br>";
    private static final byte[] block42Bytes = getBytes(block42);
    private static final String block43 = "&nbsp;\r\n       <input TYPE=input class=smallbox NAME=\".PACKAGE\" SIZE=30>\r\n       &nbsp;<i>";
    private static final byte[] block43Bytes = getBytes(block43);
    private static final String block44 = "</i>\r\n     </td>\r\n  </tr>\r\n </form>\r\n\r\n";
    private static final byte[] block44Bytes = getBytes(block44);
    /**
     * Hidden JPDPROXY field plus the same .PACKAGE box as the Java proxy form; written only for
     * process files.
     */
    private static final String block45 = "\r\n <tr><td colspan=3>&nbsp;</td></tr>\r\n <form NAME=\"javaJpdProxy\" METHOD=\"GET\" ACTION=\"";
    private static final byte[] block45Bytes = getBytes(block45);
    private static final String block46 = "\">\r\n   <tr>\r\n     <td class=info valign=top>\r\n       <INPUT TYPE=hidden NAME=JPDPROXY VALUE=\"\">\r\n       <input TYPE=submit class=inpbut VALUE=\"";
    private static final byte[] block46Bytes = getBytes(block46);
    private static final String block47 = "\">\r\n     </td>\r\n     <td>&nbsp;</td>\r\n     <td class=caption valign=top>";
    private static final byte[] block47Bytes = getBytes(block47);
    private static final String block48 = "\r\n       <br><br>";
    private static final byte[] block48Bytes = getBytes(block48);
    private static final String block49 = "&nbsp;\r\n       <input TYPE=input class=smallbox NAME=\".PACKAGE\" SIZE=30>\r\n       &nbsp;<i>";
    private static final byte[] block49Bytes = getBytes(block49);
    private static final String block50 = "</i>\r\n     </td>\r\n  </tr>\r\n </form>\r\n";
    private static final byte[] block50Bytes = getBytes(block50);
    private static final String block51 = "\r\n\r\n <tr><td colspan=3>&nbsp;</td></tr>\r\n <form NAME=\"javaProxySupport\" METHOD=\"GET\" ACTION=\"";
    private static final byte[] block51Bytes = getBytes(block51);
    /**
     * Hidden .CLIENTJAR field, so submitting requests Foo.jws?.CLIENTJAR=.
     */
    private static final String block52 = "\">\r\n   <tr>\r\n     <td class=info valign=top>\r\n       <INPUT TYPE=hidden NAME=.CLIENTJAR VALUE=\"\">\r\n       <input TYPE=submit class=inpbut VALUE=\"";
    private static final byte[] block52Bytes = getBytes(block52);
    private static final String block53 = "\">\r\n     </td>\r\n     <td>&nbsp;</td>\r\n     <td class=caption valign=top>";
    private static final byte[] block53Bytes = getBytes(block53);
    private static final String block54 = "\r\n     </td>\r\n  </tr>\r\n </form>\r\n <tr><td colspan=3>&nbsp;</td></tr>\r\n\r\n <!-- then describe the service in detail -->\r\n\r\n <tr><td class=graybanner colspan=3 valign=top>\r\n   ";
    private static final byte[] block54Bytes = getBytes(block54);
    private static final String block55 = "\r\n  </td></tr>\r\n <tr><td colspan=3><p>&nbsp;</td></tr>\r\n\r\n <tr>\r\n  <td class=caption valign=top colspan=3>";
    private static final byte[] block55Bytes = getBytes(block55);
    private static final String block56 = "</td>\r\n </tr>\r\n\r\n ";
    private static final byte[] block56Bytes = getBytes(block56);
    private static final String block57 = "\r\n <tr>\r\n  <td class=info valign=top>\r\n";
    private static final byte[] block57Bytes = getBytes(block57);
    /**
     * Blocks 58 and 59 frame a plain operation name; blocks 60 to 62 frame the same name as a link
     * when the test console is enabled.
     */
    private static final String block58 = "\r\n    &nbsp;&nbsp;&nbsp;";
    private static final byte[] block58Bytes = getBytes(block58);
    private static final String block59 = "\r\n";
    private static final byte[] block59Bytes = getBytes(block59);
    private static final String block60 = "\r\n    &nbsp;&nbsp;&nbsp;<a href=\"";
    private static final byte[] block60Bytes = getBytes(block60);
    private static final String block61 = "\">";
    private static final byte[] block61Bytes = getBytes(block61);
    private static final String block62 = "</a>\r\n";
    private static final byte[] block62Bytes = getBytes(block62);
    private static final String block63 = "\r\n  </td>\r\n  <td>&nbsp;</td>\r\n  <td class=caption valign=top>\r\n    ";
    private static final byte[] block63Bytes = getBytes(block63);
    private static final String block64 = "\r\n  </td>\r\n </tr>\r\n ";
    private static final byte[] block64Bytes = getBytes(block64);
    private static final String block65 = "\r\n \r\n <tr><td colspan=3><p>&nbsp;</td></tr>\r\n\r\n \r\n <tr><td colspan=3><p>&nbsp;</td></tr>\r\n\r\n";
    private static final byte[] block65Bytes = getBytes(block65);
    private static final String block66 = "\r\n <tr>\r\n  <td class=caption valign=top colspan=3>";
    private static final byte[] block66Bytes = getBytes(block66);
    private static final String block67 = "</td>\r\n </tr>\r\n";
    private static final byte[] block67Bytes = getBytes(block67);
    private static final String block68 = "\r\n <tr>\r\n  <td class=info valign=top>\r\n    &nbsp;&nbsp;&nbsp;<a href=\"";
    private static final byte[] block68Bytes = getBytes(block68);
    private static final String block69 = "\">";
    private static final byte[] block69Bytes = getBytes(block69);
    private static final String block70 = "</a>\r\n  </td>\r\n  <td>&nbsp;</td>\r\n  <td class=caption valign=top>\r\n    ";
    private static final byte[] block70Bytes = getBytes(block70);
    private static final String block71 = "\r\n  </td>\r\n </tr>\r\n";
    private static final byte[] block71Bytes = getBytes(block71);
    private static final String block72 = "\r\n <tr>\r\n  <td class=caption valign=top colspan=3>";
    private static final byte[] block72Bytes = getBytes(block72);
    private static final String block73 = "</td>\r\n </tr>\r\n";
    private static final byte[] block73Bytes = getBytes(block73);
    private static final String block74 = "\r\n <tr><td colspan=3><p>&nbsp;</td></tr>\r\n <!-- provide some potentially useful links -->\r\n\r\n <tr><td class=graybanner colspan=3 valign=top>\r\n   ";
    private static final byte[] block74Bytes = getBytes(block74);
    /**
     * block75 opens an HTML comment that block76 closes, so the fileType printed between them
     * lands inside that comment; the visible links are written later from the anchors built in
     * code.
     */
    private static final String block75 = "\r\n  </td></tr>\r\n <tr><td colspan=3><p>&nbsp;</td></tr>\r\n <tr><td class=caption valign=top colspan=3>\r\n  <!-- To learn how to build a client proxy that can talk to any service described by a WSDL file see <a href=\"http://docs.example/wls/docs70/webServices/client.html\">\"Invoking ";
    private static final byte[] block75Bytes = getBytes(block75);
    private static final String block76 = "s\"</a><br> -->\r\n  <!-- For more details on WSDL, see the <a href=\"http://www.w3.org/TR/wsdl\"> WSDL Specification v1.1</a><br> -->\r\n  <!-- For more details on SOAP, see the <a href=\"http://www.w3.org/TR/SOAP\"> SOAP Specification v1.1</a><br> -->\r\n  <!-- For more details on XML namespaces, see the W3C recommendation on <a href=\"http://www.w3.org/TR/REC-xml-names/\">Namespaces in XML</a><br> -->\r\n  <!-- For more details on URIs, see <a href=\"http://www.ietf.org/rfc/rfc2396.txt\">RFC 2396</a><br> -->\r\n";
    private static final byte[] block76Bytes = getBytes(block76);
    private static final String block77 = "\r\n  ";
    private static final byte[] block77Bytes = getBytes(block77);
    private static final String block78 = "<br>\r\n  ";
    private static final byte[] block78Bytes = getBytes(block78);
    private static final String block79 = "<br>\r\n  ";
    private static final byte[] block79Bytes = getBytes(block79);
    private static final String block80 = "<br>\r\n  ";
    private static final byte[] block80Bytes = getBytes(block80);
    private static final String block81 = "<br>\r\n  ";
    private static final byte[] block81Bytes = getBytes(block81);
    private static final String block82 = "<br>\r\n  </td>\r\n</table>\r\n\r\n";
    private static final byte[] block82Bytes = getBytes(block82);
    /**
     * The closing fragment, written after everything else whether or not a service description was
     * found.
     */
    private static final String block83 = "\r\n\r\n </td></tr>\r\n</table>\r\n</body>\r\n</html>\r\n";
    private static final byte[] block83Bytes = getBytes(block83);
    /**
     * Writes the whole page to the response. The caller must set the request attributes "dispunit"
     * (a DispUnit) and "path" (a String). Any Throwable, including a NullPointerException from a
     * missing path, goes to the catch at the end.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        ServletConfig config = getServletConfig();
        config.getServletContext();
        Tag activeTag = null;
        Object page = this;
        JspFactory _jspxFactory = JspFactory.getDefaultFactory();
        // Arguments after the request and response: no error page URL, a session is needed, an
        // 8192-byte buffer, and autoflush on.
        PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
        {
          // Declares UTF-8 before any body is written, matching the encoding of the byte blocks,
          // so hasEncodingChanged returns false and writeText can take the byte path.
          response.setHeader("Content-Type","text/html; charset=UTF-8");
        }
        JspWriter out = pageContext.getOut();
        // Saved so the catch can unwind any nested body writers back to this one before reporting
        // an error.
        JspWriter originalOut = out;
        // Creates an HTTP session if the request has none.
        request.getSession(true);
        try {
            response.setContentType("text/html; charset=UTF-8");


            writeText(response, out,block0, block0Bytes );
            
            
            
            writeText(response, out,block1, block1Bytes );
            
            DispUnit dispUnit = (DispUnit)request.getAttribute( "dispunit");
            
            String path = (String)request.getAttribute( "path");
            // Takes the text after the last slash and escapes it; for "/samples/Foo.jws" the last
            // slash is at index 8, so substring(9) gives "Foo.jws", and a path with no slash gives
            // lastIndexOf -1, so the whole string is kept.
            String fileName = escapeHtml(path.substring(path.lastIndexOf( "/") + 1));
            String origPath = path;
            // From here on, path holds the escaped file name, so every link and resource URL is
            // relative to the current page's directory; origPath keeps the full path for the URL
            // shown in the header.
            path = fileName;
            // Resource image URLs are query strings on the file itself, for example
            // Foo.jws?.RESOURCE=tab.gif for offtab_gif.
            String lsp_gif = path + "?.RESOURCE=selsp.gif";
            String sel_gif = path + "?.RESOURCE=sel.gif";
            String lra_gif = path + "?.RESOURCE=lra.gif";
            String rra_gif = path + "?.RESOURCE=rra.gif";
            String ontab_gif = path + "?.RESOURCE=ontab.gif";
            String offtab_gif = path + "?.RESOURCE=tab.gif";
            String blank_gif = path + "?.RESOURCE=blank.gif";
            
            
            
            
            // A null service skips every description section below, so only the header, the title
            // area and the closing block are written.
            WsdlService service = ServiceView.getWsdlService( dispUnit.getDispFile().getPrimaryDispClass());
            
            // Warnings only: an error list exists, it holds no errors, and it still has at least
            // one entry. The result goes to getTabStrip.
            boolean bHasWarnings = false;
            if (dispUnit.getErrors() != null
                && !dispUnit.getErrors().hasErrors()
                && dispUnit.getErrors().numEntries() > 0)
                bHasWarnings = true;
            
            {
            
                // Generic file label, replaced below when the extension is recognised.
                String fileType = Resources.getString( "testview.shared.fileTypeFile");
                // Built before any header output and printed after block8; it receives the page
                // ids and names, the warnings flag, the relative path, ".OVERVIEW", and class
                // names and images for the on and off tab states.
                String tabStrip = ServiceView.getTabStrip( dispUnit.getDispFile().getTestViewPageIDs(),
                                                           dispUnit.getDispFile().getTestViewPageNames(),
                                                           bHasWarnings, path, ".OVERVIEW", blank_gif,
                                                           "tablink", "ontab", ontab_gif,
                                                           "offtab", offtab_gif);
                boolean isFileTypeProcess = false;
                
                // The extension test is case-insensitive through toUpperCase, so "Foo.Jpd" counts
                // as a process; any other extension keeps the generic label with isFileTypeProcess
                // false.
                if (fileName.toUpperCase().endsWith( ".JWS"))
                {
                    fileType = Resources.getString( "testview.shared.fileTypeWebService");
                }
                else if (fileName.toUpperCase().endsWith( ".JPD"))
                {
                    isFileTypeProcess = true;
                    
                    fileType = Resources.getString( "testview.shared.fileTypeProcess");
                }
                
                
                writeText(response, out,block2, block2Bytes );
                // Title label formatted with the product name, the file name and the file type
                // label.
                out.print( Resources.getString( "testview.shared.title", "BEA WebLogic Workshop", fileName, fileType));
                writeText(response, out,block3, block3Bytes );
                out.print( path);
                writeText(response, out,block4, block4Bytes );
                out.print( fileName);
                writeText(response, out,block5, block5Bytes );
                out.print( fileType);
                writeText(response, out,block6, block6Bytes );
                out.print( Resources.getString( "testview.shared.createdBy", "BEA WebLogic Workshop"));
                writeText(response, out,block7, block7Bytes );
                // An authenticated user with a non-empty name is shown escaped; a null principal
                // or an empty name prints the entity text, which the browser shows as <anonymous>.
                if (request.getUserPrincipal() != null &&
                    !request.getUserPrincipal().getName().equals( ""))
                    out.write(escapeHtml(request.getUserPrincipal().getName()));
                else
                    out.write("&lt;anonymous&gt;");
                writeText(response, out,block8, block8Bytes );
                out.print( tabStrip);
                writeText(response, out,block9, block9Bytes );
            

        // With the test console disabled, only the escaped file name is shown; otherwise the full
        // original path is escaped first and then passed through ServiceView.sliceNdiceURL.
        if (Config.testConsoleDisabled())
        {
            out.write(path);
        }
        else
        {
            out.write(ServiceView.sliceNdiceURL(escapeHtml(origPath)));
        }
      
                writeText(response, out,block10, block10Bytes );
                out.print( blank_gif);
                writeText(response, out,block11, block11Bytes );
                out.print( blank_gif);
                writeText(response, out,block12, block12Bytes );
                out.print( blank_gif);
                writeText(response, out,block13, block13Bytes );
                out.print( Resources.getString( "testview.overview.publicInfo"));
                writeText(response, out,block14, block14Bytes );
                out.print( Resources.getString( "testview.overview.about", fileName, fileType));
                writeText(response, out,block15, block15Bytes );
            
            // The link to other services is written only when the test console is enabled.
            if (!Config.testConsoleDisabled())
            {
                
                // Link target for listing other services: "/samples" as the context path gives
                // "/samples/wlwdir", and a null or empty context path gives "/wlwdir".
                String contextPath = dispUnit.getDispFile().getWebAppContextPath();
                String wlwdirLoc = "/wlwdir";
                
                if (contextPath != null && !"".equals(contextPath))
                {
                    wlwdirLoc = contextPath + "/wlwdir";
                }
                
                writeText(response, out,block16, block16Bytes );
                out.print( wlwdirLoc);
                writeText(response, out,block17, block17Bytes );
                
                out.print( Resources.getString( "testview.overview.seeOtherServices"));
                writeText(response, out,block18, block18Bytes );
                
            }
            
            
            
            writeText(response, out,block19, block19Bytes );
            
            
            // Every section from here through block82 depends on the WSDL service description.
            if (service != null)
            {
                
            
                writeText(response, out,block20, block20Bytes );
                // Service documentation is printed as given, and a null value prints as an empty
                // string.
                out.print( ( (service.documentation != null) ? (service.documentation) : ("")));
                writeText(response, out,block21, block21Bytes );
                out.print( Resources.getString( "testview.overview.descriptionLanguageFiles", fileType));
                writeText(response, out,block22, block22Bytes );
                
                   
                out.print( path); 
                writeText(response, out,block23, block23Bytes );
                out.print( Resources.getString( "testview.overview.completeWSDL"));
                writeText(response, out,block24, block24Bytes );
                out.print( Resources.getString( "testview.overview.wsdlDesc", fileName));
                writeText(response, out,block25, block25Bytes );
                
                // The primary class is cast to JwsDispClass here, and a class of another type
                // throws ClassCastException into the catch; the callback WSDL form appears only
                // when a callback WSDL source exists.
                if ( ( (JwsDispClass)dispUnit.getDispFile().getPrimaryDispClass()).getWsdlCallbackSource() != null )
                {
                    
                    
                    writeText(response, out,block26, block26Bytes );
                    out.print(path);
                    writeText(response, out,block27, block27Bytes );
                    out.print( Resources.getString( "testview.overview.callbackWSDL"));
                    writeText(response, out,block28, block28Bytes );
                    out.print( Resources.getString( "testview.overview.callbackWSDLDesc", fileName));
                    writeText(response, out,block29, block29Bytes );
                    
                }
                
                
                writeText(response, out,block30, block30Bytes );
                out.print( Resources.getString( "testview.overview.clients", fileType));
                writeText(response, out,block31, block31Bytes );
                
                out.print( path);
                writeText(response, out,block32, block32Bytes );
                out.print( Resources.getString( "testview.overview.workshopControl"));
                writeText(response, out,block33, block33Bytes );
                // Label formatted with the product name and the file type in lower case.
                out.print( Resources.getString( "testview.overview.workshopControlDesc", "WebLogic Workshop", fileType.toLowerCase()));
                writeText(response, out,block34, block34Bytes );
                
                
                
                
                // The service broker control form is written only for .JPD files.
                if (isFileTypeProcess)
                {
                    
                    writeText(response, out,block35, block35Bytes );
                    out.print( path);
                    writeText(response, out,block36, block36Bytes );
                    out.print( Resources.getString( "testview.overview.serviceBrokerControl"));
                    writeText(response, out,block37, block37Bytes );
                    out.print( Resources.getString( "testview.overview.serviceBrokerControlDesc", "WebLogic Workshop", fileType.toLowerCase()));
                    writeText(response, out,block38, block38Bytes );
                    
                    
                }
                writeText(response, out,block39, block39Bytes );
                
                
                out.print( path);
                writeText(response, out,block40, block40Bytes );
                // Picks the label key by file type: a process uses
                // testview.overview.webServiceProxy and anything else testview.overview.javaProxy.
                out.print( Resources.getString( "testview." + "overview" +
                                               ((isFileTypeProcess) ? (".webServiceProxy") : (".javaProxy"))));
                writeText(response, out,block41, block41Bytes );
                out.print( Resources.getString( "testview.overview.javaProxyDesc", fileType.toLowerCase()));
                writeText(response, out,block42, block42Bytes );
                out.print( Resources.getString( "testview.overview.javaProxyDesc2"));
                writeText(response, out,block43, block43Bytes );
                // The label text is filled in with the package name passed here,
                // weblogic.jws.proxies.
                out.print( Resources.getString( "testview.overview.javaProxyDesc3", "weblogic.jws.proxies"));
                writeText(response, out,block44, block44Bytes );
                
                
               
                // The second proxy form, with its own package name argument, is written only for
                // .JPD files.
                if (isFileTypeProcess)
                {
                    
                    writeText(response, out,block45, block45Bytes );
                    out.print( path);
                    writeText(response, out,block46, block46Bytes );
                    out.print( Resources.getString( "testview.overview.javaJpdProxy"));
                    writeText(response, out,block47, block47Bytes );
                    out.print( Resources.getString( "testview.overview.javaJpdProxyDesc", fileType.toLowerCase()));
                    writeText(response, out,block48, block48Bytes );
                    out.print( Resources.getString( "testview.overview.javaProxyDesc2"));
                    writeText(response, out,block49, block49Bytes );
                    out.print( Resources.getString( "testview.overview.javaProxyDesc3", "weblogic.wli.jpdproxy"));
                    writeText(response, out,block50, block50Bytes );
                    
                    
                }
                writeText(response, out,block51, block51Bytes );
                
                
                out.print( path);
                writeText(response, out,block52, block52Bytes );
                // Picks the label key the same way: a process uses .wsProxySupportJar and anything
                // else .proxySupportJar.
                out.print( Resources.getString( "testview." + "overview" +
                                               ((isFileTypeProcess) ? (".wsProxySupportJar") : (".proxySupportJar"))));
                writeText(response, out,block53, block53Bytes );
                out.print( Resources.getString( "testview.overview.proxySupportJarDesc", fileType.toLowerCase()));
                writeText(response, out,block54, block54Bytes );
                
                out.print( Resources.getString( "testview.overview.serviceDescription"));
                writeText(response, out,block55, block55Bytes );
                out.print( Resources.getString( "testview.overview.serviceOperationsDesc", fileType.toLowerCase()));
                writeText(response, out,block56, block56Bytes );
                
                // The operations array is walked twice, first for ordinary operations and then for
                // callbacks, so it must not be null; methodName and link are shared by both passes
                // and overwritten on each match.
                WsdlOp[] operations = service.operations;
                String methodName = null;
                String link = null;
                for (int i = 0; i < operations.length; i++)
                {
                    
                    // Reset on every iteration so that an operation with null documentation prints
                    // empty text and not the previous operation's text.
                    String documentation = "";
                    
                    
                    
                    
                    
                    // This pass lists only operations whose callback flag is false.
                    if (!operations[i].callback)
                    {
                        methodName = operations[i].name;
                        // For an operation named "hello" on Foo.jws, the link is
                        // Foo.jws?.EXPLORE=.TEST&#hello.
                        link = path + "?" + ".EXPLORE" + "=" +
                            ".TEST" + "&#" + methodName;
                        if (operations[i].documentation != null)
                        {
                            documentation = operations[i].documentation;
                        }
                        
                        
                        writeText(response, out,block57, block57Bytes );
                        // With the test console disabled the name is plain text; otherwise it
                        // links to the test page for that operation.
                        if (Config.testConsoleDisabled())
                        {
                            writeText(response, out,block58, block58Bytes );
                            out.print( methodName);
                            writeText(response, out,block59, block59Bytes );
                        }
                        else
                        {
                            writeText(response, out,block60, block60Bytes );
                            out.print( link);
                            writeText(response, out,block61, block61Bytes );
                            out.print( methodName);
                            writeText(response, out,block62, block62Bytes );
                        }
                        writeText(response, out,block63, block63Bytes );
                        // Operation documentation is printed as given.
                        out.print( documentation);
                        writeText(response, out,block64, block64Bytes );
                        
                    }
                    
                }
                
               
                writeText(response, out,block65, block65Bytes );
                
                
                // Whether the callback section is written depends on the primary class having a
                // callback class, not on any operation's flag; the second pass below then lists
                // only operations whose callback flag is true.
                DispClass callbackClass = dispUnit.getDispFile().getPrimaryDispClass().getCallbackDispClass();
                if (callbackClass != null)
                {
                    writeText(response, out,block66, block66Bytes );
                    out.print( Resources.getString( "testview.overview.serviceCallbacksDesc", fileType.toLowerCase()));
                    writeText(response, out,block67, block67Bytes );
            
                    for (int i = 0; i < operations.length; i++)
                    {
            
                        
                        String documentation = "";
            
                        
                        
                        
                        
                        if (operations[i].callback)
                        {
                            methodName = operations[i].name;
                            link = path + "?" + ".EXPLORE" + "=" +
                                ".TEST" + "&#" + methodName;
                            if (operations[i].documentation != null)
                            {
                                documentation = operations[i].documentation;
                            }
            
                            
                            // Callback entries are always written as links, even when the test
                            // console is disabled.
                            writeText(response, out,block68, block68Bytes );
                            out.print( link);
                            writeText(response, out,block69, block69Bytes );
                            out.print( methodName);
                            writeText(response, out,block70, block70Bytes );
                            out.print( documentation);
                            writeText(response, out,block71, block71Bytes );
            
                        }
            
                    }
                }
                else
                {
                    // With no callback class, a single sentence stating that there are no
                    // callbacks takes the place of the list.
                    writeText(response, out,block72, block72Bytes );
                    out.print( Resources.getString("testview.overview.serviceNoCallbacksDesc", fileType.toLowerCase()));
                    writeText(response, out,block73, block73Bytes );
            
                }
            
                writeText(response, out,block74, block74Bytes );
                out.print( Resources.getString( "testview.overview.usefulLinks"));
                writeText(response, out,block75, block75Bytes );
                out.print( fileType);
                writeText(response, out,block76, block76Bytes );
                
                // The anchors are assembled in code and passed as arguments, so each resource
                // string sets the link inside its own sentence; the labels come from Resources,
                // except the fixed RFC 2396 text.
                String edocsAnchor = "<a href=\"http://docs.example/wls/docs81/webserv/client.html\">" +
                    Resources.getString( "testview.overview.invokingAnchorDesc", fileType) + "</a>";
                String wsdlSpecAnchor = "<a href=\"http://www.w3.org/TR/wsdl\">" +
                    Resources.getString("testview.overview.wsdlSpecAnchorDesc") + "</a>";
                String soapSpecAnchor = "<a href=\"http://www.w3.org/TR/SOAP\">" +
                    Resources.getString("testview.overview.soapSpecAnchorDesc") + "</a>";
                String xmlNSSpecAnchor = "<a href=\"http://www.w3.org/TR/REC-xml-names/\">" +
                    Resources.getString("testview.overview.xmlNSSpecAnchorDesc") + "</a>";
                String uriSpecAnchor = "<a href=\"http://www.ietf.org/rfc/rfc2396.txt\">RFC 2396</a>";
                
                // Each reference line is a resource string with its anchor filled in, separated by
                // the <br> blocks 78 to 81.
                writeText(response, out,block77, block77Bytes );
                out.print( Resources.getString( "testview.overview.clientProxyBuildDesc", edocsAnchor));
                writeText(response, out,block78, block78Bytes );
                out.print( Resources.getString( "testview.overview.detailsOnWSDL", wsdlSpecAnchor));
                writeText(response, out,block79, block79Bytes );
                out.print( Resources.getString( "testview.overview.detailsOnSOAP", soapSpecAnchor));
                writeText(response, out,block80, block80Bytes );
                out.print( Resources.getString( "testview.overview.detailsOnXMLNamespaces", xmlNSSpecAnchor));
                writeText(response, out,block81, block81Bytes );
                out.print( Resources.getString( "testview.overview.detailsOnURIs", uriSpecAnchor));
                writeText(response, out,block82, block82Bytes );
               
                
            }
            }
            
            writeText(response, out,block83, block83Bytes );
        } catch( Throwable throwable ) {
          // Pops nested body writers until out is back to the page's own writer, so error output
          // does not land in a body buffer that is never flushed; a null out stops the loop.
          while( out != null && out != originalOut )
            out = pageContext.popBody();
          // Hands the throwable to the page context, which deals with it under the PageContext
          // contract, here with no error page URL set.
          pageContext.handlePageException( throwable );
        }
    }
}
