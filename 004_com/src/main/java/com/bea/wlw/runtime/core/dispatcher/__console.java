/*
 * Renders the console tab of a file's test view as HTML: when the file was compiled, how it is
 * implemented, its build, and a GET form for its message-log settings. _jspService reads a
 * dispatch unit and a path from request attributes. From them it derives the file name, a type
 * label and the image URLs. It then writes fixed markup blocks and dynamic text alternately, in
 * strict document order. Each fixed block is held both as a string and as UTF-8 bytes made when
 * the class loads, and writeText picks one of the two on every write.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.bean.WLSUtil;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.Resources;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.util.Date;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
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
 * This is the console tab for administrative controls on a file.
 */
public final class __console extends JspBase implements StaleIndicator {

  /**
   * Reports whether the /console.jsp resource has changed against the recorded timestamp. It asks
   * this servlet's own context, which must implement StaleChecker, or the cast throws
   * ClassCastException.
   */
  public boolean _isStale() {
    StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();
    File f = null;
    long lastModWhenBuilt = 0;

    if(sc.isResourceStale("/console.jsp",1127327237156l,"8.1.5.0","America/Los_Angeles")) {
        return true;
    }

    return false;
    }

  /**
   * Same check as _isStale, but the caller supplies the StaleChecker, so it can run without an
   * instance of this class.
   */
  public static boolean _staticIsStale(StaleChecker sc) {
    File f = null;
    long lastModWhenBuilt = 0;
    
    if(sc.isResourceStale("/console.jsp",1127327237156l,"8.1.5.0","America/Los_Angeles")) {
        return true;
    }
    
    return false;
  }

  

  /**
   * Uses the fast path only when every block encoded to UTF-8 and the response still uses UTF-8.
   * It then casts out to ByteWriter and writes the prepared bytes without encoding them again.
   * Otherwise it prints the string, so the writer encodes it in whatever charset the response now
   * has.
   */
  private static void writeText(ServletResponse rsp, JspWriter out,String block,byte[] blockBytes) throws IOException {
    if (encodedBytesOk && !hasEncodingChanged(rsp))
      ((ByteWriter) out).write(blockBytes,block);
    else
      out.print(block);
  }

