/*
 * Serves a browsable HTML listing of one directory inside the web application's root, driven by
 * the .PATH and .FILTER query arguments. _jspService writes fixed markup blocks interleaved with
 * localized strings and resource URLs, then calls getDescriptors. getDescriptors builds a suffix
 * filter through createFilter, lists the directory, and returns nothing for paths that resolve
 * outside the root or into WEB-INF. Each listed entry is rendered by writeFileInfo, which picks
 * its icon through lookupImageName; an up-one-level link is built with upOneDirectory. Request
 * values echoed into markup pass through escapeHtml, and static text blocks are encoded to UTF-8
 * at class load and sent as bytes while the response encoding stays UTF-8.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Util;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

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

import weblogic.jws.util.Logger;
import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 *
 *  The WlwDir class.
 */
public final class __wlwdir extends JspBase implements StaleIndicator {

    /**
     * Query-argument keys shared by parsing in _jspService, link building in writeFileInfo and the
     * up link; the same names also appear literally in the form markup, so a change here must be
     * made there too.
     */
    public final String ARG_FILTER = ".FILTER";
    public final String ARG_PATH = ".PATH";
    public Logger _log = new InternalLogger("WlwDir.jsp");


    /**
    *  File filter that accepts directories and files ending with one of the added suffixes.
    */
    public class KNEXFileFilter implements FileFilter
    {
       /**
        * Filter token meaning every file; createFilter maps it to the empty suffix, which matches
        * all names.
        */
       public static final String FILTER_SHOWALL = "*.*";

       /**
        * the list of filters that may be added to.
        */
       public Vector _filters = new Vector();

       /**
        *   invoked to decide if a file should be included in the list
        */
       public boolean accept(File f)
       {
           String fileExtension = null;

           // Directories pass whatever the filter is, so subfolders stay navigable even under a
           // narrow filter such as "*.jws".
           if (f.isDirectory() == true)
               return true;

           // Matching is a case-sensitive suffix test, so ".java" does not accept "A.JAVA"; an
           // empty suffix matches every name because endsWith("") is true.
           for (int i = 0; i < _filters.size(); i++)
           {
               fileExtension = (String)_filters.elementAt(i);
               if (f.getName().endsWith(fileExtension) == true)
               {
                   return true;
               }
           }

           // Reached when no suffix matched, which includes an empty suffix list, so a filter with
           // no suffixes shows only directories.
           return false;
       }
       public void clearFilters()
       {
           _filters.clear();
       }
       /**
        * The suffix is stored exactly as given; duplicates are kept and only cost an extra
        * comparison in accept.
        */
       public void addFilter(String filter)
       {
           _filters.addElement(filter);

       }
       /**
        * Replaces all suffixes with the single empty suffix, which accept matches against every
        * file name.
        */
       public void useDefaultFilters()
       {
            clearFilters();
            addFilter(""); // show all files.

       }
   }

    /**
    *  The Descriptor class.
    */
    public static class Descriptor{
        /**
         * Bare name without any directory part; also used as the sort key in getDescriptors.
         */
        public String fileName;
        /**
         * Filled from File.lastModified, in milliseconds since the epoch; writeFileInfo formats it
         * as the date column.
         */
        public long created;
        /**
         * Byte length from File.length; writeFileInfo shows it only for files, printing
         * "directory" instead for folders.
         */
        public long size;
        public boolean dir = false;
    }

    /**
    *  The createFilter method creates a file filter
    */
    public FileFilter createFilter(QueryMap map)
    {
            // A fresh filter per request, so suffixes from one listing never leak into another.
            KNEXFileFilter filter = new KNEXFileFilter();
            filter.clearFilters();
            // Comma-separated list such as "*.java,*.jsp"; null when the request has no .FILTER
            // argument.
            String filters = map.get(ARG_FILTER);

            if (filters != null)
            {
                // Trace for "*.java,*.jsp": tokens "*.java" and "*.jsp" become suffixes ".java"
                // and ".jsp". An empty string yields no tokens, leaving the filter with no
                // suffixes.
                StringTokenizer st = new StringTokenizer(filters,",");
                String token = null;
                for (;st.hasMoreTokens();)
                {
                    token = st.nextToken();
                    // "*.*" anywhere in the list overrides all other tokens: earlier suffixes are
                    // cleared, the empty suffix is added and the remaining tokens are ignored.
                    if (token.equals(filter.FILTER_SHOWALL))
                    {
                        filter.clearFilters();
                        filter.addFilter("");
                        break;
                    }

                    // Only one leading "*" is stripped, so "*" alone becomes "" and shows every
                    // file, while a token without "*" such as "Test.java" is used as a plain
                    // suffix.
                    if (token.startsWith("*"))
                        token = token.substring(1);

                    filter.addFilter(token);
                }

            }
            else
            {
                // Without a .FILTER argument every file is shown.
                filter.useDefaultFilters();

            }

            return filter;
    }

