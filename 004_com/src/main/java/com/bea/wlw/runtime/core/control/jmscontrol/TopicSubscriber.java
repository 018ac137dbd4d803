package com.bea.wlw.runtime.core.control.jmscontrol;

import com.bea.wlw.runtime.core.dispatcher.DispCache;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.JndiContext;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;
import javax.transaction.InvalidTransactionException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

import weblogic.jws.control.ControlException;
import weblogic.transaction.TxHelper;

/**
 * Manages subscription table for JMS control.
 * Stores the control IDs for each subscribing conversation.
 * This is used to determine who should be notified when a publish is
 * done to a Topic.
 */
public final class TopicSubscriber
{
  // logger for this class
  private static final Logger _log = new InternalLogger(
    TopicSubscriber.class.getName());
  // names of subscriber tables already checked for existence
  private static Set _subscriberTablesChecked =
    Collections.synchronizedSet(new HashSet());
  /**
   * Limit on topic table name length
   */
  public static final int TOPIC_TABLE_NAME_LEN_LIMIT = 24;

  /**
   * String name of the topic table
   */
  private String _tableName;
  /**
   * Table access class to use for this subscriber
   */
  private TableAccess _tableAccess;


  //==========================================================================
  /**
   * Create a new subscriber table manager.
   */
  public TopicSubscriber(String serviceURI)
  {
    this(DispCache.ensureDispUnitForURI(serviceURI).getDispFile());
  }

  /**
   * Create a new subscriber table manager.
   *
   * @param dispFile the dispatch file of the service owning the table
   */
  public TopicSubscriber(DispFile dispFile)
  {
    _tableName = generateTableName(dispFile);
  }

  /**
   * The TableAccess class exists to manage differences in the way
   * databases implement identical-in-principle behaviours. This picks
   * the TableAccess implementation matching the database type of the
   * conversation data source.
   */
  private static TableAccess createTableAccess()
    throws SQLException
  {
    Connection con = null;
    TableAccess ta = null;
    try
    {
      con = getConnection();
      switch (Util.getDBType(con))
      {
      case 1: // Oracle
        if (_log.isDebugEnabled())
        {
          Object[] p = new Object[] {};
          String msg = Wiki.wikiToPlainText(MessageFormat.format(
            "using Oracle SQL statements", p));
          _log.debug(msg);
        }
        ta = new TableAccess.OracleTableAccess();
        break;
        
      case 3: // PointBase
        if (_log.isDebugEnabled())
        {
          Object[] p = new Object[] {};
          String msg = Wiki.wikiToPlainText(MessageFormat.format(
            "using PointBase SQL statements", p));
          _log.debug(msg);
        }
        ta = new TableAccess.PointbaseTableAccess();
        break;
        
      case 5: // Sybase
        if (_log.isDebugEnabled())
        {
          Object[] p = new Object[] {};
          String msg = Wiki.wikiToPlainText(MessageFormat.format(
            "using Sybase SQL statements", p));
          _log.debug(msg);
        }
        ta = new TableAccess.SybaseTableAccess();
        break;
        
      case 6: // DB2
        if (_log.isDebugEnabled())
        {
          Object[] p = new Object[] {};
          String msg = Wiki.wikiToPlainText(MessageFormat.format(
            "using DB2 SQL statements", p));
          _log.debug(msg);
        }
        ta = new TableAccess.DB2TableAccess();
        break;
        
      case 4: // MS SQL Server
        if (_log.isDebugEnabled())
        {
          Object[] p = new Object[] {};
          String msg = Wiki.wikiToPlainText(MessageFormat.format(
            "using MS Sql Server SQL statements", p));
          _log.debug(msg);
        }
        ta = new TableAccess.MsSqlServerTableAccess();
        break;
        
      case 2: // Cloudscape
        if (_log.isDebugEnabled())
        {
          Object[] p = new Object[] {};
          String msg = Wiki.wikiToPlainText(MessageFormat.format(
            "using Cloudscape SQL statements", p));
          _log.debug(msg);
        }
        ta = new TableAccess.CloudscapeTableAccess();
        break;
        
      case 7: // MySQL
        if (_log.isDebugEnabled())
        {
          Object[] p = new Object[] {};
          String msg = Wiki.wikiToPlainText(MessageFormat.format(
            "Using MySQL SQL", p));
          _log.debug(msg);
        }
        ta = new TableAccess.MySQLTableAccess();
        break;
        
      case 0: // unknown
        if (_log.isDebugEnabled())
        {
          Object[] p = new Object[] {};
          String msg = Wiki.wikiToPlainText(MessageFormat.format(
            "Unrecognized database type.  "
            + "Assuming PointBase.", p));
          _log.debug(msg);
        }
        ta = new TableAccess.PointbaseTableAccess();
        break;
        
      default:
        if (_log.isDebugEnabled())
        {
          Object[] p = new Object[] {};
          String msg = Wiki.wikiToPlainText(MessageFormat.format(
            "using PointBase SQL statements", p));
          _log.debug(msg);
        }
        ta = new TableAccess.PointbaseTableAccess();
        break;
        
      }
    }
    catch (SQLException e)
    {
      if (_log.isErrorEnabled())
      {
        Object[] p = new Object[] {};
        String msg = Wiki.wikiToPlainText(MessageFormat.format(
          "Error trying to determine database type", p));
        _log.error(msg, e);
      }
      // The failure is logged here and rethrown unchanged, so callers still see the original
      // SQLException.
      throw e;
    }
    finally
    {
      cleanup(con, null);
    }
    return ta;
  }