  /**
   * Escapes the five HTML-significant characters for text and quoted attribute values. It returns
   * null for null input. For example, a<b&"c" becomes a&lt;b&amp;&quot;c&quot;.
   */
  private static String escapeHtml(String s) {
    if (s == null)
      return null;
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * A null response encoding makes equals return false, so it counts as changed and writeText
   * falls back to printing strings.
   */
  private static boolean hasEncodingChanged(ServletResponse rsp) {
    if (originalEncoding.equals(rsp.getCharacterEncoding()))
      return false;
    else
      return true;
  }

  /**
   * This must stay declared before the first blockNBytes field. Static initializers run in textual
   * order, so if it came later, its "= true" would overwrite a false that toBytes had set. UTF-8
   * is a charset every Java platform must support, so the flag stays true in practice.
   */
  private static boolean encodedBytesOk = true;
  private static final String originalEncoding = "UTF-8";
  
  /**
   * Runs during class initialization, once for each block. On failure it returns null and clears
   * encodedBytesOk, which sends every later writeText call down the string path, so a null byte
   * array is never written.
   */
  private static byte[] toBytes(String block){
    try {
      return block.getBytes(originalEncoding);
    }
    catch (UnsupportedEncodingException e) {
      encodedBytesOk = false;
      return null;
    }
  }
    
  private static final String block0 = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n" +
"\r\n";
  private static final byte[] block0Bytes = toBytes(block0);
  private static final String block1 = "\r\n" +
"<html>\r\n" +
"";
  private static final byte[] block1Bytes = toBytes(block1);
  private static final String block2 = "\r\n" +
"\r\n" +
"<title>";
  private static final byte[] block2Bytes = toBytes(block2);
  private static final String block3 = "</title>\r\n" +
"\r\n" +
"<link rel=stylesheet href=\"";
  private static final byte[] block3Bytes = toBytes(block3);
  private static final String block4 = "?.RESOURCE=shared.css\">\r\n" +
"\r\n" +
"<body>\r\n" +
"\r\n" +
"<table border=0 cellspacing=0 cellpadding=0 width=\"100%\">\r\n" +
" <tr><td>\r\n" +
"   <table border=0 cellspacing=0 cellpadding=0 width=\"100%\">\r\n" +
"     <tr><td class=\"banner\">";
  private static final byte[] block4Bytes = toBytes(block4);
  private static final String block5 = " <nobr>";
  private static final byte[] block5Bytes = toBytes(block5);
  private static final String block6 = "</nobr></td>\r\n" +
"     <td class=\"bannerright\">";
  private static final byte[] block6Bytes = toBytes(block6);
  private static final String block7 = "<br>\r\n" +
"     User:&nbsp;";
  private static final byte[] block7Bytes = toBytes(block7);
  private static final String block8 = "</td></tr>\r\n" +
"   </table>\r\n" +
"   </td>\r\n" +
" <tr><td class=\"grayband\">\r\n" +
"  <table border=0 cellspacing=0 cellpadding=0 width=\"100%\"><tr>\r\n" +
"   <td valign=bottom class=\"tabstrip\">\r\n" +
"    ";
  private static final byte[] block8Bytes = toBytes(block8);
  private static final String block9 = "\r\n" +
"   </td>\r\n" +
"   <td valign=bottom class=servurl width=\"100%\">\r\n" +
"    <table border=0 cellspacing=0 cellpadding=0 width=\"100%\">\r\n" +
"    <tr>\r\n" +
"    <td valign=bottom class=servurl>\r\n" +
"    ";
  private static final byte[] block9Bytes = toBytes(block9);
  private static final String block10 = "\r\n" +
"<!-- TODO: Set the <wbr> tags on the slashes in thepath\r\n" +
"    http:<wbr>//devhost.example:7001<wbr>/samples<wbr>/NewFile1.jws -->\r\n" +
"    </td>\r\n" +
"     <td><img alt=\"\" height=1 width=6 src=\"";
  private static final byte[] block10Bytes = toBytes(block10);
  private static final String block11 = "\"></td>\r\n" +
"    </tr>\r\n" +
"    <tr>\r\n" +
"     <td bgcolor=3366cc><img alt=\"\" height=1 width=0 src=\"";
  private static final byte[] block11Bytes = toBytes(block11);
  private static final String block12 = "\"></td>\r\n" +
"     <td bgcolor=3366cc><img alt=\"\" height=1 width=0 src=\"";
  private static final byte[] block12Bytes = toBytes(block12);
  private static final String block13 = "\"></td>\r\n" +
"    </tr>\r\n" +
"    </table>\r\n" +
"   </td>\r\n" +
"  </tr>\r\n" +
"  </table>\r\n" +
" </td></tr>\r\n" +
" <tr><td class=\"mainarea\">\r\n" +
"\r\n" +
"<table cellspacing=0 cellpadding=0 border=0 width=\"100%\"><tr>\r\n" +
" <td class=title valign=top align=left><b><nobr>";
  private static final byte[] block13Bytes = toBytes(block13);
  private static final String block14 = "</b><br>\r\n" +
" ";
  private static final byte[] block14Bytes = toBytes(block14);
  private static final String block15 = "</td>\r\n" +
"</tr></table>\r\n" +
"\r\n" +
"<table cellspacing=0 cellpadding=0 border=0 width=\"100%\">\r\n" +
" <tr><td class=caption valign=top>\r\n" +
" ";
  private static final byte[] block15Bytes = toBytes(block15);
  private static final String block16 = "\r\n" +
"    ";
  private static final byte[] block16Bytes = toBytes(block16);
  private static final String block17 = "\r\n" +
" </td></tr>\r\n" +
" <tr><td><p>&nbsp;</td></tr>\r\n" +
" <tr><td class=caption valign=top>\r\n" +
"   ";
  private static final byte[] block17Bytes = toBytes(block17);
  private static final String block18 = "\r\n" +
" </td></tr>\r\n" +
" <tr><td><p>&nbsp;</td></tr>\r\n" +
" <tr>\r\n" +
"  <td class=caption valign=top>\r\n" +
"    ";
  private static final byte[] block18Bytes = toBytes(block18);
  private static final String block19 = "\r\n" +
"  </td>\r\n" +
" </tr>\r\n" +
" <tr><td><p>&nbsp;</td></tr>\r\n" +
" <tr><td class=graybanner>";
  private static final byte[] block19Bytes = toBytes(block19);
  private static final String block20 = "</td></tr>\r\n" +
" <tr><td class=caption>&nbsp;</td></tr>\r\n" +
" <tr>\r\n" +
"  <td class=caption valign=top>\r\n" +
"    ";
  private static final byte[] block20Bytes = toBytes(block20);
  private static final String block21 = "\r\n" +
"\r\n" +
"";
  private static final byte[] block21Bytes = toBytes(block21);
  private static final String block22 = "\r\n" +
"    <form action=\"";
  private static final byte[] block22Bytes = toBytes(block22);
  private static final String block23 = "\" method=\"GET\">\r\n" +
"     <table cellpadding=0 cellspacing=0 border=0>\r\n" +
"     <tr><td class=caption><input type=checkbox name=\".LOG\" ";
  private static final byte[] block23Bytes = toBytes(block23);
  private static final String block24 = "></td><td class=caption> ";
  private static final byte[] block24Bytes = toBytes(block24);
  private static final String block25 = "</td></tr>\r\n" +
"";
  private static final byte[] block25Bytes = toBytes(block25);
  private static final String block26 = "\r\n" +
"     <tr><td class=caption>&nbsp;</td><td class=caption>";
  private static final byte[] block26Bytes = toBytes(block26);
  private static final String block27 = "</td></tr>\r\n" +
"\r\n" +
"     <tr><td class=caption><input type=checkbox name=\".ENTRYTRUNC\" ";
  private static final byte[] block27Bytes = toBytes(block27);
  private static final String block28 = "></td><td class=caption> ";
  private static final byte[] block28Bytes = toBytes(block28);
  private static final String block29 = "</td></tr>\r\n" +
"";
  private static final byte[] block29Bytes = toBytes(block29);
  private static final String block30 = "\r\n" +
"     <tr><td class=caption>&nbsp;</td><td class=caption>";
  private static final byte[] block30Bytes = toBytes(block30);
  private static final String block31 = "</td></tr>\r\n" +
"\r\n" +
"     <tr><td><img alt=\"\" width=0 height=6 src=\"";
  private static final byte[] block31Bytes = toBytes(block31);
  private static final String block32 = "\"></td></tr>\r\n" +
"     <tr><td class=caption>&nbsp;</td><td class=caption><input class=inpbut type=submit value=\"";
  private static final byte[] block32Bytes = toBytes(block32);
  private static final String block33 = "\"></td></tr>\r\n" +
"     </table>\r\n" +
"     <input type=hidden name=\".EXPLORE\" value=\".OPTIONS\">\r\n" +
"     <input type=hidden name=\".PROCESS\" value=\"true\">\r\n" +
"    </form>\r\n" +
"  </td>\r\n" +
" </tr>\r\n" +
"</table>\r\n" +
"\r\n" +
" </td></tr>\r\n" +
"</table>\r\n" +
"</body>\r\n" +
"</html>\r\n";
  private static final byte[] block33Bytes = toBytes(block33);

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
				throws IOException, ServletException{
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    Tag activeTag = null;
    Object page = this;
    // Standard factory arguments: no error page URL, a session needed, an 8192-character buffer,
    // and auto-flush on.
    PageContext pageContext =
        JspFactory.getDefaultFactory().getPageContext(this, request, response, null,
            true, 8192, true);
    // Both this header and setContentType below declare UTF-8, the same charset as
    // originalEncoding. That keeps hasEncodingChanged false, so writeText can use the pre-encoded
    // bytes.
    response.setHeader("Content-Type","text/html; charset=UTF-8");
    JspWriter out = pageContext.getOut();
    JspWriter originalOut = out;
    request.getSession(true);
    
    try {
      response.setContentType("text/html; charset=UTF-8");
    
    writeText(response,out,block0, block0Bytes);
    writeText(response,out,block1, block1Bytes);
    	  	  
    // Both attributes must be set before this page runs. A missing path throws at lastIndexOf, and
    // that exception is handled by the catch at the end.
    DispUnit du = (DispUnit) request.getAttribute("dispunit");
    String path = (String) request.getAttribute("path");
    // The file name is everything after the last slash. For "/a/b/Foo.jws", dirix is 4 and
    // filename is "Foo.jws". With no slash, dirix is -1 and the whole path is used.
    int dirix = path.lastIndexOf("/");
    String filename = path.substring(dirix+1);
    
    // Images are served through the same path with a .RESOURCE query. For example, "/a/Foo.jws"
    // gives "/a/Foo.jws?.RESOURCE=tab.gif".
    String selsp=path+"?.RESOURCE=selsp.gif";
    String sel=path+"?.RESOURCE=sel.gif";
    String lra=path+"?.RESOURCE=lra.gif";
    String rra=path+"?.RESOURCE=rra.gif";
    String ontab_gif=path+"?.RESOURCE=ontab.gif";
    String offtab_gif=path+"?.RESOURCE=tab.gif";
    String blank_gif=path+"?.RESOURCE=blank.gif";
    
    // These values are escaped once, here, and reused wherever they appear in text or in quoted
    // attributes. The raw path and blank_gif are still what gets passed to getTabStrip.
    String pathHtml = escapeHtml(path);
    String filenameHtml = escapeHtml(filename);
    String blankGifHtml = escapeHtml(blank_gif);
    
    // Warnings only: there are entries, but none of them is an error
    boolean bHasWarnings = false;    
    if( (du.getErrors()!= null) && (!du.getErrors().hasErrors()) && du.getErrors().numEntries()>0 ) {
        bHasWarnings = true;
    }
    
    String type = Resources.getString("testview.shared.fileTypeFile");
    // The suffix check ignores case, so "Foo.jws" and "FOO.JWS" both get the web-service label and
    // ".jpd" gets the process label. Any other name keeps the generic file label.
    if(filename.toUpperCase().endsWith(".JWS"))      type = Resources.getString("testview.shared.fileTypeWebService");
    else if(filename.toUpperCase().endsWith(".JPD")) type = Resources.getString("testview.shared.fileTypeProcess");
    
    DispFile df = du.getDispFile();
    // The tab strip for the current page, .OPTIONS, is built as one string. It uses the file's
    // page IDs and names, the warnings flag, CSS class names for link, on and off tabs, and the
    // matching tab images.
    String tabStrip = ServiceView.getTabStrip(df.getTestViewPageIDs(),df.getTestViewPageNames(),bHasWarnings,
                                      path,".OPTIONS",
                                      blank_gif,
                                      "tablink",
                                      "ontab",ontab_gif,
                                      "offtab",offtab_gif);
    	  	      	  	    	  
    // Header Display    
    writeText(response,out,block2, block2Bytes);
    out.print				(Resources.getString("testview.shared.title", "BEA WebLogic Workshop", filenameHtml, type));
    writeText(response,out,block3, block3Bytes);
    out.print				(pathHtml);
    writeText(response,out,block4, block4Bytes);
    out.print     	(filenameHtml);
    writeText(response,out,block5, block5Bytes);
    out.print             	(type);
    writeText(response,out,block6, block6Bytes);
    out.print                    	(Resources.getString("testview.shared.createdBy", "BEA WebLogic Workshop")); 
    writeText(response,out,block7, block7Bytes);
    // A missing principal and one with an empty name are treated alike. The fallback is already
    // escaped markup, which the browser shows as <anonymous>.
    if(request.getUserPrincipal()!=null && !request.getUserPrincipal().getName().equals("")) {
        out.write(request.getUserPrincipal().getName());
    }                           	
    else {
        out.write("&lt;anonymous&gt;");
    }
                          	
    
 
    writeText(response,out,block8, block8Bytes);
    out.print 	(tabStrip);
    writeText(response,out,block9, block9Bytes);
    out.print	(ServiceView.sliceNdiceURL(pathHtml));
    writeText(response,out,block10, block10Bytes);
    out.print                 	(blankGifHtml);
    writeText(response,out,block11, block11Bytes);
    out.print                     	(blankGifHtml);
    writeText(response,out,block12, block12Bytes);
    out.print     		(blankGifHtml);
    writeText(response,out,block13, block13Bytes);
    out.print 	(Resources.getString("testview.console.privateSettings"));
    writeText(response,out,block14, block14Bytes);
    out.print 	(Resources.getString("testview.console.for", filenameHtml, type));
    writeText(response,out,block15, block15Bytes);
    
    // The date and time use FULL style in the JVM's default locale. getCookTime is passed to
    // Date(long), which reads it as milliseconds since the epoch.
    DateFormat df1 = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL);
    String cookDate = df1.format(new Date(du.getCookTime()));
    
    
    writeText(response,out,block16, block16Bytes);
    out.print                        	(Resources.getString("testview.console.compiledAt", cookDate));
    writeText(response,out,block17, block17Bytes);
    // The not-applicable text is shown both when there is no DispFile and when the DispFile has no
    // DispResources. Otherwise the message links to the application's deployment page, and also to
    // the JMS queues when the resources have queues.
    DispResources ddd = df == null?null:df.getDispResources();
    if(ddd == null) {
        out.println(Resources.getString("testview.console.implementationDescNotAppl", type.toLowerCase()));
    }
    else {
        DispClass dc= df.getPrimaryDispClass();
        LoadContext.LoadParams lp = new LoadContext.LoadParams(DispCache.ensureWebAppComponentMBean(application));
        String domainname = WLSUtil.getDomainName();
        // This builds a link to the admin console page for the application's MBean. The percent
        // escapes stand for ":Name=" and ",Type=". The one-argument URLEncoder.encode uses the
        // platform default charset, not UTF-8.
        String link1 = "<A TARGET=_blank HREF=/console/actions/mbean/EditMBeanAction?reloadNav=false&tab=deploy&MBean=" + URLEncoder.encode(domainname) + "%3AName%3D" + URLEncoder.encode(lp.getAppName()) + "%2CType%3DApplication>"  + Resources.getString("testview.console.EJBs") + "</A>";
        if(ddd.hasQueues()) { 
            StringBuffer mbeanref = new StringBuffer();
	        // This assembles "domain:Name=<internal JMS server>,Type=JMSServer". The whole string
	        // is then URL-encoded in UTF-8 as the scopeMBean parameter, so that the page lists the
	        // JMS destinations on that server.
	        mbeanref.append( domainname + ":" );
	        mbeanref.append( ("Name=" + Config.getProperty("weblogic.jws.InternalJMSServer") + "," ) );
	        mbeanref.append( "Type=" + "JMSServer" );	        
            String link2 = "<A TARGET=_blank HREF=/console/actions/mbean/ListMBeansAction?scopeMBean=" + URLEncoder.encode(mbeanref.toString(),"UTF-8") + "&MBeanClass=" + "weblogic.management.configuration.JMSDestinationMBean" + "&tableSortList=Name>"+ Resources.getString("testview.console.JMSQueues") + "</A>";
            out.println(Resources.getString("testview.console.implementationDescEJBAndJMS", type.toLowerCase(), link1, link2));
        }
        else {
            out.println(Resources.getString("testview.console.implementationDescEJBOnly", type.toLowerCase(), link1));
        }        
    }
    
    writeText(response,out,block18, block18Bytes);
    out.print                        	(Resources.getString("testview.console.build", "WebLogic Workshop", "2005.0921.080021")); 
    writeText(response,out,block19, block19Bytes);
    out.print 	(Resources.getString("testview.console.logSettings"));
    writeText(response,out,block20, block20Bytes);
    out.print                         	(Resources.getString("testview.console.messageLogDesc", type.toLowerCase()));
    writeText(response,out,block21, block21Bytes);
       
    // The current settings prefill the form, so a page that is submitted unchanged sends back the
    // same values.
    boolean bLogging = df.isLogging();
    int maxLogSize = df.getMaxLogSize();
    boolean bEntryTruncated = df.isEntryTruncated();
    int entryTruncateSize = df.getEntryTruncateSize();
            
    writeText(response,out,block22, block22Bytes);
    out.print	(pathHtml);
    writeText(response,out,block23, block23Bytes);
    // A bare CHECKED attribute ticks the .LOG box. When the box is unticked, the browser leaves
    // .LOG out of the GET query entirely.
    out.print                     		(bLogging == true ?"CHECKED":"");
    writeText(response,out,block24, block24Bytes);
    out.print                     		(Resources.getString("testview.console.logAllMessages"));
    writeText(response,out,block25, block25Bytes);
    
    // The text box is placed inside the localized sentence. For example, maxLogSize 100 gives
    // value="100" in a field named .LOGSIZE. The int cannot contain characters that need escaping.
    String inputDef = "<input class=smallbox type=input name=\".LOGSIZE\" value=\"" + maxLogSize + "\" size=4>";
    
          
          writeText(response,out,block26, block26Bytes);
    out.print                              (Resources.getString("testview.console.keepLastMessages", inputDef));
    writeText(response,out,block27, block27Bytes);
    out.print                               	(bEntryTruncated ==true?"CHECKED":"");
    writeText(response,out,block28, block28Bytes);
    out.print                               	(Resources.getString("testview.console.entryTruncated")); 
    writeText(response,out,block29, block29Bytes);
    
    // inputDef is reused for the second sentence, this time with a six-character .ENTRYSIZE field
    // holding entryTruncateSize.
    inputDef = "<input class=smallbox type=input name=\".ENTRYSIZE\" value=\"" + entryTruncateSize + "\" size=6>";
    
          
          writeText(response,out,block30, block30Bytes);
    out.print                              (Resources.getString("testview.console.entryTruncateSize", inputDef));
    writeText(response,out,block31, block31Bytes);
    out.print                        (blankGifHtml);
    writeText(response,out,block32, block32Bytes);
    out.print                        (Resources.getString("testview.console.submitLogSettings")); 
    // The last block closes the form. Its hidden fields .EXPLORE=.OPTIONS and .PROCESS=true go
    // with the checkbox and size values in the GET query, back to the same path as the form
    // action.
    writeText(response,out,block33, block33Bytes);
    } 
    
    catch (Throwable ex) {
    	// Any nested body writers pushed during rendering are popped until out is the page's own
    	// writer again. The page context then reports the exception through that writer.
    	while (out != null && out != originalOut)
    	    out = pageContext.popBody();
	    
      pageContext.handlePageException(ex);
    }    
  }

}
