/*
 * Parses the sort, filter, current-page and row-identifier parameters of an HTTP request into
 * per-grid terms, and writes them back out as query-parameter maps or as a DatabaseFilter.
 * getInstance creates one service per request and keeps it as a request attribute; the private
 * constructor fills the term lists, page map, row ids and leftover parameters through populate.
 * The getQueryParamsMap methods rebuild an ordered map from that state, optionally replacing one
 * grid's page or toggling one grid's sort, and normalizeMap then turns list values into String
 * arrays. Sorts use the tilde syntax grid~column[,column] and filters use grid~column~op~value;
 * createSortTerms and createFilterTerms parse them, and the nested term classes write them back.
 */
package com.bea.wlw.netui.tags.databinding;

import com.bea.control.DatabaseFilter;
import com.bea.wlw.netui.script.ExpressionEvaluatorFactory;
import com.bea.wlw.netui.util.Bundle;
import com.bea.wlw.netui.util.debug.Debug;
import com.bea.wlw.netui.util.iterator.IteratorFactory;
import com.bea.wlw.netui.util.iterator.IteratorFactoryException;
import com.bea.wlw.netui.util.logging.Logger;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import weblogic.utils.UnsyncStringBuffer;

/**
 * SortFilterService is a utility class for use by query page runtime tags that want
 * to use sort and/or filter features.  
 */
public final class SortFilterService implements Serializable {

    private static final Debug debug = Debug.getInstance( SortFilterService.class );
    private static final Logger logger = Logger.getInstance( SortFilterService.class );

    /**
     * Request attribute under which getInstance stores the per-request service, so later lookups
     * in the same request get the same object.
     */
    public static final String REQUEST_KEY = "netui_grid_sortFiliter";

    /***************************************************************************
     * public constants
     **************************************************************************/
    public static final int SORT_NONE = 0;
    /**
     * Direction codes returned by getSortDirection; SORT_NONE (0) is returned when the grid has no
     * usable sort term.
     */
    public static final int SORT_ASCENDING = 1;
    public static final int SORT_DESCENDING = 2;
    /**
     * ROW_IDENTIFIER and PRIMARY_KEY hold the same parameter name; its values are
     * grid~column~value strings as built by encodeUniqueIdentifier.
     */
    public static final String ROW_IDENTIFIER = "_autoscope__rowId";
    public static final String PRIMARY_KEY = "_autoscope__rowId";

    /***************************************************************************
     * internal constants
     **************************************************************************/
    private static final String BASE_SORT_KEY = "_sort";
    /**
     * Request parameter names read by populate and written back by the query-map builders; each is
     * also listed in knownKeyHash so it is not copied again as an unknown parameter.
     */
    private static final String SORT_KEY = "_autoscope__sort";
    private static final String FILTER_KEY = "_autoscope__filter";
    private static final String CURRENTPAGE_KEY = "_autoscope__currPage";
    private static final String PAGESIZE_KEY = "_autoscope__pageSize";
    /**
     * Returned by createSortTerms and createFilterTerms when the request has no values, so the
     * term fields are empty rather than null after parsing.
     */
    private static final List EMPTY_LIST = new ArrayList();
    /**
     * Page size that getCurrentPageSizeQueryString treats as implied; only other sizes are written
     * to the query map.
     */
    private static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * Separator between grid, column, operation and value in every encoded parameter value built
     * or parsed here.
     */
    private static final String DELIM = "~";
    private static final String AMP = "&";
    private static final String EMPTY_STRING = "";
    /**
     * Used to URL-decode parameters in getQueryParamsStringOmitFilter when the caller passes no
     * encoding.
     */
    private static final String DEFAULT_ENCODING = "ISO-8859-1";

    /**
     * Used only as a set of parameter names: processUnknownQueryParams skips any key present here,
     * and the stored empty-string values are never read.
     */
    private static Map knownKeyHash = null;

    static
    {
        knownKeyHash = new HashMap();
        knownKeyHash.put(SORT_KEY, EMPTY_STRING);
        knownKeyHash.put(FILTER_KEY, EMPTY_STRING);
        knownKeyHash.put(PRIMARY_KEY, EMPTY_STRING);
        knownKeyHash.put(CURRENTPAGE_KEY, EMPTY_STRING);
        knownKeyHash.put(PAGESIZE_KEY, EMPTY_STRING);
        knownKeyHash.put(ROW_IDENTIFIER, EMPTY_STRING);
    }

    /***************************************************************************
     * private data members
     **************************************************************************/
    private List filterTerms = null;
    /**
     * Parsed request state: SortTerm and FilterTerm lists, encoded row-id strings, grid name to
     * Integer page, and every other parameter name to its String[] values. Each stays null until
     * something fills it.
     */
    private List sortTerms = null;
    private List rowIds = null;
    private Map currentPages = null;
    private Map unknownParams = null;
    /**
     * Changed only through setPageSize; while it equals the default it is left out of rebuilt
     * query maps.
     */
    private int pageSize = DEFAULT_PAGE_SIZE;

    /***************************************************************************
     * public methods
     **************************************************************************/

    public static SortFilterService getInstance (Object init) {
        // Only an HttpServletRequest can seed the service. The first call in a request builds it
        // and caches it under REQUEST_KEY, and each later call returns that cached object, so all
        // callers in one request share one parsed state.
        if (init instanceof HttpServletRequest) {
            HttpServletRequest req = (HttpServletRequest)init;
            if ( debug.ON ) debug.out( "SortFilterService identityHashCode: " + System.identityHashCode( init ) + " present in request: " + (req.getAttribute( REQUEST_KEY ) != null ? "true" : "false" ) );
            if ( req.getAttribute( REQUEST_KEY ) != null ) {
                return (SortFilterService) req.getAttribute( REQUEST_KEY );
            } else {
                SortFilterService ss = new SortFilterService( req );
                req.setAttribute( REQUEST_KEY, ss );
                return ss;
            }
        } else {
            // Any other argument, including null, is rejected with an IllegalArgumentException
            // whose message names the argument's class when there is one.
            String msg = null;
            if ( init == null ) {
                msg = Bundle.getErrorString( "SortFilterService_illegalInitType_null" );
            } else {
                msg = Bundle.getErrorString( "SortFilterService_illegalInitType", new Object[] { init.getClass().getName() } );
            }
            throw new IllegalArgumentException( msg );
        }
    }