  /**
   * Create a new subscription for the conversation identified by the parameters
   * to subscribe to the Topic that is associated with this TableAccess
   *
   * @param  conversationID String that is the conversationID for the conversation
   *                        that is subscribing to this Topic
   * @param  controlID String that is the ID of the control that is being subscribed
   *                   for use in lookup and callback.
   * @throws ControlException if the database table is inaccessible.
   */
  public void subscribe(String conversationID,
                        String controlID) throws ControlException

  {
    Connection con = null;
    PreparedStatement ps = null;

    String insertStmt = null;
    TableAccess ta = null; 
    try
    {
      ta = getTableAccess();

      insertStmt = ta.getInsertStmt();
      con = getConnection();
      ps = con.prepareStatement(insertStmt);

      ps.setString(1, conversationID);
      ps.setString(2, controlID);

      if (ps.executeUpdate() != 1)
      {
        String error = Resources.getString("knex_1515581972");
        if (_log.isErrorEnabled())
        {
          Object[] p = new Object[] { error };
          String msg = Wiki.wikiToPlainText(MessageFormat.format("{0}", p));
          _log.error(msg);
        }
        throw new ControlException(error);
      }
    }
    catch (SQLException sqe)
    {
      // A failed insert is treated as a possible duplicate. The find statement is run only after
      // the insert fails, which avoids a select on every successful subscribe. If the row is
      // found, subscribe returns normally, so subscribing twice is harmless.
      boolean alreadySubscribed = false;

      // check if already subscribed.
      // check for this as part of the exception catch rather
      // than in a select before the insert.
      try
      {
        String findStatement = ta.getFindStmt();        
        // Closes the failed insert statement before the same variable is reused for the find
        // statement. The finally block then closes only the statement that was prepared last.
        ps.close();
        ps = con.prepareStatement(findStatement);

        ps.setString(1, conversationID);
        ps.setString(2, controlID);
        ps.executeQuery();
        ResultSet rs = ps.getResultSet();

        if (rs.next())
        {
          alreadySubscribed = true;
        }
      }
      catch (SQLException e)
      {
        // couldn't query. give up and throw
        throw new ControlException("??", e);
      }

      // if the sub is already established for this cId, no need to
      // throw SQLE again
      if (alreadySubscribed == false)
      {
        // This is reached only when the insert failed and no matching row exists. The original
        // insert error is kept as the cause.
        throw new ControlException("??", sqe);
      }
    }
    finally
    {
      cleanup(con, ps);
    }
  }

  /**
   * Remove a subscription for the conversation identified by the parameters
   * from the Topic associated with this TableAccess
   *
   * @param  conversationID String that is the conversationID for the conversation
   *                        that is unsubscribing from this Topic
   * @param  controlID String that is the ID of the control that was subscribed
   *                   for use in lookup and callback.
   * @throws ControlException if the database table is inaccessible or no
   *                          subscription was removed.
   */
  public void unsubscribe(String conversationID,
                          String controlID) throws ControlException
  {
    Connection con = null;
    PreparedStatement ps = null;
    try
    {
      TableAccess ta = getTableAccess();
      String deleteStmt = ta.getDeleteStmt();

      con = getConnection();
      ps = con.prepareStatement(deleteStmt);

      ps.setString(1, conversationID);
      ps.setString(2, controlID);

      // Zero rows deleted means no such subscription existed, so unsubscribing something that is
      // not present is an error, unlike a repeated subscribe.
      if (ps.executeUpdate() <= 0)
      {
        String error = Resources.getString("knex_667783768",
                                           conversationID, controlID);
        if (_log.isErrorEnabled())
        {
          Object[] p = new Object[] { error };
          String msg = Wiki.wikiToPlainText(MessageFormat.format("{0}", p));
          _log.error(msg);
        }
        throw new ControlException(error);
      }
    }
    catch ( SQLException e )
    {
      // The ControlException thrown here is built inside the try, so it is not caught by this
      // SQLException handler and reaches the caller unchanged.
      String err = Resources.getString("knex_639378279", e.toString());
      if (_log.isErrorEnabled())
      {
        Object[] p = new Object[] { err };
        String msg = Wiki.wikiToPlainText(MessageFormat.format("{0}", p));
        _log.error(msg);
      }
      throw new ControlException(Wiki.wikiToPlainText(
        Resources.getString("knex_167511373")), e);
    }
    finally
    {
      cleanup(con, ps);
    }
  }

