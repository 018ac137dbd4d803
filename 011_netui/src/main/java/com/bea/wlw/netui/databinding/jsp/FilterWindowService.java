/*
 * Gathers what a filter-window tag needs from an HTTP request and works out its settings.
 * getFilterWindowData builds a FilterWindowData, whose constructor picks a locale, builds the
 * localized operator table and then runs initialize. initialize decodes the "_search" parameter
 * and reads the column, grid, prefix and JDBC type parameters. It then pulls up to two existing
 * filters for that column out of the search and gets two query strings from SortFilterService.
 * Filter operations and the default operation are row indexes into the table from getOptions, so
 * the order of that table's rows must stay stable.
 */
package com.bea.wlw.netui.databinding.jsp;

import com.bea.wlw.netui.tags.databinding.SortFilterService;
import com.bea.wlw.netui.tags.databinding.grid.util.GridBundle;
import com.bea.wlw.netui.util.Bundle;
import com.bea.wlw.netui.util.ChunkStringBuffer;
import com.bea.wlw.netui.util.debug.Debug;
import com.bea.wlw.netui.util.logging.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.sql.Types;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.Globals;

/**
 * Service for the FilterWindow jsp tag.
 *
 */
public final class FilterWindowService
{
	private static final Debug debug = Debug.getInstance( FilterWindowService.class ) ;
    private static final Logger logger = Logger.getInstance( FilterWindowService.class ) ;

	/**
	 * Suffix joined to the request prefix to form the filter parameter name, e.g. prefix "p" gives
	 * "p_autoscope__filter".
	 */
	private static final String FILTER_KEY = "_autoscope__filter" ;
	
	//
	//  implementation methods
	//
	
	public static FilterWindowData getFilterWindowData( HttpServletRequest request, HttpServletResponse response )
	{
		// Both objects are needed: the request supplies the parameters and the response supplies
		// the character encoding for URL decoding.
		if ( request == null || response == null )
		{
			throw new IllegalStateException( Bundle.getErrorString( "FilterWindowService_nullRequestOrResponse" ) ) ;
		}
		
		if ( request instanceof HttpServletRequest && response instanceof HttpServletResponse )
		{
			return new FilterWindowData( request, response ) ;
		}
		else
		{
			throw new IllegalStateException( Bundle.getErrorString( "FilterWindowService_illegalRequestOrResponseType", new Object[] { request.getClass().getName(), response.getClass().getName() } ) ) ;
		}
	}
	
	/**
	 * True for Types.BOOLEAN and Types.BIT; the debug line prints both constants next to the input
	 * for comparison.
	 */
	public static boolean isBooleanType( int columnType )
	{
		if ( debug.ON )
		{
			debug.out( "columnType: " + columnType + " BIT: " + Types.BIT + " BOOLEAN: " + Types.BOOLEAN ) ;
		}
		
		if ( columnType == Types.BOOLEAN || columnType == Types.BIT )
		{
			return true ;
		}
		
		return false ;
	}
	
	public static boolean isDateType( int columnType )
	{
		if ( columnType == Types.DATE || columnType == Types.TIME || columnType == Types.TIMESTAMP )
		{
			return true ;
		}
		
		return false ;
	}
	
	public static boolean isStringType( int columnType )
	{
		if ( columnType == Types.CHAR || columnType == Types.VARCHAR || columnType == Types.LONGVARCHAR )
		{
			return true ;
		}
		
		return false ;
	}
	
	//
	//  autoscope implementation methods
	//
	
	public static String[][] getOptions()
	{
		// Uses the JVM default locale, not the request's; FilterWindowData calls the Locale
		// overload with its resolved locale instead.
		return getOptions( Locale.getDefault() ) ;
	}
	
	public static String[][] getOptions( Locale locale )
	{
		// Each row is {trimmed localized label, operator token}. A row's index is the operation
		// code kept in Filter, so index 1 is "~eq" and index 8 is "~startswith";
		// getDefaultSelection relies on these positions.
		String[][] options = { { GridBundle.getString( "FilterWindow_noFilter", locale ).trim(), "*" },
							   { GridBundle.getString( "FilterWindow_equals", locale ).trim(), "~eq" },
							   { GridBundle.getString( "FilterWindow_doesNotEqual", locale ).trim(), "~ne" },
							   { GridBundle.getString( "FilterWindow_isGreaterThan", locale ).trim(), "~gt" },
							   { GridBundle.getString( "FilterWindow_isLessThan", locale ).trim(), "~lt" },
							   { GridBundle.getString( "FilterWindow_isGreaterThanOrEqualTo", locale ).trim(), "~ge" },
							   { GridBundle.getString( "FilterWindow_isLessThanOrEqualTo", locale ).trim(), "~le" },
							   { GridBundle.getString( "FilterWindow_isOneOf", locale ).trim(), "~in" },
							   { GridBundle.getString( "FilterWindow_startsWith", locale ).trim(), "~startswith" },
							   { GridBundle.getString( "FilterWindow_contains", locale ).trim(), "~contains" },
							   { GridBundle.getString( "FilterWindow_isEmpty", locale ).trim(), "~isempty" },
                               { GridBundle.getString( "FilterWindow_isNotEmpty", locale ).trim(), "~isnotempty" }
                             } ;
		
		return options ;
	}
	
