/*
 * invoke turns a control call into JDBC work in three stages. First, substitute rewrites the
 * method's statement and collects an ordered list of SQLParameter values. Next, execute prepares,
 * binds and runs the statement on the connection from getConnection. Finally, mapResult, mapRow
 * and column convert what comes back. One connection is cached in _connection between calls until
 * context_onRelease closes it, and _dsCalendar is shared by parameter binding and result reading.
 * In test mode invoke stops after substitute.
 */
package com.bea.wlw.runtime.core.control;

import com.bea.control.ControlContext;
import com.bea.control.ControlSource;
import com.bea.control.DatabaseControl;
import com.bea.control.Extensible;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;
import javax.sql.RowSet;

import weblogic.jws.control.ControlException;
import weblogic.xml.stream.XMLInputStream;

/**
 * Database control: each method of the control interface runs the SQL of its jc:sql statement
 * attribute on a connection of the DataSource named by the control's jc:connection
 * data-source-jndi-name attribute. In the statement, {name} (or {name.field}) stands for a
 * method argument and is sent as a ? parameter; {sql: name} inserts the argument as SQL text,
 * or, for a DatabaseControl.SQLFragment, its SQL with its parameters. JDBC escapes ({call ...},
 * {fn ...}, {d ...}) are left to the driver; a statement that starts with {call or {? is run as a
 * stored procedure, with SQLParameter arguments of direction OUT or INOUT given their results.
 * <p>
 * The result becomes the method's return type: nothing for void, the update count for an int of
 * an update, the first column of the first row for a simple type, one object per row for an
 * array, the first row for a class (its public fields or setters named like the columns,
 * case-insensitively) or a Map, an Iterator over the rows, the ResultSet itself, or the rows as
 * XML for an XMLInputStream.
 */
public class DatabaseControlImpl implements DatabaseControl, Extensible, ControlSource
{
    static final long serialVersionUID = 1L;

    private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.control.DatabaseControlImpl");

    ControlContext context;

    /**
     * Transient, so it is not serialized; getConnection opens a new one whenever it is null or
     * closed.
     */
    private transient Connection _connection;
    /**
     * Used for date and time values both when binding parameters and when reading columns; while
     * it is null, column reads timestamps without a calendar and builds Calendar results from
     * Calendar.getInstance().
     */
    private Calendar _dsCalendar;
    private transient boolean _testMode;
    private transient Writer _testLog;

    public void context_onRelease()
    {
        if (_connection != null)
        {
            try
            {
                _connection.close();
            }
            catch (SQLException e)
            {
                // the connection goes back to the pool even if close complains
            }
            // Cleared even when close failed, so the next getConnection opens a new connection
            // rather than reusing this one.
            _connection = null;
        }
    }

    /**
     * Hands out the cached connection, and looks the DataSource up through a new InitialContext
     * only when none is cached or the cached one reports closed. A missing jndi name or a
     * NamingException becomes a ControlException.
     */
    public Connection getConnection() throws SQLException
    {
        if (_connection == null || _connection.isClosed())
        {
            String jndiName = context.getControlAttribute("jc:connection", "data-source-jndi-name");
            if (jndiName == null)
                throw new ControlException("The database control has no data-source-jndi-name");
            try
            {
                DataSource ds = (DataSource)new InitialContext().lookup(jndiName);
                _connection = ds.getConnection();
            }
            catch (NamingException e)
            {
                throw new ControlException("Unable to look up the DataSource " + jndiName, e);
            }
        }
        return _connection;
    }

    public void acceptChanges(RowSet queryRowSet) throws SQLException
    {
        throw new SQLException("acceptChanges is not supported by this database control");
    }

    public void setDataSourceCalendar(Calendar dsCalendar)
    {
        _dsCalendar = dsCalendar;
    }

    public Calendar getDataSourceCalendar()
    {
        return _dsCalendar;
    }

    public void setTestMode(boolean testMode, Writer logOut)
    {
        _testMode = testMode;
        _testLog = logOut;
    }