  //==========================================================================
  /**
   * Get a PreparedStatement for searching the subscription table
   * for cIds that match the given controlID
   * 
   * @param conn the connection to prepare the statement on
   * @param controlID the control ID to match
   * @return a PreparedStatement ready for use that will return the result
   *         set of cIds
   * @exception SQLException thrown if a database access error occurs
   */
  public PreparedStatement getFindSubscribersStmt(Connection conn, 
                                                  String controlID)
    throws SQLException
  {
    // The caller owns the returned statement and the connection it was prepared on, and must close
    // both, for example through cleanup.
    PreparedStatement ps = null;
    
    TableAccess ta = getTableAccess();
    String selectStmt = ta.getSelectStmt();
    ps = conn.prepareStatement(selectStmt);
    
    ps.setString(1, controlID);

    return ps;
  }

  /**
   * Return the TableAccess instance for this TopicSubscriber.
   * Initialize it if it doesn't exist yet.
   */
  private TableAccess getTableAccess()
    throws ControlException
  {
    // The TableAccess is created lazily and then cached for the life of this instance. The first
    // call therefore also checks for the table and creates it if needed, which may open its own
    // connection.
    if (_tableAccess == null)
    {
      try
      {
        _tableAccess = initTableAccess(_tableName);
      }
      catch (SQLException e)
      {
        throw new ControlException(Wiki.wikiToPlainText(
          Resources.getString("knex_121328093")), e);
      }
    }
    return _tableAccess;
  }

  /**
   * Return the subscriber table name for the service of the given dispatch
   * file. The name is built from the "JCTS_" prefix and the upper-cased JNDI
   * base name of the service, with '.' replaced by '_', and truncated after
   * the prefix to TOPIC_TABLE_NAME_LEN_LIMIT characters.
   *
   * @param dispFile dispatch file identifying the service
   * @return table name for the service
   */
  public static String generateTableName(DispFile dispFile)
  {
    String prefix = "JCTS_";
    // The capacity is only an initial size. The buffer grows past it until it is truncated below.
    StringBuffer tableName = new StringBuffer(TOPIC_TABLE_NAME_LEN_LIMIT);
    tableName.append(prefix);
    tableName.append(dispFile.getService().getJNDIBaseName().toUpperCase());

    // scan through the name for "." characters, the db object
    // name can't have . characters in it.
    for (int i = 0; i < tableName.length(); i++)
    {
      if (tableName.charAt(i) == '.')
      {
        tableName.setCharAt(i, '_');
      }
    }

    // Keeps the prefix and the tail of the name and drops characters straight after the prefix.
    // For example, with a 5-character prefix, a limit of 24 and a 30-character name, delete(5, 11)
    // removes 6 characters, leaving exactly 24. Two services whose names end alike can therefore
    // map to the same table.
    if (tableName.length() > TOPIC_TABLE_NAME_LEN_LIMIT)
    {
      tableName.delete(prefix.length(),
                       tableName.length() + prefix.length()
                       - TOPIC_TABLE_NAME_LEN_LIMIT);
    }

    return tableName.toString();
  }

  /**
   * Initialize the subscriber table of the given name.  Return a
   * TableAccess object that understands how to access that table.
   */
  private static TableAccess initTableAccess(String tableName)
    throws SQLException
  {
    // insure that table exists
    TableAccess ta = createTableAccess();
    // The table name must be set before checkTable, because the create statement is taken from
    // this TableAccess.
    ta.setTableName(tableName);
    checkTable(tableName, ta);
    return ta;
  }

