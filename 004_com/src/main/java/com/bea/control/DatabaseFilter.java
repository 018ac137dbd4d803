package com.bea.control;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.sql.DatabaseMetaData;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * Create a filter for a sql query expression for an uri that contains a query string.
 * 
 */
public class DatabaseFilter implements Serializable
{
    /**
     * Default option for parsing identifiers 
     */
    public static final int IDENTIFIER_ASIS = 0x0000;
    
    /**
     * Quote each identifer with quote string obtained from DatabaseMetaData 
     */
    public static final int IDENTIFIER_QUOTE = 0x0001;
    /**
     * Uppercase all identifiers upon output 
     */
    public static final int IDENTIFIER_TOUPPER = 0x0002;
    /**
     * Lowercase all identifiers upon output 
     */
    public static final int IDENTIFIER_TOLOWER = 0x0004;

    /** 
     * Upper or lower case all identifiers (using DatabaseMetaData if necessary)
     * but do not quote
     */
    public static final int IDENTIFIER_CHANGECASE = 
        IDENTIFIER_TOUPPER | IDENTIFIER_TOLOWER;

    /**
     * IDENTIFIER_CHANGECASE|IDENTIFIER_QUOTE
     */
    public static final int IDENTIFIER_DEFAULT = IDENTIFIER_CHANGECASE | IDENTIFIER_QUOTE;
    
    /**
     * Character separator used to seperate a column name from a comparison operator.
     * column~op=value  foo~startswith=f;  bar~ne=baz;
     */
    public static final String sFilterChar = "~";
    
    /** 
     * Equals 
     */
    public static final String sEquals = "eq";
    /** 
     * Starts With 
     */
    public static final String sStartsWith = "startswith";
    /** 
     * Contains (substr) 
     */
    public static final String sContains = "contains";
    /** 
     * In 
     */
    public static final String sIn = "in";
    /** 
     * Less than or equal (<=) 
     */
    public static final String sLessEqual = "le";
    /** 
     * Less than (<) 
     */
    public static final String sLessThan = "lt";
    /** 
     * Greater than (>) 
     */
    public static final String sGreaterThan = "gt";
    /** 
     * Greater than or equal (>=) 
     */
    public static final String sGreaterEqual = "ge";
    /** 
     * Not equal 
     */
    public static final String sNotEqual = "ne";

    /**
     * Empty test; the value "0" means not empty, any other value means empty
     */
    public static final String sEmpty = "empty";
    /**
     * IsEmpty, needs no value
     */
    public static final String sIsEmpty = "isempty";
    /**
     * IsNotEmpty, needs no value
     */
    public static final String sIsNotEmpty = "isnotempty";
    
    /** 
     * A Year for date truncation
     */
    public static final String sUnitYear = "year-";
    /** 
     * A Month for date truncation
     */
    public static final String sUnitMonth = "month-";
    /**
     * A Date for date truncation (only applies to Date, DateTime columns)
     */
    public static final String sUnitDate = "date-";

    
    /**
     * A sort key; op starts as opAsc, and _sIdentifier and _type stay unset until _findColumnInfo
     * resolves the column.
     */
    public static class SortTerm implements Serializable
    {
        public String sColumnName;
        public int op;
        public SortTerm() {this.op=opAsc;_sIdentifier=null;_type=0;}
        String _sIdentifier;
        int _type;
    }

    /**
     * The encoded filter term from a Query string
     * 
     * column~op=value
     */
    public static class FilterTerm extends SortTerm implements Serializable
    {
        /**
         * unit starts as unitDefault, so a term with no "date-" prefix compares whole values.
         */
        public FilterTerm() { super(); unit=unitDefault; }

        /**
         * Argument for the operator
         */
        public Object value;
        
        /**
         * Argument for operations that apply to a particular part of a date 
         */
        public int unit;
    }

    /**
     * Create a DatabaseFilter
     */
    public DatabaseFilter()
    {
    }

    /**
     * Create a DatabaseFilter and initialize it with FilterTerms and 
     * SortTerms. 
     * @param filter
     * @param sort
     */
    public DatabaseFilter(FilterTerm[] filter, SortTerm[] sort)
    {
        // The arrays are stored as given; later changes by the caller show up in the generated
        // SQL.
        _filter = filter;
        _sort = sort;
    }

    /**
     * Takes a bitwise OR of the IDENTIFIER_* flags; it is read each time SQL is generated, not
     * when parsing.
     */
    public void setIdentifierOptions(int identifierOptions)
    { _identifierOptions=identifierOptions; }

