/*
 * Abstract base for grid columns whose header cell can carry a sort link and a filter link, each
 * shown only when enabled and when the column's JDBC type allows it. Settings made on the column
 * win over those of the enclosing columns container, which is the fallback when a column setting
 * is unset. prepare evaluates the title expression into the cached title text, so it must run
 * before renderHeaderCell. The sort and filter anchors are filled from GridBundle templates, using
 * the request's SortFilterService state and URLs built by calculateURL. A static initializer loads
 * the filter window localization properties once per class.
 */
package com.bea.wlw.netui.tags.databinding.grid.column;

import com.bea.wlw.netui.pageflow.scoping.ScopedRequest;
import com.bea.wlw.netui.pageflow.scoping.ScopedServletUtils;
import com.bea.wlw.netui.pageflow.util.PageflowTagUtils;
import com.bea.wlw.netui.pageflow.util.URLRewriter;
import com.bea.wlw.netui.pageflow.util.URLRewriterService;
import com.bea.wlw.netui.tags.databinding.SortFilterService;
import com.bea.wlw.netui.tags.databinding.grid.GridContext;
import com.bea.wlw.netui.tags.databinding.grid.datacontext.DataContext;
import com.bea.wlw.netui.tags.databinding.grid.datacontext.EmptyDataContext;
import com.bea.wlw.netui.tags.databinding.grid.util.GridBundle;
import com.bea.wlw.netui.util.Bundle;
import com.bea.wlw.netui.util.debug.Debug;
import com.bea.wlw.netui.util.logging.Logger;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.sql.Types;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import weblogic.utils.UnsyncStringBuffer;

/**
 * The abstract base class for sort/filter aware GridColumn subclasses.
 */
public abstract class SortFilterColumn extends FormattableColumn
{
    /**
     * Column-level sort action; when non-null it takes precedence over the container's sort action
     * in computeSortAction.
     */
    public void setSortAction(String _action)
    {
        _sortAction = _action;
    }

    public String getSortAction()
    {
        return _sortAction;
    }

    public void setFilterAction(String _action)
    {
        _filterAction = _action;
    }

    public String getFilterAction()
    {
        return _filterAction;
    }

