package com.bea.control;

import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.sql.RowSet;

import weblogic.jdbc.rowset.OptimisticConflictException;

/**
 * All Database Controls extend this interface.
 */



public interface DatabaseControl extends weblogic.jws.control.Control
{
    /**
     * Get a JDBC connection from the Database Control implementation.
     * An application can then use the connection to get a Statement object 
     * for performing a SQL query.
     *<p>
     * The following is an example implementation of <code>getConnection</code> for a database control 
     * <p>
     * public java.sql.Connection getConnection() 
     *   throws java.sql.SQLException
     * {
     *   javax.sql.DataSource ds = 
     *     (javax.sql.DataSource) getContext().lookup("java:comp/env/datasource");
     *   return ds.getConnection();
     *
     * }
     * 
     * 
     * @return	java.sql.Connection
     * @throws  java.sql.SQLException
     */
    public Connection getConnection() throws SQLException;
    /**
     *  This method synchronizes a disconnected cached RowSet (<code>queryRowSet</code>) 
     *  representing a JDBC result set 
     *  with the database table represented by this cached RowSet object.
     *  <p>
     *  This method accepts changes using an optimistic concurrency scheme.
     *  When the underlying data has changed since the RowSet was read,
     *  an <code>OptimisticConflictException</code> is thrown.
     *  <p>
     *  The following code is a sample usage of this method: 
     *
     *   <pre>
     *
     *  <code>
     *
     *  departmentControl.acceptChanges(rowSet);
     *
     *  </code>
     *
     *  </pre>
     * @param queryRowSet
     * @throws SQLException
     * @throws OptimisticConflictException
     */
    public void acceptChanges(RowSet queryRowSet) throws SQLException,
        OptimisticConflictException;

    /**
     * Set the calender used by the JDBC driver for timestamps
     * @param dsCalendar
     */
    public void setDataSourceCalendar(Calendar dsCalendar);

    /**
     * Get the calender used by the JDBC driver for timestamps
     */
    public Calendar getDataSourceCalendar();
    
    /**
     * Set the flag that specifies whether the control executes against a database 
     * or just returns the SQL statement it would have executed
     * @param testMode if true the control returns the SQL statement
     * @param logOut an output stream where the SQl statement is logged if test mode is true
     */
    public void setTestMode(boolean testMode, Writer logOut);


  /**
   * A class declared in an interface is implicitly public and static, so this type is visible
   * wherever DatabaseControl is. All its fields are public and mutable.
   */
  static class SQLParameter {

    /**
     * The constructors store dir as given without checking it. Only these three values carry a
     * meaning here, and IN is the default.
     */
    public static final int IN    = 1;
    public static final int OUT   = 2;
    public static final int INOUT = 3;
        
    /**
     * The input value for the parameter.
     */
    public Object value = null;

    /**
     * The SQL type for the parameter, as defined in
     * <code>java.sql.Types</code>; 0 when not set.
     */
    public int type = 0;

    /**
     * The direction of the parameter.  This describes whether the parameter
     * is being passed in, out, or both in and out (inout).
     * <p>
     * The values of the parameter can take on one o the following values:
     *   <li> SQLParameter.IN    - the parameter is used to pass a value in
     *                             to a procedure or function parameter
     *   <li> SQLParameter.OUT   - the parameter is used to pass a value out
     *                             from a procedure or function parameter
     *   <li> SQLParameter.INOUT - the parameter is used to pass a value in
     *                             and out of a procedure or function
     *                             parameter
     * <p>
     * The default value is <code>SQLParameter.IN</code>.
     */
    public int dir = SQLParameter.IN;

    /**
     * A constructor that takes an input value.
     *
     * @param value the input value for the parameter
     */
    public SQLParameter(Object value) {
      this.value = value;
    }
    
    /**
     * A constructor that takes an input value and the SQL type for
     * the parameter.  The SQL type is used to indicate the type of
     * the parameter to the database.
     *
     * @param value the input value for the parameter.
     * @param type the SQL type for the parameter.
     *
     * @see java.sql.Types
     */
    public SQLParameter(Object value, int type) {
      this.value = value;
      // A type of 0 means "not set". This is the same number as java.sql.Types.NULL, so the two
      // cannot be told apart.
      this.type = type;
    }

    /**
     * A constructor that takes an input value, the SQL type for the
     * parameter, and the direction of the parameter.
     *
     * @param value the input value for the parameter
     * @param type the SQL type for the parameter,
     * @param dir the direction of the parameter
     *
     * @see java.sql.Types
     */
    public SQLParameter(Object value, int type, int dir) {
      this.value = value;
      this.type = type;
      this.dir = dir;
    }

    /**
     * The copy is shallow: the new parameter shares the same value object. Nothing here implements
     * Cloneable or calls super.clone.
     */
    public Object clone() {
      return new SQLParameter(this.value, this.type, this.dir);
    }
  }

  /**
   * The no-argument constructor leaves sql null. getSQL and toString then throw
   * NullPointerException until sql is assigned.
   */
  static class SQLFragment {
    protected CharSequence sql = null;
    protected List parameters = null;

    public SQLFragment() {}

    public SQLFragment(String sql, SQLParameter[] parameters) {
      this.sql = sql;
      if (parameters != null) {
        // Arrays.asList returns a fixed-size view backed by the caller's array. Later writes to
        // that array show through, and add or remove on this list throw
        // UnsupportedOperationException.
        this.parameters = Arrays.asList(parameters);
      }
    }

    public String getSQL() {
      // sql may be any CharSequence, such as a StringBuilder. toString takes a snapshot of its
      // current contents.
      return sql.toString();
    }

    public SQLParameter[] getParameters() {
      // A fragment built without parameters reports an empty array, never null.
      if (parameters == null) {
        return new SQLParameter[0];
      } else {
          // Each call returns a new array. The SQLParameter objects inside it are shared, not
          // copied.
          return (SQLParameter[])parameters.toArray(new SQLParameter[parameters.size()]);
      }
    }

    public String toString() {
      return sql.toString();
    }
  }

}