	/**
	 * Linear scan for an exact match of the token in column 1; null or an unknown token gives -1.
	 * For example, "~ge" gives 5.
	 */
	private static int lookupFilterOp( String opStr, String[][] options )
	{
		if ( opStr == null )
		{
			return -1 ;
		}
		
		for ( int i = 0; i < options.length; i++ )
		{
			if ( opStr.equals( options[ i ][ 1 ] ) )
			{
				return i ;
			}
		}
		
		return -1 ;
	}
	
	private static int getDefaultSelection( int columnType )
	{
		// String columns (CHAR, VARCHAR, LONGVARCHAR) default to row 8 ("~startswith"); every
		// other type, including -1 for an unknown type, defaults to row 1 ("~eq").
		return isStringType( columnType ) ? 8 : 1 ;
	}
	
	private static Filter[] findCurrentQueries( String prefix,
                                                String queryStr,
												String gridName,
												String columnName,
												String encoding,
												String[][] options)
	{
		String filterKey = prefix + FILTER_KEY ;
		// Example: prefix "", grid "g", column "name" gives "_autoscope__filter=g~name"; a null
		// grid adds nothing between "=" and "~".
		String columnKey = filterKey + "=" + ( gridName != null ? gridName : "" ) + "~" + columnName ;
		
		// Two slots only; a slot stays null when fewer matching filters are found.
		Filter[] currFilters = new Filter[ 2 ] ;
		
		String[] query = splitSearchString( queryStr ) ;
		
    	String q = null ;
    	String value = null ;
    	String filterOp = null ;
    	int which = 0 ;
    	int op = -1 ;
    	
		if ( debug.ON ) { debug.out( "columnKey: " + columnKey ) ; }
    	
    	for ( int i = 0; i < query.length; i++ )
    	{
    		//
    		//  we've cached the maximum filters we can edit
    		//
    		
    		if ( which == 2 )
    		{
    			return currFilters ;
    		}
    		
    		try
    		{
	    		// Each "&" item is URL-decoded here, even though initialize has already decoded
	    		// the whole search once.
	    		q = URLDecoder.decode( query[ i ], encoding ) ;
	    		
	    		if ( debug.ON ) { debug.out( "query[" + i + "]: " + q ) ; }
	    		
   	    		if ( q.startsWith( columnKey + "~" ) && q.indexOf( "~" ) > -1 )
   	    		{
   	    			op = -1 ;
   	    			
   	    			// With a limit of 4, any "~" inside the value stays in the value. Example:
   	    			// "_autoscope__filter=g~name~eq~a~b" gives {"_autoscope__filter=g", "name",
   	    			// "eq", "a~b"}.
   	    			String[] parts = q.split( "~", 4 ) ;
   	    			
   	    			if ( parts.length < 3 )
   	    			{
   	    			    logger.error( Bundle.getErrorString( "FilterWindowService_illegalFilter", new Object[] { q } ) ) ;
   	    			    return currFilters ;
   	    			}
   	    			else
   	    			{
   	    				// The bare operator text gets its "~" back so it matches the table tokens;
   	    				// an unknown operator is stored as -1 rather than skipped.
   	    				op = lookupFilterOp( "~" + parts[ 2 ], options ) ;
   	    				// An item with no value part, such as "...~name~isempty", gets an empty
   	    				// value, which is decoded once more below.
   	    				value = parts.length == 4 ? parts[ 3 ] : "" ;
   	    				value = URLDecoder.decode( value, encoding ) ;
   	    				
	   					if ( debug.ON ) { debug.out( "create new filter with op=" + op + " and value=" + value ) ; }
	   					
	   					currFilters[ which ] = new Filter( op, value ) ;
	   					which++ ;
   	    			}
   	    			
   	    			value = null ;
   	    		}
    		}
    		catch ( UnsupportedEncodingException uee )
    		{
    			// A decoding failure is logged and only this item is skipped; the loop goes on
    			// with the next one.
    			logger.error( Bundle.getErrorString( "FilterWindowService_encodingException", new Object[] { value } ), uee ) ;
    		}
    	}
    	
    	if ( debug.ON )
    	{
    		if ( currFilters != null && currFilters.length == 1 )
    		{
    			debug.out( "filter 1: " + currFilters[ 0 ] ) ;
    		}
    		
    		if ( currFilters != null && currFilters.length == 2 )
    		{
    			debug.out( "filter 1: " + currFilters[ 1 ] ) ;
    		}
    	}
    	
    	return currFilters ;
	}
	
