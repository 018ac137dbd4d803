/*
 * Turns tag attributes into URLs. createActionURL adds the action extension to a bare action name
 * and passes it to CompatInternalUtils, which prefixes the context path and the request's
 * directory. computeURL chooses a base URL, then appends encoded query parameters and finally the
 * anchor.
 */
package com.bea.wlw.netui.pageflow.util;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

import com.bea.wlw.netui.pageflow.PageFlowConstants;

/**
 * URL helpers of the tags.
 */
public class PageflowTagUtils
{
    /** The URL of an action of the current page flow ("sort" → "/app/dir/sort.do"). */
    public static String createActionURL(PageContext pageContext, String action)
    {
        // Only a name with no dot and no slash gets ".do". "sort" becomes "sort.do", while
        // "sort.do", "x.jsp" or "/a/sort" stay as given.
        String qualified = action.indexOf('.') < 0 && action.indexOf('/') < 0 ? action + PageFlowConstants.ACTION_EXTENSION : action;
        return CompatInternalUtils.createActionURL((HttpServletRequest)pageContext.getRequest(), qualified);
    }

    /**
     * Builds a URL from the first of forward, href and page that is given (the URI the browser
     * requested when none is), the parameters (a value may be a String, an array or a Collection)
     * and the anchor.
     */
    public static String computeURL(PageContext pageContext, String forward, String href, String page, String anchor,
                                    Map params, String action, boolean isAction)
        throws MalformedURLException
    {
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        String url = forward != null ? forward : (href != null ? href : page);
        if(url == null)
        {
            // After a forward, this attribute holds the URI the browser asked for, so it is
            // preferred over getRequestURI.
            url = (String)request.getAttribute("javax.servlet.forward.request_uri");
            if(url == null)
                url = request.getRequestURI();
        }
        // A space is the only character rejected; nothing else is checked.
        if(url.indexOf(' ') >= 0)
            throw new MalformedURLException("The URL \"" + url + "\" is not valid");
        // Keys and values are encoded with the response's character encoding, or UTF-8 when it has
        // none.
        String encoding = pageContext.getResponse().getCharacterEncoding();
        if(encoding == null)
            encoding = "UTF-8";
        StringBuilder buf = new StringBuilder(url);
        // The first parameter gets "?" only if the base URL has no query yet. For example,
        // "x.do?a=1" with {b: ["2","3"]} becomes "x.do?a=1&b=2&b=3".
        boolean first = url.indexOf('?') < 0;
        if(params != null)
        {
            try
            {
                for(Iterator i = params.entrySet().iterator(); i.hasNext(); )
                {
                    Map.Entry e = (Map.Entry)i.next();
                    Object value = e.getValue();
                    Object[] values;
                    if(value instanceof Collection)
                        values = ((Collection)value).toArray();
                    else if(value instanceof Object[])
                        values = (Object[])value;
                    else
                        values = new Object[]{ value };
                    // The key is repeated for each value, so an empty array or Collection adds
                    // nothing for that key.
                    for(int j = 0; j < values.length; j++)
                    {
                        buf.append(first ? "?" : "&");
                        first = false;
                        buf.append(URLEncoder.encode(String.valueOf(e.getKey()), encoding));
                        buf.append('=');
                        // A null value still writes "key=" with nothing after it.
                        if(values[j] != null)
                            buf.append(URLEncoder.encode(values[j].toString(), encoding));
                    }
                }
            }
            catch(UnsupportedEncodingException e)
            {
                // An unknown encoding name is reported as a MalformedURLException, the only
                // checked exception this method declares.
                throw new MalformedURLException(e.getMessage());
            }
        }
        // The anchor is appended unencoded, after all parameters.
        if(anchor != null)
            buf.append('#').append(anchor);
        return buf.toString();
    }
}