    /**
     * Builds a query string of the grid's sort terms and filter terms joined by "&", then lets
     * DatabaseFilter parse it for that grid. Example: sort orders~-total and filter
     * orders~status~eq~open give "orders_sort=-total&ordersstatus~eq=open&". A null grid name
     * returns null; an encoding failure is logged and the filter is returned as the failed parse
     * left it.
     */
    public DatabaseFilter getDatabaseFilter( String gridName ) {
        if (gridName == null)
            return null;

        UnsyncStringBuffer buf = new UnsyncStringBuffer(512);
        String pattern = "^" + gridName + ".*";

        buf.append( getDatabaseFilter_SortString( gridName, pattern ) );
        // The separator is written even when one side is empty, giving strings such as
        // "&ordersstatus~eq=open&" when the grid has no sort.
        buf.append( "&" );
        buf.append( getDatabaseFilter_FilterString( gridName, pattern ) );

        if (debug.ON) {
            debug.out("\nDatabaseFilter clause: " + buf.toString());
        }

        DatabaseFilter dbFilter = new DatabaseFilter();
        try {
            dbFilter.parseQueryString(buf.toString(), gridName, null);
        } catch (java.io.UnsupportedEncodingException uee) {
            logger.error(Bundle.getErrorString("SortFilterService_filterEncodingException", new Object[] { buf.toString() }), uee);
        }
        return dbFilter;
    }

    /**
     * Rebuilds the state of every grid without changing any page or sort: getCurrentPage(null)
     * normally gives 0, so no page is forced, and every stored page above zero is written.
     */
    public Map getQueryParamsMap () {
        Map map = getQueryParamsMapInternal(
                getRowIds(),
                null,
                getCurrentPage(null), //note: SortFilterService.getCurrentPage will return 0 for unknown grids
                getPageSize(),
                null,
                null, //new sort name
                null, //omit filter grid name
                null  //omit filter column name
        );
        map = normalizeMap(map);
        return map;
    }

    /**
     * Same as getQueryParamsMap, except that the named grid's page is replaced by page; a page of
     * 0 or less removes that grid's page entry, because only positive pages are written.
     */
    public Map getQueryParamsMapWithPage (String gridName, int page) {
        if (debug.ON) debug.out("queryParamsMapWithPage.  Grid: " + gridName + " page: " + page );
        Map map = getQueryParamsMapInternal(
                getRowIds(),
                gridName,
                page,
                getPageSize(),
                null,
                null, //new sort name
                null, //omit filter grid name
                null  //omit filter column name
        );
        map = normalizeMap(map);
        return map;
    }

    /**
     * get sort query params
     * @return query params with new sort
     */
    public Map getQueryParamsMapWithSort (String gridName, String columnName) {
        // Passing page 0 with gridName as the page grid removes this grid's page entry, so the
        // re-sorted grid starts on its first page while other grids keep theirs; getSortQuery
        // toggles or adds the column's sort.
        Map map = getQueryParamsMapInternal(
                getRowIds(),
                gridName,
                0,  //on new sort make new view at page 0
                getPageSize(),
                gridName, //new sort grid name
                columnName, //new sort colum name
                null, //omit filter grid name
                null  //omit filter column name
        );
        map = normalizeMap(map);
        if (debug.ON) debug.out("queryParamsMapWithSort.  Grid: " + gridName + " reset page to zero \nmap:\n" + mapToString(map));
        return map;
    }

    /**
     * get the row id query params
     * @return the row id query params portion
     */

    public Map getRowIdQueryParamsMap()
    {
        if(debug.ON) {
            debug.out("rowIds: " + rowIds);
        }

        // The map holds only the ROW_IDENTIFIER entry, and only when row ids were read or added;
        // an empty map is logged as an error but still returned.
        Map map = new LinkedHashMap();
        writeRowIdQueryString(map, rowIds);

        if(map.keySet().size()==0) {
            logger.error(Bundle.getString("SortFilterService_missingPrimaryKey", new Object[]{ROW_IDENTIFIER}));
        }

        if (debug.ON) debug.out(mapToString(map));
        return normalizeMap(map);
    }

    /**
     * Rewrites a raw query string without this grid's current-page parameters and its filter
     * parameters, keeping every other parameter in its original encoded form. Example with an
     * empty prefix, grid "orders" and column "total": "_autoscope__filter=orders~total~gt~5"
     * matches the omit pattern and is dropped, while "x=1" is kept, giving "x=1&".
     */
    public static String getQueryParamsStringOmitFilter (String prefix, String queryStr, String gridName, String columnName, String encoding) {
        // A null query string yields an empty string, not null.
        if (queryStr == null) {
            return "";
        }
        if (debug.ON) debug.out("queryStr: " + queryStr);
        if (encoding == null) {
            encoding = DEFAULT_ENCODING;
        }

        String filterKey = null;
        if (queryStr.startsWith("?")) {
            queryStr = queryStr.substring(1);
        }
        // Only the filter key takes the prefix; the current-page test below uses the bare
        // parameter name.
        filterKey = prefix + FILTER_KEY;

        String[] query = queryStr.split(AMP);
        if (query == null) {
            query =  new String[] { queryStr };
        }

        // With no column, the \\w* after the grid name lets the pattern match filters on any
        // column of this grid, and also on grids whose names begin with gridName.
        String omitRegex = (columnName == null) ?
                filterKey + "=" + gridName + "\\w*" + "\\~.*" :
                filterKey + "=" + gridName + "~" + columnName + "\\~.*";

        UnsyncStringBuffer buf = new UnsyncStringBuffer(128);
        for (int i = 0; i < query.length; i++) {
            String q = null;
            try {
                q = URLDecoder.decode(query[i], encoding);
                // A parameter is dropped when it is a current-page entry that begins with this
                // grid's name, or when it is a filter for the grid (or grid and column) that
                // matches omitRegex. Every kept parameter is written back in its original encoded
                // form and followed by "&", so a non-empty result always ends in "&".
                if (!(q.startsWith("_autoscope__currPage=" + gridName) || Regex.match(q, omitRegex))) {
                    buf.append(query[i]);
                    buf.append("&");
                }
            } catch (UnsupportedEncodingException uee) {
                logger.error(Bundle.getString("SortFilterService_encodingException", new Object[] { q, encoding }));
            }
        }
        if (debug.ON) debug.out("queryString: " + buf.toString() + " omitRegex: " + omitRegex);
        return buf.toString();
    }