    /**
     * A shortcut convenience method for parsing a query string with the default
     * encoding (UTF-8) and no prefix.
     * 
     * @param queryString the query string
     */
    public void parseQueryString(String queryString)
    {
        try
        {
            parseQueryString(queryString, null, null);
        }
        catch (UnsupportedEncodingException x)
        {
            // Every Java platform must support UTF-8, so this branch should not be reached.
            assert false : "UTF-8 not supported???";
        }
    }
    
    /**
     * Parse a query string
     * 
     * @param queryString the query string contianing parameter (normally a searchable uri)
     * @param prefix only include parameters in the query string with this prefix
     * @param charEncoding the character encoding to use (default is "UTF-8")
     * @throws UnsupportedEncodingException
     */
    public void parseQueryString(String queryString, String prefix, String charEncoding)
        throws UnsupportedEncodingException
    {
        if (null == charEncoding)
            charEncoding = "UTF-8";

        // Earlier results are cleared first, so a null query string leaves no filter and no sort.
        _filter = null;
        _sort = null;
        
        if (null == queryString)
            return;
        
        ArrayList filters = new ArrayList();
        
        // Each "key=value" pair is decoded separately so that an encoded '&' or '=' inside a value
        // doesn't split it.
        String[] args = queryString.split("&");
        for (int i=0 ; i<args.length ; i++)
        {
            String arg = args[i];
            // A pair without '=' is skipped, not treated as a key with an empty value.
            int eq = arg.indexOf('=');
            if (-1 == eq)
                continue;
            String key = URLDecoder.decode(arg.substring(0,eq),charEncoding);
            String val = URLDecoder.decode(arg.substring(eq+1),charEncoding);

            // With a prefix such as "t.", the key "t.name" becomes "name" and keys without it are
            // ignored.
            if (null != prefix)
            {
                if (!key.startsWith(prefix))
                    continue;
                key = key.substring(prefix.length());
            }

            // If "_sort" appears more than once, the last one wins.
            if ("_sort".equals(key))
                _sort = _ParseSort(key,val);
            else
            {
                FilterTerm term = _ParseFilterTerm(key, val);
                if (null != term)
                    filters.add(term);
            }
        }

        // _filter is always non-null once a non-null query string is parsed, even with no usable
        // terms.
        _filter = (FilterTerm[])filters.toArray(new FilterTerm[filters.size()]);
    }

    /**
     * Set the DatabaseMetaData for this filter
     * @param md
     */
    public void setDatabaseMetaData(DatabaseMetaData md)
    {
        // Passing null keeps the current quote string; a failing lookup does the same.
        _mdDatabase = md;
        if (null == _mdDatabase)
            return;
        try
        {
            _sIdentifierQuote = _mdDatabase.getIdentifierQuoteString();
        }
        catch (SQLException x)
        {
            ;
        }
    }


    /**
     * Set the ResultSetMetaData for the table to search. Setting this value 
     * helps with validting columns and generating quoted identifiers.
     * @param md
     * @throws SQLException
     */
    public void setResultSetMetaData(ResultSetMetaData md)
        throws SQLException
    {
        // Columns are indexed by lowercased name with 1-based JDBC positions, so lookups are
        // case-insensitive; with duplicate names, the later column wins.
        _mdResultSet = md;
        if (null == _mdResultSet)
        {
            _columns = null;
            return;
        }
        
        try
        {
            int count = _mdResultSet.getColumnCount();
            _columns = new HashMap(count*2);
            
            for (int i=1 ; i<=count ; i++)
            {
                String name = _mdResultSet.getColumnName(i).toLowerCase(); 
                _columns.put(name,new Integer(i));
            }
        }
        catch (SQLException x)
        {
            // Both are cleared on failure, so column names fall back to unvalidated case
            // conversion before the exception is rethrown.
            _mdResultSet = null;
            _columns = null;
            throw x;
        }
    }

    
    /**
     * Terms that give no SQL (unknown column, unsupported op or unit) are skipped without leaving
     * a stray " AND ".
     */
    private void _getFilterExpression(_SQLFragment sql)
    {
        if (null == _filter)
            return;
        String and = "";

        for (int i = 0; i < _filter.length; i++)
        {
            _SQLFragment term = _FilterTermExpression(_filter[i]);
            if (null == term || 0 == term.getSQL().length())
                continue;
            sql.append(and);
            sql.concat(term);
            and = " AND ";
        }
    }