	private static String[] splitSearchString( String search )
	{
		// A null search gives an empty array, so the caller's loop does not run.
		if ( search == null ) { return new String[ 0 ] ; }
		
		if ( search.startsWith( "?" ) )
		{
			search = search.substring( 1 ) ;
		}
		
		// Example: "?a=1&b=2" gives {"a=1", "b=2"}. An empty search gives one empty element, and
		// that element matches no column key.
		String[] query = search.split( "&" ) ;
		
		if ( query == null )
		{
			query = new String[ 1 ] ;
			query[ 0 ] = search ;
		}
		
		return query ;
	}
	
	//
	//  inner classes
	//
	
	public static class Filter
	{
		/**
		 * Row index into the operator table, or -1 when the operator token was not recognized.
		 */
		private int operation = -1 ;
		private String value = null ;
		
		/**
		 * Private, so instances come only from findCurrentQueries.
		 */
		private Filter( int operation, String value )
		{
			this.operation = operation ;
			this.value = value ;
		}
		
		public int getOperation()
		{
			return operation ;
		}
		
		public String getValue()
		{
			return value ;
		}
		
		public String toString()
		{
			ChunkStringBuffer buf = new ChunkStringBuffer() ;
			buf.append( "operation: " + operation + "\n" ) ;
			buf.append( "value: " + value + "\n" ) ;
			
			return buf.toString() ;
		}
	}

	/**
	 * Holds the request data used to initialize the Filter jsp tag.
	 */
	public static final class FilterWindowData
	{
		/**
		 * Request parameter names that initialize reads.
		 */
		private static final String SEARCH_KEY = "_search" ;
		private static final String ACTION_KEY = "_filterAction" ;
		private static final String COLUMN_KEY = "_column" ;
		private static final String JDBC_TYPE_KEY = "_jdbcColumnType" ;
		private static final String GRID_KEY = "_grid" ;
		private static final String PREFIX_KEY = "_prefix" ;
		
		private HttpServletRequest request = null ;
		private String currentSearch = null ;
		private String filterAction = null ;
		private String currentColumn = null ;
		private String columnTypeStr = null ;
		private int columnType = -1 ;
		private String currentGridName = null ;
		private String columnKey = null ;
		/**
		 * Array of length 2 from findCurrentQueries; either entry may be null.
		 */
		private Filter[] filters = null ;
		private String clearAllFilters = null ;
		private String clearColumnFilters = null ;
		private int defaultFilterOperation = -1 ;
		private String prefix = null ;
		private String encoding = null ;
		private Locale locale = null ;
		
		private String[][] options = null ;
		
		private FilterWindowData( HttpServletRequest request, HttpServletResponse response )
		{
			this.request = request ;
			
			// This encoding is used for every URL decode in this class.
			this.encoding = response.getCharacterEncoding() ;
			
			// getSession(false) does not create a session. A locale stored by Struts under
			// Globals.LOCALE_KEY wins; otherwise the request's locale is used.
			HttpSession session = request.getSession( false ) ;
	        if ( session != null )
	        {
	        	locale = ( Locale ) session.getAttribute( Globals.LOCALE_KEY ) ;
	        	if ( locale == null )
	        	{
	        		locale = request.getLocale() ;
	        	}
	        }
	        else
	        {
	        	locale = request.getLocale() ;
	        }
	        
			// The options must exist before initialize, because findCurrentQueries matches
			// operators against them.
			this.options = FilterWindowService.getOptions( locale ) ;
	        
			initialize() ;
		}
		
