package com.bea.wlw.netui.tags.databinding.grid.pager;

import com.bea.wlw.netui.pageflow.util.CompatInternalUtils;
import com.bea.wlw.netui.pageflow.util.PageflowTagUtils;
import com.bea.wlw.netui.pageflow.util.URLRewriter;
import com.bea.wlw.netui.pageflow.util.URLRewriterService;
import com.bea.wlw.netui.tags.databinding.SortFilterService;
import com.bea.wlw.netui.tags.databinding.grid.GridComponent;
import com.bea.wlw.netui.tags.databinding.grid.datacontext.DataContext;
import com.bea.wlw.netui.tags.databinding.grid.util.GridBundle;
import com.bea.wlw.netui.util.Bundle;

import java.net.MalformedURLException;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import org.apache.beehive.netui.pageflow.internal.InternalUtils;
import com.bea.wlw.netui.util.logging.Logger;

import weblogic.utils.UnsyncStringBuffer;

/**
 * <p/>
 * The <code>Pager</code> tag is used to page through a data source and renders the paging links.
 * It gets added to the GridTagModel and is rendered before and after the GridData markup.  For
 * this to work properly the pager tag must be nested appropriately within the netui:grid tag.
 *
 */
public class Pager
        extends GridComponent
{
    private static final Logger logger = Logger.getInstance(Pager.class);

    private static final int DEFAULT_PAGE_SIZE = 10;
    private boolean renderInHeader = false;
    private boolean renderInFooter = false;
    private String action = null;
    private int pageSize = -1;

    public String getTagName()
    {
        return "Pager";
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    public int getPageSize()
    {
        // -1 is the unset marker that falls back to the default of 10, and localRelease() resets
        // the size back to it.
        if (pageSize == -1) return DEFAULT_PAGE_SIZE;
        else return pageSize;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public String getAction()
    {
        return action;
    }

    public void setRenderInFooter(boolean enabled)
    {
        this.renderInFooter = enabled;
    }

    public boolean getRenderInFooter()
    {
        return renderInFooter;
    }

    public void setRenderInHeader(boolean enabled)
    {
        this.renderInHeader = enabled;
    }

    public boolean getRenderInHeader()
    {
        return renderInHeader;
    }

    protected void localRelease()
    {
        super.localRelease();
        renderInHeader = false;
        renderInFooter = false;
        action = null;
        pageSize = -1;
    }

    protected int renderStartTag(int state)
    {
        return 0;
    }

    protected int renderEndTag(int state)
            throws JspException
    {

        // The format for the pager should be something along the following line:
        // {@pager.location} (previous_page) (next_page)
        // The bundled pager location string should contain {0} for the current page
        // and {1} for the last page.
        // This tag uses a loose coupling to the SortFilterService to keep track of the application-level
        // state.

        Locale locale = getUserLocale();

        // this will be acquired from the context
        DataContext dc = getGridContext().getDataContext();
        String gridName = getGridContext().getName();

        // get the application-scoped state information from the SortFilterService
        SortFilterService svc = SortFilterService.getInstance(pageContext.getRequest());
        int currentPage = svc.getCurrentPage(gridName);
        // this hack handles refreshed paging when the dataset is larger than the grid being paged through
        int pageSize = getPageSize();
        // Integer division sets the limit. With 25 rows and a page size of 10, 24/10 = 2, so pages
        // 0 to 2 pass and page 3 or beyond resets to 0; with 20 rows page 2 already resets.
        if (currentPage > (dc.size() - 1) / pageSize) {
            System.err.println("The current page \"" + currentPage + "\" is out of range for this data set; resetting to zero.");
            currentPage = 0;
        }
        // sets the portion of the dataset to render
        try {
            // Page n covers rows [n*size, n*size + size). Page 2 with a size of 10 is [20, 30). A
            // page size of 0 would already have divided by zero above.
            dc.setIterationRange(currentPage * pageSize, (currentPage * pageSize) + pageSize);
        }
        catch(Exception e)
        {
            logger.info("Caught an error setting the iteration range: " + e);
            String msg = e.getLocalizedMessage();
            msg = registerTagError(msg);
            if (msg != null) {
                throw new JspException(msg);
            }
        }

        if (hasErrors()) {
            reportErrors();
            // Returning 6 ends the tag once errors have been reported, without rendering any
            // paging links.
            return 6;
        }

        // state 1 is the header rendering pass, state 5 the footer rendering pass
        if ((state == 1 && getRenderInHeader()) ||
            (state == 5 && getRenderInFooter()))
        {
            // This is the number of pages rounded up: 25 rows / 10 gives 3, and 20 rows gives 2.
            int lastPage = (dc.size() % pageSize == 0) ? dc.size() / pageSize : (dc.size() / pageSize) + 1;
            // An empty data set gives -1 here, so the location text shows "1 of 1" and no previous
            // or next links are drawn.
            if (lastPage == 0) lastPage = -1; // handles empty dataset case
            UnsyncStringBuffer buf = new UnsyncStringBuffer(256);
            buf.append(GridBundle.getString("pager.location", new Object[]{new Integer(currentPage + 1), (lastPage > 0) ? new Integer(lastPage) : new Integer(1)}, locale));
            if (lastPage > -1) {
                if (currentPage > 0)
                {
                    String url = writeURL(getAction(), SortFilterService.getInstance(pageContext.getRequest()).getQueryParamsMapWithPage(gridName, currentPage - 1));
                    String prev = GridBundle.getString("pager.previouspage", new Object[]{url}, locale);
                    buf.append(prev);
                }
                // The next link is left out on the final page, where currentPage + 1 equals
                // lastPage.
                if ((lastPage > -1) && (currentPage + 1) != lastPage) {
                    String url = writeURL(getAction(), SortFilterService.getInstance(pageContext.getRequest()).getQueryParamsMapWithPage(gridName, currentPage + 1));
                    String next = GridBundle.getString("pager.nextpage", new Object[]{url}, locale);
                    buf.append(next);
                }
            }
            // ensure that the proper state was passed into this method - if the
            // pager tag is incorrectly placed in the GridTemplate then paging links will show up in areas that don't
            // make sense (i.e. the GridHeader).  This check prevents this.
            if (state == 1 && getRenderInHeader()) {
                write(buf.toString());
            }
            if (state == 5 && getRenderInFooter()) {
                write(buf.toString());
            }
        }
        return 6;
    }

    /**
     * Helper method to write out URLs that contain query string parameters that should be passed to the
     * server when the user clicks the link.  It calls into the URLRewriterService to perform the rewriting
     * and construction of the URL.
     * @param action the page flow action URL
     * @param queryParams a Map of query parameters that should be written into the URL
     * @return a string containing a URL that was acceptable for the request
     * @throws JspException in case of a JSP error
     */
    private final String writeURL(String action, Map queryParams)
            throws JspException
    {
        String url = null;
        try {
            ServletContext servletContext = pageContext.getServletContext();
            String qualifiedAction = InternalUtils.qualifyAction(servletContext, action);
            // The action is first qualified for the servlet context and then turned into an action
            // URL before the query parameters are added.
            action = CompatInternalUtils.createActionURL((HttpServletRequest)pageContext.getRequest(), qualifiedAction);

            // This call constructs the URL with the given query string parameters baked into the URL.
            //    It returns a URL that does not have the URL rewriting and attached session information as
            //    this functionality is handled below.  However, the output URL DOES have the forward or
            //    action path bound into the URL.
            url = PageflowTagUtils.computeURL(pageContext, null, action, null, null, queryParams, null, true);

            // This call handles the proper rewriting and adding of session-specific information to the
            //    URL.
            String type = URLRewriter.ACTION_UNSECURE;
            if (URLRewriterService.needsSecure(pageContext.getRequest(), servletContext, url, true)) {
                type = URLRewriter.ACTION_SECURE;
            }
            url = URLRewriterService.rewriteURL(servletContext, pageContext.getRequest(), pageContext.getResponse(), url, type);
        }
        catch (MalformedURLException e) {
            System.err.println("MalformedURLException");
            String msg = Bundle.getErrorString("Tags_Pager_malformedURL", new Object[]{e.getMessage()});
            msg = registerTagError(msg);
            if (msg != null) {
                throw new JspException(msg);
            }
        }

        // If the URL is malformed and no error message comes back to throw, this returns null.
        return url;
    }
}