    /**
    *  The getDescriptors method returns files in the directory.
    */
    public SortedMap getDescriptors(QueryMap map, String path, HttpServletRequest request, ServletContext context){
        File[] jwsFiles;
        int i;

        // TreeMap keeps entries sorted by file name in String order, so uppercase names come
        // before lowercase ones in the listing.
        SortedMap contents = Collections.synchronizedSortedMap(new TreeMap());
        Descriptor descriptor = null;
        FileFilter jwsFilter = createFilter(map);
        // Resolves the web application's root directory; both containment checks and the listing
        // are relative to it.
        LoadContext.LoadParams lp = new LoadContext.LoadParams(DispCache.ensureWebAppComponentMBean(context));
        // Switch forward slashes to the platform separator, since the
        // File class doesn't generally like / directory names on Windows.
        if((path != null) && (path.length() > 0) && (File.separatorChar != '/'))
            path = path.replace('/', File.separatorChar);
        // The "." entry canonicalizes to the root itself, giving the reference path for
        // isInsideDirectory.
        File base = new File(lp.getWebAppDir(), ".");
        File dir = new File(lp.getWebAppDir(), path);
        try
        {
            // A path such as "../other" canonicalizes outside the root and yields an empty listing
            // rather than an error.
            if (!isInsideDirectory(base, dir))
                return contents;
            // WEB-INF and anything below it is never listed, even when reached through a path like
            // "a/../WEB-INF".
            if (isInsideDirectory(new File(base, "WEB-INF"), dir))
                return contents;
        }
        catch (IOException e)
        {
            // Failure to canonicalize either path is treated as not listable, returning the empty
            // map.
            return contents;
        }
        // listFiles returns null when the target is not a directory or cannot be read; both cases
        // give an empty listing.
        jwsFiles = dir.listFiles(jwsFilter);
        if (jwsFiles == null)
            return contents;

        for(i = 0; i < jwsFiles.length; i++){
            descriptor = new Descriptor();

            // Entries whose name starts with "WEB-INF" are dropped here too, so the folder does
            // not appear in the root listing; the Descriptor created for them is simply discarded.
            if (!jwsFiles[i].getName().startsWith("WEB-INF"))
            {
                descriptor.fileName = jwsFiles[i].getName();
                descriptor.created = jwsFiles[i].lastModified();
                descriptor.size = jwsFiles[i].length();
                descriptor.dir = jwsFiles[i].isDirectory();
                // Names within one directory are unique, so no entry overwrites another.
                contents.put(descriptor.fileName, descriptor);
            }
        }

        return contents;
    }

    /**
    *  The lookupImageName method returns the gif name that corresponds to a file suffix.
    */
    public String lookupImageName(String name)
    {
        String image   = null;
        String strName = null;

        // A null name gets the generic icon rather than failing on toLowerCase.
        if (name == null)
        {
            return "unknown.gif";
        }

        // Lowercasing makes icon choice case-insensitive, e.g. "Foo.JWS" becomes "foo.jws" and
        // maps to "jws.gif", unlike the case-sensitive filter.
        strName = name.toLowerCase();

        // Each test is an exact suffix including the dot, and no listed suffix ends with another,
        // so the order of the branches does not change the result.
        if      (strName.endsWith(".bmp"))      // bitmap images
            image = "jpg.gif";
        else if (strName.endsWith(".channel"))  // channel file
            image = "channel.gif";
        else if (strName.endsWith(".class"))    // class file
            image = "class.gif";
        else if (strName.endsWith(".ctrl"))     // control file
            image = "ctrl.gif";
        else if (strName.endsWith(".dtf"))      // DTF file
            image = "dtf.gif";
        else if (strName.endsWith(".ear"))      // Enterprise archive
            image = "ear.gif";
        else if (strName.endsWith(".exe"))      // binary file
            image = "binary.gif";
        else if (strName.endsWith(".gif"))      // gif files
            image = "jpg.gif";
        else if (strName.endsWith(".gz"))       // gzip compressed files
            image = "zipped_file.gif";
        else if (strName.endsWith(".gzip"))     // gzip compressed files
            image = "zipped_file.gif";
        else if (strName.endsWith(".html"))     // html file
            image = "html.gif";
        else if (strName.endsWith(".jar"))      // archive
            image = "jar.gif";
        else if (strName.endsWith(".java"))     // java source
            image = "java.gif";
        else if (strName.endsWith(".jcs"))      // JCS file
            image = "jbc.gif";
        else if (strName.endsWith(".jcx"))      // JCX file
            image = "ctrl.gif";
        else if (strName.endsWith(".jms"))      // JMS file
            image = "jms.gif";
        else if (strName.endsWith(".jpd"))      // JPD file
            image = "worklist.gif";
        else if (strName.endsWith(".jpf"))      // Page flow controller file
            image = "jpf.gif";
        else if (strName.endsWith(".jpeg"))     // jpeg files
            image = "jpg.gif";
        else if (strName.endsWith(".jpg"))      // jpeg files
            image = "jpg.gif";
        else if (strName.endsWith(".js"))       // JS source
            image = "jsx.gif";
        else if (strName.endsWith(".jsp"))      // JSP file
            image = "jsp.gif";
        else if (strName.endsWith(".jspf"))     // JSPF file
            image = "jsp.gif";
        else if (strName.endsWith(".jsx"))      // JSX source
            image = "jsx.gif";
        else if (strName.endsWith(".jws"))      // JWS file
            image = "jws.gif";
        else if (strName.endsWith(".tld"))      // Tag library descriptor
            image = "xml.gif";
        else if (strName.endsWith(".tldx"))     // TLDX file
            image = "xml.gif";
        else if (strName.endsWith(".txt"))      // Text file
            image = "txt.gif";
        else if (strName.endsWith(".war"))      // Web archive
            image = "war.gif";
        else if (strName.endsWith(".wsdl"))     // Web service description file
            image = "wsdl.gif";
        else if (strName.endsWith(".wsse"))     // WSSE file
            image = "xml.gif";
        else if (strName.endsWith(".xmap"))     // xmap file
            image = "xmlmap.gif";
        else if (strName.endsWith(".xml"))      // XML source
            image = "xml.gif";
        else if (strName.endsWith(".xmlmap"))   // XMLMap file
            image = "xmlmap.gif";
        else if (strName.endsWith(".xsd"))      // XSD schema
            image = "xml.gif";
        else if (strName.endsWith(".zip"))      // Zip archive file
            image = "zipped_file.gif";
        else
        {
            // Any suffix not listed, or a name with no extension, falls back to the generic icon.
            image = "unknown.gif";
        }
        return image;


    }

