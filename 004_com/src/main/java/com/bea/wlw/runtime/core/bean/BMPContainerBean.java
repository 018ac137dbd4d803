/*
 * Persists conversation state for a BMP entity bean as one database row per conversation ID,
 * holding a last access time and the serialized Invocable in a blob column. A TableAccess chosen
 * by database type builds and caches the vendor-specific SQL; it is created lazily, kept on the
 * PersistentContainer DispBean of the component's DispFile, and shared by every bean instance that
 * resolves that DispFile. The EJB callbacks drive it: ejbCreate builds the container and either
 * inserts the row at once or marks it for insert on the next ejbStore, ejbLoad reads and
 * deserializes the row, ejbStore inserts or updates, and ejbRemove deletes. The last loaded or
 * stored bytes are kept so a store whose serialized state did not change updates only the access
 * time. Methods tagged continue-readonly load without a row lock and are not allowed to change the
 * state.
 */
package com.bea.wlw.runtime.core.bean;

import com.bea.wlw.runtime.core.container.Invocable;
import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.dispatcher.DispAttr;
import com.bea.wlw.runtime.core.dispatcher.DispBean;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.DispTag;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.dispatcher.LogInfo;
import com.bea.wlw.runtime.core.dispatcher.ServiceException;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.NotSerializableException;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.NoSuchEntityException;
import javax.ejb.ObjectNotFoundException;
import javax.naming.NamingException;
import javax.transaction.InvalidTransactionException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

import weblogic.jdbc.common.OracleBlob;
import weblogic.transaction.TxHelper;

/**
 * This class implements a Bean Managed Persistent EJB Container (EJB).
 *
 * State for Java Controls and Conversational Services is stored in the database 
 * and reloaded if necessary for processing for the next request/callback.
 *
 * Instance data for a method request is stored in a member variable.
 *
 */
public abstract class BMPContainerBean extends BaseContainerBean implements EntityBean 
{
   /**
    * Shared by the static helpers and every nested table-access class; each debug call is guarded
    * by isDebugEnabled, so message formatting is skipped when debug logging is off.
    */
   private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.bean.BMPContainerBean");

   /**
    * Conversation ID and entity primary key. It is set from the request in ejbCreate and from the
    * EntityContext in ejbLoad and ejbRemove, and it is bound as the CG_ID value in every row
    * operation.
    */
   private String _id;

   /**
    * Request being served, recorded by invoke so that doUpdate can attach a serialization failure
    * to that request's log. It is cleared after each doUpdate, in ejbRemove and in ejbPassivate,
    * and it is transient, so Java serialization of the bean skips it.
    */
   transient Request _lastRequest;
   
   /**
    * Builds the table name from the web app name, group name and extension.
    */
   public static String generateTableName ( DispFile dispFile )
   {
      // The table name depends on the web application, the dispatch group and the load context's
      // extension, so each component gets a table of its own.
      LoadContext ctxt = dispFile.getContext();
      return generateTableName(ctxt.getWebAppName(),
                               dispFile.getDispGroup().getName(),
                               ctxt.getExtension());
   }

   /**
    * Joins the parts as EXTENSION_APP_COMPONENT, cuts the result to 30 characters, turns dots into
    * underscores and uppercases it. The result is placed unquoted into every generated statement,
    * so it must stay a plain identifier.
    */
   public static String generateTableName ( String appName, String componentName, 
                                            String extension )
   {
		// get appname, componentname, and dbKey and generate tablename
		StringBuffer tableName = new StringBuffer();

      tableName.append(extension);
      tableName.append("_");
		tableName.append(appName);
		tableName.append("_");
		tableName.append(componentName);
		
		// make sure everything dealing with a name meets the max allowed
		if (tableName.length() > 30)
		{
			// extenLen covers the extension plus its underscore; the deletion starts after them,
			// so the prefix is kept and the application name loses its leading characters first.
			int extenLen = extension.length()+1;
			// Example: extension jpd, app ApplicationName (15 chars) and component
			// some.pkg.ProcessName (20 chars) give length 40; extenLen is 4, so indexes 4 to 13
			// are deleted, leaving jpd_nName_some.pkg.ProcessName of exactly 30, which ends as
			// JPD_NNAME_SOME_PKG_PROCESSNAME. If the excess is longer than the app name, the
			// deletion runs on into the separator and the front of the component name.
			tableName.delete(extenLen, tableName.length()-30+extenLen);
		}

		// convert invalid chars
		for (int i=0; i<tableName.length(); i++)
		{
			// Dots from a qualified component name are replaced because a dot inside an unquoted
			// SQL name would be read as a qualifier separator.
			if (tableName.charAt(i) == '.')
			{
				tableName.setCharAt(i, '_');
			}
		}
		
		// all table names are uppercase
		return tableName.toString().toUpperCase();
   }
   
   /**
    * Holds the timestamp and serialized state read from the database.
    */
   private static class LoadedObject
   {
      /**
       * Value of LAST_ACCESS_TIME, which ejbLoad sets as the invocable's last request time.
       */
      long _timestamp;
      /**
       * Raw blob bytes; ejbLoad deserializes them into the Invocable and keeps them for the
       * unchanged-state comparison in doUpdate.
       */
      byte[] _object;

      LoadedObject(long timestamp, byte[] object)
      {
         _timestamp = timestamp;
         _object = object;
      }
      long getTimestamp()
      {
         return _timestamp;
      }
      byte[] getObject()
      {
         return _object;
      }
   }

   /**
    * A generic implementation of TableAccess. Each of our
    * specific databases inherit from this implementation.
    */
   private abstract static class GenericTableAccess implements TableAccess
   {
      // non-static members
      protected String _tableName;
      /**
       * Each statement string is built by its getter on first use and cached on this instance.
       * Because one instance is shared through the DispBean, the cached text is reused by every
       * bean instance of the component rather than rebuilt per call.
       */
      protected String _createStmt;
      /**
       * Callable insert and update forms return the new blob locator through RETURNING ... INTO so
       * the bytes can be written into it afterwards; OracleTableAccess uses them.
       */
      protected String _createByCallableStmt;
      protected String _findStmt;
      protected String _loadStmt;
      /**
       * Unlocked load variant; only subclasses whose getLoadStatement tells the two lock modes
       * apart fill it, while the generic getter uses _loadStmt alone.
       */
      protected String _loadStmtNoUpdateLock;
      protected String _storeStmt;
      protected String _storeByCallableStmt;
      /**
       * UPDATE that touches only LAST_ACCESS_TIME, for stores whose serialized state did not
       * change.
       */
      protected String _storeLiteStmt;
      protected String _removeStmt;
      protected String _selectStmt;
      protected String _resetObjectStmt;
      /**
       * Locked select of CG_DATA alone; it is null unless a subclass builds it, and
       * OracleTableAccess.doStoreByUpdate runs it to check whether the row still exists after a
       * locator error.
       */
      protected String _selectObjectStmt;
      /**
       * -1 means not yet computed. The real value is the number of placeholders in the statement,
       * which equals the ID parameter index because CG_ID = ? is the last placeholder. Example:
       * the generic store statement has three ?, so the ID is bound at index 3; the lite statement
       * has two, so index 2.
       */
      protected int _storeStmtIDColumn = -1;
      protected int _storeLiteStmtIDColumn = -1;

      public String getTableName() { return _tableName; }
      public void setTableName(String newName) { _tableName = newName; }
      /**
       * Dialect-specific DDL for the CG_ID, LAST_ACCESS_TIME and CG_DATA columns;
       * ensureTableCreated is its only caller.
       */
      protected abstract String getCreateTableStatement();      

      /**
       * Counted once and cached; the count is right only while no ? appears in the statement text
       * other than as a parameter marker.
       */
      public int getStoreStatementIDColumn()
      {
         if (_storeStmtIDColumn == -1)
         {
            _storeStmtIDColumn = countQuestionMarks(getStoreStatement());
         }
         return _storeStmtIDColumn;
      }
      
      /**
       * Same lazy count for the time-only statement.
       */
      public int getStoreLiteStatementIDColumn()
      {
         if (_storeLiteStmtIDColumn == -1)
         {
            _storeLiteStmtIDColumn = countQuestionMarks(getStoreLiteStatement());
         }
         return _storeLiteStmtIDColumn;
      }
      
      /**
       * Counts every ? character, quoted or not; with the statements built in this file that gives
       * the one-based index of the trailing CG_ID placeholder.
       */
      private static int countQuestionMarks(String sql)
      {
         int count = 0;
         for (int i=0; i<sql.length(); i++)
         {
            if (sql.charAt(i) == '?')
            {
               count++;
            }
         }
         return count;
      }
      
      /**
       * Probes the table with a SELECT of CG_ID and creates the table only if that probe throws.
       * The map is created empty and nothing is added to it here, so a normal return hands back an
       * empty map.
       */
      public HashMap ensureTableCreated(Connection con)
         throws SQLException
      {
         String tableName = getTableName();
         String createTableStmt = getCreateTableStatement();
         HashMap cols = new HashMap();


         PreparedStatement ps = null;
         ResultSet rs = null;

         try
         {
            // A successful probe means the table exists and nothing more is done; any SQLException
            // is taken as a missing table, except for DB2TableAccess as handled below.
            ps = con.prepareStatement(
                  "SELECT " + CONV_ID_COLUMN_NAME + " FROM " + tableName);
            rs = ps.executeQuery();
         }
         catch (SQLException se)
         {
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "Check for tablename {0} failed, creating.. SQLState={1} code={2}",
                     new Object[] { tableName, se.getSQLState(), Integer.toString(se.getErrorCode()) }));
               _log.debug(msg);
            }
            // Only continue from this point if it appears we going to catch 
            // an expected exception: special treatment for DB2.
            if (this instanceof DB2TableAccess)
            {
               // else other unexpected exception
               if (se.getErrorCode() != -204)
               {
                  // For DB2TableAccess only error code -204, an undefined object, leads on to
                  // creation; any other code is logged and the method returns without creating the
                  // table and without rethrowing.
                  if (_log.isDebugEnabled())
                  {
                     String msg = Wiki.wikiToPlainText(MessageFormat.format(
                           "Unexpected exception checking for table existence", 
                           new Object[] { }));
                     _log.debug(msg, se);
                  }
                  return cols;
               }
               // else SQL0204N code (-204) means undefined object so continue 
               // here
            }

            // Creation uses a plain Statement because the DDL has no parameters; the inner finally
            // closes it whether or not creation succeeds.
            Statement s = null;