  /**
   * Check if the table of the given name exists in the database and
   * create it if it doesn't.
   *
   * @param  tableName String for the name of the table to check.
   * @param  ta TableAccess holding the statements for the table.
   *
   * @throws SQLException
   */
  private static void checkTable(String tableName, TableAccess ta)
    throws SQLException
  {
    String createTableStmt = ta.getCreateTableStmt();
    // check for table existence
    if (_subscriberTablesChecked.contains(tableName))
    {
      return;
    }

    boolean checkDone = false;
    Connection con = null;
    PreparedStatement ps = null;

    // check if this session is part of global tx.. if so, suspend while we do
    // this check so it gets done in a separate transaction
    Transaction tx = null;
    TransactionManager tm = null;
    try
    {
      // Any global transaction on this thread is suspended, so the existence check and a possible
      // CREATE TABLE run in their own local transaction. They are committed or rolled back
      // independently of the caller's work, and the caller's transaction is resumed in the finally
      // block. A SystemException from suspend is treated as there being no transaction to suspend.
      tm = TxHelper.getTransactionManager();

      if (tm != null)
      {
        try
        {
          tx = tm.suspend();
        }
        catch (SystemException se)
        {
          // no tx
        }
      }

      con = getConnection();
      con.setAutoCommit(false);
      // Sybase access runs with auto-commit on; every other type runs with it off. The commit or
      // rollback in the finally block may throw on an auto-commit connection, and that exception
      // is ignored.
      if (ta instanceof TableAccess.SybaseTableAccess)
      {
        con.setAutoCommit(true);
      }

      String sqlTxt = null;
      try
      {
        // The query selects no rows. It succeeds only if the table exists, so any SQLException is
        // taken to mean the table may be missing.
        sqlTxt = new StringBuffer()
          .append("SELECT 1 FROM ")
          .append(tableName)
          .append(" WHERE 1 = 0")
          .toString();
        ps = con.prepareStatement(sqlTxt);
        ps.executeQuery();
      }
      catch (SQLException e1)
      {

        if (_log.isDebugEnabled())
        {
          Object[] p = new Object[]
            {
            tableName, e1.getSQLState(), Integer.toString(e1.getErrorCode())
          };
          String msg = Wiki.wikiToPlainText(MessageFormat.format("check for "
            + "tablename= {0} failed, creating.. SQLState={1} code={2}", p));
          _log.debug(msg);
        }

        // DB2-specific check
        if (ta instanceof TableAccess.DB2TableAccess
            && e1.getErrorCode() != -204)
        {
          if (_log.isDebugEnabled())
          {
            Object[] p = new Object[] {};
            String msg = Wiki.wikiToPlainText(MessageFormat.format("Unexpected "
              + "exception checking for table existence, assuming table exists.", p));
            _log.debug(msg, e1);
          }
          _subscriberTablesChecked.add(tableName);
          return;
        }

        // failed check, we need to create it..
        Statement s = null;
        try
        {
          if (_log.isDebugEnabled())
          {
            Object[] p = new Object[] { tableName };
            String msg = Wiki.wikiToPlainText(MessageFormat.format("Creating table {0}", p));
            _log.debug(msg);
          }

          if (_log.isDebugEnabled())
          {
            Object[] p = new Object[] { createTableStmt };
            String msg = Wiki.wikiToPlainText(MessageFormat.format("CreateTableStmt "
              + "= {0}", p));
            _log.debug(msg);
          }

          s = con.createStatement();
          s.executeUpdate(createTableStmt);

        }
        catch (SQLException e2)
        {
          if (_log.isErrorEnabled())
          {
            Object[] p = new Object[] { e2 };
            String msg = Wiki.wikiToPlainText(MessageFormat.format("failed to create table {0}", p));
            _log.error(msg, e2);
          }
          // A failed create leaves checkDone false, so the finally block rolls back, and the name
          // is not recorded, so the next call checks again.
          throw e2;
        }
        finally
        {
          try
          {
            if (s != null)
            {
              s.close();
            }
          }
          catch (Exception e)
          {
          }
        }
      }

      // done it, for real.
      checkDone = true;
    }
    finally
    {
      // Commit happens only when the probe succeeded or the create succeeded. Commit and rollback
      // failures are ignored so that cleanup and the transaction resume still run.
      if (con != null)
      {
        // everything all done, unwind
        try
        {
          if (checkDone)
          {
            con.commit();
          }
          else
          {
            // somewhere along there we failed, roll back
            con.rollback();
          }
        }
        catch (SQLException se2)
        {
        }
      }
      cleanup(con, ps);

      // resume tx
      if (tx != null && tm != null)
      {
        try
        {
          tm.resume(tx);
        }
        catch (InvalidTransactionException ite)
        {
          // can't do much here..
        }
        catch (SystemException se2)
        {
          // can't do much here..
        }
      }
    }

    // save that this table already checked for future use
    _subscriberTablesChecked.add(tableName);
  }