    public Object invoke(Method method, Object[] args) throws Throwable
    {
        // Methods of interfaces this object itself implements run on this object by reflection;
        // only the remaining control methods are treated as SQL.
        if (method.getDeclaringClass().isInstance(this))
            return getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(this, args);

        String statement = context.getMethodAttribute("jc:sql", "statement");
        if (statement == null)
            throw new ControlException("Method " + method.getName() + " has no jc:sql statement");

        // Pairs argument names with values by position; with no names the map stays empty, and any
        // {name} in the statement then fails in argValue.
        Map argMap = new HashMap();
        String[] names = context.getMethodArgumentNames();
        for (int i = 0; names != null && i < names.length; i++)
            argMap.put(names[i], args[i]);

        List params = new ArrayList();
        // params ends up in the order of the ? marks in sql, which execute relies on when it binds
        // by index.
        String sql = substitute(statement, argMap, params);
        if (_log.isDebugEnabled())
            _log.debug(MessageFormat.format("Executing SQL {0} with {1}", new Object[] { sql, params }));
        if (_testMode)
        {
            if (_testLog != null)
            {
                _testLog.write(sql);
                _testLog.write('\n');
                _testLog.flush();
            }
            Class rt = method.getReturnType();
            // A String return type gets the built SQL, so a test can check the text; other
            // non-void primitives get defaultOf, and void and object types get null.
            return rt == String.class ? sql : (rt.isPrimitive() && rt != Void.TYPE ? defaultOf(rt) : null);
        }
        return execute(getConnection(), sql, params, method.getReturnType());
    }

    /** Replaces the {...} substitutions of a statement; the values of ? parameters go into params. */
    static String substitute(String statement, Map argMap, List params)
    {
        StringBuffer sql = new StringBuffer();
        int i = 0;
        while (i < statement.length())
        {
            char c = statement.charAt(i);
            // Quoted literals are copied unchanged through the closing quote, so braces inside
            // them are never treated as substitutions; for example, 'a{b}' stays as it is, and
            // 'it''s' is copied as two adjacent literals with the same result. An unclosed quote
            // copies the rest of the statement.
            if (c == '\'')
            {
                int end = statement.indexOf('\'', i + 1);
                end = end < 0 ? statement.length() : end + 1;
                sql.append(statement.substring(i, end));
                i = end;
                continue;
            }
            if (c != '{')
            {
                sql.append(c);
                i++;
                continue;
            }
            // A substitution ends at the first }, so its text cannot contain }; a { with no }
            // anywhere after it throws.
            int end = statement.indexOf('}', i);
            if (end < 0)
                throw new ControlException("Unclosed { in SQL statement: " + statement);
            String inner = statement.substring(i + 1, end).trim();
            String lower = inner.toLowerCase();
            if (lower.startsWith("call ") || lower.startsWith("?") || lower.startsWith("fn ") || lower.startsWith("d ")
                || lower.startsWith("t ") || lower.startsWith("ts ") || lower.startsWith("oj ") || lower.startsWith("escape "))
            {
                sql.append(statement.substring(i, end + 1));
            }
            else if (lower.startsWith("sql:"))
            {
                // For example, {sql: order} with an argument order of "name DESC" appends name
                // DESC as text. A fragment appends its parameters after those collected so far, so
                // they line up with the ? marks its SQL adds. A null argument adds nothing.
                Object v = argValue(inner.substring(4).trim(), argMap);
                if (v instanceof DatabaseControl.SQLFragment)
                {
                    sql.append(((DatabaseControl.SQLFragment)v).getSQL());
                    DatabaseControl.SQLParameter[] p = ((DatabaseControl.SQLFragment)v).getParameters();
                    for (int j = 0; j < p.length; j++)
                        params.add(p[j]);
                }
                else if (v != null)
                    sql.append(v);
            }
            else
            {
                Object v = argValue(inner, argMap);
                sql.append('?');
                // An SQLParameter argument is added as the same object, which lets the caller
                // choose its type and direction and read OUT values back after execute; any other
                // value is wrapped in a new SQLParameter.
                params.add(v instanceof DatabaseControl.SQLParameter ? v : new DatabaseControl.SQLParameter(v));
            }
            i = end + 1;
        }
        return sql.toString();
    }

    /** The value of an argument, or of a field or getter of it for name.field. */
    static Object argValue(String expr, Map argMap)
    {
        String[] parts = expr.split("\\.");
        // Uses containsKey rather than a null check, so an argument that is present but null is
        // accepted and yields null.
        if (!argMap.containsKey(parts[0]))
            throw new ControlException("No method argument named " + parts[0]);
        Object v = argMap.get(parts[0]);
        // Each further dotted part reads a public field, falling back to a getter such as getZip
        // for zip. A null along the way stops the walk and returns null; for example,
        // {cust.address.zip} with a null address gives null.
        for (int i = 1; i < parts.length && v != null; i++)
        {
            try
            {
                Field f = v.getClass().getField(parts[i]);
                v = f.get(v);
            }
            catch (NoSuchFieldException nsfe)
            {
                String p = parts[i];
                String getter = "get" + Character.toUpperCase(p.charAt(0)) + p.substring(1);
                try
                {
                    v = v.getClass().getMethod(getter).invoke(v);
                }
                catch (Exception e)
                {
                    throw new ControlException("No field or getter " + p + " in " + v.getClass().getName(), e);
                }
            }
            catch (IllegalAccessException e)
            {
                throw new ControlException(expr, e);
            }
        }
        return v;
    }

