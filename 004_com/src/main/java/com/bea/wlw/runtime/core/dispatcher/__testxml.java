/*
 * Renders an HTML test-view page for one dispatch unit's message log: a banner with a tab strip,
 * quick links, a left column listing logged messages grouped by conversation, and a right column
 * showing either the operation forms or the entries of one chosen log item. _jspService reads the
 * request attributes "dispunit", "path", "logentry" and "logid", builds every link and image URL
 * from the HTML-encoded path, and writes fixed markup chunks interleaved with computed values.
 * Each fixed chunk is held twice, as a String and as its UTF-8 bytes made once at class
 * initialization by _getBytes. _writeText chooses between those two forms on each write. _isStale
 * and _staticIsStale let the container ask whether the page source has changed since this class
 * was built.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.util.Resources;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

/**
 * Final page class whose only instance methods are _isStale and _jspService; every other member is
 * static, so the encoded chunks and the encoding flag are shared by all requests and threads.
 */
public final class __testxml
  extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator
{


    /**
     * Answers the StaleIndicator query by asking the container's stale checker about
     * "/testxml.jsp" with build-time arguments; the result is exactly what isResourceStale
     * returns.
     */
    public boolean _isStale() {
        // The servlet context must implement StaleChecker; any other context makes this cast throw
        // ClassCastException instead of returning false.
        weblogic.servlet.jsp.StaleChecker sci = 
          (weblogic.servlet.jsp.StaleChecker) 
          getServletConfig().getServletContext();
        java.io.File f = null;
        long lastModWhenBuilt = 0;

        // The numeric and string arguments are fixed literals passed through unchanged; the
        // checker alone decides what they mean and whether the page is stale.
        if (sci.isResourceStale("/testxml.jsp",
                                1127327238093l, "8.1.5.0", 
                                "America/Los_Angeles")) {
            return true;
        }

        return false;
    }

    /**
     * Static form of _isStale that takes the checker as an argument, so the question can be asked
     * without a page instance or servlet config; it passes the same arguments, so both methods
     * give the same answer for the same checker.
     */
    public static boolean _staticIsStale(
      weblogic.servlet.jsp.StaleChecker sci) 
    {
        java.io.File f = null;
        long lastModWhenBuilt = 0;

        if (sci.isResourceStale("/testxml.jsp",
                                1127327238093l, "8.1.5.0",
                                "America/Los_Angeles")) {
            return true;
        }

        return false;
    }
    

    /**
     * Writes one fixed markup chunk. When the pre-encoded bytes are usable and the response still
     * uses UTF-8, the writer gets both the bytes and the string, so the text is not encoded again.
     * Otherwise it prints the string, and the writer encodes it in whatever charset the response
     * now has.
     */
    private static void _writeText(javax.servlet.ServletResponse rsp, 
      javax.servlet.jsp.JspWriter jspOut, String st, byte[] stBytes)
      throws java.io.IOException 
    {
        // Both tests are needed: a false flag means some byte arrays may be null, and a changed
        // encoding means the stored UTF-8 bytes would be the wrong bytes for this response; in
        // either case the String path is the only correct one.
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(rsp)) {
            ((weblogic.servlet.jsp.ByteWriter) jspOut).write(stBytes, st);
        } else {
            jspOut.print(st);
        }
    }

    /**
     * Compares with the exact, case-sensitive string "UTF-8", so a null encoding or another
     * spelling such as "utf-8" counts as changed and sends _writeText down the slower print path,
     * which still produces correct text.
     */
    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse rsp) {
        if ("UTF-8".equals(rsp.getCharacterEncoding())) {
            return false;
        }
        return true;
    }

    /**
     * Cleared by _getBytes if UTF-8 encoding ever fails. It is not final because static
     * initialization writes it, and it is declared before every block field so that its
     * initializer to true runs first and cannot undo a later false.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    /**
     * The charset the chunks are pre-encoded in; it must match both the value _hasEncodingChanged
     * compares against and the charset named in the content type set by _jspService.
     */
    private static final String _WL_ORIGINAL_ENCODING = "UTF-8";

    /**
     * Runs once per block field during static initialization. On failure it returns null and
     * clears _WL_ENCODED_BYTES_OK, so _writeText never passes a null array to the byte writer.
     */
    private static byte[] _getBytes(String st) {
        try {
            return st.getBytes(_WL_ORIGINAL_ENCODING);
        } catch (java.io.UnsupportedEncodingException ex) {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }

    /**
     * Escapes the five HTML-special characters. String.valueOf turns null into the text "null", so
     * a null value never throws here. Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
     */
    private static String _encodeHtml(Object value) {
        String s = String.valueOf(value);
        // Sized to the input length; the buffer grows on its own whenever entities make the output
        // longer than the input.
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&':  sb.append("&amp;");  break;
                case '<':  sb.append("&lt;");   break;
                case '>':  sb.append("&gt;");   break;
                case '"':  sb.append("&quot;"); break;
                case '\'': sb.append("&#39;");  break;
                // Any other character, including non-ASCII text, is copied unchanged and left to
                // the writer's charset.
                default:   sb.append(c);
            }
        }
        return sb.toString();
    }
    
    /**
     * Each pair below is one fixed piece of page markup and its UTF-8 bytes; _jspService writes
     * them in numeric order, with computed values printed between consecutive pieces. Static
     * fields initialize in declaration order, so every byte array exists before the first request
     * is served.
     */
    private final static String _wl_block0 ="<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n\r\n";
    private final static byte[]  _wl_block0Bytes = _getBytes(_wl_block0);

    /**
     * Opens the html element; the pieces from here to block13 form the banner and the tab-strip
     * band.
     */
    private final static String _wl_block1 ="\r\n<html>\r\n\r\n";
    private final static byte[]  _wl_block1Bytes = _getBytes(_wl_block1);

    /**
     * Ends with an open title element; _jspService prints the localized title right after it.
     */
    private final static String _wl_block2 ="\r\n\r\n<title>";
    private final static byte[]  _wl_block2Bytes = _getBytes(_wl_block2);

    /**
     * Ends inside a stylesheet href; the HTML-path printed next is joined by block4 to form the
     * stylesheet resource URL.
     */
    private final static String _wl_block3 ="</title>\r\n\r\n<link rel=stylesheet href=\"";
    private final static byte[]  _wl_block3Bytes = _getBytes(_wl_block3);

    /**
     * Starts with the query "?.RESOURCE=shared.css", so it only forms a valid URL when written
     * right after the HTML-encoded path.
     */
    private final static String _wl_block4 ="?.RESOURCE=shared.css\">\r\n\r\n<body>\r\n\r\n<table border=0 cellspacing=0 cellpadding=0 width=\"100%\">\r\n <tr><td>\r\n   <table border=0 cellspacing=0 cellpadding=0 width=\"100%\">\r\n     <tr><td class=\"banner\">";
    private final static byte[]  _wl_block4Bytes = _getBytes(_wl_block4);

    /**
     * A space and an opening nobr placed between the file name and the file type in the banner.
     */
    private final static String _wl_block5 =" <nobr>";
    private final static byte[]  _wl_block5Bytes = _getBytes(_wl_block5);

    private final static String _wl_block6 ="</nobr></td>\r\n     <td class=\"bannerright\">";
    private final static byte[]  _wl_block6Bytes = _getBytes(_wl_block6);

    /**
     * Precedes the user name in the banner; _jspService writes either the principal's name or an
     * already escaped anonymous marker after it.
     */
    private final static String _wl_block7 ="<br>\r\n     User:&nbsp;";
    private final static byte[]  _wl_block7Bytes = _getBytes(_wl_block7);

    /**
     * Opens the tab-strip cell into which the prebuilt tab strip HTML is printed.
     */
    private final static String _wl_block8 ="</td></tr>\r\n   </table>\r\n </td>\r\n <tr><td class=\"grayband\">\r\n  <table border=0 cellspacing=0 cellpadding=0 width=\"100%\"><tr>\r\n   <td valign=bottom class=\"tabstrip\">\r\n    ";
    private final static byte[]  _wl_block8Bytes = _getBytes(_wl_block8);

    /**
     * Opens the cell that shows the service URL produced by ServiceView.sliceNdiceURL.
     */
    private final static String _wl_block9 ="\r\n   </td>\r\n   <td valign=bottom class=servurl width=\"100%\">\r\n    <table border=0 cellspacing=0 cellpadding=0 width=\"100%\">\r\n    <tr>\r\n    <td valign=bottom class=servurl>\r\n    ";
    private final static byte[]  _wl_block9Bytes = _getBytes(_wl_block9);

    /**
     * Ends inside an img src attribute; _jspService fills it with the blank image URL, as it does
     * for blocks 11 and 12.
     */
    private final static String _wl_block10 ="\r\n<!-- TODO: Set the <wbr> tags on the slashes in thepath\r\n    http:<wbr>//bigbox:7001<wbr>/samples<wbr>/NewFile1.jws -->\r\n    </td>\r\n     <td><img alt=\"\" height=1 width=6 src=\"";
    private final static byte[]  _wl_block10Bytes = _getBytes(_wl_block10);

    private final static String _wl_block11 ="\"></td>\r\n    </tr>\r\n    <tr>\r\n     <td bgcolor=3366cc><img alt=\"\" height=1 width=0 src=\"";
    private final static byte[]  _wl_block11Bytes = _getBytes(_wl_block11);

    private final static String _wl_block12 ="\"></td>\r\n     <td bgcolor=3366cc><img alt=\"\" height=1 width=0 src=\"";
    private final static byte[]  _wl_block12Bytes = _getBytes(_wl_block12);

    /**
     * Closes the banner tables and opens the title cell that holds the quick links.
     */
    private final static String _wl_block13 ="\"></td>\r\n    </tr>\r\n    </table>\r\n   </td>\r\n  </table>\r\n </td></tr>\r\n <tr><td class=\"mainarea\">\r\n\r\n<table cellspacing=0 cellpadding=0 border=0 width=\"100%\"><tr>\r\n <td class=title valign=top align=left>\r\n";
    private final static byte[]  _wl_block13Bytes = _getBytes(_wl_block13);

    /**
     * Blocks 14 to 16, 17 to 19 and 20 to 22 each wrap one quick link: an href, the anchor text,
     * and a closing line break.
     */
    private final static String _wl_block14 ="\r\n   <a href=\"";
    private final static byte[]  _wl_block14Bytes = _getBytes(_wl_block14);

    private final static String _wl_block15 ="\">";
    private final static byte[]  _wl_block15Bytes = _getBytes(_wl_block15);

    private final static String _wl_block16 ="</a><br>\r\n";
    private final static byte[]  _wl_block16Bytes = _getBytes(_wl_block16);

    private final static String _wl_block17 ="\r\n   <a href=\"";
    private final static byte[]  _wl_block17Bytes = _getBytes(_wl_block17);

    private final static String _wl_block18 ="\">";
    private final static byte[]  _wl_block18Bytes = _getBytes(_wl_block18);

    private final static String _wl_block19 ="</a><br>\r\n";
    private final static byte[]  _wl_block19Bytes = _getBytes(_wl_block19);

    private final static String _wl_block20 ="\r\n   <a href=\"";
    private final static byte[]  _wl_block20Bytes = _getBytes(_wl_block20);

    private final static String _wl_block21 ="\">";
    private final static byte[]  _wl_block21Bytes = _getBytes(_wl_block21);

    private final static String _wl_block22 ="</a><br>\r\n";
    private final static byte[]  _wl_block22Bytes = _getBytes(_wl_block22);

    /**
     * Written after the quick links whatever the branches above chose.
     */
    private final static String _wl_block23 ="\r\n";
    private final static byte[]  _wl_block23Bytes = _getBytes(_wl_block23);

    /**
     * Support link, written only when the selected log entry has errors.
     */
    private final static String _wl_block24 ="\r\n<a href=\"http://www.bea.com/support\">";
    private final static byte[]  _wl_block24Bytes = _getBytes(_wl_block24);

    private final static String _wl_block25 ="</a><br>\r\n";
    private final static byte[]  _wl_block25Bytes = _getBytes(_wl_block25);

    /**
     * Plain line break written in place of the support link.
     */
    private final static String _wl_block26 ="<br>";
    private final static byte[]  _wl_block26Bytes = _getBytes(_wl_block26);

    /**
     * Opens the left log column at 31% width and ends inside the href of the message-log header
     * link.
     */
    private final static String _wl_block27 ="\r\n<br>\r\n </td>\r\n</tr></table>\r\n\r\n<table cellspacing=0 cellpadding=0 border=0 width=\"100%\"><tr>\r\n\r\n<td valign=top width=\"31%\">\r\n<!-- here is the log -->\r\n\r\n<table cellpadding=0 cellspacing=0 border=0 width=\"100%\">\r\n<tr><td class=bluelog width=\"100%\">\r\n <table cellpadding=0 cellspacing=0 border=0 width=\"100%\">\r\n  <tr><td class=bluelog align=left valign=bottom><a class=clink href=\"";
    private final static byte[]  _wl_block27Bytes = _getBytes(_wl_block27);

    private final static String _wl_block28 ="\">\r\n      <nobr>";
    private final static byte[]  _wl_block28Bytes = _getBytes(_wl_block28);

    /**
     * Ends inside the img src of the refresh link; the link reloads the page in the browser
     * through its onclick handler rather than following its href.
     */
    private final static String _wl_block29 ="</nobr></a></td>\r\n      <td class=bluelog valign=bottom align=right>\r\n       <a class=clink href=\"#reload\" onclick=\"window.location.reload();return false;\">\r\n        <img src=\"";
    private final static byte[]  _wl_block29Bytes = _getBytes(_wl_block29);

    private final static String _wl_block30 ="\" border=\"0\">\r\n        <u>";
    private final static byte[]  _wl_block30Bytes = _getBytes(_wl_block30);

    private final static String _wl_block31 ="</u>\r\n       </a>\r\n      </td></tr>\r\n </table>\r\n <td class=indentlog width=\"0%\"><img alt=\"\" src=\"";
    private final static byte[]  _wl_block31Bytes = _getBytes(_wl_block31);

    private final static String _wl_block32 ="\"></td>\r\n</tr>\r\n<tr><td colspan=2><img alt=\"\" width=0 height=0 src=\"";
    private final static byte[]  _wl_block32Bytes = _getBytes(_wl_block32);

    private final static String _wl_block33 ="\"></td></tr>\r\n";
    private final static byte[]  _wl_block33Bytes = _getBytes(_wl_block33);

    /**
     * Blocks 34 to 46 draw a selected row of the unnamed conversation; the piece after the
     * selection image ends inside a class attribute that _jspService completes with the alignment
     * word.
     */
    private final static String _wl_block34 ="\r\n\r\n<tr>\r\n  <td colspan=2>\r\n  <table cellpadding=0 cellspacing=0 border=0 width=\"100%\">\r\n    <tr><td class=indentlog width=\"0%\"><img src=\"";
    private final static byte[]  _wl_block34Bytes = _getBytes(_wl_block34);

    private final static String _wl_block35 ="\"></td>\r\n        <td class=\"";
    private final static byte[]  _wl_block35Bytes = _getBytes(_wl_block35);

    /**
     * Completes the class attribute, so the cell class is the alignment value followed by "log",
     * e.g. "rightlog".
     */
    private final static String _wl_block36 ="log\" width=\"100%\">\r\n        ";
    private final static byte[]  _wl_block36Bytes = _getBytes(_wl_block36);

    /**
     * Blocks 37 to 40 place the image after the title; blocks 41 to 44 place it before.
     */
    private final static String _wl_block37 ="\r\n                <nobr><b class=";
    private final static byte[]  _wl_block37Bytes = _getBytes(_wl_block37);

    private final static String _wl_block38 =">";
    private final static byte[]  _wl_block38Bytes = _getBytes(_wl_block38);

    private final static String _wl_block39 ="</b><img src=\"";
    private final static byte[]  _wl_block39Bytes = _getBytes(_wl_block39);

    private final static String _wl_block40 ="\" border=0>\r\n        ";
    private final static byte[]  _wl_block40Bytes = _getBytes(_wl_block40);

    private final static String _wl_block41 ="\r\n                <nobr><img src=\"";
    private final static byte[]  _wl_block41Bytes = _getBytes(_wl_block41);

    private final static String _wl_block42 ="\" border=0><b class=";
    private final static byte[]  _wl_block42Bytes = _getBytes(_wl_block42);

    private final static String _wl_block43 =">";
    private final static byte[]  _wl_block43Bytes = _getBytes(_wl_block43);

    private final static String _wl_block44 ="</b>\r\n        ";
    private final static byte[]  _wl_block44Bytes = _getBytes(_wl_block44);

    private final static String _wl_block45 ="\r\n        </td>\r\n    </tr>\r\n  </table>\r\n  </td>\r\n</tr>\r\n<tr><td colspan=2><img width=0 height=0 src=\"";
    private final static byte[]  _wl_block45Bytes = _getBytes(_wl_block45);

    private final static String _wl_block46 ="\"></td></tr>\r\n\r\n";
    private final static byte[]  _wl_block46Bytes = _getBytes(_wl_block46);

    /**
     * Blocks 47 to 61 draw a row that is not selected, with a link that selects the row.
     */
    private final static String _wl_block47 ="\r\n\r\n<tr><td>\r\n  <table cellpadding=0 cellspacing=0 border=0 width=\"100%\">\r\n    <tr><td class=indentlog width=\"0%\"><img width=7 height=1 src=\"";
    private final static byte[]  _wl_block47Bytes = _getBytes(_wl_block47);

    private final static String _wl_block48 ="\"></td>\r\n        <td class=\"";
    private final static byte[]  _wl_block48Bytes = _getBytes(_wl_block48);

    private final static String _wl_block49 ="log\" width=\"100%\">\r\n        ";
    private final static byte[]  _wl_block49Bytes = _getBytes(_wl_block49);

    private final static String _wl_block50 ="\r\n            <a href=\"";
    private final static byte[]  _wl_block50Bytes = _getBytes(_wl_block50);

    /**
     * Query fragment that, followed by the row index, selects an entry of the unnamed
     * conversation, e.g. ?.EXPLORE=.TESTXML&.LOGENTRY=2.
     */
    private final static String _wl_block51 ="?.EXPLORE=.TESTXML&.LOGENTRY=";
    private final static byte[]  _wl_block51Bytes = _getBytes(_wl_block51);

    private final static String _wl_block52 ="\" class=mlink><nobr>";
    private final static byte[]  _wl_block52Bytes = _getBytes(_wl_block52);

    private final static String _wl_block53 ="<img src=\"";
    private final static byte[]  _wl_block53Bytes = _getBytes(_wl_block53);

    private final static String _wl_block54 ="\" border=0>\r\n        ";
    private final static byte[]  _wl_block54Bytes = _getBytes(_wl_block54);

    private final static String _wl_block55 ="\r\n            <a href=\"";
    private final static byte[]  _wl_block55Bytes = _getBytes(_wl_block55);

    private final static String _wl_block56 ="?.EXPLORE=.TESTXML&.LOGENTRY=";
    private final static byte[]  _wl_block56Bytes = _getBytes(_wl_block56);

    private final static String _wl_block57 ="\" class=mlink><nobr><img src=\"";
    private final static byte[]  _wl_block57Bytes = _getBytes(_wl_block57);

    private final static String _wl_block58 ="\" border=0>";
    private final static byte[]  _wl_block58Bytes = _getBytes(_wl_block58);

    private final static String _wl_block59 ="\r\n        ";
    private final static byte[]  _wl_block59Bytes = _getBytes(_wl_block59);

    private final static String _wl_block60 ="\r\n        </td>\r\n    </tr>\r\n  </table>\r\n</td></tr>\r\n<tr><td colspan=2><img width=0 height=0 src=\"";
    private final static byte[]  _wl_block60Bytes = _getBytes(_wl_block60);

    private final static String _wl_block61 ="\"></td></tr>\r\n\r\n";
    private final static byte[]  _wl_block61Bytes = _getBytes(_wl_block61);

    /**
     * Header row for the conversation that is selected as a whole, drawn with the selection image.
     */
    private final static String _wl_block62 ="\r\n<tr><td colspan=2>\r\n  <table cellpadding=0 cellspacing=0 border=0 width=\"100%\">\r\n    <tr><td class=indentlog width=0%><img src=\"";
    private final static byte[]  _wl_block62Bytes = _getBytes(_wl_block62);

    private final static String _wl_block63 ="\"></td>\r\n        <td class=bluelog width=\"100%\">\r\n          <nobr><b class=csel>";
    private final static byte[]  _wl_block63Bytes = _getBytes(_wl_block63);

    private final static String _wl_block64 ="</b></td></tr>\r\n  </table>\r\n            ";
    private final static byte[]  _wl_block64Bytes = _getBytes(_wl_block64);

    /**
     * Header row for every other conversation, holding either a link or plain text for its id.
     */
    private final static String _wl_block65 ="\r\n<tr><td class=bluelog>\r\n  <table cellpadding=0 cellspacing=0 border=0 width=\"100%\">\r\n    <tr><td class=bluelog width=0%><img src=\"";
    private final static byte[]  _wl_block65Bytes = _getBytes(_wl_block65);

    private final static String _wl_block66 ="\"></td>\r\n        <td class=bluelog width=\"100%\">\r\n";
    private final static byte[]  _wl_block66Bytes = _getBytes(_wl_block66);

    private final static String _wl_block67 ="\r\n        <a href=\"";
    private final static byte[]  _wl_block67Bytes = _getBytes(_wl_block67);

    private final static String _wl_block68 ="\" class=clink>";
    private final static byte[]  _wl_block68Bytes = _getBytes(_wl_block68);

    private final static String _wl_block69 ="</a>\r\n";
    private final static byte[]  _wl_block69Bytes = _getBytes(_wl_block69);

    private final static String _wl_block70 ="\r\n        <a class=clink>";
    private final static byte[]  _wl_block70Bytes = _getBytes(_wl_block70);

    private final static String _wl_block71 ="</a>\r\n";
    private final static byte[]  _wl_block71Bytes = _getBytes(_wl_block71);

    private final static String _wl_block72 ="\r\n        </td></tr>\r\n  </table>\r\n<tr><td colspan=2><img width=0 height=0 src=\"";
    private final static byte[]  _wl_block72Bytes = _getBytes(_wl_block72);

    private final static String _wl_block73 ="\"></td></tr>\r\n        ";
    private final static byte[]  _wl_block73Bytes = _getBytes(_wl_block73);

    /**
     * Blocks 74 to 86 mirror blocks 34 to 46 for a selected row inside a named conversation.
     */
    private final static String _wl_block74 ="\r\n<tr><td colspan=2>\r\n  <table cellpadding=0 cellspacing=0 border=0 width=\"100%\">\r\n    <tr><td class=indentlog width=\"0%\"><img src=\"";
    private final static byte[]  _wl_block74Bytes = _getBytes(_wl_block74);

    private final static String _wl_block75 ="\"></td>\r\n        <td class=\"";
    private final static byte[]  _wl_block75Bytes = _getBytes(_wl_block75);

    private final static String _wl_block76 ="log\" width=\"100%\">\r\n        ";
    private final static byte[]  _wl_block76Bytes = _getBytes(_wl_block76);

    private final static String _wl_block77 ="\r\n            <nobr><b class=";
    private final static byte[]  _wl_block77Bytes = _getBytes(_wl_block77);

    private final static String _wl_block78 =">";
    private final static byte[]  _wl_block78Bytes = _getBytes(_wl_block78);

    private final static String _wl_block79 ="</b><img src=\"";
    private final static byte[]  _wl_block79Bytes = _getBytes(_wl_block79);

    private final static String _wl_block80 ="\" border=0>\r\n        ";
    private final static byte[]  _wl_block80Bytes = _getBytes(_wl_block80);

    private final static String _wl_block81 ="\r\n            <nobr><img src=\"";
    private final static byte[]  _wl_block81Bytes = _getBytes(_wl_block81);

    private final static String _wl_block82 ="\" border=0><b class=";
    private final static byte[]  _wl_block82Bytes = _getBytes(_wl_block82);

    private final static String _wl_block83 =">";
    private final static byte[]  _wl_block83Bytes = _getBytes(_wl_block83);

    private final static String _wl_block84 ="</b>\r\n        ";
    private final static byte[]  _wl_block84Bytes = _getBytes(_wl_block84);

    private final static String _wl_block85 ="\r\n        </td>\r\n    </tr>\r\n  </table>\r\n </td>\r\n</tr>\r\n<tr><td colspan=2><img width=0 height=0 src=\"";
    private final static byte[]  _wl_block85Bytes = _getBytes(_wl_block85);

    private final static String _wl_block86 ="\"></td></tr>\r\n";
    private final static byte[]  _wl_block86Bytes = _getBytes(_wl_block86);

    /**
     * Blocks 87 to 101 draw a row of a named conversation that is not selected; its href carries
     * both the entry index and the conversation id.
     */
    private final static String _wl_block87 ="\r\n<tr><td class=leftlog>\r\n  <table cellpadding=0 cellspacing=0 border=0 width=\"100%\">\r\n    <tr><td class=leftlog width=\"0%\"><img width=7 height=1 src=\"";
    private final static byte[]  _wl_block87Bytes = _getBytes(_wl_block87);

    private final static String _wl_block88 ="\"></td>\r\n        <td class=\"";
    private final static byte[]  _wl_block88Bytes = _getBytes(_wl_block88);

    private final static String _wl_block89 ="log\" width=\"100%\">\r\n        ";
    private final static byte[]  _wl_block89Bytes = _getBytes(_wl_block89);

    private final static String _wl_block90 ="\r\n            <a href=\"";
    private final static byte[]  _wl_block90Bytes = _getBytes(_wl_block90);

    private final static String _wl_block91 ="\" class=mlink><nobr>";
    private final static byte[]  _wl_block91Bytes = _getBytes(_wl_block91);

    private final static String _wl_block92 ="</nobr>";
    private final static byte[]  _wl_block92Bytes = _getBytes(_wl_block92);

    private final static String _wl_block93 ="<img src=\"";
    private final static byte[]  _wl_block93Bytes = _getBytes(_wl_block93);

    private final static String _wl_block94 ="\" border=0></a>\r\n        ";
    private final static byte[]  _wl_block94Bytes = _getBytes(_wl_block94);

    private final static String _wl_block95 ="\r\n            <a href=\"";
    private final static byte[]  _wl_block95Bytes = _getBytes(_wl_block95);

    private final static String _wl_block96 ="\" class=mlink><nobr><img src=\"";
    private final static byte[]  _wl_block96Bytes = _getBytes(_wl_block96);

    private final static String _wl_block97 ="\" border=0>";
    private final static byte[]  _wl_block97Bytes = _getBytes(_wl_block97);

    private final static String _wl_block98 ="</nobr>";
    private final static byte[]  _wl_block98Bytes = _getBytes(_wl_block98);

    private final static String _wl_block99 ="</a>\r\n        ";
    private final static byte[]  _wl_block99Bytes = _getBytes(_wl_block99);

    private final static String _wl_block100 ="\r\n        </td>\r\n    </tr>\r\n  </table>\r\n</td></tr>\r\n<tr><td colspan=2><img width=0 height=0 src=\"";
    private final static byte[]  _wl_block100Bytes = _getBytes(_wl_block100);

    private final static String _wl_block101 ="\"></td></tr>\r\n\r\n";
    private final static byte[]  _wl_block101Bytes = _getBytes(_wl_block101);

    /**
     * Spacer row written before the finished-conversation notice.
     */
    private final static String _wl_block102 ="\r\n<tr><td colspan=2><img width=0 height=0 src=\"";
    private final static byte[]  _wl_block102Bytes = _getBytes(_wl_block102);

    private final static String _wl_block103 ="\"></td></tr>\r\n";
    private final static byte[]  _wl_block103Bytes = _getBytes(_wl_block103);

    /**
     * Centered cell that holds the localized finished-conversation text.
     */
    private final static String _wl_block104 ="\r\n<tr><td align=center class=centerlog>";
    private final static byte[]  _wl_block104Bytes = _getBytes(_wl_block104);

    private final static String _wl_block105 ="</td></tr>\r\n";
    private final static byte[]  _wl_block105Bytes = _getBytes(_wl_block105);

    /**
     * Shown in place of the clear-log link when the log has no rows.
     */
    private final static String _wl_block106 ="\r\n<tr><td class=bluelog><center>\r\n <a  class=clink><nobr>";
    private final static byte[]  _wl_block106Bytes = _getBytes(_wl_block106);

    private final static String _wl_block107 ="</nobr></a></center></td></tr>\r\n";
    private final static byte[]  _wl_block107Bytes = _getBytes(_wl_block107);

    /**
     * Ends inside the href of the clear-log link; _jspService completes it with .CLEARLOG=true.
     */
    private final static String _wl_block108 ="\r\n<!--\r\n  TODO : Implement clearing the log\r\n  -->\r\n<tr><td class=bluelog><center>\r\n <a href=\"";
    private final static byte[]  _wl_block108Bytes = _getBytes(_wl_block108);

    private final static String _wl_block109 ="\" class=clink>\r\n   <img src=\"";
    private final static byte[]  _wl_block109Bytes = _getBytes(_wl_block109);

    private final static String _wl_block110 ="\" border=\"0\">\r\n   <nobr><u>";
    private final static byte[]  _wl_block110Bytes = _getBytes(_wl_block110);

    private final static String _wl_block111 ="</u></nobr>\r\n </a></center></td></tr>\r\n";
    private final static byte[]  _wl_block111Bytes = _getBytes(_wl_block111);

    /**
     * Closes the log column; the divider cell that follows comes from block 113 or block 115.
     */
    private final static String _wl_block112 ="\r\n</table>\r\n\r\n\r\n</td>\r\n\r\n<!-- vertical bar -->\r\n\r\n";
    private final static byte[]  _wl_block112Bytes = _getBytes(_wl_block112);

    /**
     * Divider cell used when no message is selected.
     */
    private final static String _wl_block113 ="\r\n<td class=bluelog><img alt=\"\" src=\"";
    private final static byte[]  _wl_block113Bytes = _getBytes(_wl_block113);

    private final static String _wl_block114 ="\"></td>\r\n";
    private final static byte[]  _wl_block114Bytes = _getBytes(_wl_block114);

    /**
     * Divider cell used when a message row is selected.
     */
    private final static String _wl_block115 ="\r\n<td class=leftlog><img alt=\"\" src=\"";
    private final static byte[]  _wl_block115Bytes = _getBytes(_wl_block115);

    private final static String _wl_block116 ="\"></td>\r\n";
    private final static byte[]  _wl_block116Bytes = _getBytes(_wl_block116);

    /**
     * Opens the right column at 69% width, which holds either the operation forms or the entries
     * of one log item.
     */
    private final static String _wl_block117 ="\r\n\r\n<td valign=top width=\"69%\">\r\n\r\n<!-- here is the grid of forms -->\r\n<table cellspacing=0 cellpadding=0 border=0 width=\"100%\">\r\n\r\n";
    private final static byte[]  _wl_block117Bytes = _getBytes(_wl_block117);

    /**
     * Blocks 118 to 122 draw one log entry: its title, its submit time and its rendered payload.
     */
    private final static String _wl_block118 ="\r\n<tr><td class=grayreq>";
    private final static byte[]  _wl_block118Bytes = _getBytes(_wl_block118);

    private final static String _wl_block119 ="</td>\r\n<tr><td class=whitereq>\r\n";
    private final static byte[]  _wl_block119Bytes = _getBytes(_wl_block119);

    private final static String _wl_block120 ="\r\n\r\n";
    private final static byte[]  _wl_block120Bytes = _getBytes(_wl_block120);

    private final static String _wl_block121 ="<br>\r\n<br>\r\n\r\n<table cellpadding=0 cellspacing=0 border=0>\r\n <tr>\r\n  <td class=whitereq>";
    private final static byte[]  _wl_block121Bytes = _getBytes(_wl_block121);

    private final static String _wl_block122 ="</td>\r\n </tr>\r\n</table>\r\n\r\n</td></tr>\r\n";
    private final static byte[]  _wl_block122Bytes = _getBytes(_wl_block122);

    /**
     * Blocks 123 and 124 surround the single placeholder cell shown when the chosen log item
     * cannot be found.
     */
    private final static String _wl_block123 ="\r\n<tr><td class=bluelog>&nbsp;</td></tr>\r\n<tr><td class=whitereq>\r\n<br>\r\n<table cellpadding=0 cellspacing=0 border=0>\r\n <tr>\r\n";
    private final static byte[]  _wl_block123Bytes = _getBytes(_wl_block123);

    private final static String _wl_block124 ="\r\n </tr>\r\n</table>\r\n<br>\r\n</td></tr>\r\n";
    private final static byte[]  _wl_block124Bytes = _getBytes(_wl_block124);

    /**
     * Closes every table opened since the banner; written only if no exception escaped the page
     * body.
     */
    private final static String _wl_block125 ="\r\n\r\n</table>\r\n\r\n</td>\r\n</tr>\r\n</table>\r\n</td>\r\n</tr>\r\n</table>\r\n";
    private final static byte[]  _wl_block125Bytes = _getBytes(_wl_block125);

    /**
     * Closing body and html, written even after a body exception has been reported.
     */
    private final static String _wl_block126 ="\r\n</body>\r\n</html>\r\n";
    private final static byte[]  _wl_block126Bytes = _getBytes(_wl_block126);