    /**
    *  The writeFileInfo method writes file information to the writer.
    */
    public void writeFileInfo(JspWriter out,
                              Descriptor desc,
                              String path,
                              String filter,
                              String color,
                              String jwspath)
    throws Exception{

        // prelink holds the opening anchor tag, which the name cell and the icon cell share;
        // postlink is the complete anchored name.
        String prelink = "";
        String postlink = "";
        // Both stay empty, so the name and date are not bolded; they only mark where emphasis
        // would wrap the text.
        String prebold = "";
        String postbold = "";

        // Icons are served by this same page through its .RESOURCE argument, so jwspath must be
        // the page URL without a query string.
        String icon = jwspath+"?.RESOURCE=";
        if(desc.dir){
            icon += "folder.gif";
            // Folder links reopen this page one level deeper, keeping the filter; for path "a/"
            // and folder "b" the new .PATH is "a/b/", and the trailing slash is what
            // upOneDirectory expects.
            prelink = "<A HREF=\"wlwdir?"+ARG_PATH+"="+path + desc.fileName + "/&" + ARG_FILTER + "=" + filter + "\">";
            postlink = prelink + prebold + desc.fileName + "/" + postbold + "</A>";
        }else
        {
            // The icon is derived from the file's suffix; see lookupImageName for the mapping.
            icon += lookupImageName(desc.fileName);

            // File links are relative to the listing page's URL, so path "a/" and file "X.jws"
            // point at "a/X.jws" beside this page.
            prelink = "<A HREF=\""+path + desc.fileName+"\">";
            postlink = prelink + prebold + desc.fileName + postbold + "</A>";
        }
        // The caller passes path and filter already HTML-escaped; color is a whole class
        // attribute, inserted verbatim into the row tag.
        out.write("<tr "+color+">"+
                "<TD align=center>" + prelink + "<IMG border=0 SRC=\""+icon+"\"></a></TD>"+
                "<TD WIDTH=70% NOWRAP>" + postlink + "</TD>" +
                ""
                ); // write icon and name
        // Size column: folders show the word "directory" instead of a byte count.
        if(desc.dir){
            out.write("<TD WIDTH=10% ALIGN=RIGHT NOWRAP>" + "directory" + "</TD>");
        }else{
            out.write("<TD WIDTH=10% ALIGN=RIGHT NOWRAP>" + desc.size + "</TD>");

        } // write size
        // Date column, fed by the lastModified value held in the descriptor.
        out.write("<TD WIDTH=20% ALIGN=RIGHT NOWRAP>" + prebold +"&nbsp;&nbsp;&nbsp;"+Util.stdDateFormat(desc.created) + postbold + "</TD>" +
                "</tr>" +
                ""
                ); // write date
    }

    /**
    *  The upOneDirectory method returns the path with its last segment removed. For example,
    * "a/b/" gives "a". A path without enough "/" gives "" (the home context), and an empty
    * path gives null.
    */
    public String upOneDirectory(String path)
    {
        // Only the exact empty string gives null, which the caller takes as a signal to work from
        // the full navigation URL instead.
        if ("".equals(path))
            return null;

        try
        {
            int index = 0;
            // Trailing slash is the last segment's terminator; a path with no "/" at all, such as
            // "a", is at the top and gives "".
            int startPos = path.lastIndexOf("/");
            if (startPos == -1)
                return "";
            int endPos = path.lastIndexOf("/", startPos);
            if (endPos == -1)
                return "";

            // Strips the trailing slash: "a/b/" becomes "a/b".
            String fullNavPath = path.substring(0,startPos);

            // Finds the slash before the last segment; for "a/b" that is index 1, so the result is
            // "a". For "a/" the stripped "a" has no slash and "" is returned.
            index = fullNavPath.lastIndexOf("/");

            if (index == -1)
                return "";

            fullNavPath = fullNavPath.substring(0, index);
            return fullNavPath;

        }
        catch (Exception e)
        {
            // Any unexpected failure sends the user to the top level.
            return "";
        }
    }