            try
            {
               if (_log.isDebugEnabled())
               {
                  String msg = Wiki.wikiToPlainText(MessageFormat.format(
                        "Creating table {0}", new Object[] {tableName}));
                  _log.debug(msg);
               }
               if (_log.isDebugEnabled())
               {
                  String msg = Wiki.wikiToPlainText(MessageFormat.format(
                        "Create statement: {0}", 
                        new Object[] {createTableStmt}));
                  _log.debug(msg);
               }
               s = con.createStatement();
               // Runs the dialect's CREATE TABLE; initTableAccess commits this connection after
               // the method returns.
               s.executeUpdate(createTableStmt);
               
               // check that table exists now!
               ps = con.prepareStatement(
                     "SELECT " + CONV_ID_COLUMN_NAME + " FROM " + tableName);
               // Repeats the probe, so a table that still cannot be read after creation surfaces
               // as an SQLException here.
               rs = ps.executeQuery();            
               if (_log.isDebugEnabled())
               {
                  String msg = Wiki.wikiToPlainText(MessageFormat.format(
                        "table {0} Created successfully", new Object[] {tableName}));
                  _log.debug(msg);
               }
            }
            catch (SQLException se2)
            {
               if (_log.isDebugEnabled())
               {
                  String msg = Wiki.wikiToPlainText(MessageFormat.format(
                        "Failed to create table: errorCode = {0}", 
                        new Object[] {new Integer(se2.getErrorCode())}));
                  _log.debug(msg, se2);
               }
               // A failed create or re-probe is logged and rethrown, so initTableAccess fails and
               // getTableAccess caches nothing, letting the next call try again.
               throw (se2);
            }
            finally
            {
               close(s);
            }
         }
         finally
         {
            // Closes the prepared statement last held in ps; the connection is passed as null
            // because it belongs to the caller and stays open.
            cleanup(null, ps);
         }
         return cols;
      }
      /** for create mode
       */
      public String getCreateStatement()
      {
         // Generic insert that binds the blob as the third parameter; doStoreByInsert in this
         // class uses it, and OracleTableAccess and DB2TableAccess supply their own text.
         if (_createStmt == null)
         {
            StringBuffer buf = new StringBuffer("INSERT INTO ");
            buf.append(_tableName);
            buf.append(" (" + CONV_ID_COLUMN_NAME + ", LAST_ACCESS_TIME, CG_DATA");
            buf.append(" ) VALUES (?, ?, ?");
            buf.append(")");
            
            _createStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "CreateStmt: {0}", new Object[] {_createStmt}));
               _log.debug(msg);
            } 
         }
         return _createStmt;
      }
      

      public String getCreateByCallableStatement()
      {
         // Block that inserts the row with an empty blob and hands its locator back in the third,
         // out, parameter; OracleTableAccess.doStoreByInsert registers that parameter as BLOB and
         // writes the bytes through it.
         if (_createByCallableStmt == null)
         {
            StringBuffer buf = new StringBuffer("BEGIN ");
            buf.append("INSERT INTO ");
            buf.append(_tableName);
            buf.append(" (" + CONV_ID_COLUMN_NAME + ", LAST_ACCESS_TIME, CG_DATA");
            
            buf.append(" ) VALUES (?, ?, EMPTY_BLOB()) RETURNING CG_DATA INTO ?; END;");

            _createByCallableStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "CreateStmt: {0}", new Object[] {_createByCallableStmt}));
               _log.debug(msg);
            } 
         }
         return _createByCallableStmt;
      }

      /** Used by keyExists
       */
      public String getFindStatement()
      {
         // Selects only the key column, so all keyExists learns is whether a matching row is
         // there.
         if (_findStmt == null)
         {
            StringBuffer buf = new StringBuffer("SELECT ");
            buf.append(CONV_ID_COLUMN_NAME);
            buf.append(" FROM ");
            buf.append(_tableName);
            buf.append(" WHERE " + CONV_ID_COLUMN_NAME + " = ?");
            _findStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "FindStmt: {0}", new Object[] {_findStmt}));
               _log.debug(msg);
            }
         }
         return _findStmt;
      }      
      
      /* Used by doLoad
       */
      public String getLoadStatement(boolean useUpdateLock)
      {
         // The lock flag is not used here and the cached text has no locking clause; subclasses
         // override this to add their database's row lock when the flag is set.
         if (_loadStmt == null)
         {
            StringBuffer buf = new StringBuffer("SELECT ");
            buf.append("LAST_ACCESS_TIME, CG_DATA ");
            buf.append(" FROM ");
            buf.append(_tableName);
            buf.append(" WHERE " + CONV_ID_COLUMN_NAME + " = ?");
            _loadStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "LoadStmt: {0}", new Object[] {_loadStmt}));
               _log.debug(msg);
            }
         }
         return _loadStmt;
      }
   
      /** Used by ejbStore
       */
      public String getStoreStatement()
      {
         // Parameter order is timestamp, blob, then CG_ID; getStoreStatementIDColumn derives the
         // ID index from this text, so CG_ID = ? must remain the last placeholder if the text
         // changes.
         if (_storeStmt == null)
         {
            StringBuffer buf = new StringBuffer("UPDATE ");
            buf.append(_tableName);
            buf.append(" SET ");
            buf.append(" LAST_ACCESS_TIME = ?, ");
            buf.append(" CG_DATA = ? ");

            buf.append(" WHERE " + CONV_ID_COLUMN_NAME + " = ?");
            _storeStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "StoreStmt: {0}", new Object[] {_storeStmt}));
               _log.debug(msg);
            }
         }
         return _storeStmt;
      }


      public String getStoreByCallableStatement()
      {
         // Block that sets the time, resets CG_DATA to an empty blob and returns the new locator
         // as the third parameter, with the ID as the second; OracleTableAccess.doStoreByUpdate
         // writes the bytes into that locator.
         if (_storeByCallableStmt == null)
         {
            StringBuffer buf = new StringBuffer("BEGIN ");
            buf.append("UPDATE ");
            buf.append(_tableName);
            buf.append(" SET LAST_ACCESS_TIME = ?,");
            buf.append(" CG_DATA = EMPTY_BLOB() ");

            buf.append(" WHERE " + CONV_ID_COLUMN_NAME + " = ? ");
            buf.append(" RETURNING CG_DATA INTO ?");
            buf.append("; END;");

            _storeByCallableStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "StoreStmt: {0}", new Object[] {_storeByCallableStmt}));
               _log.debug(msg);
            }
         }
         return _storeByCallableStmt;
      }
   
      /** Used by ejbStore when the serialized object did not change
       */
      public String getStoreLiteStatement()
      {
         // Parameter order is timestamp then CG_ID, which gives a counted ID index of 2.
         if (_storeLiteStmt == null)
         {
            StringBuffer buf = new StringBuffer("UPDATE ");
            buf.append(_tableName);
            buf.append(" SET ");
            buf.append(" LAST_ACCESS_TIME = ? ");
            buf.append(" WHERE " + CONV_ID_COLUMN_NAME + " = ?");
            _storeLiteStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "StoreLiteStmt: {0}", new Object[] {_storeLiteStmt}));
               _log.debug(msg);
            }
         }
         return _storeLiteStmt;
      }
      
      /** Used by ejbRemove
       */
      public String getRemoveStatement()
      {
         // Deletes by key; doRemove reports whether any row was affected.
         if (_removeStmt == null)
         {
            StringBuffer buf = new StringBuffer("DELETE FROM ");
            buf.append(_tableName);
            buf.append(" WHERE " + CONV_ID_COLUMN_NAME + " = ?");
            _removeStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "RemoveStmt: {0}", new Object[] {_removeStmt}));
               _log.debug(msg);
            }
         }
         return _removeStmt;
      }

      public String getClearTableStatement()
      {
         return null;
      }

      public String getSelectStatement()
      {
         // Lists every conversation key in the table, as it has no WHERE clause.
         if (_selectStmt == null)
         {
            StringBuffer buf = new StringBuffer("SELECT ");
            buf.append(CONV_ID_COLUMN_NAME);
            buf.append(" FROM ");
            buf.append(_tableName);
            _selectStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "SelectStmt: {0}", new Object[] {_selectStmt}));
               _log.debug(msg);
            }
         }
         return _selectStmt;
      }      
      
      public String getSelectObjectStatement()
      {
         // Null in this class; OracleTableAccess and DB2TableAccess build their own locked select
         // of CG_DATA.
         return _selectObjectStmt;
      }

      /** Used by ejbLoad.
       *
       * Actually load the conventional persistence model row.
       */
      public LoadedObject doLoad(Connection con, String id, boolean lockOnLoad) 
         throws SQLException, IOException
      {
         // Returns null when no row matches the ID, which ejbLoad turns into a pending
         // ConversationNotFoundException. Otherwise column 1 is read as the timestamp and column 2
         // as the blob, matching the select list of the load statement.
         PreparedStatement ps = null;
         ResultSet rs = null;
         try
         {
            // The lock flag only decides which SQL text is prepared; the dialect classes supply
            // the locking clause.
            ps = con.prepareStatement(getLoadStatement(lockOnLoad));
            ps.setObject(1, id);
            ps.executeQuery();
            rs = ps.getResultSet();
            
            if (!rs.next())
            {
               return null;
            }

            LoadedObject lo = new LoadedObject
            (
               rs.getLong(1), 
               readByteArrayFromResultSet(rs, 2) 
            );
            
            return lo;
         }
         finally
         {
            // The blob bytes have already been copied into memory, so closing the result set and
            // then the statement loses nothing.
            close(rs);
            close(ps);
         }
      }
      /**
       * Read the serialized form of the bean out of a blob column.
       */
      public byte[] readByteArrayFromResultSet(ResultSet rs, int columnIndex)
         throws IOException, SQLException
      {
         // Copies the column's binary stream fully into memory. The buffered stream must be
         // flushed before toByteArray, or bytes still in its buffer would be missing from the
         // result.
         ByteArrayOutputStream baos = null;
         BufferedOutputStream bos = null;
         InputStream is = null;
         byte[] result = null;
         
         try
         {
            baos = new ByteArrayOutputStream();
            bos = new BufferedOutputStream(baos);
            is = rs.getBinaryStream(columnIndex);
            com.bea.wlw.runtime.core.util.Util.copyStream(is, bos);
            bos.flush();
            baos.flush();
            result = baos.toByteArray();
         }
         finally
         {
            // Each close helper logs and swallows its own IOException, so one failed close does
            // not stop the others.
            close(baos);
            close(bos);
            close(is);
         }
         return result;
      }

      /** Kernel for ejbStore
       */
      public boolean doStoreByInsert(Connection con, String id, 
                                     byte[] objectData, long timestamp)
         throws SQLException, IOException
      {
         
         // Binds ID, timestamp and the blob in that order and reports success only if exactly one
         // row was inserted. A duplicate key shows up as an SQLException, which doInsert then
         // checks with keyExists.
         PreparedStatement ps = null;
         
         try
         {
            ps = con.prepareStatement(getCreateStatement());
            ps.setObject(1, id);
            ps.setLong(2, timestamp);

            // writes the data to parameter 3 of the create statement
            writeByteArrayToStatement(ps, 3, objectData); 
            
            return ps.executeUpdate() == 1;
         }
         finally
         {
            close(ps);
         }
      }

      /** Used by ejbStore.
       *
       * Actually write the conventional persistence model row.
       */
      public boolean doStoreByUpdate(Connection con, String id,
                                     byte[] objectData, long timestamp, boolean writeBlob)
         throws SQLException, IOException
      {
         // writeBlob picks the full UPDATE or the time-only one; the ID index is counted from
         // whichever text was chosen, so both statements must end with CG_ID = ?.
         PreparedStatement ps = null;
         String storeStmt = null;
         
         if (writeBlob)
         {
            storeStmt = getStoreStatement();
         }
         else
         {
            storeStmt = getStoreLiteStatement();
         }

         try
         {
            ps = con.prepareStatement(storeStmt);

            ps.setLong(1, timestamp); 
            int idcol = 0;
            if (writeBlob)
            {
               // writes the data to parameter 2 of the store statement
               writeByteArrayToStatement(ps, 2, objectData);
               idcol = getStoreStatementIDColumn();
            }
            else
            {
               idcol = getStoreLiteStatementIDColumn();
            }
            // Binds the ID at the index computed above: 3 for the full statement, 2 for the lite
            // one in this class.
            ps.setObject(idcol, id);

            // always verify that a row was updated
            return (ps.executeUpdate() > 0);
         }
         finally
         {
            close(ps);
         }
      }
      /** Used by ejbRemove.
       *
       * Actually delete the conventional persistence model row.
       */
      public boolean doRemove(Connection con, String id)
         throws SQLException
      {
         // True when at least one row was deleted; ejbRemove treats false as a missing entity.
         PreparedStatement ps = null;
         try
         {
            ps = con.prepareStatement(getRemoveStatement());
            ps.setObject(1, id);
            return ps.executeUpdate() > 0;
         }
         finally
         {
            close(ps);
         }
      }

      /**
       * Writes a byte [] into a blob column for the given column index
       */
      public void writeByteArrayToStatement(PreparedStatement ps, int parameterIndex, byte[] data) throws SQLException, IOException
      {
         // Binds the bytes as a stream of known length. The stream is closed in finally right
         // after binding, which is harmless here because closing a ByteArrayInputStream has no
         // effect. data must not be null, since its length is read.
         ByteArrayInputStream bais = null;
         try
         {
            bais = new ByteArrayInputStream(data);
            ps.setBinaryStream(parameterIndex, bais, data.length);
         }
         finally
         {
            close(bais);
         }
      }

      /**
       * Check to see if a key exists in the table
       */
      public boolean keyExists(Connection con, String id)
         throws SQLException
      {
         // True if any row has this ID; doInsert calls it after a failed insert to tell a
         // duplicate key apart from other SQL errors.
         PreparedStatement ps = null;
         ResultSet rs = null;
         try
         {
            ps = con.prepareStatement(getFindStatement());
            ps.setObject(1, id);
            ps.executeQuery();
            rs = ps.getResultSet();
            return rs.next();
         }
         finally
         {
            close(rs);
            close(ps);
         }
      }
   }

   /**
    * Table access specialized for PointBase.
    */
   private static class PointbaseTableAccess extends GenericTableAccess
   {
      /**
       * Private, so instances come only from the enclosing class's factory methods.
       */
      private PointbaseTableAccess()
      {
      }

      /**Used by ensureTableCreated
       */
      public String getCreateTableStatement()
      {
         // Column sizes come from configuration: the key length from
         // weblogic.jws.ConversationMaxKeyLength and the blob size from weblogic.jws.cgdata.size.
         // The primary key constraint is named PK_ followed by the table name and _ID.
         StringBuffer buf = new StringBuffer();
         buf.append("CREATE TABLE " + _tableName + "(" );
         buf.append("CG_ID varchar(");
         buf.append(Config.getProperty("weblogic.jws.ConversationMaxKeyLength"));
         buf.append(") not null,");
         buf.append("LAST_ACCESS_TIME bigint, ");

         String cgDataSize = Config.getProperty("weblogic.jws.cgdata.size");
         buf.append("CG_DATA BLOB(" + cgDataSize + ")");
         
         buf.append(", CONSTRAINT PK_" + _tableName);
         buf.append("_ID PRIMARY KEY (CG_ID) )");

         return buf.toString();
      }
      
      /* Used by doLoad
       */
      public String getLoadStatement(boolean useUpdateLock)
      {
         // Locked and unlocked texts have separate cache fields, so asking for one mode never
         // returns the other's cached text.
         if (useUpdateLock && _loadStmt != null) return _loadStmt;
         if (!useUpdateLock && _loadStmtNoUpdateLock != null) return _loadStmtNoUpdateLock;

         StringBuffer buf = new StringBuffer("SELECT ");
         buf.append( "LAST_ACCESS_TIME, CG_DATA " );
         buf.append(" FROM ");
         buf.append(_tableName);
         buf.append(" WHERE " + CONV_ID_COLUMN_NAME + " = ?");
         
         // With the lock flag the query ends in FOR UPDATE, so the row is locked until the
         // surrounding transaction ends.
         if (useUpdateLock)
         {
            buf.append(" FOR UPDATE");
            _loadStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "LoadStmt: {0}", new Object[] {_loadStmt}));
               _log.debug(msg);
            }
            return _loadStmt;
         }
         
         _loadStmtNoUpdateLock = buf.toString();
         if (_log.isDebugEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "LoadStmt: {0}", new Object[] {_loadStmtNoUpdateLock}));
            _log.debug(msg);
         }
         return _loadStmtNoUpdateLock;
      }
   }

   /**
    * Table access specialized for Oracle.
    */
   private static class OracleTableAccess extends GenericTableAccess
   {
      private OracleTableAccess()
      {
      }

      /**Used by ensureTableCreated
       */
      public String getCreateTableStatement()
      {
         // LAST_ACCESS_TIME is NUMBER(19,0), wide enough for any long value, and CG_DATA is a BLOB
         // with no declared size, unlike the PointBase and DB2 DDL, which take the size from
         // configuration. INITRANS 6 follows the column list.
         StringBuffer buf = new StringBuffer();
         buf.append("CREATE TABLE " + _tableName + "(" );
         buf.append(CONV_ID_COLUMN_NAME);
         buf.append(" varchar(");
         buf.append(Config.getProperty("weblogic.jws.ConversationMaxKeyLength"));
         buf.append(") not null,");
         buf.append("LAST_ACCESS_TIME number(19,0), ");
         buf.append("CG_DATA BLOB");
         
         buf.append(", PRIMARY KEY (" + CONV_ID_COLUMN_NAME + ") )");

         buf.append(" INITRANS 6");
         return buf.toString();
      }

      public String getCreateStatement()
      {
         // Inserts an empty blob in CG_DATA and binds only the ID and the timestamp.
         if (_createStmt == null)
         {
            StringBuffer buf = new StringBuffer("INSERT INTO ");
            buf.append(_tableName);
            buf.append(" (" + CONV_ID_COLUMN_NAME + ", LAST_ACCESS_TIME, CG_DATA");

            buf.append(" ) VALUES (?, ?, EMPTY_BLOB()");
            buf.append(")");

            _createStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "CreateStmt: {0}", new Object[] {_createStmt}));
               _log.debug(msg);
            }
         }
         return _createStmt;
      }


      public String getSelectObjectStatement()
      {
         // Locks the row with FOR UPDATE and returns only CG_DATA; doStoreByUpdate runs it after
         // an invalid-locator error to see whether the row still exists.
         if (_selectObjectStmt == null)
         {
            StringBuffer buf = new StringBuffer("SELECT CG_DATA FROM ");
            buf.append(_tableName);
            buf.append(" WHERE " + CONV_ID_COLUMN_NAME + " = ? ");
            buf.append("FOR UPDATE");
            _selectObjectStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "SelectObjectStmt: {0}", new Object[] {_selectObjectStmt}));
               _log.debug(msg);
            }
         }
         return _selectObjectStmt;
      }
      /* Used by doLoad
       */
      public String getLoadStatement(boolean useUpdateLock)
      {
         if (useUpdateLock && _loadStmt != null) return _loadStmt;
         if (!useUpdateLock && _loadStmtNoUpdateLock != null) return _loadStmtNoUpdateLock;

         // The FIRST_ROWS(1) hint is written as a comment right after SELECT; the select list
         // follows it with no space, which still parses because the hint ends with its comment
         // marker.
         StringBuffer buf = new StringBuffer("SELECT ");
         // optimizer hint for a single-row lookup
         buf.append("/*+ FIRST_ROWS(1) */");
         buf.append( "LAST_ACCESS_TIME, CG_DATA " );
         buf.append(" FROM ");
         buf.append(_tableName);
         buf.append(" WHERE " + CONV_ID_COLUMN_NAME + " = ?");

         if (useUpdateLock)
         {
            buf.append(" FOR UPDATE");
            _loadStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "LoadStmt: {0}", new Object[] {_loadStmt}));
               _log.debug(msg);
            }
            return _loadStmt;
         }

         _loadStmtNoUpdateLock = buf.toString();

         if (_log.isDebugEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "LoadStmt: {0}", new Object[] {_loadStmtNoUpdateLock}));
            _log.debug(msg);
         }
         return _loadStmtNoUpdateLock;
      }

      /** Used by doLoad.   Note that this implementation is special for Oracle.
       */
      public LoadedObject doLoad(Connection con, String id, boolean lockOnLoad)
         throws SQLException, IOException
      {
         // Same steps as the generic load; readByteArrayFromResultSet here is this class's
         // Blob-based version.
         PreparedStatement ps = null;
         ResultSet rs = null;
         try
         {

            ps = con.prepareStatement(getLoadStatement(lockOnLoad));
            ps.setObject(1, id);
            ps.executeQuery();
            rs = ps.getResultSet();
            if (!rs.next())
            {
               return null;
            }

            LoadedObject loadedObject = new LoadedObject
            (
               rs.getLong(1), 
               readByteArrayFromResultSet(rs, 2) 
            );
            
            return loadedObject;
         }
         finally
         {
            close(rs);
            close(ps);
         }
      }

      /**
       * Reads the serialized form of the bean through the Blob interface.
       */
      public byte[] readByteArrayFromResultSet(ResultSet rs, int columnIndex)
         throws IOException, SQLException
      {
         // Reads through java.sql.Blob: the length is cast to int, so the whole value must fit in
         // one int-sized array, and getBytes starts at 1 because Blob positions are one-based.
         Blob blob = null;
         int blobLen = -1;
         ByteArrayOutputStream baos = null;
         byte[] result = null;
         try
         {
            blob = rs.getBlob(columnIndex);
            blobLen = (int) blob.length();
            baos = new ByteArrayOutputStream(blobLen);
            baos.write(blob.getBytes(1, blobLen), 0, blobLen);
            result = baos.toByteArray();
         }
         finally
         {
            close(baos);
         }
         return result;
      }

      public boolean doStoreByInsert(Connection con, String id,
                                     byte[] objectData, long timestamp)
         throws SQLException, IOException
      {
         // Two steps: the callable block inserts the row with an empty blob and returns its
         // locator, then the bytes are written through that locator's output stream. True means
         // exactly one row was inserted and the write finished.
         Blob blob = null;
         OutputStream outStream = null;
         CallableStatement cs = null;
         boolean returnValue = false;
         try
         {
            cs = con.prepareCall(getCreateByCallableStatement());
            cs.setString(1, id);
            cs.setLong(2, timestamp);
            cs.registerOutParameter(3, java.sql.Types.BLOB);
            if (cs.executeUpdate() == 1)
            {            
               blob = cs.getBlob(3);
               // WebLogic's OracleBlob wrapper supplies its own output stream; any other Blob is
               // written through the standard setBinaryStream starting at position 1.
               if (blob instanceof OracleBlob)
               {
                  outStream = ((OracleBlob)blob).getBinaryOutputStream();
               }
               else
               {
                  outStream = blob.setBinaryStream(1);
               }
               outStream.write(objectData);
               outStream.flush();
               outStream.close();
               // Nulling the stream after a successful close keeps the finally block from closing
               // it a second time; if the write throws, the finally close still runs.
               outStream = null;

               returnValue = true;
            }
            return returnValue;
         }
         finally
         {
            close(outStream);
            close(cs);
         }
      }

      /** Used by ejbStore.
       *
       * Actually write the conventional persistence model row.  Note that 
       * this implementation is special for Oracle.
       */
      public boolean doStoreByUpdate(Connection con, String id,
                                     byte[] objectData, long timestamp, boolean writeBlob)
         throws SQLException, IOException
      {
         // With writeBlob the callable block sets the time, resets CG_DATA to an empty blob and
         // returns its locator, into which the bytes are written; without it the lite UPDATE
         // changes only the time. returnValue stays false when no row matched, which doUpdate
         // reports as a missing entity.
         Blob blob = null;
         CallableStatement cs = null;
         OutputStream outStream = null;
         PreparedStatement ps = null;
         PreparedStatement ps2 = null;
         ResultSet rs = null;
         boolean returnValue = false;
         
         try
         {
            if (writeBlob)
            {
               cs = con.prepareCall(getStoreByCallableStatement());
               cs.setLong(1, timestamp);
               cs.setString(2, id);
               cs.registerOutParameter(3, java.sql.Types.BLOB);
               
               if (cs.executeUpdate() == 1)
               {            
                  blob = cs.getBlob(3);
                  try
                  {
                     if (blob instanceof OracleBlob)
                     {
                        outStream = ((OracleBlob)blob).getBinaryOutputStream();
                     }
                     else
                     {
                        outStream = blob.setBinaryStream(1);
                     }

                     outStream.write(objectData);
                     outStream.flush();
                     outStream.close();
                     outStream = null;
                     
                     returnValue = true;
                  }
                  catch (SQLException se)
                  {
                     // ORA-22275 invalid blob pointer
                     
                     if (se.getErrorCode() != 22275)
                     {
                        throw se;
                     }
                     
                     // For error code 22275 the row is looked up with the locking select: if it is
                     // gone, the error is dropped and the method returns false; if it still
                     // exists, the original exception is rethrown. Any other error code is
                     // rethrown at once.
                     ps2 = con.prepareStatement(getSelectObjectStatement());
                     ps2.setString(1, id);
                     ps2.executeQuery();
                     rs = ps2.getResultSet();
                     if (!rs.next())
                     {
                        // this id is not in the database - unsupported
                     }
                     else
                     {
                        throw se;
                     }
                  }
               }
            }
            else
            {
               // Time-only update like the generic lite path, with the ID at counted index 2.
               int idcol = 0;
               ps = con.prepareStatement(getStoreLiteStatement());
               ps.setLong(1, timestamp);
               idcol = getStoreLiteStatementIDColumn();
               ps.setObject(idcol, id);
               returnValue = ps.executeUpdate() > 0;
            }
            return returnValue;
         }
         finally
         {
            // Every resource is closed whichever branch ran; the close helpers skip nulls.
            close(outStream);
            close(cs);
            close(ps);
            close(rs);
            close(ps2);
         }
      }
   }

   /**
    * Oracle table access that streams the blob through a prepared statement
    * instead of writing it through a returned blob locator.
    *
    * Used when the JDBC driver major version is 10 or later, or when the
    * connection URL uses OCI.
    */
   private static class OracleDirectTableAccess extends OracleTableAccess
   {
      /**
       * Cached insert that binds all three values, including the blob as a stream, in a single
       * statement.
       */
      private String _streamingInsertStmt;

      private OracleDirectTableAccess()
      {
      }

      private String getStreamingInsertStatement()
      {
         if (_streamingInsertStmt == null)
         {
            StringBuffer buf = new StringBuffer("INSERT INTO ");
            buf.append(_tableName);
            buf.append(" (" + CONV_ID_COLUMN_NAME + ", LAST_ACCESS_TIME, CG_DATA");
            
            buf.append(" ) VALUES (?, ?, ?)");
            
            _streamingInsertStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "CreateStmt: {0}", new Object[] {_streamingInsertStmt}));
               _log.debug(msg);
            }
         }
         return _streamingInsertStmt;
      }


      /**
       * Writes the serialized object into the blob column as a stream.
       */
      public boolean doStoreByInsert(Connection con, String id,
                                     byte[] objectData, long timestamp)
         throws SQLException, IOException
      {
         PreparedStatement ps = null;
         boolean returnValue = false;

         ByteArrayInputStream bais = null;

         try
         {
            // Unlike the parent class, no callable block or locator is used: ID, timestamp and a
            // length-bounded stream of the bytes are bound, and one executeUpdate writes the whole
            // row.
            ps = con.prepareStatement(getStreamingInsertStatement());

            ps.setString(1, id);
            ps.setLong(2, timestamp);

            bais = new ByteArrayInputStream(objectData);
            ps.setBinaryStream(3, bais, objectData.length);

            if (ps.executeUpdate() == 1)
            {
               returnValue = true;
            }
            
            return returnValue;
         }
         finally
         {
            close(bais);
            close(ps);
         }
      }

      /**
       * Writes the serialized object into the blob column as a stream.
       */
      public boolean doStoreByUpdate(Connection con, String id,
                                  byte[] objectData, long timestamp, boolean writeBlob)
         throws SQLException, IOException
      {
         // Full updates bind the bytes as a stream into the generic store statement, whose ID is
         // parameter 3; time-only updates fall back to the parent's lite path.
         if (writeBlob)
         {
            PreparedStatement ps = null;

            ByteArrayInputStream bais = null;

            try
            {
               ps = con.prepareStatement(getStoreStatement());
               ps.setLong(1, timestamp);
               bais = new ByteArrayInputStream(objectData);
               ps.setBinaryStream(2, bais, objectData.length);

               ps.setString(3, id);

               // True only when exactly one row changed; zero rows means the ID is not in the
               // table.
               if (ps.executeUpdate() == 1)
               {
                  return true;
               }
            }
            finally
            {
               close(bais);
               close(ps);
            }
            return false;
         }
         else
         {
            return super.doStoreByUpdate(con, id, objectData, timestamp, writeBlob);
         }
      }
   }

   
   /**
    * Table access specialized for DB2.
    */
   private static class DB2TableAccess extends GenericTableAccess
   {
      private DB2TableAccess()
      {
      }

      /**Used by ensureTableCreated
       */
      public String getCreateTableStatement()
      {
         // LAST_ACCESS_TIME is DECIMAL(19,0) and the blob size comes from
         // weblogic.jws.cgdata.size; the key length comes from
         // weblogic.jws.ConversationMaxKeyLength.
         StringBuffer buf = new StringBuffer();
         buf.append("CREATE TABLE " + _tableName + "(" );
         buf.append(CONV_ID_COLUMN_NAME);
         buf.append(" varchar(");
         buf.append(Config.getProperty("weblogic.jws.ConversationMaxKeyLength"));
         buf.append(") not null,");
         buf.append("LAST_ACCESS_TIME DECIMAL (19, 0),");

         String cgDataSize = Config.getProperty("weblogic.jws.cgdata.size");
         buf.append("CG_DATA BLOB(" + cgDataSize + "),");
         
         buf.append("PRIMARY KEY (");
         buf.append(CONV_ID_COLUMN_NAME);
         buf.append(") )");

         return buf.toString();
      }

      /**
       * Same text as the generic insert, with the blob as the third bound parameter.
       */
      public String getCreateStatement()
      {
         if (_createStmt == null)
         {
            StringBuffer buf = new StringBuffer("INSERT INTO ");
            buf.append(_tableName);
            buf.append(" (" + CONV_ID_COLUMN_NAME + ", LAST_ACCESS_TIME, CG_DATA");

            buf.append(" ) VALUES (?, ?, ?)");

            _createStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "CreateStmt: {0}", new Object[] {_createStmt}));
               _log.debug(msg);
            }
         }
         return _createStmt;
      }

      
      public String getSelectObjectStatement()
      {
          // FOR UPDATE WITH RS locks the selected row and runs the select at read-stability
          // isolation.
          if (_selectObjectStmt == null)
          {
                  StringBuffer buf = new StringBuffer("SELECT CG_DATA FROM ");
                  buf.append(_tableName);
                  buf.append(" WHERE " + CONV_ID_COLUMN_NAME + " = ? ");
                  buf.append(" FOR UPDATE WITH RS");
            _selectObjectStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "SelectObjectStmt: {0}", new Object[] {_selectObjectStmt}));
               _log.debug(msg);
            }
          }
          return _selectObjectStmt;
      }

      /* Used by doLoad
       */
      public String getLoadStatement(boolean useUpdateLock)
      {
         if (useUpdateLock && _loadStmt != null) return _loadStmt;
         if (!useUpdateLock && _loadStmtNoUpdateLock != null) return _loadStmtNoUpdateLock;

         StringBuffer buf = new StringBuffer("SELECT ");
         buf.append( "LAST_ACCESS_TIME, CG_DATA " );
         buf.append(" FROM ");
         buf.append(_tableName);
         buf.append(" WHERE " + CONV_ID_COLUMN_NAME + " = ?");
         
         if (useUpdateLock)
         {
            // Locked loads end in FOR UPDATE WITH RS; unlocked loads carry no locking clause.
            buf.append(" FOR UPDATE WITH RS");
            _loadStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "LoadStmt: {0}", new Object[] {_loadStmt}));
               _log.debug(msg);
            }
            return _loadStmt;
         }
         
         _loadStmtNoUpdateLock = buf.toString();
         if (_log.isDebugEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "LoadStmt: {0}", new Object[] {_loadStmtNoUpdateLock}));
            _log.debug(msg);
         }
         return _loadStmtNoUpdateLock;
      }

      /** Used by doLoad
       */
      public LoadedObject doLoad(Connection con, String id, boolean lockOnLoad)
         throws SQLException, IOException
      {
         // Returns null when no row matches. The blob column is read before the timestamp, and the
         // success message is logged once the query has run, before any row is checked.
         PreparedStatement ps = null;
         ResultSet rs = null;
         try
         {
            ps = con.prepareStatement(getLoadStatement(lockOnLoad));
            ps.setObject(1, id);
            ps.executeQuery();
            
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "DB2.doLoad() succeeded for CG_ID = {0}", new Object[] {id}));
               _log.debug(msg);
            }
            rs = ps.getResultSet();
            LoadedObject loadedObject = null;
            if (rs.next())
            {
               byte[] objectData = readByteArrayFromResultSet(rs, 2);
               long timeStamp = rs.getLong(1);
               
               loadedObject = new LoadedObject(timeStamp, objectData);
            }
            
            return loadedObject;
         }
         finally
         {
            close(rs);
            close(ps);
         }
      }
      /**
       * Read the serialized form of the bean out of a blob column.
       */
      public byte[] readByteArrayFromResultSet(ResultSet rs, int columnIndex)
         throws IOException, SQLException
      {
         // Copies the data column's binary stream into memory through a buffered stream, flushing
         // it before the bytes are taken.
         ByteArrayOutputStream baos = null;
         BufferedOutputStream bos = null;
         InputStream is = null;
         byte[] result = null;
         
         try
         {
            baos = new ByteArrayOutputStream();
            bos = new BufferedOutputStream(baos);
            is = rs.getBinaryStream(2);
            com.bea.wlw.runtime.core.util.Util.copyStream(is, bos);
            bos.flush();
            baos.flush();
            result = baos.toByteArray();
         }
         finally
         {
            close(baos);
         }
         return result;
      }

      /**
       * Binds ID, timestamp and the bytes as a stream of their exact length; success means exactly
       * one row was inserted.
       */
      public boolean doStoreByInsert(Connection con, String id, 
                                     byte[] objectData, long timestamp)
         throws SQLException, IOException
      {
         ByteArrayInputStream bais = null;

         PreparedStatement ps = null;
         try
         {
            ps = con.prepareStatement(getCreateStatement());
            ps.setObject(1, id);
            ps.setLong(2, timestamp);
            bais = null;
            bais = new ByteArrayInputStream(objectData);
            ps.setBinaryStream(3, bais, objectData.length);
            boolean retVal = ps.executeUpdate() == 1;
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "DB2.doStoreByInsert() succeeded for CG_ID = {0}", new Object[] {id}));
               _log.debug(msg);
            }
            return retVal;
         }
         finally
         {
            // The statement is closed before the stream that was bound to it.
            close(ps);
            close(bais);
         }
      }

      public boolean doStoreByUpdate(Connection con, String id, 
                                     byte[] objectData, long timestamp, boolean writeBlob)
         throws SQLException, IOException
      {
         // Full updates bind time, stream and ID as parameters 1 to 3 directly; time-only updates
         // use the lite statement with the ID at its counted index. In both branches any updated
         // row counts as success.
         PreparedStatement ps = null;
         ByteArrayInputStream bais = null;
         boolean returnValue = false;

         try
         {
            if (writeBlob)
            {
               ps = con.prepareStatement(getStoreStatement());

               ps.setLong(1, timestamp);
               bais = null;
               bais = new ByteArrayInputStream(objectData);
               ps.setBinaryStream(2, bais, objectData.length);
               ps.setObject(3, id);
               returnValue = ps.executeUpdate() > 0;

               if (_log.isDebugEnabled())
               {
                  String msg = Wiki.wikiToPlainText(MessageFormat.format(
                        "DB2.doStoreByUpdate() succeeded for CG_ID = {0}", new Object[] {id}));
                  _log.debug(msg);
               }
            }
            else
            {
               int idcol = 0;
               ps = con.prepareStatement(getStoreLiteStatement());
               ps.setLong(1, timestamp);
               idcol = getStoreLiteStatementIDColumn();
               ps.setObject(idcol, id);
               returnValue = ps.executeUpdate() > 0;
            }
            return returnValue;
         }
         finally
         {
            close(ps);
            close(bais);
         }
      }
   }

   
   /**
    * table access, these are table access APIs specialized for Microsoft SQLServer
    */
   private static class MsSqlServerTableAccess extends GenericTableAccess
   {
      private MsSqlServerTableAccess()
      {
      }

      /**Used by ensureTableCreated
       */
      protected String getCreateTableStatement()
      {
         // The key is declared NOT NULL PRIMARY KEY inline, and CG_DATA uses the IMAGE type, which
         // has no declared size.
         StringBuffer buf = new StringBuffer();
         buf.append("CREATE TABLE " + _tableName + "(" );
         buf.append(CONV_ID_COLUMN_NAME + " varchar(");
         buf.append(Config.getProperty("weblogic.jws.ConversationMaxKeyLength"));
         buf.append(") NOT NULL PRIMARY KEY,");
         buf.append("LAST_ACCESS_TIME bigint, ");

         buf.append("CG_DATA IMAGE");
         
         buf.append(")");

         return buf.toString();
      }

      /* Used by doLoad.
       */
      public String getLoadStatement(boolean useUpdateLock)
      {
         // The UPDLOCK table hint must follow the table name and come before WHERE, so here the
         // locking clause sits mid-statement rather than at the end.
         if (useUpdateLock && _loadStmt != null) return _loadStmt;
         if (!useUpdateLock && _loadStmtNoUpdateLock != null) return _loadStmtNoUpdateLock;

         StringBuffer buf = new StringBuffer("SELECT ");
         buf.append( "LAST_ACCESS_TIME, CG_DATA " );
         buf.append(" FROM ");
         buf.append(_tableName);
         
         if (useUpdateLock)
         {
            buf.append(" WITH (UPDLOCK)");
         }
         buf.append(" WHERE " + CONV_ID_COLUMN_NAME + " = ?");
         
         if (useUpdateLock)
         {
            _loadStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "LoadStmt: {0}", new Object[] {_loadStmt}));
               _log.debug(msg);
            }
            return _loadStmt;
         }
         
         _loadStmtNoUpdateLock = buf.toString();
         if (_log.isDebugEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "LoadStmt: {0}", new Object[] {_loadStmtNoUpdateLock}));
            _log.debug(msg);
         }
         return _loadStmtNoUpdateLock;
      }
   
      /** Used by ejbStore
       */
      public String getStoreStatement()
      {
         // Adds WITH (UPDLOCK) after the table name; the placeholders keep the order timestamp,
         // blob, ID, so the counted ID index is still 3.
         if (_storeStmt == null)
         {
            StringBuffer buf = new StringBuffer("UPDATE ");
            buf.append(_tableName);
            
            buf.append(" WITH (UPDLOCK)");
            
            buf.append(" SET ");
            buf.append(" LAST_ACCESS_TIME = ?, ");
            buf.append(" CG_DATA = ? ");

            buf.append(" WHERE " + CONV_ID_COLUMN_NAME + " = ?");
            _storeStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "StoreStmt: {0}", new Object[] {_storeStmt}));
               _log.debug(msg);
            }
         }
         return _storeStmt;
      }
   
      /** Used by ejbStore when the serialized object did not change
       */
      public String getStoreLiteStatement()
      {
         // Time-only update with the same hint; its ID index counts to 2.
         if (_storeLiteStmt == null)
         {
            StringBuffer buf = new StringBuffer("UPDATE ");
            buf.append(_tableName);
            
            buf.append(" WITH (UPDLOCK)");
            
            buf.append(" SET ");
            buf.append(" LAST_ACCESS_TIME = ? ");

            buf.append(" WHERE " + CONV_ID_COLUMN_NAME + " = ?");
            _storeLiteStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "StoreLiteStmt: {0}", new Object[] {_storeLiteStmt}));
               _log.debug(msg);
            }
         }
         return _storeLiteStmt;
      }
   }

   
   /**
    * Table access specialized for Sybase.
    */
   private static class SybaseTableAccess extends GenericTableAccess
   {
      private SybaseTableAccess()
      {
      }

      /**Used by ensureTableCreated
       */
      protected String getCreateTableStatement()
      {
         // IMAGE holds the blob, and LOCK DATAROWS gives the table row-level locking.
         StringBuffer buf = new StringBuffer();
         buf.append("CREATE TABLE " + _tableName + "(" );
         buf.append(CONV_ID_COLUMN_NAME + " varchar(");
         buf.append(Config.getProperty("weblogic.jws.ConversationMaxKeyLength"));
         buf.append(") NOT NULL PRIMARY KEY,");
         buf.append("LAST_ACCESS_TIME DECIMAL(19,0), ");

         buf.append("CG_DATA IMAGE");
         
         buf.append(") LOCK DATAROWS");

         return buf.toString();
      }
      
      /* Used by doLoad.
       */
      public String getLoadStatement(boolean useUpdateLock)
      {
         if (useUpdateLock && _loadStmt != null) return _loadStmt;
         if (!useUpdateLock && _loadStmtNoUpdateLock != null) return _loadStmtNoUpdateLock;

         StringBuffer buf = new StringBuffer("SELECT ");
         buf.append( "LAST_ACCESS_TIME, CG_DATA " );
         buf.append(" FROM ");
         buf.append(_tableName);
         
         if (useUpdateLock)
         {
            // Locked loads get HOLDLOCK after the table name and FOR UPDATE at the end, so the
            // locked text differs from the unlocked one in two places.
            buf.append(" HOLDLOCK");
         }
         buf.append(" WHERE " + CONV_ID_COLUMN_NAME + " = ?");
         
         if (useUpdateLock)
         {
            buf.append(" FOR UPDATE");
            _loadStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "LoadStmt: {0}", new Object[] {_loadStmt}));
               _log.debug(msg);
            }
            return _loadStmt;
         }
         
         _loadStmtNoUpdateLock = buf.toString();
         if (_log.isDebugEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "LoadStmt: {0}", new Object[] {_loadStmtNoUpdateLock}));
            _log.debug(msg);
         }
         return _loadStmtNoUpdateLock;
      }
   }

   /**
    * Table access specialized for MySQL.
    */
   private static class MySQLTableAccess extends GenericTableAccess
   {
      private MySQLTableAccess()
      {
      }

      /**Used by ensureTableCreated
       */
      protected String getCreateTableStatement()
      {
         StringBuffer buf = new StringBuffer();
         buf.append("CREATE TABLE " + _tableName + "(" );
         // CG_ID is TEXT, so the primary key indexes only its first 255 characters, since MySQL
         // needs a prefix length to index a TEXT column; CG_DATA is MEDIUMBLOB.
         buf.append(CONV_ID_COLUMN_NAME + " TEXT NOT NULL, ");
         buf.append("LAST_ACCESS_TIME DECIMAL (19,0), ");

         buf.append("CG_DATA MEDIUMBLOB, ");
         
         buf.append("PRIMARY KEY (");
         buf.append(CONV_ID_COLUMN_NAME);
         buf.append("(255)");
         buf.append(") ");
         buf.append(")");

         return buf.toString();
      }
      
      /* Used by doLoad.
       */
      public String getLoadStatement(boolean useUpdateLock)
      {
         if (useUpdateLock && _loadStmt != null) return _loadStmt;
         if (!useUpdateLock && _loadStmtNoUpdateLock != null) return _loadStmtNoUpdateLock;

         StringBuffer buf = new StringBuffer("SELECT ");
         buf.append( "LAST_ACCESS_TIME, CG_DATA " );
         buf.append(" FROM ");
         buf.append(_tableName);
         buf.append(" WHERE " + CONV_ID_COLUMN_NAME + " = ?");
         
         if (useUpdateLock)
         {
            // Only the locked variant gets FOR UPDATE.
            buf.append(" FOR UPDATE");
            _loadStmt = buf.toString();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "LoadStmt: {0}", new Object[] {_loadStmt}));
               _log.debug(msg);
            }
            return _loadStmt;
         }
         
         _loadStmtNoUpdateLock = buf.toString();
         if (_log.isDebugEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "LoadStmt: {0}", new Object[] {_loadStmtNoUpdateLock}));
            _log.debug(msg);
         }
         return _loadStmtNoUpdateLock;
      }
   }

   ////////////////////////////////////////////////////////////////////////////
   // factory
   ////////////////////////////////////////////////////////////////////////////
   
   public static TableAccess createTableAccess(Connection con, String tableName)
      throws SQLException
   {
      // Picks the dialect from Util.getDBType and sets the table name on the chosen instance. Code
      // 0 logs that the type was not recognized and uses PointBase, and any code without a case
      // also falls back to PointBase.
      TableAccess ta = null;
      switch (Util.getDBType(con))
      {
         case 0:
            ta = createPointbaseTableAccess();
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "Unrecognized database type.  Assuming PointBase.", new Object[] {}));
               _log.debug(msg);
            }
            break;
         case 1:
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "Using Oracle SQL", new Object[] {}));
               _log.debug(msg);
            }
            // thin drivers before version 10 write the blob through a
            // returned locator; others stream it directly
            DatabaseMetaData metadata = con.getMetaData();
            // Example: a driver reporting major version 9 with a thin URL gets OracleTableAccess
            // and writes through the returned locator; version 10 or later, or any URL containing
            // :oci:, gets OracleDirectTableAccess, which streams the bytes within the statement.
            int driverMajorVersion = metadata.getDriverMajorVersion();
            String url = metadata.getURL();
            if (driverMajorVersion < 10 && url.toLowerCase().indexOf(":oci:") == -1)
            {
               ta = createOracleTableAccess();
            }
            else
            {
               ta = createOracleDirectTableAccess();
            }
            break;
         case 3:
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "Using PointBase SQL", new Object[] {}));
               _log.debug(msg);
            }
            ta = createPointbaseTableAccess();
            break;
         case 4:
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "Using MS SQL Server SQL", new Object[] {}));
               _log.debug(msg);
            }
            ta = createMsSqlServerTableAccess();
            break;
         case 5:
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "Using Sybase SQL", new Object[] {}));
               _log.debug(msg);
            }
            ta = createSybaseTableAccess();
            break;
         case 6:
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "Using DB2 SQL", new Object[] {}));
               _log.debug(msg);
            }
            ta = createDB2TableAccess();
            break;
         case 7:
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "Using MySQL SQL", new Object[] {}));
               _log.debug(msg);
            }
            ta = createMySQLTableAccess();
            break;
         default:
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "Using PointBase SQL", new Object[] {}));
               _log.debug(msg);
            }
            ta = createPointbaseTableAccess();
      }
      // The name is set before any statement getter runs, because each getter reads _tableName
      // when it first builds and caches its text.
      ta.setTableName(tableName);
      return ta;
   }

   protected static TableAccess createPointbaseTableAccess()
   {
      // Each factory hook returns a new instance of one private dialect class; createTableAccess
      // picks which one to call.
      return new PointbaseTableAccess();
   }

   protected static TableAccess createOracleTableAccess()
   {
      return new OracleTableAccess();
   }
   protected static TableAccess createOracleDirectTableAccess()
   {
      return new OracleDirectTableAccess();
   }
   
   protected static TableAccess createDB2TableAccess()
   {
      return new DB2TableAccess();
   }
   
   protected static TableAccess createMsSqlServerTableAccess()
   {
      return new MsSqlServerTableAccess();
   }
   
   protected static TableAccess createSybaseTableAccess()
   {
      return new SybaseTableAccess();
   }
   
   protected static TableAccess createMySQLTableAccess()
   {
      return new MySQLTableAccess();
   }
   
   private TableAccess getTableAccess()
      throws Exception
   {
      // Returns the TableAccess cached on the PersistentContainer DispBean of this component's
      // DispFile and creates it on first use. Synchronizing on the DispBean lets one thread at a
      // time run initTableAccess for that DispFile, and later callers reuse what it stored.
      DispFile dispFile = getDispFile(getComponentURI());
      DispBean dispBean = dispFile.getDispResources().getDispBean("PersistentContainer");
      TableAccess tableAccess = null;
      synchronized(dispBean)
      {
         tableAccess = (TableAccess)dispBean.getData();
         if (tableAccess == null)
         {
            tableAccess = initTableAccess(dispFile);
            // Stored only after initTableAccess returns normally, so a failed setup is retried on
            // the next call.
            dispBean.setData(tableAccess);
         }
      }
      return tableAccess;
   }
   
   public static TableAccess initTableAccess(DispFile dispFile)
      throws SQLException, SystemException, InvalidTransactionException
   {
      // Runs table setup on its own connection with the caller's transaction suspended, commits
      // that connection, and resumes the transaction in finally even if setup fails.
      Class targetClass = dispFile.getPrimaryDispClass().getTheClass();

      if (_log.isDebugEnabled())
      {
         String msg = Wiki.wikiToPlainText(MessageFormat.format(
               "Initializing table access for {0}", new Object[] {targetClass}));
         _log.debug(msg);
      }
      Connection con = null;
      TableAccess ta = null;
      Transaction tx = null;
      TransactionManager tm = null;
      
      try
      {
         // suspend the current transaction so that we can call database
         // outside of the container managed transaction
         tm = TxHelper.getTransactionManager();
         
         // If TxHelper gives no transaction manager, nothing is suspended and nothing is resumed.
         if (tm != null)
         {
            tx = tm.suspend();
         }

         con = getConnection();
         
         ta = createTableAccess(con, 
                                generateTableName(dispFile)); 
         // The existence check and table creation are skipped when iterative development is
         // disabled, so in that mode the table must already exist.
         if (!Config.iterativeDevDisabled())
         {
            ta.ensureTableCreated(con);
         }
         
         // Commits the probe and any CREATE TABLE on this connection, which runs outside the
         // suspended transaction.
         con.commit();
      }
      finally
      {
         // clean up the database code
         cleanup(con, null);

         // restore the transaction (if there is one)
         if (tx != null)
         {
            // Resumes only when a transaction was suspended; tm is non-null whenever tx is.
            tm.resume(tx);
         }
      }
      return ta;
   }

   ////////////////////////////////////////////////////////////////////////////
   // EJB interception methods go here.
   ////////////////////////////////////////////////////////////////////////////

   /**
    * Associates this bean with an EJB context
    */
   public void setEntityContext(EntityContext ctx)
   {
      if (_log.isDebugEnabled())
      {
         String msg = Wiki.wikiToPlainText(MessageFormat.format(
               "setEntityContext called", new Object[] {}));
         _log.debug(msg);
      }
      // ejbLoad and ejbRemove later read the primary key from this context.
      setEJBContext(ctx);
   }

   /**
    * Disassociates this bean from its EJB context
    */
   public void unsetEntityContext()
   {
      if (_log.isDebugEnabled())
      {
         String msg = Wiki.wikiToPlainText(MessageFormat.format(
               "unsetEntityContext called", new Object[] {}));
         _log.debug(msg);
      }
      // Drops the context when the container takes this instance out of use.
      setEJBContext(null);
   }

   /**
    * Called when an EJB gets assigned to an active EJB Object.
    * 
    * There is no custom code to add here, all initialization is
    * done in the ejbLoad call.
    */
   public void ejbActivate()
   {
      if (_log.isDebugEnabled())
      {
         String msg = Wiki.wikiToPlainText(MessageFormat.format(
               "ejbActivate called", new Object[] {}));
         _log.debug(msg);
      }
   }

   public void ejbPassivate()
   {
      if (_log.isDebugEnabled())
      {
         String msg = Wiki.wikiToPlainText(MessageFormat.format(
               "ejbPassivate called", new Object[] {}));
         _log.debug(msg);
      }
      // Clears per-conversation state, so an instance returned to the pool carries nothing into
      // the next identity it is given.
      _lastRequest = null; 
      _invocable = null;
      _pendingException = null;
   }

   public DispFile getComponentDispFile( DispFile defaultComponentDispFile )
   {
      // Returns the DispFile to use for the current call. For configured groups, if the thread's
      // request was dispatched with a different DispFile than the given one, the cache is reset
      // and the file is looked up again by the request's service URI; otherwise the given default
      // is returned.
      WlwThreadContext context = WlwThreadContext.getContext();
      // Both a thread context and a configured group are required before the request is consulted.
      if ( context != null && defaultComponentDispFile.getContext().isConfiguredGroup() )
      {
         Request request = context.getRequest();
         if ( request != null && request.getDispFile() != defaultComponentDispFile )
         {
            // This means that the original dispfile was stale, and we're up to date
            if( _log.isDebugEnabled() )
            {
               String msg = Wiki.wikiToPlainText( MessageFormat.format( 
                  "Detected stale cache", new Object[] {} ) );
               _log.debug(msg);
            }
            resetDispCache();
            return getDispFile( request.getDispFile().getService().getURI() );
         } 
      }
      return defaultComponentDispFile;
   }
   /** Load state into the bean's instance data.
    * 
    * This is called before the first method call to the bean in each 
    * method callback.  
    */
   public void ejbLoad()
   {
      // The primary key is the conversation ID; the invocable and any pending exception left from
      // a previous identity are cleared before loading.
      _id = (String)((EntityContext)getEJBContext()).getPrimaryKey();
      _invocable = null;
      _pendingException = null;

      Connection con = null;
      LoadedObject loadedObject = null;

      // The state comes from an existing row, so no deferred insert is pending for this instance.
      _createOnStore = false;
      
      try
      {
         if (_log.isDebugEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "ejbLoad: CG_ID = {0}", new Object[] {_id}));
            _log.debug(msg);
         }
         DispFile dispFile = getComponentDispFile(getDispFile(getComponentURI()));
         TableAccess ta = getTableAccess();
         
         // The lock mode is decided per call, before the load, so a continue-readonly method reads
         // its row without the lock.
         initLockOnLoad();
         
         con = getConnection();
         // doLoad returns null when the ID has no row.
         if ((loadedObject = ta.doLoad(con, _id, _lockOnLoad)) != null)
         {
            // The raw bytes are kept so doUpdate can compare them with the re-serialized state and
            // skip rewriting an unchanged blob.
            _invocableArray = (byte[])loadedObject.getObject();

            _invocable = 
               Invocable.fromByteArray(_invocableArray, dispFile);

            // For configured groups the DispFile is looked up again from the invocable's URI; if
            // its class loader differs from the one that loaded the container's target, the bytes
            // are deserialized again against that DispFile so the state uses its classes.
            if ( dispFile.getContext().isConfiguredGroup() ) 
            {
               // reget the dispfile in case it has changed between request.
               String uri = _invocable.getURI( dispFile.getContext() );
               dispFile = getDispFile( uri, false );
               // reload with the new class loader if it differs
               if ( dispFile.getClassLoader() != _invocable.getContainer().getTarget().getClass().getClassLoader() )
               {
                  _invocable = Invocable.fromByteArray(_invocableArray, dispFile);
               }
            }
            _invocable.setDispFile( dispFile );

            // The stored LAST_ACCESS_TIME becomes the invocable's last request time, which the
            // next store writes back.
            _invocable.setLastRequestTime( loadedObject.getTimestamp() );
            // This runs only with the optimization off and a locking load; dropping the bytes
            // matches doUpdate, which in that mode writes the blob on every store without
            // comparing.
            if (!AVOID_WRITE_OPTIMIZATION_ENABLED && _lockOnLoad)
            {
               _invocableArray = null;    // triggers the write always mode
            }
         
            if (_log.isDebugEnabled())
            {
                String msg = Wiki.wikiToPlainText(MessageFormat.format(
                      "ejbLoad successful for {0}", new Object[] {_invocable}));
                _log.debug(msg);
            }
         }
         else
         {
            // A missing row is not thrown here but recorded as a pending
            // ConversationNotFoundException; _invocable stays null, so ejbStore and ejbRemove then
            // do nothing for this instance.
            setPendingException
            (
               new ConversationNotFoundException(_id)
            );
            if (_log.isDebugEnabled())
            {
                String msg = Wiki.wikiToPlainText(MessageFormat.format(
                      "Conversation {0} not found for {1}", new Object[] {_id, getComponentURI()}));
                _log.debug(msg);
            }

         }

      }
      catch (Exception e)
      {
         if (_log.isDebugEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "Exception in ejbLoad", new Object[] {}));
            _log.debug(msg, e);
         }
         // Any exception from the steps above becomes an EJBException, while finally still closes
         // the connection.
         throw new EJBException(e);
      }
      finally
      {
         cleanup(con, null);
      }
      if ((_invocable == null) && _log.isDebugEnabled())
      {
         String msg = Wiki.wikiToPlainText(MessageFormat.format(
               "ejbLoad: Attempt to find conversation with id {0} failed.", new Object[]{_id}));
         _log.debug(msg);
      }
   }
   
   /**
    * Thrown from ejbStore when an insert finds an existing conversation key.
    */
   public static class DuplicateKeyRemoteException extends RemoteException
   {
      /**
       * Keeps the DuplicateKeyException that led to this exception, since only its message goes to
       * the RemoteException constructor.
       */
      Exception _causeException;
      
      DuplicateKeyRemoteException(String s, Exception cause)
      {
         super(s);
         _causeException = cause;
      }
   }
   /**
    * Store the conversation state back into the database.
    */
   public void ejbStore() throws DuplicateKeyRemoteException
   {
      // Nothing is stored when there is no invocable, as after a load that found no row.
      if (_invocable == null)
      {
         return;
      }

      if (_log.isDebugEnabled())
      {
         String msg = Wiki.wikiToPlainText(MessageFormat.format(
               "ejbStore: {0}", new Object[] {this}));
         _log.debug(msg);
      }
      
      try
      {
         // A create that deferred its insert writes the row on the first store. The flag is
         // cleared before inserting, so if the insert fails, the next store takes the update path
         // instead of inserting again.
         if (_createOnStore && !_insertOnCreate)
         {
            _createOnStore = false;
            doInsert();
         }
         else
         {
            doUpdate();
         }

         if (_log.isDebugEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "ejbStore: successful write to database", new Object[] {}));
            _log.debug(msg);
         }
      }
      catch(DuplicateKeyException dke)
      {
         // A duplicate key is reported as DuplicateKeyRemoteException, a checked RemoteException,
         // while every other failure becomes an EJBException carrying the cause.
         throw new DuplicateKeyRemoteException(dke.getMessage(), dke);
      }
      catch(Exception e)
      {
         EJBException ejbe = new EJBException(e.getMessage());
         ejbe.initCause(e);
         throw ejbe;
      }
   }
   
   protected void doInsert()
      throws Exception
   {
      // Serializes the invocable and inserts its row with the last request time; on success the
      // bytes are kept for the unchanged-state check in doUpdate.
      Connection con = null;
      TableAccess ta = null;
      try
      {
         if (_log.isDebugEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "doInsert: CG_ID = {0}", new Object[] {_id}));
            _log.debug(msg);
         }
         ta = getTableAccess();
         
         con = getConnection();
         byte[] oData = Invocable.toByteArray(_invocable);
         if (!
               ta.doStoreByInsert(con, _id, oData, _invocable.getLastRequestTime()))  
         {
            // An insert that reports no row is turned into an exception here; the generic handler
            // below catches it and wraps it again as an insert failure.
            String error = "JDBC did not create any row for Conversation ["+_id+"]";
            if (_log.isErrorEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "{0}", new Object[] {error}));
               _log.error(msg);
            }
            throw new Exception(error);
         }
         _invocableArray = oData;
         if (_log.isDebugEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "doInsert successful for {0} with CONV_ID={1}", new Object[] {
                        _invocable.getService(), _id}));
            _log.debug(msg);
         }
      }
      catch (SQLException sqe)
      {
         // After an SQL error, a key lookup on the same connection tells a duplicate ID apart from
         // other failures; any error in that lookup, including a null TableAccess, counts as no
         // duplicate.
         boolean keyExists = false;
         try
         {
            keyExists =  ta.keyExists(con, _id);
         }
         catch (Exception tae)
         {
         }

         if (keyExists)
         {
            // An exception thrown inside a catch block is not caught by the sibling catch clause
            // below, so this DuplicateKeyException reaches ejbStore unwrapped.
            throw new DuplicateKeyException(
               "Duplicate conversation key.  id = : " + _id);
         }
         String error = "SQLException on insert: "+ sqe;
         if (_log.isErrorEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "{0}", new Object[] {error}));
            _log.error(msg);
         }
         Exception ce = new Exception(error);
         ce.initCause(sqe);
         throw ce;
      }
      catch (Exception e)
      {
         // All other failures are wrapped in a plain Exception that keeps the cause.
         String error = "Exception on insert: "+ e;
         if (_log.isErrorEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "error", new Object[] {}));
            _log.error(msg, e);
         }
         Exception ce = new Exception(error);
         ce.initCause(e);
         throw ce;
      }
      finally
      {
         // Closes the connection on every path.
         cleanup(con, null);
      }
   }

   protected void doUpdate()
     throws EJBException
   {
      Connection con = null;
      // Returns without writing when there is no invocable.
      if (_invocable == null)
      {
         return;
      }
      try
      {
         if (_log.isDebugEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "doUpdate: {0}", new Object[] {this}));
            _log.debug(msg);
         }
         // Re-serializes the current state; a NotSerializableException raised anywhere in this try
         // is handled by its own catch below.
         byte[] oData = Invocable.toByteArray(_invocable);

         boolean writeBlob = true;
         // With the optimization on, or for an unlocked load, the blob is written only if the new
         // bytes differ from the last loaded or stored bytes; otherwise it is written on every
         // store. Example: a method that changes no field yields equal arrays, so writeBlob is
         // false and only LAST_ACCESS_TIME is updated.
         if (AVOID_WRITE_OPTIMIZATION_ENABLED || !_lockOnLoad)
         {
            writeBlob = !Arrays.equals(oData, _invocableArray);
         }

         if (_log.isDebugEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "doUpdate: CG_ID = {0}, writeBlob = {1} _lockOnLoad = {2}", new Object[] {
                        _id, writeBlob, ""+_lockOnLoad}));
            _log.debug(msg);
         }

         // An unlocked continue-readonly load must not change state: a changed blob throws an
         // EJBException whose message is built from a resource string with the current method's
         // name, and the catch below wraps it again.
         if (writeBlob && !_lockOnLoad)
         {
            DispMethod dm = WlwThreadContext.getContext().getRequest().getDispMethod();
            String methodName = dm.getMethod().getName();
            String readOnlyExceptionMessage = Resources.getString("knex_1721329075", methodName, methodName);
            throw new EJBException( readOnlyExceptionMessage );
         }

         // Recorded before the write, so the next comparison uses these bytes even if the write
         // then fails.
         _invocableArray = oData;

         con = getConnection();
         TableAccess ta = getTableAccess();
         // False means no row matched the ID; it is reported as NoSuchEntityException and wrapped
         // into an EJBException by the generic handler.
         if (!ta.doStoreByUpdate(con, _id, oData, _invocable.getLastRequestTime(), writeBlob))
         {
            String error = "doUpdate: "+ this +  " with CONV_ID = " + _id + " not updated";
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "{0}", new Object[] {error}));
               _log.debug(msg);
            }
            throw new NoSuchEntityException(error);
         }
         if (_log.isDebugEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "ejbStore successful for {0} with CONV_ID={1}", new Object[] {
                        _invocable.getService(), _id}));
            _log.debug(msg);
         }
      }
      catch (NotSerializableException nse)
      {
         // A serialization failure is logged and, when the request's DispFile has logging on,
         // attached to that request's log; it is not rethrown, so the store returns without
         // writing.
         if (_log.isErrorEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "Unable to update state for an instance of {0}", new Object[] {_invocable.getService().getURI()}));
            _log.error(msg, nse);
         }

         if ( _lastRequest != null && getDispFile(_lastRequest).isLogging() )
         {
            LogInfo logInfo = _lastRequest.getLogInfo();
            if ( logInfo == null )
            {
               logInfo = _lastRequest.logRequest();
            }
            
            logInfo.addException
            ( 
"An object stored within conversation state by this operation or callback \n" + 
"is not serializable.   All JWS instance data or objects referred to by \n" +
"objects in instance data must support Java serialization to participate \n" +
"in conversational persistence.\n\n" + 
"\n", 
               nse,
               true 
            );
         }
      }
      catch (Exception e)
      {
        if (_log.isDebugEnabled())
        {
           String msg = Wiki.wikiToPlainText(MessageFormat.format(
                 "Exception in doUpdate", new Object[] {}));
           _log.debug(msg, e);
        }
        EJBException ejbe = new EJBException(e);
        throw ejbe;
      }
      finally
      {
         // _lastRequest is cleared on every path, so a later store without a new invoke has no
         // request to log against.
         _lastRequest = null;
         cleanup(con, null);
      }
   }

   /**
    * Set when the row still has to be inserted on the next ejbStore
    * (or before ejbRemove).
    */
   protected boolean _createOnStore = false;
   
   /**
    * Whether the row is locked when loaded; cleared for methods marked
    * continue-readonly.
    */
   private boolean _lockOnLoad = true;
   
   /**
    * True once setLockOnLoad has been called; initLockOnLoad then keeps the chosen value instead
    * of resetting it to true.
    */
   private boolean _setLockOnLoad = false;

   /**
    * Whether the row is inserted during ejbCreate rather than on the
    * first ejbStore.
    */
   protected boolean _insertOnCreate = Config.getInsertOnCreate();
      

   /*
    * Name of primary key column.
    */
   public static final String CONV_ID_COLUMN_NAME = "CG_ID";

   // last serialized state, used to skip writing an unchanged blob
   private transient byte[] _invocableArray;
   /**
    * Starts true and is not assigned anywhere in this class, so doUpdate compares serialized bytes
    * on each store and ejbLoad keeps the loaded bytes even for locking loads.
    */
   private static boolean AVOID_WRITE_OPTIMIZATION_ENABLED = true;

   /**
    * Remembers the request so that serialization failures can be logged against it.
    */
   public InvokeResult invoke(Request request)
   {
      // The request is remembered so doUpdate can add a serialization failure to this request's
      // log; invokeBase performs the actual dispatch.
      if (_log.isDebugEnabled())
      {
         String msg = Wiki.wikiToPlainText(MessageFormat.format(
               "METHOD NAME = {0}, ACTION = {1}, ACTION_CODE = {2} FOR CONV_ID = {3}", new Object[] {
                     request.getDispMethod().getName(), request.getDispMethod().getActionName(),
                     new Integer(request.getDispMethod().getAction()), _id}));
         _log.debug(msg);
      }
      _lastRequest = request;
      return super.invokeBase(request);
   }
   
   public String ejbCreate(Request request)
      throws CreateException
   {
      // The service's conversation ID becomes the primary key returned to the container.
      _id = request.getService().getConversationID();
      _pendingException = null;
      // Create and store
      
      if (_log.isDebugEnabled())
      {
         String msg = Wiki.wikiToPlainText(MessageFormat.format(
               "ejbCreate for {0}, id={1}", new Object[] {request.getService(), _id}));
         _log.debug(msg);
      }

      // If the request carries a different DispFile than the cached lookup for this component, the
      // cache is reset so the lookups that follow see the newer file.
      if ( request.getDispFile() != getDispFile( getComponentURI() ) )
      {
         // This means that the original dispfile was stale, and we're up to date
         if ( _log.isDebugEnabled() )
         {
            String msg = Wiki.wikiToPlainText(
               MessageFormat.format("Detected stale cache", new Object[] {} ) );
            _log.debug( msg );
         }
         resetDispCache();
      } 
      getDispFile(request);
      try
      {
         try 
         {
            // Builds a new container for the primary class; its row is written now if inserts
            // happen on create, otherwise the insert is deferred to the first ejbStore.
            _invocable = createContainer(getDispFile(request).getPrimaryDispClass(), request.getService());
            if (_insertOnCreate)
            {
               // A doInsert failure, including a duplicate key, fails the create; on the deferred
               // path getTableAccess is still called here so table setup happens during create.
               doInsert();
            }
            else
            {
               // the row is inserted on the next ejbStore
               _createOnStore = true;
               // initialize table access up front
               getTableAccess();
            }
         } 
         catch (ServiceException se)
         {
            // A ServiceException is kept as a pending exception rather than failing the create,
            // and the key is still returned.
            setPendingException(se);
         }

      }
      catch (Exception e)
      {
         String error = "Exception on Create: "+ e;
         if (_log.isErrorEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "{0}", new Object[] {error}));
            _log.error(msg, e);
         }
         // Any other failure fails the create as a CreateException with the cause attached.
         CreateException ce = new CreateException(error);
         ce.initCause(e);
         throw ce;
      }
      
      // A null invocable is logged as an error, but the ID is returned anyway.
      if (_invocable == null)
      {
         if (_log.isErrorEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "ejbCreate failed,  _invocable == null", new Object[] {}));
            _log.error(msg);
         }
      }
      else if (_log.isDebugEnabled())
      {
         String msg = Wiki.wikiToPlainText(MessageFormat.format(
               "ejbCreate successful for {0}", new Object[] {_invocable.getService()}));
         _log.debug(msg);
      }
      return _id;   
   }

   /**
    * No post-create work is needed; the parameters match ejbCreate(Request), as the EJB contract
    * expects.
    */
   public void ejbPostCreate(Request request)
   {
   }

   public void ejbRemove()
   {
      // An instance with no invocable, such as one whose load found no row, removes nothing.
      if (_invocable == null)
      {
         return;
      }

      Connection con = null;
      try
      {
         _id = (String)((EntityContext)getEJBContext()).getPrimaryKey();

         // A row whose insert was deferred is written first, so the delete below has a row to
         // find.
         if (_createOnStore && !_insertOnCreate)
         {
            _createOnStore = false;
            doInsert();
         }

         if (_log.isDebugEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "ejbRemove: {0}", new Object[] {this}));
            _log.debug(msg);
         }
         
         TableAccess ta = getTableAccess();
         con = getConnection();
         // False means no row was deleted; it is reported as NoSuchEntityException and wrapped by
         // the handler below.
         if (!ta.doRemove(con, _id))
         {
            String error = "ejbRemove: "+ this +" not found";
            if (_log.isErrorEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "{0}", new Object[] {error}));
               _log.error(msg);
            }
            throw new NoSuchEntityException(error);
         }
      }
      catch (Exception e)
      {
         if (_log.isErrorEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "Exception in ejbRemote", new Object[] {}));
            _log.error(msg, e);
         }
         EJBException ejbe = new EJBException(e);
         throw ejbe;
      }
      finally
      {
         // Per-conversation state is cleared after the remove whether or not it succeeded.
         cleanup(con, null);
         _lastRequest = null;
         _invocable = null;
      }
   }
   
   /**
    * Returns the given primary key unchanged.
    */
   
   public String ejbFindByPrimaryKey(String id)
      throws ObjectNotFoundException
   {
      // No database check is made: a missing row surfaces later, when ejbLoad records
      // ConversationNotFoundException.
      return id;
   }
   /**
    * Obtain an open connection to the storage medium.
    */
   protected static Connection getConnection()
      throws SQLException
   {
      Connection con = null;
      
      try
      {
         // Looks up the data source through the component's JNDI environment first; a
         // NamingException falls back to the name in the weblogic.jws.ConversationDataSource
         // property, and a second NamingException becomes an EJBException. SQLExceptions from
         // either lookup propagate to the caller.
         con = Util.getConnection("java:comp/env/ConversationDataSource");
         
         if (_log.isDebugEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "got DB connection: autocommit={0} iso-level={1}", new Object[] {
                        new Boolean(con.getAutoCommit()), new Integer(con.getTransactionIsolation())}));
            _log.debug(msg);
         }
         
         return con;
      }
      catch (NamingException ne)
      {
         // fall back to the data source name from the configuration
         
         try
         {
            con = Util.getConnection(Config.getProperty("weblogic.jws.ConversationDataSource"));
            
            if (_log.isDebugEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "got DB connection: autocommit={0} iso-level={1}", 
                     new Object[] {new Boolean(con.getAutoCommit()), 
                                   new Integer(con.getTransactionIsolation())}));
               _log.debug(msg);
            }
            
            return con;
         }
         catch (NamingException ne2)
         {      
            if (_log.isErrorEnabled())
            {
               String msg = Wiki.wikiToPlainText(MessageFormat.format(
                     "Failed to lookup JDBC Datasource. Please double check that the JNDI name defined in the resource-description of the EJB's weblogic-ejb-jar.xml file is the same as the JNDI name for the Datasource defined in your config.xml.", new Object[] {}));
               _log.error(msg);
            }
            
            throw new EJBException(ne2);
         }           
      }  
   }
   
   /**
    * Clean up any resources at the end of our processing.  Any exception here will cause 
    * an EJB error
    */
   protected static void cleanup(Connection con, 
                          PreparedStatement ps)
   {
      // Closes the statement and then the connection, trying both even if the first fails;
      // afterwards a statement error is thrown in preference to a connection error, both as
      // EJBException. close(Statement) handles SQLException itself, so e1 only records other
      // exceptions.
      Exception e1 = null;
      Exception e2 = null;
      try
      {
         close(ps);
      }
      catch (Exception e)
      {
         if (_log.isErrorEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "Error closing PreparedStatement", new Object[] {}));
            _log.error(msg, e);
         }
         e1 = e;
      }
      
      try
      {
         // A null connection is skipped, which lets callers close only a statement.
         if (con != null)
         {
            con.close();
         }
      }
      catch (Exception e)
      {
         if (_log.isErrorEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "Error closing connection", new Object[] {}));
            _log.error(msg, e);
         }
         e2 = e;
      }
      
      if (e1 != null)
      {
         throw new EJBException(e1);
      }
      
      if (e2 != null)
      {
         throw new EJBException(e2);
      }
   }
   
   public void initLockOnLoad()
   {
      // Locking is reset to on for each load unless a subclass pinned the value with
      // setLockOnLoad; the continue-readonly check below can turn it off in both cases.
      if (!_setLockOnLoad)
      {
         _lockOnLoad = true;
      }

      WlwThreadContext context = WlwThreadContext.getContext();
      // With no thread context or no request, the value set above stands.
      if (context == null) return;
      
      Request request = context.getRequest();
      if (request == null) return;

      DispMethod dm = request.getDispMethod();
      if (dm != null)
      {
         DispTag dt = dm.getTag("jws:conversation");
         if (dt != null)
         {
            // Only a continue-readonly attribute on the jws:conversation tag whose value equals
            // true, ignoring case, turns locking off. Example: continue-readonly="TRUE" gives
            // _lockOnLoad false, while "yes" leaves it as it was.
            DispAttr da = dt.getAttribute("continue-readonly");
            if (da != null &&
                da.getValue() != null &&
                da.getValue().equalsIgnoreCase("true"))
            {
               _lockOnLoad = false;
            }
         }
      }      
   }
   
   public String toString()
   {
      // Used in the debug and error messages of ejbStore, doUpdate and ejbRemove.
      return "Conversation " + _id + ":" + _invocable;
   }
   
   private static void close(Statement x)
   {
      // Closes quietly: a null is ignored and an SQLException is logged rather than thrown, so it
      // does not replace an exception already propagating from the try.
      try
      {
         if (x != null)
         {
            x.close();
         }
      }
      catch (SQLException e)
      {
         if (_log.isErrorEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "{0}", new Object[] {e.getMessage()}));
            _log.error(msg, e);
         }
      }
   }
   
   private static void close(ResultSet x)
   {
      // Same quiet close for result sets.
      try
      {
         if (x != null)
         {
            x.close();
         }
      }
      catch (SQLException e)
      {
         if (_log.isErrorEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "{0}", new Object[] {e.getMessage()}));
            _log.error(msg, e);
         }
      }
   }
   
   private static void close(OutputStream x)
   {
      // Quiet close for output streams, including blob streams; an IOException is logged and
      // dropped.
      try
      {
         if (x != null)
         {
            x.close();
         }
      }
      catch (IOException e)
      {
         if (_log.isErrorEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "{0}", new Object[] {e.getMessage()}));
            _log.error(msg, e);
         }
      }
   }
   
   private static void close(InputStream x)
   {
      // Quiet close for input streams; an IOException is logged and dropped.
      try
      {
         if (x != null)
         {
            x.close();
         }
      }
      catch (IOException e)
      {
         if (_log.isErrorEnabled())
         {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                  "{0}", new Object[] {e.getMessage()}));
            _log.error(msg, e);
         }
      }
   }
   
   protected void setLockOnLoad(boolean lockOnLoad)
   {
      // Pins the lock mode so initLockOnLoad stops resetting it to true; a continue-readonly
      // method can still turn it off.
      _setLockOnLoad = true;
      _lockOnLoad = lockOnLoad;
   }
   
   protected boolean getLockOnLoad()
   {
      // Reports the mode chosen by the last initLockOnLoad or setLockOnLoad call.
      return _lockOnLoad;
   }

   /**
    * Contract for one conversation table: the dialect classes implement it, and the bean passes in
    * a connection it owns for each row operation.
    */
   public interface TableAccess
   {
      /**
       * The table name is set by createTableAccess; the statement getters build their SQL from it
       * on first use.
       */
      public String getTableName();
      public void setTableName(String newName);
      /** 
       * Ensure the table exists, creating it if needed.
       */
      public HashMap ensureTableCreated(Connection con) throws SQLException;
      
      /**
       * Load the object.
       */
      public LoadedObject doLoad(Connection con, String id, boolean lockOnLoad) 
         throws SQLException, IOException;
      /**
       * Insert the object.   
       */
      public boolean doStoreByInsert(Connection con, String id, 
                                     byte[] objectData, long timestamp)
         throws SQLException, IOException;
      
      /**
       * If writeBlob is true, update the object and the access time.
       * Otherwise only update the access time.
       */
      public boolean doStoreByUpdate(Connection con, String id,
                                     byte[] objectData, long timestamp, boolean writeBlob)
         throws SQLException, IOException;
      /**
       * Delete the object.
       */
      public boolean doRemove(Connection con, String id)
         throws SQLException;

      /**
       * Checks to see if a key exists in the DB; used after a failed insert
       * to detect a duplicate key.
       */
      public boolean keyExists(Connection con, String id) throws SQLException;
   }
   
}
