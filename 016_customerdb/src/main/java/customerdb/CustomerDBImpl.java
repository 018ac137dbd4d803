/*
 * Loads customer rows into the CUSTOMER table as one JDBC transaction. Callers set a JNDI data
 * source name, then call startBatch to open a connection with auto-commit off. Next they queue
 * INSERTs with addBatchStmt, and finally call commitBatch to execute, commit and close. The
 * connection and statement are fields shared across these calls, so an instance runs one batch at
 * a time.
 */
package customerdb;

import com.bea.control.ControlSource;

import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.naming.InitialContext;
import javax.sql.DataSource;

public class CustomerDBImpl implements CustomerDB, ControlSource {
  static final long serialVersionUID = 1L;
  
  String _dataSource = null;
  Connection _conn = null;
  
  Statement _stmt = null;
  
  public void setDataSource(String jndiName) {
	  _dataSource = jndiName;
  }
  
  public void startBatch() {
	  try {
		  InitialContext jndiContext = new InitialContext ();
		  DataSource _ds = (DataSource) jndiContext.lookup (_dataSource);
		  _conn = _ds.getConnection();
		  _stmt = _conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
		  // Auto-commit is off: commitBatch commits the whole batch at once.
		  _conn.setAutoCommit(false);
	  } catch (Exception ex) {
		  ex.printStackTrace ();
		  // Wrapped as unchecked because the interface methods declare no checked exceptions.
		  throw new RuntimeException(ex);
	  }
  }
  
  public void commitBatch() {
	  try {
		  _stmt.executeBatch();
		  _conn.commit();
	  } catch (BatchUpdateException b) {
		  System.err.println ("SQLException: " + b.getMessage());
		  System.err.println ("SQLState: " + b.getSQLState());
		  System.err.println ("Message: " + b.getMessage());
		  System.err.println ("Vendor: " + b.getErrorCode ());
		  System.err.print ("Update counts: " );
		  int[] updateCounts = b.getUpdateCounts ();
		  
		  for (int i = 0; i < updateCounts.length; i++) 
		    System.err.print (updateCounts [i] + " ");
		  // Rollback undoes any rows the batch already applied; a rollback failure is ignored so
		  // the original error is the one rethrown.
		  try { _conn.rollback(); } catch (SQLException r) { }
		  throw new RuntimeException(b);

  } catch(SQLException ex) {
	  System.err.println("SQLException: " + ex.getMessage());
	  System.err.println("SQLState: " + ex.getSQLState());
	  System.err.println("Message: " + ex.getMessage());
	  System.err.println("Vendor: " + ex.getErrorCode ());
	  try { _conn.rollback(); } catch (SQLException r) { }
	  throw new RuntimeException(ex);
	  } finally {
	      // Runs on success and failure alike, so startBatch must be called again before another
	      // batch.
	      try { _stmt.close(); _conn.close(); } catch (SQLException ex) { }
	  }
  }
  
  public void addBatchStmt(int custid, String name, String address, String city, String state, String zip, String area_code, String phone) {
      try {
            // Example: custid 7 and name O'Neil give INSERT INTO CUSTOMER VALUES(7,'O''Neil',...),
            // with values in table column order.
            String stmt = "INSERT INTO CUSTOMER VALUES(" + custid + "," + "'" + quote(name) + "'" + "," + "'" + quote(address) + "'" +
	        "," + "'" + quote(city) + "'" + "," + "'" + quote(state) + "'" + "," + "'" + quote(zip) + "'" + 
	        "," + "'" + quote(area_code) + "'" + "," + "'"+ quote(phone) +"'" + ")";
	  _stmt.addBatch(stmt);
      } catch (Exception ex) {
          ex.printStackTrace ();
      }
  }

  // Doubles single quotes so the value stays inside its SQL string literal.
  private static String quote(String value) {
      // String.valueOf turns a null argument into the text null, which is then stored as that
      // word.
      return String.valueOf(value).replace("'", "''");
  }

}