    Object execute(Connection con, String sql, List params, Class returnType) throws Exception
    {
        String s = sql.trim().toLowerCase();
        // The test sees the trimmed, lower-cased text, so "{CALL p(?)}" and "{ ? = call f(?) }"
        // are run as stored procedures, while "{  call" with two spaces is not.
        boolean call = s.startsWith("{call") || s.startsWith("{?") || s.startsWith("{ call") || s.startsWith("{ ?");
        PreparedStatement ps = call ? con.prepareCall(sql) : con.prepareStatement(sql);
        // Set only when the ResultSet is handed to the caller, because closing the statement would
        // also close its result set.
        boolean keepOpen = false;
        try
        {
            for (int i = 0; i < params.size(); i++)
            {
                DatabaseControl.SQLParameter p = (DatabaseControl.SQLParameter)params.get(i);
                if (p.dir != DatabaseControl.SQLParameter.OUT)
                {
                    // OUT parameters get no input value, and JDBC positions start at 1, hence i +
                    // 1. A p.type of 0 means no type was given: a null is then sent as VARCHAR,
                    // and other values leave the type to setObject. A java.util.Date that is not
                    // one of the java.sql types, or a Calendar, is sent as a Timestamp of its
                    // millisecond time using _dsCalendar.
                    if (p.value == null)
                        ps.setNull(i + 1, p.type != 0 ? p.type : Types.VARCHAR);
                    else if (p.value instanceof java.util.Date && !(p.value instanceof java.sql.Date
                             || p.value instanceof java.sql.Time || p.value instanceof java.sql.Timestamp))
                        ps.setTimestamp(i + 1, new java.sql.Timestamp(((java.util.Date)p.value).getTime()), _dsCalendar);
                    else if (p.value instanceof Calendar)
                        ps.setTimestamp(i + 1, new java.sql.Timestamp(((Calendar)p.value).getTimeInMillis()), _dsCalendar);
                    else if (p.type != 0)
                        ps.setObject(i + 1, p.value, p.type);
                    else
                        ps.setObject(i + 1, p.value);
                }
                if (call && p.dir != DatabaseControl.SQLParameter.IN)
                    ((CallableStatement)ps).registerOutParameter(i + 1, p.type != 0 ? p.type : Types.VARCHAR);
            }
            boolean hasResultSet = ps.execute();
            // Results of OUT and INOUT parameters are written into the SQLParameter objects in
            // params, so a caller that passed its own SQLParameter reads them there.
            if (call)
            {
                for (int i = 0; i < params.size(); i++)
                {
                    DatabaseControl.SQLParameter p = (DatabaseControl.SQLParameter)params.get(i);
                    if (p.dir != DatabaseControl.SQLParameter.IN)
                        p.value = ((CallableStatement)ps).getObject(i + 1);
                }
            }
            // Without a result set, only an int or Integer return type gets the update count; for
            // example, an UPDATE touching 3 rows returns 3 for int but null for void or String.
            if (!hasResultSet)
            {
                int count = ps.getUpdateCount();
                if (returnType == Integer.TYPE || returnType == Integer.class)
                    return Integer.valueOf(count);
                return null;
            }
            ResultSet rs = ps.getResultSet();
            if (returnType == ResultSet.class)
            {
                keepOpen = true;
                return rs;
            }
            if (returnType == XMLInputStream.class)
            {
                keepOpen = true;
                return new ResultSetXMLInputStream(rs);
            }
            return mapResult(rs, returnType);
        }
        finally
        {
            if (!keepOpen)
                ps.close();
        }
    }

    Object mapResult(ResultSet rs, Class returnType) throws Exception
    {
        if (returnType == Void.TYPE)
            return null;
        if (returnType.isArray())
        {
            // Rows are gathered in a list first because the count is unknown until the result set
            // is exhausted; Array.set unwraps boxed values for a primitive array such as int[].
            List rows = new ArrayList();
            while (rs.next())
                rows.add(mapRow(rs, returnType.getComponentType()));
            Object arr = Array.newInstance(returnType.getComponentType(), rows.size());
            for (int i = 0; i < rows.size(); i++)
                Array.set(arr, i, rows.get(i));
            return arr;
        }
        if (returnType == Iterator.class)
        {
            // Rows are copied into HashMaps keyed by column label before returning, so the
            // iterator keeps working after execute closes the statement.
            List rows = new ArrayList();
            while (rs.next())
                rows.add(mapRow(rs, HashMap.class));
            return rows.iterator();
        }
        // Every other type uses only the first row; with no rows, a primitive gets defaultOf and
        // anything else gets null.
        if (!rs.next())
            return returnType.isPrimitive() ? defaultOf(returnType) : null;
        return mapRow(rs, returnType);
    }