    /**
     * Sort terms whose column can't be resolved are dropped without any error.
     */
    private void _getSortExpression(_SQLFragment sql)
    {
        if (null == _sort)
            return;
        
        String comma = "";

        for (int i = 0; i < _sort.length; i++)
        {
            if (!_findColumnInfo(_sort[i]))
                continue;  // invalid column
            
            sql.append(comma);
            sql.append(_sort[i]._sIdentifier);
            if (_sort[i].op == opDesc)
                sql.append(" DESC");
            comma=", ";
        }
    }

    
    /**
     * Get the filter expression as a _SQLFragment. 
     * 
     * @return the filter term or "1=1" if there is none
     */
    public DatabaseControl.SQLFragment getFilterExpression()
    {
        // "1=1" lets callers always write "WHERE " before this fragment.
        _SQLFragment sql = new _SQLFragment();
        _getFilterExpression(sql);
        
        // Fix up sql clause for default and empty case
        if (0 == sql.getSQL().length())
            sql.append("1=1");

        return sql;
    }


    /**
     * Get the filter term as a SQL WHERE clause that can be appended to
     * the current search text.
     * 
     * if there are not filters returns the empty string. Otherwise
     * returns something like "WHERE col1=1 AND col2 LIKE 'foo%'"
     */
    public DatabaseControl.SQLFragment getWhereClause()
    {
        _SQLFragment sql = new _SQLFragment();
        _getFilterExpression(sql);

        if (0 != sql.getSQL().length())
            sql.insert(0,"WHERE ");
            
        return sql;
    }

    /**
     * Get the sort expression as a SQL fragment
     * 
     * @return the SQL sort expression or "1 ASC" if no sort terms
     * are defined on the DatabaseFilter
     */
    public DatabaseControl.SQLFragment getSortExpression()
    {
        // "1 ASC" orders by the first select-list column, so "ORDER BY " can always come before
        // it.
        _SQLFragment sql = new _SQLFragment();
        _getSortExpression(sql);

        // Fix up sql clause for empty case
        if (0 == sql.getSQL().length())
            sql.append("1 ASC");

        return sql;
    }

    /**
     * Get the sort term as a SQL ORDER BY clause that can be appended to
     * the current search text for ordering the results.
     * 
     * if there are no sort terms returns the empty string. Otherwise
     * returns something like "ORDER BY col1, col2 DESC"
     */
    public DatabaseControl.SQLFragment getOrderByClause()
    {
        _SQLFragment sql = new _SQLFragment();
        _getSortExpression(sql);
            
        if (0 != sql.getSQL().length())
            sql.insert(0,"ORDER BY ");
            
        return sql;
    }


    /**
     * Backslashes are doubled first; otherwise the backslashes added for '%' and '_' would be
     * doubled again. Example: 50%_a\b becomes 50\%\_a\\b.
     */
    String _ConvertSQLPattern(Object value)
    {
        // NOTE: we use "\" as the escape char

        String sPattern = value.toString();
        sPattern = sPattern.replaceAll("\\\\","\\\\\\\\");
        sPattern = sPattern.replaceAll("%","\\\\%");
        sPattern = sPattern.replaceAll("_","\\\\_");
        return sPattern;
    }


    /**
     * Doubling single quotes keeps the value inside the SQL string literal: O'Brien becomes
     * O''Brien.
     */
    String _ConvertSQLString(Object value)
    {
        String sValue = value.toString();
        sValue = sValue.replaceAll("'", "''");
        return sValue;
    }

    /**
     * Returns null for contains, startswith and empty; only the binary comparison cases call it.
     */
    String _getOperator(int op)
    {
        switch (op)
        {
        case opAsc:
            return " ASC";
        case opDesc:
            return " DESC";
        case opEqual: return " = ";
        case opNotEqual: return " != ";
        case opIn: return " IN ";
        case opLess:     return " < ";
        case opLessEqual:  return " <= ";
        case opGreater:  return " > ";
        case opGreaterEqual: return " >= ";
        default:
            return null;
        }
    }


    //
    // Facilities for date conversion
    //

    DateFormat[] dateFormats = {
            DateFormat.getDateInstance(DateFormat.SHORT),
        };
    