    /**
     * Stored as a Boolean so that null can mean unset, which lets canSort fall back to the
     * container setting.
     */
    public void setSortable(boolean _val)
    {
        _sortable = _val ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * Reports only the explicit column setting: an unset value gives false even when the container
     * is sortable, unlike canSort.
     */
    public boolean isSortable()
    {
        return _sortable != null ? _sortable.booleanValue() : false;
    }

    public void setFilterable(boolean _val)
    {
        _filterable = _val ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * Like isSortable, an unset value yields false here, while canFilter would consult the
     * container.
     */
    public boolean isFilterable()
    {
        return _filterable != null ? _filterable.booleanValue() : false;
    }

    public void setName(String _name)
    {
        this._name = _name;
    }

    public String getName()
    {
        return _name;
    }

    public void setTitle(String _title)
    {
        this._title = _title;
    }

    public String getTitle()
    {
        return _title;
    }

    /**
     * Clears every column field, including the cached title text, after the superclass release, so
     * a reused tag instance starts with no inherited state.
     */
    protected void localRelease()
    {
        super.localRelease();

        _sortAction = _filterAction = null;
        _sortable = _filterable = null;
        _name = _title = null;
        _titleText = null;
    }

    /**
     * Renders the header cell, adding sort and filter markup where enabled.
     */
    public String renderHeaderCell()
            throws JspException
    {
        DataContext dc = getGridContext().getDataContext();
        UnsyncStringBuffer buf = new UnsyncStringBuffer(256);
        // With an empty data context, the header holds only the title text, and the column type is
        // never looked up, so no sort or filter markup appears.
        if (dc instanceof EmptyDataContext) {
            buf.append(renderHeaderCellTag());
            buf.append(_titleText);
            buf.append(renderCloseCellTag());
            return buf.toString();
        }
        
        buf.append(renderHeaderCellTag());
        // The column's JDBC type drives both the sort check below and the filter check inside
        // renderFilterMarkup.
        int jdbcType = dc.getColumnType(getName());
        // Both conditions must hold; for a BLOB column, checkValidSortType returns false, so the
        // plain title is written instead of a sort anchor.
        if (canSort() && checkValidSortType(jdbcType)) {
            String sortMarkup = renderSortMarkup(getGridContext().getName(), getName(), _titleText, jdbcType);
            buf.append(sortMarkup);
        }
        else {
            buf.append(_titleText);
        }
        // add the filter markup, if needed
        if (canFilter()) {
          // Appended after the title or sort anchor; renderFilterMarkup returns an empty string
          // for unfilterable types, so nothing extra is added then.
          String filterMarkup = renderFilterMarkup (getGridContext(), getName(), _titleText, jdbcType);
          buf.append(filterMarkup);
        }
        buf.append(renderCloseCellTag());

        return buf.toString();
    }

    /**
     * Convenience method to return the resolved filterable property
     */
    public boolean canFilter()
    {
        // A null column setting means inherit, so the result comes from the containing columns
        // object.
        if (_filterable == null) {
            return getColumns().isFilterable();
        }
        else {
            return _filterable.booleanValue();
        }
    }

    /**
     * Convenience method to return the resolved sortable property
     */
    public boolean canSort()
    {
        if (_sortable == null) {
            return getColumns().isSortable();
        }
        else {
            return _sortable.booleanValue();
        }
    }

    /**
     * Returns null whenever the column cannot be filtered; otherwise the column's own action, else
     * the container's, e.g. no column action and container action "doFilter" gives "doFilter".
     */
    public String computeFilterAction()
    {
        if (!canFilter()) return null;

        if (_filterAction != null) {
            return _filterAction;
        }
        else {
            return getColumns().getFilterAction();
        }
    }

    /**
     * Same resolution as computeFilterAction: null if not sortable, else the column action, else
     * the container action.
     */
    public String computeSortAction()
    {
        if (!canSort()) return null;

        if (_sortAction != null) {
            return _sortAction;
        }
        else {
            return getColumns().getSortAction();
        }
    }

    /**
     * Verifies that a filter action is available when the column can be filtered
     * and a sort action when it can be sorted.
     *
     * @throws javax.servlet.jsp.JspException
     */
    protected void verifyAttributes()
            throws JspException
    {
        // A sortable or filterable column needs a resolvable action; an exception is thrown only
        // when registerTagError hands back a message, otherwise the method returns normally.
        if (canFilter()) {
            if (computeFilterAction() == null) {
                String msg = Bundle.getErrorString("Tags_SortFilterColumn_requiresFilterAction");

                msg = registerTagError(msg);
                if (msg != null) {
                    throw new JspException(msg);
                }
            }
        }

        if (canSort()) {
            if (computeSortAction() == null) {
                String msg = Bundle.getErrorString("Tags_SortFilterColumn_requiresSortAction");

                msg = registerTagError(msg);
                if (msg != null) {
                    throw new JspException(msg);
                }
            }
        }
    }

    protected String getTitleText()
    {
      return _titleText;
    }

    /**
     * Builds the URL for the destination plus query parameters, then passes it through the URL
     * rewriter. If the URL is malformed and registerTagError returns null, the result is null.
     */
    protected final String calculateURL(String destination, Map queryParams)
            throws JspException
    {
        String url = null;

        try {
            url = PageflowTagUtils.computeURL(pageContext, null, destination, null, null, queryParams, null, true);

            // Unsecure is the default; the secure type is used only when the rewriter service says
            // the URL needs it.
            String type = URLRewriter.ACTION_UNSECURE;

            if (URLRewriterService.needsSecure(pageContext.getRequest(), pageContext.getServletContext(), url, true)) {
                type = URLRewriter.ACTION_SECURE;
            }

            url = URLRewriterService.rewriteURL(pageContext.getServletContext(),
                                                pageContext.getRequest(),
                                                pageContext.getResponse(),
                                                url,
                                                type);

        } catch (MalformedURLException e) {
            String msg = Bundle.getErrorString("Tags_SortFilterColumn_malformedURL", new Object[]{e.getMessage()});

            msg = registerTagError(msg);
            if (msg != null) {
                throw new JspException(msg);
            }
        }
        return url;
    }

    /**
     * Creates the markup for the filter. This is an anchor based
     * markup that references the filter window page.
     */
    protected final String renderFilterMarkup (GridContext gridContext, 
                                               String realColumnName, 
                                               String readableColumnName,
                                               int columnType)
        throws JspException
    {
        // Unfilterable JDBC types get no filter markup at all.
        if (!checkValidFilterType(columnType)) 
        {
            return "";
        }
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        SortFilterService svc = SortFilterService.getInstance(request); 
        // The response encoding is used both to URL-encode the parameters below and to choose the
        // localized filter window page in getFilterWindowURI.
        String encoding = pageContext.getResponse().getCharacterEncoding();
        Locale locale = getUserLocale();

        //
        // Get the filter url
        //
        String filterSupportRoot = request.getContextPath() + GridBundle.getString("grid.support.uri",locale);
        // Context path, then the grid support root, then the filter page chosen for the encoding.
        String filterURL = filterSupportRoot + getFilterWindowURI (encoding,locale);

        String filterImage = null;

        //
        // Check whether the column is already filtered
        //
        if (svc.isFiltered (gridContext.getName(), realColumnName)) {
            filterImage = GridBundle.getString("filtered.img.uri",locale);

        }
        else {
            filterImage = GridBundle.getString("unfiltered.img.uri", locale);
        }

        // 
        // Finally, add in the location for the image references
        //
        filterImage = createImagePath (request, filterImage);

        String dest = null;
        // dest stays null when no filter action resolves; otherwise it starts as the action URL
        // and may be replaced by the split below.
        if (computeFilterAction() != null) {
            dest = PageflowTagUtils.createActionURL(pageContext, computeFilterAction());
        }

        // The query parameters come from the service with the page value set to 0.
        String url = calculateURL(dest, SortFilterService.getInstance(request).getQueryParamsMapWithPage(getGridContext().getName(), 0));
        if (debug.ON) {
            debug.out("filter URL: " + url);
        }

        String currentURL = "";
        if (url != null && url.length() > 0) {
            // Example: "/app/f.do?a=1" gives dest "/app/f.do" and currentURL "?a=1"; a URL without
            // '?' or ending in '?' leaves dest as the action URL and currentURL empty.
            int qmark = url.indexOf("?");

            // split the URL into the destination and its query string
            if (qmark > -1 && !url.endsWith("?")) {
                dest = url.substring(0, qmark);
                currentURL = url.substring(qmark);
            }
        }
        if (debug.ON) {
            debug.out("dest: " + dest);
            debug.out("currentURL: " + currentURL);
        }

        String prefix = "";
        // Scoped requests contribute their scope key to the markup; otherwise the prefix stays
        // empty.
        ScopedRequest sr = ScopedServletUtils.unwrapRequest(pageContext.getRequest());
        if (sr != null) {
            prefix = sr.getScopeKey().toString();
        }

        String encodedRealColumnName = null;
        String gridName = null;
        String jdbcTypeString = null;

        // The column name is upper-cased before encoding. If the encoding is unsupported, the
        // failure is only logged; values assigned before it stay encoded and the rest keep their
        // earlier values.
        try {
            encodedRealColumnName = URLEncoder.encode(realColumnName.toUpperCase(),encoding);
            gridName = URLEncoder.encode(gridContext.getName(), encoding);
            jdbcTypeString = URLEncoder.encode(""+columnType, encoding);
            dest = URLEncoder.encode(dest,encoding);
            prefix = URLEncoder.encode(prefix,encoding);

        } catch (UnsupportedEncodingException uee) {
            logger.warn ("Error encoding query parameters",uee);
        }

        // The replaceable params are...
        // 1. column readable name
        // 2. pass the column to the java script
        // 3. generate the currentURL (question mark or with query parameters)
        // 4. pass the grid name to the java script
        // 5. the filter page url
        // 6. pass the jdbc type information
        // 7. the dest (action url)
        // 8. the scope info
        // 9. the filter image
        String str = GridBundle.getString("filter.anchor", new Object[]{ readableColumnName,
                                                                         encodedRealColumnName,
                                                                         // #3
                                                                         (currentURL != null ? currentURL : "?"),
                                                                         gridName,
                                                                         filterURL,
                                                                         jdbcTypeString,
                                                                         dest,
                                                                         prefix,
                                                                         filterImage
                                                                        }, locale);

        if (debug.ON) {
            debug.out("filterMarkup: " + str);
        }

        return str;
    }

    /**
     * Creates the markup for the sort.  This is a simple anchor based
     * markup currently.
     */
    protected final String renderSortMarkup (String gridName, String columnName,
                                             String columnTitle, int columnType)
            throws JspException
    {
        // Builds the sort anchor; the choice between the sorted and unsorted templates depends on
        // the service's current sort state for this grid and column.
        Locale locale = getUserLocale();
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        SortFilterService svc = SortFilterService.getInstance(request);

        String filterSupportRoot = request.getContextPath() + GridBundle.getString ("grid.support.uri", locale);

        boolean isSorted = svc.isSorted(gridName, columnName);

        String dest = null;
        if (computeSortAction() != null) {
            dest = PageflowTagUtils.createActionURL(pageContext, computeSortAction());
        }

        // The service supplies the query parameters that carry the sort for this column, and these
        // are attached to the sort action URL.
        String url = calculateURL(dest, svc.getQueryParamsMapWithSort(gridName, columnName));
        if (debug.ON) {
            debug.out("sort URL: " + url);
        }

        String html = null;
        if (isSorted) {

            String imageName = null;
            // Direction 1 selects the ascending image and 2 the descending one.
            int direction = svc.getSortDirection(gridName, columnName);
            if (direction == 1) {
                imageName = GridBundle.getString("sorted.asc.img", locale);
            }
            else if (direction == 2) {
                imageName = GridBundle.getString("sorted.desc.img", locale);
            }
            imageName = createImagePath(request, imageName);

            // The sorted template takes the URL, title and image; the unsorted template below
            // takes only the URL and title.
            html = GridBundle.getString("sorted.anchor", new Object[]{ url, columnTitle, imageName }, locale);
        }
        else {
            html = GridBundle.getString("unsorted.anchor", new Object[]{ url, columnTitle }, locale);
        }

        if (debug.ON) {
            debug.out("sortMarkup: " + html);
        }
        return html;
    }

    /**
     * Evaluates the title attribute after the superclass preparation. The cached text becomes the
     * value's string form, or an empty string when evaluation gives null.
     */
    protected void prepare()
    {
        super.prepare();

        Object val = evaluateExpression(getTitle(), "title");

        if (hasErrors()) {
            _titleText = "";
        }

        _titleText = val != null ? val.toString() : "";
    }


    /**
     * Example: context path "/app", image root "images" and image "a.gif" give
     * "/app/images/a.gif"; a root that already starts with '/' or '\' is not given another
     * separator.
     */
    private final String createImagePath (HttpServletRequest request, String imageName)
    {
        String imagePath = request.getContextPath();
        // Make sure the image root starts with a separator
        String imageRoot = getGridContext().getImageRoot();
        if (!imageRoot.startsWith("\\") && !imageRoot.startsWith("/")) {
            imageRoot = "/" + imageRoot;
        }

        return imagePath + imageRoot + imageName;
    }


    /**
     * Binary, large-object, array, structured, reference and Java object types are refused, with a
     * logged warning and a message on System.err each time such a column is checked. Every other
     * type code, known or not, is accepted.
     */
    private static final boolean checkValidSortType (int type)
    {
        switch (type) {
            case Types.BINARY:
            case Types.VARBINARY:
            case Types.LONGVARBINARY:
            case Types.BLOB:
            case Types.ARRAY:
            case Types.DISTINCT:
            case Types.STRUCT:
            case Types.REF:
            case Types.JAVA_OBJECT:
            case Types.CLOB:
                logger.warn ("Attempt to sort an unsortable column of type \"" + type + "\"");
                // report the unsortable column type on System.err
                String msg = Bundle.getErrorString("Tags_SortFilterColumn_unsortableColumnType", new Object[]{ new Integer(type) });
                System.err.println(msg);
                return false;
            default:
                return true;
        }
    }

    /**
     * Refuses the same set of types as checkValidSortType, with its own warning and message.
     */
    private static final boolean checkValidFilterType (int type)
    {
        switch (type) {
            case Types.BINARY:
            case Types.VARBINARY:
            case Types.LONGVARBINARY:
            case Types.BLOB:
            case Types.ARRAY:
            case Types.DISTINCT:
            case Types.STRUCT:
            case Types.REF:
            case Types.JAVA_OBJECT:
            case Types.CLOB:
                logger.warn ("Attempt to filter an unfilterable column of type \"" + type + "\"");
                // report the unfilterable column type on System.err
                String msg = Bundle.getErrorString("Tags_SortFilterColumn_unfilterableColumnType", new Object[]{ new Integer(type) });
                System.err.println(msg);
                return false;
            default:
                return true;
        }
    }


    /**
     * When the localization properties and default URI were loaded, looks up the key "<lower-cased
     * encoding>-<default URI>", e.g. "utf-8-filter.jsp" for encoding "UTF-8" and default
     * "filter.jsp", and keeps the default when that key is absent. Otherwise it uses the grid
     * bundle's default filter page; the localized encoding value there is read only for debug
     * output.
     */
    private String getFilterWindowURI (String encoding, Locale locale)
    {
        if (debug.ON) {
            debug.out("create filter URI -- encoding: " + encoding + " l10nProps size: " +
                      (l10nProps != null ? "" + l10nProps.keySet().size() : "null"));
        }

        if (l10nProps != null && defaultFilterPageUri != null) {
            if (debug.ON) {
                debug.out("encoding value: " + l10nProps.get(encoding));
            }

            // Let's look for the value in the properties based on encoding
            String uri = defaultFilterPageUri;
            String filterName = (encoding.toLowerCase() + "-" + SortFilterColumn.defaultFilterPageUri);
            if (l10nProps.get(filterName) != null) {
                uri = (String)l10nProps.get(filterName);
            }

            if (debug.ON) {
                debug.out("chosen filter window URI: " + uri);
            }

            return uri;
        }

        String localizedEncoding = GridBundle.getString(encoding, locale);

        if (debug.ON) {
            debug.out("encoding value: " + localizedEncoding);
        }

        String uri = GridBundle.getString("filter.page.default.uri", locale);
        return uri;
    }

    /**
     * Returns null when the resource is missing. If loading fails part way, the failure is logged
     * and the Properties object created so far is still returned. The stream is closed in every
     * case, and close errors are ignored.
     */
    private static final Properties readL10NFilterInfo()
    {
        Properties props = null;
        InputStream stream = null;
        try {
            stream = SortFilterColumn.class
                    .getResourceAsStream(L10N_FILTER_WINDOW_PROPERTIES);
            if (stream == null) {
                return null;
            }

            props = new Properties();
            props.load(stream);
        }
        catch (Exception e) {
            logger.warn("Error occurred reading filter window l10n file \"" +
                         L10N_FILTER_WINDOW_PROPERTIES + "\"", e);
        }
        finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            }
            catch (Exception ignore) {
            }
        }
        return props;
    }