  /**
   * Returns a connection to the ConversationDataSource.
   *
   * @return connection to datasource
   * @throws  ControlException if the lookup or the connection fails
   */
  static Connection getConnection()
    throws ControlException
  {
    InitialContext initCtx = null;

    try
    {
      initCtx = JndiContext.getInitialContext();
      // Every connection comes from the same JNDI data source, so the subscriber tables live in
      // the conversation database.
      String dataSourceName = "java:comp/env/ConversationDataSource";
      DataSource ds = 
        (DataSource)initCtx.lookup(dataSourceName);
      Connection connection = ds.getConnection();
      return connection;
    }
    catch (NamingException e)
    {
      String errorText = Resources.getString("knex_2101900581");
      if (_log.isErrorEnabled())
      {
        Object[] p = new Object[] { errorText };
        String msg = Wiki.wikiToPlainText(MessageFormat.format("{0}", p));
        _log.error(msg);
      }
      throw new ControlException(Wiki.wikiToPlainText(
        Resources.getString("knex_203752794")), e);
    }
    catch (SQLException e)
    {
      String errorText = Resources.getString("knex_1353053536");
      if (_log.isErrorEnabled())
      {
        Object[] p = new Object[] { errorText };
        String msg = Wiki.wikiToPlainText(MessageFormat.format("{0}", p));
        _log.error(msg);
      }
      throw new ControlException(errorText, e);
    }
    finally
    {
      // The context is closed after the lookup. A failure to close it is raised as a
      // ControlException even when a connection has already been obtained.
      try
      {
        if (initCtx != null)
        {
          initCtx.close();
        }
      }
      catch (NamingException e)
      {
        String error = Resources.getString("knex_1039496877");
        if (_log.isErrorEnabled())
        {
          Object[] p = new Object[] { error, e.getMessage() };
          String msg = Wiki.wikiToPlainText(MessageFormat.format("{0},"
            + "  {1}", p));
          _log.error(msg, e);
        }
        throw new ControlException(error, e);
      }
    }
  }

  /**
   * Closes the given statement and connection, in that order.
   *
   * @param  con
   * @param  ps
   *
   * @throws ControlException
   */
  static void cleanup(Connection con, PreparedStatement ps)
    throws ControlException
  {
    cleanup(con, ps, null);
  }

  /**
   * Closes the given result set, statement and connection, in that order.
   *
   * @param  con
   * @param  ps
   * @param  rs
   *
   * @throws ControlException
   */
  static void cleanup(Connection con, PreparedStatement ps, ResultSet rs)
    throws ControlException
  {
    // Nested finally blocks make sure the statement and the connection are still closed when an
    // earlier close throws. If more than one close fails, the exception from the later close is
    // the one that propagates.
    try
    {
      try
      {
        if (rs != null)
        {
          rs.close();
        }
      }
      catch (Exception e)
      {
        String rsError = Resources.getString("knex_197061519");
        if (_log.isErrorEnabled())
        {
          Object[] p = new Object[] { rsError, e.getMessage() };
          String rsMsg = Wiki.wikiToPlainText(MessageFormat.format("{0}  -  {1}", p));
          _log.error(rsMsg, e);
        }
        e.printStackTrace();
        throw new ControlException(rsError, e);
      }
    }
    finally
    {
      try
      {
        try
        {
          if (ps != null)
          {
            ps.close();
          }
        }
        catch (Exception e)
        {
          String error = Resources.getString("knex_1381121810");
          if (_log.isErrorEnabled())
          {
            Object[] p = new Object[] { error, e.getMessage() };
            String msg = Wiki.wikiToPlainText(MessageFormat.format("{0}  -  {1}", p));
            _log.error(msg, e);
          }
          e.printStackTrace();
          throw new ControlException(error, e);
        }
      }
      finally
      {
        try
        {
          if (con != null)
          {
            con.close();
          }
        }
        catch (Exception e)
        {
          String error = Resources.getString("knex_1065196977");
          if (_log.isErrorEnabled())
          {
            Object[] p = new Object[] { error, e.getMessage() };
            String msg = Wiki.wikiToPlainText(MessageFormat.format("{0} - {1}", p));
            _log.error(msg, e);
          }
          e.printStackTrace();
          throw new ControlException(error, e);
        }
      }
    }
  }
}