    /**
     * DateFormat is not thread-safe, so these are per-instance fields rather than shared statics.
     */
    DateFormat[] timestampFormats = {
            DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.LONG),
            DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
    };

    // parses a date and drops the time of day
    private java.util.Date _toDate(String s)
    {
        // RFC 3339 text is tried first; locale SHORT date formats are the fallback.
        Calendar c = parseDate(s,null);
        if (null != c)
        {
            c.set(Calendar.HOUR_OF_DAY,0);
            c.set(Calendar.MINUTE,0);
            c.set(Calendar.SECOND,0);
            c.set(Calendar.MILLISECOND,0);
            return c.getTime();
        }
        for (int i=0 ; i<dateFormats.length ; i++)
        {
            try
            {
                Date d = dateFormats[i].parse(s);
                return d;
            }
            catch (ParseException x)
            {
                ;
            }
        }
        return null;
    }

    // parses a date with time of day
    private java.util.Date _toDateTime(String s)
    {
        // Unlike _toDate, the time of day is kept.
        Calendar c = parseDate(s,null);
        if (null != c)
        {
            return c.getTime();
        }
        
        for (int i=0 ; i<timestampFormats.length ; i++)
        {
            try
            {
                Date d = timestampFormats[i].parse(s);
                return d;
            }
            catch (ParseException x)
            {
                ;
            }
        }
        return null;
    }


    /**
     * Sets the identifier and type of the term's column; returns false if
     * the column is not in the current table.
     */
    private boolean _findColumnInfo(SortTerm term)
    {
        String col = term.sColumnName;
        if (_columns != null)
        {
            // The name is lowercased to match the keys built in setResultSetMetaData, and the
            // identifier then takes the name as the metadata reports it.
            Integer boxedIndex = (Integer)_columns.get(col.toLowerCase());
            if (boxedIndex == null)
                return false;            
            int index = boxedIndex.intValue();
            try
            {
                col = _mdResultSet.getColumnName(index);
                // keep track of column type
                term._type = _mdResultSet.getColumnType(index);
            }
            catch (SQLException x)
            {
                return false;
            }
        }
        else
        {
            // With neither flag set, the name is used exactly as the caller wrote it.
            boolean bUpper = 0 != (_identifierOptions & IDENTIFIER_TOUPPER);
            boolean bLower = 0 != (_identifierOptions & IDENTIFIER_TOLOWER);

            // Both flags set means the case should follow the database; if metadata is missing,
            // uppercase wins below.
            if (bUpper && bLower && null != _mdDatabase)
            {
                try
                {
                    bUpper = _mdDatabase.storesUpperCaseIdentifiers();
                    bLower = _mdDatabase.storesLowerCaseIdentifiers();
                }
                catch (SQLException x)
                {
                    ;
                }
            }
            
            if (bUpper)
                col = col.toUpperCase();
            else if (bLower)
                col = col.toLowerCase();

            // a name that will not be quoted must be a plain identifier
            boolean bQuoted = 0 != (_identifierOptions & IDENTIFIER_QUOTE)
                && null != _sIdentifierQuote && 0 != _sIdentifierQuote.trim().length();
            if (!bQuoted && !col.matches("[A-Za-z_][A-Za-z0-9_$#.]*"))
                return false;
        }

        // A blank quote string is still wrapped around the name, but embedded characters are not
        // doubled.
        if (0 != (_identifierOptions & IDENTIFIER_QUOTE))
        {
            // double embedded quotes so the name can't close the quoted identifier
            if (null != _sIdentifierQuote && 0 != _sIdentifierQuote.trim().length())
                col = col.replace(_sIdentifierQuote, _sIdentifierQuote + _sIdentifierQuote);
            term._sIdentifier = new StringBuffer().append(_sIdentifierQuote).append(col).append(_sIdentifierQuote).toString();
        }
        else
            term._sIdentifier = col;
        
        return true;
    }


    /**
     * Returns an empty fragment, or null for an unparseable date, when the term yields no SQL; the
     * caller skips both.
     */
    private _SQLFragment _FilterTermExpression(FilterTerm term)
    {
        _SQLFragment sql = new _SQLFragment();
        
        // we only support valid columns
        if (!_findColumnInfo(term))
            return sql;

        // NULL comparisons work only with "equal" 
        if (null == term.value)
        {
            // Only eq and ne can test for NULL; any other op with a null value yields nothing.
            if (term.op==opEqual)
                sql.append("(").append(term._sIdentifier).append(" IS NULL)");
            else if (term.op==opNotEqual)
                sql.append("(").append(term._sIdentifier).append(" IS NOT NULL)");
            return sql;
        }

        Object value = term.value;
        // Arrays come from "in" terms; their elements are normalized one by one below.
        if (!value.getClass().isArray())
        {
            value = _normalizeType(term._type, value);
        }
        switch (term.unit)
        {
        case unitDefault:
            switch (term.op)
            {
            case opAsc:
            case opDesc:
                // not possible
                break;

            case opContains:
            case opStartsWith:
            {
                // If the database metadata is absent, or the query fails, the ESCAPE clause is
                // still used.
                boolean bEscape = true;
                try
                {
                    bEscape = null==_mdDatabase || _mdDatabase.supportsLikeEscapeClause();
                }
                catch (SQLException x)
                {
                    ;
                }
                // NOTE, we use '%' even if we escape with '\'
                String strValue = bEscape ? _ConvertSQLPattern(value) : value.toString();
                // Pattern escaping runs before quote doubling; the reverse would leave the added
                // backslashes unescaped.
                strValue = _ConvertSQLString(strValue);
                sql.append("(").append(term._sIdentifier).append(" LIKE '");
                if (term.op==opContains)
                    sql.append("%");
                sql.append(strValue).append("%'");
                if (bEscape)
                    sql.append(" ESCAPE '\\'");
                sql.append(')');
                break;
            }

            // binary comparison operator
            case opEqual:
            case opNotEqual:
            case opLess:
            case opLessEqual:
            case opGreater:
            case opGreaterEqual:
                // The value is bound as a parameter typed by the column, not inlined into the SQL.
                sql.append("(").append(term._sIdentifier).append(_getOperator(term.op)).addParameter(value, term._type);
                // "col != x" is unknown for NULL rows in SQL, so ne also matches NULLs explicitly.
                if (term.op == opNotEqual)
                    sql.append(" OR ").append(term._sIdentifier).append(" IS NULL");
                sql.append(")");
                break;

            case opIn:
            {
                Object[] arr;
                if (value.getClass().isArray())
                    arr = (Object[])(value);
                else
                    arr = new Object[]{value};
                // An empty list gives an empty fragment, so the term is dropped rather than
                // emitting "IN ()".
                if (arr.length == 0)
                    return sql;
                sql.append("(").append(term._sIdentifier).append(" IN (");
                String comma="";
                for ( int i=0 ; i<arr.length ; i++)
                {
                    sql.append(comma);
                    sql.addParameter(_normalizeType(term._type,arr[i]), term._type);
                    comma=",";
                }
                sql.append("))");
            }
            break;

            // "0" means not empty, anything else means empty
            case opEmpty:
                // isnotempty sets "0" and isempty sets "1" during parsing, so both end up here.
                if ("0".equals(value.toString()))
                    sql.append("(").append(term._sIdentifier).append(" IS NOT NULL)");
                else
                    sql.append("(").append(term._sIdentifier).append(" IS NULL)");
                break; 
            }
            break;
            
        case unitDate:
        {
            java.util.Date du = null;
            if (value instanceof java.util.Date)
                du = (java.util.Date)value;
            else if (value instanceof Calendar)
                du = ((Calendar)value).getTime();
            else
            {
                String date = value.toString();
                du = _toDate(date);
                if (null == du)
                    return null;
            }
            // CONSIDER:  make this work in a consistent way for Date, DateTime, Timestamp
            java.sql.Date dateStart = new java.sql.Date(du.getYear(), du.getMonth(), du.getDate());
            // The day is treated as the half-open range [dateStart, dateEnd).
            java.sql.Date dateEnd = new java.sql.Date(dateStart.getTime() + 24*60*60*1000);
            switch (term.op)
            {
            case opEqual:
                sql.append("(").append(term._sIdentifier).append(" >= ").addParameter(dateStart, term._type);
                sql.append(" AND ").append(term._sIdentifier).append(" < ").addParameter(dateEnd, term._type).append(")");
                break;
            case opNotEqual:
                sql.append("(").append(term._sIdentifier).append(" IS NULL OR ").append(term._sIdentifier).append(" < ").addParameter(dateStart, term._type);
                sql.append(" OR ").append(term._sIdentifier).append(" >= ").addParameter(dateEnd, term._type).append(")");
                break;
            case opLess:
                sql.append("(").append(term._sIdentifier).append(" < ").addParameter(dateStart, term._type).append(")");
                break;
            case opLessEqual:
                // le includes the whole given day by comparing against the next day's start.
                sql.append("(").append(term._sIdentifier).append(" < ").addParameter(dateEnd, term._type).append(")");
                break;
            case opGreater:
                // gt excludes the whole given day.
                sql.append("(").append(term._sIdentifier).append(" >= ").addParameter(dateEnd, term._type).append(")");
                break;
            case opGreaterEqual:
                sql.append("(").append(term._sIdentifier).append(" >= ").addParameter(dateStart, term._type).append(")");
                break;
            }
        }
            break;
            
        // Month and year units produce no SQL, so such terms are skipped.
        case unitMonth:
            break;

        case unitYear:
            break;

        }

        return sql;
    }


    private SortTerm[] _ParseSort(String key, String value)
    {
        ArrayList sorts = new ArrayList();

        // An empty value or "*" means no sort at all.
        if (0 == value.length() || "*".equals(value))
            return null;

        String[] vsort = value.split(",");
        // Only the first _maxSortCols entries are used. Example: "-name, +age" gives name DESC,
        // age ASC.
        int len = Math.min(vsort.length,_maxSortCols);
        
        for (int i=0 ; i<len ; i++)
        {
            boolean bDesc=false;
            String str = vsort[i].trim();
            if (str.length() == 0)
                continue;
            char ch = str.charAt(0);
            // A leading ' ' covers a '+' that URL decoding turned into a space.
            if (ch=='+' || ch=='-' || ch==' ')
            {
                bDesc = ch=='-';
                str = str.substring(1).trim();
            }
            if (str.length() == 0)
                continue;
            SortTerm sort = new SortTerm();
            sort.sColumnName = str;
            // 1 and 0 are opDesc and opAsc.
            sort.op = bDesc?1:0;
            sorts.add(sort);
        }

        return (SortTerm[])sorts.toArray(new SortTerm[sorts.size()]);
    }


    /**
     * Example: key "foo~startswith", value "f" gives column foo, opStartsWith; "d~date-eq" gives
     * column d, opEqual, unitDate. Returns null for an unknown operator or an empty value.
     */
    private FilterTerm _ParseFilterTerm(String strKey, String strValue)
    {
        int ichOperator = strKey.indexOf(_chFilter);

        boolean bExplicitOp = -1 != ichOperator;
        boolean bEmptyOp = false;
        int op = opEqual;
        int unit = 0;
        String strOp=null;
        String strColumn=null;

        // A value that is blank after trimming drops the term, unless isempty or isnotempty
        // supplied one.
        strValue = strValue.trim();

        if (!bExplicitOp)
            strColumn = strKey;
        else
            strColumn = strKey.substring(0, ichOperator);

        if (bExplicitOp)
        {
            strOp = strKey.substring(ichOperator + 1);
            strKey = strKey.substring(0, ichOperator);

            // The "date-" prefix is case-sensitive; operator names that follow it are not.
            if (strOp.startsWith(sUnitDate))
            {
                unit = unitDate;
                strOp = strOp.substring(sUnitDate.length());
            }

            if (strOp.equalsIgnoreCase(sEquals))
                op = opEqual;
            else if (strOp.equalsIgnoreCase(sStartsWith))
                op = opStartsWith;
            else if (strOp.equalsIgnoreCase(sContains))
                op = opContains;
            else if (strOp.equalsIgnoreCase(sIn))
                op = opIn;
            else if (strOp.equalsIgnoreCase(sLessThan))
                op = opLess;
            else if (strOp.equalsIgnoreCase(sLessEqual))
                op = opLessEqual;
            else if (strOp.equalsIgnoreCase(sGreaterThan))
                op = opGreater;
            else if (strOp.equalsIgnoreCase(sGreaterEqual))
                op = opGreaterEqual;
            else if (strOp.equalsIgnoreCase(sNotEqual))
                op = opNotEqual;
            else if (strOp.equalsIgnoreCase(sEmpty))
                op = opEmpty;
            else if (strOp.equalsIgnoreCase(sIsEmpty))
            {
                op=opEmpty; strValue="1";
            }
            else if (strOp.equalsIgnoreCase(sIsNotEmpty))
            {
                op=opEmpty; strValue="0";
            }
            else
                return null;
        }

        if (strValue.length() == 0)
            return null;

        FilterTerm term;

        Object value = strValue;

        term = new FilterTerm();
        // strKey was already cut before the '~', so this is just the column name.
        term.sColumnName = strKey;
        term.unit = unit;
        term.op = op;
        term.value = strValue;
        
        if (!_normalizeArgs(term))
            return null;

        return term;
    }

    private boolean _normalizeArgs(FilterTerm term)
    {
        if (null == term.value)
            return false;
        if (opIn == term.op)
        {
            // "a;b;c" becomes three IN values; a value without ';' gives a one-element array.
            String[] strs = ((String)term.value).split(";");
            term.value = strs;
        }
        return true;
    }

    /**
     * Only DATE and TIMESTAMP columns convert; text that can't be parsed is passed on unchanged.
     */
    private Object _normalizeType(int type, Object value)
    {
        if (null == value)
            return null;
        
        switch (type)
        {
        case Types.DATE:
        {
            java.util.Date d = _toDate(value.toString());
            if (null!=d)
                value = d;
            break;
        }
        case Types.TIMESTAMP:
        {
            java.util.Date d = _toDateTime(value.toString());
            if (null!=d)
                value = d;
        }
        break;
        }
        return value;
    }

    