    private static final Debug debug = Debug.getInstance(SortFilterColumn.class);
    private static final Logger logger = Logger.getInstance(SortFilterColumn.class);

    /**
     * Classpath resource; the static block also turns it into a bundle base name by dropping the
     * leading slash and the extension and replacing '/' with '.'.
     */
    private static final String L10N_FILTER_WINDOW_PROPERTIES = "/com/bea/wlw/netui/databinding/grid/filter/filter-window.properties";

    /**
     * Set once during class initialization; null, together with null l10nProps, makes
     * getFilterWindowURI fall back to the grid bundle.
     */
    private static String defaultFilterPageUri;
    private static Properties l10nProps;

    static {
        // getBundle fails when the bundle is absent, and the catch then nulls both static fields
        // so the grid bundle is used instead.
        try {
            // Ensure the l10n file exists
            ResourceBundle.getBundle(L10N_FILTER_WINDOW_PROPERTIES.substring(1,
                    L10N_FILTER_WINDOW_PROPERTIES.lastIndexOf('.')).replace('/', '.'));
            defaultFilterPageUri = Bundle.getString("filter.page.default.uri");
            l10nProps = readL10NFilterInfo();
        }
        catch (Exception e) {
            // fall back to the grid bundle
            logger.error("Unable to load " + L10N_FILTER_WINDOW_PROPERTIES +
                         ". Using " + GridBundle.getBundleName(), e);
            defaultFilterPageUri = null;
            l10nProps = null;
        }
    }


    //
    // Private instance variables
    //

    private String _sortAction = null;
    private String _filterAction = null;
    /**
     * Null means inherit from the container; see canSort and canFilter.
     */
    private Boolean _sortable = null;
    private Boolean _filterable = null;
    private String _name = null;
    private String _title = null;
    /**
     * Filled by prepare and read by renderHeaderCell, the filter and sort markup, and
     * getTitleText; reset to null by localRelease.
     */
    private String _titleText = null;
}
