/*
 * Builds the HTML test page for a dispatched service file: a banner with a tab strip and
 * navigation links, a left-hand message log grouped by conversation, and a right-hand pane that
 * shows either invocation forms for the operations or the logged entries of one selected message.
 * _jspService reads the dispunit, path, logentry and logid request attributes, then writes fixed
 * markup through writeText with dynamic values printed in between. It calls writeMethods to build
 * the forms when no log entry is selected. Each blockN string has a blockNBytes array pre-encoded
 * in UTF-8, so writeText can emit raw bytes while the response encoding is unchanged. escapeHtml
 * is shared by both methods for conversation ids and error text.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.cook.WsdlOp;
import com.bea.wlw.runtime.core.cook.WsdlOpPart;
import com.bea.wlw.runtime.core.cook.WsdlOpPort;
import com.bea.wlw.runtime.core.cook.WsdlService;
import com.bea.wlw.runtime.core.util.Resources;

import java.io.File;
import java.net.URLEncoder;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Page servlet whose request handling is _jspService; every other member is a static helper or a
 * static constant that _jspService uses. StaleIndicator lets the container ask _isStale whether
 * the page's source resource has changed.
 */
public final class __test extends JspBase implements StaleIndicator {

  /**
   * Writes the operation forms into the right-hand pane for the primary DispClass of the unit's
   * file. When logentry is null it lists operations that start a conversation or need none; when
   * it holds a conversation id it lists the continue and finish operations instead. Returns ""
   * without writing any forms if that conversation is already finished, and "text/html" otherwise.
   * _jspService ignores the return value, and any RuntimeException thrown here is caught by
   * _jspService's inner catch, which prints it as a localized error.
   */
  public static String writeMethods(String logentry, DispUnit dispUnit, String path, JspWriter out) throws Exception{

      DispFile dispFile = dispUnit.getDispFile();
      DispClass dispClass = dispFile.getPrimaryDispClass();

      WsdlService service = ServiceView.getWsdlService(dispClass);
      // Walks the operations in WSDL order, so forms appear in the same order as the service
      // definition.
      WsdlOp[] operations = service.operations;

      // id is written, escaped, only into the hidden conversation-id fields of the continue and
      // finish forms; the start form uses a fixed value.
      String id = logentry;

      // Worked example: the page calls this with logid, so a plain test view passes null and
      // starting is true, while viewing conversation "abc" passes "abc" and starting is false.
      boolean starting = (id == null);
      // Spacer image URL built the same way as the resource URLs in _jspService: "/svc/Foo.jws"
      // becomes "/svc/Foo.jws?.RESOURCE=blank.gif".
      String blankSrc = path + "?.RESOURCE=blank.gif";


      // Stops early for a stateful file whose selected conversation has ended. A finished
      // conversation gets only a notice row, so no form can post further continue or finish calls
      // into it.
      if( dispUnit.getDispFile().getDispResources().isStateful() && dispUnit.getDispFile().isConversationFinished( logentry ) ) {

        // The id is escaped before it is wrapped in bold tags, so only the tags this code adds are
        // live markup inside the localized message.
        String logidb = "<B>" + escapeHtml(logentry) + "</B>";

        out.println("<tr><td colspan=2 class=methname>"+escapeHtml(logentry)+"</td></tr>" +
          "<tr>" +
          " <td class=convfinished>&nbsp;&nbsp;&nbsp;<a>" + Resources.getString("testview.shared.conversationFinished", logidb) + "</a></td>" +
          "</tr>"+"" );

        // The empty string tells the caller that no forms were written; the caller currently
        // ignores it.
        return "";
      }

      // scan through all the op's looking for ones to test (may be all or just those in req'd conversation)
      for( int opn=0; opn<operations.length; ++opn ) {
        WsdlOp op = operations[opn];
        if (op.callback) {
          // we don't want to test any callback methods
          // here....
          continue;
        }
        
        // Returns null when the class has no method for this operation name; then stateless stays
        // true, action and state stay empty and dispArgs stays null, so the operation still
        // appears under a null id with untyped inputs.
        DispMethod dispMethod = dispClass.getDispMethod(op.name);

        //  this is how we access all the invoke info for a particular method

        boolean stateless = true;

        String action = "";
        String state = "";
        DispArg[] dispArgs = null;

        if( dispMethod != null ) {

          // actions 2 (continue) and 3 (finish) need an existing conversation
          if( dispMethod.getAction()==2 || dispMethod.getAction() == 3 ) {
            stateless = false;
          }

          // Maps the method's conversation action to a localized label and to hidden
          // .CONVERSATIONID and .CONVPHASE fields that are appended after the submit button of the
          // form.
          switch( dispMethod.getAction() ) {
          case 3: // finish

            action = Resources.getString("testview.shared.actionFinishes");
            state = "<INPUT TYPE=hidden NAME=.CONVERSATIONID VALUE=\""+escapeHtml(id)+"\">"
                    +"<INPUT TYPE=HIDDEN NAME=\".CONVPHASE\" VALUE=\".FINISH\">";
            break;

          case 2: // continue
            action = Resources.getString("testview.shared.actionContinues");
            state = "<INPUT TYPE=hidden NAME=.CONVERSATIONID VALUE=\""+escapeHtml(id)+"\">"
                    +"<INPUT TYPE=HIDDEN NAME=\".CONVPHASE\" VALUE=\".CONTINUE\">";
            break;

          case 1: // start
            action = Resources.getString("testview.shared.actionStarts");
            // The start form carries the literal value _ID_ instead of a real id, because no
            // conversation exists yet when the form is drawn.
            state = "<INPUT TYPE=hidden NAME=.CONVERSATIONID VALUE=_ID_>"
                    +"<INPUT TYPE=HIDDEN NAME=\".CONVPHASE\" VALUE=\".START\">";
            break;

          // Action 0 and any other unlisted value leave state empty, so the form posts no
          // conversation fields and the label after the submit button is blank.
          case 0: // none
          default:
            action = "";
            break;
          }

          // Argument metadata used later to label each GET input with its Java type; it stays null
          // when dispMethod is null.
          dispArgs = dispMethod.getArgs();
        }

        // Shows an operation only when its kind matches the page mode. Example: with a null id
        // (starting true), a start method (stateless true) is shown and a continue method
        // (stateless false) is skipped; with id "abc" the reverse holds.
        if( starting == stateless ) {

          WsdlOpPort httpPort = null;
          // Scans every port and keeps the last non-null one whose transport is HTTP GET; if none
          // exists, httpPort stays null and the operation gets a "not supported" row instead of a
          // form.
          for( int xx = 0; xx < op.ports.length; xx++ ) {
            if( op.ports[xx] != null && op.ports[xx].transport == Protocol.HTTP_GET) {
              httpPort = op.ports[xx];
            }
          }

          DispTransform xform = null;
          DispMorph xmorph = null;
          String sampleSource = null;

          DispMessage msg = null;
          DispMessage retMsg = null;

          // Only XmlDispMethod exposes the parameter message, so any other DispMethod subtype
          // leaves msg null and triggers the exception below. That aborts the whole form listing,
          // and the caller prints the localized message.
          if( dispMethod != null ) {
            msg = null;
            if (dispMethod instanceof XmlDispMethod) {
              msg = ((XmlDispMethod)dispMethod).getParamMessage();
              retMsg = ((XmlDispMethod)dispMethod).getReturnMessage();
            }
            if (msg==null) {
              throw new RuntimeException(Resources.getString("testview.shared.errorDispMessageIsNull"));
            }
            xform = msg.getTransform();
            xmorph = msg.getDispMorph();
            // Parsed as (xform != null && xform.hasTransform()) || xmorph != null: a sample XML
            // payload is fetched only when the parameter message has an active transform or a
            // morph. Otherwise sampleSource stays null and the per-parameter GET form is used.
            if( xform != null && xform.hasTransform() || xmorph != null ) {
              sampleSource = msg.getSamplePayload();
            }
          }

          if( httpPort != null ) {

            String input;

            // With a sample payload, the form POSTs a whole XML message from an editable textarea
            // to the file path. Without one, it builds a GET form with one text field per input
            // part aimed at path/opName.
            if( sampleSource != null ) {

              // The textarea is named .SOAPMESSAGE and starts with the sample payload, so the user
              // edits a complete message instead of separate fields.
              input = "<TEXTAREA class=\"xmlbox\" COLS=50 ROWS=10 NAME=\".SOAPMESSAGE\">"+sampleSource+"</TEXTAREA>";

              // The anchor named after the operation lets links such as "#opName" jump straight to
              // this form.
              out.println("<form NAME=\""+op.name+"\" METHOD=\"POST\" ACTION=\""+path+"\">" +
                "<tr><td colspan=2 class=methname>"+
                "<A NAME=\""+op.name+"\"></A>"+
                op.name+
                "</td></tr>"+
                "<tr><td colspan=2 class=methdesc>"+
                "</td></tr>"+
                ""
              );

              // The documentation row is added only when the operation has WSDL documentation
              // text.
              if( op.documentation != null ) {
                out.println("<TR BGCOLOR=\"#efefef\"><TD COLSPAN=3><font size=-1 face=\"courier new\">"+op.documentation+"</font>" +
                  "</TD></TR>" +
                  ""
                );
              }

              out.println("");

              out.println("<tr>"+
                " <td class=namcol><nobr><b>XML Map</b>:&nbsp;</nobr></td>"+
                " <td class=inpcol>"+
                  input +
                "</td>"+
                "</tr>"+
                ""
              );

              // Both hidden fields, .EXPLOREOVERRIDE=.TEST and .EXPLORE=.INVOKE, are posted with
              // every submit; the conversation state fields and the action label come from the
              // switch above.
              out.println("<tr><td><img height=6 width=0 src=\""+blankSrc+"\"></td></tr><tr><td>&nbsp;</td><td class=inpcol>"+
                "<input TYPE=submit class=inpbut VALUE=\""+op.name+"\"> "+action+
                "<input TYPE=HIDDEN NAME="+".EXPLOREOVERRIDE"+" value=\""+".TEST"+"\">"+
                "<input TYPE=hidden NAME="+".EXPLORE"+" VALUE="+".INVOKE"+">"+
                state+
                "<p></td></tr>"+
                "</form>"+
                ""
              );

            }
            else {

              // The input parts of the HTTP GET port define which query parameters the GET form
              // sends, one text field per part, named exactly as the part.
              WsdlOpPart[] nonHeaderParts = httpPort.input.parts;

              // ACTION appends the operation name to the path, for example
              // "/svc/Foo.jws/getQuote", and each field below becomes a query parameter on that
              // URL.
              out.println("<form NAME=\""+op.name+"\" METHOD=\"GET\" ACTION=\""+path+"/"+op.name+"\">" +
                "<tr><td colspan=2 class=methname>"+
                "<A NAME=\""+op.name+"\"></A>"+
                op.name+
                "</td></tr>"+
                "<tr><td colspan=2 class=methdesc>"+
                "<!-- do comments correctly -->" +

                "<!--docString-->"+

                "</td></tr>"+
                ""
              );

              if( op.documentation != null ) {
                out.println("<TR BGCOLOR=\"#efefef\"><TD COLSPAN=3><font size=-1 face=\"courier new\">"+op.documentation+"</font>" +
                  "</TD></TR>" +
                  ""
                );
              }

              out.println("");

              // Each input part becomes one labelled table row, shown as "typeName name:" followed
              // by its text input or inputs.
              for( int j=0; j<nonHeaderParts.length; ++j ) {
                String name = nonHeaderParts[j].name;
                // The localized unknown-type label stays in place when no DispArg has the part's
                // name or when dispArgs is null.
                String typeName = Resources.getString("testview.test.typeUnknown");

                // Defaults for a scalar argument are one input box 50 characters wide; an array
                // argument switches to two boxes of width 25 with the inpboxarray style.
                int iters = 1;
                int size = 50;
                String inputClass = "inpbox";

                 // Matches the part to a method argument by exact name; if several arguments share
                 // that name, the last match sets the label.
                 if( dispArgs != null) {
                   for( int xx=0; xx<dispArgs.length; ++xx ) {
                     DispArg arg = dispArgs[xx];
                     if( name.equals(arg.getName()) ) {
                       Class clazz = arg.getType();
                       boolean isArray = false;
                       // For an array, the element type is used for the label and the array marker
                       // is added afterwards, so both int[] and Integer[] end up labelled
                       // "integer[ ]".
                       if( clazz.isArray() ) {
                         iters = 2;
                         size = 25;
                         inputClass = "inpboxarray";
                         clazz = clazz.getComponentType();
                         isArray = true;
                       }
                       // Class.getName gives "int" for a primitive and "java.lang.Integer" for its
                       // wrapper, so both spellings are checked. Types that are not listed, such
                       // as char or a custom bean, keep their full Java class name.
                       typeName = clazz.getName();
                       if( "java.lang.String".equals(typeName) ) {
                         typeName = "string";
                       } else if( "java.lang.Boolean".equals(typeName) ) {
                         typeName = "boolean";
                       } else if( "double".equals(typeName) || "java.lang.Double".equals(typeName) || "float".equals(typeName) || "java.lang.Float".equals(typeName) ) {
                         typeName = "decimal";
                       } else if( "byte".equals(typeName) || "java.lang.Byte".equals(typeName) || "short".equals(typeName) || "java.lang.Short".equals(typeName) || "int".equals(typeName) || "java.lang.Integer".equals(typeName) || "long".equals(typeName) || "java.lang.Long".equals(typeName)) {
                         typeName = "integer";
                       }
                       if( isArray ) {
                         typeName = typeName + "[ ]";
                       }
                     }
                   }
                 }

                out.println("<tr><td class=namcol><nobr>"+
                            typeName+
                            " <b>"+name+"</b>:&nbsp;</nobr></td><td class=inpcol>");

                // Array arguments get two inputs with the same NAME, so the browser sends both
                // values under one repeated query parameter.
                for( int jj=0; jj<iters; ++jj ) {
                  out.println("<INPUT TYPE=text class="+inputClass+" size="+size+" NAME=\""+
                              name+"\">");
                }

                out.println("</td></tr>");

              }

              // Same submit row as the XML form: the operation name on the button, the action
              // label, the two hidden explore fields and the conversation state.
              out.println("<tr><td><img height=6 width=0 src=\""+blankSrc+"\"></td></tr><tr><td>&nbsp;</td><td class=inpcol>"+
                "<input TYPE=submit class=inpbut VALUE=\""+op.name+"\"> "+action+
                "<input TYPE=HIDDEN NAME="+".EXPLOREOVERRIDE"+" value=\""+".TEST"+"\">"+
                "<input TYPE=hidden NAME="+".EXPLORE"+" VALUE="+".INVOKE"+">"+
                state+
                "<p></td></tr>"+
                "</form>"+
                ""
              );

            }

          }
          else {
            // Reached when the operation has no HTTP GET port; the name is bolded and passed into
            // the localized "not supported" message.
            String opname = "<b>"+op.name+"</b>";
            out.println("<tr><td colspan=2 class=methname><A NAME=\""+op.name+"\"></A>"+op.name+"</td></tr>"+
                        "<tr><td colspan=2 class=methdesc>" +
                        "</td></tr>"+
                        "<tr>"+
                        "<td colspan=2 class=methdesc>"+
                        Resources.getString("testview.test.opNotSupported", opname) +
                        "</nobr></td>" +
                        "</form>"+
                        "</tr>"+
                        ""
            );
          }
        }
      }
      // Reached after every operation has been scanned, whether or not any form was written.
      return "text/html";
  }

