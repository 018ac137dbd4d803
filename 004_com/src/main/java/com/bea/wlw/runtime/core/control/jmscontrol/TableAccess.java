/*
 * Supplies the SQL text for a per-control subscription table whose rows pair a conversation key
 * (CG_ID) with a control identifier (CG_CONTROL). GenericTableAccess builds the insert, select,
 * find, delete and clear statements from the table name and caches each string on first use, so
 * every dialect shares them. Each nested final subclass adds only the CREATE TABLE text for one
 * database. The variants differ mainly in the CG_ID column type, whether CG_CONTROL may be null,
 * and whether the primary key constraint is named. Callers set the table name first and then ask
 * for statements, binding the ? placeholders in the column order each statement shows.
 */
package com.bea.wlw.runtime.core.control.jmscontrol;

import com.bea.wlw.runtime.core.util.Config;

/**
 * Interface to access control tables.
 */
interface TableAccess
{
    /**
     * Returns the name last set; it is spliced into every statement as is, without quoting.
     */
    public String getTableName();

    /**
     * Must be called before any statement getter, because each getter caches the text built from
     * the name it sees at that time.
     */
    public void setTableName(String tn);

    /**
     * @return SQL string to create database table.
     */
    public String getCreateTableStmt();

    /**
     * @return SQL string to use to insert data into the table
     */
    public String getInsertStmt();

    /**
     * @return SQL string to select data from the table.
     */
    public String getSelectStmt();

    /**
     * @return SQL string to find a specific row.
     */
    public String getFindStmt();

    /**
     * @return SQL string to delete a specific row.
     */
    public String getDeleteStmt();

    /**
     * @return SQL string to delete all rows of a control.
     */
    public String getClearTableStmt();

    /**
     * Base TableAccess implementation defining common methods.
     */
    static abstract class GenericTableAccess implements TableAccess
    {
        /**
         * Null until setTableName is called; StringBuffer.append writes a null String as the text
         * "null", so a getter called earlier would build SQL naming a table "null".
         */
        protected String _tableName;

        /**
         * Lazily built statement caches; once set, each stays fixed, so a later change to
         * _tableName does not reach a statement already requested.
         */
        protected String _insertStmt;
        protected String _selectStmt;
        protected String _findStmt;
        protected String _deleteStmt;
        protected String _clearStmt;

        public String getTableName()
        {
            return _tableName;
        }

        public void setTableName(String tn)
        {
            _tableName = tn;
        }

        public String getInsertStmt()
        {
            // Example: with table name CG_SUBS this returns INSERT INTO CG_SUBS (CG_ID,
            // CG_CONTROL) VALUES (?, ?), bound as conversation key, then control ID.
            if (_insertStmt == null)
            {
                StringBuffer buf = new StringBuffer("INSERT INTO ");
                buf.append(_tableName);
                buf.append(" (CG_ID, CG_CONTROL) VALUES (?, ?)");
                _insertStmt = buf.toString();
            }
            return _insertStmt;
        }

        public String getSelectStmt()
        {
            // Lists every conversation key stored for one control; the single parameter is the
            // control ID.
            if (_selectStmt == null)
            {
                StringBuffer buf = new StringBuffer("SELECT CG_ID FROM ");
                buf.append(_tableName);
                buf.append(" WHERE CG_CONTROL = ?");
                _selectStmt = buf.toString();
            }
            return _selectStmt;
        }

        public String getFindStmt()
        {
            // Checks whether one (key, control) pair exists; every dialect here makes that pair
            // the primary key, so the result has at most one row.
            if (_findStmt == null)
            {
                StringBuffer buf = new StringBuffer("SELECT CG_ID FROM ");
                buf.append(_tableName);
                buf.append(" WHERE CG_ID = ? AND CG_CONTROL = ?");
                _findStmt = buf.toString();
            }
            return _findStmt;
        }

        public String getDeleteStmt()
        {
            // Removes a single subscription; parameters are bound as key, then control, the same
            // as in the find statement.
            if (_deleteStmt == null)
            {
                StringBuffer buf = new StringBuffer("DELETE FROM ");
                buf.append(_tableName);
                buf.append(" WHERE CG_ID = ? AND CG_CONTROL = ?");
                _deleteStmt = buf.toString();
            }
            return _deleteStmt;
        }

        public String getClearTableStmt()
        {
            // Removes every row for one control and leaves rows of other controls in the same
            // table untouched.
            if (_clearStmt == null)
            {
                StringBuffer buf = new StringBuffer("DELETE FROM ");
                buf.append(_tableName);
                buf.append(" WHERE CG_CONTROL = ?");
                _clearStmt = buf.toString();
            }
            return _clearStmt;
    }
    }