    /**
    *  Returns true if the file is the base directory or lies below it.
    */
    private static boolean isInsideDirectory(File base, File f) throws IOException
    {
        // Canonical paths resolve "..", "." and symbolic links, so the test compares real
        // locations rather than the text of the request.
        String basePath = base.getCanonicalPath();
        String filePath = f.getCanonicalPath();
        if (filePath.equals(basePath))
            return true;
        // The separator is appended before the prefix test so that a sibling like "/app2" is not
        // taken as inside "/app".
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    /**
    *  Escapes the characters that are special in HTML text and attribute values.
    */
    private static String escapeHtml(String text)
    {
        // Null passes through, so callers must be ready for a null result.
        if (text == null)
            return null;

        // Initial capacity is the input length; escaped characters grow the buffer beyond it as
        // needed.
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            // Covers both text and quoted attribute contexts, e.g. "a\"<b" becomes "a&quot;&lt;b".
            switch (c)
            {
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
	 * Reports whether the page resource has changed since the values recorded in the call, asking
	 * the servlet context, which must implement StaleChecker for the cast to succeed.
	 */
	public boolean _isStale(){
		StaleChecker sci = (StaleChecker) getServletConfig().getServletContext();
		File f = null;
		long lastModWhenBuilt = 0L;
		if(sci.isResourceStale("/wlwdir.jsp", 1127327238125L, "8.1.5.0", "America/Los_Angeles")) return true;
		return false;
	}

	/**
	 * Same check as _isStale, but usable without an instance by passing the checker in.
	 */
	public static boolean _staticIsStale(StaleChecker sci) {
		File f = null;
		long lastModWhenBuilt = 0L;
		if(sci.isResourceStale("/wlwdir.jsp", 1127327238125L, "8.1.5.0", "America/Los_Angeles")) return true;
		return false;
	}


	  /**
	   * Must be declared before the block constants: static initializers run in text order, and
	   * _getBytes may clear this flag while the blocks are encoded.
	   */
	  private static boolean _WL_ENCODED_BYTES_OK = true;
	  private static final String _WL_ORIGINAL_ENCODING = "UTF-8";

	  /**
	   * Sends one static block, either as its pre-encoded bytes or as text for the writer to
	   * encode.
	   */
	  private static void _writeText(ServletResponse rsp,
	                       JspWriter out, String s, byte[] b) throws IOException {
		// The byte path is taken only while every block encoded successfully and the response
		// still uses UTF-8; it relies on out being a ByteWriter.
		if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(rsp))
	      ((ByteWriter)out).write(b, s);
		else
			out.print(s);
	  }

	  /**
	   * The comparison is exact and case-sensitive, so a response encoding reported as "utf-8"
	   * counts as changed and falls back to printing text.
	   */
	  private static boolean _hasEncodingChanged(ServletResponse rsp) {
		if("UTF-8".equals(rsp.getCharacterEncoding())) return false;
      return true;
	  }

	    /**
	     * Encodes one block at class load; a failure disables the byte path for all blocks, not
	     * just this one.
	     */
	    private static byte[] _getBytes(String s) {
        try {
            return s.getBytes("UTF-8");
        }
        catch(UnsupportedEncodingException u) {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
	    }
    /**
     * Each block string is fixed markup written between two dynamic values in _jspService, paired
     * with its UTF-8 bytes; the block numbers follow output order.
     */
    private static final String  _wl_block0 ="<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n\r\n";
    private static final byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );


    private static final String  _wl_block1 ="\r\n<html>\r\n";
    private static final byte[]  _wl_block1Bytes = _getBytes( _wl_block1 );


    private static final String  _wl_block2 ="\r\n\r\n";
    private static final byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );


    private static final String  _wl_block3 ="\r\n\r\n<title>";
    private static final byte[]  _wl_block3Bytes = _getBytes( _wl_block3 );


    private static final String  _wl_block4 ="</title>\r\n\r\n<link rel=stylesheet href=\"";
    private static final byte[]  _wl_block4Bytes = _getBytes( _wl_block4 );


    private static final String  _wl_block5 ="?.RESOURCE=shared.css\">\r\n\r\n<body>\r\n\r\n<table border=0 cellspacing=0 cellpadding=0 width=\"100%\">\r\n<tr><td>\r\n   <table border=0 cellspacing=0 cellpadding=0 width=\"100%\">\r\n     <tr><td class=\"banner\">";
    private static final byte[]  _wl_block5Bytes = _getBytes( _wl_block5 );


    private static final String  _wl_block6 ="</td>\r\n     <td class=\"bannerright\">";
    private static final byte[]  _wl_block6Bytes = _getBytes( _wl_block6 );


    private static final String  _wl_block7 ="<br>\r\n     User:&nbsp;";
    private static final byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );


    private static final String  _wl_block8 ="</td></tr>\r\n   </table>\r\n </td>\r\n <tr><td class=\"grayband\">\r\n  <table border=0 cellspacing=0 cellpadding=0 width=\"100%\"><tr>\r\n   <td valign=bottom class=\"tabstrip\">\r\n    <table align=left border=0 cellspacing=0 cellpadding=0><tr>\r\n     <td><img height=1 width=6 alt=\"\" src=\"";
    private static final byte[]  _wl_block8Bytes = _getBytes( _wl_block8 );


    private static final String  _wl_block9 ="\"></td>\r\n     <td class=\"ontab\" background=\"";
    private static final byte[]  _wl_block9Bytes = _getBytes( _wl_block9 );