	/**
	 * Replaces the five HTML-special characters with entities and copies all other characters
	 * unchanged. String.valueOf turns a null value into the text "null". Example: a<b & 'c'
	 * becomes a&lt;b &amp; &#39;c&#39;.
	 */
	private static String escapeHtml(Object value) {
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer(s.length());
		for (int k = 0; k < s.length(); k++) {
			char c = s.charAt(k);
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
	 * Casts the servlet context to StaleChecker and reports whether /test.jsp is stale compared
	 * with the build stamp recorded here. The container uses this to decide whether to rebuild the
	 * page.
	 */
	public boolean _isStale() {	StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();	File f = null; long lastModWhenBuilt = 0L;
 		if (checker.isResourceStale("/test.jsp",	1127327238078L,"8.1.5.0", "America/Los_Angeles")) return true;
 		return false;	} 
	/**
	 * Static form of _isStale that takes the checker from the caller instead of looking it up
	 * through the servlet config.
	 */
	public static boolean _staticIsStale(StaleChecker checker) {		File f = null;	long lastModWhenBuilt = 0L;
 		if (checker.isResourceStale("/test.jsp",	1127327238078L,"8.1.5.0", "America/Los_Angeles")) return true;
 		return false;	} 
	 /**
	  * Writes a fixed block. While every block was encoded successfully and the response still
	  * uses UTF-8, it passes the pre-encoded bytes to the writer, which must be a ByteWriter for
	  * the cast to succeed. Otherwise it prints the string and lets the writer do the encoding.
	  */
	 private static void writeText(javax.servlet.ServletResponse rsp, JspWriter out, String str, byte[] bytes) throws java.io.IOException { 		if (encodedBytesOk && !hasEncodingChanged(rsp)) { 			((weblogic.servlet.jsp.ByteWriter)out).write(bytes, str); 		} else { 			out.print(str); 		} 	} 
	/**
	 * The comparison with the page's original encoding is case-sensitive, and a null response
	 * encoding also counts as changed. In either case writeText falls back to printing strings.
	 */
	private static boolean hasEncodingChanged(javax.servlet.ServletResponse rsp) { 		if (originalEncoding.equals(rsp.getCharacterEncoding())) { 			return false;
 		} else { 			return true;
 		} 
	} 
	/**
	 * Must be declared above the first toBytes call. Static initializers run in textual order, so
	 * a later declaration would reset a false set by toBytes back to true.
	 */
	private static boolean encodedBytesOk = true; 
	/**
	 * Encoding used both to pre-encode every block and as the reference value in
	 * hasEncodingChanged.
	 */
	private static final String  originalEncoding = "UTF-8";
	/**
	 * Each block string below is fixed markup written between dynamic values in _jspService, in
	 * the order of its number, and each is followed by its UTF-8 byte copy.
	 */
	private static final String block0 = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n\r\n";
	/**
	 * Runs during class initialization for each block. On an unsupported encoding it returns null
	 * and clears encodedBytesOk, so writeText falls back to print and never passes a null array to
	 * the writer.
	 */
	private static byte[] toBytes(String text) { 		try { 			return text.getBytes(originalEncoding); 		} catch (java.io.UnsupportedEncodingException u) { 			encodedBytesOk = false; 			return null; 		} 	} 
	private static final byte[] block0Bytes = toBytes(block0); 
	private static final String	block1	= "\r\n<html>\r\n";
	private static final byte[] block1Bytes = toBytes(block1); 
	private static final String	block2	= "\r\n\r\n";
	private static final byte[] block2Bytes = toBytes(block2); 
	private static final String	block3	= "\r\n\r\n<title>";
	private static final byte[] block3Bytes = toBytes(block3); 
	private static final String	block4	= "</title>\r\n\r\n<link rel=stylesheet href=\"";
	private static final byte[] block4Bytes = toBytes(block4); 
	/**
	 * Starts right after the printed path, which completes the stylesheet URL
	 * path?.RESOURCE=shared.css, and then opens the body and the banner table where the file name
	 * goes.
	 */
	private static final String	block5	= "?.RESOURCE=shared.css\">\r\n\r\n<body>\r\n\r\n<table border=0 cellspacing=0 cellpadding=0 width=\"100%\">\r\n <tr><td>\r\n   <table border=0 cellspacing=0 cellpadding=0 width=\"100%\">\r\n     <tr><td class=\"banner\">";
	private static final byte[] block5Bytes = toBytes(block5); 
	private static final String	block6	= " <nobr>";
	private static final byte[] block6Bytes = toBytes(block6); 
	private static final String	block7	= "</nobr></td>\r\n     <td class=\"bannerright\">";
	private static final byte[] block7Bytes = toBytes(block7); 
	private static final String	block8	= "<br>\r\n     User:&nbsp;";
	private static final byte[] block8Bytes = toBytes(block8); 
	private static final String	block9	= "</td></tr>\r\n   </table>\r\n </td>\r\n <tr><td class=\"grayband\">\r\n  <table border=0 cellspacing=0 cellpadding=0 width=\"100%\"><tr>\r\n   <td valign=bottom class=\"tabstrip\">\r\n    ";
	private static final byte[] block9Bytes = toBytes(block9); 
	private static final String	block10	= "\r\n   </td>\r\n   <td valign=bottom class=servurl width=\"100%\">\r\n    <table border=0 cellspacing=0 cellpadding=0 width=\"100%\">\r\n    <tr>\r\n    <td valign=bottom class=servurl>\r\n    ";
	private static final byte[] block10Bytes = toBytes(block10); 
	/**
	 * Blocks 11 to 14 close and reopen img src attributes; _jspService prints blank_gif between
	 * them to draw the spacer and the rule under the service URL.
	 */
	private static final String	block11	= "\r\n    </td>\r\n     <td><img height=1 width=6 src=\"";
	private static final byte[] block11Bytes = toBytes(block11); 
	private static final String	block12	= "\"></td>\r\n    </tr>\r\n    <tr>\r\n     <td bgcolor=3366cc><img height=1 width=0 src=\"";
	private static final byte[] block12Bytes = toBytes(block12); 
	private static final String	block13	= "\"></td>\r\n     <td bgcolor=3366cc><img height=1 width=0 src=\"";
	private static final byte[] block13Bytes = toBytes(block13); 
	private static final String	block14	= "\"></td>\r\n    </tr>\r\n    </table>\r\n   </td>\r\n  </table>\r\n </td></tr>\r\n <tr><td class=\"mainarea\">\r\n\r\n<table cellspacing=0 cellpadding=0 border=0 width=\"100%\"><tr>\r\n <td class=title valign=top align=left>\r\n";
	private static final byte[] block14Bytes = toBytes(block14); 
	private static final String	block15	= "\r\n   <a href=\"";
	private static final byte[] block15Bytes = toBytes(block15); 
	private static final String	block16	= "\">";
	private static final byte[] block16Bytes = toBytes(block16); 
	private static final String	block17	= "</a><br>\r\n";
	private static final byte[] block17Bytes = toBytes(block17); 
	private static final String	block18	= "\r\n   <a href=\"";
	private static final byte[] block18Bytes = toBytes(block18); 
	private static final String	block19	= "\">";
	private static final byte[] block19Bytes = toBytes(block19); 
	private static final String	block20	= "</a><br>\r\n";
	private static final byte[] block20Bytes = toBytes(block20); 
	private static final String	block21	= "\r\n   <a href=\"";
	private static final byte[] block21Bytes = toBytes(block21); 
	private static final String	block22	= "\">\r\n ";
	private static final byte[] block22Bytes = toBytes(block22); 
	private static final String	block23	= "</a><br>\r\n";
	private static final byte[] block23Bytes = toBytes(block23); 
	private static final String	block24	= "\r\n";
	private static final byte[] block24Bytes = toBytes(block24); 
	private static final String	block25	= "\r\n<a href=\"http://www.vendor.example/support\">";
	private static final byte[] block25Bytes = toBytes(block25); 
	private static final String	block26	= "</a><br>\r\n";
	private static final byte[] block26Bytes = toBytes(block26); 
	private static final String	block27	= "<br>";
	private static final byte[] block27Bytes = toBytes(block27); 
	/**
	 * Opens the message log column and ends inside an href that _jspService fills with the plain
	 * test-view link.
	 */
	private static final String	block28	= "\r\n<br>\r\n </td>\r\n</tr></table>\r\n\r\n<table cellspacing=0 cellpadding=0 border=0 width=\"100%\"><tr>\r\n\r\n<td valign=top width=\"31%\">\r\n<!-- here is the log -->\r\n\r\n<table cellpadding=0 cellspacing=0 border=0 width=\"100%\">\r\n<tr><td class=bluelog width=\"100%\">\r\n <table cellpadding=0 cellspacing=0 border=0 width=\"100%\">\r\n  <tr><td class=bluelog align=left valign=bottom><a class=clink href=\"";
	private static final byte[] block28Bytes = toBytes(block28); 
	private static final String	block29	= "\">\r\n      <nobr>";
	private static final byte[] block29Bytes = toBytes(block29); 
	private static final String	block30	= "</nobr></a></td>\r\n      <td class=bluelog valign=bottom align=right>\r\n       <a class=clink href=\"#reload\" onclick=\"window.location.reload();return false;\">\r\n        <img src=\"";
	private static final byte[] block30Bytes = toBytes(block30); 
	private static final String	block31	= "\" border=\"0\">\r\n        <u>";
	private static final byte[] block31Bytes = toBytes(block31); 
	private static final String	block32	= "</u>\r\n       </a>\r\n      </td></tr>\r\n </table>\r\n <td class=indentlog width=\"0%\"><img src=\"";
	private static final byte[] block32Bytes = toBytes(block32); 
	private static final String	block33	= "\"></td>\r\n</tr>\r\n<tr><td colspan=2><img width=0 height=0 src=\"";
	private static final byte[] block33Bytes = toBytes(block33); 
	private static final String	block34	= "\"></td></tr>\r\n";
	private static final byte[] block34Bytes = toBytes(block34); 
	private static final String	block35	= "\r\n\r\n<tr>\r\n  <td colspan=2>\r\n  <table cellpadding=0 cellspacing=0 border=0 width=\"100%\">\r\n    <tr><td class=indentlog width=\"0%\"><img src=\"";
	private static final byte[] block35Bytes = toBytes(block35); 
	private static final String	block36	= "\"></td>\r\n        <td class=\"";
	private static final byte[] block36Bytes = toBytes(block36); 
	private static final String	block37	= "log\" width=\"100%\">\r\n        ";
	private static final byte[] block37Bytes = toBytes(block37); 
	private static final String	block38	= "\r\n                <nobr><b class=";
	private static final byte[] block38Bytes = toBytes(block38); 
	private static final String	block39	= ">";
	private static final byte[] block39Bytes = toBytes(block39); 
	private static final String	block40	= "</b><img src=\"";
	private static final byte[] block40Bytes = toBytes(block40); 
	private static final String	block41	= "\" border=0>\r\n        ";
	private static final byte[] block41Bytes = toBytes(block41); 
	private static final String	block42	= "\r\n                <nobr><img src=\"";
	private static final byte[] block42Bytes = toBytes(block42); 
	private static final String	block43	= "\" border=0><b class=";
	private static final byte[] block43Bytes = toBytes(block43); 
	private static final String	block44	= ">";
	private static final byte[] block44Bytes = toBytes(block44); 
	private static final String	block45	= "</b>\r\n        ";
	private static final byte[] block45Bytes = toBytes(block45); 
	private static final String	block46	= "\r\n        </td>\r\n    </tr>\r\n  </table>\r\n  </td>\r\n</tr>\r\n<tr><td colspan=2><img width=0 height=0 src=\"";
	private static final byte[] block46Bytes = toBytes(block46); 
	private static final String	block47	= "\"></td></tr>\r\n\r\n";
	private static final byte[] block47Bytes = toBytes(block47); 
	private static final String	block48	= "\r\n\r\n<tr><td>\r\n  <table cellpadding=0 cellspacing=0 border=0 width=\"100%\">\r\n    <tr><td class=indentlog width=\"0%\"><img width=7 height=1 src=\"";
	private static final byte[] block48Bytes = toBytes(block48); 
	private static final String	block49	= "\"></td>\r\n        <td class=\"";
	private static final byte[] block49Bytes = toBytes(block49); 
	private static final String	block50	= "log\" width=\"100%\">\r\n        ";
	private static final byte[] block50Bytes = toBytes(block50); 
	private static final String	block51	= "\r\n            <a href=\"";
	private static final byte[] block51Bytes = toBytes(block51); 
	/**
	 * Query prefix for a main-conversation log item: _jspService prints the item index right after
	 * it, giving links such as path?.EXPLORE=.TEST&.LOGENTRY=2.
	 */
	private static final String	block52	= "?.EXPLORE=.TEST&.LOGENTRY=";
	private static final byte[] block52Bytes = toBytes(block52); 
	private static final String	block53	= "\" class=mlink><nobr>";
	private static final byte[] block53Bytes = toBytes(block53); 
	private static final String	block54	= "<img src=\"";
	private static final byte[] block54Bytes = toBytes(block54); 
	private static final String	block55	= "\" border=0>\r\n        ";
	private static final byte[] block55Bytes = toBytes(block55); 
	private static final String	block56	= "\r\n            <a href=\"";
	private static final byte[] block56Bytes = toBytes(block56); 
	private static final String	block57	= "?.EXPLORE=.TEST&.LOGENTRY=";
	private static final byte[] block57Bytes = toBytes(block57); 
	private static final String	block58	= "\" class=mlink><nobr><img src=\"";
	private static final byte[] block58Bytes = toBytes(block58); 
	private static final String	block59	= "\" border=0>";
	private static final byte[] block59Bytes = toBytes(block59); 
	private static final String	block60	= "\r\n        ";
	private static final byte[] block60Bytes = toBytes(block60); 
	private static final String	block61	= "\r\n        </td>\r\n    </tr>\r\n  </table>\r\n</td></tr>\r\n<tr><td colspan=2><img width=0 height=0 src=\"";
	private static final byte[] block61Bytes = toBytes(block61); 
	private static final String	block62	= "\"></td></tr>\r\n\r\n";
	private static final byte[] block62Bytes = toBytes(block62); 
	private static final String	block63	= "\r\n<tr><td colspan=2>\r\n  <table cellpadding=0 cellspacing=0 border=0 width=\"100%\">\r\n    <tr><td class=indentlog width=0%><img src=\"";
	private static final byte[] block63Bytes = toBytes(block63); 
	private static final String	block64	= "\"></td>\r\n        <td class=bluelog width=\"100%\">\r\n          <nobr><b class=csel>";
	private static final byte[] block64Bytes = toBytes(block64); 
	private static final String	block65	= "</b></td></tr>\r\n  </table>\r\n            ";
	private static final byte[] block65Bytes = toBytes(block65); 
	private static final String	block66	= "\r\n<tr><td class=bluelog>\r\n  <table cellpadding=0 cellspacing=0 border=0 width=\"100%\">\r\n    <tr><td class=bluelog width=0%><img src=\"";
	private static final byte[] block66Bytes = toBytes(block66); 
	private static final String	block67	= "\"></td>\r\n        <td class=bluelog width=\"100%\">\r\n";
	private static final byte[] block67Bytes = toBytes(block67); 
	private static final String	block68	= "\r\n        <a href=\"";
	private static final byte[] block68Bytes = toBytes(block68); 
	private static final String	block69	= "\" class=clink>";
	private static final byte[] block69Bytes = toBytes(block69); 
	private static final String	block70	= "</a>\r\n";
	private static final byte[] block70Bytes = toBytes(block70); 
	private static final String	block71	= "\r\n        <a class=clink>";
	private static final byte[] block71Bytes = toBytes(block71); 
	private static final String	block72	= "</a>\r\n";
	private static final byte[] block72Bytes = toBytes(block72); 
	private static final String	block73	= "\r\n        </td></tr>\r\n  </table>\r\n<tr><td colspan=2><img width=0 height=0 src=\"";
	private static final byte[] block73Bytes = toBytes(block73); 
	private static final String	block74	= "\"></td></tr>\r\n        ";
	private static final byte[] block74Bytes = toBytes(block74); 
	private static final String	block75	= "\r\n<tr><td colspan=2>\r\n  <table cellpadding=0 cellspacing=0 border=0 width=\"100%\">\r\n    <tr><td class=indentlog width=\"0%\"><img src=\"";
	private static final byte[] block75Bytes = toBytes(block75); 
	private static final String	block76	= "\"></td>\r\n        <td class=\"";
	private static final byte[] block76Bytes = toBytes(block76); 
	private static final String	block77	= "log\" width=\"100%\">\r\n        ";
	private static final byte[] block77Bytes = toBytes(block77); 
	private static final String	block78	= "\r\n            <nobr><b class=";
	private static final byte[] block78Bytes = toBytes(block78); 
	private static final String	block79	= ">";
	private static final byte[] block79Bytes = toBytes(block79); 
	private static final String	block80	= "</b><img src=\"";
	private static final byte[] block80Bytes = toBytes(block80); 
	private static final String	block81	= "\" border=0>\r\n        ";
	private static final byte[] block81Bytes = toBytes(block81); 
	private static final String	block82	= "\r\n            <nobr><img src=\"";
	private static final byte[] block82Bytes = toBytes(block82); 
	private static final String	block83	= "\" border=0><b class=";
	private static final byte[] block83Bytes = toBytes(block83); 
	private static final String	block84	= ">";
	private static final byte[] block84Bytes = toBytes(block84); 
	private static final String	block85	= "</b>\r\n        ";
	private static final byte[] block85Bytes = toBytes(block85); 
	private static final String	block86	= "\r\n        </td>\r\n    </tr>\r\n  </table>\r\n </td>\r\n</tr>\r\n<tr><td colspan=2><img width=0 height=0 src=\"";
	private static final byte[] block86Bytes = toBytes(block86); 
	private static final String	block87	= "\"></td></tr>\r\n";
	private static final byte[] block87Bytes = toBytes(block87); 
	private static final String	block88	= "\r\n<tr><td class=leftlog>\r\n  <table cellpadding=0 cellspacing=0 border=0 width=\"100%\">\r\n    <tr><td class=leftlog width=\"0%\"><img width=7 height=1 src=\"";
	private static final byte[] block88Bytes = toBytes(block88); 
	private static final String	block89	= "\"></td>\r\n        <td class=\"";
	private static final byte[] block89Bytes = toBytes(block89); 
	private static final String	block90	= "log\" width=\"100%\">\r\n        ";
	private static final byte[] block90Bytes = toBytes(block90); 
	private static final String	block91	= "\r\n            <a href=\"";
	private static final byte[] block91Bytes = toBytes(block91); 
	private static final String	block92	= "\" class=mlink><nobr>";
	private static final byte[] block92Bytes = toBytes(block92); 
	private static final String	block93	= "</nobr>";
	private static final byte[] block93Bytes = toBytes(block93); 
	private static final String	block94	= "<img src=\"";
	private static final byte[] block94Bytes = toBytes(block94); 
	private static final String	block95	= "\" border=0></a>\r\n        ";
	private static final byte[] block95Bytes = toBytes(block95); 
	private static final String	block96	= "\r\n            <a href=\"";
	private static final byte[] block96Bytes = toBytes(block96); 
	private static final String	block97	= "\" class=mlink><nobr><img src=\"";
	private static final byte[] block97Bytes = toBytes(block97); 
	private static final String	block98	= "\" border=0>";
	private static final byte[] block98Bytes = toBytes(block98); 
	private static final String	block99	= "</nobr>";
	private static final byte[] block99Bytes = toBytes(block99); 
	private static final String	block100	= "</a>\r\n        ";
	private static final byte[] block100Bytes = toBytes(block100); 
	private static final String	block101	= "\r\n        </td>\r\n    </tr>\r\n  </table>\r\n</td></tr>\r\n<tr><td colspan=2><img width=0 height=0 src=\"";
	private static final byte[] block101Bytes = toBytes(block101); 
	private static final String	block102	= "\"></td></tr>\r\n\r\n";
	private static final byte[] block102Bytes = toBytes(block102); 
	private static final String	block103	= "\r\n<tr><td colspan=2><img width=0 height=0 src=\"";
	private static final byte[] block103Bytes = toBytes(block103); 
	private static final String	block104	= "\"></td></tr>\r\n";
	private static final byte[] block104Bytes = toBytes(block104); 
	private static final String	block105	= "\r\n<tr><td align=center class=centerlog>";
	private static final byte[] block105Bytes = toBytes(block105); 
	private static final String	block106	= "</td></tr>\r\n";
	private static final byte[] block106Bytes = toBytes(block106); 
	private static final String	block107	= "\r\n<tr><td class=bluelog><center>\r\n <a  class=clink><nobr>";
	private static final byte[] block107Bytes = toBytes(block107); 
	private static final String	block108	= "</nobr></a></center></td></tr>\r\n";
	private static final byte[] block108Bytes = toBytes(block108); 
	/**
	 * Starts the clear-log row; _jspService prints the .CLEARLOG=true link into the href this
	 * block opens.
	 */
	private static final String	block109	= "\r\n<!--\r\n  TODO : Implement clearing the log\r\n  -->\r\n<tr><td class=bluelog><center>\r\n <a href=\"";
	private static final byte[] block109Bytes = toBytes(block109); 
	private static final String	block110	= "\" class=clink>\r\n   <img src=\"";
	private static final byte[] block110Bytes = toBytes(block110); 
	private static final String	block111	= "\" border=\"0\">\r\n   <nobr><u>";
	private static final byte[] block111Bytes = toBytes(block111); 
	private static final String	block112	= "</u></nobr>\r\n </a></center></td></tr>\r\n";
	private static final byte[] block112Bytes = toBytes(block112); 
	private static final String	block113	= "\r\n</table>\r\n\r\n\r\n</td>\r\n\r\n<!-- vertical bar -->\r\n\r\n";
	private static final byte[] block113Bytes = toBytes(block113); 
	private static final String	block114	= "\r\n<td class=bluelog><img src=\"";
	private static final byte[] block114Bytes = toBytes(block114); 
	private static final String	block115	= "\"></td>\r\n";
	private static final byte[] block115Bytes = toBytes(block115); 
	private static final String	block116	= "\r\n<td class=leftlog><img src=\"";
	private static final byte[] block116Bytes = toBytes(block116); 
	private static final String	block117	= "\"></td>\r\n";
	private static final byte[] block117Bytes = toBytes(block117); 
	/**
	 * Opens the right-hand pane into which either writeMethods or the selected log entries are
	 * written.
	 */
	private static final String	block118	= "\r\n\r\n<td valign=top width=\"69%\">\r\n\r\n<!-- here is the grid of forms -->\r\n<table cellspacing=0 cellpadding=0 border=0 width=\"100%\">\r\n\r\n";
	private static final byte[] block118Bytes = toBytes(block118); 
	private static final String	block119	= "\r\n<tr><td class=grayreq>";
	private static final byte[] block119Bytes = toBytes(block119); 
	private static final String	block120	= "</td>\r\n<tr><td class=whitereq>\r\n";
	private static final byte[] block120Bytes = toBytes(block120); 
	private static final String	block121	= "\r\n\r\n";
	private static final byte[] block121Bytes = toBytes(block121); 
	private static final String	block122	= "<br>\r\n\r\n<table cellpadding=0 cellspacing=0 border=0>\r\n <tr>\r\n  <td class=whitereq>";
	private static final byte[] block122Bytes = toBytes(block122); 
	/**
	 * Closes one log entry's payload cell; it is written once per entry inside the entry loop.
	 */
	private static final String	block123	= "</td><!--<td class=whitereq>= 0.45</td>-->\r\n </tr>\r\n</table>\r\n\r\n</td></tr>\r\n";
	private static final byte[] block123Bytes = toBytes(block123); 
	private static final String	block124	= "\r\n<tr><td class=bluelog>&nbsp;</td></tr>\r\n<tr><td class=whitereq>\r\n<br>\r\n<table cellpadding=0 cellspacing=0 border=0>\r\n <tr>\r\n";
	private static final byte[] block124Bytes = toBytes(block124); 
	private static final String	block125	= "\r\n </tr>\r\n</table>\r\n<br>\r\n</td></tr>\r\n";
	private static final byte[] block125Bytes = toBytes(block125); 
	private static final String	block126	= "\r\n\r\n</table>\r\n\r\n</td>\r\n</tr>\r\n</table>\r\n</td>\r\n</tr>\r\n</table>\r\n";
	private static final byte[] block126Bytes = toBytes(block126); 
	private static final String	block127	= "\r\n</body>\r\n</html>\r\n";
	private static final byte[] block127Bytes = toBytes(block127); 

	/**
	 * Reads the unit, path and selection attributes and writes the page top to bottom: banner,
	 * navigation links, message log, then the right-hand pane. An Exception after the tab strip
	 * starts is printed as a localized error inside the page. Any other failure leaves this method
	 * through the outer Throwable catch to the page context's exception handler.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException{
		// Gets a page context that joins the session, uses an 8192-byte buffer with autoflush, and
		// has no error page.
		ServletConfig config = getServletConfig(); config.getServletContext();Tag _activeTag = null;	 Object page = this;	PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);String charEncoding = "UTF-8";
		response.setHeader("Content-Type", "text/html; charset="+charEncoding);
JspWriter out = pageContext.getOut(); 
	// Kept so the outer catch can pop any nested body writers back to this one before handing the
	// failure to pageContext.
	javax.servlet.jsp.JspWriter originalOut = out;
		// Creates the HTTP session if none exists yet, because the page context above was
		// requested with session support.
		request.getSession(true);
		try {
			response.setContentType("text/html; charset=UTF-8");			
			writeText(response, out, block0, block0Bytes);
			writeText(response, out, block1, block1Bytes);
			writeText(response, out, block2, block2Bytes);
        // These attributes must be set on the request before this page runs. A null path throws at
        // substring below, before the inner try, so it goes to the outer Throwable handler.
        DispUnit dispUnit = (DispUnit)request.getAttribute( "dispunit" );
        String path = (String) request.getAttribute("path");
        // Takes the text after the last slash: "/svc/Foo.jws" gives "Foo.jws". A path without a
        // slash gives lastIndexOf -1, so substring(0) keeps the whole string.
        String fileName = path.substring( path.lastIndexOf("/")+1 );

        String logentry = (String)request.getAttribute( "logentry" );

        // logid selects a started conversation; when it is null, logentry refers to an item of the
        // main conversation, which is keyed by "".
        String logid = (String)request.getAttribute( "logid" );
        // Stays -1 unless a log item is drawn as selected; it later picks the style of the
        // vertical bar between the two columns.
        int msgSelected = -1;

        // Example: path "/svc/Foo.jws" gives "/svc/Foo.jws?.EXPLORE=.TEST", the link back to the
        // plain test view with nothing selected.
        String linkToTestView = path + "?" + ".EXPLORE" + "=" + ".TEST";

		// Every image and stylesheet is served through the file's own path with a .RESOURCE query
		// parameter, not from a separate static location.
		String selsp_gif   = path + "?.RESOURCE="+"selsp.gif";
		String sel_gif     = path + "?.RESOURCE="+"sel.gif";
		String lra_gif     = path + "?.RESOURCE="+"lra.gif";
		String lla_gif     = path + "?.RESOURCE="+"lla.gif";
		String llx_gif     = path + "?.RESOURCE="+"llx.gif";
		String lrx_gif     = path + "?.RESOURCE="+"lrx.gif";
		String ontab_gif   = path + "?.RESOURCE="+"ontab.gif";
		String offtab_gif  = path + "?.RESOURCE="+"tab.gif";
		String blank_gif   = path + "?.RESOURCE="+"blank.gif";
		String refresh_inpage_gif = path + "?.RESOURCE="+"refresh_inpage.gif";
		String clear_log_gif = path + "?.RESOURCE="+"clear_log.gif";

        // determine if the log entry has error or not
        boolean logEntryHasErrors = false;
        // Any exception in this block, such as a null or non-numeric logentry or a missing
        // LogInfo, is swallowed and leaves logEntryHasErrors false.
        int iLogEntry = -1;
        try
        {
            // Example: logentry "3" looks up item 3 of the main conversation "" first, and only if
            // that returns null, item 3 of the logid conversation.
            iLogEntry = Integer.parseInt(logentry);
            // first try to get the LogInfo object for the selected conversation
            LogInfo tempInfo = dispUnit.getDispFile().getConversationItem("", iLogEntry);
            if (tempInfo == null)
            {
                // no luck, try to get the LogInfo object for a started conversation
                tempInfo = dispUnit.getDispFile().getConversationItem(logid, iLogEntry);
            }
            // got the object, does it have error or not?
            if (tempInfo.hasErrors())
                logEntryHasErrors = true;
        }
        catch(Exception ex)
        {
        }

        // determine if there are warnings
        boolean bHasWarnings = false;
        // Warnings means an error list exists with no hard errors but at least one entry; the flag
        // only changes how the tab strip is drawn.
        if ((dispUnit.getErrors() != null)
            && (dispUnit.getErrors().hasErrors() == false)
            && (dispUnit.getErrors().numEntries() > 0))
        {
            // there are warnings
            bHasWarnings = true;
        }

        // figure out the file type : file / web service / process
        String fileType = Resources.getString("testview.shared.fileTypeFile");
        // The suffix check is case-insensitive because of toUpperCase: "Foo.jws" gives the
        // web-service type, "Bar.JPD" the process type, and anything else keeps the generic file
        // type.
        if( fileName.toUpperCase().endsWith(".JWS" ) ) {
          fileType = Resources.getString("testview.shared.fileTypeWebService");
        } else if( fileName.toUpperCase().endsWith(".JPD" ) ) {
          fileType = Resources.getString("testview.shared.fileTypeProcess");
        }

        // Exceptions from here to the end of the page body are reported inside the page through
        // the catch below. Only the final closing block is still written after that.
        try {

          String tabStrip;

          DispFile dispFile = dispUnit.getDispFile();

           // The tab strip is built from the file's test-view page ids and names, marks the .TEST
           // tab as current, and uses the ontab and offtab images and styles.
           tabStrip = ServiceView.getTabStrip( dispFile.getTestViewPageIDs(),
                                               dispFile.getTestViewPageNames(),
                                               bHasWarnings,
                                               path, ".TEST",
                                               blank_gif,
                                               "tablink",
                                               "ontab", ontab_gif, "offtab", offtab_gif);


  			writeText(response, out, block3, block3Bytes);
  			// The title combines the fixed product label with the file name and its type.
  			out.print( Resources.getString("testview.shared.title", "Service Studio", fileName, fileType) );
  			writeText(response, out, block4, block4Bytes);
  			out.print( path );
  			writeText(response, out, block5, block5Bytes);
  			out.print( fileName );
  			writeText(response, out, block6, block6Bytes);
  			out.print( fileType );
  			writeText(response, out, block7, block7Bytes);
  			out.print( Resources.getString("testview.shared.createdBy", "Service Studio") );
  			writeText(response, out, block8, block8Bytes);
// Shows the authenticated user's name; an absent principal or an empty name prints the
// entity-encoded text <anonymous>.
if (request.getUserPrincipal() != null
                        && !request.getUserPrincipal().getName().equals("")) {
                    out.write(request.getUserPrincipal().getName());
                } else {
                    out.write("&lt;anonymous&gt;");
                } 
  			writeText(response, out, block9, block9Bytes);
  			out.print( tabStrip );
  			writeText(response, out, block10, block10Bytes);
  			// The service URL shown in the banner is formatted by ServiceView.sliceNdiceURL from
  			// the file path.
  			out.print( ServiceView.sliceNdiceURL(path) );
  			writeText(response, out, block11, block11Bytes);
  			out.print( blank_gif );
  			writeText(response, out, block12, block12Bytes);
  			out.print( blank_gif );
  			writeText(response, out, block13, block13Bytes);
  			out.print( blank_gif );
  			writeText(response, out, block14, block14Bytes);

          // Stateful files label the test-view link as starting operations; stateless files label
          // it as testing operations. Both point to the same linkToTestView URL.
          if( dispUnit.getDispFile().getDispResources().isStateful() ) {

            // statefulpages

  			writeText(response, out, block15, block15Bytes);
  			out.print( linkToTestView );
  			writeText(response, out, block16, block16Bytes);
  			out.print( Resources.getString("testview.shared.startOperationsAnchor") );
  			writeText(response, out, block17, block17Bytes);

          }
          else {

            // stateless

  			writeText(response, out, block18, block18Bytes);
  			out.print( linkToTestView );
  			writeText(response, out, block19, block19Bytes);
  			out.print( Resources.getString("testview.shared.testOperationsAnchor") );
  			writeText(response, out, block20, block20Bytes);
        }

          // The continue link appears only when a conversation is selected, the file is stateful,
          // and that conversation has not finished. The id is URL-encoded as UTF-8 so special
          // characters survive in the query string.
          if( logid != null && dispUnit.getDispFile().getDispResources().isStateful() && !dispUnit.getDispFile().isConversationFinished( logid ) ) {
  			writeText(response, out, block21, block21Bytes);
  			out.print( linkToTestView + "&.LOGID=" + URLEncoder.encode(logid,"UTF-8") );
  			writeText(response, out, block22, block22Bytes);
  			out.print( Resources.getString("testview.shared.continueConversationAnchor") );
  			writeText(response, out, block23, block23Bytes);
  		}


  			writeText(response, out, block24, block24Bytes);
// A log entry with errors adds a support link in the title area; otherwise a line break takes its
// place.
if (logEntryHasErrors==true) {
  			writeText(response, out, block25, block25Bytes);
  			out.print( Resources.getString("testview.shared.getSupport") );
  			writeText(response, out, block26, block26Bytes);
} else { 
  			writeText(response, out, block27, block27Bytes);
} 
  			writeText(response, out, block28, block28Bytes);
  			out.print( path  + "?.EXPLORE=.TEST" );
  			writeText(response, out, block29, block29Bytes);
  			out.print( Resources.getString("testview.shared.messageLog") );
  			writeText(response, out, block30, block30Bytes);
  			out.print( refresh_inpage_gif );
  			writeText(response, out, block31, block31Bytes);
  			out.print( Resources.getString("testview.shared.refresh") );
  			writeText(response, out, block32, block32Bytes);
  			out.print( selsp_gif );
  			writeText(response, out, block33, block33Bytes);
  			out.print( blank_gif );
  			writeText(response, out, block34, block34Bytes);


          // Becomes false once any main-conversation item or any conversation key exists; it
          // chooses between the "log is empty" row and the clear-log link.
          boolean bLogIsEmpty = true;
          int i, items;
          String selStyle, logTitle, align, img, styleOpen, styleClose;
          LogInfo logInfo;
          boolean err;

          // draw the main conversation
          items = dispUnit.getDispFile().getConversationItemCount("");
          // Draws the items of the main conversation, keyed by "", before any named conversation.
          for( i=0; i<items; ++i )
          {
            bLogIsEmpty = false;
            logInfo = dispUnit.getDispFile().getConversationItem("", i);
            err = logInfo.hasErrors();
            // esel styles an item with errors and msel one without; the style is applied to the
            // title only when the item is drawn as selected.
            selStyle = err ? "esel" : "msel";
            logTitle = logInfo.getLogName();
            // Alignment of the item in the log column, decided by ServiceView for this file and
            // item; it also becomes a prefix of the cell's CSS class, as in "rightlog".
            align = ServiceView.getLogInfoAlignment(dispFile, logInfo);
            // Picks one of four arrow icons. Example: an item with errors whose arrow direction is
            // 'l' gets llx.gif; the same item without errors gets lla.gif, and items pointing the
            // other way get lrx.gif or lra.gif.
            img = err ? lrx_gif : lra_gif;
            if( logInfo.getArrowDir()=='l' ) {
              img = err ? llx_gif : lla_gif;
            }

            // Highlights an item of the main conversation only when no conversation is selected.
            // Example: logentry "2" with a null logid marks item 2 as selected; the same logentry
            // with a logid set does not.
            if( logentry != null && logentry.equals(""+i) && logid==null ) {
              msgSelected = i;

  			writeText(response, out, block35, block35Bytes);
  			out.print( sel_gif );
  			writeText(response, out, block36, block36Bytes);
  			out.print( align );
  			writeText(response, out, block37, block37Bytes);

                	// Right-aligned items put the arrow after the title and left-aligned items put
                	// it before, so the arrow points in the item's direction within the column.
                	if( "right".equals(align) ) {

  			writeText(response, out, block38, block38Bytes);
  			out.print( selStyle );
  			writeText(response, out, block39, block39Bytes);
  			out.print( logTitle );
  			writeText(response, out, block40, block40Bytes);
  			out.print( img );
  			writeText(response, out, block41, block41Bytes);

                	} else {

  			writeText(response, out, block42, block42Bytes);
  			out.print( img );
  			writeText(response, out, block43, block43Bytes);
  			out.print( selStyle );
  			writeText(response, out, block44, block44Bytes);
  			out.print( logTitle );
  			writeText(response, out, block45, block45Bytes);

                	}

  			writeText(response, out, block46, block46Bytes);
  			out.print( blank_gif );
  			writeText(response, out, block47, block47Bytes);

            }
            else {

  			// An unselected item is drawn as a link that selects it by index with no .LOGID
  			// parameter, so the target view reads it from the main conversation.
  			writeText(response, out, block48, block48Bytes);
  			out.print( blank_gif );
  			writeText(response, out, block49, block49Bytes);
  			out.print( align );
  			writeText(response, out, block50, block50Bytes);
                	if( "right".equals(align) ) {

  			writeText(response, out, block51, block51Bytes);
  			out.print( path );
  			writeText(response, out, block52, block52Bytes);
  			out.print( i );
  			writeText(response, out, block53, block53Bytes);
  			out.print( logTitle );
  			writeText(response, out, block54, block54Bytes);
  			out.print( img );
  			writeText(response, out, block55, block55Bytes);

                	} else {

  			writeText(response, out, block56, block56Bytes);
  			out.print( path );
  			writeText(response, out, block57, block57Bytes);
  			out.print( i );
  			writeText(response, out, block58, block58Bytes);
  			out.print( img );
  			writeText(response, out, block59, block59Bytes);
  			out.print( logTitle );
  			writeText(response, out, block60, block60Bytes);

                	}

  			writeText(response, out, block61, block61Bytes);
  			out.print( blank_gif );
  			writeText(response, out, block62, block62Bytes);

            }
          }

          // Walks conversation keys in chronological order; the "" key of the main conversation is
          // skipped because its items were drawn above.
          java.util.Iterator iterator = dispUnit.getDispFile().getChronologicalConversationKeyIterator();
          Object key;
          boolean bInThisConv;
          while( iterator.hasNext() )
          {
            bLogIsEmpty = false;
            key = iterator.next();
            bInThisConv = false;

            // for each conversation
            if( !key.equals("") )
            {
              // Marks this conversation as the selected one so that its items, further down, can
              // be highlighted by logentry.
              if (key.equals(logid))
                bInThisConv = true;

              // The conversation header is highlighted only when this conversation is selected and
              // no single item within it is selected.
              if( key.equals(logid) && logentry==null ) {

  			writeText(response, out, block63, block63Bytes);
  			out.print( sel_gif );
  			writeText(response, out, block64, block64Bytes);
  			// Conversation keys are escaped wherever they appear as text, because they are printed
  			// between markup blocks.
  			out.print( escapeHtml(key) );
  			writeText(response, out, block65, block65Bytes);

              }
              else {

  			writeText(response, out, block66, block66Bytes);
  			out.print( blank_gif );
  			writeText(response, out, block67, block67Bytes);
// Stateful files make the conversation header a link that selects it through .LOGID; stateless
// files show the key as a plain anchor without an href.
if( dispUnit.getDispFile().getDispResources().isStateful() ) { 
  			writeText(response, out, block68, block68Bytes);
  			out.print( path + "?.EXPLORE=.TEST&.LOGID="+URLEncoder.encode(key.toString(),"UTF-8") );
  			writeText(response, out, block69, block69Bytes);
  			out.print( escapeHtml(key) );
  			writeText(response, out, block70, block70Bytes);
} else { 
  			writeText(response, out, block71, block71Bytes);
  			out.print( escapeHtml(key) );
  			writeText(response, out, block72, block72Bytes);
} 
  			writeText(response, out, block73, block73Bytes);
  			out.print( blank_gif );
  			writeText(response, out, block74, block74Bytes);

              }

            }

            // for each conversation
            if( !key.equals("") )
            {
              // Reuses the i and items counters from the main-conversation loop; both are reset
              // here for each conversation.
              items = dispUnit.getDispFile().getConversationItemCount(key);
              for( i=0; i<items; ++i )
              {
                logInfo = dispUnit.getDispFile().getConversationItem(key, i);
                err = logInfo.hasErrors();
                selStyle = err ? "esel" : "msel";
                logTitle = logInfo.getLogName();
                align = ServiceView.getLogInfoAlignment(dispFile, logInfo);
                img = err ? lrx_gif : lra_gif;
                if( logInfo.getArrowDir()=='l' ) {
                  img = err ? llx_gif : lla_gif;
                }
                // The index match alone is not enough: the item must also belong to the
                // conversation named by logid, so item 2 in an unselected conversation is not
                // highlighted.
                if( bInThisConv && logentry != null && logentry.equals(""+i) ) {
                  msgSelected = i;

  			writeText(response, out, block75, block75Bytes);
  			out.print( sel_gif );
  			writeText(response, out, block76, block76Bytes);
  			out.print( align );
  			writeText(response, out, block77, block77Bytes);

                      if( "right".equals(align) ) {

  			writeText(response, out, block78, block78Bytes);
  			out.print( selStyle );
  			writeText(response, out, block79, block79Bytes);
  			out.print( logTitle );
  			writeText(response, out, block80, block80Bytes);
  			out.print( img );
  			writeText(response, out, block81, block81Bytes);

                      } else {

  			writeText(response, out, block82, block82Bytes);
  			out.print( img );
  			writeText(response, out, block83, block83Bytes);
  			out.print( selStyle );
  			writeText(response, out, block84, block84Bytes);
  			out.print( logTitle );
  			writeText(response, out, block85, block85Bytes);

                      }

  			writeText(response, out, block86, block86Bytes);
  			out.print( blank_gif );
  			writeText(response, out, block87, block87Bytes);

                }
                else {

                  // Unselected items with errors get their title wrapped in a bold esel element,
                  // so failed calls stand out without being selected.
                  styleOpen = "";
                  styleClose = "";
                  if (err==true) {
                    styleOpen = "<b class=\"esel\">";
                    styleClose = "</b>";
                  }

  			writeText(response, out, block88, block88Bytes);
  			out.print( blank_gif );
  			writeText(response, out, block89, block89Bytes);
  			out.print( align );
  			writeText(response, out, block90, block90Bytes);
                      if( "right".equals(align) ) {

  			writeText(response, out, block91, block91Bytes);
  			// The item link carries both the index and the URL-encoded conversation key, so the
  			// target view can find the item inside that conversation.
  			out.print( path + "?.EXPLORE=.TEST&.LOGENTRY="+i+"&.LOGID="+URLEncoder.encode(key.toString(),"UTF-8") );
  			writeText(response, out, block92, block92Bytes);
  			out.print( styleOpen );
  			out.print( logTitle );
  			writeText(response, out, block93, block93Bytes);
  			out.print( styleClose );
  			writeText(response, out, block94, block94Bytes);
  			out.print( img );
  			writeText(response, out, block95, block95Bytes);

                      } else {

  			writeText(response, out, block96, block96Bytes);
  			out.print( path + "?.EXPLORE=.TEST&.LOGENTRY="+i+"&.LOGID="+URLEncoder.encode(key.toString(),"UTF-8") );
  			writeText(response, out, block97, block97Bytes);
  			out.print( img );
  			writeText(response, out, block98, block98Bytes);
  			out.print( styleOpen );
  			out.print( logTitle );
  			writeText(response, out, block99, block99Bytes);
  			out.print( styleClose );
  			writeText(response, out, block100, block100Bytes);

                      }

  			writeText(response, out, block101, block101Bytes);
  			out.print( blank_gif );
  			writeText(response, out, block102, block102Bytes);

                }
              }

              // A finished conversation gets a spacer row and a localized notice with its escaped
              // key in bold, drawn after its items.
              if (dispUnit.getDispFile().isConversationFinished(key))
              {

  			writeText(response, out, block103, block103Bytes);
  			out.print( blank_gif );
  			writeText(response, out, block104, block104Bytes);

                String boldKey = "<b>"+escapeHtml(key)+"</b>";

  			writeText(response, out, block105, block105Bytes);
  			out.print( Resources.getString("testview.shared.conversationIsFinished", boldKey) );
  			writeText(response, out, block106, block106Bytes);

              }
            }
          }

          // An empty log shows a localized notice; a log with anything in it shows the clear-log
          // link instead.
          if( bLogIsEmpty ) {

  			writeText(response, out, block107, block107Bytes);
  			out.print( Resources.getString("testview.shared.logIsEmpty") );
  			writeText(response, out, block108, block108Bytes);

        }
        else {

  			writeText(response, out, block109, block109Bytes);
  			// Link that sends .CLEARLOG=true back to the same test view.
  			out.print( path + "?.EXPLORE=.TEST&.CLEARLOG=true" );
  			writeText(response, out, block110, block110Bytes);
  			out.print( clear_log_gif );
  			writeText(response, out, block111, block111Bytes);
  			out.print( Resources.getString("testview.shared.clearLog") );
  			writeText(response, out, block112, block112Bytes);
  		}


  			writeText(response, out, block113, block113Bytes);
// With no item selected the bar between the columns uses the bluelog style; with one selected it
// switches to leftlog.
if (msgSelected < 0) { 
  			writeText(response, out, block114, block114Bytes);
  			out.print( selsp_gif );
  			writeText(response, out, block115, block115Bytes);
} else { 
  			writeText(response, out, block116, block116Bytes);
  			out.print( selsp_gif );
  			writeText(response, out, block117, block117Bytes);
} 
  			writeText(response, out, block118, block118Bytes);
// With no log entry selected, the right pane lists the operation forms for the current mode;
// otherwise it shows the logged entries of the selected item.
if (logentry == null) {
          // The selected conversation id is passed as writeMethods' logentry argument, so a
          // non-null logid lists continue and finish operations. The returned content type is not
          // used.
          writeMethods(logid, dispUnit, path, out);
        }
        else {
          // An absent logid selects the main conversation through the "" key, matching how the log
          // column above links main-conversation items.
          String id = (logid == null) ? "" : logid;
          // logentry is non-null in this branch, so it is parsed here. A non-numeric value throws
          // NumberFormatException, which the inner catch prints as an error.
          i = (logentry == null) ? 0 : Integer.parseInt(logentry);
          logInfo = dispUnit.getDispFile().getConversationItem( id, i );
          if( logInfo != null ) {

            LogEntry[] entries = logInfo.getEntries();
            // Each entry of the selected item gets a gray title row, a localized submit time and
            // the rendered payload.
            for (int entryIndex = 0; entryIndex < entries.length; entryIndex++) {
              LogEntry entry = entries[entryIndex];
              
  			writeText(response, out, block119, block119Bytes);
  			out.print( entry.getTitle() );
  			writeText(response, out, block120, block120Bytes);
                 // A new formatter is made for each entry, using the default locale in FULL date
                 // and time style.
                 java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.FULL, java.text.DateFormat.FULL);
                String submitTime = df.format(new java.util.Date(entry.getTime()));
                
  			writeText(response, out, block121, block121Bytes);
  			out.print( Resources.getString("testview.shared.submittedAt", submitTime) );
  			writeText(response, out, block122, block122Bytes);
  			// The payload is rendered with the file's truncation flag and size, so large messages
  			// can be shortened in the view.
  			out.print( PayloadRenderer.render(entry.getEntry(), dispFile.isEntryTruncated(), dispFile.getEntryTruncateSize()) );
  			writeText(response, out, block123, block123Bytes);
            }

  		}
          else {

  			writeText(response, out, block124, block124Bytes);
          // When no item exists at that position, the notice tells whether logging is enabled,
          // which explains why the entry is missing.
          if (dispFile.isLogging() == true) {
            out.write("<td class=whitereq>" + Resources.getString("testview.shared.noLogEntry") + "</td>\n");
          } else {
            out.write("<td class=whitereq>" + Resources.getString("testview.shared.loggingDisabled") + "</td>\n");
          }
  			writeText(response, out, block125, block125Bytes);
  		}

        }



  			// These closing tags are written only when no exception was caught; after an error the
  			// error text is followed directly by the body and html close below.
  			writeText(response, out, block126, block126Bytes);
} // end of try block
        catch( Exception ex ) {
          // The exception message is escaped before it is put into the localized error; a null
          // message prints as "null". The stack trace is written to standard error.
          out.println( Resources.getString("testview.shared.error", escapeHtml(ex.getMessage())) );
          ex.printStackTrace();
        }
  			// Written after both normal completion and a caught Exception, so the body and html
  			// elements are closed in either case.
  			writeText(response, out, block127, block127Bytes);

 		} catch (Throwable t) { 			while (out != null && out != originalOut) { 				out = pageContext.popBody(); 			} 			pageContext.handlePageException(t); 
		} 
	} 

}