    /**
     * Database specific table setup for Cloudscape.
     */
    final static class CloudscapeTableAccess extends GenericTableAccess
    {
        /**
         * Rebuilt on every call rather than cached, so the next call picks up a change to the
         * ConversationMaxKeyLength property.
         */
        public String getCreateTableStmt()
        {
            // Here CG_CONTROL is nullable, unlike in the Oracle, SQL Server, DB2, Pointbase and
            // Sybase variants. Example: name CG_T and a key length of 256 give CREATE TABLE
            // CG_T(CG_ID varchar(256) not null,CG_CONTROL varchar(64),CONSTRAINT PK_CG_T_ID
            // PRIMARY KEY (CG_ID, CG_CONTROL) ); no space precedes the opening parenthesis.
            return new StringBuffer("CREATE TABLE ").append(_tableName).append("(").append("CG_ID varchar(").append(Config.getProperty("weblogic.jws.ConversationMaxKeyLength")).append(") not null,").append("CG_CONTROL varchar(64),").append("CONSTRAINT PK_").append(_tableName).append("_ID PRIMARY KEY (CG_ID, CG_CONTROL) )").toString();
        }
    }

    /**
     * Database specific table setup for MySQL.
     */
    final static class MySQLTableAccess extends GenericTableAccess
    {
        public String getCreateTableStmt()
        {
            // CG_ID is an unbounded TEXT column, so the configured key length is not used. MySQL
            // needs a prefix length to index a TEXT column, so the key covers only the first 255
            // characters of CG_ID together with CG_CONTROL.
            return new StringBuffer("CREATE TABLE ").append(_tableName).append("(").append("CG_ID TEXT not null,").append("CG_CONTROL varchar(64),").append("CONSTRAINT PK_").append(_tableName).append("_ID PRIMARY KEY (CG_ID(255), CG_CONTROL) )").toString();
    }
    }

    /**
     * Database specific table setup for MS SQL Server.
     */
    final static class MsSqlServerTableAccess extends GenericTableAccess
    {
        public String getCreateTableStmt()
        {
            // Produces the same text as the Oracle, Pointbase and Sybase variants: both columns
            // not null and a constraint named PK_<table>_ID.
            return new StringBuffer("CREATE TABLE ").append(_tableName).append("(").append("CG_ID varchar(").append(Config.getProperty("weblogic.jws.ConversationMaxKeyLength")).append(") not null,").append("CG_CONTROL varchar(64) not null,").append("CONSTRAINT PK_").append(_tableName).append("_ID PRIMARY KEY (CG_ID, CG_CONTROL) )").toString();
        }
    }


    /**
     * Database specific table setup for Oracle.
     */
    final static class OracleTableAccess extends GenericTableAccess
    {
        public String getCreateTableStmt()
        {
            return new StringBuffer("CREATE TABLE ").append(_tableName).append("(").append("CG_ID varchar(").append(Config.getProperty("weblogic.jws.ConversationMaxKeyLength")).append(") not null,").append("CG_CONTROL varchar(64) not null,").append("CONSTRAINT PK_").append(_tableName).append("_ID PRIMARY KEY (CG_ID, CG_CONTROL) )").toString();
        }
    }

    /**
     * Database specific table setup for DB2.
     */
    final static class DB2TableAccess extends GenericTableAccess
    {
        public String getCreateTableStmt()
        {
            StringBuffer buf = new StringBuffer();
            buf.append(new StringBuffer("CREATE TABLE ").append(_tableName).append("(").toString());
            buf.append("CG_ID varchar(");
            buf.append(Config.getProperty("weblogic.jws.ConversationMaxKeyLength"));
            buf.append(") not null,");
            buf.append("CG_CONTROL varchar(64) not null,");
            // Unlike the other variants, the primary key is left unnamed, so the database chooses
            // the constraint name; the rest matches the Oracle form.
            buf.append("PRIMARY KEY (CG_ID, CG_CONTROL) )");
            return buf.toString();
        }
    }

    /**
     * Database specific table setup for Pointbase.
     */
    final static class PointbaseTableAccess extends GenericTableAccess
    {
        public String getCreateTableStmt()
        {
            return new StringBuffer("CREATE TABLE ").append(_tableName).append("(").append("CG_ID varchar(").append(Config.getProperty("weblogic.jws.ConversationMaxKeyLength")).append(") not null,").append("CG_CONTROL varchar(64) not null,").append("CONSTRAINT PK_").append(_tableName).append("_ID PRIMARY KEY (CG_ID, CG_CONTROL) )").toString();
        }
    }

    /**
     * Database specific table setup for Sybase
     */
    final static class SybaseTableAccess extends GenericTableAccess
    {
        public String getCreateTableStmt()
        {
            return new StringBuffer("CREATE TABLE ").append(_tableName).append("(").append("CG_ID varchar(").append(Config.getProperty("weblogic.jws.ConversationMaxKeyLength")).append(") not null,").append("CG_CONTROL varchar(64) not null,").append("CONSTRAINT PK_").append(_tableName).append("_ID PRIMARY KEY (CG_ID, CG_CONTROL) )").toString();
    }
    }
}