    /**
     * Replaces the row ids with the ROW_IDENTIFIER values of the given request, discarding any
     * added through addRowIdentifier; without that parameter rowIds becomes null. A null or
     * non-HTTP request throws IllegalStateException.
     */
    public void updateRowId( ServletRequest request )
    {
        if( request == null )
            throw new IllegalStateException( Bundle.getErrorString( "SortFilterService_nullRequest" ) );
        else if( !( request instanceof HttpServletRequest ) )
            throw new IllegalStateException( Bundle.getErrorString( "SortFilterService_illegalRequestType", new Object[] { request.getClass().getName() } ) );
        rowIds = populateRowIds( request.getParameterValues( ROW_IDENTIFIER ) );
    }

    /**
     * Clears every grid: with a null grid name resetAbstractTerms returns null and
     * resetCurrentPage empties the whole page map.
     */
    public void reset() {
        resetCurrentPage(null);
        resetSortTerms(null);
        resetFilterTerms(null);
    }

    /**
     * Drops only this grid's page, sort terms and filter terms; the terms of other grids are kept.
     */
    public void reset(String gridName) {
        resetCurrentPage(gridName);
        resetSortTerms(gridName);
        resetFilterTerms(gridName);
    }

    private void resetSortTerms( String gridName )
    {
        if (debug.ON) debug.out("old sort terms: " + (sortTerms != null ? "" + sortTerms.size() : "null"));
        sortTerms = resetAbstractTerms( sortTerms, gridName );
        if (debug.ON) debug.out("new sort terms: " + (sortTerms != null ? "" + sortTerms.size() : "null"));
    }

    private void resetFilterTerms( String gridName )
    {
        filterTerms = resetAbstractTerms( filterTerms, gridName );
    }

    /**
     * Builds a new list of the terms that belong to other grids and leaves the input list
     * untouched. Returns null when the input is null, the grid name is null, or no term belongs to
     * another grid, so callers read null as "no terms". Example: terms for grids a, b, a with
     * gridName a give a list holding only b.
     */
    private final List resetAbstractTerms( List list, String gridName )
    {
        if( list == null || gridName == null ) { return null; }
        List newList = null;
        if (debug.ON) debug.out("list.size(): " + list.size());
        for( int i = 0; i < list.size(); i++ )
        {
            if (debug.ON) debug.out("pre list.size(): " + list.size());
            AbstractTerm t = (AbstractTerm) list.get(i);
            if (debug.ON) {
                debug.out("item: " + i);
                debug.out("compare t.getGridName() : " + t.getGridName() + " gridName: " + gridName);
            }
            if( !t.getGridName().equals(gridName) ) {
                if( newList == null )
                    newList = new ArrayList();
                newList.add(t);
            }
            if (debug.ON) debug.out("post list.size(): " + list.size());
        }
        return newList;
    }

    /**
     * A null grid name clears all pages; otherwise only that grid's entry is removed. Nothing
     * happens while no page has been recorded.
     */
    public void resetCurrentPage( String gridName ) {
        if( currentPages != null )
        {
            if( gridName == null ) {
                currentPages.clear();
            } else {
                currentPages.remove(gridName);
            }
        }
    }

    /**
     * warning: a return value of 0 does not necessarily indicate that the
     *          ResultSet isn't currently displaying on page zero.  This method
     *          just indicates what the user has requested.
     */
    public int getCurrentPage( String gridName )
    {
        if (debug.ON) debug.out("gridName: " + gridName + " contains key: " + (currentPages == null ? "empty" : "" + currentPages.containsKey(gridName) ) );
        // Unknown grids, and a service that recorded no pages, read as page 0.
        int pageInt = currentPages != null && currentPages.containsKey(gridName) ? ((Integer) currentPages.get(gridName)).intValue() : 0;
        return pageInt;
    }

    public int getPageSize()
    {
        return pageSize;
    }

    /**
     * Finds the grid's sort term and asks whether columnName is its primary column; false when the
     * grid has no sort term.
     */
    public boolean isSorted( String gridName, String columnName )
    {
        if (debug.ON) {
            debug.out("sort count: " + (sortTerms != null ? "" + sortTerms.size() : "null"));
            debug.out("gridName: " + gridName + " columnName: " + columnName);
        }
        SortTerm term = getSortTerm( gridName );
        if (term != null ) {
            return term.isSorted(columnName);
        } else {
            return false;
        }
    }

    /**
     * Falls back to SORT_NONE when the grid has no sort term; otherwise the term reports the
     * direction of its primary column.
     */
    public int getSortDirection( String gridName, String columnName )
    {
        SortTerm term = getSortTerm( gridName );
        return (term != null ? term.getSortDirection(columnName) : SORT_NONE);
    }