    private static Object defaultOf(Class p)
    {
        if (p == Boolean.TYPE) return Boolean.FALSE;
        if (p == Character.TYPE) return Character.valueOf('\0');
        return com.bea.wlw.runtime.core.control.jmscontrol.ArgumentResolver.resolveArg(p, null);
    }

    /** One row as an object of the given type. */
    Object mapRow(ResultSet rs, Class type) throws Exception
    {
        ResultSetMetaData md = rs.getMetaData();
        if (Map.class.isAssignableFrom(type))
        {
            Map m = type.isInterface() ? new HashMap() : (Map)type.newInstance();
            for (int i = 1; i <= md.getColumnCount(); i++)
                m.put(md.getColumnLabel(i), rs.getObject(i));
            return m;
        }
        if (isSimple(type))
            return column(rs, 1, type);
        // For other classes, each column label is matched first to a public field, then to a
        // setter, ignoring case, and columns matching neither are skipped. For example, the label
        // FIRST_NAME fits a field first_name or a one-argument method setFirst_Name.
        Object o = type.newInstance();
        for (int i = 1; i <= md.getColumnCount(); i++)
        {
            String col = md.getColumnLabel(i);
            Field f = findField(type, col);
            if (f != null)
            {
                f.set(o, column(rs, i, f.getType()));
                continue;
            }
            Method setter = findSetter(type, col);
            if (setter != null)
                setter.invoke(o, new Object[] { column(rs, i, setter.getParameterTypes()[0]) });
        }
        return o;
    }

    private static boolean isSimple(Class t)
    {
        return t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t) || t == Boolean.class
            || t == Character.class || java.util.Date.class.isAssignableFrom(t) || t == Calendar.class
            || t == byte[].class || t == Object.class;
    }

    private Object column(ResultSet rs, int i, Class t) throws SQLException
    {
        // Checks run in order and the first match decides; a java.util.Date target receives a
        // java.sql.Timestamp, read with _dsCalendar when it is set.
        if (t == String.class) return rs.getString(i);
        if (t == java.sql.Timestamp.class || t == java.util.Date.class) return _dsCalendar != null ? rs.getTimestamp(i, _dsCalendar) : rs.getTimestamp(i);
        if (t == java.sql.Date.class) return rs.getDate(i);
        if (t == java.sql.Time.class) return rs.getTime(i);
        if (t == byte[].class) return rs.getBytes(i);
        if (t == Calendar.class)
        {
            java.sql.Timestamp ts = _dsCalendar != null ? rs.getTimestamp(i, _dsCalendar) : rs.getTimestamp(i);
            if (ts == null) return null;
            Calendar c = _dsCalendar != null ? (Calendar)_dsCalendar.clone() : Calendar.getInstance();
            c.setTime(ts);
            return c;
        }
        // For the remaining types the raw value is read once. Object gets it as is, and a SQL NULL
        // gives a primitive its default and other types null. BigDecimal is read again with
        // getBigDecimal, and anything else is converted by ArgumentResolver.
        Object v = rs.getObject(i);
        if (t == Object.class) return v;
        if (v == null || rs.wasNull()) return t.isPrimitive() ? defaultOf(t) : null;
        if (t == java.math.BigDecimal.class) return rs.getBigDecimal(i);
        return com.bea.wlw.runtime.core.control.jmscontrol.ArgumentResolver.resolveArg(t, v);
    }

    private static Field findField(Class type, String col)
    {
        Field[] fs = type.getFields();
        for (int i = 0; i < fs.length; i++)
            if (fs[i].getName().equalsIgnoreCase(col) && !Modifier.isStatic(fs[i].getModifiers()) && !Modifier.isFinal(fs[i].getModifiers()))
                return fs[i];
        return null;
    }

    private static Method findSetter(Class type, String col)
    {
        // The first public one-argument method named set plus the label, ignoring case, wins;
        // getMethods lists methods in no particular order, so overloaded setters of one name can
        // resolve either way.
        Method[] ms = type.getMethods();
        for (int i = 0; i < ms.length; i++)
            if (ms[i].getName().equalsIgnoreCase("set" + col) && ms[i].getParameterTypes().length == 1)
                return ms[i];
        return null;
    }
}
