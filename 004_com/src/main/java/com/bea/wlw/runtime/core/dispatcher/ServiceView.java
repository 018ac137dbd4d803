/*
 * Serves the service's view requests, such as test-console pages and bundled resources, and builds
 * HTML fragments for those pages. forward is the entry point: it answers resource requests at
 * once, runs clear-log and options commands when the console is enabled, stores request
 * attributes, and then calls dispatchToPage. dispatchToPage picks a page class (warning, error or
 * the DispFile's test view) and runs it, or copies a file from the web app when no class is found.
 * The rendered pages can use the static helpers: HTML escaping, URL breadcrumbs, tab strips and
 * per-operation XML test forms. The only shared state is the two static page classes, loaded on
 * first use.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.binding.XMLTransform;
import com.bea.wlw.runtime.core.cook.TypeX2Java;
import com.bea.wlw.runtime.core.cook.WsdlOp;
import com.bea.wlw.runtime.core.cook.WsdlOpPort;
import com.bea.wlw.runtime.core.cook.WsdlService;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.HttpUtil;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.core.xmlmap.XMLMapTransform;
import com.bea.wlw.runtime.jws.compiler.ClasspathContext;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispClass;
import com.bea.wlw.runtime.jws.wsdl.TypeX2JavaImplNew;
import com.bea.wlw.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.jsp.JspBase;

public class ServiceView
{
    /**
     * Used at debug level for unparsable option numbers and at error level when copying a file to
     * the response fails.
     */
    private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.dispatcher.ServiceView");

    // form view requests
    public static final String VIEW_RESOURCE = ".RESOURCE";
    /**
     * Query-map keys, all beginning with a dot. Some are also written as literals elsewhere in
     * this class, such as ".LOG" and ".LOGSIZE" in setupLogging.
     */
    public static final String VIEW_LIST = ".LIST";

    public static final String VIEW_LOG = ".LOG";
    public static final String VIEW_LOGGING = ".LOGGING";
    /**
     * The value under this key is the page ID that dispatchToPage asks the DispFile for. It also
     * appears in redirect URLs, tab links and the hidden fields of the test forms.
     */
    public static final String VIEW_EXPLORE = ".EXPLORE";
    /**
     * Written as a hidden field with the value ".TESTXML" in every test form that writeMethodsXml
     * emits.
     */
    public static final String VIEW_EXPLOREOVERRIDE = ".EXPLOREOVERRIDE";

    // TabStrip
    public static final String SELECTEDBGCOLOR = "#efefef";

    // Control State and arguments
    public static final String ARG_LOGENTRY = ".LOGENTRY";
    /**
     * forward copies this value to the "logid" request attribute, as it does ARG_LOGENTRY to
     * "logentry".
     */
    public static final String ARG_LOGID = ".LOGID";
    /**
     * The value the test forms post under VIEW_EXPLORE when the submit button is pressed.
     */
    public static final String ARG_INVOKE = ".INVOKE";
    public static final String ARG_LOGSIZE = ".LOGSIZE";
    /**
     * On the ".OPTIONS" page, the presence of this key is what makes forward call setupLogging.
     */
    public static final String ARG_PROCESS = ".PROCESS";
    public static final String ARG_ENTRY_TRUNC = ".ENTRYTRUNC";
    public static final String ARG_ENTRY_SIZE = ".ENTRYSIZE";

    // Run time commands
    public static final String CMD_CLEARLOG = ".CLEARLOG";

    /**
     * Cached page classes, loaded by classForName the first time dispatchToPage needs them and
     * reused for later requests.
     */
    static Class warningPageClass;
    static Class errorPageClass;

    /**
     * Escapes text for HTML one character at a time: <, > and & become entities, a tab becomes
     * four &nbsp; and a newline becomes <br>. Null yields "". For example "a<b\n" becomes
     * "a&lt;b<br>". Because & is escaped too, text that already holds "&lt;" comes out as
     * "&amp;lt;".
     */
    public static String prepareForHtml(String str)
    {
        if(str == null) return "";
        StringBuffer buffer = new StringBuffer();
        int length = str.length();
        // Tracks whether any character was replaced, so unchanged input is returned as the same
        // String instance rather than a copy.
        boolean changed = false;
        for(int i=0;i<length;i++)
        {
            char ch = str.charAt(i);
            if( ch == '<')
            {
                buffer.append("&lt;");
                changed = true;
            }
            else
            if( ch == '>')
            {
                buffer.append("&gt;");
                changed = true;
            }
            else
            if( ch == '\t')
            {
                buffer.append("&nbsp;&nbsp;&nbsp;&nbsp;");
                changed = true;
            }
            else
            if( ch == '\n')
            {
                buffer.append("<br>");
                changed = true;
            }
            else
            if( ch == '&')
            {
                buffer.append("&amp;");
                changed = true;
            }
            else
            {
                buffer.append(ch);
            }
        }

        return changed ? buffer.toString() : str;
    }

    /**
     * Returns "right" only when the log entry's service has a control ID that differs from the
     * primary class's callback field name. A null control ID, or one equal to that name, gives
     * "left".
     */
    public static String getLogInfoAlignment(DispFile dispFile, LogInfo logInfo)
    {
        String acorr = logInfo.getService().getControlID();
        if(acorr != null && !acorr.equals(dispFile.getPrimaryDispClass().getCallbackFieldName()))
            return "right";
        return "left";
    }

    /**
     * Does nothing when the test console is disabled or the map lacks ".CLEARCONVERSATIONS". The
     * key only needs to be present; its value is ignored.
     */
    public static void clearConversations(QueryMap map, DispUnit dispUnit) throws Exception
    {
        if(Config.testConsoleDisabled()) return;
        if( map.get(".CLEARCONVERSATIONS") != null)
        {
            DispFile dispFile = dispUnit.getDispFile();
            if(dispFile != null)
            {
                dispFile.resetState();// make sure all conversations are cleared before clearing the log
                dispFile.clearLog();
            }
        }
    }

    /**
     * Applies the options form to the DispFile. forward calls it only on the ".OPTIONS" page when
     * ".PROCESS" is present. Each option is re-read on every call, so a form that omits a key
     * changes that setting.
     */
    private static void setupLogging(QueryMap map, DispUnit dispUnit) throws Exception
    {
        if(Config.testConsoleDisabled()) return;

        DispFile dispFile = dispUnit.getDispFile();

        //
        // Logging
        //
        String log = map.get(".LOG");
        if ( log != null )
        {
            // Only "on" or "true" turns logging on. Any other value turns it off, and so does a
            // missing ".LOG" key (the else branch below).
            if( log.equals("on") )
                dispFile.setLogging(true);
            else
            if( log.equals("true") )
                dispFile.setLogging(true);
            else
                dispFile.setLogging(false);
        }
        else
        {
            dispFile.setLogging(false);
        }

        //
        // Log Truncate Size
        //
        String logSize = map.get(".LOGSIZE");
        // Only positive sizes are applied. "500" sets 500, while "0", "-3" or "abc" keep the
        // previous size; a value that does not parse is just logged at debug level.
        if( logSize != null)
        {
            try
            {
                Integer i = new Integer(logSize);
                if(i.intValue() > 0)
                    dispFile.setMaxLogSize(i);
            }
            catch (NumberFormatException nfe)
            {
                if( _log.isDebugEnabled() )
                    _log.debug( Wiki.wikiToPlainText(MessageFormat.format("Failed to parse log size", new Object[0])), nfe);
            }
        }

        //
        // Entry Truncate Setup
        //
        String truncate = map.get(".ENTRYTRUNC");
        // The same "on"/"true" rule as for logging: a missing or other value turns entry
        // truncation off.
        if( truncate != null && (truncate.equals("on") || truncate.equals("true")))
        {
            dispFile.setEntryTruncated(true);
        }
        else
        {
            dispFile.setEntryTruncated(false);
        }

        //
        // Entry Truncate Size
        //
        String entrySize = map.get(".ENTRYSIZE");
        // As with the log size, a non-positive or unparsable entry size leaves the earlier setting
        // in place.
        if(entrySize != null)
        {
            try
            {
                int i = Integer.parseInt(entrySize);
                if(i > 0)
                {
                    dispFile.setEntryTruncateSize(i);
                }
            }
            catch (NumberFormatException nfe)
            {
                if( _log.isDebugEnabled() )
                    _log.debug( Wiki.wikiToPlainText(MessageFormat.format("Failed to parse log size", new Object[0])), nfe);
            }
        }
    }

    /**
     * Works only for JwsDispClass; any other DispClass gives null. The class's WSDL source is
     * parsed with a runtime-classpath translator, and the first service found is returned. If
     * parsing gives null or an empty array, the result is null, and parse problems go only into
     * the local LoadErrors.
     */
    public static WsdlService getWsdlService(DispClass dispClass) throws Exception
    {
		if(!(dispClass instanceof JwsDispClass))
            return null;

        final TypeX2Java xlator = new TypeX2JavaImplNew( ClasspathContext.RUNTIME, false );
        final LoadErrors.Source src = ((JwsDispClass)dispClass).getWsdlSource();

        LoadErrors errors = new LoadErrors();
        WsdlService[] services = xlator.parseWsdl(src,errors, dispClass, null);
        if ( services == null || services.length <= 0 )
        {
            return null;
        }
        else
        {
            return services[0];
        }
    }

    /**
     * Chooses and runs the response page. With errors, a ".WARNINGS" page ID gets the warning page
     * and every other ID gets the error page. Without errors, the DispFile supplies the page: the
     * overview page when the console is disabled, otherwise the page for the ID under ".EXPLORE".
     * A null class falls back to sending a static file.
     */
    private static void dispatchToPage(HttpServletRequest request, HttpServletResponse response, ServletConfig config,
                                QueryMap map, boolean bHasErrors, DispFile dispFile) throws Exception
    {
        //
        // dispatch to correct view here
        //

        JspBase jsp;
        Class jspClass;
        String pageID = (String)map.get(VIEW_EXPLORE); // the default view

        // bHasErrors comes from forward, which then passes a null dispFile, so the error branches
        // must not touch dispFile.
        if(bHasErrors)
        {
            if(".WARNINGS".equals(pageID))
            {
                // the warnings class has not been instantiated yet:
                if( warningPageClass == null )
                    warningPageClass = classForName("com.bea.wlw.runtime.core.dispatcher.__warning");

                jspClass = warningPageClass;
            }
            else
            {
                A:{

                    // the error class has not been instantiated yet:
                    if( errorPageClass == null )
                        errorPageClass = classForName("com.bea.wlw.runtime.core.dispatcher.__error");

                    jspClass = errorPageClass;
                }
            }
        }
        else
        {
            B:{

                // With the console disabled the requested page ID is ignored, and every view shows
                // the overview page.
                if(Config.testConsoleDisabled())
                    jspClass = (Class)dispFile.getTestViewOverviewPage();
                else
                    jspClass = (Class)dispFile.getTestViewPage(pageID);
            }
        }

        if( jspClass != null )
        {
            try
            {
                response.setContentType("text/html; charset=UTF-8");
            }
            catch ( IllegalStateException ise )
            {
                // May have redirected particular content types (for instance
                // binary representations of resource files).
                // This basically eats the IllegalStateException on a redirect
                // for such types.
            }

            // A new page instance is created for each request, and it is given the servlet config
            // through init before _jspService runs.
            jsp = (JspBase)jspClass.newInstance();
            jsp.init(config);

            // the jsp is invoked directly as a method call on its class;
            // any exception it throws propagates to the caller.
            jsp._jspService(request, response);
        }
        else
        {
            // Fallback path: the DispFile has no page for this ID, so the request is treated as a
            // plain file.
            try
            {
                // because it could be raw text data.
                response.setContentType("text/plain; charset=UTF-8");
            }
            catch ( IllegalStateException ise )
            {
                // May have redirected particular content types (for instance
                // binary representations of resource files).
                // This basically eats the IllegalStateException on a redirect
                // for such types.
            }

            ServiceViewRequest svcRequest = new ServiceViewRequest(request, response, config.getServletContext(), config, null, map);
            // The file is resolved against the web app directory using the servlet path. For
            // example, a servlet path of "/dir/readme.txt" maps to <webappdir>/dir/readme.txt.
            File f = new File(svcRequest.getWebAppDir(), request.getServletPath());
            if (f.exists())
            {
                FileInputStream fis = null;
                BufferedInputStream bis = null;
                BufferedOutputStream bos = null;
                try
                {
                    // The 200 status is set before any bytes are written, because the status
                    // cannot be changed once the copy has committed the response.
                    response.setStatus(HttpServletResponse.SC_OK);
                    fis = new FileInputStream(f);
                    bis = new BufferedInputStream(fis);
                    bos = new BufferedOutputStream(response.getOutputStream());
                    Util.copyStream(bis, bos);
                }
                catch (IOException ioe)
                {
                    // can't show file: just return
                    if( _log.isErrorEnabled() )
                        _log.error( Wiki.wikiToPlainText(MessageFormat.format("an IO Exception occurred trying to return file contents", new Object[0])), ioe);
                }
                finally
                {
                    // The output stream is closed first, which flushes its buffer into the
                    // response. An IOException thrown while closing is not caught and reaches the
                    // caller.
                    if ( bos != null ) bos.close();
                    if ( bis != null ) bis.close();
                    if ( fis != null ) fis.close();
                }
            }
            else
            {
                // A missing file gets a 404 status with no body.
                response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            }
        }
    }

    /**
     * Convenience overload: it takes the request, response, context, config and query map out of
     * the ServiceViewRequest and calls the full forward.
     */
    public static void forward(ServiceViewRequest svcRequest,
            LoadErrors errors, DispUnit dispUnit, String path) throws Exception
    {
        forward(svcRequest.getServletRequest(),
                svcRequest.getServletResponse(),
                svcRequest.getServletContext(),
                svcRequest.getServletConfig(),
                dispUnit, errors, svcRequest.getQueryMap(), path);
    }

    ////////////////////////////////////////////////////////////////////////////////////
    //
    // This is a dispatch point intended to handle filename and view updates that take effect
    //
    //
    public static void forward(HttpServletRequest request, HttpServletResponse response, ServletContext context, ServletConfig config,
                                DispUnit dispUnit, LoadErrors errors, QueryMap map, String path) throws Exception
    {
        //
        // Resources
        //
        String resourceName = map.get(VIEW_RESOURCE);
        // Resource requests are answered and returned before the console check or any command.
        // They are served even when the test console is disabled, and no request attributes are
        // set for them.
        if(resourceName != null)
        {
            // isInResourceDir rejects absolute names and names with a ".." segment. Such names get
            // a 404 and are never loaded.
            if(!isInResourceDir(resourceName))
            {
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
                return;
            }

            // The name is resolved as a classpath resource under the dispatcher's resources
            // package; its whole content is loaded into memory and written in one call.
            byte[] buf = Util.loadResourceBinary("com/bea/wlw/runtime/core/dispatcher/resources/" + resourceName);

            // The suffix test ignores case, so "blank.gif" and "LOGO.GIF" are both sent as
            // image/gif. Every other resource is sent as UTF-8 plain text.
            if( resourceName.toUpperCase().endsWith(".GIF") )
            {
                response.setContentType("image/gif");
            }
            else
            {
                response.setContentType("text/plain; charset=UTF-8");
            }

            response.getOutputStream().write(buf);

            return;
        }

        //
        // test console enabled
        //
        if (!Config.testConsoleDisabled())
        {
            //
            // Command - Clear Log
            //
            String command = map.get(CMD_CLEARLOG);
            // Clear-log command. When the unit has no DispFile, the command is skipped and the
            // request goes on to the normal page.
            if( command != null )
            {
                DispFile dispFile = dispUnit.getDispFile();
                if(dispFile != null)
                {
                    dispFile.clearLog();

                    // This forces a redirect which changes the url visible in the browser.
                    // This prevents user from subsequently hitting refresh and repeating the command.

                    String urlPath = HttpUtil.escapeURLString(path,"UTF-8");
                    // For example, a path of "/app/Svc.jws" and an ".EXPLORE" value of ".LOG"
                    // redirect to the escaped "/app/Svc.jws?.EXPLORE=.LOG". The ".CLEARLOG" key is
                    // dropped, so the new URL does not repeat the command.
                    response.sendRedirect(
                               urlPath + "?" + VIEW_EXPLORE +
                               "=" + (String)map.get(VIEW_EXPLORE));

                    return;
                }
            }

            // On the options page, clearing conversations is checked first. A redeploy request
            // then wins over applying options, so a form carrying both ".REDEPLOYBEAN" and
            // ".PROCESS" never calls setupLogging.
            if(".OPTIONS".equals(map.get(VIEW_EXPLORE)))
            {
                clearConversations(map, dispUnit);

                // Redeploy Bean only in development mode.
                if( map.get(".REDEPLOYBEAN") != null && !Config.testConsoleDisabled() )
                {
                    // hit the redeploy button
                    dispUnit.setMustRebuild();
                    // After marking the unit for a rebuild, the log of the current DispFile is
                    // cleared as well, if the unit has one.
                    DispFile df = dispUnit.getDispFile();
                    if( df != null )
                    {
                        df.clearLog();
                    }
                }
                else
                if( map.get(ARG_PROCESS) != null)
                {
                    // hit the apply options button
                    setupLogging(map, dispUnit);
                }
            }
        }

        //
        // Standard Path - all requests go through here
        //

        // Set vars for jsp processors to pick up:
        request.setAttribute("dispunit", dispUnit);
        // These attributes are set before dispatchToPage, because the page classes read them from
        // the request while rendering.
        request.setAttribute("LoadErrors", errors);
        request.setAttribute("path", path);
        request.setAttribute("logentry", map.get(ARG_LOGENTRY));
        request.setAttribute("logid", map.get(ARG_LOGID));

        //
        // Which page will container call depending on user token/id
        //
        boolean bHasErrors = false;

        // Errors are taken as present when the unit's own LoadErrors reports errors, or for the
        // null-unit case with errors passed in. Either way the error or warning page is chosen.
        if( dispUnit==null && errors!=null || dispUnit.getErrors()!=null && dispUnit.getErrors().hasErrors() )
        {
            // This should always mean that dispFile is not present!
            bHasErrors = true;
        }

        // The DispFile is passed only when there are no errors; otherwise null goes in, since the
        // error pages do not use it.
        dispatchToPage(request, response, config, map, bHasErrors, (bHasErrors)?null:dispUnit.getDispFile());
    }

    //
    // computehostport - takes a baseURL and returns a string with host-port portion of it
    //
    public static String computeHostPort(String baseurl)
    {
        String newURL = "";
        try
        {
            URL url = new URL(baseurl);
            newURL = url.getProtocol() + "://" + url.getHost() + (url.getPort() == -1 ? "" : ":" + url.getPort());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return(newURL);

    }

    public static String getPath(String baseurl)
    {
        String newURL = "";
        try
        {
            URL url = new URL(baseurl);
            newURL = url.getPath();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return(newURL);

    }

    //
    // computelink
    //
    public static String computeLink(String root, String shortpath, String piece, String filter)
    {
        // construct the link:
        String path = ".PATH=" + shortpath + "&";
        if("".equals(shortpath))
            path = "";

        return("<a href=\"" + root + "/wlwdir?" + path +  ".FILTER=" + filter + "\">" + piece + "</a>");
    }


    //
    // sliceNdiceURL
    //
    public static String sliceNdiceURL(String srcurl, String filter)
    {
        // Builds a clickable breadcrumb: a host link, then a link for each path segment that ends
        // in a slash, then the last segment as plain text. A null filter becomes "*.*".
        String baseurl = srcurl;
        String url = getPath(baseurl);
        StringBuffer html = new StringBuffer();

        // default filter to show everything & everything:
        if(filter == null)filter = "*.*";

        int slash = url.indexOf('/');
        int last = 0;
        int count = 0;
        String piece = "";
        String shortpath = "";
        String root = "";
        String host = computeHostPort(baseurl);

		// put in the <nobr> tag to hide the line breaks:
        html.append("<nobr><a href=\"" + host + "/\">" + host + "</a>");

        // show it with a space before each additional forward slash:
        html.append("/<wbr>");
        while (slash != -1)
        {
           piece = url.substring(last,slash);

           // Empty pieces, from the leading slash or from doubled slashes, produce no link and do
           // not advance count.
           if(!"".equals(piece))
           {
               // Only the first non-empty segment becomes the root. Every later segment is added
               // to shortpath, which grows to "a/", then "a/b/", and so on.
               if(count > 0)
                shortpath += piece + "/";
               else
                root = host + "/" + piece;

               count++;

               html.append(computeLink(root, shortpath, piece, filter));
               html.append("/<wbr>");

               count++;
           }

           last = slash + 1;
           slash = url.indexOf('/', last);
        }
        html.append(url.substring(last));
        html.append("</nobr>");
        return(html.toString());
    }

    /**
     * Same breadcrumb with the filter fixed to "*.*".
     */
    public static String sliceNdiceURL(String srcurl)
    {
        return(sliceNdiceURL(srcurl,"*.*"));
    }

    /**
     * Builds a two-row tab table. The first row has a spacer, a label cell and a divider for each
     * tab. The second row draws the underline, white under the selected tab. When warnings is
     * true, ".WARNINGS" is added to the caller's own list before rendering, so the list is changed
     * for the caller too. Labels come from tabMap by page ID.
     */
    public static String getTabStrip(List tabList,Map tabMap,boolean warnings,String path,String selected,
            String blankGif,String linkCss,String onTabCss, String onTabGif,
            String offTabCss, String offTabGif)
    {
        Object pageID;

        StringBuffer sb = new StringBuffer();

        if(warnings)tabList.add(".WARNINGS");
        sb.append("<table align=left border=0 cellspacing=0 cellpadding=0>");
        sb.append("<tr>");

        for(int i=0; i<tabList.size(); i++)
        {
            pageID = tabList.get(i);
            String tabClass, tabGif, tabName;
            // The selected tab shows its label without a link. Every other tab links to path with
            // ".EXPLORE" set to that tab's page ID.
            if(selected.equals(pageID))
            {
                tabClass = onTabCss;
                tabGif = onTabGif;
                tabName = "<nobr>" + tabMap.get(pageID) + "</nobr>";
            }
            else
            {
                String linkStyle;
                tabClass = offTabCss;
                tabGif = offTabGif;

                // Warning and error tabs get their own link styles in place of linkCss.
                if( ".WARNINGS".equals(pageID))
                    linkStyle = "warntablink";
                else if( ".ERRORS".equals(pageID))
                    linkStyle = "errtablink";
                else
                    linkStyle = linkCss;
                tabName =
                    "<a class=" + linkStyle +
                    " target=_top href=\"" +
                    path + "?" + VIEW_EXPLORE + "=" + pageID + "\">" +
                    "<nobr>" + tabMap.get(pageID) + "</nobr>" +
                    "</a>";
            }

            // Special case for Warnings and errors
            if( ".WARNINGS".equals(pageID))
                tabClass = "warntab";
            else if( ".ERRORS".equals(pageID))
                tabClass = "errtab";

            // The warning and error tab classes set just above override both the on and off CSS
            // classes, whether or not the tab is selected.
            sb.append("<td><img height=1 width=6 alt=\"\" src=\"" + blankGif + "\">" +
                "</td>" +
                "<td class=" + tabClass + " background=\"" + tabGif + "\">" +
                    tabName +
                "</td>" +
                "<td bgcolor=3366cc>" +
                    "<img height=0 width=1 alt=\"\" src=\"" + blankGif + "\">" +
                "</td>");
        }

        sb.append("</tr>");
        sb.append("<tr>");

        for(int i=0; i<tabList.size(); i++)
        {
            pageID = tabList.get(i);
            // A white bottom cell under the selected tab breaks the blue underline, so that tab
            // looks joined to the content below.
            String bgColor = selected.equals(pageID) ? "ffffff" : "3366cc";
            sb.append("<td bgcolor=3366cc><img height=1 width=0 alt=\"\" src=\"" + blankGif + "\">" + "</td>" +
                "<td bgcolor=" + bgColor + ">" +
                "<img height=1 width=0 alt=\"\" src=\"" + blankGif + "\">" + "</td>" +
                "<td bgcolor=3366cc>" +
                "<img height=1 width=0 alt=\"\" src=\"" + blankGif + "\">" + "</td>");
        }
        sb.append("</tr>");
        sb.append("</table>");
        return(sb.toString());
    }

    /**
     * Writes the XML test forms, one for each operation of the primary class's first WSDL service.
     * A null logentry means a new conversation: then only operations that do not continue one are
     * shown, and once an ID is given only continue and finish operations are shown. It returns
     * "text/html", or "" after printing the conversation-finished notice instead of forms.
     */
    public static String writeMethodsXml(String logentry, DispUnit dispUnit, String path, JspWriter out) throws Exception
    {
        // The blank image is fetched from this same service through the ".RESOURCE" path that
        // forward serves.
        final String blank_gif = path + "?.RESOURCE=blank.gif";
        final String line = "<tr><td><img alt=\"\" height=6 width=0 src=\"" + blank_gif + "\"></td></tr>";

        DispFile dispFile;
        dispFile = dispUnit.getDispFile();
        dispFile.getClassLoader();
        DispClass dispClass = dispFile.getPrimaryDispClass();

        WsdlService service = getWsdlService(dispClass);
        WsdlOp[] operations = service.operations;

        // if an id has been set, then this is a continuation:
        final String id = logentry;
        // "starting" is compared with each operation's stateless flag further down to decide
        // whether that operation gets a form.
        final boolean starting = id == null;

        // if the conversation has finished, then restrict the form to tell them that:
        if(dispUnit.getDispFile().getDispResources().isStateful() &&
            dispUnit.getDispFile().isConversationFinished(logentry))
        {
            // For a stateful service whose conversation has finished, only the notice is printed
            // and no operation forms are written.
            String boldLogEntry = "<B>" + logentry + "</B>";

            out.println(
                "<tr><td colspan=2 class=methname>" + logentry + "</td></tr>" +
                "<tr>" +
                    " <td class=convfinished>&nbsp;&nbsp;&nbsp;<a>" +
                        Resources.getString("testview.shared.conversationFinished", boldLogEntry) +
                    "</a></td>" +
                "</tr>" +
                "");

            return("");
        }

        // Callback operations, and operations with no ports, are skipped before any output is
        // written.
        for (int a = 0; a < operations.length; a++)
        {
            WsdlOp op = operations[a];
            if(op.callback)continue;
            if(op.ports.length == 0)
                continue; // no ports/portType

            DispMethod dispMethod = dispClass.getDispMethod(op.name);

            // Defaults to stateless, so an operation without a DispMethod, or with action 0 or 1,
            // appears only on the starting page (null logentry). Actions 2 and 3 appear only when
            // a conversation ID is given.
            boolean stateless = true;
            String action = "";
            String state = "";
            DispArg[] dispArgs = null;
            if( dispMethod != null )
            {
                // actions 2 and 3 continue an existing conversation
                if( dispMethod.getAction() == 2
                    || dispMethod.getAction() == 3 )
                {
                    stateless = false;
                }

                // Each action gets a label and hidden fields naming the conversation phase. Case 1
                // writes the literal _ID_ as the conversation ID value. Cases 2 and 3 write the
                // current logentry, unquoted. Other action values leave both strings empty.
                switch(dispMethod.getAction())
                {

                    case 0:
                        action = "";
                        break;
                    case 1:
                        action = Resources.getString("testview.shared.actionStarts");
                        state =
                                "<INPUT TYPE=hidden NAME=.CONVERSATIONID VALUE=_ID_>" +
                                "<INPUT TYPE=HIDDEN NAME=\".CONVPHASE\" VALUE=\".START\">";
                        break;
                    case 2:
                        action = Resources.getString("testview.shared.actionContinues");
                        state =
                                "<INPUT TYPE=hidden NAME=.CONVERSATIONID VALUE=" + id + ">" +
                                "<INPUT TYPE=HIDDEN NAME=\".CONVPHASE\" VALUE=\".CONTINUE\">";
                        break;
                    case 3:
                        action = Resources.getString("testview.shared.actionFinishes");
                        state =
                                "<INPUT TYPE=hidden NAME=.CONVERSATIONID VALUE=" + id + ">" +
                                "<INPUT TYPE=HIDDEN NAME=\".CONVPHASE\" VALUE=\".FINISH\">";
                        break;
                }
                dispArgs = dispMethod.getArgs();
            }

            // filter by starting or by continuing:
            if(starting == stateless)
            {
                // means we have something to show the user on the page:

                
                if( hasAttachments( op ) )
                {                    
                    // An operation whose ports carry attachments gets its name header and a fixed
                    // explanation in place of an input form.
                    out.println(
                        "<tr><td colspan=2 class=methname><A NAME=\"" + op.name + "\"></A>" + op.name + "</td></tr>" +
                        "<tr><td colspan=2 class=methdesc></td></tr>"
                    );
                    
                    
                    String errorMessage = "Text XML cannot generate sample XML for this operation. " +
                                          "This operation has an attachment (DataHandler) as an argument. " +
                                          "Suggestion: Test this operation by creating a test .jws file that creates " + 
                                          "the DataHandler and then calls this operation.";
                    out.println("<TR BGCOLOR=\"#efefef\"><TD COLSPAN=3>" + 
                                    "<font size=-1 face=\"courier new\">" + 
                                    errorMessage + 
                                    "</font>" + 
                                "</TD></TR>" +
                                "");
                }
                else
                {
                    // show the part of the form so the user can interact
                    out.println(
                        "<form NAME=\"" + op.name + "\" METHOD=\"POST\" ACTION=\"" + path + "\">" +

                        "<tr><td colspan=2 class=methname>" +
                            "<A NAME=\"" + op.name + "\"></A>" + op.name +
                        "</td></tr>" +
                        "<tr><td colspan=2 class=methdesc>" +
                            "<!-- do comments correctly -->" +
                            "<!--docString-->" +
                        "</td></tr>" +
                        ""
                    );

                    // The documentation row is added only when the WSDL operation has
                    // documentation text.
                    if(op.documentation != null)
                    {
                        out.println(
                                "<TR BGCOLOR=\"#efefef\"><TD COLSPAN=3>" +
                                    "<font size=-1 face=\"courier new\">" + op.documentation + "</font>" +
                                "</TD></TR>" +
                                ""
                            );
                    }

                    out.println("");

                    XMLTransform xform = null;
                    String xformSource = null;
                    DispMessage msg = null;

                    // The sample payload comes from the request message of an XmlDispMethod. Any
                    // other DispMethod type, or a null message, throws a RuntimeException that
                    // stops the rest of the page. An operation without a DispMethod skips this
                    // block.
                    if(dispMethod != null)
                    {
                        msg = null;
                        if(dispMethod instanceof XmlDispMethod)
                        {
                            msg = ((XmlDispMethod) dispMethod).getParamMessage();
                        }
                        if(msg == null)
                        {
                            throw new RuntimeException(
                                Resources.getString("testview.shared.errorDispMessageIsNull"));
                        }
                        else
                        {
                            //inputs are pre-filled with the default values
                            xformSource = msg.getSamplePayload();
                            if(xform != null)
                            {
                                if(xform instanceof XMLMapTransform)
                                {
                                    xformSource = ((XMLMapTransform)xform).getSamplePayload();
                                }
                            }
                        }
                    }

                    // Operations without a sample payload get an empty text area.
                    if(xformSource == null)
                    {
                        xformSource = "";
                    }

                    // The text area's name ".SOAPMESSAGE" is the form field that carries the
                    // edited XML body when the form is posted.
                    String input =
                        "<TEXTAREA class=\"xmlbox\" name=\".SOAPMESSAGE\" COLS=50 ROWS=10 >" +
                        xformSource +
                        "</TEXTAREA>";


                    out.println(
                        "<tr> <td class=namcol><nobr><b>" +
                            Resources.getString("testview.testxml.soapBody")+
                        "</b>&nbsp;</nobr></td>" +
                        " <td class=inpcol>" + input + "</td>" +
                        "</tr>" +

                        ""
                    );

                    // The form posts to path with ".EXPLORE" set to ".INVOKE" and
                    // ".EXPLOREOVERRIDE" set to ".TESTXML", plus the conversation fields built for
                    // this operation's action.
                    out.println(
                        line +
                        "<tr>" +
                            "<td>&nbsp;</td>" +
                            "<td class=inpcol><input TYPE=submit class=inpbut VALUE=\"" + op.name + "\"> " +
                            action +
                            "<input TYPE=HIDDEN NAME=" + VIEW_EXPLOREOVERRIDE + " value=\"" + ".TESTXML" + "\">" +
                            "<input TYPE=hidden NAME=" + VIEW_EXPLORE + " VALUE=" + ARG_INVOKE + ">" +
                            state +
                        "<p></td>" +
                        "</tr>" +
                        "</form>" +
                        ""
                    );
                }

            }
        }
        return("text/html");
    }

 
    /**
     * True as soon as any non-null port has an input or output message with a non-empty
     * attachments array. A null op, a null port, or empty or missing arrays count as no
     * attachments.
     */
    private static boolean hasAttachments( WsdlOp op )
    {
        if ( op == null )
        {
            return false;
        }
        
        for ( int i = 0; i < op.ports.length; i++ )
        {
            WsdlOpPort port = op.ports[i];
            if ( port != null )
            {
                if ( port.input != null && port.input.attachments != null && port.input.attachments.length > 0 )
                {
                    return true;
                }
                if ( port.output != null && port.output.attachments != null && port.output.attachments.length > 0 )
                {
                    return true;
                }
            }
        }
        
        return false;
    }

 
    /**
     * Backslashes are first turned into slashes. A leading slash, or any segment that is exactly
     * "..", is then rejected. For example, "img/blank.gif" passes, while "../x", "/x" and "a\..\b"
     * (read as "a/../b") fail.
     */
    private static boolean isInResourceDir(String name)
    {
        String normalized = name.replace('\\', '/');
        if(normalized.startsWith("/"))
            return false;
        String[] segments = normalized.split("/");
        for(int i = 0; i < segments.length; i++)
        {
            if("..".equals(segments[i]))
                return false;
        }
        return true;
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps it as the
     * cause, so dispatchToPage needs no catch for a missing page class.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch ( ClassNotFoundException e )
        {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }

}