/**
 * Renders the whole page. Banner, quick links and the left log column are written first, then the
 * right column. An exception inside the page body prints a localized error and still closes the
 * document. Anything thrown earlier, such as a missing "path" attribute, goes to the outer handler
 * instead.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
{
    ServletConfig config = getServletConfig();
    config.getServletContext();
    javax.servlet.jsp.tagext.Tag _activeTag = null;	
    Object page = this;
    javax.servlet.jsp.JspWriter _originalOut;
    javax.servlet.jsp.JspWriter out;
    PageContext pageContext;
	// Page context with no error page URL, a session, an 8192-byte output buffer and autoflush, in
	// the order that JspFactory.getPageContext takes its arguments.
	pageContext = JspFactory.getDefaultFactory().getPageContext(this,
		request, response, null, true, 8192, true);	
    // Set before anything is written so the declared charset matches the UTF-8 bytes of the fixed
    // chunks.
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    out = pageContext.getOut();
    // Kept so the outer handler can pop any nested body writers back to this one.
    _originalOut = out;
    // Creates a session if the request has none; the page context was also asked for one.
    request.getSession(true);
    {
        try
        {
            // Repeats the UTF-8 content type, keeping the response charset equal to
            // _WL_ORIGINAL_ENCODING so _writeText can use its byte path.
            response.setContentType("text/html; charset=UTF-8");
            _writeText(response, out, _wl_block0,_wl_block0Bytes);
            _writeText(response, out, _wl_block1,_wl_block1Bytes);
 
// The caller must set "dispunit" and "path": a null path fails at the substring below and a null
// dispUnit fails at the getErrors test, both outside the inner try, so both reach the Throwable
// handler.
DispUnit dispUnit = (DispUnit)request.getAttribute("dispunit");
String path = (String)request.getAttribute("path");
// Every URL on the page is built from this escaped form, so a quote or ampersand in the path
// cannot break an attribute value.
String htmlPath = _encodeHtml(path);
// Keeps the text after the last slash, e.g. "/samples/Foo.jws" gives "Foo.jws"; with no slash,
// lastIndexOf returns -1, the start index becomes 0 and the whole path is used.
String fileName = path.substring(path.lastIndexOf("/")+1);
// Either attribute may be null: logentry null means no single log item is chosen, and logid null
// means the unnamed conversation.
String logentry = (String)request.getAttribute("logentry");
String logid    = (String)request.getAttribute("logid");
// Stays -1 unless a log row is drawn as selected; later it picks the class of the divider cell.
int msgSelected = -1;  
int conSelected = -1;  

// Base test-view link, e.g. "/samples/Foo.jws?.EXPLORE=.TESTXML"; the quick links and the continue
// link build on it.
String linkToTestView = htmlPath + "?" +
                        ".EXPLORE" + "=" +
                        ".TESTXML";
// Every image is fetched through the same path with a .RESOURCE query, e.g.
// "/samples/Foo.jws?.RESOURCE=sel.gif".
String selsp_gif      = htmlPath + "?.RESOURCE=" + "selsp.gif";
String sel_gif        = htmlPath + "?.RESOURCE=" + "sel.gif";
String lra_gif        = htmlPath + "?.RESOURCE=" + "lra.gif";
String lla_gif        = htmlPath + "?.RESOURCE=" + "lla.gif";
String llx_gif        = htmlPath + "?.RESOURCE=" + "llx.gif";
String lrx_gif        = htmlPath + "?.RESOURCE=" + "lrx.gif";
String rra_gif        = htmlPath + "?.RESOURCE=" + "rra.gif";
String ontab_gif      = htmlPath + "?.RESOURCE=" + "ontab.gif";
// The off-tab image variable points at tab.gif, not a file named after the variable.
String offtab_gif     = htmlPath + "?.RESOURCE=" + "tab.gif";
String blank_gif      = htmlPath + "?.RESOURCE=" + "blank.gif";
String refresh_inpage_gif = htmlPath + "?.RESOURCE=" + "refresh_inpage.gif";
String clear_log_gif  = htmlPath + "?.RESOURCE=" + "clear_log.gif";

//
//  Get the number of warnings and errors in this DispFile so that we 
//  can correctly set the colors on the tab strip.
//
boolean logEntryHasErrors = false;
// Stays -1 when logentry is missing or not a number.
int iLogEntry = -1;
// Any failure here is swallowed and leaves logEntryHasErrors false: a null or non-numeric
// logentry, or no item found under either key, which fails on the hasErrors call.
try {
    iLogEntry = Integer.parseInt(logentry);
    // Looks in the unnamed conversation "" first and falls back to logid's conversation only when
    // that gives null.
    LogInfo tempInfo = 
            dispUnit.getDispFile().getConversationItem("", iLogEntry);
    if (tempInfo == null) {
        tempInfo =
            dispUnit.getDispFile().getConversationItem(logid, iLogEntry);
    }
    if (tempInfo.hasErrors()) {
        logEntryHasErrors = true;
    }
} catch (Exception e) {
}

// True only when an error collection exists, reports no errors and still holds entries, so those
// entries count as warnings; e.g. two entries and no error gives true, while any error gives
// false. The value emphasizes the tab strip.
boolean bHasWarnings = false;
if ((dispUnit.getErrors() != null) && 
    (!dispUnit.getErrors().hasErrors()) && 
    (dispUnit.getErrors().numEntries() > 0)) 
    bHasWarnings = true;

// Defaults to the generic file type and is replaced by a case-insensitive suffix test, e.g.
// "Foo.jws" upper-cases to "FOO.JWS" and matches the first branch.
String fileType = com.bea.wlw.runtime.core.util.Resources.
                     getString("testview.shared.fileTypeFile");
if( fileName.toUpperCase().endsWith(".JWS") ) {
    // Appropriate for a JWS:
    fileType = com.bea.wlw.runtime.core.util.Resources.
                  getString("testview.shared.fileTypeWebService");
} else if( fileName.toUpperCase().endsWith(".JPD") ) {
    // Appropriate for a JPD:
    fileType = com.bea.wlw.runtime.core.util.Resources.
                  getString("testview.shared.fileTypeProcess");
}
// From here to the footer, an Exception is reported on the page by the catch below and the page's
// last markup chunk is still written.
try {
    DispFile dispFile = dispUnit.getDispFile();

    // The tab strip is built before any banner text is written, so a failure here leaves only the
    // doctype and html opening in the output before the error message.
    String tabStrip = 
       ServiceView.getTabStrip(dispFile.getTestViewPageIDs(),       // entries
                               dispFile.getTestViewPageNames(),
                               bHasWarnings,                        // emph
                               path,                                // path 
                               ".TESTXML",  // page
                               // gifs to use
                               blank_gif, 
                               // CSS classes to use
                               "tablink", // tablink
                               "ontab", // ontab
                               ontab_gif, 
                               "offtab", // offtab
                               offtab_gif);

            _writeText(response, out, _wl_block2,_wl_block2Bytes);
            // The title resource takes the product name, the escaped file name and the file type
            // as its parameters.
            out.print( Resources.getString("testview.shared.title", "BEA WebLogic Workshop", _encodeHtml(fileName), fileType) );
            _writeText(response, out, _wl_block3,_wl_block3Bytes);
            out.print( htmlPath );
            _writeText(response, out, _wl_block4,_wl_block4Bytes);
            out.print( _encodeHtml(fileName) );
            _writeText(response, out, _wl_block5,_wl_block5Bytes);
            out.print( fileType );
            _writeText(response, out, _wl_block6,_wl_block6Bytes);
            out.print( 
               Resources.getString("testview.shared.createdBy", "BEA WebLogic Workshop") );
            _writeText(response, out, _wl_block7,_wl_block7Bytes);
// Writes the principal's name when there is one with a non-empty name; otherwise it writes an
// already escaped <anonymous> marker.
if (request.getUserPrincipal() != null &&
 !(request.getUserPrincipal().getName().equals("")) )
            out.write( request.getUserPrincipal().getName());
else
            out.write( "&lt;anonymous&gt;" );
            _writeText(response, out, _wl_block8,_wl_block8Bytes);
            out.print( tabStrip );
            _writeText(response, out, _wl_block9,_wl_block9Bytes);
            out.print( ServiceView.sliceNdiceURL(path) );
            _writeText(response, out, _wl_block10,_wl_block10Bytes);
            out.print( blank_gif );
            _writeText(response, out, _wl_block11,_wl_block11Bytes);
            out.print( blank_gif );
            _writeText(response, out, _wl_block12,_wl_block12Bytes);
            out.print( blank_gif );
            _writeText(response, out, _wl_block13,_wl_block13Bytes);

//
//
// =========== Make the quick links ================
//
//

if(!dispUnit.getDispFile().getDispResources().isStateful()) {
            // Both branches link to the same test view and differ only in anchor text: stateful
            // resources get the start-operations wording.
            _writeText(response, out, _wl_block14,_wl_block14Bytes);
            out.print( linkToTestView);
            _writeText(response, out, _wl_block15,_wl_block15Bytes);
            out.print( Resources.getString("testview.shared.testOperationsAnchor") );
            _writeText(response, out, _wl_block16,_wl_block16Bytes);
} else {
            _writeText(response, out, _wl_block17,_wl_block17Bytes);
            out.print( linkToTestView);
            _writeText(response, out, _wl_block18,_wl_block18Bytes);
            out.print( Resources.getString("testview.shared.startOperationsAnchor") );
            _writeText(response, out, _wl_block19,_wl_block19Bytes);
}

// The null check on logid comes first, so isConversationFinished is only reached with a real id;
// all three conditions must hold for the continue link, which adds &.LOGID= and the escaped id.
if(logid != null && 
   dispUnit.getDispFile().getDispResources().isStateful() 
     && !dispUnit.getDispFile().isConversationFinished(logid)) {
            _writeText(response, out, _wl_block20,_wl_block20Bytes);
            out.print( linkToTestView+"&.LOGID="+_encodeHtml(logid));
            _writeText(response, out, _wl_block21,_wl_block21Bytes);
            out.print( Resources.getString("testview.shared.continueConversationAnchor") );
            _writeText(response, out, _wl_block22,_wl_block22Bytes);
}
            _writeText(response, out, _wl_block23,_wl_block23Bytes);
// The support link appears only when the entry named by logentry was found and has errors.
if ( logEntryHasErrors ) {
            _writeText(response, out, _wl_block24,_wl_block24Bytes);
            out.print( Resources.getString("testview.shared.getSupport") );
            _writeText(response, out, _wl_block25,_wl_block25Bytes);
} else
    _writeText(response, out, _wl_block26,_wl_block26Bytes);

            _writeText(response, out, _wl_block27,_wl_block27Bytes);
            // The message-log header links back to the test view with no entry or conversation
            // chosen.
            out.print( htmlPath+"?.EXPLORE=.TESTXML");
            _writeText(response, out, _wl_block28,_wl_block28Bytes);
            out.print( Resources.getString("testview.shared.messageLog") );
            _writeText(response, out, _wl_block29,_wl_block29Bytes);
            out.print( refresh_inpage_gif );
            _writeText(response, out, _wl_block30,_wl_block30Bytes);
            out.print( Resources.getString("testview.shared.refresh") );
            _writeText(response, out, _wl_block31,_wl_block31Bytes);
            out.print( selsp_gif );
            _writeText(response, out, _wl_block32,_wl_block32Bytes);
            out.print( blank_gif );
            _writeText(response, out, _wl_block33,_wl_block33Bytes);
  
// Stays true only when the unnamed conversation has no items and the conversation key iterator
// yields nothing.
boolean bLogIsEmpty = true;

// First pass: items logged with no conversation id, listed under the key "".
int items = dispUnit.getDispFile().getConversationItemCount("");
for (int i=0; i < items; i++) {
    //
    // ================= We're going to put the title of the log item here
    //                   (a link back to MsgView) and an image to differentiate
    //                   the messages.
    bLogIsEmpty = false;
    // Each item is fetched again by index; a null here throws and is caught by the page-level
    // catch, which cuts the log short.
    LogInfo logInfo = dispUnit.getDispFile().getConversationItem("", i);
    boolean err = logInfo.hasErrors();
    // Error items use the "esel" style and others "msel".
    String selStyle = err ? "esel" : "msel";
    String logTitle = logInfo.getLogName();
    // Only the value "right" puts the image after the title; any other value puts it before, and
    // the value also becomes the cell class prefix.
    String align = ServiceView.getLogInfoAlignment(dispFile, logInfo);
    // Picks one of four arrows: right without errors lra, right with errors lrx, and when
    // getArrowDir is 'l', lla or llx.
    String img = err ? lrx_gif : lra_gif;
    if (logInfo.getArrowDir() == 'l') {
        img = err ? llx_gif : lla_gif;
    }
    // Compared as strings, so logentry "3" selects index 3 but "03" selects nothing; a row here is
    // selected only when no logid is given.
    if(logentry != null && logentry.equals(""+i) && logid == null) {
        msgSelected = i;     // Set divide to draw from
                            // and that this message is selected.
            _writeText(response, out, _wl_block34,_wl_block34Bytes);
            out.print( sel_gif );
            _writeText(response, out, _wl_block35,_wl_block35Bytes);
            out.print( align );
            _writeText(response, out, _wl_block36,_wl_block36Bytes);

        if ("right".equals(align)) {
            // Put the image to the right of the title:
            
            _writeText(response, out, _wl_block37,_wl_block37Bytes);
            out.print( selStyle );
            _writeText(response, out, _wl_block38,_wl_block38Bytes);
            out.print( logTitle );
            _writeText(response, out, _wl_block39,_wl_block39Bytes);
            out.print( img );
            _writeText(response, out, _wl_block40,_wl_block40Bytes);
        } else {
            // Put the image to the left of the title:
            
            _writeText(response, out, _wl_block41,_wl_block41Bytes);
            out.print( img );
            _writeText(response, out, _wl_block42,_wl_block42Bytes);
            out.print( selStyle );
            _writeText(response, out, _wl_block43,_wl_block43Bytes);
            out.print( logTitle );
            _writeText(response, out, _wl_block44,_wl_block44Bytes);
        }
            _writeText(response, out, _wl_block45,_wl_block45Bytes);
            out.print( blank_gif ); 
            _writeText(response, out, _wl_block46,_wl_block46Bytes);
    } else {

        // Not selected
            _writeText(response, out, _wl_block47,_wl_block47Bytes);
            out.print( blank_gif );
            _writeText(response, out, _wl_block48,_wl_block48Bytes);
            out.print( align );
            _writeText(response, out, _wl_block49,_wl_block49Bytes);
            

        if ("right".equals(align)) {
            // Put the image to the right of the title:
            
            _writeText(response, out, _wl_block50,_wl_block50Bytes);
            out.print( htmlPath );
            _writeText(response, out, _wl_block51,_wl_block51Bytes);
            out.print( i );
            _writeText(response, out, _wl_block52,_wl_block52Bytes);
            out.print( logTitle );
            _writeText(response, out, _wl_block53,_wl_block53Bytes);
            out.print( img );
            _writeText(response, out, _wl_block54,_wl_block54Bytes);
        } else {
            // Put the image to the left of the title:
            
            _writeText(response, out, _wl_block55,_wl_block55Bytes);
            out.print( htmlPath );
            _writeText(response, out, _wl_block56,_wl_block56Bytes);
            out.print( i );
            _writeText(response, out, _wl_block57,_wl_block57Bytes);
            out.print( img );
            _writeText(response, out, _wl_block58,_wl_block58Bytes);
            out.print( logTitle );
            _writeText(response, out, _wl_block59,_wl_block59Bytes);
        }
            
            _writeText(response, out, _wl_block60,_wl_block60Bytes);
            out.print( blank_gif );
            _writeText(response, out, _wl_block61,_wl_block61Bytes);
    }
}

// Go through all conversation ids:
java.util.Iterator iterator = 
   dispUnit.getDispFile().getChronologicalConversationKeyIterator();

// Second pass: each conversation key in the order the iterator gives, with a header row and then
// its items.
while (iterator.hasNext()) {
    // Set before the empty-key test, so any key at all, even "", marks the log as non-empty.
    bLogIsEmpty = false;
    Object key = iterator.next();
    boolean bInThisConv = false;

    // The unnamed conversation was already listed in the first pass and is skipped here.
    if (!key.equals("")) {
        // Marks the conversation named by logid, the only one whose rows may be drawn as selected.
        if (key.equals(logid)) 
                bInThisConv = true;
        // Should never hit where logid == null
        if( key.equals(logid) && logentry==null) {
            // Written when logid names this conversation and no logentry is given, meaning the
            // conversation as a whole is selected.
            _writeText(response, out, _wl_block62,_wl_block62Bytes);
            out.print( sel_gif );
            _writeText(response, out, _wl_block63,_wl_block63Bytes);
            out.print( _encodeHtml(key) );
            _writeText(response, out, _wl_block64,_wl_block64Bytes);
        } else {
            // Print box with ID = <conversation ID> 
            // and link out to .TESTXML&.LOGID=id
            
            _writeText(response, out, _wl_block65,_wl_block65Bytes);
            out.print( blank_gif );
            _writeText(response, out, _wl_block66,_wl_block66Bytes);
            // Stateful resources get a link that selects the conversation; otherwise the id is
            // plain text.
            if(dispUnit.getDispFile().getDispResources().isStateful()) {
            _writeText(response, out, _wl_block67,_wl_block67Bytes);
            out.print( htmlPath+"?.EXPLORE=.TESTXML&.LOGID="+_encodeHtml(key));
            _writeText(response, out, _wl_block68,_wl_block68Bytes);
            out.print( _encodeHtml(key));
            _writeText(response, out, _wl_block69,_wl_block69Bytes);
            } else {
            _writeText(response, out, _wl_block70,_wl_block70Bytes);
            out.print( _encodeHtml(key));
            _writeText(response, out, _wl_block71,_wl_block71Bytes);
            }
            _writeText(response, out, _wl_block72,_wl_block72Bytes);
            out.print( blank_gif );
            _writeText(response, out, _wl_block73,_wl_block73Bytes);
        } // if not selected

    // Reuses items for this conversation's count; the unnamed count is no longer needed.
    items = dispUnit.getDispFile().getConversationItemCount(key);
    for(int i=0; i<items; i++) {
        // For each item, outputting the title of the log item here
        // (a link back to MsgView) and an image to differentiate
        // the messages.
        LogInfo logInfo = dispUnit.getDispFile().getConversationItem(key, i);
        boolean err = logInfo.hasErrors();
        String selStyle = err ? "esel" : "msel";
        String logTitle = logInfo.getLogName();
        String align = ServiceView.getLogInfoAlignment(dispFile, logInfo);
        String img = err ? lrx_gif : lra_gif;
        if (logInfo.getArrowDir() == 'l') {
            img = err ? llx_gif : lla_gif;
        }
        // A row is selected only inside logid's conversation and when logentry equals its index as
        // a string.
        if( bInThisConv && logentry != null && logentry.equals(""+i) ) {
            // Stores only the index, not the key; any non-negative value switches the divider
            // class.
            msgSelected = i;     // Set divide to draw from
                                // and that this conversation is selected.
            
            _writeText(response, out, _wl_block74,_wl_block74Bytes);
            out.print( sel_gif );
            _writeText(response, out, _wl_block75,_wl_block75Bytes);
            out.print( align );
            _writeText(response, out, _wl_block76,_wl_block76Bytes);
        
            if ("right".equals(align)) {
                // Put the image to the right of the title:
                
                _writeText(response, out, _wl_block77,_wl_block77Bytes);
                out.print( selStyle );
                _writeText(response, out, _wl_block78,_wl_block78Bytes);
                out.print( logTitle );
                _writeText(response, out, _wl_block79,_wl_block79Bytes);
                out.print( img );
                _writeText(response, out, _wl_block80,_wl_block80Bytes);
            } else {
                // Put the image to the left of the title:
                
                _writeText(response, out, _wl_block81,_wl_block81Bytes);
                out.print( img );
                _writeText(response, out, _wl_block82,_wl_block82Bytes);
                out.print( selStyle );
                _writeText(response, out, _wl_block83,_wl_block83Bytes);
                out.print( logTitle );
                _writeText(response, out, _wl_block84,_wl_block84Bytes);
            }
            
            _writeText(response, out, _wl_block85,_wl_block85Bytes);
            out.print( blank_gif ); 
            _writeText(response, out, _wl_block86,_wl_block86Bytes);
        } else {

            // Not selected
            //
            // Select the style for this element:
            String styleOpen = "";
            String styleClose = "";
            // Rows with errors wrap their title in a bold esel element; for other rows both
            // strings are empty and print nothing.
            if(err) {
                styleOpen = "<b class=\"esel\">";
                styleClose = "</b>";
            }
    
            
            _writeText(response, out, _wl_block87,_wl_block87Bytes);
            out.print( blank_gif );
            _writeText(response, out, _wl_block88,_wl_block88Bytes);
            out.print( align );
            _writeText(response, out, _wl_block89,_wl_block89Bytes);
            

        if ("right".equals(align)) {
            // Put the image to the right of the title:
            
            _writeText(response, out, _wl_block90,_wl_block90Bytes);
            // Link selects this entry inside its conversation, e.g.
            // "/samples/Foo.jws?.EXPLORE=.TESTXML&.LOGENTRY=2&.LOGID=abc".
            out.print( htmlPath+"?.EXPLORE=.TESTXML&.LOGENTRY="+
                                 i+"&.LOGID="+_encodeHtml(key));
            _writeText(response, out, _wl_block91,_wl_block91Bytes);
            out.print( styleOpen );
            out.print( logTitle );
            _writeText(response, out, _wl_block92,_wl_block92Bytes);
            out.print( styleClose );
            _writeText(response, out, _wl_block93,_wl_block93Bytes);
            out.print( img );
            _writeText(response, out, _wl_block94,_wl_block94Bytes);
        } else {
            // Put the image to the left of the title:
            
            _writeText(response, out, _wl_block95,_wl_block95Bytes);
            out.print( htmlPath+"?.EXPLORE=.TESTXML&.LOGENTRY="+
                                 i+"&.LOGID="+_encodeHtml(key));
            _writeText(response, out, _wl_block96,_wl_block96Bytes);
            out.print( img );
            _writeText(response, out, _wl_block97,_wl_block97Bytes);
            out.print( styleOpen );
            out.print( logTitle );
            _writeText(response, out, _wl_block98,_wl_block98Bytes);
            out.print( styleClose );
            _writeText(response, out, _wl_block99,_wl_block99Bytes);
            }

            _writeText(response, out, _wl_block100,_wl_block100Bytes);
            out.print( blank_gif );
            _writeText(response, out, _wl_block101,_wl_block101Bytes);
                
            } // end of not selected
        } // end of for

        // Check if the conversation has finished.
        // If it has finished, emit a blanking table row followed by
        // a message that says 'This conversation is finished'.
        if(dispUnit.getDispFile().isConversationFinished(key)) {
            // A finished conversation gets a spacer row and then a centered notice naming it.
            _writeText(response, out, _wl_block102,_wl_block102Bytes);
            out.print( blank_gif );
            _writeText(response, out, _wl_block103,_wl_block103Bytes);
            // The key is escaped before the bold tags are added, so the tags stay markup while the
            // id text is shown literally.
            String boldKey = "<b>"+_encodeHtml(key)+"</b>";
            
            _writeText(response, out, _wl_block104,_wl_block104Bytes);
            out.print( Resources.getString("testview.shared.conversationIsFinished", boldKey) );
            _writeText(response, out, _wl_block105,_wl_block105Bytes);
        } // end of finished
        } // end of if not log
    } // end of conversation stuff

    // An empty log shows a message; otherwise a clear-log link is shown, carrying .CLEARLOG=true
    // on the test-view URL.
    if (bLogIsEmpty) {
            _writeText(response, out, _wl_block106,_wl_block106Bytes);
            out.print(Resources.getString("testview.shared.logIsEmpty") );
            _writeText(response, out, _wl_block107,_wl_block107Bytes);
    } else {
            _writeText(response, out, _wl_block108,_wl_block108Bytes);
            out.print( htmlPath+"?.EXPLORE=.TESTXML&.CLEARLOG=true");
            _writeText(response, out, _wl_block109,_wl_block109Bytes);
            out.print( clear_log_gif);
            _writeText(response, out, _wl_block110,_wl_block110Bytes);
            out.print( Resources.getString("testview.shared.clearLog") );
            _writeText(response, out, _wl_block111,_wl_block111Bytes);
    }

            _writeText(response, out, _wl_block112,_wl_block112Bytes);

// The divider cell's class depends on whether a message is selected.
    
        if(msgSelected<0)
        {
            // No selected row gives the bluelog divider class; a selected row gives leftlog. Both
            // use the same image.
            _writeText(response, out, _wl_block113,_wl_block113Bytes);
            out.print( selsp_gif );
            _writeText(response, out, _wl_block114,_wl_block114Bytes);
        }
        else
        {
            _writeText(response, out, _wl_block115,_wl_block115Bytes);
            out.print( selsp_gif );
            _writeText(response, out, _wl_block116,_wl_block116Bytes);
        }

            _writeText(response, out, _wl_block117,_wl_block117Bytes);
 
// With no logentry the right column shows the operation forms for logid's conversation, which may
// be null; otherwise it shows the entries of one log item.
if (logentry == null) {
         ServiceView.writeMethodsXml(logid, dispUnit, path, out);
    } else {
        // No logid means the unnamed conversation "".
        String id = (logid == null) ? "" : logid;
        // A non-numeric logentry throws NumberFormatException here, which the page-level catch
        // reports as an error message.
        int i = (logentry == null) ? 0 : Integer.parseInt(logentry);
        LogInfo logInfo = 
                 dispUnit.getDispFile().getConversationItem(id, i);
    
        // A missing item gives a single placeholder row instead of entries.
        if (logInfo != null) {
                LogEntry[] entries = logInfo.getEntries();
                for( int p = 0; p < entries.length; ++p ) {
                LogEntry entry = entries[p];
                
                _writeText(response, out, _wl_block118,_wl_block118Bytes);
                out.print( entry.getTitle() );
                _writeText(response, out, _wl_block119,_wl_block119Bytes);
                // A new formatter per entry, with full date and time styles in the default locale
                // and time zone; a local instance also keeps the formatter, which is not
                // thread-safe, from being shared between requests.
                java.text.DateFormat df = 
                 java.text.DateFormat.getDateTimeInstance(
                   java.text.DateFormat.FULL,
                   java.text.DateFormat.FULL);
                // getTime is used as milliseconds since the epoch, which is what the Date
                // constructor takes.
                String submitTime = df.format(new java.util.Date(entry.getTime()));
                _writeText(response, out, _wl_block120,_wl_block120Bytes);
                out.print(  Resources.getString("testview.shared.submittedAt", submitTime) );
                _writeText(response, out, _wl_block121,_wl_block121Bytes);
                // The payload is rendered with the file's truncation setting and size limit, both
                // read from dispFile for every entry.
                out.print( 
                   PayloadRenderer.render(entry.getEntry(), 
                     dispFile.isEntryTruncated(), dispFile.getEntryTruncateSize()));
                _writeText(response, out, _wl_block122,_wl_block122Bytes);
                }
    } else {
                
                _writeText(response, out, _wl_block123,_wl_block123Bytes);
                // The placeholder text tells apart a missing entry while logging is on from
                // logging being switched off.
                if(dispFile.isLogging())
                    out.write( "<td class=whitereq>" +
                         Resources.getString("testview.shared.noLogEntry") + "</td>\n" );
                else 
                    out.write( "<td class=whitereq>" +
                         Resources.getString("testview.shared.loggingDisabled") + "</td>\n" );
                _writeText(response, out, _wl_block124,_wl_block124Bytes);
    }
}

            // Skipped when the body throws; the error message takes its place.
            _writeText(response, out, _wl_block125,_wl_block125Bytes);
        }
        catch(Exception e)
        {
            // Report the failure on the page and continue with the footer.
            out.println(Resources.getString("testview.shared.error",e.getMessage()));
            // The stack trace goes to standard error, and since this catch does not rethrow, the
            // footer below is still written.
            e.printStackTrace();
        }
 
            // Written after both a normal body and a reported body exception, but not when the
            // failure happened before the inner try.
            _writeText(response, out, _wl_block126,_wl_block126Bytes);
        }
        catch( Throwable t )
        {
            // Pops any nested body writers until out is the page's own writer again, so the
            // failure is handled on the writer the page started with.
            while (out != null && out != _originalOut) {
                out = pageContext.popBody();
            }
            // Hands the throwable to the page context to deal with, since this page set no error
            // page of its own.
            pageContext.handlePageException(t);
        }
    }
}
}