    /**
     * Is a non-sort predicate querying based on this field?
     */
    public boolean isFiltered( String gridName, String columnName )
    {
        if (debug.ON) {
            debug.out("filter count: " + (filterTerms != null ? "" + filterTerms.size() : "null"));
            debug.out("gridName: " + gridName + " columnName: " + columnName);
        }
        // Matches the grid name exactly and the column name ignoring case; the operation and value
        // are not considered.
        FilterTerm term = getFilterTerm( gridName, columnName );
        if( term != null )
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Builds grid~column~value with the value in its string form; for example orders, id and 42
     * give "orders~id~42", the form decodeUniqueIdentifier reads back.
     */
    public static String encodeUniqueIdentifier( String gridName, String columnName, Object columnValue )
    {
        UnsyncStringBuffer buf = new UnsyncStringBuffer( 64 );
        buf.append( gridName );
        buf.append( DELIM );
        buf.append( columnName );
        buf.append( DELIM );
        buf.append( columnValue );
        return buf.toString();
    }

    /**
     * Returns the rest of the first ROW_IDENTIFIER value whose grid~column~ prefix matches
     * ignoring case; for example "Orders~ID~42" with orders and id yields "42". Returns null when
     * the parameter is absent or no value matches.
     */
    public static String decodeUniqueIdentifier(HttpServletRequest request, String gridName, String columnName) {
        String[] values = request.getParameterValues(ROW_IDENTIFIER);
        //Optimize, calc once.
        String key = (gridName + DELIM + columnName + DELIM).toLowerCase();
        if (values == null) return null;
        for (int i = 0; i < values.length; i++) {
            //Optimize, everything unique except value.
            if (values[i].toLowerCase().startsWith(key)) {
                return values[i].substring(key.length());
            }
        }
        return null;
    }

    /**
     * Appends to the current row ids and creates the list on first use; duplicates are kept.
     */
    public void addRowIdentifier( String gridName, String columnName, Object value )
    {
        String encoded = encodeUniqueIdentifier( gridName, columnName, value );
        if( rowIds == null ) { rowIds = new ArrayList(); }
        rowIds.add(encoded);
    }

    /**
     * Debug dump of the parsed state; each section notes when its collection is null.
     */
    public String toString()
    {
        UnsyncStringBuffer buf = new UnsyncStringBuffer( 512 );
        buf.append( "\n" );
        buf.append( "currPage: " + getCurrentPage( null ) + "\n" );

        if( currentPages != null )
        {
            Iterator iterator = currentPages.keySet().iterator();
            for( ; iterator.hasNext(); )
            {
                String gridName = (String) iterator.next();
                buf.append( "page info grid: \"" + gridName + " current page: \"" + currentPages.get( gridName ) );
            }
        }
        else
        {
            buf.append( "no current pages\n" );
        }

        if( rowIds != null )
        {
            for( int i = 0; i < rowIds.size(); i++ ) buf.append( "rowIds[" + i + "]: " + rowIds.get( i ).toString() + "\n" );
        }
        else
        {
            buf.append( "no rowIds\n" );
        }

        if( sortTerms != null )
        {
            for( int i = 0; i < sortTerms.size(); i++ ) buf.append( "sort[" + i + "]: " + sortTerms.get( i ).toString() + "\n" );
        }
        else
        {
            buf.append( "no sorts\n" );
        }

        if( filterTerms != null )
        {
            for( int i = 0; i < filterTerms.size(); i++ ) buf.append( "filter[" + i + "]: " + filterTerms.get( i ).toString() + "\n" );
        }
        else
        {
            buf.append( "no filters\n" );
        }

        return buf.toString();
    }

    /***************************************************************************
     * private methods
     **************************************************************************/

    private SortFilterService ( HttpServletRequest request )
    {
        // The query string only serves as a presence check: when it is missing the parameters are
        // rendered to text instead, and since paramsToString always returns a string, populate
        // reads the parameters for every request.
        String currentQuery = request.getQueryString();

        /**
         * Get all form parameters if query String is not found
         */
        if (currentQuery == null) {
            currentQuery = paramsToString(request);
        }

        if ( currentQuery != null ) {
            if ( debug.ON ) debug.out( "queryParamMap: " + paramsToString( request ) );
            populate( request );
        }
    }

    //get
    private List getRowIds()
    {
        return rowIds;
    }

    /**
     * Creates the page map on first use; negative pages are stored as 0.
     */
    private void setCurrentPage( String gridName, int currentPage )
    {
        if( currentPages == null ) { currentPages = new HashMap(); }
        Integer page = currentPage >= 0 ? new Integer( currentPage ) : new Integer(0);
        currentPages.put(gridName, page);
    }

    private void setPageSize( int pageSize ) { this.pageSize = pageSize; }

    private Map getUnknownParams ()
    {
        return unknownParams;
    }

    private void setUnknownParams( Map unknownParams ) {  this.unknownParams = unknownParams; }

    /**
     * Assembles the parameters in a fixed order: unknown parameters first, then current pages,
     * page size, filters and sorts. The LinkedHashMap keeps that insertion order for the caller.
     */
    private Map getQueryParamsMapInternal(
            List rowIds, //Vector of grid row identifiers.  Row Identifiers are GridName/ColumnName/Value tuples.
            String pageGridName,  //Grid Name of current page to be written
            int currentPage,  //Page number of current page to be written
            int pageSize, //page size
            String newSortGridName,  //Grid name that the new sort direction will be written
            String newSortColumnName,  //Column name that the new sort direction will be written
            String omitFilterGridName, //Grid name that filters will not be written for
            String omitFilterColumnName //Column name that filters will not be written for
    )
    {
        Map map = new LinkedHashMap();
        getDefaultQueryString(map);
        getCurrentPageQueryString(map, pageGridName, currentPage);
        getCurrentPageSizeQueryString(map, pageSize);
        getFilterQuery(map, omitFilterGridName, omitFilterColumnName);
        getSortQuery(map, newSortGridName, newSortColumnName);

        if (debug.ON) debug.out(mapToString(map));
        return map;
    }

    /**
     * Returns the first sort term whose grid name equals gridName, or null when none matches or no
     * sorts were parsed.
     */
    private SortTerm getSortTerm( String gridName )
    {
        if( sortTerms == null || sortTerms.size() == 0 ) { return null; }
        for( int i = 0; i < sortTerms.size(); i++ )
        {
            SortTerm sort = ( (SortTerm) sortTerms.get( i ) );
            if( sort.getGridName().equals( gridName ) ) { return sort; }
        }
        return null;
    }

    private FilterTerm getFilterTerm( String gridName, String columnName )
    {
        if( filterTerms == null || filterTerms.size() == 0 ) { return null; }
        if (debug.ON) debug.here();
        for(int i = 0; i < filterTerms.size(); i++ ) {
            FilterTerm term = (FilterTerm) filterTerms.get( i );
            if (debug.ON) debug.out("gridName: " + gridName + " columnName: " + columnName + " term.getGridName(): " + term.getGridName() + " term.getColumnName(): " + term.getColumnName());
            if( term.getGridName().equals( gridName ) && term.getColumnName().equalsIgnoreCase( columnName ) ) { return term; }
        }
        return null;
    }

    /**
     * Parses values of the form grid~column[,column]; for example "orders~-total,name" becomes a
     * term for orders with primary "-total" and secondary "name". A value without exactly one
     * tilde, or with more than two columns, throws IllegalArgumentException; a column part made
     * only of commas splits to nothing and is skipped.
     */
    private List createSortTerms( String[] sortAry )
    {
        if( sortAry == null || sortAry.length == 0 ) { return EMPTY_LIST; }
        List list = new ArrayList();
        String[] terms = null;
        for( int i = 0; i < sortAry.length; i++ )
        {

            terms = sortAry[i].split("~");

            if( terms.length != 2 ) { throw new IllegalArgumentException( Bundle.getErrorString( "SortFilterService_invalidSortSyntax", new Object[] { sortAry[i] } ) ); }

            String[] cols = terms[1].split(",");


            if( cols.length == 1 || cols.length == 2 )
            {
                list.add( new SortTerm( terms[0], cols ) );
            }
            else if( cols.length == 0 )
            {
                //do nothing, this is an empty sort
            }
            else
            {
                throw new IllegalArgumentException( Bundle.getErrorString( "SortFilterService_tooManySortedColumns", new Object[] { sortAry[i] } ) );
            }
        }
        return list;
    }

    /**
     * Parses grid~column~op~value into a FilterTerm. A three-part value whose operation is "*"
     * only clears a filter and adds no term. Because split drops trailing empty parts,
     * "orders~status~eq~" has three parts and throws IllegalArgumentException, as does any other
     * shape.
     */
    private List createFilterTerms( String[] filterAry )
    {
        if( filterAry == null || filterAry.length == 0 ) { return EMPTY_LIST; }
        List list = new ArrayList();
        String[] terms = null;
        for( int i = 0; i < filterAry.length; i++ )
        {
            terms = filterAry[i].split("~");

            if( terms.length == 3 && terms[2].equals( "*" ) )
            {
                //do nothing, this is a "no query", unfilter-only string
            }
            else if( terms.length == 4 )
            {
                list.add( new FilterTerm( terms[0], terms[1], terms[2], terms[3] ) );
            }
            else
            {
                throw new IllegalArgumentException( Bundle.getErrorString( "SortFilterService_invalidFilterSyntax", new Object[] { filterAry[i] } ) );
            }
        }
        return list;
    }

    /**
     * Copies the values into a new list, or returns null when the parameter is absent.
     */
    private List populateRowIds( String[] pkValues )
    {
        if( pkValues != null )
        {
            List list = new ArrayList();
            for( int i = 0; i < pkValues.length; i++ )
            {
                list.add( pkValues[i] );
            }
            return list;
        }
        return null;
    }

    /**
     * Maps each grid~page value to its page number. Values without a tilde, or starting with one,
     * are skipped; "orders~" gives page 0, a non-numeric page is logged and also stored as 0, and
     * negative numbers are stored as parsed. A later value for the same grid replaces an earlier
     * one.
     */
    private Map createCurrentPages( String[] pageValues )
    {
        Map m = new HashMap();
        for( int i = 0; i < pageValues.length; i++ )
        {
            if (debug.ON) debug.out("page value: " + pageValues[i]);
            int tilde = 0;
            if( (tilde = pageValues[i].indexOf("~")) > 0 ) {
                if (debug.ON) debug.out( "correct format" );
                String gridName = pageValues[i].substring(0, tilde);
                int pageInt = 0;
                try
                {
                    if (debug.ON) debug.out("gridName: " + gridName + " pageInt: " + pageValues[i].substring(tilde + 1));
                    if (pageValues[i].length() > tilde + 1) {
                        pageInt = Integer.parseInt( pageValues[i].substring(tilde + 1) );
                    }
                }
                catch( NumberFormatException nfe )
                {
                    logger.error(Bundle.getErrorString( "SortFilterService_invalidCurrentPageNumber", new Object[] { pageValues[i] }));
                }
                m.put(gridName, new Integer(pageInt));
            }
        }
        return m;
    }

    /**
     * Fills all parsed state from the request parameters. currentPages is set only when the page
     * parameter is present, so otherwise it stays as it was, null for a new service.
     */
    private void populate( HttpServletRequest request )
    {
        String[] sortAry = request.getParameterValues( SortFilterService.SORT_KEY );
        sortTerms = createSortTerms( sortAry );

        String[] filterAry = request.getParameterValues( SortFilterService.FILTER_KEY );
        filterTerms = createFilterTerms( filterAry );

        rowIds = populateRowIds( request.getParameterValues( SortFilterService.ROW_IDENTIFIER ) );

        if ( request.getParameterValues( SortFilterService.CURRENTPAGE_KEY ) != null ) {
            currentPages = createCurrentPages( request.getParameterValues( SortFilterService.CURRENTPAGE_KEY ) );
        }

        unknownParams = processUnknownQueryParams( request );

    }

    /**
     * Collects every parameter that this class does not handle itself. Known keys, names ending in
     * actionOverride and names that the expression evaluator recognizes as expressions are
     * skipped; all others keep their full String[] values.
     */
    private Map processUnknownQueryParams( HttpServletRequest request )
    {
        Map map = new HashMap();
        for( Enumeration e = request.getParameterNames(); e.hasMoreElements(); )
        {
            String key = (String) e.nextElement();
            if (debug.ON) debug.out("check key: " + key);
            // The labeled block lets each test skip the put with "break when", acting as a
            // continue for the current key.
            when: {
                if( knownKeyHash.containsKey(key) ) { break when; }
                if( key.endsWith( "actionOverride" ) ) { break when; }
                if( ExpressionEvaluatorFactory.getInstance().isExpression( key ) ) { break when; }

                if (debug.ON) debug.out("new unknown param key=" + key + " value=" + request.getParameter(key));
                map.put( key, request.getParameterValues( key ) );
            }
        }
        return map;
    }

    /**
     * Writes every filter term in URL form except those on the omitted grid or, tested separately,
     * on the omitted column name in any grid. The key is written even when the list ends up empty,
     * but not when filterTerms is null.
     */
    private void getFilterQuery (Map params, String omitGridName, String omitColumnName) {
        if (filterTerms == null) { return; }
        List fList = new ArrayList();
        for( int i = 0; i < filterTerms.size(); i++ )
        {
            FilterTerm term = (FilterTerm) filterTerms.get( i );
            if( (omitGridName != null && term.getGridName().equals( omitGridName ))
                    || (omitColumnName != null && term.getColumnName().equals( omitColumnName ) ) ) { continue; }
            fList.add( term.writeURLParam() );
        }
        params.put(FILTER_KEY, fList);
    }

    private void getSortQuery( Map params, String gridName, String columnName )
    {
        if (debug.ON) debug.out("gridName: " + gridName + " columnName: " + columnName);
        // A column without a grid cannot be tied to a sort term, so it is rejected.
        if( (gridName == null && columnName != null) ) { throw new IllegalArgumentException( Bundle.getErrorString( "SortFilterService_illegalGridName", new Object[] { gridName, columnName } ) ); }

        List sList = new ArrayList();
        SortTerm term = null;
        if( sortTerms != null )
        {
            // Other grids' sorts are copied as they are; the term for gridName is held back so it
            // can be rewritten below, and it is dropped when no new column is given.
            for( int i = 0; i < sortTerms.size(); i++ )
            {
                SortTerm tmp = (SortTerm) sortTerms.get( i );
                if( gridName == null || !tmp.getGridName().equals( gridName ) )
                {
                    sList.add(tmp.writeURLParam());
                }
                else
                {
                    term = tmp ;
                }
            }
        }

        // The rewritten or new term is added last. Example: stored orders~-total with a request
        // for total gives orders~total; a request for name instead gives orders~name,-total.
        if( gridName != null && columnName != null )
        {
            if( sortTerms != null && term != null )
            {
                term = term.alterSort( columnName );
            }
            else
            {
                term = new SortTerm( gridName, new String[] { columnName } );
            }
            sList.add(term.writeURLParam());
        }
        // Unlike filters, the sort key is left out when there are no sorts to write.
        if( sList != null && sList.size() > 0 ) {
            params.put(SORT_KEY, sList);
        }
        if (debug.ON) debug.out(mapToString(params));
    }



    /**
     * Concatenates the database form of each sort term for the grid, for example
     * "orders_sort=-total,name"; an empty string when no sorts were parsed.
     */
    private String getDatabaseFilter_SortString( String gridName, String pattern ) {
        if( sortTerms == null || sortTerms.size() == 0 )
            return EMPTY_STRING;

        UnsyncStringBuffer buf = new UnsyncStringBuffer(32);
        for( Iterator it = sortTerms.iterator(); it.hasNext(); )  {
            SortTerm term = (SortTerm) it.next();
            if ( term.getGridName().equals( gridName ) ) {
                buf.append( term.writeDatabaseFilterParam() );
            }
        }
        if ( debug.ON ) debug.out( "sort clause: " + buf.toString() );
        return buf.toString();
    }

    /**
     * Writes each matching filter term in database form followed by "&", for example
     * "ordersstatus~eq=open&"; an empty string when no filters were parsed.
     */
    private String getDatabaseFilter_FilterString( String gridName, String pattern ) {
        if( filterTerms == null || filterTerms.size() == 0 )
            return EMPTY_STRING;

        UnsyncStringBuffer buf = new UnsyncStringBuffer(32);
        for( Iterator it = filterTerms.iterator(); it.hasNext(); )  {
            FilterTerm term = (FilterTerm) it.next();
            if ( term.getGridName().equals( gridName ) ) {
                buf.append( term.writeDatabaseFilterParam()  );
                buf.append( "&" );
            }
        }
        if ( debug.ON ) debug.out( "filter clause: " + buf.toString() );
        return buf.toString();
    }


    /**
     * Copies the unknown parameters into the map first, so they lead the rebuilt query.
     */
    private void getDefaultQueryString( Map map )
    {
        if( getUnknownParams() != null )
        {
            Iterator it = getUnknownParams().keySet().iterator();
            while( it.hasNext() ) {
                Object o = it.next();
                map.put(o, getUnknownParams().get(o));
            }
        }
    }

    private void getCurrentPageSizeQueryString( Map map, int pageSize )
    {
        if( pageSize != DEFAULT_PAGE_SIZE ) {
            map.put(PAGESIZE_KEY, new Integer(pageSize));
        }
    }

    /**
     * Builds the page list with the given grid first, then every other stored grid whose page is
     * above zero; zero pages are never written. Example: stored {a: 2, b: 5}, gridName b and page
     * 3 give ["b~3", "a~2"]. The key is always put, even with an empty list.
     */
    private void getCurrentPageQueryString (Map map, String gridName, int page) {

        List pages = new ArrayList();
        boolean handledCurrent = false;
        if (debug.ON) debug.out("currentPageQueryString.  gridName: " + gridName + " page: " + page);
        if ( page > 0 ) {
            pages.add(gridName + DELIM + page);
        }

        if( currentPages != null ) {
            Iterator it = currentPages.keySet().iterator();

            while(it.hasNext()) {
                String key = (String)it.next();
                if (key.equals(gridName)) {
                    continue;
                }
                Integer p = (Integer) currentPages.get(key);
                if( p.intValue() > 0 ) pages.add( key + DELIM + p);
            }
        }


        map.put(CURRENTPAGE_KEY, pages);

    }

    private void writeRowIdQueryString( Map map, List rowIds )
    {
        if( rowIds != null ) { map.put(ROW_IDENTIFIER, rowIds) ; } //this list should equal the row identifier parameters
    }

    /**
     * Converts values in place: lists become String arrays of their elements' string forms, String
     * and String[] values stay, other non-null values become their string form, and nulls are left
     * alone. Only existing keys are reassigned.
     */
    private final Map normalizeMap (Map map) {

        for (Iterator it = map.keySet().iterator(); it.hasNext(); ) {
            String key = (String) it.next();
            Object value = map.get(key);
            if (value instanceof String) {
                continue;
            }
            if (value instanceof List) {
                List list = (List) value;
                String[] ary = new String[list.size()];
                for ( int i = 0; i < ary.length; i++) {
                    ary[i] = list.get(i).toString();
                }
                map.put(key, ary);
            } else if (value != null && value instanceof String[]){
                map.put(key, value);
            } else if (value != null) {
                map.put(key, value.toString());
            }

        }
        if ( debug.ON ) {
            debug.out(mapToString(map));
        }
        return map;
    }

    /**
     * Debug rendering of a map that lists each element of collection and array values on its own
     * line.
     */
    private String mapToString(Map map) {
        UnsyncStringBuffer buf = new UnsyncStringBuffer(256);
        if (map == null) {
            buf.append("Map is null");
            return buf.toString();
        }
        buf.append("\nMap identity: " + System.identityHashCode(map) + "\n");
        for( Iterator it = map.keySet().iterator(); it.hasNext(); ) {
            Object key = it.next();
            Object val = map.get(key);
            // Arrays are caught by the Object[] test, so primitive arrays fall through to the
            // single-value branch.
            if (val instanceof Collection || val instanceof Object[]) {
                buf.append ( "start aggregate type: " + val.getClass().getName() + "\n");
                Iterator col = null;
                try {
                    col = IteratorFactory.makeIterator(val);
                    if (col == null) {
                        col = IteratorFactory.EMPTY_ITERATOR;
                    }
                } catch (IteratorFactoryException ife) {
                    logger.error(ife);
                }
                while (col.hasNext()) {
                    Object iVal = col.next();
                    buf.append ( "key: " + key + " val: " + iVal + " type: " + iVal.getClass().getName() + "\n");
                }
                buf.append("end collection\n");
                continue;
            } else {
                buf.append( "key: " + key + " val: " + val + " type: " + val.getClass().getName()  + "\n" );
            }
        }
        return buf.toString();
    }

    /**
     * Debug rendering of every request parameter with each of its values on its own line.
     */
    private String paramsToString(HttpServletRequest request) {
        UnsyncStringBuffer buf = new UnsyncStringBuffer(256);
        if (request == null) {
            buf.append("Map is null");
            return buf.toString();
        }

        Enumeration names = request.getParameterNames();
        while(names.hasMoreElements()) {
            String key = (String)names.nextElement();
            String[] val = request.getParameterValues(key);
            buf.append ( "start aggregate type: " + val.getClass().getName() + "\n");
            Iterator col = null;
            try {
                col = IteratorFactory.makeIterator(val);
                if (col == null) {
                    col = IteratorFactory.EMPTY_ITERATOR;
                }
            } catch (IteratorFactoryException ife) {
                logger.error(ife);
            }
            while (col.hasNext()) {
                Object iVal = col.next();
                buf.append ( "key: " + key + " val: " + iVal + " type: " + iVal.getClass().getName() + "\n");
            }
            buf.append("end collection\n");
        }
        return buf.toString();
    }

    /***************************************************************************
     * SortTerm
     **************************************************************************/
    private static class SortTerm extends AbstractTerm
    {
        /**
         * A leading "-" on a column name marks descending order; ascending columns carry no
         * prefix.
         */
        private static final String ASC = "";
        private static final String DESC = "-";
        /**
         * Sort columns, primary first; at most two are written out.
         */
        private String[] columns;

        /**
         * @param gridName
         * @param columns == null if there is no sort
         */
        public SortTerm( String gridName, String[] columns )
        {
            super( gridName );
            if( debug.ON ) {
                debug.out("new SortTerm");
                for(int i = 0; i < columns.length; i++ ) {
                    debug.out("column[" + i + "]: " + columns[i] );
                }
            }
            this.columns = columns;
        }

        /**
         * True only when columnName, with the prefix of the current direction added, equals the
         * primary column; the secondary column never counts.
         */
        public boolean isSorted( String columnName )
        {
            if( columns == null ) { return false; }
            if( columns.length < 1 || columns[0] == null ) { return false; }
            if( getSortDirection( columnName ) == SORT_DESCENDING )
            {
                if( columns[0].equals( DESC+columnName ) ) { return true; }
            }
            else
            {
                if( columns[0].equals( ASC+columnName ) ) { return true; }
            }
            return false;
        }

        /**
         * Reads the direction from the primary column's prefix alone; columnName is not compared,
         * so every column of a sorted grid gets the primary direction.
         */
        public int getSortDirection(String columnName) {
            if ( debug.ON ) {
                debug.out("columnName: " + columnName);
            }
            if( columns == null ) {
                return SORT_NONE;
            }
            if( columns.length < 1 || columns[0] == null ) {
                return SORT_NONE;
            }
            if( columns[0].startsWith( DESC ) ) { //-columnName
                return SORT_DESCENDING;
            }
            return SORT_ASCENDING;
        }

        /**
         * Returns a new term and leaves this one unchanged. Asking for the primary column flips
         * its direction ("-total" to "total" and back). Asking for another column makes it the
         * ascending primary and moves the old primary to second place, dropping any older
         * secondary: ["-total", "name"] with "price" gives ["price", "-total"].
         */
        public SortTerm alterSort( String columnName )
        {
            if( debug.ON ) { debug.here(); }
            String canonical = columns[0].startsWith( DESC ) ? columns[0].substring( 1 ) : columns[0];
            SortTerm newSort = null;
            if( canonical.equals( columnName ) )
            {
                if( columns[0].startsWith( DESC ) )
                {
                    return new SortTerm( getGridName(), new String[] { columnName } );
                }
                else
                {
                    return new SortTerm( getGridName(), new String[] { DESC + columnName } );
                }
            }
            else
            {
                return new SortTerm( getGridName(), new String[] { columnName, columns[0] } );
            }
        }

        /**
         * @return gridName~column[,column]
         */
        public String writeURLParam()
        {
            UnsyncStringBuffer buf = new UnsyncStringBuffer( 32 );
            buf.append( getGridName() );
            buf.append( DELIM );
            // Stops after two columns, which matches the most createSortTerms accepts.
            for( int i = 0; i < columns.length && i < 2; i++ )
            {
                if( i > 0 ) { buf.append( "," ); }
                buf.append( columns[i] );
            }
            return buf.toString();
        }

        /**
         * Database form grid_sort=col[,col], with the _sort suffix appended straight to the grid
         * name; for example "orders_sort=-total,name".
         */
        public String writeDatabaseFilterParam() {
            UnsyncStringBuffer buf = new UnsyncStringBuffer( 32 );
            buf.append( getGridName() );
            buf.append( BASE_SORT_KEY  );
            buf.append( EQUALS );
            for( int i = 0; i < columns.length && i < 2; i++ )
            {
                if( i > 0 ) { buf.append( "," ); }
                buf.append( columns[i] );
            }
            return buf.toString();
        }
    }

    /***************************************************************************
     * FilterTerm
     **************************************************************************/
    private static class FilterTerm extends AbstractTerm
    {
        /**
         * Operation and value are kept as parsed from the URL; no check is made on the operation
         * text.
         */
        private String columnName;
        private String op;
        private String value;

        public FilterTerm( String gridName, String columnName, String op, String value )
        {
            super( gridName );
            this.columnName = columnName;
            this.op = op;
            this.value = value;
        }

        public String getColumnName()
        {
            return columnName;
        }

        public String getOperation()
        {
            return op;
        }

        public String getValue()
        {
            return value;
        }

        public void setOperation( String op )
        {
            this.op = op;
        }

        public void setValue( String value )
        {
            this.value = value;
        }

        /**
         * Writes grid~column~op~value, the four-part form that createFilterTerms parses back.
         */
        public String writeURLParam()
        {
            UnsyncStringBuffer buf = new UnsyncStringBuffer( 32 );
            buf.append( getGridName() );
            buf.append( DELIM );
            buf.append( columnName );
            buf.append( DELIM );
            buf.append( op );
            buf.append( DELIM );
            buf.append( value );
            return buf.toString();
        }

        /**
         * Writes the grid name and column with no separator, then ~op= and the URL-encoded value;
         * for example orders, status, eq and "a b" give "ordersstatus~eq=a+b". On an encoding
         * failure the value is logged and left out.
         */
        public String writeDatabaseFilterParam() {
            UnsyncStringBuffer buf = new UnsyncStringBuffer( 32 );
            buf.append( getGridName() );
            buf.append( columnName );
            buf.append( DELIM );
            buf.append( op );
            buf.append( EQUALS );
            // Encoded, since DatabaseFilter decodes the value again (UTF-8 when given no encoding).
            try {
                buf.append( URLEncoder.encode( value, "UTF-8" ) );
            } catch ( UnsupportedEncodingException uee ) {
                logger.error( Bundle.getString( "SortFilterService_encodingException", new Object[] { value, "UTF-8" } ) );
            }
            return buf.toString();
        }

    }

    /***************************************************************************
     * AbstractTerm
     **************************************************************************/
    private static abstract class AbstractTerm
    {
        /**
         * Shared by both term types for their database form.
         */
        protected static final String EQUALS = "=";
        private String gridName = null;

        public AbstractTerm( String gridName )
        {
            this.gridName = gridName;
        }

        public String getGridName()
        {
            return gridName;
        }

        public abstract String writeURLParam();

        public abstract String writeDatabaseFilterParam();

        /* (non-Javadoc)
         * @see java.lang.Object#toString()
         */
        public String toString()
        {
            // The string form is the URL parameter form, which SortFilterService.toString prints
            // for each term.
            return writeURLParam();
        }

    }



    /**
     * Caches compiled patterns by their source text in a Hashtable, so repeated calls from
     * getQueryParamsStringOmitFilter reuse compiled patterns.
     */
    private final static class Regex {
        private final static Map map = new Hashtable();
        private final static Pattern getPattern( String regex ) {
            Pattern pattern = (Pattern)map.get( regex );
            if( pattern == null ) {
                try {
                    // A bad pattern surfaces as IllegalArgumentException carrying the syntax error
                    // message, and nothing is cached for it.
                    pattern = Pattern.compile( regex );
                } catch( PatternSyntaxException pse ) {
                    throw new IllegalArgumentException( Bundle.getErrorString( "SortFilterService_Regex_patternSyntaxException", new Object[] { pse.getMessage() } ) );
                }
                map.put( regex, pattern );
            }
            return pattern;
        }

        /**
         * Requires the whole text to match, whereas contains succeeds when the pattern is found
         * anywhere in the text.
         */
        public final static boolean match( String text, String regex ) {
            boolean result = getPattern( regex ).matcher( text ).matches();
            return result;
        }
        public final static boolean contains( String text, String regex ) {
            boolean result = getPattern( regex ).matcher( text ).find();
            return result;
        }
    }
}