		private void initialize()
		{
			if ( debug.ON ) { debug.out( "query string: " + request.getQueryString() ) ; }
			
			// A missing search becomes "", the query string of a grid without sorting or filters.
			currentSearch = request.getParameter( SEARCH_KEY ) != null ? request.getParameter( SEARCH_KEY ) : "" ;
			
			try
			{
				// If the encoding is not supported, the error is logged and currentSearch stays in
				// its raw form.
				currentSearch = URLDecoder.decode( currentSearch, encoding ) ;
			}
			catch ( UnsupportedEncodingException uee )
			{
				logger.error( Bundle.getErrorString( "FilterWindowService_encodingException", new Object[] { currentSearch, encoding } ), uee ) ;
			}
			
			filterAction = request.getParameter( ACTION_KEY ) ;
			currentColumn = request.getParameter( COLUMN_KEY ) ;
			columnTypeStr = request.getParameter( JDBC_TYPE_KEY ) ;
			prefix = request.getParameter( PREFIX_KEY ) ;
			// A missing prefix becomes "" so that getFilterKey and the column key never contain
			// "null".
			prefix = prefix != null ? prefix : "" ;
			
			// Both a missing value and "undefined" give -1. Any other non-numeric text makes
			// Integer.parseInt throw NumberFormatException out of the constructor.
			columnType = columnTypeStr != null && !columnTypeStr.trim().equals( "undefined" ) ? Integer.parseInt( columnTypeStr ) : -1 ;
			currentGridName = request.getParameter( GRID_KEY ) != null ? request.getParameter( GRID_KEY ) : "" ;
			
			filters = findCurrentQueries( prefix, currentSearch, currentGridName, currentColumn, encoding, options ) ;
			
			// The return value is discarded; the call is made before the two static query-string
			// builds below.
			SortFilterService.getInstance( request ) ;
			// The two calls differ only in the column argument: null for the clear-all string and
			// the current column for the clear-column string.
			clearAllFilters = SortFilterService.getQueryParamsStringOmitFilter( prefix, currentSearch, currentGridName, null, encoding ) ;
			clearColumnFilters = SortFilterService.getQueryParamsStringOmitFilter( prefix, currentSearch, currentGridName, currentColumn, encoding ) ;
			
			// Example: a columnTypeStr of "12" (Types.VARCHAR) gives 8, and "4" (Types.INTEGER)
			// gives 1.
			defaultFilterOperation = FilterWindowService.getDefaultSelection( columnType ) ;
			
			if ( debug.ON )
			{
				debug.out( "FilterWindowService (" + request.getQueryString() + "):\n" + toString() ) ;
			}
		}
		
		public String getPrefix()
		{
			return prefix ;
		}
		
		public String getFilterKey()
		{
			// Rebuilt from the prefix in the same way as the key that findCurrentQueries matched
			// against.
			return prefix + FILTER_KEY ;
		}
		
		public String getColumnName()
		{
			return currentColumn ;
		}
		
		public String getClearAllFiltersQueryString()
		{
			return clearAllFilters ;
		}
		
		public String getClearColumnFiltersQueryString()
		{
			return clearColumnFilters ;
		}
		
		public String getFilterAction()
		{
			return filterAction ;
		}
		
		public String getGridName()
		{
			return currentGridName ;
		}
		
		public Filter[] getFilters()
		{
			// Returns the internal array itself, not a copy.
			return filters ;
		}
		
		public int getJDBCColumnType()
		{
			return columnType ;
		}
		
		public int getDefaultFilterOperation()
		{
			return defaultFilterOperation ;
		}
		
		public String[][] getOptions()
		{
			// The same array that findCurrentQueries used, so an index from getFilters or
			// getDefaultFilterOperation selects a row here.
			return options ;
		}
		
		public String toString()
		{
			// Debug dump of the raw request values followed by the computed values; initialize
			// uses it only when debugging is on.
			ChunkStringBuffer buf = new ChunkStringBuffer( 256 ) ;
			
			buf.append( "original request:\n" ) ;
			
			buf.append( "currentSearch: " + currentSearch + "\n" ) ;
			buf.append( "filterAction: " + filterAction + "\n" ) ;
			buf.append( "currentColumn: " + currentColumn + "\n" ) ;
			buf.append( "columnTypeStr: " + columnTypeStr + "\n" ) ;
			
			buf.append( "computed parameters: \n" ) ;
			
			buf.append( "columnName: " + getColumnName() + "\n" ) ;
			buf.append( "clearAll: " + getClearAllFiltersQueryString() + "\n" ) ;
			buf.append( "clearColumn: " + getClearColumnFiltersQueryString() + "\n" ) ;
			buf.append( "filterAction: " + getFilterAction() + "\n" ) ;
			buf.append( "gridName: " + getGridName() + "\n" ) ;
			buf.append( "jdbcColumnType: " + getJDBCColumnType() + "\n" ) ;
			buf.append( "defaultFilterOp: " + getDefaultFilterOperation() + "\n" ) ;
			buf.append( "prefix: " + prefix + "\n" ) ;
			// Each filter is null-checked because a slot may never have been filled.
			buf.append( "filter 1: " + ( filters != null && filters.length >= 1 && filters[ 0 ] != null ? filters[ 0 ].toString() : "null" ) + "\n" ) ;
			buf.append( "filter 2: " + ( filters != null && filters.length >= 2 && filters[ 1 ] != null ? filters[ 1 ].toString() : "null" ) + "\n" ) ;
			
			return buf.toString() ;
		}
	}
}