    private static final String  _wl_block10 ="\">Services</td>\r\n     <td bgcolor=3366cc><img width=1 height=0 alt=\"\" src=\"";
    private static final byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );


    private static final String  _wl_block11 ="\"></td>\r\n     <td><img height=1 width=6 alt=\"\" src=\"";
    private static final byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );


    private static final String  _wl_block12 ="\"></td>\r\n     <td></td>\r\n     <td></td>\r\n     <td></td>\r\n     <td></td>\r\n     <td></td>\r\n     <td></td>\r\n     <td></td>\r\n     <td></td>\r\n    </tr>\r\n    <tr>\r\n      <td bgcolor=3366cc><img height=1 width=0 alt=\"\" src=\"";
    private static final byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );


    private static final String  _wl_block13 ="\"></td>\r\n      <td bgcolor=ffffff><img height=1 width=0 alt=\"\" src=\"";
    private static final byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );


    private static final String  _wl_block14 ="\"></td>\r\n      <td bgcolor=3366cc><img height=1 width=0 alt=\"\" src=\"";
    private static final byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );


    private static final String  _wl_block15 ="\"></td>\r\n      <td bgcolor=3366cc><img height=1 width=0 alt=\"\" src=\"";
    private static final byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );


    private static final String  _wl_block16 ="\"></td>\r\n      <td bgcolor=3366cc><img height=1 width=0 alt=\"\" src=\"";
    private static final byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );


    private static final String  _wl_block17 ="\"></td>\r\n      <td bgcolor=3366cc><img height=1 width=0 alt=\"\" src=\"";
    private static final byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );


    private static final String  _wl_block18 ="\"></td>\r\n      <td bgcolor=3366cc><img height=1 width=0 alt=\"\" src=\"";
    private static final byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );


    private static final String  _wl_block19 ="\"></td>\r\n      <td bgcolor=3366cc><img height=1 width=0 alt=\"\" src=\"";
    private static final byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );


    private static final String  _wl_block20 ="\"></td>\r\n      <td bgcolor=3366cc><img height=1 width=0 alt=\"\" src=\"";
    private static final byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );


    private static final String  _wl_block21 ="\"></td>\r\n      <td bgcolor=3366cc><img height=1 width=0 alt=\"\" src=\"";
    private static final byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );


    private static final String  _wl_block22 ="\"></td>\r\n      <td bgcolor=3366cc><img height=1 width=0 alt=\"\" src=\"";
    private static final byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );


    private static final String  _wl_block23 ="\"></td>\r\n      <td bgcolor=3366cc><img height=1 width=0 alt=\"\" src=\"";
    private static final byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );


    /**
     * Ends the tab strip and opens the cell where the current navigation URL is printed.
     */
    private static final String  _wl_block24 ="\"></td>\r\n    </tr>\r\n    </table>\r\n   </td>\r\n   <td valign=bottom class=servurl width=\"100%\">\r\n    <table border=0 cellspacing=0 cellpadding=0 width=\"100%\">\r\n    <tr>\r\n    <td valign=bottom class=servurl>\r\n    ";
    private static final byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );


    private static final String  _wl_block25 ="\r\n<!-- TODO: Set the <wbr> tags on the slashes in thepath\r\n    http:<wbr>//appserver.example:7001<wbr>/samples<wbr>/NewFile1.jws -->\r\n    </td>\r\n     <td><img height=1 width=6 alt=\"\" src=\"";
    private static final byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );


    private static final String  _wl_block26 ="\"></td>\r\n    </tr>\r\n    <tr>\r\n     <td bgcolor=3366cc><img height=1 width=0 alt=\"\" src=\"";
    private static final byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );


    private static final String  _wl_block27 ="\"></td>\r\n     <td bgcolor=3366cc><img height=1 width=0 alt=\"\" src=\"";
    private static final byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );


    /**
     * Closes the banner area and opens the table that holds the filter forms, the header and the
     * file rows.
     */
    private static final String  _wl_block28 ="\"></td>\r\n    </tr>\r\n    </table>\r\n   </td>\r\n  </tr>\r\n  </table>\r\n </td></tr>\r\n <tr><td class=\"mainarea\">\r\n\r\n<!-- Render the file list -->\r\n<table cellspacing=0 cellpadding=0 border=0 width=\"100%\">\r\n";
    private static final byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );


    /**
     * Blocks 29 and 30 wrap the message shown for archived applications; block 31 is the spacer
     * row used otherwise.
     */
    private static final String  _wl_block29 ="\r\n <tr><td colspan=3 class=mainarea>";
    private static final byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );


    private static final String  _wl_block30 ="</td></tr>\r\n ";
    private static final byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );


    private static final String  _wl_block31 ="\r\n <tr><td colspan=3><p>&nbsp;</td></tr>\r\n ";
    private static final byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );


    private static final String  _wl_block32 ="\r\n ";
    private static final byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );


    /**
     * Closes the file table, the page table and the document.
     */
    private static final String  _wl_block33 ="\r\n\r\n\r\n </td></tr>\r\n</table>\r\n</body>\r\n</html>\r\n";
    private static final byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );



    /**
     * Writes the whole page on each request; the order of the output calls is the page's layout,
     * so inserting output between blocks changes the markup.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException {
		ServletConfig config = getServletConfig();
		ServletContext application = config.getServletContext();
		Tag _activeTag = null;
		Object page = this;
		JspWriter _originalOut;
		// Page context with a session, an 8192-character buffer and automatic flushing; no error
		// page is named, so failures go to handlePageException.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this,
			request, response, null, true, 8192, true);
		// Header and content type are both set to UTF-8, which keeps _hasEncodingChanged false and
		// the byte path active.
		response.setHeader("Content-Type", "text/html; charset=UTF-8");
		JspWriter out = pageContext.getOut();
		_originalOut = out;
		// Creates a session if none exists.
		request.getSession(true);
		try {
			response.setContentType("text/html; charset=UTF-8");

			_writeText(response,out,_wl_block0 ,_wl_block0Bytes);
			_writeText(response,out,_wl_block1 ,_wl_block1Bytes);
			_writeText(response,out,_wl_block2 ,_wl_block2Bytes);

			String fullNavPath   = "";
			String currentDirectory = null;
			String filter = null;

			HttpRequest httpRequest = new HttpRequest(application, request);
			// get the query arguments (i.e. url arguments) from the client request
			QueryMap map = httpRequest.getQueryMap();
			// Full URL of this page without the query string; it is the base for resource links,
			// the up link and the navigation URL.
			String wlwdirPath = request.getRequestURL().toString();

			// Image URLs served by this page through its .RESOURCE argument; most layout cells use
			// only the blank image.
			String sel_sp_gif = wlwdirPath+"?.RESOURCE=selsp.gif";
			String sel_gif = wlwdirPath+"?.RESOURCE=sel.gif";
			String lra_gif = wlwdirPath+"?.RESOURCE=lra.gif";
			String rra_gif = wlwdirPath+"?.RESOURCE=rra.gif";
			String ontab_gif = wlwdirPath+"?.RESOURCE=ontab.gif";
			String tab_gif = wlwdirPath+"?.RESOURCE=tab.gif";
			String blank_gif = wlwdirPath+"?.RESOURCE=blank.gif";
			fullNavPath = wlwdirPath.substring(0, wlwdirPath.lastIndexOf("/") + 1);

			// Read twice into currentDirectory and navpath: navpath is defaulted to "" for
			// listing, while currentDirectory stays null when absent so the URL is left unchanged.
			currentDirectory = map.get(ARG_PATH);
			String navpath = "";
			filter = map.get(ARG_FILTER);

			navpath = map.get(ARG_PATH);

			// Defaults: no .PATH means the application root, no .FILTER means every file.
			if(navpath == null) navpath = "";
			if(filter == null) filter = "*.*";
			if(currentDirectory != null) fullNavPath+=currentDirectory;

			// request values echoed into the page
			String htmlFilter = escapeHtml(filter);
			// navpath and filter come from the request, so only these escaped copies are written
			// into attributes and links.
			String htmlNavpath = escapeHtml(navpath);

			_writeText(response,out,_wl_block3 ,_wl_block3Bytes);
			// The two-argument form supplies a default when the key is absent from the resource
			// bundle.
			out.print(String.valueOf(Resources.getString("testview.wlwdir.title","BEA WebLogic Workshop")));
			_writeText(response,out,_wl_block4 ,_wl_block4Bytes);
			out.print(String.valueOf(wlwdirPath));
			_writeText(response,out,_wl_block5 ,_wl_block5Bytes);
			out.print(String.valueOf(Resources.getString("testview.wlwdir.directoryLabel")));
			_writeText(response,out,_wl_block6 ,_wl_block6Bytes);
			out.print(String.valueOf(Resources.getString("testview.shared.createdBy", "BEA WebLogic Workshop")));
			_writeText(response,out,_wl_block7 ,_wl_block7Bytes);
			// A principal with an empty name is shown the same as no principal, as the escaped
			// text "<anonymous>".
			if(request.getUserPrincipal()!=null && !(request.getUserPrincipal().getName().equals("")))
				out.write(request.getUserPrincipal().getName());
			else
				out.write("&lt;anonymous&gt;");
			_writeText(response,out,_wl_block8 ,_wl_block8Bytes);
			out.print(String.valueOf(blank_gif));
			_writeText(response,out,_wl_block9 ,_wl_block9Bytes);
			out.print(String.valueOf(ontab_gif));
			_writeText(response,out,_wl_block10 ,_wl_block10Bytes);
			out.print(String.valueOf(blank_gif));
			_writeText(response,out,_wl_block11 ,_wl_block11Bytes);
			out.print(String.valueOf(blank_gif));
			_writeText(response,out,_wl_block12 ,_wl_block12Bytes);
			out.print(String.valueOf(blank_gif));
			_writeText(response,out,_wl_block13 ,_wl_block13Bytes);
			out.print(String.valueOf(blank_gif));
			_writeText(response,out,_wl_block14 ,_wl_block14Bytes);
			out.print(String.valueOf(blank_gif));
			_writeText(response,out,_wl_block15 ,_wl_block15Bytes);
			out.print(String.valueOf(blank_gif));
			_writeText(response,out,_wl_block16 ,_wl_block16Bytes);
			out.print(String.valueOf(blank_gif));
			_writeText(response,out,_wl_block17 ,_wl_block17Bytes);
			out.print(String.valueOf(blank_gif));
			_writeText(response,out,_wl_block18 ,_wl_block18Bytes);
			out.print(String.valueOf(blank_gif));
			_writeText(response,out,_wl_block19 ,_wl_block19Bytes);
			out.print(String.valueOf(blank_gif));
			_writeText(response,out,_wl_block20 ,_wl_block20Bytes);
			out.print(String.valueOf(blank_gif));
			_writeText(response,out,_wl_block21 ,_wl_block21Bytes);
			out.print(String.valueOf(blank_gif));
			_writeText(response,out,_wl_block22 ,_wl_block22Bytes);
			out.print(String.valueOf(blank_gif));
			_writeText(response,out,_wl_block23 ,_wl_block23Bytes);
			out.print(String.valueOf(blank_gif));
			_writeText(response,out,_wl_block24 ,_wl_block24Bytes);
			// Prints the current navigation URL with the raw filter.
			out.print(String.valueOf(ServiceView.sliceNdiceURL(fullNavPath, filter)));
			_writeText(response,out,_wl_block25 ,_wl_block25Bytes);
			out.print(String.valueOf(blank_gif));
			_writeText(response,out,_wl_block26 ,_wl_block26Bytes);
			out.print(String.valueOf(blank_gif));
			_writeText(response,out,_wl_block27 ,_wl_block27Bytes);
			out.print(String.valueOf(blank_gif));
			_writeText(response,out,_wl_block28 ,_wl_block28Bytes);

			// Same root lookup as in getDescriptors, used here only to choose the
			// archived-application message.
			LoadContext.LoadParams lp = new LoadContext.LoadParams(DispCache.ensureWebAppComponentMBean(application));

			// For an archived application a message row is added, but the forms and the listing
			// still follow.
			if(lp.isArchivedApp()){
			_writeText(response,out,_wl_block29 ,_wl_block29Bytes);
			out.print(String.valueOf(Resources.getString("testview.wlwdir.noSourceInEAR")));
			_writeText(response,out,_wl_block30 ,_wl_block30Bytes);
			}else{
			_writeText(response,out,_wl_block31 ,_wl_block31Bytes);
			}
			_writeText(response,out,_wl_block32 ,_wl_block32Bytes);
			// Filter form and quick links resubmit to this page with the current .PATH so the
			// folder is kept; the clean-all form sends .CLEANALL together with the current path
			// and filter.
			out.println("<tr><td colspan=4 valign=top width=\"100%\"><table cellspacing=0 cellpadding=0 border=0 width=\"100%\"><tr class=\"mainarea\"><TD colspan=3 WIDTH=\"80%\" valign=top >"+

            "<FORM ACTION=wlwdir><B>"+Resources.getString("testview.wlwdir.filter")+"</B><INPUT TYPE=TEXT NAME=\".FILTER\" VALUE=\""+htmlFilter+"\">&nbsp;&nbsp;" +
            "<INPUT TYPE=HIDDEN NAME=\".PATH\" VALUE=\""+htmlNavpath+"\">" +
            "<INPUT TYPE=SUBMIT class=\"inpbut\" VALUE=\""+Resources.getString("testview.wlwdir.showFiles")+"\">"+
            "</FORM>"+
            "<A HREF=\"wlwdir?.FILTER=*.*&"+ARG_PATH+"="+htmlNavpath+"\">"+Resources.getString("testview.wlwdir.showAllFiles")+"</A><BR>"+
            "<A HREF=\"wlwdir?.FILTER=*.ctrl&"+ARG_PATH+"="+htmlNavpath+"\">"+Resources.getString("testview.wlwdir.showCTRLFiles")+"</A><BR>"+
            "<A HREF=\"wlwdir?.FILTER=*.java&"+ARG_PATH+"="+htmlNavpath+"\">"+Resources.getString("testview.wlwdir.showJavaFiles")+"</A><BR>"+
            "<A HREF=\"wlwdir?.FILTER=*.jcs&"+ARG_PATH+"="+htmlNavpath+"\">"+Resources.getString("testview.wlwdir.showJCSFiles")+"</A><BR>"+
            "<A HREF=\"wlwdir?.FILTER=*.jcx&"+ARG_PATH+"="+htmlNavpath+"\">"+Resources.getString("testview.wlwdir.showJCXFiles")+"</A><BR>"+
            "<A HREF=\"wlwdir?.FILTER=*.jpd&"+ARG_PATH+"="+htmlNavpath+"\">"+Resources.getString("testview.wlwdir.showJPDFiles")+"</A><BR>"+
            "<A HREF=\"wlwdir?.FILTER=*.jpf&"+ARG_PATH+"="+htmlNavpath+"\">"+Resources.getString("testview.wlwdir.showJPFFiles")+"</A><BR>"+
            "<A HREF=\"wlwdir?.FILTER=*.jsp&"+ARG_PATH+"="+htmlNavpath+"\">"+Resources.getString("testview.wlwdir.showJSPFiles")+"</A><BR>"+
            "<A HREF=\"wlwdir?.FILTER=*.jsx&"+ARG_PATH+"="+htmlNavpath+"\">"+Resources.getString("testview.wlwdir.showJSXFiles")+"</A><BR>"+
            "<A HREF=\"wlwdir?.FILTER=*.jws&"+ARG_PATH+"="+htmlNavpath+"\">"+Resources.getString("testview.wlwdir.showJWSFiles")+"</A><BR>"+
            "<A HREF=\"wlwdir?.FILTER=*.wsdl&"+ARG_PATH+"="+htmlNavpath+"\">"+Resources.getString("testview.wlwdir.showWSDLFiles")+"</A><BR>"+
            "<A HREF=\"wlwdir?.FILTER=*.xml&"+ARG_PATH+"="+htmlNavpath+"\">"+Resources.getString("testview.wlwdir.showXMLFiles")+"</A><BR>"+
            "<A HREF=\"wlwdir?.FILTER=*.xsd&"+ARG_PATH+"="+htmlNavpath+"\">"+Resources.getString("testview.wlwdir.showXSDFiles")+"</A><BR>"+

            "</TD>" +
            "<TD width=\"20%\" valign=top>" +
            "  <FORM ACTION=wlwdir METHOD=GET>" +
            "  <INPUT TYPE=SUBMIT class=\"inpbut\" VALUE=\""+Resources.getString("testview.wlwdir.cleanAll")+"\">" +
            "   "+Resources.getString("testview.wlwdir.stateOnServer")+ "  <INPUT TYPE=HIDDEN NAME=\".CLEANALL\" VALUE=\"true\">"+"<INPUT TYPE=HIDDEN NAME=\".PATH\" VALUE=\""+htmlNavpath+"\">" +
            "<INPUT TYPE=HIDDEN NAME=\".FILTER\" VALUE=\""+htmlFilter+"\">" +
            "</FORM>" +
            "</td>" +
            "</tr>"+
            "</table></td></tr>"+
            ""
            );
            // Column header row followed by a rule spanning the four columns used by
            // writeFileInfo.
            out.println("<tr class=\"fileheader\"><TD></TD><TD WIDTH=70% NOWRAP><b>"+Resources.getString("testview.wlwdir.fileHeaderFile")+"</b></TD>" +
                        "<TD WIDTH=10% ALIGN=RIGHT NOWRAP><b>"+Resources.getString("testview.wlwdir.fileHeaderSize")+"</b></TD>" +
                        "<TD WIDTH=20% ALIGN=RIGHT NOWRAP><b>"+Resources.getString("testview.wlwdir.fileHeaderCreated")+"</b></TD>" +
                        "</tr>" +
                        "<tr>"+
                        " <td colspan=4><hr color=black size=1></td>"+
                        "</tr>"+
                        "" );

            // navpath is unescaped here because it names a file system path, not markup.
            SortedMap files = getDescriptors(map, navpath, request, application);
            Iterator it = files.keySet().iterator();
            String key = null;

            String grey="class=\"filegray\"";
            String white="class=\"filewhite\"";
            // Starts at white and is toggled before each row, so the first file row is gray and
            // rows alternate from there.
            String color=white;
            boolean bHadFile=false;

            // Trace: navpath "a/b/" gives "a", which becomes "a/"; navpath "a/" gives "", which
            // stays "" and leads back to the root listing.
            String upDir = upOneDirectory(navpath);
            if (upDir == null)
            {
                    upDir = upOneDirectory(fullNavPath);
            }
            else
            {
                if (!"".equals(upDir))
                    upDir += "/";

                // Non-root case links back to this page one level higher, keeping the filter.
                upDir = wlwdirPath + "?.FILTER=" + filter + "&" + ARG_PATH + "=" + upDir;
            }

            // The entire up URL is escaped once here, covering the raw filter and path it
            // contains.
            out.println("<tr class=\"filewhite\">" +
                        "<TD colspan=2 WIDTH=70% NOWRAP><a href=\"" + escapeHtml(upDir) + "\">" +
                        "<img src=\"" + wlwdirPath+"?.RESOURCE=up.gif" + "\" border=0>.." + "</a></TD>" +
                        "<TD WIDTH=10% ALIGN=RIGHT NOWRAP></TD>" +
                        "<TD WIDTH=20% ALIGN=RIGHT NOWRAP></TD>" +
                        "</TR>" +
                        "" );

            while(it.hasNext())
            {
                bHadFile=true;
                key = (String)it.next();
                if(color.equals(white))
                    color = grey;
                else
                    color = white;
                // Rows are written in key order, so the listing is sorted by name; the escaped
                // path and filter go into each row's links.
                writeFileInfo(out, (Descriptor)files.get(key), htmlNavpath, htmlFilter, color, wlwdirPath);
            }
            // Shown when the map is empty, whether the folder is empty, refused or unreadable.
            if(!bHadFile)
                out.println("<tr class=\"filewhite\">" +
                        "<TD WIDTH=70% NOWRAP>"+Resources.getString("testview.wlwdir.noFilesInDir")+"</TD>" +
                        "<TD WIDTH=10% ALIGN=RIGHT NOWRAP></TD>" +
                        "<TD WIDTH=20% ALIGN=RIGHT NOWRAP></TD>" +
                        "</TR>" +
                        "" );
			// Reached only if every step above succeeded; any exception skips the closing markup.
			_writeText(response,out,_wl_block33 ,_wl_block33Bytes);
		}catch(Throwable __ee) {
		while( out != null && out != _originalOut ) out = pageContext.popBody();
		// Nested body writers are popped first so the error is reported through the page's
		// original writer.
		pageContext.handlePageException(__ee);
		}
	}
}