/**
 * The values must stay distinct because the switches in this class match on them; 0 and 1 are also
 * written directly by _ParseSort.
 */
public static final int opAsc          = 0x0000; // arg=""
public static final int opDesc         = 0x0001; // arg=""

public static final int opInvalid      = -1;

public static final int opEqual        = 0x0064; // arg= " ='arg' "
public static final int opNotEqual     = 0x0065;
public static final int opIn           = 0x0066;
public static final int opLess         = 0x0067; // arg= " <'arg' "
public static final int opLessEqual    = 0x0068;
public static final int opGreater      = 0x0069;
public static final int opGreaterEqual = 0x006a;

public static final int opIs           = 0x006b;
public static final int opIsNot        = 0x006c;
public static final int opEmpty        = 0x0077;

public static final int opContains     = 0x006e; // arg= " like '%arg%' "
public static final int opStartsWith   = 0x006f; // arg= " like 'arg%' "


/**
 * 0 is also the default that _ParseFilterTerm starts with.
 */
public static final int unitDefault = 0;
public static final int unitYear    = 1; // time truncated to midnight Jan 1
public static final int unitMonth   = 2; // time truncated to midnight 1st of month
public static final int unitDate    = 3; // time truncated to midnight


    //
    // Implementation
    //

    protected FilterTerm[] _filter = null;
    protected SortTerm[] _sort = null;
    protected ResultSetMetaData _mdResultSet = null;
    protected DatabaseMetaData _mdDatabase = null;
    protected HashMap _columns = null;
    protected String _sIdentifierQuote ="\"";
    protected char _chFilter = '~';
    /**
     * Extra sort columns beyond this count are ignored.
     */
    protected int _maxSortCols = 10;
    protected int _identifierOptions = IDENTIFIER_DEFAULT;

    /**
     * Cleared so that clones start with every field unset; parseDate only changes clones, never
     * these shared instances.
     */
    private static Calendar s_calUTC = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
    private static Calendar s_calSystem = new GregorianCalendar();
    static
    {
        s_calUTC.clear();
        s_calSystem.clear();
    }
    

    /**
     * Valid Date-Time Characters
     *   digits
     *   -                  date separator (hyphen), or negative timezone offset
     *   +                  positive timezone offset
     *   .                  milliseconds separator
     *   T space            date-time separator
     *   :                  time separator
     *   Z                  UTC timezone
     */

    // parse an RFC 3339 style date or date-time; returns null if the text doesn't match
    public Calendar parseDate(CharSequence buf, Calendar calDefault)
    {
        int year=0;
        int month=0;
        int day=0;
        int hour=0;
        int minute=0;
        int second=0;
        double ms=0;
        int tzDir=0;
        int tzHour=0;
        int tzMin=0;

        int len = buf.length();
        int i=0;

        // Running past the end throws StringIndexOutOfBoundsException and a non-digit throws
        // ParseException; both are caught below and turn into null.
        parse:
        try 
        {
            int c;

            // YYYY-MM-DD

            year = year*10 + _getDigit(buf.charAt(i++));
            year = year*10 + _getDigit(buf.charAt(i++));
            year = year*10 + _getDigit(buf.charAt(i++));
            year = year*10 + _getDigit(buf.charAt(i++));
            c = buf.charAt(i++);
            if ('-' != c) return null;
            month = month*10 + _getDigit(buf.charAt(i++));
            month = month*10 + _getDigit(buf.charAt(i++));
            if (month < 1 || 12 < month) return null;

            c = buf.charAt(i++);
            if ('-' != c) return null;
            day = day*10 + _getDigit(buf.charAt(i++));
            day = day*10 + _getDigit(buf.charAt(i++));
            if (day < 1 || 31 < day) return null;

            // a date without time is complete
            if (i == len)
                break parse;

            // THH:MM[:SS[.MS]][Z|[+-]HH[:MM]]
            // separator

            c = buf.charAt(i++);
            if ('T' != c && ' ' != c) return null;
            hour = hour*10 + _getDigit(buf.charAt(i++));
            hour = hour*10 + _getDigit(buf.charAt(i++));
            // 24 is accepted; a lenient calendar rolls "T24:00" into midnight of the next day.
            if (24 < hour) return null;
            c = buf.charAt(i++);
            if (':' != c) return null;
            minute = minute*10 + _getDigit(buf.charAt(i++));
            minute = minute*10 + _getDigit(buf.charAt(i++));
            if (59 < minute) return null;

            // seconds and timezone are allowed to be missing

            if (i == len) 
                break parse;

            c = buf.charAt(i++);
            // When the seconds are absent, c already holds the timezone designator.
            if (':' == c)
            {
                second = second*10 + _getDigit(buf.charAt(i++));
                second = second*10 + _getDigit(buf.charAt(i++));
                if (59 < second) return null;

                if (i == len) 
                    break parse;

                // get milliseconds (if present)
                c = buf.charAt(i);
                // This only peeks, so a non-'.' character is read again below as the timezone
                // designator.
                if ('.' == c)
                {
                    i++;
                    double scale = 1;
                    double n = 0;
                    while (i < len)
                    {
                        c = buf.charAt(i);
                        if (c < '0' || '9' < c)
                            break;
                        i++;
                        int d = c-'0';
                        n = n*10+d;
                        scale*=10.0;
                    }
                    // A '.' with no digits after it is rejected.
                    if (1.0 == scale)
                        return null;
                    // Any number of fraction digits is allowed. Example: ".25" gives n=25,
                    // scale=100, ms=250.
                    ms = n / scale * 1000;
                }

                if (i == len) 
                    break parse;
                c = buf.charAt(i++);
            }

            // timezone
            if ('Z' == c)
            {
                // 'Z' sets tzDir so the UTC calendar is used, but with a zero offset.
                tzDir = +1;
            }
            else if ('+' == c || '-' == c)
            {
                tzDir = +1;
                if ('-' == c)
                    tzDir = -1;
                tzHour = tzHour*10 + _getDigit(buf.charAt(i++));
                tzHour = tzHour*10 + _getDigit(buf.charAt(i++));
                if (24 < tzHour) return null;
                if (i != len)
                {
                    c = buf.charAt(i++);
                    if (':' != c) return null;
                    tzMin = tzMin*10 + _getDigit(buf.charAt(i++));
                    tzMin = tzMin*10 + _getDigit(buf.charAt(i++));
                    if (60 < tzMin) return null;
                }
            }
            else
                return null;
        }
        catch (Exception x)
        {
            return null;
        }

        // an explicit timezone always uses UTC
        Calendar cal;
        // Without a timezone, the fields are read in the system zone or in calDefault's zone.
        if (0 != tzDir)
            cal = (Calendar)s_calUTC.clone();
        else if (null == calDefault)
            cal = (Calendar)s_calSystem.clone();
        else
        {
            // Cloned and cleared so the caller's calendar is neither changed nor contributes
            // leftover fields.
            cal = (Calendar)calDefault.clone();
            cal.clear();
        }
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month-1);
        cal.set(java.util.Calendar.DATE, day);
        cal.set(java.util.Calendar.HOUR_OF_DAY, hour);
        cal.set(java.util.Calendar.MINUTE, minute);
        cal.set(java.util.Calendar.SECOND, second);
        cal.set(java.util.Calendar.MILLISECOND, (int)ms);

        // Example: "2004-03-05T10:00+02:00" gives 120 min = 7,200,000 ms, so the result is 08:00
        // UTC.
        int msOffset = tzDir * (tzHour*60+tzMin) * 60 * 1000;
        if (msOffset!=0)
            cal.setTimeInMillis(cal.getTimeInMillis() - msOffset);

        return cal;
    }
    
    /**
     * The exception carries no message; parseDate only treats it as "doesn't match".
     */
    private static final int _getDigit(int c)
        throws ParseException
    {
        if (c<'0' || '9'<c)
            throw new ParseException("",0);
        return c - '0';
    }


    /**
     * Turns the checked ClassNotFoundException into an unchecked error so callers need no throws
     * clause.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException x)
        {
            NoClassDefFoundError err = new NoClassDefFoundError(x.getMessage());
            throw err;
        }
    }

}
